package app.res.dimen;

/**
 * Holds only static int IDs. Fields with an initializer are compile-time constants; the few
 * declared blank here get their value in the static block at the bottom. Nothing checks the
 * numbers against each other, so a mistyped value compiles and silently points at another ID.
 */
public final class DimenIds {
    /**
     * Because this field is a constant with a literal initializer, javac copies 2131100636 into
     * every class that reads it. Changing the number here has no effect on such callers until they
     * are recompiled too.
     */
    public static final int icon_dimen = 2131100636;
    /**
     * This field is blank here and set in the static block. It is therefore not a compile-time
     * constant. It cannot be a switch case label or an annotation value, and other classes read it
     * at run time, which forces this class to initialize.
     */
    public static final int padding_button;
    /**
     * This is also blank and set in the static block, to 2131101085. That is one more than
     * padding_button's 2131101084.
     */
    public static final int padding_message;
    public static final int button_radius = 2131100506;
    public static final int button_height_regular = 2131100502;
    public static final int button_height_small = 2131100503;
    public static final int button_line_width = 2131100504;
    public static final int button_padding_image = 2131100505;
    public static final int status_icon = 2131101138;
    /**
     * Across the table, the numbers rise with the names in ASCII order, with some values skipped.
     * For example, baseline_focus is 2131100493, baseline_focus_bottom_space is 494,
     * baseline_focus_top_space is 495 and baseline_no_focus is 496. Declaration order follows
     * neither, so entries can be moved freely. Just keep the assignment of any blank field in the
     * static block.
     */
    public static final int baseline_no_focus_top_space = 2131100498;
    public static final int baseline_no_focus = 2131100496;
    /**
     * inputCounter names take 2131100637 to 2131100644, before the input_ names at 645 to 649.
     * This is because 'C' sorts before '_' in ASCII.
     */
    public static final int inputCounterDefaultMarginStart = 2131100640;
    public static final int baseline_no_focus_bottom_space = 2131100497;
    public static final int baseline_focus_top_space = 2131100495;
    public static final int baseline_focus = 2131100493;
    public static final int baseline_focus_bottom_space = 2131100494;
    /**
     * autocomplete_padding is 2131100492 and action_bar_size's neighbour
     * appcompat_dialog_background_inset is 2131100490. 2131100491 is not used in this table, so
     * don't assume adjacent names differ by one.
     */
    public static final int autocomplete_padding = 2131100492;
    public static final int hint_text_size = 2131100633;
    public static final int input_height = 2131100646;
    /**
     * This is blank and set in the static block. label_rest_text_size is 2131100655 and
     * label_text_size is 2131100656, following the name order even though label_text_size is
     * declared first.
     */
    public static final int label_text_size;
    public static final int label_rest_text_size;
    public static final int single_line_height = 2131101107;
    public static final int small_vertical_margin = 2131101111;
    /**
     * Both input_text_size fields are blank and set in the static block. input_text_size is
     * 2131100648 and input_text_size_money is 2131100649. Neither can be used where a constant
     * expression is required.
     */
    public static final int input_text_size_money;
    public static final int input_text_size;
    public static final int side_margin = 2131101106;
    /**
     * This is blank and set in the static block, to 2131100647. That places it between
     * input_height at 646 and input_text_size at 648.
     */
    public static final int input_money_mask_component_height;
    public static final int label_height = 2131100654;
    public static final int default_dimension = 2131100537;
    /**
     * These numbers follow the names, not the amounts the names suggest. dimen_five is 2131100587,
     * dimen_four is 588, dimen_half is 589, dimen_one is 590 and dimen_two_minus is 595. Never
     * derive one of these from another by adding an offset.
     */
    public static final int dimen_five = 2131100587;
    public static final int dimen_four = 2131100588;
    public static final int dimen_three = 2131100592;
    public static final int dimen_three_quarters = 2131100593;
    public static final int dimen_two = 2131100594;
    public static final int dimen_two_minus = 2131100595;
    public static final int dimen_one = 2131100590;
    public static final int dimen_half = 2131100589;
    public static final int dimen_quarter = 2131100591;
    public static final int item_component_input_text_size = 2131100650;
    public static final int inputCounterBoxTextSize = 2131100639;
    public static final int inputCounterBoxDefaultWidth = 2131100638;
    public static final int inputCounterBoxDefaultHeight = 2131100637;
    public static final int inputCounterDefaultMarginTop = 2131100641;
    public static final int inputCounterIconSize = 2131100642;
    public static final int inputCounterWarningTextSize = 2131100644;
    public static final int inputCounterWaningDrawablePadding = 2131100643;
    public static final int text_line_spacing_extra_big = 2131101158;
    public static final int text_line_spacing_extra_medium = 2131101159;
    /**
     * margin_8dp is 2131100831, one above margin_16dp at 830, because '1' sorts before '8'.
     */
    public static final int margin_8dp = 2131100831;
    public static final int text_size = 2131101164;
    public static final int text_margin_separator_half = 2131101160;
    public static final int margin_16dp = 2131100830;
    public static final int text_margin_separator_one = 2131101161;
    public static final int text_size_button_xsmall = 2131101167;
    public static final int letter_spacing_button_small = 2131100660;
    public static final int text_size_button = 2131101166;
    public static final int letter_spacing_button = 2131100659;
    public static final int text_size_overline = 2131101173;
    public static final int letter_spacing_overline = 2131100662;
    /**
     * text_size_h1 through text_size_h4 run 2131101169 to 2131101172. text_size_overline (1173),
     * text_size_small (1174) and text_size_subtitle (1175) continue that run. text_size_button,
     * text_size_button_xsmall and text_size_action sit lower, at 1165 to 1167.
     */
    public static final int text_size_h4 = 2131101172;
    public static final int text_size_h3 = 2131101171;
    public static final int text_size_subtitle = 2131101175;
    public static final int text_size_h2 = 2131101170;
    public static final int text_size_h1 = 2131101169;
    public static final int text_margin_separator_three_quarters = 2131101163;
    public static final int text_margin_separator_quarter = 2131101162;
    public static final int text_size_action = 2131101165;
    public static final int text_size_small = 2131101174;
    public static final int list_icon_width = 2131100669;
    public static final int list_icon_height = 2131100668;
    public static final int list_image_width = 2131100671;
    public static final int list_image_height = 2131100670;
    public static final int list_guideline_horizontal_margin = 2131100663;
    public static final int list_guideline_vertical_margin = 2131100667;
    public static final int list_guideline_start_with_image = 2131100664;
    public static final int list_guideline_start_without_image = 2131100666;
    public static final int list_guideline_start_with_image_and_selection = 2131100665;
    /**
     * The four blank ds_top_bar fields here and below are set in the static block. Their values
     * are 2131100600, 2131100601, 2131100613 and 2131100614. They fall inside the run of the
     * constant ds_top_bar fields, which spans 2131100598 to 2131100615.
     */
    public static final int ds_top_bar_counter_margin_bottom;
    public static final int ds_top_bar_counter_margin_left;
    public static final int ds_top_bar_height_size = 2131100602;
    public static final int ds_top_bar_counter_indicator_margin_bottom = 2131100598;
    public static final int ds_top_bar_counter_indicator_margin_left = 2131100599;
    /**
     * This is blank and set in the static block, like the counter margins above. Only
     * ds_top_bar_simple_indicator_margin_left is at 2131100614; this one is at 2131100613.
     */
    public static final int ds_top_bar_simple_indicator_margin_bottom;
    public static final int ds_top_bar_simple_indicator_margin_left;
    public static final int ds_top_bar_title_margin = 2131100615;
    public static final int ds_top_bar_icon_width = 2131100607;
    public static final int ds_top_bar_icon_height = 2131100603;
    public static final int ds_top_bar_icon_padding_horizontal = 2131100605;
    public static final int ds_top_bar_icon_padding_vertical = 2131100606;
    public static final int ds_top_bar_left_icon_width = 2131100609;
    public static final int ds_top_bar_left_icon_padding_vertical = 2131100608;
    public static final int ds_top_bar_lottie_width = 2131100612;
    public static final int ds_top_bar_lottie_height = 2131100610;
    public static final int ds_top_bar_lottie_margin = 2131100611;
    public static final int ds_top_bar_icon_margin_end = 2131100604;
    public static final int abc_action_bar_content_inset_material = 2131100408;
    public static final int abc_action_bar_content_inset_with_nav = 2131100409;
    public static final int abc_action_bar_default_height_material = 2131100410;
    public static final int abc_action_bar_default_padding_end_material = 2131100411;
    public static final int abc_action_bar_default_padding_start_material = 2131100412;
    public static final int abc_action_bar_elevation_material = 2131100413;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131100414;
    public static final int abc_action_bar_overflow_padding_end_material = 2131100415;
    public static final int abc_action_bar_overflow_padding_start_material = 2131100416;
    public static final int abc_action_bar_stacked_max_height = 2131100417;
    public static final int abc_action_bar_stacked_tab_max_width = 2131100418;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100419;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131100420;
    public static final int abc_action_button_min_height_material = 2131100421;
    public static final int abc_action_button_min_width_material = 2131100422;
    public static final int abc_action_button_min_width_overflow_material = 2131100423;
    public static final int abc_alert_dialog_button_bar_height = 2131100424;
    public static final int abc_alert_dialog_button_dimen = 2131100425;
    public static final int abc_button_inset_horizontal_material = 2131100426;
    public static final int abc_button_inset_vertical_material = 2131100427;
    public static final int abc_button_padding_horizontal_material = 2131100428;
    public static final int abc_button_padding_vertical_material = 2131100429;
    public static final int abc_cascading_menus_min_smallest_width = 2131100430;
    public static final int abc_config_prefDialogWidth = 2131100431;
    public static final int abc_control_corner_material = 2131100432;
    public static final int abc_control_inset_material = 2131100433;
    public static final int abc_control_padding_material = 2131100434;
    public static final int abc_dialog_corner_radius_material = 2131100435;
    public static final int abc_dialog_fixed_height_major = 2131100436;
    public static final int abc_dialog_fixed_height_minor = 2131100437;
    public static final int abc_dialog_fixed_width_major = 2131100438;
    public static final int abc_dialog_fixed_width_minor = 2131100439;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100440;
    public static final int abc_dialog_list_padding_top_no_title = 2131100441;
    public static final int abc_dialog_min_width_major = 2131100442;
    public static final int abc_dialog_min_width_minor = 2131100443;
    public static final int abc_dialog_padding_material = 2131100444;
    public static final int abc_dialog_padding_top_material = 2131100445;
    public static final int abc_dialog_title_divider_material = 2131100446;
    public static final int abc_disabled_alpha_material_dark = 2131100447;
    public static final int abc_disabled_alpha_material_light = 2131100448;
    public static final int abc_dropdownitem_icon_width = 2131100449;
    public static final int abc_dropdownitem_text_padding_left = 2131100450;
    public static final int abc_dropdownitem_text_padding_right = 2131100451;
    public static final int abc_edit_text_inset_bottom_material = 2131100452;
    public static final int abc_edit_text_inset_horizontal_material = 2131100453;
    public static final int abc_edit_text_inset_top_material = 2131100454;
    public static final int abc_floating_window_z = 2131100455;
    public static final int abc_list_item_height_large_material = 2131100456;
    public static final int abc_list_item_height_material = 2131100457;
    public static final int abc_list_item_height_small_material = 2131100458;
    public static final int abc_list_item_padding_horizontal_material = 2131100459;
    public static final int abc_panel_menu_list_width = 2131100460;
    public static final int abc_progress_bar_height_material = 2131100461;
    public static final int abc_search_view_preferred_height = 2131100462;
    public static final int abc_search_view_preferred_width = 2131100463;
    public static final int abc_seekbar_track_background_height_material = 2131100464;
    public static final int abc_seekbar_track_progress_height_material = 2131100465;
    public static final int abc_select_dialog_padding_start_material = 2131100466;
    public static final int abc_star_big = 2131100467;
    public static final int abc_star_medium = 2131100468;
    public static final int abc_star_small = 2131100469;
    public static final int abc_switch_padding = 2131100470;
    public static final int abc_text_size_body_1_material = 2131100471;
    public static final int abc_text_size_body_2_material = 2131100472;
    public static final int abc_text_size_button_material = 2131100473;
    public static final int abc_text_size_caption_material = 2131100474;
    public static final int abc_text_size_display_1_material = 2131100475;
    public static final int abc_text_size_display_2_material = 2131100476;
    public static final int abc_text_size_display_3_material = 2131100477;
    public static final int abc_text_size_display_4_material = 2131100478;
    public static final int abc_text_size_headline_material = 2131100479;
    public static final int abc_text_size_large_material = 2131100480;
    public static final int abc_text_size_medium_material = 2131100481;
    public static final int abc_text_size_menu_header_material = 2131100482;
    public static final int abc_text_size_menu_material = 2131100483;
    public static final int abc_text_size_small_material = 2131100484;
    public static final int abc_text_size_subhead_material = 2131100485;
    public static final int abc_text_size_subtitle_material_toolbar = 2131100486;
    public static final int abc_text_size_title_material = 2131100487;
    public static final int abc_text_size_title_material_toolbar = 2131100488;
    public static final int action_bar_size = 2131100489;
    public static final int appcompat_dialog_background_inset = 2131100490;
    public static final int highlight_alpha_material_colored = 2131100626;
    public static final int highlight_alpha_material_dark = 2131100627;
    public static final int highlight_alpha_material_light = 2131100628;
    public static final int hint_alpha_material_dark = 2131100629;
    public static final int hint_alpha_material_light = 2131100630;
    public static final int hint_pressed_alpha_material_dark = 2131100631;
    public static final int hint_pressed_alpha_material_light = 2131100632;
    /**
     * cardview_ names (2131100508 to 510) sort after card_corner_radius (507) because '_' sorts
     * before 'v'.
     */
    public static final int cardview_compat_inset_shadow = 2131100508;
    public static final int cardview_default_elevation = 2131100509;
    public static final int cardview_default_radius = 2131100510;
    public static final int card_corner_radius = 2131100507;
    public static final int compat_button_inset_horizontal_material = 2131100529;
    public static final int compat_button_inset_vertical_material = 2131100530;
    public static final int compat_button_padding_horizontal_material = 2131100531;
    public static final int compat_button_padding_vertical_material = 2131100532;
    public static final int compat_control_corner_material = 2131100533;
    public static final int notification_action_icon_size = 2131101067;
    public static final int notification_action_text_size = 2131101068;
    public static final int notification_big_circle_margin = 2131101069;
    public static final int notification_content_margin_start = 2131101070;
    public static final int notification_large_icon_height = 2131101071;
    public static final int notification_large_icon_width = 2131101072;
    public static final int notification_main_column_padding_top = 2131101073;
    public static final int notification_media_narrow_margin = 2131101074;
    public static final int notification_right_icon_size = 2131101075;
    public static final int notification_right_side_padding_top = 2131101076;
    public static final int notification_small_icon_background_padding = 2131101077;
    public static final int notification_small_icon_size_as_large = 2131101078;
    public static final int notification_subtext_size = 2131101079;
    public static final int notification_top_pad = 2131101080;
    public static final int notification_top_pad_large_text = 2131101081;
    public static final int compat_notification_large_icon_max_width = 2131100535;
    public static final int compat_notification_large_icon_max_height = 2131100534;
    public static final int disabled_alpha_material_dark = 2131100596;
    public static final int disabled_alpha_material_light = 2131100597;
    public static final int design_appbar_elevation = 2131100539;
    public static final int design_bottom_navigation_active_item_max_width = 2131100540;
    public static final int design_bottom_navigation_active_item_min_width = 2131100541;
    public static final int design_bottom_navigation_active_text_size = 2131100542;
    public static final int design_bottom_navigation_elevation = 2131100543;
    public static final int design_bottom_navigation_height = 2131100544;
    public static final int design_bottom_navigation_icon_size = 2131100545;
    public static final int design_bottom_navigation_item_max_width = 2131100546;
    /**
     * design_bottom_navigation_item_min_width is 2131100547 and the next field is 2131100549.
     * 2131100548 is not used in this table. A similar skip occurs at 2131100567, between
     * design_navigation_item_icon_padding and design_navigation_max_width.
     */
    public static final int design_bottom_navigation_item_min_width = 2131100547;
    public static final int design_bottom_navigation_margin = 2131100549;
    public static final int design_bottom_navigation_shadow_height = 2131100550;
    public static final int design_bottom_navigation_text_size = 2131100551;
    public static final int design_bottom_sheet_elevation = 2131100552;
    public static final int design_bottom_sheet_modal_elevation = 2131100553;
    public static final int design_bottom_sheet_peek_height_min = 2131100554;
    public static final int design_fab_border_width = 2131100555;
    public static final int design_fab_elevation = 2131100556;
    public static final int design_fab_image_size = 2131100557;
    public static final int design_fab_size_mini = 2131100558;
    public static final int design_fab_size_normal = 2131100559;
    public static final int design_fab_translation_z_hovered_focused = 2131100560;
    public static final int design_fab_translation_z_pressed = 2131100561;
    public static final int design_navigation_elevation = 2131100562;
    public static final int design_navigation_icon_padding = 2131100563;
    public static final int design_navigation_icon_size = 2131100564;
    public static final int design_navigation_item_horizontal_padding = 2131100565;
    public static final int design_navigation_item_icon_padding = 2131100566;
    public static final int design_navigation_max_width = 2131100568;
    public static final int design_navigation_padding_bottom = 2131100569;
    public static final int design_navigation_separator_vertical_padding = 2131100570;
    public static final int design_snackbar_action_inline_max_width = 2131100571;
    public static final int design_snackbar_action_text_color_alpha = 2131100572;
    public static final int design_snackbar_background_corner_radius = 2131100573;
    public static final int design_snackbar_elevation = 2131100574;
    public static final int design_snackbar_extra_spacing_horizontal = 2131100575;
    public static final int design_snackbar_max_width = 2131100576;
    public static final int design_snackbar_min_width = 2131100577;
    public static final int design_snackbar_padding_horizontal = 2131100578;
    public static final int design_snackbar_padding_vertical = 2131100579;
    public static final int design_snackbar_padding_vertical_2lines = 2131100580;
    public static final int design_snackbar_text_size = 2131100581;
    public static final int design_tab_max_width = 2131100582;
    public static final int design_tab_scrollable_min_width = 2131100583;
    public static final int design_tab_text_size = 2131100584;
    public static final int design_tab_text_size_2line = 2131100585;
    public static final int design_textinput_caption_translate_y = 2131100586;
    /**
     * From here the mtrl_ fields are declared in no particular order. Their numbers still span
     * 2131100872 to 2131101066 in name order. Sort by value, not by position, when looking for a
     * neighbour or a free number.
     */
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131101046;
    public static final int mtrl_snackbar_background_corner_radius = 2131101045;
    public static final int mtrl_navigation_item_icon_size = 2131101005;
    public static final int mtrl_navigation_elevation = 2131101002;
    public static final int mtrl_shape_corner_size_small_component = 2131101033;
    public static final int mtrl_shape_corner_size_medium_component = 2131101032;
    public static final int mtrl_navigation_item_horizontal_padding = 2131101003;
    public static final int mtrl_tooltip_cornerSize = 2131101062;
    public static final int mtrl_tooltip_minHeight = 2131101063;
    public static final int mtrl_tooltip_minWidth = 2131101064;
    public static final int mtrl_tooltip_padding = 2131101065;
    public static final int mtrl_btn_text_size = 2131100913;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131101066;
    public static final int mtrl_toolbar_default_height = 2131101060;
    /**
     * This name starts with test_, so its number (2131101144) falls between status_icon (1138) and
     * the text_ fields (1158 and up), not among the mtrl_ entries it is declared with.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131101144;
    public static final int mtrl_fab_elevation = 2131100986;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131100944;
    public static final int mtrl_calendar_month_vertical_padding = 2131100940;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131100951;
    public static final int mtrl_textinput_counter_margin_start = 2131101056;
    public static final int mtrl_calendar_action_height = 2131100916;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131101044;
    public static final int snackbar_elevation = 2131101112;
    public static final int mtrl_high_ripple_focused_alpha = 2131100991;
    public static final int mtrl_calendar_day_vertical_padding = 2131100924;
    public static final int mtrl_calendar_action_padding = 2131100917;
    public static final int material_emphasis_disabled = 2131100848;
    public static final int mtrl_calendar_year_corner = 2131100952;
    public static final int mtrl_btn_padding_top = 2131100906;
    public static final int material_emphasis_high_type = 2131100850;
    public static final int mtrl_calendar_dialog_background_inset = 2131100927;
    public static final int mtrl_calendar_title_baseline_to_top = 2131100950;
    public static final int mtrl_calendar_content_padding = 2131100919;
    public static final int mtrl_btn_dialog_btn_min_width = 2131100892;
    public static final int mtrl_extended_fab_bottom_padding = 2131100969;
    public static final int mtrl_calendar_header_height = 2131100931;
    public static final int material_emphasis_medium = 2131100851;
    public static final int mtrl_badge_radius = 2131100879;
    public static final int mtrl_edittext_rectangle_top_offset = 2131100965;
    public static final int mtrl_calendar_bottom_padding = 2131100918;
    public static final int mtrl_btn_icon_btn_padding_left = 2131100898;
    public static final int mtrl_extended_fab_min_width = 2131100979;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131100968;
    public static final int mtrl_switch_thumb_elevation = 2131101050;
    public static final int mtrl_tooltip_arrowSize = 2131101061;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131100977;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131100941;
    public static final int mtrl_slider_track_height = 2131101040;
    public static final int mtrl_btn_icon_padding = 2131100899;
    public static final int mtrl_fab_translation_z_pressed = 2131100989;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131101058;
    public static final int mtrl_calendar_navigation_top_padding = 2131100943;
    public static final int mtrl_chip_text_size = 2131100964;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131101053;
    public static final int mtrl_extended_fab_disabled_elevation = 2131100971;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131100938;
    public static final int letter_spacing_body1 = 2131100657;
    public static final int mtrl_card_corner_radius = 2131100959;
    public static final int mtrl_badge_horizontal_edge_offset = 2131100877;
    public static final int mtrl_calendar_navigation_height = 2131100942;
    public static final int mtrl_low_ripple_focused_alpha = 2131100996;
    public static final int mtrl_fab_min_touch_target = 2131100987;
    public static final int mtrl_btn_text_btn_padding_right = 2131100912;
    public static final int mtrl_btn_letter_spacing = 2131100901;
    public static final int mtrl_btn_stroke_size = 2131100909;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131100966;
    public static final int mtrl_btn_text_btn_padding_left = 2131100911;
    public static final int mtrl_calendar_month_horizontal_padding = 2131100939;
    public static final int mtrl_btn_inset = 2131100900;
    public static final int mtrl_slider_track_side_padding = 2131101041;
    public static final int mtrl_calendar_day_corner = 2131100920;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131100885;
    public static final int mtrl_slider_widget_height = 2131101043;
    public static final int mtrl_extended_fab_icon_size = 2131100976;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131100886;
    public static final int mtrl_calendar_header_divider_thickness = 2131100930;
    public static final int mtrl_calendar_text_input_padding_top = 2131100949;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131100876;
    public static final int mtrl_btn_z = 2131100914;
    public static final int mtrl_badge_text_size = 2131100881;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131100967;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131101055;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131100929;
    public static final int mtrl_card_spacing = 2131100962;
    public static final int mtrl_textinput_end_icon_margin_start = 2131101057;
    public static final int mtrl_btn_disabled_z = 2131100894;
    public static final int mtrl_btn_padding_bottom = 2131100903;
    public static final int mtrl_slider_label_square_side = 2131101037;
    public static final int mtrl_navigation_item_icon_padding = 2131101004;
    /**
     * The tooltip_ fields take 2131101183 to 2131101190, the highest numbers in this table.
     * mtrl_tooltip_ fields sort under mtrl_ instead, at 2131101061 to 2131101065.
     */
    public static final int tooltip_precise_anchor_threshold = 2131101187;
    public static final int mtrl_shape_corner_size_large_component = 2131101031;
    public static final int mtrl_calendar_day_horizontal_padding = 2131100922;
    public static final int mtrl_textinput_box_corner_radius_small = 2131101052;
    public static final int mtrl_high_ripple_pressed_alpha = 2131100993;
    public static final int mtrl_btn_padding_right = 2131100905;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131100878;
    public static final int mtrl_calendar_year_width = 2131100956;
    public static final int mtrl_snackbar_margin = 2131101047;
    public static final int mtrl_calendar_day_width = 2131100925;
    public static final int mtrl_card_dragged_z = 2131100960;
    public static final int mtrl_bottomappbar_height = 2131100890;
    public static final int mtrl_calendar_days_of_week_height = 2131100926;
    public static final int mtrl_calendar_day_today_stroke = 2131100923;
    public static final int mtrl_btn_elevation = 2131100895;
    public static final int mtrl_calendar_year_vertical_padding = 2131100955;
    public static final int mtrl_chip_pressed_translation_z = 2131100963;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131100946;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131101051;
    public static final int mtrl_btn_pressed_z = 2131100907;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131100935;
    public static final int tooltip_y_offset_non_touch = 2131101189;
    public static final int mtrl_calendar_landscape_header_width = 2131100937;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131100945;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131101007;
    public static final int mtrl_calendar_header_selection_line_height = 2131100933;
    public static final int mtrl_calendar_header_text_padding = 2131100934;
    public static final int tooltip_horizontal_padding = 2131101184;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131100880;
    public static final int mtrl_slider_halo_radius = 2131101034;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131100947;
    public static final int mtrl_extended_fab_top_padding = 2131100982;
    public static final int mtrl_btn_text_btn_icon_padding = 2131100910;
    public static final int mtrl_btn_disabled_elevation = 2131100893;
    public static final int mtrl_calendar_day_height = 2131100921;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131100888;
    public static final int mtrl_low_ripple_default_alpha = 2131100995;
    public static final int mtrl_badge_with_text_radius = 2131100884;
    public static final int mtrl_card_elevation = 2131100961;
    public static final int mtrl_btn_hovered_z = 2131100897;
    public static final int mtrl_calendar_header_height_fullscreen = 2131100932;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131100988;
    public static final int mtrl_high_ripple_hovered_alpha = 2131100992;
    public static final int fastscroll_default_thickness = 2131100618;
    public static final int fastscroll_margin = 2131100619;
    public static final int fastscroll_minimum_range = 2131100620;
    public static final int input_drop_down_vertical_offset = 2131100645;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100651;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131100652;
    public static final int item_touch_helper_swipe_escape_velocity = 2131100653;
    public static final int letter_spacing_body2 = 2131100658;
    public static final int letter_spacing_mm15 = 2131100661;
    public static final int material_text_view_test_line_height = 2131100862;
    public static final int material_text_view_test_line_height_override = 2131100863;
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131100872;
    public static final int mtrl_alert_dialog_background_inset_end = 2131100873;
    public static final int mtrl_alert_dialog_background_inset_start = 2131100874;
    public static final int mtrl_alert_dialog_background_inset_top = 2131100875;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131100887;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131100889;
    public static final int mtrl_btn_corner_radius = 2131100891;
    public static final int mtrl_btn_focused_z = 2131100896;
    public static final int mtrl_btn_padding_left = 2131100904;
    public static final int mtrl_calendar_header_content_padding = 2131100928;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131100936;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131100948;
    public static final int mtrl_calendar_year_height = 2131100953;
    public static final int mtrl_calendar_year_horizontal_padding = 2131100954;
    public static final int mtrl_card_checked_icon_margin = 2131100957;
    public static final int mtrl_card_checked_icon_size = 2131100958;
    public static final int mtrl_extended_fab_corner_radius = 2131100970;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131100972;
    public static final int mtrl_extended_fab_elevation = 2131100973;
    public static final int mtrl_extended_fab_end_padding = 2131100974;
    public static final int mtrl_extended_fab_end_padding_icon = 2131100975;
    public static final int mtrl_extended_fab_min_height = 2131100978;
    public static final int mtrl_extended_fab_start_padding = 2131100980;
    public static final int mtrl_extended_fab_start_padding_icon = 2131100981;
    public static final int mtrl_extended_fab_translation_z_base = 2131100983;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131100984;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131100985;
    public static final int mtrl_high_ripple_default_alpha = 2131100990;
    public static final int mtrl_large_touch_target = 2131100994;
    public static final int mtrl_low_ripple_hovered_alpha = 2131100997;
    public static final int mtrl_low_ripple_pressed_alpha = 2131100998;
    public static final int mtrl_min_touch_target_size = 2131100999;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131101006;
    public static final int mtrl_slider_label_padding = 2131101035;
    public static final int mtrl_slider_label_radius = 2131101036;
    public static final int mtrl_slider_thumb_elevation = 2131101038;
    public static final int mtrl_slider_thumb_radius = 2131101039;
    public static final int mtrl_slider_track_top = 2131101042;
    public static final int mtrl_textinput_box_stroke_width_default = 2131101054;
    public static final int mtrl_textinput_start_icon_margin_end = 2131101059;
    public static final int prefix_right_margin = 2131101102;
    public static final int tooltip_corner_radius = 2131101183;
    public static final int tooltip_margin = 2131101185;
    public static final int tooltip_precise_anchor_extra_offset = 2131101186;
    public static final int tooltip_vertical_padding = 2131101188;
    public static final int tooltip_y_offset_touch = 2131101190;

    static {
        ds_top_bar_counter_margin_bottom = 2131100600;
        ds_top_bar_counter_margin_left = 2131100601;
        ds_top_bar_simple_indicator_margin_bottom = 2131100613;
        ds_top_bar_simple_indicator_margin_left = 2131100614;
        input_money_mask_component_height = 2131100647;
        input_text_size = 2131100648;
        input_text_size_money = 2131100649;
        label_rest_text_size = 2131100655;
        label_text_size = 2131100656;
        // padding_button and padding_message are 2131101084 and 2131101085. They sit just above
        // the notification_ run, which ends at 2131101081, and below prefix_right_margin at
        // 2131101102.
        padding_button = 2131101084;
        padding_message = 2131101085;
    }
}
