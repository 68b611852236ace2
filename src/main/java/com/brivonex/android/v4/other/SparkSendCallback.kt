/*
 * Reports a send outcome: success passes the spark count, error passes nothing.
 */
package com.brivonex.android.v4.other

interface SparkSendCallback{
    fun onSparkSendSuccess(sparkCount:Int)
    fun onSparkSendError()
}
