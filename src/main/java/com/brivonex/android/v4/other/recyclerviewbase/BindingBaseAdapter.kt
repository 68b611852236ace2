/*
 * Generic RecyclerView adapter that inflates each item with data binding and pushes the item, view
 * model, callback, position and tag into the binding as variables. Subclasses supply these values
 * through the abstract getters. The layout id doubles as the view type, so onCreateViewHolder
 * receives a layout resource to inflate. Every bind also tags the root with its position and plays
 * a fade-in.
 */
package com.brivonex.android.v4.other.recyclerviewbase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingBaseAdapter :
    RecyclerView.Adapter<BindingBaseAdapter.MyViewHolder>() {
    protected abstract fun getLayoutIdForPosition(position: Int): Int
    protected abstract fun getObjForPosition(position: Int): Any?
    protected abstract fun getViewModel(): Any?

    protected abstract fun getMyContext(): Context?
    protected abstract fun getTag(): String?

    protected abstract fun getRecyclerCallback(): RecyclerCallback?

    override fun getItemViewType(position: Int): Int {
        // Positions with different layouts get separate view types and holder pools, and viewType
        // can be inflated directly.
        return getLayoutIdForPosition(position)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        val obj = getObjForPosition(position)
        val viewModel = getViewModel()
        val context = getMyContext()
        val tag = getTag()

        // Holds the position at bind time and is overwritten whenever the holder is rebound.
        holder.binding.root.tag = position
        holder.bind(position, obj, viewModel, getRecyclerCallback(), context, tag)
        setFadeAnimation(holder.itemView)
    }

    /**
     * Here is the key method to apply the animation
     */
    private fun setFadeAnimation(view: View?) {
        // Fades from transparent to opaque over 500 ms on every bind, so rows scrolled back into
        // view fade in again.
        val anim: Animation = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 500
        view?.startAnimation(anim)
    }

    inner class MyViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            position: Int,
            obj: Any?,
            viewModel: Any?,
            recyclerCallback: RecyclerCallback?,
            context: Context?,
            tag: String?
        ) {
            // generated data binding variable ids of the item layouts
            binding.setVariable(76, obj)
            binding.setVariable(14, recyclerCallback)
            binding.setVariable(94, position)
            binding.setVariable(162, viewModel)
            binding.setVariable(143, tag)
            // Applies the variables now instead of on the next frame, so a recycled row never
            // shows the previous item.
            binding.executePendingBindings()
        }

    }

}
