/*
 * A card that, once given a profile, opens a report flow on tap: it builds dialog items from the
 * app-wide user config's report options and hands them, with the profile, to a
 * BottomSheetClickInterface. setListener has to be called before the first tap, because the
 * interface field is lateinit and is read inside the click path.
 */
package com.brivonex.android.v3.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.LayoutProfileReportViewBinding
import com.brivonex.android.io.model.DialogItems
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v3.home.interfaces.BottomSheetClickInterface

class ReportProfileView : FrameLayout {

    private lateinit var binding: LayoutProfileReportViewBinding
    lateinit var pageName: String
    lateinit var bottomSheetInterface: BottomSheetClickInterface

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_profile_report_view, this, true)
    }

    fun setData(suggestionProfile: SuggestionProfile, screenName: String) {
        this.pageName = screenName
        // The listener captures this profile, so calling setData again replaces the target of the
        // report.
        binding.rlReport.setOnClickListener {
            openUnderReviewDialog(suggestionProfile)
        }
    }

    private fun openUnderReviewDialog(profile: SuggestionProfile) {
        val userConfig = BrivoNexApplication.getInstance().appState.userConfig
        // A missing config or empty option list makes the tap do nothing, with no callback.
        if (userConfig != null && !CollectionUtil.isEmpty(userConfig.reportOptions)) {
            // The array is sized to the option count and every index is filled in order, so
            // requireNoNulls passes and the items keep the config's order.
            val itemss = arrayOfNulls<DialogItems>(userConfig.reportOptions.size)
            for (i in 0 until userConfig.reportOptions.size) {
                itemss[i] = DialogItems(userConfig.reportOptions[i].reason, userConfig.reportOptions[i].icon)
            }
            bottomSheetInterface.onCtaClick(itemss.requireNoNulls(), profile)
        }
    }

    fun setListener(bootomSheetInterface: BottomSheetClickInterface) {
        this.bottomSheetInterface = bootomSheetInterface
    }
}
