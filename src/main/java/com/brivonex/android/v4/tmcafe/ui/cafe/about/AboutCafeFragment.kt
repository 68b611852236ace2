/*
 * Shows the cafe carousel from the activity-scoped view model's cafeConfig, with prev/next arrows
 * and a tab indicator tied to the pager. A translucent status bar is set when the view is created
 * and cleared in onDestroyView, so these two steps must stay paired.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.about

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentAboutCafeBinding
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.other.setStatusBarUiTheme
import com.brivonex.android.v4.other.setVisibility

class AboutCafeFragment : Fragment(R.layout.fragment_about_cafe) {

    lateinit var binding: FragmentAboutCafeBinding
    private val viewModel: TmMainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Undone in onDestroyView, which restores the theme and clears this flag.
        setStatusBarUiTheme(activity, false)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        binding = FragmentAboutCafeBinding.bind(view)

        val adapter = AboutCafeCarousalAdapter()
        binding.carousel.adapter = adapter

        // Observes with the view's lifecycle, so updates stop once the view is destroyed, and null
        // values are skipped. The limit keeps every page attached: 5 slides give 4, and 1 slide
        // gives 0, which is raised to 1.
        viewModel.cafeConfig.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // ViewPager2 rejects an offscreen page limit of 0
                binding.carousel.offscreenPageLimit = (response.cafe_carousel.size - 1).coerceAtLeast(1)
                adapter.assignList(response.cafe_carousel)
            }
        }

        binding.imgCloseAboutCafe.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.carousel.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll step, so the arrows update during a swipe. The previous
                // arrow is hidden on page 0, and the next arrow turns INVISIBLE on the last page,
                // so it keeps its space.
                binding.ivPrev.setVisibility(position != 0)
                binding.ivNext.visibility =
                    if (binding.carousel.currentItem != viewModel.cafeConfig.value?.cafe_carousel?.size!! - 1) View.VISIBLE else View.INVISIBLE
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        // The empty callback sets no tab labels, so the tabs only mark the pages.
        TabLayoutMediator(binding.indicator, binding.carousel) { _, _ -> }.attach()

        binding.ivNext.setOnClickListener {
            // On the last page, the next arrow leaves the screen instead of moving to another
            // page.
            if (binding.carousel.currentItem == viewModel.cafeConfig.value?.cafe_carousel?.size?.minus(1)) {
                findNavController().navigateUp()
            }
            binding.carousel.currentItem = binding.carousel.currentItem + 1
        }

        binding.ivPrev.setOnClickListener {
            binding.carousel.currentItem = binding.carousel.currentItem - 1
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        setStatusBarUiTheme(activity, true)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
