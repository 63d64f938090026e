/*
 * Shows products matching the text in a search box, in a RecyclerView fed by a view model's
 * LiveData. Every text change and every focus change calls search. search puts the trimmed text
 * between % signs, builds a fresh adapter, observes the result list and attaches the adapter.
 * Tapping an item opens the booking cart screen with that item. The back icon closes the screen,
 * and the clear icon empties the box, which starts a new search through the text watcher.
 */
package com.alsavio.traveler.acttivites.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.Interface.RecyclerviewOnClickListener2;
import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.adpter.SearchAdapter;
import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.model.Favorite;
import com.alsavio.traveler.viewmodel.CartProductItemViewModel;
import com.alsavio.traveler.views.CartProductItem;

import java.util.List;

public class SearchActivity extends AppCompatActivity implements RecyclerviewOnClickListener2, View.OnClickListener {
    EditText search_view;
    ImageButton back_tabIcon;
    ImageView text_clear;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        search_view    = findViewById(R.id.search_view);
        back_tabIcon   = findViewById(R.id.back_tabIcon);
        text_clear     = findViewById(R.id.text_clear);

        back_tabIcon.setOnClickListener(this);
        text_clear.setOnClickListener(this);

        // Runs both when the box gains focus and when it loses it, so the list is refreshed with
        // the current text either way; an empty box searches with "%%".
        search_view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                search(search_view.getText().toString().trim());
            }
        });

        search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Fires on every keystroke, so each character typed starts a new search over the
                // full current text rather than the changed part.
                search(search_view.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Example: typing " tea " trims to "tea" and queries with "%tea%". Each call creates a new
     * adapter and registers a new observer tied to this activity's lifecycle. Observers from
     * earlier calls are removed only when the activity is destroyed.
     */
    private void search(String str) {
        final SearchAdapter searchAdapter = new SearchAdapter(this, this);
        RecyclerView recyclerView = findViewById(R.id.searchRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        // ViewModelProviders.of(this) returns the same view model instance for this activity on
        // every call, so all searches share it.
        CartProductItemViewModel cartProductItemViewModel = ViewModelProviders.of(this).get(CartProductItemViewModel.class);

        cartProductItemViewModel.getSearchList("%"+str+"%").observe(this, new Observer<List<CartProductItem>>() {
            @Override
            public void onChanged(List<CartProductItem> cartProductItems) {
                // The adapter gets the list on every change of the observed data, including the
                // first delivery after observe is called.
                searchAdapter.setArrayList(cartProductItems, SearchActivity.this);
            }
        });

        // Replaces whatever adapter the previous search attached, so only the newest search's
        // results are displayed.
        recyclerView.setAdapter(searchAdapter);
    }

    @Override
    public void AddToCart2(CartProductItem cartProductItem) {
        Intent intent = new Intent(this, BookCartActivity.class);
        intent.putExtra("cartProductItem", cartProductItem);
        intent.putExtra("cartProduct", "cart");
        startActivity(intent);
    }

    @Override
    public void favoriteToggle2(Favorite favorite, Boolean status) {

    }

    @Override
    public void deleteByProductId2(Cart cart) {

    }

    @Override
    public void UpdateItemNo2(Cart cart) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_tabIcon:
                finish();
                break;
            case R.id.text_clear:
                // Setting empty text triggers onTextChanged, which then searches with the empty
                // string and shows the unfiltered "%%" result.
                search_view.setText("");
                break;
        }
    }
}
