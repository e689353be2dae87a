/*
 * Read-only wrapper around a single Section, with no setter.
 */
package com.telratec.catholicprayers.utils.response.pm_data;

public class PrayerData {

    private Section section;

    public Section getSection() {
        return section;
    }

}
