/*
 * Declares no methods; PrayerListActivity implements it and hands itself to PrayerListImpl.
 */
package com.telratec.catholicprayers.activity.prayer_list;

public interface PrayerListView {
}
