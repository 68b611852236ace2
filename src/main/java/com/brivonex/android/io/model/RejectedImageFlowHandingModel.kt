/*
 * Pairs a suggestion action type with a count; either may be null.
 */
package com.brivonex.android.io.model

data class RejectedImageFlowHandingModel(var action_type: SuggestionActionType?, var action_count: Int?)
