/*
 * Lists favorite products with image, name, price and a cart quantity stepper, and forwards cart
 * and favorite actions to a RecyclerviewOnClickListener. Each bind builds one Cart with the
 * product and market ids. The add, minus and plus taps fill it with a new item_no, and minus and
 * plus also set the row id, before passing it on. The displayed count changes at once on a tap.
 * The quantity for the next tap still comes from the bound CartProductItem until setArrayList
 * supplies a new list.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.alsavio.traveler.Interface.RecyclerviewOnClickListener;
import com.alsavio.traveler.R;
import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.views.CartProductItem;
import com.alsavio.traveler.views.ProductFavItem;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdpter extends RecyclerView.Adapter<FavoriteAdpter.ViewFavoritemodel> {
    public Context context;
    List<CartProductItem> arrayList;
    public ProgressBar progressBar;
    RecyclerviewOnClickListener recyclerviewOnClickListener;

    public FavoriteAdpter(Context context, RecyclerviewOnClickListener recyclerviewOnClickListener) {
        this.context = context;
        arrayList = new ArrayList<>();
        this.recyclerviewOnClickListener = recyclerviewOnClickListener;

    }

    @NonNull
    @Override
    public ViewFavoritemodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.products_in_categories_view_adapter_list, parent, false);
        return new ViewFavoritemodel(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewFavoritemodel holder, int position) {

        final CartProductItem cartProductItem = arrayList.get(position);
        final ProductFavItem productItem = cartProductItem.getProductItem();
        final Cart cart = new Cart();


        // Set on every bind without checking any state, so every row here shows the filled heart.
        holder.product_fav_state.setImageResource(R.drawable.ic_favorite_black_24dp);

        // A positive quantity hides the add button and shows the count; at zero or below the add
        // button is shown and display is left as it was.
        if (cartProductItem.item_no > 0) {
            holder.addToCart.setVisibility(View.GONE);
            holder.display.setText(cartProductItem.getItem_no() + "");
        } else {
            holder.addToCart.setVisibility(View.VISIBLE);

        }
        holder.product_name.setText(cartProductItem.getProductItem().getName());

        holder.product_price.setText(cartProductItem.getCartPrice() + " ريال ");
        // fit() waits until the image view is measured and resizes to its bounds; the spinner is
        // hidden whether the load succeeds or fails.
        Picasso.with(context).load(productItem.getUrl())
                .fit()
                .into(holder.product_image, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        holder.progressBar.setVisibility(View.GONE);

                    }
                });

        // Every product must have a non-null market, or the bind throws here.
        cart.setMarket_id(cartProductItem.getProductItem().getMarket().getId());
        cart.setProduct_id(cartProductItem.getProductItem().getId());




        // Sends the stored quantity plus one, e.g. 0 becomes 1, through AddToCart; this path never
        // sets the cart id.
        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.addToCart.setVisibility(View.GONE);
                int i = cartProductItem.getItem_no();
                i++;
                cart.setItem_no(i);
                recyclerviewOnClickListener.AddToCart(cart);
                holder.display.setText(i + "");
            }
        });


        holder.decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int i = cartProductItem.getItem_no();

                // Three cases: 1 drops to 0, sends deleteByProductId and shows the add button
                // again. Above 1 it decrements, e.g. 4 to 3, and sends UpdateItemNo. At 0 or below
                // it only shows the add button.
                if (i == 1) {
                    i--;
                    cart.setItem_no(i);
                    cart.setId(cartProductItem.getId());
                    recyclerviewOnClickListener.deleteByProductId(cart);
                    holder.addToCart.setVisibility(View.VISIBLE);

                } else if (i > 1) {
                    i--;
                    holder.display.setText(i + "");
                    cart.setItem_no(i);
                    cart.setId(cartProductItem.getId());
                    recyclerviewOnClickListener.UpdateItemNo(cart);
                } else {
                    holder.addToCart.setVisibility(View.VISIBLE);
                }

            }
        });


        holder.increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No upper limit: a stored 2 sends 3 and shows 3 at once.
                int i = cartProductItem.getItem_no();
                i++;
                holder.display.setText(i + "");
                cart.setItem_no(i);
                cart.setId(cartProductItem.getId());
                recyclerviewOnClickListener.UpdateItemNo(cart);

            }
        });


        holder.product_fav_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the product's Favorite object; the row stays in the list until
                // setArrayList is called with a new list.
                recyclerviewOnClickListener.favoriteToggle(productItem.getFavorite(), true);

            }
        });


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Replaces the list by reference and rebinds all rows; this is also how the stored quantities
     * behind each row get updated.
     */
    public void setArrayList(List<CartProductItem> arrayList, Context context) {
        this.context = context;
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }


    /**
     * Holds the views of products_in_categories_view_adapter_list, including the stepper layouts
     * and the image-loading spinner.
     */
    public class ViewFavoritemodel extends RecyclerView.ViewHolder {
        TextView product_name, product_price, addToCart, display;
        ImageView product_image;
        ImageButton product_fav_state;
        ProgressBar progressBar;
        LinearLayout increment, decrement;


        public ViewFavoritemodel(@NonNull View itemView) {
            super(itemView);
            product_name = itemView.findViewById(R.id.product_name);
            product_image = itemView.findViewById(R.id.product_image);
            product_fav_state = itemView.findViewById(R.id.product_fav_state);
            product_price = itemView.findViewById(R.id.product_price);
            progressBar = itemView.findViewById(R.id.item_progress);
            increment = itemView.findViewById(R.id.increment);
            decrement = itemView.findViewById(R.id.decrement);
            addToCart = itemView.findViewById(R.id.addToCart);
            display = itemView.findViewById(R.id.display);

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
