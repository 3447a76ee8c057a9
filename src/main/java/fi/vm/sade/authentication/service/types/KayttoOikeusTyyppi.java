package fi.vm.sade.authentication.service.types;

/**
 * Tells a single access right from a group of them.
 */
public enum KayttoOikeusTyyppi {
    KAYTTOOIKEUS, KOOSTEROOLI
}
