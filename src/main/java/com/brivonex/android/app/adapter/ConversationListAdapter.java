/*
 * Cursor-backed list adapter for conversation rows that can splice in one extra sponsored row at a
 * computed index. When ads are on and an ad is available, getCount adds one row. getView and
 * getConversation then shift every position after the ad index down by one to reach the matching
 * cursor row. An ad is shown either by moving a prebuilt ad view into the row, or by filling the
 * normal title, text and image fields from NativeAdConvItemUIUnit data. setCursor and changeCursor
 * recompute the ad index whenever the cursor changes, and loadAd swaps the ad and refreshes the
 * list.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Typeface;
import androidx.core.app.ActivityCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.ads.AdConvNative.BasicNativeAdEventsListener;
import com.brivonex.android.app.ads.AdConvNative.NativeAdConvItemUIUnit;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.modal.ConversationModal;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.Utility;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class ConversationListAdapter extends CursorAdapter {
    private final Context aContext;
    /**
     * Read once from preferences at construction. It only chooses the profile picture placeholder.
     */
    private final String gender;
    private final int tmSelectLabelFull;
    /**
     * The adapter's own copy of the current cursor, used by getConversation. It is replaced only
     * through setCursor, which changeCursor and the constructor call.
     */
    private Cursor cursor;
    private boolean isAdsEnabled = true;
    /**
     * List index of the ad row. It starts at 3 and is recalculated from the cursor count in
     * setCursor.
     */
    private int mAdPostion = 3;
    /**
     * When non-null, the ad row hosts this view instead of filling the standard row fields. loadAd
     * resets it to null.
     */
    private View mAdContainer;
    /**
     * Title, description and image URL for an ad drawn with the normal row widgets.
     */
    private NativeAdConvItemUIUnit mNativeAdConvItemUIUnit;
    /**
     * Receives impression reports for the ad row and forwards its clicks.
     */
    private BasicNativeAdEventsListener mBasicNativeAdEventsListener;


    public ConversationListAdapter(Context context, Cursor c, BasicNativeAdEventsListener basicNativeAdEventsListener, NativeAdConvItemUIUnit nativeAdConvItemUIUnit) {
        // Flags of 0 register no content observer and turn off auto-requery. The list therefore
        // changes only when a new cursor is supplied or notifyDataSetChanged is called.
        super(context, c, 0);
        this.aContext = context;
        setCursor(c);
        mNativeAdConvItemUIUnit = nativeAdConvItemUIUnit;
        mBasicNativeAdEventsListener = basicNativeAdEventsListener;
        gender = SPHandler.getString(aContext, "USER_GENDER");
        tmSelectLabelFull = R.drawable.tmselect_label_full;
    }

    /**
     * A null cursor keeps the previous ad index. Otherwise the index is derived from the number of
     * conversations.
     */
    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
        if (cursor != null) {
            calculateAdPosition(cursor.getCount());
        }

    }

    /**
     * With an active ad, positions map to cursor rows by skipping the ad index. For example, with
     * the ad at 3, positions 0 to 2 read cursor rows 0 to 2, position 3 is the ad, and position 4
     * reads cursor row 3. Without an ad, CursorAdapter handles the position directly and calls the
     * three-argument bindView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isAdsEnabled && isAdFetched()) {
            if (!mDataValid) {
                throw new IllegalStateException("this should only be called when the cursor is valid");
            }
            boolean isAdPosition = false;
            if (position == mAdPostion) {
                isAdPosition = true;
            } else {
                if (position > mAdPostion) {
                    position--;
                }
            }
            // The ad row takes nothing from the cursor, so the cursor is not moved for it.
            if (!isAdPosition) {
                if (!mCursor.moveToPosition(position)) {
                    throw new IllegalStateException("couldn't move cursor to position " + position);
                }
            }
            View v;
            // Ad rows and conversation rows share one layout and recycle into each other. This is
            // why both bind paths reset every visibility they depend on.
            if (convertView == null) {
                v = newView(mContext, mCursor, parent);
            } else {
                v = convertView;
            }
            bindView(v, mContext, mCursor, isAdPosition, parent);
            return v;
        }
        return super.getView(position, convertView, parent);
    }

    /**
     * An ad counts as available in either form: ad data or a hosted ad view.
     */
    private boolean isAdFetched() {
        return mNativeAdConvItemUIUnit != null || mAdContainer != null;
    }


    /**
     * Makes a new view to hold the data pointed to by cursor.
     *
     * @param context Interface to application's global information
     * @param cursor  The cursor from which to get the data. The cursor is already
     *                moved to the correct position.
     * @param parent  The parent to which the new view is attached to
     * @return the newly created view.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself. The holder is stored in
        // the tag so later binds skip the view lookups.
        View retView = LayoutInflater.from(context).inflate(R.layout.layout_cardview_conversation_list_item, parent, false);
        ConversationMessageViewHolder viewHolder = new ConversationMessageViewHolder(retView);
        retView.setTag(viewHolder);
        return retView;
    }

    /**
     * The ad row is added only when there is at least one conversation. Five conversations give 6
     * rows, and an empty cursor gives 0 rows with no ad.
     */
    @Override
    public int getCount() {
        int countFromSuper = super.getCount();
        if (countFromSuper > 0) {
            return countFromSuper + ((isAdsEnabled && isAdFetched()) ? 1 : 0);
        } else {
            return countFromSuper;
        }
    }

    private void calculateAdPosition(int actualCount) {
        // the ad goes at index 3, or at the end of shorter lists
        final int adPostion = 4;
        // Examples: 10 conversations put the ad at index 3. With 2 conversations the index is 2,
        // after both of them. With 0 the index is 0, but getCount shows no ad row then.
        if (actualCount >= adPostion) {
            mAdPostion = adPostion - 1;
        } else {
            mAdPostion = actualCount;
        }
    }

    /**
     * Binds a row that may be the ad. The hosted ad view is first detached from this row, so a
     * recycled row that held it before goes back to a plain conversation row.
     */
    private void bindView(View view, Context context, Cursor cursor, boolean isAdPosition, ViewGroup parent) {
        final ViewGroup card_holder = (ViewGroup) view;
        card_holder.removeView(mAdContainer);
        if (isAdPosition) {
            // The ad view case hides every standard field and shows only the hosted view on the
            // shadowed card background.
            if (mAdContainer != null) {
                ConversationMessageViewHolder viewHolder = (ConversationMessageViewHolder) view.getTag();
                viewHolder.profile_pic_spark_indicator.setVisibility(View.GONE);
                viewHolder.profileTitleTv.setVisibility(View.GONE);
                viewHolder.profileTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                //Hide everything
                viewHolder.lastMessageTv.setVisibility(View.GONE);
                viewHolder.conversationDateTv.setVisibility(View.GONE);
                viewHolder.sponsoredTv.setVisibility(View.GONE);
                viewHolder.front.setBackgroundResource(R.drawable.white_shadow);
                viewHolder.profilePicIv.setVisibility(View.GONE);
                // A view can have only one parent, and adding it while it is still attached
                // elsewhere would throw. So it is taken out of whatever row held it before.
                if (mAdContainer.getParent() != null) {
                    ((ViewGroup) mAdContainer.getParent()).removeView(mAdContainer);
                }
                card_holder.addView(mAdContainer);
                if (mBasicNativeAdEventsListener != null) {
                    // An impression is reported on every bind of the ad row, including rebinds
                    // after scrolling.
                    mBasicNativeAdEventsListener.reportImpression(mAdContainer);
                }
            } else {
                ConversationMessageViewHolder viewHolder = (ConversationMessageViewHolder) view.getTag();
                viewHolder.profile_pic_spark_indicator.setVisibility(View.GONE);
                viewHolder.profileTitleTv.setVisibility(View.VISIBLE);
                viewHolder.profileTitleTv.setText(mNativeAdConvItemUIUnit.getmTitle());
                viewHolder.profileTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                viewHolder.lastMessageTv.setVisibility(View.VISIBLE);
                viewHolder.lastMessageTv.setText(mNativeAdConvItemUIUnit.getmDescription());
                viewHolder.conversationDateTv.setVisibility(View.GONE);
                viewHolder.sponsoredTv.setVisibility(View.VISIBLE);
                // The typeface and grey colour are reset because a recycled row may still carry
                // the primary-colour styling from a conversation state.
                viewHolder.lastMessageTv.setTypeface(null, Typeface.NORMAL);
                viewHolder.lastMessageTv.setTextColor(aContext.getResources().getColor(R.color.grey_card_view_text));
                viewHolder.front.setVisibility(View.VISIBLE);
                viewHolder.front.setBackgroundResource(R.drawable.white_shadow);
                viewHolder.profilePicIv.setVisibility(View.VISIBLE);

                Picasso.get().load(mNativeAdConvItemUIUnit.getmImageUrl())
                        .transform(new CircleTransformation())
                        .into(viewHolder.profilePicIv);
                if (mBasicNativeAdEventsListener != null) {
                    mBasicNativeAdEventsListener.reportImpression(viewHolder.front);
                }
                // Clicks on the ad card go to the listener. The conversation path clears this
                // listener again, so a recycled conversation row does not forward ad clicks.
                viewHolder.front.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBasicNativeAdEventsListener.onClicked();
                    }
                });
            }
        } else {
            bindView(view, context, cursor);
        }
    }

    /**
     * Bind an existing view to the data pointed to by cursor
     *
     * @param view    Existing view, returned earlier by newView
     * @param context Interface to application's global information
     * @param cursor  The cursor from which to get the data. The cursor is already
     *                moved to the correct position.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Every visibility and listener the ad path changes is restored here, because this view
        // may last have been used as the ad row.
        ConversationMessageViewHolder viewHolder = (ConversationMessageViewHolder) view.getTag();
        ConversationModal conv = ConversationModal.getConversationFromDBCursor(cursor);
        viewHolder.profileTitleTv.setVisibility(View.VISIBLE);
        // The select label is placed as an end-side drawable only when the feature is enabled and
        // the conversation is a select match. A resource id of 0 removes it.
        viewHolder.profileTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, (TMSelectHandler.isSelectEnabled(aContext) && conv.isSelectMatch() ? tmSelectLabelFull : 0), 0);
        viewHolder.lastMessageTv.setVisibility(View.VISIBLE);
        viewHolder.front.setVisibility(View.VISIBLE);
        viewHolder.front.setOnClickListener(null);
        viewHolder.front.setClickable(false);
        viewHolder.profilePicIv.setVisibility(View.VISIBLE);


        // The indicator appears only when a spark was received and it is also mutual. Either one
        // alone hides it.
        if (conv.isSparkReceived() && conv.isMutualSpark()) {
            Picasso.get().load(R.drawable.tmicon).into(viewHolder.profile_pic_spark_indicator);
            viewHolder.profile_pic_spark_indicator.setVisibility(View.VISIBLE);
        } else {
            viewHolder.profile_pic_spark_indicator.setVisibility(View.GONE);
        }

        viewHolder.profileTitleTv.setText(conv.getFname());

        viewHolder.conversationDateTv.setVisibility(View.VISIBLE);
        viewHolder.sponsoredTv.setVisibility(View.GONE);
        if (conv.getTstamp() != null) {
            // If the chat was cleared at or after the last message time (compareTo >= 0), the date
            // shows a single space. A missing last message time shows empty text.
            if ((conv.getClear_chat_tstamp() != null) && (conv.getClear_chat_tstamp().compareTo(conv.getTstamp()) >= 0)) {
                viewHolder.conversationDateTv.setText(" ");
            } else {
                viewHolder.conversationDateTv.setText(TimeUtils.getFormatteddateForChatItem(TimeUtils.getFormattedTime(conv.getTstamp())));
            }
        } else {
            viewHolder.conversationDateTv.setText("");
        }

        // These four states give the date and message the primary colour, and every other state
        // uses the muted colours. Both branches set the NORMAL typeface.
        switch (conv.getLastMessageState()) {
            case MATCH_ONLY_NEW:
            case GCM_FETCHED:
            case CONVERSATION_FETCHED_NEW:
            case INCOMING_DELIVERED:
                viewHolder.conversationDateTv.setTextColor(ActivityCompat.getColor(aContext, R.color.colorPrimary));
                viewHolder.lastMessageTv.setTypeface(null, Typeface.NORMAL);
                viewHolder.lastMessageTv.setTextColor(aContext.getResources().getColor(R.color.colorPrimary));
                break;
            default:
                viewHolder.conversationDateTv.setTextColor(ActivityCompat.getColor(aContext, R.color.pink_gray_right_chat));
                viewHolder.lastMessageTv.setTypeface(null, Typeface.NORMAL);
                viewHolder.lastMessageTv.setTextColor(aContext.getResources().getColor(R.color.grey_card_view_text));
        }

        // The message line is chosen in order. A cleared chat gives a blank. A non-empty last
        // message gives its stripped text, replaced by a fixed phrase for stickers and images. A
        // match with no message gives a greeting. Anything else gives empty text.
        if (conv.getTstamp() != null) {
            if ((conv.getClear_chat_tstamp() != null) && (conv.getClear_chat_tstamp().compareTo(conv.getTstamp()) >= 0)) {
                viewHolder.lastMessageTv.setText(" ");
            } else if (Utility.isSet(conv.getLast_message())) {
                // stripping all the html tags gets detected while returning message
                String lastMessage = Utility.stripHtml(conv.getLast_message());
                // Example: an IMAGE message in state OUTGOING_READ becomes "You've sent an
                // image!". The same image in any non-outgoing state reads "received".
                String youReceived = "received";
                // message states that count as sent by this user
                switch (conv.getLastMessageState()) {
                    case OUTGOING_SENT:
                    case OUTGOING_DELIVERED:
                    case OUTGOING_READ:
                        youReceived = "sent";
                        break;
                    default:
                        break;
                }
                switch (conv.getLast_message_type()) {
                    case STICKER:
                        lastMessage = "You've " + youReceived + " a sticker!";
                        break;
                    case IMAGE:
                        lastMessage = "You've " + youReceived + " an image!";
                        break;
                    default:
                }
                viewHolder.lastMessageTv.setText(lastMessage);
            } else if (conv.getLastMessageState() == Constants.MessageState.MATCH_ONLY || conv.getLastMessageState() == Constants.MessageState.MATCH_ONLY_NEW) {
                String newMatchMessage;
                // The pronoun refers to the other person, so a male user sees "She".
                if (Utility.isMale(aContext)) {
                    newMatchMessage = "She has liked you too. Say hello!";
                } else {
                    newMatchMessage = "He has liked you too. Say hello!";
                }
                viewHolder.lastMessageTv.setText(newMatchMessage);
            } else {
                viewHolder.lastMessageTv.setText("");
            }
        } else {
            viewHolder.lastMessageTv.setText("");
        }

        // The placeholder is "m" for the blue image, any other non-empty value for the pink image,
        // and a neutral image when the gender is unset. The initial assignment is overwritten on
        // every path.
        int placeHolder = R.drawable.male_blue_placeholder;
        if (Utility.isSet(gender)) {
            if (Utility.stringCompare(gender, "m")) {
                placeHolder = R.drawable.male_blue_placeholder;
            } else {
                placeHolder = R.drawable.female_pink_placeholder;
            }
        } else {
            placeHolder = R.drawable.male_female_placeholder;
        }


        // Without a picture URL, Picasso is given a null path. It then shows the placeholder
        // without starting a request, and this also replaces any image left from a recycled row.
        if (Utility.isSet(conv.getProfile_pic())) {
            Picasso.get().load(conv.getProfile_pic()).placeholder(placeHolder).transform(new CircleTransformation()).into(viewHolder.profilePicIv);
        } else {
            Picasso.get().load((String) null).placeholder(placeHolder).into(viewHolder.profilePicIv);
        }
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // super swaps in the new cursor. setCursor then updates the adapter's own reference and ad
        // index, so the two cursors stay in step.
        super.changeCursor(cursor);
        setCursor(cursor);
    }

    /**
     * This switches to a data-driven ad. The hosted ad view is detached and dropped so the next ad
     * bind uses the new data, and the refresh may add the ad row if none was shown before.
     */
    public void loadAd(NativeAdConvItemUIUnit adObject) {
        mNativeAdConvItemUIUnit = adObject;
        if (mAdContainer != null && mAdContainer.getParent() != null) {
            ((ViewGroup) mAdContainer.getParent()).removeView(mAdContainer);
        }
        mAdContainer = null;
        notifyDataSetChanged();
    }

    public ConversationModal getConversation(int position) throws CursorIndexOutOfBoundsException {
        // This uses the same shift as getView. With the ad at 3, position 5 reads cursor row 4.
        // The ad index itself is not shifted.
        if (isAdsEnabled && isAdFetched() && position > mAdPostion) {
            position--;
        }
        cursor.moveToPosition(position);
        return ConversationModal.getConversationFromDBCursor(cursor);
    }

    public void toggleAds(boolean showAd) {
        // An unchanged setting returns early to avoid a needless refresh. A real change moves
        // getCount by one row when an ad is available.
        if (showAd == isAdsEnabled) {
            return;
        }
        isAdsEnabled = showAd;
        notifyDataSetChanged();
    }

    /**
     * The same three conditions getView uses to decide that a position is the ad row.
     */
    public boolean isCurrentItemAd(int position) {
        return (isAdsEnabled && isAdFetched() && position == mAdPostion);
    }

    @Override
    public FilterQueryProvider getFilterQueryProvider() {
        // Filtering re-queries the conversations of the current user, and a null constraint
        // becomes an empty string. CursorAdapter's filter passes the resulting cursor to
        // changeCursor, which recomputes the ad index.
        return new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                return MessageDBHandler.getConversationDetails(Utility.getMyId(aContext), aContext, constraint != null ? constraint.toString() : "");
            }
        };
    }

    /**
     * The fields are package-private so the companion binding class can assign them.
     * ButterKnife.bind fills all of them from the row view.
     */
    public static class ConversationMessageViewHolder {
        @BindView(R.id.conversation_profile_title_icon_tv)
        TextView profileTitleTv;
        @BindView(R.id.conversation_select_label)
        View conversationSelectLabel;
        @BindView(R.id.conversationDateTV)
        TextView conversationDateTv;
        @BindView(R.id.conversation_item_sponsored_tv)
        TextView sponsoredTv;
        @BindView(R.id.last_message_tv)
        EmojiconTextView lastMessageTv;
        @BindView(R.id.profilePicIV)
        ImageView profilePicIv;
        @BindView(R.id.profile_pic_spark_indicator)
        ImageView profile_pic_spark_indicator;

        @BindView(R.id.front)
        View front;

        public ConversationMessageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
