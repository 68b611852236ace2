package com.brivonex.android.v4.chat.util

class Success<T : Any>(data: T) : NetworkResource<T>(data, null, NetworkStatus.Success)
