/*
 * Shows shipping types as radio rows whose checked state is read from shared preferences rather
 * than held in the adapter. Tapping a row or its radio button saves that type's id there and
 * redraws every row, so only rows whose id matches the saved one end up checked.
 * setShippingTypeList swaps both the list and the activity used to inflate rows.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.R;
import com.alsavio.traveler.model.ShippingType;
import com.alsavio.traveler.utiles.SharedPreferenceClass;

import java.util.ArrayList;
import java.util.List;

/**
 * The shipping types to choose from; the chosen one is kept with setSharedPreferenceShypingType.
 */
public class ShippingTypeAdapter extends RecyclerView.Adapter<ShippingTypeAdapter.ShippingTypeViewHolder> {
    /**
     * Empty until setShippingTypeList runs, so no rows show before then.
     */
    private List<ShippingType> shippingTypeList = new ArrayList<>();
    private Activity activity;
    private SharedPreferenceClass sharedPreferenceClass;

    public ShippingTypeAdapter(Activity activity) {
        this.activity = activity;
        // Built once from the constructor's activity; an activity passed later to
        // setShippingTypeList does not replace it.
        sharedPreferenceClass = new SharedPreferenceClass(activity);
    }

    @NonNull
    @Override
    public ShippingTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShippingTypeViewHolder(LayoutInflater.from(activity).inflate(R.layout.radio_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShippingTypeViewHolder holder, int position) {
        final ShippingType shippingType = shippingTypeList.get(position);
        holder.type_name.setText(shippingType.getName());
        // Joins desc, price and a fixed currency label with spaces, e.g. desc "fast" and price 5
        // give "fast 5" followed by the label.
        holder.type_desc.setText(shippingType.getDesc() + " " + shippingType.getPrice() + " ريال ");
        holder.type_radio.setChecked(shippingType.getId() == sharedPreferenceClass.getSharedPreferenceShypingType());
        // One listener serves both the row and its radio so either tap saves the same id; the full
        // redraw is needed so the previously checked row is unchecked as well.
        View.OnClickListener choose = v -> {
            sharedPreferenceClass.setSharedPreferenceShypingType(shippingType.getId());
            notifyDataSetChanged();
        };
        holder.itemView.setOnClickListener(choose);
        holder.type_radio.setOnClickListener(choose);
    }

    @Override
    public int getItemCount() {
        return shippingTypeList.size();
    }

    public void setShippingTypeList(List<ShippingType> shippingTypeList, Activity activity) {
        this.shippingTypeList = shippingTypeList;
        this.activity = activity;
        notifyDataSetChanged();
    }

    public class ShippingTypeViewHolder extends RecyclerView.ViewHolder {
        TextView type_name;
        TextView type_desc;
        RadioButton type_radio;

        public ShippingTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            type_name = itemView.findViewById(R.id.type_name);
            type_desc = itemView.findViewById(R.id.type_desc);
            type_radio = itemView.findViewById(R.id.type_radio);
        }
    }
}
