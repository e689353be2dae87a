/*
 * Binds the SubSection items of one Section to RecyclerView cards. Each card's layout is chosen
 * from the section's type string, and its image is loaded from app-internal storage with rounded
 * corners. A tap on a card is forwarded to HomeImpl.showPrayerList with the section and the item.
 * The section is fixed at construction, so every card in one adapter uses the same layout.
 */
package com.telratec.catholicprayers.activity.home.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.activity.home.HomeImpl;
import com.telratec.catholicprayers.utils.others.CommonClass;
import com.telratec.catholicprayers.utils.response.pm_data.Section;
import com.telratec.catholicprayers.utils.response.pm_data.SubSection;

import java.io.File;
import java.util.ArrayList;

public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {

    private Context mContext;
    private ArrayList<SubSection> itemsList;
    private HomeImpl home;
    /**
     * Decides the item layout for every row, and is passed back together with the tapped item.
     */
    private Section section;

    public SectionListDataAdapter(Context context, HomeImpl home, ArrayList<SubSection> itemsList, Section section) {
        this.home = home;
        this.itemsList = itemsList;
        this.mContext = context;
        this.section = section;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type matching ignores case, so "notitlesquare" picks item_no_title_square.
        // InTitleRectangle, OutTitleRectangle and NoTitleRectangle all share
        // item_in_title_rectangle, and any unmatched type falls back to item_default_card.
        View v = null;
        // Item layout depends on the section type
        if (section.getsType().equalsIgnoreCase("OutTitleSquare")) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_out_title_square, null);
        } else if (section.getsType().equalsIgnoreCase("InTitleRectangle")) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_in_title_rectangle, null);
        } else if (section.getsType().equalsIgnoreCase("OutTitleRectangle")) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_in_title_rectangle, null);
        } else if (section.getsType().equalsIgnoreCase("NoTitleRectangle")) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_in_title_rectangle, null);
        } else if (section.getsType().equalsIgnoreCase("NoTitleSquare")) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_no_title_square, null);
        } else if (section.getsType().equalsIgnoreCase("InTitleSquare")) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_in_title_square, null);
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_default_card, null);
        }
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        final SubSection singleItem = itemsList.get(i);

        // An empty subtitle hides the title view instead of showing blank text; a recycled card
        // shows it again.
        if (singleItem.getSubTitle().length() > 0) {
            holder.tvTitle.setText(singleItem.getSubTitle());
            holder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        String imageUrl = singleItem.getSubImage();
        // The sub-image value is a name relative to the app's files folder, not a URL. For
        // example, "rosary.png" resolves to <filesDir>/AllPrayers/ImageAssets/rosary.png.
        File imageFilePath = new File(mContext.getFilesDir(), "AllPrayers" + "/" + "ImageAssets" + "/" + imageUrl);
        Bitmap bitmap = CommonClass.getImageFromStorage(imageFilePath);
        bitmap = CommonClass.getRoundedCornerBitmap(bitmap);
        holder.itemImage.setImageBitmap(bitmap);

        // Set on every bind and capturing this row's item, so a recycled view opens the item it
        // currently shows. It also replaces the listener set in the holder constructor, because a
        // view keeps only one click listener.
        holder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home.showPrayerList(section, singleItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Caches the title and image views looked up by id, and keeps the root view as the click
     * target.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView tvTitle;
        protected ImageView itemImage;
        protected View mainView;

        public SingleItemRowHolder(View view) {
            super(view);
            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.itemImage = view.findViewById(R.id.itemImage);
            mainView = view;

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });


        }

    }

}
