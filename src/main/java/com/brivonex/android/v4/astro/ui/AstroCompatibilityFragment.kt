/*
 * Shows a match's astrological compatibility in a bottom sheet that fills most of the screen
 * height. When the view is created, it reads the match and image arguments, asks the
 * activity-scoped AstroViewModel to load compatibility for the match id, and then observes the
 * view model's LiveData. The loaded response fills a category RecyclerView. Several click-status
 * fields work as one-shot events that open the birth-time or birth-place editors, a web page, or
 * the packages sheet, and are then set back to NO_ACTION. The response's astro_compatibility_lock
 * flag decides whether actions show content or send the user to the packages sheet.
 */
package com.brivonex.android.v4.astro.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.R
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.databinding.AstroCompatibilityFragmentBinding
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.WebViewActivity
import com.brivonex.android.v4.astro.data.AstroCompatResponse
import com.brivonex.android.v4.astro.viewmodel.AstroViewModel
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment

class AstroCompatibilityFragment : BottomSheetDialogFragment(), AstroCategoryAdapter.ItemClickListener {

    private val TAG = "AstroCompatibilityFragment"

    private lateinit var binding: AstroCompatibilityFragmentBinding

    /**
     * Scoped to the host activity, so the loaded response and click states outlive this sheet and
     * are shared with anything else using the same activity's ViewModel store.
     */
    private val viewModel: AstroViewModel by activityViewModels()

    /**
     * Filled from arguments in getData; each one stays empty when arguments or a key are missing.
     */
    private var mMatchId = ""
    private var mMatchName = ""
    private var mMatchUrl = ""
    private var mUserUrl = ""

    private var astroCategoryAdapter: AstroCategoryAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's container only exists once the dialog is shown, so resizing is deferred to
        // the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // Looks up the Material bottom sheet container inside the dialog so its height and
        // behavior can be changed.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        // Resizing only happens while attached, because windowHeight reads resources, which needs
        // the fragment's context.
        if (isAdded) {
            // For example, a 2000 px display gives windowHeight 1900, and 95% of that sets the
            // sheet to 1805 px.
            layoutParams?.height = (windowHeight * 95) / 100
            bottomSheet.layoutParams = layoutParams
        }
        // Starts fully expanded so the user does not have to drag the enlarged sheet up.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private val windowHeight: Int
        get() = resources.displayMetrics.heightPixels - 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.brivonex.android.app.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding a view model and lifecycle owner lets the layout's data-binding expressions read
        // LiveData and post clicks straight into the view model.
        binding = AstroCompatibilityFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        getData()

        return binding.root
    }

    private fun getData() {
        arguments?.apply {
            // Missing keys fall back to empty strings, so an absent match_id is still passed to
            // the request as "".
            mMatchId = getString("match_id", "")
            mMatchName = getString("match_name", "")
            mMatchUrl = getString("match_url", "")
            mUserUrl = getString("user_url", "")
        }

        // The request starts before the observers attach. This works because LiveData hands the
        // latest value to an observer once it becomes active, so an early result is not lost.
        viewModel.getAstroCompatibilityCall(mMatchId)
        setUpObservers()
        viewModel.setUserImage(mUserUrl)
        viewModel.setMatchImage(mMatchUrl)
    }

    private fun setUpObservers() {
        viewModel.astroCompatMLD.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // it.data is the whole AstroCompatResponse; the fields actually used sit under
                    // its nested payload.
                    val payload = it.data

                    if (payload != null) {
                        setAstroCategoryAdapter(payload)
                        // Reports whether the user saw the locked (hidden) or unlocked
                        // compatibility view.
                        if (payload.payload.astro_compatibility_lock)
                            Analytics.astroCompatibilityViewed("hide_compatibility")
                        else
                            Analytics.astroCompatibilityViewed("show_compatibility")
                    }
                }

                Resource.Status.ERROR -> {
                    activity?.apply { ToastUtil.error(this, it.message) }
                }

                else -> {}
            }
        })

        viewModel.tobClickStatus.observe(viewLifecycleOwner, Observer {
            if (it == AstroViewModel.STATUS.ON_CLICK) {
                val tobFragment =
                    AstroTobFragment.newInstance(viewModel.timeOfBirthMLD.value.toString(), mMatchId)
                tobFragment.show(childFragmentManager, AstroCompatibilityFragment::class.java.name)
                // Reset after handling, so that when LiveData re-delivers the last value on a view
                // re-creation, the editor does not open a second time.
                viewModel.tobClickStatus.value = AstroViewModel.STATUS.NO_ACTION
                Analytics.astroInfoClicked("time_of_birth")
            }
        })

        viewModel.pobClickStatus.observe(viewLifecycleOwner, Observer {
            if (it == AstroViewModel.STATUS.ON_CLICK) {
                // Here the reset comes before the sheet is shown, which has the same effect of
                // consuming the click once.
                viewModel.pobClickStatus.value = AstroViewModel.STATUS.NO_ACTION
                val pobFragment =
                    EditLocationFragment.newInstance(
                        viewModel.placeOfBirthText.value.toString(),
                        mMatchId
                    )
                pobFragment.show(
                    childFragmentManager,
                    EditLocationFragment::class.java.name
                )
                Analytics.astroInfoClicked("place_of_birth")
            }
        })

        viewModel.talkToAstroClickStatus.observe(viewLifecycleOwner, Observer {
            if (it == AstroViewModel.STATUS.ON_CLICK) {
                (viewModel.astroCompatMLD.value)?.data.apply {
                    this?.payload?.let { payload ->
                        if (payload.astro_compatibility_lock) {
                            activity?.apply {
                                PackagesFragment.newInstance("astro", "select", "astro").show(supportFragmentManager, "PackagesFragment")
                            }
                        } else {
                            val intent = Intent(context, WebViewActivity::class.java)
                            intent.putExtra("url", payload.contact_astro.click_action)
                            intent.putExtra("title", payload.contact_astro.heading)
                            startActivity(intent)
                            Analytics.track("talk_to_astrologer_clicked")
                        }
                    }
                }
                viewModel.talkToAstroClickStatus.value = AstroViewModel.STATUS.NO_ACTION
            }
        })

        // The blurred conclusion and the locked score icon both lead to the same packages sheet.
        viewModel.conclusionBlurIconClickStatus.observe(viewLifecycleOwner, Observer {
            if (it == AstroViewModel.STATUS.ON_CLICK) {
                activity?.apply {
                    PackagesFragment.newInstance("astro", "select", "astro").show(supportFragmentManager, "PackagesFragment")
                }
                viewModel.conclusionBlurIconClickStatus.value = AstroViewModel.STATUS.NO_ACTION
            }
        })

        viewModel.scoreLockIconClickStatus.observe(viewLifecycleOwner, Observer {
            if (it == AstroViewModel.STATUS.ON_CLICK) {
                activity?.apply {
                    PackagesFragment.newInstance("astro", "select", "astro").show(supportFragmentManager, "PackagesFragment")
                }
                viewModel.scoreLockIconClickStatus.value = AstroViewModel.STATUS.NO_ACTION
            }
        })

        // After the birth time is saved, a locked response leads to the packages sheet. The flag
        // is cleared only in that locked branch, so with an unlocked response it stays true.
        viewModel.isTOBUpdated.observe(viewLifecycleOwner, Observer {
            if(it == true) {
                (viewModel.astroCompatMLD.value)?.data.apply {
                    this?.payload?.let { payload ->
                        if (payload.astro_compatibility_lock) {
                            activity?.apply {
                                PackagesFragment.newInstance(
                                    "astro",
                                    "select",
                                    "astro"
                                ).show(supportFragmentManager, "PackagesFragment")
                            }
                            viewModel.isTOBUpdated.value = false
                        }
                    }
                }
            }
        })

        // Mirrors the birth-time handler for a saved place of birth, clearing the flag only when
        // the response is locked.
        viewModel.isPOBUpdated.observe(viewLifecycleOwner, Observer {
            if(it == true) {
                (viewModel.astroCompatMLD.value)?.data.apply {
                    this?.payload?.let { payload ->
                        if (payload.astro_compatibility_lock) {
                            activity?.apply {
                                PackagesFragment.newInstance(
                                    "astro",
                                    "select",
                                    "astro"
                                ).show(supportFragmentManager, "PackagesFragment")
                            }
                            viewModel.isPOBUpdated.value = false
                        }
                    }
                }
            }
        })
    }

    /**
     * A new adapter is built on each successful response. It gets the categories, the lock flag,
     * and this fragment as its click listener.
     */
    private fun setAstroCategoryAdapter(payload: AstroCompatResponse) {
        astroCategoryAdapter = AstroCategoryAdapter(
            payload.payload.category,
            payload.payload.astro_compatibility_lock,
            this
        )
        binding.recyclerView.adapter = astroCategoryAdapter
    }

    /**
     * Item clicks from AstroCategoryAdapter open the packages sheet, and this fragment sets no
     * lock check of its own here.
     */
    override fun onItemClick() {
        activity?.apply {
            PackagesFragment.newInstance("astro", "select", "astro").show(supportFragmentManager, "PackagesFragment")
        }
    }
}
