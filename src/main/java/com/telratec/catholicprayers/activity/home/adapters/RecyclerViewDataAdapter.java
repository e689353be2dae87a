/*
 * Binds the home screen's sections one per row: each row inflates item_section and gets a new
 * horizontal inner list. The HomeImpl and context given here are handed to each inner adapter
 * along with the section and its sub sections. The rows keep no state of their own between binds.
 */
package com.telratec.catholicprayers.activity.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.activity.home.HomeImpl;
import com.telratec.catholicprayers.utils.response.pm_data.Section;

import java.util.ArrayList;

/**
 * One row per home section: its name over a horizontal list of its sub sections, whose cards
 * SectionListDataAdapter lays out by the section type.
 */
public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerViewDataAdapter.ItemRowHolder> {

    /**
     * Not used here; it is passed on to every SectionListDataAdapter.
     */
    private HomeImpl home;
    private Context mContext;
    private ArrayList<Section> dataList;

    public RecyclerViewDataAdapter(HomeImpl home, Context context, ArrayList<Section> dataList) {
        this.home = home;
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_section, viewGroup, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int i) {
        // The position indexes the list directly, so the list order is the row order.
        Section section = dataList.get(i);
        holder.itemTitle.setText(section.getsName());
        holder.recyclerViewList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new layout manager and adapter are set on every bind because holders are recycled;
        // reusing them would show another section's cards in this row.
        holder.recyclerViewList.setAdapter(new SectionListDataAdapter(mContext, home, section.getSubSection(), section));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than failing.
        return (null != dataList ? dataList.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView itemTitle;
        protected RecyclerView recyclerViewList;

        public ItemRowHolder(View view) {
            super(view);
            this.itemTitle = view.findViewById(R.id.itemTitle);
            this.recyclerViewList = view.findViewById(R.id.recyclerViewList);
        }
    }
}
