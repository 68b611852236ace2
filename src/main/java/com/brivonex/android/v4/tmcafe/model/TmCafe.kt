/*
 * Carries the cafe module's display and state fields and passes them between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in exactly that order, so the two must change together. Each of the two nullable
 * nested objects is written after an int flag, where 0 means null and 1 means the object follows.
 */
package com.brivonex.android.v4.tmcafe.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.brivonex.android.v4.genericpopup.model.PopUpResponseData

@Keep
data class TmCafe(
  val cta_title: String = "",
  val show_full_module: Boolean,
  val do_start_cafe_in_background: Boolean,
  var status: String = "",
  val subtitle: String = "",
  val unlock_click_action: String? = "",
  val tagline: String = "",
  val title: String = "",
  var cafe_popup: PopUpResponseData?,
  var speed_date: SpeedDatePopupResponse? = null) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(cta_title)
    // Booleans are stored as 1 or 0, and createFromParcel reads any nonzero int as true.
    out.writeInt(if (show_full_module) 1 else 0)
    out.writeInt(if (do_start_cafe_in_background) 1 else 0)
    out.writeString(status)
    out.writeString(subtitle)
    out.writeString(unlock_click_action)
    out.writeString(tagline)
    out.writeString(title)
    // Nullable objects are preceded by a presence flag
    if (cafe_popup == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      cafe_popup!!.writeToParcel(out, flags)
    }
    if (speed_date == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      speed_date!!.writeToParcel(out, flags)
    }

  }

  class Creator : Parcelable.Creator<TmCafe> {
    override fun createFromParcel(parcel: Parcel): TmCafe {
      // The strings are read back with !!, so a null in those slots throws here. Only
      // unlock_click_action may come back as null.
      return TmCafe(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else PopUpResponseData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SpeedDatePopupResponse.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<TmCafe?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TmCafe> = Creator()
  }


}
