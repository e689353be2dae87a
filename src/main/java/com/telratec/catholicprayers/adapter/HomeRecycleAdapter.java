/*
 * Shows a list of Section items in a RecyclerView. Each row is inflated from item_home, and its
 * title text and left icon are filled from the Section at that position. The adapter keeps a
 * reference to the list it was given, so the caller must notify the adapter after changing that
 * list.
 */
package com.telratec.catholicprayers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.model.Section;

import java.util.List;

public class HomeRecycleAdapter extends RecyclerView.Adapter<HomeRecycleAdapter.MyViewHolder> {

    private List<Section> sectionList;

    /**
     * Looks up the row's views once, when the holder is created, so binding only has to set their
     * content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView stringImage,lefticon;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            stringImage = view.findViewById(R.id.stringImage);
            lefticon = view.findViewById(R.id.leftIcon);
        }
    }


    public HomeRecycleAdapter(List<Section> sectionList) {
        this.sectionList = sectionList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Section section = sectionList.get(position);
        holder.title.setText(section.getTitle());
        // getIcon is passed straight to setImageResource, so it must return a drawable resource
        // id.
        holder.lefticon.setImageResource(section.getIcon());
    }

    @Override
    public int getItemCount() {
        return sectionList.size();
    }
}
