/*
 * A read-only list of cart requests. For each request it shows the product name, unit price,
 * quantity and a line total computed as price times quantity. The list comes only through the
 * constructor and is kept by reference, and rows have no click handling.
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
import com.alsavio.traveler.views.CartRequest;

import java.util.ArrayList;

public class CartProductsRecyclervItem extends RecyclerView.Adapter<CartProductsRecyclervItem.PurchAdapterViewHolder> {

    private Context context;
    /**
     * Package-visible and replaced in the constructor, so the initial empty list is discarded as
     * soon as the adapter is built.
     */
    ArrayList<CartRequest> cartRequestArrayList = new ArrayList<>();

    public CartProductsRecyclervItem(Context context, ArrayList<CartRequest> cartRequestArrayList) {
        this.context = context;
        this.cartRequestArrayList = cartRequestArrayList;
    }


    @NonNull
    @Override
    public PurchAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cart_products_recyclerv_item, parent, false);
        return new PurchAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchAdapterViewHolder holder, int position) {
        // Each request must carry a non-null product, or the bind throws when it reads the name.
        CartRequest cartRequest = cartRequestArrayList.get(position);

        holder.item_name.setText(cartRequest.getProduct().getName());
        holder.item_price.setText(cartRequest.getProduct().getPrice() + "");
        holder.item_no.setText(cartRequest.getItem_no() + "");
        // The line total is computed on the device from unit price and quantity, e.g. price 12 and
        // quantity 3 give 36, rather than read from the request.
        holder.items_price.setText((cartRequest.getProduct().getPrice() * cartRequest.getItem_no()) + "");

    }

    @Override
    public int getItemCount() {
        return cartRequestArrayList.size();
    }


    /**
     * Caches the four text views of cart_products_recyclerv_item.
     */
    public class PurchAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView item_name, item_price, item_no, items_price;

        public PurchAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
            item_price = itemView.findViewById(R.id.item_price);
            item_no = itemView.findViewById(R.id.item_no);
            items_price = itemView.findViewById(R.id.items_price);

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
