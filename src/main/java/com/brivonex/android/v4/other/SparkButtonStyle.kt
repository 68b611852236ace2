/*
 * Three button styles, each with a snake_case name; the text-less style's name drops the suffix.
 */
package com.brivonex.android.v4.other

enum class SparkButtonStyle(val styleName:String) {
    CURRENT_STYLE("current_style"),
    BIG_SPARK_BUTTON_WITH_SPARK_TEXT("big_spark_button_with_spark_text"),
    BIG_SPARK_BUTTON_WITHOUT_TEXT("big_spark_button")
}
