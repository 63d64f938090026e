/*
 * Shows categories as named pictures and opens NavTabActivity when one is tapped, first saving the
 * tapped category id through SharedPreferenceClass. Images load with Picasso from the category
 * URL: an empty URL shows the taxi drawable, and a failed load shows the logo drawable. Data comes
 * in through setArrayList, which swaps the list and redraws every row. The preference helper is
 * rebuilt each time a row is created and is used by the click handlers of bound rows.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.ui.NavTabActivity;
import com.alsavio.traveler.model.Category;
import com.alsavio.traveler.utiles.SharedPreferenceClass;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewCatsListAdapter2 extends RecyclerView.Adapter<RecyclerViewCatsListAdapter2.CatsViewHolder> {
    private List<Category> arrayList = new ArrayList<>();
    private Context mContext;
    private SharedPreferenceClass sharedPreferenceClass;

    public class CatsViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView url;
        public AppCompatTextView name;
        public int id;
        public SimpleDraweeView item_image_view;

        public CatsViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            item_image_view = v.findViewById(R.id.item_image_view);
        }
    }

    public RecyclerViewCatsListAdapter2(Context context) {
        this.mContext = context;
    }

    @Override
    public CatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_fragment_item, parent, false);
        // Each created row replaces the helper; click handlers use whichever instance is current
        // when they run.
        sharedPreferenceClass = new SharedPreferenceClass(mContext);

        return new CatsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CatsViewHolder holder, int position) {
        final Category category = arrayList.get(position);

        holder.name.setText(category.getName());

        // getUrl must not return null here, because isEmpty is called on it directly.
        if (!category.getUrl().isEmpty()) {
            // Loading is asynchronous, and the callback below acts only on failure; a successful
            // load needs no extra step.
            Picasso.with(mContext)
                    .load(category.getUrl())
                    .into(holder.item_image_view, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // Fallback image shown when the download or decode fails.
                            holder.item_image_view.setImageResource(R.drawable.logo);
                        }
                    });

        } else
            holder.item_image_view.setImageResource(R.drawable.taxi);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before startActivity, so the id is already stored when NavTabActivity
                // starts.
                sharedPreferenceClass.setSharedPreferenceCatId(category.getId());
                Intent intent = new Intent(mContext, NavTabActivity.class);
                mContext.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setArrayList(List<Category> bList, Context context) {
        this.mContext = context;
        // Replaces the list by reference; every row is rebound with its image and click handler.
        this.arrayList = bList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for the same position.
        return position;
    }
}
