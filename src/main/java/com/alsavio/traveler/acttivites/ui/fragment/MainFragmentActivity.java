/*
 * Builds the home screen from two lists. The horizontal list shows categories for the saved market
 * type id, and the vertical list shows sections for the saved market id, both fed by LiveData
 * bound to the view lifecycle. A category tap replaces R.id.frameLayout with a CategoriesFragment
 * on the back stack. Section adapters call getAllProductsSectionItem to load their products into a
 * nested adapter. Cart callbacks write through CartViewModel and then refresh the cart count via
 * SetTextCart.
 */
package com.alsavio.traveler.acttivites.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alsavio.traveler.Interface.RecyclerviewOnClickListener;
import com.alsavio.traveler.Interface.SetTextCart;
import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.adpter.RecyclerViewCatsListAdapter;
import com.alsavio.traveler.acttivites.adpter.RecyclerViewMainListItemAdpter;
import com.alsavio.traveler.acttivites.adpter.RecyclerViewSectionsListAdapter;
import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.model.Category;
import com.alsavio.traveler.model.Favorite;
import com.alsavio.traveler.model.Main;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.SharedPreferenceClass;
import com.alsavio.traveler.viewmodel.CartProductItemViewModel;
import com.alsavio.traveler.viewmodel.CartViewModel;
import com.alsavio.traveler.viewmodel.CategoryViewModel;
import com.alsavio.traveler.viewmodel.MainViewModel;
import com.alsavio.traveler.views.CartProductItem;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentActivity extends Fragment implements RecyclerviewOnClickListener {

    private CategoryViewModel categoryViewModel;
    private RecyclerView recyclerViewCats;
    private RecyclerView recyclerViewSection;
    private RecyclerViewCatsListAdapter recyclerViewCatsListAdapter;
    private RecyclerViewSectionsListAdapter recyclerViewSectionsListAdapter;
    private MainViewModel mainViewModel;
    private CartProductItemViewModel cartProductItemViewModel;
    private CartViewModel cartViewModel;
    private Bundle extras;
    ActionBar actionBar;
    /**
     * Null when the no-argument constructor was used, so every use checks it first.
     */
    private SetTextCart setTextCart;

    /**
     * Fragments re-created by the system use this constructor, which leaves setTextCart null.
     */
    public MainFragmentActivity() {
        // Required empty public constructor
    }

    /**
     * The callback is forwarded to CategoriesFragment in recyclerViewOnClick, so counter updates
     * keep working there.
     */
    public MainFragmentActivity(SetTextCart setTextCart) {
        this.setTextCart = setTextCart;

    }

    public MainFragmentActivity(BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener) {
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.activity_main_fragment, null);
        // The cast requires the host activity to be an AppCompatActivity.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        extras = getActivity().getIntent().getExtras();

        // Must exist before the observers below, because it supplies the market type id and the
        // market id they filter by.
        sharedPreferenceClass = new SharedPreferenceClass(getContext());

        recyclerViewCats = root.findViewById(R.id.cats_list);
        recyclerViewCats.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewCatsListAdapter = new RecyclerViewCatsListAdapter(getActivity(), this);
        recyclerViewCats.setAdapter(recyclerViewCatsListAdapter);

        recyclerViewSection = root.findViewById(R.id.section_list);
        recyclerViewSection.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewSectionsListAdapter = new RecyclerViewSectionsListAdapter(getActivity(), this);
        recyclerViewSection.setAdapter(recyclerViewSectionsListAdapter);

        categoryViewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        // Bound to the fragment view's lifecycle, so a recreated view leaves no observer behind. The
        // callback reads alertDialogClass when it runs, and that field is assigned only at the end
        // of this method.
        categoryViewModel.getCategoryList(sharedPreferenceClass.getSharedPreferenceMarketTypeId()).observe(getViewLifecycleOwner(), categoryList ->
                recyclerViewCatsListAdapter.setArrayList(categoryList, getActivity(), alertDialogClass));

        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        mainViewModel.getMainList(sharedPreferenceClass.getSharedPreferenceMarketId()).observe(getViewLifecycleOwner(), new Observer<List<Main>>() {
            @Override
            public void onChanged(List<Main> mains) {
                recyclerViewSectionsListAdapter.setArrayListMain(getActivity(), mains);
            }
        });

        alertDialogClass = new AlertDialogClass(getActivity());
        return root;
    }

    AlertDialogClass alertDialogClass;
    SharedPreferenceClass sharedPreferenceClass;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The category id travels in the arguments under "position". addToBackStack lets the back
     * button return to this screen.
     */
    @Override
    public void recyclerViewOnClick(int catId) {

        Fragment fragment = new CategoriesFragment(setTextCart);
        Bundle args = new Bundle();
        args.putInt("position", catId);
        fragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }


    /**
     * Each call attaches a new observer bound to the view lifecycle, and its results go only to
     * the adapter passed in. The product ids filter the items within the saved market.
     */
    @Override
    public void getAllProductsSectionItem(ArrayList<Integer> products_idList, RecyclerViewMainListItemAdpter recyclerViewMainListItemAdpter) {


        cartProductItemViewModel = ViewModelProviders.of(this).get(CartProductItemViewModel.class);
        cartProductItemViewModel.getAllProductsSectionItem(products_idList, sharedPreferenceClass.getSharedPreferenceMarketId()).observe(getViewLifecycleOwner(), new Observer<List<CartProductItem>>() {
            @Override
            public void onChanged(List<CartProductItem> cartProductItems) {
                recyclerViewMainListItemAdpter.setArrayListItems(cartProductItems, getActivity());
            }
        });

    }

    /**
     * The Cart is inserted through CartViewModel before the counter refresh.
     */
    @Override
    public void AddToCart(Cart cart) {

        cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        cartViewModel.insert(cart);
        if (setTextCart != null) setTextCart.setTextcartItemNo();

    }

    @Override
    public void UpdateItemNo(Cart cart) {

        cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        // The row is identified by the cart's id together with its product and market ids, and
        // item_no carries the new quantity.
        cartViewModel.updateItemNo(cart.getId(), cart.item_no, cart.product_id, cart.market_id);
        if (setTextCart != null) setTextCart.setTextcartItemNo();
    }

    @Override
    public void deleteByProductId(Cart cart) {
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        // The deletion is keyed by the cart id together with its product and market ids.
        cartViewModel.deleteByProductId(cart.getId(), cart.product_id, cart.market_id);
        if (setTextCart != null) setTextCart.setTextcartItemNo();
    }

    @Override
    public void favoriteToggle(Favorite favorite, Boolean isFav) {

    }

}
