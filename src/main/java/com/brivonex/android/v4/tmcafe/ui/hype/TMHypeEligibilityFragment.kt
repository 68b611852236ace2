/*
 * Shows the user's eligibility criteria for the cafe feature and routes each call-to-action to the
 * screen that can fix that criterion. Screens started for a result always refetch eligibility when
 * they return, which refreshes the list. The LiveData observer stores the latest payload and the
 * unmet criteria in fields that the adapter callbacks also read. When every criterion is met, it
 * waits out a delay, then reserves a spot and watches the apply response. A successful response
 * stores the returned cafe config and opens a socket before navigating on. The binding must be
 * assigned before the observers and adapter callbacks touch any views.
 */
package com.brivonex.android.v4.tmcafe.ui.hype

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentTMHypeCafeEligibilityBinding
import com.brivonex.android.v2.app.home.additionaldetails.AdditionalDetailsActivity
import com.brivonex.android.v2.app.newonboarding.utils.ProfileViewCallback
import com.brivonex.android.v2.app.trustbuilder.TrustBuilder
import com.brivonex.android.v2.app.userphotos.UserPhotosActivity
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.chat.util.showSnackBar
import com.brivonex.android.v4.other.TMCafeAppliedStatus
import com.brivonex.android.v4.other.scrollToView
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel
import com.brivonex.android.v4.tmcafe.model.EligibilityCriteria
import com.brivonex.android.v4.tmcafe.model.EligibilityPayload
import com.brivonex.android.v4.tmcafe.model.TmCafe
import com.brivonex.android.v4.tmcafe.ui.adapter.EligibilityRecyclerViewAdapter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TMHypeEligibilityFragment : Fragment(R.layout.fragment_t_m_hype_cafe_eligibility) {
    private var profileViewCallback: ProfileViewCallback? = null
    lateinit var binding: FragmentTMHypeCafeEligibilityBinding
    lateinit var eligibilityPayload: EligibilityPayload
    internal val viewModel by activityViewModels<TMHypeViewModel>()
    /**
     * Delay in milliseconds before the automatic reserve starts. The observer sets it to 0 once
     * any payload has an unmet criterion, so if a later refresh shows everything met, the reserve
     * starts at once.
     */
    internal var totalDelayInAnimation = 9200L
    /**
     * Holds the criteria whose is_eligible is false and is rebuilt from each non-empty payload.
     * The third adapter callback uses it to decide whether to swap the header subtitle.
     */
    var noEligibilityCriteriaList: List<EligibilityCriteria> = emptyList()
        private set
    val mainViewModel: TmMainViewModel by activityViewModels()
    /**
     * Every activity result, whether it is OK or cancelled, triggers a refetch. This way, edits
     * made in an external screen show up in the list.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.getTMCafeEligibility()
        }

    /**
     * The first callback dispatches on screen_name, and an unknown name does nothing. The second
     * callback scrolls to the quote tagline, and the third updates the header text.
     */
    private val eligibilityRecyclerViewAdapter = EligibilityRecyclerViewAdapter({ cta ->
        when (cta.screen_name) {
            "professionDetail_Screen" -> {
                Analytics.profileWorkClicked("tm_cafe")
                // The condition is true when the designation is non-blank or when any link in the
                // chain is null, and both cases open the designation editor. Only a designation
                // that is present but blank opens the income editor, with the edit-designation
                // flag set.
                if (BrivoNexApplication.getInstance()?.appState?.user?.userData?.designation?.isBlank() != true) {
                    val bundle = Bundle().apply {
                        putBoolean("is_cancellable", true)
                        putString("source", "tm_cafe")
                    }
                    this@TMHypeEligibilityFragment.navigateSafe(
                        R.id.editDesignationFragment,
                        bundle
                    )
                } else {
                    val bundle = Bundle().apply {
                        putString(
                            "showEditDesignationSheet",
                            "showEditDesignationSheet"
                        )
                        putString("source", "tm_cafe")
                    }
                    this@TMHypeEligibilityFragment.navigateSafe(R.id.editIncomeFragment, bundle)
                }
            }

            "relationship_status_screen" -> {
                val intent = Intent(activity, AdditionalDetailsActivity::class.java)
                intent.putExtra(
                    "AdditionalInfo",
                    BrivoNexApplication.getInstance().appState.user.additionalInfo
                )
                // Every entry whose questionId matches the numeric screen_param overwrites
                // "position", so the last match wins. If nothing matches, no position is sent.
                BrivoNexApplication.getInstance().appState.user.additionalInfo?.forEachIndexed { index, detailModel ->
                    if (detailModel.questionId == cta.screen_param?.toInt()) {
                        intent.putExtra("position", index)
                    }
                }
                intent.putExtra("source", "tm_cafe")
                startActivityForResult.launch(intent)
            }

            "trust_score_screen" -> {
                val intent = Intent(activity, TrustBuilder::class.java)
                intent.putExtra("isPush", true)
                intent.putExtra("isRegistration", false)
                intent.putExtra("source", "tm_cafe")
                startActivityForResult.launch(intent)
            }

            "highest_degree_screen" -> {
                Analytics.profileEducationClicked("tm_cafe")
                val degreeType =
                    BrivoNexApplication.getInstance()?.appState?.user?.userData?.degree_type
                // A null or blank degree_type, for example "", leads to the education editor. Any
                // other value, such as "B.Tech", goes straight to the college-name editor.
                val navId =
                    if (degreeType == null || degreeType.isBlank()) R.id.editEducationFragment else R.id.editCollegeNameFragment
                val bundle = Bundle().apply {
                    putString("source", "tm_cafe")
                    putBoolean("is_cancellable", true)
                }
                this@TMHypeEligibilityFragment.navigateSafe(navId, bundle)
            }

            "photo_screen" -> {
                Analytics.track("my_gallery_clicked")
                // This intent is built from the application instance rather than the fragment's
                // activity.
                val intent = Intent(
                    BrivoNexApplication.getInstance(),
                    UserPhotosActivity::class.java
                )
                intent.putExtra("from_stream_audition", false)
                intent.putExtra("newFlow", 1)
                intent.putExtra("source", "tm_cafe")
                intent.putExtra("fromNotification", 1)
                intent.putExtra(
                    "OPENING_SCREEN_NAME",
                    "tm_cafe"
                )
                startActivityForResult.launch(intent)
            }
        }
    }, {
        binding.nsvCafeEligibility.scrollToView(binding.icQuoteTagline)
    },
        {
            // The subtitle is replaced only when the payload has a non-empty updated_subtitle and
            // at least one criterion is still unmet.
            if (eligibilityPayload.updated_subtitle.isNullOrEmpty().not()) {
                if (noEligibilityCriteriaList.isNotEmpty()) {
                    binding.headerDescription.text = eligibilityPayload.updated_subtitle
                }
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.track("tm_cafe_eligibility_screen_viewed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is already initialized only when this same fragment instance gets a new
        // view, such as on back navigation. In that case eligibility is refetched, and the check
        // has to run before the assignment below.
        if (this::binding.isInitialized) {
            viewModel.getTMCafeEligibility()
        }
        binding = FragmentTMHypeCafeEligibilityBinding.bind(view)

        // Navigation arguments are copied into view-model LiveData, which the layout reads through
        // data binding.
        arguments?.let {
            TMHypeEligibilityFragmentArgs.fromBundle(it).apply {
                viewModel.eligibilityTitleData.value = title
                viewModel.eligibilitySubTitleData.value = subTitle
                viewModel.tagLineData.value = tagLine
            }
        }
        binding.rvEligibility.adapter = eligibilityRecyclerViewAdapter
        setUpEligibilityObserverAndRecyclerView()
        setGradientInQuote()
        // Setting the lifecycle owner lets the bound LiveData values update the layout for as long
        // as the view lives.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
    }

    private fun setGradientInQuote() {
        // The shader is built 100 ms later so the tagline has probably been laid out. If it ran
        // before layout, the width and height would be 0 and the gradient would collapse to a
        // single point.
        binding.icQuoteTagline.postDelayed(
            {
                // The gradient runs diagonally from the top-left to the bottom-right of the text
                // view and is clamped beyond those edges.
                val textShader = LinearGradient(
                    0f,
                    0f,
                    binding.icQuoteTagline.width.toFloat(),
                    binding.icQuoteTagline.height.toFloat(),
                    intArrayOf(Color.parseColor("#0E8EFF"), Color.parseColor("#FF247B")),
                    null,
                    Shader.TileMode.CLAMP
                )
                binding.icQuoteTagline.paint.shader = textShader
                binding.icQuoteTagline.invalidate()
            }, 100
        )
    }

    private fun setUpEligibilityObserverAndRecyclerView() {
        viewModel.listOfEligibilityCriteria.observe(viewLifecycleOwner) {
            // Null values, such as the one set in onDestroyView, are skipped, and the previous
            // payload and list are kept.
            eligibilityPayload = it ?: return@observe
            // An empty criteria list changes nothing: the adapter, the unmet list and the delay
            // all stay as they were.
            if (eligibilityPayload.eligibility_criteria.isNotEmpty()) {
                eligibilityRecyclerViewAdapter.submitItem(eligibilityPayload.eligibility_criteria)
                noEligibilityCriteriaList = eligibilityPayload.eligibility_criteria
                    .filter { !it.is_eligible }
                if (noEligibilityCriteriaList.isEmpty()) {
                    // The coroutine is scoped to the view lifecycle, so destroying the view during
                    // the delay cancels the automatic reserve.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(totalDelayInAnimation)
                        viewModel.onReserveSpotClick()
                        // Existing observers are removed first, so each refreshed payload leaves
                        // exactly one observer instead of stacking duplicates.
                        viewModel.reserveSpotClickStatus.removeObservers(viewLifecycleOwner)
                        viewModel.reserveSpotClickStatus.observe(viewLifecycleOwner) { action ->
                            if (action == TMHypeViewModel.STATUS.ON_CLICK) {
                                Analytics.track("tm_cafe_reserve_spot_clicked")
                                // The same replace-not-add rule applies to the apply-response
                                // observer.
                                viewModel.tmCafeApplyResponseMLD.removeObservers(viewLifecycleOwner)
                                viewModel.tmCafeApplyResponseMLD.observe(viewLifecycleOwner) { response ->
                                    response?.let { response ->
                                        if (response.success) {
                                            BrivoNexApplication.getInstance().appState.userConfig.tmCafeConfig =
                                                response.payload
                                            BrivoNexApplication.getInstance().appState.userConfig.speedDate =
                                                response.payload.speed_date
                                            mainViewModel.initCafeSocket(response.payload)
                                            reservedSpotSuccessNavigation(BrivoNexApplication.getInstance().appState.userConfig.tmCafeConfig)
                                            // The consumed response is cleared, because LiveData
                                            // replays its last value to a new observer and would
                                            // otherwise repeat the success handling and
                                            // navigation.
                                            viewModel.tmCafeApplyResponseMLD.value = null
                                        } else {
                                            response.message.let {
                                                view?.showSnackBar(it)
                                            }
                                        }
                                    }
                                }
                                // The status is reset right after the response observer is
                                // registered, so the same click is not handled again. The response
                                // itself may arrive later.
                                viewModel.reserveSpotClickStatus.value = TMHypeViewModel.STATUS.NO_ACTION
                            }
                        }
                    }
                } else {
                    // At least one criterion is unmet, so any later all-met payload reserves
                    // without waiting.
                    totalDelayInAnimation = 0L
                }
            }
        }
    }

    /**
     * Keeps the host as profile callback when it implements [ProfileViewCallback].
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProfileViewCallback) {
            profileViewCallback = context
        }
    }

    /**
     * This navigates to the cafe screen only when show_full_module is true and the status is
     * APPROVED, TRIAL or TRAIL_EXPIRED. For example, show_full_module true with an APPROVED status
     * goes to the cafe. Any other status, or show_full_module false, pops back instead.
     */
    internal fun reservedSpotSuccessNavigation(tmCafeConfig: TmCafe) {
        if (tmCafeConfig.show_full_module &&
            (tmCafeConfig.status == TMCafeAppliedStatus.APPROVED.status ||
                    tmCafeConfig.status == TMCafeAppliedStatus.TRIAL.status ||
                    tmCafeConfig.status == TMCafeAppliedStatus.TRAIL_EXPIRED.status)
        ) {
            navigateSafe(TMHypeEligibilityFragmentDirections.actionTmHypeEligibilityToCafeFragment())
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The payload is cleared so a re-created view does not receive the old value again and
        // repeat the automatic reserve. The observer ignores this null.
        viewModel.listOfEligibilityCriteria.value = null
    }
}
