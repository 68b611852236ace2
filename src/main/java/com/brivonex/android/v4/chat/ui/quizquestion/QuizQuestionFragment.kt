/*
 * Shows a quiz as a full-screen dialog of stacked cards: a start card, one card per question, then
 * an end card. The card list is rebuilt from the view model's questions resource and handed to an
 * adapter. Its stack layout manager blocks user swipes, so cards advance only through
 * smoothScrollToPosition when the view model signals a start or a chosen option. Reaching the last
 * card submits the quiz. Close, skip and nudge events pop the navigation back stack, and dismissal
 * resets the shared events; setupListAdapter must run before setupObservers because the observers
 * use manager and listAdapter.
 */
package com.brivonex.android.v4.chat.ui.quizquestion

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.databinding.FragmentQuizQuestionBinding
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.chat.data.EventObserver
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel
import com.brivonex.android.v4.chat.ui.views.stacklayout.StackLayoutManager
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.px
import com.brivonex.android.v4.chat.util.showSnackBar

class QuizQuestionFragment : DialogFragment() {

    private lateinit var viewDataBinding: FragmentQuizQuestionBinding

    /**
     * Built lazily from the arguments: "bundle_quiz" must be present or the !! throws, missing
     * ints fall back to 0, and a missing "coming_from" becomes "".
     */
    private val quizQuestionViewModel by viewModels<QuizQuestionViewModel> {
        QuizQuestionViewModelFactory(
            requireArguments().getParcelable<Quiz>("bundle_quiz")!!,
            requireArguments().getInt("bundle_user_id"),
            requireArguments().getInt("bundle_match_id"),
            requireArguments().getString("coming_from", "") ?: ""
        )
    }

    /**
     * Activity-scoped, so its skip and nudge events outlive this dialog; onDismiss resets them for
     * the next quiz.
     */
    private val quizSharedViewModel: QuizSharedViewModel by activityViewModels()

    private lateinit var quiz: Quiz

    private lateinit var listAdapter: QuizQuestionAdapter

    private lateinit var manager: StackLayoutManager

    override fun onStart() {
        super.onStart()
        // Reapplies the full-screen size after super.onStart() has shown the dialog.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Neither the back key nor outside taps close the dialog; it leaves only through the
        // navigation pops below.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentQuizQuestionBinding.inflate(inflater, container, false).apply {
            viewModel = quizQuestionViewModel
        }
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // The group id comes from "bundle_chat_id" and is 0 if that argument is absent.
        quizQuestionViewModel.setGroupId(requireArguments().getInt("bundle_chat_id"))

        // Runs on every view creation, so a recreated view is tracked again.
        Analytics.track("conversation_quiz_played")
        return viewDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must be set before setupObservers, whose questions observer uses quiz for the start and
        // end cards.
        quiz = requireArguments().getParcelable<Quiz>("bundle_quiz")!!
        setupListAdapter()
        setupObservers()
    }

    private fun setupListAdapter() {
        // Only fails if the binding lost the view model assigned in onCreateView.
        val viewModel = viewDataBinding.viewModel
            ?: throw Exception("The viewmodel is not initialized")

        // Pager mode with zero fling velocity and scrolling disabled, so users cannot swipe
        // between cards.
        manager = StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP, 3).apply {
            setItemOffset(12.px)
            setPagerMode(true)
            setPagerFlingVelocity(0)
            setCanScroll(false)
        }
        viewDataBinding.quizQuestions.apply {
            layoutManager = manager
        }

        listAdapter = QuizQuestionAdapter(
            viewModel,
            viewLifecycleOwner,
            quizSharedViewModel
        ).apply {
            viewDataBinding.quizQuestions.adapter = this
        }

        manager.setItemChangedListener(object : StackLayoutManager.ItemChangedListener {
            override fun onItemChanged(position: Int) {
                position.toString()
                // Reaching the last card submits the quiz
                if (position == manager.itemCount - 1) {
                    // With 3 questions the list holds 5 cards, so arriving at position 4, the end
                    // card, submits.
                    quizQuestionViewModel.submitQuiz()
                }
            }
        })
    }

    private fun setupObservers() {
        quizQuestionViewModel.questions.observe(viewLifecycleOwner, {
            when (it) {
                is CacheResource.Error -> {
                    it.error?.let { error ->
                        viewDataBinding.ivClose.showSnackBar(error)
                    }
                }
                is CacheResource.Loading, is CacheResource.Success -> {
                    // Start card, one card per question, then the end card
                    val quizQuestions = mutableListOf<QuizQuestionItem>()
                    quizQuestions.add(QuizQuestionItem(quiz, 0))
                    // Loading is handled like Success so cached questions appear while fresh ones
                    // load; with no data yet the list is left as it is.
                    val data = it.data ?: return@observe
                    // For 3 questions the list becomes start (0), three questions (1), end (2),
                    // five items in all.
                    quizQuestions.addAll(data.map { question ->
                        QuizQuestionItem(question, 1)
                    })
                    quizQuestions.add(QuizQuestionItem(quiz, 2))
                    // Each emission replaces the whole list, and the start and end cards are
                    // rebuilt from the same quiz.
                    listAdapter.submitList(quizQuestions)
                }
            }
        })

        quizQuestionViewModel.snackBarText.observe(viewLifecycleOwner, EventObserver {
            viewDataBinding.textContentLayout.showSnackBar(it)
        })

        quizQuestionViewModel.startQuiz.observe(viewLifecycleOwner, EventObserver {
            // Moves one card past the first visible one, for example from the start card at 0 to
            // the first question at 1.
            smoothScrollToPosition(manager.firstVisibleItemPosition + 1)
        })

        // A plain observer, unlike the EventObserver above, so every emission scrolls, including a
        // value redelivered when a new view observes.
        quizQuestionViewModel.questionOptions.observe(viewLifecycleOwner, {
            smoothScrollToPosition(manager.firstVisibleItemPosition + 1)
        })

        quizSharedViewModel.skipQuiz.observe(viewLifecycleOwner, { quiz ->
            quiz?.peekContent()?.let {
                findNavController().popBackStack()
            }
        })

        quizSharedViewModel.nudgeQuiz.observe(viewLifecycleOwner, { quiz ->
            quiz?.peekContent()?.let {
                // From "chatView" only this dialog is popped; from anywhere else two entries go,
                // this dialog and the destination under it.
                if (quizQuestionViewModel.comingFrom.isSet() && quizQuestionViewModel.comingFrom == "chatView") {
                    findNavController().popBackStack()
                } else {
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                }
            }
        })

        // These three callbacks only build a string and discard it, so observing just keeps the
        // LiveData active while the view lives.
        quizQuestionViewModel.quizSubmitted.observe(viewLifecycleOwner, {
            "Submitted $it"
        })

        quizQuestionViewModel.user.observe(viewLifecycleOwner, {
            "User $it"
        })

        quizQuestionViewModel.matchUser.observe(viewLifecycleOwner, {
            "MatchUser $it"
        })

        quizQuestionViewModel.closeQuiz.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }

    // Scrolling is only unlocked for the duration of a programmatic scroll
    private fun smoothScrollToPosition(position: Int) {
        manager.setCanScroll(true)
        viewDataBinding.quizQuestions.smoothScrollToPosition(position)
        manager.setCanScroll(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Because the observers act on any non-null peeked content, leaving the old events here
        // would close the next quiz dialog as soon as it observes them.
        quizSharedViewModel.nudgeQuiz.value = Event(null)
        quizSharedViewModel.skipQuiz.value = Event(null)
        quizSharedViewModel.chatPressed.value = Event(false)
    }

    companion object
}
