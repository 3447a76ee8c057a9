/*
 * Wraps the history rows for marshalling; each list entry becomes one kayttoOikeusHistory element
 * under the response root, in list order.
 */
package fi.vm.sade.authentication.service.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The access-right history of a person.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ListKayttoOikeusHistoryForHenkiloResponse {

    private List<KayttoOikeusHistoriaDTO> kayttoOikeusHistory = new ArrayList<KayttoOikeusHistoriaDTO>();

    public List<KayttoOikeusHistoriaDTO> getKayttoOikeusHistory() {
        return kayttoOikeusHistory;
    }
}
