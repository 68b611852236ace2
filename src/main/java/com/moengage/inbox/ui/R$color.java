/*
 * Holds int constants, one for each named colour of the inbox screens, in the numbered form
 * Android uses for resource references. Code passes these numbers to resource lookups instead of
 * the names, and each name maps to one fixed value.
 */
package com.moengage.inbox.ui;

public final class R$color {
    public static final int moe_black = 2131100421;
    public static final int moe_inbox_background_color = 2131100422;
    public static final int moe_inbox_color_accent = 2131100423;
    public static final int moe_inbox_color_primary = 2131100424;
    public static final int moe_inbox_color_primary_dark = 2131100425;
    public static final int moe_inbox_control_color = 2131100426;
    public static final int moe_inbox_header_color = 2131100427;
    public static final int moe_inbox_item_clicked = 2131100428;
    public static final int moe_inbox_item_divider_color = 2131100429;
    public static final int moe_inbox_item_unclicked = 2131100430;
    public static final int moe_inbox_message_color = 2131100431;
    public static final int moe_inbox_scroll_thumb_color = 2131100432;
    public static final int moe_inbox_timestamp_color = 2131100433;
    public static final int moe_inbox_toolbar_text_color = 2131100434;
    public static final int moe_inbox_transparent_color = 2131100435;
    public static final int moe_white = 2131100436;
}
