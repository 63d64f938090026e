/*
 * Fetches a full setup snapshot from the server and mirrors it into local storage through the
 * activity's view models. getAllData queues one POST whose form fields come from DatesArray. On
 * success, the JSON body's "data" object supplies rows to insert for eleven kinds of record, and
 * its "deleted" object supplies ids to remove for eight of those kinds. All insert calls are
 * issued before any delete call. The view model fields are shared state filled only inside the
 * success callback, and failures of the request or of parsing are shown as long toasts on the
 * activity.
 */
package com.alsavio.traveler.APIs;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alsavio.traveler.Config.Config;
import com.alsavio.traveler.TravelerApplication;
import com.alsavio.traveler.model.Category;
import com.alsavio.traveler.model.Country;
import com.alsavio.traveler.model.Currency;
import com.alsavio.traveler.model.Main;
import com.alsavio.traveler.model.Market;
import com.alsavio.traveler.model.MarketTypes;
import com.alsavio.traveler.model.Market_category;
import com.alsavio.traveler.model.OrderStatus;
import com.alsavio.traveler.model.Price;
import com.alsavio.traveler.model.Product;
import com.alsavio.traveler.model.ShippingType;
import com.alsavio.traveler.viewmodel.CategoryViewModel;
import com.alsavio.traveler.viewmodel.CountryViewModel;
import com.alsavio.traveler.viewmodel.CurrencyViewModel;
import com.alsavio.traveler.viewmodel.MainViewModel;
import com.alsavio.traveler.viewmodel.MarketCategoryViewModel;
import com.alsavio.traveler.viewmodel.MarketTypesViewModel;
import com.alsavio.traveler.viewmodel.MarketViewModel;
import com.alsavio.traveler.viewmodel.OrderStatusViewModel;
import com.alsavio.traveler.viewmodel.PriceViewModel;
import com.alsavio.traveler.viewmodel.ProductViewModel;
import com.alsavio.traveler.viewmodel.ShyippingTypeViewModel;
import com.alsavio.traveler.views.DatesArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is tied to one activity and can run getAllData any number of times, each run being
 * an independent request.
 */
public class GetALlList {


    /**
     * Used as the owner for every view model lookup, so repeated syncs from the same activity
     * reach the same view model instances. Also used as the context for the queue and the toasts.
     */
    private AppCompatActivity context;
    /**
     * These eleven fields are assigned only in the success callback of getAllData, so they hold
     * null until a response has arrived.
     */
    private MarketViewModel marketViewModel;
    private ProductViewModel productViewModel;
    private PriceViewModel priceViewModel;
    private CategoryViewModel categoryViewModel;
    private MarketCategoryViewModel marketCategoryViewModel;
    private CountryViewModel countryViewModel;
    private MainViewModel mainViewModel;
    private ShyippingTypeViewModel shyippingTypeViewModel;
    private OrderStatusViewModel orderStatusViewModel;
    private MarketTypesViewModel marketTypesViewModel;
    private CurrencyViewModel currencyViewModel;
    /**
     * Only stores the activity; nothing is fetched until getAllData is called.
     */
    public GetALlList(AppCompatActivity context) {
        this.context = context;
    }

    /**
     * Returns as soon as the request is queued. All parsing and storing happens later in the
     * Volley callbacks, so the return tells the caller nothing about whether the sync worked.
     */
    public void getAllData() {
        // Every sync goes through the app's one queue.
        RequestQueue fetchQueue = TravelerApplication.getRequestQueue(this.context);
        // A form POST to the setup path under the base URL from Config. Its body comes from
        // getParams below, and the response reaches the listener as the raw string.
        StringRequest request = new StringRequest(Request.Method.POST, Config.URL + "api/setup", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers this callback on the main thread, which is why the toasts can be
                // shown directly. Any JSONException from here on skips every remaining step and
                // jumps to the catch at the end.
                try {

                    // The lookup runs on every response rather than in the constructor. With the
                    // activity as owner, the provider hands back the same instance each time while
                    // the activity lives.
                    marketViewModel = ViewModelProviders.of(context).get(MarketViewModel.class);
                    productViewModel = ViewModelProviders.of(context).get(ProductViewModel.class);
                    priceViewModel = ViewModelProviders.of(context).get(PriceViewModel.class);
                    categoryViewModel = ViewModelProviders.of(context).get(CategoryViewModel.class);
                    marketCategoryViewModel = ViewModelProviders.of(context).get(MarketCategoryViewModel.class);
                    countryViewModel = ViewModelProviders.of(context).get(CountryViewModel.class);
                    mainViewModel = ViewModelProviders.of(context).get(MainViewModel.class);
                    shyippingTypeViewModel = ViewModelProviders.of(context).get(ShyippingTypeViewModel.class);
                    orderStatusViewModel = ViewModelProviders.of(context).get(OrderStatusViewModel.class);
                    marketTypesViewModel = ViewModelProviders.of(context).get(MarketTypesViewModel.class);
                    currencyViewModel = ViewModelProviders.of(context).get(CurrencyViewModel.class);
                    // Every section array is pulled out before anything is written. A response
                    // missing "data", "deleted" or any one of their arrays therefore fails here
                    // and leaves the local store untouched.
                    JSONObject mainObj = new JSONObject(response);
                    JSONObject data = mainObj.getJSONObject("data");
                    JSONObject deleted = mainObj.getJSONObject("deleted");
                    JSONArray products = data.getJSONArray("products");
                    JSONArray markets = data.getJSONArray("markets");
                    JSONArray prices = data.getJSONArray("prices");
                    JSONArray categories = data.getJSONArray("categories");
                    JSONArray market_category = data.getJSONArray("market_category");
                    JSONArray countries = data.getJSONArray("countries");
                    JSONArray mains = data.getJSONArray("mains");
                    JSONArray shipping_types = data.getJSONArray("shipping_types");
                    JSONArray order_status = data.getJSONArray("order_status");
                    JSONArray market_types = data.getJSONArray("market_types");
                    JSONArray currencies = data.getJSONArray("currencies");
                    JSONArray deleted_products = deleted.getJSONArray("products");
                    JSONArray deleted_markets = deleted.getJSONArray("markets");
                    JSONArray deleted_prices = deleted.getJSONArray("prices");
                    JSONArray deleted_categories = deleted.getJSONArray("categories");
                    JSONArray deleted_mains = deleted.getJSONArray("mains");
                    JSONArray deleted_shipping_types = deleted.getJSONArray("shipping_types");
                    JSONArray deleted_market_types = deleted.getJSONArray("market_types");
                    JSONArray deleted_currencies = deleted.getJSONArray("currencies");
                    // Products are gathered into one list and handed over in a single insertAll
                    // call. Markets, by contrast, are inserted one row at a time.
                    List<Product> pros = new ArrayList<>();
                    for (int x = 0; x < products.length(); x++) {
                        Product pro = new Product();
                        JSONObject jsonObject = products.getJSONObject(x);
                        // getInt also accepts numeric strings, so an id sent as "42" is stored as
                        // 42. A missing key throws and ends the sync before any product is
                        // inserted.
                        pro.setId(jsonObject.getInt("id"));
                        pro.setCategory_id(jsonObject.getInt("category_id"));
                        pro.setCompany_id(jsonObject.getInt("company_id"));
                        pro.setName(jsonObject.getString("name"));
                        pro.setUrl(jsonObject.getString("url"));
                        pro.setDesc(jsonObject.getString("desc"));
                        pro.setMd5(jsonObject.getString("image_md5"));
                        pro.setCurrency_id(jsonObject.getInt("currency_id"));
                        // The text must match the pattern exactly, so a value without the seconds
                        // part fails to parse. Parsing uses the device's default time zone.
                        String date = jsonObject.getString("date");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"
                                , Locale.getDefault());

                        // A parse failure is swallowed. The product is still stored, just without
                        // a date set by this loop.
                        try {
                            Date newDate = format.parse(date);
                            pro.setDate(newDate);

                        } catch (Exception e3) {

                        }

                        pros.add(pro);
                    }

                    // An empty "products" array still produces a call, with an empty list.
                    productViewModel.insertAll(pros);
                    // Each market is inserted as soon as it is built. A bad row later in the array
                    // leaves the earlier markets already written and every later section
                    // unprocessed.
                    for (int x = 0; x < markets.length(); x++) {
                        Market market = new Market();
                        JSONObject jsonObject = markets.getJSONObject(x);
                        market.setId(jsonObject.getInt("id"));
                        market.setName(jsonObject.getString("name"));
                        market.setMarket_type_id(jsonObject.getInt("market_type_id"));
                        String date = jsonObject.getString("date");
                        // Same pattern as for products. This constructor takes the default locale
                        // implicitly, so both formats read the text the same way.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date newDate = format.parse(date);
                            market.setDate(newDate);
                        } catch (Exception err3) {
                        }
                        marketViewModel.insert(market);
                    }

                    // Prices are batched like products and stored with one insertAllPrecis call.
                    List<Price> pr = new ArrayList<>();
                    for (int x = 0; x < prices.length(); x++) {
                        Price price = new Price();
                        JSONObject jsonObject = prices.getJSONObject(x);
                        // A price row points at a product and a market by id. The ids are stored
                        // as given, with no check here that either row exists locally.
                        price.setId(jsonObject.getInt("id"));
                        price.setProduct_id(jsonObject.getInt("product_id"));
                        price.setMarket_id(jsonObject.getInt("market_id"));
                        // getDouble accepts numeric strings and keeps fractions, so a price of
                        // 12.75 is stored as 12.75.
                        price.setPrice(jsonObject.getDouble("price"));
                        String date = jsonObject.getString("date");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date newDate = format.parse(date);
                            price.setDate(newDate);
                        } catch (Exception err2) {
                        }
                        pr.add(price);
                    }
                    priceViewModel.insertAllPrecis(pr);
                    // Categories are batched and stored with one insertAll call.
                    List<Category> cat = new ArrayList<>();
                    for (int x = 0; x < categories.length(); x++) {
                        Category category1 = new Category();
                        JSONObject jsonObject = categories.getJSONObject(x);
                        category1.setId(jsonObject.getInt("id"));
                        category1.setMarket_type_id(jsonObject.getInt("market_type_id"));
                        category1.setName(jsonObject.getString("name"));
                        category1.setUrl(jsonObject.getString("url"));
                        String date = jsonObject.getString("date");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date newDate = format.parse(date);
                            category1.setDate(newDate);
                        } catch (Exception err1) {
                        }

                        cat.add(category1);
                    }
                    categoryViewModel.insertAll(cat);

                    // Rows linking markets to categories are batched and stored with one insertAll
                    // call after the loop.
                    List<Market_category> mark = new ArrayList<>();
                    for (int x = 0; x < market_category.length(); x++) {
                        Market_category market_category1 = new Market_category();

                        JSONObject jsonObject = market_category.getJSONObject(x);
                        market_category1.setId(jsonObject.getInt("id"));
                        market_category1.setMarket_id(jsonObject.getInt("market_id"));
                        market_category1.setCategory_id(jsonObject.getInt("Category_id"));
                        String date = jsonObject.getString("date");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date newDate = format.parse(date);
                            market_category1.setDate(newDate);
                        } catch (Exception err) {

                        }
                        mark.add(market_category1);
                    }
                    marketCategoryViewModel.insertAll(mark);

                    // Countries go in one insert per row. There is no country list under
                    // "deleted", so this method never removes a country.
                    for (int x = 0; x < countries.length(); x++) {
                        Country country1 = new Country();
                        JSONObject jsonObject = countries.getJSONObject(x);
                        country1.setId(jsonObject.getInt("id"));
                        country1.setName(jsonObject.getString("name"));
                        String date = jsonObject.getString("date");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date newDate = format.parse(date);
                            country1.setDate(newDate);
                        } catch (Exception err) {
                        }
                        countryViewModel.insert(country1);
                    }
                    // Each main carries its market id, an integer order value and a list of
                    // integer items.
                    for (int x = 0; x < mains.length(); x++) {
                        Main main = new Main();
                        JSONObject jsonObject = mains.getJSONObject(x);
                        main.setId(jsonObject.getInt("id"));
                        main.setName(jsonObject.getString("name"));
                        main.setMarket_id(jsonObject.getInt("market_id"));
                        main.setOrder(jsonObject.getInt("order"));

                        // The items array is copied element by element into an ArrayList. An empty
                        // array gives an empty list, and a non-numeric element makes getInt throw
                        // and ends the sync.
                        JSONArray items = jsonObject.getJSONArray("items");
                        ArrayList<Integer> itemsList = new ArrayList<>();
                        for (int i = 0; i < items.length(); i++) {
                            itemsList.add(items.getInt(i));
                        }
                        main.setItems(itemsList);
                        String date = jsonObject.getString("date");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date newDate = format.parse(date);
                            main.setDate(newDate);
                        } catch (Exception err) {
                        }
                        mainViewModel.insert(main);
                    }


                    // Shipping types are inserted one row at a time through the shipping view
                    // model.
                    for (int x = 0; x < shipping_types.length(); x++) {
                        ShippingType shippingType = new ShippingType();
                        JSONObject jsonObject = shipping_types.getJSONObject(x);
                        shippingType.setId(jsonObject.getInt("id"));
                        shippingType.setName(jsonObject.getString("name"));
                        shippingType.setDesc(jsonObject.getString("desc"));
                        // Shipping price is read as a double, so fractional values survive, as
                        // they do in products' prices.
                        shippingType.setPrice(jsonObject.getDouble("price"));
                        String date = jsonObject.getString("date");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date newDate = format.parse(date);
                            shippingType.setDate(newDate);
                        } catch (Exception err) {
                        }
                        shyippingTypeViewModel.insert(shippingType);
                    }

                    // Order statuses carry only an id, ar_name and a date. Like countries, they
                    // have no deletion list, so this method never removes one.
                    for (int x = 0; x < order_status.length(); x++) {
                        OrderStatus orderStatus = new OrderStatus();
                        JSONObject jsonObject = order_status.getJSONObject(x);
                        orderStatus.setId(jsonObject.getInt("id"));
                        orderStatus.setAr_name(jsonObject.getString("ar_name"));
                        String date = jsonObject.getString("date");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date newDate = format.parse(date);
                            orderStatus.setDate(newDate);
                        } catch (Exception err) {
                        }
                        orderStatusViewModel.insert(orderStatus);
                    }




                    // Market types are inserted per row. The sort value is read as a double, so a
                    // sort key of 1.5 keeps its fraction.
                    for (int x = 0; x < market_types.length(); x++) {
                        MarketTypes marketTypes = new MarketTypes();
                        JSONObject jsonObject = market_types.getJSONObject(x);
                        marketTypes.setId(jsonObject.getInt("id"));
                        marketTypes.setCountry_id(jsonObject.getInt("country_id"));
                        marketTypes.setName(jsonObject.getString("name"));
                        marketTypes.setUrl(jsonObject.getString("url"));
                        marketTypes.setSort(jsonObject.getDouble("sort"));

                        String date = jsonObject.getString("date");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date newDate = format.parse(date);
                            marketTypes.setDate(newDate);
                        } catch (Exception err) {
                        }
                        marketTypesViewModel.insert(marketTypes);
                    }


                    for (int x = 0; x < currencies.length(); x++) {
                       Currency currency = new Currency();
                        JSONObject jsonObject = currencies.getJSONObject(x);
                        currency.setId(jsonObject.getInt("id"));
                        currency.setName(jsonObject.getString("name"));
                        currency.setSymbol_left(jsonObject.getString("symbol_left"));
                        currency.setSymbol_right(jsonObject.getString("symbol_right"));
                        // The currency value goes through getDouble, so 3.75 stays 3.75.
                        currency.setValue(jsonObject.getDouble("value"));
                        // Unlike every other section, currencies take their timestamp from
                        // "updated_at" rather than "date".
                        String date = jsonObject.getString("updated_at");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date newDate = format.parse(date);
                            currency.setDate(newDate);
                        } catch (Exception err) {
                        }
                        currencyViewModel.insert(currency);
                    }






                    // Deletions start only after every insert section above has been handled. An
                    // id listed both as data and as deleted therefore has its delete call issued
                    // last. Product ids are collected and removed with one deleteWhereExsist call.
                    List<Integer> productsDeleted = new ArrayList<>();
                    for (int x = 0; x < deleted_products.length(); x++) {
                        JSONObject jsonObject = deleted_products.getJSONObject(x);
                        productsDeleted.add(jsonObject.getInt("id"));

                    }
                    productViewModel.deleteWhereExsist(productsDeleted);
                    // Markets, market types and currencies are removed with one call per id.
                    for (int x = 0; x < deleted_markets.length(); x++) {
                        JSONObject jsonObject = deleted_markets.getJSONObject(x);
                        int id = jsonObject.getInt("id");
                        marketViewModel.deleteByIdMarket(id);
                    }
                    for (int x = 0; x < deleted_market_types.length(); x++) {
                        JSONObject jsonObject = deleted_market_types.getJSONObject(x);
                        int id = jsonObject.getInt("id");
                        marketTypesViewModel.deleteByIdMarket(id);
                    }
                    for (int x = 0; x < deleted_currencies.length(); x++) {
                        JSONObject jsonObject = deleted_currencies.getJSONObject(x);
                        int id = jsonObject.getInt("id");
                        currencyViewModel.deleteByIdCurrency(id);
                    }
                    List<Integer> pricessDeleted = new ArrayList<>();
                    // Prices are removed with one deleteByIdPrise call per id, as each id is read.
                    for (int x = 0; x < deleted_prices.length(); x++) {
                        JSONObject jsonObject = deleted_prices.getJSONObject(x);
                        int id = jsonObject.getInt("id");
                        pricessDeleted.add(id);
                        priceViewModel.deleteByIdPrise(id);

                    }
                    // Category ids are batched and removed with one deleteWhereExsistCategroiy
                    // call. An empty deletion array still passes an empty list.
                    List<Integer> categoriesDeleted = new ArrayList<>();
                    for (int x = 0; x < deleted_categories.length(); x++) {
                        JSONObject jsonObject = deleted_categories.getJSONObject(x);
                        categoriesDeleted.add(jsonObject.getInt("id"));

                    }
                    categoryViewModel.deleteWhereExsistCategroiy(categoriesDeleted);
                    // Mains and shipping types are removed with one call per id.
                    for (int x = 0; x < deleted_mains.length(); x++) {
                        JSONObject jsonObject = deleted_mains.getJSONObject(x);
                        int id = jsonObject.getInt("id");
                        mainViewModel.deleteByIdMain(id);

                    }

                    for (int x = 0; x < deleted_shipping_types.length(); x++) {
                        JSONObject jsonObject = deleted_shipping_types.getJSONObject(x);
                        int id = jsonObject.getInt("id");
                        shyippingTypeViewModel.deleteByIdShippingType(id);

                    }


                } catch (JSONException e) {
                    // Reached when a key is missing or has the wrong type. Writes issued by
                    // earlier sections are not undone, and the toast shows the parser message
                    // after the prefix "catch".
                    e.printStackTrace();
                    Toast.makeText(context, "catch" + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }

        }, new Response.ErrorListener() {
            // Called for network failures and error responses. Nothing is written to the store,
            // and the toast shows Volley's message after the prefix "Server".
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(context, "Server" + error.getMessage(), Toast.LENGTH_LONG).show();

            }
        }) {
            // Volley calls this when it builds the POST body and form-encodes the map it returns.
            // A new DatesArray is created each time the body is requested.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                DatesArray datesArray = new DatesArray();
                return datesArray.firstRequest();
            }
        };
        // Adding the request to the queue starts it asynchronously. Calling getAllData twice
        // queues two independent requests, and both callbacks may write to the store.
        fetchQueue.add(request);
    }
}
