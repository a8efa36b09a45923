/*
 * Supplies a ViewPager with fragments and page titles from two lists given to the constructor, and
 * indexes both lists by page position.
 */
package com.torneria.freecall.call;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CallFragmentPager extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public CallFragmentPager(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> mTitles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so the title list needs at least as
        // many entries, or getPageTitle throws for the later pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments == null ? null : mFragments.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list gives every page a null title.
        return mTitles == null ? null : mTitles.get(position);
    }

}
