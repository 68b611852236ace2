/*
 * Backs a ViewPager of sticker galleries, where each page is a grid of stickers. Page 0 always
 * shows the recent stickers, and each later page maps to a gallery and its sticker list through
 * the key order captured in galleryItems at construction. Each grid uses a StickerGridAdapter
 * whose cells keep a ViewHolder in their tag holding the bound sticker, and a tap on any cell
 * reads that sticker and posts a StickerClickEvent. updateRecentStickerGridView puts a new recent
 * list into the grid it is given.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.common.base.Preconditions;
import com.brivonex.android.app.R;
import com.brivonex.android.app.bus.StickerClickEvent;
import com.brivonex.android.app.listener.OnDataLoadedInterface;
import com.brivonex.android.app.modal.StickerData;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StickerPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {

    private final Activity aActivity;
    /**
     * Gallery id to gallery data; its iteration order fixes page order, since LinkedHashMap keeps
     * insertion order.
     */
    private final LinkedHashMap<Integer, StickerData> hashMapGalleries;
    /**
     * Keyed by gallery StickerData objects, so lookups depend on that type's equals and hashCode.
     */
    private final LinkedHashMap<StickerData, ArrayList<StickerData>> hashMapStickers;
    private ArrayList<StickerData> recentStickers;
    private final LayoutInflater mLayoutInflater;
    /**
     * Snapshot of the gallery keys in map order, taken once in the constructor; page p above 0
     * reads key galleryItems.get(p - 1).
     */
    private final ArrayList<Integer> galleryItems;

    public StickerPagerAdapter(Activity activity, LinkedHashMap<Integer, StickerData> hashMapGalleries
            , LinkedHashMap<StickerData, ArrayList<StickerData>> hashMapSticker,
                               ArrayList<StickerData> recentStickers) {
        this.aActivity = activity;
        this.hashMapGalleries = hashMapGalleries;
        this.hashMapStickers = hashMapSticker;
        this.recentStickers = recentStickers;
        this.galleryItems = new ArrayList<>();
        for (Map.Entry<Integer, StickerData> entry : this.hashMapGalleries.entrySet()) {
            galleryItems.add(Preconditions.checkNotNull(entry).getKey());
        }
        mLayoutInflater = (LayoutInflater) aActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void setRecentStickers(ArrayList<StickerData> recentStickers) {
        this.recentStickers = recentStickers;
    }

    @Override
    public int getCount() {
        // With 3 galleries the pager has 4 pages: recent at 0 and the galleries at 1 to 3.
        return hashMapGalleries.size() + 1;                 // +1 to add Recent Gallery
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = mLayoutInflater.inflate(R.layout.view_sticker_viewpager, container, false);
        StickerData stickerData = new StickerData();
        ArrayList<StickerData> stickers = new ArrayList<>();
        GridView gridView = (GridView) itemView.findViewById(R.id.grid_view);

        /**
         * Add Recent Stickers Gallery
         */
        if (position == 0) {
            gridView.setAdapter(new StickerGridAdapter(aActivity, recentStickers));
            // The grid's tag is 0 for the recent page and the gallery id otherwise, which lets
            // callers tell the grids apart.
            gridView.setTag(0);

        } else {
            // Position 2 reads galleryItems.get(1), the second gallery id, then looks up that
            // gallery's sticker list.
            stickerData = hashMapGalleries.get(galleryItems.get(position - 1));
            stickers = hashMapStickers.get(stickerData);
            gridView.setAdapter(new StickerGridAdapter(aActivity, stickers));
            gridView.setTag(stickerData.getId());
        }

        // Every grid shares this adapter as its click listener; onItemClick needs no page index
        // because the sticker sits in the cell's tag.
        gridView.setOnItemClickListener(this);
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the root of view_sticker_viewpager is a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself, so an identity comparison is
        // enough.
        return (view == object);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tag is the ViewHolder set in StickerGridAdapter.getView, whose sticker field holds
        // the cell's latest bind.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        StickerData stickerData = viewHolder.sticker;
        Utility.fireBusEvent(aActivity, true, new StickerClickEvent(stickerData));
    }

    /**
     * The grid passed in should be the recent page's grid, because its list is replaced and
     * redrawn; the pager field is updated too, so a recreated recent page uses the new list.
     */
    public void updateRecentStickerGridView(ArrayList<StickerData> stickerDatas, GridView gridView) {

        // Push the new recent stickers into the recent gallery's adapter
        setRecentStickers(stickerDatas);
        ((StickerGridAdapter) gridView.getAdapter()).setStickers(stickerDatas);
        ((StickerGridAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    public class StickerGridAdapter extends BaseAdapter {

        private final Context context;
        private ArrayList<StickerData> stickers;

        public StickerGridAdapter(Context context, ArrayList<StickerData> stickers) {
            this.stickers = stickers;
            this.context = context;
        }

        public void setStickers(ArrayList<StickerData> stickers) {
            this.stickers = stickers;
        }

        @Override
        public int getCount() {
            return stickers.size();
        }

        @Override
        public Object getItem(int position) {
            return new StickerData();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            // A new cell gets a ViewHolder in its tag; a recycled cell reuses that holder and only
            // rebinds the sticker and image.
            if (view == null) {
                view = View.inflate(context, R.layout.sticker_view, null);
                ViewHolder viewHolder = new ViewHolder();

                viewHolder.image = (ImageView) view.findViewById(R.id.imageView);
                viewHolder.photoloader = (ProgressBar) view.findViewById(R.id.photo_loader_sticker);
                view.setTag(viewHolder);
            }

            final ViewHolder holder = (ViewHolder) view.getTag();
            holder.sticker = stickers.get(position);
            String url = FilesHandler.createStickerUrl(holder.sticker, "thumbnail");
            final String key = FilesHandler.getStickerKey(url);

            // When no key can be derived from the URL, no load starts, and the loader and image
            // keep whatever visibility they already had.
            if (Utility.isSet(key)) {
                ImageCacheHelper.with(aActivity).loadWithKey(url, key)
                        .into(holder.image, new OnDataLoadedInterface() {
                            @Override
                            public void onLoadSuccess(long duration) {
                                holder.photoloader.setVisibility(View.GONE);
                                holder.image.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadFailure(Exception e, long duration) {
                                holder.photoloader.setVisibility(View.GONE);
                                holder.image.setVisibility(View.VISIBLE);
                            }
                        });
            }
            return view;
        }
    }

    /**
     * Per-cell state kept in the cell view's tag and shared between getView and onItemClick.
     */
    private class ViewHolder {
        ImageView image;
        ProgressBar photoloader;
        StickerData sticker;
    }
}
