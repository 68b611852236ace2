/*
 * Lists unmatch reasons in a RecyclerView where only one reason can be chosen. assignList replaces
 * the data and clears every isSelected flag. A tap on a row clears all flags, marks that row,
 * redraws the list and reports the reason to UnMatchItemInterface together with the trimmed text
 * of the row's input field. Each row binds its reason and the ChatViewModel through data binding,
 * and shows the specify label, counter and text field only when the row is selected and its
 * isEditable equals 1.
 */
package com.brivonex.android.v4.chat.ui.unmatch

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.ItemUnmatchOptionBinding
import com.brivonex.android.io.model.UnMatchReason
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v2.utils.setAllOnClickListener
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel
import com.brivonex.android.v4.chat.util.BaseViewHolder

class UnMatchAdapter(
    private val dataList: MutableList<UnMatchReason> = mutableListOf(),
    private val unMatchItemInterface: UnMatchItemInterface,
    private val viewModel: ChatViewModel
) :
    RecyclerView.Adapter<BaseViewHolder>() {


    /**
     * Items are added to dataList rather than newList being kept, so later adds or removals on
     * newList do not reach the adapter, and every selection is reset.
     */
    fun assignList(newList: MutableList<UnMatchReason>) {
        dataList.clear()
        dataList.addAll(newList)
        for (item in dataList) {
            item.isSelected = false
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder {
        val binding = ItemUnmatchOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val viewHolder = AdapterViewHolder(binding)
        // The watcher is attached once per holder here rather than in onBind, so recycled holders
        // do not pile up watchers.
        viewHolder.setTextListener()

        return viewHolder

    }

    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        holder.onBind(i, dataList[i])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    inner class AdapterViewHolder(val binding: ItemUnmatchOptionBinding) : BaseViewHolder(binding.root) {

        override fun clear() {}

        fun setTextListener() {
            binding.etSpecifyText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Shows the trimmed length of the typed reason
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    text?.let {
                        binding.tvCount.text =
                            if (it.trim().toString().isSet()) "${text.trim().length}/500"
                            else
                                "0/500"
                    } ?: run {
                        binding.tvCount.text =
                            "0/500"
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })
        }

        override fun onBind(i: Int, `object`: Any?) {
            super.onBind(i, `object`)
            if (`object` is UnMatchReason) {
                binding.unMatchReason = `object`
                binding.viewModel = viewModel
                // The extra input shows only for a selected row whose isEditable is 1; every other
                // row hides all three views, which also undoes what a recycled holder showed
                // before.
                if (dataList[i].isSelected) {
                    if (dataList[i].isEditable == 1) {
                        binding.tvSpecify.visibility = View.VISIBLE
                        binding.tvCount.visibility = View.VISIBLE
                        binding.etSpecifyText.visibility = View.VISIBLE
                    } else {
                        binding.tvSpecify.visibility = View.GONE
                        binding.tvCount.visibility = View.GONE
                        binding.etSpecifyText.visibility = View.GONE
                    }
                } else {
                    binding.tvSpecify.visibility = View.GONE
                    binding.tvCount.visibility = View.GONE
                    binding.etSpecifyText.visibility = View.GONE
                }
                // Applies the binding variables now, so the row is drawn with the new reason
                // before layout.
                binding.executePendingBindings()

                binding.groupRowItem.setAllOnClickListener {
                    // Tapping a row that is already selected does nothing, so the callback fires
                    // only when the choice changes.
                    if (dataList[i].isSelected.not()) {
                        for (item in dataList) {
                            item.isSelected = false
                        }
                        dataList[i].isSelected = true
                        // The full refresh is needed because the previously selected row must also
                        // hide its input fields.
                        notifyDataSetChanged()
                        unMatchItemInterface.onUnMatchItemClicked(
                            dataList[i],
                            binding.etSpecifyText.text.toString().trim()
                        )
                    }
                }
            }
        }
    }

}
