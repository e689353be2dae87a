/*
 * Read-only description of one sub-section entry: id, image, title, prayer type, local and web URL
 * strings and an os string. Every field is private with only a getter, so nothing in this class
 * changes them after creation.
 */
package com.telratec.catholicprayers.utils.response.pm_data;

public class SubSection {

    private String subID;
    private String subImage;
    private String subTitle;
    private String prayerType;
    private String localUrl;
    private String webUrl;
    private String os;

    public String getSubID() {
        return subID;
    }

    public String getSubImage() {
        return subImage;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPrayerType() {
        return prayerType;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getOs() {
        return os;
    }

}
