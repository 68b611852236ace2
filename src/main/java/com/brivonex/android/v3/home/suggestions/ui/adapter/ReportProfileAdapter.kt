/*
 * Lists report reasons as plain one-line rows. Tapping a row builds a ReportProfile from the
 * profile signature and that row's reason, posts it, and closes the sheet at once through the
 * ActionListener. The server reply arrives later: on success a toast is shown and
 * ReportProfileEvent is posted with true; on failure the error text from ErrorHelper is shown.
 */
package com.brivonex.android.v3.home.suggestions.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.brivonex.android.base.ReportProfileEvent
import com.brivonex.android.io.http.rest.ErrorHelper
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.io.model.DialogItems
import com.brivonex.android.io.model.ReportProfile
import com.brivonex.android.v2.app.home.underreview.ActionListener
import com.brivonex.android.v2.utils.ToastUtil

/**
 * Report reasons of the report sheet. A tap reports the profile (its report signature) with that
 * reason and closes the sheet through the ActionListener; a report taken posts ReportProfileEvent
 * (the open card goes away).
 */
class ReportProfileAdapter(
    private val activity: Activity?,
    private val items: Array<DialogItems>,
    private val reportSignature: String?,
    private val actionListener: ActionListener
) : RecyclerView.Adapter<ReportProfileAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The cast holds because the root view of simple_list_item_1 is a single TextView, which also
     * becomes the holder's only view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.reason
        // The listener is set again on every bind, and it captures the item bound at that moment.
        // A recycled row therefore reports the reason it currently shows.
        holder.text.setOnClickListener {
            val report = ReportProfile()
            report.signature = reportSignature
            report.reason = item.reason
            report.postModel(object : ModelListener<ReportProfile> {
                override fun onResponse(response: ReportProfile?) {
                    ToastUtil.success(activity, "Profile reported")
                    ReportProfileEvent().apply { setEventValues(true) }.postEvent()
                }

                override fun onErrorResponse(error: VolleyError) {
                    ToastUtil.error(activity, ErrorHelper.getMsg(error))
                }
            })
            // This runs right after the request is queued, not inside a callback, so the sheet
            // closes before the report's outcome is known. The toasts that follow use activity,
            // which ToastUtil skips when it is null.
            actionListener.DisableDialog()
        }
    }
}
