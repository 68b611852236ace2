/*
 * Serves a growing list of ready-made views as pager pages. addView appends a view and notifies
 * the pager, and the pager attaches and detaches those same View objects, which stay in the list
 * for reuse.
 */
package com.brivonex.android.v3.home.suggestions.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages of the compatibility pager: the card views added with addView, in order. */
class CompatibiltyViewAdapter : PagerAdapter() {
    private val views = ArrayList<View>()

    fun addView(view: View) {
        views.add(view)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * A view can have only one parent, so any earlier parent is dropped before the view is
     * attached. destroyItem detaches the view but leaves it in the list.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
