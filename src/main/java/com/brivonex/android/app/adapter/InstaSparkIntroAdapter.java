/*
 * Supplies intro pages for a ViewPager. Each page shows an image resource, a title and
 * description, and a fixed price line. Page count comes from imagesArray, and the same position
 * indexes mIntroMessagesItems, so the message list must be at least as long as the image list.
 * Pages are inflated on demand and removed when the pager destroys them.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.IntroMessagesItem;

import java.util.ArrayList;

public class InstaSparkIntroAdapter extends PagerAdapter {

    ArrayList<Integer> imagesArray;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Inserted verbatim into every page's price line.
     */
    String price;
    ArrayList<IntroMessagesItem> mIntroMessagesItems;

    public InstaSparkIntroAdapter(Context context, ArrayList<Integer> imagesArray, ArrayList<IntroMessagesItem> mIntroMessagesItems, String price) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.imagesArray = imagesArray;
        this.mIntroMessagesItems = mIntroMessagesItems;
        this.price = price;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Only the image list sets the count; a shorter message list makes instantiateItem throw
        // IndexOutOfBoundsException.
        return imagesArray.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View myImageLayout = inflater.inflate(R.layout.pager_item_instaspark, view, false);
        TextView srTitle = (TextView) myImageLayout.findViewById(R.id.instaspark_page_title);
        TextView srDes = (TextView) myImageLayout.findViewById(R.id.instaspark_page_description);
        TextView srPrice = (TextView) myImageLayout.findViewById(R.id.instaspark_page_price);
        ImageView srIcon = (ImageView) myImageLayout.findViewById(R.id.instaspark_page_image);
        // Each entry is a drawable resource id, loaded through Picasso's resource overload.
        Picasso.get().load(imagesArray.get(position)).into(srIcon);
        srDes.setText(mIntroMessagesItems.get(position).getDescription());
        srTitle.setText(mIntroMessagesItems.get(position).getTitle());
        // Example: a price of "49" shows "Send one Insta Spark at Rs 49 only" on every page.
        srPrice.setText("Send one Insta Spark at Rs " + price + " only");

        // The page is inserted at child index 0 rather than appended.
        view.addView(myImageLayout, 0);
        return myImageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The returned page view is its own key, so identity-based equals matches the view to its
        // object.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across configuration changes.
        return null;
    }

}
