/*
 * Pairs a title with its description text; both come from the constructor and can later be
 * replaced through setters.
 */
package us.symevo.tasdeeq.Model;

public class PolicyModel {
    private String Title;
    private String Description;

    public PolicyModel(String title, String description) {
        Title = title;
        Description = description;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
