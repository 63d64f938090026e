/*
 * Lists cart items with name, price, quantity and image, and turns each row's delete, minus and
 * plus controls into calls on a CartActivityInterface. Each bind builds a Cart holding only the
 * row's id, product id and market id. The minus and plus taps set its item_no to the new quantity
 * before handing it on. The adapter's own list changes only through setCartItemList.
 */
package com.alsavio.traveler.acttivites.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.alsavio.traveler.Interface.CartActivityInterface;
import com.alsavio.traveler.R;
import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.views.CartItem;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartAdapterViewHolder> {

    /**
     * Rows to show, kept by reference from the last setCartItemList; empty until then, so nothing
     * is drawn.
     */
    private List<CartItem> cartItemList = new ArrayList<CartItem>();
    private CartActivityInterface cartActivityInterface;
    private Context context;




    public CartAdapter(Context context, CartActivityInterface cartActivityInterface) {
        this.context = context;
        this.cartActivityInterface = cartActivityInterface;
    }

    @NonNull
    @Override
    public CartAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_horizontal_item, parent, false);
        return new CartAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartAdapterViewHolder holder, int position) {
        final CartItem cartItem = cartItemList.get(position);
        holder.item_name.setText(cartItem.getProduct().getName());
        // The quantity text is not changed on click; it updates only after the next
        // setCartItemList.
        holder.item_price.setText(cartItem.getCartPrice() + " ريال ");
        // The quantity is shown as plain text; the price line shows getCartPrice() followed by a
        // fixed currency label.
        holder.display.setText(cartItem.getItem_no() + "");
        Picasso.with(context).load(cartItem.getProduct().getUrl())
                .into(holder.item_image_view);

        // A fresh Cart per bind, shared by this row's minus and plus listeners; it carries ids
        // only until a tap sets item_no.
        final Cart cart = new Cart();
        cart.setId(cartItem.getId());
        cart.setProduct_id(cartItem.getProduct_id());
        cart.setMarket_id(cartItem.getMarket_id());

        holder.item_delete.setOnClickListener(new View.OnClickListener() { // حذف عنصر من السلة
            @Override
            public void onClick(View view) {
                cartActivityInterface.deletCartItem(cartItem.getId());
            }
        });

        holder.decrement.setOnClickListener(new View.OnClickListener() { // إنقاص الكمية
            @Override
            public void onClick(View view) {
                // The new quantity is always derived from the CartItem as bound, e.g. 3 sends 2; a
                // quantity of 1 or less deletes the row instead of sending 0.
                int i = cartItem.getItem_no();

                if (i <= 1) {
                    cartActivityInterface.deletCartItem(cartItem.getId());
                } else {
                    i--;
                    cart.setItem_no(i);
                    cartActivityInterface.UpdateItemNo(cart);
                }
            }
        });


        holder.increment.setOnClickListener(new View.OnClickListener() { // اضافة كمية
            @Override
            public void onClick(View view) {
                // No upper limit: quantity 5 sends 6, computed from the bound CartItem rather than
                // from the text on screen.
                int i = cartItem.getItem_no();
                i++;
                cart.setItem_no(i);
                cartActivityInterface.UpdateItemNo(cart);

            }
        });

    
    }


    @Override
    public int getItemCount() {
        return cartItemList.size();
    }


    /**
     * Replaces the list by reference and redraws every row; this is how quantity changes made by
     * the implementer reach the screen.
     */
    public void setCartItemList(List<CartItem> cartItemList, Context context) {
        this.cartItemList = cartItemList;
        this.context = context;

        notifyDataSetChanged();
    }


    /**
     * Holds the views of product_horizontal_item; increment and decrement are LinearLayouts that
     * act as buttons.
     */
    public class CartAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView item_name, item_price, addToCart, display;
        LinearLayout increment, decrement;
        ImageView item_image_view, item_delete;


        public CartAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
            item_price = itemView.findViewById(R.id.item_price);
            addToCart = itemView.findViewById(R.id.addToCart);
            decrement = itemView.findViewById(R.id.decrement);
            increment = itemView.findViewById(R.id.increment);
            display = itemView.findViewById(R.id.display);
            item_image_view = itemView.findViewById(R.id.item_image_view);
            item_delete = itemView.findViewById(R.id.item_delete);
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
