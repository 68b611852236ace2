/*
 * RecyclerView adapter that shows date spots as cards. Each card has a gradient-darkened image,
 * name, location, optional badges and an optional distance line, and its height is set to half the
 * screen width. The adapter registers itself as the click listener of every card. It stores the
 * spot id in the card's tag when binding and reads it back on click to notify the callback.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.DateSpotListItemClickInterface;
import com.brivonex.android.app.listener.OnDataLoadedInterface;
import com.brivonex.android.app.modal.DateSpotModal;
import com.brivonex.android.app.utility.GradientTransformation;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

public class DateSpotListAdapter extends RecyclerView.Adapter<DateSpotListAdapter.ViewHolderDateSpotListItem> implements View.OnClickListener {
    private final Activity aActivity;
    /**
     * The list is held by reference, not copied. The item count follows the caller's list, and
     * changes show up once the caller notifies the adapter.
     */
    private final ArrayList<DateSpotModal> dateSpotList;
    /**
     * The screen width is read once at construction, so card heights do not follow later width
     * changes.
     */
    private final double screenWidth;
    private final LayoutInflater inflater;
    private final DateSpotListItemClickInterface onClick;
    /**
     * One transformation instance is shared by every image load.
     */
    private final GradientTransformation mCDGradientTransformation;
    private final String tag = "Date_spot_list_adapter";

    public DateSpotListAdapter(Activity activity, ArrayList<DateSpotModal> dateSpotList,
                               DateSpotListItemClickInterface onClick) {
        this.aActivity = activity;
        this.dateSpotList = dateSpotList;
        this.inflater = (LayoutInflater) aActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        screenWidth = UiUtils.getScreenWidth(activity);
        this.onClick = onClick;
        // The three ARGB colours share one grey. The ends have alpha 0x00 (transparent) and the
        // middle 0x80, about half opaque, which darkens the centre band of each image.
        final int[] colors = new int[3];
        colors[0] = Color.parseColor("#00444343");
        colors[1] = Color.parseColor("#80444343");
        colors[2] = Color.parseColor("#00444343");

        mCDGradientTransformation = new GradientTransformation(colors);
    }

    @Override
    public int getItemCount() {
        // The count follows the list directly. There is no extra header or footer row.
        return dateSpotList.size();
    }

    @Override
    public ViewHolderDateSpotListItem onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = inflater.inflate(R.layout.date_place_list_item,
                viewGroup, false);
        return new ViewHolderDateSpotListItem(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolderDateSpotListItem holder_coming_up_widget, int position) {
        if (holder_coming_up_widget != null) {
            final DateSpotModal dateSpotModal = dateSpotList.get(position);

            // The spot id serves as the cache key for the profile image. The load callbacks do
            // nothing, so a failed load leaves the image view as it was.
            ImageCacheHelper.with(aActivity).loadWithKey(dateSpotModal.getImageProfile(), dateSpotModal.getId())
                    .transform(mCDGradientTransformation)
                    .into(holder_coming_up_widget.date_spot_image, new OnDataLoadedInterface() {
                        @Override
                        public void onLoadSuccess(long viewHash) {
                        }

                        @Override
                        public void onLoadFailure(Exception e, long viewHash) {
                        }

                    });

            // Recycled cards need both branches, so the recommendation icon is hidden again for
            // spots without it.
            if (dateSpotModal.isMissTmRecommends()) {
                holder_coming_up_widget.miss_tm_recommends_image.setVisibility(View.VISIBLE);
                Picasso.get().load(R.drawable.tm_recommends_icon)
                        .into(holder_coming_up_widget.miss_tm_recommends_image);
            } else {
                holder_coming_up_widget.miss_tm_recommends_image.setVisibility(View.GONE);
            }
            holder_coming_up_widget.date_is_new_badge.setVisibility(dateSpotModal.isNew() ? View.VISIBLE : View.GONE);
            holder_coming_up_widget.friendly_name_tv.setText(dateSpotModal.getName());
            holder_coming_up_widget.location.setText(dateSpotModal.getLocation());
            // The spot id is stored in the tag for onClick, which casts it back to String.
            holder_coming_up_widget.itemView.setTag(dateSpotModal.getId());
            // The adapter itself is the one listener shared by all cards. Which spot was clicked
            // comes only from the tag.
            holder_coming_up_widget.itemView.setOnClickListener(this);

            // The distance row is shown only when the distance text is set. Otherwise the whole
            // container, icon included, is hidden.
            if (Utility.isSet(dateSpotModal.getDistance())) {
                holder_coming_up_widget.distance_tv.setText(dateSpotModal.getDistance());
                holder_coming_up_widget.distance_container.setVisibility(View.VISIBLE);
                Picasso.get().load(R.drawable.distance_grey_icon).noFade()
                        .into(holder_coming_up_widget.distance_icon);
            } else {
                holder_coming_up_widget.distance_container.setVisibility(View.GONE);
            }

            // Example: a screen width of 1080 px gives a card height of 540 px. An odd width is
            // truncated by the int cast.
            ViewGroup.LayoutParams layoutParams = holder_coming_up_widget.itemView.getLayoutParams();
            layoutParams.height = (int) (screenWidth / 2);
            holder_coming_up_widget.itemView.setLayoutParams(layoutParams);

        }
    }

    /**
     * The tag set in onBindViewHolder identifies the venue, so clicks map to spots without
     * position lookups.
     */
    @Override
    public void onClick(View v) {
        String venue_id = (String) v.getTag();
        onClick.onDateSpotItemClicked(venue_id);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the inflated card when the holder is
     * created, so each card's views are looked up only once.
     */
    class ViewHolderDateSpotListItem extends RecyclerView.ViewHolder {
        @BindView(R.id.date_spot_image) ImageView date_spot_image;
        @BindView(R.id.friendly_name_tv) TextView friendly_name_tv;
        @BindView(R.id.location) TextView location;
        @BindView(R.id.miss_tm_recommends_image) ImageView miss_tm_recommends_image;
        @BindView(R.id.date_is_new_badge) View date_is_new_badge;
        @BindView(R.id.distance_tv) TextView distance_tv;
        @BindView(R.id.distance_icon) ImageView distance_icon;
        @BindView(R.id.distance_container) View distance_container;

        public ViewHolderDateSpotListItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
