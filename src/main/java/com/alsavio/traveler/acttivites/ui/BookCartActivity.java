/*
 * Runs a booking screen in two modes chosen from the launch extras. With no product set, it lists
 * the local cart through CartItemViewModel and keeps a running total. In that mode the send button
 * passes the chosen address and that total on to the order summary. With a product, built from a
 * serialized cart item, it shows a booking form instead. That form's send button checks the
 * address, phone and fields, posts the order to the server, stores the returned order locally and
 * opens the sent screen. The address itself is read from the extras of a launch whose cartProduct
 * value is not "cart".
 */
package com.alsavio.traveler.acttivites.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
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
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.alsavio.traveler.Config.Config;
import com.alsavio.traveler.Interface.CartActivityInterface;
import com.alsavio.traveler.R;
import com.alsavio.traveler.TravelerApplication;
import com.alsavio.traveler.acttivites.adpter.CartAdapter;
import com.alsavio.traveler.model.Address;
import com.alsavio.traveler.model.BookOrders;
import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.model.Currency;
import com.alsavio.traveler.model.OrderStatus;
import com.alsavio.traveler.model.Product;
import com.alsavio.traveler.model.Travel;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.DatePickerFragment;
import com.alsavio.traveler.utiles.SharedPreferenceClass;
import com.alsavio.traveler.utiles.ShowSnackBar;
import com.alsavio.traveler.viewmodel.AddressViewModel;
import com.alsavio.traveler.viewmodel.BookOrdersViewModel;
import com.alsavio.traveler.viewmodel.CartItemViewModel;
import com.alsavio.traveler.viewmodel.CartViewModel;
import com.alsavio.traveler.views.CartItem;
import com.alsavio.traveler.views.CartProductItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BookCartActivity extends AppCompatActivity implements View.OnClickListener, CartActivityInterface,
        DatePickerDialog.OnDateSetListener{
    private LinearLayout searchIcon,llRefresh,clearTabIcon,llAccountTabIcon,
            llCartTabIcon;
    private ImageButton ibBackTabIcon;
    LinearLayout choose_address_layout,address_layout;
    Button choose_address_button;
    public TextView address_desc;
    /**
     * Static, so product and currency outlive this activity instance: a launch that carries only
     * an address leaves them as an earlier launch set them, which keeps the booking-form mode.
     */
    public static Product product;
    public static Currency currency;
    /**
     * Stays null until a launch brings an address extra; both send paths refuse to continue while
     * it is null.
     */
    Address address;
    RelativeLayout relativelayout;
    ShowSnackBar showSnackBar;
    AutoCompleteTextView comment,travelerDate;
    CartViewModel cartViewModel;
    AddressViewModel addressViewModel;
    BookOrdersViewModel bookOrdersViewModel;
    CartItemViewModel cartItemViewModel;
    AutoCompleteTextView name,phone;
    AutoCompleteTextView cartText;
    AppCompatTextView totalPrice;
    /**
     * Sum of the cart lines' prices from the latest cart emission, handed on as text to the order
     * summary.
     */
    double cartTotal;
    public Button Sendbtn;
    Button travelerDatebt;
    AlertDialogClass alertDialogClass;
    CartProductItem cartProductItem;
    SharedPreferenceClass sharedPreferenceClass;
    Bundle bundle;
    FirebaseUser user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        user = FirebaseAuth.getInstance().getCurrentUser();
        Config.hideSoftKeyboard(this);
        llRefresh = findViewById(R.id.refresh_tabIcon);
        llAccountTabIcon = findViewById(R.id.account_tabIcon);
        llCartTabIcon = findViewById(R.id.cart_tabIcon);
        ibBackTabIcon = findViewById(R.id.back_tabIcon);
        searchIcon =  findViewById(R.id.search_tabIcon);
        clearTabIcon = findViewById(R.id.clear_tabIcon);
        choose_address_layout = findViewById(R.id.choose_address_layout);
        address_layout = findViewById(R.id.address_layout);
        address_desc = findViewById(R.id.address_desc);
        choose_address_button = findViewById(R.id.choose_address_button);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.email);
        cartText = findViewById(R.id.cartText);
        Sendbtn = findViewById(R.id.Sendbtn);
        travelerDatebt = findViewById(R.id.travelerDatebt);
        travelerDate = findViewById(R.id.travelerDate);
        comment = findViewById(R.id.comment);
        relativelayout = findViewById(R.id.relativelayout);

        // The tab bar is shared layout: here back, account and the address button are shown while
        // refresh, cart and search are hidden, and clear appears only once showCart runs.
        ibBackTabIcon.setVisibility(View.VISIBLE);
        clearTabIcon.setVisibility(View.GONE);
        llRefresh.setVisibility(View.GONE);
        choose_address_button.setVisibility(View.VISIBLE);
        llAccountTabIcon.setVisibility(View.VISIBLE);
        llCartTabIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);

        ibBackTabIcon.setOnClickListener(this);
        llAccountTabIcon.setOnClickListener(this);
        clearTabIcon.setOnClickListener(this);
        choose_address_layout.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        choose_address_button.setOnClickListener(this);
        Sendbtn.setOnClickListener(this);
        travelerDatebt.setOnClickListener(this);

        alertDialogClass = new AlertDialogClass(this);
        sharedPreferenceClass = new SharedPreferenceClass(this);
        showSnackBar= new ShowSnackBar(this);
        bundle = getIntent().getExtras();
        // Created here so the upload response can store the returned order through it.
        bookOrdersViewModel = ViewModelProviders.of(this).get(BookOrdersViewModel.class);


       if (bundle == null) {
           // Opened from a cart icon, without a product: the screen lists the cart.
           product = null;
       }
       if (bundle!=null){

           // A "cart" value means the launch carries a serialized CartProductItem; its product
           // fields are copied into a fresh Product and its currency fields into a fresh Currency,
           // which later become the travel and currency JSON in the order request.
           if (bundle.getString("cartProduct").equals("cart")){
               cartProductItem = (CartProductItem) bundle.getSerializable("cartProductItem");
               product = new Product();
               product.setDesc(cartProductItem.getProductItem().getDesc());
               product.setName(cartProductItem.getProductItem().getName());
               product.setCategory_id(cartProductItem.getProductItem().getCategory_id());
               product.setId(cartProductItem.getProductItem().getId());
               currency = new Currency();
               currency.setId(cartProductItem.getProductItem().getCurrency_id());
               currency.setValue(cartProductItem.getProductItem().getValue());
               currency.setName(cartProductItem.getProductItem().getName());
               currency.setSymbol_left(cartProductItem.getProductItem().getSymbol_left());
               currency.setSymbol_right(cartProductItem.getProductItem().getSymbol_left());
           }else if (bundle!=null){
               // Any other cartProduct value means the launch carries an address; unless its id is
               // -10, the chooser is hidden and the address text is shown in its place.
               address= (Address) bundle.getSerializable("address");
               if (address.getId()!=-10){
                   String desc = address.getDesc();
                   choose_address_layout.setVisibility(View.GONE);
                   address_layout.setVisibility(View.VISIBLE);
                   address_desc.setText(desc);
               }
           }

        }
        // Only a null product switches to cart mode; otherwise the booking fields stay as laid
        // out.
        if (product == null) {
            showCart();
        }
    }

    /**
     * The cart's lines with +, - and delete, and their total; the send button then leads to the
     * order summary.
     */
    private void showCart() {
        findViewById(R.id.booking_fields).setVisibility(View.GONE);
        clearTabIcon.setVisibility(View.VISIBLE);
        totalPrice = findViewById(R.id.totalPrice);
        RecyclerView recyclerView = findViewById(R.id.cart_recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final CartAdapter cartAdapter = new CartAdapter(this, this);
        recyclerView.setAdapter(cartAdapter);
        cartItemViewModel = ViewModelProviders.of(this).get(CartItemViewModel.class);
        // Each emission recomputes the total from scratch, e.g. lines priced 40.0 and 60.0 give
        // 100.0, which is shown with a currency suffix and kept in cartTotal before the adapter's
        // list is replaced.
        cartItemViewModel.getCartItemslist().observe(this, cartItems -> {
            double total = 0;
            for (CartItem cartItem : cartItems) {
                total += cartItem.getCartPrice();
            }
            cartTotal = total;
            totalPrice.setText(total + " ريال ");
            cartAdapter.setCartItemList(cartItems, BookCartActivity.this);
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_tabIcon:
                finish();
                break;
            case R.id.account_tabIcon:
                startActivity(new Intent(this,AccountActivity.class));
                break;
            case R.id.clear_tabIcon:
                // Deletes every cart row through CartViewModel; the clear icon is only made
                // visible in cart mode.
                cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
                cartViewModel.deleteAll();
                break;
            case R.id.choose_address_button:
                // Choosing an address needs a signed-in Firebase user; otherwise only a snackbar
                // message is shown.
                if (FirebaseAuth.getInstance().getCurrentUser() != null){
                   startActivity(new Intent(this,AddressActivity.class));
                }else {
                    showSnackBar.ShowSnackBarAction(relativelayout,"قم با انشاء حساب اولا");

                }
                break;


            case R.id.Sendbtn:
                // In cart mode only the address is required; the total travels as text, so 150.0
                // becomes "150.0".
                if (product == null) {
                    if (address == null) {
                        showSnackBar.ShowSnackBarAction(relativelayout, "اختار عنوان اولا");
                    } else {
                        startActivity(new Intent(this, OrderSummaryActivity.class)
                                .putExtra("address", address).putExtra("totalPrice", cartTotal + ""));
                    }
                    break;
                }
                // Checks run in this order. The phone must have exactly 9 characters. An empty value
                // already fails there, so the emptiness check never sees an empty phone.
                if (address==null){
                    showSnackBar.ShowSnackBarAction(relativelayout, "اختار عنوان اولا");
                }else if (phone.getText().toString().length() != 9) {
                    Toast.makeText(this, "رقم التلفون غير صحيح", Toast.LENGTH_SHORT).show();
                }else if (name.getText().toString().isEmpty()||
                        phone.getText().toString().isEmpty()||
                        cartText.getText().toString().isEmpty() ||
                        travelerDate.getText().toString().isEmpty()){
                    Toast.makeText(this, "البيانات ناقصة", Toast.LENGTH_SHORT).show();

                }else {
                    // The loading dialog stays up until the request's response or error handler
                    // dismisses it.
                    alertDialogClass.showLoadingDailogUpload_card(0);
                    uploadPuarchesListToServer();
                }

                break;

            case R.id.travelerDatebt:
                DialogFragment dialogFragment = new DatePickerFragment();
                dialogFragment.show(getSupportFragmentManager(),"date picker");
                break;
        }

    }

    @Override
    public void  deletCartItem(int int_id) {
        // cartItemViewModel is assigned only in showCart, so this callback and UpdateItemNo rely
        // on cart mode; after the delete, getSUMItem is called on it.
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        cartViewModel.deleteById(int_id);
        cartItemViewModel.getSUMItem(this);
    }

    @Override
    public void UpdateItemNo(Cart cart) {
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        // Writes the line's new quantity together with its id, product id and market id.
        cartViewModel.updateItemNo(cart.getId(),cart.item_no,cart.product_id,cart.market_id);
        cartItemViewModel.getSUMItem(this);
    }

    private void uploadPuarchesListToServer(){


        RequestQueue requestQueue = TravelerApplication.getRequestQueue(this);
        // Posts the booking as form fields to the order endpoint under Config.URL; Volley calls
        // one of the two listeners below on the main thread.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Config.URL + "api/customers/order", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // The messages array is read before the status is checked, so a reply without
                    // it falls into the catch block even when the order succeeded.
                    String messages = jsonObject.getJSONArray("messages").getString(0);
                    // Status "1" is success; the order object below is built field by field, and
                    // any missing key throws into the catch, which dismisses the dialog and shows
                    // the exception message.
                    if (status.equals("1")){
                        alertDialogClass.DialogDismiss();
                        BookOrders bookOrders = new BookOrders();

                        JSONObject data = jsonObject.getJSONObject("data");
                        bookOrders.setId(data.getInt("id"));
                        bookOrders.setName(data.getString("name"));
                        bookOrders.setStatus(data.getInt("status"));

                        // This local address shadows the activity's address field for the rest of
                        // the handler.
                        JSONObject address = data.getJSONObject("address");
                        Address addressLocation = new Address();
                        addressLocation.setId(address.getInt("id"));
                        addressLocation.setDesc(address.getString("desc"));
                        addressLocation.setLatitude(address.getDouble("latitude"));
                        addressLocation.setLongitude(address.getDouble("longitude"));
                        bookOrders.setAddress(addressLocation);
                        bookOrders.setMarket_id(data.getInt("market_id"));
                        bookOrders.setTotal_net(data.getString("total_net"));
                        bookOrders.setDelivery_price(data.getString("delivery_price"));
                        bookOrders.setTotal(data.getString("total"));
                        bookOrders.setComments(data.getString("comments"));
                        JSONObject travel = data.getJSONObject("travel");
                        Travel travelBooks = new Travel();
                        travelBooks.setId(travel.getInt("id"));
                        travelBooks.setDesc(travel.getString("desc"));
                        travelBooks.setName(travel.getString("name"));
                        travelBooks.setCategory_id(travel.getInt("category_id"));
                        travelBooks.setPrice(travel.getString("price"));
                        travelBooks.setCompany_id(travel.getInt("company_id"));
                        bookOrders.setTravel(travelBooks);
                        bookOrders.setCard(data.getString("card"));
                        bookOrders.setPhone(data.getString("phone"));
                        bookOrders.setTax(data.getString("Tax"));
                        bookOrders.setDate_traveler(data.getString("date_travel"));
                        bookOrders.setNote(data.getString("note"));

                        // status
                        OrderStatus status_name = new OrderStatus();
                        // status_name is a nested object; its id and ar_name go into an
                        // OrderStatus attached to the order.
                        JSONObject status_json = data.getJSONObject("status_name");
                        status_name.setId(status_json.getInt("id"));
                        status_name.setAr_name(status_json.getString("ar_name"));
                        bookOrders.setOrderStatus(status_name);

                        //handle the String in this format and convert it to a Date object
                        String dat = data.getString("date_travel");
                        // Parses the returned travel date with this fixed pattern; a value in any
                        // other form is ignored, and the order is stored without a Date.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date d = format.parse(dat);
                            bookOrders.setDate(d);
                        } catch (Exception e) {
                        }

                        // The order is saved locally before OrderSentActivity opens with it and sw
                        // set to 2.
                        bookOrdersViewModel.insert(bookOrders);
                        Intent orderSent = new Intent(BookCartActivity.this, OrderSentActivity.class);
                        orderSent.putExtra("sw",2);
                        orderSent.putExtra("bookOrders",bookOrders);
                        startActivity(orderSent);

                    }else if (status.equals("0")){
                        // A refusal shows the server's first message, closes the dialog and leaves
                        // the form in place for another try.
                        Toast.makeText(BookCartActivity.this, messages, Toast.LENGTH_SHORT).show();
                        alertDialogClass.DialogDismiss();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    alertDialogClass.DialogDismiss();
                    Toast.makeText(BookCartActivity.this, "catch "+e.getMessage(), Toast.LENGTH_SHORT).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures land here: the dialog is closed and the error message
                // shown.
                error.printStackTrace();
                alertDialogClass.DialogDismiss();
                Toast.makeText(BookCartActivity.this, "res "+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> parms = new HashMap<String, String>();
                parms.put("account_id", FirebaseAuth.getInstance().getUid());
                parms.put("shippingType_id", "1");
                parms.put("market_id", sharedPreferenceClass.getSharedPreferenceMarketId()+"");


                // Address, product and currency go as JSON strings inside form fields; Gson writes
                // a null one as the text null.
                Gson gson = new Gson();
                String address1 = gson.toJson(address);
                String travel1 = gson.toJson(product);
                String currency2 = gson.toJson(currency);

                parms.put("address", address1);
                parms.put("travel", travel1);
                parms.put("name", name.getText().toString());
                parms.put("card",    cartText.getText().toString());
                parms.put("phone",   phone.getText().toString());
                parms.put("note", comment.getText().toString());
                parms.put("date_travel", travelerDate.getText().toString());
                parms.put("currency",    currency2);

                return parms;

            }

        };
        requestQueue.add(stringRequest);
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based like Calendar.MONTH, so it is stored as given; the hour
        // and minute keep the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);

        // FULL style in the device locale spells out weekday, day, month and year; this text is
        // what the form sends as date_travel.
        String CurrentDateString = DateFormat.getDateInstance(DateFormat.FULL).format(calendar.getTime());

        travelerDate.setText(CurrentDateString);
    }

    @Override
    public void onBackPressed() {
        // Back always opens MarketActivity and closes this screen, unlike the back icon, which
        // only finishes.
        startActivity(new Intent(this,MarketActivity.class));
        this.finish();
    }
}
