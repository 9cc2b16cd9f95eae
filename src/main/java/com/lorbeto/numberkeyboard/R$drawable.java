/*
 * Maps drawable names to fixed int resource IDs, one public static final int per name, and holds
 * no other state or behaviour. Code reads a field such as R$drawable.back and passes the int on to
 * whatever resolves resource IDs; nothing here loads, checks or caches a drawable, and no call
 * order matters. Every value has the form 0x7f08EEEE, following the Android package/type/entry
 * layout: top byte 0x7f, type byte 0x08, and a 16-bit entry index in the low half. The values rise
 * in the same order as the field names, but with gaps in the entry indexes.
 */
package com.lorbeto.numberkeyboard;

/**
 * Only constants live here: the class is final and its constructor is private, so fields are
 * reached statically and never through an instance. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it. A changed value here does not reach
 * already-compiled callers until they are rebuilt.
 */
public final class R$drawable {
  /**
   * Lowest value in the class, so every other field is larger. Worked split: 0x7f080029 gives
   * package byte 0x7f, type byte 0x08 and entry 0x0029, which is 41.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

  public static final int abc_action_bar_item_background_material = 0x7f08002a;

  public static final int abc_btn_borderless_material = 0x7f08002b;

  public static final int abc_btn_check_material = 0x7f08002c;

  public static final int abc_btn_check_material_anim = 0x7f08002d;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;

  public static final int abc_btn_colored_material = 0x7f080030;

  public static final int abc_btn_default_mtrl_shape = 0x7f080031;

  public static final int abc_btn_radio_material = 0x7f080032;

  public static final int abc_btn_radio_material_anim = 0x7f080033;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;

  public static final int abc_cab_background_internal_bg = 0x7f080038;

  public static final int abc_cab_background_top_material = 0x7f080039;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;

  public static final int abc_control_background_material = 0x7f08003b;

  public static final int abc_dialog_material_background = 0x7f08003c;

  public static final int abc_edit_text_material = 0x7f08003d;

  public static final int abc_ic_ab_back_material = 0x7f08003e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;

  public static final int abc_ic_clear_material = 0x7f080040;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;

  public static final int abc_ic_go_search_api_material = 0x7f080042;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;

  public static final int abc_ic_menu_overflow_material = 0x7f080045;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;

  public static final int abc_ic_search_api_material = 0x7f080049;

  public static final int abc_ic_voice_search_api_material = 0x7f08004a;

  public static final int abc_item_background_holo_dark = 0x7f08004b;

  public static final int abc_item_background_holo_light = 0x7f08004c;

  public static final int abc_list_divider_material = 0x7f08004d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;

  public static final int abc_list_focused_holo = 0x7f08004f;

  public static final int abc_list_longpressed_holo = 0x7f080050;

  public static final int abc_list_pressed_holo_dark = 0x7f080051;

  public static final int abc_list_pressed_holo_light = 0x7f080052;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080056;

  public static final int abc_list_selector_holo_dark = 0x7f080057;

  public static final int abc_list_selector_holo_light = 0x7f080058;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005a;

  public static final int abc_ratingbar_indicator_material = 0x7f08005b;

  public static final int abc_ratingbar_material = 0x7f08005c;

  public static final int abc_ratingbar_small_material = 0x7f08005d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;

  public static final int abc_seekbar_thumb_material = 0x7f080063;

  public static final int abc_seekbar_tick_mark_material = 0x7f080064;

  public static final int abc_seekbar_track_material = 0x7f080065;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;

  public static final int abc_spinner_textfield_background_material = 0x7f080067;

  public static final int abc_star_black_48dp = 0x7f080068;

  public static final int abc_star_half_black_48dp = 0x7f080069;

  public static final int abc_switch_thumb_material = 0x7f08006a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;

  public static final int abc_tab_indicator_material = 0x7f08006c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;

  public static final int abc_text_cursor_material = 0x7f08006e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080071;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_search_material = 0x7f080076;

  /**
   * Last of the run of abc_ fields, whose entries have no gap from 0x29 through 0x77. That is 0x77
   * - 0x29 + 1 = 0x4F = 79 fields, one for each declaration from abc_ab_share_pack_mtrl_alpha down
   * to here.
   */
  public static final int abc_vector_test = 0x7f080077;

  /**
   * Entry 0x7e follows 0x77, so indexes 0x78 to 0x7d have no field in this class. An ID therefore
   * cannot be found by adding to a neighbour's value; each one must be read by its name.
   */
  public static final int avd_hide_password = 0x7f08007e;

  public static final int avd_show_password = 0x7f08007f;

  public static final int back = 0x7f080080;

  public static final int back_black = 0x7f080081;

  /**
   * Another jump, from back_black at entry 0x81 to 0x99. That leaves 0x82 through 0x98 unnamed
   * here, 0x98 - 0x82 + 1 = 23 indexes.
   */
  public static final int bg_white_radius5 = 0x7f080099;

  /**
   * Eight btn_ fields sit without a gap from 0xa4 to 0xab: four checkbox entries followed by four
   * radio entries. Within each set, the names order the plain and animated states alphabetically
   * rather than by state.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800a4;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a5;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a6;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a7;

  public static final int btn_radio_off_mtrl = 0x7f0800a8;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a9;

  public static final int btn_radio_on_mtrl = 0x7f0800aa;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ab;

  public static final int close = 0x7f0800b5;

  /**
   * Five design_ fields fill entries 0xbb to 0xbf in a row, and the next field then jumps to
   * 0x195.
   */
  public static final int design_fab_background = 0x7f0800bb;

  public static final int design_ic_visibility = 0x7f0800bc;

  public static final int design_ic_visibility_off = 0x7f0800bd;

  public static final int design_password_eye = 0x7f0800be;

  public static final int design_snackbar_background = 0x7f0800bf;

  public static final int ic_mtrl_chip_checked_black = 0x7f080195;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080196;

  public static final int ic_mtrl_chip_close_circle = 0x7f080197;

  /**
   * icon_scan_01 (0x1ab) and icon_zhiwen (0x1b5) differ by ten entries even though they are
   * neighbours here. These names are used exactly as they stand.
   */
  public static final int icon_scan_01 = 0x7f0801ab;

  public static final int icon_zhiwen = 0x7f0801b5;

  public static final int keyword_delete = 0x7f0801b7;

  public static final int mtrl_tabs_default_indicator = 0x7f080205;

  public static final int navigation_empty_icon = 0x7f080206;

  /**
   * Eight notification_ fields run from 0x20a to 0x211 without a gap. Entry 0x212 is skipped
   * before notification_template_icon_bg at 0x213.
   */
  public static final int notification_action_background = 0x7f08020a;

  public static final int notification_bg = 0x7f08020b;

  public static final int notification_bg_low = 0x7f08020c;

  public static final int notification_bg_low_normal = 0x7f08020d;

  public static final int notification_bg_low_pressed = 0x7f08020e;

  public static final int notification_bg_normal = 0x7f08020f;

  public static final int notification_bg_normal_pressed = 0x7f080210;

  public static final int notification_icon_background = 0x7f080211;

  public static final int notification_template_icon_bg = 0x7f080213;

  public static final int notification_template_icon_low_bg = 0x7f080214;

  public static final int notification_tile_bg = 0x7f080215;

  public static final int notify_panel_notification_icon_bg = 0x7f080216;

  /**
   * Seven property_ fields occupy 0x21b to 0x221 in a row. Their short suffixes are kept exactly
   * as declared, and only the field name tells one from another.
   */
  public static final int property_bv = 0x7f08021b;

  public static final int property_cv = 0x7f08021c;

  public static final int property_dos = 0x7f08021d;

  public static final int property_pcoin = 0x7f08021e;

  public static final int property_pd = 0x7f08021f;

  public static final int property_uv = 0x7f080220;

  public static final int property_zhdos = 0x7f080221;

  /**
   * The qmui_ fields begin at 0x263 and continue to 0x298. The run has one hole, at 0x26f, between
   * qmui_icon_notify_info (0x26e) and qmui_icon_switch_checked (0x270).
   */
  public static final int qmui_dialog_bg = 0x7f080263;

  public static final int qmui_divider = 0x7f080264;

  public static final int qmui_divider_bottom_bitmap = 0x7f080265;

  public static final int qmui_divider_top_bitmap = 0x7f080266;

  public static final int qmui_edittext_bg_border_bottom = 0x7f080267;

  public static final int qmui_icon_checkbox_checked = 0x7f080268;

  public static final int qmui_icon_checkbox_normal = 0x7f080269;

  public static final int qmui_icon_checkmark = 0x7f08026a;

  public static final int qmui_icon_chevron = 0x7f08026b;

  public static final int qmui_icon_notify_done = 0x7f08026c;

  public static final int qmui_icon_notify_error = 0x7f08026d;

  public static final int qmui_icon_notify_info = 0x7f08026e;

  public static final int qmui_icon_switch_checked = 0x7f080270;

  public static final int qmui_icon_switch_normal = 0x7f080271;

  public static final int qmui_icon_tip_new = 0x7f080272;

  public static final int qmui_icon_topbar_back = 0x7f080273;

  public static final int qmui_list_item_bg_with_border_bottom = 0x7f080274;

  public static final int qmui_list_item_bg_with_border_bottom_inset = 0x7f080275;

  public static final int qmui_list_item_bg_with_border_bottom_inset_left = 0x7f080276;

  public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 0x7f080277;

  public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 0x7f080278;

  public static final int qmui_list_item_bg_with_border_bottom_pressed = 0x7f080279;

  public static final int qmui_list_item_bg_with_border_top = 0x7f08027a;

  public static final int qmui_list_item_bg_with_border_top_inset = 0x7f08027b;

  public static final int qmui_list_item_bg_with_border_top_inset_left = 0x7f08027c;

  public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 0x7f08027d;

  public static final int qmui_list_item_bg_with_border_top_inset_pressed = 0x7f08027e;

  public static final int qmui_list_item_bg_with_border_top_pressed = 0x7f08027f;

  public static final int qmui_list_item_bg_with_double_border = 0x7f080280;

  public static final int qmui_list_item_bg_with_double_border_pressed = 0x7f080281;

  public static final int qmui_popup_arrow_down = 0x7f080282;

  public static final int qmui_popup_arrow_up = 0x7f080283;

  public static final int qmui_popup_bg = 0x7f080284;

  /**
   * The qmui_s_ fields (0x285 to 0x291) sort between qmui_popup_bg and qmui_sign_count_view_bg.
   * This holds because '_' sorts before 'i' in qmui_s_ versus qmui_si, which matches the rising
   * values.
   */
  public static final int qmui_s_checkbox = 0x7f080285;

  public static final int qmui_s_dialog_check_mark = 0x7f080286;

  public static final int qmui_s_icon_switch = 0x7f080287;

  public static final int qmui_s_list_item_bg_with_border_bottom = 0x7f080288;

  public static final int qmui_s_list_item_bg_with_border_bottom_inset = 0x7f080289;

  public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 0x7f08028a;

  public static final int qmui_s_list_item_bg_with_border_double = 0x7f08028b;

  public static final int qmui_s_list_item_bg_with_border_none = 0x7f08028c;

  public static final int qmui_s_list_item_bg_with_border_top = 0x7f08028d;

  public static final int qmui_s_list_item_bg_with_border_top_inset = 0x7f08028e;

  public static final int qmui_s_list_item_bg_with_border_top_inset_left = 0x7f08028f;

  public static final int qmui_s_switch_thumb = 0x7f080290;

  public static final int qmui_s_switch_track = 0x7f080291;

  public static final int qmui_sign_count_view_bg = 0x7f080292;

  /**
   * qmui_switch_thumb and qmui_s_switch_thumb are different fields (0x293 and 0x290). Mixing them
   * up still compiles and only changes which drawable is picked.
   */
  public static final int qmui_switch_thumb = 0x7f080293;

  public static final int qmui_switch_thumb_checked = 0x7f080294;

  public static final int qmui_switch_track = 0x7f080295;

  public static final int qmui_switch_track_checked = 0x7f080296;

  public static final int qmui_tip_dialog_bg = 0x7f080297;

  public static final int qmui_tips_point = 0x7f080298;

  /**
   * These two fields differ only by the trailing 1 and sit on adjacent entries, 0x2ca and 0x2cb.
   * Using the wrong one gives no compile error, only a different drawable ID.
   */
  public static final int selector_keyboard_key_bg = 0x7f0802ca;

  public static final int selector_keyboard_key_bg1 = 0x7f0802cb;

  /**
   * The link and spacing shapes sit on adjacent entries, 0x2da and 0x2db, in name order.
   */
  public static final int shape_item_pay_edit_link = 0x7f0802da;

  public static final int shape_item_pay_edit_spacing = 0x7f0802db;

  /**
   * titlebar_back_normal (0x2e7) is separate from back (0x80), back_black (0x81) and
   * qmui_icon_topbar_back (0x273). Each has its own entry, so swapping one for another changes the
   * drawable shown.
   */
  public static final int titlebar_back_normal = 0x7f0802e7;

  public static final int tooltip_frame_dark = 0x7f0802e8;

  /**
   * Highest value in the class, with entry 0x2e9 = 745. Because every top byte is 0x7f, below
   * 0x80, all of these ints stay positive and none reaches Integer.MAX_VALUE (0x7fffffff).
   */
  public static final int tooltip_frame_light = 0x7f0802e9;

  /**
   * No instances can be made, and together with final this keeps the class a pure holder of
   * constants.
   */
  private R$drawable() {}
}
