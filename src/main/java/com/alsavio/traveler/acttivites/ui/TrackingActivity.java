/*
 * Shows the progress of one order and the products in it. onCreate takes a serialized PurchaseList
 * from the "purchase" extra and starts two independent loads keyed by its id. One is a Volley GET
 * to the orders endpoint, whose numeric status is passed to StatusAdapter. The other is a
 * background read from the local database, whose JSON string of purchase items is parsed into a
 * product list. StatusAdapter receives both the status list from OrderStatusViewModel's LiveData
 * and the fetched status value. Refresh repeats only the network call; the back and account icons
 * close the screen or open the account screen.
 */
package com.alsavio.traveler.acttivites.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alsavio.traveler.Config.Config;
import com.alsavio.traveler.R;
import com.alsavio.traveler.TravelerApplication;
import com.alsavio.traveler.acttivites.adpter.CartProductsRecyclervItem;
import com.alsavio.traveler.acttivites.adpter.StatusAdapter;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.OrderStatus;
import com.alsavio.traveler.model.Product;
import com.alsavio.traveler.model.PurchaseList;
import com.alsavio.traveler.utiles.ShowSnackBar;
import com.alsavio.traveler.viewmodel.OrderStatusViewModel;
import com.alsavio.traveler.views.CartRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackingActivity extends AppCompatActivity implements View.OnClickListener{
    RecyclerView recyclerView;
    private LinearLayout llRefresh;
    private LinearLayout llAccountTabIcon;
    private LinearLayout llCartTabIcon;
    private LinearLayout searchIcon;
    private LinearLayout clearTabIcon;
    private ImageButton ibBackTabIcon;
    StatusAdapter statusAdapter;
    PurchaseList purchaseList;
    RelativeLayout relativelayout;
    ShowSnackBar showSnackBar;
    Bundle bundle;
    OrderStatusViewModel orderStatusViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);

        clearTabIcon     = findViewById(R.id.clear_tabIcon);
        llRefresh        = findViewById(R.id.refresh_tabIcon);
        llAccountTabIcon = findViewById(R.id.account_tabIcon);
        llCartTabIcon    = findViewById(R.id.cart_tabIcon);
        ibBackTabIcon    = findViewById(R.id.back_tabIcon);
        searchIcon       = findViewById(R.id.search_tabIcon);

        // Of the toolbar icons, only refresh, account and back are shown and given click handlers.
        // Cart and clear are hidden, and the search icon keeps its layout state.
        llRefresh.setVisibility(View.VISIBLE);
        llAccountTabIcon.setVisibility(View.VISIBLE);
        llCartTabIcon.setVisibility(View.GONE);
        ibBackTabIcon.setVisibility(View.VISIBLE);
        clearTabIcon.setVisibility(View.GONE);

        llRefresh.setOnClickListener(this);
        ibBackTabIcon.setOnClickListener(this);
        llAccountTabIcon.setOnClickListener(this);

        showSnackBar = new ShowSnackBar(this);
        relativelayout = findViewById(R.id.relativelayout);

        recyclerView = findViewById(R.id.order_status_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        statusAdapter = new StatusAdapter(this);
        orderStatusViewModel = ViewModelProviders.of(this).get(OrderStatusViewModel.class);
        // The observer pushes every new status list into the adapter for as long as this
        // activity's lifecycle is active.
        orderStatusViewModel.getOrderStatusList().observe(this, new Observer<List<OrderStatus>>() {
            @Override
            public void onChanged(List<OrderStatus> orderStatuses) {
                statusAdapter.setOrderStatusesList(orderStatuses);
            }
        });

        recyclerView.setAdapter(statusAdapter);

        // Both loads run only when extras are present. A caller passing extras must put a
        // PurchaseList under "purchase", since its id is read right away.
        bundle = getIntent().getExtras();
        if(bundle != null){
            purchaseList = (PurchaseList) bundle.getSerializable("purchase");
            updateStatus(purchaseList.getId());
            getAllProductItem(purchaseList.getId());
        }
    }


    /**
     * Starts a fresh AgentAsyncTask for the given purchase id. The task holds the activity only
     * through a weak reference.
     */
    private void getAllProductItem(int id){
        AgentAsyncTask agentAsyncTask = new AgentAsyncTask(this, id);
        agentAsyncTask.execute();
    }



    /**
     * Example: id 42 requests Config.URL followed by "api/customers/orders/42". The JSON "status"
     * must read as the string "true" (a boolean true also does through getString); then
     * data.status, an int, goes to the adapter. Any other status, a parse error and a network
     * error each show their own snackbar.
     */
    private void updateStatus(final int id){
        RequestQueue requestQueue = TravelerApplication.getRequestQueue(this);
        String url = Config.URL + "api/customers/orders/"+id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try{
                            JSONObject jsonObject = new JSONObject(response);

                            if(jsonObject.getString("status").equals("true")){
                                JSONObject data = jsonObject.getJSONObject("data");
                                int status = data.getInt("status");
                                statusAdapter.setStatuses(status);
                            }else {
                                showSnackBar.ShowSnackBarAction(relativelayout, "تاكد من حسابك");
                            }
                        }catch (Exception ex){
                            showSnackBar.ShowSnackBarAction(relativelayout, "يرجى اعادة المحاولة");
                        }


                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showSnackBar.ShowSnackBarAction(relativelayout, "تاأكد من شبكة الانترنت");
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };

        requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.refresh_tabIcon:
                // Refresh re-fetches only the order status; the product list from the database is
                // not reloaded.
                updateStatus(purchaseList.getId());
                break;
            case R.id.back_tabIcon:
                finish();
                break;
            case R.id.account_tabIcon:
                Intent intent = new Intent(this, AccountActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Reads the purchase items for one order id off the main thread, then parses them on the main
     * thread and fills the product RecyclerView in the activity's layout. It is static and holds
     * the activity weakly, so a pending task does not keep a destroyed activity alive.
     */
    private static class AgentAsyncTask extends AsyncTask<Void, Void, String> {
        /**
         * cartRequestArrayList collects the parsed items. cartRequestArrayList2 is what the
         * adapter receives, and after parsing it points at the same list object.
         */
        ArrayList<CartRequest> cartRequestArrayList=new ArrayList<>();
        ArrayList<CartRequest> cartRequestArrayList2=new ArrayList<>();

        /**
         * Weak reference to the activity.
         */
        private WeakReference<Activity> weakActivity;
        private int id;
        RecyclerView recyclerViewListitem;
        CartProductsRecyclervItem cartProductsRecyclervItem;


        public AgentAsyncTask(Activity context, int id) {
            weakActivity = new WeakReference<>(context);
            this.id = id;
        }

        @Override
        protected String doInBackground(Void... voids) {


            // Returns null when the activity is already gone. onPostExecute then stops at its own
            // activity check before reaching the back-press branch.
            Activity activity = weakActivity.get();
            if (activity == null) {
                return null;
            }
            // The DAO result is a String, which onPostExecute parses as a JSON array of purchase
            // items.
            return TreaderOnlineDatabase.getInstance(activity)
                    .purchaseListDao().getItems(id);
        }


        @Override
        protected void onPostExecute(String s) {
            Activity activity = weakActivity.get();
            if (activity == null) {
                return;
            }

            // A null string from the DAO, while the activity still exists, sends the user back as
            // though the back button had been pressed.
            if(s != null){

                try {
                    //converting the string to json array object
                    JSONArray jsonArray = new JSONArray(s);
                    //traversing through all the object
                    CartRequest cartRequest;
                    Product product;

                    List<Integer> integers = new ArrayList<>();
                    // Each element needs a "product" object with its fields, plus the ints id,
                    // item_no, market_id, sync and product_id. A missing or mistyped field throws,
                    // which ends the loop with a toast while the items parsed so far stay in the
                    // list.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject purchaseItem = jsonArray.getJSONObject(i);


                        JSONObject productJson = purchaseItem.getJSONObject("product");

                        cartRequest = new CartRequest();
                        product = new Product();

                        product.setId(productJson.getInt("id"));
                        product.setName(productJson.getString("name"));
                        product.setCategory_id(productJson.getInt("category_id"));
                        product.setUrl(productJson.getString("url"));
                        product.setDesc(productJson.getString("desc"));
                        product.setPrice(productJson.getDouble("price"));
                        product.setCompany_id(productJson.getInt("company_id"));

                        cartRequest.setProduct(product);

                        cartRequest.setId(purchaseItem.getInt("id"));
                        cartRequest.setItem_no(purchaseItem.getInt("item_no"));
                        cartRequest.setMarket_id(purchaseItem.getInt("market_id"));
                        cartRequest.setSync(purchaseItem.getInt("sync"));
                        cartRequest.setProduct_id(purchaseItem.getInt("product_id"));

                        // Duplicate product ids keep only the first item. For example, items with
                        // product ids 5, 7, 5 give two entries, for 5 and 7. The check scans the
                        // integers list linearly for each element.
                        if (integers.contains(product.getId())){

                        }else {

                            cartRequestArrayList.add(cartRequest);
                            integers.add(product.getId());
                        }
                    }

                    cartRequestArrayList2 = cartRequestArrayList;
                    // On the first and only run of a task the adapter field is still null here, so
                    // nothing is notified; the adapter is created further down.
                    if (cartProductsRecyclervItem != null) {
                        cartProductsRecyclervItem.notifyDataSetChanged();
                    }

                }catch (Exception ex){
                    Toast.makeText(activity, "حاول مرة اخرى :)", Toast.LENGTH_LONG).show();
                }

                // The RecyclerView setup sits after the try/catch, so even after a parse failure
                // the items parsed before it are displayed.
                recyclerViewListitem = activity.findViewById(R.id.cart_products_recyclerv);

                //setting recyclerview layout manager as linear
                recyclerViewListitem.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

                //creating the cart recyclerview adapter
                cartProductsRecyclervItem = new CartProductsRecyclervItem(activity, cartRequestArrayList2);
                //adding adapter to recyclerview
                recyclerViewListitem.setAdapter(cartProductsRecyclervItem);

            }else {
                // Leaves the screen through the activity's normal back handling.
                activity.onBackPressed();
            }

        }
    }
}
