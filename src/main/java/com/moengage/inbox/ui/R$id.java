/*
 * Holds int constants, one for each view identifier the inbox screens refer to, in Android's
 * numbered resource form.
 */
package com.moengage.inbox.ui;

public final class R$id {
    public static final int inboxFragment = 2131362936;
    public static final int moeDate = 2131363403;
    public static final int moeInboxEmpty = 2131363404;
    public static final int moeInboxFragmentFrameLayout = 2131363405;
    public static final int moeInboxRecyclerView = 2131363406;
    public static final int moeMessage = 2131363407;
    public static final int moeTitle = 2131363409;
    public static final int moeToolbar = 2131363410;
}
