/*
 * Inflates the chat activity's layout, calls Utility.disableScreenShot and installs the iOS emoji
 * provider when created. It then posts a refresh request to the shared view model each time it
 * resumes.
 */
package com.brivonex.android.v4.chat.ui.main

import android.os.Bundle
import androidx.activity.viewModels
import com.aghajari.emojiview.AXEmojiManager
import com.aghajari.emojiview.iosprovider.AXIOSEmojiProvider
import com.brivonex.android.app.databinding.ChatMainActivityBinding
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.v2.app.commons.BaseActivity
import com.brivonex.android.v4.chat.data.Event

class ChatMainActivity : BaseActivity() {

    private lateinit var binding: ChatMainActivityBinding
    private val chatSharedViewModel: ChatSharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utility.disableScreenShot(this)
        AXEmojiManager.install(this, AXIOSEmojiProvider(this))
    }

    override fun onResume() {
        super.onResume()
        // A new Event is set on every resume, including returns from other screens, so observers
        // receive a value each time.
        chatSharedViewModel.refreshChatAndMatchList.value = Event(Pair(true, false))
    }

}
