/*
 * Serves pages from a fixed list by index, so page order and count follow the list given at
 * construction, and only the visible page is moved to the resumed state.
 */
package com.alsavio.traveler.acttivites.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the sign-up wizard, in order.
 */
public class SliderPagerAdopter extends FragmentPagerAdapter {
    /**
     * Kept by reference, so getItem returns these same fragment instances.
     */
    private final List<Fragment> fragmentList;

    public SliderPagerAdopter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
