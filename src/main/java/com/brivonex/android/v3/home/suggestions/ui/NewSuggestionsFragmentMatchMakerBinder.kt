/*
 * Fills the match-maker card inside the suggestions fragment's binding and wires its button to
 * open a web view. Image, title, description and button text all come from the fragment's own
 * suggestionData, while the URL opened on click comes from the suggestions passed to this binder's
 * constructor.
 */
package com.brivonex.android.v3.home.suggestions.ui

import android.content.Intent
import android.view.View
import com.brivonex.android.io.model.SuggestionData
import com.brivonex.android.v4.WebViewActivity
import com.brivonex.android.v4.chat.ui.bindCircularImageWithGlide

internal class NewSuggestionsFragmentMatchMakerBinder(
    private val fragment: NewSuggestionsFragment,
    private val suggestions: SuggestionData
) {

    fun bindMatchMakerView() {
        bindCircularImageWithGlide(
            fragment.binding.llMatchMakerView.ivImage, fragment.suggestionData.configPromptSeeRecommendations.image_url, false
        )
        fragment.binding.llMatchMakerView.tvTitleText.text =
            fragment.suggestionData.configPromptSeeRecommendations.title
        fragment.binding.llMatchMakerView.tvDescText.text =
            fragment.suggestionData.configPromptSeeRecommendations.desc
        fragment.binding.llMatchMakerView.tvBtnShowProfiles.text =
            fragment.suggestionData.configPromptSeeRecommendations.cta_text
        // The card is made visible only after its contents are set.
        fragment.binding.llMatchMakerView.root.visibility = View.VISIBLE
        fragment.binding.llMatchMakerView.tvBtnShowProfiles.setOnClickListener {
            // Built at click time, so the URL is read when the button is pressed, not when the
            // view is bound.
            val intent =
                Intent(fragment.context, WebViewActivity::class.java).apply {
                    putExtra(
                        "url",
                        suggestions.configPromptSeeRecommendations.web_url
                    )
                    putExtra("title", "MatchMaker")
                }
            fragment.startActivity(intent)
        }
    }
}
