/*
 * Feeds a ViewPager with one inflated page per list entry, in list order. instantiateItem builds
 * the page, attaches it and returns that same view as the page key. That is why isViewFromObject
 * compares by identity and destroyItem can cast the key back to a View to remove it. The list is
 * kept by reference, so entries changed outside show on the next page build.
 */
package com.brivonex.android.v2.app.mvploginflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.mvploginflow.models.ModelTMJodi;

import java.util.ArrayList;

/**
 * Login slides: each page shows a couple's image with their names and how long they have been together.
 */
public class TMJodiViewPagerAdapter extends PagerAdapter {

    private ArrayList<ModelTMJodi> tmJodiList;
    private Context context;

    public TMJodiViewPagerAdapter(ArrayList<ModelTMJodi> tmJodiList, Context context) {
        this.tmJodiList = tmJodiList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Page count follows the list's current size, so the list must not be null.
        return tmJodiList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is attached by the explicit addView call below.
        View itemView = LayoutInflater.from(context).inflate(R.layout.tmjodi_viewpager_item, container, false);
        ModelTMJodi jodi = tmJodiList.get(position);
        ((ImageView) itemView.findViewById(R.id.ivTMJodi)).setImageResource(jodi.getTMJodiImage());
        ((TextView) itemView.findViewById(R.id.tvJodiName)).setText(jodi.getJodiName());
        ((TextView) itemView.findViewById(R.id.tvForeverSince)).setText(jodi.getForversince());
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
