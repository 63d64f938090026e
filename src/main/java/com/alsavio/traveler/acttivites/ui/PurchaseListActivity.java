/*
 * Lists the orders stored through PurchaseListViewModel. onCreate sets up the toolbar icons, a
 * vertical RecyclerView and its adapter, then observes the view model's LiveData so that each
 * change to the stored list is passed whole to the adapter.
 */
package com.alsavio.traveler.acttivites.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.adpter.PurchaseListActivityAdapter;
import com.alsavio.traveler.model.PurchaseList;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.SharedPreferenceClass;
import com.alsavio.traveler.utiles.ShowSnackBar;
import com.alsavio.traveler.viewmodel.PurchaseListViewModel;

import java.util.ArrayList;
import java.util.List;

public class PurchaseListActivity extends AppCompatActivity implements View.OnClickListener {

      private LinearLayout clearTabIcon;
    private LinearLayout llRefresh;
    private ImageButton ibBackTabIcon;
    private LinearLayout llAccountTabIcon;
    private LinearLayout llCartTabIcon;
    private LinearLayout searchIcon;
    RecyclerView recyclerViewParches;
    PurchaseListViewModel  purchaseListViewModel;
    PurchaseListActivityAdapter purchaseListActivityAdapter;
    ArrayList<PurchaseList> purchaseLists;
    SharedPreferenceClass sharedPreferenceClass;
    ShowSnackBar showSnackBar;
    AlertDialogClass  alertDialogClass;
    RelativeLayout relativelayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_listactivity);
        llRefresh=findViewById(R.id.refresh_tabIcon);
        llAccountTabIcon=findViewById(R.id.account_tabIcon);
        llCartTabIcon=findViewById(R.id.cart_tabIcon);
        ibBackTabIcon=findViewById(R.id.back_tabIcon);
        searchIcon=findViewById(R.id.search_tabIcon);
        clearTabIcon=findViewById(R.id.clear_tabIcon);
        // The account and back icons are shown, and refresh, cart and clear are hidden. Only the
        // back icon gets a click handler in this class.
        llRefresh.setVisibility(View.GONE);
        llAccountTabIcon.setVisibility(View.VISIBLE);
        llCartTabIcon.setVisibility(View.GONE);
        ibBackTabIcon.setVisibility(View.VISIBLE);
        clearTabIcon.setVisibility(View.GONE);
        llRefresh.setVisibility(View.GONE);
        ibBackTabIcon.setOnClickListener(this);
        purchaseLists  = new ArrayList<>();
        sharedPreferenceClass= new SharedPreferenceClass(this);
        showSnackBar=new ShowSnackBar(this);
        alertDialogClass=new AlertDialogClass(this);
        recyclerViewParches = findViewById(R.id.purchaseList);
        relativelayout =findViewById(R.id.relativelayout);
        recyclerViewParches.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no rows, and the observer below supplies them.
        purchaseListActivityAdapter = new PurchaseListActivityAdapter(this);
        recyclerViewParches.setAdapter( purchaseListActivityAdapter);
        purchaseListViewModel  = ViewModelProviders.of(this). get(PurchaseListViewModel.class);
        // Observed with this activity as the lifecycle owner, so the adapter is only updated while
        // the activity is active and the observer is removed on destroy. The callback parameter
        // shadows the purchaseLists field, which stays an empty list.
        purchaseListViewModel. getPurchaseList().observe(this, new Observer<List<PurchaseList>>() {
            @Override
            public void onChanged(List<PurchaseList> purchaseLists) {
                purchaseListActivityAdapter.setPurchaseListList(PurchaseListActivity.this,purchaseLists);

            }
        });

    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        // Only the back icon is handled here. It finishes this activity and returns to the screen
        // below it on the back stack.
        switch (viewId) {
            case R.id.back_tabIcon:
                finish();

                break;
        }
    }


}
