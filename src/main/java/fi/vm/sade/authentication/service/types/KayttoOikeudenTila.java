package fi.vm.sade.authentication.service.types;

/**
 * The states of a granted access right.
 */
public enum KayttoOikeudenTila {
    ANOTTU, MYONNETTY, HYLATTY, SULJETTU
}
