/*
 * Lets the user edit their profile bio. The screen fills an EditText from the application's stored
 * user, restyles the save button as the text changes, and on save sends the trimmed bio through
 * the authenticated Retrofit service. Setup runs in onCreateView in a fixed order: views first,
 * then the stored bio, then the listeners. The "source" argument drives the analytics events and
 * chooses how the screen leaves after a successful save or a back tap. While a request is in
 * flight the save button is swapped for the loading layout, and both callback paths restore it.
 */
package com.brivonex.android.v2.app.home.newmyprofile.aboutme

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.isSet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Clicks on both the save button and the back arrow are routed through onClick by view id.
 */
class EditAboutMeFragment : Fragment(), View.OnClickListener {

    lateinit var etAboutMe: EditText
    lateinit var btnSave: AppCompatButton
    lateinit var ivBack: ImageView
    lateinit var rrReload: RelativeLayout
    val TAG = "EditAboutMeFragment"
    /**
     * Holds the most recent update request; each save replaces it.
     */
    private var apiCallUpdateBio: Call<ResponseSuccess>? = null
    var user: User? = null
    /**
     * Read from the "source" fragment argument; a blank value turns off every analytics call in
     * this class.
     */
    var source = ""
    /**
     * Cleared on the first edit keystroke, so profileBioEditClicked is sent at most once per
     * fragment instance.
     */
    var eventFireOnce = true


    /**
     * The text watcher is attached after initbioFromAPI has called setText, so filling in the
     * stored bio does not count as an edit or fire the edit analytics event.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_edit_about_me, container, false)
        user = BrivoNexApplication.getInstance().appState.user
        initView(view)
        initbioFromAPI()
        initClickListners()
        initClickableFields()
        return view
    }

    private fun initClickableFields() {
        etAboutMe.addTextChangedListener(object : TextWatcher {
            // Runs before every change and resets the button to the disabled drawable while
            // leaving it clickable; afterTextChanged then picks the final look.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                btnSave.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                btnSave.isClickable = true
                if (source.isNotBlank() && eventFireOnce) {
                    eventFireOnce = false
                    Analytics.profileBioEditClicked(source)
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Only the drawable changes here, and clickability stays true in every branch, so the
            // length rule is enforced in onClick. For example, 10 typed letters keep the disabled
            // look, while 25 or more characters, or text made only of spaces, get the rounded
            // drawable.
            override fun afterTextChanged(s: Editable) {
                try {
                    val str = s.toString().trim { it <= ' ' }
                    if (!str.isEmpty() && s.length < 25) {
                        btnSave.background = (resources.getDrawable(R.drawable.btnroundeddisabled))
                        btnSave.isClickable = true
                    } else if (s.length == 0) {
                        btnSave.background = (resources.getDrawable(R.drawable.btnroundeddisabled))
                        btnSave.isClickable = true
                    } else {
                        btnSave.background = (resources.getDrawable(R.drawable.roundedcornersbutton))
                        btnSave.isClickable = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Reads the fragment arguments and the stored bio; a "submit_quiz" source hides the back
     * arrow.
     */
    private fun initbioFromAPI() {
        arguments?.apply {
            source = getString("source", "")
            if (source.isNotBlank()) {
                Analytics.profileBioViewed(source)
                if (source.equals("submit_quiz", ignoreCase = true)) {
                    ivBack.visibility = View.GONE
                }
            }
        }
        // Requires a non-null user in app state. A stored bio prefills both the field and the bio
        // property, while a missing one leaves the disabled drawable on the save button.
        if (!CollectionUtil.isEmptyValue(user!!.bioText)) {
            etAboutMe.setText(user!!.bioText)
            bio = user!!.bioText
        } else {
            btnSave.setBackgroundDrawable(resources.getDrawable(R.drawable.btnroundeddisabled))
        }

    }

    private fun initClickListners() {
        btnSave.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    private fun initView(view: View) {
        etAboutMe = view.findViewById(R.id.etAboutMe)
        btnSave = view.findViewById(R.id.btnSave)
        ivBack = view.findViewById(R.id.ivBack)
        rrReload = view.findViewById(R.id.rrReload)
    }

    var bio = ""
    fun showLoading() {
        rrReload.visibility = View.VISIBLE
        btnSave.visibility = View.GONE
    }

    fun hideLoading() {
        rrReload.visibility = View.GONE
        btnSave.visibility = View.VISIBLE
    }

    /**
     * Save trims the text and accepts it only at 25 or more characters. For example, "  short bio
     * " trims to 9 characters, so the field shows the length error and takes focus instead of
     * calling the API.
     */
    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.btnSave -> {
                bio = etAboutMe.text.toString().trim()
                if (bio.isNotEmpty() && bio.length >= 25) {
                    callEditBioAPI(bio)
                } else {
                    etAboutMe.error = resources.getString(R.string.bio_should_be_25char)
                    etAboutMe.requestFocus()
                }
            }
            // Back pops the activity's fragment back stack and then finishes the activity.
            R.id.ivBack -> {
                if (source.isNotBlank()) {
                    Analytics.profileBioBackButtonClicked(source)
                }

                activity?.apply {
                    supportFragmentManager.popBackStack()
                }
                activity?.finish()
            }
        }
    }

    /**
     * Opens the profile screen with the my_profile title. With a source that passes isSet,
     * "submit_quiz" pops the navigation back stack while other sources finish this activity;
     * without one, this activity stays open.
     */
    private fun refreshMyProfile() {
        activity?.apply {
            NewMyProfileActivity.startMyProfileActivity(this, resources.getString(R.string.my_profile), false, false)
            if (source.isSet()) {
                if (source.equals("submit_quiz", ignoreCase = true)) {
                    findNavController().popBackStack()
                } else {
                    finish()
                }
            }

        }
    }

    /**
     * Kept as a field and reused on each save; only bioText is set here, so other fields keep
     * their constructed values.
     */
    var newRegistrationModelRequest: NewRegistrationModelRequest = NewRegistrationModelRequest()
    private fun callEditBioAPI(s: String) {
        // Hiding the save button while loading stops a second tap from sending another request
        // before this one returns.
        showLoading()
        val service = ApiClient.authenticatedClient.create(WebAPIService::class.java)

        newRegistrationModelRequest.bioText = s
        Log.e(TAG, "userReq" + newRegistrationModelRequest.toJson())
        apiCallUpdateBio = service.updateUserdata(newRegistrationModelRequest)
        apiCallUpdateBio!!.enqueue(object : Callback<ResponseSuccess> {
            override fun onFailure(call: Call<ResponseSuccess>, throwable: Throwable) {
                ToastUtil.error(activity, throwable.message)
                // A network failure shows the error toast and keeps this screen with the typed
                // bio, so the user can save again.
                hidekeyboard()
                Logr.e("Location", "failure  " + throwable.message)
                hideLoading()
            }

            // A 2xx response records the save event, restores the button and leaves through
            // refreshMyProfile; any other status keeps the screen open and shows the server's
            // message.
            override fun onResponse(call: Call<ResponseSuccess>, response: Response<ResponseSuccess>) {
                if (response.isSuccessful) {
                    if (source.isNotBlank()) {
                        Analytics.profileBioSaved(source)
                    }
                    hideLoading()
                    hidekeyboard()
                    refreshMyProfile()
                } else {
                    hideLoading()
                    hidekeyboard()

                    // The error body is read as a string and passed to ApiErrorUtil to extract the
                    // text for the toast.
                    ToastUtil.error(activity, ApiErrorUtil.errorMsg(response.errorBody()!!.string()))
                }
            }
        })

    }

    /**
     * requireView needs the fragment's view to still exist when a network callback calls this.
     */
    private fun hidekeyboard() {
        activity?.apply {
            (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(requireView().windowToken, 0)
        }

    }
}
