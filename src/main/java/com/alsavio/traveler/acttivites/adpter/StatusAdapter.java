/*
 * Renders order statuses from setOrderStatusesList, comparing each status id with the current one
 * given through setStatuses. Either setter redraws all rows, so the two may be called in any
 * order.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.R;
import com.alsavio.traveler.model.OrderStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The order's status timeline: every status up to the order's current one is ticked, and the current
 * one is bold.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {
    private List<OrderStatus> orderStatusesList = new ArrayList<>();
    /**
     * Stays -1 until setStatuses is called, so no status with an id of 0 or more is ticked or
     * bolded before then.
     */
    private int statuses = -1;
    private Context context;

    public StatusAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusViewHolder(LayoutInflater.from(context).inflate(R.layout.status_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StatusViewHolder holder, int position) {
        OrderStatus orderStatus = orderStatusesList.get(position);
        holder.status_name.setText(orderStatus.getAr_name());
        // Bold only on an exact id match: with statuses 3, the row of id 3 is bold and ids 1 and 2
        // are plain.
        holder.status_name.setTypeface(null, orderStatus.getId() == statuses ? Typeface.BOLD : Typeface.NORMAL);
        // Ticks compare ids, not positions: with statuses 3, ids 1 to 3 get the checked image and
        // id 4 the unchecked one.
        holder.status_tick.setImageResource(orderStatus.getId() <= statuses ? R.drawable.checked : R.drawable.unchecked);
    }

    @Override
    public int getItemCount() {
        return orderStatusesList.size();
    }

    public void setOrderStatusesList(List<OrderStatus> orderStatusesList) {
        this.orderStatusesList = orderStatusesList;
        notifyDataSetChanged();
    }

    public void setStatuses(int statuses) {
        this.statuses = statuses;
        notifyDataSetChanged();
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        TextView status_name;
        ImageView status_tick;

        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);
            status_name = itemView.findViewById(R.id.status_name);
            status_tick = itemView.findViewById(R.id.status_tick);
        }
    }
}
