/*
 * Holds one row of a person's access-right history for JAXB. Field access means the private fields
 * are marshalled directly. A null field or an empty kuvaus list produces no element, as the
 * composer test's expected XML shows for rows without organisation, tila or descriptions. tyyppi
 * tells whether kayttoOikeusId names a single right (KAYTTOOIKEUS) or a group (KOOSTEROOLI).
 */
package fi.vm.sade.authentication.service.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * One entry of a person's access-right history: a granted right or a granted group.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class KayttoOikeusHistoriaDTO {

    /**
     * A primitive, so it is always marshalled, as 0 when never set; on KOOSTEROOLI rows it carries
     * the group's id, as group 20 does in the composer test.
     */
    private long kayttoOikeusId;
    private String organisaatioOid;
    private KayttoOikeudenTila tila;
    private KayttoOikeusTyyppi tyyppi;
    private XMLGregorianCalendar voimassaAlkuPvm;
    private XMLGregorianCalendar voimassaLoppuPvm;
    /**
     * Has no setter: callers add to the returned live list, and field access lets JAXB fill it
     * when unmarshalling.
     */
    private List<TextDTO> kuvaus = new ArrayList<TextDTO>();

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

    public KayttoOikeusTyyppi getTyyppi() {
        return tyyppi;
    }

    public void setTyyppi(KayttoOikeusTyyppi tyyppi) {
        this.tyyppi = tyyppi;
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

    public List<TextDTO> getKuvaus() {
        return kuvaus;
    }
}
