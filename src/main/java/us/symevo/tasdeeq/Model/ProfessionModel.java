/*
 * Holds one profession: a numeric id, English and Urdu titles, an image reference and a selected
 * flag. It implements Serializable so Java serialization can write a whole instance. Five
 * constructors fill different subsets of these fields, and any field a constructor skips keeps its
 * default of null, 0 or false.
 */
package us.symevo.tasdeeq.Model;

import java.io.Serializable;

public class ProfessionModel implements Serializable {

    public ProfessionModel(){

    }

    private String ProfessionTitleEn;
    private String ProfessionTitleUr;
    private String ProfessionImage;
    private boolean isSelected;

    /**
     * Only constructor that sets every field, including the selected flag.
     */
    public ProfessionModel(int professionID, String professionTitleEn, String professionTitleUr, String professionImage, boolean isSelected) {
        ProfessionTitleEn = professionTitleEn;
        ProfessionTitleUr = professionTitleUr;
        ProfessionImage = professionImage;
        this.professionID = professionID;
        this.isSelected = isSelected;
    }

    /**
     * Same as the full constructor, but isSelected stays false.
     */
    public ProfessionModel(int professionID, String professionTitleEn, String professionTitleUr, String professionImage) {
        ProfessionTitleEn = professionTitleEn;
        ProfessionTitleUr = professionTitleUr;
        ProfessionImage = professionImage;
        this.professionID = professionID;
    }

    /**
     * Leaves both titles null. An entry built this way needs setProfessionTitleEn before
     * WorkerProfessionAdapter filters it, since that filter lower-cases the English title.
     */
    public ProfessionModel(int professionID, String professionImage, boolean isSelected) {
        this.professionID = professionID;
        ProfessionImage = professionImage;
        this.isSelected = isSelected;
    }

    /**
     * Sets the English title but leaves the Urdu title null, so a row bound from it shows no Urdu
     * text.
     */
    public ProfessionModel(int professionID, String professionImage, boolean isSelected, String professionTitleEn) {
        this.professionID = professionID;
        ProfessionImage = professionImage;
        this.isSelected = isSelected;
        ProfessionTitleEn = professionTitleEn;
    }

    public String getProfessionTitleEn() {
        return ProfessionTitleEn;
    }

    public void setProfessionTitleEn(String professionTitleEn) {
        ProfessionTitleEn = professionTitleEn;
    }

    public String getProfessionTitleUr() {
        return ProfessionTitleUr;
    }

    public void setProfessionTitleUr(String professionTitleUr) {
        ProfessionTitleUr = professionTitleUr;
    }

    public String getProfessionImage() {
        return ProfessionImage;
    }

    public void setProfessionImage(String professionImage) {
        ProfessionImage = professionImage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getProfessionID() {
        return professionID;
    }

    public void setProfessionID(int professionID) {
        this.professionID = professionID;
    }

    /**
     * Defaults to 0 with the no-argument constructor; it is not transient, so serialization
     * includes it.
     */
    private int professionID;

}
