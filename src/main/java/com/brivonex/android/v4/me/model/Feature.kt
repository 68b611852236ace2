package com.brivonex.android.v4.me.model

import androidx.annotation.Keep

/** The "feature" section of the Me page's product comparison data; the app reads none of its fields. */
@Keep
class Feature
