/*
 * Shows a full-height bottom sheet where the user picks 3 to 5 hashtags from a gender-filtered
 * list fetched from the server, then saves the picks to the user's profile. onCreateView binds the
 * views, reads the launch arguments, seeds the selection from the stored user's saved tags, wires
 * the clicks and starts the fetch. Taps in the server grid reach onHastagsSelect, which adds the
 * tag; taps in the selected grid reach onSelectedHashtags, which removes it. Four parallel
 * collections hold the selection and are kept in step, and the save button posts hashTagList
 * through callHashTagsUpdate. After a save the fragment either dismisses itself or restarts the
 * profile activity.
 */
package com.brivonex.android.v2.app.home.newmyprofile.hashtags

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.http.rest.listeners.WebAPIService
import com.brivonex.android.v2.app.home.newmyprofile.ExitTopBottomAnimation
import com.brivonex.android.v2.app.home.newmyprofile.NewMyProfileActivity
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess
import com.brivonex.android.v2.app.newonboarding.adapter.HashtagSelectedAdapter
import com.brivonex.android.v2.app.newonboarding.adapter.RecyclerviewAdapterHashTagsPics
import com.brivonex.android.v2.app.newonboarding.interfaces.HashTagsListener
import com.brivonex.android.v2.app.newonboarding.model.HashTagsPicsModel
import com.brivonex.android.v2.app.newonboarding.utils.ApiErrorUtil
import com.brivonex.android.v2.app.newonboarding.utils.Helper
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.models.UserData
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v3.home.EditProfileInfoUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the listener for both grids' adapters (HashTagsListener) and as the click handler for
 * the back icon and the save button.
 */
class EditHashTagsFragment : BottomSheetDialogFragment(), HashTagsListener, View.OnClickListener {

    lateinit var btnNext: AppCompatButton
    lateinit var rvhashtagPics: RecyclerView
    lateinit var adapterHashTagsPic: RecyclerviewAdapterHashTagsPics
    lateinit var adapterSelectedHashtags: HashtagSelectedAdapter
    lateinit var rrReload: RelativeLayout
    lateinit var ivBack: ImageView
    lateinit var tvTitleText: TextView
    lateinit var rrHead: LinearLayout
    lateinit var llBody: LinearLayout
    lateinit var tvHastagsCount: TextView
    lateinit var tvSkip: TextView
    /**
     * Ids of the picked tags, used for the five-tag cap and the duplicate-id check; onResume
     * empties it while the other three selection lists keep their entries.
     */
    private val listHashTagCount = ArrayList<Int>()
    /**
     * Tag texts of the picks; used for the duplicate-by-text check and removed by name when a pick
     * is dropped.
     */
    private val hasTagsStringList = ArrayList<String>()
    /**
     * Every tag returned by the server, shown in the pick grid; each successful fetch appends to
     * it.
     */
    private val hastagsPicsList = ArrayList<HashTagsPicsModel>()
    lateinit var rvSelectedHashtags: RecyclerView
    /**
     * The models shown in the selected grid; its adapter is built over this same list object, so
     * removals must be followed by notify calls; reassigned to a copy of the user's saved tags on
     * load.
     */
    private var selectedHashtagsList = ArrayList<HashTagsPicsModel>()
    /**
     * Ids sent to the server on save; the save button requires at least 3 entries here.
     */
    private val hashTagList = ArrayList<Int>()
    private var apiCall: Call<List<HashTagsPicsModel>>? = null
    private var apiCallUpdate: Call<ResponseSuccess>? = null

    /**
     * Holds the value of the "hashtag_screen_tag" argument, not the key; the sponsored dismiss
     * paths run only when that value equals the literal "hashtag_screen_tag".
     */
    var TAG = "hashtag_screen"
    var gender = ""
    /**
     * hastag, hash and url hold the id, text and icon of the most recently tapped grid tag.
     */
    var hastag = 0
    var hash = ""
    var url = ""
    var newRegistrationModelRequest = NewRegistrationModelRequest()
    var userData = UserData()
    var state = ""
    /**
     * Analytics source name from the "screen" argument; blank means no screen-specific events are
     * sent.
     */
    var screen = ""
    var user: User? = null

    /**
     * Order matters: initView must run first because the next steps touch the lateinit views, and
     * user must be read before initDataFromAPI seeds the selection from it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit_hash_tags, container, false)
        user = BrivoNexApplication.getInstance().appState.user
        initView(view)
        initDataFromBundle()
        initDataFromAPI()
        initClickListners()
        CallHashTagsAPI()

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Height is set on show because the sheet container is looked up through the shown dialog.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            setupFullHeight(d)
        }
        return dialog
    }

    /**
     * Sets the material sheet container to almost the full window height, turns off dragging and
     * forces the expanded state, so the sheet cannot be swiped away and must be closed through
     * ivBack or a save.
     */
    private fun setupFullHeight(dialog: BottomSheetDialog) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Example: a 2000 px tall display gives a 1900 px sheet. The cast assumes the context is an
     * Activity.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels - 100
    }

    private fun initDataFromBundle() {
        val bundle = arguments

        if (bundle != null) {
            // The header restyling below runs for any non-empty value, while the dismiss paths in
            // onClick and callHashTagsUpdate need the exact literal.
            state = bundle.getString("hashtag_screen_tag", "")

            if (!CollectionUtil.isEmptyValue(state)) {

                Analytics.profileAboutMeViewed("hashtag", "sponsored_edit_profile")

                tvTitleText.textSize = 35f
                ivBack.setImageDrawable(resources.getDrawable(R.drawable.ic_cross_edit))
                tvTitleText.text = bundle.getString("title", "")
                rrHead.setBackgroundColor(resources.getColor(R.color.transparent_whitee))
                llBody.background = resources.getDrawable(R.drawable.rounded_dialog)

                // The close icon is shown only when "is_cancellable" is true; without it the
                // sponsored sheet can only be left by saving.
                if (bundle.getBoolean("is_cancellable", false)) {
                    ivBack.visibility = View.VISIBLE
                } else {
                    ivBack.visibility = View.GONE
                }
            }

            // Read whether or not state is set, so in the sponsored flow with a screen name both
            // viewed events are sent.
            screen = bundle.getString("screen", "")

            if (!screen.isNullOrBlank()) {
                Analytics.profileAboutMeViewed("hashtag", screen)
            }

        }
    }

    /**
     * Seeds the four selection lists from the stored user's saved tags so the sheet opens with
     * them already picked. With no saved tags the selected-grid adapter is not built here;
     * onHastagsSelect builds it on the first pick. With no user at all, the button keeps its
     * layout look.
     */
    private fun initDataFromAPI() {
        if (user != null) {
            val data = user!!.selected_hashtags

            if (data != null && !data.isEmpty()) {
                // ArrayList(data) copies, so later picks and removals do not change the user's own
                // list.
                selectedHashtagsList = ArrayList(data)
                showHashTagsCount(selectedHashtagsList)

                for (i in 0 until selectedHashtagsList.size) {
                    hashTagList.add(selectedHashtagsList[i].id)
                    listHashTagCount.add(selectedHashtagsList[i].id)
                    hasTagsStringList.add(selectedHashtagsList[i].hashtag)
                }

                Logr.d(TAG, "initDataFromAPIhashCount"+ hashTagList.size.toString())

                btnNext.background = resources.getDrawable(R.drawable.roundedcornersbutton)

                adapterSelectedHashtags =
                    HashtagSelectedAdapter(activity, selectedHashtagsList)
               rvSelectedHashtags.layoutManager = GridLayoutManager(activity, 2)
                rvSelectedHashtags.adapter = adapterSelectedHashtags
                adapterSelectedHashtags.setOnItemSelected(this)


                Log.e(TAG, "listHashTagCount"+listHashTagCount.size.toString())
            } else {
                // Only the look changes; onClick still accepts the tap and rejects fewer than 3
                // tags.
                btnNext.setBackgroundDrawable(resources.getDrawable(R.drawable.btnroundeddisabled))
            }

        }
    }

    private fun initClickListners() {
        ivBack.setOnClickListener(this)
        btnNext.setOnClickListener(this)
    }

    private fun initView(view: View) {

        btnNext = view.findViewById(R.id.btnNext)
        rrReload = view.findViewById(R.id.rrReload)
        ivBack = view.findViewById(R.id.ivBack)
        tvTitleText = view.findViewById(R.id.tvTitleText)
        tvHastagsCount = view.findViewById(R.id.tvHastagsCount)
        rvhashtagPics = view.findViewById(R.id.recyclerviewhashtags)
        rvSelectedHashtags = view.findViewById(R.id.recyclerviewselectedtags)
        rrHead = view.findViewById(R.id.rrHead)
        llBody = view.findViewById(R.id.llBody)

        // Asks the parent not to intercept touches so the grid scrolls itself inside the sheet;
        // returning true marks every event consumed.
        rvhashtagPics.setOnTouchListener { v, event ->
            v!!.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            true
        }

    }

    /**
     * Starts the profile activity again and finishes the current one, so the profile is shown with
     * the new tags loaded.
     */
    private fun refreshMyProfile() {
        val activity = activity
        if (activity != null) {
            NewMyProfileActivity.startMyProfileActivity(
                activity,
                activity.resources.getString(R.string.my_profile),
                false,
                false
            )
            activity.finish()
        }
    }

     /**
      * Hiding the button while the request runs means no second save can be started until
      * hideLoading runs.
      */
     fun showLoading() {
        rrReload.visibility = View.VISIBLE
        btnNext.visibility = View.GONE
    }

    fun hideLoading() {
        rrReload.visibility = View.GONE
        btnNext.visibility = View.VISIBLE
    }

    /**
     * A successful save leaves the screen. In the sponsored flow the sheet is dismissed; otherwise
     * the profile activity is restarted. A failure shows its toast and keeps the picked tags, so
     * the user can save again. hideLoading runs on every path so the button comes back.
     */
    private fun callHashTagsUpdate(user_tags: java.util.ArrayList<Int>) {

        showLoading()

        val webAPIService = ApiClient.authenticatedClient.create(WebAPIService::class.java)

        Log.e(TAG, "userReq" + user_tags)

        // The request object is a field reused across saves; only selected_hashtags is set here,
        // and it is the same list object as hashTagList.
        newRegistrationModelRequest.selected_hashtags = user_tags

        Log.e(TAG, "userReq" + newRegistrationModelRequest.toJson().toString())

        val updateUserCall = webAPIService.updateUserdata(newRegistrationModelRequest)

        apiCallUpdate = updateUserCall

        updateUserCall.enqueue(object : Callback<ResponseSuccess> {
            override fun onFailure(call: Call<ResponseSuccess>, t: Throwable) {
                // activity is null once the fragment is detached, so the toast is skipped then.
                val activity = activity
                if (activity != null) {
                    ToastUtil.error(activity, t.message)
                }
                Logr.e(TAG, "failure  " + t.message)
                hideLoading()
            }

            override fun onResponse(
                call: Call<ResponseSuccess>,
                response: Response<ResponseSuccess>
            ) {
                if (response.isSuccessful) {

                    hideLoading()

                    if(!screen.isNullOrBlank()){
                        Analytics.profileAboutMeSaved("hashtag",screen)
                    }

                    if (state == "hashtag_screen_tag") {
                        // Resets the shared EditProfileInfoUtil.hashtag_screen flag before the
                        // sheet is dismissed.
                        EditProfileInfoUtil.hashtag_screen = 0
                        dismiss()

                        Analytics.profileAboutMeSaved("hashtag", "sponsored_edit_profile")

                    } else {
                        refreshMyProfile()
                    }
                } else {
                    hideLoading()

                    if (activity != null) {
                        // The raw error body is passed to ApiErrorUtil to get a readable message.
                        ToastUtil.error(
                            activity, ApiErrorUtil.errorMsg(
                                response.errorBody()!!.string()
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * Runs on each tap in the server grid. A new tag is appended to all four selection lists and
     * the selected grid is rebuilt. Any list already holding 5 entries yields the "up to 5" toast,
     * and a tag already picked by id or text is ignored apart from a log line. Example: with 2
     * picks, a new tag makes 3, the button gets its enabled look and the count label changes to
     * the "_2" text.
     */
    override fun onHastagsSelect(hashtagList: HashTagsPicsModel) {

        // A sponsored state takes precedence, so at most one edit-clicked event is sent per tap.
        if(!CollectionUtil.isEmptyValue(state)){
            Analytics.profileAboutMeEditClicked("hashtag", "sponsored_edit_profile")
        } else if(!screen.isNullOrBlank()){
            Analytics.profileAboutMeEditClicked("hashtag",screen)
        }

        hastag = hashtagList.id
        url = hashtagList.icon
        hash = hashtagList.hashtag

        if (listHashTagCount.size < 5) {
            if (selectedHashtagsList.size < 5) {

                if (hasTagsStringList.size < 5) {
                    if (hashTagList.size < 5) {
                        if (!listHashTagCount.contains(hastag) && !selectedHashtagsList.contains(
                                HashTagsPicsModel(
                                    1,
                                    hash,
                                    url
                                )
                            ) && !hasTagsStringList.contains(
                                hash
                            )
                        ) {
                            listHashTagCount.add(hastag)
                            hasTagsStringList.add(hash)
                            selectedHashtagsList.add(
                                HashTagsPicsModel(
                                    hastag,
                                    hashtagList.hashtag,
                                    url
                                )
                            )
                            hashTagList.add(hastag)


                            Logr.d("hashTagListCount", listHashTagCount.size.toString())
                            Logr.d("hashTagList", hashTagList.size.toString())

                            // Same count-to-label mapping as showHashTagsCount, except that sizes
                            // 1 and 2 leave the button's look unchanged.
                            if (selectedHashtagsList.size == 1) {
                                tvHastagsCount.text =
                                    resources.getString(R.string.you_can_choose_upto_hashtags_4)
                            } else if (selectedHashtagsList.size == 2) {
                                tvHastagsCount.text =
                                    resources.getString(R.string.you_can_choose_upto_hashtags_3)
                            } else if (selectedHashtagsList.size == 3) {
                                btnNext.setBackgroundDrawable(resources.getDrawable(R.drawable.roundedcornersbutton))
                                tvHastagsCount.text =
                                    resources.getString(R.string.you_can_choose_upto_hashtags_2)
                            } else if (selectedHashtagsList.size == 4) {
                                btnNext.setBackgroundDrawable(resources.getDrawable(R.drawable.roundedcornersbutton))
                                tvHastagsCount.text =
                                    resources.getString(R.string.you_can_choose_upto_hashtags_1)
                            } else if (selectedHashtagsList.size == 5) {
                                btnNext.setBackgroundDrawable(resources.getDrawable(R.drawable.roundedcornersbutton))
                                tvHastagsCount.text =
                                    resources.getString(R.string.you_can_choose_upto_hashtags_0)
                            } else {
                                tvHastagsCount.text =
                                    resources.getString(R.string.you_can_choose_upto_hashtags_5)
                            }

                            // The adapter is rebuilt on each add rather than notified, which also
                            // covers the case where no saved tags created one on load.
                            adapterSelectedHashtags =
                                HashtagSelectedAdapter(activity, selectedHashtagsList)
                            rvSelectedHashtags.layoutManager = GridLayoutManager(activity, 2)
                            rvSelectedHashtags.adapter = adapterSelectedHashtags
                            adapterSelectedHashtags.setOnItemSelected(this)

                            Logr.d("hashtaglist", selectedHashtagsList.size.toString())
                            Logr.d("hashtaglist", listHashTagCount.toString())

                        } else {
                            Logr.d("hashtaglist", listHashTagCount.toString())

                        }
                    } else {
                        ToastUtil.error(activity, resources.getString(R.string.you_can_select_upto_5_tags_only))
                    }
                } else {
                    ToastUtil.error(activity, resources.getString(R.string.you_can_select_upto_5_tags_only))
                }

            } else {
                ToastUtil.error(activity, resources.getString(R.string.you_can_select_upto_5_tags_only))
            }
        } else {
            ToastUtil.error(activity, resources.getString(R.string.you_can_select_upto_5_tags_only))
        }
    }

    /**
     * Called by the selected grid's adapter with the tapped row's position. The tag is dropped
     * from all four lists; remove(tag_id) on the Int lists removes by value, not by index, and
     * does nothing if the id is absent.
     */
    override fun onSelectedHashtags(view: View, position: Int) {
        url = selectedHashtagsList[position].icon
        val tag_name = selectedHashtagsList[position].hashtag
        val tag_id = selectedHashtagsList[position].id

        Logr.d("position", position.toString())
        if (hasTagsStringList.contains(tag_name)) {
            hasTagsStringList.remove(tag_name)
        }
        selectedHashtagsList.removeAt(position)
        listHashTagCount.remove(tag_id)
        hashTagList.remove(tag_id)
        Logr.d("ListSize", selectedHashtagsList.size.toString())
        Logr.d("hashTagList", listHashTagCount.size.toString())

        showHashTagsCount(selectedHashtagsList)


        // Example: removing position 1 of 4 leaves 3 items, so rows 1 to 2 are rebound and each
        // row's stored position matches the list again.
        adapterSelectedHashtags.notifyItemRemoved(position)
        adapterSelectedHashtags.notifyItemRangeChanged(
            position,
            selectedHashtagsList.size - position
        )
    }

    /**
     * Maps the pick count to the remaining-count label and the button look. 1 or 2 picks give the
     * disabled look, 3 to 5 the enabled look, and 0 or anything else gives the "_5" label with the
     * disabled look. Only the look changes; the 3-tag minimum is enforced in onClick.
     */
    fun showHashTagsCount(selectedHashtagsList: java.util.ArrayList<HashTagsPicsModel>) {
        if (selectedHashtagsList.size == 1) {
            btnNext.setBackgroundDrawable(resources.getDrawable(R.drawable.btnroundeddisabled))
            tvHastagsCount.text = resources.getString(R.string.you_can_choose_upto_hashtags_4)
        } else if (selectedHashtagsList.size == 2) {
            btnNext.setBackgroundDrawable(resources.getDrawable(R.drawable.btnroundeddisabled))
            tvHastagsCount.text = resources.getString(R.string.you_can_choose_upto_hashtags_3)
        } else if (selectedHashtagsList.size == 3) {
            btnNext.setBackgroundDrawable(resources.getDrawable(R.drawable.roundedcornersbutton))
            tvHastagsCount.text = resources.getString(R.string.you_can_choose_upto_hashtags_2)
        } else if (selectedHashtagsList.size == 4) {
            btnNext.setBackgroundDrawable(resources.getDrawable(R.drawable.roundedcornersbutton))
            tvHastagsCount.text = resources.getString(R.string.you_can_choose_upto_hashtags_1)
        } else if (selectedHashtagsList.size == 5) {
            btnNext.setBackgroundDrawable(resources.getDrawable(R.drawable.roundedcornersbutton))
            tvHastagsCount.text = resources.getString(R.string.you_can_choose_upto_hashtags_0)
        } else {
            btnNext.setBackgroundDrawable(resources.getDrawable(R.drawable.btnroundeddisabled))
            tvHastagsCount.text = resources.getString(R.string.you_can_choose_upto_hashtags_5)
        }

    }

    override fun onResume() {
        super.onResume()
        // Only the id list is emptied; caps and the duplicate-by-text check still hold through the
        // other three lists.
        listHashTagCount.clear()
    }

    /**
     * Shows a blocking progress dialog while the tag list loads; both callbacks hide it.
     */
    private fun CallHashTagsAPI() {
        Helper.showAlertDialog(activity, resources.getString(R.string.please_wait))

        val webAPIService = ApiClient.authenticatedClient.create(WebAPIService::class.java)

        // Gender comes from User.getUser(), not the user field; any value other than "M" requests
        // the "F" list.
        if (User.getUser().gender == "M") {
            apiCall = webAPIService.gethashTags("M")
        } else {
            apiCall = webAPIService.gethashTags("F")
        }

        apiCall!!.enqueue(object : Callback<List<HashTagsPicsModel>> {
            override fun onFailure(call: Call<List<HashTagsPicsModel>>, t: Throwable) {

                ToastUtil.error(activity, "Failure  " + t.message)
                Helper.hideAlertDialog()
            }

            override fun onResponse(
                call: Call<List<HashTagsPicsModel>>,
                response: Response<List<HashTagsPicsModel>>
            ) {
                if (response.isSuccessful) {

                    // Appends to any tags already held rather than replacing them.
                    hastagsPicsList.addAll(response.body()!!.toList())

                    adapterHashTagsPic = RecyclerviewAdapterHashTagsPics(activity, hastagsPicsList)
                    rvhashtagPics.layoutManager = GridLayoutManager(activity, 2)
                    rvhashtagPics.adapter = adapterHashTagsPic
                    // Taps in this grid reach onHastagsSelect through this fragment.
                    adapterHashTagsPic.setOnItemSelected(this@EditHashTagsFragment)


                    Logr.d(TAG, listHashTagCount.size.toString())
                    Logr.d(TAG, hastagsPicsList.toString())

                    Helper.hideAlertDialog()
                } else {
                    Helper.hideAlertDialog()
                    ToastUtil.error(
                        activity, ApiErrorUtil.errorMsg(
                            response.errorBody()!!.string()
                        )
                    )
                }

            }

        })
    }


    override fun onClick(v: View?) {
        val id = v?.id
        // In the sponsored flow the sheet is only dismissed; otherwise the exit animation runs and
        // the hosting activity is then finished.
        if (id == R.id.ivBack) {

            // Compared against the exact literal, unlike the non-empty check used for the header
            // styling.
            if (state == "hashtag_screen_tag") {
                dismiss()
                Analytics.profileAboutMeBackClicked("hashtag", "sponsored_edit_profile")
            } else {
                if(!screen.isNullOrBlank()){
                    Analytics.profileAboutMeBackClicked("hashtag",screen)
                }
                val activity = activity
                if (activity != null) {
                    ExitTopBottomAnimation.exitAnimation(
                        true,
                        activity,
                        activity.supportFragmentManager,
                        requireView(),
                        EditHashTagsFragment()
                    )
                    activity.finish()
                }
            }
        } else if (id == R.id.btnNext) {
            // Only the lower bound is checked here; the 5-tag upper bound is enforced when tags
            // are picked.
            if (hashTagList.size < 3) {
                ToastUtil.error(activity, resources.getString(R.string.please_select_3_tags))
            } else {
                Log.e("listtags", hashTagList.toString())
                callHashTagsUpdate(hashTagList)
            }
        }
    }

    /**
     * Slides the view down over 700 ms and pops the activity's back stack when the animation ends.
     * The offset is heightPixels times density, e.g. 1920 × 3 = 5760 px, which moves the view well
     * below the screen.
     */
    fun animateOut() {
        // Sliding animation from the top to bottom of the screen
        val slideDown = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, getHeight() * getDensity()
        )
        slideDown.setDuration(700)
        slideDown.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Guards against the fragment being detached during the 700 ms animation.
                if (activity != null) {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        })

        requireView().startAnimation(slideDown)
    }

    /**
     * Pixels per density-independent pixel for the current display.
     */
    fun getDensity(): Float {
        val metrics = requireContext().getResources()
            .getDisplayMetrics()
        return metrics.density
    }

    /**
     * Full display height in pixels, as reported by the context's resources.
     */
    fun getHeight(): Int {
        val metrics = requireContext().getResources()
            .getDisplayMetrics()
        return metrics.heightPixels
    }

    /**
     * Applies the dim bottom-sheet style to the dialog this fragment creates.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDimTheme
    }


}
