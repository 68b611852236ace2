/*
 * Feeds a RecyclerView with spark entries from a list owned by the caller, drawing each entry as a
 * profile row; when a loading footer has been appended, the last slot is drawn as a progress row
 * instead. Entries typed "nativeAd" show only name and city and send both click areas to the
 * listener. Other entries show name, age, city and optional height, and switch between an action
 * area and a sent area. The list is changed only through add, addAll and the footer methods, each
 * of which notifies the adapter, and addLoadingFooter and removeLoadingFooter are used as a pair.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.InstaSparkOnItemClickListener;
import com.brivonex.android.app.modal.InstaSparkModal;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InstaSparkLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private InstaSparkOnItemClickListener listener;
    /**
     * Same list object the caller passed in, not a copy; while a footer is shown it holds an extra
     * empty entry at the end.
     */
    private ArrayList<InstaSparkModal> instaSparkList;
    /**
     * True while the last list entry is the placeholder footer; getItemViewType reads it to return
     * type 1 for that slot.
     */
    private boolean isLoadingAdded = false;

    public InstaSparkLikeAdapter(Context mContext, ArrayList<InstaSparkModal> instaSparkList, InstaSparkOnItemClickListener listener) {
        this.mContext = mContext;
        this.instaSparkList = instaSparkList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 and 1, which are the only two getItemViewType
        // produces.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_insta_spark_like, parent, false);
                viewHolder = new MyInstaViewHolder(view);
                break;
            case 1:
                View progressView = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new ProgressViewHolder(progressView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                final MyInstaViewHolder viewHolder = (MyInstaViewHolder) holder;
                // Native ad entries skip age, height and sent state: name and city are shown as
                // given, the action area is always visible, and both click areas hand the entry to
                // the listener.
                if(Utility.isSet(instaSparkList.get(position).getType()) && instaSparkList.get(position).getType().equals("nativeAd")){
                    Picasso.get()
                            .load(instaSparkList.get(position).getImage())
                            .placeholder(R.drawable.icon_placeholder_user)
                            .into(viewHolder.profileImage);

                    viewHolder.nameAge.setText(instaSparkList.get(position).getFname());
                    viewHolder.cityHeight.setText(instaSparkList.get(position).getCity());
                    viewHolder.rlInstaSpark.setVisibility(View.VISIBLE);
                    viewHolder.rlInstaSparkSent.setVisibility(View.GONE);
                    viewHolder.rlInstaSpark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(instaSparkList.get(position));
                        }
                    });

                    viewHolder.rlUserInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(instaSparkList.get(position));
                        }
                    });
                }else {
                    // The placeholder shown while the image loads is chosen by Utility.isMale on
                    // the context.
                    if (!Utility.isMale(mContext))
                        Picasso.get()
                                .load(instaSparkList.get(position).getImage())
                                .placeholder(R.drawable.icon_placeholder_user)
                                .into(viewHolder.profileImage);
                    else
                        Picasso.get()
                                .load(instaSparkList.get(position).getImage())
                                .placeholder(R.drawable.ic_placeholder_male)
                                .into(viewHolder.profileImage);

                    viewHolder.nameAge.setText(instaSparkList.get(position).getFname() + ", " + instaSparkList.get(position).getAge());
                    if (Utility.isSet(instaSparkList.get(position).getHeight())) {
                        // Height is stored in inches; shown as feet'inches"
                        int inches = Integer.parseInt(instaSparkList.get(position).getHeight());
                        // Height must parse as a whole number of inches; for example 70 gives 70 /
                        // 12 = 5 and 70 % 12 = 10, so the text reads city | 5'10".
                        viewHolder.cityHeight.setText(instaSparkList.get(position).getCity() + " | " + inches / 12 + "'" + inches % 12 + "\"");
                    } else {
                        viewHolder.cityHeight.setText(instaSparkList.get(position).getCity());
                    }

                    // The sent area replaces the action area only when the sent type is
                    // "instaSpark" and the sent flag is true. Both visibilities are set in each
                    // branch because a recycled holder keeps whatever the previous row left. The
                    // same three-part test is passed to the detail screen as its last argument.
                    if(Utility.isSet(instaSparkList.get(position).getSentSparkType()) && instaSparkList.get(position).getSentSparkType().equals("instaSpark") && instaSparkList.get(position).isInstaSparkSent())
                    {
                        viewHolder.rlInstaSpark.setVisibility(View.GONE);
                        viewHolder.rlInstaSparkSent.setVisibility(View.VISIBLE);
                    }
                    else {
                        viewHolder.rlInstaSpark.setVisibility(View.VISIBLE);
                        viewHolder.rlInstaSparkSent.setVisibility(View.GONE);
                    }

                    // Taps on the action area give the listener the entry at the position captured
                    // when this row was bound.
                    viewHolder.rlInstaSpark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(instaSparkList.get(position));
                        }
                    });

                    viewHolder.rlUserInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Tapping the profile info logs a click event carrying the selected
                            // user id, then opens the detail screen with the entry's profile link,
                            // spark hash, user id and sent state.
                            HashMap<String, String> moreInfo = new HashMap<>();
                            moreInfo.put("selected_user_id", instaSparkList.get(position).getUser_id());
                            BrivoNexTrackEvent.trackEvent(mContext, "conversation_list", "likedByYouProfile", 0L, "click", moreInfo);
                            ActivityHandler.startInstaSparkDetailActivity(mContext, instaSparkList.get(position).getProfileLink(), instaSparkList.get(position).getSparkHash(), instaSparkList.get(position).getUser_id(), Utility.isSet(instaSparkList.get(position).getSentSparkType()) && instaSparkList.get(position).getSentSparkType().equals("instaSpark") && instaSparkList.get(position).isInstaSparkSent());

                        }
                    });
                }
                break;
            case 1:
                // The footer row shows its progress layout as inflated; nothing is bound to it.
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                break;
        }
    }

    // The last item is the loading footer while more items are being loaded
    @Override
    public int getItemViewType(int position) {
        return (position == instaSparkList.size() - 1 && isLoadingAdded) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The count includes the footer entry while it is present.
        return instaSparkList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an entry's id changes when items are inserted or
        // removed before it.
        return position;
    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in the constructor and
     * cleared by the matching binding class.
     */
    class MyInstaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_image)
        ImageView profileImage;
        @BindView(R.id.name_age)
        TextView nameAge;
        @BindView(R.id.city_height)
        TextView cityHeight;
        @BindView(R.id.insta_action)
        TextView instaAction;
        @BindView(R.id.action_message)
        TextView actionMessage;
        @BindView(R.id.rl_insta_spark)
        RelativeLayout rlInstaSpark;
        @BindView(R.id.rl_insta_spark_sent)
        RelativeLayout rlInstaSparkSent;
        @BindView(R.id.rl_user_info)
        RelativeLayout rlUserInfo;

        MyInstaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Appends to the shared list and reports only the new last index; for example, a list of 3
     * entries becomes 4, with index 3 reported as inserted.
     */
    public void add(InstaSparkModal mc) {
        instaSparkList.add(mc);
        notifyItemInserted(instaSparkList.size() - 1);
    }

    /**
     * Adds one entry at a time, so each entry sends its own insertion notice.
     */
    public void addAll(List<InstaSparkModal> instaSparkModals) {
        for (InstaSparkModal mc : instaSparkModals) {
            add(mc);
        }
    }

    /**
     * The flag is set before the empty entry is added so that, when the inserted slot is bound,
     * getItemViewType already returns 1 for it.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new InstaSparkModal());
    }

    /**
     * Clears the flag and removes the last entry, on the premise that it is the footer placed by
     * addLoadingFooter; the list must not be empty.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = instaSparkList.size() - 1;
        InstaSparkModal item = getItem(position);

        if (item != null) {
            instaSparkList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Reads the list directly; an index outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public InstaSparkModal getItem(int position) {
        return instaSparkList.get(position);
    }

}
