/*
 * Exposes one user from the local database by id, as a Flow read straight from the user DAO.
 */
package com.brivonex.android.v4.chat.data.db.repository

import com.brivonex.android.v4.chat.AppDatabase
import com.brivonex.android.v4.chat.data.db.entity.User

import kotlinx.coroutines.flow.Flow

class UserRepository {
    private val db = AppDatabase.getInstance()!!

    fun getUserById(userId: Int): Flow<User> = db.userDao().getById(userId)


}
