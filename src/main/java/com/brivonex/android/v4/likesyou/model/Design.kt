/*
 * Empty class with no members, used as the type of Filter's design property.
 */
package com.brivonex.android.v4.likesyou.model

class Design
