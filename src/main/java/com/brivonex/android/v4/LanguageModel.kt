/*
 * Holds one language choice for the selection list. equals and hashCode include the mutable
 * isSelected, so toggling it changes equality and hash; an instance should not be changed while it
 * is in a hash set or is a map key.
 */
package com.brivonex.android.v4

class LanguageModel(val locale: String, val languageName: String, var isSelected: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageModel) return false

        if (locale != other.locale) return false
        if (languageName != other.languageName) return false
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = locale.hashCode()
        result = 31 * result + languageName.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "LanguageModel(locale=$locale, languageName=$languageName, isSelected=$isSelected)"
    }


}
