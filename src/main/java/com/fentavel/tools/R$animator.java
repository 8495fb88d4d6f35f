/*
 * Holds integer ids for animator resources in the same 0xPPTTEEEE form as the animation ids, with
 * the top byte 0x7f and type byte 0x02. Because the type byte differs, none of its 25 values can
 * equal an id in R$anim, even where the names match.
 */
package com.fentavel.tools;

public final class R$animator {
	/**
	 * The private constructor prevents instances, leaving only the static constants.
	 */
	private R$animator() {}
	/**
	 * Entry indices here run from 0x0000 to 0x0018 in alphabetical order of the names, one per
	 * constant.
	 */
	public static final int design_appbar_state_list_animator = 0x7f020000;
	public static final int design_fab_hide_motion_spec = 0x7f020001;
	public static final int design_fab_show_motion_spec = 0x7f020002;
	public static final int fragment_close_enter = 0x7f020003;
	public static final int fragment_close_exit = 0x7f020004;
	public static final int fragment_fade_enter = 0x7f020005;
	public static final int fragment_fade_exit = 0x7f020006;
	public static final int fragment_open_enter = 0x7f020007;
	public static final int fragment_open_exit = 0x7f020008;
	public static final int mtrl_btn_state_list_anim = 0x7f020009;
	public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02000a;
	public static final int mtrl_card_state_list_anim = 0x7f02000b;
	public static final int mtrl_chip_state_list_anim = 0x7f02000c;
	public static final int mtrl_extended_fab_change_size_motion_spec = 0x7f02000d;
	public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02000e;
	public static final int mtrl_extended_fab_show_motion_spec = 0x7f02000f;
	public static final int mtrl_extended_fab_state_list_animator = 0x7f020010;
	public static final int mtrl_fab_hide_motion_spec = 0x7f020011;
	public static final int mtrl_fab_show_motion_spec = 0x7f020012;
	public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020013;
	public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020014;
	/**
	 * These four names repeat ones in R$anim, yet their values, 0x7f020015 to 0x7f020018, carry
	 * type 0x02. Using the R$anim field where an animator id is needed passes an id of the wrong
	 * type.
	 */
	public static final int nav_default_enter_anim = 0x7f020015;
	public static final int nav_default_exit_anim = 0x7f020016;
	public static final int nav_default_pop_enter_anim = 0x7f020017;
	public static final int nav_default_pop_exit_anim = 0x7f020018;

}
