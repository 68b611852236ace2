/*
 * Holds int constants naming the inbox screens' three layout resources.
 */
package com.moengage.inbox.ui;

public final class R$layout {
    public static final int moe_activity_inbox = 2131558884;
    public static final int moe_fragment_inbox = 2131558885;
    public static final int moe_inbox_item_view = 2131558886;
}
