/*
 * Pages through photo guidelines, one page per Photo_guidelines item showing its image, loaded by
 * Glide, and its title. Each page view is created in instantiateItem, added to the pager's
 * container and returned as the page key, which isViewFromObject matches by identity and
 * destroyItem removes again.
 */
package com.brivonex.android.v2.app.newonboarding.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivonex.android.app.R;
import com.brivonex.android.v2.models.Photo_guidelines;

import java.util.ArrayList;

public class PhotoGuidelinesVIewPagerAdapter extends PagerAdapter {

    private ArrayList<Photo_guidelines> photo_guidelinesList;
    private Context context;
    private LayoutInflater mLayoutInflater;

    public PhotoGuidelinesVIewPagerAdapter(ArrayList<Photo_guidelines> photo_guidelinesList, Context context) {
        this.photo_guidelinesList = photo_guidelinesList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return photo_guidelinesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast means the page layout's root must be a RelativeLayout, or this throws
        // ClassCastException.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {


        mLayoutInflater = LayoutInflater.from(context);
        View itemView = mLayoutInflater.inflate(R.layout.photoguidelines_model, container, false);
        ImageView ivPhoto = itemView.findViewById(R.id.ivPhoto);
        TextView tvGuidelines = itemView.findViewById(R.id.tvPhotoGuidelines);
        Glide.with(context).load(photo_guidelinesList.get(position).getImage_url()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPhoto);
        tvGuidelines.setText(photo_guidelinesList.get(position).getTitle());

        // The view must be added to the container here because PagerAdapter does not attach it;
        // returning it makes the view its own key.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {


       container.removeView((RelativeLayout) object);


    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no adapter state, and restoreState ignores what it gets, so pages
        // are rebuilt from the list after a restore.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
