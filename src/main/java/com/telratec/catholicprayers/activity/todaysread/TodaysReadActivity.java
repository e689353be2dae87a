/*
 * Lists today's prayers by reusing the prayer-list presenter. The activity passes itself as the
 * PrayerListView and installs the adapter from getTodaysPrayerListAdapter into a vertical
 * RecyclerView with dividers and default item animations. All setup happens in onCreate, after the
 * layout is set, so the view lookups find their views.
 */
package com.telratec.catholicprayers.activity.todaysread;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.activity.BaseActivity;
import com.telratec.catholicprayers.activity.prayer_list.PrayerListImpl;
import com.telratec.catholicprayers.activity.prayer_list.PrayerListView;

import java.lang.ref.WeakReference;

public class TodaysReadActivity extends BaseActivity implements PrayerListView {
    private PrayerListImpl presenter;
    private LinearLayout activity_prayer_list;
    public RecyclerView recyclerView;
    private WeakReference<Context> mContext;
    private Toolbar toolbarList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_read);
        setupAdAtBottom();
        mContext = new WeakReference<>(TodaysReadActivity.this);
        // The presenter gets this activity both as its context, read from the weak reference, and
        // as its view.
        presenter = new PrayerListImpl(mContext.get(), this);
        toolbarList = findViewById(R.id.toolbarList);
        activity_prayer_list = findViewById(R.id.activity_prayer_list);
        recyclerView = findViewById(R.id.rvPrayerList);
        setSupportActionBar(toolbarList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is attached last, once the layout manager, animator and divider are in
        // place.
        recyclerView.setAdapter(presenter.getTodaysPrayerListAdapter());
    }
}
