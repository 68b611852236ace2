/*
 * Builds navigation directions for the suggestion-to-reveal-match action: the companion factory
 * wraps a source string in a private data class, whose arguments Bundle carries it under the key
 * source.
 */
package com.brivonex.android.v3.home.suggestions.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class NewSuggestionsFragmentDirections private constructor() {
  private data class ActionSuggestionToRevealMatch(
    public val source: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_suggestion_to_reveal_match

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      return result
    }
  }

  public companion object {
    public fun actionSuggestionToRevealMatch(source: String): NavDirections =
        ActionSuggestionToRevealMatch(source)
  }
}
