/*
 * Top-level binding helpers that fill chat row views from message, typing, call and quiz data.
 * Each takes the target view and a model, which may be null, and sets text, icon, tint or
 * visibility directly. The quiz helper reads the ChatViewModel's quizMap, picks a button label and
 * routes clicks back to selectQuiz.
 */
package com.brivonex.android.v4.chat.ui.chat

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.brivonex.android.app.R
import com.brivonex.android.v2.utils.isNotSet
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.chat.data.db.entity.Call
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.data.db.entity.Typing
import com.brivonex.android.v4.chat.ui.bindCircularImageWithGlide
import com.brivonex.android.v4.chat.ui.setImageTint
import com.brivonex.android.v4.chat.util.DateTimeUtil

@SuppressLint("SimpleDateFormat")
fun bindTimeText(textView: TextView, data: String?) {
    // A null timestamp sets the text to null, clearing any earlier value.
    val time = data?.let { DateTimeUtil.getTime(it) }
    textView.text = time
}

/**
 * The label shows only when typing is non-null and isTyping() is true; in every other case the
 * text is cleared and the view is GONE.
 */
fun bindOnlineStatus(textView: TextView, typing: Typing?) {
    if (typing == null) {
        textView.text = null
        textView.visibility = View.GONE
    } else {
        if (typing.isTyping()) {
            textView.setText(R.string.typing)
            textView.visibility = View.VISIBLE
        } else {
            textView.text = null
            textView.visibility = View.GONE
        }
    }
}

fun bindImageIcon(imageView: ImageView, message: Message) {
    // Checked in order of progress: a message with both seen_at and delivered_at set gets the
    // purple delivered icon, a message with only delivered_at gets the grey one, no created_at
    // means the waiting icon, and anything else shows the sent icon.
    if (message.seen_at.isSet()) {
        imageView.setImageTint(ContextCompat.getColor(imageView.context, R.color.purple_700))
        imageView.setImageResource(R.drawable.ic_delivered)
    } else if (message.delivered_at.isSet()) {
        imageView.setImageResource(R.drawable.ic_delivered)
        imageView.setImageTint(ContextCompat.getColor(imageView.context, R.color.tm_gray_gray2))
    } else if (message.created_at.isNotSet()) {
        imageView.setImageTint(ContextCompat.getColor(imageView.context, R.color.tm_gray_gray2))
        imageView.setImageResource(R.drawable.ic_waiting)
    } else {
        imageView.setImageTint(ContextCompat.getColor(imageView.context, R.color.tm_gray_gray2))
        imageView.setImageResource(R.drawable.ic_sent)
    }
}

fun bindMessageImage(imageView: ImageView, message: Message) {
    // Stickers and GIFs fit inside the view and images are cropped to fill it; any other
    // contentType leaves the view unchanged.
    if (message.contentType == "STICKER") {
        Glide.with(imageView)
            .load(message.contentUrl)
            .fitCenter()
            .into(imageView)
    } else if (message.contentType == "GIF") {
        Glide.with(imageView)
            .asGif()
            .load(message.contentUrl)
            .fitCenter()
            .into(imageView)
    } else if (message.contentType == "IMAGE"){
        Glide.with(imageView)
            .load(message.contentUrl)
            .centerCrop()
            .into(imageView)
    }
}

fun bindMessageQuiz(rr: LinearLayout, message: Message, chatViewModel: ChatViewModel) {
    // The !! throws if the layout lacks any of these ids.
    val imageView = rr.findViewById<ImageView>(R.id.quiz_icon)!!
    val textView = rr.findViewById<TextView>(R.id.quiz_name)!!
    val button = rr.findViewById<Button>(R.id.quiz_action)!!

    // A null map is treated as empty, so the lookup misses and nothing is bound.
    val quizMap = chatViewModel.quizMap.value ?: emptyMap()
    val quiz = quizMap[message.quiz_id]
    if (quiz != null) {
        bindCircularImageWithGlide(imageView, quiz.image)
        textView.text = quiz.name
        // When the current user sent the message, the button says view answers if both played and
        // nudge if only the user played; otherwise, and in the receiver branch below when both
        // have not played, it reads lets play.
        if (message.sender_id == chatViewModel.userID) {
            if (quiz.haveBothPlayed()) {
                button.setText(R.string.view_answers)
            } else {
                if (quiz.hasUserPlayed()) {
                    button.setText(R.string.nudge)
                } else {
                    if (quiz.hasMatchPlayed()) {
                        button.setText(R.string.lets_play)
                    } else {
                        button.setText(R.string.lets_play)
                    }
                }
            }
        } else {
            if (quiz.haveBothPlayed()) {
                button.setText(R.string.view_answers)
            } else {
                if (quiz.hasMatchPlayed()) {
                    button.setText(R.string.lets_play)
                } else {
                    button.setText(R.string.lets_play)
                }
            }
        }
        // Tapping hands this quiz to the view model.
        button.setOnClickListener {
            chatViewModel.selectQuiz(quiz)
        }
    }
}

fun setCallText(view: TextView, call: Call?) {
    // A null call, or any status other than the two below, leaves the text unchanged.
    call?.let {
        if (call.status == "missed_call") {
            view.text =
                String.format(view.context.getString(R.string.missed_call), DateTimeUtil.getTime(call.call_stated))
        } else if (call.status == "call_ended") {
            // A call without a duration is shown as missed
            call.time_period?.let {
                // Formats the call_ended string with the call's start time.
                view.text = String.format(
                    view.context.getString(R.string.call_ended),
                    DateTimeUtil.getTime(call.call_stated)
                )
            } ?: run {
                view.text = String.format(
                    view.context.getString(R.string.missed_call),
                    DateTimeUtil.getTime(call.call_stated)
                )
            }
        }
    }
}
