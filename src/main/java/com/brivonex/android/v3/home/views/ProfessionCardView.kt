/*
 * A card view that inflates its layout into itself at construction, then fills an icon, heading
 * and optional subheading from a Userdata record. setData picks the content by a type constant:
 * education shows the first institute entry, profession builds a subheading from company names and
 * income, and email shows education and institute details. setAboutMe instead hides the icon and
 * edit button and puts a fixed header string above free text, both aligned to the view's start.
 * The lock image is hidden on every filled path, and pageName only records the screen name passed
 * to setData.
 */
package com.brivonex.android.v3.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.LayoutProfessionCardViewBinding
import com.brivonex.android.io.model.Userdata
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v3.UtilFunctions

class ProfessionCardView : FrameLayout {

    private lateinit var binding: LayoutProfessionCardViewBinding
    lateinit var pageName: String

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToRoot true adds the inflated layout as this FrameLayout's
        // child; every constructor runs this, so binding is set before setData or setAboutMe read
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_profession_card_view, this, true)

    }

    fun setData(userData: Userdata, type: Int,screenName: String) {
        this.pageName  = screenName
        binding.apply {
            // With no else branch, a type matching none of the three constants leaves every view
            // as it was.
            when {
                type == UtilFunctions.TYPE_EDUCATION -> {
                    imgProfession.setImageResource(R.drawable.education_ic)
                    tvProfessionHeading.text = userData.education
                    imgLock.visibility = View.GONE
                    // A null or empty institute list hides the subheading; otherwise only the
                    // first entry is shown and later entries are ignored.
                    if (userData.instituteDetails == null || userData.instituteDetails.isEmpty())
                        tvProfessionSubheading.visibility = View.GONE
                    else {
                        tvProfessionSubheading.text = userData.instituteDetails[0]
                        tvProfessionSubheading.visibility = View.VISIBLE
                    }
                }
                type == UtilFunctions.TYPE_PROFESSION -> {
                    imgProfession.setImageResource(R.drawable.work_ic)
                    tvProfessionHeading.text = userData.designation!!.toString()

                    imgLock.visibility = View.GONE
                    // The subheading is only touched when a company list is present
                    userData.companyName?.let {
                        // Subheading choice: an empty list gives the income alone, or an empty
                        // string without one; when isSet accepts the first company and the income,
                        // all companies are joined by commas and the income is appended, e.g.
                        // ["A","B"] with income "10L" gives "A,B, 10L"; with no income only the
                        // first company is used; otherwise the result is empty.
                        val subHeaderText: String = if (it.isEmpty()) {
                            userData.income ?: ""
                        } else if (userData.companyName.first().isSet()) {
                            if (userData.income.isSet()) {
                                userData.companyName?.joinToString(",") { it }
                                    ?.let { "$it, ${userData.income}" } ?: ""
                            } else {
                                userData.companyName?.let { it.first().toString() } ?: ""
                            }
                        }
                        else ""
                        // When isSet rejects the built text, the subheading is hidden rather than
                        // shown as a blank line.
                        if (subHeaderText.isSet()) {
                            tvProfessionSubheading.visibility = View.VISIBLE
                            tvProfessionSubheading.text = subHeaderText
                        } else {
                            tvProfessionSubheading.visibility = View.GONE
                        }
                    }
                }
                type == UtilFunctions.TYPE_EMAIL -> {
                    imgProfession.setImageResource(R.drawable.email_id)
                    tvProfessionHeading.text = userData.education
                    tvProfessionSubheading.text = userData.instituteDetails!!.toString()
                    imgLock.visibility = View.GONE
                }
            }
        }

    }

    fun setAboutMe(aboutMeText: String, userId: String) {
        binding.apply {
            // Hiding the icon and edit button lets the heading and text use the card's full width.
            imgProfession.visibility = View.GONE
            imgProfessionEditBtn.visibility = View.GONE
            tvProfessionHeading.text = context.getString(R.string.header_interests_edit)
            tvProfessionHeading.setTextAlignment(TEXT_ALIGNMENT_VIEW_START)
            tvProfessionSubheading.text = aboutMeText
            tvProfessionSubheading.setTextAlignment(TEXT_ALIGNMENT_VIEW_START)
            imgLock.visibility = View.GONE
        }
    }


}
