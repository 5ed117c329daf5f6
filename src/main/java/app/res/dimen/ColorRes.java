/*
 * Holds a table of int constants, one per named entry, each fixed at compile time with no code
 * that runs. All values share the upper half 0x7f06, so none can equal a value from the 0x7f01
 * animation table. They rise strictly from 0x7f060004 to 0x7f06048e, which keeps every value
 * distinct. Each field is a static final int with a constant initializer, so the compiler copies
 * its number into any class that reads it. A class reading a changed value must be recompiled to
 * see it, and any field can serve as a switch case label.
 */
package app.res.dimen;

/**
 * Color resource ids.
 */
public final class ColorRes {

  /**
   * The first value, 0x7f060004, is 2131099652 in decimal (0x7f060000 is 2131099648, plus 4).
   * Every value here is below 0x80000000, so all are positive as a Java int.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060004;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060005;

  /**
   * Names are ordered character by character. abc_btn_colored_borderless_text_material
   * (0x7f060006) comes before abc_btn_colored_text_material (0x7f060007) because 'b' sorts before
   * 't' where the two names first differ.
   */
  public static final int abc_btn_colored_borderless_text_material = 0x7f060006;

  public static final int abc_btn_colored_text_material = 0x7f060007;

  public static final int abc_color_highlight_material = 0x7f060008;

  /**
   * A name that is a prefix of another sorts first and gets the lower value:
   * abc_decor_view_status_guard is 0x7f060009 and abc_decor_view_status_guard_light is 0x7f06000a.
   */
  public static final int abc_decor_view_status_guard = 0x7f060009;

  public static final int abc_decor_view_status_guard_light = 0x7f06000a;

  public static final int abc_hint_foreground_material_dark = 0x7f06000b;

  public static final int abc_hint_foreground_material_light = 0x7f06000c;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000d;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000e;

  public static final int abc_primary_text_material_dark = 0x7f06000f;

  public static final int abc_primary_text_material_light = 0x7f060010;

  /**
   * Four related names run 0x7f060011 through 0x7f060014 in a row. The bare abc_search_url_text
   * takes the lowest because it is a prefix of the other three.
   */
  public static final int abc_search_url_text = 0x7f060011;

  public static final int abc_search_url_text_normal = 0x7f060012;

  public static final int abc_search_url_text_pressed = 0x7f060013;

  public static final int abc_search_url_text_selected = 0x7f060014;

  public static final int abc_secondary_text_material_dark = 0x7f060015;

  public static final int abc_secondary_text_material_light = 0x7f060016;

  /**
   * The abc_tint_ fields take six consecutive values, 0x7f060017 to 0x7f06001c, in name order:
   * btn, default, edittext, seek, spinner, switch.
   */
  public static final int abc_tint_btn_checkable = 0x7f060017;

  public static final int abc_tint_default = 0x7f060018;

  public static final int abc_tint_edittext = 0x7f060019;

  public static final int abc_tint_seek_thumb = 0x7f06001a;

  public static final int abc_tint_spinner = 0x7f06001b;

  public static final int abc_tint_switch_track = 0x7f06001c;

  public static final int accent_material_dark = 0x7f06001d;

  public static final int accent_material_light = 0x7f06001e;

  public static final int alert_element = 0x7f06001f;

  public static final int androidx_core_ripple_material_light = 0x7f060020;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060021;

  public static final int background_floating_material_dark = 0x7f060022;

  public static final int background_floating_material_light = 0x7f060023;

  public static final int background_material_dark = 0x7f060024;

  public static final int background_material_light = 0x7f060025;

  /**
   * Values can skip: black is 0x7f060026 and the next field, black_charcoal, is 0x7f060028. No id
   * here may be derived by adding one to its neighbour.
   */
  public static final int black = 0x7f060026;

  public static final int black_charcoal = 0x7f060028;

  public static final int blue_ocean = 0x7f06002a;

  public static final int blue_primary_default = 0x7f06002b;

  public static final int blue_primary_light = 0x7f06002c;

  public static final int blue_primary_xdark = 0x7f06002d;

  public static final int blue_primary_xlight = 0x7f06002e;

  public static final int blue_primary_xxdark = 0x7f06002f;

  public static final int blue_primary_xxlight = 0x7f060030;

  /**
   * blue_viking (0x7f060031) sits between blue_primary_xxlight and blue_warning_default because
   * 'v' falls between 'p' and 'w'. A new field keeps the ascending order only if its value lies
   * between those of its sorted neighbours.
   */
  public static final int blue_viking = 0x7f060031;

  /**
   * The six blue_warning_ suffixes sort default, light, xdark, xlight, xxdark, xxlight. 'd' comes
   * before 'l', and 'l' comes before the second 'x' of xxdark, giving 0x7f060032 to 0x7f060037.
   */
  public static final int blue_warning_default = 0x7f060032;

  public static final int blue_warning_light = 0x7f060033;

  public static final int blue_warning_xdark = 0x7f060034;

  public static final int blue_warning_xlight = 0x7f060035;

  public static final int blue_warning_xxdark = 0x7f060036;

  public static final int blue_warning_xxlight = 0x7f060037;

  public static final int blue_water = 0x7f060038;

  public static final int bright_foreground_disabled_material_dark = 0x7f06003a;

  public static final int bright_foreground_disabled_material_light = 0x7f06003b;

  public static final int bright_foreground_inverse_material_dark = 0x7f06003c;

  public static final int bright_foreground_inverse_material_light = 0x7f06003d;

  public static final int bright_foreground_material_dark = 0x7f06003e;

  public static final int bright_foreground_material_light = 0x7f06003f;

  /**
   * From bright_foreground_material_light (0x7f06003f) to button_disabled (0x7f060044) the values
   * jump by five. The order still holds because "bri" sorts before "but".
   */
  public static final int button_disabled = 0x7f060044;

  public static final int button_enabled = 0x7f060045;

  public static final int button_focused_primary = 0x7f060046;

  public static final int button_focused_secondary = 0x7f060047;

  public static final int button_green_style_bg = 0x7f060048;

  public static final int button_material_dark = 0x7f060049;

  public static final int button_material_light = 0x7f06004a;

  public static final int button_menu_style_text = 0x7f06004b;

  /**
   * button_primary_red_style_bg (0x7f06004c) precedes button_primary_style_bg (0x7f06004d) because
   * "red" sorts before "style" at the first differing character.
   */
  public static final int button_primary_red_style_bg = 0x7f06004c;

  public static final int button_primary_style_bg = 0x7f06004d;

  public static final int button_primary_style_text = 0x7f06004e;

  public static final int button_secondary_red_style_text = 0x7f06004f;

  public static final int button_secondary_style_bg = 0x7f060050;

  public static final int button_secondary_style_text = 0x7f060051;

  public static final int button_secondary_white_style_bg = 0x7f060052;

  public static final int button_secondary_white_style_text = 0x7f060053;

  public static final int button_text_disabled = 0x7f060054;

  public static final int button_text_primary = 0x7f060055;

  public static final int button_text_secondary = 0x7f060056;

  public static final int button_text_secondary_white = 0x7f060057;

  public static final int button_white_disabled = 0x7f060058;

  public static final int cardview_dark_background = 0x7f060059;

  public static final int cardview_light_background = 0x7f06005a;

  public static final int cardview_shadow_end_color = 0x7f06005b;

  public static final int cardview_shadow_start_color = 0x7f06005c;

  public static final int checkbox_themeable_attribute_color = 0x7f06005d;

  /**
   * checkbox_themeable_attribute_color is 0x7f06005d and this field is 0x7f06008d, a difference of
   * 0x30, or 48.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f06008d;

  /**
   * design_box_stroke_color (0x7f06008e) follows design_bottom_navigation_shadow_color because
   * "bot" sorts before "box", with 't' before 'x'.
   */
  public static final int design_box_stroke_color = 0x7f06008e;

  /**
   * The design_dark_default_ values (0x7f06008f to 0x7f06009b) all come before the design_default_
   * values (0x7f06009c to 0x7f0600a8) because "da" sorts before "de". Each set has the same
   * thirteen suffixes.
   */
  public static final int design_dark_default_color_background = 0x7f06008f;

  public static final int design_dark_default_color_error = 0x7f060090;

  public static final int design_dark_default_color_on_background = 0x7f060091;

  public static final int design_dark_default_color_on_error = 0x7f060092;

  public static final int design_dark_default_color_on_primary = 0x7f060093;

  public static final int design_dark_default_color_on_secondary = 0x7f060094;

  public static final int design_dark_default_color_on_surface = 0x7f060095;

  /**
   * primary, primary_dark and primary_variant appear in that order: the bare name first as a
   * prefix, then 'd' before 'v'.
   */
  public static final int design_dark_default_color_primary = 0x7f060096;

  public static final int design_dark_default_color_primary_dark = 0x7f060097;

  public static final int design_dark_default_color_primary_variant = 0x7f060098;

  public static final int design_dark_default_color_secondary = 0x7f060099;

  public static final int design_dark_default_color_secondary_variant = 0x7f06009a;

  public static final int design_dark_default_color_surface = 0x7f06009b;

  public static final int design_default_color_background = 0x7f06009c;

  public static final int design_default_color_error = 0x7f06009d;

  public static final int design_default_color_on_background = 0x7f06009e;

  public static final int design_default_color_on_error = 0x7f06009f;

  public static final int design_default_color_on_primary = 0x7f0600a0;

  public static final int design_default_color_on_secondary = 0x7f0600a1;

  public static final int design_default_color_on_surface = 0x7f0600a2;

  public static final int design_default_color_primary = 0x7f0600a3;

  public static final int design_default_color_primary_dark = 0x7f0600a4;

  public static final int design_default_color_primary_variant = 0x7f0600a5;

  public static final int design_default_color_secondary = 0x7f0600a6;

  public static final int design_default_color_secondary_variant = 0x7f0600a7;

  public static final int design_default_color_surface = 0x7f0600a8;

  public static final int design_error = 0x7f0600a9;

  /**
   * The seven design_fab_ fields run 0x7f0600aa to 0x7f0600b0, with shadow before stroke and,
   * within stroke, end before top.
   */
  public static final int design_fab_shadow_end_color = 0x7f0600aa;

  public static final int design_fab_shadow_mid_color = 0x7f0600ab;

  public static final int design_fab_shadow_start_color = 0x7f0600ac;

  public static final int design_fab_stroke_end_inner_color = 0x7f0600ad;

  public static final int design_fab_stroke_end_outer_color = 0x7f0600ae;

  public static final int design_fab_stroke_top_inner_color = 0x7f0600af;

  public static final int design_fab_stroke_top_outer_color = 0x7f0600b0;

  public static final int design_icon_tint = 0x7f0600b1;

  public static final int design_snackbar_background_color = 0x7f0600b2;

  public static final int dim_foreground_disabled_material_dark = 0x7f0600b3;

  public static final int dim_foreground_disabled_material_light = 0x7f0600b4;

  public static final int dim_foreground_material_dark = 0x7f0600b5;

  public static final int dim_foreground_material_light = 0x7f0600b6;

  /**
   * The disabled_ and enabled_ sets each cover baseline, counter, hint, label and text in that
   * order as five consecutive values. Here they are 0x7f0600b7 to 0x7f0600bb.
   */
  public static final int disabled_baseline = 0x7f0600b7;

  public static final int disabled_counter = 0x7f0600b8;

  public static final int disabled_hint = 0x7f0600b9;

  public static final int disabled_label = 0x7f0600ba;

  public static final int disabled_text = 0x7f0600bb;

  public static final int ds_border_viewpager_indicator = 0x7f0600bc;

  public static final int ds_inputtext_icon_color = 0x7f0600bd;

  /**
   * enable_icon_schdedulig (0x7f0600be) comes just before enabled_baseline (0x7f0600bf) because
   * the underscore sorts before 'd' in character order.
   */
  public static final int enable_icon_schdedulig = 0x7f0600be;

  public static final int enabled_baseline = 0x7f0600bf;

  public static final int enabled_counter = 0x7f0600c0;

  public static final int enabled_hint = 0x7f0600c1;

  public static final int enabled_label = 0x7f0600c2;

  public static final int enabled_text = 0x7f0600c3;

  /**
   * The values skip from enabled_text at 0x7f0600c3 to 0x7f0600c5 here. error_color_material_dark
   * sorts before error_element because 'c' precedes 'e'.
   */
  public static final int error_color_material_dark = 0x7f0600c5;

  public static final int error_color_material_light = 0x7f0600c6;

  public static final int error_element = 0x7f0600c7;

  public static final int focused_baseline = 0x7f0600c8;

  public static final int focused_counter = 0x7f0600c9;

  /**
   * focused_element (0x7f0600ca) sits between counter and hint. The focused_ fields therefore take
   * six consecutive values, 0x7f0600c8 to 0x7f0600cd, not five like the disabled_ and enabled_
   * sets.
   */
  public static final int focused_element = 0x7f0600ca;

  public static final int focused_hint = 0x7f0600cb;

  public static final int focused_label = 0x7f0600cc;

  public static final int focused_text = 0x7f0600cd;

  public static final int foreground_material_dark = 0x7f0600ce;

  public static final int foreground_material_light = 0x7f0600cf;

  /**
   * After foreground_material_light at 0x7f0600cf the values jump to 0x7f0600db, a gap of twelve.
   */
  public static final int green_avocado = 0x7f0600db;

  public static final int green_dark = 0x7f0600dc;

  /**
   * green_dark (0x7f0600dc) precedes green_default (0x7f0600df) because 'a' sorts before 'e' after
   * "green_d". The two values are three apart, not one.
   */
  public static final int green_default = 0x7f0600df;

  public static final int green_flag = 0x7f0600e0;

  public static final int green_flag_dark = 0x7f0600e1;

  public static final int green_light = 0x7f0600e2;

  public static final int green_mermaid = 0x7f0600e3;

  public static final int green_xdark = 0x7f0600e6;

  public static final int green_xlight = 0x7f0600e7;

  public static final int green_xxdark = 0x7f0600e8;

  public static final int green_xxlight = 0x7f0600e9;

  public static final int grey_100 = 0x7f0600ea;

  public static final int grey_200 = 0x7f0600eb;

  public static final int grey_300 = 0x7f0600ec;

  public static final int grey_400 = 0x7f0600ed;

  /**
   * The grey_ numbers sort as text, not as numbers. grey_50 (0x7f0600ee) lies after grey_400
   * (0x7f0600ed) and before grey_500 (0x7f0600ef), since '5' follows '4' and a prefix sorts first.
   */
  public static final int grey_50 = 0x7f0600ee;

  public static final int grey_500 = 0x7f0600ef;

  public static final int grey_600 = 0x7f0600f0;

  public static final int grey_700 = 0x7f0600f1;

  public static final int grey_800 = 0x7f0600f2;

  public static final int grey_900 = 0x7f0600f3;

  /**
   * grey_asphalt follows grey_900 because letters sort after digits in character order.
   */
  public static final int grey_asphalt = 0x7f0600f4;

  public static final int grey_cloud = 0x7f0600f7;

  public static final int grey_dust = 0x7f0600f8;

  public static final int grey_line = 0x7f0600fc;

  public static final int grey_psychokiller = 0x7f0600fd;

  public static final int grey_rhino = 0x7f0600fe;

  public static final int grey_smoke = 0x7f0600ff;

  public static final int highlighted_text_material_dark = 0x7f060100;

  public static final int highlighted_text_material_light = 0x7f060101;

  public static final int input_counter = 0x7f060104;

  public static final int input_hint = 0x7f060105;

  public static final int input_label = 0x7f060106;

  public static final int input_text = 0x7f060107;

  /**
   * input_text is 0x7f060107 and this field is 0x7f060247, a jump of 0x140, or 320.
   */
  public static final int material_blue_grey_800 = 0x7f060247;

  public static final int material_blue_grey_900 = 0x7f060248;

  public static final int material_blue_grey_950 = 0x7f060249;

  public static final int material_deep_teal_200 = 0x7f06024b;

  public static final int material_deep_teal_500 = 0x7f06024c;

  public static final int material_grey_100 = 0x7f06028f;

  public static final int material_grey_300 = 0x7f060290;

  /**
   * material_grey_50 follows the same text-order rule as grey_50: its value 0x7f060291 falls
   * between those of material_grey_300 and material_grey_600.
   */
  public static final int material_grey_50 = 0x7f060291;

  public static final int material_grey_600 = 0x7f060292;

  public static final int material_grey_800 = 0x7f060293;

  public static final int material_grey_850 = 0x7f060294;

  public static final int material_grey_900 = 0x7f060295;

  /**
   * The material_on_ fields group by background, primary and surface. Within each group the order
   * is disabled, emphasis_high_type, then emphasis_medium, and stroke closes the run at ten
   * consecutive values, 0x7f060296 to 0x7f06029f.
   */
  public static final int material_on_background_disabled = 0x7f060296;

  public static final int material_on_background_emphasis_high_type = 0x7f060297;

  public static final int material_on_background_emphasis_medium = 0x7f060298;

  public static final int material_on_primary_disabled = 0x7f060299;

  public static final int material_on_primary_emphasis_high_type = 0x7f06029a;

  public static final int material_on_primary_emphasis_medium = 0x7f06029b;

  public static final int material_on_surface_disabled = 0x7f06029c;

  public static final int material_on_surface_emphasis_high_type = 0x7f06029d;

  public static final int material_on_surface_emphasis_medium = 0x7f06029e;

  public static final int material_on_surface_stroke = 0x7f06029f;

  public static final int material_slider_active_tick_marks_color = 0x7f0602a0;

  public static final int material_slider_active_track_color = 0x7f0602a1;

  public static final int material_slider_halo_color = 0x7f0602a2;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0602a3;

  public static final int material_slider_inactive_track_color = 0x7f0602a4;

  public static final int material_slider_thumb_color = 0x7f0602a5;

  public static final int mtrl_btn_bg_color_selector = 0x7f0602ab;

  public static final int mtrl_btn_ripple_color = 0x7f0602ac;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0602ad;

  /**
   * The mtrl_btn_text_btn_ and mtrl_btn_text_color_ values (0x7f0602ae to 0x7f0602b1) are ordered
   * by the character after "text_", with 'b' before 'c'.
   */
  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0602ae;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0602af;

  public static final int mtrl_btn_text_color_disabled = 0x7f0602b0;

  public static final int mtrl_btn_text_color_selector = 0x7f0602b1;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0602b2;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0602b3;

  public static final int mtrl_calendar_selected_range = 0x7f0602b4;

  public static final int mtrl_card_view_foreground = 0x7f0602b5;

  public static final int mtrl_card_view_ripple = 0x7f0602b6;

  public static final int mtrl_chip_background_color = 0x7f0602b7;

  public static final int mtrl_chip_close_icon_tint = 0x7f0602b8;

  public static final int mtrl_chip_surface_color = 0x7f0602b9;

  public static final int mtrl_chip_text_color = 0x7f0602ba;

  /**
   * mtrl_choice_chip_ follows mtrl_chip_ because "chi" sorts before "cho".
   */
  public static final int mtrl_choice_chip_background_color = 0x7f0602bb;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0602bc;

  public static final int mtrl_choice_chip_text_color = 0x7f0602bd;

  public static final int mtrl_error = 0x7f0602be;

  public static final int mtrl_fab_bg_color_selector = 0x7f0602bf;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f0602c0;

  public static final int mtrl_fab_ripple_color = 0x7f0602c1;

  public static final int mtrl_filled_background_color = 0x7f0602c2;

  public static final int mtrl_filled_icon_tint = 0x7f0602c3;

  public static final int mtrl_filled_stroke_color = 0x7f0602c4;

  public static final int mtrl_indicator_text_color = 0x7f0602c5;

  public static final int mtrl_navigation_item_background_color = 0x7f0602ca;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0602cb;

  public static final int mtrl_navigation_item_text_color = 0x7f0602cc;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0602cd;

  /**
   * The values skip from mtrl_on_primary_text_btn_text_color_selector at 0x7f0602cd to this field
   * at 0x7f0602cf.
   */
  public static final int mtrl_outlined_icon_tint = 0x7f0602cf;

  public static final int mtrl_outlined_stroke_color = 0x7f0602d0;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0602d1;

  public static final int mtrl_scrim_color = 0x7f0602d2;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0602d3;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0602d4;

  /**
   * The longer name gets 0x7f0602d5, one above mtrl_tabs_icon_color_selector at 0x7f0602d4, which
   * is its prefix.
   */
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0602d5;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0602d6;

  public static final int mtrl_tabs_ripple_color = 0x7f0602d7;

  /**
   * mtrl_text_btn_text_color_selector (0x7f0602d8) precedes every mtrl_textinput_ field because
   * '_' sorts before 'i'.
   */
  public static final int mtrl_text_btn_text_color_selector = 0x7f0602d8;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0602d9;

  public static final int mtrl_textinput_disabled_color = 0x7f0602da;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0602db;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0602dc;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0602dd;

  public static final int notification_action_color_filter = 0x7f0602de;

  public static final int notification_icon_bg_color = 0x7f0602df;

  public static final int orange_annoying = 0x7f0602e1;

  /**
   * The orange_ suffixes follow the blue_warning_ order, default through xxlight, at 0x7f0602e2 to
   * 0x7f0602e7, just after orange_annoying at 0x7f0602e1.
   */
  public static final int orange_default = 0x7f0602e2;

  public static final int orange_light = 0x7f0602e3;

  public static final int orange_xdark = 0x7f0602e4;

  public static final int orange_xlight = 0x7f0602e5;

  public static final int orange_xxdark = 0x7f0602e6;

  public static final int orange_xxlight = 0x7f0602e7;

  public static final int primary_dark_material_dark = 0x7f0602fa;

  public static final int primary_dark_material_light = 0x7f0602fb;

  public static final int primary_material_dark = 0x7f0602fc;

  public static final int primary_material_light = 0x7f0602fd;

  public static final int primary_text_default_material_dark = 0x7f0602fe;

  public static final int primary_text_default_material_light = 0x7f0602ff;

  public static final int primary_text_disabled_material_dark = 0x7f060300;

  public static final int primary_text_disabled_material_light = 0x7f060301;

  /**
   * The jump from primary_text_disabled_material_light at 0x7f060301 to 0x7f06045b is the widest
   * in the class: 0x15a, or 346.
   */
  public static final int radiobutton_themeable_attribute_color = 0x7f06045b;

  /**
   * The red_ fields use the same six suffixes in the same order, 0x7f06045d to 0x7f060462, after
   * red_carmin.
   */
  public static final int red_carmin = 0x7f06045c;

  public static final int red_default = 0x7f06045d;

  public static final int red_light = 0x7f06045e;

  public static final int red_xdark = 0x7f06045f;

  public static final int red_xlight = 0x7f060460;

  public static final int red_xxdark = 0x7f060461;

  public static final int red_xxlight = 0x7f060462;

  public static final int ripple_material_dark = 0x7f060464;

  public static final int ripple_material_light = 0x7f060465;

  /**
   * scheduling_calendar_color (0x7f060466) precedes the secondary_ fields because "sc" sorts
   * before "se".
   */
  public static final int scheduling_calendar_color = 0x7f060466;

  public static final int secondary_text_default_material_dark = 0x7f060467;

  public static final int secondary_text_default_material_light = 0x7f060468;

  public static final int secondary_text_disabled_material_dark = 0x7f060469;

  public static final int secondary_text_disabled_material_light = 0x7f06046a;

  public static final int shimmer_color = 0x7f06046b;

  /**
   * Each snackbar_ kind is followed by its _indicator name one value higher, for example
   * snackbar_error at 0x7f06046c and snackbar_error_indicator at 0x7f06046d.
   */
  public static final int snackbar_error = 0x7f06046c;

  public static final int snackbar_error_indicator = 0x7f06046d;

  public static final int snackbar_information = 0x7f06046e;

  public static final int snackbar_information_indicator = 0x7f06046f;

  public static final int snackbar_sucess = 0x7f060470;

  public static final int snackbar_sucess_indicator = 0x7f060471;

  public static final int snackbar_warning = 0x7f060472;

  public static final int snackbar_warning_indicator = 0x7f060473;

  public static final int success_element = 0x7f060474;

  /**
   * The switch_thumb_ fields run disabled, plain, then normal ('d' before 'm' before 'n'). Each
   * comes as a dark then light pair, spanning 0x7f060475 to 0x7f06047a.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f060475;

  public static final int switch_thumb_disabled_material_light = 0x7f060476;

  public static final int switch_thumb_material_dark = 0x7f060477;

  public static final int switch_thumb_material_light = 0x7f060478;

  public static final int switch_thumb_normal_material_dark = 0x7f060479;

  public static final int switch_thumb_normal_material_light = 0x7f06047a;

  /**
   * test_mtrl_calendar_day and its _selected name take 0x7f06047c and 0x7f06047d. The next field
   * jumps to 0x7f060483.
   */
  public static final int test_mtrl_calendar_day = 0x7f06047c;

  public static final int test_mtrl_calendar_day_selected = 0x7f06047d;

  public static final int tooltip_background_dark = 0x7f060483;

  public static final int tooltip_background_light = 0x7f060484;

  public static final int transparent = 0x7f060485;

  public static final int unfocused_label = 0x7f060487;

  /**
   * white (0x7f060489) precedes white_opactity_30 and white_opactity_70 as their prefix. "30"
   * sorts before "70" by the first digit.
   */
  public static final int white = 0x7f060489;

  public static final int white_opactity_30 = 0x7f06048a;

  public static final int white_opactity_70 = 0x7f06048b;

  /**
   * The last two values, 0x7f06048d and 0x7f06048e, close the ascent. 0x7f06048e is 2131100814 in
   * decimal (2131099648 plus 1166).
   */
  public static final int yellow_confetti = 0x7f06048d;

  public static final int yellow_sunglow = 0x7f06048e;
}
