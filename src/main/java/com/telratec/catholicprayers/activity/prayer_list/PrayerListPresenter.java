/*
 * Contract that PrayerListImpl fulfils: three ways to build a PrayerListRecyclerAdapter (one
 * sub-section, today's reading, favourites) plus the tap handler that each row calls with its
 * entry and clicked view.
 */
package com.telratec.catholicprayers.activity.prayer_list;

import android.view.View;

import com.telratec.catholicprayers.activity.prayer_list.adapter.PrayerListRecyclerAdapter;
import com.telratec.catholicprayers.utils.response.pm_file_list.PMFileListParser;

public interface PrayerListPresenter {

    PrayerListRecyclerAdapter getPrayerListAdapter(String sectionId,String subSectionId);
    void showPrayerDetails(PMFileListParser pmFileListParser, View v);
    PrayerListRecyclerAdapter getTodaysPrayerListAdapter();
    PrayerListRecyclerAdapter getFavouriteListAdapter();
}
