package us.symevo.tasdeeq.model.general;

/**
 * An entry of the server's district list.
 */
public class DistrictDTO extends PlaceDTO {
}
