/*
 * Serves fragments and page titles by position from two lists, held by the same references passed
 * in at construction.
 */
package com.torneria.freecall.call;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m;

import java.util.List;

public class FragmentTabAdapter extends m {
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentTabAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list alone, so titles needs an entry for every
        // position below it; a null fragment list gives 0.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles.get(position);
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }
}
