/*
 * Top-level holder pairing AppData with prayer data; the prayer data is kept as a plain Object, so
 * callers must cast or convert it.
 */
package com.telratec.catholicprayers.utils.response.pm_data;

public class PMDataParser {

    private AppData appData;
    private Object prayerData;

    public AppData getAppData() {
        return appData;
    }

    public Object getPrayerData() {
        return prayerData;
    }

}
