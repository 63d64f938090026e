/*
 * Lists the saved addresses from the view model, passing the caller's step code to the adapter
 * with each update so that a pick can be routed. The add button shows the address page container
 * and puts an address form fragment in it. The form calls back with okFragmentActionIF to store
 * the new address and hide the page, or with firstFragmentActionIF to hide it only. Back press
 * uses the same step code to pick the screen that receives a placeholder address.
 */
package com.alsavio.traveler.acttivites.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.Interface.AddressAccountInterface;
import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.adpter.AddressAdapter;
import com.alsavio.traveler.acttivites.ui.fragment.AccountAddress;
import com.alsavio.traveler.model.Account;
import com.alsavio.traveler.model.Address;
import com.alsavio.traveler.viewmodel.AddressViewModel;

/**
 * The saved addresses. Picking one hands it to the screen named by the "MenuOrderActivityStep1"
 * extra ("1" order anything, "2" goods, "3" trips, otherwise the booking); the add button opens the
 * address page.
 */
public class AddressActivity extends AppCompatActivity implements View.OnClickListener, AddressAccountInterface {
    private String witchActivity;
    private AddressViewModel addressViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // A missing extra becomes "0", which matches none of the form codes, so back press then
        // only finishes.
        witchActivity = getIntent().getStringExtra("MenuOrderActivityStep1");
        if (witchActivity == null) {
            witchActivity = "0";
        }
        findViewById(R.id.back_tabIcon).setOnClickListener(this);
        findViewById(R.id.add_address).setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.address_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final AddressAdapter addressAdapter = new AddressAdapter(this);
        recyclerView.setAdapter(addressAdapter);
        addressViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        // The adapter gets the activity and step code again on every list update, not just once.
        addressViewModel.getAddressList().observe(this,
                addresses -> addressAdapter.setAddressList(addresses, AddressActivity.this, witchActivity));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tabIcon:
                onBackPressed();
                break;
            case R.id.add_address:
                // The container is made visible before the fragment is placed in it, and
                // firstFragmentActionIF hides it again.
                findViewById(R.id.address_page).setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.address_page, new AccountAddress(this))
                        .commit();
                break;
        }
    }

    /**
     * Leaving without a choice hands an Address with id -10 back to the form that finished itself
     * to come here.
     */
    @Override
    public void onBackPressed() {
        Class<?> form = witchActivity.equals("1") ? MenuOrderActivityStep1.class
                : witchActivity.equals("2") ? DeliverGoodsActivity.class
                : witchActivity.equals("3") ? MeshoarActivity.class : null;
        if (form != null) {
            Address none = new Address();
            none.setId(-10);
            // With witchActivity "2", for example, DeliverGoodsActivity starts with the id -10
            // address and cartProduct set to "address".
            startActivity(new Intent(this, form).putExtra("address", none).putExtra("cartProduct", "address"));
        }
        finish();
    }

    @Override
    public void okFragmentActionIF(Address address) {
        // The page is closed straight after the address is handed to the view model.
        addressViewModel.insert(address);
        firstFragmentActionIF();
    }

    @Override
    public void firstFragmentActionIF() {
        findViewById(R.id.address_page).setVisibility(View.GONE);
        // findFragmentById finds whatever form fragment the add button placed in the container.
        getSupportFragmentManager().beginTransaction()
                .remove(getSupportFragmentManager().findFragmentById(R.id.address_page))
                .commit();
    }

    @Override
    public void nextFigmentActionIF(Account account) {
    }
}
