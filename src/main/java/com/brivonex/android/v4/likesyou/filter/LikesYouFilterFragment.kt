/*
 * Shows a filter list backed by the activity-scoped LikesYouViewModel, with a close button that
 * navigates up.
 */
package com.brivonex.android.v4.likesyou.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.app.databinding.FragmentLikesYouFilterBinding
import com.brivonex.android.v4.likesyou.home.LikesYouViewModel

class LikesYouFilterFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLikesYouFilterBinding

    /**
     * Scoped to the host activity, so fragments of that activity using activityViewModels share
     * this instance.
     */
    private val likesYouViewModel: LikesYouViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is not attached here because the fragment manager adds the returned root
        // itself.
        binding = FragmentLikesYouFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCross.setOnClickListener {
            findNavController().navigateUp()
        }
        // The selection callback passed in is an empty lambda, and ListAdapter holds no rows until
        // a list is submitted.
        val adapter = LikesYouFilterRecyclerViewAdapter( {} , likesYouViewModel )
        binding.rvFilter.adapter = adapter
    }
}
