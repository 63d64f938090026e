/*
 * Lists the products of one category for the saved market in a vertical RecyclerView and lets the
 * user switch category through a dialog. onViewCreated loads products for the category id saved in
 * SharedPreferenceClass. Tapping select_city opens a dialog. allLine observes the market's
 * category links and collects their ids into the static market_category_list. getAllCategroy then
 * observes those categories and fills the dialog's ListView, and onItemClick saves the pick and
 * reloads the products. The adapter calls back here: AddToCart2 opens BookCartActivity, the cart
 * callbacks refresh the count through SetTextCart, and favoriteToggle2 stores or removes
 * favorites. Each LiveData field keeps its current source so that the source's observer can be
 * removed before a new one is attached.
 */
package com.alsavio.traveler.acttivites.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.Interface.GetCatsPosition;
import com.alsavio.traveler.Interface.RecyclerviewOnClickListener2;
import com.alsavio.traveler.Interface.SetTextCart;
import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.adpter.CategoryTypeAdapterLV;
import com.alsavio.traveler.acttivites.adpter.Product_CategoriesFragmentAdpter;
import com.alsavio.traveler.acttivites.adpter.RecyclerViewCatsListAdapter2;
import com.alsavio.traveler.acttivites.ui.BookCartActivity;
import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.model.Category;
import com.alsavio.traveler.model.Favorite;
import com.alsavio.traveler.viewmodel.FavoriteViewModel;
import com.alsavio.traveler.model.Market_category;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.SharedPreferenceClass;
import com.alsavio.traveler.viewmodel.CartProductItemViewModel;
import com.alsavio.traveler.viewmodel.CategoryViewModel;
import com.alsavio.traveler.viewmodel.MarketCategoryViewModel;
import com.alsavio.traveler.views.CartProductItem;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment extends Fragment implements RecyclerviewOnClickListener2, GetCatsPosition, View.OnClickListener {
    private CategoryViewModel categoryViewModel;
    private RecyclerView recyclerViewCats;
    private RecyclerViewCatsListAdapter2 recyclerViewCatsListAdapter2;
    private SharedPreferenceClass sharedPreferenceClass;
    TextView city_name;
    TextView tvCompany;
    LinearLayout select_city;
    private Dialog dialog1;
    private List<Category> categoryList;
    /**
     * Holds the last category picked in the dialog; the initial load reads the saved preference
     * instead.
     */
    private int cat_id = 1;
    private View root;
    private MarketCategoryViewModel marketCategoryViewModel;
    /**
     * Current market-category source, kept so allLine can detach its observer before requesting a
     * new one.
     */
    private LiveData<List<Market_category>> marketCategories;
    /**
     * Current dialog category source, kept so getAllCategroy can detach its observer before
     * requesting a new one.
     */
    private LiveData<List<Category>> dialogCategories;
    /**
     * Current product source, kept so recyclerViewOnClick can detach its observer before observing
     * a new category.
     */
    private LiveData<List<CartProductItem>> products;
    /**
     * Static, so every instance shares it; allLine replaces it with a new list each time a dialog
     * opens.
     */
    public static List<Integer> market_category_list;
    /**
     * Null when the no-argument constructor was used, which is why each cart callback checks it
     * before use.
     */
    private SetTextCart setTextCart;

    public CategoriesFragment(SetTextCart setTextCart) {
        this.setTextCart = setTextCart;
    }

    public CategoriesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.activity_categories_fragment, null);

        return root;
    }


    /**
     * root is assigned in onCreateView, so the lookups here go through it rather than the view
     * parameter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        sharedPreferenceClass = new SharedPreferenceClass(getContext());

        city_name = root.findViewById(R.id.city_name);
        tvCompany = root.findViewById(R.id.tvCompany);

        tvCompany.setText("الشركة");

        select_city = root.findViewById(R.id.select_city);
        select_city.setOnClickListener(this);
        categoryList = new ArrayList<>();
        // categoryList stays empty until a dialog emits categories, so onItemClick has nothing to
        // index before then.
        recyclerViewOnClick(sharedPreferenceClass.getSharedPreferenceCatId());
    }


    private void getAllCategroy(List<Integer> market_category_list, View innerView) {
        categoryViewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        // The observer is bound to the view lifecycle, so dialog updates stop when the view is
        // destroyed; the one of an earlier dialog or emission is removed first.
        if (dialogCategories != null) {
            dialogCategories.removeObservers(getViewLifecycleOwner());
        }
        dialogCategories = categoryViewModel.getCategoryList2(market_category_list);
        dialogCategories.observe(getViewLifecycleOwner(), categoryList -> {
            setListToListListView(categoryList, innerView);
        });
    }

    /**
     * Observes the given categories and treats the first as the default: its name is shown, its id
     * saved, and its products loaded. This runs again on every emission, and an empty list changes
     * nothing.
     */
    private void getAllCategroy2(List<Integer> market_category_list) {
        categoryViewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        categoryViewModel.getCategoryList2(market_category_list).observe(getViewLifecycleOwner(), categoryList -> {
                    if (!categoryList.isEmpty()) {
                        city_name.setText(categoryList.get(0).getName());
                        sharedPreferenceClass.setSharedPreferenceCatId(categoryList.get(0).getId());
                        recyclerViewOnClick(categoryList.get(0).getId());
                    }
                }
        );
    }

    /**
     * Works like recyclerViewOnClick, but both ids come from preferences, and the LiveData is not
     * stored in products, so its observer is not detached by later calls.
     */
    @Override
    public void recyclerViewOnClick2() {
        final AlertDialogClass alertDialogClass = new AlertDialogClass(getActivity());
        alertDialogClass.showLoadingDailogUpload_card(0);
        Product_CategoriesFragmentAdpter product_categoriesFragmentAdpter = new Product_CategoriesFragmentAdpter(getActivity(), this, this);
        RecyclerView recyclerViewCats = root.findViewById(R.id.items_in_category_recycler);
        recyclerViewCats.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // ViewModelProviders.of(this) returns the same ViewModel instance for this fragment on
        // every call.
        final CartProductItemViewModel cartProductItemViewModel = ViewModelProviders.of(this).get(CartProductItemViewModel.class);
        final LiveData<List<CartProductItem>> cartProductItemList = cartProductItemViewModel.getCartProductItemList(sharedPreferenceClass.getSharedPreferenceCatId(), sharedPreferenceClass.getSharedPreferenceMarketId());
        cartProductItemList.observe(getViewLifecycleOwner(), new Observer<List<CartProductItem>>() {
            @Override
            public void onChanged(List<CartProductItem> cartProductItems) {
                product_categoriesFragmentAdpter.setArrayList(cartProductItems, getActivity(), alertDialogClass);
            }
        });
        recyclerViewCats.setAdapter(product_categoriesFragmentAdpter);
    }


    /**
     * Each call builds a new adapter and loading dialog and attaches a new observer in place of the
     * last one. Products are filtered by catId and the market id saved in preferences. The adapter
     * receives the loading dialog.
     */
    public void recyclerViewOnClick(int catId) {
        final AlertDialogClass alertDialogClass = new AlertDialogClass(getActivity());
        alertDialogClass.showLoadingDailogUpload_card(0);
        Product_CategoriesFragmentAdpter product_categoriesFragmentAdpter = new Product_CategoriesFragmentAdpter(getActivity(), this, this);
        RecyclerView recyclerViewCats = root.findViewById(R.id.items_in_category_recycler);
        recyclerViewCats.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        final CartProductItemViewModel cartProductItemViewModel = ViewModelProviders.of(this).get(CartProductItemViewModel.class);
        final LiveData<List<CartProductItem>> cartProductItemList = cartProductItemViewModel.getCartProductItemList(catId, sharedPreferenceClass.getSharedPreferenceMarketId());
        // Without this removal, each category switch would leave one more observer feeding a
        // detached adapter until the view is destroyed.
        if (products != null) {
            products.removeObservers(getViewLifecycleOwner());
        }
        products = cartProductItemList;
        cartProductItemList.observe(getViewLifecycleOwner(), new Observer<List<CartProductItem>>() {
            @Override
            public void onChanged(List<CartProductItem> cartProductItems) {
                product_categoriesFragmentAdpter.setArrayList(cartProductItems, getActivity(), alertDialogClass);
            }
        });
        recyclerViewCats.setAdapter(product_categoriesFragmentAdpter);
    }

    /**
     * The chosen item's id is saved as the booking id before BookCartActivity starts, and
     * "cartProduct" set to "cart" travels with the item.
     */
    @Override
    public void AddToCart2(CartProductItem cartProductItem) {

        Intent intent = new Intent(getContext(), BookCartActivity.class);
        intent.putExtra("cartProductItem", cartProductItem);
        intent.putExtra("cartProduct", "cart");
        sharedPreferenceClass.setSharedPreferenceBOOKING_ID(cartProductItem.getId());
        startActivity(intent);

    }

    /**
     * The Cart argument is not used; only the cart counter is refreshed.
     */
    @Override
    public void UpdateItemNo2(Cart cart) {
        if (setTextCart != null) setTextCart.setTextcartItemNo();
    }

    /**
     * The Cart argument is not used; only the cart counter is refreshed.
     */
    @Override
    public void deleteByProductId2(Cart cart) {
        if (setTextCart != null) setTextCart.setTextcartItemNo();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.select_city) {
            showSelectCategoryDialog();
        }
    }

    /**
     * A new Dialog is built on each call and kept in dialog1 so onItemClick can dismiss it.
     * allLine starts loading before show, and the list fills in whenever data arrives.
     */
    public void showSelectCategoryDialog() {

        dialog1 = new Dialog(getContext());
        View view1 = getLayoutInflater().inflate(R.layout.dialog_choice_list, null);
        ImageView dialog_close = view1.findViewById(R.id.dialog_close);
        allLine(view1);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(view1);
        dialog1.show();

    }

    /**
     * Replacing categoryList keeps onItemClick's positions aligned with the list last shown; a new
     * adapter is built for each emission.
     */
    private void setListToListListView(List<Category> categories, View innerView) {
        categoryList = categories;

        ListView dialog_list = innerView.findViewById(R.id.dialog_list);
        CategoryTypeAdapterLV categoryTypeAdapterLV = new CategoryTypeAdapterLV(this, categories);
        dialog_list.setAdapter(categoryTypeAdapterLV);
    }

    /**
     * The position must come from the list last shown in the dialog, and dialog1 must already have
     * been created by showSelectCategoryDialog.
     */
    public void onItemClick(int position) {
        // For example, a tap at position 2 takes the third category, shows its name, saves its id
        // and reloads the products for it.
        Category categoryItem = categoryList.get(position);
        city_name.setText(categoryItem.getName());
        cat_id = categoryItem.getId();
        sharedPreferenceClass.setSharedPreferenceCatId(cat_id);
        recyclerViewOnClick(cat_id);
        dialog1.dismiss();
    }

    private void allLine(View innerView) {

        // The list is reset per dialog, and the observer of an earlier dialog removed. Each emission
        // below refills the list, then reloads its categories.
        market_category_list = new ArrayList<>();
        marketCategoryViewModel = ViewModelProviders.of(this).get(MarketCategoryViewModel.class);
        if (marketCategories != null) {
            marketCategories.removeObservers(getViewLifecycleOwner());
        }
        marketCategories = marketCategoryViewModel.getCategoryList(sharedPreferenceClass.getSharedPreferenceMarketId());
        marketCategories.observe(getViewLifecycleOwner(), new Observer<List<Market_category>>() {
            @Override
            public void onChanged(List<Market_category> market_category) {
                market_category_list.clear();
                for (Market_category item : market_category) {
                    // Only the category ids are kept; they select which Category rows the dialog
                    // shows.
                    market_category_list.add(item.Category_id);
                }
                // getAllCategroy detaches the previous dialog observer, so repeated emissions
                // leave a single category observer.
                getAllCategroy(market_category_list, innerView);
            }
        });


    }

    /**
     * isFav set to true inserts the favorite and false deletes it; because it is a Boolean, a null
     * value would throw when unboxed.
     */
    @Override
    public void favoriteToggle2(Favorite favorite, Boolean isFav) {
        FavoriteViewModel favoriteViewModel = ViewModelProviders.of(this).get(FavoriteViewModel.class);
        if (isFav) {
            favoriteViewModel.insert(favorite);
        } else {
            favoriteViewModel.delete(favorite);
        }

    }
}
