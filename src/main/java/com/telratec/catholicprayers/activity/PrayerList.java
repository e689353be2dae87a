package com.telratec.catholicprayers.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.activity.prayer_list.PrayerListImpl;
import com.telratec.catholicprayers.activity.prayer_list.PrayerListView;

/**
 * With "isFav", lists the prayers marked favourite under the "tTitle" extra; a tap opens one as
 * the prayer list does. The list is read again each time the screen comes back, so a favourite
 * taken off on its page is gone from it.
 */
public class PrayerList extends BaseActivity implements PrayerListView {

    private PrayerListImpl presenter;
    private RecyclerView rvPrayerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_read);
        Toolbar toolbarList = findViewById(R.id.toolbarList);
        setSupportActionBar(toolbarList);
        getSupportActionBar().setTitle(getIntent().getStringExtra("tTitle"));
        presenter = new PrayerListImpl(this, this);
        rvPrayerList = findViewById(R.id.rvPrayerList);
        rvPrayerList.setLayoutManager(new LinearLayoutManager(this));
        setupAdAtBottom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().getBooleanExtra("isFav", false)) {
            rvPrayerList.setAdapter(presenter.getFavouriteListAdapter());
        }
    }
}
