/*
 * Shows a list of UserInfoModal entries, each with a round profile picture, like and spark marks
 * and, for item type 1, the user's name. The constructor fixes the inflater, the click callback
 * and the item type. onCreateViewHolder picks one of two row layouts by that type, and
 * onBindViewHolder loads the picture, sets the marks and tags the row with its user. The adapter
 * itself is the click listener for every row: onClick reads the user back from the tag and passes
 * it to the UserPicClickedInterface.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.UserPicClickedInterface;
import com.brivonex.android.app.modal.UserInfoModal;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolderUserListItem> implements View.OnClickListener {

    private final LayoutInflater inflater;
    private final Context aContext;
    private ArrayList<UserInfoModal> userList;
    private final UserPicClickedInterface onClick;
    private boolean followStatus;

    /**
     * The single type used for all rows: 1 selects the layout with a visible name, and any other
     * value selects the other layout, where the name is hidden.
     */
    private int mItemType = 1;

    public UserListAdapter(Context aContext, ArrayList<UserInfoModal> userList,
                           UserPicClickedInterface onClick, boolean followStatus, int type) {
        this.aContext = aContext;
        this.userList = userList;
        inflater = (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onClick = onClick;
        this.followStatus = followStatus;
        this.mItemType = type;
    }

    /**
     * Only swaps the reference and issues no notify, so the RecyclerView shows the new list once
     * the caller notifies it.
     */
    public void setUserList(ArrayList<UserInfoModal> userList) {
        this.userList = userList;
    }

    @Override
    public ViewHolderUserListItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The viewType argument is not read; mItemType decides the layout and is the same for
        // every row.
        if (mItemType == 1) {
            itemView = inflater.inflate(2131427765, parent, false);
        } else {
            itemView = inflater.inflate(2131427743, parent, false);
        }
        return new ViewHolderUserListItem(itemView);


    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all holders come from one layout and any of
        // them can be recycled for any position.
        return mItemType;
    }

    @Override
    public void onBindViewHolder(final ViewHolderUserListItem viewHolder, int position) {
        final UserInfoModal user = userList.get(position);
        // The tag carries the user to onClick, so one shared listener serves all rows.
        viewHolder.itemView.setTag(user);
        viewHolder.itemView.setOnClickListener(this);
        // Loading into the ImageView replaces any earlier request on it, so a recycled row does
        // not end up with the previous user's picture; on failure the callback loads a local
        // drawable instead.
        Picasso.get().load(user.getProfilePicLink())
                .transform(new CircleTransformation()).into(viewHolder.dp_holder,
                new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // Fall back to the default picture for the user's gender
                        if (!Utility.isMale(aContext)) {
                            // When Utility.isMale returns false the first fallback drawable is
                            // used, otherwise the second; both get the same circular transform as
                            // the network image.
                            Picasso.get()
                                    .load(2131231083)
                                    .transform(new CircleTransformation())
                                    .into(viewHolder.dp_holder);
                        } else {
                            Picasso.get()
                                    .load(2131231081)
                                    .transform(new CircleTransformation())
                                    .into(viewHolder.dp_holder);
                        }
                    }
                });

        // The tick shows only when the user is liked, not sparked and not mutual, so a sparked
        // user shows the spark mark instead and a mutual match hides both; INVISIBLE keeps their
        // space in the layout.
        viewHolder.tick_mark.setVisibility((!user.isSparkedByMe() && user.isLikedByMe() && !user.isMutualMatch()) ? View.VISIBLE : View.INVISIBLE);
        viewHolder.spark_mark.setVisibility((user.isSparkedByMe() && !user.isMutualMatch()) ? View.VISIBLE : View.INVISIBLE);

        // GONE removes the name from the layout for the non-1 type, where INVISIBLE would still
        // leave room for it.
        if (mItemType == 1) {
            viewHolder.user_name_tv.setVisibility(View.VISIBLE);
            viewHolder.user_name_tv.setText(user.getName());
        } else {
            viewHolder.user_name_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return (userList == null) ? 0 : userList.size();
    }

    @Override
    public void onClick(View view) {
        // The cast holds because onBindViewHolder stores a UserInfoModal as the tag of every row.
        UserInfoModal user = (UserInfoModal) view.getTag();
        onClick.onUserPicClicked(user);
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    class ViewHolderUserListItem extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        ImageView dp_holder;
        @BindView(R.id.user_name_tv)
        TextView user_name_tv;
        @BindView(R.id.tick_mark)
        ImageView tick_mark;
        @BindView(R.id.spark_mark)
        ImageView spark_mark;
        @BindView(R.id.blur_view)
        View blur_view;

        final View itemView;

        public ViewHolderUserListItem(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Runs after super, so all fields are filled before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
