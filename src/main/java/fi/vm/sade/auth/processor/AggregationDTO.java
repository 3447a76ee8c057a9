/*
 * Holds four sets that together describe a person's access rights: granted rights, granted right
 * groups, and the definitions of rights and groups that supply their descriptions.
 * AccessRightHistoryComposer reads it from the "aggregationDTO" header and matches grants to
 * definitions by id. The getters return the live sets, so callers fill them by adding to the
 * returned sets.
 */
package fi.vm.sade.auth.processor;

import fi.vm.sade.authentication.service.types.dto.KayttoOikeusDTO;
import fi.vm.sade.authentication.service.types.dto.KayttoOikeusRyhmaDTO;
import fi.vm.sade.authentication.service.types.dto.MyonnettyKayttoOikeusDTO;
import fi.vm.sade.authentication.service.types.dto.MyonnettyKayttoOikeusRyhmaDTO;

import java.util.HashSet;
import java.util.Set;

/**
 * Aggregator DTO to collect all field rights to same carrier.
 * 
 */
public class AggregationDTO {
    
    /**
     * Each set is created at construction, so the getters never return null. As HashSets they drop
     * duplicates according to the DTOs' equals and hashCode, and keep no insertion order.
     */
    private Set<MyonnettyKayttoOikeusRyhmaDTO> myonnettyKayttoOikeusRyhmas = new HashSet<MyonnettyKayttoOikeusRyhmaDTO>();
    private Set<MyonnettyKayttoOikeusDTO> myonnettyKayttoOikeus = new HashSet<MyonnettyKayttoOikeusDTO>();
    private Set<KayttoOikeusDTO> kayttoOikeusDTOs = new HashSet<KayttoOikeusDTO>();
    private Set<KayttoOikeusRyhmaDTO> kayttoOikeusRyhmaDTOs = new HashSet<KayttoOikeusRyhmaDTO>();

    public Set<MyonnettyKayttoOikeusDTO> getMyonnettyKayttoOikeus() {
        return myonnettyKayttoOikeus;
    }
    
    public Set<MyonnettyKayttoOikeusRyhmaDTO> getMyonnettyKayttoOikeusRyhmas() {
        return myonnettyKayttoOikeusRyhmas;
    }
    
    public Set<KayttoOikeusRyhmaDTO> getKayttoOikeusRyhmaDTOs() {
        return kayttoOikeusRyhmaDTOs;
    }
    
    public Set<KayttoOikeusDTO> getKayttoOikeusDTOs() {
        return kayttoOikeusDTOs;
    }
    
    @Override
    public String toString() {
        return "AggregationDTO [myonnettyKayttoOikeusRyhmas="
                + myonnettyKayttoOikeusRyhmas + ", myonnettyKayttoOikeus="
                + myonnettyKayttoOikeus + ", kayttoOikeusDTOs="
                + kayttoOikeusDTOs + ", kayttoOikeusRyhmaDTOs="
                + kayttoOikeusRyhmaDTOs + "]";
    }
    
}
