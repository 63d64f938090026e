/*
 * Shows categories as tappable image items and marks the one whose id matches the category id
 * saved through SharedPreferenceClass. A tap saves that id, reports it to the
 * RecyclerviewOnClickListener supplied by the owning screen, and redraws every row so the
 * highlight moves to the new choice. The list arrives through setArrayList. The preference helper
 * is created along with the rows, which RecyclerView always creates before binding them.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavio.traveler.Interface.RecyclerviewOnClickListener;
import com.alsavio.traveler.R;
import com.alsavio.traveler.model.Category;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.SharedPreferenceClass;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewCatsListAdapter extends RecyclerView.Adapter<RecyclerViewCatsListAdapter.CatsViewHolder> {
    private List<Category> arrayList = new ArrayList<>();
    private Context mContext;
    private RecyclerviewOnClickListener recyclerviewOnClickListener;
    private SharedPreferenceClass sharedPreferenceClass;

    public class CatsViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView selected_image_view;
        public AppCompatTextView name;
        public SimpleDraweeView url;
        public int id;

        public CatsViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name1);
            url = v.findViewById(R.id.cat_image);

        }
    }

    public RecyclerViewCatsListAdapter(Context context, RecyclerviewOnClickListener recyclerviewOnClickListener) {
        this.mContext = context;
        this.recyclerviewOnClickListener = recyclerviewOnClickListener;
    }

    @Override
    public CatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.circle_cats_list_item_layout, parent, false);
        // A new helper replaces the old one for every new row; binding and the click handlers read
        // the current one.
        sharedPreferenceClass = new SharedPreferenceClass(mContext);

        return new CatsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CatsViewHolder holder, int position) {
        final Category category = arrayList.get(position);
        holder.name.setText(category.getName());
        // The category URL is handed to the Fresco drawee view as a Uri, and the view loads the
        // image itself.
        Uri uri = Uri.parse(category.getUrl());
        holder.url.setImageURI(uri);

        // A saved id equal to this row's id picks the selected background file_rv_shape2; every
        // other row gets file_rv_shape, which also resets recycled rows.
        if (category.getId() == sharedPreferenceClass.getSharedPreferenceCatId()) {
            holder.itemView.setBackgroundResource(R.drawable.file_rv_shape2);
        } else
            holder.itemView.setBackgroundResource(R.drawable.file_rv_shape);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreferenceClass.setSharedPreferenceCatId(category.getId());
                recyclerviewOnClickListener.recyclerViewOnClick(category.getId());
                // A full refresh is needed because the adapter does not track which position held
                // the old highlight.
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setArrayList(List<Category> bList, Context context, final AlertDialogClass alertDialogClass) {

        this.mContext = context;
        // Stored by reference and followed by a full redraw, so the highlight is recomputed for
        // the new list.
        this.arrayList = bList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
