package com.brivonex.android.v2.app.newonboarding.utils

/** The onboarding screens' name for the shared collection/value checks. */
typealias CollectionUtil = com.brivonex.android.v2.utils.CollectionUtil
