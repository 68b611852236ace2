/*
 * Runs the onboarding step where the user picks between three and five hashtags, then submits the
 * stored registration request. onCreateView reads the saved gender, starts the gender-specific
 * hashtag fetch into a two-column grid, and wires Back, Skip and Next. Tapping a grid item lands
 * in onHastagsSelect, which appends to four parallel selection lists and rebuilds the
 * selected-chips grid; tapping a chip lands in onSelectedHashtags, which removes it from all four.
 * Skip and Next write hashTagList into the saved user data, then callApiRegistation posts it and,
 * on success, callNextFragment advances the hosting male or female registration activity.
 */
package com.brivonex.android.v2.app.newonboarding.fragments

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.JSONParser
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v2.app.newonboarding.RegistrationFemaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.RegistrationMaleFlowActivity
import com.brivonex.android.v2.app.newonboarding.adapter.HashtagSelectedAdapter
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewAdapterHashTagsPics
import com.brivonex.android.v2.app.newonboarding.interfaces.HashTagsListener
import com.brivonex.android.v2.app.newonboarding.model.HashTagsPicsModel
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.app.newonboarding.utils.PrefObjectsUtil
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.ScreenList
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.Utils
import com.brivonex.android.v4.blockuser.ui.BlockUserAppealFragment
import com.brivonex.android.v4.other.FragmentHelper
import com.brivonex.android.v4.other.sentryUserData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as HashTagsListener for both adapters: the options grid reports picks through
 * onHastagsSelect and the selected grid reports removals through onSelectedHashtags.
 */
class DescribeYourself : Fragment(), HashTagsListener {
    /**
     * Used both as the log tag and as the screen key passed to getRequiredScreenMale and
     * getRequiredScreenFemale, so changing it changes which required-screen entry is looked up.
     */
    val TAG = "hashtag_screen"
    private var TAG_SCREEN = "ScreenList"
    private var TAG_Gender = "gender"

    lateinit var btnNext: AppCompatButton
    lateinit var ivBack: ImageView
    lateinit var tvHastagsCount: TextView
    lateinit var tvSkip: TextView
    lateinit var rvhashtagPics: RecyclerView
    lateinit var rvSelectedHashtags: RecyclerView
    private var screenList = ScreenList()
    /**
     * One of four lists that together hold the current selection; each add and each remove touches
     * all four, so their sizes move together and are capped at 5.
     */
    private var listHashTagCount = ArrayList<Int>()
    private var hasTagsStringList = ArrayList<String>()
    /**
     * Options returned by the hashtag fetch; the grid adapter holds this same list, so it is
     * filled in place and followed by notifyDataSetChanged.
     */
    private var hastagsPicsList = ArrayList<HashTagsPicsModel>()
    private var selectedHashtagsList = ArrayList<HashTagsPicsModel>()
    /**
     * The ids that Skip and Next store in the user data through setHashtags, and the list onResume
     * copies into listHashTagCount.
     */
    private var hashTagList = ArrayList<Int>()
    lateinit var adapterHashTagsPic: RecyclerviewAdapterHashTagsPics

    lateinit var adapterSelectedHashtags: HashtagSelectedAdapter
    private var hastag = 0
    private var newRegistrationModelRequest = NewRegistrationModelRequest()
    private var userData = UserData()
    private var gender = ""
    private var hash = ""
    private var url = ""
    var notice = Notice()


    /**
     * Uptime in milliseconds of the last navigation attempt; it starts at 0, so the first call
     * passes the one-second guard once the device has been up for over a second.
     */
    private var mLastClickTime: Long = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_describe_yourself, container, false)
        gender = PrefObjectsUtil.getsharedPrefString(view.context, TAG_Gender, "NoValue")
        btnNext = view.findViewById(R.id.btnNext)
        ivBack = view.findViewById(R.id.ivBack)
        tvHastagsCount = view.findViewById(R.id.tvHastagsCount)
        tvSkip = view.findViewById(R.id.tvSkip)
        rvhashtagPics = view.findViewById(R.id.recyclerviewhashtags)
        rvSelectedHashtags = view.findViewById(R.id.recyclerviewselectedtags)
        gender = PrefObjectsUtil.getsharedPrefString(view.context, TAG_Gender, "NoValue")
        // Any gender value other than exactly "Male", including the "NoValue" default, takes the
        // female path here, in the back handler, in navigation and in the fetch, which then
        // requests "F".
        if (gender == male) {
            screenList =
                PrefObjectsUtil.getPreferenceObjectJson(
                    view.context,
                    TAG_SCREEN
                ) as ScreenList
            // When the screen list marks this screen as required, Skip is hidden; INVISIBLE keeps
            // its layout space so the rest of the layout does not shift.
            if (PrefObjectsUtil.getRequiredScreenMale(view.context, TAG, screenList)) {
                tvSkip.visibility = View.INVISIBLE
            }
        } else {
            screenList =
                PrefObjectsUtil.getPreferenceObjectJson(
                    view.context,
                    TAG_SCREEN
                ) as ScreenList
            if (PrefObjectsUtil.getRequiredScreenFemale(view.context, TAG, screenList)) {
                tvSkip.visibility = View.INVISIBLE
            }
        }
        // The fetch is only enqueued here; its callback is delivered later on the main thread,
        // after onCreateView has returned, so adapterHashTagsPic is assigned by the time
        // onResponse notifies it.
        CallHashTagsAPI()
        adapterHashTagsPic = RecyclerviewAdapterHashTagsPics(activity, hastagsPicsList)
        rvhashtagPics.layoutManager = GridLayoutManager(activity, 2)
        rvhashtagPics.adapter = adapterHashTagsPic
        adapterHashTagsPic.setOnItemSelected(this)
        Logr.d(TAG, listHashTagCount.size.toString())

        ivBack.setOnClickListener {
            Analytics.track("hashtag_back_button_clicked")
            if (gender == male) {
                (this.activity as RegistrationMaleFlowActivity?)!!.navigateToBack()
            } else {
                (this.activity as RegistrationFemaleFlowActivity?)!!.navigateToBack()
            }
        }
        // Skip has no minimum: it saves whatever hashTagList holds, possibly empty, and goes
        // straight to registration.
        tvSkip.setOnClickListener {
            userData = PrefObjectsUtil.getUserDataModel(
                view.context,
                PrefObjectsUtil.getUserDataTAG()
            )
            userData.setHashtags(hashTagList)
            PrefObjectsUtil.setUserDataModel(view.context, userData, PrefObjectsUtil.getUserDataTAG())
            Analytics.track("hashtag_back_button_clicked")
            callApiRegistation()
        }

        btnNext.setOnClickListener {
            Analytics.track("hashtag_next_clicked")
            // Together with the cap of 5 in onHastagsSelect, this keeps a selection submitted
            // through Next between 3 and 5 ids.
            if (hashTagList.size < 3) {
                ToastUtil.error(
                    activity,
                    resources.getString(R.string.please_select_3_tags)
                )
                Analytics.hashtagNextClickFailed(resources.getString(R.string.please_select_3_tags))

            } else {
                Logr.d("listtags", hashTagList.toString())
                // The saved user data is reloaded and written back with the ids, because
                // callApiRegistation reads it from preferences rather than from this fragment's
                // fields.
                userData = PrefObjectsUtil.getUserDataModel(
                    view.context,
                    PrefObjectsUtil.getUserDataTAG()
                )
                userData.setHashtags(hashTagList)
                PrefObjectsUtil.setUserDataModel(view.context, userData, PrefObjectsUtil.getUserDataTAG())
                callApiRegistation()


            }
        }



        return view
    }


    fun callNextFragment() {
        // Ignore repeated calls within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        val activity: FragmentActivity? = activity
        // A fragment already detached from its activity skips navigation but still updates
        // mLastClickTime.
        if (activity != null) {
            if (gender == male) {
                (activity as RegistrationMaleFlowActivity).navigateToNext()
            } else {
                (activity as RegistrationFemaleFlowActivity).navigateToNext()
            }
        }
        mLastClickTime = SystemClock.elapsedRealtime()
    }


    override fun onHastagsSelect(hashtagList: HashTagsPicsModel) {
        hastag = hashtagList.id
        url = hashtagList.icon
        hash = hashtagList.hashtag
        // A pick is refused with a toast once any of the four lists already holds 5 entries.
        if (listHashTagCount.size < 5 && selectedHashtagsList.size<5 && hasTagsStringList.size<5 && hashTagList.size<5) {
            // Duplicates are ignored without a message: a pick whose id is already in
            // listHashTagCount or whose hashtag text is already in hasTagsStringList is only
            // logged.
            if (!listHashTagCount.contains(hastag) &&
                !selectedHashtagsList.contains(
                    HashTagsPicsModel(1, hash, url)
                ) && !hasTagsStringList.contains(hash)
            ) {
                listHashTagCount.add(hastag)
                hasTagsStringList.add(hash)
                selectedHashtagsList.add(
                    HashTagsPicsModel(hastag, hashtagList.hashtag, url)
                )
                hashTagList.add(hastag)
                Logr.d("hashTagList", listHashTagCount.size.toString())
                // The label counts down the remaining picks, and from the third pick on Next gets
                // the enabled background; a third pick gives size 3, roundedcornersbutton and the
                // _2 string.
                if (listHashTagCount.size == 1) {
                    tvHastagsCount.text =
                        resources.getString(R.string.you_can_choose_upto_hashtags_4)
                } else if (listHashTagCount.size == 2) {
                    tvHastagsCount.text =
                        resources.getString(R.string.you_can_choose_upto_hashtags_3)
                } else if (listHashTagCount.size == 3) {
                    btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
                    tvHastagsCount.text =
                        resources.getString(R.string.you_can_choose_upto_hashtags_2)
                } else if (listHashTagCount.size == 4) {
                    btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
                    tvHastagsCount.text =
                        resources.getString(R.string.you_can_choose_upto_hashtags_1)
                } else if (listHashTagCount.size == 5) {
                    btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)
                    tvHastagsCount.text =
                        resources.getString(R.string.you_can_choose_upto_hashtags_0)
                } else {
                    tvHastagsCount.text =
                        resources.getString(R.string.you_can_choose_upto_hashtags_5)
                }
                // The selected grid gets a new adapter over the same selectedHashtagsList on every
                // accepted pick, and this is where adapterSelectedHashtags is first assigned;
                // onSelectedHashtags uses it, and that callback can only come from this adapter.
                adapterSelectedHashtags = HashtagSelectedAdapter(activity, selectedHashtagsList)
                rvSelectedHashtags.layoutManager = GridLayoutManager(activity, 2)
                rvSelectedHashtags.adapter = adapterSelectedHashtags
                adapterSelectedHashtags.setOnItemSelected(this)
                Logr.d("hashtaglist", selectedHashtagsList.size.toString())
                Logr.d("hashtaglist", listHashTagCount.toString())
            } else {
                Logr.d("hashtaglist", listHashTagCount.toString())
            }
        } else {
            ToastUtil.error(
                activity,
                resources.getString(R.string.you_can_select_upto_5_tags_only)
            )
        }

    }

    /**
     * i is a position in selectedHashtagsList; the id and text read from that entry are used to
     * remove the matching values from the other three lists.
     */
    override fun onSelectedHashtags(view: View, i: Int) {
        url = selectedHashtagsList[i].icon
        val hashtag = selectedHashtagsList[i].hashtag
        val id = selectedHashtagsList[i].id
        Logr.d("position", i.toString())
        if (hasTagsStringList.contains(hashtag)) {
            hasTagsStringList.remove(hashtag)
        }
        selectedHashtagsList.removeAt(i)
        // On a MutableList<Int>, remove(id) removes the value id, not the element at index id.
        // With ids [12, 7, 30], tapping position 1 removes 7 everywhere, leaving size 2, the
        // disabled background and the _3 label.
        listHashTagCount.remove(id)
        hashTagList.remove(id)
        Logr.d("ListSize", selectedHashtagsList.size.toString())
        Logr.d("hashTagList", listHashTagCount.size.toString())
        // Sizes 3 to 5 show the enabled background and sizes 0 to 2 the disabled one; size 0 falls
        // into the final branch with the _5 label.
        if (selectedHashtagsList.size == 1) {
            btnNext.background = ContextCompat.getDrawable(
                btnNext.context,
                R.drawable.btnroundeddisabled
            )
            tvHastagsCount.text = resources.getString(R.string.you_can_choose_upto_hashtags_4)
        } else if (selectedHashtagsList.size == 2) {
            btnNext.background = ContextCompat.getDrawable(
                btnNext.context,
                R.drawable.btnroundeddisabled
            )
            tvHastagsCount.text = resources.getString(R.string.you_can_choose_upto_hashtags_3)
        } else if (selectedHashtagsList.size == 3) {
            btnNext.background = ContextCompat.getDrawable(
                btnNext.context,
                R.drawable.roundedcornersbutton
            )
            tvHastagsCount.text = resources.getString(R.string.you_can_choose_upto_hashtags_2)
        } else if (selectedHashtagsList.size == 4) {
            btnNext.background = ContextCompat.getDrawable(
                btnNext.context,
                R.drawable.roundedcornersbutton
            )
            tvHastagsCount.text = resources.getString(R.string.you_can_choose_upto_hashtags_1)
        } else if (selectedHashtagsList.size == 5) {
            btnNext.background = ContextCompat.getDrawable(
                btnNext.context,
                R.drawable.roundedcornersbutton
            )
            tvHastagsCount.text = resources.getString(R.string.you_can_choose_upto_hashtags_0)
        } else {
            btnNext.background = ContextCompat.getDrawable(
                btnNext.context,
                R.drawable.btnroundeddisabled
            )
            tvHastagsCount.text = resources.getString(R.string.you_can_choose_upto_hashtags_5)
        }
        adapterSelectedHashtags.notifyDataSetChanged()
        adapterSelectedHashtags.notifyItemChanged(i)
        adapterSelectedHashtags.notifyItemRangeRemoved(i, selectedHashtagsList.size)
    }

    override fun onResume() {
        super.onResume()
        // listHashTagCount is rebuilt from hashTagList so it stays in step with the other
        // selection lists; onHastagsSelect chooses its label from listHashTagCount.
        listHashTagCount.clear()
        listHashTagCount.addAll(hashTagList)
    }

    private var male = "Male"
    private var apiCall: Call<List<HashTagsPicsModel>>? = null
    private fun CallHashTagsAPI() {
        val apiService: WebAPIService =
            ApiClient.authenticatedClient.create(WebAPIService::class.java)
        // The fetch asks for "M" only when gender is exactly "Male"; every other value requests
        // "F".
        if (gender == "Male") {
            apiCall = apiService.gethashTags("M")
        } else {
            apiCall = apiService.gethashTags("F")
        }
        apiCall!!.enqueue(object : Callback<List<HashTagsPicsModel>> {
            override fun onResponse(
                call: Call<List<HashTagsPicsModel>>,
                response: Response<List<HashTagsPicsModel>>
            ) {
                // The loading dialog is hidden on every outcome of the fetch: success, error
                // response and failure.
                if (response.isSuccessful) {
                    Helper.hideAlertDialog()
                    // Results are appended to the list that the grid adapter already holds.
                    hastagsPicsList.addAll(response.body()!!.toList())
                    adapterHashTagsPic.notifyDataSetChanged()
                    Logr.d(TAG, hastagsPicsList.toString())
                } else {
                    Helper.hideAlertDialog()
                    // The error body can only be read once
                    val errorBody = response.errorBody()!!.string()
                    ToastUtil.error(
                        ivBack.context,
                        ApiErrorUtil.errorMsg(errorBody)
                    )
                    Analytics.hashtagNextClickFailed(errorBody)
                }
            }

            override fun onFailure(call: Call<List<HashTagsPicsModel>>, throwable: Throwable) {
                ToastUtil.error(ivBack.context, "Failure  " + throwable.message)
                Helper.hideAlertDialog()
                Analytics.hashtagNextClickFailed( throwable.message.toString())
            }
        })
    }

    private var apiCallRegistation: Call<User>? = null
    /**
     * Builds the request from preferences: the saved registration model with user_data replaced by
     * the saved user data, which Skip and Next have just updated with the hashtag ids.
     */
    private fun callApiRegistation() {
        userData = PrefObjectsUtil.getUserDataModel(ivBack.context, PrefObjectsUtil.getUserDataTAG())
        newRegistrationModelRequest = PrefObjectsUtil.getRegistrationModel(
            ivBack.context,
            PrefObjectsUtil.getRegistrationTAG()
        )
        newRegistrationModelRequest.user_data = userData
        Logr.d("registrationModelUser", userData.toJson())
        Logr.d(
            "registrationModelUser",
            newRegistrationModelRequest.toJson()
        )
        // The dialog shown here is hidden again in every branch of the callback.
        Helper.showAlertDialog(activity, "")
        val apiService: WebAPIService = ApiClient.authenticatedClient.create(
            WebAPIService::class.java
        )
        apiCallRegistation = apiService.hitRegisration(newRegistrationModelRequest)
        apiCallRegistation!!.enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                if (response.isSuccessful) {
                    Helper.hideAlertDialog()
                    // The returned user is passed to User.setUser, and its notice is saved under
                    // "notice" only while the fragment still has a view.
                    User.setUser(response.body())
                    notice = response.body()!!.notice
                    Log.e(TAG, "Notice=" + notice.toJson())
                    // view is null once the fragment's view has been destroyed; in that case the
                    // notice is not stored, but navigation is still attempted.
                    view?.let {
                        PrefObjectsUtil.setNoticeObj(it.context, notice, "notice")
                    }

                    sentryUserData(response.body() as User)
                    Analytics.registrationCompleted(
                        BrivoNexApplication.getInstance().appState.user.gender,
                        BrivoNexApplication.getInstance().appState.user.isFbConnected
                    )
                    callNextFragment()

                } else {
                    Analytics.registrationFailed()
                    Helper.hideAlertDialog()

                    // A 403 body is parsed as CommanResponse; any other error code has its body
                    // passed to ApiErrorUtil.errorMsg for the toast text.
                    response.errorBody()?.let {
                        if (response.code() == 403) {
                            val commanResponse = JSONParser.fromJSON(
                                it.string(),
                                CommanResponse::class.java
                            )

                            // Responses that Utils.isBlockUnderAgeMarried matches are routed to
                            // the appeal fragment instead of a toast, and the flow does not
                            // advance.
                            if (Utils.isBlockUnderAgeMarried(commanResponse)) {
                                FragmentHelper.pushBlockUserFragment(
                                    this@DescribeYourself,
                                    BlockUserAppealFragment(),
                                    commanResponse,
                                    "onboarding_screen",
                                    "BlockUserAppealFragment"
                                )

                            } else {
                                ToastUtil.error(activity, commanResponse.message)
                            }

                        } else {
                            ToastUtil.error(
                                activity,
                                ApiErrorUtil.errorMsg(it.string())
                            )

                        }
                    }

                }
            }

            // Network or conversion failures show the throwable's message in a toast and do not
            // advance the flow.
            override fun onFailure(call: Call<User>, throwable: Throwable) {
                ToastUtil.error(activity, throwable.message)
                Analytics.registrationFailed()
                Helper.hideAlertDialog()
            }
        })
    }


}
