/*
 * Hands a ViewPager the fragment at each position, and the tab title at the same position when one
 * was given.
 */
package com.client.ytkorean.library_base.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments, with optional tab titles.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> fragments;
    /**
     * Starts empty so getPageTitle still answers when no titles are passed.
     */
    public List<String> titles = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public MyPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        // A null titles list keeps the empty default, so every page gets an empty title.
        if (titles != null) {
            this.titles = titles;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragments list counts as no pages.
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * The tab title; empty when no title was given for the page.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may run shorter than the pages: with three fragments and two titles, page 2 gets
        // "".
        return position < titles.size() ? titles.get(position) : "";
    }
}
