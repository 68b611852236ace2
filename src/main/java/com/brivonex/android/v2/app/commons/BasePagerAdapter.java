/*
 * Supplies subclasses with a layout inflater and a list of page items. The pager's page count
 * follows the list size, and each page object is the View itself, which is what the identity check
 * and the removal both depend on.
 */
package com.brivonex.android.v2.app.commons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a list whose pages are views; subclasses build them in instantiateItem.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected final LayoutInflater mInflater;
    protected final ArrayList<T> list;

    public BasePagerAdapter(Context context, ArrayList<T> list) {
        this.mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds only when instantiateItem returns the same view it added to the container.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast fails if a subclass returns anything other than a View from instantiateItem.
        container.removeView((View) object);
    }
}
