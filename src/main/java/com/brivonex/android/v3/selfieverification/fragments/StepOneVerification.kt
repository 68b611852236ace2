/*
 * Shows the first selfie-verification screen, fills its texts either from the user config in app
 * state or from the fragment arguments depending on the "state" argument, and turns a tap on the
 * selfie area or camera button into a combined camera plus media/storage permission request. When
 * every permission is granted, a user without pictures gets an upload-photo dialog and anyone else
 * is moved on to StepTwoSelfieVerification in the same container. The calls in onCreateView run in
 * a fixed order, since views must be bound and state read from the arguments before later steps
 * use them.
 */
package com.brivonex.android.v3.selfieverification.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnKeyListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.analytics.BrivoNexEvent
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.utility.ActivityHandler
import com.brivonex.android.v2.app.trustbuilder.TrustBuilder
import com.brivonex.android.v4.selfieverification.StepTwoSelfieVerification

/**
 * Clicks from all three tappable views are routed to this fragment's own onClick.
 */
class StepOneVerification : Fragment(), View.OnClickListener {

    private val TAG: String = "StepOneFragment"

    /**
     * Values of the "state" argument; any other value, including the empty default, leaves the
     * texts from the layout and ivBack as set in initView.
     */
    private val HOME_ACTIVITYTAG = "HomeActivity"
    private val TRUSTBUILDER_TAG = "TrustBuilder"

    private val PERMISSION_REQUEST_CODE = 200
    private var state: String = ""
    private var description: String = ""
    private var subHeading: String = ""
    private var heading: String = ""

    /**
     * Bound in initView; touching them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rrTakeSelfie: RelativeLayout
    lateinit var tvHeading: TextView
    lateinit var tvSubHeading: TextView
    lateinit var tvsubDesc: TextView
    lateinit var btn_camera: AppCompatButton
    lateinit var ivBack: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_step_one, container, false)
        Analytics.selfieVerifyScreenView(BrivoNexEvent.BrivoNexScreenNames.selfieSource)
        // Must run first so the lateinit views exist, and initDataFromBundle must run before the
        // two methods that read state.
        initView(view)
        initDataFromBundle()
        restrickBackButton(view)
        initDataFromAPI()
        initClickListner()
        return view
    }


    private fun initDataFromBundle() {
        if (arguments != null) {
            state = arguments?.getString("state").toString()
            heading = arguments?.getString("heading").toString()
            description = arguments?.getString("description").toString()
            subHeading = arguments?.getString("subHeading").toString()

        }
    }

    // Swallows the back key when the screen was opened from the home activity
    private fun restrickBackButton(view: View) {
        if (state.equals(HOME_ACTIVITYTAG)) {
            view.isFocusableInTouchMode = true
            view.requestFocus()
            // Returns true only for the ACTION_DOWN of the back key, so other keys and key-up
            // events are left unhandled.
            view.setOnKeyListener(OnKeyListener { v, keyCode, event ->
                return@OnKeyListener event.getAction() === KeyEvent.ACTION_DOWN && keyCode === KeyEvent.KEYCODE_BACK
            })
        }
    }

    private fun initClickListner() {
        rrTakeSelfie.setOnClickListener(this)
        btn_camera.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    private fun initDataFromAPI() {

        var userConfigObj = BrivoNexApplication.getInstance().appState.userConfig

        // For the home state the texts come from the verification engine config; if that is null,
        // the layout texts remain.
        if (state.equals(HOME_ACTIVITYTAG)) {
            // Overrides the visibility chosen in initView for both known states.
            ivBack.visibility = View.GONE
            if (userConfigObj.verificationEngine != null) {
                tvHeading.text = userConfigObj.verificationEngine.heading
                tvsubDesc.text = userConfigObj.verificationEngine.description
                tvSubHeading.text = userConfigObj.verificationEngine.subHeading
            }
        } else if (state.equals(TRUSTBUILDER_TAG)) {
            ivBack.visibility = View.VISIBLE

            tvHeading.text = heading
            tvsubDesc.text = description
            tvSubHeading.text = subHeading

        }


    }

    private fun initView(view: View) {

        rrTakeSelfie = view.findViewById(R.id.rrTakeSelfie)
        tvHeading = view.findViewById(R.id.tvHeading)
        tvSubHeading = view.findViewById(R.id.tvSubHeading)
        tvsubDesc = view.findViewById(R.id.tvsubDesc)
        btn_camera = view.findViewById(R.id.btn_camera)
        ivBack = view.findViewById(R.id.ivBack)

        // Only a provisional choice, because initDataFromAPI runs afterwards and may set it again.
        if (BrivoNexEvent.BrivoNexScreenNames.selfieSource.equals("home_screen")) {
            ivBack.visibility = View.GONE
        } else {
            ivBack.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces whatever is in fragment_container, tags it with its class name and adds it to the
     * back stack so back returns here; commitAllowingStateLoss avoids an exception after state is
     * saved, at the cost of the transaction possibly being lost on restore.
     */
    fun beginFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                .replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName).addToBackStack(null)
                .commitAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            // The selfie area and the camera button take the same path: log the start, then ask
            // for permissions.
            R.id.rrTakeSelfie -> {
                Analytics.selfieStartedClicked(BrivoNexEvent.BrivoNexScreenNames.selfieSource)
                askedForReadPermission()
            }

            R.id.btn_camera -> {
                Analytics.selfieStartedClicked(BrivoNexEvent.BrivoNexScreenNames.selfieSource)
                askedForReadPermission()
            }

            R.id.ivBack -> {
                Analytics.selfieVerifyScreenClosed(BrivoNexEvent.BrivoNexScreenNames.selfieSource)
                // Starts TrustBuilder before finishing the host activity, so this screen is not
                // left underneath it.
                TrustBuilder.startTrustBuilder(activity, true, false)
                requireActivity().finish()
            }

        }

    }

    private fun showUploadPhotoDialog() {

        // Inflated with a null root because the AlertDialog supplies the parent.
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.selfie_upload_dialog, null)
        // The id comes from the Dexter library's R class, so the dialog layout has to use that id
        // for the message view.
        val message = dialogView.findViewById<TextView>(com.karumi.dexter.R.id.message)

        message.text = getString(R.string.selfie_message)

        val dialogBuilder = AlertDialog.Builder(activity).setView(dialogView)
        // With cancel disabled and only a positive button, the dialog closes only through that
        // button.
        dialogBuilder.setCancelable(false)

        // apply writes to disk asynchronously, but the new value is visible at once to other
        // readers of the same preferences.
        dialogBuilder.setPositiveButton(resources.getString(R.string.upload)) { dialog, id ->
            PreferenceManager.getDefaultSharedPreferences(
                    activity)
                    .edit()
                    .putBoolean("fromVerification", true)
                    .apply()

            ActivityHandler.startPhotosForResult(activity, false, false, false)
        }


        val alertDialog = dialogBuilder.create()
        alertDialog.show()

    }


    private fun askedForReadPermission() {
        // From API 33 (TIRAMISU), image access uses READ_MEDIA_IMAGES; older versions ask for
        // WRITE_EXTERNAL_STORAGE, and either one is requested together with CAMERA.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }


        Dexter.withActivity(activity)
                .withPermissions(permission, Manifest.permission.CAMERA)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                        // Requires every requested permission; with a partial grant, for example
                        // camera allowed but images denied, only the toast appears.
                        if (report!!.areAllPermissionsGranted()) {
                             // Users without pictures are sent to upload one first instead of
                             // going on to step two.
                             if (!BrivoNexApplication.getInstance().appState.user.hasPictures) {
                                showUploadPhotoDialog()
                            } else {
                                beginFragment(StepTwoSelfieVerification())
                            }

                        } else {

                            Toast.makeText(activity, "Please Open settings and give permission for camera and file to click selfie", Toast.LENGTH_LONG).show()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>?, token: PermissionToken?) {
                        // Continues straight to the system prompt with no rationale UI of its own.
                        token!!.continuePermissionRequest()
                    }
                }).check()
    }

}
