/*
 * Holds one notification: English and Urdu titles, an int NotificationIV, an int type code, a long
 * date and a read flag. The six-argument constructor fills every field at once. The no-argument
 * one leaves them at defaults for setters to fill.
 */
package us.symevo.tasdeeq.Model;

public class NotificationModel {
    private String TitleEn;
    private String TitleUr;
    private int NotificationIV;
    private int notificationType;
    private long notificationDate;
    /**
     * Boxed Boolean, so it is null after the no-argument constructor, and unboxing getRead() into
     * a boolean would then throw NullPointerException.
     */
    private Boolean isRead;

    public NotificationModel(){

    }
    /**
     * Argument order puts the date before the type, the reverse of the field declaration order, so
     * callers must pass them in this order.
     */
    public NotificationModel(String titleEn, String titleUr, int notificationIV, long notificationDate, int notificationType,
                             Boolean isRead) {
        TitleEn = titleEn;
        TitleUr = titleUr;
        NotificationIV = notificationIV;
        this.notificationDate = notificationDate;
        this.notificationType = notificationType;
        this.isRead = isRead;

    }

    public String getTitleEn() {
        return TitleEn;
    }

    public void setTitleEn(String titleEn) {
        TitleEn = titleEn;
    }

    public String getTitleUr() {
        return TitleUr;
    }

    public void setTitleUr(String titleUr) {
        TitleUr = titleUr;
    }

    public int getNotificationIV() {
        return NotificationIV;
    }

    public void setNotificationIV(int notificationIV) {
        NotificationIV = notificationIV;
    }

    public long getNotificationDate() {
        return notificationDate;
    }

    public void setNotificationDate(long notificationDate) {
        this.notificationDate = notificationDate;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public Boolean getRead() {
        return isRead;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

}
