/*
 * Collects cached quiz lists and posts them to quizMap, keyed by quiz_id.
 */
package com.brivonex.android.v4.chat.ui.chat

import com.brivonex.android.v4.chat.data.db.entity.Quiz
import com.brivonex.android.v4.chat.util.CacheResource

import kotlinx.coroutines.flow.FlowCollector

class QuizMapCollector(private val viewModel: ChatViewModel) :
    FlowCollector<CacheResource<List<Quiz>>> {
    override suspend fun emit(value: CacheResource<List<Quiz>>) {
        // Null data posts a null map. With duplicate keys the last quiz wins, so ids 3, 5, 3 give
        // two entries.
        val map = value.data?.associateBy { it.quiz_id }
        viewModel.quizMap.postValue(map)
    }
}
