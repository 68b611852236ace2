/*
 * Carries a click as a type string, the clicked object and a call-button flag, compared and hashed
 * by value across all three.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model

class CafeItemClickModel(type: String, model: Any, isCallButton: Boolean) {

    val type: String = type
    val model: Any = model
    val isCallButton = isCallButton

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CafeItemClickModel) return false

        if (type != other.type) return false
        // Uses the model's own equals, so objects without an equals override match only when they
        // are the same instance.
        if (model != other.model) return false
        if (isCallButton != other.isCallButton) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + (if (isCallButton) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CafeItemClickModel(type=$type, model=$model, isCallButton=$isCallButton)"
    }


}
