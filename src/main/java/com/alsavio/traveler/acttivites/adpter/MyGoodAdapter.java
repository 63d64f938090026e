/*
 * Shows a list of MyGoodsOrders in a RecyclerView using the same row_myorder_item layout as the
 * other order lists, and opens OrderSentActivity for a tapped row. The list starts empty;
 * setTypesList swaps in a new list and context and redraws everything. Each bind writes the
 * receiver name, comment, price and number into the row and installs a click handler that passes
 * the order on.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.ui.OrderSentActivity;
import com.alsavio.traveler.model.MyGoodsOrders;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.SharedPreferenceClass;

import java.util.ArrayList;
import java.util.List;

public class MyGoodAdapter extends RecyclerView.Adapter<MyGoodAdapter.ItemViewHolder> {

    Context context;
    List<MyGoodsOrders> typesList;
     SharedPreferenceClass sharedPreferenceClass;
     AlertDialogClass alertDialogClass;


    public MyGoodAdapter(Context context) {
        this.context = context;
        typesList = new ArrayList<>();
        // Casting to AppCompatActivity fails with ClassCastException for any other Context, so the
        // adapter can only be built from such an activity.
        alertDialogClass = new AlertDialogClass((AppCompatActivity) context);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_myorder_item, parent, false);
        // Rebuilt on every inflate, replacing the instance held by the adapter-wide field.
        sharedPreferenceClass = new SharedPreferenceClass(context);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder,final int position) {
        final MyGoodsOrders order = typesList.get(position);
        holder.txyShopTitle.setText(order.getRecive_name());
        // The comment text goes into the view that the other order adapters use for address or
        // route text.
        holder.tvShopAddress.setText(order.getComment());
        holder.price.setText(" سعر المشوار  " + order.getDelivery_price());
        // Price and number each follow a fixed Arabic prefix joined by string concatenation.
        holder.capasty.setText(" عدد الركاب  " + order.getNumber());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderSentActivity.class);
                // sw 3 with the myGoodsOrders key marks a goods order; MyOrderAdapter sends 1 and
                // MyBookAdapter 2, each under its own key. MyGoodsOrders must be Parcelable or
                // Serializable for this putExtra to compile.
                intent.putExtra("sw", 3);
                intent.putExtra("myGoodsOrders", order);
                context.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        return typesList.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
          TextView txyShopTitle;
        TextView tvShopAddress;
        TextView price;
        TextView capasty;

        ImageView imgOkIcon;
         TextView date;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            txyShopTitle = itemView.findViewById(R.id.txyShopTitle);
            tvShopAddress = itemView.findViewById(R.id.tvShopAddress);
            price = itemView.findViewById(R.id.price);
            capasty = itemView.findViewById(R.id.capasty);
              imgOkIcon = itemView.findViewById(R.id.imgOkIcon);
            date = itemView.findViewById(R.id.date);

        }
    }

    /**
     * Stores the given list itself, not a copy, and the new context, then redraws all rows; the
     * date view and icon in the holder are never set by this adapter.
     */
    public void setTypesList(Context context, List<MyGoodsOrders> typesList) {
        this.context = context;
        this.typesList = typesList;
        notifyDataSetChanged();
    }

}
