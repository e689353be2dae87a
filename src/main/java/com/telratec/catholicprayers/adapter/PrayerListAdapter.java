/*
 * Shows Section titles in a RecyclerView using item_prayer_list rows, and lets the caller remove a
 * row and later put it back. Each holder exposes a background layout and a foreground layout next
 * to the title, but the adapter itself only sets the title. removeItem and restoreItem change the
 * shared list and then send the matching remove or insert notification, so the list and the view
 * stay in step.
 */
package com.telratec.catholicprayers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.model.Section;

import java.util.List;

public class PrayerListAdapter extends RecyclerView.Adapter<PrayerListAdapter.MyPrayerListViewHolder> {

    private List<Section> sectionList;

    public class MyPrayerListViewHolder extends RecyclerView.ViewHolder {
        public TextView prayerListTitle;
        public RelativeLayout viewBackground, viewForeground;

        public MyPrayerListViewHolder(View itemView) {
            super(itemView);
            prayerListTitle = itemView.findViewById(R.id.prayerListtitle);
            viewBackground = itemView.findViewById(R.id.view_background);
            viewForeground = itemView.findViewById(R.id.parentView);
        }
    }


    public PrayerListAdapter(List<Section> sectionList) {
        this.sectionList = sectionList;
    }

    @Override
    public MyPrayerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prayer_list, parent, false);
        return new MyPrayerListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyPrayerListViewHolder holder, int position) {
        Section section = sectionList.get(position);
        holder.prayerListTitle.setText(section.getTitle());
    }

    /**
     * A position outside 0..size-1 makes List.remove throw before any notification is sent.
     */
    public void removeItem(int position) {
        sectionList.remove(position);
        // notify the item removed by position
        notifyItemRemoved(position);
    }

    /**
     * Accepts positions 0..size. Restoring at the index just removed puts the item back where it
     * was; for example, removing index 2 of 5 and restoring at 2 gives the original order again.
     */
    public void restoreItem(Section item, int position) {
        sectionList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        return sectionList.size();
    }

}
