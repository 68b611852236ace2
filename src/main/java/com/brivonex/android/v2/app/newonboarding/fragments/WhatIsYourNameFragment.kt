/*
 * Collects the user's name during onboarding and hands control to the hosting registration
 * activity. onCreateView binds the views, reads the stored gender and prefills the field when the
 * app user has a first name. It installs a keyboard Done handler and a Next button handler that
 * apply the same checks: Utils.isNameInvalid first, then at least three characters after trimming.
 * On success both handlers save the name as fname in the registration model kept by
 * PrefObjectsUtil, store false under "flag" in default preferences, and call callNextFragment,
 * which debounces and picks the male or female flow by gender. The TextWatcher only restyles the
 * button and does not block taps.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationMaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.utils.CollectionUtil
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.Utils

/**
 * Must be hosted by RegistrationMaleFlowActivity when the stored gender is "Male" and by
 * RegistrationFemaleFlowActivity otherwise, because back and next cast the activity to one of them
 * and throw on any other host.
 */
class WhatIsYourNameFragment : Fragment() {

     lateinit var btnNext: AppCompatButton
     lateinit var etName: AppCompatEditText
     lateinit var llNotice: LinearLayout
     lateinit var ivBack: ImageView
     /**
      * Time in elapsedRealtime milliseconds of the last callNextFragment call, whether or not that
      * call navigated; starts at 0.
      */
     private var mLastClickTime = 0L
     private var TAG = "name_screen"
     /**
      * Empty until onCreateView reads it; any value other than exactly "Male", including the
      * "novalue" default, selects the female flow.
      */
     private var gender = ""
     /**
      * Only ever set to false, just before navigation, and then persisted under "flag" in default
      * shared preferences.
      */
     private var flag: Boolean = true
     private var name = ""
     private var count = 1
     /**
      * Replaced by a fresh read from PrefObjectsUtil before each fname write, so each write
      * carries whatever the stored model already holds, with only fname changed.
      */
     private var newRegistrationModelRequest= NewRegistrationModelRequest()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_what_is_your_name, container, false)
        val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        btnNext = view.findViewById(R.id.btnNext)
        etName = view.findViewById(R.id.etName)
        llNotice = view.findViewById(R.id.LlNotice)
        ivBack = view.findViewById(R.id.ivBack)
        // The disabled drawable is only a look: setOnClickListener below makes the button
        // clickable again, as standard View behaviour, so the handlers' own checks are what gate
        // navigation.
        btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
        btnNext.isClickable = false
        // Forces the soft keyboard open for the name field; onResume may hide it again.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY)
        etName.requestFocus()
        editableField()

        // A missing key yields the "novalue" default, while a stored null becomes the text "null"
        // through toString.
        gender = PreferenceManager.getDefaultSharedPreferences(activity).getString("gender", "novalue").toString()
        Log.e(TAG, "gender=$gender")

        if (gender == "Male") {
            llNotice.visibility = View.GONE

        } else {
            etName.hint = resources.getString(R.string.enter_your_full_name)
            llNotice.visibility = View.VISIBLE
        }
        val withFacebook = User.getAppInstance().appState.user.isFbConnected
        Log.e("withFacebook", withFacebook.toString())

        // Prefill runs only when the app user has a first name, but it copies user.name into the
        // field and the model and switches the button to the enabled look.
        if (!CollectionUtil.isEmptyValue(User.getAppInstance().appState.user.firstName)) {
            name = User.getAppInstance().appState.user.name
            etName.setText(name)
            Log.e("name", name)
            newRegistrationModelRequest=PrefObjectsUtil.getRegistrationModel(requireContext(), PrefObjectsUtil.registrationTAG)
            newRegistrationModelRequest.fname=name
            PrefObjectsUtil.setRegistrationModel(requireContext(), newRegistrationModelRequest, PrefObjectsUtil.registrationTAG)
            btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
            btnNext.isClickable = true
        }
        etName.imeOptions = EditorInfo.IME_ACTION_DONE
        // Fires on a hardware Enter key event or on the Done action set just above.
        etName.setOnEditorActionListener { _, actionid, keyEvent ->
            if (((keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) || actionid == EditorInfo.IME_ACTION_DONE)) {
                name = etName.text.toString().trim()
                val isNameInvalid = Utils.isNameInvalid(name)
                if (isNameInvalid) {
                    etName.error = resources.getString(R.string.invalid_name)
                    etName.requestFocus()
                    // Consuming the event here skips the keyboard hide below, so the keyboard
                    // stays open while the user corrects the name.
                    return@setOnEditorActionListener true
                }
                // Example: "  Al " trims to "Al", length 2, so it fails with the three-letter
                // error; "Ann" passes.
                if (name.length == 0 || name.length < 3) {
                    Analytics.nameNextClickFailed(resources.getString(R.string.name_should_be_3alphabets))
                    etName.error = resources.getString(R.string.name_should_be_3alphabets)
                    etName.requestFocus()
                } else {
                    Analytics.nameNextClicked()
                    flag = false
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("flag", flag).apply()
                    Log.e("NameFlag", "" + flag)
                    newRegistrationModelRequest=PrefObjectsUtil.getRegistrationModel(requireContext(), PrefObjectsUtil.registrationTAG)
                    newRegistrationModelRequest.fname=name
                    PrefObjectsUtil.setRegistrationModel(requireContext(), newRegistrationModelRequest, PrefObjectsUtil.registrationTAG)
                    callNextFragment()
                }
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
            // Every handled path, except the invalid-name one above, returns false, leaving the
            // event unconsumed.
            return@setOnEditorActionListener false
        }
        btnNext.setOnClickListener {
            name = etName.text.toString().trim()
            if (Utils.isNameInvalid(name)) {
                etName.error = resources.getString(R.string.invalid_name)
                etName.requestFocus()
                return@setOnClickListener
            }


            // Same rules as the Done handler, but here the keyboard is hidden only on success.
            if (name.isNotEmpty() && name.length >= 3) {
                Analytics.nameNextClicked()
                flag = false
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("flag", flag).apply()
                Log.e("NameFlag", "" + flag)
                newRegistrationModelRequest=PrefObjectsUtil.getRegistrationModel(requireContext(), PrefObjectsUtil.registrationTAG)
                newRegistrationModelRequest.fname=name
                PrefObjectsUtil.setRegistrationModel(requireContext(), newRegistrationModelRequest, PrefObjectsUtil.registrationTAG)
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                callNextFragment()
            } else {
                etName.error = resources.getString(R.string.name_should_be_3alphabets)
                etName.requestFocus()
                Analytics.nameNextClickFailed(resources.getString(R.string.name_should_be_3alphabets))
            }

        }

        // Delegates back navigation to the flow activity that matches gender, under the same host
        // rule as next.
        ivBack.setOnClickListener {
            if (gender == "Male") {
                (activity as RegistrationMaleFlowActivity?)!!.navigateToBack()
            } else {
                (activity as RegistrationFemaleFlowActivity?)!!.navigateToBack()
            }
        }
        return view
    }

    /**
     * Must run after etName and btnNext are bound, as onCreateView does.
     */
    fun editableField() {
        etName.addTextChangedListener(object : TextWatcher {
            // Every edit clears the error and resets the disabled look; afterTextChanged then sets
            // the final look for the new text.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                etName.error = null
                btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                btnNext.isClickable = true
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                try {
                    // Trims every character whose code is at or below space, so control characters
                    // and newlines count as blank here.
                    val trimmed = s.toString().trim { it <= ' ' }
                    // Empty or all-space text, or 1–2 characters after trimming, shows the disabled
                    // look. Longer text such as "Ann" shows the enabled look.
                    if (trimmed.isNotEmpty() && trimmed.length in 1..2) {
                        btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                        btnNext.isClickable = true
                    } else if (trimmed.isEmpty()) {
                        btnNext.background = resources.getDrawable(R.drawable.btnroundeddisabled)
                        btnNext.isClickable = true
                    } else {
                        btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
                        btnNext.isClickable = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard opened in onCreateView whenever the fragment resumes and its root
        // view reports itself focusable.
        if (requireView().isFocusable) {
            val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        }
    }

    /**
     * Example: after a call at 5000 ms, a call at 5600 is ignored and moves the mark to 5600, so a
     * call at 6400 is ignored too, while a call at 6600 navigates.
     */
    fun callNextFragment() {
        if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
            if (gender == "Male") {
                (activity as RegistrationMaleFlowActivity?)!!.navigateToNext()
            } else {
                (activity as RegistrationFemaleFlowActivity?)!!.navigateToNext()
            }
        }
        // Updated on every call, including ignored ones, so a run of rapid taps keeps extending
        // the quiet period.
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    companion object {
    }
}
