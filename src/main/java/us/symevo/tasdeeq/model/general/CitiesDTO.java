package us.symevo.tasdeeq.model.general;

/**
 * An entry of the server's city list.
 */
public class CitiesDTO extends PlaceDTO {
}
