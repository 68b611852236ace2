package com.brivonex.android.v4.likesyou.model

/**
 * Has no fields, like Design: Filter only carries the list the server sends.
 */
class SeekbarOptions
