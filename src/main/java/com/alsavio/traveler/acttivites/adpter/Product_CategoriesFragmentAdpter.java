/*
 * Lists CartProductItem entries as bookable product rows showing name and price, and forwards taps
 * to the RecyclerviewOnClickListener2 given at construction: a row tap goes to AddToCart2, a heart
 * tap to favoriteToggle2. The list is empty until setArrayList supplies it, fetches
 * activity-scoped CartViewModel and FavoriteViewModel, redraws all rows and dismisses the
 * AlertDialogClass it is handed. The context must be an AppCompatActivity when holders are created
 * and a FragmentActivity when setArrayList runs.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.Interface.GetCatsPosition;
import com.alsavio.traveler.Interface.RecyclerviewOnClickListener2;
import com.alsavio.traveler.R;
import com.alsavio.traveler.model.Favorite;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.SharedPreferenceClass;
import com.alsavio.traveler.viewmodel.CartViewModel;
import com.alsavio.traveler.viewmodel.FavoriteViewModel;
import com.alsavio.traveler.views.CartProductItem;

import java.util.Date;
import java.util.ArrayList;
import java.util.List;

public class Product_CategoriesFragmentAdpter extends RecyclerView.Adapter<Product_CategoriesFragmentAdpter.productItemViewHolder> {

    private Context context;
    private List<CartProductItem> arrayList;
    /**
     * Adapter-wide, so each new holder overwrites it and it ends up holding the progress bar of
     * the most recently created row.
     */
    private ProgressBar progressBar;
    private SharedPreferenceClass sharedPreferenceClass;
   private  RecyclerviewOnClickListener2 recyclerviewOnClickListener2;
   private CartViewModel cartViewModel;
   private FavoriteViewModel favoriteViewModel;
   private GetCatsPosition getCatsPosition;
   AlertDialogClass alertDialogClass;


    public Product_CategoriesFragmentAdpter(Context context, RecyclerviewOnClickListener2 recyclerviewOnClickListener2,
                                            GetCatsPosition getCatsPosition) {
        this.context = context;
        arrayList = new ArrayList<>();
        this.recyclerviewOnClickListener2=recyclerviewOnClickListener2;
        this.getCatsPosition=getCatsPosition;
    }

    @NonNull
    @Override
    public productItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.products_in_categories_view_adapter_list, parent, false);
        sharedPreferenceClass = new SharedPreferenceClass(context);
        // A new AlertDialogClass is built per created holder, replacing the one stored by
        // setArrayList.
        alertDialogClass=new AlertDialogClass((AppCompatActivity) context);
        return new productItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final productItemViewHolder holder, int position) {


        final CartProductItem cartProductItem = arrayList.get(position);
        cartProductItem.getProductItem();
        holder.product_name.setText(cartProductItem.getProductItem().getName());
        // Price text is a fixed Arabic prefix, the cart price, a space and the symbol_left value;
        // a price of 25 with symbol S reads as the prefix followed by "25 S".
        holder.product_price.setText(" سعر الحجز "+cartProductItem.getCartPrice() + " " + cartProductItem.getSymbol_left());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole CartProductItem goes to the listener; this adapter keeps no booking
                // state of its own.
                recyclerviewOnClickListener2.AddToCart2(cartProductItem);
            }
        });

        // A filled heart marks a favourite; a tap removes the mark, or adds one for this market.
        final Favorite favorite = cartProductItem.getProductItem().getFavorite();
        // The icon follows only whether the product carries a Favorite object; a tap does not
        // change it, so it updates only when the listener's change leads to a rebind.
        holder.product_fav_state.setImageResource(favorite != null ? R.drawable.ic_favorite_black_24dp : R.drawable.unchecked);
        holder.product_fav_state.setOnClickListener(v -> {
            if (favorite != null) {
                // The existing Favorite is handed over with false so the listener receives the
                // exact record to remove.
                recyclerviewOnClickListener2.favoriteToggle2(favorite, false);
            } else {
                Favorite newFavorite = new Favorite();
                // The new record takes the product id, its market's id and the tap time;
                // getMarket() must be non-null here or the tap throws.
                newFavorite.product_id = cartProductItem.getProductItem().getId();
                newFavorite.market_id = cartProductItem.getProductItem().getMarket().getId();
                newFavorite.date = new Date();
                recyclerviewOnClickListener2.favoriteToggle2(newFavorite, true);
            }
        });


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class productItemViewHolder extends RecyclerView.ViewHolder {
        TextView product_name;
        ImageView product_image;
        ImageButton product_fav_state;

        TextView product_price;
        LinearLayout increment;
        LinearLayout decrement;
        TextView addToCart;
        TextView display;


        public productItemViewHolder(@NonNull View itemView) {
            super(itemView);

            product_name = itemView.findViewById(R.id.product_name);
            product_image = itemView.findViewById(R.id.product_image);
            product_fav_state = itemView.findViewById(R.id.product_fav_state);

            product_price = itemView.findViewById(R.id.product_price);
            // findViewById returns null if the layout lacks item_progress, and that null is then
            // stored.
            progressBar=itemView.findViewById(R.id.item_progress);
            increment = itemView.findViewById(R.id.increment);
            decrement = itemView.findViewById(R.id.decrement);
            addToCart = itemView.findViewById(R.id.addToCart);
            display = itemView.findViewById(R.id.display);
            // A tap books the product; this list has no cart controls.
            itemView.findViewById(R.id.cart_controls).setVisibility(View.GONE);

        }
    }



    public void setArrayList(List<CartProductItem> arrayList, Context context,AlertDialogClass alertDialogClass) {
        this.alertDialogClass=alertDialogClass;
       // ViewModelProviders.of on the activity returns the same view model instances to every
       // fragment of that activity; the cast throws for a non-FragmentActivity context.
       cartViewModel = ViewModelProviders.of((FragmentActivity) context).get(CartViewModel.class);
       favoriteViewModel = ViewModelProviders.of((FragmentActivity) context).get(FavoriteViewModel.class);
        this.context=context;
        // Keeps the caller's list reference rather than a copy; notifyDataSetChanged then rebinds
        // every row.
        this.arrayList=arrayList;
       notifyDataSetChanged();
       // Runs after the data is in place, so the passed dialog closes once rows have been
       // scheduled to redraw.
       alertDialogClass.DialogDismiss();
    }



    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are never shared
        // between positions and one is created per row.
        return position;
    }


}
