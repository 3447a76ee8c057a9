/*
 * Records one grant of a right to a person: kayttoOikeusId points to the KayttoOikeusDTO with the
 * same id, which supplies the row's descriptions. Every field but the id may stay null, and the
 * composer test expects null fields to be left out of the history row.
 */
package fi.vm.sade.authentication.service.types.dto;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * An access right granted to a person in an organisation.
 */
public class MyonnettyKayttoOikeusDTO {

    private long kayttoOikeusId;
    private String organisaatioOid;
    /**
     * Uses this package's KayttoOikeudenTila; the history output writes the same constant name.
     */
    private KayttoOikeudenTila tila;
    private XMLGregorianCalendar voimassaAlkuPvm;
    private XMLGregorianCalendar voimassaLoppuPvm;

    public long getKayttoOikeusId() {
        return kayttoOikeusId;
    }

    public void setKayttoOikeusId(long kayttoOikeusId) {
        this.kayttoOikeusId = kayttoOikeusId;
    }

    public String getOrganisaatioOid() {
        return organisaatioOid;
    }

    public void setOrganisaatioOid(String organisaatioOid) {
        this.organisaatioOid = organisaatioOid;
    }

    public KayttoOikeudenTila getTila() {
        return tila;
    }

    public void setTila(KayttoOikeudenTila tila) {
        this.tila = tila;
    }

    public XMLGregorianCalendar getVoimassaAlkuPvm() {
        return voimassaAlkuPvm;
    }

    public void setVoimassaAlkuPvm(XMLGregorianCalendar voimassaAlkuPvm) {
        this.voimassaAlkuPvm = voimassaAlkuPvm;
    }

    public XMLGregorianCalendar getVoimassaLoppuPvm() {
        return voimassaLoppuPvm;
    }

    public void setVoimassaLoppuPvm(XMLGregorianCalendar voimassaLoppuPvm) {
        this.voimassaLoppuPvm = voimassaLoppuPvm;
    }
}
