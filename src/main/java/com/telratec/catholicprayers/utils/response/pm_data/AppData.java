/*
 * Read-only holder for a cover image string and cover text, reached through
 * PMDataParser.getAppData.
 */
package com.telratec.catholicprayers.utils.response.pm_data;

public class AppData {

    private String coverImage;
    private String coverText;

    public String getCoverImage() {
        return coverImage;
    }

    public String getCoverText() {
        return coverText;
    }
}
