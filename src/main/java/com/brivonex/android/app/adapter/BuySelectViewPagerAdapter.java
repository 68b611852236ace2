/*
 * Builds each page in code as a vertical layout: the media view takes the free height, then an
 * optional bold title and the normal text follow. The added page is also the key that
 * isViewFromObject compares, and destroyItem removes it. Subclasses change only the media view.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.brivonex.android.app.modal.ImageAndText;

import java.util.ArrayList;

/**
 * Illustration pages of the Select buy screen: an image with a title (when set) and a text below
 * it, the texts in the given colour. Each page is keyed by its own view.
 */
public class BuySelectViewPagerAdapter extends PagerAdapter {

    /**
     * Protected so a subclass can read the items and build its own views.
     */
    protected final ArrayList<ImageAndText> mImageAndTexts;
    protected final Context mContext;
    /**
     * Null keeps the TextView's default colour.
     */
    private final Integer mTextColor;

    public BuySelectViewPagerAdapter(ArrayList<ImageAndText> imageAndTexts, Context context, Integer textColor) {
        mImageAndTexts = imageAndTexts;
        mContext = context;
        mTextColor = textColor;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mImageAndTexts == null ? 0 : mImageAndTexts.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageAndText imageAndText = mImageAndTexts.get(position);
        LinearLayout page = new LinearLayout(mContext);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        // Height 0 with weight 1 gives the media view whatever height the texts leave.
        page.addView(getMediaView(imageAndText, position), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // A null title adds no title view, so the text moves up under the media.
        if (imageAndText.getmTitleText() != null) {
            page.addView(getTextView(imageAndText.getmTitleText(), Typeface.BOLD));
        }
        page.addView(getTextView(imageAndText.getmText(), Typeface.NORMAL));
        container.addView(page);
        // The page itself is the key, matched by identity in isViewFromObject.
        return page;
    }

    /**
     * The picture of the page: the item's drawable.
     */
    protected View getMediaView(ImageAndText imageAndText, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(imageAndText.getmDrawable());
        return imageView;
    }

    private TextView getTextView(String text, int style) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        // A null typeface with a style applies that style to the default font.
        textView.setTypeface(null, style);
        textView.setText(text);
        if (mTextColor != null) {
            textView.setTextColor(mTextColor);
        }
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so removing it removes the page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
