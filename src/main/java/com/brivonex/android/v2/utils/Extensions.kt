/*
 * Kotlin extension helpers for string presence checks, showing and hiding the soft keyboard for a
 * view, one click listener across a constraint Group, a lambda-configured Material dialog with
 * button shortcuts, intent launching, and safe access to a list's second element.
 */
package com.brivonex.android.v2.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.Group
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.NoSuchElementException
import android.content.DialogInterface

/**
 * A string counts as set only when it is non-null, not blank after trimming characters up to
 * space, and not the word null in any letter case; for example "  NULL " gives false and " a "
 * gives true.
 */
fun String?.isSet(): Boolean {
   return !(this == null || TextUtils.isEmpty(this.trim { it <= ' ' }) || "null".equals(this.trim { it <= ' ' }, ignoreCase = true))
}

fun String?.isNotSet(): Boolean {
    return !isSet()
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this,  InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Each referenced id is looked up from the root view, so every member must be attached under that
 * root or the non-null assertion throws; passing null clears the listeners.
 */
fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)!!.setOnClickListener(listener)
    }
}

/**
 * The dialog is made non-cancellable first and the caller's lambda runs afterwards, so the lambda
 * can switch cancelable back on before the dialog is shown.
 */
fun Context.alert(
    @StyleRes style: Int = 0,
    dialogBuilder: MaterialAlertDialogBuilder.() -> Unit
) {
    val builder = MaterialAlertDialogBuilder(this, style).also {
        it.setCancelable(false)
    }.apply(dialogBuilder)
    builder.create()
    builder.show()
}

/**
 * Wraps the two-argument platform listener so the caller receives only the dialog interface, and
 * the clicked button index is dropped; positiveButton works the same way.
 */
fun MaterialAlertDialogBuilder.negativeButton(text: String, handleClick: (dialogInterface: DialogInterface) -> Unit) {
    setNegativeButton(text) { dialogInterface, _ ->
        handleClick.invoke(dialogInterface)
    }
}

fun MaterialAlertDialogBuilder.positiveButton(text: String, handleClick: (dialogInterface: DialogInterface) -> Unit) {
    setPositiveButton(text) { dialogInterface, _ ->
        handleClick.invoke(dialogInterface)
    }
}

fun Intent.launch(c: Context) = c.startActivity(this)

/**
 * The reorder-to-front and new-task flags are added to this intent object itself, so it keeps them
 * after launching.
 */
fun Intent.launchTop(c: Context) =
    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).launch(c)


/**
 * Gives a NoSuchElementException with a clear message for lists of size 0 or 1, instead of the
 * index error that this[1] would raise.
 */
fun <T> List<T>.second(): T{
    if (this.size < 2) throw NoSuchElementException("List has fewer than two elements.")
    return this[1]
}
