/*
 * Supplies a ViewPager with fragments from a list copied at construction, using the list's size as
 * the page count and its entries by position.
 */
package com.client.ytkorean.library_base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PublicPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public PublicPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragment) {
        super(fm);
        // The adapter keeps its own list, so adding to or removing from the caller's list
        // afterwards doesn't change the pages; a null argument gives zero pages.
        fragments = new ArrayList<>();
        fragments.clear();
        if (fragment != null) {
            fragments.addAll(fragment);
        }
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
