/*
 * Shows products with a cart quantity control and turns taps into cart requests. Each row wraps a
 * CartProductItem. Binding shows either the add-to-cart button (quantity 0) or the current count,
 * and builds a Cart that carries the market id and product id. The add, increment and decrement
 * handlers fill in the new quantity and, where needed, the cart row id, then hand the Cart to
 * RecyclerviewOnClickListener. The adapter never changes the CartProductItem itself, so the shown
 * count changes only after a new list is passed to setArrayListItems.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavio.traveler.Interface.RecyclerviewOnClickListener;
import com.alsavio.traveler.R;
import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.views.CartProductItem;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewMainListItemAdpter extends RecyclerView.Adapter<RecyclerViewMainListItemAdpter.MainFregmentItem> {
    private List<CartProductItem> arrayList = new ArrayList<>();
    private Context mContext;
    private RecyclerviewOnClickListener recyclerviewOnClickListener;

    public class MainFregmentItem extends RecyclerView.ViewHolder {
        SimpleDraweeView item_image_view;
        AppCompatTextView item_name;
        TextView item_price, addToCart, display;
        LinearLayout increment, decrement;
        ImageView incrementImageView, decrementImageView;
        Spinner spinner;

        public MainFregmentItem(View v) {
            super(v);
            item_image_view = v.findViewById(R.id.item_image_view);
            item_name = v.findViewById(R.id.item_name);
            item_price = v.findViewById(R.id.item_price);
            increment = v.findViewById(R.id.increment);
            incrementImageView = v.findViewById(R.id.incrementImageView);
            decrement = v.findViewById(R.id.decrement);
            decrementImageView = v.findViewById(R.id.decrementImageView);
            addToCart = v.findViewById(R.id.addToCart);
            display = v.findViewById(R.id.display);
        }
    }

    public RecyclerViewMainListItemAdpter(Context context, RecyclerviewOnClickListener recyclerviewOnClickListener) {
        this.mContext = context;
        this.recyclerviewOnClickListener = recyclerviewOnClickListener;
    }

    @Override
    public MainFregmentItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.main_fragment_item, parent, false);
        return new MainFregmentItem(view);
    }

    @Override
    public void onBindViewHolder(final MainFregmentItem holder, int position) {
        final CartProductItem cartProductItem = arrayList.get(position);

        // A quantity above zero hides the add button and shows the count; zero or less shows the
        // add button instead.
        if (cartProductItem.item_no > 0) {
            holder.addToCart.setVisibility(View.GONE);
            holder.display.setText(cartProductItem.getItem_no() + "");
        } else
            holder.addToCart.setVisibility(View.VISIBLE);

        holder.item_name.setText(cartProductItem.getProductItem().getName());
        // The cart price is shown with a fixed currency suffix after it.
        holder.item_price.setText(cartProductItem.getCartPrice() + " ريال ");

        Uri uri = Uri.parse(cartProductItem.getProductItem().getUrl());
        holder.item_image_view.setImageURI(uri);

        // One fresh Cart per bind, shared by this row's three click handlers; each handler
        // overwrites item_no, and the id where it uses one, before passing the Cart on.
        final Cart cart = new Cart();
        cart.setMarket_id(cartProductItem.getProductItem().getMarket().getId());
        cart.setProduct_id(cartProductItem.getProductItem().getId());

        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden at once, before the listener answers; unlike update and delete, the Cart
                // sent here carries no cart row id.
                holder.addToCart.setVisibility(View.GONE);
                cart.setItem_no(cartProductItem.getItem_no() + 1);
                recyclerviewOnClickListener.AddToCart(cart);

            }
        });

        holder.decrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemNo = cartProductItem.getItem_no();
                // Example: quantity 1 becomes 0 and is sent as a delete by product id, with the
                // add button shown again; 3 becomes 2 and is sent as an update; 0 or less sends
                // nothing and only shows the add button.
                if (itemNo == 1) {
                    cart.setItem_no(--itemNo);
                    cart.setId(cartProductItem.getId());
                    recyclerviewOnClickListener.deleteByProductId(cart);
                    holder.addToCart.setVisibility(View.VISIBLE);
                } else if (itemNo > 1) {
                    cart.setItem_no(--itemNo);
                    cart.setId(cartProductItem.getId());
                    recyclerviewOnClickListener.UpdateItemNo(cart);
                } else
                    holder.addToCart.setVisibility(View.VISIBLE);
            }
        });

        holder.increment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: quantity 2 sends an update with 3, while the CartProductItem still
                // reads 2 until a refreshed list arrives.
                cart.setItem_no(cartProductItem.getItem_no() + 1);
                cart.setId(cartProductItem.getId());
                recyclerviewOnClickListener.UpdateItemNo(cart);
            }
        });
    }

    public void setArrayListItems(List<CartProductItem> bList, Context context) {
        this.mContext = context;
        // Replaces the list by reference and rebinds all rows, which rebuilds every Cart and click
        // handler from the new quantities.
        this.arrayList = bList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
