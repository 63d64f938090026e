/*
 * Shows the signed-in user's orders of one of three kinds, chosen by the integer extra "sw" (1, 2
 * or 3). onCreate sets the endpoint for that kind, wires the RecyclerView to an adapter and
 * observes the matching view model's list, then calls getMyOrder when a connection is available.
 * getMyOrder POSTs the user id with Volley, turns each JSON order into a model object and inserts
 * it into the view model, whose LiveData then refills the adapter. A loading dialog covers the
 * request and is dismissed on every exit path.
 */
package com.alsavio.traveler.acttivites.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.google.firebase.auth.FirebaseAuth;
import com.alsavio.traveler.Config.Config;
import com.alsavio.traveler.R;
import com.alsavio.traveler.TravelerApplication;
import com.alsavio.traveler.acttivites.adpter.MyBookAdapter;
import com.alsavio.traveler.acttivites.adpter.MyGoodAdapter;
import com.alsavio.traveler.acttivites.adpter.MyOrderAdapter;
import com.alsavio.traveler.model.Address;
import com.alsavio.traveler.model.BookOrders;
import com.alsavio.traveler.model.MeshoarOrders;
import com.alsavio.traveler.model.MyGoodsOrders;
import com.alsavio.traveler.model.Order;
import com.alsavio.traveler.model.OrderStatus;
import com.alsavio.traveler.model.Travel;
import com.alsavio.traveler.utiles.AlertDialogClass;
import com.alsavio.traveler.utiles.SharedPreferenceClass;
import com.alsavio.traveler.viewmodel.BookOrdersViewModel;
import com.alsavio.traveler.viewmodel.MeshoarOrdersViewModel;
import com.alsavio.traveler.viewmodel.MyGoodsOrderViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyOrderActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout account_tabIcon;
    LinearLayout dropdown_menu;
    ImageButton back_tabIcon;
    /**
     * Order kind: 1 uses MeshoarOrders, 2 uses BookOrders, 3 uses MyGoodsOrders. onCreate, the
     * response parser and getParams all branch on it, so it must be set before getMyOrder runs;
     * without extras it stays 0 and nothing is loaded.
     */
    int sw;
    Bundle bundle;
    /**
     * Default endpoint; onCreate overwrites it for the chosen kind and passes it to getMyOrder as
     * an argument.
     */
    String url = Config.URL + "api/customers/mymeshoar";
    LinearLayout empty_recyclerView;

    /**
     * Each kind uses only its own view model; the other two are created but get neither an
     * observer nor inserts.
     */
    MeshoarOrdersViewModel meshoarOrdersViewModel;
    BookOrdersViewModel bookOrdersViewModel;
    MyGoodsOrderViewModel myGoodsOrderViewModel;

    RecyclerView recyclerView;
    ArrayList<Order> arrayList;
    MyOrderAdapter myOrderAdapter;
    MyBookAdapter myBookAdapter;
    MyGoodAdapter myGoodAdapter;

    String order_date;
    SharedPreferenceClass sharedPreferenceClass;
    AlertDialogClass alertDialogClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        account_tabIcon = findViewById(R.id.account_tabIcon);
        dropdown_menu = findViewById(R.id.dropdown_menu);
        back_tabIcon = findViewById(R.id.back_tabIcon);
        empty_recyclerView = findViewById(R.id.empty_recyclerView);
        // Starts hidden; the code here never shows it again, so an empty result leaves only an
        // empty list.
        empty_recyclerView.setVisibility(View.GONE);
        account_tabIcon.setVisibility(View.GONE);
        dropdown_menu.setVisibility(View.VISIBLE);
        back_tabIcon.setVisibility(View.VISIBLE);
        back_tabIcon.setOnClickListener(this);
        dropdown_menu.setOnClickListener(this);
        sharedPreferenceClass = new SharedPreferenceClass(this);
        alertDialogClass = new AlertDialogClass(this);
        arrayList = new ArrayList<>();
        meshoarOrdersViewModel = ViewModelProviders.of(this).get(MeshoarOrdersViewModel.class);
        bookOrdersViewModel = ViewModelProviders.of(this).get(BookOrdersViewModel.class);
        myGoodsOrderViewModel = ViewModelProviders.of(this).get(MyGoodsOrderViewModel.class);

        // With no extras the screen stays blank: no adapter is attached and no request is made.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "sw" key falls back to 1.
            sw = bundle.getInt("sw", 1);
            if (sw == 1) {
                url = Config.URL + "api/customers/mymeshoar";
                order_date = "meshoar_date";
                initalMeshorRecyclerView();
                // Offline, no request is sent; the adapter shows only what the view model's list
                // already emits.
                if (Config.isInternetConnection(this)) {
                    getMyOrder(url);
                }
            } else if (sw == 2) {
                url = Config.URL + "api/customers/myorder";
                order_date = "order_date";
                initalBookRecyclerView();
                if (Config.isInternetConnection(this)) {
                    getMyOrder(url);

                }
            } else if (sw == 3) {
                url = Config.URL + "api/customers/myfreight";
                order_date = "freight_date";
                initalGoodRecyclerView();

                if (Config.isInternetConnection(this)) {
                    getMyOrder(url);

                }
            }
        }

    }

    /**
     * Attaches the adapter and subscribes it to the view model before getMyOrder runs, so each
     * insert made while parsing reaches the adapter through LiveData.
     */
    private void initalMeshorRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView1);
        // Fixed size means adapter changes do not trigger a re-measure of the RecyclerView's own
        // bounds.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        myOrderAdapter = new MyOrderAdapter(this);
        recyclerView.setAdapter(myOrderAdapter);
        // The observer is tied to this activity's lifecycle, so it only delivers while the screen
        // is started and is removed on destroy.
        meshoarOrdersViewModel.getOrdersList().observe(this, new Observer<List<MeshoarOrders>>() {
            @Override
            public void onChanged(List<MeshoarOrders> meshoarOrders) {
                // Replaces the adapter's whole list with each emitted list instead of appending to
                // it.
                myOrderAdapter.setTypesList(MyOrderActivity.this, meshoarOrders);
            }
        });
    }


    /**
     * Same wiring as initalMeshorRecyclerView, for BookOrders and MyBookAdapter.
     */
    private void initalBookRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView1);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        myBookAdapter = new MyBookAdapter(this);
        recyclerView.setAdapter(myBookAdapter);
        bookOrdersViewModel.getOrdersList().observe(this, new Observer<List<BookOrders>>() {
            @Override
            public void onChanged(List<BookOrders> bookOrders) {
                myBookAdapter.setTypesList(MyOrderActivity.this, bookOrders);
            }
        });
    }

    /**
     * Same wiring as initalMeshorRecyclerView, for MyGoodsOrders and MyGoodAdapter.
     */
    private void initalGoodRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView1);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        myGoodAdapter = new MyGoodAdapter(this);
        recyclerView.setAdapter(myGoodAdapter);
        myGoodsOrderViewModel.getOrdersList().observe(this, new Observer<List<MyGoodsOrders>>() {
            @Override
            public void onChanged(List<MyGoodsOrders> myGoodsOrders) {
                myGoodAdapter.setTypesList(MyOrderActivity.this, myGoodsOrders);
            }
        });
    }

    /**
     * Reuses myOrderAdapter, which only initalMeshorRecyclerView creates; called before that, it
     * attaches a null adapter.
     */
    public void intialRecyclerView2() {
        recyclerView = findViewById(R.id.recyclerView1);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myOrderAdapter);
    }

    @Override
    public void onClick(View v) {
        // dropdown_menu is registered too, but its clicks reach here and match no case, so only
        // the back icon acts.
        switch (v.getId()) {
            case R.id.back_tabIcon:
                finish();
                break;
        }
    }


    /**
     * Fetches the orders for the current sw. Parsing and inserts happen in the Volley response
     * callback; the JSON keys differ by kind, and any missing key throws JSONException, which the
     * catch turns into a toast.
     */
    private void getMyOrder(String url) {
        // Shown before queuing; the success path, the parse catch and the network error listener
        // each dismiss it.
        alertDialogClass.showLoadingDailog();
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // The server status is a string: "1" means data follows, "0" means an error
                    // message follows. Any other value only dismisses the dialog.
                    if (status.equals("1")) {

                        // the orders are the first element of the "data" array
                        JSONArray data = jsonObject.getJSONArray("data");
                        // Throws when "data" is empty, which goes to the catch below.
                        JSONArray jsonArray = data.getJSONArray(0);
                        if (sw == 1) {
                            // Each order is inserted as soon as it is parsed, so if element 3
                            // fails, elements 0 to 2 are already in the view model.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MeshoarOrders myOrderMeshoer = new MeshoarOrders();
                                JSONObject job = jsonArray.getJSONObject(i);
                                int id = job.getInt("id");
                                String name = job.getString("name");
                                String from = job.getString("from");
                                String to = job.getString("to");
                                String phone = job.getString("phone");
                                String number = job.getString("number");
                                String card = job.getString("card");
                                String type = job.getString("type");
                                String comment = job.getString("comment");
                                // The address is a nested object; a fresh Address is built per
                                // order and attached after all fields are read.
                                JSONObject addressObj = job.getJSONObject("address");
                                Address address = new Address();
                                int address_id = addressObj.getInt("id");
                                String desc = addressObj.getString("desc");
                                double latitude = addressObj.getDouble("latitude");
                                double longitude = addressObj.getDouble("longitude");
                                String delivery_price = job.getString("delivery_price");
                                int carmodel_id = job.getInt("carmodel_id");
                                int user_id = job.getInt("user_id");
                                int status1 = job.getInt("status");
                                String received_date = job.getString("received_date");
                                String delivery_date = job.getString("delivery_date");
                                // In this kind the status label comes from the "name" key of the
                                // nested "status_name" object.
                                JSONObject OrderStatusObj = job.getJSONObject("status_name");
                                OrderStatus orderStatus = new OrderStatus();
                                int status_name_id = OrderStatusObj.getInt("id");
                                String ar_name = OrderStatusObj.getString("name");
                                String date = job.getString("date");
                                // Uses the default locale and time zone. A string not in the
                                // pattern makes parse throw; the empty catch leaves the order's
                                // date unset and parsing goes on.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    Date dateObj = format.parse(date);
                                    myOrderMeshoer.setDate(dateObj);
                                } catch (Exception e) {
                                }
                                myOrderMeshoer.setId(id);
                                myOrderMeshoer.setName(name);
                                myOrderMeshoer.setFrom(from);
                                myOrderMeshoer.setTo(to);
                                myOrderMeshoer.setPhone(phone);
                                myOrderMeshoer.setNumber(number);
                                myOrderMeshoer.setCard(card);
                                myOrderMeshoer.setType(type);
                                myOrderMeshoer.setComment(comment);
                                address.setId(address_id);
                                address.setDesc(desc);
                                address.setLatitude(latitude);
                                address.setLongitude(longitude);
                                myOrderMeshoer.setAddress(address);
                                myOrderMeshoer.setDelivery_price(delivery_price);
                                myOrderMeshoer.setCarmodel_id(carmodel_id);
                                myOrderMeshoer.setUser_id(user_id);
                                myOrderMeshoer.setStatus(status1);
                                myOrderMeshoer.setReceived_date(received_date);
                                myOrderMeshoer.setDelivery_date(delivery_date);
                                orderStatus.setId(status_name_id);
                                orderStatus.setAr_name(ar_name);
                                myOrderMeshoer.setOrderStatus(orderStatus);
                                // Inserting into the view model is what updates the list; nothing
                                // here touches the adapter directly.
                                meshoarOrdersViewModel.insert(myOrderMeshoer);
                            }

                        } else if (sw == 2) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                BookOrders myOrderAll = new BookOrders();
                                JSONObject job = jsonArray.getJSONObject(i);
                                int id = job.getInt("id");
                                String name = job.getString("name");
                                int status1 = job.getInt("status");

                                JSONObject addressObj = job.getJSONObject("address");
                                Address address = new Address();
                                int address_id = addressObj.getInt("id");
                                String desc = addressObj.getString("desc");
                                double latitude = addressObj.getDouble("latitude");
                                double longitude = addressObj.getDouble("longitude");
                                int market_id = job.getInt("market_id");
                                String total_net = job.getString("total_net");
                                String delivery_price = job.getString("delivery_price");
                                String total = job.getString("total");
                                String comments = job.getString("comments");

                                JSONObject travelObj = job.getJSONObject("travel");
                                Travel travel = new Travel();
                                int company_id = travelObj.getInt("id");
                                String desc1 = travelObj.getString("desc");
                                String ar_name = travelObj.getString("name");
                                int category_id = travelObj.getInt("category_id");
                                String price = travelObj.getString("price");
                                String card = job.getString("card");
                                String phone = job.getString("phone");
                                // The key is "Tax" with a capital T, unlike the other keys.
                                String tax = job.getString("Tax");

                                OrderStatus orderStatus = new OrderStatus();
                                JSONObject OrderStatusObj = job.getJSONObject("status_name");
                                int status_name_id = OrderStatusObj.getInt("id");
                                // Unlike kinds 1 and 3, this kind reads the status label from
                                // "ar_name" instead of "name".
                                String ar_name2 = OrderStatusObj.getString("ar_name");

                                String date = job.getString("date");
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    Date dateObj = format.parse(date);
                                    myOrderAll.setDate(dateObj);
                                } catch (Exception e) {
                                }


                                myOrderAll.setId(id);
                                myOrderAll.setName(name);
                                myOrderAll.setStatus(status1);

                                address.setId(address_id);
                                address.setDesc(desc);
                                address.setLatitude(latitude);
                                address.setLongitude(longitude);
                                myOrderAll.setAddress(address);
                                myOrderAll.setMarket_id(market_id);
                                myOrderAll.setTotal_net(total_net);
                                myOrderAll.setDelivery_price(delivery_price);
                                myOrderAll.setTotal(total);
                                myOrderAll.setComments(comments);
                                travel.setId(company_id);
                                travel.setDesc(desc1);
                                travel.setName(ar_name);
                                travel.setCategory_id(category_id);
                                // The travel's "company_id" is read straight into the setter; its
                                // "id" went to setId above.
                                travel.setCompany_id(travelObj.getInt("company_id"));
                                travel.setPrice(price);
                                myOrderAll.setTravel(travel);

                                myOrderAll.setCard(card);
                                myOrderAll.setPhone(phone);
                                myOrderAll.setTax(tax);

                                orderStatus.setId(status_name_id);
                                orderStatus.setAr_name(ar_name2);
                                myOrderAll.setOrderStatus(orderStatus);
                                bookOrdersViewModel.insert(myOrderAll);

                            }

                        }else if (sw == 3) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MyGoodsOrders myGoodsOrder = new MyGoodsOrders();
                                JSONObject job = jsonArray.getJSONObject(i);
                                // Id and sender name are set as soon as they are read; the other
                                // fields are gathered first and set below.
                                myGoodsOrder.setId(job.getInt("id"));
                                myGoodsOrder.setSend_name(job.getString("send_name"));

                                String send_phone = job.getString("send_phone");
                                String recive_name = job.getString("recive_name");
                                String recive_phone = job.getString("recive_phone");
                                String location_from = job.getString("from");
                                String location_to = job.getString("to");
                                String weight = job.getString("weight");
                                String dimension = job.getString("dimension");
                                String number = job.getString("number");
                                String comment = job.getString("comment");
                                String received_date = job.getString("received_date");
                                String delivery_date = job.getString("delivery_date");

                                JSONObject addressObj = job.getJSONObject("address");
                                Address address = new Address();
                                int address_id = addressObj.getInt("id");
                                String desc = addressObj.getString("desc");
                                double latitude = addressObj.getDouble("latitude");
                                double longitude = addressObj.getDouble("longitude");

                                String delivery_price = job.getString("delivery_price");
                                int user_id = job.getInt("user_id");
                                int status1 = job.getInt("status");

                                OrderStatus orderStatus = new OrderStatus();
                                JSONObject OrderStatusObj = job.getJSONObject("status_name");
                                int status_name_id = OrderStatusObj.getInt("id");
                                String ar_name = OrderStatusObj.getString("name");

                                // Same date handling as kind 1: a failed parse silently leaves the
                                // date unset.
                                String date = job.getString("date");
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    Date dateObj = format.parse(date);
                                    myGoodsOrder.setDate(dateObj);
                                } catch (Exception e) {
                                }

                                myGoodsOrder.setSend_phone(send_phone);
                                myGoodsOrder.setRecive_name(recive_name);
                                myGoodsOrder.setRecive_phone(recive_phone);
                                myGoodsOrder.setFrom(location_from);
                                myGoodsOrder.setTo(location_to);
                                myGoodsOrder.setWeight(weight);
                                myGoodsOrder.setDimension(dimension);
                                myGoodsOrder.setNumber(number);
                                myGoodsOrder.setComment(comment);
                                myGoodsOrder.setReceived_date(received_date);
                                myGoodsOrder.setDelivery_date(delivery_date);

                                address.setId(address_id);
                                address.setDesc(desc);
                                address.setLatitude(latitude);
                                address.setLongitude(longitude);
                                myGoodsOrder.setAddress(address);


                                myGoodsOrder.setDelivery_price(delivery_price);
                                myGoodsOrder.setUser_id(user_id);
                                myGoodsOrder.setStatus(status1);

                                orderStatus.setId(status_name_id);
                                orderStatus.setAr_name(ar_name);
                                myGoodsOrder.setOrderStatus(orderStatus);

                                myGoodsOrderViewModel.insert(myGoodsOrder);
                            }

                        }

                    } else if (status.equals("0")) {
                        // Only the first entry of "messages" is shown; an empty array throws and
                        // is reported by the catch instead.
                        String messages = jsonObject.getJSONArray("messages").getString(0);
                        Toast.makeText(MyOrderActivity.this, messages, Toast.LENGTH_SHORT).show();

                    }

                    // Reached after status "1", "0" or any other value; exceptions skip it and
                    // dismiss in the catch.
                    alertDialogClass.DialogDismiss();
                } catch (Exception e) {
                    alertDialogClass.DialogDismiss();
                    Toast.makeText(MyOrderActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failure: dismisses the dialog and toasts Volley's message, which
                // may be null.
                alertDialogClass.DialogDismiss();
                Toast.makeText(MyOrderActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();


            }
        }) {
            // Form parameters of the POST body. The date key matches the kind: "meshoar_date" for
            // 1, "order_date" for 2 and "freight_date" for any other value.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                if (sw == 1) {
                    params.put("meshoar_date", "2019-02-02");
                } else if (sw == 2) {
                    params.put("order_date", "2019-02-02");
                } else {
                    params.put("freight_date", "2019-02-02");
                }
                // Requires a signed-in Firebase user; getCurrentUser() returns null otherwise and
                // getUid() would throw here.
                params.put("account_id", FirebaseAuth.getInstance().getCurrentUser().getUid());
                return params;
            }
        };

        // The request goes on the queue held by TravelerApplication, so callbacks arrive on the
        // main thread after this method returns.
        RequestQueue requestQueue = TravelerApplication.getRequestQueue(this);
        requestQueue.add(request);


    }


}
