/*
 * Shows the quizzes for one user and match in a bottom sheet that opens at full height, taking
 * both ids from the fragment arguments to build its view model. Quiz results from the view model's
 * LiveData go to QuizzesAdapter, and its Event streams trigger navigation to the answer or
 * question screens, snackbars or dismissal. An activity-scoped shared view model lets other
 * screens request a refetch through skipQuiz. When the sheet is dismissed it resets that model's
 * flags. setupListAdapter must run before setupObservers, because the quiz observer writes to
 * listAdapter.
 */
package com.brivonex.android.v4.chat.ui.quizzes

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentQuizzesBinding
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.chat.data.EventObserver
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.chat.util.showSnackBar

class QuizzesFragment : BottomSheetDialogFragment() {

    /**
     * The factory reads both ids on the first access. getInt returns 0 for a missing key, and
     * requireArguments throws if no arguments bundle was set.
     */
    private val quizzesViewModel by viewModels<QuizzesViewModel> {
        QuizzesViewModelFactory(
          requireArguments().getInt("bundle_user_id"),
          requireArguments().getInt("bundle_match_id")
        )
    }
    /**
     * This view model is scoped to the activity, so sibling fragments share the same instance and
     * it outlives this sheet.
     */
    private val quizSharedViewModel by activityViewModels<QuizSharedViewModel>()

    private lateinit var viewDataBinding: FragmentQuizzesBinding
    private lateinit var listAdapter: QuizzesAdapter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container exists only after the dialog is shown, so the behavior is configured
        // in the show listener rather than here.
        dialog.setOnShowListener(::configureBottomSheet)
        return dialog
    }

    private fun configureBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // The half-expanded height is nearly the full height, and skipCollapsed stops a drag
            // from resting at the peek height.
            behavior.halfExpandedRatio = 0.9999F
            behavior.skipCollapsed = true
            behavior.peekHeight = it.context.resources.getDimension(R.dimen._300sdp).toInt()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
        // The binding is stored in the field before its lifecycle owner is set, and then the root
        // view is returned.
        return FragmentQuizzesBinding.inflate(inflater, container, false).apply {
            viewModel = quizzesViewModel
        }.also { this.viewDataBinding = it }.run {
            lifecycleOwner = this@QuizzesFragment.viewLifecycleOwner
            root
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter must exist first, because the quizzes observer calls listAdapter.submitList.
        setupListAdapter()
        setupObservers()
    }

    private fun setupListAdapter() {
        // This throws only when the binding has no view model, which cannot happen once
        // onCreateView has run.
        viewDataBinding.viewModel?.run {
            listAdapter = QuizzesAdapter(quizzesViewModel)
            viewDataBinding.quizGrid.adapter = listAdapter
        } ?: throw Exception("The viewmodel is not initialized")
    }


    private fun setupObservers() {
        quizzesViewModel.quizzes.observe(this.viewLifecycleOwner) {
            // The spinner is hidden on every emission, including Loading, so any cached data shown
            // during loading replaces it.
            viewDataBinding.progress.visibility = View.GONE
            when {

                it is CacheResource.Error -> {
                    it.error?.let { viewDataBinding.progress.showSnackBar(it) }
                }

                // Loading can carry cached data, so it is rendered the same way as Success. A null
                // data value clears the list.
                it is CacheResource.Loading || it is CacheResource.Success -> {
                    // Update the list
                    it.data?.let { JSONParser.toJSONString(it) }
                    listAdapter.submitList(it.data)
                }
            }
        }

        // EventObserver passes the content of each Event to the given method, so each navigation
        // method receives the Quiz directly.
        quizzesViewModel.openQuizAnswers.observe(
          this.viewLifecycleOwner, EventObserver(::navigateToQuizAnswer)
        )

        quizzesViewModel.openQuizQuestions.observe(
          this.viewLifecycleOwner, EventObserver(::navigateToQuizQuestions)
        )

        quizzesViewModel.snackBarText.observe(this@QuizzesFragment.viewLifecycleOwner, EventObserver {
            viewDataBinding.progress.showSnackBar(it)
        })

        quizzesViewModel.closeQuiz.observe(this.viewLifecycleOwner, EventObserver {
            dismiss()
        })

        quizzesViewModel.user.observe(this.viewLifecycleOwner) {
            "User $it"
        }
        quizzesViewModel.matchUser?.observe(this.viewLifecycleOwner) {
            "MatchUser $it"
        }

        // A null content is the reset value written in onDismiss. Any other value triggers a
        // refetch.
        quizSharedViewModel.skipQuiz.observe(this.viewLifecycleOwner) {
            it.peekContent() ?: return@observe
            quizzesViewModel.fetchQuizzes()
        }


    }

    /**
     * Both navigation methods forward the ids this sheet received, together with the chosen quiz
     * and the "coming_from" marker.
     */
    private fun navigateToQuizAnswer(quiz: Quiz) {
        bundleOf().apply {
            putParcelable("bundle_quiz", quiz)
            putInt("bundle_user_id", requireArguments().getInt("bundle_user_id"))
            putInt("bundle_match_id", requireArguments().getInt("bundle_match_id"))
            putString("coming_from", "bundle_quiz")
        }.also { navigateSafe(R.id.action_navigation_quiz_to_QuizAnswerFragment, args = it) }
    }

    private fun navigateToQuizQuestions(quiz: Quiz) {
        bundleOf().apply {
            putParcelable("bundle_quiz", quiz)
            putInt("bundle_user_id", requireArguments().getInt("bundle_user_id"))
            putInt("bundle_match_id", requireArguments().getInt("bundle_match_id"))
            putString("coming_from", "bundle_quiz")
        }.also { navigateSafe(R.id.action_navigation_quiz_to_QuizQuestionFragment, args = it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // LiveData replays its latest value to new observers. Resetting these values stops a later
        // sheet or screen from reacting to this sheet's stale skip or nudge.
        quizSharedViewModel.nudgeQuiz.value = Event(null)
        quizSharedViewModel.skipQuiz.value = Event(null)
        quizSharedViewModel.chatPressed.value = Event(false)
    }

}
