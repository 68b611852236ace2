/*
 * Custom view rendering a profile's name line, city row and NRI flag. The name line holds the
 * name, plus age and height in centimetres when known. showPersonalDetails fills these from the
 * profile's userData. When userData is null, it falls back to the first name alone.
 */
package com.brivonex.android.v3.home.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.LayoutPersonalInfoViewBinding
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.isSet

class PersonalInfoView : FrameLayout {

    private lateinit var binding: LayoutPersonalInfoViewBinding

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
        binding = DataBindingUtil.inflate(
            li,
            R.layout.layout_personal_info_view, this, true
        )

    }

    lateinit var pageName : String
    fun showPersonalDetails(recommendation: SuggestionProfile, screenName : String) {
        pageName = screenName
        if (recommendation.userData != null) {
            // Height takes priority: when present, the line shows name, age and height even if age
            // is unset. Example: a height of 65 gives 65 × 2.54 = 165.1, which toInt truncates to
            // 165, shown as "165 cm".
            if (!CollectionUtil.isEmptyValue(recommendation.userData.height)) {
                // height is stored in inches; shown in centimetres
                val height =
                    ((recommendation.userData.height.toInt() * 2.54)).toInt()
                binding.tvNameAgeHeightText.text = recommendation.fname + ", " + recommendation.userData.age + ", " + height + " cm"
            } else if (recommendation.userData.age.isSet()) {
                binding.tvNameAgeHeightText.text = recommendation.fname + ", " + recommendation.userData.age
            } else {
                binding.tvNameAgeHeightText.text = recommendation.fname
            }
            // The city row is only ever made visible here. An empty city leaves its visibility as
            // the layout or an earlier call left it.
            if (!CollectionUtil.isEmptyValue(recommendation.userData.city)) {
                binding.tvCityText.text = recommendation.userData.city
                binding.linearLayout4.visibility = View.VISIBLE
            }
            // Unlike the city row, the flag is also hidden explicitly when is_nri is false.
            if (recommendation.userData.is_nri) {
                binding.nriFlagIv.visibility = View.VISIBLE
            } else binding.nriFlagIv.visibility = View.GONE
        } else if (recommendation.fname.isSet()) {
            binding.tvNameAgeHeightText.text = recommendation.fname
        }
    }

}
