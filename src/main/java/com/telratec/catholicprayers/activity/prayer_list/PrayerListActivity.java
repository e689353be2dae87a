/*
 * Shows the prayers of one sub-section as a vertical list. onCreate reads the "sectionId" and
 * "subSectionId" intent extras, builds a PrayerListImpl around this activity and asks it for the
 * list adapter. The extras and the RecyclerView lookup must be done before setPrayerList runs,
 * because it uses all three.
 */
package com.telratec.catholicprayers.activity.prayer_list;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.activity.BaseActivity;

import java.lang.ref.WeakReference;

public class PrayerListActivity extends BaseActivity implements PrayerListView {

    private WeakReference<Context> mContext;
    private PrayerListImpl presenter;

    private String sectionId, subSectionId;

    private RecyclerView rvPrayerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_list);
        mContext = new WeakReference<Context>(this);
        // The presenter gets this activity as its Context, and it builds its dialogs and starts
        // the detail activity from it.
        presenter = new PrayerListImpl(mContext.get(), this);

        sectionId = getIntent().getStringExtra("sectionId");
        subSectionId = getIntent().getStringExtra("subSectionId");

        rvPrayerList = findViewById(R.id.rvPrayerList);

        // Must follow findViewById and the extra reads, since it uses rvPrayerList and both ids.
        setPrayerList();
        setupAdAtBottom();
    }


    private void setPrayerList() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvPrayerList.setLayoutManager(mLayoutManager);
        rvPrayerList.setItemAnimator(new DefaultItemAnimator());
        // The rows come from the entries listed under subSectionId in PMFileList.json (see
        // getPrayerData), and each row's tap comes back to this same presenter.
        rvPrayerList.setAdapter(presenter.getPrayerListAdapter(sectionId, subSectionId));
    }
}
