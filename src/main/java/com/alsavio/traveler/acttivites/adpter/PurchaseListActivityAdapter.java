/*
 * Shows a list of past purchases, one row per PurchaseList, with its name, status, total, id and
 * date as text. The owning screen creates the adapter with a context and then pushes data through
 * setPurchaseListList, which swaps the list and redraws every row. Tapping a row's details button
 * starts TrackingActivity with the whole PurchaseList attached under the "purchase" extra. The
 * context has to be an AppCompatActivity, because creating a row casts it to get an
 * activity-scoped OrderStatusViewModel.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.ui.TrackingActivity;
import com.alsavio.traveler.model.PurchaseList;
import com.alsavio.traveler.viewmodel.OrderStatusViewModel;

import java.util.ArrayList;
import java.util.List;

public class PurchaseListActivityAdapter extends RecyclerView.Adapter<PurchaseListActivityAdapter.PurchAdapterViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives; setPurchaseListList later
     * replaces it by reference.
     */
    private List<PurchaseList> purchaseListList;
    OrderStatusViewModel orderStatusViewModel;

    public PurchaseListActivityAdapter(Context context) {
        this.context = context;
        this.purchaseListList = new ArrayList<>();
    }

    public class PurchAdapterViewHolder extends RecyclerView.ViewHolder {

        TextView market_name, order_status, order_price, order_id, order_date;
        Button duplicateOrder, orderDetails;

        public PurchAdapterViewHolder(View itemView) {
            super(itemView);
            market_name = itemView.findViewById(R.id.market_name);
            order_status = itemView.findViewById(R.id.order_status);
            order_price = itemView.findViewById(R.id.order_price);
            order_id = itemView.findViewById(R.id.order_id);
            order_date = itemView.findViewById(R.id.order_date);
            duplicateOrder = itemView.findViewById(R.id.duplicateOrder);
            orderDetails = itemView.findViewById(R.id.orderDetails);
        }
    }

    @Override
    public PurchAdapterViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.purchase_list_item, parent, false);
        // The cast throws ClassCastException unless the context is an AppCompatActivity; the same
        // activity returns the same view model instance on every call.
        orderStatusViewModel = ViewModelProviders.of((AppCompatActivity) context)
                .get(OrderStatusViewModel.class);

        return new PurchAdapterViewHolder(view);

    }

    @Override
    public void onBindViewHolder(PurchAdapterViewHolder holder, int position) {
        PurchaseList purchaseList = purchaseListList.get(position);
        // Appending an empty string turns any value, null or a number included, into text; passing
        // an int straight to setText would make it be read as a string resource id.
        holder.market_name.setText(purchaseList.getName() + "");
        holder.order_status.setText(purchaseList.getStatus() + "");
        holder.order_price.setText(purchaseList.getTotal() + "");
        holder.order_id.setText(purchaseList.getId() + "");
        holder.order_date.setText(purchaseList.getDate() + "");

        holder.orderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrackingActivity.class);
                // putExtra accepts this object only because PurchaseList is Serializable or
                // Parcelable.
                intent.putExtra("purchase", purchaseList);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return purchaseListList.size();
    }

    public void setPurchaseListList(Context context, List<PurchaseList> purchaseListList) {
        // The caller's list is kept by reference, and the context is swapped with it so that later
        // row inflation and the click Intents use the new one.
        this.purchaseListList = purchaseListList;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
