/*
 * Supplies the pages of a guidelines carousel: for each position it inflates a page, loads that
 * guideline's image URL into the image view with Picasso, sets its title, and adds the page to the
 * pager's container.
 */
package com.brivonex.android.v2.app.userphotos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.io.model.Guidelines;
import com.brivonex.android.v2.app.commons.BasePagerAdapter;
import com.brivonex.android.v2.utils.CollectionUtil;

import java.util.ArrayList;

public class GuidelinesCarouselAdapter extends BasePagerAdapter<Guidelines> {

    /**
     * Pages are read from this reference by position, so it must hold the same entries the base
     * adapter counts.
     */
    private ArrayList<Guidelines> guidelinesList;

    public GuidelinesCarouselAdapter(Context context, ArrayList<Guidelines> guidelines) {
        super(context, guidelines);
        this.guidelinesList = guidelines;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        View view = mInflater.inflate(R.layout.photo_guidelines_carousel, collection, false);
        ImageView imageView = view.findViewById(R.id.guideline_image);
        TextView textView = view.findViewById(R.id.guideline_title);
        // When CollectionUtil reports the URL or title empty, that view is left as the layout
        // defines it rather than loaded or cleared.
        if (!CollectionUtil.isEmptyValue(guidelinesList.get(position).imageUrl)) {
            Picasso.get().load(guidelinesList.get(position).imageUrl).into(imageView);
        }
        if (!CollectionUtil.isEmptyValue(guidelinesList.get(position).title)) {
            textView.setText(guidelinesList.get(position).title);
        }
        collection.addView(view);
        return view;
    }

}
