/*
 * Custom loader view that shows an optional loading text and a loader image. setData toggles the
 * text and loads the image from a URL saved in preferences under MISS_TM_ICON. When that stored
 * value is empty, it uses a bundled drawable.
 */
package com.brivonex.android.v3.home.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.squareup.picasso.Picasso
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.LayoutMissTmLoaderViewBinding
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.v2.utils.CollectionUtil

class MissTmLoaderView : FrameLayout {

    private lateinit var binding: LayoutMissTmLoaderViewBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    @SuppressLint("CustomViewStyleable")
    fun initView(context: Context) {

        val li = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // Attaching to this FrameLayout makes the inflated layout its child. setData uses binding,
        // so it must not run before a constructor has called this.
        binding = DataBindingUtil.inflate(
            li,
            R.layout.layout_miss_tm_loader_view,
            this,
            true
        )

    }

    lateinit var pageName : String
    fun setData(screenName: String, showLoader: Boolean) {
        pageName = screenName
        // When shown, the text is reset to the default loader string each time, replacing any
        // earlier text.
        if (showLoader) {
            binding.tvLoadingText.visibility = View.VISIBLE
            binding.tvLoadingText.text =
                binding.tvLoadingText.context.getString(R.string.miss_tm_loader_default)
        } else binding.tvLoadingText.visibility = View.GONE

        // The preference is read twice, once for this test and once for the load. An empty stored
        // value selects the bundled image instead of a network load.
        if (!CollectionUtil.isEmptyValue(
                SPHandler.getString(
                    binding.tvLoadingText.context,
                    "MISS_TM_ICON"
                )
            )
        ) {
            Picasso.get().load(
                SPHandler.getString(
                    binding.tvLoadingText.context,
                    "MISS_TM_ICON"
                )
            ).into(binding.imgMissTm)
        } else Picasso.get().load(R.drawable.miss_tm_loader).into(binding.imgMissTm)
    }


}
