/*
 * Groups one instance of each chat repository behind a single object; all nine are created eagerly
 * when the container is constructed, and each new AppContainer gets its own separate set.
 */
package com.brivonex.android.v4.chat

import com.brivonex.android.v4.chat.data.db.repository.ClearChatRepository
import com.brivonex.android.v4.chat.data.db.repository.GroupInfoRepository
import com.brivonex.android.v4.chat.data.db.repository.IceBreakerRepository
import com.brivonex.android.v4.chat.data.db.repository.MessageRepository
import com.brivonex.android.v4.chat.data.db.repository.QuizRepository
import com.brivonex.android.v4.chat.data.db.repository.SparkRepository
import com.brivonex.android.v4.chat.data.db.repository.StickersRepository
import com.brivonex.android.v4.chat.data.db.repository.UserLastSeenRepo
import com.brivonex.android.v4.chat.data.db.repository.UserRepository

class AppContainer {

    /**
     * The fields are read-only references, so a container keeps the same repository objects for
     * its whole lifetime.
     */
    val messageRepo = MessageRepository()
    val userRepo = UserRepository()
    val groupInfoRepo = GroupInfoRepository()
    val userLastSeenRepo = UserLastSeenRepo()
    val quizRepository = QuizRepository()
    val sparkRepository = SparkRepository()
    val stickersRepository = StickersRepository()
    val iceBreakersRepository = IceBreakerRepository()
    val clearChatRepository = ClearChatRepository()
}
