/*
 * Describes a group by id; the composer test expects its description texts to appear unmerged in
 * the history row whose group id matches.
 */
package fi.vm.sade.authentication.service.types.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * The definition of an access-right group.
 */
public class KayttoOikeusRyhmaDTO {

    private long id;
    private List<TextDTO> description = new ArrayList<TextDTO>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<TextDTO> getDescription() {
        return description;
    }
}
