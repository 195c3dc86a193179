/*
 * Pairs an id with a display name for list and spinner entries; neither can change after
 * construction.
 */
package us.symevo.tasdeeq.Model;

/**
 * An id and a name, e.g. one province, city or trade in a spinner. Lists put the "Select"
 * placeholder with id 0 at index 0.
 */
public class Model {
    private int id;
    private String name;

    public Model(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
