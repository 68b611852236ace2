/*
 * Inflates a data-bound layout into this frame and fills its root with text rows built in code.
 * For each info item whose answer is set, it adds a bold question line followed by a plain answer
 * line. Every constructor runs initView, so binding exists before showAdditionalInfo is called.
 */
package com.brivonex.android.v3.home.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.LayoutAdditionalInfoViewBinding
import com.brivonex.android.io.model.AdditionalInfoModel
import com.brivonex.android.v2.utils.isSet

/** Card listing a profile's answers to the additional-info questions: each question with its answer. */
class AdditionalInfoView : FrameLayout {

    private lateinit var binding: LayoutAdditionalInfoViewBinding
    /**
     * lateinit, so reading it before the first showAdditionalInfo call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageName: String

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
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout becomes this frame's child and binding.root is that
        // child. showAdditionalInfo casts it to ViewGroup to add the rows.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_additional_info_view, this, true)
    }

    /** Rebuilds the rows on every call; questions without an answer are left out. */
    fun showAdditionalInfo(additionalInfo: List<AdditionalInfoModel>, screenName: String) {
        pageName = screenName
        val rows = binding.root as ViewGroup
        rows.removeAllViews()
        // Three items with one unset answer give four TextViews: two question-and-answer pairs, in
        // list order. An empty list leaves the root with no children.
        additionalInfo.filter { it.userOption.isSet() }.forEach {
            rows.addView(TextView(context).apply { text = it.text; setTypeface(typeface, Typeface.BOLD) })
            rows.addView(TextView(context).apply { text = it.userOption })
        }
    }
}
