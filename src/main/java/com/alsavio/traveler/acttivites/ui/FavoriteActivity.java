/*
 * Shows a list of cart product items and lets the user add, remove or change cart entries from it.
 * onCreate sets up a vertical RecyclerView with FavoriteAdpter and observes
 * getAllCartProductItem(1), handing each new list to the adapter. The cart callbacks of
 * RecyclerviewOnClickListener each write through CartViewModel and then call setTextItemNo.
 * favoriteToggle deletes the given favorite through FavoriteViewModel.
 */
package com.alsavio.traveler.acttivites.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.Interface.RecyclerviewOnClickListener;
import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.adpter.FavoriteAdpter;
import com.alsavio.traveler.acttivites.adpter.RecyclerViewMainListItemAdpter;
import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.model.Favorite;
import com.alsavio.traveler.viewmodel.CartProductItemViewModel;
import com.alsavio.traveler.viewmodel.CartViewModel;
import com.alsavio.traveler.viewmodel.FavoriteViewModel;
import com.alsavio.traveler.views.CartProductItem;

import java.util.ArrayList;
import java.util.List;

/**
 * recyclerViewOnClick and getAllProductsSectionItem are empty; only the three cart callbacks do
 * work.
 */
public class FavoriteActivity extends AppCompatActivity implements View.OnClickListener , RecyclerviewOnClickListener {
     LinearLayout llRefresh;
     LinearLayout llAccountTabIcon;
     LinearLayout llCartTabIcon;
     ImageButton ibBackTabIcon;
    LinearLayout SearchIcon;
    LinearLayout clearTabIcon;
    RecyclerView recyclerView;
    FavoriteViewModel favoriteViewModel;
    CartViewModel cartViewModel;
    CartProductItemViewModel cartProductItemViewModel;
    FavoriteAdpter favoriteAdpter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        llRefresh = findViewById(R.id.refresh_tabIcon);
        llAccountTabIcon = findViewById(R.id.account_tabIcon);
        llCartTabIcon = findViewById(R.id.cart_tabIcon);
        ibBackTabIcon = findViewById(R.id.back_tabIcon);
        // Refresh is hidden. Back, cart and account get click handlers; the search and clear icons
        // are never bound here.
        llRefresh.setVisibility(View.GONE);
        llAccountTabIcon.setOnClickListener(this);
        llCartTabIcon.setOnClickListener(this);
        ibBackTabIcon.setOnClickListener(this);
        recyclerView = findViewById(R.id.fav_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is given this activity for both constructor arguments.
        favoriteAdpter=new FavoriteAdpter(this,this);
        recyclerView.setAdapter(favoriteAdpter);
        cartProductItemViewModel = ViewModelProviders.of(FavoriteActivity.this)
                .get(CartProductItemViewModel.class);
        // The observer is tied to this activity's lifecycle, so list updates stop when the
        // activity is destroyed.
        cartProductItemViewModel.getAllCartProductItem(1)
                .observe(FavoriteActivity.this, new Observer<List<CartProductItem>>() {
                    @Override
                    public void onChanged(List<CartProductItem> cartProductItems) {
                        favoriteAdpter.setArrayList(cartProductItems,FavoriteActivity.this);
                    }
                });


    }

    @Override
    public void recyclerViewOnClick(int position) {

    }

    @Override
    public void getAllProductsSectionItem(ArrayList<Integer> list, RecyclerViewMainListItemAdpter adpter) {

    }

    /**
     * Inserts the cart entry, then refreshes the item count.
     */
    @Override
    public void AddToCart(Cart cart) {
        cartViewModel = ViewModelProviders.of(FavoriteActivity.this).get(CartViewModel.class);
        cartViewModel.insert(cart);
        setTextItemNo();
    }

    /**
     * Deletes by the cart id, product_id and market_id fields, then refreshes the item count.
     */
    @Override
    public void deleteByProductId(Cart cart) {
        cartViewModel = ViewModelProviders.of(FavoriteActivity.this).get(CartViewModel.class);
        cartViewModel.deleteByProductId(cart.getId(),cart.product_id,cart.market_id);
        setTextItemNo();
    }

    /**
     * Writes the new item_no for the entry identified by id, product_id and market_id, then
     * refreshes the item count.
     */
    @Override
    public void UpdateItemNo(Cart cart) {
        cartViewModel = ViewModelProviders.of(FavoriteActivity.this).get(CartViewModel.class);
        cartViewModel.updateItemNo(cart.getId(),cart.item_no,cart.product_id,cart.market_id);

        setTextItemNo();
    }

    /**
     * The state argument is not read; the favorite is deleted on every call.
     */
    public void favoriteToggle(Favorite favorite,Boolean state) {
        favoriteViewModel = ViewModelProviders.of(FavoriteActivity.this).get(FavoriteViewModel.class);
        favoriteViewModel.delete(favorite);
    }

    /**
     * ViewModelProviders returns the same CartViewModel for this activity on each call, so
     * re-fetching it here and in the cart callbacks reuses one instance.
     */
    public void setTextItemNo() {
        cartViewModel = ViewModelProviders.of(FavoriteActivity.this).get(CartViewModel.class);
        cartViewModel.getSUMItem(FavoriteActivity.this);
    }

    /**
     * Back finishes. Cart opens BookCartActivity and keeps this screen. Account opens
     * AccountActivity and finishes this one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tabIcon:
                finish();
                break;
            case R.id.cart_tabIcon:
                startActivity(new Intent(this, BookCartActivity.class));
                break;
            case R.id.account_tabIcon:
                Intent intent = new Intent(this, AccountActivity.class);
                startActivity(intent);
                finish();
                break;

        }

    }


}
