/*
 * Lists active conversations as rows with a circular profile picture and a first name, and
 * forwards row taps to a ShareEventUserPicClickedInterface. The adapter is itself the one click
 * listener shared by all rows. Each bind stores the conversation in the row's tag, and onClick
 * reads it back. updateActiveConversations swaps the list and redraws every row.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.OnDataLoadedInterface;
import com.brivonex.android.app.listener.ShareEventUserPicClickedInterface;
import com.brivonex.android.app.modal.ActiveConversationModal;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

public class ShareEventListAdapter
		extends RecyclerView.Adapter<ShareEventListAdapter.ViewHolderShareEventUserListItem>
		implements View.OnClickListener {

	private final Activity aActivity;
	private final ShareEventUserPicClickedInterface onClick;
	private ArrayList<ActiveConversationModal> activeConversations;
	private final LayoutInflater inflater;

	public ShareEventListAdapter(Activity aActivity,
			ArrayList<ActiveConversationModal> activeConversations,
			ShareEventUserPicClickedInterface onClick) {

		this.aActivity = aActivity;
		this.activeConversations = activeConversations;
		// The inflater is taken once from the activity and reused for every row.
		this.inflater = (LayoutInflater) aActivity.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.onClick = onClick;
	}

	@Override public ViewHolderShareEventUserListItem onCreateViewHolder(
			ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.fragment_share_user_list_item,
				parent, false);
		return new ViewHolderShareEventUserListItem(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolderShareEventUserListItem viewHolder, int position) {
		ActiveConversationModal listItem = activeConversations.get(position);

		// The tag is overwritten on each bind, so a recycled row reports the conversation it
		// currently shows.
		viewHolder.itemView.setTag(listItem);
		viewHolder.itemView.setOnClickListener(this);

		// The picture is loaded through the cache helper, keyed by the conversation's match id,
		// and cropped to a circle. Success needs no extra work.
		ImageCacheHelper
				.with(aActivity)
				.loadWithKey(listItem.getProfile_pic(), listItem.getMatch_id())
				.transform(new CircleTransformation())
				.into(viewHolder.dp_holder, new OnDataLoadedInterface() {
					@Override
					public void onLoadSuccess(long uuid) {

					}

					@Override
					public void onLoadFailure(Exception e, long uuid) {
						// The fallback is the default of the opposite gender to the current user:
						// a male user sees the woman default, and anyone else sees the man
						// default.
						int defaultResId = Utility.isMale(aActivity) ?
								R.drawable.woman_scaled_default :
								R.drawable.man_scaled_default;
						Picasso.get()
								.load(defaultResId)
								.transform(new CircleTransformation())
								.into(viewHolder.dp_holder);
					}
				});

		final String userName = listItem.getFname();

		viewHolder.user_name_tv.setText(userName);
	}

	@Override public int getItemCount() {
		// Unlike the constructor's other adapters, the list is not null-checked here, so it must
		// be non-null whenever RecyclerView asks for the count.
		return activeConversations.size();
	}

	@Override public void onClick(View v) {
		ActiveConversationModal activeConversationModal =
				(ActiveConversationModal) v.getTag();
		onClick.onShareEventUserPicClicked(activeConversationModal);
	}

	public void updateActiveConversations(
			ArrayList<ActiveConversationModal> activeConversations) {
		this.activeConversations = activeConversations;
		// The list is replaced by reference and every visible row is rebound, with no per-item
		// change events.
		notifyDataSetChanged();
	}

	class ViewHolderShareEventUserListItem extends RecyclerView.ViewHolder {

		@BindView(R.id.dp_holder) ImageView dp_holder;
		@BindView(R.id.usernnotifi_video_text_tv) TextView user_name_tv;
		final View itemView;

		public ViewHolderShareEventUserListItem(View itemView) {
			super(itemView);
			this.itemView = itemView;
			ButterKnife.bind(this, itemView);
		}
	}
}
