/*
 * A frame view that shows a list of hashtags as chips in a flow layout and, on a tap, can send the
 * user to edit their own hashtags. The constructors inflate the layout into the binding;
 * showHashTags stores the screen name and installs a TagAdapter whose getView builds one TextView
 * per tag and whose onSelected handles taps.
 */
package com.brivonex.android.v3.home.views

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.LayoutHashtagViewBinding
import com.brivonex.android.v3.home.suggestions.ui.SuggestionDetailsActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class HashTagView : FrameLayout {

    private lateinit var binding: LayoutHashtagViewBinding
    lateinit var pageName: String

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attached to this view, so the layout becomes its child and the binding exists before
        // showHashTags runs.
        binding = DataBindingUtil.inflate(mInflater, R.layout.layout_hashtag_view, this, true)
    }

    fun showHashTags(activity: Activity, hashTags: List<String>, screenName: String) {
        pageName = screenName
        binding.apply {
            hashTags.let {
                // Each call installs a new adapter, replacing the one set by any earlier call.
                binding.hashTags.adapter = object : TagAdapter<String>(it) {
                    override fun getView(parent: FlowLayout, position: Int, albumId: String?): View {
                        val inflater: LayoutInflater = binding.hashTags.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        // attachToRoot is false because the view is returned to the adapter's
                        // caller; the parent is passed so layout params from item_rounded_hashtag
                        // are applied.
                        val v = inflater.inflate(R.layout.item_rounded_hashtag, binding.hashTags, false) as TextView
                        // Reads by position from hashTags, the same list given to the adapter, so
                        // it matches the item argument.
                        v.text = hashTags[position]
                        return v
                    }

                    // Opens the hashtag editor only when the user has no hashtags yet
                    override fun onSelected(position: Int, view: View?) {
                        // The check below looks at the current user's own hashtags in app state,
                        // not at the tapped tag.
                        super.onSelected(position, view)
                        if (BrivoNexApplication.getInstance().appState.user.hashtags.isNullOrEmpty()) {
                            Analytics.profileAboutMeClicked("hashtag", "suggestions")
                            val mBundle = Bundle()
                            mBundle.putString("screen", "suggestions")
                            // Started from the activity passed to showHashTags rather than from
                            // this view's context.
                            SuggestionDetailsActivity.startActivity(activity, "showEditHashtagSheet", mBundle)
                        }
                    }
                }
            }
        }
    }
}
