/*
 * Shows a list of MeshoarOrders in a RecyclerView and opens OrderSentActivity with the tapped
 * order. The list starts empty until setTypesList supplies one together with the context used for
 * launching. Each bind fills name, a from-to route line, price, number and the received date, then
 * installs a click handler that carries the bound order.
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
import com.alsavio.traveler.model.MeshoarOrders;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.SharedPreferenceClass;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ItemViewHolder> {

    Context context;
    List<MeshoarOrders> typesList;
     SharedPreferenceClass sharedPreferenceClass;
     AlertDialogClass alertDialogClass;


    public MyOrderAdapter(Context context) {
        this.context = context;
        typesList = new ArrayList<>();
        // Throws ClassCastException unless the context is an AppCompatActivity.
        alertDialogClass = new AlertDialogClass((AppCompatActivity) context);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_myorder_item, parent, false);
        // A fresh SharedPreferenceClass is made on each inflate, overwriting the one in the shared
        // field.
        sharedPreferenceClass = new SharedPreferenceClass(context);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder,final int position) {
        final MeshoarOrders order = typesList.get(position);
        holder.txyShopTitle.setText(order.getName());
        // The route line is the from value, a fixed Arabic joining word, then the to value, built
        // by plain concatenation.
        holder.tvShopAddress.setText(order.getFrom() + " الى " + order.getTo());
        holder.price.setText(" سعر المشوار  " + order.getDelivery_price());
        holder.capasty.setText(" عدد الركاب  " + order.getNumber());
        // Only this order adapter writes the date view; the other two leave it as inflated.
        holder.date.setText(order.getReceived_date());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderSentActivity.class);
                // sw 1 with the meshoarOrders key distinguishes this launch from MyBookAdapter (2)
                // and MyGoodAdapter (3). MeshoarOrders must be Parcelable or Serializable for this
                // putExtra to compile.
                intent.putExtra("sw", 1);
                intent.putExtra("meshoarOrders", order);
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
     * Replaces both list reference and context without copying, then rebinds all visible rows.
     */
    public void setTypesList(Context context, List<MeshoarOrders> typesList) {
        this.context = context;
        this.typesList = typesList;
        notifyDataSetChanged();
    }

}
