/*
 * Defines a fixed table of int constants, one per drawable name, with no methods and no mutable
 * state. Each field is a public static final constant variable, so the table can only be read.
 * Fields are listed in alphabetical order of name, and their values rise strictly in that same
 * order, so no two fields share a value. The class is final and its only constructor is private,
 * so it serves purely as a namespace for these constants.
 */
package com.library.middle;

/**
 * The dollar sign is an ordinary identifier character in Java, so this is a top-level class and
 * must be referenced by its full name, R$drawable. Declaring it final means no subclass can add to
 * or shadow these names.
 */
public final class R$drawable {
	/**
	 * Each field is a static final int initialised with a literal, which makes it a compile-time
	 * constant. Java copies its value into any class that reads it when that class is compiled, so
	 * changing a value here has no effect on an already compiled caller until that caller is
	 * recompiled too. All values here lie between 0x7F080007 and 0x7F080262, below
	 * Integer.MAX_VALUE, so every one of them is a positive int.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080007;

	public static final int abc_action_bar_item_background_material = 0x7F080008;

	public static final int abc_btn_borderless_material = 0x7F080009;

	/**
	 * Here abc_btn_check_material is 0x7F08000A and abc_btn_check_material_anim is 0x7F08000B. The
	 * names differ only by a suffix and both fields are plain int, so referencing the wrong one
	 * compiles without error and yields the other value.
	 */
	public static final int abc_btn_check_material = 0x7F08000A;

	public static final int abc_btn_check_material_anim = 0x7F08000B;

	public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000C;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08000D;

	public static final int abc_btn_colored_material = 0x7F08000E;

	public static final int abc_btn_default_mtrl_shape = 0x7F08000F;

	public static final int abc_btn_radio_material = 0x7F080010;

	public static final int abc_btn_radio_material_anim = 0x7F080011;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080012;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080013;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080014;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080015;

	public static final int abc_cab_background_internal_bg = 0x7F080016;

	public static final int abc_cab_background_top_material = 0x7F080017;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7F080018;

	public static final int abc_control_background_material = 0x7F080019;

	public static final int abc_dialog_material_background = 0x7F08001A;

	public static final int abc_edit_text_material = 0x7F08001B;

	public static final int abc_ic_ab_back_material = 0x7F08001C;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001D;

	public static final int abc_ic_clear_material = 0x7F08001E;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08001F;

	public static final int abc_ic_go_search_api_material = 0x7F080020;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080021;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080022;

	public static final int abc_ic_menu_overflow_material = 0x7F080023;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080024;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080025;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080026;

	public static final int abc_ic_search_api_material = 0x7F080027;

	public static final int abc_ic_voice_search_api_material = 0x7F080028;

	public static final int abc_item_background_holo_dark = 0x7F080029;

	public static final int abc_item_background_holo_light = 0x7F08002A;

	public static final int abc_list_divider_material = 0x7F08002B;

	public static final int abc_list_divider_mtrl_alpha = 0x7F08002C;

	public static final int abc_list_focused_holo = 0x7F08002D;

	public static final int abc_list_longpressed_holo = 0x7F08002E;

	public static final int abc_list_pressed_holo_dark = 0x7F08002F;

	public static final int abc_list_pressed_holo_light = 0x7F080030;

	public static final int abc_list_selector_background_transition_holo_dark = 0x7F080031;

	public static final int abc_list_selector_background_transition_holo_light = 0x7F080032;

	public static final int abc_list_selector_disabled_holo_dark = 0x7F080033;

	public static final int abc_list_selector_disabled_holo_light = 0x7F080034;

	public static final int abc_list_selector_holo_dark = 0x7F080035;

	public static final int abc_list_selector_holo_light = 0x7F080036;

	/**
	 * Because every value is distinct and constant, any of these fields can serve as a case label
	 * in a switch. Giving two fields the same value would make a switch that lists both fail to
	 * compile with a duplicate case label.
	 */
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080037;

	public static final int abc_popup_background_mtrl_mult = 0x7F080038;

	public static final int abc_ratingbar_indicator_material = 0x7F080039;

	public static final int abc_ratingbar_material = 0x7F08003A;

	public static final int abc_ratingbar_small_material = 0x7F08003B;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08003C;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08003D;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08003E;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7F08003F;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7F080040;

	public static final int abc_seekbar_thumb_material = 0x7F080041;

	public static final int abc_seekbar_tick_mark_material = 0x7F080042;

	public static final int abc_seekbar_track_material = 0x7F080043;

	public static final int abc_spinner_mtrl_am_alpha = 0x7F080044;

	public static final int abc_spinner_textfield_background_material = 0x7F080045;

	public static final int abc_star_black_48dp = 0x7F080046;

	public static final int abc_star_half_black_48dp = 0x7F080047;

	public static final int abc_switch_thumb_material = 0x7F080048;

	public static final int abc_switch_track_mtrl_alpha = 0x7F080049;

	public static final int abc_tab_indicator_material = 0x7F08004A;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004B;

	public static final int abc_text_cursor_material = 0x7F08004C;

	public static final int abc_text_select_handle_left_mtrl = 0x7F08004D;

	public static final int abc_text_select_handle_middle_mtrl = 0x7F08004E;

	public static final int abc_text_select_handle_right_mtrl = 0x7F08004F;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7F080050;

	public static final int abc_textfield_default_mtrl_alpha = 0x7F080051;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080052;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080053;

	public static final int abc_textfield_search_material = 0x7F080054;

	/**
	 * The sequence is not contiguous. abc_vector_test is 0x7F080055 and the next field is
	 * 0x7F080057, so abc_vector_test + 1 gives 0x7F080056, which matches no field here. One id
	 * must never be derived from another by adding an offset.
	 */
	public static final int abc_vector_test = 0x7F080055;

	public static final int avd_hide_password = 0x7F080057;

	public static final int avd_show_password = 0x7F080058;

	public static final int btn_checkbox_checked_mtrl = 0x7F080074;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080075;

	public static final int btn_checkbox_unchecked_mtrl = 0x7F080076;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080077;

	public static final int btn_radio_off_mtrl = 0x7F080078;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080079;

	public static final int btn_radio_on_mtrl = 0x7F08007A;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7F08007B;

	public static final int design_bottom_navigation_item_background = 0x7F08007D;

	public static final int design_fab_background = 0x7F08007E;

	public static final int design_ic_visibility = 0x7F08007F;

	public static final int design_ic_visibility_off = 0x7F080080;

	public static final int design_password_eye = 0x7F080081;

	public static final int design_snackbar_background = 0x7F080082;

	public static final int dialog_base_bg = 0x7F080083;

	public static final int dialog_base_permissions_btn_1 = 0x7F080084;

	public static final int dialog_base_permissions_btn_2 = 0x7F080085;

	/**
	 * The eight ic_base_ fields, from ic_base_aac at 0x7F08008A to ic_base_wav at 0x7F080091, do
	 * form a contiguous run. Any code that indexed into this run by arithmetic would depend on its
	 * exact order and length, and would shift if a name were inserted between ic_base_aac and
	 * ic_base_wav.
	 */
	public static final int ic_base_aac = 0x7F08008A;

	public static final int ic_base_error = 0x7F08008B;

	public static final int ic_base_ftarn = 0x7F08008C;

	public static final int ic_base_m4a = 0x7F08008D;

	public static final int ic_base_mp3 = 0x7F08008E;

	public static final int ic_base_ogg = 0x7F08008F;

	public static final int ic_base_uin = 0x7F080090;

	public static final int ic_base_wav = 0x7F080091;

	public static final int ic_mtrl_checked_circle = 0x7F080096;

	public static final int ic_mtrl_chip_checked_black = 0x7F080097;

	public static final int ic_mtrl_chip_checked_circle = 0x7F080098;

	public static final int ic_mtrl_chip_close_circle = 0x7F080099;

	/**
	 * The values jump from 0x7F080099 for ic_mtrl_chip_close_circle to 0x7F080183 here. A range
	 * test that spans both ends would accept more than two hundred values that match no field in
	 * this class.
	 */
	public static final int material_ic_calendar_black_24dp = 0x7F080183;

	public static final int material_ic_clear_black_24dp = 0x7F080184;

	public static final int material_ic_edit_black_24dp = 0x7F080185;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F080186;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F080187;

	public static final int material_ic_menu_arrow_down_black_24dp = 0x7F080188;

	public static final int material_ic_menu_arrow_up_black_24dp = 0x7F080189;

	public static final int mtrl_dialog_background = 0x7F08018A;

	public static final int mtrl_dropdown_arrow = 0x7F08018B;

	public static final int mtrl_ic_arrow_drop_down = 0x7F08018C;

	public static final int mtrl_ic_arrow_drop_up = 0x7F08018D;

	public static final int mtrl_ic_cancel = 0x7F08018E;

	public static final int mtrl_ic_error = 0x7F08018F;

	public static final int mtrl_popupmenu_background = 0x7F080190;

	public static final int mtrl_popupmenu_background_dark = 0x7F080191;

	public static final int mtrl_tabs_default_indicator = 0x7F080192;

	public static final int navigation_empty_icon = 0x7F080193;

	/**
	 * The nine notification_ fields that start here run from 0x7F080194 to 0x7F08019C with no
	 * gaps. Like the rest of the table, they follow alphabetical order, which is why
	 * notify_panel_notification_icon_bg comes right after them at 0x7F08019F.
	 */
	public static final int notification_action_background = 0x7F080194;

	public static final int notification_bg = 0x7F080195;

	public static final int notification_bg_low = 0x7F080196;

	public static final int notification_bg_low_normal = 0x7F080197;

	public static final int notification_bg_low_pressed = 0x7F080198;

	public static final int notification_bg_normal = 0x7F080199;

	public static final int notification_bg_normal_pressed = 0x7F08019A;

	public static final int notification_icon_background = 0x7F08019B;

	public static final int notification_template_icon_bg = 0x7F08019C;

	public static final int notification_template_icon_low_bg = 0x7F08019D;

	public static final int notification_tile_bg = 0x7F08019E;

	public static final int notify_panel_notification_icon_bg = 0x7F08019F;

	/**
	 * The three shape_base_ fields hold consecutive values, 0x7F0801A8 to 0x7F0801AA, yet they sit
	 * after a gap following 0x7F08019F. Adjacency in this listing therefore says nothing about
	 * whether two values are numerically adjacent.
	 */
	public static final int shape_base_dialog_bg = 0x7F0801A8;

	public static final int shape_base_round_search = 0x7F0801A9;

	public static final int shape_base_toast_bg_gray = 0x7F0801AA;

	public static final int test_custom_background = 0x7F0801CB;

	public static final int tooltip_frame_dark = 0x7F0801CC;

	public static final int tooltip_frame_light = 0x7F0801CD;

	/**
	 * utils_toast_bg is 0x7F08025C, well beyond the previous field, tooltip_frame_light at
	 * 0x7F0801CD. Any bound computed from the tooltip fields would therefore fall short of it.
	 */
	public static final int utils_toast_bg = 0x7F08025C;

	/**
	 * At 0x7F080262, this is the largest value in the table. Any upper bound on these ids must be
	 * at least this value to include every field.
	 */
	public static final int vtb_permission_description_popup_bg = 0x7F080262;

	/**
	 * The private constructor stops other classes from creating an instance, so every field is
	 * reached through the class name alone. Nothing in this class calls the constructor, so its
	 * empty body never runs.
	 */
	private R$drawable() {
	}
}
