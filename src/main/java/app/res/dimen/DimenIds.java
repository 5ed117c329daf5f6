/*
 * Holds a table of int identifiers as public static final fields of one final class, with no
 * methods and no instance state. Most fields get a literal in their declaration, so they are
 * compile-time constants that javac copies into the code that reads them. Eleven fields are blank
 * finals instead: padding_button, padding_message, the two label_ text sizes, three input_ fields
 * and four ds_top_bar fields. The static block at the end assigns those. Other classes read them
 * through a field load at run time, which initialises the class if that has not happened yet.
 */
package app.res.dimen;

/**
 * Declared final so no subclass can add to or hide these fields. Every member is static, so code
 * reads them as DimenIds.name and never needs an instance.
 */
public final class DimenIds {
    /**
     * Because this field is a constant with a literal initializer, javac copies 2131166172 into
     * every class that reads it. Changing the number here has no effect on such callers until they
     * are recompiled too.
     */
    public static final int icon_dimen = 2131166172;
    /**
     * Blank final: javac accepts the class only if the static block assigns it exactly once, so
     * removing or repeating that assignment is a compile error. A read from another class compiles
     * to a field load rather than an inlined number. Once initialisation has completed, that read
     * sees 2131166620.
     */
    public static final int padding_button;
    /**
     * This is also blank and set in the static block, to 2131166621. That is one more than
     * padding_button's 2131166620.
     */
    public static final int padding_message;
    /**
     * The button_ fields fill 2131166038 to 2131166042. button_height_regular is at 038 and
     * button_height_small at 039, since 'r' sorts before 's'. Then come button_line_width at 040,
     * button_padding_image at 041 and button_radius at 042. card_corner_radius follows at 043.
     */
    public static final int button_radius = 2131166042;
    public static final int button_height_regular = 2131166038;
    public static final int button_height_small = 2131166039;
    public static final int button_line_width = 2131166040;
    public static final int button_padding_image = 2131166041;
    /**
     * status_icon at 2131166674 comes after snackbar_elevation (648) and before
     * test_mtrl_calendar_day_cornerSize (680), because "sn" sorts before "st" and "st" before
     * "te".
     */
    public static final int status_icon = 2131166674;
    /**
     * Across the table, the numbers rise with the names in ASCII order, with some values skipped.
     * For example, baseline_focus is 2131166029, baseline_focus_bottom_space is 494,
     * baseline_focus_top_space is 495 and baseline_no_focus is 496. Declaration order follows
     * neither, so entries can be moved freely. Just keep the assignment of any blank field in the
     * static block.
     */
    public static final int baseline_no_focus_top_space = 2131166034;
    /**
     * baseline_no_focus (2131166032) is lower than baseline_no_focus_bottom_space (033) and
     * baseline_no_focus_top_space (034). A name sorts before any longer name that starts with it,
     * and "bottom" sorts before "top".
     */
    public static final int baseline_no_focus = 2131166032;
    /**
     * inputCounter names take 2131166173 to 2131166180, before the input_ names at 645 to 649.
     * This is because 'C' sorts before '_' in ASCII.
     */
    public static final int inputCounterDefaultMarginStart = 2131166176;
    public static final int baseline_no_focus_bottom_space = 2131166033;
    public static final int baseline_focus_top_space = 2131166031;
    public static final int baseline_focus = 2131166029;
    public static final int baseline_focus_bottom_space = 2131166030;
    /**
     * autocomplete_padding is 2131166028 and action_bar_size's neighbour
     * appcompat_dialog_background_inset is 2131166026. 2131166027 is not used in this table, so
     * don't assume adjacent names differ by one.
     */
    public static final int autocomplete_padding = 2131166028;
    /**
     * hint_text_size at 2131166169 closes the hint_ run. hint_alpha_material_dark and its _light
     * variant take 165 and 166, and the two hint_pressed_alpha_material_ fields take 167 and 168.
     */
    public static final int hint_text_size = 2131166169;
    /**
     * input_drop_down_vertical_offset, declared near the end, takes 2131166181, just below
     * input_height at 182. With the three blank input_ fields at 183 to 185, the input_ names fill
     * 181 to 185 with no gap. item_component_input_text_size follows at 186.
     */
    public static final int input_height = 2131166182;
    /**
     * This is blank and set in the static block. label_rest_text_size is 2131166191 and
     * label_text_size is 2131166192, following the name order even though label_text_size is
     * declared first.
     */
    public static final int label_text_size;
    public static final int label_rest_text_size;
    /**
     * side_margin (2131166642), single_line_height (643), small_vertical_margin (647) and
     * snackbar_elevation (648) rise in name order, even though they are declared in three separate
     * places.
     */
    public static final int single_line_height = 2131166643;
    public static final int small_vertical_margin = 2131166647;
    /**
     * Both input_text_size fields are blank and set in the static block. input_text_size is
     * 2131166184 and input_text_size_money is 2131166185. Neither can be used where a constant
     * expression is required.
     */
    public static final int input_text_size_money;
    public static final int input_text_size;
    public static final int side_margin = 2131166642;
    /**
     * This is blank and set in the static block, to 2131166183. That places it between
     * input_height at 646 and input_text_size at 648.
     */
    public static final int input_money_mask_component_height;
    /**
     * label_height at 2131166190 comes just before the two blank label_ fields. It sits just after
     * the item_touch_helper_ fields at 187 to 189, which are declared near the end.
     */
    public static final int label_height = 2131166190;
    /**
     * default_dimension at 2131166073 lies between compat_notification_large_icon_max_width (071)
     * and design_appbar_elevation (075), because "def" sorts before "des".
     */
    public static final int default_dimension = 2131166073;
    /**
     * These numbers follow the names, not the amounts the names suggest. dimen_five is 2131166123,
     * dimen_four is 588, dimen_half is 589, dimen_one is 590 and dimen_two_minus is 595. Never
     * derive one of these from another by adding an offset.
     */
    public static final int dimen_five = 2131166123;
    public static final int dimen_four = 2131166124;
    /**
     * dimen_quarter (127) sits just below dimen_three (128), and dimen_three_quarters (129) just
     * below dimen_two (130). So the nine dimen_ fields fill 2131166123 to 2131166131 with no gap,
     * and disabled_alpha_material_dark continues at 132.
     */
    public static final int dimen_three = 2131166128;
    public static final int dimen_three_quarters = 2131166129;
    public static final int dimen_two = 2131166130;
    public static final int dimen_two_minus = 2131166131;
    public static final int dimen_one = 2131166126;
    public static final int dimen_half = 2131166125;
    public static final int dimen_quarter = 2131166127;
    public static final int item_component_input_text_size = 2131166186;
    /**
     * Within the inputCounterBox names, DefaultHeight (173) and DefaultWidth (174) come before
     * TextSize (175), because 'D' sorts before 'T'.
     */
    public static final int inputCounterBoxTextSize = 2131166175;
    public static final int inputCounterBoxDefaultWidth = 2131166174;
    public static final int inputCounterBoxDefaultHeight = 2131166173;
    public static final int inputCounterDefaultMarginTop = 2131166177;
    public static final int inputCounterIconSize = 2131166178;
    public static final int inputCounterWarningTextSize = 2131166180;
    /**
     * This field takes 2131166179, one below inputCounterWarningTextSize at 180, because after
     * "inputCounterWa" the letter 'n' sorts before 'r'. inputCounterIconSize comes first at 178,
     * since 'I' sorts before 'W'.
     */
    public static final int inputCounterWaningDrawablePadding = 2131166179;
    /**
     * The text_ fields begin here at 2131166694 and 695, with big before medium. The
     * text_margin_separator_ entries then take 696 to 699 in the order half, one, quarter,
     * three_quarters.
     */
    public static final int text_line_spacing_extra_big = 2131166694;
    public static final int text_line_spacing_extra_medium = 2131166695;
    /**
     * margin_8dp is 2131166367, one above margin_16dp at 830, because '1' sorts before '8'.
     */
    public static final int margin_8dp = 2131166367;
    /**
     * text_size alone takes 2131166700, below every text_size_ field, since a name sorts ahead of
     * each longer name that begins with it. text_size_action (701) then precedes text_size_button
     * (702) and text_size_button_xsmall (703).
     */
    public static final int text_size = 2131166700;
    public static final int text_margin_separator_half = 2131166696;
    public static final int margin_16dp = 2131166366;
    public static final int text_margin_separator_one = 2131166697;
    public static final int text_size_button_xsmall = 2131166703;
    /**
     * The letter_spacing_ fields fill 2131166193 to 2131166198 in the order body1, body2, button,
     * button_small, mm15, overline, although body1 and body2 are declared far below. The list_
     * fields begin right after, at 199.
     */
    public static final int letter_spacing_button_small = 2131166196;
    public static final int text_size_button = 2131166702;
    public static final int letter_spacing_button = 2131166195;
    public static final int text_size_overline = 2131166709;
    public static final int letter_spacing_overline = 2131166198;
    /**
     * text_size_h1 through text_size_h4 run 2131166705 to 2131166708. text_size_overline (1173),
     * text_size_small (1174) and text_size_subtitle (1175) continue that run. text_size_button,
     * text_size_button_xsmall and text_size_action sit lower, at 1165 to 1167.
     */
    public static final int text_size_h4 = 2131166708;
    public static final int text_size_h3 = 2131166707;
    public static final int text_size_subtitle = 2131166711;
    public static final int text_size_h2 = 2131166706;
    public static final int text_size_h1 = 2131166705;
    /**
     * This sits at 2131166699, one above text_margin_separator_quarter at 698, because 'q' sorts
     * before 't'. text_size starts the next run at 700.
     */
    public static final int text_margin_separator_three_quarters = 2131166699;
    public static final int text_margin_separator_quarter = 2131166698;
    public static final int text_size_action = 2131166701;
    public static final int text_size_small = 2131166710;
    /**
     * In each list_ icon and image pair, the _height field is one below the _width field:
     * list_icon_height 204, list_icon_width 205, list_image_height 206, list_image_width 207.
     */
    public static final int list_icon_width = 2131166205;
    public static final int list_icon_height = 2131166204;
    public static final int list_image_width = 2131166207;
    public static final int list_image_height = 2131166206;
    /**
     * The list_guideline_ fields run horizontal_margin 199, start_with_image 200,
     * start_with_image_and_selection 201, start_without_image 202 and vertical_margin 203.
     * "with_image_and_selection" sorts before "without_image" because '_' comes before 'o'.
     */
    public static final int list_guideline_horizontal_margin = 2131166199;
    public static final int list_guideline_vertical_margin = 2131166203;
    public static final int list_guideline_start_with_image = 2131166200;
    public static final int list_guideline_start_without_image = 2131166202;
    public static final int list_guideline_start_with_image_and_selection = 2131166201;
    /**
     * The four blank ds_top_bar fields here and below are set in the static block. Their values
     * are 2131166136, 2131166137, 2131166149 and 2131166150. They fall inside the run of the
     * constant ds_top_bar fields, which spans 2131166134 to 2131166151.
     */
    public static final int ds_top_bar_counter_margin_bottom;
    public static final int ds_top_bar_counter_margin_left;
    /**
     * ds_top_bar_height_size at 2131166138 lies between the blank counter margins (136 and 137)
     * and the icon fields, which begin with ds_top_bar_icon_height at 139.
     */
    public static final int ds_top_bar_height_size = 2131166138;
    public static final int ds_top_bar_counter_indicator_margin_bottom = 2131166134;
    public static final int ds_top_bar_counter_indicator_margin_left = 2131166135;
    /**
     * This is blank and set in the static block, like the counter margins above. Only
     * ds_top_bar_simple_indicator_margin_left is at 2131166150; this one is at 2131166149.
     */
    public static final int ds_top_bar_simple_indicator_margin_bottom;
    public static final int ds_top_bar_simple_indicator_margin_left;
    /**
     * ds_top_bar_title_margin holds the highest ds_top_bar_ number, 2131166151. The fastscroll_
     * fields, declared near the end, come next at 154 to 156.
     */
    public static final int ds_top_bar_title_margin = 2131166151;
    /**
     * The ds_top_bar_ icon fields run icon_height 139, icon_margin_end 140,
     * icon_padding_horizontal 141, icon_padding_vertical 142 and icon_width 143.
     * left_icon_padding_vertical (144) and left_icon_width (145) come next, then lottie_height,
     * lottie_margin and lottie_width at 146 to 148.
     */
    public static final int ds_top_bar_icon_width = 2131166143;
    public static final int ds_top_bar_icon_height = 2131166139;
    public static final int ds_top_bar_icon_padding_horizontal = 2131166141;
    public static final int ds_top_bar_icon_padding_vertical = 2131166142;
    public static final int ds_top_bar_left_icon_width = 2131166145;
    public static final int ds_top_bar_left_icon_padding_vertical = 2131166144;
    public static final int ds_top_bar_lottie_width = 2131166148;
    public static final int ds_top_bar_lottie_height = 2131166146;
    public static final int ds_top_bar_lottie_margin = 2131166147;
    public static final int ds_top_bar_icon_margin_end = 2131166140;
    /**
     * The abc_ fields are declared in value order and run without a gap from 2131165944 to
     * 2131166024, the lowest numbers in this table. action_bar_size (025) and
     * appcompat_dialog_background_inset (026) continue that sequence directly.
     */
    public static final int abc_action_bar_content_inset_material = 2131165944;
    public static final int abc_action_bar_content_inset_with_nav = 2131165945;
    public static final int abc_action_bar_default_height_material = 2131165946;
    public static final int abc_action_bar_default_padding_end_material = 2131165947;
    public static final int abc_action_bar_default_padding_start_material = 2131165948;
    public static final int abc_action_bar_elevation_material = 2131165949;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165951;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165952;
    public static final int abc_action_bar_stacked_max_height = 2131165953;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165954;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;
    public static final int abc_action_button_min_height_material = 2131165957;
    public static final int abc_action_button_min_width_material = 2131165958;
    public static final int abc_action_button_min_width_overflow_material = 2131165959;
    public static final int abc_alert_dialog_button_bar_height = 2131165960;
    public static final int abc_alert_dialog_button_dimen = 2131165961;
    public static final int abc_button_inset_horizontal_material = 2131165962;
    public static final int abc_button_inset_vertical_material = 2131165963;
    public static final int abc_button_padding_horizontal_material = 2131165964;
    public static final int abc_button_padding_vertical_material = 2131165965;
    public static final int abc_cascading_menus_min_smallest_width = 2131165966;
    public static final int abc_config_prefDialogWidth = 2131165967;
    public static final int abc_control_corner_material = 2131165968;
    public static final int abc_control_inset_material = 2131165969;
    public static final int abc_control_padding_material = 2131165970;
    public static final int abc_dialog_corner_radius_material = 2131165971;
    public static final int abc_dialog_fixed_height_major = 2131165972;
    public static final int abc_dialog_fixed_height_minor = 2131165973;
    public static final int abc_dialog_fixed_width_major = 2131165974;
    public static final int abc_dialog_fixed_width_minor = 2131165975;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;
    public static final int abc_dialog_list_padding_top_no_title = 2131165977;
    public static final int abc_dialog_min_width_major = 2131165978;
    public static final int abc_dialog_min_width_minor = 2131165979;
    public static final int abc_dialog_padding_material = 2131165980;
    public static final int abc_dialog_padding_top_material = 2131165981;
    public static final int abc_dialog_title_divider_material = 2131165982;
    public static final int abc_disabled_alpha_material_dark = 2131165983;
    public static final int abc_disabled_alpha_material_light = 2131165984;
    public static final int abc_dropdownitem_icon_width = 2131165985;
    public static final int abc_dropdownitem_text_padding_left = 2131165986;
    public static final int abc_dropdownitem_text_padding_right = 2131165987;
    public static final int abc_edit_text_inset_bottom_material = 2131165988;
    public static final int abc_edit_text_inset_horizontal_material = 2131165989;
    public static final int abc_edit_text_inset_top_material = 2131165990;
    public static final int abc_floating_window_z = 2131165991;
    public static final int abc_list_item_height_large_material = 2131165992;
    public static final int abc_list_item_height_material = 2131165993;
    public static final int abc_list_item_height_small_material = 2131165994;
    public static final int abc_list_item_padding_horizontal_material = 2131165995;
    public static final int abc_panel_menu_list_width = 2131165996;
    public static final int abc_progress_bar_height_material = 2131165997;
    public static final int abc_search_view_preferred_height = 2131165998;
    public static final int abc_search_view_preferred_width = 2131165999;
    public static final int abc_seekbar_track_background_height_material = 2131166000;
    public static final int abc_seekbar_track_progress_height_material = 2131166001;
    public static final int abc_select_dialog_padding_start_material = 2131166002;
    public static final int abc_star_big = 2131166003;
    public static final int abc_star_medium = 2131166004;
    public static final int abc_star_small = 2131166005;
    public static final int abc_switch_padding = 2131166006;
    public static final int abc_text_size_body_1_material = 2131166007;
    public static final int abc_text_size_body_2_material = 2131166008;
    public static final int abc_text_size_button_material = 2131166009;
    public static final int abc_text_size_caption_material = 2131166010;
    public static final int abc_text_size_display_1_material = 2131166011;
    public static final int abc_text_size_display_2_material = 2131166012;
    public static final int abc_text_size_display_3_material = 2131166013;
    public static final int abc_text_size_display_4_material = 2131166014;
    public static final int abc_text_size_headline_material = 2131166015;
    public static final int abc_text_size_large_material = 2131166016;
    public static final int abc_text_size_medium_material = 2131166017;
    public static final int abc_text_size_menu_header_material = 2131166018;
    public static final int abc_text_size_menu_material = 2131166019;
    public static final int abc_text_size_small_material = 2131166020;
    public static final int abc_text_size_subhead_material = 2131166021;
    public static final int abc_text_size_subtitle_material_toolbar = 2131166022;
    public static final int abc_text_size_title_material = 2131166023;
    public static final int abc_text_size_title_material_toolbar = 2131166024;
    public static final int action_bar_size = 2131166025;
    public static final int appcompat_dialog_background_inset = 2131166026;
    /**
     * The highlight_alpha_material_ fields take 2131166162 to 164 in the order colored, dark,
     * light. The hint_ fields just after them continue at 165.
     */
    public static final int highlight_alpha_material_colored = 2131166162;
    public static final int highlight_alpha_material_dark = 2131166163;
    public static final int highlight_alpha_material_light = 2131166164;
    public static final int hint_alpha_material_dark = 2131166165;
    public static final int hint_alpha_material_light = 2131166166;
    public static final int hint_pressed_alpha_material_dark = 2131166167;
    public static final int hint_pressed_alpha_material_light = 2131166168;
    /**
     * cardview_ names (2131166044 to 510) sort after card_corner_radius (507) because '_' sorts
     * before 'v'.
     */
    public static final int cardview_compat_inset_shadow = 2131166044;
    public static final int cardview_default_elevation = 2131166045;
    public static final int cardview_default_radius = 2131166046;
    public static final int card_corner_radius = 2131166043;
    /**
     * compat_button_ and compat_control_corner_material take 2131166065 to 069.
     * compat_notification_large_icon_max_height (070) and max_width (071), declared a few lines
     * below, continue the compat_ run. So the height field has the lower number even though it is
     * declared second.
     */
    public static final int compat_button_inset_horizontal_material = 2131166065;
    public static final int compat_button_inset_vertical_material = 2131166066;
    public static final int compat_button_padding_horizontal_material = 2131166067;
    public static final int compat_button_padding_vertical_material = 2131166068;
    public static final int compat_control_corner_material = 2131166069;
    /**
     * The notification_ fields are declared in value order and take 2131166603 to 617 with no gap.
     * mtrl_transition_shared_axis_slide_distance holds 602, just below this run, because "mt"
     * sorts before "no".
     */
    public static final int notification_action_icon_size = 2131166603;
    public static final int notification_action_text_size = 2131166604;
    public static final int notification_big_circle_margin = 2131166605;
    public static final int notification_content_margin_start = 2131166606;
    public static final int notification_large_icon_height = 2131166607;
    public static final int notification_large_icon_width = 2131166608;
    public static final int notification_main_column_padding_top = 2131166609;
    public static final int notification_media_narrow_margin = 2131166610;
    public static final int notification_right_icon_size = 2131166611;
    public static final int notification_right_side_padding_top = 2131166612;
    public static final int notification_small_icon_background_padding = 2131166613;
    public static final int notification_small_icon_size_as_large = 2131166614;
    public static final int notification_subtext_size = 2131166615;
    public static final int notification_top_pad = 2131166616;
    public static final int notification_top_pad_large_text = 2131166617;
    public static final int compat_notification_large_icon_max_width = 2131166071;
    public static final int compat_notification_large_icon_max_height = 2131166070;
    /**
     * disabled_alpha_material_dark (132) and its _light variant (133) sit between the last dimen_
     * field (131) and the first ds_top_bar_ field (134).
     */
    public static final int disabled_alpha_material_dark = 2131166132;
    public static final int disabled_alpha_material_light = 2131166133;
    /**
     * The design_ fields are declared in rising order from design_appbar_elevation at 2131166075
     * to design_textinput_caption_translate_y at 122. dimen_five picks up at 123, since "des"
     * sorts before "dim".
     */
    public static final int design_appbar_elevation = 2131166075;
    public static final int design_bottom_navigation_active_item_max_width = 2131166076;
    public static final int design_bottom_navigation_active_item_min_width = 2131166077;
    public static final int design_bottom_navigation_active_text_size = 2131166078;
    public static final int design_bottom_navigation_elevation = 2131166079;
    public static final int design_bottom_navigation_height = 2131166080;
    public static final int design_bottom_navigation_icon_size = 2131166081;
    public static final int design_bottom_navigation_item_max_width = 2131166082;
    /**
     * design_bottom_navigation_item_min_width is 2131166083 and the next field is 2131166085.
     * 2131166084 is not used in this table. A similar skip occurs at 2131166103, between
     * design_navigation_item_icon_padding and design_navigation_max_width.
     */
    public static final int design_bottom_navigation_item_min_width = 2131166083;
    public static final int design_bottom_navigation_margin = 2131166085;
    public static final int design_bottom_navigation_shadow_height = 2131166086;
    public static final int design_bottom_navigation_text_size = 2131166087;
    public static final int design_bottom_sheet_elevation = 2131166088;
    public static final int design_bottom_sheet_modal_elevation = 2131166089;
    public static final int design_bottom_sheet_peek_height_min = 2131166090;
    public static final int design_fab_border_width = 2131166091;
    public static final int design_fab_elevation = 2131166092;
    public static final int design_fab_image_size = 2131166093;
    public static final int design_fab_size_mini = 2131166094;
    public static final int design_fab_size_normal = 2131166095;
    public static final int design_fab_translation_z_hovered_focused = 2131166096;
    public static final int design_fab_translation_z_pressed = 2131166097;
    public static final int design_navigation_elevation = 2131166098;
    public static final int design_navigation_icon_padding = 2131166099;
    public static final int design_navigation_icon_size = 2131166100;
    public static final int design_navigation_item_horizontal_padding = 2131166101;
    public static final int design_navigation_item_icon_padding = 2131166102;
    public static final int design_navigation_max_width = 2131166104;
    public static final int design_navigation_padding_bottom = 2131166105;
    public static final int design_navigation_separator_vertical_padding = 2131166106;
    /**
     * The design_snackbar_ run covers 2131166107 to 117. padding_vertical (115) comes right before
     * padding_vertical_2lines (116) because the shorter name is a prefix of the longer one.
     */
    public static final int design_snackbar_action_inline_max_width = 2131166107;
    public static final int design_snackbar_action_text_color_alpha = 2131166108;
    public static final int design_snackbar_background_corner_radius = 2131166109;
    public static final int design_snackbar_elevation = 2131166110;
    public static final int design_snackbar_extra_spacing_horizontal = 2131166111;
    public static final int design_snackbar_max_width = 2131166112;
    public static final int design_snackbar_min_width = 2131166113;
    public static final int design_snackbar_padding_horizontal = 2131166114;
    public static final int design_snackbar_padding_vertical = 2131166115;
    public static final int design_snackbar_padding_vertical_2lines = 2131166116;
    public static final int design_snackbar_text_size = 2131166117;
    /**
     * The design_tab_ fields take 2131166118 to 121. design_tab_text_size_2line (121) is one above
     * design_tab_text_size (120).
     */
    public static final int design_tab_max_width = 2131166118;
    public static final int design_tab_scrollable_min_width = 2131166119;
    public static final int design_tab_text_size = 2131166120;
    public static final int design_tab_text_size_2line = 2131166121;
    public static final int design_textinput_caption_translate_y = 2131166122;
    /**
     * From here the mtrl_ fields are declared in no particular order. Their numbers still span
     * 2131166408 to 2131166602 in name order. Sort by value, not by position, when looking for a
     * neighbour or a free number.
     */
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166582;
    public static final int mtrl_snackbar_background_corner_radius = 2131166581;
    /**
     * The mtrl_navigation_ fields fill 2131166538 to 543 in this order: elevation,
     * item_horizontal_padding, item_icon_padding, item_icon_size, item_shape_horizontal_margin and
     * item_shape_vertical_margin. They are declared apart from one another.
     */
    public static final int mtrl_navigation_item_icon_size = 2131166541;
    public static final int mtrl_navigation_elevation = 2131166538;
    /**
     * The mtrl_shape_corner_size_ fields take 2131166567 for large, 568 for medium and 569 for
     * small. That order comes from the letters l, m and s, not from the sizes.
     */
    public static final int mtrl_shape_corner_size_small_component = 2131166569;
    public static final int mtrl_shape_corner_size_medium_component = 2131166568;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166539;
    public static final int mtrl_tooltip_cornerSize = 2131166598;
    public static final int mtrl_tooltip_minHeight = 2131166599;
    public static final int mtrl_tooltip_minWidth = 2131166600;
    public static final int mtrl_tooltip_padding = 2131166601;
    /**
     * The mtrl_btn_ fields range from 2131166427 (mtrl_btn_corner_radius) to 450 (mtrl_btn_z).
     * mtrl_btn_text_size at 449 comes after the three mtrl_btn_text_btn_ fields (446 to 448)
     * because 'b' sorts before 's'.
     */
    public static final int mtrl_btn_text_size = 2131166449;
    public static final int mtrl_transition_shared_axis_slide_distance = 2131166602;
    public static final int mtrl_toolbar_default_height = 2131166596;
    /**
     * This name starts with test_, so its number (2131166680) falls between status_icon (1138) and
     * the text_ fields (1158 and up), not among the mtrl_ entries it is declared with.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131166680;
    /**
     * The mtrl_fab_ fields take 2131166522 to 525. They come after the mtrl_extended_fab_ run at
     * 505 to 521, because 'e' sorts before 'f'.
     */
    public static final int mtrl_fab_elevation = 2131166522;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166480;
    public static final int mtrl_calendar_month_vertical_padding = 2131166476;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166487;
    public static final int mtrl_textinput_counter_margin_start = 2131166592;
    /**
     * The mtrl_calendar_ fields fill 2131166452 to 492 with no gap, split between the unordered
     * block and the sorted tail below. mtrl_calendar_day_width (461) precedes
     * mtrl_calendar_days_of_week_height (462) because '_' sorts before 's'.
     */
    public static final int mtrl_calendar_action_height = 2131166452;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131166580;
    /**
     * This is declared among the mtrl_ fields, but 2131166648 places it after
     * small_vertical_margin (647). It stands apart from design_snackbar_ at 107 to 117 and
     * mtrl_snackbar_ at 580 to 583.
     */
    public static final int snackbar_elevation = 2131166648;
    /**
     * The high_ripple_ alphas take 2131166526 to 529 and the low_ripple_ alphas take 531 to 534,
     * each in the order default, focused, hovered, pressed. mtrl_large_touch_target sits between
     * the two runs at 530.
     */
    public static final int mtrl_high_ripple_focused_alpha = 2131166527;
    public static final int mtrl_calendar_day_vertical_padding = 2131166460;
    public static final int mtrl_calendar_action_padding = 2131166453;
    /**
     * The material_ fields come before the mtrl_ run, which starts at 2131166408, because 'a'
     * sorts before 't' at the second letter. Here material_emphasis_ uses 384, 386 and 387, and
     * material_text_view_test_ uses 398 and 399.
     */
    public static final int material_emphasis_disabled = 2131166384;
    public static final int mtrl_calendar_year_corner = 2131166488;
    public static final int mtrl_btn_padding_top = 2131166442;
    public static final int material_emphasis_high_type = 2131166386;
    public static final int mtrl_calendar_dialog_background_inset = 2131166463;
    public static final int mtrl_calendar_title_baseline_to_top = 2131166486;
    public static final int mtrl_calendar_content_padding = 2131166455;
    public static final int mtrl_btn_dialog_btn_min_width = 2131166428;
    /**
     * The mtrl_extended_fab_ fields fill 2131166505 to 521 with no gap. end_padding (510) sits
     * just below end_padding_icon (511), and start_padding (516) sits just below
     * start_padding_icon (517).
     */
    public static final int mtrl_extended_fab_bottom_padding = 2131166505;
    public static final int mtrl_calendar_header_height = 2131166467;
    public static final int material_emphasis_medium = 2131166387;
    public static final int mtrl_badge_radius = 2131166415;
    public static final int mtrl_edittext_rectangle_top_offset = 2131166501;
    public static final int mtrl_calendar_bottom_padding = 2131166454;
    public static final int mtrl_btn_icon_btn_padding_left = 2131166434;
    public static final int mtrl_extended_fab_min_width = 2131166515;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166504;
    public static final int mtrl_switch_thumb_elevation = 2131166586;
    public static final int mtrl_tooltip_arrowSize = 2131166597;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131166513;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131166477;
    /**
     * The mtrl_slider_ fields fill 2131166570 to 579. halo_radius comes first, then three label_
     * fields, two thumb_ fields and three track_ fields, with widget_height last.
     */
    public static final int mtrl_slider_track_height = 2131166576;
    public static final int mtrl_btn_icon_padding = 2131166435;
    public static final int mtrl_fab_translation_z_pressed = 2131166525;
    /**
     * The mtrl_textinput_ fields take 2131166587 to 595. The five box_ entries come first (587 to
     * 591), then counter_margin_start, end_icon_margin_start, outline_box_expanded_padding and
     * start_icon_margin_end.
     */
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166594;
    public static final int mtrl_calendar_navigation_top_padding = 2131166479;
    public static final int mtrl_chip_text_size = 2131166500;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131166589;
    public static final int mtrl_extended_fab_disabled_elevation = 2131166507;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166474;
    /**
     * letter_spacing_body1 is declared among the mtrl_ fields, but its number, 2131166193, places
     * it at the start of the letter_spacing_ run, far below any mtrl_ value.
     */
    public static final int letter_spacing_body1 = 2131166193;
    public static final int mtrl_card_corner_radius = 2131166495;
    public static final int mtrl_badge_horizontal_edge_offset = 2131166413;
    public static final int mtrl_calendar_navigation_height = 2131166478;
    public static final int mtrl_low_ripple_focused_alpha = 2131166532;
    public static final int mtrl_fab_min_touch_target = 2131166523;
    public static final int mtrl_btn_text_btn_padding_right = 2131166448;
    public static final int mtrl_btn_letter_spacing = 2131166437;
    public static final int mtrl_btn_stroke_size = 2131166445;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166502;
    public static final int mtrl_btn_text_btn_padding_left = 2131166447;
    public static final int mtrl_calendar_month_horizontal_padding = 2131166475;
    public static final int mtrl_btn_inset = 2131166436;
    public static final int mtrl_slider_track_side_padding = 2131166577;
    public static final int mtrl_calendar_day_corner = 2131166456;
    /**
     * fabOffsetEndMode takes 2131166421, below the mtrl_bottomappbar_fab_ fields at 422 to 425,
     * because uppercase 'O' sorts before '_' in ASCII. mtrl_bottomappbar_height follows at 426.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166421;
    public static final int mtrl_slider_widget_height = 2131166579;
    public static final int mtrl_extended_fab_icon_size = 2131166512;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131166422;
    public static final int mtrl_calendar_header_divider_thickness = 2131166466;
    public static final int mtrl_calendar_text_input_padding_top = 2131166485;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131166412;
    public static final int mtrl_btn_z = 2131166450;
    public static final int mtrl_badge_text_size = 2131166417;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166503;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131166591;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166465;
    public static final int mtrl_card_spacing = 2131166498;
    public static final int mtrl_textinput_end_icon_margin_start = 2131166593;
    public static final int mtrl_btn_disabled_z = 2131166430;
    public static final int mtrl_btn_padding_bottom = 2131166439;
    public static final int mtrl_slider_label_square_side = 2131166573;
    public static final int mtrl_navigation_item_icon_padding = 2131166540;
    /**
     * The tooltip_ fields take 2131166719 to 2131166726, the highest numbers in this table.
     * mtrl_tooltip_ fields sort under mtrl_ instead, at 2131166597 to 2131166601.
     */
    public static final int tooltip_precise_anchor_threshold = 2131166723;
    public static final int mtrl_shape_corner_size_large_component = 2131166567;
    public static final int mtrl_calendar_day_horizontal_padding = 2131166458;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166588;
    public static final int mtrl_high_ripple_pressed_alpha = 2131166529;
    public static final int mtrl_btn_padding_right = 2131166441;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131166414;
    public static final int mtrl_calendar_year_width = 2131166492;
    public static final int mtrl_snackbar_margin = 2131166583;
    public static final int mtrl_calendar_day_width = 2131166461;
    public static final int mtrl_card_dragged_z = 2131166496;
    public static final int mtrl_bottomappbar_height = 2131166426;
    public static final int mtrl_calendar_days_of_week_height = 2131166462;
    public static final int mtrl_calendar_day_today_stroke = 2131166459;
    public static final int mtrl_btn_elevation = 2131166431;
    public static final int mtrl_calendar_year_vertical_padding = 2131166491;
    public static final int mtrl_chip_pressed_translation_z = 2131166499;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166482;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166587;
    public static final int mtrl_btn_pressed_z = 2131166443;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166471;
    public static final int tooltip_y_offset_non_touch = 2131166725;
    public static final int mtrl_calendar_landscape_header_width = 2131166473;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166481;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131166543;
    public static final int mtrl_calendar_header_selection_line_height = 2131166469;
    public static final int mtrl_calendar_header_text_padding = 2131166470;
    public static final int tooltip_horizontal_padding = 2131166720;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131166416;
    public static final int mtrl_slider_halo_radius = 2131166570;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166483;
    public static final int mtrl_extended_fab_top_padding = 2131166518;
    public static final int mtrl_btn_text_btn_icon_padding = 2131166446;
    public static final int mtrl_btn_disabled_elevation = 2131166429;
    public static final int mtrl_calendar_day_height = 2131166457;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166424;
    public static final int mtrl_low_ripple_default_alpha = 2131166531;
    public static final int mtrl_badge_with_text_radius = 2131166420;
    public static final int mtrl_card_elevation = 2131166497;
    public static final int mtrl_btn_hovered_z = 2131166433;
    public static final int mtrl_calendar_header_height_fullscreen = 2131166468;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166524;
    public static final int mtrl_high_ripple_hovered_alpha = 2131166528;
    /**
     * From fastscroll_default_thickness to the last field, each declared number is higher than the
     * one above it, unlike the block before. Adding an entry here at its value position keeps that
     * order.
     */
    public static final int fastscroll_default_thickness = 2131166154;
    public static final int fastscroll_margin = 2131166155;
    public static final int fastscroll_minimum_range = 2131166156;
    public static final int input_drop_down_vertical_offset = 2131166181;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166187;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166188;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166189;
    public static final int letter_spacing_body2 = 2131166194;
    public static final int letter_spacing_mm15 = 2131166197;
    public static final int material_text_view_test_line_height = 2131166398;
    public static final int material_text_view_test_line_height_override = 2131166399;
    /**
     * The four mtrl_alert_dialog_background_inset_ fields (2131166408 to 411) are the lowest mtrl_
     * numbers. mtrl_alert_dialog_picker_background_inset, declared above, follows at 412.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131166408;
    public static final int mtrl_alert_dialog_background_inset_end = 2131166409;
    public static final int mtrl_alert_dialog_background_inset_start = 2131166410;
    public static final int mtrl_alert_dialog_background_inset_top = 2131166411;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166423;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166425;
    public static final int mtrl_btn_corner_radius = 2131166427;
    public static final int mtrl_btn_focused_z = 2131166432;
    public static final int mtrl_btn_padding_left = 2131166440;
    public static final int mtrl_calendar_header_content_padding = 2131166464;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131166472;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166484;
    public static final int mtrl_calendar_year_height = 2131166489;
    public static final int mtrl_calendar_year_horizontal_padding = 2131166490;
    public static final int mtrl_card_checked_icon_margin = 2131166493;
    public static final int mtrl_card_checked_icon_size = 2131166494;
    public static final int mtrl_extended_fab_corner_radius = 2131166506;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131166508;
    public static final int mtrl_extended_fab_elevation = 2131166509;
    public static final int mtrl_extended_fab_end_padding = 2131166510;
    public static final int mtrl_extended_fab_end_padding_icon = 2131166511;
    public static final int mtrl_extended_fab_min_height = 2131166514;
    public static final int mtrl_extended_fab_start_padding = 2131166516;
    public static final int mtrl_extended_fab_start_padding_icon = 2131166517;
    public static final int mtrl_extended_fab_translation_z_base = 2131166519;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166520;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131166521;
    public static final int mtrl_high_ripple_default_alpha = 2131166526;
    public static final int mtrl_large_touch_target = 2131166530;
    public static final int mtrl_low_ripple_hovered_alpha = 2131166533;
    public static final int mtrl_low_ripple_pressed_alpha = 2131166534;
    public static final int mtrl_min_touch_target_size = 2131166535;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166542;
    public static final int mtrl_slider_label_padding = 2131166571;
    public static final int mtrl_slider_label_radius = 2131166572;
    public static final int mtrl_slider_thumb_elevation = 2131166574;
    public static final int mtrl_slider_thumb_radius = 2131166575;
    public static final int mtrl_slider_track_top = 2131166578;
    public static final int mtrl_textinput_box_stroke_width_default = 2131166590;
    public static final int mtrl_textinput_start_icon_margin_end = 2131166595;
    /**
     * prefix_right_margin at 2131166638 lies between padding_message (621) and side_margin (642),
     * since "pa" sorts before "pr" and "pr" before "si".
     */
    public static final int prefix_right_margin = 2131166638;
    /**
     * tooltip_corner_radius holds the lowest tooltip_ number. tooltip_y_offset_non_touch (725)
     * precedes tooltip_y_offset_touch (726) because 'n' sorts before 't'.
     */
    public static final int tooltip_corner_radius = 2131166719;
    public static final int tooltip_margin = 2131166721;
    public static final int tooltip_precise_anchor_extra_offset = 2131166722;
    public static final int tooltip_vertical_padding = 2131166724;
    public static final int tooltip_y_offset_touch = 2131166726;

    static {
        // The static block runs once, when the class is initialised, for example on the first read
        // of one of the blank fields from other code. Reads of the constant fields are inlined and
        // do not trigger it. No statement here reads another field, so their order is free, but
        // each blank field must be assigned exactly once.
        ds_top_bar_counter_margin_bottom = 2131166136;
        ds_top_bar_counter_margin_left = 2131166137;
        ds_top_bar_simple_indicator_margin_bottom = 2131166149;
        ds_top_bar_simple_indicator_margin_left = 2131166150;
        // Like every blank field here, input_money_mask_component_height cannot also take an
        // initializer in its declaration. javac counts that as a second assignment and rejects it.
        input_money_mask_component_height = 2131166183;
        input_text_size = 2131166184;
        input_text_size_money = 2131166185;
        // label_rest_text_size is assigned before label_text_size, following the numbers rather
        // than the declarations. Since neither statement reads the other field, swapping the two
        // lines changes nothing.
        label_rest_text_size = 2131166191;
        label_text_size = 2131166192;
        // padding_button and padding_message are 2131166620 and 2131166621. They sit just above
        // the notification_ run, which ends at 2131166617, and below prefix_right_margin at
        // 2131166638.
        padding_button = 2131166620;
        // Code in other classes that reads padding_message sees 2131166621 once this block has
        // finished. Inside this class, a simple-name read of the field placed before this
        // statement in the static block would fail javac's definite-assignment check.
        padding_message = 2131166621;
    }
}
