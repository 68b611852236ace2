package com.brivonex.android.v4.tmcafe.calling

/**
 * One row of the cafe listing; the listing screen builds an empty list of them.
 */
class CateListData
