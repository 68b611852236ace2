/*
 * Concrete BindingBaseAdapter that uses one layout for every row and returns the context, view
 * model, tag and callback it was built with. Items come from the AsyncListDiffer when one is
 * given, otherwise from the objects list.
 */
package com.brivonex.android.v4.other.recyclerviewbase

import android.content.Context
import androidx.recyclerview.widget.AsyncListDiffer

class MyRecyclerAdapter(
    private val resource: Int,
    private val objects: ArrayList<Any>,
    recyclerCallback: RecyclerCallback?,
    viewModel: Any?,
    myContext: Context?,
    tag: String?,
    diffCallback: AsyncListDiffer<Any>?
) : BindingBaseAdapter() {

    private val context: Context? = myContext
    private val viewModel: Any? = viewModel
    private val tag: String? = tag
    private val recyclerCallback = recyclerCallback
    private val diffCallback: AsyncListDiffer<Any>? = diffCallback


    override fun getRecyclerCallback(): RecyclerCallback? {
        return recyclerCallback
    }

    override fun getViewModel(): Any? {
        return viewModel
    }

    override fun getMyContext(): Context? {
        return context
    }

    override fun getTag(): String? {
        return tag
    }

    override fun getItemCount(): Int {

        // AsyncListDiffer's currentList is never null, so any given differ decides the count and
        // objects is ignored; a differ holding 3 items with objects holding 5 gives 3.
        val itemCount = if (diffCallback?.currentList != null) {
            diffCallback.currentList.size
        } else {
            objects.size
        }
        return itemCount

    }

    override fun getObjForPosition(position: Int): Any {
        val obj = if (diffCallback != null) {
            diffCallback.currentList[position]
        } else {
            objects[position]
        }
        return obj
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return resource
    }

}
