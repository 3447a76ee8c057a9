/*
 * Defines a right as a service and a role; its id is what a granted right's kayttoOikeusId is
 * matched against, and the two description lists are merged per language.
 */
package fi.vm.sade.authentication.service.types.dto;

/**
 * The definition of an access right: a role in a service.
 */
public class KayttoOikeusDTO {

    private long id;
    private PalveluDTO palvelu;
    private RooliDTO rooli;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public PalveluDTO getPalvelu() {
        return palvelu;
    }

    public void setPalvelu(PalveluDTO palvelu) {
        this.palvelu = palvelu;
    }

    public RooliDTO getRooli() {
        return rooli;
    }

    public void setRooli(RooliDTO rooli) {
        this.rooli = rooli;
    }
}
