/*
 * Shows the home screen as vertical sections, each with a title and its own horizontal product
 * list. Binding a section creates a new RecyclerViewMainListItemAdpter for that row's inner
 * RecyclerView. It then asks the RecyclerviewOnClickListener to load that section's products into
 * it, so product data is fetched per bound section rather than held here. The same listener goes
 * to every inner adapter, so cart taps from all sections reach one handler.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.Interface.RecyclerviewOnClickListener;
import com.alsavio.traveler.R;
import com.alsavio.traveler.model.Main;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewSectionsListAdapter extends RecyclerView.Adapter<RecyclerViewSectionsListAdapter.SectionItemViewHolder> {
    List<Main> arrayListMain = new ArrayList<>();
    Context mContext;
    RecyclerviewOnClickListener recyclerviewOnClickListener;

    public class SectionItemViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public RecyclerView recyclerView;

        public SectionItemViewHolder(View ItemView) {
            super(ItemView);
            name = ItemView.findViewById(R.id.section_name);
            recyclerView = ItemView.findViewById(R.id.recyclerView_section);
        }
    }

    public RecyclerViewSectionsListAdapter(Context context, RecyclerviewOnClickListener mrecyclerviewOnClickListener) {

        this.mContext = context;
        this.recyclerviewOnClickListener = mrecyclerviewOnClickListener;
    }

    @Override
    public SectionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.recyclerview_sections_item, parent, false);
        // Switches to the inflated view's context, which the inner layout managers and adapters
        // then use.
        mContext = view.getContext();
        return new SectionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SectionItemViewHolder holder, int position) {
        Main main = arrayListMain.get(position);
        holder.name.setText(main.getName());
        // The inner list scrolls sideways and is not reversed.
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(recyclerViewLayoutManager);
        // Lets the inner list skip re-measuring itself when its adapter's contents change.
        holder.recyclerView.setHasFixedSize(true);
        ArrayList<Integer> arrayListItems = new ArrayList<>();
        arrayListItems = main.getItems();
        // A new, empty inner adapter is made on every bind; its rows appear only after the
        // listener fills it.
        RecyclerViewMainListItemAdpter recyclerViewMainListItemAdpter = new RecyclerViewMainListItemAdpter(mContext, recyclerviewOnClickListener);
        holder.recyclerView.setAdapter(recyclerViewMainListItemAdpter);
        // The section's integer item list goes along with the adapter, and the listener supplies
        // the matching products.
        recyclerviewOnClickListener.getAllProductsSectionItem(arrayListItems, recyclerViewMainListItemAdpter);

    }

    @Override
    public int getItemCount() {
        return arrayListMain.size();
    }

    public void setArrayListMain(Context mcontext, List<Main> bList) {
        // Stored by reference; the full refresh rebinds every section, so every inner adapter is
        // built again.
        this.arrayListMain = bList;
        this.mContext = mcontext;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
