package us.symevo.tasdeeq.model.general;

/**
 * An entry of the server's province list.
 */
public class ProvinceDTO extends PlaceDTO {
}
