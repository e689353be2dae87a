/*
 * Persists every PreferenceManager value in one SharedPreferences file through a lazily created
 * single instance. getInstance must run before any other method, since only it opens the file and
 * stores it in the static preferences field that all getters and setters use. Each setter opens an
 * editor, writes one key and calls apply, which updates the in-memory values at once and writes to
 * disk in the background. Getters supply fixed defaults for keys never written, and today's
 * reading is stored as JSON text and parsed with Gson on each read.
 */
package com.telratec.catholicprayers.utils.prefrence;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telratec.catholicprayers.activity.MyApplication;
import com.telratec.catholicprayers.utils.response.pm_file_list.PMFileListParser;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreferenceManagerImpl implements PreferenceManager {

    private static PreferenceManagerImpl mPreferenceManager;
    /**
     * Shared by all instances; null until getInstance first runs, so any getter or setter called
     * before then throws a NullPointerException.
     */
    private static SharedPreferences preferences;
    /**
     * These key strings are what is actually stored, and several differ from the method names
     * (getDownloadData uses master_api_status); changing one makes previously saved values
     * unreachable.
     */
    private static final String APP_SOUND = "app_sound";
    private static final String DOWNLOAD_STATUS = "download_status";
    private static final String BIGDATA_DOWNLOAD_STATUS = "bigdata_download_status";
    private static final String MASTER_API_STATUS = "master_api_status";
    private static final String FEED_STATUS = "feed_status";
    private static final String LARGE_STATUS = "large_status";
    private static final String MAIN_STATUS = "main_status";
    private static final String AD_STATUS = "ad_status";
    private static final String THEME_STATUS = "theme_status";
    private static final String FONT_SIZE = "font_size";
    private static final String TODAYS_READING = "todays_reading";
    private static final String REMOVE_ADS_NOTIFICATION = "remove_ads";
    private static final String FB_TOKEN = "fb_token";
    private static final String FAVOURITES = "favourites";

    /**
     * Creates the instance and opens the file only on the first call, using the application's base
     * context; later calls return the same object.
     */
    public static PreferenceManagerImpl getInstance() {
        if (mPreferenceManager == null) {
            mPreferenceManager = new PreferenceManagerImpl();
            preferences = MyApplication.getInstance().getBaseContext().getSharedPreferences(PM_PREFERENCE, Context.MODE_PRIVATE);
        }
        return mPreferenceManager;
    }

    @Override
    public void setAppSound(boolean status) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(APP_SOUND, status);
        editor.apply();
    }

    @Override
    public boolean getAppSound() {
        // An unset key reads as false, as for every other boolean flag here.
        return preferences.getBoolean(APP_SOUND, false);
    }

    @Override
    public void setDownloadStatus(boolean status) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(DOWNLOAD_STATUS, status);
        editor.apply();
    }

    @Override
    public boolean getDownloadStatus() {
        return preferences.getBoolean(DOWNLOAD_STATUS, false);
    }

    @Override
    public void setBigDataDownloadStatus(boolean status) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(BIGDATA_DOWNLOAD_STATUS, status);
        editor.apply();
    }

    @Override
    public boolean getBigDataDownloadStatus() {
        return preferences.getBoolean(BIGDATA_DOWNLOAD_STATUS, false);
    }

    @Override
    public String getDownloadData() {
        // Returns an empty string, not null, when nothing was saved; the feed, large and main data
        // getters follow the same rule.
        return preferences.getString(MASTER_API_STATUS, "");
    }

    @Override
    public void setDownloadData(String data) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MASTER_API_STATUS, data);
        editor.apply();
    }

    @Override
    public String getFeedData() {
        return preferences.getString(FEED_STATUS, "");
    }

    @Override
    public void setFeedData(String data) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FEED_STATUS, data);
        editor.apply();
    }

    @Override
    public String getLargeData() {
        return preferences.getString(LARGE_STATUS, "");
    }

    @Override
    public void setLargeData(String data) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LARGE_STATUS, data);
        editor.apply();
    }

    @Override
    public String getMainData() {
        return preferences.getString(MAIN_STATUS, "");
    }

    @Override
    public void setMainData(String data) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MAIN_STATUS, data);
        editor.apply();
    }

    @Override
    public Boolean isAdRemoved() {
        // The primitive boolean read is boxed into a Boolean, so this never returns null.
        return preferences.getBoolean(AD_STATUS, false);
    }

    @Override
    public void setAdRemoveStatus(Boolean status) {
        SharedPreferences.Editor editor = preferences.edit();
        // Unboxes the argument, so passing null throws a NullPointerException;
        // setNotificationForAdRemoval and setThemeType behave the same way.
        editor.putBoolean(AD_STATUS, status);
        editor.apply();
    }

    @Override
    public Integer getThemeType() {
        // Returns -1 when no theme number was ever saved.
        return preferences.getInt(THEME_STATUS, -1);
    }

    @Override
    public void setThemeType(Integer type) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(THEME_STATUS, type);
        editor.apply();
    }

    @Override
    public String getFontSize() {
        // Falls back to "medium" when no size was stored.
        return preferences.getString(FONT_SIZE, "medium");
    }

    @Override
    public void setFontSize(String type) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FONT_SIZE, type);
        editor.apply();
    }

    @Override
    public List<PMFileListParser> getTodaysReading() {
        // An empty string is read when no reading was saved; Gson turns that into null rather than
        // an empty list, so callers must check for null, and malformed text throws a
        // JsonSyntaxException.
        String todaysReading = preferences.getString(TODAYS_READING, "");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PMFileListParser objects instead of generic maps.
        Type listType = new TypeToken<List<PMFileListParser>>() {}.getType();
        return new Gson().fromJson(todaysReading, listType);
    }

    @Override
    public void saveTodaysReading(String data) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TODAYS_READING, data);
        editor.apply();
    }

    @Override
    public Boolean isAdNotificationAlreadyAvailable() {
        return preferences.getBoolean(REMOVE_ADS_NOTIFICATION, false);
    }

    @Override
    public void setNotificationForAdRemoval(Boolean status) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(REMOVE_ADS_NOTIFICATION, status);
        editor.apply();
    }

    @Override
    public String getFBToken() {
        // Unlike the other string getters, the default here is null.
        return preferences.getString(FB_TOKEN, null);
    }

    @Override
    public void setFBToken(String token) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FB_TOKEN, token);
        editor.apply();
    }

    @Override
    public Set<String> getFavourites() {
        // A copy, because the set that SharedPreferences returns must not be changed.
        return new HashSet<>(preferences.getStringSet(FAVOURITES, new HashSet<String>()));
    }

    @Override
    public void setFavourite(String title, boolean favourite) {
        // Works on the copy from getFavourites, so putStringSet receives a new object rather than
        // the one SharedPreferences holds. Example: stored {A}; setFavourite("B", true) saves {A,
        // B}; then setFavourite("C", false) rewrites {A, B} unchanged.
        Set<String> favourites = getFavourites();
        if (favourite) {
            favourites.add(title);
        } else {
            favourites.remove(title);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(FAVOURITES, favourites);
        editor.apply();
    }
}
