/*
 * Provides data-binding adapters for the quiz screens. One passes a list to the RecyclerView's
 * QuizzesAdapter, and one fills the nudge label with the match's first name. The other two show or
 * hide the user and match avatars depending on who has played the quiz. Those two avatar adapters
 * run the same four-way check: one reads users from QuizzesViewModel and the other from
 * QuizAnswerViewModel.
 */
package com.brivonex.android.v4.chat.ui.quizzes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.R
import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.ui.bindCircularImageBorderWithGlide
import com.brivonex.android.v4.chat.ui.quizanswer.QuizAnswerViewModel

@BindingAdapter("quizzes")
fun bindQuizzes(listView: RecyclerView, list: List<Quiz>?) {
    // A null list is ignored, so the current items stay. The cast throws if the RecyclerView's
    // adapter is not a QuizzesAdapter.
    list?.let {
        (listView.adapter as QuizzesAdapter).submitList(list)
    }
}

@BindingAdapter("quiz_actionName")
fun bindQuizActionName(textView: TextView, viewModel: QuizAnswerViewModel) {
    // Both strings take the match's first name as their format argument. Only the wording changes,
    // depending on whether both players have played.
    if (viewModel.quiz.haveBothPlayed()) {
        textView.text = String.format(
                textView.context.getString(R.string.nudge_match),
                viewModel.matchUser.value?.fName
        )
    } else {
        textView.text = String.format(
                textView.context.getString(R.string.nudge_match_to_play),
                viewModel.matchUser.value?.fName
        )
    }
}

@BindingAdapter("quiz_icon")
fun bindUserIconOnQuiz(vg: ViewGroup, quiz: Quiz, viewModel: QuizzesViewModel) {
    // The !! operators throw if the bound layout lacks either icon view.
    val user = vg.findViewById<AppCompatImageView>(R.id.user_icon)!!
    val matchuser = vg.findViewById<AppCompatImageView>(R.id.match_user_icon)!!
    // The first matching branch wins, so haveBothPlayed is tested before the single-player cases.
    // For example, if the user has played and the match has not, only the user icon is visible.
    when {
        quiz.haveBothPlayed() -> {
            user.visibility = View.VISIBLE
            matchuser.visibility = View.VISIBLE
            bindCircularImageBorderWithGlide(user, viewModel.user.value?.profileImageUrl)
            bindCircularImageBorderWithGlide(matchuser, viewModel.matchUser?.value?.profileImageUrl)
        }
        quiz.hasUserPlayed() -> {
            user.visibility = View.VISIBLE
            matchuser.visibility = View.GONE
            bindCircularImageBorderWithGlide(user, viewModel.user.value?.profileImageUrl)
        }
        quiz.hasMatchPlayed() -> {
            user.visibility = View.GONE
            matchuser.visibility = View.VISIBLE
            bindCircularImageBorderWithGlide(matchuser, viewModel.matchUser?.value?.profileImageUrl)
        }
        else -> {
            user.visibility = View.GONE
            // GONE rather than INVISIBLE, so hidden icons take no layout space.
            matchuser.visibility = View.GONE
        }
    }
}

@BindingAdapter("quiz_answer_icon")
fun bindUserIconOnQuizAnswer(vg: ViewGroup, quiz: Quiz, viewModel: QuizAnswerViewModel) {
    val user = vg.findViewById<AppCompatImageView>(R.id.user_icon)!!
    val matchuser = vg.findViewById<AppCompatImageView>(R.id.match_user_icon)!!
    // Uses the same branching as the quiz_icon adapter, but the avatars come from the answer
    // screen's view model.
    when {
        quiz.haveBothPlayed() -> {
            user.visibility = View.VISIBLE
            matchuser.visibility = View.VISIBLE
            bindCircularImageBorderWithGlide(user, viewModel.user.value?.profileImageUrl)
            bindCircularImageBorderWithGlide(
                    matchuser,
                    viewModel.matchUser?.value?.profileImageUrl
            )
        }
        quiz.hasUserPlayed() -> {
            user.visibility = View.VISIBLE
            matchuser.visibility = View.GONE
            bindCircularImageBorderWithGlide(user, viewModel.user.value?.profileImageUrl)
        }
        quiz.hasMatchPlayed() -> {
            user.visibility = View.GONE
            matchuser.visibility = View.VISIBLE
            bindCircularImageBorderWithGlide(
                    matchuser,
                    viewModel.matchUser?.value?.profileImageUrl
            )
        }
        else -> {
            user.visibility = View.GONE
            matchuser.visibility = View.GONE
        }
    }
}
