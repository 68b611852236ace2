/*
 * Shows a quiz and its questions in a bottom sheet that opens fully expanded. The fragment's own
 * view model is built from the argument bundle, while an activity-scoped shared view model carries
 * chat, nudge and skip events between this sheet and other screens. onCreateView binds both view
 * models into the layout; onActivityCreated then reads the quiz, creates the adapter and only
 * after that starts the observers, since the question observer fills that adapter. Events that
 * arrive on the shared model close the sheet through the nav controller, and onDismiss resets
 * those events so they don't fire again next time.
 */
package com.brivonex.android.v4.chat.ui.quizanswer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentQuizAnswerBinding
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.chat.data.EventObserver
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.data.db.entity.QuizQuestion
import com.brivonex.android.v4.chat.ui.quizquestion.QuizQuestionItem
import com.brivonex.android.v4.chat.ui.quizzes.QuizSharedViewModel
import com.brivonex.android.v4.chat.ui.quizzes.bindQuizActionName
import com.brivonex.android.v4.chat.util.CacheResource
import com.brivonex.android.v4.chat.util.showSnackBar

class QuizAnswerFragment : BottomSheetDialogFragment() {

    /**
     * The quiz argument must be present, or the !! throws when the view model is first created; a
     * missing or null "coming_from" becomes an empty string.
     */
    private val quizAnswerViewModel: QuizAnswerViewModel by viewModels {
        val quiz = requireArguments().getParcelable<Quiz>("bundle_quiz")!!
        val userId = requireArguments().getInt("bundle_user_id")
        val matchId = requireArguments().getInt("bundle_match_id")
        val comingFrom = requireArguments().getString("coming_from", "") ?: ""
        QuizAnswerViewModelFactory(quiz, userId, matchId, comingFrom)
    }

    /**
     * Scoped to the activity, so its events come from, and go back to, the screens that share it.
     */
    private val quizViewModel: QuizSharedViewModel by activityViewModels()

    private lateinit var listAdapter: QuizAnswerAdapter
    private lateinit var viewDataBinding: FragmentQuizAnswerBinding
    private lateinit var quiz: Quiz

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is already set when onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view only exists once the dialog is shown, so the behavior is changed in this
        // listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                // Just below 1 so the half-expanded state is practically full height
                behavior.halfExpandedRatio = 0.9999f
                // With collapsed skipped, dragging the expanded sheet down goes straight to
                // hidden.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewDataBinding = FragmentQuizAnswerBinding.inflate(inflater, container, false).apply {
            viewModel = quizAnswerViewModel
            quizSharedViewModel = quizViewModel
        }

        // Ties the layout's LiveData expressions to the view lifecycle so they stop updating after
        // the view is destroyed.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        Analytics.track("conversation_quiz_answer_viewed")

        return viewDataBinding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must be set before setupObservers, because the questions observer puts this quiz in the
        // header row.
        quiz = requireArguments().getParcelable<Quiz>("bundle_quiz")!!
        setupListAdapter()
        setupObservers()

    }

    private fun setupListAdapter() {
        // Reads back the view model assigned when the binding was inflated.
        val viewModel = viewDataBinding.viewModel
            ?: throw Exception("The viewmodel is not initialized")
        listAdapter = QuizAnswerAdapter(viewModel)
        viewDataBinding.quizAnswers.adapter = listAdapter
    }

    private fun setupObservers() {
        quizAnswerViewModel.user.observe(viewLifecycleOwner) { user ->
            user?.let {
                it.fName
                it.profileImageUrl
            }

        }

        quizAnswerViewModel.matchUser.observe(viewLifecycleOwner) { matchUser ->
            matchUser?.let {
                matchUser.fName
                matchUser.profileImageUrl
                // Runs again on each non-null match user, so the action name follows the latest
                // value.
                bindQuizActionName(viewDataBinding.quizActionName, quizAnswerViewModel)
            }

        }

        quizAnswerViewModel.questions.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is CacheResource.Error -> {
                    resource.error?.let {
                        viewDataBinding.progressBar.showSnackBar(it)
                    }
                }
                is CacheResource.Loading, is CacheResource.Success<List<QuizQuestion>> -> {
                    // Loading also shows whatever cached data it carries. For example, questions
                    // of type "media" and then "text" give the list header(0), media(2), text(1).
                    // If data is null, return@observe leaves the adapter's list as it is.
                    val list = mutableListOf<QuizQuestionItem>()
                    list.add(QuizQuestionItem(quiz, 0))
                    list.addAll(resource.data?.map {
                        val type = if (it.type == "media") 2 else 1
                        QuizQuestionItem(it, type)
                    } ?: return@observe)
                    listAdapter.assignList(list)
                }
            }
        }

        quizAnswerViewModel.snackBarText.observe(viewLifecycleOwner, EventObserver {
            viewDataBinding.progressBar.showSnackBar(it)
        })

        quizViewModel.chatPressed.observe(viewLifecycleOwner) { event: Event<Boolean> ->
            if (event.peekContent()) {
                findNavController().popBackStack()
            }
        }

        quizViewModel.nudgeQuiz.observe(viewLifecycleOwner) { event: Event<Quiz?> ->
            if (event.peekContent() != null) {
                // Opened from "chatView", one entry is popped; from anywhere else, two are.
                if (quizAnswerViewModel.comingFrom.isSet() && quizAnswerViewModel.comingFrom == "chatView") {
                    findNavController().popBackStack()
                } else {
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                }

            }
        }


    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the shared events when the sheet closes, so their observers no longer see a
        // pending nudge, skip or chat press.
        quizViewModel.nudgeQuiz.value = Event(null)
        quizViewModel.skipQuiz.value = Event(null)
        quizViewModel.chatPressed.value = Event(false)
    }

}
