/*
 * Runs a two-page sign-up wizard in a ViewPager: the first page collects an account, the second an
 * address, and a row of dot images marks the current page. Both fragments receive this activity as
 * their AddressAccountInterface and report back through its callbacks. Saving the account stores
 * it through AccountViewModel and advances to page 1. Saving the address stores it through
 * AddressViewModel and closes the activity. The page-change listener redraws the dots on every
 * page selection, so the indicator follows swipes as well as programmatic page changes.
 */
package com.alsavio.traveler.acttivites.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alsavio.traveler.Interface.AddressAccountInterface;
import com.alsavio.traveler.R;
import com.alsavio.traveler.acttivites.ui.fragment.AccountAddress;
import com.alsavio.traveler.acttivites.ui.fragment.AccountInfo;
import com.alsavio.traveler.acttivites.ui.fragment.SliderPagerAdopter;
import com.alsavio.traveler.model.Account;
import com.alsavio.traveler.model.Address;
import com.alsavio.traveler.viewmodel.AccountViewModel;
import com.alsavio.traveler.viewmodel.AddressViewModel;

import java.util.ArrayList;
import java.util.List;

public class LoginWizard extends AppCompatActivity implements View.OnClickListener, AddressAccountInterface {

    private LinearLayout dots_Layout;
    /**
     * One indicator image per page, recreated on every createDotsInductor call.
     */
    private ImageView[] Dots;
    ViewPager viewPager;
    /**
     * Layout ids used only to count pages for the dot indicator. The length (2) must match the
     * number of fragments given to the adapter, or the dots and pages no longer line up.
     */
    private int[] layouts;
    PagerAdapter pagerAdapter;
    AccountViewModel accountViewModel;
    AddressViewModel addressViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_wizard);
        layouts = new int[]{R.layout.fragment_account_info, R.layout.add_address_layout};
        viewPager = findViewById(R.id.viewPagerMain);
        List<Fragment> fragmentList = new ArrayList<>();
        // Order in this list is page order: index 0 is the account page and index 1 the address
        // page, which the hard-coded setCurrentItem calls depend on.
        fragmentList.add(new AccountInfo(LoginWizard.this));
        fragmentList.add(new AccountAddress(LoginWizard.this));
        dots_Layout = findViewById(R.id.DotsLayout);
        pagerAdapter = new SliderPagerAdopter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // Draws the first indicator with page 0 selected, because the listener below only fires on
        // later page changes.
        createDotsInductor(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                createDotsInductor(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears the container and builds new dots each time instead of updating the existing ones.
     * With position 1 and two layouts, dot 0 gets the unchecked drawable and dot 1 the checked
     * one.
     */
    public void createDotsInductor(int position) {
        if (dots_Layout != null) {
            dots_Layout.removeAllViews();
        }
        Dots = new ImageView[layouts.length];
        for (int i = 0; i < layouts.length; i++) {

            Dots[i] = new ImageView(this);
            if (i == position) {
                Dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.checked));
            } else {
                Dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.unchecked));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, which leaves 8 pixels between neighbouring dots.
            layoutParams.setMargins(4, 0, 4, 0);

            dots_Layout.addView(Dots[i], layoutParams);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first:
                loadFrist();
                break;
            case R.id.next:
                loadNext();
                break;
        }
    }

    private void loadFrist() {
        viewPager.setCurrentItem(0);
    }

    private void loadNext() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void okFragmentActionIF(Address address) {
        addressViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        addressViewModel.insert(address);
        finish();
    }

    @Override
    public void firstFragmentActionIF() {
        viewPager.setCurrentItem(0);
    }

    @Override
    public void nextFigmentActionIF(Account account) {
        // Stores the account first and only then switches to the address page at index 1.
        accountViewModel = ViewModelProviders.of(LoginWizard.this).get(AccountViewModel.class);
        accountViewModel.insert(account);
        viewPager.setCurrentItem(1);

    }
}
