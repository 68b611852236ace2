/*
 * Assigns the view holder's image, badge and status fields from its item view when constructed,
 * and unbind sets them back to null. It keeps a reference to the holder only until unbind runs.
 */
package com.brivonex.android.v2.app.userphotos

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.brivonex.android.app.R

// ButterKnife looks this class up by the binary name of the view holder plus "_ViewBinding".
class `UserPhotosAdapter$ViewHolder_ViewBinding`(target: UserPhotosAdapter.ViewHolder, source: View) : Unbinder {
    private var target: UserPhotosAdapter.ViewHolder? = null

    init {
        this.target = target
        // The optional lookup returns null when the id is absent instead of throwing, and the
        // label names the field in any type-mismatch error.
        target.userImage = Utils.findOptionalViewAsType(source, R.id.user_image, "field 'userImage'", ImageView::class.java)
        target.primaryPhoto = Utils.findOptionalViewAsType(source, R.id.primary_photo, "field 'primaryPhoto'", ImageView::class.java)
        target.status = Utils.findOptionalViewAsType(source, R.id.status, "field 'status'", TextView::class.java)
    }

    override fun unbind() {
        // The target is cleared on the first call, so a second unbind throws
        // IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.userImage = null
        target.primaryPhoto = null
        target.status = null
    }
}
