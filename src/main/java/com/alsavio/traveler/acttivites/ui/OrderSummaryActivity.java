/*
 * Shows the order summary before checkout and sends the order. onCreate reads the delivery address
 * and subtotal from the launching intent, asks the server for the delivery cost and fills the
 * price fields, then sets up the shipping-type list, the single payment option and a live copy of
 * the cart. The cart observer keeps cartRequestList current. The order button posts that list
 * together with the address and the saved shipping type and market id. On success the returned
 * order is stored locally and the cart is emptied, and a loading dialog covers each request until
 * its success, failure or error branch dismisses it.
 */
package com.alsavio.traveler.acttivites.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.alsavio.traveler.Config.Config;
import com.alsavio.traveler.R;
import com.alsavio.traveler.TravelerApplication;
import com.alsavio.traveler.acttivites.adpter.PaymentTypeAdapter;
import com.alsavio.traveler.acttivites.adpter.ShippingTypeAdapter;
import com.alsavio.traveler.model.Address;
import com.alsavio.traveler.model.Product;
import com.alsavio.traveler.model.PurchaseList;
import com.alsavio.traveler.model.ShippingType;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.SharedPreferenceClass;
import com.alsavio.traveler.utiles.ShowSnackBar;
import com.alsavio.traveler.viewmodel.CartItemViewModel;
import com.alsavio.traveler.viewmodel.CartViewModel;
import com.alsavio.traveler.viewmodel.MarketAddressViewModel;
import com.alsavio.traveler.viewmodel.PurchaseListViewModel;
import com.alsavio.traveler.viewmodel.ShyippingTypeViewModel;
import com.alsavio.traveler.views.CartItem;
import com.alsavio.traveler.views.CartRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderSummaryActivity  extends AppCompatActivity  implements View.OnClickListener {

      private LinearLayout clearTabIcon;
    private LinearLayout llRefresh;
    private ImageButton ibBackTabIcon;
    private LinearLayout llAccountTabIcon;
    private LinearLayout llCartTabIcon;
    private LinearLayout searchIcon;
    RecyclerView shipping_type_recyclerView;
    ShippingTypeAdapter  shippingTypeAdapter ;
    ShyippingTypeViewModel shyippingTypeViewModel;
    RecyclerView payment_type_recyclerView;
    PaymentTypeAdapter  paymentTypeAdapter;
    ArrayList<String> arrayList;
    TextView totalPrice;
    TextView taxPrice;
    TextView shippingPrice;
    AppCompatTextView summaryTotal;
    TextView address_desc;
    Button do_order;
    Bundle bundle;
      AlertDialogClass alertDialogClass;
    MarketAddressViewModel  marketAddressViewModel;
    ShowSnackBar showSnackBar;
    RelativeLayout relativeLayout;
    CartViewModel cartViewModel;
    PurchaseListViewModel purchaseListViewModel;
    /**
     * Delivery address taken from the intent extras. It is also serialised into the order request,
     * so it stays null when the activity starts without extras.
     */
    Address address;
    SharedPreferenceClass sharedPreferenceClass;
    CartItemViewModel cartItemViewModel;

    /**
     * Latest cart rows from CartItemViewModel. Each emission replaces the whole list rather than
     * merging into it.
     */
    List<CartItem> cartItemArrayList;
    /**
     * Request form of the cart that the order button uploads. It is empty until the first cart
     * emission arrives.
     */
    List<CartRequest> cartRequestList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        llRefresh=findViewById(R.id.refresh_tabIcon);
        llAccountTabIcon=findViewById(R.id.account_tabIcon);
        llCartTabIcon=findViewById(R.id.cart_tabIcon);
        ibBackTabIcon=findViewById(R.id.back_tabIcon);
        searchIcon=findViewById(R.id.search_tabIcon);
        clearTabIcon=findViewById(R.id.clear_tabIcon);
        // Only the back button stays visible and gets a click handler. The refresh, account, cart
        // and clear icons are hidden, and searchIcon is looked up but left as the layout sets it.
        llRefresh.setVisibility(View.GONE);
        llAccountTabIcon.setVisibility(View.GONE);
        llCartTabIcon.setVisibility(View.GONE);
        ibBackTabIcon.setVisibility(View.VISIBLE);
        clearTabIcon.setVisibility(View.GONE);
        llRefresh.setVisibility(View.GONE);
        ibBackTabIcon.setOnClickListener(this);
        relativeLayout=findViewById(R.id.relativelayout);
        // The dialog and snackbar helpers must exist before the delivery price request below,
        // because that request opens the dialog at once and its callbacks use both helpers.
        alertDialogClass = new  AlertDialogClass(this);
        marketAddressViewModel = ViewModelProviders.of(this). get(MarketAddressViewModel.class);
        showSnackBar = new ShowSnackBar(this);
        totalPrice=findViewById( R.id.totalPrice);
        taxPrice=findViewById( R.id.taxPrice);
        shippingPrice=findViewById( R.id.shippingPrice);
        summaryTotal=findViewById( R.id.summaryTotal);
        address_desc=findViewById( R.id.address_desc);
        do_order=findViewById( R.id.do_order);
        do_order.setOnClickListener(this);
        // Created before the price request because that request's getParams reads the saved market
        // id from it.
        sharedPreferenceClass= new SharedPreferenceClass(this);
        cartItemArrayList   = new ArrayList<>();
        // With extras, the address and subtotal come from the intent and the delivery cost is
        // fetched. Without extras, every price field shows zero and no request is made.
        bundle = getIntent().getExtras();
        if (bundle != null){
            address = (Address) getIntent().getSerializableExtra("address");
            address_desc.setText( address.getDesc()+ "");
            totalPrice.setText( bundle.getString("totalPrice") + "  ريال " );
            // The subtotal is passed as the raw extra string and is parsed only in the response
            // handler. A missing extra makes Double.parseDouble throw there, which ends in the
            // generic error snackbar.
            getDiliveryPriceTAndTax(address.getLatitude(),   address.getLongitude(),   bundle.getString("totalPrice"));
        }else {
            totalPrice.setText( "0.0"+ "  ريال " );
            taxPrice.setText( "0.0"+ "  ريال " );
            shippingPrice.setText( "0.0"+ " ريال " );
            summaryTotal.setText( "0.0"+ " ريال " );
        }

        // These three calls run in both branches. The cart observer must be registered here for
        // the order button to have anything to send.
        initialshyippingType();
        initialPaymentType();
        getCartItemslist();
    }
    /**
     * The adapter starts empty and receives the whole shipping-type list, together with this
     * activity, on each LiveData emission. Because the list is observed with this activity's
     * lifecycle, updates stop once the activity is destroyed.
     */
    private void initialshyippingType() {
        shipping_type_recyclerView = findViewById(R.id.shipping_type_recyclerView);
        shipping_type_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shippingTypeAdapter  = new ShippingTypeAdapter(this);
        shipping_type_recyclerView.setAdapter( shippingTypeAdapter );
        shyippingTypeViewModel  = ViewModelProviders.of(this). get(ShyippingTypeViewModel.class);
        shyippingTypeViewModel .getShyippingeTypeList().observe(this, new Observer<List<ShippingType>>() {
            @Override
            public void onChanged(List<ShippingType> shippingTypeList) {

                shippingTypeAdapter.setShippingTypeList(shippingTypeList,OrderSummaryActivity.this);
            }
        });

    }
    /**
     * Builds a fixed one-entry list of payment options. No view model or server call is involved,
     * so this list does not change while the activity is open.
     */
    private void initialPaymentType() {
        arrayList  = new ArrayList<> ();
        arrayList.add("عند استلام الطلب");
        payment_type_recyclerView = findViewById(R.id.payment_type_recyclerView);
        payment_type_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        paymentTypeAdapter = new PaymentTypeAdapter(arrayList,this);
        payment_type_recyclerView.setAdapter(  paymentTypeAdapter);
    }
    @Override
    public void onClick(View v) {

        // The back button and the order button both arrive here because the activity registered
        // itself as their listener.
        int viewId = v.getId();

        switch (viewId) {
            case R.id.back_tabIcon:
                finish();

                break;
            case R.id.do_order:

                getpurchaseLists();
                break;
        }
    }
    /**
     * Rebuilds cartRequestList from the cart on every emission. The field is set to an empty list
     * first, so a tap on the order button before the first emission reports an empty cart instead
     * of failing on null.
     */
    private void getCartItemslist() {
        cartRequestList = new ArrayList<> ();
        cartItemViewModel  = ViewModelProviders.of(this). get(CartItemViewModel.class);
        cartItemViewModel .getCartItemslist().observe(this, new Observer<List<CartItem>>() {
            @Override
            public void onChanged(List<CartItem> cartItems) {
                cartItemArrayList = cartItems;

                // Copies each CartItem field by field into a new CartRequest: product, id,
                // item_no, market_id, product_id and sync. Two cart rows, for example, give a
                // two-element list in the same order.
                ArrayList<CartRequest>  cartItemArrayList1 =   new ArrayList<>();
                for (int i =0; i<  cartItemArrayList.size(); i++ ){
                    CartItem item  =   cartItemArrayList.get(i)   ;
                    CartRequest cartItem = new CartRequest();
                    cartItem.setProduct( item.getProduct());
                    cartItem.setId(item.getId());
                    cartItem.setItem_no(item.getItem_no());
                    cartItem.setMarket_id(item.getMarket_id());
                    cartItem.setProduct_id(item.getProduct_id());
                    cartItem.setSync(item.getSync());
                    cartItemArrayList1.add(cartItem);
                }
                // Replaces the list wholesale. An empty cart yields an empty list, which the order
                // button turns into the empty-cart snackbar.
                cartRequestList = cartItemArrayList1;

            }
        });
    }

    /**
     * The order button only sends when the cart copy has at least one entry. It opens the upload
     * loading dialog first so that the response handlers have a dialog to dismiss.
     */
    private void getpurchaseLists() {
        if (!cartRequestList.isEmpty() && cartRequestList  != null){
            alertDialogClass.showLoadingDailogUpload_card(0);
            uploadPuarchesListToServer(cartRequestList);
        }else {
            showSnackBar.ShowSnackBarAction(relativeLayout,  "السلة فاضية");
        }
    }
    /**
     * Posts the order as form fields to the orders endpoint. On status "1" it turns the returned
     * order into a PurchaseList, stores it and clears the cart. On status "0" it shows the
     * server's first message.
     */
    private void uploadPuarchesListToServer(final List<CartRequest>  cartRequestList ) {
        // Uses the application-wide Volley queue, so the callbacks run on the main thread and can
        // update views directly.
        RequestQueue requestQueue = TravelerApplication.getRequestQueue(this);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Config.URL + "api/customers/orders", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String status=jsonObject.getString("status");
                    // Status is compared as a string, so the server's status value must be "1" or
                    // "0" after string conversion for either branch to run.
                    if (status.equals("1")){
                        JSONObject array = jsonObject.getJSONObject("data");
                        PurchaseList purchaseLists_model = new PurchaseList();
                        // The account id comes from the currently signed-in Firebase user, not
                        // from the response.
                        purchaseLists_model.setAccount_id( FirebaseAuth. getInstance().getUid());
                        Address address = new Address();
                        JSONObject address_ = array.getJSONObject("address");
                        address.setDesc(address_.getString("desc"));
                        address.setLatitude(address_.getDouble("latitude"));
                        address.setLongitude(address_.getDouble("longitude"));
                        address.setId(address_.getInt("id"));
                        address.setSync(address_.getInt("sync"));
                        purchaseLists_model.setAddress( address);
                        purchaseLists_model.setComments(array.getString("comments"));
                        purchaseLists_model.setDelivery_price(array.getDouble("delivery_price"));
                        purchaseLists_model.setId(array.getInt("id"));
                        ArrayList<CartRequest> listArrayList1 = new ArrayList<>();
                        {
                            // Only id, product and item_no are filled in for each returned item.
                            // The other CartRequest fields keep their default values.
                            JSONArray array_ = array.getJSONArray("items");
                            for (int in  = 0 ; in  < array_.length(); in ++) {
                                JSONObject object1 = array_.getJSONObject(in);
                                CartItem cartItem = new CartItem();
                                CartRequest cartRequest = new CartRequest();
                                cartRequest.setId( object1.getInt("id"));
                                JSONObject object =  object1.getJSONObject("product");
                                Product product = new Product();
                                product.setDesc( object.getString("desc"));
                                product.setName( object.getString("name"));
                                product.setUrl( object.getString("url"));
                                product.setCategory_id(  object.getInt("category_id"));
                                product.setPrice(  object.getDouble("price"));
                                product.setCompany_id( object.getInt("company_id"));
                                product.setId( object.getInt("id"));
                                cartRequest.setProduct( product);
                                cartRequest.setItem_no( object1.getInt("item_no"));
                                 listArrayList1.add(cartRequest);
                            }
                            purchaseLists_model.setItems(listArrayList1);
                            purchaseLists_model.setMarket_id(array.getInt("market_id"));
                            purchaseLists_model.setName(array.getString("name"));
                            purchaseLists_model.setShippingType_id(array.getInt("shippingType_id"));
                            purchaseLists_model.setStatus(array.getInt("status"));
                            purchaseLists_model.setTotal(array.getDouble("total"));
                            purchaseLists_model.setTotal_net(array.getDouble("total_net"));
                            purchaseLists_model.setDate(array.getString("date"));
                            // The parsed order is stored through PurchaseListViewModel, the same
                            // view model class whose list PurchaseListActivity displays. The cart
                            // is cleared only after this insert call.
                            purchaseListViewModel = ViewModelProviders.of(OrderSummaryActivity.this). get(PurchaseListViewModel.class);
                            purchaseListViewModel.insert(purchaseLists_model);
                            cartViewModel = ViewModelProviders.of(OrderSummaryActivity.this). get(CartViewModel.class);
                            cartViewModel.deleteAll();
                            // The loading dialog is dismissed before the result dialog opens with
                            // the parsed order.
                            alertDialogClass.DialogDismiss();
                            alertDialogClass.showLoadingDailogUpload_card1(1,purchaseLists_model);
                            showSnackBar.ShowSnackBarAction(relativeLayout, "تم رفع طلبك بنجاحة");
                        }
                    }else if (status.equals("0")){
                        String message  = jsonObject.getJSONArray("messages").getString(0);
                        showSnackBar.ShowSnackBarAction(relativeLayout,   message);
                        alertDialogClass.DialogDismiss();
                    }
                }catch (Exception e){
                    alertDialogClass.DialogDismiss();
                    showSnackBar.ShowSnackBarAction(relativeLayout,    "الرجاء اعادة المحاولةة");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                alertDialogClass.DialogDismiss();
                showSnackBar.ShowSnackBarAction(relativeLayout,    "الرجاء التاكد من شبكة الانترنت");
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String,String> hashMap=new HashMap<>();
                hashMap.put("account_id", FirebaseAuth. getInstance().getUid());
                Gson gsone = new Gson();
                // items is sent as a JSON array string of the CartRequest list and address as a
                // JSON object string. The other fields are plain strings.
                hashMap.put("items", gsone.toJson(   cartRequestList));
                // The shipping type and market id are whatever was last saved in shared
                // preferences, and concatenating an empty string turns them into text.
                hashMap.put("shippingType_id",  sharedPreferenceClass.getSharedPreferenceShypingType() +"");
                hashMap.put("market_id", sharedPreferenceClass.getSharedPreferenceMarketId() +"");
                hashMap.put("address",gsone.toJson( address));
                return hashMap;
            }
        };
        requestQueue.add(stringRequest);
    }
      private void getDiliveryPriceTAndTax(double latitude, double longitude ) {
        alertDialogClass.showLoadingDailog();
        RequestQueue requestQueue = TravelerApplication.getRequestQueue(this);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Config.URL + "api/address", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String status=jsonObject.getString("status");
                    if (status.equals("1")){
                        jsonObject.getJSONObject("data");

                        alertDialogClass.DialogDismiss();
                    }else {
                        alertDialogClass.DialogDismiss();
                       showSnackBar.ShowSnackBarAction(relativeLayout,"الرجاء التاكد من حسابك");
                    }
                }catch (Exception e ){
                    alertDialogClass.DialogDismiss();
                    showSnackBar.ShowSnackBarAction(relativeLayout," يرجى اعادة المحاولة");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                alertDialogClass.DialogDismiss();
                showSnackBar.ShowSnackBarAction(relativeLayout,"تاكد من الانترنت");
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                HashMap<String,String> hashMap=new HashMap<>();
                hashMap.put("market_id",  sharedPreferenceClass.getSharedPreferenceMarketId() +"");
                hashMap.put("latitude", latitude +"");
                hashMap.put("longitude", longitude +"");
                return hashMap;
            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * Fetches the delivery cost for the saved market and the customer's coordinates, then fills
     * the shipping and total fields. The callback keeps the subtotal string and parses it only on
     * success.
     */
    private void getDiliveryPriceTAndTax(double latitude, double longitude,String totalPrice) {
        alertDialogClass.showLoadingDailog();
        RequestQueue requestQueue = TravelerApplication.getRequestQueue(this);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Config.URL + "api/delivery_price", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String status=jsonObject.getString("status");
                    if (status.equals("1")){
                      // The cost is read with getString and then parsed. A numeric JSON value also
                      // works because Android's JSONObject converts it to text, but a non-numeric
                      // string throws and reaches the catch below.
                      Double shippingPrice_ =  Double.parseDouble(jsonObject.getString("cost"));
                        Double totalPrice_ = Double.parseDouble(totalPrice);
                        shippingPrice.setText(shippingPrice_ + " يال ");
                        taxPrice.setText(totalPrice_ + " يال ");
                        alertDialogClass.DialogDismiss();
                       // For example, a cost of "15" and a subtotal of "100" give 115.0. Both
                       // values are Doubles, so the sum prints with a decimal point.
                       summaryTotal.setText( (shippingPrice_+totalPrice_)+ " يال ");
                    }else {
                        alertDialogClass.DialogDismiss();
                        showSnackBar.ShowSnackBarAction(relativeLayout,"خطاء حصل في السيرفؤ");
                    }
                }catch (Exception e ){
                    alertDialogClass.DialogDismiss();
                    showSnackBar.ShowSnackBarAction(relativeLayout,"حصل خطاء يرجى المحاولة");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                alertDialogClass.DialogDismiss();
                showSnackBar.ShowSnackBarAction(relativeLayout,"حصل خطاء يرجى المحاولة");
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                HashMap<String,String> hashMap=new HashMap<>();
                // The market id is sent under id and the coordinates as c_lat and c_long. Each
                // double is turned into text, for example 24.7136.
                hashMap.put("id",  sharedPreferenceClass.getSharedPreferenceMarketId() +"");
                hashMap.put("c_lat", latitude +"");
                hashMap.put("c_long", longitude +"");
                return hashMap;
            }
        };
        requestQueue.add(stringRequest);
    }

}
