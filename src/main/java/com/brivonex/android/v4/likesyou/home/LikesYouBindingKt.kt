/*
 * Extension helpers that render the likes-you screen: the filter header count, the liking user's
 * photo and that user's activity status badge.
 */
@file:JvmName("LikesYouBindingKt")

package com.brivonex.android.v4.likesyou.home

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.picasso.Picasso
import com.brivonex.android.app.R
import com.brivonex.android.v4.likesyou.api.LikesMeUser
import com.brivonex.android.v4.other.setDrawable
import jp.wasabeef.picasso.transformations.BlurTransformation

fun TextView.setFilterHeader(count: Int) {
    // A count of zero clears the text and leaves only the filter icon. Any other count, for
    // example 3, shows " (3)  " and adds the cross icon.
    if (count==0) {
        this.text = ""
        setDrawable(R.drawable.ic_likes_you_filter, 0, 0, 0)

    }else {
        setDrawable(R.drawable.ic_likes_you_filter, 0, R.drawable.ic_filter_cross, 0)
        this.text = " ($count)  "

    }
}

// The photo is shown blurred when the user may not see who liked them
fun AppCompatImageView.setProfilePic(userProfile: LikesMeUser, isValidForLikesYou : Boolean) {

    if(isValidForLikesYou) {
        Picasso.get().load(userProfile.photo)
            .placeholder(R.drawable.ic_male)
            .into(this)
    }
    else {

        Picasso.get().load(userProfile.photo)
            .transform(BlurTransformation(this.context, 25, 3))
            .placeholder(R.drawable.ic_male)
            .into(this)
    }
}

fun AppCompatTextView.setUserStatus(user : LikesMeUser?) {

    // A null user or status gives empty text, and the same nulls or a null placeholder send
    // control to the elvis branch, which hides the view.
    this.text = user?.user_active_status?.name?:""

    // Hidden unless the status has a placeholder
    user?.user_active_status?.placeholder?.let {
        val background = this.background
        try {
            // If Color.parseColor cannot read the colour string, the exception is swallowed, the
            // current tint stays and the badge still becomes visible.
            background?.setTint(Color.parseColor(user.user_active_status.bg_color) )
        } catch (e: Exception) {
        }
        this.visibility = View.VISIBLE

    }?:kotlin.run { this.visibility = View.GONE }

}
