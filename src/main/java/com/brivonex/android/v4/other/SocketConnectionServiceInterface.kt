/*
 * Declares a single no-argument callback for a connected socket.
 */
package com.brivonex.android.v4.other

interface SocketConnectionServiceInterface {
    fun socketConnected()
}
