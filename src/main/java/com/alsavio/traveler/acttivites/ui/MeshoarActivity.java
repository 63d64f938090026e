/*
 * A form screen that collects a sender's details, route, dates, counts and trip type, then posts
 * them with a chosen address as one order to the server. onCreate wires every widget to a single
 * click handler and starts phone sign-in when no Firebase user is present. A signed-in user's
 * phone number then fills and locks the sender phone field. The address arrives in the launching
 * intent, date fields are filled through a shared date-picker callback, and the trip type comes
 * from a list dialog. A successful server reply is parsed into an order, stored through the orders
 * view model and shown on the next screen.
 */
package com.alsavio.traveler.acttivites.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.alsavio.traveler.acttivites.adpter.CustomAdapter;
import com.alsavio.traveler.model.Address;
import com.alsavio.traveler.model.MeshoarOrders;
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
import com.alsavio.traveler.viewmodel.MeshoarOrdersViewModel;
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

import org.json.JSONObject;

/**
 * All clicks from the tab bar, the form buttons and the address area go to onClick, and both date
 * buttons share onDateSet, so the dr_sw field tells that callback which field to fill.
 */
public class MeshoarActivity extends AppCompatActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Tab-bar containers, shown or hidden in onCreate so this screen offers back, account and the
     * dropdown menu but no refresh, cart, search or clear.
     */
    private LinearLayout dropdown_menu, llRefresh, llAccountTabIcon, llCartTabIcon, searchIcon,
            clearTabIcon;
    LinearLayout choose_address_layout, address_layout, select_type;
    private ImageButton ibBackTabIcon;
    public Button Sendbtn;
    public TextView address_desc;
    Button choose_address_button, received_datebt, delivery_datebt;
    /**
     * Form inputs; getParams reads them when the request is built, so their text at that moment is
     * what is sent.
     */
    AutoCompleteTextView at_to, at_from, s_name, s_phone, r_name, r_phone, delivery_date,
            received_date, weight, dimension, number, card, comment, model;
    RelativeLayout relativelayout;
    /**
     * Filled from the launching intent's "address" extra; its id, and whether it is null, decide
     * whether Sendbtn may submit.
     */
    Address address;
    Bundle bundle;
    TextView type_name;
    AlertDialogClass alertDialogClass;
    /**
     * Static, so one Product is shared by every instance of this activity; it is assigned only in
     * getTraaveler's observer.
     */
    public static Product product;
    CartProductItem cartProductItem;
    CartViewModel cartViewModel;
    SharedPreferenceClass sharedPreferenceClass;
    AppCompatTextView totalPrice;
    AddressViewModel addressViewModel;
    CartItemViewModel cartItemViewModel;
    MeshoarOrdersViewModel meshoarOrdersViewModel;

    FirebaseUser user;
    /**
     * Request code that ties the sign-in result back to this activity in onActivityResult.
     */
    private static final int RC_SIGN_IN = 101;
    ShowSnackBar showSnackBar;
    Dialog dialog1;
    /**
     * Holds the list last handed to setListToListListView, which onItemClick indexes into.
     */
    List<String> typesList;
    /**
     * Set to 1 by the received-date button and 0 by the delivery-date button, so onDateSet fills
     * received_date for 1 and delivery_date for any other value; it starts at 0.
     */
    int dr_sw = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meshoar);

        // Hides the soft keyboard as the screen opens.
        Config.hideSoftKeyboard(MeshoarActivity.this);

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
        card = findViewById(R.id.card);
        model = findViewById(R.id.model);
        select_type = findViewById(R.id.select_type);
        type_name = findViewById(R.id.type_name);
        Sendbtn = findViewById(R.id.Sendbtn);
        relativelayout = findViewById(R.id.relativelayout);




        // Tab-bar setup for this screen: back, dropdown, account and the address button are
        // visible, and the other four tab items are hidden.
        ibBackTabIcon.setVisibility(View.VISIBLE);
        dropdown_menu.setVisibility(View.VISIBLE);
        clearTabIcon.setVisibility(View.GONE);
        llRefresh.setVisibility(View.GONE);
        choose_address_button.setVisibility(View.VISIBLE);
        llAccountTabIcon.setVisibility(View.VISIBLE);
        llCartTabIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);


        // Starts empty; showSelectTypeDialog later replaces it through setListToListListView.
        typesList = new ArrayList<>();


        ibBackTabIcon.setOnClickListener(this);
        llAccountTabIcon.setOnClickListener(this);
        clearTabIcon.setOnClickListener(this);
        choose_address_layout.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        choose_address_button.setOnClickListener(this);
        Sendbtn.setOnClickListener(this);
        delivery_datebt.setOnClickListener(this);
        received_datebt.setOnClickListener(this);
        select_type.setOnClickListener(this);



        dropdown_menu.setOnClickListener(this);


        alertDialogClass = new AlertDialogClass(this);
        showSnackBar = new ShowSnackBar(this);
        sharedPreferenceClass = new SharedPreferenceClass(this);
        // With no signed-in user, the phone sign-in flow starts and its result returns through
        // onActivityResult; otherwise the sender phone is taken from the account and locked so it
        // cannot be edited.
        user = FirebaseAuth.getInstance().getCurrentUser();

        if (user == null) {
            doPhoneLogin();
        } else {
            s_phone.setText(user.getPhoneNumber());
            s_phone.setEnabled(false);

        }


        // An address id of -10 leaves the choose-address prompt showing, and any other id swaps it
        // for the address panel showing its description. Sendbtn uses the same -10 test to refuse
        // submission.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            String value = "";
            address = (Address) bundle.getSerializable("address");
            if (address.getId() != -10) {
                value = address.getDesc();
                choose_address_layout.setVisibility(View.GONE);
                address_layout.setVisibility(View.VISIBLE);
                address_desc.setText(value);
            }

        }
        // Fetched here so the response handler in uploadPuarchesListToServer can insert the parsed
        // order.
        meshoarOrdersViewModel = ViewModelProviders.of(this).get(MeshoarOrdersViewModel.class);

    }


    /**
     * Builds a FirebaseUI sign-in intent whose only provider is phone, limited to the two listed
     * country codes and defaulting to the first, and starts it for a result under RC_SIGN_IN.
     */
    private void doPhoneLogin() {
        List<String> whitelistedCountries = new ArrayList<>();
        whitelistedCountries.add("ye");
        whitelistedCountries.add("sa");
        Intent intent = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setIsSmartLockEnabled(true)
                .setAvailableProviders(Collections.singletonList(new AuthUI.IdpConfig.PhoneBuilder()
                        .setDefaultCountryIso("ye")
                        .setWhitelistedCountries(whitelistedCountries)
                        .build()))
                .build();
        startActivityForResult(intent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request is handled; other request codes fall through to the superclass
        // alone.
        if (requestCode == RC_SIGN_IN) {

            IdpResponse response = IdpResponse.fromResultIntent(data);
            // On success the user is read again from FirebaseAuth, as the user field is still null
            // from onCreate, and the phone field is filled and locked as in onCreate.
            if (resultCode == RESULT_OK) {
                user = FirebaseAuth.getInstance().getCurrentUser();
                s_phone.setText(user.getPhoneNumber());
                s_phone.setEnabled(false);

            } else {
                // Any non-OK result, including a cancelled sign-in, closes this screen, so the
                // form cannot be used without a verified phone.
                finish();
                Toast.makeText(getBaseContext(), "لم يتم التحقق من الرقم", Toast.LENGTH_LONG).show();
            }
        }

    }



    /**
     * Observes the cart items for the booking id kept in shared preferences and rebuilds the
     * static product from one of them each time the list changes.
     */
    private void getTraaveler() {

        CartProductItemViewModel cartProductItemViewModel = ViewModelProviders.of(this).get(CartProductItemViewModel.class);
        int cartId = sharedPreferenceClass.getSharedPreferenceBOOKING_ID();
        cartProductItemViewModel.getCartProductItemList(cartId).observe(this, new Observer<List<CartProductItem>>() {
            @Override
            public void onChanged(List<CartProductItem> cartProductItems) {
                // Reads the item at index 1, the second in the list, so the list needs at least
                // two items for this call to succeed. The product's id is taken from the cart item
                // itself, while its other fields come from the item's product.
                cartProductItem = cartProductItems.get(1);
                product = new Product();
                product.setDesc(cartProductItem.getProductItem().getDesc());
                product.setName(cartProductItem.getProductItem().getName());
                product.setCategory_id(cartProductItem.getProductItem().getCategory_id());
                product.setId(cartProductItem.getId());

            }
        });

    }

    @Override
    public void onClick(View view) {

        // Routes every click registered in onCreate by view id; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.select_type:
                showSelectTypeDialog();
                break;
            // The date picker is shown before dr_sw is set, which still works because onDateSet
            // runs only later, when the user confirms a date.
            case R.id.received_datebt:
                DialogFragment dateFragment = new DatePickerFragment();
                dateFragment.show(getSupportFragmentManager(), "date picker");
                dr_sw = 1;
                break;
            case R.id.delivery_datebt:
                dateFragment = new DatePickerFragment();
                dateFragment.show(getSupportFragmentManager(), "date picker");
                dr_sw = 0;
                break;
            case R.id.back_tabIcon:
                // Back goes to SwitchChangeActivity and finishes this screen, matching
                // onBackPressed, so the form is not kept on the back stack.
                startActivity(new Intent(this, SwitchChangeActivity.class));
                finish();
                break;
            case R.id.account_tabIcon:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.Sendbtn:
               // Checks in order: a real address (not null and id not -10), then a non-empty
               // sender name, from and to. Only when both pass is the loading dialog shown and the
               // request sent. Phone, dates, number, card, model and type are not checked here.
               if (address == null || address.getId() == -10) {
                   showSnackBar.ShowSnackBarAction(relativelayout, "اختار عنوان اولا");

               }
                else if (s_name.getText().toString().isEmpty() || at_from.getText().toString().isEmpty() || at_to.getText().toString().isEmpty()) {

                    Toast.makeText(this, "البيانات ناقصة", Toast.LENGTH_SHORT).show();

                } else {
                    alertDialogClass.showLoadingDailogUpload_card(0);
                    uploadPuarchesListToServer();
                }
                break;
            case R.id.choose_address_button:
            case R.id.choose_address_layout:
                // Choosing an address needs a signed-in user; AddressActivity is opened with the
                // marker extra "3" and this screen is finished, so the chosen address can only
                // come back through a fresh launch with an "address" extra.
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    Intent intent_address = new Intent(this, AddressActivity.class);
                    intent_address.putExtra("MenuOrderActivityStep1", "3");
                    startActivity(intent_address);
                    finish();
                } else {
                    showSnackBar.ShowSnackBarAction(relativelayout, "قم با انشاء حساب اولا");

                }
                break;
            case R.id.clear_tabIcon:
                // Clears every stored cart entry through the cart view model; the clear icon is
                // hidden in onCreate, so this branch runs only if that icon is shown elsewhere.
                cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
                cartViewModel.deleteAll();
                break;
            case R.id.dropdown_menu:
                // Inflates R.menu.menu into a popup anchored on the tapped view.
                PopupMenu popup = new PopupMenu(this, view);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The three order-list items open MyOrderActivity with extra "sw" set to
                        // 1, 2 or 3, and the logout item only finishes this screen. Every item
                        // click returns true, marking it handled.
                        switch (item.getItemId()) {
                            case R.id.mymeshoar:
                                Intent i = new Intent(MeshoarActivity.this, MyOrderActivity.class);
                                i.putExtra("sw", 1);
                                startActivity(i);
                                break;
                            case R.id.mybook:
                                i = new Intent(MeshoarActivity.this, MyOrderActivity.class);
                                i.putExtra("sw", 2);
                                startActivity(i);
                                break;
                            case R.id.myfreight:
                                i = new Intent(MeshoarActivity.this, MyOrderActivity.class);
                                i.putExtra("sw", 3);
                                startActivity(i);
                                break;

                            case R.id.log_out:
                                finish();
                                break;
                        }
                        return true;
                    }
                });

                popup.show();

                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour so that, like the back icon, it opens
        // SwitchChangeActivity and ends this screen.
        startActivity(new Intent(this, SwitchChangeActivity.class));
        finish();
    }


    


    /**
     * Builds a new untitled dialog each time it is called, lists three fixed trip-type labels in
     * it, and keeps the dialog in dialog1 so onItemClick can close it.
     */
    public void showSelectTypeDialog() {
        dialog1 = new Dialog(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.dialog_choice_list, null);
        ImageView dialog_close = dialoglayout.findViewById(R.id.dialog_close);

        List<String> arrayList = new ArrayList<>();
        arrayList.add("ذهاب");
        arrayList.add("اياب");
        arrayList.add("ذهاب - اياب");
        // Also replaces the typesList field, so onItemClick maps the tapped row to these same
        // three labels, for example position 2 gives the third label.
        setListToListListView(arrayList, dialoglayout);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        // The no-title feature is requested before setContentView, the order Dialog requires for
        // window features.
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(dialoglayout);
        dialog1.show();
    }

    /**
     * Keeps the list in the typesList field and shows it through CustomAdapter.
     */
    private void setListToListListView(List<String> typesList, View dialoglayout) {
        this.typesList = typesList;
        ListView lv = dialoglayout.findViewById(R.id.dialog_list);
        lv.setAdapter(new CustomAdapter(this, typesList));
    }

    /**
     * mPosition indexes typesList as last set by setListToListListView. dialog1 is the dialog
     * opened by showSelectTypeDialog.
     */
    public void onItemClick(int mPosition) {
        // The chosen label becomes the type text that getParams later sends as "type".
        type_name.setText(typesList.get(mPosition));
        dialog1.dismiss();
    }



    /**
     * Posts the form to Config.URL plus "api/meshoar/store" through the application's shared
     * Volley queue. Both listeners dismiss the loading dialog shown by the Send click before
     * showing any message.
     */
    private void uploadPuarchesListToServer() {
        RequestQueue requestQueue = TravelerApplication.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Config.URL + "api/meshoar/store",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Each field is read with a getter that throws when the key is missing
                            // or has the wrong type, so any such gap in "data" jumps to the outer
                            // catch and no order is stored or shown.
                            if (status.equals("1")) {
                                alertDialogClass.DialogDismiss();
                                MeshoarOrders meshoarOrders = new MeshoarOrders();
                                JSONObject data = jsonObject.getJSONObject("data");
                                meshoarOrders.setId(data.getInt("id"));
                                meshoarOrders.setName(data.getString("name"));
                                meshoarOrders.setFrom(data.getString("from"));
                                meshoarOrders.setTo(data.getString("to"));
                                meshoarOrders.setPhone(data.getString("phone"));
                                meshoarOrders.setNumber(data.getString("number"));
                                meshoarOrders.setCard(data.getString("card"));
                                meshoarOrders.setType(data.getString("type"));
                                meshoarOrders.setComment(data.getString("comment"));
                                // Builds a new Address from the nested "address" object; this
                                // local shadows the address field, so the field keeps the address
                                // that was sent.
                                Address address = new Address();
                                JSONObject address_data = data.getJSONObject("address");
                                address.setId(address_data.getInt("id"));
                                address.setDesc(address_data.getString("desc"));
                                address.setLatitude(address_data.getDouble("latitude"));
                                address.setLongitude(address_data.getDouble("longitude"));
                                meshoarOrders.setAddress(address);
                                meshoarOrders.setDelivery_price(data.getString("delivery_price"));
                                meshoarOrders.setCarmodel_id(data.getInt("carmodel_id"));
                                meshoarOrders.setUser_id(data.getInt("user_id"));
                                meshoarOrders.setStatus(data.getInt("status"));
                                meshoarOrders.setReceived_date(data.getString("received_date"));
                                meshoarOrders.setDelivery_date(data.getString("delivery_date"));
                                OrderStatus orderStatus = new OrderStatus();
                                JSONObject status_name = data.getJSONObject("status_name");
                                orderStatus.setId(status_name.getInt("id"));
                                orderStatus.setAr_name(status_name.getString("name"));
                                meshoarOrders.setOrderStatus(orderStatus);
                                // The date string must match the pattern exactly, for example
                                // "2020-01-05 14:30:00". A parse failure is caught here, so the
                                // order is still saved but with no date set.
                                String date_string=data.getString("date");
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    Date date = format.parse (date_string);
                                    meshoarOrders.setDate(date);
                                } catch (Exception e) {

                                }
                                // The order is inserted through the view model before the
                                // confirmation screen opens with "sw" set to 1 and the order
                                // passed as an extra.
                                meshoarOrdersViewModel.insert(meshoarOrders);

                                Intent intent = new Intent(MeshoarActivity.this, OrderSentActivity.class);
                                intent.putExtra("sw", 1);
                                intent.putExtra("meshoarOrders", meshoarOrders);
                                startActivity(intent);
                            } else if (status.equals("0")) {
                                // Shows only the first entry of the "messages" array.
                                String message = jsonObject.getJSONArray("messages").getString(0);
                                Toast.makeText(MeshoarActivity.this, message, Toast.LENGTH_SHORT).show();
                                alertDialogClass.DialogDismiss();
                            }
                        } catch (Exception e) {
                            // Catches JSON errors from parsing the reply and shows the exception
                            // text with " catch" appended.
                            alertDialogClass.DialogDismiss();
                            Toast.makeText(MeshoarActivity.this, e.getMessage()+" catch", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this on network failures and on error HTTP statuses; the
                        // message it shows may be null.
                        alertDialogClass.DialogDismiss();
                        Toast.makeText(MeshoarActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The account id is the Firebase user id, and the address object is sent as one
                // Gson JSON string under "address".
                params.put("account_id", FirebaseAuth.getInstance().getUid());
                params.put("name", s_name.getText().toString());
                params.put("phone", s_phone.getText().toString());
                params.put("received_date", received_date.getText().toString());
                params.put("delivery_date", delivery_date.getText().toString());
                params.put("from", at_from.getText().toString());
                params.put("to", at_to.getText().toString());
                Gson gson = new Gson();
                String addressDesJson = gson.toJson(address);
                String productJson = gson.toJson(product);
                params.put("address", addressDesJson);
                params.put("number", number.getText().toString());
                params.put("card", card.getText().toString());
                // The model field's raw text is sent as "carmodel_id".
                params.put("carmodel_id", model.getText().toString());
                params.put("type", type_name.getText().toString());
                return params;
            }
        };
        // Queuing sends the request off the main thread, and both listeners run back on the main
        // thread.
        requestQueue.add(stringRequest);

    }

    /**
     * Shared callback for both date buttons. The picker's month is zero-based, the same as
     * Calendar.MONTH, so it is passed through unchanged; picking day 5 of month index 0 gives the
     * fifth of January.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from the current time, so only the year, month and day change and the time of day
        // stays as it is now.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Formats in the device's locale in FULL style, and this text is sent as-is in the date
        // parameters.
        String currentDateString = DateFormat.getDateInstance(DateFormat.FULL).format(c.getTime());
        // dr_sw was set by whichever date button opened the picker.
        if (dr_sw == 0) {
            delivery_date.setText(currentDateString);
        } else {
            received_date.setText(currentDateString);
        }


    }
}
