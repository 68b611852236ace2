/*
 * Shows a compatibility quiz result between the user and a match inside a bottom-sheet dialog.
 * onCreateView inflates the binding, builds the presenter and calls getData, which reads the
 * fragment arguments and asks the presenter to load the quiz. The presenter then fills the screen
 * through the SelectQuizView callbacks: progress, photos, heading, score, lock, categories, and
 * either the question list or the answer list. Those callbacks use the lateinit binding, so
 * onCreateView must run before any of them. The join button, the lock and invokePackageView all
 * open PackagesFragment on the host activity's fragment manager.
 */
package com.brivonex.android.v4

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.R
import com.squareup.picasso.Picasso
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.CircleTransformation
import com.brivonex.android.app.databinding.SelectQuizFragmentV2Binding
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.io.model.CategoryScore
import com.brivonex.android.io.model.QuestionResult
import com.brivonex.android.v2.app.selectquiz.AnsAdapter
import com.brivonex.android.v2.app.selectquiz.CategoryAdapter
import com.brivonex.android.v2.app.selectquiz.QuesAdapter
import com.brivonex.android.v2.app.selectquiz.SelectQuizPresenter
import com.brivonex.android.v2.app.selectquiz.SelectQuizView
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.packages.utils.OnPackageInvokeListner

import java.util.ArrayList

/**
 * Implements SelectQuizView so SelectQuizPresenter can call back into it, and
 * OnPackageInvokeListner so the category adapter can use this fragment as its listener.
 */
class NewSelectQuizFragmentV2 : BottomSheetDialogFragment(), SelectQuizView,
    OnPackageInvokeListner {

    /**
     * Photo URLs from the arguments, passed on to the presenter.
     */
    private var mUserUrl: String? = null
    private var mMatchUrl: String? = null
    private lateinit var selectQuizPresenter: SelectQuizPresenter
    private var mMatchName: String? = null
    private var uuid: String? = null
    /**
     * Also given to CategoryAdapter when the categories are shown.
     */
    private var matchId: String? = null
    private var isMatchSelect: Boolean = false
    private lateinit var binding: SelectQuizFragmentV2Binding
    /**
     * The layout manager and adapters are rebuilt each time the matching show call runs.
     */
    private var gridLayoutManager: GridLayoutManager? = null
    private var categoryAdapter: CategoryAdapter? = null
    private var quesAdapter: QuesAdapter? = null
    private var ansAdapter: AnsAdapter? = null
    /**
     * Defaults to an empty string, not null, both here and when read from the arguments.
     */
    private var signature: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded and skip the collapsed state
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // If the sheet container cannot be found, the listener returns early and the sheet
            // keeps its default behaviour.
            val sheetInternal: FrameLayout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    ?: return@setOnShowListener

            // A half-expanded ratio just below 1 and skipCollapsed make the sheet move only
            // between expanded and hidden. The peek height comes from a dimension resource, and
            // the state is set to expanded after the other settings.
            BottomSheetBehavior.from<FrameLayout>(sheetInternal).apply {
                halfExpandedRatio = 0.9999f
                skipCollapsed = true
                peekHeight = sheetInternal.context.resources
                    .getDimension(com.brivonex.android.app.R.dimen._600sdp).toInt()
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateDialog builds the dialog, so the dialog picks up the
        // custom theme.
        setStyle(STYLE_NORMAL, com.brivonex.android.app.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and does not attach the view to
        // container.
        binding = SelectQuizFragmentV2Binding.inflate(layoutInflater)
        val view: View = binding.root
        // The presenter must exist before getData, because getData calls it. The cast needs the
        // host context to be an AppCompatActivity.
        selectQuizPresenter = SelectQuizPresenter(this, context as AppCompatActivity?)
        getData()
        // The join button and the lock open the same packages screen with the same source and
        // type.
        binding.joinSelectButton.setOnClickListener {
            activity?.let { it1 ->
                showPackages(
                    "select_quiz_result",
                    "select", it1
                )
            }
        }
        binding.lock.setOnClickListener {
            activity?.let { it1 ->
                showPackages(
                    "select_quiz_result",
                    "select", it1
                )
            }
        }
        return view
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity. The dialog is shown
     * under the tag "PackagesFragment".
     */
    private fun showPackages(sourceName: String, type: String, activity: FragmentActivity) {
        this.activity?.let {
            val frag: PackagesFragment =
                PackagesFragment.newInstance(sourceName, type, "")
            frag.show(it.supportFragmentManager, "PackagesFragment")
        }
    }

    private fun getData() {
        val bundle = arguments
        // With no arguments, nothing is loaded and no analytics event is sent, so the sheet stays
        // empty.
        if (bundle != null) {
            mMatchName = bundle.getString("match_name")
            matchId = bundle.getString("match_id")
            mMatchUrl = bundle.getString("match_url")
            mUserUrl = bundle.getString("user_url")
            isMatchSelect = bundle.getBoolean("is_match_select")
            signature = bundle.getString("signature", "")
            // The key for the uuid argument is read from a string resource rather than written
            // inline.
            uuid = bundle.getString(getString(com.brivonex.android.app.R.string.key_uuid))
            selectQuizPresenter.getQuizData(
                mMatchName, mMatchUrl, mUserUrl, uuid, matchId,
                isMatchSelect, signature
            )
            // Tracked once for each load request, right after the presenter is asked for data.
            Analytics.track("profile_compat_quiz_viewed")
        }
    }

    override fun showProgress() {
        binding.compatibleLoader.missTmLoader.visibility = View.VISIBLE
        binding.compatibleLoader.arcLoaderLayout.arcLoader.start()
        binding.compatibleLoader.arcLoaderLayout.arcLoader.visibility = View.VISIBLE
        // The photos stay hidden while loading; hideProgress makes them visible again.
        binding.imagesContainer.visibility = View.GONE
        // Uses the loader icon stored in shared preferences under "MISS_TM_ICON" when that value
        // is not empty, and the bundled drawable otherwise.
        if (!CollectionUtil.isEmptyValue(
                SPHandler.getString(
                    binding.mainLayout.context,
                    "MISS_TM_ICON"
                )
            )
        ) {
            Picasso.get().load(
                SPHandler.getString(
                    binding.mainLayout.context,
                    "MISS_TM_ICON"
                )
            ).into(binding.compatibleLoader.arcLoaderLayout.missTmIcon)
        } else {
            Picasso.get().load(com.brivonex.android.app.R.drawable.miss_tm_loader)
                .into(binding.compatibleLoader.arcLoaderLayout.missTmIcon)
        }
    }

    override fun hideProgress() {
        binding.compatibleLoader.missTmLoader.visibility = View.GONE
        // Stops the arc animation as well as hiding it, undoing each step of showProgress.
        binding.compatibleLoader.arcLoaderLayout.arcLoader.stop()
        binding.compatibleLoader.arcLoaderLayout.arcLoader.visibility = View.GONE
        binding.imagesContainer.visibility = View.VISIBLE
    }

    override fun showError(error: String?) {
        ToastUtil.error(context, error)
    }

    override fun isActive(): Boolean {
        // Reports whether the fragment is currently added to an activity.
        return isAdded
    }

    override fun showPhoto(matchUrl: String?, userUrl: String?) {
        if (!CollectionUtil.isEmptyValue(matchUrl)) {
            Picasso.get().load(matchUrl).transform(CircleTransformation())
                .into(binding.matchImageIv)
        }
        // An empty user URL falls back to a gender-specific placeholder. The match photo has no
        // fallback and is loaded only when given.
        if (!CollectionUtil.isEmptyValue(userUrl)) {
            Picasso.get().load(userUrl).transform(CircleTransformation())
                .into(binding.userImageIv)
        } else {
            // Utility.isMale decides which placeholder drawable is used; both placeholders are
            // cropped to a circle like real photos.
            if (Utility.isMale(context)) {
                Picasso.get().load(com.brivonex.android.app.R.drawable.dummy_male)
                    .transform(CircleTransformation())
                    .into(binding.userImageIv)
            } else {
                Picasso.get().load(com.brivonex.android.app.R.drawable.dummy_female)
                    .transform(CircleTransformation())
                    .into(binding.userImageIv)
            }
        }
    }

    override fun showHeading(heading: String?) {
        binding.yourCompatibilityText.text = heading
    }

    override fun showTotalScore(score: String?) {
        // The score view is made visible only when a score arrives.
        binding.score.visibility = View.VISIBLE
        binding.score.text = score
    }

    override fun isLockVisible(isLockVisible: Boolean) {
        // GONE, not INVISIBLE, so a hidden lock takes no space in the layout.
        if (isLockVisible) {
            binding.lock.visibility = View.VISIBLE
        } else {
            binding.lock.visibility = View.GONE
        }
    }

    override fun showCategory(categoryScore: ArrayList<CategoryScore>?) {
        categoryAdapter = CategoryAdapter(activity, categoryScore, matchId)
        // Categories are laid out as a vertical grid with three columns.
        gridLayoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.categoryRecyclerView.layoutManager = gridLayoutManager
        binding.categoryRecyclerView.adapter = categoryAdapter
        // The adapter was just assigned, so the non-null assertion holds. This fragment becomes
        // its listener for invokePackageView.
        categoryAdapter!!.setOnItemSelected(this)
        // Nested scrolling is turned off for each list so it does not scroll on its own inside the
        // sheet's layout.
        ViewCompat.setNestedScrollingEnabled(binding.categoryRecyclerView, false)
    }

    override fun showDisplayText(displayText: String?) {
        binding.content.text = displayText
    }

    override fun showAnswerList(
        ansList: ArrayList<QuestionResult>?,
        ansHeaderText: String?,
        questAnsViewText: String?
    ) {
        ansAdapter = AnsAdapter(
            activity,
            ansList,
            ansHeaderText,
            questAnsViewText
        )
        // The answer and question lists share one spot. Showing one hides the other, so whichever
        // show call runs last decides what is visible.
        binding.ansRecyclerView.visibility = View.VISIBLE
        binding.quesRecyclerView.visibility = View.GONE
        binding.ansRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.ansRecyclerView.adapter = ansAdapter
        ViewCompat.setNestedScrollingEnabled(binding.ansRecyclerView, false)
    }

    override fun showQuestionList(
        quesList: ArrayList<QuestionResult>?,
        quesAnsViewText: String?,
        answerTex: String?
    ) {
        quesAdapter = QuesAdapter(
            activity,
            quesList,
            quesAnsViewText,
            answerTex
        )
        binding.quesRecyclerView.visibility = View.VISIBLE
        binding.ansRecyclerView.visibility = View.GONE
        binding.quesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.quesRecyclerView.adapter = quesAdapter
        ViewCompat.setNestedScrollingEnabled(binding.quesRecyclerView, false)
    }

    override fun showJoinSelect(joinSelectText: String?) {
        // The join button container stays hidden until the presenter supplies its text.
        binding.joinSelectButtonContainer.visibility = View.VISIBLE
        binding.joinSelectButton.text = joinSelectText
    }

    override fun invokePackageView(source: String, type: String) {
        // Works like showPackages, but the source and type come from the caller instead of being
        // fixed. Nothing happens when the fragment is detached.
        activity?.let {
            val frag: PackagesFragment =
                PackagesFragment.newInstance(source, type, "")
            frag.show(it.supportFragmentManager, "PackagesFragment")
        }
    }
}
