package fi.vm.sade.authentication.service.types.dto;

/**
 * The states of a granted access right, named as in the service types.
 */
public enum KayttoOikeudenTila {
    ANOTTU, MYONNETTY, HYLATTY, SULJETTU
}
