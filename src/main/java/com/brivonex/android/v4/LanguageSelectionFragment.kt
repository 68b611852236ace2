/*
 * Shows a bottom sheet of languages the user can pick from. The list depends on whether the device
 * resolves to India and on the "source" argument passed through newInstance. onCreateView builds
 * the list, flags the entry that matches the default locale's language, and hands it to a lazily
 * created adapter that reports clicks to onLanguageItemClickListener. A click dismisses the sheet.
 * For "side_menu" it then restarts TMMainActivity in a cleared task; for any other source it
 * reports the locale to the host's LanguageChangeCallback. Every click then logs an analytics
 * event and stores the locale through LocaleManager.
 */
package com.brivonex.android.v4

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentLanguageSelectionBinding
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.v2.utils.LanguageChangeCallback
import com.brivonex.android.v2.utils.LocaleManager
import com.brivonex.android.v2.utils.launchTop
import com.brivonex.android.v4.other.LingualLanguages
import java.util.Locale

class LanguageSelectionFragment : BottomSheetDialogFragment() {

    private lateinit var callback: LanguageChangeCallback
    /**
     * Set by initDataFromBundle before the list is built; decides which languages appear and what
     * a click does.
     */
    private var source = ""
    private lateinit var binding: FragmentLanguageSelectionBinding
    /**
     * Both list builders append to this field and return it, and onCreateView then assigns that
     * same list back here.
     */
    private var languageList: MutableList<LanguageModel> = mutableListOf()
    /**
     * Properties initialize in declaration order and the listener is declared further down, so
     * lazy defers building the adapter until onCreateView first reads it, when the listener
     * already exists.
     */
    private val adapter: LanguageSelectionAdapter by lazy { LanguageSelectionAdapter(onLanguageItemClickListener) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // callback is assigned only when the host implements LanguageChangeCallback, and the
        // non-side-menu click path relies on it being set.
        if (context is LanguageChangeCallback) {
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the custom theme is in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet frame can only be looked up once the dialog is shown, so the
        // behavior is configured in the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
                val bottomSheetBehavior = BottomSheetBehavior.from(this)
                // The Material behavior requires a ratio strictly below 1; together with
                // skipCollapsed and STATE_EXPANDED the sheet opens fully expanded and is never
                // left collapsed.
                bottomSheetBehavior.halfExpandedRatio = 0.9999f
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.peekHeight = this.context.resources.getDimension(R.dimen._300sdp).toInt()
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    companion object {
        /**
         * Storing source in arguments lets it survive fragment recreation; initDataFromBundle
         * reads it back under the same "source" key.
         */
        fun newInstance(
            source: String
        ): LanguageSelectionFragment {
            val languageSelectionFragment = LanguageSelectionFragment()
            val bundle = Bundle()
            bundle.putString("source", source)
            languageSelectionFragment.arguments = bundle
            languageSelectionFragment.isCancelable = true
            return languageSelectionFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
        View {
        binding = FragmentLanguageSelectionBinding.inflate(layoutInflater)
        binding.rvLanguage.adapter = adapter
        // Must run before the list builders, which branch on source.
        initDataFromBundle()
        // India is detected by country code or by its time zone names
        languageList = if ("IN".equals(Utility.getCountryCode(context), ignoreCase = true) ||
            "Asia/Kolkata".equals(Utility.getCountryCode(context), ignoreCase = true) ||
            "Asia/Calcutta".equals(Utility.getCountryCode(context), ignoreCase = true)) {
            languageListForIndia()
        } else {
            languageListForOtherCountry()
        }
        // Compared with each entry's locale, e.g. a default language of "hi" selects the Hindi
        // entry; if nothing matches, no entry is selected.
        val language = Locale.getDefault().language
        languageList?.forEach { languageModel ->
            if (languageModel.locale == language) {
                languageModel.isSelected = true
            }
        }

        adapter.assignList(languageList)

        return binding.root
    }

    /**
     * With no arguments at all, source becomes "side_menu"; if arguments exist but lack the key,
     * it defaults to "login_screen".
     */
    private fun initDataFromBundle() {
        arguments?.let {
            source = it.getString("source", "login_screen")
        } ?: run {
            source = "side_menu"
        }
    }

    /**
     * English is always added first. For "login_screen", the first LingualLanguages entry in chain
     * order whose langauge equals "" adds just that one language. For example, if TAMIL does not
     * match and TELGU does, the result is en, te. For any other source, or when no entry matches,
     * ten Indian languages are added in fixed order.
     */
    private fun languageListForIndia(): MutableList<LanguageModel> {
        languageList?.add(LanguageModel("en", getString(R.string.default_lang_text)))
        if (source == "login_screen" && "" == LingualLanguages.TAMIL.langauge) {
            languageList?.add(LanguageModel("ta", getString(R.string.tamil)))
        } else if (source == "login_screen" && "" == LingualLanguages.TELGU.langauge) {
            languageList?.add(LanguageModel("te", getString(R.string.telugu)))
        } else if (source == "login_screen" && "" == LingualLanguages.MALAYALI.langauge) {
            languageList?.add(LanguageModel("ml", getString(R.string.malayalam)))
        } else if (source == "login_screen" && "" == LingualLanguages.KANNADA.langauge) {
            languageList?.add(LanguageModel("kn", getString(R.string.kannada)))
        } else if (source == "login_screen" && "" == LingualLanguages.HINDI.langauge) {
            languageList?.add(LanguageModel("hi", getString(R.string.hindi)))
        } else if (source == "login_screen" && "" == LingualLanguages.MARATHI.langauge) {
            languageList?.add(LanguageModel("mr", getString(R.string.marathi)))
        } else if (source == "login_screen" && "" == LingualLanguages.PUNJABI.langauge) {
            languageList?.add(LanguageModel("pa", getString(R.string.punjabi)))
        } else if (source == "login_screen" && "" == LingualLanguages.GUJRATI.langauge) {
            languageList?.add(LanguageModel("gu", getString(R.string.gujarati)))
        } else if (source == "login_screen" && "" == LingualLanguages.BENGALI.langauge) {
            languageList?.add(LanguageModel("bn", getString(R.string.bengali)))
        } else {
            languageList?.add(LanguageModel("hi", getString(R.string.hindi)))
            languageList?.add(LanguageModel("mr", getString(R.string.marathi)))
            languageList?.add(LanguageModel("kn", getString(R.string.kannada)))
            languageList?.add(LanguageModel("te", getString(R.string.telugu)))
            languageList?.add(LanguageModel("bn", getString(R.string.bengali)))
            languageList?.add(LanguageModel("pa", getString(R.string.punjabi)))
            languageList?.add(LanguageModel("gu", getString(R.string.gujarati)))
            languageList?.add(LanguageModel("ml", getString(R.string.malayalam)))
            languageList?.add(LanguageModel("or", getString(R.string.oriya)))
            languageList?.add(LanguageModel("ta", getString(R.string.tamil)))
        }
        return languageList
    }

    /**
     * Returns a fixed three entries; unlike the India builder it ignores source.
     */
    fun languageListForOtherCountry(): MutableList<LanguageModel> {
        languageList?.add(LanguageModel("en", getString(R.string.default_lang_text)))
        languageList?.add(LanguageModel("in", getString(R.string.bahasa)))
        languageList?.add(LanguageModel("hi", getString(R.string.hindi)))
        return languageList
    }

    private val onLanguageItemClickListener: OnLanguageItemClickListener = object : OnLanguageItemClickListener {

        // Dismisses first, then works only while an activity is attached. Both branches are
        // followed by the same analytics call and locale update.
        override fun onLanguageItemClicked(model: LanguageModel) {
            dismiss()
            activity?.let {
                if (source.equals("side_menu", ignoreCase = true)) {
                    Intent(it, TMMainActivity::class.java).apply {
                        // CLEAR_TASK with NEW_TASK drops the existing back stack so TMMainActivity
                        // starts as the only task entry.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        launchTop(it)
                    }
                } else {
                    callback.onLanguageChanged(model.locale, model.locale, true)
                }
                // Lowercasing with Locale.ROOT keeps the logged name independent of the device
                // locale, which matters for languages with special case rules such as Turkish
                // dotted I.
                Analytics.changeLanguageEvent(source, model.languageName.lowercase(Locale.ROOT))
                LocaleManager.setNewLocale(it, model.locale)
            }
        }
    }

    /**
     * Implemented by the fragment's listener and passed to LanguageSelectionAdapter, which calls
     * it with the tapped row's model.
     */
    interface OnLanguageItemClickListener {
        fun onLanguageItemClicked(model: LanguageModel)
    }
}
