/*
 * Declares a table of named int constants and nothing else. The single class holds 2192 public
 * static final fields and a private constructor, so callers use it only through static reads such
 * as R$id.title. Every value shares the upper 16 bits 0x7f09, and the lower 16 bits count up by
 * one in declaration order from 0x0000 to 0x088f, so no two fields hold the same value. Each field
 * is a constant variable, so Java copies its value into any class that reads it when that class is
 * compiled; a value changed here reaches a caller only after the caller is recompiled.
 */
package com.dalrevel.cn;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside, and it carries no instance state. All the values are distinct
 * compile-time constants, so any mix of them can serve as case labels in one switch without a
 * duplicate-label error.
 */
public final class R$id {

        /**
         * As the first entry its offset is zero, so its value is the shared base itself:
         * 0x7f090000, or 2131296256 in decimal. Each later value is this base plus the entry's
         * zero-based position. For example, BallBeat is seven entries further on and holds
         * 0x7f090007. The top byte 0x7f leaves the sign bit clear, so every value here is a
         * positive int, between 2131296256 and 2131298447.
         */
        public static final int ALT = 0x7f090000;

        /**
         * Comes before BOTTOM because the entries here follow character-code order. After the
         * shared B, L (76) is below O (79), so BL_TR takes offset 1 and BOTTOM takes offset 2.
         */
        public static final int BL_TR = 0x7f090001;

        /**
         * Java names are case-sensitive, so this field and the lower-case bottom are separate
         * fields. Their values are 0x7f090002 and 0x7f0900e0, 222 apart, so any comparison of ids
         * treats them as unrelated.
         */
        public static final int BOTTOM = 0x7f090002;

        public static final int BOTTOM_END = 0x7f090003;

        public static final int BOTTOM_START = 0x7f090004;

        /**
         * BOTTOM is a prefix of BOTTOM_END, BOTTOM_START and BOTTOM_TOP, so it comes before them;
         * a shorter name that is a prefix of another sorts first. Among the three, E, S and T fix
         * the order at offsets 3, 4 and 5.
         */
        public static final int BOTTOM_TOP = 0x7f090005;

        /**
         * Sits between BOTTOM_TOP and BallBeat because R (82) is below every lower-case letter (97
         * to 122). The same rule puts the names that open with a capital, ALT through
         * TriangleSkewSpin, in the first 71 offsets, 0x00 to 0x46.
         */
        public static final int BR_TL = 0x7f090006;

        /**
         * Offset 7, since ALT through BR_TL fill offsets 0 to 6. The 18 names that start with Ball
         * share that prefix and so run together, from offset 0x07 here to BallZigZagDeflect at
         * 0x18.
         */
        public static final int BallBeat = 0x7f090007;

        public static final int BallClipRotate = 0x7f090008;

        public static final int BallClipRotateMultiple = 0x7f090009;

        public static final int BallClipRotatePulse = 0x7f09000a;

        public static final int BallGridBeat = 0x7f09000b;

        public static final int BallGridPulse = 0x7f09000c;

        public static final int BallPulse = 0x7f09000d;

        public static final int BallPulseRise = 0x7f09000e;

        public static final int BallPulseSync = 0x7f09000f;

        public static final int BallRotate = 0x7f090010;

        public static final int BallScale = 0x7f090011;

        public static final int BallScaleMultiple = 0x7f090012;

        public static final int BallScaleRipple = 0x7f090013;

        public static final int BallScaleRippleMultiple = 0x7f090014;

        public static final int BallSpinFadeLoader = 0x7f090015;

        public static final int BallTrianglePath = 0x7f090016;

        public static final int BallZigZag = 0x7f090017;

        public static final int BallZigZagDeflect = 0x7f090018;

        /**
         * Follows the Ball names because the third letters differ: s (115) is above l (108). The
         * four BaseQuickAdapter_ names take offsets 0x19 to 0x1c, ordered by the letter after the
         * underscore: d, d, s, v. The two d names are ordered by the next differing letter.
         */
        public static final int BaseQuickAdapter_databinding_support = 0x7f090019;

        public static final int BaseQuickAdapter_dragging_support = 0x7f09001a;

        public static final int BaseQuickAdapter_swiping_support = 0x7f09001b;

        public static final int BaseQuickAdapter_viewholder_support = 0x7f09001c;

        /**
         * Offset 0x1d (29), the last of the names starting with B. i (105) is above a (97), so
         * Bitmap follows every Ba name.
         */
        public static final int Bitmap = 0x7f09001d;

        /**
         * Differs from the lower-case center only by case, yet the two fields hold 0x7f09001e and
         * 0x7f090138, 282 apart. Each must be used by its exact spelling.
         */
        public static final int CENTER = 0x7f09001e;

        /**
         * CTRL follows CENTER because T (84) is above E (69). Circle follows CTRL because the
         * lower-case i (105) is above any capital.
         */
        public static final int CTRL = 0x7f09001f;

        public static final int Circle = 0x7f090020;

        public static final int CubeTransition = 0x7f090021;

        public static final int FUNCTION = 0x7f090022;

        public static final int FixedBehind = 0x7f090023;

        public static final int FixedFront = 0x7f090024;

        /**
         * Case makes this a different field from left. LEFT sits at offset 0x25 and left at 0x388,
         * 867 entries apart.
         */
        public static final int LEFT = 0x7f090025;

        /**
         * LEFT is a prefix of LEFT_RIGHT and sorts first, so LEFT takes 0x25 and this entry takes
         * 0x26. The same prefix rule orders RIGHT and RIGHT_LEFT further on.
         */
        public static final int LEFT_RIGHT = 0x7f090026;

        public static final int LineScale = 0x7f090027;

        public static final int LineScaleParty = 0x7f090028;

        public static final int LineScalePulseOut = 0x7f090029;

        public static final int LineScalePulseOutRapid = 0x7f09002a;

        public static final int LineSpinFadeLoader = 0x7f09002b;

        public static final int META = 0x7f09002c;

        public static final int MatchLayout = 0x7f09002d;

        public static final int NO_DEBUG = 0x7f09002e;

        public static final int OriginalText = 0x7f09002f;

        public static final int Pacman = 0x7f090030;

        /**
         * Separate from the lower-case right: this field holds 0x7f090031 and right holds
         * 0x7f09054e, 1309 apart.
         */
        public static final int RIGHT = 0x7f090031;

        public static final int RIGHT_LEFT = 0x7f090032;

        public static final int SHIFT = 0x7f090033;

        public static final int SHOW_ALL = 0x7f090034;

        public static final int SHOW_PATH = 0x7f090035;

        public static final int SHOW_PROGRESS = 0x7f090036;

        public static final int SYM = 0x7f090037;

        public static final int Scale = 0x7f090038;

        public static final int SemiCircleSpin = 0x7f090039;

        public static final int SquareSpin = 0x7f09003a;

        public static final int StyleDefault = 0x7f09003b;

        public static final int StyleOneself = 0x7f09003c;

        public static final int StyleUnderLine = 0x7f09003d;

        public static final int TL_BR = 0x7f09003e;

        /**
         * Separate from the lower-case top: offset 0x3f here against 0x694 there, a gap of 1621
         * entries.
         */
        public static final int TOP = 0x7f09003f;

        public static final int TOP_BOTTOM = 0x7f090040;

        public static final int TOP_END = 0x7f090041;

        public static final int TOP_START = 0x7f090042;

        public static final int TR_BL = 0x7f090043;

        public static final int Text = 0x7f090044;

        public static final int Translate = 0x7f090045;

        /**
         * Offset 0x46, or 70: the last of the 71 names that open with a capital. The next entry,
         * abnormalIv, starts the names that open with a lower-case letter at 0x47.
         */
        public static final int TriangleSkewSpin = 0x7f090046;

        /**
         * Offset 0x47 (71): the 71 capitalised names before it fill offsets 0 to 70, so this value
         * is the base plus 71.
         */
        public static final int abnormalIv = 0x7f090047;

        public static final int abnormalTv = 0x7f090048;

        public static final int accelerate = 0x7f090049;

        public static final int accept = 0x7f09004a;

        /**
         * The names starting accessibility_action come before those starting accessibility_custom
         * because a (97) is below c (99). This entry keeps offset 0x4b, directly ahead of the 32
         * custom-action entries.
         */
        public static final int accessibility_action_clickable_span = 0x7f09004b;

        /**
         * Opens the 32 names accessibility_custom_action_0 to _31, which fill offsets 0x4c to
         * 0x6b. They are ordered as text, not as numbers, so a suffix cannot be turned into a
         * value by adding it to this entry's value. Only _0 and _1 match that rule: _2 is 0x4c
         * plus 12, not 0x4c plus 2.
         */
        public static final int accessibility_custom_action_0 = 0x7f09004c;

        public static final int accessibility_custom_action_1 = 0x7f09004d;

        /**
         * _10 follows _1 because _1 is a prefix of it. It precedes _2 because the first differing
         * characters are 1 (49) and 2 (50). So _10 holds 0x4e, while _2 waits until after _19.
         */
        public static final int accessibility_custom_action_10 = 0x7f09004e;

        public static final int accessibility_custom_action_11 = 0x7f09004f;

        public static final int accessibility_custom_action_12 = 0x7f090050;

        public static final int accessibility_custom_action_13 = 0x7f090051;

        public static final int accessibility_custom_action_14 = 0x7f090052;

        public static final int accessibility_custom_action_15 = 0x7f090053;

        public static final int accessibility_custom_action_16 = 0x7f090054;

        public static final int accessibility_custom_action_17 = 0x7f090055;

        public static final int accessibility_custom_action_18 = 0x7f090056;

        public static final int accessibility_custom_action_19 = 0x7f090057;

        /**
         * Twelve places after _0, at 0x7f090058, because _1 and the ten names _10 to _19 all sort
         * ahead of it. _19 sits just below at 0x7f090057, so _2 is one above _19.
         */
        public static final int accessibility_custom_action_2 = 0x7f090058;

        public static final int accessibility_custom_action_20 = 0x7f090059;

        public static final int accessibility_custom_action_21 = 0x7f09005a;

        public static final int accessibility_custom_action_22 = 0x7f09005b;

        public static final int accessibility_custom_action_23 = 0x7f09005c;

        public static final int accessibility_custom_action_24 = 0x7f09005d;

        public static final int accessibility_custom_action_25 = 0x7f09005e;

        public static final int accessibility_custom_action_26 = 0x7f09005f;

        public static final int accessibility_custom_action_27 = 0x7f090060;

        public static final int accessibility_custom_action_28 = 0x7f090061;

        public static final int accessibility_custom_action_29 = 0x7f090062;

        /**
         * Offset 0x63 (99), 23 places after _0. Ahead of it come _0, _1, _10 to _19, _2 and _20 to
         * _29, 23 entries in all.
         */
        public static final int accessibility_custom_action_3 = 0x7f090063;

        public static final int accessibility_custom_action_30 = 0x7f090064;

        /**
         * _31 is the highest suffix in this group, yet it sits at 0x65 with four entries after it,
         * _4 to _9, because 3 (51) is below 4 (52).
         */
        public static final int accessibility_custom_action_31 = 0x7f090065;

        public static final int accessibility_custom_action_4 = 0x7f090066;

        public static final int accessibility_custom_action_5 = 0x7f090067;

        public static final int accessibility_custom_action_6 = 0x7f090068;

        public static final int accessibility_custom_action_7 = 0x7f090069;

        public static final int accessibility_custom_action_8 = 0x7f09006a;

        /**
         * Offset 0x6b, the last of the 32 accessibility_custom_action entries: 0x4c + 31 = 0x6b.
         * The numeric order ends here only by coincidence of text order, since 9 is the highest
         * first digit.
         */
        public static final int accessibility_custom_action_9 = 0x7f09006b;

        /**
         * Follows the accessibility names because the fourth characters differ: o (111) in account
         * is above e (101) in access.
         */
        public static final int accountBalance = 0x7f09006c;

        public static final int accountEt = 0x7f09006d;

        public static final int accountInfoLayout = 0x7f09006e;

        public static final int accountInfoTv = 0x7f09006f;

        public static final int accountTv = 0x7f090070;

        /**
         * The digit 0 (48) sorts below every letter, so action0 comes before actionDown,
         * actionDownUp, actionTip and actionUp.
         */
        public static final int action0 = 0x7f090071;

        public static final int actionDown = 0x7f090072;

        public static final int actionDownUp = 0x7f090073;

        public static final int actionTip = 0x7f090074;

        public static final int actionUp = 0x7f090075;

        /**
         * The underscore (95) falls between the capitals (65 to 90) and the lower-case letters (97
         * to 122). So action_bar comes after actionUp and before actionbar_more, which sits later
         * at 0x87.
         */
        public static final int action_bar = 0x7f090076;

        public static final int action_bar_activity_content = 0x7f090077;

        public static final int action_bar_container = 0x7f090078;

        public static final int action_bar_root = 0x7f090079;

        public static final int action_bar_spinner = 0x7f09007a;

        public static final int action_bar_subtitle = 0x7f09007b;

        public static final int action_bar_title = 0x7f09007c;

        public static final int action_container = 0x7f09007d;

        public static final int action_context_bar = 0x7f09007e;

        public static final int action_divider = 0x7f09007f;

        public static final int action_image = 0x7f090080;

        public static final int action_menu_divider = 0x7f090081;

        public static final int action_menu_presenter = 0x7f090082;

        public static final int action_mode_bar = 0x7f090083;

        public static final int action_mode_bar_stub = 0x7f090084;

        public static final int action_mode_close_button = 0x7f090085;

        public static final int action_text = 0x7f090086;

        /**
         * Comes after all the action_ entries because b (98) is above the underscore (95). Offsets
         * 0x76 to 0x86 hold the action_ names and this entry takes 0x87.
         */
        public static final int actionbar_more = 0x7f090087;

        public static final int actions = 0x7f090088;

        public static final int activity_chooser_view_content = 0x7f090089;

        public static final int add = 0x7f09008a;

        public static final int addAccount = 0x7f09008b;

        public static final int addCardApply = 0x7f09008c;

        public static final int addCardApplyRenew = 0x7f09008d;

        public static final int addCardFeature = 0x7f09008e;

        public static final int addUrlIv = 0x7f09008f;

        public static final int addUrlLayout = 0x7f090090;

        public static final int agreeAuthorize = 0x7f090091;

        public static final int agreeSign = 0x7f090092;

        public static final int agreeTransaction = 0x7f090093;

        public static final int alertTitle = 0x7f090094;

        public static final int aligned = 0x7f090095;

        public static final int all = 0x7f090096;

        public static final int allStates = 0x7f090097;

        public static final int allTransferTv = 0x7f090098;

        public static final int alpha = 0x7f090099;

        public static final int always = 0x7f09009a;

        public static final int amount = 0x7f09009b;

        public static final int amountEnteredEt = 0x7f09009c;

        public static final int amountEnteredTv = 0x7f09009d;

        public static final int amountTv = 0x7f09009e;

        public static final int anchor_bottom = 0x7f09009f;

        public static final int anchor_top = 0x7f0900a0;

        public static final int animateToEnd = 0x7f0900a1;

        public static final int animateToStart = 0x7f0900a2;

        public static final int animationView = 0x7f0900a3;

        public static final int annotationTv = 0x7f0900a4;

        public static final int antiClockwise = 0x7f0900a5;

        public static final int anticipate = 0x7f0900a6;

        public static final int appAuthorizationBtn = 0x7f0900a7;

        public static final int appLogoTv = 0x7f0900a8;

        public static final int app_logo_image = 0x7f0900a9;

        public static final int appbar_layout = 0x7f0900aa;

        public static final int arc = 0x7f0900ab;

        /**
         * This field and arrivaltime, four entries later, differ only in the case of one letter
         * and hold separate values, 0xac and 0xb0. The three arrivalTime names with suffixes fall
         * between them, since T (84) is below t (116).
         */
        public static final int arrivalTime = 0x7f0900ac;

        public static final int arrivalTimeList = 0x7f0900ad;

        public static final int arrivalTimeSorting = 0x7f0900ae;

        public static final int arrivalTimeTitle = 0x7f0900af;

        /**
         * Offset 0xb0, four above arrivalTime. Ahead of it sit arrivalTimeList, arrivalTimeSorting
         * and arrivalTimeTitle, because every capital T is below the lower-case t here.
         */
        public static final int arrivaltime = 0x7f0900b0;

        public static final int arrow_down = 0x7f0900b1;

        public static final int arrow_up = 0x7f0900b2;

        public static final int asConfigured = 0x7f0900b3;

        public static final int assetsTopLayout = 0x7f0900b4;

        public static final int async = 0x7f0900b5;

        public static final int authenticationTitle = 0x7f0900b6;

        public static final int authorizationLayout = 0x7f0900b7;

        public static final int authorizeTips = 0x7f0900b8;

        public static final int auto = 0x7f0900b9;

        public static final int autoComplete = 0x7f0900ba;

        public static final int autoCompleteToEnd = 0x7f0900bb;

        public static final int autoCompleteToStart = 0x7f0900bc;

        public static final int auto_focus = 0x7f0900bd;

        public static final int automatic = 0x7f0900be;

        public static final int availableBalanceLayout = 0x7f0900bf;

        public static final int availableBalanceTv = 0x7f0900c0;

        public static final int availableBalanceValTv = 0x7f0900c1;

        public static final int availableCredit = 0x7f0900c2;

        public static final int availableCreditLayout = 0x7f0900c3;

        public static final int avatar = 0x7f0900c4;

        public static final int avoid_close_to_pay_authorization_text_view = 0x7f0900c5;

        public static final int avoid_close_to_pay_back_image_view = 0x7f0900c6;

        public static final int avoid_close_to_pay_constrain_layout = 0x7f0900c7;

        public static final int avoid_close_to_pay_icon = 0x7f0900c8;

        public static final int avoid_close_to_pay_product_text_view = 0x7f0900c9;

        public static final int avoid_close_to_pay_recycle_view = 0x7f0900ca;

        /**
         * back is a prefix of the next four names, so it takes 0xcb first. backUp follows at 0xcc
         * because U (85) is below the underscore (95), and back_img_in, back_layout and
         * back_layout_landscape come after that.
         */
        public static final int back = 0x7f0900cb;

        public static final int backUp = 0x7f0900cc;

        public static final int back_img_in = 0x7f0900cd;

        public static final int back_layout = 0x7f0900ce;

        public static final int back_layout_landscape = 0x7f0900cf;

        public static final int balance = 0x7f0900d0;

        public static final int barrier = 0x7f0900d1;

        public static final int barterSwap = 0x7f0900d2;

        public static final int barter_account_balance = 0x7f0900d3;

        public static final int base_web_progress_bar = 0x7f0900d4;

        public static final int baseline = 0x7f0900d5;

        public static final int beginOnFirstDraw = 0x7f0900d6;

        public static final int beginning = 0x7f0900d7;

        public static final int bestChoice = 0x7f0900d8;

        public static final int bg = 0x7f0900d9;

        public static final int bgFutures = 0x7f0900da;

        public static final int bgSpot = 0x7f0900db;

        public static final int bindProblemTv = 0x7f0900dc;

        public static final int bkg = 0x7f0900dd;

        public static final int block_icon = 0x7f0900de;

        public static final int blocking = 0x7f0900df;

        /**
         * The lower-case counterpart of BOTTOM, at offset 0xe0 (224). Case keeps the two apart, so
         * code that expects one will not match the other.
         */
        public static final int bottom = 0x7f0900e0;

        public static final int bottomLayout = 0x7f0900e1;

        public static final int bottom_dialog_list_item_img = 0x7f0900e2;

        public static final int bottom_dialog_list_item_mark = 0x7f0900e3;

        public static final int bottom_dialog_list_item_mark_view_stub = 0x7f0900e4;

        public static final int bottom_dialog_list_item_point = 0x7f0900e5;

        public static final int bottom_dialog_list_item_title = 0x7f0900e6;

        public static final int bottom_line = 0x7f0900e7;

        public static final int bottom_nar_bar = 0x7f0900e8;

        public static final int bottom_sheet_button_container = 0x7f0900e9;

        public static final int bottom_sheet_close_button = 0x7f0900ea;

        public static final int bottom_sheet_first_linear_layout = 0x7f0900eb;

        public static final int bottom_sheet_second_linear_layout = 0x7f0900ec;

        /**
         * bounce and its three suffixed forms take the run 0xed to 0xf0. bounce is a prefix of the
         * rest and comes first, followed by Both, End and Start in B, E, S order.
         */
        public static final int bounce = 0x7f0900ed;

        public static final int bounceBoth = 0x7f0900ee;

        public static final int bounceEnd = 0x7f0900ef;

        public static final int bounceStart = 0x7f0900f0;

        public static final int box = 0x7f0900f1;

        public static final int box_bkg = 0x7f0900f2;

        public static final int box_body = 0x7f0900f3;

        public static final int box_button = 0x7f0900f4;

        public static final int box_calendar = 0x7f0900f5;

        public static final int box_calendar_title = 0x7f0900f6;

        public static final int box_content = 0x7f0900f7;

        public static final int box_custom = 0x7f0900f8;

        public static final int box_customView = 0x7f0900f9;

        public static final int box_item = 0x7f0900fa;

        public static final int box_list = 0x7f0900fb;

        public static final int box_progress = 0x7f0900fc;

        public static final int box_root = 0x7f0900fd;

        public static final int box_year_month_selector = 0x7f0900fe;

        public static final int browser_actions_header_text = 0x7f0900ff;

        public static final int browser_actions_menu_item_icon = 0x7f090100;

        public static final int browser_actions_menu_item_text = 0x7f090101;

        public static final int browser_actions_menu_items = 0x7f090102;

        public static final int browser_actions_menu_view = 0x7f090103;

        /**
         * btnCancel holds 0x104 and btn_cancel holds 0x108. The names differ only by an underscore
         * and the case of one letter, and btnCheck and btnOk sort between them because capitals
         * come before the underscore.
         */
        public static final int btnCancel = 0x7f090104;

        public static final int btnCheck = 0x7f090105;

        public static final int btnOk = 0x7f090106;

        public static final int btnSubmit = 0x7f090107;

        public static final int btn_cancel = 0x7f090108;

        public static final int btn_commit = 0x7f090109;

        public static final int btn_have_child = 0x7f09010a;

        public static final int btn_last_month = 0x7f09010b;

        public static final int btn_next_month = 0x7f09010c;

        /**
         * btn_ok holds 0x10d and btnOk holds 0x106, seven apart. They are separate fields and are
         * not interchangeable.
         */
        public static final int btn_ok = 0x7f09010d;

        public static final int btn_select = 0x7f09010e;

        public static final int btn_selectNegative = 0x7f09010f;

        public static final int btn_selectOther = 0x7f090110;

        public static final int btn_selectPositive = 0x7f090111;

        public static final int btn_update = 0x7f090112;

        /**
         * The but names with capitals, butAdd to butStatus, fill 0x113 to 0x117 ahead of
         * but_confirm at 0x118, because every capital is below the underscore.
         */
        public static final int butAdd = 0x7f090113;

        public static final int butChangePin = 0x7f090114;

        public static final int butNext = 0x7f090115;

        public static final int butReport = 0x7f090116;

        public static final int butStatus = 0x7f090117;

        public static final int but_confirm = 0x7f090118;

        public static final int but_step_one = 0x7f090119;

        public static final int but_step_three = 0x7f09011a;

        public static final int but_step_two = 0x7f09011b;

        public static final int but_topup = 0x7f09011c;

        public static final int buttonConfirm = 0x7f09011d;

        public static final int buttonLayout = 0x7f09011e;

        public static final int buttonPanel = 0x7f09011f;

        public static final int cacheSizeTxt = 0x7f090120;

        public static final int cache_measures = 0x7f090121;

        public static final int callMeasure = 0x7f090122;

        public static final int cancel = 0x7f090123;

        public static final int cancelSell = 0x7f090124;

        public static final int cancelSign = 0x7f090125;

        public static final int cancel_action = 0x7f090126;

        public static final int cancel_button = 0x7f090127;

        public static final int cardApply = 0x7f090128;

        public static final int cardApplyCancel = 0x7f090129;

        public static final int cardApplyRenew = 0x7f09012a;

        public static final int cardFeature = 0x7f09012b;

        public static final int cardFeatureRenew = 0x7f09012c;

        public static final int cardIconIv = 0x7f09012d;

        public static final int cardItemLayout = 0x7f09012e;

        public static final int cardNameTv = 0x7f09012f;

        public static final int carryVelocity = 0x7f090130;

        public static final int cb_activity_new_shipping_address_default = 0x7f090131;

        public static final int cb_agree = 0x7f090132;

        /**
         * cb_all is a prefix of cb_all_select, so it takes 0x133 and cb_all_select takes 0x134.
         */
        public static final int cb_all = 0x7f090133;

        public static final int cb_all_select = 0x7f090134;

        public static final int cb_item_message_center_foot_all_select = 0x7f090135;

        public static final int cb_original = 0x7f090136;

        public static final int cb_select = 0x7f090137;

        /**
         * Offset 0x138, 282 entries after the capitalised CENTER. center is also a prefix of
         * centerCrop, centerInside, center_horizontal and center_vertical, so it comes ahead of
         * all four.
         */
        public static final int center = 0x7f090138;

        public static final int centerCrop = 0x7f090139;

        public static final int centerInside = 0x7f09013a;

        public static final int center_horizontal = 0x7f09013b;

        public static final int center_vertical = 0x7f09013c;

        /**
         * chain, chain2 and chains take 0x13d, 0x13e and 0x13f. chain is a prefix of the other
         * two, and 2 (50) is below s (115).
         */
        public static final int chain = 0x7f09013d;

        public static final int chain2 = 0x7f09013e;

        public static final int chains = 0x7f09013f;

        /**
         * Three fields differ only in the character after check: checkBox at 0x140, check_box at
         * 0x141 and checkbox at 0x142. The order comes from B (66) below the underscore (95),
         * which is below b (98). Each is a distinct value.
         */
        public static final int checkBox = 0x7f090140;

        public static final int check_box = 0x7f090141;

        public static final int checkbox = 0x7f090142;

        public static final int checked = 0x7f090143;

        public static final int chevron = 0x7f090144;

        public static final int chianType = 0x7f090145;

        public static final int chronometer = 0x7f090146;

        public static final int circle_center = 0x7f090147;

        public static final int clear_text = 0x7f090148;

        public static final int clip_horizontal = 0x7f090149;

        public static final int clip_vertical = 0x7f09014a;

        public static final int clockwise = 0x7f09014b;

        public static final int closePage = 0x7f09014c;

        public static final int closed = 0x7f09014d;

        public static final int closedPage = 0x7f09014e;

        public static final int closest = 0x7f09014f;

        public static final int clothesNumber = 0x7f090150;

        public static final int cnyLayout = 0x7f090151;

        public static final int collapseActionView = 0x7f090152;

        public static final int collapsing_toolbar = 0x7f090153;

        public static final int collapsing_topbar_layout = 0x7f090154;

        public static final int comefrom = 0x7f090155;

        public static final int commontList = 0x7f090156;

        public static final int comprehensiveSorting = 0x7f090157;

        public static final int compress = 0x7f090158;

        /**
         * The six condition names are ordered as text, not by the number words they spell.
         * conditionFive (0x159) comes first and conditionOne, conditionSix, conditionThree and
         * conditionTwo follow, up to 0x15d.
         */
        public static final int conditionFive = 0x7f090159;

        public static final int conditionOne = 0x7f09015a;

        public static final int conditionSix = 0x7f09015b;

        public static final int conditionThree = 0x7f09015c;

        public static final int conditionTwo = 0x7f09015d;

        /**
         * The lower-case f places conditionfour after every capitalised condition name, at 0x15e,
         * even though Five also starts with F.
         */
        public static final int conditionfour = 0x7f09015e;

        public static final int confirm = 0x7f09015f;

        public static final int confirm_button = 0x7f090160;

        public static final int constraint = 0x7f090161;

        public static final int container = 0x7f090162;

        public static final int content = 0x7f090163;

        public static final int contentPanel = 0x7f090164;

        public static final int contentWrap = 0x7f090165;

        public static final int content_container = 0x7f090166;

        public static final int content_layout = 0x7f090167;

        public static final int contiguous = 0x7f090168;

        public static final int continuousVelocity = 0x7f090169;

        public static final int controls_shadow = 0x7f09016a;

        public static final int controls_wrapper = 0x7f09016b;

        public static final int coordinator = 0x7f09016c;

        public static final int cos = 0x7f09016d;

        public static final int countdown = 0x7f09016e;

        public static final int counterclockwise = 0x7f09016f;

        public static final int countryCode = 0x7f090170;

        public static final int countryLayout = 0x7f090171;

        public static final int cradle = 0x7f090172;

        public static final int createtime = 0x7f090173;

        public static final int cst_item_bind_bank = 0x7f090174;

        public static final int current = 0x7f090175;

        public static final int currentQuota = 0x7f090176;

        public static final int currentState = 0x7f090177;

        public static final int custom = 0x7f090178;

        public static final int customPanel = 0x7f090179;

        public static final int cut = 0x7f09017a;

        public static final int cv_fun = 0x7f09017b;

        public static final int dappIcon = 0x7f09017c;

        public static final int dappIntroduce = 0x7f09017d;

        public static final int dappName = 0x7f09017e;

        public static final int dapp_header_view = 0x7f09017f;

        public static final int dataBinding = 0x7f090180;

        public static final int date_picker_actions = 0x7f090181;

        public static final int day = 0x7f090182;

        public static final int debounce_view_lifecycle_mark = 0x7f090183;

        public static final int debounce_view_unique_id = 0x7f090184;

        public static final int decelerate = 0x7f090185;

        public static final int decelerateAndComplete = 0x7f090186;

        public static final int decor_content_parent = 0x7f090187;

        public static final int defaultCard = 0x7f090188;

        public static final int default_activity_button = 0x7f090189;

        public static final int default_item_date_name_tv = 0x7f09018a;

        public static final int delIconIv = 0x7f09018b;

        public static final int delIv = 0x7f09018c;

        public static final int delete = 0x7f09018d;

        public static final int deltaRelative = 0x7f09018e;

        public static final int denyAuthorization = 0x7f09018f;

        public static final int dependency_ordering = 0x7f090190;

        public static final int design_bottom_sheet = 0x7f090191;

        public static final int design_menu_item_action_area = 0x7f090192;

        public static final int design_menu_item_action_area_stub = 0x7f090193;

        public static final int design_menu_item_text = 0x7f090194;

        public static final int design_navigation_view = 0x7f090195;

        public static final int detailed = 0x7f090196;

        public static final int details1 = 0x7f090197;

        public static final int details2 = 0x7f090198;

        public static final int detailsLayout = 0x7f090199;

        public static final int detailsTv = 0x7f09019a;

        /**
         * dialog, at 0x19b, is a prefix of the dialog_ names that follow, so it precedes them. The
         * run of dialog_ entries ends with dialog_wrapper at 0x1a3.
         */
        public static final int dialog = 0x7f09019b;

        public static final int dialog_button = 0x7f09019c;

        public static final int dialog_message = 0x7f09019d;

        public static final int dialog_negative = 0x7f09019e;

        public static final int dialog_positive = 0x7f09019f;

        public static final int dialog_sure_btn = 0x7f0901a0;

        /**
         * dialog_tilte at 0x1a1 and dialog_title at 0x1a2 differ only in the order of two letters.
         * Each is its own field with its own value.
         */
        public static final int dialog_tilte = 0x7f0901a1;

        public static final int dialog_title = 0x7f0901a2;

        public static final int dialog_wrapper = 0x7f0901a3;

        public static final int dimensions = 0x7f0901a4;

        public static final int direct = 0x7f0901a5;

        public static final int direction = 0x7f0901a6;

        public static final int disableHome = 0x7f0901a7;

        public static final int disableIntraAutoTransition = 0x7f0901a8;

        public static final int disablePostScroll = 0x7f0901a9;

        public static final int disableScroll = 0x7f0901aa;

        public static final int disabled = 0x7f0901ab;

        public static final int disjoint = 0x7f0901ac;

        public static final int disposable = 0x7f0901ad;

        public static final int divider = 0x7f0901ae;

        public static final int dragAnticlockwise = 0x7f0901af;

        public static final int dragClockwise = 0x7f0901b0;

        public static final int dragDown = 0x7f0901b1;

        public static final int dragEnd = 0x7f0901b2;

        public static final int dragLeft = 0x7f0901b3;

        public static final int dragRight = 0x7f0901b4;

        public static final int dragStart = 0x7f0901b5;

        public static final int dragUp = 0x7f0901b6;

        public static final int dropdown_menu = 0x7f0901b7;

        public static final int dtcAddress = 0x7f0901b8;

        public static final int dtcAddressContract = 0x7f0901b9;

        public static final int dtcChain = 0x7f0901ba;

        public static final int dtcShare = 0x7f0901bb;

        public static final int dtcTransfer = 0x7f0901bc;

        /**
         * easeIn is a prefix of easeInOut, so the two take 0x1bd and 0x1be, and easeOut follows at
         * 0x1bf because I (73) is below O (79).
         */
        public static final int easeIn = 0x7f0901bd;

        public static final int easeInOut = 0x7f0901be;

        public static final int easeOut = 0x7f0901bf;

        public static final int east = 0x7f0901c0;

        public static final int ed_transfer = 0x7f0901c1;

        public static final int edge = 0x7f0901c2;

        public static final int edit_query = 0x7f0901c3;

        public static final int edit_text_id = 0x7f0901c4;

        public static final int edt_activity_add_bank_card_area = 0x7f0901c5;

        public static final int edt_activity_add_bank_card_branch_name = 0x7f0901c6;

        public static final int edt_activity_add_bank_card_no = 0x7f0901c7;

        public static final int edt_activity_add_bank_name = 0x7f0901c8;

        public static final int edt_activity_add_bank_people = 0x7f0901c9;

        public static final int edt_activity_add_bank_phone = 0x7f0901ca;

        public static final int edt_activity_bind_yg_account = 0x7f0901cb;

        public static final int edt_activity_bind_yg_pwd = 0x7f0901cc;

        public static final int edt_activity_feed_back_content = 0x7f0901cd;

        public static final int edt_activity_feed_back_title = 0x7f0901ce;

        public static final int edt_activity_input_new_phone = 0x7f0901cf;

        public static final int edt_activity_input_new_phone_please_input_verification_code = 0x7f0901d0;

        public static final int edt_activity_modify_user_info_nickname = 0x7f0901d1;

        public static final int edt_activity_modify_user_info_phone_number = 0x7f0901d2;

        public static final int edt_activity_modify_user_info_please_input_verification_code = 0x7f0901d3;

        public static final int edt_activity_new_shipping_address_input_address = 0x7f0901d4;

        public static final int edt_activity_new_shipping_address_input_name = 0x7f0901d5;

        public static final int edt_activity_new_shipping_address_input_phone = 0x7f0901d6;

        public static final int edt_activity_secret_payment_auth_code = 0x7f0901d7;

        public static final int edt_activity_secret_payment_phone = 0x7f0901d8;

        public static final int edt_activity_secret_payment_secret_amount = 0x7f0901d9;

        public static final int edt_address = 0x7f0901da;

        public static final int edt_country = 0x7f0901db;

        public static final int edt_ic = 0x7f0901dc;

        public static final int edt_input_auth_code = 0x7f0901dd;

        public static final int edt_money = 0x7f0901de;

        public static final int edt_name = 0x7f0901df;

        public static final int edt_phone = 0x7f0901e0;

        public static final int edt_postal = 0x7f0901e1;

        public static final int edt_surname = 0x7f0901e2;

        public static final int elastic = 0x7f0901e3;

        public static final int embed = 0x7f0901e4;

        public static final int emptyLayout = 0x7f0901e5;

        public static final int emptyRoot = 0x7f0901e6;

        public static final int empty_button = 0x7f0901e7;

        public static final int empty_view = 0x7f0901e8;

        public static final int empty_view_button = 0x7f0901e9;

        public static final int empty_view_dapp = 0x7f0901ea;

        public static final int empty_view_detail = 0x7f0901eb;

        public static final int empty_view_loading = 0x7f0901ec;

        public static final int empty_view_title = 0x7f0901ed;

        public static final int enabled = 0x7f0901ee;

        public static final int end = 0x7f0901ef;

        public static final int endToStart = 0x7f0901f0;

        public static final int end_padder = 0x7f0901f1;

        public static final int enterAlways = 0x7f0901f2;

        public static final int enterAlwaysCollapsed = 0x7f0901f3;

        public static final int errorTips = 0x7f0901f4;

        /**
         * etAmount holds 0x1f5 and et_amount holds 0x1f9. etName, etNetwork and etRemark sort
         * between them because capitals come before the underscore.
         */
        public static final int etAmount = 0x7f0901f5;

        public static final int etName = 0x7f0901f6;

        public static final int etNetwork = 0x7f0901f7;

        public static final int etRemark = 0x7f0901f8;

        public static final int et_amount = 0x7f0901f9;

        public static final int et_balance = 0x7f0901fa;

        public static final int et_code = 0x7f0901fb;

        public static final int et_confirm_password = 0x7f0901fc;

        public static final int et_country = 0x7f0901fd;

        /**
         * et_password is a prefix of et_password_again, so the two sit next to each other at 0x1fe
         * and 0x1ff.
         */
        public static final int et_password = 0x7f0901fe;

        public static final int et_password_again = 0x7f0901ff;

        public static final int et_phone_or_email = 0x7f090200;

        public static final int et_recommend_phone = 0x7f090201;

        public static final int et_recommender = 0x7f090202;

        public static final int et_search = 0x7f090203;

        public static final int exchangeDate = 0x7f090204;

        public static final int exitUntilCollapsed = 0x7f090205;

        public static final int expand = 0x7f090206;

        public static final int expandAmount = 0x7f090207;

        public static final int expandPrice = 0x7f090208;

        public static final int expand_activities_button = 0x7f090209;

        public static final int expandedMenu = 0x7f09020a;

        public static final int expanded_menu = 0x7f09020b;

        public static final int expirationTime = 0x7f09020c;

        public static final int expirationTimeLayout = 0x7f09020d;

        public static final int explainTitleTv = 0x7f09020e;

        public static final int explanation = 0x7f09020f;

        public static final int fade = 0x7f090210;

        public static final int fastadapter_item = 0x7f090211;

        public static final int fastadapter_item_adapter = 0x7f090212;

        public static final int fee = 0x7f090213;

        public static final int feeTips = 0x7f090214;

        public static final int fileType = 0x7f090215;

        public static final int fill = 0x7f090216;

        public static final int fill_horizontal = 0x7f090217;

        public static final int fill_vertical = 0x7f090218;

        public static final int filled = 0x7f090219;

        public static final int filterSelect = 0x7f09021a;

        public static final int filterSorting = 0x7f09021b;

        public static final int fingerprintLogin = 0x7f09021c;

        public static final int fingerprintVerify = 0x7f09021d;

        public static final int fingerprint_login_switch = 0x7f09021e;

        public static final int fingerprint_login_text = 0x7f09021f;

        public static final int fingerprint_pay = 0x7f090220;

        public static final int fingerprint_switch = 0x7f090221;

        public static final int first_image = 0x7f090222;

        /**
         * fitCenter, fitEnd, fitStart, fitToContents and fitXY take 0x223 to 0x227 in C, E, S, T,
         * X order. fitXY is last because X (88) is above T (84).
         */
        public static final int fitCenter = 0x7f090223;

        public static final int fitEnd = 0x7f090224;

        public static final int fitStart = 0x7f090225;

        public static final int fitToContents = 0x7f090226;

        public static final int fitXY = 0x7f090227;

        public static final int fiv = 0x7f090228;

        public static final int fixed = 0x7f090229;

        public static final int flProgress = 0x7f09022a;

        public static final int flStatus = 0x7f09022b;

        public static final int flTime = 0x7f09022c;

        /**
         * Offset 0x22d. Text order puts fl_30_days before fl_6_months (0x22e) and fl_7_days
         * (0x22f), because the first digits compare as 3 (51) against 6 and 7, not as 30 against
         * 6.
         */
        public static final int fl_30_days = 0x7f09022d;

        public static final int fl_6_months = 0x7f09022e;

        public static final int fl_7_days = 0x7f09022f;

        public static final int fl_accuracy = 0x7f090230;

        public static final int fl_add = 0x7f090231;

        public static final int fl_address = 0x7f090232;

        public static final int fl_all = 0x7f090233;

        public static final int fl_all_select = 0x7f090234;

        public static final int fl_authentication = 0x7f090235;

        public static final int fl_balance = 0x7f090236;

        public static final int fl_blue = 0x7f090237;

        public static final int fl_cas = 0x7f090238;

        public static final int fl_chain_name = 0x7f090239;

        public static final int fl_commission = 0x7f09023a;

        public static final int fl_create_time = 0x7f09023b;

        public static final int fl_custom = 0x7f09023c;

        public static final int fl_edit = 0x7f09023d;

        public static final int fl_exchange = 0x7f09023e;

        public static final int fl_fees = 0x7f09023f;

        public static final int fl_files_and_pwd = 0x7f090240;

        public static final int fl_history_time_interval = 0x7f090241;

        public static final int fl_history_token = 0x7f090242;

        public static final int fl_history_transactions = 0x7f090243;

        public static final int fl_home = 0x7f090244;

        public static final int fl_home_functions = 0x7f090245;

        public static final int fl_import = 0x7f090246;

        public static final int fl_item = 0x7f090247;

        public static final int fl_link = 0x7f090248;

        public static final int fl_login = 0x7f090249;

        public static final int fl_network = 0x7f09024a;

        public static final int fl_opt = 0x7f09024b;

        /**
         * fl_password at 0x24c is a prefix of fl_password_again at 0x24d, so the two are adjacent.
         */
        public static final int fl_password = 0x7f09024c;

        public static final int fl_password_again = 0x7f09024d;

        public static final int fl_phone_or_email = 0x7f09024e;

        public static final int fl_quota = 0x7f09024f;

        public static final int fl_receive = 0x7f090250;

        public static final int fl_receiving_address = 0x7f090251;

        public static final int fl_recipient = 0x7f090252;

        public static final int fl_reject_reason = 0x7f090253;

        public static final int fl_restore = 0x7f090254;

        public static final int fl_scan = 0x7f090255;

        public static final int fl_send = 0x7f090256;

        public static final int fl_send_address = 0x7f090257;

        public static final int fl_sending_address = 0x7f090258;

        public static final int fl_state = 0x7f090259;

        public static final int fl_symbol = 0x7f09025a;

        public static final int fl_time = 0x7f09025b;

        public static final int fl_time_interval = 0x7f09025c;

        public static final int fl_time_slot = 0x7f09025d;

        public static final int fl_to_address = 0x7f09025e;

        public static final int fl_token = 0x7f09025f;

        public static final int fl_transaction_id = 0x7f090260;

        public static final int fl_transactions = 0x7f090261;

        public static final int fl_tx_id = 0x7f090262;

        public static final int fl_user = 0x7f090263;

        public static final int fl_vip = 0x7f090264;

        public static final int fl_wallet = 0x7f090265;

        public static final int flash_light_layout = 0x7f090266;

        public static final int flash_light_ll = 0x7f090267;

        public static final int flash_light_text = 0x7f090268;

        public static final int flip = 0x7f090269;

        public static final int floating = 0x7f09026a;

        public static final int fltransactionId = 0x7f09026b;

        public static final int folder_list = 0x7f09026c;

        public static final int forever = 0x7f09026d;

        public static final int forgetPassword = 0x7f09026e;

        public static final int fragment_container = 0x7f09026f;

        public static final int fragment_container_view_tag = 0x7f090270;

        public static final int freezeLimitTv = 0x7f090271;

        public static final int freezeQuota = 0x7f090272;

        public static final int from = 0x7f090273;

        public static final int frost = 0x7f090274;

        public static final int fullscreen_header = 0x7f090275;

        public static final int gallery_Layout = 0x7f090276;

        public static final int gallery_Layout_landscape = 0x7f090277;

        public static final int getAuthCode = 0x7f090278;

        public static final int getOPT = 0x7f090279;

        public static final int ghost_view = 0x7f09027a;

        public static final int ghost_view_holder = 0x7f09027b;

        public static final int glide_custom_view_target_tag = 0x7f09027c;

        /**
         * gone, invisible and visible hold 0x27d, 0x2f1 and 0x872. They are scattered by spelling,
         * so their values carry no order or grouping among the three.
         */
        public static final int gone = 0x7f09027d;

        public static final int gotoMarket = 0x7f09027e;

        public static final int gotoWeb = 0x7f09027f;

        public static final int graph = 0x7f090280;

        public static final int graph_wrap = 0x7f090281;

        public static final int grid = 0x7f090282;

        public static final int grid_item_image = 0x7f090283;

        public static final int grid_item_subscript = 0x7f090284;

        public static final int grid_item_title = 0x7f090285;

        public static final int group_divider = 0x7f090286;

        public static final int group_list_item_accessoryView = 0x7f090287;

        public static final int group_list_item_detailTextView = 0x7f090288;

        public static final int group_list_item_imageView = 0x7f090289;

        public static final int group_list_item_space = 0x7f09028a;

        public static final int group_list_item_textContainer = 0x7f09028b;

        public static final int group_list_item_textView = 0x7f09028c;

        public static final int group_list_item_tips_dot = 0x7f09028d;

        public static final int group_list_item_tips_new = 0x7f09028e;

        public static final int group_list_section_header_textView = 0x7f09028f;

        public static final int grouping = 0x7f090290;

        public static final int groups = 0x7f090291;

        public static final int guideline_h = 0x7f090292;

        public static final int gv_keyboard = 0x7f090293;

        public static final int h_divider = 0x7f090294;

        public static final int handlingFee = 0x7f090295;

        public static final int handlingFeeTitle = 0x7f090296;

        public static final int hardware = 0x7f090297;

        public static final int head_arrowImageView = 0x7f090298;

        public static final int head_contentLayout = 0x7f090299;

        public static final int head_lastUpdatedTextView = 0x7f09029a;

        public static final int head_progressBar = 0x7f09029b;

        public static final int head_tipsTextView = 0x7f09029c;

        public static final int headerRoot = 0x7f09029d;

        public static final int header_refresh_time_container = 0x7f09029e;

        public static final int header_title = 0x7f09029f;

        public static final int height = 0x7f0902a0;

        public static final int help_center_relative_layout = 0x7f0902a1;

        public static final int hide_ime_id = 0x7f0902a2;

        public static final int hideable = 0x7f0902a3;

        public static final int history = 0x7f0902a4;

        public static final int home = 0x7f0902a5;

        public static final int homeAsUp = 0x7f0902a6;

        public static final int honorRequest = 0x7f0902a7;

        public static final int horizontal = 0x7f0902a8;

        public static final int horizontal_only = 0x7f0902a9;

        public static final int hour = 0x7f0902aa;

        public static final int ib_add_wallet = 0x7f0902ab;

        public static final int ib_back = 0x7f0902ac;

        public static final int ib_close = 0x7f0902ad;

        public static final int ib_copy = 0x7f0902ae;

        public static final int ib_link = 0x7f0902af;

        public static final int ib_link_wallet = 0x7f0902b0;

        public static final int ib_restore_wallet = 0x7f0902b1;

        public static final int ib_set = 0x7f0902b2;

        public static final int ib_step = 0x7f0902b3;

        public static final int icon = 0x7f0902b4;

        public static final int icon_card_status = 0x7f0902b5;

        public static final int icon_group = 0x7f0902b6;

        public static final int icon_ic_status = 0x7f0902b7;

        public static final int icon_pay_status = 0x7f0902b8;

        public static final int iconics_tag_id = 0x7f0902b9;

        /**
         * id_day and id_month take 0x2ba and 0x2bb. id_year is pushed to 0x2bf because the three
         * id_tag_autolayout_ entries sort between them, t (116) being below y (121).
         */
        public static final int id_day = 0x7f0902ba;

        public static final int id_month = 0x7f0902bb;

        public static final int id_tag_autolayout_margin = 0x7f0902bc;

        public static final int id_tag_autolayout_padding = 0x7f0902bd;

        public static final int id_tag_autolayout_size = 0x7f0902be;

        public static final int id_year = 0x7f0902bf;

        public static final int ifRoom = 0x7f0902c0;

        public static final int ignore = 0x7f0902c1;

        public static final int ignoreRequest = 0x7f0902c2;

        public static final int image = 0x7f0902c3;

        public static final int image_back = 0x7f0902c4;

        public static final int image_ic_back = 0x7f0902c5;

        public static final int image_ic_front = 0x7f0902c6;

        public static final int image_passport = 0x7f0902c7;

        public static final int image_show = 0x7f0902c8;

        public static final int image_type = 0x7f0902c9;

        public static final int image_view_crop = 0x7f0902ca;

        public static final int image_view_logo = 0x7f0902cb;

        public static final int image_view_state_aspect_ratio = 0x7f0902cc;

        public static final int image_view_state_rotate = 0x7f0902cd;

        public static final int image_view_state_scale = 0x7f0902ce;

        public static final int img = 0x7f0902cf;

        public static final int img_btn = 0x7f0902d0;

        public static final int img_calendar_screenshot = 0x7f0902d1;

        public static final int img_dialog_select_year_and_month = 0x7f0902d2;

        public static final int img_dialogx_menu_icon = 0x7f0902d3;

        public static final int img_dialogx_menu_selection = 0x7f0902d4;

        public static final int img_dialogx_pop_icon = 0x7f0902d5;

        public static final int img_file_list_screenshot = 0x7f0902d6;

        public static final int img_icon = 0x7f0902d7;

        public static final int img_tab = 0x7f0902d8;

        public static final int img_zoom_activity = 0x7f0902d9;

        public static final int immediateStop = 0x7f0902da;

        public static final int immersion_fits_layout_overlap = 0x7f0902db;

        public static final int immersion_navigation_bar_view = 0x7f0902dc;

        public static final int immersion_status_bar_view = 0x7f0902dd;

        public static final int in_title = 0x7f0902de;

        public static final int include_title = 0x7f0902df;

        public static final int included = 0x7f0902e0;

        public static final int incompressible = 0x7f0902e1;

        public static final int indeterminate = 0x7f0902e2;

        public static final int indexBar = 0x7f0902e3;

        public static final int indicator = 0x7f0902e4;

        public static final int indicator_container = 0x7f0902e5;

        public static final int info = 0x7f0902e6;

        public static final int information = 0x7f0902e7;

        public static final int inputAccount = 0x7f0902e8;

        public static final int inputAccountLayout = 0x7f0902e9;

        public static final int inputAll = 0x7f0902ea;

        public static final int inputOTP = 0x7f0902eb;

        public static final int inputPassWordLayout = 0x7f0902ec;

        public static final int inputRemark = 0x7f0902ed;

        /**
         * intercept_false, intercept_super and intercept_true occupy 0x2ee to 0x2f0 in f, s, t
         * order.
         */
        public static final int intercept_false = 0x7f0902ee;

        public static final int intercept_super = 0x7f0902ef;

        public static final int intercept_true = 0x7f0902f0;

        public static final int invisible = 0x7f0902f1;

        public static final int inward = 0x7f0902f2;

        public static final int italic = 0x7f0902f3;

        public static final int itemRecyclerView = 0x7f0902f4;

        public static final int item_closed = 0x7f0902f5;

        public static final int item_touch_helper_previous_elevation = 0x7f0902f6;

        public static final int ivClear = 0x7f0902f7;

        public static final int ivClearConfirm = 0x7f0902f8;

        public static final int ivEditor = 0x7f0902f9;

        public static final int ivFlash = 0x7f0902fa;

        public static final int ivImage = 0x7f0902fb;

        public static final int ivLogo = 0x7f0902fc;

        /**
         * ivPasswordVisibility at 0x2fd is a prefix of ivPasswordVisibilityConfirm, so the latter
         * takes the next value, 0x2fe.
         */
        public static final int ivPasswordVisibility = 0x7f0902fd;

        public static final int ivPasswordVisibilityConfirm = 0x7f0902fe;

        public static final int ivPicture = 0x7f0902ff;

        public static final int ivPlay = 0x7f090300;

        public static final int ivScan = 0x7f090301;

        /**
         * Text order again places 30 ahead of 6 and 7: iv_30_days, iv_6_months and iv_7_days hold
         * 0x302, 0x303 and 0x304.
         */
        public static final int iv_30_days = 0x7f090302;

        public static final int iv_6_months = 0x7f090303;

        public static final int iv_7_days = 0x7f090304;

        public static final int iv_about_us_back = 0x7f090305;

        public static final int iv_account_copy = 0x7f090306;

        public static final int iv_activity_add_bank_phone = 0x7f090307;

        public static final int iv_activity_bank_card_back = 0x7f090308;

        public static final int iv_activity_bind_yg_ue = 0x7f090309;

        public static final int iv_activity_bind_yg_yg = 0x7f09030a;

        public static final int iv_activity_feed_back_back = 0x7f09030b;

        public static final int iv_activity_message_center_back = 0x7f09030c;

        public static final int iv_activity_modify_user_info_confirm_modify = 0x7f09030d;

        public static final int iv_activity_modify_user_info_confirm_modify_bnt = 0x7f09030e;

        public static final int iv_activity_pay_to_merchants_photo = 0x7f09030f;

        public static final int iv_activity_secret_payment_phone = 0x7f090310;

        public static final int iv_activity_shipping_Address_back = 0x7f090311;

        public static final int iv_activity_splash_advertising = 0x7f090312;

        public static final int iv_activity_user_info_arrow_right = 0x7f090313;

        public static final int iv_activity_user_info_head_certification_status = 0x7f090314;

        public static final int iv_activity_user_info_head_photo = 0x7f090315;

        public static final int iv_add = 0x7f090316;

        public static final int iv_address_copy = 0x7f090317;

        public static final int iv_address_icon = 0x7f090318;

        public static final int iv_all = 0x7f090319;

        public static final int iv_arrow = 0x7f09031a;

        public static final int iv_authentication = 0x7f09031b;

        public static final int iv_avatar = 0x7f09031c;

        /**
         * Offset 0x31d. The capitalised iv names, ivClear to ivScan, fill 0x2f7 to 0x301 before
         * any iv_ name, because capitals sort below the underscore.
         */
        public static final int iv_back = 0x7f09031d;

        public static final int iv_background = 0x7f09031e;

        public static final int iv_balance_token_type = 0x7f09031f;

        public static final int iv_bg = 0x7f090320;

        public static final int iv_cas = 0x7f090321;

        public static final int iv_category = 0x7f090322;

        public static final int iv_change = 0x7f090323;

        public static final int iv_clear = 0x7f090324;

        public static final int iv_close = 0x7f090325;

        public static final int iv_code = 0x7f090326;

        /**
         * iv_copy at 0x327 is followed by iv_copy2 at 0x328 and then iv_copy_contract at 0x329,
         * because 2 (50) is below the underscore (95).
         */
        public static final int iv_copy = 0x7f090327;

        public static final int iv_copy2 = 0x7f090328;

        public static final int iv_copy_contract = 0x7f090329;

        public static final int iv_copy_target_address = 0x7f09032a;

        public static final int iv_copy_to_address = 0x7f09032b;

        public static final int iv_copy_transaction_id = 0x7f09032c;

        public static final int iv_copy_tx_id = 0x7f09032d;

        public static final int iv_copy_txhash_public = 0x7f09032e;

        public static final int iv_country = 0x7f09032f;

        public static final int iv_custom = 0x7f090330;

        public static final int iv_del = 0x7f090331;

        public static final int iv_delete = 0x7f090332;

        public static final int iv_dialog_bind_yg_not_data = 0x7f090333;

        public static final int iv_edit = 0x7f090334;

        public static final int iv_edit_purse = 0x7f090335;

        public static final int iv_exchange = 0x7f090336;

        public static final int iv_hide_or_show_pwd = 0x7f090337;

        public static final int iv_hide_or_show_pwd_again = 0x7f090338;

        public static final int iv_history_clear = 0x7f090339;

        public static final int iv_icon = 0x7f09033a;

        public static final int iv_icon_from = 0x7f09033b;

        public static final int iv_icon_sub = 0x7f09033c;

        public static final int iv_icon_to = 0x7f09033d;

        public static final int iv_item = 0x7f09033e;

        public static final int iv_item_bank_logo = 0x7f09033f;

        public static final int iv_item_bind_bank_logo = 0x7f090340;

        public static final int iv_item_language_select = 0x7f090341;

        public static final int iv_item_message_center = 0x7f090342;

        public static final int iv_item_message_status = 0x7f090343;

        public static final int iv_item_shipping_address_select = 0x7f090344;

        public static final int iv_logo = 0x7f090345;

        public static final int iv_more = 0x7f090346;

        public static final int iv_move = 0x7f090347;

        public static final int iv_national_flag = 0x7f090348;

        public static final int iv_no_data = 0x7f090349;

        public static final int iv_no_data_token = 0x7f09034a;

        public static final int iv_no_wallet = 0x7f09034b;

        public static final int iv_notice = 0x7f09034c;

        public static final int iv_part_goods = 0x7f09034d;

        public static final int iv_payType = 0x7f09034e;

        public static final int iv_phone = 0x7f09034f;

        public static final int iv_photo = 0x7f090350;

        public static final int iv_play_back = 0x7f090351;

        public static final int iv_play_fast = 0x7f090352;

        public static final int iv_play_video = 0x7f090353;

        public static final int iv_qiye_flag = 0x7f090354;

        public static final int iv_question = 0x7f090355;

        public static final int iv_quota_token_type = 0x7f090356;

        public static final int iv_read = 0x7f090357;

        public static final int iv_receive = 0x7f090358;

        public static final int iv_receive_copy = 0x7f090359;

        public static final int iv_receiving_copy = 0x7f09035a;

        public static final int iv_recommend_goods = 0x7f09035b;

        public static final int iv_record = 0x7f09035c;

        public static final int iv_reduce = 0x7f09035d;

        public static final int iv_request_state = 0x7f09035e;

        public static final int iv_restore_enter = 0x7f09035f;

        public static final int iv_right = 0x7f090360;

        public static final int iv_scan = 0x7f090361;

        public static final int iv_select = 0x7f090362;

        public static final int iv_send = 0x7f090363;

        public static final int iv_send_copy = 0x7f090364;

        public static final int iv_show = 0x7f090365;

        public static final int iv_single_goods = 0x7f090366;

        public static final int iv_state = 0x7f090367;

        public static final int iv_time_slot = 0x7f090368;

        public static final int iv_tip1 = 0x7f090369;

        public static final int iv_tip2 = 0x7f09036a;

        public static final int iv_tips = 0x7f09036b;

        public static final int iv_to = 0x7f09036c;

        public static final int iv_transaction = 0x7f09036d;

        public static final int iv_transid_copy = 0x7f09036e;

        public static final int iv_turn = 0x7f09036f;

        public static final int iv_user = 0x7f090370;

        public static final int iv_vip = 0x7f090371;

        public static final int iv_wallet = 0x7f090372;

        public static final int iv_wallet_bg = 0x7f090373;

        public static final int iv_zhiwen = 0x7f090374;

        /**
         * jumpToEnd and jumpToStart differ at E against S, so they take 0x375 and 0x376 in that
         * order.
         */
        public static final int jumpToEnd = 0x7f090375;

        public static final int jumpToStart = 0x7f090376;

        public static final int keyboardView = 0x7f090377;

        public static final int labeled = 0x7f090378;

        public static final int labelesName = 0x7f090379;

        public static final int last_refresh_time = 0x7f09037a;

        public static final int layout = 0x7f09037b;

        public static final int layoutAmount = 0x7f09037c;

        public static final int layoutContent = 0x7f09037d;

        public static final int layoutPrice = 0x7f09037e;

        public static final int layoutRegister = 0x7f09037f;

        public static final int layoutTop = 0x7f090380;

        public static final int layoutUser = 0x7f090381;

        public static final int layout_aspect_ratio = 0x7f090382;

        public static final int layout_for_record = 0x7f090383;

        public static final int layout_for_test = 0x7f090384;

        public static final int layout_rollback = 0x7f090385;

        public static final int layout_rotate_wheel = 0x7f090386;

        public static final int layout_scale_wheel = 0x7f090387;

        public static final int left = 0x7f090388;

        public static final int leftToRight = 0x7f090389;

        public static final int left_center = 0x7f09038a;

        public static final int legacy = 0x7f09038b;

        public static final int line = 0x7f09038c;

        /**
         * line sits at 0x38c. line1, line2 and line3 follow it at 0x38d to 0x38f, so for these
         * three the value is 0x7f09038c plus the suffix; that holds only because each suffix is a
         * single digit.
         */
        public static final int line1 = 0x7f09038d;

        public static final int line2 = 0x7f09038e;

        public static final int line3 = 0x7f09038f;

        public static final int line_grap = 0x7f090390;

        public static final int line_view = 0x7f090391;

        public static final int linear = 0x7f090392;

        public static final int linearFail = 0x7f090393;

        public static final int linearPending = 0x7f090394;

        public static final int linear_apply_result = 0x7f090395;

        public static final int linear_card_no = 0x7f090396;

        public static final int linear_ic = 0x7f090397;

        public static final int linear_ic_status = 0x7f090398;

        public static final int linear_layout = 0x7f090399;

        public static final int linear_layout_freeze = 0x7f09039a;

        public static final int linear_layout_ic_back = 0x7f09039b;

        public static final int linear_layout_ic_front = 0x7f09039c;

        public static final int linear_layout_passport = 0x7f09039d;

        public static final int linear_parent = 0x7f09039e;

        public static final int linear_passport = 0x7f09039f;

        public static final int linear_pay_status = 0x7f0903a0;

        public static final int linearlayout = 0x7f0903a1;

        public static final int linearlayoutSub = 0x7f0903a2;

        public static final int link = 0x7f0903a3;

        public static final int listMenu = 0x7f0903a4;

        public static final int listMode = 0x7f0903a5;

        /**
         * listView at 0x3a6 and listview at 0x3a9 differ only in the case of V, and they are
         * separate fields. list_file and list_item sort between them, since the underscore sits
         * between V and v.
         */
        public static final int listView = 0x7f0903a6;

        public static final int list_file = 0x7f0903a7;

        public static final int list_item = 0x7f0903a8;

        public static final int listview = 0x7f0903a9;

        public static final int listview_foot_more = 0x7f0903aa;

        public static final int listview_foot_progress = 0x7f0903ab;

        public static final int listview_header_arrow = 0x7f0903ac;

        public static final int listview_header_content = 0x7f0903ad;

        public static final int listview_header_progressbar = 0x7f0903ae;

        public static final int listview_header_text = 0x7f0903af;

        /**
         * The capitalised ll names, llAmount to llWithdrawal, fill 0x3b0 to 0x3b5. They come
         * before ll_activity_feed_back at 0x3b6 because capitals are below the underscore.
         */
        public static final int llAmount = 0x7f0903b0;

        public static final int llBottom = 0x7f0903b1;

        public static final int llFinish = 0x7f0903b2;

        public static final int llTop = 0x7f0903b3;

        public static final int llUnFinish = 0x7f0903b4;

        public static final int llWithdrawal = 0x7f0903b5;

        public static final int ll_activity_feed_back = 0x7f0903b6;

        public static final int ll_activity_modify_user_info_modify_nickname = 0x7f0903b7;

        public static final int ll_activity_modify_user_info_modify_phone = 0x7f0903b8;

        public static final int ll_activity_pay_to_merchants_content = 0x7f0903b9;

        public static final int ll_activity_pay_to_merchants_title = 0x7f0903ba;

        public static final int ll_activity_secret_payment_content = 0x7f0903bb;

        public static final int ll_all_select = 0x7f0903bc;

        public static final int ll_background = 0x7f0903bd;

        public static final int ll_bg = 0x7f0903be;

        public static final int ll_code = 0x7f0903bf;

        public static final int ll_confirm = 0x7f0903c0;

        public static final int ll_confirm_witdrawal = 0x7f0903c1;

        public static final int ll_content = 0x7f0903c2;

        public static final int ll_conversion = 0x7f0903c3;

        public static final int ll_conversion_quick = 0x7f0903c4;

        public static final int ll_conversion_swap = 0x7f0903c5;

        public static final int ll_delete = 0x7f0903c6;

        public static final int ll_detail = 0x7f0903c7;

        public static final int ll_dtc = 0x7f0903c8;

        public static final int ll_exchange = 0x7f0903c9;

        public static final int ll_finish_conversion = 0x7f0903ca;

        public static final int ll_from_balance = 0x7f0903cb;

        public static final int ll_function = 0x7f0903cc;

        public static final int ll_item = 0x7f0903cd;

        public static final int ll_left_tip = 0x7f0903ce;

        public static final int ll_login = 0x7f0903cf;

        public static final int ll_no_data = 0x7f0903d0;

        public static final int ll_no_data_token = 0x7f0903d1;

        public static final int ll_old_user = 0x7f0903d2;

        public static final int ll_other_login_button = 0x7f0903d3;

        public static final int ll_other_login_text = 0x7f0903d4;

        public static final int ll_password = 0x7f0903d5;

        public static final int ll_phone_or_email = 0x7f0903d6;

        public static final int ll_play_menu = 0x7f0903d7;

        public static final int ll_points = 0x7f0903d8;

        public static final int ll_public = 0x7f0903d9;

        public static final int ll_purses = 0x7f0903da;

        public static final int ll_quick_conversion = 0x7f0903db;

        public static final int ll_quota = 0x7f0903dc;

        public static final int ll_reduce = 0x7f0903dd;

        public static final int ll_register = 0x7f0903de;

        public static final int ll_register_select_country = 0x7f0903df;

        public static final int ll_request = 0x7f0903e0;

        public static final int ll_right_tip = 0x7f0903e1;

        public static final int ll_share = 0x7f0903e2;

        public static final int ll_state = 0x7f0903e3;

        public static final int ll_success = 0x7f0903e4;

        public static final int ll_success_quick = 0x7f0903e5;

        public static final int ll_success_swap = 0x7f0903e6;

        public static final int ll_tag = 0x7f0903e7;

        public static final int ll_time = 0x7f0903e8;

        public static final int ll_tips = 0x7f0903e9;

        public static final int ll_title = 0x7f0903ea;

        public static final int ll_title_background = 0x7f0903eb;

        public static final int ll_to_balance = 0x7f0903ec;

        public static final int ll_token = 0x7f0903ed;

        public static final int ll_top = 0x7f0903ee;

        public static final int ll_transaction_history = 0x7f0903ef;

        public static final int ll_wallet = 0x7f0903f0;

        /**
         * The four load_more_ names take 0x3f1 to 0x3f4. load_more_loading_view is last because,
         * after load_more_load, the underscore (95) is below i (105).
         */
        public static final int load_more_load_complete_view = 0x7f0903f1;

        public static final int load_more_load_end_view = 0x7f0903f2;

        public static final int load_more_load_fail_view = 0x7f0903f3;

        public static final int load_more_loading_view = 0x7f0903f4;

        public static final int loading = 0x7f0903f5;

        public static final int loading_progress = 0x7f0903f6;

        public static final int loading_text = 0x7f0903f7;

        public static final int logOut = 0x7f0903f8;

        public static final int loginBtn = 0x7f0903f9;

        public static final int loginByGoogle = 0x7f0903fa;

        public static final int loginByOPT = 0x7f0903fb;

        public static final int loginRegister = 0x7f0903fc;

        public static final int loginType = 0x7f0903fd;

        public static final int logo = 0x7f0903fe;

        public static final int logoTo = 0x7f0903ff;

        public static final int logoTo_sub = 0x7f090400;

        public static final int logo_sub = 0x7f090401;

        public static final int logo_token = 0x7f090402;

        public static final int lottie_layer_name = 0x7f090403;

        public static final int ly_add_cas = 0x7f090404;

        public static final int ly_goods_activites = 0x7f090405;

        public static final int ly_goods_category = 0x7f090406;

        public static final int ly_goods_option = 0x7f090407;

        public static final int ly_part_goods = 0x7f090408;

        public static final int ly_recommend_goods = 0x7f090409;

        public static final int ly_transfer = 0x7f09040a;

        public static final int m3_side_sheet = 0x7f09040b;

        /**
         * mPinConfirmEditText, mPinEditText and mPinEditText_code take 0x40c, 0x40d and 0x40e. C
         * comes before E, and the shorter name is a prefix of the one with _code.
         */
        public static final int mPinConfirmEditText = 0x7f09040c;

        public static final int mPinEditText = 0x7f09040d;

        public static final int mPinEditText_code = 0x7f09040e;

        public static final int mPswEditText = 0x7f09040f;

        public static final int mSwipeRecyclerView = 0x7f090410;

        /**
         * magic_indicator at 0x411 is a prefix of magic_indicator4, which takes 0x412.
         */
        public static final int magic_indicator = 0x7f090411;

        public static final int magic_indicator4 = 0x7f090412;

        public static final int magical = 0x7f090413;

        public static final int main_container = 0x7f090414;

        /**
         * The five main_tab_ names occupy 0x415 to 0x419 consecutively because they share that
         * prefix.
         */
        public static final int main_tab_cas = 0x7f090415;

        public static final int main_tab_dtc = 0x7f090416;

        public static final int main_tab_mastercard = 0x7f090417;

        public static final int main_tab_my = 0x7f090418;

        public static final int main_tab_repositories = 0x7f090419;

        public static final int manageAccount = 0x7f09041a;

        public static final int margin = 0x7f09041b;

        public static final int marginBottom = 0x7f09041c;

        public static final int marginLeft = 0x7f09041d;

        public static final int marginRight = 0x7f09041e;

        public static final int marginTop = 0x7f09041f;

        public static final int marquee = 0x7f090420;

        public static final int mask = 0x7f090421;

        public static final int masked = 0x7f090422;

        public static final int match_constraint = 0x7f090423;

        public static final int match_parent = 0x7f090424;

        public static final int material_clock_display = 0x7f090425;

        public static final int material_clock_display_and_toggle = 0x7f090426;

        public static final int material_clock_face = 0x7f090427;

        public static final int material_clock_hand = 0x7f090428;

        public static final int material_clock_level = 0x7f090429;

        public static final int material_clock_period_am_button = 0x7f09042a;

        public static final int material_clock_period_pm_button = 0x7f09042b;

        public static final int material_clock_period_toggle = 0x7f09042c;

        /**
         * The 48 names starting material_drawer_ run from 0x42d here to 0x45c, because the shared
         * prefix keeps them together. 0x45c minus 0x42d is 47, so the run covers 48 values.
         */
        public static final int material_drawer_account_header = 0x7f09042d;

        public static final int material_drawer_account_header_background = 0x7f09042e;

        public static final int material_drawer_account_header_current = 0x7f09042f;

        public static final int material_drawer_account_header_email = 0x7f090430;

        public static final int material_drawer_account_header_name = 0x7f090431;

        public static final int material_drawer_account_header_small_first = 0x7f090432;

        public static final int material_drawer_account_header_small_second = 0x7f090433;

        public static final int material_drawer_account_header_small_third = 0x7f090434;

        public static final int material_drawer_account_header_text_switcher = 0x7f090435;

        public static final int material_drawer_animation = 0x7f090436;

        public static final int material_drawer_arrow = 0x7f090437;

        public static final int material_drawer_arrow_container = 0x7f090438;

        public static final int material_drawer_badge = 0x7f090439;

        public static final int material_drawer_badge_container = 0x7f09043a;

        public static final int material_drawer_description = 0x7f09043b;

        public static final int material_drawer_divider = 0x7f09043c;

        public static final int material_drawer_email = 0x7f09043d;

        public static final int material_drawer_icon = 0x7f09043e;

        public static final int material_drawer_inner_shadow = 0x7f09043f;

        public static final int material_drawer_item = 0x7f090440;

        public static final int material_drawer_item_container = 0x7f090441;

        public static final int material_drawer_item_divider = 0x7f090442;

        public static final int material_drawer_item_expandable = 0x7f090443;

        public static final int material_drawer_item_expandable_badge = 0x7f090444;

        public static final int material_drawer_item_mini = 0x7f090445;

        public static final int material_drawer_item_mini_profile = 0x7f090446;

        public static final int material_drawer_item_primary = 0x7f090447;

        public static final int material_drawer_item_primary_switch = 0x7f090448;

        public static final int material_drawer_item_primary_toggle = 0x7f090449;

        public static final int material_drawer_item_profile = 0x7f09044a;

        public static final int material_drawer_item_profile_setting = 0x7f09044b;

        public static final int material_drawer_item_secondary = 0x7f09044c;

        public static final int material_drawer_item_secondary_switch = 0x7f09044d;

        public static final int material_drawer_item_secondary_toggle = 0x7f09044e;

        public static final int material_drawer_item_section = 0x7f09044f;

        public static final int material_drawer_layout = 0x7f090450;

        public static final int material_drawer_menu_default_group = 0x7f090451;

        public static final int material_drawer_name = 0x7f090452;

        public static final int material_drawer_profileIcon = 0x7f090453;

        public static final int material_drawer_profile_header = 0x7f090454;

        public static final int material_drawer_recycler_view = 0x7f090455;

        public static final int material_drawer_slider_layout = 0x7f090456;

        public static final int material_drawer_statusbar_guideline = 0x7f090457;

        public static final int material_drawer_sticky_footer = 0x7f090458;

        public static final int material_drawer_sticky_header = 0x7f090459;

        public static final int material_drawer_switch = 0x7f09045a;

        public static final int material_drawer_text_guideline = 0x7f09045b;

        public static final int material_drawer_toggle = 0x7f09045c;

        public static final int material_hour_text_input = 0x7f09045d;

        public static final int material_hour_tv = 0x7f09045e;

        public static final int material_label = 0x7f09045f;

        public static final int material_minute_text_input = 0x7f090460;

        public static final int material_minute_tv = 0x7f090461;

        public static final int material_textinput_timepicker = 0x7f090462;

        public static final int material_timepicker_cancel_button = 0x7f090463;

        public static final int material_timepicker_container = 0x7f090464;

        public static final int material_timepicker_mode_button = 0x7f090465;

        public static final int material_timepicker_ok_button = 0x7f090466;

        public static final int material_timepicker_view = 0x7f090467;

        public static final int material_value_index = 0x7f090468;

        public static final int materialize_root = 0x7f090469;

        public static final int matrix = 0x7f09046a;

        public static final int maxHeight = 0x7f09046b;

        public static final int maxNub = 0x7f09046c;

        public static final int maxPrice = 0x7f09046d;

        public static final int maxWidth = 0x7f09046e;

        public static final int media_actions = 0x7f09046f;

        public static final int menuIcon = 0x7f090470;

        public static final int menuName = 0x7f090471;

        public static final int menu_crop = 0x7f090472;

        public static final int menu_loader = 0x7f090473;

        public static final int message = 0x7f090474;

        public static final int middle = 0x7f090475;

        /**
         * min is a prefix of minHeight, minNub, minPrice and minWidth, so it takes 0x476 and they
         * follow at 0x477 to 0x47a.
         */
        public static final int min = 0x7f090476;

        public static final int minHeight = 0x7f090477;

        public static final int minNub = 0x7f090478;

        public static final int minPrice = 0x7f090479;

        public static final int minWidth = 0x7f09047a;

        public static final int mini = 0x7f09047b;

        public static final int mini_content_protection = 0x7f09047c;

        public static final int month = 0x7f09047d;

        public static final int month_grid = 0x7f09047e;

        public static final int month_navigation_bar = 0x7f09047f;

        public static final int month_navigation_fragment_toggle = 0x7f090480;

        public static final int month_navigation_next = 0x7f090481;

        public static final int month_navigation_previous = 0x7f090482;

        public static final int month_title = 0x7f090483;

        public static final int more = 0x7f090484;

        public static final int motion_base = 0x7f090485;

        public static final int msgVerify = 0x7f090486;

        public static final int msgVerifyEditText = 0x7f090487;

        public static final int msg_longin_tv = 0x7f090488;

        /**
         * Opens the 23 names starting mtrl_, which run from 0x489 to mtrl_view_tag_bottom_padding
         * at 0x49f.
         */
        public static final int mtrl_anchor_parent = 0x7f090489;

        public static final int mtrl_calendar_day_selector_frame = 0x7f09048a;

        public static final int mtrl_calendar_days_of_week = 0x7f09048b;

        public static final int mtrl_calendar_frame = 0x7f09048c;

        public static final int mtrl_calendar_main_pane = 0x7f09048d;

        public static final int mtrl_calendar_months = 0x7f09048e;

        public static final int mtrl_calendar_selection_frame = 0x7f09048f;

        public static final int mtrl_calendar_text_input_frame = 0x7f090490;

        public static final int mtrl_calendar_year_selector_frame = 0x7f090491;

        public static final int mtrl_card_checked_layer_id = 0x7f090492;

        public static final int mtrl_child_content_container = 0x7f090493;

        public static final int mtrl_internal_children_alpha_tag = 0x7f090494;

        public static final int mtrl_motion_snapshot_view = 0x7f090495;

        public static final int mtrl_picker_fullscreen = 0x7f090496;

        public static final int mtrl_picker_header = 0x7f090497;

        public static final int mtrl_picker_header_selection_text = 0x7f090498;

        public static final int mtrl_picker_header_title_and_selection = 0x7f090499;

        public static final int mtrl_picker_header_toggle = 0x7f09049a;

        public static final int mtrl_picker_text_input_date = 0x7f09049b;

        public static final int mtrl_picker_text_input_range_end = 0x7f09049c;

        public static final int mtrl_picker_text_input_range_start = 0x7f09049d;

        public static final int mtrl_picker_title_text = 0x7f09049e;

        public static final int mtrl_view_tag_bottom_padding = 0x7f09049f;

        public static final int multiply = 0x7f0904a0;

        public static final int music_seek_bar = 0x7f0904a1;

        public static final int name = 0x7f0904a2;

        public static final int navigation_bar_item_active_indicator_view = 0x7f0904a3;

        public static final int navigation_bar_item_icon_container = 0x7f0904a4;

        public static final int navigation_bar_item_icon_view = 0x7f0904a5;

        public static final int navigation_bar_item_labels_group = 0x7f0904a6;

        public static final int navigation_bar_item_large_label_view = 0x7f0904a7;

        public static final int navigation_bar_item_small_label_view = 0x7f0904a8;

        public static final int navigation_header_container = 0x7f0904a9;

        public static final int netWork = 0x7f0904aa;

        public static final int netWorkName = 0x7f0904ab;

        public static final int never = 0x7f0904ac;

        public static final int neverCompleteToEnd = 0x7f0904ad;

        public static final int neverCompleteToStart = 0x7f0904ae;

        public static final int next = 0x7f0904af;

        public static final int noScroll = 0x7f0904b0;

        public static final int noState = 0x7f0904b1;

        public static final int none = 0x7f0904b2;

        public static final int normal = 0x7f0904b3;

        public static final int north = 0x7f0904b4;

        public static final int notShipmentScrollView = 0x7f0904b5;

        public static final int note = 0x7f0904b6;

        public static final int notification_background = 0x7f0904b7;

        public static final int notification_main_column = 0x7f0904b8;

        public static final int notification_main_column_container = 0x7f0904b9;

        public static final int np_bar = 0x7f0904ba;

        public static final int number = 0x7f0904bb;

        public static final int numberPassword = 0x7f0904bc;

        public static final int numberSales = 0x7f0904bd;

        /**
         * off (0x4be) precedes the next entry (0x4bf) because f (102) is below n (110) at their
         * second characters.
         */
        public static final int off = 0x7f0904be;

        public static final int on = 0x7f0904bf;

        public static final int onAttachStateChangeListener = 0x7f0904c0;

        public static final int onDateChanged = 0x7f0904c1;

        public static final int onInterceptTouchReturnSwipe = 0x7f0904c2;

        public static final int openLayout = 0x7f0904c3;

        public static final int openVip = 0x7f0904c4;

        /**
         * open_search_bar_text_view comes before the open_search_view_ names because b (98) is
         * below v (118).
         */
        public static final int open_search_bar_text_view = 0x7f0904c5;

        /**
         * Opens the 13 open_search_view_ names, which fill 0x4c6 to 0x4d2 contiguously.
         */
        public static final int open_search_view_background = 0x7f0904c6;

        public static final int open_search_view_clear_button = 0x7f0904c7;

        public static final int open_search_view_content_container = 0x7f0904c8;

        public static final int open_search_view_divider = 0x7f0904c9;

        public static final int open_search_view_dummy_toolbar = 0x7f0904ca;

        public static final int open_search_view_edit_text = 0x7f0904cb;

        public static final int open_search_view_header_container = 0x7f0904cc;

        public static final int open_search_view_root = 0x7f0904cd;

        public static final int open_search_view_scrim = 0x7f0904ce;

        public static final int open_search_view_search_prefix = 0x7f0904cf;

        public static final int open_search_view_status_bar_spacer = 0x7f0904d0;

        public static final int open_search_view_toolbar = 0x7f0904d1;

        public static final int open_search_view_toolbar_container = 0x7f0904d2;

        /**
         * options1 to options3 take 0x4d3 to 0x4d5, and optionspicker follows at 0x4d6 because
         * digits sort below letters.
         */
        public static final int options1 = 0x7f0904d3;

        public static final int options2 = 0x7f0904d4;

        public static final int options3 = 0x7f0904d5;

        public static final int optionspicker = 0x7f0904d6;

        public static final int otherLoginTv = 0x7f0904d7;

        public static final int otpTips = 0x7f0904d8;

        public static final int outline = 0x7f0904d9;

        public static final int outmost_container = 0x7f0904da;

        public static final int outward = 0x7f0904db;

        public static final int oval = 0x7f0904dc;

        public static final int overshoot = 0x7f0904dd;

        public static final int packed = 0x7f0904de;

        public static final int padding = 0x7f0904df;

        public static final int paddingBottom = 0x7f0904e0;

        public static final int paddingLeft = 0x7f0904e1;

        public static final int paddingRight = 0x7f0904e2;

        public static final int paddingTop = 0x7f0904e3;

        public static final int pageBack = 0x7f0904e4;

        public static final int parallax = 0x7f0904e5;

        public static final int parent = 0x7f0904e6;

        public static final int parentLayout = 0x7f0904e7;

        public static final int parentPanel = 0x7f0904e8;

        public static final int parentRelative = 0x7f0904e9;

        public static final int parent_matrix = 0x7f0904ea;

        public static final int passwordTips = 0x7f0904eb;

        public static final int password_toggle = 0x7f0904ec;

        public static final int paste = 0x7f0904ed;

        public static final int path = 0x7f0904ee;

        public static final int pathRelative = 0x7f0904ef;

        public static final int payAccount = 0x7f0904f0;

        public static final int payButton = 0x7f0904f1;

        public static final int payEditText = 0x7f0904f2;

        public static final int paySubTitle = 0x7f0904f3;

        public static final int paymentList = 0x7f0904f4;

        public static final int paymentMethod = 0x7f0904f5;

        public static final int paymentTitle = 0x7f0904f6;

        public static final int pb_confirm = 0x7f0904f7;

        public static final int pb_create = 0x7f0904f8;

        public static final int pb_exchange = 0x7f0904f9;

        public static final int pb_progress = 0x7f0904fa;

        public static final int peekHeight = 0x7f0904fb;

        public static final int percent = 0x7f0904fc;

        public static final int picImg = 0x7f0904fd;

        public static final int pin = 0x7f0904fe;

        public static final int poptitle = 0x7f0904ff;

        public static final int position = 0x7f090500;

        public static final int postLayout = 0x7f090501;

        public static final int pressed = 0x7f090502;

        public static final int preview_image = 0x7f090503;

        public static final int price = 0x7f090504;

        public static final int priceSorting = 0x7f090505;

        public static final int productImg = 0x7f090506;

        public static final int productList = 0x7f090507;

        public static final int productName = 0x7f090508;

        public static final int productNub = 0x7f090509;

        public static final int productPrice = 0x7f09050a;

        /**
         * progress, progressBar and progress_bar take 0x50b, 0x50c and 0x50d. The bare name is a
         * prefix and comes first, then B (66) before the underscore (95). These are three separate
         * values.
         */
        public static final int progress = 0x7f09050b;

        public static final int progressBar = 0x7f09050c;

        public static final int progress_bar = 0x7f09050d;

        public static final int progress_circular = 0x7f09050e;

        public static final int progress_horizontal = 0x7f09050f;

        public static final int progress_indicator = 0x7f090510;

        public static final int protocolLayout = 0x7f090511;

        public static final int ps_complete_select = 0x7f090512;

        public static final int ps_iv_arrow = 0x7f090513;

        public static final int ps_iv_delete = 0x7f090514;

        public static final int ps_iv_left_back = 0x7f090515;

        public static final int ps_rl_album_bg = 0x7f090516;

        public static final int ps_rl_album_click = 0x7f090517;

        public static final int ps_tv_cancel = 0x7f090518;

        public static final int ps_tv_complete = 0x7f090519;

        public static final int ps_tv_editor = 0x7f09051a;

        public static final int ps_tv_photo = 0x7f09051b;

        public static final int ps_tv_preview = 0x7f09051c;

        public static final int ps_tv_select_num = 0x7f09051d;

        public static final int ps_tv_selected = 0x7f09051e;

        public static final int ps_tv_selected_word = 0x7f09051f;

        public static final int ps_tv_title = 0x7f090520;

        public static final int ps_tv_video = 0x7f090521;

        public static final int publisher = 0x7f090522;

        public static final int purchase = 0x7f090523;

        public static final int purseLayout = 0x7f090524;

        public static final int pwdEd = 0x7f090525;

        public static final int qb_confirm_pay = 0x7f090526;

        public static final int qmui_dialog_edit_input = 0x7f090527;

        public static final int qmui_dialog_edit_right_icon = 0x7f090528;

        public static final int qmui_tab_segment_item_id = 0x7f090529;

        public static final int qmui_topbar_item_left_back = 0x7f09052a;

        public static final int qmui_view_can_not_cache_tag = 0x7f09052b;

        public static final int qmui_view_offset_helper = 0x7f09052c;

        public static final int qmui_window_inset_keyboard_area_consumer = 0x7f09052d;

        public static final int qrCode = 0x7f09052e;

        public static final int quantity = 0x7f09052f;

        public static final int quick = 0x7f090530;

        public static final int qumi_btn_open = 0x7f090531;

        public static final int radar_view = 0x7f090532;

        public static final int radial = 0x7f090533;

        public static final int radio = 0x7f090534;

        public static final int ratio = 0x7f090535;

        public static final int rb_start = 0x7f090536;

        public static final int realName = 0x7f090537;

        public static final int receivingAddress = 0x7f090538;

        public static final int recentRecords = 0x7f090539;

        public static final int rectangle = 0x7f09053a;

        public static final int rectangles = 0x7f09053b;

        /**
         * recycleView at 0x53c, recycler at 0x53d and recyclerView at 0x53e are three distinct
         * fields. recycleV sorts before recycler because V (86) is below r (114).
         */
        public static final int recycleView = 0x7f09053c;

        public static final int recycler = 0x7f09053d;

        public static final int recyclerView = 0x7f09053e;

        public static final int recycler_gallery = 0x7f09053f;

        public static final int refresh = 0x7f090540;

        public static final int refresh_status_textview = 0x7f090541;

        public static final int refusesTransaction = 0x7f090542;

        public static final int register = 0x7f090543;

        public static final int registerBtn = 0x7f090544;

        public static final int relativeCardInfo = 0x7f090545;

        public static final int relative_amount = 0x7f090546;

        public static final int relative_bg = 0x7f090547;

        public static final int releaseTime = 0x7f090548;

        public static final int report_drawn = 0x7f090549;

        public static final int reset = 0x7f09054a;

        public static final int restart = 0x7f09054b;

        public static final int reverse = 0x7f09054c;

        public static final int reverseSawtooth = 0x7f09054d;

        public static final int right = 0x7f09054e;

        public static final int rightToLeft = 0x7f09054f;

        public static final int right_icon = 0x7f090550;

        public static final int right_side = 0x7f090551;

        public static final int ring = 0x7f090552;

        public static final int rlHandleFee = 0x7f090553;

        public static final int rl_about_us_cleanCache = 0x7f090554;

        public static final int rl_about_us_features = 0x7f090555;

        public static final int rl_about_us_language = 0x7f090556;

        public static final int rl_about_us_version_pkg = 0x7f090557;

        public static final int rl_about_us_version_update = 0x7f090558;

        public static final int rl_activity_account_and_safe_modify_login_pwd = 0x7f090559;

        public static final int rl_activity_account_and_safe_modify_pw = 0x7f09055a;

        public static final int rl_activity_account_and_safe_secret_payment = 0x7f09055b;

        public static final int rl_activity_bank_new_no = 0x7f09055c;

        public static final int rl_activity_bind_account = 0x7f09055d;

        public static final int rl_activity_device_management = 0x7f09055e;

        public static final int rl_activity_feed_back_list_no = 0x7f09055f;

        public static final int rl_activity_feed_back_title = 0x7f090560;

        public static final int rl_activity_message_no = 0x7f090561;

        public static final int rl_activity_new_shipping_address_select_area = 0x7f090562;

        public static final int rl_activity_pay_to_merchants_pay_balance = 0x7f090563;

        public static final int rl_activity_pay_to_merchants_pay_balance_dtt = 0x7f090564;

        public static final int rl_activity_pay_to_merchants_pay_balance_fee = 0x7f090565;

        public static final int rl_activity_pay_to_merchants_pay_style = 0x7f090566;

        public static final int rl_activity_pay_to_merchants_pay_wallet = 0x7f090567;

        public static final int rl_activity_shipping_Address_no = 0x7f090568;

        public static final int rl_activity_user_info_head_photo = 0x7f090569;

        public static final int rl_activity_user_info_name = 0x7f09056a;

        public static final int rl_activity_user_info_nickname = 0x7f09056b;

        public static final int rl_activity_user_info_phone_number = 0x7f09056c;

        public static final int rl_test_web_page = 0x7f09056d;

        public static final int rl_title = 0x7f09056e;

        public static final int rl_title_bar = 0x7f09056f;

        public static final int rlhandlingfee = 0x7f090570;

        public static final int rlminAmount = 0x7f090571;

        /**
         * root is a prefix of rootFundInfoLayout, rootShipmentLayout, rootView and rootViewBg, so
         * it takes 0x572 and those four follow up to 0x576.
         */
        public static final int root = 0x7f090572;

        public static final int rootFundInfoLayout = 0x7f090573;

        public static final int rootShipmentLayout = 0x7f090574;

        public static final int rootView = 0x7f090575;

        public static final int rootViewBg = 0x7f090576;

        public static final int rotate_scroll_wheel = 0x7f090577;

        public static final int round_group = 0x7f090578;

        public static final int rounded = 0x7f090579;

        public static final int row_index_key = 0x7f09057a;

        public static final int rv_activities = 0x7f09057b;

        public static final int rv_add = 0x7f09057c;

        public static final int rv_add_purse = 0x7f09057d;

        public static final int rv_ble = 0x7f09057e;

        public static final int rv_cas = 0x7f09057f;

        public static final int rv_category = 0x7f090580;

        public static final int rv_function = 0x7f090581;

        public static final int rv_functions = 0x7f090582;

        public static final int rv_goods_option = 0x7f090583;

        public static final int rv_hardware = 0x7f090584;

        public static final int rv_history = 0x7f090585;

        public static final int rv_home = 0x7f090586;

        public static final int rv_message = 0x7f090587;

        public static final int rv_mpc = 0x7f090588;

        public static final int rv_no_add = 0x7f090589;

        public static final int rv_no_add_purse = 0x7f09058a;

        public static final int rv_part_goods = 0x7f09058b;

        public static final int rv_recommend_goods = 0x7f09058c;

        public static final int rv_rollback = 0x7f09058d;

        public static final int rv_token = 0x7f09058e;

        public static final int rv_topbar = 0x7f09058f;

        public static final int rv_transaction_history = 0x7f090590;

        public static final int rv_users = 0x7f090591;

        public static final int rv_wallet = 0x7f090592;

        public static final int ry_activity_bank = 0x7f090593;

        public static final int ry_activity_feed_back_img = 0x7f090594;

        public static final int ry_activity_feed_back_list = 0x7f090595;

        public static final int ry_activity_language_select = 0x7f090596;

        public static final int ry_activity_message_content = 0x7f090597;

        public static final int ry_activity_shipping_Address = 0x7f090598;

        public static final int ry_amount = 0x7f090599;

        public static final int ry_country = 0x7f09059a;

        public static final int ry_dialog_bind_yg = 0x7f09059b;

        public static final int ry_dialog_item_banks = 0x7f09059c;

        public static final int ry_head_country = 0x7f09059d;

        public static final int saleAmount = 0x7f09059e;

        public static final int saleRecordList = 0x7f09059f;

        public static final int sales = 0x7f0905a0;

        public static final int salesPrice = 0x7f0905a1;

        public static final int salesTitle = 0x7f0905a2;

        public static final int save_non_transition_alpha = 0x7f0905a3;

        public static final int save_overlay_view = 0x7f0905a4;

        public static final int sawtooth = 0x7f0905a5;

        public static final int scale = 0x7f0905a6;

        public static final int scale_scroll_wheel = 0x7f0905a7;

        public static final int scanLayout = 0x7f0905a8;

        public static final int scan_parent_view = 0x7f0905a9;

        public static final int scan_title = 0x7f0905aa;

        public static final int scan_title_landscape = 0x7f0905ab;

        public static final int scan_title_layout = 0x7f0905ac;

        /**
         * Opens the 12 scankit_ names, which take 0x5ad to 0x5b8 in a block.
         */
        public static final int scankit_back_img_in_land = 0x7f0905ad;

        public static final int scankit_decode = 0x7f0905ae;

        public static final int scankit_decode_failed = 0x7f0905af;

        public static final int scankit_decode_succeeded = 0x7f0905b0;

        public static final int scankit_img_btn_in_land = 0x7f0905b1;

        public static final int scankit_launch_product_query = 0x7f0905b2;

        public static final int scankit_quit = 0x7f0905b3;

        public static final int scankit_restart_preview = 0x7f0905b4;

        public static final int scankit_return_scan_result = 0x7f0905b5;

        public static final int scankit_title_frame = 0x7f0905b6;

        public static final int scankit_title_scan_land = 0x7f0905b7;

        public static final int scankit_title_scan_land_level_two = 0x7f0905b8;

        public static final int screen = 0x7f0905b9;

        public static final int scroll = 0x7f0905ba;

        public static final int scrollIndicatorDown = 0x7f0905bb;

        public static final int scrollIndicatorUp = 0x7f0905bc;

        /**
         * scrollView at 0x5bd and scroll_view at 0x5be are separate fields, adjacent because V
         * sorts just before the underscore here.
         */
        public static final int scrollView = 0x7f0905bd;

        public static final int scroll_view = 0x7f0905be;

        public static final int scrollable = 0x7f0905bf;

        public static final int search_badge = 0x7f0905c0;

        public static final int search_bar = 0x7f0905c1;

        public static final int search_block = 0x7f0905c2;

        public static final int search_button = 0x7f0905c3;

        public static final int search_close_btn = 0x7f0905c4;

        public static final int search_edit_frame = 0x7f0905c5;

        public static final int search_go_btn = 0x7f0905c6;

        public static final int search_mag_icon = 0x7f0905c7;

        public static final int search_plate = 0x7f0905c8;

        public static final int search_src_text = 0x7f0905c9;

        public static final int search_view = 0x7f0905ca;

        public static final int search_voice_btn = 0x7f0905cb;

        public static final int second = 0x7f0905cc;

        public static final int selectBirth = 0x7f0905cd;

        public static final int selectCard = 0x7f0905ce;

        public static final int selectCurrency = 0x7f0905cf;

        public static final int selectDocument = 0x7f0905d0;

        public static final int selectPosition = 0x7f0905d1;

        public static final int selectProfession = 0x7f0905d2;

        public static final int selectToken = 0x7f0905d3;

        public static final int selectTokens = 0x7f0905d4;

        public static final int selectType = 0x7f0905d5;

        public static final int select_click_area = 0x7f0905d6;

        public static final int select_country = 0x7f0905d7;

        public static final int select_dialog_listview = 0x7f0905d8;

        public static final int selected = 0x7f0905d9;

        public static final int selectedCode = 0x7f0905da;

        public static final int selected_amount = 0x7f0905db;

        public static final int selection_type = 0x7f0905dc;

        public static final int selector = 0x7f0905dd;

        public static final int sell = 0x7f0905de;

        public static final int sellFutures = 0x7f0905df;

        public static final int sellQuota = 0x7f0905e0;

        public static final int sellSpot = 0x7f0905e1;

        /**
         * sharedValueSet and sharedValueUnset differ at S against U and take 0x5e2 and 0x5e3.
         */
        public static final int sharedValueSet = 0x7f0905e2;

        public static final int sharedValueUnset = 0x7f0905e3;

        public static final int shipmentLayout = 0x7f0905e4;

        public static final int shortcut = 0x7f0905e5;

        public static final int showCustom = 0x7f0905e6;

        public static final int showHome = 0x7f0905e7;

        public static final int showTitle = 0x7f0905e8;

        public static final int signOut = 0x7f0905e9;

        public static final int signTitle = 0x7f0905ea;

        public static final int sin = 0x7f0905eb;

        public static final int skipCollapsed = 0x7f0905ec;

        public static final int skipped = 0x7f0905ed;

        public static final int sleAddress = 0x7f0905ee;

        public static final int sleName = 0x7f0905ef;

        public static final int sleNetWork = 0x7f0905f0;

        public static final int sleSelectToken = 0x7f0905f1;

        public static final int slide = 0x7f0905f2;

        public static final int snackbar_action = 0x7f0905f3;

        public static final int snackbar_text = 0x7f0905f4;

        public static final int snap = 0x7f0905f5;

        public static final int snapMargins = 0x7f0905f6;

        public static final int software = 0x7f0905f7;

        public static final int soldAtMost = 0x7f0905f8;

        public static final int south = 0x7f0905f9;

        public static final int space_dialogx_right_padding = 0x7f0905fa;

        public static final int space_other_button = 0x7f0905fb;

        public static final int spacer = 0x7f0905fc;

        public static final int spacing = 0x7f0905fd;

        public static final int special_effects_controller_view_tag = 0x7f0905fe;

        public static final int spline = 0x7f0905ff;

        public static final int split_action_bar = 0x7f090600;

        public static final int spread = 0x7f090601;

        public static final int spread_inside = 0x7f090602;

        public static final int spring = 0x7f090603;

        public static final int square = 0x7f090604;

        public static final int src_atop = 0x7f090605;

        public static final int src_in = 0x7f090606;

        public static final int src_over = 0x7f090607;

        public static final int srl_classics_arrow = 0x7f090608;

        public static final int srl_classics_center = 0x7f090609;

        public static final int srl_classics_progress = 0x7f09060a;

        public static final int srl_classics_title = 0x7f09060b;

        public static final int srl_classics_update = 0x7f09060c;

        public static final int srl_tag = 0x7f09060d;

        public static final int standard = 0x7f09060e;

        /**
         * start is a prefix of startHorizontal, startToEnd and startVertical, so it takes 0x60f
         * and they follow up to 0x612.
         */
        public static final int start = 0x7f09060f;

        public static final int startHorizontal = 0x7f090610;

        public static final int startToEnd = 0x7f090611;

        public static final int startVertical = 0x7f090612;

        public static final int stateAlreadyReceived = 0x7f090613;

        public static final int stateCancle = 0x7f090614;

        public static final int stateForSale = 0x7f090615;

        public static final int stateNotReceived = 0x7f090616;

        public static final int stateSold = 0x7f090617;

        public static final int state_aspect_ratio = 0x7f090618;

        public static final int state_rotate = 0x7f090619;

        public static final int state_scale = 0x7f09061a;

        public static final int staticLayout = 0x7f09061b;

        public static final int staticPostLayout = 0x7f09061c;

        public static final int status = 0x7f09061d;

        public static final int statusBar = 0x7f09061e;

        public static final int status_bar_latest_event_content = 0x7f09061f;

        public static final int statusnote = 0x7f090620;

        /**
         * stepOne, stepThree, stepTitle, stepTitleDes and stepTwo take 0x621 to 0x625. The order
         * is textual: Th, Ti and Tw compare h, i and w after the shared T.
         */
        public static final int stepOne = 0x7f090621;

        public static final int stepThree = 0x7f090622;

        public static final int stepTitle = 0x7f090623;

        public static final int stepTitleDes = 0x7f090624;

        public static final int stepTwo = 0x7f090625;

        public static final int stop = 0x7f090626;

        public static final int stretch = 0x7f090627;

        public static final int subTitle_cno = 0x7f090628;

        public static final int submenuarrow = 0x7f090629;

        public static final int submit_area = 0x7f09062a;

        public static final int supportScrollUp = 0x7f09062b;

        public static final int support_container = 0x7f09062c;

        public static final int surfaceView = 0x7f09062d;

        public static final int sv_login = 0x7f09062e;

        public static final int swap = 0x7f09062f;

        public static final int swapAmount = 0x7f090630;

        public static final int swapState = 0x7f090631;

        public static final int swapTime = 0x7f090632;

        public static final int swapTip = 0x7f090633;

        public static final int swapTitle = 0x7f090634;

        public static final int sweep = 0x7f090635;

        public static final int swipeRefresh = 0x7f090636;

        public static final int swipeRefreshLayout = 0x7f090637;

        public static final int swipe_content = 0x7f090638;

        public static final int swipe_left = 0x7f090639;

        public static final int swipe_right = 0x7f09063a;

        public static final int switchAccount = 0x7f09063b;

        public static final int switchAccountTv = 0x7f09063c;

        public static final int switchWallet = 0x7f09063d;

        public static final int switch_activity_secret_payment = 0x7f09063e;

        public static final int switcher = 0x7f09063f;

        public static final int symbol = 0x7f090640;

        public static final int symbol_token = 0x7f090641;

        public static final int tabMode = 0x7f090642;

        public static final int tab_calendar = 0x7f090643;

        public static final int tab_history = 0x7f090644;

        public static final int tab_main = 0x7f090645;

        public static final int tableTitleLayout = 0x7f090646;

        /**
         * Opens the 13 tag_ names, which run from 0x647 to tag_window_insets_animation_callback at
         * 0x653.
         */
        public static final int tag_accessibility_actions = 0x7f090647;

        public static final int tag_accessibility_clickable_spans = 0x7f090648;

        public static final int tag_accessibility_heading = 0x7f090649;

        public static final int tag_accessibility_pane_title = 0x7f09064a;

        public static final int tag_on_apply_window_listener = 0x7f09064b;

        public static final int tag_on_receive_content_listener = 0x7f09064c;

        public static final int tag_on_receive_content_mime_types = 0x7f09064d;

        public static final int tag_screen_reader_focusable = 0x7f09064e;

        public static final int tag_state_description = 0x7f09064f;

        public static final int tag_transition_group = 0x7f090650;

        public static final int tag_unhandled_key_event_manager = 0x7f090651;

        public static final int tag_unhandled_key_listeners = 0x7f090652;

        public static final int tag_window_insets_animation_callback = 0x7f090653;

        /**
         * text at 0x654 comes first as a prefix of text2, textEnd and textInput_account (0x655 to
         * 0x657). The digit 2 sorts before the capitals.
         */
        public static final int text = 0x7f090654;

        public static final int text2 = 0x7f090655;

        public static final int textEnd = 0x7f090656;

        public static final int textInput_account = 0x7f090657;

        public static final int textInput_confirm_password = 0x7f090658;

        public static final int textInput_new_password = 0x7f090659;

        public static final int textInput_password = 0x7f09065a;

        public static final int textInput_recommender = 0x7f09065b;

        public static final int textPassword = 0x7f09065c;

        public static final int textSize = 0x7f09065d;

        public static final int textSpacerNoButtons = 0x7f09065e;

        public static final int textSpacerNoTitle = 0x7f09065f;

        public static final int textStart = 0x7f090660;

        public static final int textTop = 0x7f090661;

        public static final int textWatcher = 0x7f090662;

        public static final int text_input_end_icon = 0x7f090663;

        public static final int text_input_error_icon = 0x7f090664;

        public static final int text_input_start_icon = 0x7f090665;

        public static final int text_view_cancel = 0x7f090666;

        public static final int text_view_crop = 0x7f090667;

        public static final int text_view_hint = 0x7f090668;

        public static final int text_view_maku_agreement = 0x7f090669;

        public static final int text_view_me_app_account = 0x7f09066a;

        public static final int text_view_me_app_name = 0x7f09066b;

        public static final int text_view_other_app_account = 0x7f09066c;

        public static final int text_view_other_app_name = 0x7f09066d;

        public static final int text_view_other_authorization_hint = 0x7f09066e;

        public static final int text_view_rotate = 0x7f09066f;

        public static final int text_view_scale = 0x7f090670;

        public static final int text_view_title = 0x7f090671;

        /**
         * The six textinput_ names take 0x672 to 0x677. They come after textInput_account and its
         * relatives because the lower-case i (105) is above I (73).
         */
        public static final int textinput_counter = 0x7f090672;

        public static final int textinput_error = 0x7f090673;

        public static final int textinput_helper_text = 0x7f090674;

        public static final int textinput_placeholder = 0x7f090675;

        public static final int textinput_prefix_text = 0x7f090676;

        public static final int textinput_suffix_text = 0x7f090677;

        /**
         * time is a prefix of timepicker and times, which follow at 0x679 and 0x67a; p (112) is
         * below s (115).
         */
        public static final int time = 0x7f090678;

        public static final int timepicker = 0x7f090679;

        public static final int times = 0x7f09067a;

        public static final int tip = 0x7f09067b;

        public static final int tips = 0x7f09067c;

        public static final int title = 0x7f09067d;

        public static final int titleDividerNoCustom = 0x7f09067e;

        public static final int titleForget = 0x7f09067f;

        public static final int titleForgetInput = 0x7f090680;

        public static final int titleOTP = 0x7f090681;

        public static final int titleRegister = 0x7f090682;

        public static final int title_bar = 0x7f090683;

        public static final int title_bar_line = 0x7f090684;

        public static final int title_confirm_password = 0x7f090685;

        public static final int title_container = 0x7f090686;

        public static final int title_new_password = 0x7f090687;

        public static final int title_scan = 0x7f090688;

        public static final int title_scan_level_two = 0x7f090689;

        public static final int title_template = 0x7f09068a;

        public static final int title_tool_bar = 0x7f09068b;

        public static final int to = 0x7f09068c;

        public static final int toSymbol = 0x7f09068d;

        public static final int toggle = 0x7f09068e;

        public static final int tokenImg = 0x7f09068f;

        public static final int tokenName = 0x7f090690;

        public static final int toolbar = 0x7f090691;

        public static final int toolbar_back = 0x7f090692;

        public static final int toolbar_title = 0x7f090693;

        public static final int top = 0x7f090694;

        public static final int topCapitalLayout = 0x7f090695;

        public static final int topFutures = 0x7f090696;

        public static final int topLayout = 0x7f090697;

        public static final int topPanel = 0x7f090698;

        public static final int topSpot = 0x7f090699;

        public static final int topUpAmount = 0x7f09069a;

        public static final int top_bar = 0x7f09069b;

        public static final int top_line = 0x7f09069c;

        public static final int top_status_bar = 0x7f09069d;

        public static final int topbar = 0x7f09069e;

        public static final int topbarLayout = 0x7f09069f;

        public static final int topbar_right_about_button = 0x7f0906a0;

        public static final int topbar_right_change_button = 0x7f0906a1;

        public static final int total = 0x7f0906a2;

        public static final int totalQuota = 0x7f0906a3;

        public static final int totalQuotaLayout = 0x7f0906a4;

        public static final int totalTitle = 0x7f0906a5;

        public static final int touch_outside = 0x7f0906a6;

        public static final int transactionHour = 0x7f0906a7;

        public static final int transactionId = 0x7f0906a8;

        public static final int transactionRecords = 0x7f0906a9;

        public static final int transaction_content = 0x7f0906aa;

        public static final int transferFee = 0x7f0906ab;

        public static final int transferLayout = 0x7f0906ac;

        public static final int transitionToEnd = 0x7f0906ad;

        public static final int transitionToStart = 0x7f0906ae;

        /**
         * The five transition_ names fill 0x6af to 0x6b3. transitionToEnd and transitionToStart
         * precede them because T (84) is below the underscore.
         */
        public static final int transition_current_scene = 0x7f0906af;

        public static final int transition_layout_save = 0x7f0906b0;

        public static final int transition_position = 0x7f0906b1;

        public static final int transition_scene_layoutid_cache = 0x7f0906b2;

        public static final int transition_transform = 0x7f0906b3;

        public static final int triangle = 0x7f0906b4;

        /**
         * Opens the capitalised tv names, tvAddress to tvUeAccount, at 0x6b5 to 0x6ce, all ahead
         * of the tv_ names that start at 0x6cf.
         */
        public static final int tvAddress = 0x7f0906b5;

        public static final int tvAddressError = 0x7f0906b6;

        public static final int tvAll = 0x7f0906b7;

        public static final int tvAmount = 0x7f0906b8;

        public static final int tvCamera = 0x7f0906b9;

        public static final int tvCardNumber = 0x7f0906ba;

        public static final int tvCheck = 0x7f0906bb;

        public static final int tvContractRemark = 0x7f0906bc;

        public static final int tvFail = 0x7f0906bd;

        public static final int tvFinger = 0x7f0906be;

        public static final int tvFinish = 0x7f0906bf;

        public static final int tvIc = 0x7f0906c0;

        public static final int tvMinAmount = 0x7f0906c1;

        public static final int tvNameError = 0x7f0906c2;

        public static final int tvNetwork = 0x7f0906c3;

        public static final int tvNetworkError = 0x7f0906c4;

        public static final int tvNo = 0x7f0906c5;

        public static final int tvReceiveAddress = 0x7f0906c6;

        public static final int tvSendAddress = 0x7f0906c7;

        public static final int tvSideBarHint = 0x7f0906c8;

        public static final int tvStatus = 0x7f0906c9;

        public static final int tvSub = 0x7f0906ca;

        public static final int tvTips = 0x7f0906cb;

        /**
         * tvTitle holds 0x6cc and tv_title holds 0x7fa, 302 entries apart. The underscore and the
         * case of one letter make them separate fields.
         */
        public static final int tvTitle = 0x7f0906cc;

        public static final int tvTitleType = 0x7f0906cd;

        public static final int tvUeAccount = 0x7f0906ce;

        public static final int tv_about_us_change_mode_down = 0x7f0906cf;

        public static final int tv_about_us_change_mode_up = 0x7f0906d0;

        public static final int tv_about_us_language_current_language = 0x7f0906d1;

        public static final int tv_about_us_pkg = 0x7f0906d2;

        public static final int tv_about_us_title = 0x7f0906d3;

        public static final int tv_about_us_version = 0x7f0906d4;

        public static final int tv_account = 0x7f0906d5;

        public static final int tv_activity_account_and_safe_modify_account = 0x7f0906d6;

        public static final int tv_activity_add_bank_next = 0x7f0906d7;

        public static final int tv_activity_bank_card_title = 0x7f0906d8;

        public static final int tv_activity_bank_new_add = 0x7f0906d9;

        public static final int tv_activity_bind_yg_bind = 0x7f0906da;

        public static final int tv_activity_feed_back_commit = 0x7f0906db;

        public static final int tv_activity_feed_back_my = 0x7f0906dc;

        public static final int tv_activity_feed_back_title = 0x7f0906dd;

        public static final int tv_activity_input_new_phone_confirm_modify = 0x7f0906de;

        public static final int tv_activity_input_new_phone_get_verification_code = 0x7f0906df;

        public static final int tv_activity_message_center_title = 0x7f0906e0;

        public static final int tv_activity_message_edit = 0x7f0906e1;

        public static final int tv_activity_modify_user_info_confirm_modify = 0x7f0906e2;

        public static final int tv_activity_modify_user_info_get_verification_code = 0x7f0906e3;

        public static final int tv_activity_name = 0x7f0906e4;

        public static final int tv_activity_new_shipping_address_delete_address = 0x7f0906e5;

        public static final int tv_activity_new_shipping_address_delete_save_address = 0x7f0906e6;

        public static final int tv_activity_new_shipping_address_select_area = 0x7f0906e7;

        public static final int tv_activity_pay_to_merchants = 0x7f0906e8;

        public static final int tv_activity_pay_to_merchants_confirm_pay = 0x7f0906e9;

        public static final int tv_activity_pay_to_merchants_money = 0x7f0906ea;

        public static final int tv_activity_pay_to_merchants_name = 0x7f0906eb;

        public static final int tv_activity_pay_to_merchants_pay_balance = 0x7f0906ec;

        public static final int tv_activity_pay_to_merchants_pay_balance_dtt = 0x7f0906ed;

        public static final int tv_activity_pay_to_merchants_pay_balance_fee = 0x7f0906ee;

        public static final int tv_activity_pay_to_merchants_pay_style = 0x7f0906ef;

        public static final int tv_activity_pay_to_merchants_pay_wallet = 0x7f0906f0;

        public static final int tv_activity_pay_to_merchants_return = 0x7f0906f1;

        public static final int tv_activity_pay_to_merchants_title = 0x7f0906f2;

        public static final int tv_activity_register_get_auth_code = 0x7f0906f3;

        public static final int tv_activity_remarks = 0x7f0906f4;

        public static final int tv_activity_secret_payment_amount = 0x7f0906f5;

        public static final int tv_activity_secret_payment_confirm_open = 0x7f0906f6;

        public static final int tv_activity_shipping_Address_add = 0x7f0906f7;

        public static final int tv_activity_shipping_Address_title = 0x7f0906f8;

        public static final int tv_activity_splash_second = 0x7f0906f9;

        public static final int tv_activity_user_info_name = 0x7f0906fa;

        public static final int tv_activity_user_info_nickname = 0x7f0906fb;

        public static final int tv_activity_user_info_phone_number = 0x7f0906fc;

        public static final int tv_add = 0x7f0906fd;

        public static final int tv_add_name = 0x7f0906fe;

        public static final int tv_address = 0x7f0906ff;

        public static final int tv_address_name = 0x7f090700;

        public static final int tv_agree = 0x7f090701;

        public static final int tv_all = 0x7f090702;

        public static final int tv_all_select = 0x7f090703;

        public static final int tv_amount = 0x7f090704;

        public static final int tv_amount_type = 0x7f090705;

        public static final int tv_annual_fee = 0x7f090706;

        public static final int tv_area_code = 0x7f090707;

        public static final int tv_arrival = 0x7f090708;

        public static final int tv_arrival_name = 0x7f090709;

        public static final int tv_audio_name = 0x7f09070a;

        public static final int tv_authentication = 0x7f09070b;

        public static final int tv_back_or_login = 0x7f09070c;

        public static final int tv_balance = 0x7f09070d;

        public static final int tv_balance_from = 0x7f09070e;

        public static final int tv_balance_token = 0x7f09070f;

        public static final int tv_balance_token_type = 0x7f090710;

        public static final int tv_blockchain_browser = 0x7f090711;

        public static final int tv_brief_introduction = 0x7f090712;

        /**
         * tv_cancel at 0x713 and tv_canel at 0x716 are distinct fields. tv_cancel_edit and
         * tv_cancel_withdrawal sit between them because c (99) is below e (101).
         */
        public static final int tv_cancel = 0x7f090713;

        public static final int tv_cancel_edit = 0x7f090714;

        public static final int tv_cancel_withdrawal = 0x7f090715;

        public static final int tv_canel = 0x7f090716;

        public static final int tv_capital_letters = 0x7f090717;

        public static final int tv_card_fee = 0x7f090718;

        public static final int tv_card_lost = 0x7f090719;

        public static final int tv_card_no = 0x7f09071a;

        public static final int tv_card_replace = 0x7f09071b;

        public static final int tv_card_ship = 0x7f09071c;

        public static final int tv_card_status = 0x7f09071d;

        public static final int tv_casName = 0x7f09071e;

        public static final int tv_cas_company = 0x7f09071f;

        public static final int tv_category_name = 0x7f090720;

        public static final int tv_chain_name = 0x7f090721;

        public static final int tv_charge = 0x7f090722;

        public static final int tv_clear = 0x7f090723;

        public static final int tv_cloud = 0x7f090724;

        public static final int tv_cnv_price = 0x7f090725;

        public static final int tv_code = 0x7f090726;

        public static final int tv_collection = 0x7f090727;

        public static final int tv_commission = 0x7f090728;

        public static final int tv_commission_fee = 0x7f090729;

        public static final int tv_commission_tips = 0x7f09072a;

        public static final int tv_confirm = 0x7f09072b;

        public static final int tv_confirm_withdrawal = 0x7f09072c;

        public static final int tv_content = 0x7f09072d;

        public static final int tv_context = 0x7f09072e;

        public static final int tv_copy = 0x7f09072f;

        public static final int tv_countDown = 0x7f090730;

        public static final int tv_country = 0x7f090731;

        public static final int tv_country_code = 0x7f090732;

        public static final int tv_country_name = 0x7f090733;

        public static final int tv_create_time = 0x7f090734;

        public static final int tv_create_time2 = 0x7f090735;

        public static final int tv_current_and_total_size = 0x7f090736;

        public static final int tv_current_data_time = 0x7f090737;

        public static final int tv_current_percent = 0x7f090738;

        public static final int tv_current_time = 0x7f090739;

        public static final int tv_data_empty = 0x7f09073a;

        public static final int tv_deduction = 0x7f09073b;

        public static final int tv_delete = 0x7f09073c;

        public static final int tv_description = 0x7f09073d;

        public static final int tv_detail = 0x7f09073e;

        public static final int tv_dialog_bind_yg_cancel = 0x7f09073f;

        public static final int tv_dialog_bind_yg_not_sync_data = 0x7f090740;

        public static final int tv_dialog_bind_yg_syc_now = 0x7f090741;

        public static final int tv_dialog_update_content = 0x7f090742;

        public static final int tv_dialog_update_download = 0x7f090743;

        public static final int tv_dialog_update_new_version = 0x7f090744;

        public static final int tv_dialog_update_think_again = 0x7f090745;

        public static final int tv_dos_commission = 0x7f090746;

        public static final int tv_dos_price = 0x7f090747;

        public static final int tv_down = 0x7f090748;

        public static final int tv_downlink = 0x7f090749;

        public static final int tv_dp_balance = 0x7f09074a;

        public static final int tv_dtc_name = 0x7f09074b;

        public static final int tv_duration = 0x7f09074c;

        public static final int tv_edit = 0x7f09074d;

        public static final int tv_email = 0x7f09074e;

        public static final int tv_english = 0x7f09074f;

        public static final int tv_exchange = 0x7f090750;

        public static final int tv_exchange_rate = 0x7f090751;

        public static final int tv_face = 0x7f090752;

        public static final int tv_fast_exchange = 0x7f090753;

        public static final int tv_fees = 0x7f090754;

        public static final int tv_files = 0x7f090755;

        public static final int tv_find = 0x7f090756;

        public static final int tv_fingerprint = 0x7f090757;

        public static final int tv_finish_charge = 0x7f090758;

        public static final int tv_finish_network = 0x7f090759;

        public static final int tv_finish_rate = 0x7f09075a;

        public static final int tv_finish_ratio = 0x7f09075b;

        public static final int tv_finish_remaining = 0x7f09075c;

        public static final int tv_folder_name = 0x7f09075d;

        public static final int tv_forget = 0x7f09075e;

        public static final int tv_freeze = 0x7f09075f;

        public static final int tv_get_auth_code = 0x7f090760;

        public static final int tv_github = 0x7f090761;

        public static final int tv_goods_name = 0x7f090762;

        public static final int tv_gun_title = 0x7f090763;

        public static final int tv_history = 0x7f090764;

        public static final int tv_history_time_interval = 0x7f090765;

        public static final int tv_history_token = 0x7f090766;

        public static final int tv_history_transactions = 0x7f090767;

        public static final int tv_home = 0x7f090768;

        public static final int tv_ic_status = 0x7f090769;

        public static final int tv_icon = 0x7f09076a;

        public static final int tv_id = 0x7f09076b;

        public static final int tv_item = 0x7f09076c;

        public static final int tv_item_bank_name = 0x7f09076d;

        public static final int tv_item_bind_bank_delete = 0x7f09076e;

        public static final int tv_item_bind_bank_number = 0x7f09076f;

        public static final int tv_item_bind_yg_prepare_money = 0x7f090770;

        public static final int tv_item_bind_yg_prepare_name = 0x7f090771;

        public static final int tv_item_feed_back_list_content = 0x7f090772;

        public static final int tv_item_feed_back_list_handle_status = 0x7f090773;

        public static final int tv_item_feed_back_list_title = 0x7f090774;

        public static final int tv_item_language_select = 0x7f090775;

        public static final int tv_item_message_center_content = 0x7f090776;

        public static final int tv_item_message_center_foot_delete = 0x7f090777;

        public static final int tv_item_message_center_foot_have_read = 0x7f090778;

        public static final int tv_item_message_center_time = 0x7f090779;

        public static final int tv_item_message_center_title = 0x7f09077a;

        public static final int tv_item_shipping_address = 0x7f09077b;

        public static final int tv_item_shipping_address_default_address = 0x7f09077c;

        public static final int tv_item_shipping_address_phone = 0x7f09077d;

        public static final int tv_item_shipping_address_receiver = 0x7f09077e;

        public static final int tv_japanese = 0x7f09077f;

        public static final int tv_keyboard_keys = 0x7f090780;

        public static final int tv_know = 0x7f090781;

        public static final int tv_korean = 0x7f090782;

        public static final int tv_language = 0x7f090783;

        public static final int tv_left = 0x7f090784;

        public static final int tv_limit_offer = 0x7f090785;

        public static final int tv_link = 0x7f090786;

        public static final int tv_load_more_message = 0x7f090787;

        public static final int tv_local = 0x7f090788;

        public static final int tv_login = 0x7f090789;

        public static final int tv_login_fingerprint = 0x7f09078a;

        public static final int tv_login_type = 0x7f09078b;

        public static final int tv_lost_status = 0x7f09078c;

        public static final int tv_lowercase = 0x7f09078d;

        public static final int tv_manager = 0x7f09078e;

        public static final int tv_manager_token = 0x7f09078f;

        public static final int tv_maximum_slippage = 0x7f090790;

        public static final int tv_media_tag = 0x7f090791;

        public static final int tv_message = 0x7f090792;

        public static final int tv_mobile_or_email = 0x7f090793;

        public static final int tv_money = 0x7f090794;

        public static final int tv_more = 0x7f090795;

        public static final int tv_mpc_name = 0x7f090796;

        public static final int tv_name = 0x7f090797;

        public static final int tv_network = 0x7f090798;

        public static final int tv_network_fee = 0x7f090799;

        public static final int tv_network_fees = 0x7f09079a;

        public static final int tv_network_from = 0x7f09079b;

        public static final int tv_network_to = 0x7f09079c;

        public static final int tv_next = 0x7f09079d;

        public static final int tv_next_and_login = 0x7f09079e;

        public static final int tv_nick_name = 0x7f09079f;

        public static final int tv_no = 0x7f0907a0;

        public static final int tv_no_add = 0x7f0907a1;

        public static final int tv_no_data = 0x7f0907a2;

        public static final int tv_no_purse = 0x7f0907a3;

        public static final int tv_node = 0x7f0907a4;

        public static final int tv_number = 0x7f0907a5;

        public static final int tv_official_website = 0x7f0907a6;

        public static final int tv_onekey_title = 0x7f0907a7;

        public static final int tv_opt = 0x7f0907a8;

        public static final int tv_or = 0x7f0907a9;

        public static final int tv_original_phone_stop = 0x7f0907aa;

        public static final int tv_other = 0x7f0907ab;

        public static final int tv_password_error = 0x7f0907ac;

        public static final int tv_paste = 0x7f0907ad;

        /**
         * tv_pay1 to tv_pay6 hold 0x7ae to 0x7b3. Each suffix is a single digit, so here the value
         * is 0x7f0907ad plus the suffix, e.g. tv_pay4 is 0x7f0907b1. This does not hold for the
         * multi-digit accessibility_custom_action group.
         */
        public static final int tv_pay1 = 0x7f0907ae;

        public static final int tv_pay2 = 0x7f0907af;

        public static final int tv_pay3 = 0x7f0907b0;

        public static final int tv_pay4 = 0x7f0907b1;

        public static final int tv_pay5 = 0x7f0907b2;

        public static final int tv_pay6 = 0x7f0907b3;

        public static final int tv_payExplain = 0x7f0907b4;

        public static final int tv_payType = 0x7f0907b5;

        public static final int tv_payValue = 0x7f0907b6;

        public static final int tv_pay_status = 0x7f0907b7;

        public static final int tv_pay_type = 0x7f0907b8;

        public static final int tv_payment = 0x7f0907b9;

        public static final int tv_phone = 0x7f0907ba;

        public static final int tv_phone_or_email = 0x7f0907bb;

        public static final int tv_phone_or_email_code = 0x7f0907bc;

        public static final int tv_place = 0x7f0907bd;

        public static final int tv_pledge = 0x7f0907be;

        public static final int tv_policy = 0x7f0907bf;

        public static final int tv_privacy_policy = 0x7f0907c0;

        public static final int tv_privacy_statement = 0x7f0907c1;

        public static final int tv_progress = 0x7f0907c2;

        public static final int tv_prompt = 0x7f0907c3;

        public static final int tv_protocol = 0x7f0907c4;

        public static final int tv_public_chain = 0x7f0907c5;

        public static final int tv_purse = 0x7f0907c6;

        public static final int tv_quick_swap = 0x7f0907c7;

        public static final int tv_quota = 0x7f0907c8;

        public static final int tv_quota_amount = 0x7f0907c9;

        public static final int tv_quota_to = 0x7f0907ca;

        public static final int tv_quota_token = 0x7f0907cb;

        public static final int tv_quota_token_type = 0x7f0907cc;

        public static final int tv_ratio = 0x7f0907cd;

        public static final int tv_receive = 0x7f0907ce;

        public static final int tv_receiving_wallet = 0x7f0907cf;

        public static final int tv_recommend = 0x7f0907d0;

        public static final int tv_reduce = 0x7f0907d1;

        public static final int tv_reduce_name = 0x7f0907d2;

        public static final int tv_refuse = 0x7f0907d3;

        public static final int tv_register = 0x7f0907d4;

        public static final int tv_register_area_code = 0x7f0907d5;

        public static final int tv_register_country_name = 0x7f0907d6;

        public static final int tv_reject_reason = 0x7f0907d7;

        public static final int tv_remaining = 0x7f0907d8;

        public static final int tv_remark = 0x7f0907d9;

        public static final int tv_remove = 0x7f0907da;

        public static final int tv_rename = 0x7f0907db;

        public static final int tv_replace_status = 0x7f0907dc;

        public static final int tv_request_state = 0x7f0907dd;

        public static final int tv_request_tips = 0x7f0907de;

        public static final int tv_resend = 0x7f0907df;

        public static final int tv_reset = 0x7f0907e0;

        public static final int tv_retract = 0x7f0907e1;

        public static final int tv_right = 0x7f0907e2;

        public static final int tv_russian = 0x7f0907e3;

        public static final int tv_safe = 0x7f0907e4;

        public static final int tv_save = 0x7f0907e5;

        public static final int tv_seamless = 0x7f0907e6;

        public static final int tv_search = 0x7f0907e7;

        public static final int tv_select_tag = 0x7f0907e8;

        public static final int tv_send = 0x7f0907e9;

        public static final int tv_sending_address = 0x7f0907ea;

        public static final int tv_service_agreement = 0x7f0907eb;

        public static final int tv_ship_status = 0x7f0907ec;

        public static final int tv_simplified = 0x7f0907ed;

        public static final int tv_size = 0x7f0907ee;

        public static final int tv_special = 0x7f0907ef;

        public static final int tv_state = 0x7f0907f0;

        public static final int tv_status = 0x7f0907f1;

        public static final int tv_success = 0x7f0907f2;

        public static final int tv_swap = 0x7f0907f3;

        public static final int tv_swap_title = 0x7f0907f4;

        public static final int tv_target_address = 0x7f0907f5;

        public static final int tv_time = 0x7f0907f6;

        public static final int tv_time_interval = 0x7f0907f7;

        public static final int tv_time_slot = 0x7f0907f8;

        public static final int tv_tips = 0x7f0907f9;

        /**
         * tv_title at 0x7fa is a prefix of tv_title_right and tv_title_tips, which follow at 0x7fb
         * and 0x7fc.
         */
        public static final int tv_title = 0x7f0907fa;

        public static final int tv_title_right = 0x7f0907fb;

        public static final int tv_title_tips = 0x7f0907fc;

        public static final int tv_to_address = 0x7f0907fd;

        public static final int tv_to_balance = 0x7f0907fe;

        public static final int tv_token = 0x7f0907ff;

        public static final int tv_top_time = 0x7f090800;

        public static final int tv_total = 0x7f090801;

        public static final int tv_total_duration = 0x7f090802;

        public static final int tv_traditional = 0x7f090803;

        public static final int tv_transaction_history = 0x7f090804;

        public static final int tv_transaction_id = 0x7f090805;

        public static final int tv_transactions = 0x7f090806;

        public static final int tv_transfer_accounts = 0x7f090807;

        public static final int tv_turn_again = 0x7f090808;

        public static final int tv_tx_id = 0x7f090809;

        public static final int tv_tx_id_with = 0x7f09080a;

        public static final int tv_txhash_public = 0x7f09080b;

        public static final int tv_type = 0x7f09080c;

        public static final int tv_up = 0x7f09080d;

        public static final int tv_uplink = 0x7f09080e;

        public static final int tv_use = 0x7f09080f;

        public static final int tv_used_wallet = 0x7f090810;

        public static final int tv_user_vouch = 0x7f090811;

        public static final int tv_vietnam = 0x7f090812;

        public static final int tv_vip = 0x7f090813;

        public static final int tv_wallet_name = 0x7f090814;

        public static final int tv_web = 0x7f090815;

        public static final int tv_withdraw = 0x7f090816;

        public static final int tv_yes = 0x7f090817;

        public static final int txt_dialog_tip = 0x7f090818;

        public static final int txt_dialog_title = 0x7f090819;

        public static final int txt_dialog_year_and_month = 0x7f09081a;

        public static final int txt_dialogx_button = 0x7f09081b;

        public static final int txt_dialogx_menu_text = 0x7f09081c;

        public static final int txt_dialogx_pop_message = 0x7f09081d;

        public static final int txt_dialogx_pop_text = 0x7f09081e;

        public static final int txt_dialogx_pop_title = 0x7f09081f;

        public static final int txt_fileName = 0x7f090820;

        public static final int txt_info = 0x7f090821;

        public static final int txt_input = 0x7f090822;

        public static final int txt_path = 0x7f090823;

        /**
         * type_circle and type_rect differ at c against r and take 0x824 and 0x825.
         */
        public static final int type_circle = 0x7f090824;

        public static final int type_rect = 0x7f090825;

        public static final int tztype = 0x7f090826;

        /**
         * ucrop is a prefix of ucrop_frame, ucrop_multiple and ucrop_photobox, so the four take
         * 0x827 to 0x82a in a block.
         */
        public static final int ucrop = 0x7f090827;

        public static final int ucrop_frame = 0x7f090828;

        public static final int ucrop_multiple = 0x7f090829;

        public static final int ucrop_photobox = 0x7f09082a;

        public static final int ueSymbol = 0x7f09082b;

        /**
         * Values track position in the list, not spelling. This entry directly follows ueSymbol
         * (0x82b) and so takes 0x82c. dalrevel_assets and dalrevel_my take 0x82d and 0x82e, and
         * unchecked continues at 0x82f.
         */
        public static final int dalrevel = 0x7f09082c;

        public static final int dalrevel_assets = 0x7f09082d;

        public static final int dalrevel_my = 0x7f09082e;

        public static final int unchecked = 0x7f09082f;

        public static final int uniform = 0x7f090830;

        public static final int unlabeled = 0x7f090831;

        public static final int up = 0x7f090832;

        public static final int urlDetailsLayout = 0x7f090833;

        public static final int urlDetailsTv = 0x7f090834;

        public static final int urlIconIv = 0x7f090835;

        public static final int urlNameTv = 0x7f090836;

        public static final int useLogo = 0x7f090837;

        public static final int userAccount = 0x7f090838;

        public static final int userAvatar = 0x7f090839;

        public static final int userHeadIv = 0x7f09083a;

        public static final int userId = 0x7f09083b;

        public static final int userImg = 0x7f09083c;

        public static final int userName = 0x7f09083d;

        public static final int userNameTv = 0x7f09083e;

        public static final int userNodeCode = 0x7f09083f;

        public static final int userPhone = 0x7f090840;

        public static final int userPhoneNumberTv = 0x7f090841;

        public static final int usersLayout = 0x7f090842;

        public static final int utvBottomIconView = 0x7f090843;

        public static final int utvLeftIconView = 0x7f090844;

        public static final int utvRightIconView = 0x7f090845;

        public static final int utvTopIconView = 0x7f090846;

        /**
         * vLine takes 0x847 ahead of the v_ names because L (76) is below the underscore (95).
         */
        public static final int vLine = 0x7f090847;

        public static final int v_country_cut = 0x7f090848;

        public static final int v_down = 0x7f090849;

        public static final int v_exchange = 0x7f09084a;

        public static final int v_notice = 0x7f09084b;

        public static final int v_place = 0x7f09084c;

        public static final int v_quick_swap = 0x7f09084d;

        public static final int v_red = 0x7f09084e;

        public static final int v_register_select_country = 0x7f09084f;

        public static final int v_seamless = 0x7f090850;

        public static final int v_tap_email = 0x7f090851;

        public static final int v_tap_phone = 0x7f090852;

        public static final int v_token = 0x7f090853;

        public static final int v_transaction_history = 0x7f090854;

        public static final int v_up = 0x7f090855;

        /**
         * vciv_code follows v_up (0x855) and takes 0x856, because the underscore (95) is below c
         * (99).
         */
        public static final int vciv_code = 0x7f090856;

        public static final int verifyBindBtn = 0x7f090857;

        public static final int verifyBtn = 0x7f090858;

        public static final int vertical = 0x7f090859;

        public static final int vertical_only = 0x7f09085a;

        public static final int video_line = 0x7f09085b;

        public static final int view = 0x7f09085c;

        public static final int viewBorder = 0x7f09085d;

        public static final int view_current_select = 0x7f09085e;

        public static final int view_offset_helper = 0x7f09085f;

        public static final int view_overlay = 0x7f090860;

        public static final int view_pager = 0x7f090861;

        /**
         * view_stub_card is a prefix of view_stub_card_kyc, so the two take 0x862 and 0x863.
         * view_stub_not_yet_card and the three view_stub_step_ names follow up to 0x867.
         */
        public static final int view_stub_card = 0x7f090862;

        public static final int view_stub_card_kyc = 0x7f090863;

        public static final int view_stub_not_yet_card = 0x7f090864;

        public static final int view_stub_step_one = 0x7f090865;

        public static final int view_stub_step_three = 0x7f090866;

        public static final int view_stub_step_two = 0x7f090867;

        public static final int view_transition = 0x7f090868;

        /**
         * The four view_tree_ names take 0x869 to 0x86c consecutively.
         */
        public static final int view_tree_lifecycle_owner = 0x7f090869;

        public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f09086a;

        public static final int view_tree_saved_state_registry_owner = 0x7f09086b;

        public static final int view_tree_view_model_store_owner = 0x7f09086c;

        public static final int viewfinderView = 0x7f09086d;

        public static final int vipLayout = 0x7f09086e;

        public static final int vipPrice = 0x7f09086f;

        public static final int vipState = 0x7f090870;

        public static final int vipText = 0x7f090871;

        public static final int visible = 0x7f090872;

        public static final int visible_removing_fragment_view_tag = 0x7f090873;

        public static final int vp_history = 0x7f090874;

        public static final int vp_main = 0x7f090875;

        public static final int walletAddress = 0x7f090876;

        public static final int walletDetails = 0x7f090877;

        public static final int walletName = 0x7f090878;

        public static final int walletNameTv = 0x7f090879;

        /**
         * webView at 0x87a and webview at 0x87c differ only in the case of V and are separate
         * fields. website (0x87b) sorts between them because capitals come before lower-case
         * letters.
         */
        public static final int webView = 0x7f09087a;

        public static final int website = 0x7f09087b;

        public static final int webview = 0x7f09087c;

        public static final int webview_detail = 0x7f09087d;

        public static final int west = 0x7f09087e;

        public static final int width = 0x7f09087f;

        public static final int withText = 0x7f090880;

        public static final int with_icon = 0x7f090881;

        public static final int withinBounds = 0x7f090882;

        /**
         * wrap is a prefix of wrap_content, which is a prefix of wrap_content_constrained, so the
         * three take 0x883, 0x884 and 0x885 in length order.
         */
        public static final int wrap = 0x7f090883;

        public static final int wrap_content = 0x7f090884;

        public static final int wrap_content_constrained = 0x7f090885;

        public static final int wrapper_controls = 0x7f090886;

        public static final int wrapper_reset_rotate = 0x7f090887;

        public static final int wrapper_rotate_by_angle = 0x7f090888;

        public static final int wrapper_states = 0x7f090889;

        /**
         * x_left and x_right take 0x88a and 0x88b, ordered by l against r.
         */
        public static final int x_left = 0x7f09088a;

        public static final int x_right = 0x7f09088b;

        public static final int xbanner = 0x7f09088c;

        public static final int xbanner_pointId = 0x7f09088d;

        public static final int year = 0x7f09088e;

        /**
         * The last entry, at offset 0x88f (2191): 2192 values are in use, 0x000 through 0x88f.
         * That is far below 0xffff, so the upper 16 bits stay 0x7f09 throughout.
         */
        public static final int ygLogoIv = 0x7f09088f;

        /**
         * Being private, this constructor makes new R$id() illegal outside the class, and nothing
         * in the class calls it, so this code never creates an instance.
         */
        private R$id() {}

    }
