/*
 * Holds an optional LiveData of Typing values, which stays null until a caller assigns one.
 */
package com.brivonex.android.v4.chat.data.db.repository

import androidx.lifecycle.MutableLiveData

import com.brivonex.android.v4.chat.AppDatabase
import com.brivonex.android.v4.chat.data.db.entity.Typing

/**
 * user last seen repo
 */
class UserLastSeenRepo {
    var typing: MutableLiveData<Typing>? = null
    private val db = AppDatabase.getInstance()!!

}
