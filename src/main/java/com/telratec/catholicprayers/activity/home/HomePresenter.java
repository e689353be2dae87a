/*
 * Operations HomePage calls on its presenter, implemented by HomeImpl: cover image and text,
 * prayer data and list adapter, push-message dialog and storage, section taps and today's
 * readings.
 */
package com.telratec.catholicprayers.activity.home;

import android.graphics.Bitmap;

import com.telratec.catholicprayers.activity.home.adapters.RecyclerViewDataAdapter;
import com.telratec.catholicprayers.database.Message;
import com.telratec.catholicprayers.utils.response.pm_data.Section;
import com.telratec.catholicprayers.utils.response.pm_data.SubSection;

public interface HomePresenter {
    public void getAppData();
    public void  prayerData();
    public Bitmap getMainImage();
    public String getMainText();

    public RecyclerViewDataAdapter setRecyclerViewAddapter();

    void saveMessageToDB(Message message);

    void showPrayerList(Section section, SubSection subSection);

    void callAlertDialogue(Message message);

    void updateTodaysReadings();

}
