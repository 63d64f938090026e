/*
 * Binds product search results to recycler rows built from the category product layout, with the
 * favourite and cart controls hidden. Results arrive through setArrayList, which swaps the whole
 * list and redraws every row. Each row shows the product name and a line made of market name, cart
 * price and symbol, and a tap passes that row's CartProductItem to the listener's AddToCart2.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.Interface.RecyclerviewOnClickListener2;
import com.alsavio.traveler.R;
import com.alsavio.traveler.views.CartProductItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results: each product with its market and price; a tap books it.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before the first setArrayList call.
     */
    private List<CartProductItem> arrayList = new ArrayList<>();
    private Context context;
    private RecyclerviewOnClickListener2 recyclerviewOnClickListener2;

    public SearchAdapter(Context context, RecyclerviewOnClickListener2 recyclerviewOnClickListener2) {
        this.context = context;
        this.recyclerviewOnClickListener2 = recyclerviewOnClickListener2;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.products_in_categories_view_adapter_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        final CartProductItem cartProductItem = arrayList.get(position);
        holder.product_name.setText(cartProductItem.getProductItem().getName());
        // For market name "A", price 2.5 and symbol "S", the line reads "A - 2.5 S".
        holder.product_price.setText(cartProductItem.getProductItem().getMarket().name + " - "
                + cartProductItem.getCartPrice() + " " + cartProductItem.getSymbol_left());
        holder.itemView.setOnClickListener(v -> recyclerviewOnClickListener2.AddToCart2(cartProductItem));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setArrayList(List<CartProductItem> arrayList, Context context) {
        // The list reference is kept as given, not copied, and the context used to inflate later
        // rows is replaced too.
        this.arrayList = arrayList;
        this.context = context;
        notifyDataSetChanged();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView product_name;
        TextView product_price;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            product_name = itemView.findViewById(R.id.product_name);
            product_price = itemView.findViewById(R.id.product_price);
            // A search row only shows name and price and books on tap, so the favourite marker and
            // cart controls are hidden once, when the holder is made.
            itemView.findViewById(R.id.product_fav_state).setVisibility(View.GONE);
            itemView.findViewById(R.id.cart_controls).setVisibility(View.GONE);
        }
    }
}
