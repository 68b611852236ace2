/*
 * Shows a full-height bottom sheet where the user picks a height in feet and inches on a
 * MyScaleView, then sends the total in inches to the server through WebAPIService.updateUserdata.
 * onCreateView binds the views first, because every later step writes to those lateinit fields. It
 * then reads the bundle, sets the click listeners and loads the cached user's height. The scale is
 * set up last, since it starts from the heightInInch that the previous step fills in. After the
 * request finishes, the sheet either slides to EditHashTagsFragment when state is "height_screen",
 * or restarts the profile activity.
 */
package com.brivonex.android.v2.app.home.newmyprofile.height

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.home.newmyprofile.ExitTopBottomAnimation
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess
import com.brivonex.android.v2.app.home.newmyprofile.hashtags.EditHashTagsFragment
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.MyScaleView
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v2.utils.ToastUtil

import retrofit2.Call
import retrofit2.Response

class EditHeightFragment : BottomSheetDialogFragment(), View.OnClickListener {

    var user: User? = null
    var TAG: String = "EditHeightFragment"
    var state: String = ""
    var height = 0
    lateinit var btnSubmit: AppCompatButton
    private var apiCallUpdate: Call<ResponseSuccess>? = null
    /**
     * Set by the scale listener to the chosen height in feet, rounded to the nearest twelfth; it
     * stays null until the scale is moved.
     */
    var heightFt: Float? = null
    /**
     * Height taken from the cached user; it stays 0 when there is no user or no height, so the
     * scale then starts at 0.
     */
    var heightInInch: Int = 0
    lateinit var rrReload : RelativeLayout
    lateinit var tvheightInch: TextView
    lateinit var tvheightFt: TextView
    lateinit var mainVerticalSeekBarFt: MyScaleView
    lateinit var ivBack: ImageView
    lateinit var tvTitleText: TextView
    var userData: UserData = UserData()
    var newRegistrationModelRequest: NewRegistrationModelRequest = NewRegistrationModelRequest()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_edit_height, container, false)
        user = BrivoNexApplication.getInstance().appState.user
        initView(view)
        initDataFromBundle()
        initClickListners()
        initHeightFromAPI()
        initBasicScaleView()
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The listener waits for the dialog to show, because the sheet container is looked up in
        // setupFullHeight and is only searched for at that point.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog

            setupFullHeight(d)
        }

        return dialog
    }

    /**
     * Makes the sheet as tall as getWindowHeight and opens it fully expanded, so it does not stop
     * at the collapsed peek height.
     */
    private fun setupFullHeight(dialog: BottomSheetDialog) {
        val bottomSheet =
            dialog.findViewById<View>(com.karumi.dexter.R.id.design_bottom_sheet)!! as FrameLayout
        val behavior = BottomSheetBehavior.from<View?>(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        val windowHeight = getWindowHeight()

        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // With a screen 2000 px high, for example, the sheet is 1900 px tall, which leaves a strip
        // of the dimmed window visible above it.
        return displayMetrics.heightPixels - 100
    }

    private fun initDataFromBundle() {
        arguments?.let {
            state = it.getString("height_screen", "")
            // When no screen argument is given, the layout's default title and back icon are kept.
            if (!CollectionUtil.isEmptyValue(state)) {
                tvTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.f22))
                tvTitleText.text = it.getString("title", "")
                ivBack.setImageDrawable(resources.getDrawable(R.drawable.ic_cross_edit))
                val isCancellable = it.getBoolean("is_cancellable", false)
                // The is_cancellable flag defaults to false, so the close icon is hidden unless
                // the caller asks for it.
                if (isCancellable)
                {
                    ivBack.visibility = View.VISIBLE
                }
                else
                {
                    ivBack.visibility = View.GONE
                }
            }
        }
    }

    private fun initBasicScaleView() {
        // The scale's start point is the height in feet, e.g. 70 inches gives 70 / 12, so 5 feet
        // and 10/12.
        val startPoint: Float = heightInInch / 12f
        Log.e(TAG, "starting point=" + startPoint)
        tvheightInch.text = "" + (heightInInch % 12)
        mainVerticalSeekBarFt.setStartingPoint(startPoint)
        mainVerticalSeekBarFt.setUpdateListener { value ->
            val inches = Math.round(value * 12.0f)
            // Rounds the scale value to whole inches first: 5.84 feet gives 70.08, which becomes
            // 70, so heightFt is 5.8333 and height is 5.
            heightFt = inches / 12.0f
            height = heightFt!!.toInt()
            // Splits the value into feet and inches, e.g. 5 feet and 10/12 gives "5" and "10". A
            // whole value such as 6.0 gives "6" and "0".
            tvheightFt.text = "" + inches / 12
            tvheightInch.text = "" + inches % 12
            // Moving the scale is what turns the submit button back on after initHeightFromAPI
            // showed it as disabled.
            btnSubmit.background = resources.getDrawable(R.drawable.roundedcornersbutton)
            btnSubmit.isClickable = true
        }
    }

    private fun initHeightFromAPI() {
        user?.let {
            // Only a stored height fills the labels, using the same split as the scale: 70 gives
            // "5" and "10".
            if (it.userData.height.isSet()) {
                heightInInch = it.userData.height.toInt()
                tvheightFt.text = "" + heightInInch / 12
                tvheightInch.text = "" + heightInInch % 12
            } else {

                // With no stored height, the labels keep the text from the layout, which the
                // submit check in onClick looks for.
                btnSubmit.background = resources.getDrawable(R.drawable.btnroundeddisabled)
            }
        }

    }

    private fun initClickListners() {
        btnSubmit.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    private fun initView(view: View) {
        rrReload = view.findViewById(R.id.rrReload) as RelativeLayout
        tvTitleText = view.findViewById(R.id.tvTitleText) as TextView
        tvheightFt = view.findViewById(R.id.tvheightFt) as TextView
        tvheightInch = view.findViewById(R.id.tvheightinch) as TextView
        btnSubmit = view.findViewById(R.id.btnNext) as AppCompatButton
        mainVerticalSeekBarFt = view.findViewById<View>(R.id.my_scale) as MyScaleView
        ivBack = view.findViewById(R.id.ivBack) as ImageView

    }

    /**
     * Hides the submit button while a request is running, so it cannot be pressed again until
     * hideLoading brings it back.
     */
    fun showLoading()
    {
        rrReload.visibility = View.VISIBLE
        btnSubmit.visibility = View.GONE
    }

    fun hideLoading()
    {
        rrReload.visibility = View.GONE
        btnSubmit.visibility = View.VISIBLE
    }

    override fun onClick(view: View?) {
        when(view?.id)
        {
            R.id.btnNext ->{
                // The labels still show "ft" or "inch" only when no height was loaded and the
                // scale has not been moved.
                if(tvheightFt.text.toString()=="ft"||tvheightInch.text.toString()=="inch")
                    Helper.showToast(activity, requireActivity().resources.getString(R.string.plese_enter_height))
                else if(tvheightFt.text.toString().toFloat()<Math.round(4.0)||tvheightFt.text.toString().toFloat()>Math.round(8.0)){
                    Helper.showToast(activity, requireActivity().resources.getString(R.string.enter_correct_height))
                } else {
                    val heightFt:String = tvheightFt.text.toString()
                    val heightIn:String = tvheightInch.text.toString()
                    // Rebuilds the total from the labels: "5" and "10" give 5 * 12 + 10 = 70
                    // inches.
                    val finalHeightInInches = heightFt.toInt()*12+heightIn.toInt()
                    callUpdateHeightAPI(finalHeightInInches)
                }
            }
            R.id.ivBack ->{
                // Closes this sheet with the exit animation, passing a new EditHeightFragment
                // instance to the helper.
                ExitTopBottomAnimation.exitAnimation(true, requireContext(), requireFragmentManager(), requireView(), EditHeightFragment())
            }
        }
    }

    /**
     * Does nothing once the fragment is detached, because requireActivity would throw then.
     * Otherwise it opens the profile screen with its title and two false flags, and finishes the
     * current activity.
     */
    private fun refreshMyProfile() {
        if (activity != null && isAdded) {
            NewMyProfileActivity.startMyProfileActivity(
                activity,
                requireActivity().resources.getString(R.string.my_profile),
                false,
                false
            )
            requireActivity().finish()
        }

    }

    /**
     * Puts the inches into the shared userData and request objects and sends the request
     * asynchronously. The callbacks run later on Retrofit's callback thread.
     */
    private fun callUpdateHeightAPI(height: Int) {
        showLoading()
        val service = ApiClient.authenticatedClient.create(WebAPIService::class.java)
        userData.setHeight(height)
        newRegistrationModelRequest.user_data = userData
        Log.e(TAG, "userReq" + newRegistrationModelRequest.toJson())
        apiCallUpdate =
           service.updateUserdata(newRegistrationModelRequest)
        apiCallUpdate!!.enqueue(object : retrofit2.Callback<ResponseSuccess> {
            override fun onFailure(call: Call<ResponseSuccess>, t: Throwable) {
                // The fragment can be detached before the reply arrives. In that case the callback
                // stops here, because requireContext and requireView would throw.
                if (!isAdded) return
                ToastUtil.error(activity, t.message)
                // On a network failure the error is shown, but the flow still moves on in the same
                // way as after a success.
                if (state == "height_screen") {
                    ExitTopBottomAnimation.exitAnimation(true, requireContext(), requireFragmentManager(), requireView(), EditHashTagsFragment())
                } else {
                    refreshMyProfile()
                }
                Logr.e(TAG, "failure  " + t.message)
                hideLoading()
            }

            override fun onResponse(
                call: Call<ResponseSuccess>,
                response: Response<ResponseSuccess>
            ) {
                if (!isAdded) return
                if (response.isSuccessful) {
                    hideLoading()
                    if (state == "height_screen") {
                        ExitTopBottomAnimation.exitAnimation(true, requireContext(), requireFragmentManager(), requireView(), EditHashTagsFragment())
                    } else {
                        refreshMyProfile()
                    }
                } else {
                    hideLoading()
                    // A non-2xx reply takes the same route as a success. The server's error text
                    // is shown afterwards, and the code assumes that an error body is present.
                    if (state == "height_screen") {
                        ExitTopBottomAnimation.exitAnimation(true, requireContext(), requireFragmentManager(), requireView(), EditHashTagsFragment())
                    } else {
                        refreshMyProfile()
                    }
                    ToastUtil.error(
                        activity,
                        ApiErrorUtil.errorMsg(response.errorBody()!!.string())
                    )
                }
            }
        })
    }


    /**
     * Applies the dimmed bottom-sheet style to the dialog created in onCreateDialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDimTheme
    }

}
