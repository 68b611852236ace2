/*
 * Builds the navigation action toward the subscription feedback screen, carrying an optional
 * "source" string. Callers use the companion factory, which returns the private action class typed
 * as NavDirections. That class supplies its action id from R and packs source into a new Bundle.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class CancelSubscriptionWillLooseBenefitsFragmentDirections {
  private class ActionAccountToSubscriptionFeedback(
    val source: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_account_to_subscription_feedback

    override fun getArguments(): Bundle {
      val result = Bundle()
      // putString also stores a null value, so the "source" key is always present. That is the key
      // CancelSubscriptionFeedbackFragmentArgs.fromBundle requires, so its presence check passes
      // even when source is null.
      result.putString("source", this.source)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAccountToSubscriptionFeedback) return false
      if (this.source != other.source) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = source?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "ActionAccountToSubscriptionFeedback(source=$source)"
  }

  companion object {
    fun actionAccountToSubscriptionFeedback(source: String?): NavDirections =
        ActionAccountToSubscriptionFeedback(source)
  }
}
