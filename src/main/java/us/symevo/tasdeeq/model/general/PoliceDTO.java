package us.symevo.tasdeeq.model.general;

/**
 * An entry of the server's police station list.
 */
public class PoliceDTO extends PlaceDTO {
}
