/*
 * Edits a user's match preferences: an age slider with bounds 18 to 70, plus toggles held as
 * LiveData in EditPreferencesViewModel, are filled from the EditPrefModel the view model loads and
 * written back into that same object on save. Button clicks arrive as STATUS LiveData values; each
 * observer acts on ON_CLICK and then resets the value to NO_ACTION or false so the action does not
 * repeat on re-observation. A successful save finishes the activity and starts TMMainActivity as a
 * fresh task. The slider touch callback writes into editPrefModel, so it relies on a successful
 * load having set that field first.
 */
package com.brivonex.android.v4.preferences

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentEditPreferencesBinding
import com.brivonex.android.app.views.RangeSeekBar
import com.brivonex.android.v2.utils.AlertDialogHelper
import com.brivonex.android.v2.utils.alert
import com.brivonex.android.v2.utils.launchTop
import com.brivonex.android.v2.utils.negativeButton
import com.brivonex.android.v2.utils.positiveButton
import com.brivonex.android.v4.BaseFragment
import com.brivonex.android.v4.TMMainActivity
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment
import com.brivonex.android.v4.preferences.data.EditPrefModel

class EditPreferencesFragment : BaseFragment<FragmentEditPreferencesBinding>(),
    RangeSeekBar.OnRangeSeekBarChangeListener<Int> {

    private val viewModel: EditPreferencesViewModel by viewModels()
    /**
     * Created in onViewCreated but added to the layout only inside the successful-load branch, so
     * it stays off screen until data arrives.
     */
    private lateinit var ageSeekBar: RangeSeekBar<Int>
    /**
     * Set from the first successful load and then changed in place by slider touches and the save
     * handler before it is passed to savePreferences.
     */
    private lateinit var editPrefModel: EditPrefModel

    override fun getLayoutParams(): Int {

        return R.layout.fragment_edit_preferences
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ageSeekBar = RangeSeekBar(18, 70, context)
        ageSeekBar.setOnRangeSeekBarChangeListener(this)

        binding?.apply {
            viewModel = this@EditPreferencesFragment.viewModel//Data binding
            lifecycleOwner = viewLifecycleOwner
        }

        viewModel.editPrefData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val editPrefModel = it.data
                    if (editPrefModel != null) {
                        this.editPrefModel = editPrefModel
                        ageSeekBar.selectedMinValue = editPrefModel.startAge
                        ageSeekBar.selectedMaxValue = editPrefModel.endAge

                        binding?.viewAgeSeekBar?.addView(ageSeekBar)

                        // Once a slider touch has set saveBtnEnableStatus to true, later loads
                        // leave the toggles alone so the user's current choices are not
                        // overwritten by server values.
                        if (viewModel.saveBtnEnableStatus.value != true) {
                            viewModel.showNearbyStatus.value = editPrefModel.showNearby
                            viewModel.showNriCheckStatus.value = editPrefModel.showNri
                            viewModel.showSimilarStatus.value = editPrefModel.showSimilar
                            viewModel.showProfileVisibilityStatus.value = editPrefModel.stealthMode
                        }

                        // For startAge 25 and endAge 30 this produces the label "25 - 30".
                        viewModel.minMaxAgeData.value =
                            editPrefModel.startAge.toString() + " - " + editPrefModel.endAge

                        // The span is inclusive of 6: 25 to 31 gives 6 and sets the flag true,
                        // while 25 to 32 gives 7 and sets it false.
                        viewModel.showAgeNarrowStatus.value =
                            editPrefModel.endAge - editPrefModel.startAge <= 6

                        // The model's config decides whether the location and NRI rows are shown
                        // and whether they can be tapped, separately from the values they hold.
                        viewModel.locationVisibleStatus.value =
                            editPrefModel.config.showNearby.visible
                        viewModel.locationClickStatus.value =
                            editPrefModel.config.showNearby.editable

                        viewModel.nriClickStatus.value =
                            editPrefModel.config.showNri.editable
                        viewModel.nriVisibleStatus.value =
                            editPrefModel.config.showNri.visible

                    }

                }
                else -> {}
            }

        }

        viewModel.saveClickStatus.observe(viewLifecycleOwner) {
            if (it == EditPreferencesViewModel.STATUS.ON_CLICK)
                // A save click that arrives before any successful load is ignored, because the
                // model is not initialized yet.
                if (::editPrefModel.isInitialized)
                    editPrefModel.apply {
                        // A toggle whose LiveData is still null is saved as false.
                        showNri = viewModel.showNriCheckStatus.value ?: false
                        showSimilar = viewModel.showSimilarStatus.value ?: false
                        showNearby = viewModel.showNearbyStatus.value ?: false
                        stealthMode = viewModel.showProfileVisibilityStatus.value ?: false
                        viewModel.savePreferences(this)
                        viewModel.saveClickStatus.value = EditPreferencesViewModel.STATUS.NO_ACTION
                    }
        }

        viewModel.savePrefStatus.observe(viewLifecycleOwner) {
            if (it) {
                Analytics.track("preference_saved")
                activity?.apply {
                    // Finishing first and then launching with CLEAR_TASK and NEW_TASK leaves
                    // TMMainActivity as the only activity in the task.
                    finish()
                    val intent = Intent(this, TMMainActivity::class.java)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    intent.launchTop(this)
                }
            }
        }

        viewModel.profileVisibleClickStatus.observe(viewLifecycleOwner) {
            if (it == EditPreferencesViewModel.STATUS.ON_CLICK) {
                AlertDialogHelper.showDialog(
                    view.context,
                    resources.getString(R.string.stealth_dialog_msg),
                    "Okay"
                )
                viewModel.profileVisibleClickStatus.value = EditPreferencesViewModel.STATUS.NO_ACTION
            }
        }

        viewModel.showStealthDialogStatus.observe(viewLifecycleOwner) {
            if (it) {
                activity?.alert {
                    setTitle(getString(R.string.alert))
                    setMessage(getString(R.string.stealth_dialog_msg))

                    // Confirming turns stealth off through the view model, while cancelling turns
                    // the visibility toggle back on, undoing the switch that raised the dialog.
                    positiveButton(getString(R.string.alright)) {
                        viewModel.setStealth(false)
                    }
                    negativeButton(getString(R.string.cancell)) {
                        viewModel.showProfileVisibilityStatus.value = true
                    }
                }
                viewModel.showStealthDialogStatus.value = false
            }
        }

        viewModel.showPackagesStatus.observe(viewLifecycleOwner) {
            if (it) {
                openPackages()
                // The toggle is turned back on while the packages sheet opens, so stealth is not
                // shown as changed.
                viewModel.showProfileVisibilityStatus.value = true
                viewModel.showPackagesStatus.value = false
            }
        }

        viewModel.backClickStatus.observe(viewLifecycleOwner) {
            if (it == EditPreferencesViewModel.STATUS.ON_CLICK) {
                findNavController().popBackStack()
                viewModel.backClickStatus.value = EditPreferencesViewModel.STATUS.NO_ACTION
            }
        }
    }

    /**
     * Left empty; the age label and model are updated only from the touch callback below.
     */
    override fun onRangeSeekBarValuesChanged(minValue: Int, maxValue: Int) {}

    /**
     * Runs on slider touch. For example, 30 and 33 set the label to "30 - 33", set the narrow flag
     * to true because 3 is no more than 6, store both ages in editPrefModel and enable the save
     * button.
     */
    override fun onRangeSeekBaarTouchValue(minValue: Int, maxValue: Int) {
        viewModel.minMaxAgeData.value = "$minValue - $maxValue"
        viewModel.showAgeNarrowStatus.value = maxValue - minValue <= 6
        editPrefModel.startAge = minValue
        editPrefModel.endAge = maxValue
        viewModel.saveBtnEnableStatus.value = true
        Analytics.ageRangeChanged(minValue.toString(), maxValue.toString())
    }

    /**
     * Reads the stealth package from the application-wide user config and passes it, along with
     * fixed source and section tags, to the packages sheet shown on the activity's fragment
     * manager.
     */
    private fun openPackages() {
        val stealthPackage =
            BrivoNexApplication.getInstance().appState.userConfig.stealthConfig.stealthPackage
        PackagesFragment.newInstance("edit_preference", stealthPackage, "profile_visibility")
            .show(requireActivity().supportFragmentManager, "PackagesFragment")
    }


}
