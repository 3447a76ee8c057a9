/*
 * Records one grant of an access-right group: kayttoOikeusRyhmaId points to the
 * KayttoOikeusRyhmaDTO with the same id. The composer test expects each such grant to become a
 * history row of type KOOSTEROOLI that carries this id as kayttoOikeusId, after the rows for
 * single rights.
 */
package fi.vm.sade.authentication.service.types.dto;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * An access-right group granted to a person in an organisation.
 */
public class MyonnettyKayttoOikeusRyhmaDTO {

    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long kayttoOikeusRyhmaId;
    private String organisaatioOid;
    private KayttoOikeudenTila tila;
    private XMLGregorianCalendar voimassaAlkuPvm;
    private XMLGregorianCalendar voimassaLoppuPvm;

    public long getKayttoOikeusRyhmaId() {
        return kayttoOikeusRyhmaId;
    }

    public void setKayttoOikeusRyhmaId(long kayttoOikeusRyhmaId) {
        this.kayttoOikeusRyhmaId = kayttoOikeusRyhmaId;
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
