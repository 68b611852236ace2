/*
 * Reveals a list of eligibility criteria one row at a time on the first non-empty submission, then
 * shows later submissions straight away. submitItem sends that first list to
 * getElementListWithDelay, which adds one element per call and submits a copy. It then waits on an
 * IO coroutine and calls itself again on Main until every element is shown. When that finishes,
 * isFirstTimeAnimationDisplayed flips and onAdapterCompleteLoad fires. The same flag decides
 * whether onBindViewHolder plays the slide-in animation and the 1490 ms loading delay.
 */
package com.brivonex.android.v4.tmcafe.ui.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.RowEligibilityItemBinding
import com.brivonex.android.v4.tmcafe.model.EligibilityCriteria
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EligibilityRecyclerViewAdapter(private val itemClicked: (item: EligibilityCriteria) -> Unit, private val onItemAddedCompleteListener: () -> Unit, private val onAdapterCompleteLoad:()->Unit) :ListAdapter<EligibilityCriteria, EligibilityRecyclerViewAdapter.ViewHolder>(
    EligibilityCriteria.DiffCallback
) {

    /**
     * Stays false through the staged reveal and is set only once every element is shown; nothing
     * sets it back.
     */
    private var isFirstTimeAnimationDisplayed: Boolean = false
    var delayForDisplayingNextElement:Long = 0
    private var listOfEligibilityCriteria:MutableList<EligibilityCriteria> = mutableListOf()

    /**
     * The delayed block shows the error tag when the item's is_eligible is false or null, and
     * hides it when it is true or the holder no longer has a position. It calls
     * onItemAddedCompleteListener once per bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val delay:Long
        if (!isFirstTimeAnimationDisplayed)
            animateView(holder)
           delay = if(isFirstTimeAnimationDisplayed) 0 else 1490
            val currentEligibilityCriteria = getItem(position)
            holder.bind(currentEligibilityCriteria)
        Handler().postDelayed({
            holder.binding.lottieLoadingView.visibility = View.GONE
            holder.binding.imgAction.visibility = View.VISIBLE
            val currentPosition = holder.adapterPosition
            // The position is read again inside the delayed block because the holder may have been
            // rebound or removed during the delay.
            if (currentPosition == RecyclerView.NO_POSITION || getItem(currentPosition).is_eligible == true){
                holder.binding.tvErrorTag.visibility = View.GONE
            } else {
                holder.binding.tvErrorTag.visibility = View.VISIBLE
            }
            onItemAddedCompleteListener()
        }, delay)

        holder.itemView.setOnClickListener {
            val clickedPosition = holder.adapterPosition
            // Only an explicit false makes the row clickable; a null is_eligible ignores the tap.
            if (clickedPosition != RecyclerView.NO_POSITION && getItem(clickedPosition).is_eligible == false) {
                itemClicked(getItem(clickedPosition))
            }
        }
    }

    private fun animateView(holder:ViewHolder) {
        val animation: Animation = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.bottom_to_top)
        holder.itemView.startAnimation(animation)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder private constructor(val binding: RowEligibilityItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(eligibilityCriteria: EligibilityCriteria) {
            binding.apply {
                this.eligibilityCriteria = eligibilityCriteria
                executePendingBindings()
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    RowEligibilityItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Null or empty lists are dropped in both phases, so the adapter never clears to empty through
     * this method.
     */
    fun submitItem(list: List<EligibilityCriteria>?) {
        if (isFirstTimeAnimationDisplayed) {
            val hasNullList = list == null || list.isEmpty()
            if (!hasNullList)
                submitList(list)
        }else {
            if (list == null || list.isEmpty())
                return
            getElementListWithDelay(list)
        }
    }
     /**
      * The wait grows by 600 ms before each step and the field is never reset. For three items,
      * item 0 shows at once, item 1 after 600 ms and item 2 after another 1200 ms. After 1800 ms
      * more, the sizes match and loading completes.
      */
     internal fun getElementListWithDelay(list: List<EligibilityCriteria>?) {
        if (list != null && list.size == listOfEligibilityCriteria.size){
            submitList(listOfEligibilityCriteria)
            isFirstTimeAnimationDisplayed = true
            onAdapterCompleteLoad()
            return
        }
        // The index equals the count already added, so each call appends the next element in
        // order.
        list?.get(listOfEligibilityCriteria.size)?.let { listOfEligibilityCriteria.add(it) }

        // A fresh copy is submitted because ListAdapter ignores a resubmitted list instance that
        // is the same one it already holds.
        submitList(listOfEligibilityCriteria.toList())
         CoroutineScope(Dispatchers.IO).launch {
             delayForDisplayingNextElement += 600
             Thread.sleep(delayForDisplayingNextElement)
             val scope = CoroutineScope(Dispatchers.Main)
             scope.launch {
                 getElementListWithDelay(list)
             }

         }
    }
}
