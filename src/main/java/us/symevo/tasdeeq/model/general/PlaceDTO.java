/*
 * Base of the four location types; each id is the path parameter of the next level's request in
 * RestClient.
 */
package us.symevo.tasdeeq.model.general;

/**
 * An entry of a location list (province, city, district, police station): its id and name.
 */
public class PlaceDTO {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
