/*
 * Collects a name, phone and card text plus a chosen delivery address, then posts them to the
 * server as an order. onCreate binds the views, sets which toolbar icons show, and reads an
 * optional serialized Address from the launch extras. onClick routes toolbar and button taps. The
 * send button checks that an address is set and the three fields are filled, then shows a loading
 * dialog before uploadPuarchesListToServer queues a Volley POST whose form fields are read from
 * the views and address. The server's JSON status decides between opening OrderSentActivity and
 * showing the returned message; the success, refusal, parse-failure and network-error branches
 * each dismiss the loading dialog.
 */
package com.alsavio.traveler.acttivites.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.alsavio.traveler.Config.Config;
import com.alsavio.traveler.R;
import com.alsavio.traveler.TravelerApplication;
import com.alsavio.traveler.model.Address;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.SharedPreferenceClass;
import com.alsavio.traveler.utiles.ShowSnackBar;
import com.alsavio.traveler.viewmodel.CartViewModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MenuOrderActivityStep1 extends AppCompatActivity implements View.OnClickListener {
    /**
     * The three inputs that must be non-empty before sending; their text becomes the name, phone
     * and card request parameters.
     */
    AutoCompleteTextView name, phone, cartText;
    public TextView address_desc;
    public TextView btnContinue;
    private ImageButton ibBackTabIcon;
    private LinearLayout llAccountTabIcon, searchIcon,clearTabIcon, llCartTabIcon,llRefresh;
    FirebaseUser user;
    AlertDialogClass alertDialogClass;
    ShowSnackBar showSnackBar;
    SharedPreferenceClass sharedPreferenceClass;
    LinearLayout linearlayout;
    Bundle intentAddress;
    /**
     * Stays null when the activity starts without extras, and the send check treats null the same
     * as an id of -10.
     */
    Address address;
    Button choose_address_button;
    LinearLayout choose_address_layout,address_layout;
    /**
     * Fetched only when the clear icon is tapped, not in onCreate.
     */
    CartViewModel cartViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_order_step1);
        sharedPreferenceClass = new SharedPreferenceClass(this);
        alertDialogClass = new AlertDialogClass(this);
        showSnackBar = new ShowSnackBar(this);
        // Captured once at creation; the address button and the request parameters query
        // FirebaseAuth again instead of using this field.
        user = FirebaseAuth.getInstance().getCurrentUser();
        name = findViewById(R.id.name);
        phone = findViewById(R.id.email);
        cartText = findViewById(R.id.cartText);
        btnContinue = findViewById(R.id.Sendbtn);
        linearlayout = findViewById(R.id.linearlayout);
        btnContinue.setOnClickListener(this);
        llRefresh = findViewById(R.id.refresh_tabIcon);
        llAccountTabIcon = findViewById(R.id.account_tabIcon);
        llCartTabIcon = findViewById(R.id.cart_tabIcon);
        ibBackTabIcon = findViewById(R.id.back_tabIcon);
        searchIcon = findViewById(R.id.search_tabIcon);
        clearTabIcon = findViewById(R.id.clear_tabIcon);
        choose_address_layout = findViewById(R.id.choose_address_layout);
        address_layout = findViewById(R.id.address_layout);
        address_desc = findViewById(R.id.address_desc);
        choose_address_button = findViewById(R.id.choose_address_button);
        choose_address_button.setVisibility(View.VISIBLE);
        // Of the toolbar icons, only back and account are shown; clear, refresh, cart and search
        // are hidden.
        ibBackTabIcon.setVisibility(View.VISIBLE);
        clearTabIcon.setVisibility(View.GONE);
        llRefresh.setVisibility(View.GONE);
        llAccountTabIcon.setVisibility(View.VISIBLE);
        llCartTabIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        ibBackTabIcon.setOnClickListener(this);
        llAccountTabIcon.setOnClickListener(this);
        clearTabIcon.setOnClickListener(this);
        choose_address_layout.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        choose_address_button.setOnClickListener(this);
        // Extras are optional; when present, the address is read from the "address" key.
        intentAddress = getIntent().getExtras();
        if(intentAddress!=null){
            address = (Address) intentAddress.getSerializable("address");
            // an id of -10 means no address has been chosen yet
            if(address.getId()!=-10){
                String addressText = address.getDesc();
                // Swaps the placeholder picker for the layout that shows the chosen address
                // description.
                choose_address_layout.setVisibility(View.GONE);
                address_layout.setVisibility(View.VISIBLE);
                address_desc.setText(addressText);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; only the ids registered in onCreate reach this switch.
        switch (v.getId()) {
            case R.id.account_tabIcon:
                startActivity(new Intent(MenuOrderActivityStep1.this, AccountActivity.class));
                break;
            case R.id.back_tabIcon:
                finish();
                break;
            case R.id.choose_address_button:
                // Sign-in is checked at tap time, so a user who signs in after this screen opened
                // can still pick an address.
                if(FirebaseAuth.getInstance().getCurrentUser()!=null){
                    Intent intent = new Intent(this, AddressActivity.class);
                    intent.putExtra("MenuOrderActivityStep1","1");
                    startActivity(intent);
                    // Because this screen finishes, an address chosen later can reach it only
                    // through the "address" extra of a new launch, read in onCreate.
                    finish();
                }else{
                    Toast.makeText(this, "قم با انشاء حساب اولا", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.clear_tabIcon:
                // ViewModelProviders.of(this) scopes the model to this activity, so repeated taps
                // reuse the same instance before deleteAll runs.
                cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
                cartViewModel.deleteAll();
                break;
            case R.id.Sendbtn:
                // An address must be chosen, and all three fields must be non-empty;
                // whitespace-only input still passes this check.
                if (address == null || address.getId() == -10) {
                    showSnackBar.ShowSnackBarAction(linearlayout, "اختار عنوان اولا");
                } else if (name.getText().toString().isEmpty() || phone.getText().toString().isEmpty()||cartText.getText().toString().isEmpty()) {
                    Toast.makeText(this, "البيانات ناقصة", Toast.LENGTH_SHORT).show();
                }else{
                    // The dialog shown here stays up until one of the request callbacks dismisses
                    // it.
                    alertDialogClass.showLoadingDailogUpload_card(0);
                    uploadPuarchesListToServer();
                }
                break;
        }
    }

    private void uploadPuarchesListToServer() {
        // Uses the request queue held by the application object rather than creating one per call.
        RequestQueue requestQueue = TravelerApplication.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(
                StringRequest.Method.POST,
                Config.URL + "api/customers/order",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // getString turns a numeric status into text, so both 1 and "1" in the
                            // JSON reach this branch.
                            if (status.equals("1")) {
                                alertDialogClass.DialogDismiss();
                                // This activity is not finished, so going back from the
                                // confirmation returns here with the fields still filled.
                                Intent intent1 = new Intent(MenuOrderActivityStep1.this, OrderSentActivity.class);
                                startActivity(intent1);
                            } else if (status.equals("0")) {
                                // Only the first entry of the messages array is shown; an empty
                                // array throws and falls into the catch below.
                                String message = jsonObject.getJSONArray("messages").getString(0);
                                showSnackBar.ShowSnackBarAction(linearlayout, message);
                                alertDialogClass.DialogDismiss();
                            }
                        } catch (Exception e) {
                            alertDialogClass.DialogDismiss();
                            showSnackBar.ShowSnackBarAction(linearlayout, "يرجى اعادة المحاولة ");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this for timeouts, missing connectivity and non-2xx HTTP
                        // replies.
                        alertDialogClass.DialogDismiss();
                        showSnackBar.ShowSnackBarAction(linearlayout,  "تاكد من شبكة الانترنت ");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // getUid returns null when no user is signed in.
                params.put("account_id", FirebaseAuth.getInstance().getUid());
                params.put("shippingType_id", "1");
                // Appending "" turns the stored market id into a string, e.g. 7 becomes "7".
                params.put("market_id", sharedPreferenceClass.getSharedPreferenceMarketId() + "");
                // The whole Address object is serialized by Gson and sent as one JSON string in a
                // single form field.
                params.put("address", new Gson().toJson(address));
                params.put("name", name.getText().toString());
                params.put("card", cartText.getText().toString());
                params.put("phone", phone.getText().toString());
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
}
