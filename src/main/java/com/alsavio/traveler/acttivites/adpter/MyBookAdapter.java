/*
 * Shows a list of BookOrders in a RecyclerView, one row_myorder_item row per order, and opens
 * OrderSentActivity for the tapped order. The list starts empty and is replaced as a whole by
 * setTypesList, which also swaps the context later used to start the activity. onBindViewHolder
 * fills four text views and attaches the click handler that carries the order along.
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
import com.alsavio.traveler.model.BookOrders;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.SharedPreferenceClass;

import java.util.ArrayList;
import java.util.List;

public class MyBookAdapter extends RecyclerView.Adapter<MyBookAdapter.ItemViewHolder> {

    Context context;
    List<BookOrders> typesList;
     SharedPreferenceClass sharedPreferenceClass;
     AlertDialogClass alertDialogClass;


    public MyBookAdapter(Context context) {
        this.context = context;
        typesList = new ArrayList<>();
        // The cast requires an AppCompatActivity; any other Context throws ClassCastException
        // here, at construction time.
        alertDialogClass = new AlertDialogClass((AppCompatActivity) context);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_myorder_item, parent, false);
        // A new SharedPreferenceClass is built on each inflate and replaces the previous one in
        // the adapter-wide field.
        sharedPreferenceClass = new SharedPreferenceClass(context);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder,final int position) {
        // position must be inside the current list; the order read here is captured by the click
        // handler below.
        final BookOrders order = typesList.get(position);
        holder.txyShopTitle.setText(order.getName());
        holder.tvShopAddress.setText(order.getComments());
        holder.price.setText(" سعر المشوار  " + order.getDelivery_price());
        // The capasty view shows the order's phone value after its fixed prefix.
        holder.capasty.setText(" عدد الركاب  " + order.getPhone());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderSentActivity.class);
                // sw 2 with the bookOrders key separates this launch from MyOrderAdapter (sw 1)
                // and MyGoodAdapter (sw 3). BookOrders must be Parcelable or Serializable for this
                // putExtra to compile.
                intent.putExtra("sw", 2);
                intent.putExtra("bookOrders", order);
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
     * Keeps the caller's list reference rather than a copy, then rebinds every row; later edits to
     * that list appear only after another notify call.
     */
    public void setTypesList(Context context, List<BookOrders> typesList) {
        this.context = context;
        this.typesList = typesList;
        notifyDataSetChanged();
    }

}
