/*
 * Top-level functions that write chat-list state into Android views: match-queue lists and counts,
 * profile images, source frames, product badges, message icons and text, likes counts and relative
 * timestamps. Most of them pick a drawable or string resource from a field and then either show
 * the view or hide it. Drawable ids go through loadImageOrHide, and profile URLs go through
 * bindCircularImageWithGlide. The only shared mutable state is timeTextJobs, which bindTimeText
 * uses to cancel a view's earlier formatting job before it starts a new one.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.aghajari.emojiview.view.AXEmojiTextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.v2.utils.isNotSet
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.ui.bindCircularImageWithGlide
import com.brivonex.android.v4.chat.util.DateTimeUtil
import com.brivonex.android.v4.chat.util.setTextWithUrl
import com.brivonex.android.v4.other.ProductPackages
import com.brivonex.android.v4.other.setBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

/**
 * Maps each TextView to its pending time-formatting job, so that rebinding the view can cancel the
 * older job. WeakHashMap holds its keys weakly.
 */
private val timeTextJobs = WeakHashMap<TextView, Job>()

/**
 * The list must be mutable at runtime, because it is cast and the placeholder is inserted into the
 * caller's own list. A null list does nothing, and the adapter must already be a
 * MatchQueueAdapter, or the cast throws.
 */
fun bindMatchQueue(recyclerView: RecyclerView, items: List<Group>?) {
    (items as MutableList<Group>?)?.let {
        if (it.isNotEmpty()) {
            // The queue always starts with a placeholder entry
            val dummyGroup = Group.createDummyGroup()
            // This relies on Group equality, so binding the same list again does not add a second
            // placeholder at index 0.
            if (!it.contains(dummyGroup))
                it.add(0, dummyGroup)

            // With the item animator removed, the new list is applied without item change
            // animations.
            recyclerView.itemAnimator = null

            val adapter = recyclerView.adapter as MatchQueueAdapter
            adapter.assignList(it)
        } else {
            (recyclerView.adapter as MatchQueueAdapter).assignList(it)
        }
    }
}

/**
 * A count of zero shows the plain label. Any other value, including a negative one, is formatted
 * into the count string, so 5 becomes spark_list_count with "5".
 */
fun bindSparkListCount(textView: TextView, items: Int) {
    val context = textView.context
    if (items == 0)
        textView.text = context.getString(R.string.sparks)
    else {
        val text = String.format(
            context.getString(R.string.spark_list_count, items.toString())
        )
        textView.text = text
    }

}

/**
 * There are three cases. Zero shows the bare label, above 99 shows the capped "plus" string, and
 * anything else is formatted. For example, 120 shows match_queue_count_plus and 42 shows
 * match_queue_count with "42".
 */
fun bindMatchQueueCount(textView: TextView, items: Int) {
    val context = textView.context
    if (items == 0)
        textView.text = context.getString(R.string.match_queue)
    else {
        if (items > 99) {
            textView.text = context.getString(R.string.match_queue_count_plus)
        } else {
            val text = String.format(
                context.getString(R.string.match_queue_count, items.toString())
            )
            textView.text = text
        }
    }

}

fun bindDisplayName(textView: TextView, group: Group, viewModel: ChatsViewModel) {
    // When the group has no users, the text is cleared so a recycled view does not keep the
    // previous name.
    if (group.users?.isNotEmpty() == true) {
        textView.text = Message.getOtherUser(group.users!!).fName
    } else {
        textView.text = null
    }
}

/**
 * With no users, a null URL is passed on to the Glide helper.
 */
fun bindGroup(imageView: ImageView, group: Group, viewModel: ChatsViewModel) {
    val profileImageUrl = if (group.users?.isNotEmpty() == true) {
        Message.getOtherUser(group.users!!).profileImageUrl
    } else {
        null
    }
    bindCircularImageWithGlide(imageView, profileImageUrl)
}

/**
 * getMatchTypeUrl yields a drawable resource id, and loadImageOrHide hides the view when that id
 * is 0.
 */
fun bindMatchTypeInfo(imageView: ImageView, group: Group) {
    val url = Group.getMatchTypeUrl(group.source)
    Log.e("bindMatchTypeInfo", "Source : ${group.source}")
    loadImageOrHide(url, imageView)
}

/**
 * Cafe sources get the cafe frame first. If the other user is also a select user, the second
 * setBackground runs later and replaces it. The padding is 5sdp when selectBackground is true and
 * 3sdp otherwise, in both blocks.
 */
fun bindMatchQueue(view: AppCompatImageView, group: Group, selectBackground: Boolean) {

    if (group.source.equals("CAFE_MATCH", true) || group.source.equals("TM_CAFE", true)) {
        view.setBackground(R.drawable.ic_match_from_cafe_frame)
        if (selectBackground) {
            val padding = view.resources.getDimension(R.dimen._5sdp).toInt()
            view.setPadding(padding, padding, padding, padding)
        } else {
            val padding = view.resources.getDimension(R.dimen._3sdp).toInt()
            view.setPadding(padding, padding, padding, padding)
        }
    }
    if (group.users?.isNotEmpty() == true) {
        if (Message.getOtherUser(group.users!!).isSelect) {
            view.setBackground(R.drawable.ic_select_background_frames)
            if (selectBackground) {
                val padding = view.resources.getDimension(R.dimen._5sdp).toInt()
                view.setPadding(padding, padding, padding, padding)
            } else {
                val padding = view.resources.getDimension(R.dimen._3sdp).toInt()
                view.setPadding(padding, padding, padding, padding)
            }
        }
        // The profile image is loaded only when users exist, and the frame and padding set above
        // stay as the image's surround.
        bindCircularImageWithGlide(view, Message.getOtherUser(group.users!!).profileImageUrl)
    }
}

fun bindMatchFromCafeTypeInfo(imageView: ImageView, group: Group) {
    val url = Group.getMatchTypeUrl(group.source)
    // Only these three sources can show the icon. Every other source is hidden, whatever URL was
    // found.
    if (group.source.equals("CAFE_MATCH", true) || group.source.equals("TM_CAFE", true) || group.source.equals("MYSTERY_MATCH", true)) {
        loadImageOrHide(url, imageView)
    } else {
        imageView.visibility = View.GONE
    }
}

/**
 * Nothing changes when users is null or empty. CAFE_MATCH returns early and leaves the view's
 * current image and visibility as they are. A non-null badge that matches no package makes the
 * view visible without setting a new image.
 */
fun bindChatTypeInfoBadge(imageView: AppCompatImageView, group: Group) {
    if (group.users?.isNotEmpty() == true) {
        val productBadge = Message.getOtherUser(group.users!!).product_badge
        if (group.source.equals("CAFE_MATCH", true)) {
            return
        } else if (productBadge != null) {
            imageView.visibility = View.VISIBLE
            if (productBadge == ProductPackages.SELECT.packageName) {
                imageView.setImageResource(R.drawable.ic_select)
            } else if (productBadge == ProductPackages.SELECT_PLUS.packageName) {
                imageView.setImageResource(R.drawable.ic_select_plus)
            } else if (productBadge == ProductPackages.VIP.packageName) {
                imageView.setImageResource(R.drawable.ic_vip)
            }

        } else {
            imageView.visibility = View.GONE
        }
    }
}

/**
 * This uses the same badge-to-icon mapping as bindChatTypeInfoBadge but takes the badge string
 * directly: null hides, and an unknown value shows the view with its current image.
 */
fun bindSparkChatTypeInfo(imageView: ImageView, productBadge: String?) {
    if (productBadge != null) {
        imageView.visibility = View.VISIBLE
        if (productBadge == ProductPackages.SELECT.packageName) {
            imageView.setImageResource(R.drawable.ic_select)
        } else if (productBadge == ProductPackages.SELECT_PLUS.packageName) {
            imageView.setImageResource(R.drawable.ic_select_plus)
        } else if (productBadge == ProductPackages.VIP.packageName) {
            imageView.setImageResource(R.drawable.ic_vip)
        }

    } else {
        imageView.visibility = View.GONE
    }
}

/**
 * TEXT shows the replied icon only for messages sent by the current user. CHAT_CALL picks an icon
 * by call status, and any other status or a null call leaves the view unchanged. All other types
 * map to a drawable id, where 0 hides the view.
 */
fun bindMessageTypeIcon(imageView: ImageView, message: Message, viewModel: ChatsViewModel) {
    if (message.contentType == "TEXT") {
        if (message.sender_id == viewModel.myUserID)
            loadImageOrHide(R.drawable.ic_replied, imageView)
        else
            imageView.visibility = View.GONE
    } else if (message.contentType == "CHAT_CALL") {
        message.call?.let {
            if (it.status == "missed_call") {
                loadImageOrHide(R.drawable.ic_call_missed, imageView)
            } else if (it.status == "call_ended") {
                loadImageOrHide(R.drawable.ic_call_end, imageView)
            }
        }
    } else {
        val url = Message.getMessageTypeUrl(message.contentType)
        loadImageOrHide(url, imageView)
    }
}

/**
 * Values under 60 use the seconds string. Otherwise DateUtils.formatElapsedTime renders the value
 * as seconds in MM:SS or H:MM:SS form, so 75 becomes "01:15" inside time_min. A null value leaves
 * the text unchanged.
 */
fun bindTimeConversion(view: AppCompatTextView, timeInSpecificUnit: Long?) {
    timeInSpecificUnit?.let {
        if (it < 60) {
            view.text =
                String.format(view.resources.getString(R.string.time_sec), timeInSpecificUnit)
        } else {
            val formattedTime = DateUtils.formatElapsedTime(timeInSpecificUnit)
            view.text =
                String.format(view.resources.getString(R.string.time_min), formattedTime)
        }
    }
}

fun bindUserTypeIcon(imageView: ImageView, message: Message) {
    // Only a sender id of exactly 1 gets the icon. Any other id yields 0, which hides the view.
    val url = if (message.sender_id == 1) R.drawable.ic_replied_8 else 0
    loadImageOrHide(url, imageView)
}

/**
 * For calls with neither status, the text is left unchanged. For other types, the content is
 * shown, falling back to contentType when the content is null.
 */
fun bindMessageYouToText(view: TextView, message: Message) {
    Log.e("bind_chat_message_text", "${message.contentType}")
    if (message.content_type == "CHAT_CALL") {
        message.call?.let {
            if (it.status == "missed_call") {
                view.text = view.context.getString(R.string.call_missed)
            } else if (it.status == "call_ended") {
                view.text = view.context.getString(R.string.end_call)
            }
        }
    } else
        view.text = message.content ?: message.contentType
}

/**
 * The indicator is visible only for a message from someone else whose seen_at is not set.
 */
fun View.bindMessageSeen(view: View, textView: TextView, message: Message, myUserID: Int) {
    if (message.sender_id != myUserID && message.seen_at.isNotSet()) {
        view.visibility = View.VISIBLE
    } else
        view.visibility = View.GONE
}

/**
 * Zero shows the generic message. Any other value is inserted into the pending-count string.
 */
fun setSparkText(view: AppCompatTextView, value: Int) {
    if (value == 0)
        view.text =
            view.context.resources.getString(R.string.spark_someone_message)
    else
        view.text =
            view.context.resources.getString(R.string.spark_pending_message, value.toString())
}

/**
 * Zero shows the buy prompt, and any other value shows the send prompt.
 */
fun setSparkCTAText(view: AppCompatTextView, value: Int) {
    if (value == 0)
        view.text =
            view.context.resources.getString(R.string.spark_buy_now)
    else
        view.text = view.context.resources.getString(R.string.send_now)
}

/**
 * Value 1 shows a dummy profile chosen by gender, ignoring case. Value 2 shows the VIP icon only
 * for the VIP action, and every other action, including null, shows the select-plus icon. Any
 * other value changes nothing.
 */
fun setMatchQueueImage(view: AppCompatImageView, vm: TmMainViewModel, value: Int) {
    when (value) {
        1 -> {
            if (Utility.getMyGender(view.context).contentEquals("F", true))
                view.setImageResource(R.drawable.ic_match_queue_dummy)
            else
                view.setImageResource(R.drawable.ic_dummy_girl_profile)
        }
        2 -> {
            BrivoNexApplication.getInstance().appState.userConfig.chatProductAction?.let {
                view.visibility = View.VISIBLE
                if (it == ProductPackages.VIP.packageName) {
                    view.setImageResource(R.drawable.ic_vip)
                } else if (it == ProductPackages.SELECT_PLUS.packageName) {
                    view.setImageResource(R.drawable.ic_select_plus)
                } else {
                    view.setImageResource(R.drawable.ic_select_plus)
                }
            } ?: view.setImageResource(R.drawable.ic_select_plus)
        }
    }
}

/**
 * SELECT, SELECT_PLUS and a null action all show the same select-plus text. An unrecognised
 * non-null action makes the view visible but keeps its current text.
 */
fun setMatchQueueText(view: TextView, vm: TmMainViewModel) {
    val productAction = BrivoNexApplication.getInstance().appState.userConfig.chatProductAction
    productAction?.let {
        view.visibility = View.VISIBLE
        if (it == ProductPackages.VIP.packageName) {
            view.text = view.context.getString(R.string.become_vip)
        } else if (it == ProductPackages.SELECT_PLUS.packageName) {
            view.text = view.context.getString(R.string.become_a_selectplus_member)
        } else if (it == ProductPackages.SELECT.packageName) {
            view.text = view.context.getString(R.string.become_a_selectplus_member)
        }
    } ?: run {
        view.text = view.context.getString(R.string.become_a_selectplus_member)
    }
}

/**
 * Values from 1 to 99 are formatted, values above 99 use the capped string, and zero or negative
 * values hide the view.
 */
fun setLikesCount(view: AppCompatTextView, value: Int) {
    if (value > 0) {
        view.visibility = View.VISIBLE
        view.text =
            if (value > 99) view.resources.getString(R.string.likes_99_plus) else String.format(
                view.resources.getString(R.string.likes_value), value
            )
    } else {
        view.visibility = View.GONE
    }
}

/**
 * When shim is true, the view is hidden regardless of the value. Otherwise a positive value shows
 * the count above "Likes".
 */
fun setLikesCount(view: AppCompatTextView, value: Int, shim: Boolean) {
    if (shim) {
        view.visibility = View.GONE
    } else {
        if (value > 0) {
            view.visibility = View.VISIBLE
            view.text = "$value \nLikes"
        } else {
            view.visibility = View.GONE
        }
    }
}

/**
 * A resource id of 0 means no image. The drawable is also cleared so a recycled view does not show
 * a stale icon if it is made visible later.
 */
fun loadImageOrHide(url: Int, imageView: ImageView) {
    if (url != 0) {
        imageView.visibility = View.VISIBLE
        Glide.with(imageView).load(url).into(imageView)
    } else {
        imageView.visibility = View.GONE
        imageView.setImageDrawable(null)
    }
}

@SuppressLint("SimpleDateFormat")
fun bindTimeText(textView: TextView, item: String?) {
    // The previous job for this view is cancelled first, so a slower older result cannot overwrite
    // the newer time on a recycled row. A null item only cancels, leaving the text as it was.
    timeTextJobs.remove(textView)?.cancel()
    item?.let { time ->
        timeTextJobs[textView] = GlobalScope.launch(Dispatchers.Main) {

            // The date formatting runs on the IO dispatcher, and the text is then set back on the
            // main dispatcher. A finished job stays in the map until it is replaced or its key is
            // collected.
            val displayTime = withContext(Dispatchers.IO) {
                DateTimeUtil.getDisplayRelativeTimeOrDate(time)
            }
            textView.text = displayTime
        }
    }
}

fun setMessageText(view: AXEmojiTextView, item: String?) {
    // A null item leaves the existing text unchanged.
    item?.let {
        setTextWithUrl(view, item)
    }
}

fun setLikesYouIcon(view: AppCompatImageView, gender: String) {
    // The comparison is exact and case-sensitive, unlike the ignore-case gender check in
    // setMatchQueueImage.
    if (gender == "F")
        view.setImageResource(R.drawable.ic_match_queue_dummy)
    else
        view.setImageResource(R.drawable.ic_match_queue_dummy_female)
}

fun setSparkBannerIcon(view: AppCompatImageView, gender: String) {
    // Only exactly "F" selects the male icon. Any other value, including lowercase "f", gets the
    // girl icon.
    if (gender == "F")
        view.setImageResource(R.drawable.ic_spark_male)
    else
        view.setImageResource(R.drawable.ic_spark_girl)
}

fun getOtherUserName(view: AppCompatTextView, group: Group) {
    // With no users, the text is left as it was, unlike bindDisplayName, which clears it.
    if (group.users?.isNotEmpty() == true) {
        view.text = Message.getOtherUser(group.users!!).fName
    }
}
