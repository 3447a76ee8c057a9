/*
 * Builds the access-right history answer for a person from an AggregationDTO carried in the
 * exchange header, and replaces the message body with its XML. process turns each granted right
 * and each granted right group into one history entry. It looks up the matching definition by id
 * to attach description texts, then hands the finished response to marshal. For single rights the
 * service and role descriptions are combined per language by mergeTwoTexts; groups use their own
 * description texts unchanged.
 */
package fi.vm.sade.auth.processor;

import fi.vm.sade.authentication.service.types.KayttoOikeudenTila;
import fi.vm.sade.authentication.service.types.KayttoOikeusHistoriaDTO;
import fi.vm.sade.authentication.service.types.KayttoOikeusTyyppi;
import fi.vm.sade.authentication.service.types.ListKayttoOikeusHistoryForHenkiloResponse;
import fi.vm.sade.authentication.service.types.TextDTO;
import fi.vm.sade.authentication.service.types.dto.KayttoOikeusDTO;
import fi.vm.sade.authentication.service.types.dto.KayttoOikeusRyhmaDTO;
import fi.vm.sade.authentication.service.types.dto.MyonnettyKayttoOikeusDTO;
import fi.vm.sade.authentication.service.types.dto.MyonnettyKayttoOikeusRyhmaDTO;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Processor to marshal field rights to correct form.
 * 
 */
public class AccessRightHistoryComposer implements Processor{
    
    private static final Logger LOGGER = LoggerFactory.getLogger( AccessRightHistoryComposer.class );
    
    /**
     * Element name and namespace that marshal writes as the XML root, because the response is
     * wrapped in a JAXBElement rather than marshalled directly.
     */
    private final static QName _ListKayttoOikeusHistoryForHenkiloResponse_QNAME = new QName("http://service.authentication.sade.vm.fi/types", "listKayttoOikeusHistoryForHenkiloResponse");
    
    /**
     * Reads the aggregate, which an earlier step must have stored under the header
     * "aggregationDTO"; it is dereferenced without a null check. Single-right entries come before
     * group entries, and within each kind the order follows the source HashSet's iteration.
     */
    @Override
    public void process( Exchange exchange ) {
        AggregationDTO aggregationDTO = (AggregationDTO)exchange.getIn().getHeader("aggregationDTO");        
        List<KayttoOikeusHistoriaDTO> list = new ArrayList<KayttoOikeusHistoriaDTO>();
        for (MyonnettyKayttoOikeusDTO dto : aggregationDTO.getMyonnettyKayttoOikeus()) {
            KayttoOikeusHistoriaDTO kayttoOikeusHistoriaDTO = new KayttoOikeusHistoriaDTO();
            kayttoOikeusHistoriaDTO.setKayttoOikeusId(dto.getKayttoOikeusId());
            kayttoOikeusHistoriaDTO.setOrganisaatioOid(dto.getOrganisaatioOid());
            // A missing state leaves the entry's state unset. A state whose name has no constant
            // in KayttoOikeudenTila makes Enum.valueOf throw IllegalArgumentException, which fails
            // the whole exchange.
            if (dto.getTila() != null) { 
                kayttoOikeusHistoriaDTO.setTila(KayttoOikeudenTila.valueOf(dto.getTila().name()));
            }
            kayttoOikeusHistoriaDTO.setTyyppi(KayttoOikeusTyyppi.KAYTTOOIKEUS);
            kayttoOikeusHistoriaDTO.setVoimassaAlkuPvm(dto.getVoimassaAlkuPvm());
            kayttoOikeusHistoriaDTO.setVoimassaLoppuPvm(dto.getVoimassaLoppuPvm());
            // Without a matching definition the entry is still added, only with no description
            // texts.
            KayttoOikeusDTO kayttoOikeusDTO = getKayttoOikeusForId(aggregationDTO.getKayttoOikeusDTOs(), kayttoOikeusHistoriaDTO.getKayttoOikeusId());
            if (kayttoOikeusDTO != null) {
                // Each language ends up as "service / role", for example fi "Admin" and fi
                // "Reader" give fi "Admin / Reader".
                List<TextDTO> l1 = convertTextDTO(kayttoOikeusDTO.getPalvelu().getDescription());
                List<TextDTO> l2 = convertTextDTO(kayttoOikeusDTO.getRooli().getDescription());            
                kayttoOikeusHistoriaDTO.getKuvaus().addAll(mergeTwoTexts(l1, l2));
            }            
            list.add(kayttoOikeusHistoriaDTO);
        }
        for (MyonnettyKayttoOikeusRyhmaDTO dto : aggregationDTO.getMyonnettyKayttoOikeusRyhmas()) {
            KayttoOikeusHistoriaDTO kayttoOikeusHistoriaDTO = new KayttoOikeusHistoriaDTO();
            // A group's id goes into the same id field as a single right's id; the KOOSTEROOLI
            // type set below is what tells the two apart.
            kayttoOikeusHistoriaDTO.setKayttoOikeusId(dto.getKayttoOikeusRyhmaId());
            kayttoOikeusHistoriaDTO.setOrganisaatioOid(dto.getOrganisaatioOid());
            if (dto.getTila() != null) {  
                kayttoOikeusHistoriaDTO.setTila(KayttoOikeudenTila.valueOf(dto.getTila().name()));
            }
            kayttoOikeusHistoriaDTO.setTyyppi(KayttoOikeusTyyppi.KOOSTEROOLI);
            kayttoOikeusHistoriaDTO.setVoimassaAlkuPvm(dto.getVoimassaAlkuPvm());
            kayttoOikeusHistoriaDTO.setVoimassaLoppuPvm(dto.getVoimassaLoppuPvm());
            // The lookup uses the group-definition set, so a group id is never matched against
            // single-right definitions.
            KayttoOikeusRyhmaDTO kayttoOikeusRyhmaDTO = getKayttoOikeusRyhmaForId(aggregationDTO.getKayttoOikeusRyhmaDTOs(), kayttoOikeusHistoriaDTO.getKayttoOikeusId());
            if (kayttoOikeusRyhmaDTO != null) {
                kayttoOikeusHistoriaDTO.getKuvaus().addAll(convertTextDTO(kayttoOikeusRyhmaDTO.getDescription()));
            }
            list.add(kayttoOikeusHistoriaDTO);
        }
        
        ListKayttoOikeusHistoryForHenkiloResponse root = new ListKayttoOikeusHistoryForHenkiloResponse();
        root.getKayttoOikeusHistory().addAll(list);        
        exchange.getIn().setBody(marshal(root));
    }
    
    /**
     * Copies language and text one by one from the dto TextDTO type into the service-types TextDTO
     * used in the response, keeping the input order.
     */
    private List<TextDTO> convertTextDTO(List<fi.vm.sade.authentication.service.types.dto.TextDTO> list) {
        List<TextDTO> r = new ArrayList<TextDTO>();
        for (fi.vm.sade.authentication.service.types.dto.TextDTO textDto : list) {
            TextDTO d = new TextDTO();
            d.setLang(textDto.getLang());
            d.setText(textDto.getText());
            r.add(d);
        }
        return r;
    }
    
    
    /**
     * Linear scan that returns the first definition whose id equals the given one, or null when
     * none does; with duplicate ids the winner depends on set iteration order.
     */
    private KayttoOikeusRyhmaDTO getKayttoOikeusRyhmaForId(Set<KayttoOikeusRyhmaDTO> list, long id) {
        for (KayttoOikeusRyhmaDTO kayttoOikeusRyhmaDTO : list) {
            if (kayttoOikeusRyhmaDTO.getId() == id) {
                return kayttoOikeusRyhmaDTO;
            }
        }
        return null;
    }

    private KayttoOikeusDTO getKayttoOikeusForId(Set<KayttoOikeusDTO> list, long id) {
        for (KayttoOikeusDTO kayttoOikeusDTO : list) {
            if (kayttoOikeusDTO.getId() == id) {
                return kayttoOikeusDTO;
            }
        }
        return null;
    }

    /**
     * A new JAXBContext is created on every call. A JAXBException is logged together with the
     * response's toString and rethrown unchecked, so the exchange fails instead of carrying an
     * empty body.
     */
    private String marshal( ListKayttoOikeusHistoryForHenkiloResponse root) {
        StringWriter writer = new StringWriter();
        try {
            JAXBContext jc = JAXBContext.newInstance(ListKayttoOikeusHistoryForHenkiloResponse.class);
            Marshaller m = jc.createMarshaller();
            m.marshal( createListKayttoOikeusHistoryForHenkiloResponse(root), writer);
        } catch (JAXBException e) {
            LOGGER.error("Marshalling failed, tried to marshal [" + root + "]", e);
            throw new RuntimeException("Marshalling failed, tried to marshal [" + root + "]", e);
        }
        return writer.toString();
    }

    /**
     * The wrapper gives the marshaller the root element name from the QName constant; the null
     * scope makes it a global element.
     */
    private JAXBElement<ListKayttoOikeusHistoryForHenkiloResponse> createListKayttoOikeusHistoryForHenkiloResponse(ListKayttoOikeusHistoryForHenkiloResponse value) {
        return new JAXBElement<ListKayttoOikeusHistoryForHenkiloResponse>(_ListKayttoOikeusHistoryForHenkiloResponse_QNAME, ListKayttoOikeusHistoryForHenkiloResponse.class, null, value);
    }
    
    
    /**
     * Joins two text lists per language as "first / second", putting "N/A" on a side that is blank
     * or absent. Example: txt1 {fi:"Admin", sv:"Adm"} and txt2 {fi:"", en:"Reader"} give fi "Admin
     * / N/A" and en "N/A / Reader", while sv stays "Adm" because a language found only in txt1
     * gets no suffix. A language repeated in txt1 keeps its last text, and the output order
     * follows HashMap key order.
     */
    private List<TextDTO> mergeTwoTexts(List<TextDTO> txt1, List<TextDTO> txt2){
        Map<String, String> map = new HashMap<String, String>();
        for (TextDTO text : txt1) {
            map.put(text.getLang(), text.getText());
        }
        for (TextDTO text : txt2) {
            if (map.containsKey(text.getLang())) {
                String current = map.get(text.getLang());
                if (StringUtils.isBlank(current)) {
                    current = "N/A";
                }
                current += " / ";                
                String toAdd = text.getText();
                if (StringUtils.isBlank(toAdd)) {
                    toAdd = "N/A";
                } 
                map.put(text.getLang(), current + toAdd);
            } else {
                map.put(text.getLang(), "N/A"+" / "+text.getText());
            }
        }
        List<TextDTO> list = new ArrayList<TextDTO>();
        for (String lang : map.keySet()) {
            TextDTO text = new TextDTO();
            text.setLang(lang);
            text.setText(map.get(lang));
            list.add(text);
        }
        return list;
    }
}
