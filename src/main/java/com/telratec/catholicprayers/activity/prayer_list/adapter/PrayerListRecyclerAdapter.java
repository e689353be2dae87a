/*
 * Shows each PMFileListParser entry as a row with its display name and forwards taps to
 * PrayerListImpl. The list is stored as given, so getItemCount and binding read the caller's list
 * directly. A click on a row's parentView passes the bound entry and the clicked view to
 * showPrayerDetails, which uses that view as the popup anchor for series entries.
 */
package com.telratec.catholicprayers.activity.prayer_list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.activity.prayer_list.PrayerListImpl;
import com.telratec.catholicprayers.utils.response.pm_file_list.PMFileListParser;

import java.util.List;

public class PrayerListRecyclerAdapter extends RecyclerView.Adapter<PrayerListRecyclerAdapter.MyPrayerListViewHolder> {

    private PrayerListImpl callBack;
    private List<PMFileListParser> prayerList;

    public PrayerListRecyclerAdapter(PrayerListImpl callBack, List<PMFileListParser> prayerList) {
        this.callBack = callBack;
        this.prayerList = prayerList;
    }

    @Override
    public MyPrayerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_prayer_list, parent, false);

        return new MyPrayerListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyPrayerListViewHolder holder, int position) {
        // The entry is captured by the click listener, so a tap opens the entry bound at that
        // moment; a later rebind sets a new listener that replaces this one.
        final PMFileListParser item = prayerList.get(position);
        holder.prayerListTitle.setText(item.getDisplayName());
        holder.viewForeground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.showPrayerDetails(item, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return prayerList.size();
    }

    public class MyPrayerListViewHolder extends RecyclerView.ViewHolder {
        public TextView prayerListTitle;
        public RelativeLayout viewForeground;

        public MyPrayerListViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder, so binding only sets text and a listener.
            viewForeground = view.findViewById(R.id.parentView);
            prayerListTitle = view.findViewById(R.id.prayerListtitle);
        }
    }
}
