/*
 * Maps call-to-action kinds to their action strings, which must match exactly.
 */
package com.brivonex.android.v4.other

enum class CtaAction(val action : String) {
     REMOVE_FILTERS("remove_filters"),
     SELECT_PLUS("selectplus"),
     TRUST_SCORE("trust_score"),
     HOME("home"),
     CLAIM_SELECT_PLUS("claim_select_plus")
}
