/*
 * Inflates the star-sign card layout into this ConstraintLayout and hands the profile's astro
 * image URL and title to the binding. Every constructor calls initView, so binding is ready before
 * setData. Click handling is left to whoever holds binding.
 */
package com.brivonex.android.v3.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.LayoutJoinAstroCompatibleViewBinding
import com.brivonex.android.io.model.SuggestionProfile

/** Star-sign compatibility card of a profile: the astro image and title; the host sets the click. */
class AstroCompatibleCard : ConstraintLayout {

    /**
     * Public so that the host can reach the inflated views through it and attach listeners.
     */
    lateinit var binding: LayoutJoinAstroCompatibleViewBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    fun initView(context: Context) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout is added as this view's child rather than
        // returned on its own.
        binding = DataBindingUtil.inflate(mInflater, R.layout.layout_join_astro_compatible_view, this, true)
    }

    /** A profile without astro data leaves the card as it was. */
    fun setData(activity: FragmentActivity, suggestionProfile: SuggestionProfile) {
        // The values are handed to the binding, which applies them to its views at its next rebind
        // rather than during this call.
        suggestionProfile.astro?.let {
            binding.setImgUrl(it.image)
            binding.setTitle(it.title)
        }
    }
}
