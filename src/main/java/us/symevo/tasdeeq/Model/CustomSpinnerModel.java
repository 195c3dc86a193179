/*
 * Holds one selectable entry with English and Urdu titles, an image URL and an ID kept as a String
 * rather than a number. All fields are read and written only through plain accessors, and each
 * starts out null.
 */
package us.symevo.tasdeeq.Model;

public class CustomSpinnerModel {
    private String EnglishTitle;
    private String UrduTitle;
    private String ImageUrl;
    private String ItemID;

    public String getEnglishTitle() {
        return EnglishTitle;
    }

    public void setEnglishTitle(String englishTitle) {
        EnglishTitle = englishTitle;
    }

    public String getUrduTitle() {
        return UrduTitle;
    }

    public void setUrduTitle(String urduTitle) {
        UrduTitle = urduTitle;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }
}
