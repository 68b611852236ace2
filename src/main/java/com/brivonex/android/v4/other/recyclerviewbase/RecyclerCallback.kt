/*
 * Item-click callback that BindingBaseAdapter passes into each row's binding as a variable.
 */
package com.brivonex.android.v4.other.recyclerviewbase

interface RecyclerCallback {
    fun onItemClickModel(model: Any?)
}
