/*
 * Maps each mipmap resource name to a fixed int identifier, kept as public static final constants
 * that other code reads by name, such as R$mipmap.ic_logo, and hands to APIs that take a resource
 * id. The class holds no state and no methods beyond a private constructor, so nothing calls into
 * it and no call order applies. Its 314 values run consecutively from 2131689472 to 2131689785 in
 * the same order as the names, which are sorted character by character.
 */
package com.dalrevel.cn;

/**
 * Each field is a compile-time constant, so javac copies the number itself into every class that
 * reads it rather than looking it up at run time. A changed value therefore reaches only callers
 * compiled against the new one, and classes built earlier keep the old number. The same property
 * lets these names serve as case labels in a switch; such labels never collide because no two
 * constants share a value.
 */
public final class R$mipmap {

    /**
     * Lowest value in the table. Each later constant is exactly one greater than the one above it,
     * so a constant's value equals 2131689472 plus its zero-based position: address_icons, second
     * in the list, is 2131689473. Keeping that run unbroken is what keeps every value distinct,
     * and reusing or skipping a number would break the pattern the rest of the table follows.
     */
    public static final int actionbar_more =     2131689472;
    public static final int address_icons =     2131689473;
    public static final int assets_top_bg =     2131689474;
    public static final int authenticate_bg =   2131689475;
    public static final int authorization_bg =  2131689476;
    public static final int authorization_enter_icon = 2131689477;
    public static final int authorization_open_agree_icon = 2131689478;
    public static final int authorization_open_bg = 2131689479;
    public static final int authorization_open_bind_icon = 2131689480;
    public static final int authorization_open_disagree_icon = 2131689481;
    public static final int authorization_sucess_icon = 2131689482;
    public static final int banner_preload =    2131689483;
    public static final int barter_vip_opened = 2131689484;
    /**
     * bg_assets_top and assets_top_bg are separate names with separate values, 2131689485 and
     * 2131689474, so code that reads one never gets the other.
     */
    public static final int bg_assets_top =     2131689485;
    public static final int bg_barter_account = 2131689486;
    public static final int bg_barter_futures_balance = 2131689487;
    public static final int bg_barter_spot_balance = 2131689488;
    public static final int bg_card_notyet =    2131689489;
    public static final int bg_futures =        2131689490;
    public static final int bg_part_goods =     2131689491;
    public static final int bg_spot =           2131689492;
    public static final int by_icon_video =     2131689493;
    public static final int cas_question_icon = 2131689494;
    /**
     * Names that share a word are not grouped; position follows only the sorted order of the full
     * name. That places clear_pwd at 2131689496, hide_pwd at 2131689509 and show_pwd at
     * 2131689783, far apart from each other and from icon_password_hide and icon_password_show.
     */
    public static final int clean_cache =       2131689495;
    public static final int clear_pwd =         2131689496;
    public static final int closed_web =        2131689497;
    public static final int cny_btn_swap =      2131689498;
    public static final int copy_duplicate_paste_clipboard_data_icon = 2131689499;
    public static final int credit_icon =       2131689500;
    public static final int currency_singlechoicenotselected_icon = 2131689501;
    public static final int currency_singlechoiceselection_icon = 2131689502;
    /**
     * default_placeholder_image (2131689503) and ic_placeholder (2131689528) are distinct ids, and
     * choosing one in calling code does not select the other.
     */
    public static final int default_placeholder_image = 2131689503;
    public static final int dialog_bottom =     2131689504;
    public static final int dialog_top =        2131689505;
    /**
     * dtc_icon_back, ic_back, icon_back, ic_white_back and icon_back_web each hold their own
     * value: 2131689506, 2131689513, 2131689551, 2131689535 and 2131689552. Swapping one of these
     * names for another in calling code changes which id is passed.
     */
    public static final int dtc_icon_back =     2131689506;
    public static final int dtc_icon_setting =  2131689507;
    public static final int empty_transfer_data = 2131689508;
    public static final int hide_pwd =          2131689509;
    /**
     * The ic_ names start here and run through ic_yougu at 2131689537, 28 entries in all.
     */
    public static final int ic_account =        2131689510;
    public static final int ic_add_image =      2131689511;
    public static final int ic_arrow_back_white_24dp = 2131689512;
    public static final int ic_back =           2131689513;
    public static final int ic_confirm =        2131689514;
    public static final int ic_features =       2131689515;
    public static final int ic_item_delete =    2131689516;
    public static final int ic_language =       2131689517;
    public static final int ic_lg_select =      2131689518;
    public static final int ic_link =           2131689519;
    public static final int ic_logo =           2131689520;
    public static final int ic_logo_round =     2131689521;
    public static final int ic_message_center = 2131689522;
    public static final int ic_mobile_phone_verification_code = 2131689523;
    public static final int ic_orange_arrow_down = 2131689524;
    public static final int ic_password =       2131689525;
    public static final int ic_pay_success =    2131689526;
    public static final int ic_phone_number =   2131689527;
    public static final int ic_placeholder =    2131689528;
    public static final int ic_right_arrow =    2131689529;
    public static final int ic_single_selection_not_select = 2131689530;
    public static final int ic_single_selection_select = 2131689531;
    public static final int ic_splash =         2131689532;
    public static final int ic_update =         2131689533;
    public static final int ic_version_update = 2131689534;
    public static final int ic_white_back =     2131689535;
    public static final int ic_white_right_arrow = 2131689536;
    public static final int ic_yougu =          2131689537;
    /**
     * ico_ names sort after every ic_ name and before every icon_ name. At the third character '_'
     * (95) comes before 'o' (111), and at the fourth '_' comes before 'n' (110), so
     * ico_dialogx_error lands at 2131689538, between ic_yougu and icon_add.
     */
    public static final int ico_dialogx_error = 2131689538;
    public static final int ico_dialogx_success = 2131689539;
    public static final int ico_dialogx_warning = 2131689540;
    /**
     * icon_add sits at zero-based position 69, so its value is 2131689472 + 69 = 2131689541. A
     * name that is a prefix of another sorts first, which is why icon_add_03 follows immediately
     * at 2131689542.
     */
    public static final int icon_add =          2131689541;
    public static final int icon_add_03 =       2131689542;
    public static final int icon_add_account_ue = 2131689543;
    public static final int icon_all_functions_drop = 2131689544;
    public static final int icon_all_purse =    2131689545;
    public static final int icon_arrow_down =   2131689546;
    public static final int icon_arrow_down_black = 2131689547;
    public static final int icon_arrow_down_ue = 2131689548;
    public static final int icon_arrow_right_gray = 2131689549;
    public static final int icon_attributes =   2131689550;
    public static final int icon_back =         2131689551;
    public static final int icon_back_web =     2131689552;
    public static final int icon_backup_black = 2131689553;
    public static final int icon_barter_futures_product = 2131689554;
    public static final int icon_barter_goto =  2131689555;
    public static final int icon_barter_masonry = 2131689556;
    public static final int icon_barter_spot_product = 2131689557;
    public static final int icon_barter_vip =   2131689558;
    public static final int icon_blue_circle =  2131689559;
    public static final int icon_bule_arrow =   2131689560;
    public static final int icon_card_change_pin = 2131689561;
    public static final int icon_card_freeze =  2131689562;
    public static final int icon_card_lost =    2131689563;
    public static final int icon_card_report =  2131689564;
    public static final int icon_card_secure =  2131689565;
    public static final int icon_cas_add =      2131689566;
    public static final int icon_cas_add_save = 2131689567;
    public static final int icon_cas_load =     2131689568;
    /**
     * Two names that match except for a final _n or _s sort with the _n form first, so each such
     * pair takes two adjacent values, here 2131689569 and 2131689570.
     */
    public static final int icon_cb_select_purse_n = 2131689569;
    public static final int icon_cb_select_purse_s = 2131689570;
    public static final int icon_charge =       2131689571;
    public static final int icon_choice_01 =    2131689572;
    public static final int icon_clear =        2131689573;
    public static final int icon_closed_black = 2131689574;
    public static final int icon_collection_code = 2131689575;
    public static final int icon_default_head = 2131689576;
    public static final int icon_delete =       2131689577;
    public static final int icon_delete_02 =    2131689578;
    /**
     * icon_dtc_ names cover 2131689579 through 2131689612, 34 consecutive values. icon_dtt then
     * follows at 2131689613 because 'c' sorts before 't'.
     */
    public static final int icon_dtc_add_wallet = 2131689579;
    public static final int icon_dtc_address_copy = 2131689580;
    public static final int icon_dtc_blue =     2131689581;
    public static final int icon_dtc_exchange_extract = 2131689582;
    public static final int icon_dtc_exchange_icon = 2131689583;
    public static final int icon_dtc_exchange_public_chain = 2131689584;
    public static final int icon_dtc_exchange_recharge = 2131689585;
    public static final int icon_dtc_exchange_transaction = 2131689586;
    public static final int icon_dtc_exchange_transaction_dwon = 2131689587;
    public static final int icon_dtc_network =  2131689588;
    public static final int icon_dtc_no_wallet = 2131689589;
    public static final int icon_dtc_publicchain_tips = 2131689590;
    public static final int icon_dtc_refresh_wallet = 2131689591;
    public static final int icon_dtc_token_message_github = 2131689592;
    public static final int icon_dtc_token_message_link = 2131689593;
    public static final int icon_dtc_token_message_reddit = 2131689594;
    public static final int icon_dtc_token_message_telegram = 2131689595;
    public static final int icon_dtc_token_message_web = 2131689596;
    public static final int icon_dtc_token_message_x = 2131689597;
    public static final int icon_dtc_wallet_bg = 2131689598;
    public static final int icon_dtc_wallet_cloud_backup = 2131689599;
    public static final int icon_dtc_wallet_copy = 2131689600;
    public static final int icon_dtc_wallet_enter = 2131689601;
    public static final int icon_dtc_wallet_exchange = 2131689602;
    public static final int icon_dtc_wallet_local_backup = 2131689603;
    public static final int icon_dtc_wallet_more_fast_exchange = 2131689604;
    public static final int icon_dtc_wallet_more_public_chain = 2131689605;
    public static final int icon_dtc_wallet_more_quota = 2131689606;
    public static final int icon_dtc_wallet_more_withdraw = 2131689607;
    public static final int icon_dtc_wallet_receive = 2131689608;
    public static final int icon_dtc_wallet_sacn = 2131689609;
    public static final int icon_dtc_wallet_search = 2131689610;
    public static final int icon_dtc_wallet_send = 2131689611;
    public static final int icon_dtc_withdraw_tips = 2131689612;
    public static final int icon_dtt =          2131689613;
    public static final int icon_exchange =     2131689614;
    public static final int icon_exchange_history = 2131689615;
    public static final int icon_eye_off =      2131689616;
    public static final int icon_eye_show =     2131689617;
    public static final int icon_fec =          2131689618;
    public static final int icon_find_wallet_backup_error = 2131689619;
    public static final int icon_find_wallet_backup_success = 2131689620;
    public static final int icon_fingerprint =  2131689621;
    public static final int icon_fun_edit_rollback = 2131689622;
    public static final int icon_hardware_link_tip = 2131689623;
    public static final int icon_hardware_wallet_icon = 2131689624;
    public static final int icon_hardware_wallet_item_enter = 2131689625;
    public static final int icon_hardware_wallet_item_icon = 2131689626;
    public static final int icon_hardware_wallet_set = 2131689627;
    public static final int icon_hardware_wallet_success = 2131689628;
    public static final int icon_hardware_wallet_verify_now = 2131689629;
    /**
     * icon_hardware_wallet_verify_pin (2131689630) and icon_onekey_verify_pin (2131689683) are
     * separate constants with separate values despite the shared suffix.
     */
    public static final int icon_hardware_wallet_verify_pin = 2131689630;
    public static final int icon_hardware_wallet_verify_success = 2131689631;
    public static final int icon_history_flash_exchange = 2131689632;
    public static final int icon_history_flash_public_chain = 2131689633;
    public static final int icon_history_flash_public_extract = 2131689634;
    public static final int icon_history_recharge = 2131689635;
    public static final int icon_history_swap = 2131689636;
    public static final int icon_history_ue_usdt = 2131689637;
    public static final int icon_home_no_token = 2131689638;
    public static final int icon_interest =     2131689639;
    public static final int icon_liulanqi_baidu = 2131689640;
    public static final int icon_login_apple =  2131689641;
    public static final int icon_login_change_user = 2131689642;
    public static final int icon_login_finger = 2131689643;
    public static final int icon_login_google = 2131689644;
    public static final int icon_login_holder_user = 2131689645;
    public static final int icon_login_logo =   2131689646;
    public static final int icon_main_repositories_convert = 2131689647;
    public static final int icon_main_repositories_edit = 2131689648;
    public static final int icon_main_repositories_history_dwon = 2131689649;
    public static final int icon_main_repositories_history_select_n = 2131689650;
    public static final int icon_main_repositories_history_select_s = 2131689651;
    public static final int icon_main_repositories_more = 2131689652;
    public static final int icon_main_repositories_notice = 2131689653;
    public static final int icon_main_repositories_scan = 2131689654;
    /**
     * The icon_main_tab_ block holds six _n/_s pairs, twelve values from 2131689655 to 2131689666,
     * and in each pair the _s value is the _n value plus one.
     */
    public static final int icon_main_tab_cas_n = 2131689655;
    public static final int icon_main_tab_cas_s = 2131689656;
    public static final int icon_main_tab_dtc_n = 2131689657;
    public static final int icon_main_tab_dtc_s = 2131689658;
    public static final int icon_main_tab_mastercard_n = 2131689659;
    public static final int icon_main_tab_mastercard_s = 2131689660;
    public static final int icon_main_tab_my_n = 2131689661;
    public static final int icon_main_tab_my_s = 2131689662;
    public static final int icon_main_tab_repositories_n = 2131689663;
    public static final int icon_main_tab_repositories_s = 2131689664;
    public static final int icon_main_tab_stock_market_n = 2131689665;
    public static final int icon_main_tab_stock_market_s = 2131689666;
    /**
     * icon_me_ entries come before icon_message_center_ entries because at the eighth character
     * '_' (95) sorts ahead of 's' (115).
     */
    public static final int icon_me_authentication = 2131689667;
    public static final int icon_me_background = 2131689668;
    public static final int icon_me_certified = 2131689669;
    public static final int icon_me_normal_user = 2131689670;
    public static final int icon_me_not_certified = 2131689671;
    public static final int icon_me_set =       2131689672;
    public static final int icon_me_vip_user =  2131689673;
    public static final int icon_message_center_delete = 2131689674;
    public static final int icon_message_center_edit = 2131689675;
    public static final int icon_message_center_item_delete = 2131689676;
    public static final int icon_message_center_mail = 2131689677;
    public static final int icon_message_center_no_notice = 2131689678;
    public static final int icon_msg_verify =   2131689679;
    public static final int icon_no_exchange =  2131689680;
    public static final int icon_no_transaction = 2131689681;
    public static final int icon_notice =       2131689682;
    public static final int icon_onekey_verify_pin = 2131689683;
    public static final int icon_other =        2131689684;
    public static final int icon_password_hide = 2131689685;
    public static final int icon_password_show = 2131689686;
    public static final int icon_password_tip_select = 2131689687;
    public static final int icon_password_tip_un_select = 2131689688;
    public static final int icon_paste =        2131689689;
    public static final int icon_payment_code = 2131689690;
    public static final int icon_product_type = 2131689691;
    public static final int icon_purse_detail_msg = 2131689692;
    public static final int icon_purse_detail_purchase_goods = 2131689693;
    public static final int icon_purse_detail_shipment = 2131689694;
    public static final int icon_purse_detail_transfer_accounts = 2131689695;
    public static final int icon_purse_detail_transfer_collection = 2131689696;
    public static final int icon_purse_detail_transfer_recharge = 2131689697;
    public static final int icon_purse_manager = 2131689698;
    public static final int icon_purse_manager_add = 2131689699;
    public static final int icon_purse_manager_move = 2131689700;
    public static final int icon_purse_manager_reduce = 2131689701;
    public static final int icon_received_goods = 2131689702;
    public static final int icon_refund =       2131689703;
    public static final int icon_register_error = 2131689704;
    public static final int icon_register_login = 2131689705;
    public static final int icon_register_or_reset_succeess = 2131689706;
    public static final int icon_restore_local_wallet_folder = 2131689707;
    /**
     * icon_search (2131689708), icon_dtc_wallet_search (2131689610) and icon_white_search
     * (2131689760) are three distinct ids.
     */
    public static final int icon_search =       2131689708;
    public static final int icon_share =        2131689709;
    public static final int icon_share_more =   2131689710;
    public static final int icon_share_safe =   2131689711;
    public static final int icon_share_save_pic = 2131689712;
    public static final int icon_tips =         2131689713;
    /**
     * icon_to_be_ names sort ahead of icon_token_ because '_' (95) comes before 'k' (107) at the
     * eighth character.
     */
    public static final int icon_to_be_delivered = 2131689714;
    public static final int icon_to_be_harvested = 2131689715;
    /**
     * icon_token_detail_item_ spans eleven values, 2131689716 to 2131689726. icon_topup follows at
     * 2131689727 because 'k' sorts before 'p' when comparing tok with top.
     */
    public static final int icon_token_detail_item_cochain = 2131689716;
    public static final int icon_token_detail_item_downlink = 2131689717;
    public static final int icon_token_detail_item_exchange = 2131689718;
    public static final int icon_token_detail_item_payment_code = 2131689719;
    public static final int icon_token_detail_item_purchase_goods = 2131689720;
    public static final int icon_token_detail_item_purchase_shipping_history = 2131689721;
    public static final int icon_token_detail_item_receive = 2131689722;
    public static final int icon_token_detail_item_recharge = 2131689723;
    public static final int icon_token_detail_item_send = 2131689724;
    public static final int icon_token_detail_item_shipment = 2131689725;
    public static final int icon_token_detail_item_transfer_accounts = 2131689726;
    public static final int icon_topup =        2131689727;
    public static final int icon_transaction_copy = 2131689728;
    public static final int icon_transaction_tips = 2131689729;
    public static final int icon_transaction_type_exchange = 2131689730;
    public static final int icon_transaction_type_freeze = 2131689731;
    public static final int icon_transaction_type_receive = 2131689732;
    public static final int icon_transaction_type_send = 2131689733;
    public static final int icon_transaction_type_wait = 2131689734;
    public static final int icon_transfer_accounts_scan = 2131689735;
    public static final int icon_transfer_accounts_user = 2131689736;
    public static final int icon_transfer_bg =  2131689737;
    public static final int icon_up_chain_transaction_tips = 2131689738;
    public static final int icon_up_down_chain_transaction_tips = 2131689739;
    public static final int icon_user_switch =  2131689740;
    public static final int icon_verification_method_code = 2131689741;
    public static final int icon_verification_method_face = 2131689742;
    /**
     * icon_wallet_ names fill fifteen values, 2131689743 to 2131689757, ahead of icon_web_h5
     * because 'a' sorts before 'e'.
     */
    public static final int icon_wallet_enter = 2131689743;
    public static final int icon_wallet_fingerprint = 2131689744;
    public static final int icon_wallet_manager_delete = 2131689745;
    public static final int icon_wallet_manager_exit = 2131689746;
    public static final int icon_wallet_manager_item_link = 2131689747;
    public static final int icon_wallet_manager_item_more = 2131689748;
    public static final int icon_wallet_manager_more = 2131689749;
    public static final int icon_wallet_manager_remove = 2131689750;
    public static final int icon_wallet_manager_rename = 2131689751;
    public static final int icon_wallet_max_tips = 2131689752;
    public static final int icon_wallet_more_downlink = 2131689753;
    public static final int icon_wallet_more_find = 2131689754;
    public static final int icon_wallet_more_history = 2131689755;
    public static final int icon_wallet_more_pledge = 2131689756;
    public static final int icon_wallet_more_uplink = 2131689757;
    public static final int icon_web_h5 =       2131689758;
    public static final int icon_white_scan =   2131689759;
    public static final int icon_white_search = 2131689760;
    public static final int icon_zhiwen2 =      2131689761;
    /**
     * image_ entries follow the last icon_ entry, icon_zhiwen2 at 2131689761, because at the
     * second character 'm' sorts after 'c'.
     */
    public static final int image_bg_card =     2131689762;
    public static final int image_bg_nocard =   2131689763;
    public static final int image_check =       2131689764;
    public static final int image_file_upload = 2131689765;
    public static final int image_ic =          2131689766;
    public static final int image_login_bg =    2131689767;
    public static final int image_pay_receive = 2131689768;
    public static final int image_state =       2131689769;
    public static final int image_topup_completed = 2131689770;
    /**
     * img_ names come after every image_ name because at the third character 'g' sorts after 'a'.
     * These four take 2131689771 to 2131689774.
     */
    public static final int img_dialogx_bottom_menu_material_item_multi_selection = 2131689771;
    public static final int img_dialogx_bottom_menu_material_item_non_multi_select = 2131689772;
    public static final int img_dialogx_bottom_menu_material_item_non_select = 2131689773;
    public static final int img_dialogx_bottom_menu_material_item_selection = 2131689774;
    public static final int img_dialogx_calendar_down = 2131689775;
    public static final int img_drawable_down = 2131689776;
    public static final int no_have_load =      2131689777;
    public static final int qd_show_img_1 =     2131689778;
    public static final int qiye_iocn =         2131689779;
    public static final int register_email_icon = 2131689780;
    /**
     * The two scankit_ names take the adjacent values 2131689781 and 2131689782.
     */
    public static final int scankit_back_mirroring = 2131689781;
    public static final int scankit_ic_photo =  2131689782;
    public static final int show_pwd =          2131689783;
    public static final int splash_bg =         2131689784;
    /**
     * Highest value, 2131689785. Since 2131689785 - 2131689472 = 313, the table holds 314
     * constants. The top value stays below Integer.MAX_VALUE (2147483647), so every value fits an
     * int without wrapping.
     */
    public static final int yougu_logo_icon =   2131689785;

    /**
     * Private and empty, so no instance can be created; the class only holds the constants, and
     * code reaches them through the class name.
     */
    private R$mipmap() {
    }
}
