/*
 * Hosts the main bottom-navigation screen: a FrameLayout whose fragment changes with the selected
 * tab, plus toolbar icons that open the account, cart and search screens or close the activity. It
 * also implements SetTextCart so fragments can ask it to refresh the cart item count.
 */
package com.alsavio.traveler.acttivites.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alsavio.traveler.Interface.SetTextCart;
import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.ui.fragment.AboutUsActivity;
import com.alsavio.traveler.acttivites.ui.fragment.CategoriesFragment;
import com.alsavio.traveler.acttivites.ui.fragment.MainFragmentActivity;
import com.alsavio.traveler.viewmodel.CartViewModel;

public class NavTabActivity extends AppCompatActivity implements View.OnClickListener, SetTextCart {
    LinearLayout llRefresh;
    LinearLayout llAccountTabIcon;
    LinearLayout llCartTabIcon;
    ImageButton ibBackTabIcon;
    LinearLayout SearchIcon;
    LinearLayout clearTabIcon;
    /**
     * Created once in onCreate and reused whenever the products tab is picked; the first fragment
     * shown at startup is a separate instance.
     */
    CategoriesFragment categoriesFragment ;
    /**
     * Public field set on each setTextcartItemNo call, so it is null until the first call.
     */
    public CartViewModel cartViewModel;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_tab);
        categoriesFragment=new CategoriesFragment(this);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // load the initial fragment
        LoadFragment(new CategoriesFragment(this));
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        llRefresh = findViewById(R.id.refresh_tabIcon);
        llAccountTabIcon = findViewById(R.id.account_tabIcon);
        llCartTabIcon = findViewById(R.id.cart_tabIcon);
        ibBackTabIcon = findViewById(R.id.back_tabIcon);
        SearchIcon = findViewById(R.id.search_tabIcon);

        llRefresh.setVisibility(View.GONE);
        SearchIcon.setVisibility(View.VISIBLE);
        llAccountTabIcon.setOnClickListener(this);
        llCartTabIcon.setOnClickListener(this);
        ibBackTabIcon.setOnClickListener(this);
        SearchIcon.setOnClickListener(this);


    }


    /**
     * Home and contact build a new fragment on every selection, so their state is not kept between
     * tab switches.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Stays null for a menu id not listed below, and LoadFragment then returns false.
            Fragment fragment = null;
            switch (item.getItemId()) {

                case R.id.navigation_products:
                    fragment =categoriesFragment;
                    break;

                case R.id.navigation_home:
                    fragment = new MainFragmentActivity(NavTabActivity.this);
                    break;

                case R.id.navigation_contact:
                    fragment = new AboutUsActivity();
                    break;
            }
            // BottomNavigationView marks the item as selected only when this returns true.
            return LoadFragment(fragment);
        }
    };

    /**
     * Replaces whatever fragment is in frameLayout and commits; returns false without any
     * transaction when given null.
     */
    private boolean LoadFragment(Fragment fragment) {
        // load fragment
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frameLayout, fragment)
                    .commit();
            return true;
        }
        return false;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_tabIcon:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.cart_tabIcon:
                startActivity(new Intent(this, BookCartActivity.class));
                break;
            case R.id.back_tabIcon:
                finish();
                break;
            case R.id.search_tabIcon:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    /**
     * ViewModelProviders returns the same CartViewModel for this activity on every call, so
     * repeated calls reuse one instance.
     */
    @Override
    public void setTextcartItemNo() {
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        cartViewModel.getSUMItem(this);
    }
}
