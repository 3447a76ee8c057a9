package fi.vm.sade.authentication.service.types.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * A service that access rights are granted to.
 */
public class PalveluDTO {

    private List<TextDTO> description = new ArrayList<TextDTO>();

    public List<TextDTO> getDescription() {
        return description;
    }
}
