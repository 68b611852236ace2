/*
 * Drives a horizontal list of sticker gallery tabs. Position 0 is a fixed "recent" tab, and each
 * later position maps to a gallery in the order of the LinkedHashMap. galleryIds captures the
 * map's keys once at construction, and position p greater than 0 reads gallery galleryIds[p - 1].
 * Binding loads each gallery thumbnail through ImageCacheHelper and highlights the tab equal to
 * selectedIndex. A tap on a tab's image forwards its adapter position to the registered
 * OnClickInterface.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.OnDataLoadedInterface;
import com.brivonex.android.app.modal.StickerData;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GalleryListAdapter extends RecyclerView.Adapter<GalleryListAdapter.GalleryListViewHolder> {

    private final Activity aActivity;
    /**
     * Insertion order matters, because it defines the tab order after the recent tab.
     */
    private final LinkedHashMap<Integer, StickerData> hashMapGalleries;
    /**
     * Snapshot of the map's keys taken in the constructor; later changes to the map are not
     * reflected here.
     */
    private final ArrayList<Integer> galleryIds;
    private OnClickInterface mClick;
    /**
     * Defaults to 0, so the recent tab is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex;

    public GalleryListAdapter(Activity activity, LinkedHashMap<Integer, StickerData> hashMapGalleries) {
        aActivity = activity;
        this.hashMapGalleries = hashMapGalleries;
        galleryIds = new ArrayList<>();
        createGalleryIds();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public GalleryListAdapter.GalleryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sticker_gallery, parent, false);
        return new GalleryListViewHolder(v);
    }

    public void onItemChanged(int position) {
        String categoryId;
        // Example: position 2 reads galleryIds.get(1), the second gallery, and reports its id as
        // the category; position 0 reports "RECENT".
        if (position > 0) {
            categoryId = "" + hashMapGalleries.get(galleryIds.get(position - 1)).getId();
        } else {
            categoryId = "RECENT";
        }
        BrivoNexTrackEvent.trackEvent(aActivity, "sticker", "gallery_shown", 0L, categoryId, null);
    }

    @Override
    public void onBindViewHolder(GalleryListViewHolder holder, final int position) {
        // Position 0 is the "recent stickers" tab
        if (position == 0) {
            Picasso.get().load(R.drawable.ic_recent_sticker).noFade().into(holder.vImage);
            holder.vPhotoLoader.setVisibility(View.GONE);
        } else {
            final StickerData sticker = hashMapGalleries.get(galleryIds.get(position - 1));
            // When a load is requested, the loader stays visible until it reports success or failure.
            holder.vPhotoLoader.setVisibility(View.VISIBLE);
            String imageUrl = FilesHandler.createStickerUrl(sticker, "thumbnail");
            // With no usable cache key the thumbnail is not loaded at all; the view is cleared and
            // the loader hidden instead.
            String md5StickerLink = FilesHandler.getStickerKey(imageUrl);
            if (Utility.isSet(md5StickerLink)) {
                ImageCacheHelper.with(aActivity).loadWithKey(imageUrl, md5StickerLink).into(holder.vImage, new OnDataLoadedInterface() {
                    @Override
                    public void onLoadSuccess(long networkDelay) {
                        holder.vPhotoLoader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailure(Exception exception, long networkDelay) {
                        holder.vPhotoLoader.setVisibility(View.GONE);
                    }
                });
            } else {
                holder.vPhotoLoader.setVisibility(View.GONE);
                // Clearing the drawable prevents a recycled holder from showing a previous
                // gallery's icon.
                holder.vImage.setImageDrawable(null);
            }
            // The tag is set only for gallery tabs; the recent tab's holder keeps whatever tag it
            // had before.
            holder.itemView.setTag(position);
        }
        // Both branches always set a background, so recycled holders never keep a stale highlight.
        if (position == selectedIndex) {
            holder.itemView.setBackgroundColor(aActivity.getResources().getColor(R.color.white));
        } else {
            UiUtils.setBackground(aActivity, holder.itemView, R.drawable.list_item_selector_background);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the recent tab at position 0, so an empty map still yields one item.
        return galleryIds.size() + 1;
    }

    public void setOnClickInterface(OnClickInterface clickInterface) {
        mClick = clickInterface;
    }

    public interface OnClickInterface {
        void onClick(int index);
    }

    private void createGalleryIds() {
        for (Map.Entry<Integer, StickerData> entry : hashMapGalleries.entrySet()) {
            // Throws NullPointerException if the iteration ever yields a null entry.
            Map.Entry<Integer, StickerData> mapEntry = Preconditions.checkNotNull(entry);
            this.galleryIds.add(mapEntry.getKey());
        }
    }

    public class GalleryListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView vImage;
        public final ProgressBar vPhotoLoader;

        public GalleryListViewHolder(View itemView) {
            super(itemView);
            vImage = (ImageView) itemView.findViewById(R.id.imgGalleryIcon);
            vPhotoLoader = (ProgressBar) itemView.findViewById(R.id.proc_photoload);
            // Only the image is clickable, not the whole item view.
            vImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClick != null) {
                // The position passed on counts the recent tab as 0, so listeners must subtract 1
                // to index galleries.
                mClick.onClick(getAdapterPosition());
            }
        }
    }
}
