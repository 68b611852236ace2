/*
 * Declares 142 int constants for drawable resources, each distinct and between 2131230765 and
 * 2131232394. The 134 fields with in-place initializers are constant variables, so javac copies
 * their numbers into each class that reads them, and a changed value reaches such a reader only
 * after it is recompiled. The other eight are blank finals set in the static initializer, and
 * readers load them from this class at run time. The first such read initializes the class. Both
 * groups share one numeric sequence, with static-block values falling between directly initialized
 * ones.
 */
package com.google.android.material;

public final class R$drawable {
  /**
   * Fields are declared in ascending numeric order, which here matches the alphabetical order of
   * their names. Neighbours need not differ by one: abc_spinner_textfield_background_material is
   * 2131230827 and abc_switch_thumb_material is 2131230830. Take each value from its field name
   * rather than as an offset from another field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230765;
  public static final int abc_action_bar_item_background_material = 2131230766;
  public static final int abc_btn_borderless_material = 2131230767;
  public static final int abc_btn_check_material = 2131230768;
  public static final int abc_btn_check_material_anim = 2131230769;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230770;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230771;
  public static final int abc_btn_colored_material = 2131230772;
  public static final int abc_btn_default_mtrl_shape = 2131230773;
  public static final int abc_btn_radio_material = 2131230774;
  public static final int abc_btn_radio_material_anim = 2131230775;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230776;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230777;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230778;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230779;
  public static final int abc_cab_background_internal_bg = 2131230780;
  public static final int abc_cab_background_top_material = 2131230781;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230782;
  public static final int abc_control_background_material = 2131230783;
  public static final int abc_dialog_material_background = 2131230784;
  public static final int abc_edit_text_material = 2131230785;
  public static final int abc_ic_ab_back_material = 2131230786;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230787;
  public static final int abc_ic_clear_material = 2131230788;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230789;
  public static final int abc_ic_go_search_api_material = 2131230790;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230791;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230792;
  public static final int abc_ic_menu_overflow_material = 2131230793;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230794;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230795;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230796;
  public static final int abc_ic_search_api_material = 2131230797;
  public static final int abc_ic_voice_search_api_material = 2131230798;
  public static final int abc_item_background_holo_dark = 2131230799;
  public static final int abc_item_background_holo_light = 2131230800;
  public static final int abc_list_divider_material = 2131230801;
  public static final int abc_list_divider_mtrl_alpha = 2131230802;
  public static final int abc_list_focused_holo = 2131230803;
  public static final int abc_list_longpressed_holo = 2131230804;
  public static final int abc_list_pressed_holo_dark = 2131230805;
  public static final int abc_list_pressed_holo_light = 2131230806;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230807;
  public static final int abc_list_selector_background_transition_holo_light = 2131230808;
  public static final int abc_list_selector_disabled_holo_dark = 2131230809;
  public static final int abc_list_selector_disabled_holo_light = 2131230810;
  public static final int abc_list_selector_holo_dark = 2131230811;
  public static final int abc_list_selector_holo_light = 2131230812;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230813;
  public static final int abc_popup_background_mtrl_mult = 2131230814;
  public static final int abc_ratingbar_indicator_material = 2131230815;
  public static final int abc_ratingbar_material = 2131230816;
  public static final int abc_ratingbar_small_material = 2131230817;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230818;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230819;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230820;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230821;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230822;
  public static final int abc_seekbar_thumb_material = 2131230823;
  public static final int abc_seekbar_tick_mark_material = 2131230824;
  public static final int abc_seekbar_track_material = 2131230825;
  public static final int abc_spinner_mtrl_am_alpha = 2131230826;
  public static final int abc_spinner_textfield_background_material = 2131230827;
  public static final int abc_switch_thumb_material = 2131230830;
  public static final int abc_switch_track_mtrl_alpha = 2131230831;
  public static final int abc_tab_indicator_material = 2131230832;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230833;
  public static final int abc_text_cursor_material = 2131230834;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230838;
  public static final int abc_textfield_default_mtrl_alpha = 2131230839;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230840;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230841;
  public static final int abc_textfield_search_material = 2131230842;
  public static final int abc_vector_test = 2131230843;
  /**
   * Larger jumps also occur, for example from abc_vector_test at 2131230843 to avd_hide_password
   * at 2131230866, and later from 2131231021 to 2131231144. The order holds throughout, but the
   * spacing does not.
   */
  public static final int avd_hide_password = 2131230866;
  public static final int avd_show_password = 2131230867;
  /**
   * The btn_ entries keep the ascending order with steps of one to three, for example 2131231014
   * followed by 2131231017.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231011;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231012;
  public static final int btn_checkbox_unchecked_mtrl = 2131231013;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231014;
  public static final int btn_radio_off_mtrl = 2131231017;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231018;
  public static final int btn_radio_on_mtrl = 2131231020;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231021;
  public static final int design_fab_background = 2131231144;
  public static final int design_ic_visibility = 2131231145;
  public static final int design_ic_visibility_off = 2131231146;
  public static final int design_snackbar_background = 2131231148;
  /**
   * Steps vary even within a shared prefix: ic_clock_black_24dp is 2131231684 and
   * ic_keyboard_black_24dp is 2131231783.
   */
  public static final int ic_clock_black_24dp = 2131231684;
  public static final int ic_keyboard_black_24dp = 2131231783;
  public static final int ic_m3_chip_check = 2131231802;
  public static final int ic_m3_chip_checked_circle = 2131231803;
  public static final int ic_m3_chip_close = 2131231804;
  public static final int ic_mtrl_checked_circle = 2131231835;
  public static final int ic_mtrl_chip_checked_black = 2131231836;
  public static final int ic_mtrl_chip_checked_circle = 2131231837;
  public static final int ic_mtrl_chip_close_circle = 2131231838;
  /**
   * The eight m3_ entries occupy the consecutive run 2131232067 to 2131232074, one value per
   * field.
   */
  public static final int m3_appbar_background = 2131232067;
  public static final int m3_popupmenu_background_overlay = 2131232068;
  public static final int m3_radiobutton_ripple = 2131232069;
  public static final int m3_selection_control_ripple = 2131232070;
  public static final int m3_tabs_background = 2131232071;
  public static final int m3_tabs_line_indicator = 2131232072;
  public static final int m3_tabs_rounded_line_indicator = 2131232073;
  public static final int m3_tabs_transparent_background = 2131232074;
  /**
   * Static-block fields interleave with this run. material_cursor_drawable is 2131232084,
   * material_ic_calendar_black_24dp (assigned below) is 2131232085 and
   * material_ic_clear_black_24dp is 2131232086.
   */
  public static final int material_cursor_drawable = 2131232084;
  public static final int material_ic_clear_black_24dp = 2131232086;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232088;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232089;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232090;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232091;
  public static final int material_ic_menu_arrow_down_black_24dp = 2131232092;
  public static final int material_ic_menu_arrow_up_black_24dp = 2131232093;
  public static final int mtrl_dialog_background = 2131232115;
  /**
   * mtrl_ic_arrow_drop_down (2131232117, set in the static block) sits just before this
   * 2131232118, and mtrl_ic_cancel (2131232119) sits just after it. Any renumbering here must keep
   * the combined set of both groups free of duplicates.
   */
  public static final int mtrl_ic_arrow_drop_up = 2131232118;
  public static final int mtrl_ic_error = 2131232120;
  public static final int mtrl_popupmenu_background = 2131232122;
  public static final int mtrl_popupmenu_background_overlay = 2131232123;
  public static final int mtrl_tabs_default_indicator = 2131232124;
  /**
   * These runs climb to tooltip_frame_light at 2131232394, the largest value in the class, while
   * no static-block value exceeds 2131232128.
   */
  public static final int notification_action_background = 2131232141;
  public static final int notification_bg = 2131232142;
  public static final int notification_bg_low = 2131232143;
  public static final int notification_bg_low_normal = 2131232144;
  public static final int notification_bg_low_pressed = 2131232145;
  public static final int notification_bg_normal = 2131232146;
  public static final int notification_bg_normal_pressed = 2131232147;
  /**
   * notification_icon_background is 2131232149, while notification_bg_normal_pressed above is
   * 2131232147, so the notification values are not a gapless run either.
   */
  public static final int notification_icon_background = 2131232149;
  public static final int notification_template_icon_bg = 2131232150;
  public static final int notification_template_icon_low_bg = 2131232151;
  public static final int notification_tile_bg = 2131232152;
  public static final int notify_panel_notification_icon_bg = 2131232154;
  public static final int test_custom_background = 2131232362;
  public static final int tooltip_frame_dark = 2131232393;
  public static final int tooltip_frame_light = 2131232394;
  /**
   * This blank final has no initializer, so it is not a compile-time constant. It cannot serve as
   * a switch case label or annotation element value, and each read goes through this class.
   */
  public static final int design_password_eye;

  /**
   * This field takes the same blank-final form as design_password_eye, and its value is fixed only
   * when the static initializer runs.
   */
  public static final int material_ic_calendar_black_24dp;

  public static final int material_ic_edit_black_24dp;

  public static final int mtrl_dropdown_arrow;

  public static final int mtrl_ic_arrow_drop_down;

  public static final int mtrl_ic_cancel;

  public static final int mtrl_navigation_bar_item_background;

  public static final int navigation_empty_icon;

  static {
    // design_password_eye takes 2131231147, which lies between design_ic_visibility_off
    // (2131231146) and design_snackbar_background (2131231148).
    design_password_eye = 2131231147;
    material_ic_calendar_black_24dp = 2131232085;
    material_ic_edit_black_24dp = 2131232087;
    // mtrl_dropdown_arrow's 2131232116 lies just after mtrl_dialog_background at 2131232115.
    mtrl_dropdown_arrow = 2131232116;
    mtrl_ic_arrow_drop_down = 2131232117;
    mtrl_ic_cancel = 2131232119;
    mtrl_navigation_bar_item_background = 2131232121;
    // Each blank final must be assigned exactly once in this block, or the class does not compile.
    // navigation_empty_icon's 2131232128 falls between mtrl_tabs_default_indicator (2131232124)
    // and notification_action_background (2131232141).
    navigation_empty_icon = 2131232128;
  }

}
