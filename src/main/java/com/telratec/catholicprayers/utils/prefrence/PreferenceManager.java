/*
 * Declares the app's stored settings and cached data: boolean flags for sound, downloads, ad
 * removal and the ad-removal notice, several data strings, a theme number, a font size, a token
 * string, today's reading and a set of favourite prayer titles. Each value has a paired setter and
 * getter, and the file name is fixed here so every implementation reads the same store.
 */
package com.telratec.catholicprayers.utils.prefrence;

import com.telratec.catholicprayers.utils.response.pm_file_list.PMFileListParser;

import java.util.List;
import java.util.Set;

public interface PreferenceManager {

    /**
     * Name of the preferences file; PreferenceManagerImpl opens it in private mode, so renaming it
     * starts from an empty store.
     */
    public static final String PM_PREFERENCE = "prarthanamanjari";

    void setAppSound(boolean status);

    boolean getAppSound();

    void setDownloadStatus(boolean status);

    boolean getDownloadStatus();

    void setBigDataDownloadStatus(boolean status);

    boolean getBigDataDownloadStatus();

    String getDownloadData();

    void setDownloadData(String data);

    String getFeedData();

    void setFeedData(String data);

    String getLargeData();

    void setLargeData(String data);

    String getMainData();

    void setMainData(String data);

    Boolean isAdRemoved();

    void setAdRemoveStatus(Boolean status);

    Integer getThemeType();

    void setThemeType(Integer type);

    String getFontSize();

    void setFontSize(String val);

    // today's Reading
    List<PMFileListParser> getTodaysReading();

    /**
     * Takes raw JSON text while getTodaysReading returns it parsed, so the string must be a JSON
     * array whose objects match PMFileListParser's fields.
     */
    void saveTodaysReading(String data);

    Boolean isAdNotificationAlreadyAvailable();

    void setNotificationForAdRemoval(Boolean status);

    String getFBToken();

    void setFBToken(String token);

    /**
     * The titles of the prayers marked favourite.
     */
    Set<String> getFavourites();

    /**
     * Adds the title when favourite is true and removes it otherwise; repeating either call leaves
     * the set unchanged.
     */
    void setFavourite(String title, boolean favourite);
}
