/*
 * Collects a freight delivery request (sender, receiver, route, two dates, parcel weight,
 * dimension and count) and posts it to the server. onCreate binds the views. If no user is signed
 * in, it starts phone sign-in through FirebaseUI; otherwise it fills the sender phone from the
 * account. It also shows the address passed in the launching intent's "address" extra. The send
 * button checks the address and receiver fields, shows a loading dialog and calls
 * uploadPuarchesListToServer. On a status "1" reply, the returned order is rebuilt, stored through
 * MyGoodsOrderViewModel and passed to OrderSentActivity. Both date buttons share one onDateSet
 * callback, and the dr_sw field decides which date box it fills.
 */
package com.alsavio.traveler.acttivites.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.alsavio.traveler.Config.Config;
import com.alsavio.traveler.R;
import com.alsavio.traveler.TravelerApplication;
import com.alsavio.traveler.model.Address;
import com.alsavio.traveler.model.MyGoodsOrders;
import com.alsavio.traveler.model.OrderStatus;
import com.alsavio.traveler.model.Product;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.DatePickerFragment;
import com.alsavio.traveler.utiles.SharedPreferenceClass;
import com.alsavio.traveler.utiles.ShowSnackBar;
import com.alsavio.traveler.viewmodel.AddressViewModel;
import com.alsavio.traveler.viewmodel.CartItemViewModel;
import com.alsavio.traveler.viewmodel.CartProductItemViewModel;
import com.alsavio.traveler.viewmodel.CartViewModel;
import com.alsavio.traveler.viewmodel.MyGoodsOrderViewModel;
import com.alsavio.traveler.views.CartProductItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is the click listener for every button and the DatePickerDialog.OnDateSetListener,
 * so picked dates arrive in onDateSet.
 */
public class DeliverGoodsActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private LinearLayout llRefresh;
    private LinearLayout llAccountTabIcon;
    private LinearLayout llCartTabIcon;
    private ImageButton ibBackTabIcon;
    private LinearLayout searchIcon;
    private LinearLayout clearTabIcon;
    private LinearLayout dropdown_menu;
    AlertDialogClass alertDialogClass;
    SharedPreferenceClass sharedPreferenceClass;
    CartViewModel cartViewModel;
    LinearLayout choose_address_layout;
    LinearLayout address_layout;
    Bundle bundle;
    AddressViewModel addressViewModel;
    /**
     * Address read from the launching intent's extras. It stays null when there are no extras, and
     * the send button rejects it while null or while its id is -10.
     */
    Address address;
    Button choose_address_button;
    public TextView address_desc;

    RelativeLayout relativelayout;
    AutoCompleteTextView s_name;
    AutoCompleteTextView s_phone;
    AutoCompleteTextView r_name;
    AutoCompleteTextView r_phone;
    AutoCompleteTextView at_from;
    AutoCompleteTextView at_to;
    AutoCompleteTextView delivery_date;
    Button delivery_datebt;
    AutoCompleteTextView received_date;
    Button received_datebt;
    AutoCompleteTextView weight;
    AutoCompleteTextView dimension;
    AutoCompleteTextView comment;
    AutoCompleteTextView number;
    public Button Sendbtn;
    ShowSnackBar showSnackBar;
    CartProductItem cartProductItem;
    CartItemViewModel cartItemViewModel;
    AppCompatTextView totalPrice;
    /**
     * Static, so it is shared by every instance of this activity; only the observer in
     * getTraaveler assigns it.
     */
    public static Product product;
    /**
     * Request code used to launch phone sign-in; onActivityResult only handles results that carry
     * this code.
     */
    private static final int RC_SIGN_IN = 101;
    /**
     * Signed-in Firebase user, or null until phone sign-in succeeds.
     */
    FirebaseUser user;
    public MyGoodsOrderViewModel myGoodsOrderViewModel;



    /**
     * Binds the views, sets toolbar icon visibility, makes sure a user is signed in, and shows the
     * address passed in the extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_goods);
        Config.hideSoftKeyboard(DeliverGoodsActivity.this);
        llRefresh = findViewById(R.id.refresh_tabIcon);
        llAccountTabIcon = findViewById(R.id.account_tabIcon);
        llCartTabIcon = findViewById(R.id.cart_tabIcon);
        ibBackTabIcon = findViewById(R.id.back_tabIcon);
        searchIcon = findViewById(R.id.search_tabIcon);
        clearTabIcon = findViewById(R.id.clear_tabIcon);
        dropdown_menu = findViewById(R.id.dropdown_menu);
        choose_address_layout = findViewById(R.id.choose_address_layout);
        address_layout = findViewById(R.id.address_layout);
        address_desc = findViewById(R.id.address_desc);
        choose_address_button = findViewById(R.id.choose_address_button);
        s_name = findViewById(R.id.s_name);
        s_phone = findViewById(R.id.s_phone);
        r_name = findViewById(R.id.r_name);
        r_phone = findViewById(R.id.r_phone);
        at_from = findViewById(R.id.at_from);
        at_to = findViewById(R.id.at_to);
        delivery_date = findViewById(R.id.delivery_date);
        delivery_datebt = findViewById(R.id.delivery_datebt);
        received_date = findViewById(R.id.received_date);
        received_datebt = findViewById(R.id.received_datebt);
        comment = findViewById(R.id.comment);
        weight = findViewById(R.id.weight);
        dimension = findViewById(R.id.dimension);
        number = findViewById(R.id.number);

        Sendbtn = findViewById(R.id.Sendbtn);
        relativelayout = findViewById(R.id.relativelayout);
        // Only the back, menu, account and address-chooser controls stay visible; refresh, cart,
        // search and clear are hidden.
        ibBackTabIcon.setVisibility(View.VISIBLE);
        dropdown_menu.setVisibility(View.VISIBLE);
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
        delivery_datebt.setOnClickListener(this);
        received_datebt.setOnClickListener(this);

        dropdown_menu.setOnClickListener(this);
        alertDialogClass=new AlertDialogClass(this);
        showSnackBar = new ShowSnackBar(this);
        sharedPreferenceClass=new SharedPreferenceClass(this);
        // With no signed-in user, phone sign-in is launched and the sender phone is filled later
        // in onActivityResult. With a user, the sender phone is taken from the account and
        // disabled so it cannot be edited.
        user=FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            doPhoneLogin();
        }else {
            s_phone.setText(user.getPhoneNumber());
            s_phone.setEnabled(false);

        }

        bundle = getIntent().getExtras();
        if (bundle != null) {
            address = (Address) bundle.getSerializable("address");
            // An address with id -10 is treated as not chosen, so the chooser layout stays
            // visible. Any other id hides the chooser and shows the address description.
            if (address.getId() != -10){
                String desc = address.getDesc();
                choose_address_layout.setVisibility(View.GONE);
                address_layout.setVisibility(View.VISIBLE);
                address_desc.setText(desc);
            }

        }

        // ViewModelProviders scopes the view model to this activity, so the same instance survives
        // configuration changes.
        myGoodsOrderViewModel = ViewModelProviders.of(DeliverGoodsActivity.this).get(MyGoodsOrderViewModel.class);


    }

    /**
     * Limits phone sign-in to the "ye" and "sa" country codes, with "ye" as the default. It
     * launches the FirebaseUI sign-in screen, and the outcome comes back to onActivityResult under
     * RC_SIGN_IN.
     */
    private void doPhoneLogin() {

        List<String> whitelistedCountries = new ArrayList<>();
        whitelistedCountries.add("ye");
        whitelistedCountries.add("sa");
        AuthUI.IdpConfig phoneIdp = new AuthUI.IdpConfig.PhoneBuilder().setDefaultCountryIso("ye").setWhitelistedCountries(whitelistedCountries).build();

        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setIsSmartLockEnabled(true)
                        .setAvailableProviders(
                                Collections.singletonList(phoneIdp))
                        .build(),
                RC_SIGN_IN);
    }

    /**
     * Handles only the phone sign-in result. On RESULT_OK it reloads the current user and locks
     * the sender phone, as onCreate does. Any other result closes the activity and shows a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                user = FirebaseAuth.getInstance().getCurrentUser();

                s_phone.setText(user.getPhoneNumber());
                s_phone.setEnabled(false);

                return;
            } else {
                // Sign in failed
                finish();
                Toast.makeText(getBaseContext(), "لم يتم التحقق من الرقم", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Observes the cart product items for the booking id stored in shared preferences. Each new
     * list rebuilds the static product from the item at index 1, copying its description, name,
     * category and id.
     */
    private void getTraaveler() {
        CartProductItemViewModel cartProductItemViewModel = ViewModelProviders.of(DeliverGoodsActivity.this)
                .get(CartProductItemViewModel.class);
        cartProductItemViewModel.getCartProductItemList(sharedPreferenceClass.getSharedPreferenceBOOKING_ID())
                .observe(DeliverGoodsActivity.this, new Observer<List<CartProductItem>>() {
                    @Override
                    public void onChanged(List<CartProductItem> cartProductItems) {
                        cartProductItem = cartProductItems.get(1);

                        product = new Product();
                        product.setDesc(cartProductItem.getProductItem().getDesc());
                        product.setName(cartProductItem.getProductItem().getName());
                        product.setCategory_id(cartProductItem.getProductItem().getCategory_id());
                        product.setId(cartProductItem.getId());

                    }
                });
    }

    /**
     * Dispatches every registered click by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_tabIcon:
                Intent intent_account = new Intent(DeliverGoodsActivity.this, AccountActivity.class);
                startActivity(intent_account);
                break;
            // Goes to SwitchChangeActivity and finishes this screen, the same as onBackPressed.
            case R.id.back_tabIcon:
                Intent i1 = new Intent(this, SwitchChangeActivity.class);
                startActivity(i1);
                finish();
                break;
            // Deletes every cart entry through CartViewModel.
            case R.id.clear_tabIcon:
                cartViewModel = ViewModelProviders.of(DeliverGoodsActivity.this).get(CartViewModel.class);
                cartViewModel.deleteAll();
                break;
            // Choosing an address requires a signed-in user. AddressActivity is opened with extra
            // "MenuOrderActivityStep1" set to "2", and this activity finishes; otherwise a
            // snackbar is shown on relativelayout.
            case R.id.choose_address_layout:
            case R.id.choose_address_button:
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    Intent i = new Intent(this, AddressActivity.class);
                    i.putExtra("MenuOrderActivityStep1", "2");
                    startActivity(i);
                    finish();
                } else {
                    showSnackBar.ShowSnackBarAction(relativelayout, "قم با انشاء حساب اولا");
                }
                break;
            // Checks run in order: an address must be chosen, the receiver phone must be exactly 9
            // characters, then receiver name, receiver phone, from and to must be non-empty. An
            // empty receiver phone has length 0, so it stops at the length check with the phone
            // toast.
            case R.id.Sendbtn:
                if (address == null || address.getId() == -10) {
                    showSnackBar.ShowSnackBarAction(relativelayout, "اختار عنوان اولا");
                }
                else if (r_phone.getText().toString().length()!=9){
                    Toast.makeText(DeliverGoodsActivity.this, "رقم التلفون غير صحيح", Toast.LENGTH_SHORT).show();
                }else if (r_name.getText().toString().isEmpty()||r_phone.getText().toString().isEmpty()||at_from.getText().toString().isEmpty()||at_to.getText().toString().isEmpty()){
                    Toast.makeText(DeliverGoodsActivity.this, "البيانات ناقصة", Toast.LENGTH_SHORT).show();
                }else {
                    // The loading dialog opened here is dismissed in the success, status "0",
                    // exception and network error paths of the upload.
                    alertDialogClass.showLoadingDailogUpload_card(0);
                    uploadPuarchesListToServer();
                }

                break;
            // Inflates R.menu.menu as a popup. Three entries open MyOrderActivity with "sw" set to
            // 2, 1 or 3, and log_out only finishes this activity. Returning true marks every item
            // click as handled.
            case R.id.dropdown_menu:
                PopupMenu popupMenu = new PopupMenu(this, v);
                popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.mybook:
                                Intent myOrderActivity = new Intent(DeliverGoodsActivity.this, MyOrderActivity.class);
                                myOrderActivity.putExtra("sw", 2);
                                startActivity(myOrderActivity);
                                break;
                            case R.id.mymeshoar:
                                Intent myMeshoarActivity = new Intent(DeliverGoodsActivity.this, MyOrderActivity.class);
                                myMeshoarActivity.putExtra("sw", 1);
                                startActivity(myMeshoarActivity);
                                break;
                            case R.id.myfreight:
                                Intent MyfreightActivity = new Intent(DeliverGoodsActivity.this, MyOrderActivity.class);
                                MyfreightActivity.putExtra("sw", 3);
                                startActivity(MyfreightActivity);

                                break;

                            case R.id.log_out:
                                finish();
                                break;
                        }
                        return true;
                    }
                });
                popupMenu.show();
                break;

            // dr_sw is set after show(), but the picked date is delivered later through onDateSet,
            // so the value is already in place when it is read.
            case R.id.delivery_datebt:
                DialogFragment datePicker = new DatePickerFragment();
                datePicker.show(getSupportFragmentManager(), "date picker");
                dr_sw = 0;
                break;
            case R.id.received_datebt:
                DialogFragment datePickerFr = new DatePickerFragment();
                datePickerFr.show(getSupportFragmentManager(), "date picker");
                dr_sw = 1;
                break;

        }

    }

    /**
     * Posts the form to Config.URL + "api/frieght/store" through the shared application request
     * queue. Volley calls getParams when it builds the body, so the field values are read then,
     * not when this method runs. Both listeners run on the main thread, so they can touch views
     * and dialogs.
     */
    private void uploadPuarchesListToServer() {
        RequestQueue requestQueue = TravelerApplication.getRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, Config.URL + "api/frieght/store", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The reply's "status" string chooses the branch: "1" is success and "0"
                    // carries error messages.
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("1")) {
                        alertDialogClass.DialogDismiss();
                        // Rebuilds the saved order from the reply's "data" object. Any missing key
                        // or wrong type throws a JSONException, which falls to the outer catch
                        // that dismisses the dialog and shows the message.
                        MyGoodsOrders myGoodsOrders = new MyGoodsOrders();
                        JSONObject data = jsonObject.getJSONObject("data");
                        myGoodsOrders.setId(data.getInt("id"));
                        myGoodsOrders.setSend_name(data.getString("send_name"));
                        myGoodsOrders.setSend_phone(data.getString("send_phone"));
                        myGoodsOrders.setRecive_name(data.getString("recive_name"));
                        myGoodsOrders.setRecive_phone(data.getString("recive_phone"));
                        myGoodsOrders.setFrom(data.getString("from"));
                        myGoodsOrders.setTo(data.getString("to"));
                        myGoodsOrders.setWeight(data.getString("weight"));
                        myGoodsOrders.setDimension(data.getString("dimension"));
                        myGoodsOrders.setNumber(data.getString("number"));
                        myGoodsOrders.setComment(data.getString("comment"));
                        myGoodsOrders.setReceived_date(data.getString("received_date"));
                        myGoodsOrders.setDelivery_date(data.getString("delivery_date"));
                        JSONObject js_address = data.getJSONObject("address");
                        // This local Address, built from the server reply, shadows the field; the
                        // field keeps the address the user chose.
                        Address address=new Address();
                        address.setId(js_address.getInt("id"));
                        address.setDesc(js_address.getString("desc"));
                        address.setLatitude(js_address.getDouble("latitude"));
                        address.setLongitude(js_address.getDouble("longitude"));
                        myGoodsOrders.setAddress(address);
                        myGoodsOrders.setDelivery_price(data.getString("delivery_price"));
                        myGoodsOrders.setUser_id(data.getInt("user_id"));
                        myGoodsOrders.setStatus(data.getInt("status"));
                        OrderStatus orderStatus=new OrderStatus();
                        JSONObject jsOrderStatus = data.getJSONObject("status_name");
                        orderStatus.setId(jsOrderStatus.getInt("id"));
                        // The "name" value of "status_name" is stored through setAr_name.
                        orderStatus.setAr_name(jsOrderStatus.getString("name"));

                        myGoodsOrders.setOrderStatus(orderStatus);
                        // The "date" value is parsed with the pattern "yyyy-MM-dd HH:mm:ss". If
                        // parsing fails, the order keeps no date but is still stored and shown.
                        String date=data.getString("date");
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date d = null;
                        try {
                            d = format1.parse(date);
                            myGoodsOrders.setDate(d);
                        } catch (Exception e) {

                        }
                        // Stores the order locally, then opens OrderSentActivity with "sw" 3 and
                        // the order under "myGoodsOrders"; this activity stays open.
                        myGoodsOrderViewModel.insert(myGoodsOrders);

                        Intent intent = new Intent(DeliverGoodsActivity.this, OrderSentActivity.class);
                        intent.putExtra("sw", 3);
                        intent.putExtra("myGoodsOrders", myGoodsOrders);
                        startActivity(intent);

                    } else if (status.equals("0")) {
                        // Only the first entry of "messages" is shown to the user.
                        JSONArray messages = jsonObject.getJSONArray("messages");
                        String string = messages.getString(0);
                        Toast.makeText(DeliverGoodsActivity.this, string, Toast.LENGTH_SHORT).show();
                        alertDialogClass.DialogDismiss();
                    }

                } catch (Exception e) {
                    alertDialogClass.DialogDismiss();
                    Toast.makeText(DeliverGoodsActivity.this, e.getMessage() + " catch", Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {
            // Network or HTTP failures reported by Volley close the loading dialog and show
            // Volley's message.
            @Override
            public void onErrorResponse(VolleyError error) {

                alertDialogClass.DialogDismiss();
                Toast.makeText(DeliverGoodsActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            // Builds the POST body. account_id is the Firebase uid, the dates are the formatted
            // text from onDateSet, and the chosen address is sent as a Gson JSON string.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("account_id", FirebaseAuth.getInstance().getUid());
                params.put("send_name", s_name.getText().toString());
                params.put("send_phone", s_phone.getText().toString());
                params.put("recive_name", r_name.getText().toString());
                params.put("recive_phone", r_phone.getText().toString());
                params.put("received_date", received_date.getText().toString());
                params.put("delivery_date", delivery_date.getText().toString());
                params.put("from", at_from.getText().toString());
                params.put("to", at_to.getText().toString());

                Gson gson = new Gson();
                String json = gson.toJson(address);
                String json_product = gson.toJson(product);
                params.put("address", json);
                params.put("weight", weight.getText().toString());
                params.put("dimension", dimension.getText().toString());
                params.put("number", number.getText().toString());
                return params;
            }
        };
        requestQueue.add(request);
    }
    /**
     * Selects the target box for the next picked date: 0 fills delivery_date, any other value
     * fills received_date.
     */
    int dr_sw=0;
    /**
     * month is zero-based both from DatePicker and in Calendar.MONTH, so it is set directly. The
     * date is formatted in the default locale's FULL style, and that text is what getParams sends.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        String currentDateString = DateFormat.getDateInstance(DateFormat.FULL).format(c.getTime());
        if (dr_sw==0){
            delivery_date.setText(currentDateString);
        }else {
            received_date.setText(currentDateString);
        }

    }


    /**
     * Back always goes to SwitchChangeActivity and finishes this activity, instead of returning to
     * whatever screen came before.
     */
    @Override
    public void onBackPressed() {
        Intent i1 = new Intent(this, SwitchChangeActivity.class);
        startActivity(i1);
        finish();
    }
}
