/*
 * Shows the outcome of a selfie verification check and routes the user onward from it.
 * onCreateView binds the views, blocks the back key, reads an image URI, a status and a message
 * from the fragment arguments, and then styles the screen for one of three statuses. The buttons
 * then lead either to a new selfie attempt (after camera and media permissions are granted) or out
 * of the flow, by sliding the view away and popping the back stack, or by starting TrustBuilder
 * and finishing the activity. The global BrivoNexEvent.BrivoNexScreenNames.selfieSource decides
 * which exit is used and whether the back icon is shown.
 */
package com.brivonex.android.v3.selfieverification.fragments

import android.Manifest
import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.analytics.BrivoNexEvent
import com.brivonex.android.app.R
import com.brivonex.android.v2.app.trustbuilder.TrustBuilder
import com.brivonex.android.v4.selfieverification.StepTwoSelfieVerification

/**
 * Also acts as its own click listener, so onClick dispatches on the clicked view's id rather than
 * each view getting a separate lambda.
 */
class ResponseVerification : Fragment(), View.OnClickListener {
    lateinit var tvVerification: TextView
    lateinit var ivInfo: AppCompatImageView
    lateinit var tvdesc: TextView
    /**
     * Both start empty, so if the fragment has no arguments, initDataFromAPI receives "" and no
     * status branch runs.
     */
    private var status: String = ""
    private var message: String = ""
    lateinit var btnApproved: AppCompatButton
    lateinit var btnPending: AppCompatButton
    lateinit var btnRejected: AppCompatButton
    lateinit var ivImageCaptured: ImageView
    /**
     * Assigned only inside initDataFromBundle when arguments exist; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageUri: Uri
    lateinit var rrLoaderBox: ConstraintLayout
    lateinit var rrDesc: ConstraintLayout
    private val TAG = "ResponseVerification"
    lateinit var rrTakeSelfie: CardView
    lateinit var ivBack: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_response_verification, container, false)
        // Must run first: every later step touches the lateinit views that initView assigns.
        initView(view)
        restrickBackButton(view)
        // Runs after initView because it loads the image into ivImageCaptured and styles the bound
        // views straight away.
        initDataFromBundle()
        initClickListners()
        return view
    }

    // Swallows the back key so the user cannot leave this screen with it
    private fun restrickBackButton(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // The key listener only fires while this view holds focus, which is why
        // focusable-in-touch-mode and requestFocus come first.
        view.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK
            ) {
                // Consumes only the key-down of BACK; the key-up and every other key return false
                // and pass through.
                return@OnKeyListener true
            }
            false
        })
    }

    private fun initClickListners() {
        btnRejected.setOnClickListener(this)
        btnPending.setOnClickListener(this)
        btnApproved.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    /**
     * Matches the status exactly, so "Approved" or "null" matches no branch and the layout's
     * default look stays as inflated.
     */
    private fun initDataFromAPI(verificationStatus: String, message: String) {
        when(verificationStatus) {
            "approved" -> {
                Analytics.selfieVerified(BrivoNexEvent.BrivoNexScreenNames.selfieSource)

                // Approved and rejected both show the take-selfie card but each shows only its own
                // button; pending hides the card and all three buttons, leaving the user nowhere
                // to go from this screen.
                rrTakeSelfie.visibility =View.VISIBLE
                btnApproved.visibility=View.VISIBLE
                btnPending.visibility=View.GONE
                btnRejected.visibility=View.GONE
                tvVerification.text=getString(R.string.verification_sucess)
                tvVerification.setTextColor(resources.getColor(R.color.tm_brand_tertiary))
                ivInfo.setImageResource(R.drawable.ic_green_tick)
                tvdesc.text =message
                tvdesc.setTextColor(resources.getColor(R.color.tm_alert_success_dark))
                // Tints the existing background drawable in place with SRC_ATOP, which keeps its
                // shape and replaces its colour.
                rrLoaderBox.background.setColorFilter(resources.getColor(R.color.color_sucess_bg), PorterDuff.Mode.SRC_ATOP)
                rrDesc.visibility =View.VISIBLE
            }
            "rejected" -> {
                Analytics.selfieFailed(BrivoNexEvent.BrivoNexScreenNames.selfieSource)

                rrTakeSelfie.visibility =View.VISIBLE
                btnApproved.visibility=View.GONE
                btnPending.visibility=View.GONE
                btnRejected.visibility=View.VISIBLE
                tvVerification.text=getString(R.string.verification_failed)
                tvVerification.setTextColor(resources.getColor(R.color.warning_text_red_btn_bg))
                ivInfo.setImageDrawable(resources.getDrawable(R.drawable.ic_info_red))
                tvdesc.text=message
                tvdesc.setTextColor(resources.getColor(R.color.tm_alert_warning_dark))
                rrLoaderBox.background.setColorFilter(resources.getColor(R.color.color_rejected_bg), PorterDuff.Mode.SRC_ATOP)
                rrDesc.visibility =View.VISIBLE
            }

            "pending" -> {
                Analytics.selfiePending(BrivoNexEvent.BrivoNexScreenNames.selfieSource)
                // Each branch also fires its own analytics event tagged with the current
                // selfieSource before changing any views.
                rrTakeSelfie.visibility=View.GONE
                btnApproved.visibility=View.GONE
                btnPending.visibility=View.GONE
                btnRejected.visibility=View.GONE
                tvVerification.text=getString(R.string.verification_pending)
                tvVerification.setTextColor(resources.getColor(R.color.tm_alert_alert_dark))
                ivInfo.setImageDrawable(resources.getDrawable(R.drawable.ic_info_pending))
                tvdesc.text=message
                tvdesc.setTextColor(resources.getColor(R.color.tm_alert_alert_dark))
                rrLoaderBox.background.setColorFilter(resources.getColor(R.color.color_pending_bg), PorterDuff.Mode.SRC_ATOP)
                rrDesc.visibility =View.VISIBLE
            }
        }
    }

    private fun initDataFromBundle() {
        // Without arguments the image is not loaded and status and message stay empty.
        arguments?.let {
            val bundleUriString = it.getString("image")
            imageUri = Uri.parse(bundleUriString)
            // Calling toString on a missing key turns null into the text "null" rather than
            // failing, so a missing status falls through every branch of initDataFromAPI.
            status=it.getString("status").toString()
            message=it.getString("message").toString()
            // Glide is bound to the host activity; if the fragment is detached and activity is
            // null, the image load is skipped.
            activity?.let {
                Glide.with(it).load(imageUri).centerCrop().into(ivImageCaptured)
            }

        }
        // Called outside the let, so it runs even when there were no arguments.
        initDataFromAPI(status,message)
    }

    private fun initView(view: View) {
        ivImageCaptured = view.findViewById(R.id.ivImageCaptured)
        ivInfo=view.findViewById(R.id.ivInfo)
        tvdesc=view.findViewById(R.id.tvdesc)
        tvVerification=view.findViewById(R.id.tvVerification)
        rrLoaderBox=view.findViewById(R.id.rrLoaderBox)
        btnRejected=view.findViewById(R.id.btnRejected)
        btnPending=view.findViewById(R.id.btnPending)
        btnApproved=view.findViewById(R.id.btnApproved)
        rrDesc=view.findViewById(R.id.rrDesc)
        rrTakeSelfie=view.findViewById(R.id.rrTakeSelfie)
        ivBack=view.findViewById(R.id.ivBack)
        // The back icon is hidden when the flow began from the home screen, where the approved
        // button's exit animation is used to leave instead.
        if (BrivoNexEvent.BrivoNexScreenNames.selfieSource == "home_screen") {
            ivBack.visibility = View.GONE
        } else {
            ivBack.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unmatched id does nothing.
        when (v?.id) {
            R.id.btnRejected -> {
                askedForReadPermission()
            }
            R.id.btnPending -> {

            }
            R.id.ivBack -> {
                // Starts TrustBuilder and then finishes the host activity, so this screen is not
                // left under the new one.
                TrustBuilder.startTrustBuilder(activity, true, false)
                requireActivity().finish()
            }
            R.id.btnApproved -> {
                // The new ResponseVerification passed here is only taken as the fragment
                // parameter; exitAnimation animates the current view and pops the back stack.
                if (BrivoNexEvent.BrivoNexScreenNames.selfieSource == "home_screen") {
                    exitAnimation(
                        requireContext(),
                        requireFragmentManager(),
                        requireView(),
                        ResponseVerification()
                    )

                } else {
                    TrustBuilder.startTrustBuilder(activity, true, false)
                    requireActivity().finish()
                }
            }

        }
    }

    private fun askedForReadPermission() {
        // On API 33 (TIRAMISU) and above the media-images permission is requested, below it the
        // external-storage write permission; the camera permission is requested in both cases.
        val READ_PERMISSION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        Dexter.withActivity(activity)
            .withPermissions(
                READ_PERMISSION,
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Only when every requested permission is granted does the flow move on; any
                    // denial, permanent or not, just shows the toast and stays on this screen.
                    if (report.areAllPermissionsGranted()) {
                        beginFragment(StepTwoSelfieVerification(), Bundle())
                    } else {
                        Toast.makeText(
                            activity,
                            "Please Open settings and give permission for camera and file to click selfie",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues the request without showing a custom rationale, so the system
                    // dialog appears again.
                    token.continuePermissionRequest()
                }
            }).check()
    }
    fun beginFragment(fragment: Fragment, bundle: Bundle) {

        // Overwrites any arguments the fragment already had; here it is always an empty Bundle.
        fragment.arguments = bundle
        val fragmentTransaction = requireFragmentManager().beginTransaction()
        // Replaces whatever is in fragment_container, tags it with its class's simple name and
        // adds the change to the back stack, so popping returns to this result screen.
        fragmentTransaction.replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null)
            .commit()
    }
    fun exitAnimation(
        context: Context,
        fragmentManager: FragmentManager,
        view: View,
        fragment: Fragment
    ) {
        // Slides only on the Y axis, from 0 down to heightPixels times density, e.g. 2000 px at
        // density 2.0 gives 4000 px, well past the bottom edge.
        val animate = TranslateAnimation(
            0F, 0F, 0F,
            getHeight(context) * getDensity(context)
        )
        // Lasts 500 ms; fillAfter is not set, so the view is drawn back in place when the
        // animation ends unless the pop removes it.
        animate.setDuration(500)
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // From "home_screen" the host is HomeActivity, which pushed this screen with a
                // back-stack entry; popping it closes the screen.
                if (BrivoNexEvent.BrivoNexScreenNames.selfieSource == "home_screen") {
                    fragmentManager.popBackStack()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Animates the fragment's root view; the back-stack pop waits for onAnimationEnd, so the
        // slide finishes before the screen is removed.
        view.startAnimation(animate)
    }

    fun getDensity(context: Context): Float {
        val recourse = context.resources
        val dm = recourse.displayMetrics
        return dm.density
    }

    fun getHeight(context: Context): Int {
        val recourse = context.resources
        val dm = recourse.displayMetrics
        return dm.heightPixels
    }

}
