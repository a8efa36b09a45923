package com.torneria.freecall.secondnumber.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pages of the second-number guide dialog: one inflated view per page, added to the pager as
 * it asks for them and removed when it lets them go.
 */
public class SecNumGuideAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<View> mPages;

    public SecNumGuideAdapter(Context context, List<View> pages) {
        mContext = context;
        mPages = pages;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = mPages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
