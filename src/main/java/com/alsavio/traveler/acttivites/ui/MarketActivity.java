/*
 * Shows a grid of markets filtered by a chosen country and a chosen market type, with toolbar
 * navigation, a refresh action and a popup menu that leads to order screens. Loading runs as a
 * chain of LiveData observers. The country list picks its first country, intialsityes then
 * observes that country's market types and picks the first, and initaialMarckt fills the grid for
 * that type. Two dialogs let the user pick a different country or type. The lists they show are
 * kept in countryList and marketTypes, so onItemClickCountry and onItemClick can map a picked
 * position back to an entry. A flexible in-app update check starts on create, and a restart is
 * offered once an update has downloaded.
 */
package com.alsavio.traveler.acttivites.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.alsavio.traveler.APIs.GetALlList;
import com.alsavio.traveler.Config.Config;
import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.adpter.CountryAdapterLV;
import com.alsavio.traveler.acttivites.adpter.MarcketTypeAdapterLV;
import com.alsavio.traveler.acttivites.adpter.MarcktTypesAddapter;
import com.alsavio.traveler.acttivites.adpter.RecyclerViewAdapterMarketActivity;
import com.alsavio.traveler.model.Country;
import com.alsavio.traveler.model.Market;
import com.alsavio.traveler.model.MarketTypes;
import com.alsavio.traveler.viewmodel.CountryViewModel;
import com.alsavio.traveler.viewmodel.MarketTypesViewModel;
import com.alsavio.traveler.viewmodel.MarketViewModel;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

import java.util.ArrayList;
import java.util.List;

public class MarketActivity extends AppCompatActivity implements View.OnClickListener, InAppUpdateManager.InAppUpdateHandler, MarcktTypesAddapter.MarkettypeLisnner {
    Button OrderAnyThing;

    Toolbar toolbar;
    ImageButton ibBack;
    LinearLayout llCart_Tab_ico;
    LinearLayout llAccountTabIcon;
    TextView tvDone;
    LinearLayout dropdown_menu;
    /**
     * Last market-type list loaded into the city dialog. onItemClick indexes into it, so positions
     * only match after that dialog has been filled.
     */
    List<MarketTypes> marketTypes;
    /**
     * Last country list loaded into the country dialog, indexed by onItemClickCountry.
     */
    List<Country> countryList;

    MarketTypesViewModel marketTypesViewModel;
    CountryViewModel countryViewModel;

    /**
     * Shared by both selection dialogs. Each show replaces it, and the item-click handlers dismiss
     * whichever dialog was opened last.
     */
    private Dialog dialog1;
    TextView city_name, country_name;
    LinearLayout select_city, select_country, llRefreshTabIcon;
    /**
     * Current country and market-type ids, starting at 1 until the first observer results arrive.
     * country_id decides which types the city dialog lists.
     */
    private int cit_id = 1, country_id = 1;

    private InAppUpdateManager inAppUpdateManager;
    /**
     * Request code handed to the update manager for its update flow.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    private static final String TAG = "Sample";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        // Flexible mode lets the update download in the background. handler(this) routes update
        // errors and status changes to the two callbacks further down.
        inAppUpdateManager = InAppUpdateManager.Builder(this, REQ_CODE_VERSION_UPDATE)
                .resumeUpdates(true)
                .mode(Constants.UpdateMode.FLEXIBLE)
                .useCustomNotification(true)
                .handler(this);

        inAppUpdateManager.checkForAppUpdate();


        toolbar = findViewById(R.id.main_toolbar);
        ibBack = findViewById(R.id.back_tabIcon);
        tvDone = findViewById(R.id.done_button);
        llCart_Tab_ico = findViewById(R.id.cart_tabIcon);
        llAccountTabIcon = findViewById(R.id.account_tabIcon);
        llRefreshTabIcon = findViewById(R.id.refresh_tabIcon);
        dropdown_menu = findViewById(R.id.dropdown_menu);
        city_name = findViewById(R.id.city_name);
        country_name = findViewById(R.id.country_name);
        select_city = findViewById(R.id.select_city);
        select_country = findViewById(R.id.select_country);
        setSupportActionBar(toolbar);
        // This screen shares the toolbar layout with other screens: the done, cart and account
        // icons are hidden, while refresh, menu and back are shown.
        tvDone.setVisibility(View.GONE);
        llCart_Tab_ico.setVisibility(View.GONE);
        llAccountTabIcon.setVisibility(View.GONE);
        llRefreshTabIcon.setVisibility(View.VISIBLE);
        dropdown_menu.setVisibility(View.VISIBLE);
        ibBack.setVisibility(View.VISIBLE);
        ibBack.setOnClickListener(this);
        select_city.setOnClickListener(this);
        select_country.setOnClickListener(this);
        llRefreshTabIcon.setOnClickListener(this);
        dropdown_menu.setOnClickListener(this);
        OrderAnyThing = findViewById(R.id.OrderAnyThing);
        marketTypes = new ArrayList<>();
        countryList = new ArrayList<>();
        OrderAnyThing.setOnClickListener(this);
        countryViewModel = ViewModelProviders.of(MarketActivity.this).get(CountryViewModel.class);
        countryViewModel.getCountryList().observe(this, new Observer<List<Country>>() {
            @Override
            public void onChanged(List<Country> countries) {
                // Empty lists are ignored, so the default ids stay in place until a country
                // exists. Otherwise the first country becomes the selection and drives the
                // market-type load.
                if (countries.isEmpty()) {
                    return;
                }
                country_name.setText(countries.get(0).getName());
                country_id = countries.get(0).getId();
                intialsityes(country_id);

            }
        });
    }

    /**
     * Sets up the type strip, then separately observes the same type list to auto-select its first
     * entry as the city and load its markets. If that first type has id 7, the label shows its
     * name, cit_id becomes 7 and the grid loads the markets of type 7.
     */
    private void intialsityes(int country_id) {
        initaialMarcktType(country_id);
        marketTypesViewModel = ViewModelProviders.of(MarketActivity.this).get(MarketTypesViewModel.class);
        marketTypesViewModel.getMarketList(country_id).observe(this, new Observer<List<MarketTypes>>() {
            @Override
            public void onChanged(List<MarketTypes> marketTypes) {
                if (!marketTypes.isEmpty()) {
                    city_name.setText(marketTypes.get(0).getName());
                    cit_id = marketTypes.get(0).getId();
                    initaialMarckt(marketTypes.get(0).getId());
                }

            }
        });
    }

    /**
     * Builds the horizontal strip of market types for the given country. This activity is passed
     * to the adapter and implements MarkettypeLisnner, whose callback reloads the grid.
     */
    private void initaialMarcktType(int id) {
        RecyclerView recyclerView = findViewById(R.id.marketType_list);
        MarcktTypesAddapter marcktTypesAddapter = new MarcktTypesAddapter(MarketActivity.this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(MarketActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(marcktTypesAddapter);
        ViewModelProviders.of(this).get(MarketTypesViewModel.class).getMarketList(id).observe(this, new Observer<List<MarketTypes>>() {
            @Override
            public void onChanged(List<MarketTypes> marketCats) {
                marcktTypesAddapter.setArrayList(marketCats, MarketActivity.this, MarketActivity.this);
            }
        });
    }

    /**
     * Installs a new two-column grid adapter for the given market-type id and refills it whenever
     * that id's market list changes.
     */
    private void initaialMarckt(int id) {
        RecyclerView recyclerView = findViewById(R.id.market_list);
        recyclerView.setLayoutManager(new GridLayoutManager(MarketActivity.this, 2));
        recyclerView.setHasFixedSize(true);
        RecyclerViewAdapterMarketActivity recyclerViewAdapterMarketActivity = new RecyclerViewAdapterMarketActivity(MarketActivity.this);
        recyclerView.setAdapter(recyclerViewAdapterMarketActivity);
        ViewModelProviders.of(this).get(MarketViewModel.class).getMarketList(id).observe(this, new Observer<List<Market>>() {
            @Override
            public void onChanged(List<Market> markets) {
                recyclerViewAdapterMarketActivity.setMarketList(markets, MarketActivity.this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.OrderAnyThing:
                startActivity(new Intent(this, MenuOrderActivityStep1.class));
                break;

            case R.id.back_tabIcon:
                // Back goes to SwitchChangeActivity and finishes this screen, the same as the
                // system back button.
                startActivity(new Intent(this, SwitchChangeActivity.class));
                finish();
                break;
            case R.id.dropdown_menu: {
                // The order entries all open MyOrderActivity and differ only in the sw extra: 2
                // for mybook, 3 for myfreight and 1 for mymeshoar.
                PopupMenu popupMenu = new PopupMenu(this, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        Intent intent;
                        switch (menuItem.getItemId()) {
                            case R.id.log_out:
                                // Log out only closes this activity here.
                                finish();
                                break;

                            case R.id.mybook:
                                intent = new Intent(MarketActivity.this, MyOrderActivity.class);
                                intent.putExtra("sw", 2);
                                startActivity(intent);
                                break;

                            case R.id.myfreight:
                                intent = new Intent(MarketActivity.this, MyOrderActivity.class);
                                intent.putExtra("sw", 3);
                                startActivity(intent);
                                break;

                            case R.id.mymeshoar:
                                intent = new Intent(MarketActivity.this, MyOrderActivity.class);
                                intent.putExtra("sw", 1);
                                startActivity(intent);
                                break;
                        }
                        return true;
                    }
                });
                popupMenu.show();

            }

            break;
            case R.id.select_city:
                showSelectCityDialog();
                break;
            case R.id.select_country:
                showSelectCoutryDialog();
                break;
            case R.id.refresh_tabIcon:
                updateSetup();
                break;

        }
    }

    /**
     * Builds a new dialog on each call and fills its list from the country observer. That observer
     * also stores the list in countryList for onItemClickCountry.
     */
    private void showSelectCoutryDialog() {
        dialog1 = new Dialog(this);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_choice_list, null);
        ImageView dialog_close = mView.findViewById(R.id.dialog_close);

        countryViewModel = ViewModelProviders.of(MarketActivity.this).get(CountryViewModel.class);
        countryViewModel.getCountryList().observe(this, new Observer<List<Country>>() {
            @Override
            public void onChanged(List<Country> countries) {
                setListToListListViewCountry(countries, mView);

            }
        });

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // The no-title feature has to be requested before setContentView; Dialog throws if a
        // feature is requested after content is added.
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(mView);
        dialog1.show();
    }

    private void setListToListListViewCountry(List<Country> countries, View mView) {
        countryList = countries;
        ListView listTypes = mView.findViewById(R.id.dialog_list);
        CountryAdapterLV countryAdapterLV = new CountryAdapterLV(MarketActivity.this, countries);
        listTypes.setAdapter(countryAdapterLV);
    }

    /**
     * Lists the market types of the current country_id, so the choices follow the last country
     * picked.
     */
    public void showSelectCityDialog() {
        dialog1 = new Dialog(this);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_choice_list, null);
        ImageView dialog_close = mView.findViewById(R.id.dialog_close);
        marketTypesViewModel = ViewModelProviders.of(MarketActivity.this).get(MarketTypesViewModel.class);
        marketTypesViewModel.getMarketList(country_id).observe(this, new Observer<List<MarketTypes>>() {
            @Override
            public void onChanged(List<MarketTypes> marketTypes) {
                setListToListListView(marketTypes, mView);

            }
        });

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(mView);
        dialog1.show();
    }

    /**
     * Keeps the shown list in marketTypes, so a position from the dialog maps to the same entry.
     */
    private void setListToListListView(List<MarketTypes> marketCats, View mView) {
        marketTypes = marketCats;
        ListView listTypes = mView.findViewById(R.id.dialog_list);
        MarcketTypeAdapterLV marcketTypeAdapterLV = new MarcketTypeAdapterLV(MarketActivity.this, marketCats);
        listTypes.setAdapter(marcketTypeAdapterLV);
    }


    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, SwitchChangeActivity.class));
        finish();
    }

    @Override
    public void onInAppUpdateError(int code, Throwable error) {

    }

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        if (status.isDownloaded()) {
            Snackbar snackbar = Snackbar.make(
                    getWindow().getDecorView().findViewById(android.R.id.content),
                    "تم تحميل تحديث جديد.",
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("إعادة تشغيل", view -> inAppUpdateManager.completeUpdate());
            snackbar.show();
        }
    }
    private void updateSetup() {
            // Fetches all data again only when Config reports a connection; otherwise a short
            // toast asks the user to connect.
            if (Config.isInternetConnection(MarketActivity.this)) {
                new GetALlList(MarketActivity.this).getAllData();
            } else {
                Toast.makeText(MarketActivity.this, "يرجى الاتصال بالانترنت", Toast.LENGTH_SHORT).show();
            }

    }

    @Override
    public void onMarkettypeLisnnerClicked(int id) {
        initaialMarckt(id);
    }

    /**
     * Called with a position in the city dialog's list. The position must index into the
     * marketTypes list that dialog showed, and dialog1 must be that open dialog. Picking position
     * 0 of a list whose first entry has id 4 sets the label to that entry's name, sets cit_id to 4
     * and loads the markets of type 4.
     */
    public void onItemClick(int position) {
        MarketTypes marketTypes = this.marketTypes.get(position);
        city_name.setText(marketTypes.getName());
        cit_id = marketTypes.getId();
        initaialMarckt(marketTypes.getId());
        dialog1.dismiss();
    }

    /**
     * Picking a country resets the type selection: intialsityes reloads the type strip and
     * auto-selects the first type of the new country.
     */
    public void onItemClickCountry(int position) {
        Country country = countryList.get(position);
        country_name.setText(country.getName());
        country_id = country.getId();
        intialsityes(country_id);
        dialog1.dismiss();
    }
}
