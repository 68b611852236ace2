/*
 * Shows a fixed set of nine photo slots for the user. Positions covered by photoData show that
 * photo along with moderation and rejection markers. Later positions show a profile placeholder at
 * position 0 or a camera icon elsewhere. Tapping a slot posts a PhotoActionEvent with whether the
 * slot holds a photo, its position and whether the photo was rejected. Tapping the badge on a
 * photo under moderation shows its moderation text as a toast.
 */
package com.brivonex.android.v2.app.userphotos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.base.PhotoActionEvent
import com.brivonex.android.io.model.PhotoData
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil

import java.util.ArrayList

class UserPhotosAdapter(private var mActivity: FragmentActivity, private val photoData: ArrayList<PhotoData>) : RecyclerView.Adapter<UserPhotosAdapter.ViewHolder>() {
    /**
     * Reset on every bind and handed to setClickListener by value, so each holder's click lambda
     * keeps the value from its own bind.
     */
    private var isPhotoAvailable: Boolean = false
    private var viewHolder: ViewHolder? = null

    init {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.user_photos_adapter, parent, false)
        viewHolder = ViewHolder(v)
        return viewHolder as ViewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With three photos, positions 0 to 2 show photos and positions 3 to 8 fall through to the
        // default slots.
        if (!CollectionUtil.isEmpty(photoData) && position < photoData.size) {
            val photo: PhotoData = photoData[position]
            isPhotoAvailable = true
            setUserPhotos(holder, photo, position)
            setClickListener(holder, position, isPhotoAvailable, photo)
        } else {
            isPhotoAvailable = false
            setDefaultPhotos(holder, position)
            setClickListener(holder, position, isPhotoAvailable, null)
        }
    }

    private fun setUserPhotos(holder: ViewHolder, photo: PhotoData?, position: Int) {
        // Position 0 always shows the badge, as a pending icon while under moderation and a
        // profile icon otherwise; other positions show it only as the pending marker.
        if (position == 0) {
            holder.primaryPhoto!!.visibility = View.VISIBLE
            if (photo!!.underModeration) {
                Picasso.get().load(R.drawable.pending_icon).into(holder.primaryPhoto)
            } else {
                Picasso.get().load(R.drawable.profile_icon).into(holder.primaryPhoto)
            }
        } else {
            if (photo!!.underModeration) {
                holder.primaryPhoto!!.visibility = View.VISIBLE
                Picasso.get().load(R.drawable.pending_icon).into(holder.primaryPhoto)
            } else {
                holder.primaryPhoto!!.visibility = View.GONE
            }
        }
        // An empty url skips the Glide load and leaves the image view as it is.
        if (!CollectionUtil.isEmptyValue(photo.url)) {
            val userImage = holder.userImage
            if (userImage != null) {
                Glide.with(userImage.context)
                        .load(photo.url)
                        .fitCenter()
                        .into(userImage)
            }
        }
        // The comparison ignores case, so "Rejected" and "REJECTED" also show the status label
        // with its info icon.
        if (photo.status.equals("rejected", ignoreCase = true)) {
            holder.status!!.visibility = View.VISIBLE
            holder.status!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.match_guarantee_info, 0)
            holder.status!!.setPadding(10, 0, 10, 0)
        } else {
            holder.status!!.visibility = View.GONE
        }
    }

    private fun setDefaultPhotos(holder: ViewHolder, position: Int) {
        holder.status!!.visibility = View.GONE
        if (position == 0) {
            holder.primaryPhoto!!.visibility = View.VISIBLE
            Picasso.get().load(R.drawable.profile_placeholder).placeholder(R.drawable.profile_placeholder).fit().into(holder.userImage)
        } else {
            holder.primaryPhoto!!.visibility = View.GONE
            // Empty later slots show a camera icon, centred without being scaled up to fill the
            // view.
            Picasso.get().load(R.drawable.ic_camera).into(holder.userImage)
            holder.userImage!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }

    private fun setClickListener(holder: ViewHolder, position: Int, isPhotoAvailable: Boolean, photo: PhotoData?) {
        // Both listeners are replaced on every bind, so a recycled holder never keeps the handlers
        // of its previous position.
        holder.primaryPhoto!!.setOnClickListener {
            if (photo != null && photo.underModeration) {
                ToastUtil.showCustomToast(photo.underModerationText, mActivity)
            }
        }
        holder.itemView.setOnClickListener {
            // Analytics
            if (photo != null) {
                if ((mActivity is UserPhotosActivity
                                && !((mActivity as UserPhotosActivity).source.isNullOrBlank()))) {
                    Analytics.track("my_photo_clicked", mapOf("source" to (mActivity as UserPhotosActivity).source))
                } else {
                    Analytics.track("my_photo_clicked")
                }
            }
            // For position 0, an empty slot posts (false, 0, false), a rejected photo posts
            // rejected=true and any other photo posts nothing. For other positions, a rejected
            // photo posts rejected=true and everything else posts rejected=false. A null photo
            // never counts as rejected, because null?.equals returns false here.
            if (position == 0) {
                if (!isPhotoAvailable) {
                    callPhotoActionEvent(isPhotoAvailable, position, false)
                } else if (photo?.status.equals("rejected", ignoreCase = true)) {
                    callPhotoActionEvent(isPhotoAvailable, position, true)
                }
            } else if (photo?.status.equals("rejected", ignoreCase = true)) {
                callPhotoActionEvent(isPhotoAvailable, position, true)
            } else {
                callPhotoActionEvent(isPhotoAvailable, position, false)
            }
        }
    }

    /**
     * Builds a new event for each tap, carrying only availability, position and the rejection
     * flag; the receivers decide the action.
     */
    private fun callPhotoActionEvent(isPhotoAvailable: Boolean, position: Int, isPhotoRejected: Boolean) {
        val event = PhotoActionEvent()
        event.isPhotoAvailable = isPhotoAvailable
        event.position = position
        event.isPhotoRejected = isPhotoRejected
        event.setEventValues(true)
        event.postEvent()
    }

    /**
     * Always nine slots, whatever the size of photoData; entries past index 8 are never shown.
     */
    override fun getItemCount(): Int {
        return 9
    }

    /**
     * The fields are nullable because ButterKnife fills them during init and the binding's unbind
     * sets them back to null.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        @JvmField
        @BindView(R.id.user_image)
        var userImage: ImageView? = null

        @JvmField
        @BindView(R.id.primary_photo)
        var primaryPhoto: ImageView? = null

        @JvmField
        @BindView(R.id.status)
        var status: TextView? = null

        init {
            // ButterKnife.bind finds the matching _ViewBinding class for this holder and assigns
            // the three fields from v.
            ButterKnife.bind(this, v)
        }

    }

    companion object {
    }
}
