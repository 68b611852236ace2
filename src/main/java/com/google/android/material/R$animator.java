/*
 * Declares 26 int constants for animator and interpolator resources, with no two sharing a value.
 * The 22 fields that have in-place initializers are constant variables, so javac copies their
 * numbers into each class that reads them. The four interpolator fields are blank finals set in
 * the static initializer, so readers fetch them from this class at run time.
 */
package com.google.android.material;

public final class R$animator {
  public static final int design_appbar_state_list_animator = 2130837516;
  public static final int design_fab_hide_motion_spec = 2130837517;
  public static final int design_fab_show_motion_spec = 2130837518;
  public static final int m3_btn_elevated_btn_state_list_anim = 2130837533;
  public static final int m3_btn_state_list_anim = 2130837534;
  public static final int m3_card_elevated_state_list_anim = 2130837535;
  public static final int m3_card_state_list_anim = 2130837536;
  public static final int m3_chip_state_list_anim = 2130837537;
  public static final int m3_elevated_chip_state_list_anim = 2130837538;
  public static final int mtrl_btn_state_list_anim = 2130837539;
  public static final int mtrl_btn_unelevated_state_list_anim = 2130837540;
  public static final int mtrl_card_state_list_anim = 2130837541;
  public static final int mtrl_chip_state_list_anim = 2130837542;
  public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837543;
  public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837544;
  public static final int mtrl_extended_fab_hide_motion_spec = 2130837545;
  public static final int mtrl_extended_fab_show_motion_spec = 2130837546;
  public static final int mtrl_extended_fab_state_list_animator = 2130837547;
  public static final int mtrl_fab_hide_motion_spec = 2130837548;
  public static final int mtrl_fab_show_motion_spec = 2130837549;
  public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837550;
  public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837551;
  /**
   * This field has no initializer and is assigned once in the static block below, so it is not a
   * compile-time constant. It therefore cannot be used as a switch case label or as an annotation
   * element value.
   */
  public static final int linear_indeterminate_line1_head_interpolator;

  public static final int linear_indeterminate_line1_tail_interpolator;

  public static final int linear_indeterminate_line2_head_interpolator;

  public static final int linear_indeterminate_line2_tail_interpolator;

  static {
    // The values 2130837529 through 2130837532 fall between design_fab_show_motion_spec
    // (2130837518) and m3_btn_elevated_btn_state_list_anim (2130837533), so they collide with no
    // other field.
    linear_indeterminate_line1_head_interpolator = 2130837529;
    linear_indeterminate_line1_tail_interpolator = 2130837530;
    linear_indeterminate_line2_head_interpolator = 2130837531;
    linear_indeterminate_line2_tail_interpolator = 2130837532;
  }

}
