/*
 * Holds a table of int constants, one per named entry, with no code that runs. Every value lies
 * between 0x7f010000 and 0x7f01003e and shares the upper half 0x7f01. The values rise strictly
 * down the class in the same order the names sort character by character, so no two fields share a
 * value. Each field is a static final int with a constant initializer, so the compiler copies the
 * number into any class that reads it, and that class sees a changed value only after it is
 * recompiled.
 */
package app.res.dimen;

/**
 * Animation resource ids.
 */
public final class AnimRes {

  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * The values are not contiguous: abc_tooltip_exit above is 0x7f01000b and this field is
   * 0x7f010010. No id may be found by adding an offset to its neighbour's.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;

  public static final int design_bottom_sheet_slide_in = 0x7f01001c;

  public static final int design_bottom_sheet_slide_out = 0x7f01001d;

  public static final int design_snackbar_in = 0x7f01001e;

  public static final int design_snackbar_out = 0x7f01001f;

  public static final int ds_anim_top_bar_icon = 0x7f010020;

  public static final int ds_enter_from_left = 0x7f010021;

  public static final int ds_enter_from_right = 0x7f010022;

  public static final int ds_exit_to_left = 0x7f010023;

  public static final int ds_exit_to_right = 0x7f010024;

  /**
   * Another jump, from ds_exit_to_right at 0x7f010024 to 0x7f01002c; the strict ascent still holds
   * here.
   */
  public static final int fragment_fast_out_extra_slow_in = 0x7f01002c;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f01002f;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010030;

  public static final int mtrl_card_lowers_interpolator = 0x7f010031;

  public static final int slide_down = 0x7f010033;

  public static final int slide_down_pop_exit = 0x7f010036;

  public static final int slide_up = 0x7f01003d;

  public static final int slide_up_enter_pop = 0x7f01003e;
}
