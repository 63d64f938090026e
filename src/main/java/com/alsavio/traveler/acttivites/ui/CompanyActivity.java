/*
 * Shows the categories available to the market id kept in shared preferences, or an empty
 * placeholder when there are none. onCreate hooks up the back icon, hides the account icon and
 * starts allLine, which watches the market's category links and collects their category ids. Each
 * time those links change, initaialCategory rebuilds the list with a fresh adapter and observes
 * the categories for the collected ids, toggling between the list and the placeholder.
 */
package com.alsavio.traveler.acttivites.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.adpter.RecyclerViewCatsListAdapter2;
import com.alsavio.traveler.model.Category;
import com.alsavio.traveler.model.Market_category;
import com.alsavio.traveler.utiles.SharedPreferenceClass;
import com.alsavio.traveler.viewmodel.CategoryViewModel;
import com.alsavio.traveler.viewmodel.MarketCategoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends AppCompatActivity implements  View.OnClickListener {
        ImageButton back_tabIcon;
    LinearLayout empty_recyclerView,account_tabIcon;
    RecyclerView recyclerView;
    SharedPreferenceClass sharedPreferenceClass;
    List<Integer> market_category_list;
    CategoryViewModel categoryViewModel;
    MarketCategoryViewModel marketCategoryViewModel;
    RecyclerViewCatsListAdapter2 recyclerViewCatsListAdapter2;
    /**
     * Held so the next rebuild can detach the observers of the previous category query.
     */
    LiveData<List<Category>> categoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        sharedPreferenceClass = new SharedPreferenceClass(this);
        recyclerView = findViewById(R.id.cat_list);
        empty_recyclerView = findViewById(R.id.empty_recyclerView);
        account_tabIcon = findViewById(R.id.account_tabIcon);
        back_tabIcon = findViewById(R.id.back_tabIcon);

        // The account icon of the shared tab bar is hidden; only back gets a click handler, and it
        // just finishes.
        account_tabIcon.setVisibility(View.GONE);


        back_tabIcon.setOnClickListener(this);

        allLine();
    }


    private void allLine() {
        // The id list is created once per allLine call. Every emission of the market-category
        // observer refills this same list.
        market_category_list = new ArrayList<>();
        marketCategoryViewModel = ViewModelProviders.of(this).get(MarketCategoryViewModel.class);
        marketCategoryViewModel.getCategoryList(sharedPreferenceClass.getSharedPreferenceMarketId()).observe(this, new Observer<List<Market_category>>() {
            @Override
            public void onChanged(List<Market_category> market_categories) {
                market_category_list.clear();
                // Each link contributes its Category_id; duplicates are kept as they come.
                for (Market_category market_category :market_categories){
                    market_category_list.add(market_category.Category_id);
                }
                // Runs after each emission, building the list and its category observer again from
                // the collected ids; the previous category observer is removed.
                initaialCategory(market_category_list);
            }
        });
    }

    private void initaialCategory(List<Integer> market_category_list) {
        final RecyclerView recyclerView;
         final RecyclerViewCatsListAdapter2 catsListAdapter ;
        recyclerView = findViewById(R.id.cat_list);
        // A new vertical layout manager and adapter replace the old ones on every rebuild, so the
        // list starts empty until the category observer delivers.
        RecyclerView.LayoutManager mCategoryLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
       recyclerView.setLayoutManager(mCategoryLayoutManager);
        recyclerView.setHasFixedSize(true);
        catsListAdapter = new RecyclerViewCatsListAdapter2(this);
        recyclerView.setAdapter(catsListAdapter);

        categoryViewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        // Null only on the first rebuild; later rebuilds drop every observer this activity placed
        // on the old query, so its results no longer reach the list.
        if (categoryList != null) {
            categoryList.removeObservers(this);
        }
        categoryList = categoryViewModel.getCategoryList2(market_category_list);
        categoryList.observe(this, new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> categories) {
                // An empty result hides the list and shows the placeholder; a non-empty one does
                // the reverse and hands the categories to the adapter.
                if (!categories.isEmpty()){
                    recyclerView.setVisibility(View.VISIBLE);
                    catsListAdapter.setArrayList(categories,CompanyActivity.this);
                    empty_recyclerView.setVisibility(View.GONE);
                }else {
                    empty_recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_tabIcon:
                finish();
                break;
        }
    }
}
