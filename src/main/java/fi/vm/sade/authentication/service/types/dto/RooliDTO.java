/*
 * Its per-language texts form the part after the slash in a merged history description.
 */
package fi.vm.sade.authentication.service.types.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * A role within a service.
 */
public class RooliDTO {

    private List<TextDTO> description = new ArrayList<TextDTO>();

    public List<TextDTO> getDescription() {
        return description;
    }
}
