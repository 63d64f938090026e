/*
 * Lists market types by name and keeps one of them highlighted. The selected position starts at
 * the first row. A tap stores the tapped position, reports the type's id to the MarkettypeLisnner
 * and redraws all rows, so the old and the new selection swap backgrounds. setArrayList replaces
 * the list, context and listener together.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.R;
import com.alsavio.traveler.model.MarketTypes;

import java.util.ArrayList;
import java.util.List;

public class MarcktTypesAddapter extends RecyclerView.Adapter<MarcktTypesAddapter.CatsViewHolder> {

    private Context mContext;
    private List<MarketTypes> arrayList = new ArrayList<>();
    private MarkettypeLisnner mListener;
    /**
     * Selected row position; 0 highlights the first row before any tap, and it is not reset when
     * setArrayList brings a new list, so a shorter list can leave no row highlighted.
     */
    private int index = 0;


    public MarcktTypesAddapter(Context context, MarkettypeLisnner listner) {
        this.mContext = context;
        this.mListener = listner;

    }

    /**
     * Receives the tapped market type's id.
     */
    public interface MarkettypeLisnner {
        void onMarkettypeLisnnerClicked(int id);

    }

    @NonNull
    @Override
    public CatsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_cat_item2, parent, false);
        return new CatsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CatsViewHolder holder, final int position) {
        final MarketTypes marketTypesItem = arrayList.get(position);
        holder.tvMarcktType.setText(marketTypesItem.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is updated before the listener runs, and the full rebind afterwards
                // repaints both the previously selected row and the new one.
                index = position;
                mListener.onMarkettypeLisnnerClicked(marketTypesItem.getId());
                notifyDataSetChanged();
            }
        });


        // highlight the selected market type
        if (position == index) {
            holder.itemView.setBackgroundResource(R.drawable.file_rv_shape2);

        } else {
            holder.itemView.setBackgroundResource(R.drawable.file_rv_shape);
        }

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Stores the list by reference and rebinds every row; the listener given here replaces the one
     * from the constructor.
     */
    public void setArrayList(List<MarketTypes> arrayListt, Context context, MarkettypeLisnner listner) {
        this.mContext = context;
        this.arrayList = arrayListt;
        this.mListener = listner;
        notifyDataSetChanged();
    }


    public class CatsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMarcktType;

        public CatsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMarcktType = itemView.findViewById(R.id.tvMarcktType);
        }
    }


    /**
     * One view type per position, so holders are never reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
