/*
 * Holds a flat table of named int values as public static final fields of one final class, with no
 * methods and nothing that changes after the class is initialized. Most fields take a literal in
 * their declaration, which makes them constant variables that the Java compiler copies into every
 * class that reads them. Nine are declared blank and get their values only in the static
 * initializer at the end, so readers fetch those at run time, and the first such read triggers
 * initialization of this class. Names follow character-code order, and values rise along with
 * them, with gaps between some neighbours.
 */
package app.channel2;

/**
 * The class is final, so it cannot be subclassed, but it declares no constructor, so the compiler
 * supplies a public no-argument one. An instance would carry no state, since every member shown is
 * a static field.
 */
public final class ViewIds {
  /**
   * This name sits first because the order is by character code, and uppercase letters (A is 65)
   * come before lowercase ones (a is 97). That is why the capitalised run ends at TOP_START before
   * accelerate begins. Values climb with that order from 2131361792 here, so a field placed out of
   * name order stands out as a break in the rising sequence.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * The step from BOTTOM_START at 2131361794 to this field's 2131361799 shows that the numbering
   * is not contiguous. No field in this class holds 2131361795 through 2131361798, so code must
   * not walk a numeric range and expect a named field for every value in it.
   */
  public static final int CTRL = 2131361799;

  public static final int FUNCTION = 2131361801;

  public static final int META = 2131361803;

  public static final int NO_DEBUG = 2131361804;

  public static final int SHIFT = 2131361805;

  /**
   * From META at 2131361803 through TOP_START at 2131361811 the values run without a gap, and the
   * three SHOW_ names take 2131361806, 2131361807 and 2131361808 in the order of the letter after
   * SHOW_. Just before that stretch, FUNCTION at 2131361801 and META at 2131361803 skip
   * 2131361802.
   */
  public static final int SHOW_ALL = 2131361806;

  public static final int SHOW_PATH = 2131361807;

  public static final int SHOW_PROGRESS = 2131361808;

  public static final int SYM = 2131361809;

  public static final int TOP_END = 2131361810;

  public static final int TOP_START = 2131361811;

  /**
   * This is the first lowercase name, at 2131361814. TOP_START ends the uppercase run at
   * 2131361811, and 2131361812 and 2131361813 belong to no field here. The next field, at
   * 2131361816, skips 2131361815 as well.
   */
  public static final int accelerate = 2131361814;

  public static final int accessibility_action_clickable_span = 2131361816;

  /**
   * The thirty-two custom action fields take 2131361820 through 2131361851, one value each with no
   * gap, but they are ordered by name text, not by the number in the name. So _0 is 2131361820, _1
   * is 2131361821, and _10 is 2131361822. Adding an index to _0 therefore gives the wrong field:
   * 2131361820 + 2 = 2131361822, which is _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131361820;

  public static final int accessibility_custom_action_1 = 2131361821;

  /**
   * Here _10 follows _1 directly because the comparison is character by character: "1" then
   * end-of-name sorts before "1" then "0". That pushes _2 down to 2131361832, past _19 at
   * 2131361831.
   */
  public static final int accessibility_custom_action_10 = 2131361822;

  public static final int accessibility_custom_action_11 = 2131361823;

  public static final int accessibility_custom_action_12 = 2131361824;

  public static final int accessibility_custom_action_13 = 2131361825;

  public static final int accessibility_custom_action_14 = 2131361826;

  public static final int accessibility_custom_action_15 = 2131361827;

  public static final int accessibility_custom_action_16 = 2131361828;

  public static final int accessibility_custom_action_17 = 2131361829;

  public static final int accessibility_custom_action_18 = 2131361830;

  public static final int accessibility_custom_action_19 = 2131361831;

  /**
   * The _2 field lands at 2131361832, after every name from _10 to _19. The digit 2 outranks 1 at
   * the first differing character, whatever follows. The same happens for _3 at 2131361843, which
   * comes after _29 and before _30.
   */
  public static final int accessibility_custom_action_2 = 2131361832;

  public static final int accessibility_custom_action_20 = 2131361833;

  public static final int accessibility_custom_action_21 = 2131361834;

  public static final int accessibility_custom_action_22 = 2131361835;

  public static final int accessibility_custom_action_23 = 2131361836;

  public static final int accessibility_custom_action_24 = 2131361837;

  public static final int accessibility_custom_action_25 = 2131361838;

  public static final int accessibility_custom_action_26 = 2131361839;

  public static final int accessibility_custom_action_27 = 2131361840;

  public static final int accessibility_custom_action_28 = 2131361841;

  public static final int accessibility_custom_action_29 = 2131361842;

  public static final int accessibility_custom_action_3 = 2131361843;

  public static final int accessibility_custom_action_30 = 2131361844;

  public static final int accessibility_custom_action_31 = 2131361845;

  public static final int accessibility_custom_action_4 = 2131361846;

  public static final int accessibility_custom_action_5 = 2131361847;

  public static final int accessibility_custom_action_6 = 2131361848;

  public static final int accessibility_custom_action_7 = 2131361849;

  public static final int accessibility_custom_action_8 = 2131361850;

  /**
   * The block closes here at 2131361851 with _9, the name that sorts last, even though _31 is the
   * highest index; _31 holds 2131361845. Mapping an index to a field needs an explicit table or
   * switch over these names, not arithmetic on the values.
   */
  public static final int accessibility_custom_action_9 = 2131361851;

  /**
   * The name action0 comes before actionDown because the character 0 (48) is below D (68). So
   * 2131361859 precedes actionDown's 2131361860, and actionDownUp follows at 2131361861 because a
   * name that extends another sorts after it.
   */
  public static final int action0 = 2131361859;

  public static final int actionDown = 2131361860;

  public static final int actionDownUp = 2131361861;

  public static final int actionUp = 2131361862;

  /**
   * The name action_bar sorts after actionUp because the underscore (95) falls between uppercase
   * letters such as U (85) and lowercase letters. The same rule places the action_bar group,
   * starting at 2131361864, after the camel-case action names.
   */
  public static final int action_bar = 2131361864;

  public static final int action_bar_activity_content = 2131361865;

  public static final int action_bar_container = 2131361866;

  public static final int action_bar_root = 2131361867;

  public static final int action_bar_spinner = 2131361868;

  public static final int action_bar_subtitle = 2131361869;

  public static final int action_bar_title = 2131361870;

  public static final int action_btn = 2131361871;

  public static final int action_container = 2131361872;

  public static final int action_context_bar = 2131361873;

  public static final int action_divider = 2131361874;

  public static final int action_image = 2131361878;

  public static final int action_menu_divider = 2131361879;

  public static final int action_menu_presenter = 2131361880;

  public static final int action_mode_bar = 2131361882;

  public static final int action_mode_bar_stub = 2131361883;

  public static final int action_mode_close_button = 2131361884;

  /**
   * The name action_text (2131361890) precedes actions (2131361893) because the underscore is
   * below s. The values between them, 2131361891 and 2131361892, have no field here.
   */
  public static final int action_text = 2131361890;

  public static final int actions = 2131361893;

  public static final int activity_chooser_view_content = 2131361894;

  public static final int adapter_pic_selected_state_sdv = 2131361895;

  public static final int adapter_pic_selected_state_sdv_layout = 2131361896;

  public static final int adapter_pic_show_sdv = 2131361897;

  public static final int add = 2131361898;

  public static final int af_bottom_publish_dialog_layout_title_container = 2131361925;

  public static final int alertTitle = 2131361929;

  public static final int aligned = 2131361930;

  public static final int allStates = 2131361932;

  public static final int all_layout = 2131361933;

  public static final int always = 2131361934;

  public static final int animateToEnd = 2131361936;

  public static final int animateToStart = 2131361937;

  public static final int animation = 2131361938;

  public static final int antiClockwise = 2131361939;

  public static final int anticipate = 2131361940;

  public static final int asConfigured = 2131361948;

  public static final int async = 2131361950;

  public static final int auto = 2131361968;

  public static final int autoComplete = 2131361969;

  public static final int autoCompleteToEnd = 2131361970;

  public static final int autoCompleteToStart = 2131361971;

  public static final int auto_focus = 2131361972;

  public static final int automatic = 2131361977;

  public static final int back_btn = 2131361991;

  public static final int background = 2131361995;

  public static final int barrier = 2131362004;

  public static final int baseline = 2131362007;

  public static final int beginning = 2131362012;

  public static final int bestChoice = 2131362013;

  public static final int bg_first_pic = 2131362016;

  public static final int bg_poster_share_xcx = 2131362019;

  public static final int big = 2131362021;

  public static final int bigImage = 2131362022;

  public static final int blocking = 2131362030;

  public static final int bold = 2131362031;

  public static final int bottom = 2131362033;

  public static final int bottom_layout = 2131362046;

  public static final int bottom_layout_layer_2 = 2131362048;

  public static final int bottom_selected_item = 2131362053;

  public static final int bottom_selected_item_sub_text = 2131362054;

  public static final int bottom_selected_item_text = 2131362055;

  public static final int bounce = 2131362058;

  public static final int bt_load_original_image = 2131362074;

  public static final int bt_verify = 2131362077;

  public static final int btn_call = 2131362081;

  public static final int btn_container = 2131362086;

  public static final int btn_empty_button = 2131362090;

  public static final int btn_jump = 2131362093;

  public static final int btn_more = 2131362095;

  public static final int btn_negative = 2131362099;

  public static final int btn_positive = 2131362104;

  public static final int button = 2131362117;

  public static final int buttonPanel = 2131362118;

  public static final int callMeasure = 2131362124;

  public static final int cancel_action = 2131362134;

  public static final int cancel_button = 2131362136;

  public static final int carryVelocity = 2131362145;

  public static final int center = 2131362153;

  public static final int centerCrop = 2131362156;

  public static final int centerInside = 2131362157;

  public static final int center_replay = 2131362164;

  public static final int center_start = 2131362165;

  /**
   * The names chain, chain2 and chains take 2131362167, 2131362168 and 2131362169. The bare prefix
   * sorts first, then the digit suffix (2 is 50), then the letter suffix (s is 115).
   */
  public static final int chain = 2131362167;

  public static final int chain2 = 2131362168;

  public static final int chains = 2131362169;

  public static final int character = 2131362170;

  public static final int checkbox = 2131362211;

  public static final int checked = 2131362212;

  public static final int chip = 2131362215;

  public static final int chip_group = 2131362219;

  public static final int choose_text = 2131362223;

  public static final int chronometer = 2131362224;

  public static final int cl_container_title_content = 2131362233;

  public static final int cl_feedback = 2131362237;

  public static final int cl_image_preview_info_new = 2131362238;

  /**
   * This field is a blank final: it has no initializer here and receives 2131362240 in the static
   * block below. Because of that it is not a constant expression, so other code cannot use it as a
   * switch case label, as an annotation element value, or to build another compile-time constant.
   */
  public static final int cl_item;

  /**
   * Its value 2131362241 is one above cl_item's 2131362240, and both sit between 2131362238 and
   * 2131362244 on the neighbouring lines. Assigning them late keeps the same name-ordered
   * numbering as the inline fields, even though the literal lives at the bottom of the class.
   */
  public static final int cl_item_chanel;

  public static final int cl_personal_share_layout_container = 2131362244;

  public static final int cl_personal_share_layout_poster_container = 2131362245;

  public static final int cl_personal_share_layout_poster_root = 2131362246;

  public static final int cl_poster_share_bitmap = 2131362247;

  public static final int cl_poster_share_four_shop = 2131362248;

  public static final int cl_poster_share_shop = 2131362249;

  public static final int cl_poster_share_three_shop = 2131362250;

  public static final int cl_root = 2131362252;

  public static final int cl_top_img = 2131362255;

  public static final int clear_search = 2131362263;

  public static final int clear_text = 2131362265;

  public static final int clockwise = 2131362273;

  public static final int close_btn = 2131362275;

  public static final int close_icon = 2131362277;

  public static final int closest = 2131362278;

  public static final int collapseActionView = 2131362293;

  public static final int column = 2131362309;

  public static final int column_reverse = 2131362310;

  /**
   * The common_dialog_ names fill 2131362317 through 2131362328 with no gap, twelve names for
   * twelve values. Suffixes such as content_layout, content_text and operate_one_btn reappear
   * under privacy_dialog_ and webcontainer_dialog_ with unrelated values, so a matching suffix
   * does not mean a matching id.
   */
  public static final int common_dialog_background = 2131362317;

  public static final int common_dialog_bg_image = 2131362318;

  public static final int common_dialog_btn_middle_divider = 2131362319;

  public static final int common_dialog_close_btn = 2131362320;

  public static final int common_dialog_content_layout = 2131362321;

  public static final int common_dialog_content_text = 2131362322;

  public static final int common_dialog_linear_layout = 2131362323;

  public static final int common_dialog_operate_one_btn = 2131362324;

  public static final int common_dialog_operate_two_btn = 2131362325;

  public static final int common_dialog_title_image = 2131362326;

  public static final int common_dialog_title_text = 2131362327;

  public static final int common_dialog_top_image = 2131362328;

  public static final int confirm_btn = 2131362334;

  public static final int confirm_button = 2131362335;

  public static final int constraint = 2131362336;

  public static final int container = 2131362346;

  public static final int content = 2131362351;

  public static final int contentPanel = 2131362352;

  public static final int content_text = 2131362358;

  public static final int content_title = 2131362359;

  public static final int continuousVelocity = 2131362364;

  public static final int coordinator = 2131362399;

  public static final int cos = 2131362402;

  /**
   * The countdown_ names take 2131362404 through 2131362413 in one unbroken run, ten names for ten
   * values. Within it the btn, layout, sdv and tv groups appear in the order of the letters after
   * countdown_.
   */
  public static final int countdown_btn_confirm = 2131362404;

  public static final int countdown_layout_content = 2131362405;

  public static final int countdown_layout_price = 2131362406;

  public static final int countdown_sdv_img = 2131362407;

  public static final int countdown_tv_countdown = 2131362408;

  public static final int countdown_tv_old_price = 2131362409;

  public static final int countdown_tv_pre = 2131362410;

  public static final int countdown_tv_price = 2131362411;

  public static final int countdown_tv_suf = 2131362412;

  public static final int countdown_tv_title = 2131362413;

  public static final int currentState = 2131362424;

  public static final int custom = 2131362425;

  public static final int customPanel = 2131362426;

  public static final int cut = 2131362445;

  public static final int dataBinding = 2131362450;

  public static final int date_picker_actions = 2131362451;

  public static final int decelerate = 2131362454;

  public static final int decelerateAndComplete = 2131362455;

  /**
   * The six decode names run from 2131362456 to 2131362461, and each longer name follows the
   * shorter one it extends. Thus decode_failed (2131362457) precedes decode_img (2131362458),
   * because f is below i. Likewise decode_img_succeeded (2131362460) precedes decode_succeeded
   * (2131362461).
   */
  public static final int decode = 2131362456;

  public static final int decode_failed = 2131362457;

  public static final int decode_img = 2131362458;

  public static final int decode_img_failed = 2131362459;

  public static final int decode_img_succeeded = 2131362460;

  public static final int decode_succeeded = 2131362461;

  public static final int decor_content_parent = 2131362462;

  public static final int default_activity_button = 2131362463;

  public static final int default_value = 2131362465;

  public static final int delete = 2131362467;

  public static final int deltaRelative = 2131362473;

  public static final int desc = 2131362476;

  public static final int design_bottom_sheet = 2131362481;

  public static final int design_menu_item_action_area = 2131362482;

  public static final int design_menu_item_action_area_stub = 2131362483;

  public static final int design_menu_item_text = 2131362484;

  public static final int design_navigation_view = 2131362485;

  public static final int dialog_bg = 2131362492;

  public static final int dialog_button = 2131362493;

  /**
   * The dialog_judge_ names cover 2131362508 through 2131362519, twelve in a row with no gap. The
   * last one, top_buttons, sorts after title because o is below i at the second differing
   * character.
   */
  public static final int dialog_judge_button_divider_line = 2131362508;

  public static final int dialog_judge_content = 2131362509;

  public static final int dialog_judge_content_container = 2131362510;

  public static final int dialog_judge_divider_line = 2131362511;

  public static final int dialog_judge_left_button = 2131362512;

  public static final int dialog_judge_result_ico = 2131362513;

  public static final int dialog_judge_result_title = 2131362514;

  public static final int dialog_judge_result_title_box = 2131362515;

  public static final int dialog_judge_right_button = 2131362516;

  public static final int dialog_judge_single_button = 2131362517;

  public static final int dialog_judge_title = 2131362518;

  public static final int dialog_judge_top_buttons = 2131362519;

  public static final int dialog_qrcode_tips_content = 2131362540;

  public static final int dialog_qrcode_tips_content_container = 2131362541;

  public static final int dialog_qrcode_tips_divider_line = 2131362542;

  public static final int dialog_qrcode_tips_single_button = 2131362543;

  public static final int dialog_qrcode_tips_title = 2131362544;

  /**
   * The name dialog_url (2131362560) comes before the dialog_zzcommand_ names (2131362561 through
   * 2131362568) because u is below z. The stretch from 2131362545 to 2131362559 has no field in
   * this class.
   */
  public static final int dialog_url = 2131362560;

  public static final int dialog_zzcommand_close = 2131362561;

  public static final int dialog_zzcommand_content = 2131362562;

  public static final int dialog_zzcommand_recognize_qr_code = 2131362563;

  public static final int dialog_zzcommand_recognize_url = 2131362564;

  public static final int dialog_zzcommand_recognize_url_iv = 2131362565;

  public static final int dialog_zzcommand_recognize_url_tv = 2131362566;

  public static final int dialog_zzcommand_tips = 2131362567;

  public static final int dialog_zzcommand_title = 2131362568;

  public static final int dimensions = 2131362569;

  public static final int direct = 2131362570;

  public static final int disableHome = 2131362571;

  /**
   * The eight drag names hold 2131362587 through 2131362594 in alphabetical order of what follows
   * drag: Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up. Their values are
   * consecutive, but nothing in the code gives them a direction meaning beyond their names.
   */
  public static final int dragAnticlockwise = 2131362587;

  public static final int dragClockwise = 2131362588;

  public static final int dragDown = 2131362589;

  public static final int dragEnd = 2131362590;

  public static final int dragLeft = 2131362591;

  public static final int dragRight = 2131362592;

  public static final int dragStart = 2131362593;

  public static final int dragUp = 2131362594;

  public static final int dropdown_menu = 2131362596;

  public static final int during_time = 2131362597;

  /**
   * The names easeIn, easeInOut and easeOut take 2131362611, 2131362612 and 2131362613, and east
   * follows at 2131362614. The fourth characters e (101) and t (116) decide that order.
   */
  public static final int easeIn = 2131362611;

  public static final int easeInOut = 2131362612;

  public static final int easeOut = 2131362613;

  public static final int east = 2131362614;

  public static final int edit_query = 2131362621;

  public static final int enableState = 2131362633;

  public static final int enable_service_text = 2131362634;

  public static final int end = 2131362635;

  public static final int end_padder = 2131362638;

  public static final int error = 2131362641;

  public static final int error_close = 2131362642;

  public static final int error_message = 2131362644;

  public static final int error_reload = 2131362645;

  public static final int error_tip = 2131362646;

  public static final int error_title = 2131362647;

  public static final int error_widget = 2131362648;

  public static final int et_search = 2131362658;

  /**
   * Unlike several prefixes here, the exo_ names do not form an unbroken run. After 2131362679 and
   * 2131362680 they skip to 2131362683, 2131362687 and then 2131362688, so counting along from
   * exo_ad_overlay does not reach the next exo_ field.
   */
  public static final int exo_ad_overlay = 2131362679;

  public static final int exo_artwork = 2131362680;

  public static final int exo_buffering = 2131362683;

  public static final int exo_content_frame = 2131362687;

  public static final int exo_controller = 2131362688;

  public static final int exo_controller_placeholder = 2131362689;

  public static final int exo_dialog_video_guide_player = 2131362690;

  public static final int exo_duration = 2131362691;

  public static final int exo_error_message = 2131362693;

  public static final int exo_ffwd = 2131362696;

  public static final int exo_next = 2131362702;

  public static final int exo_overlay = 2131362705;

  public static final int exo_pause = 2131362706;

  public static final int exo_play = 2131362707;

  public static final int exo_position = 2131362709;

  public static final int exo_prev = 2131362710;

  public static final int exo_progress = 2131362711;

  public static final int exo_progress_placeholder = 2131362712;

  public static final int exo_repeat_toggle = 2131362713;

  public static final int exo_rew = 2131362714;

  public static final int exo_shuffle = 2131362718;

  public static final int exo_shutter = 2131362719;

  public static final int exo_subtitles = 2131362722;

  public static final int exo_track_selection_view = 2131362725;

  public static final int exo_vr = 2131362726;

  public static final int expand = 2131362727;

  public static final int expand_activities_button = 2131362728;

  public static final int expanded_menu = 2131362731;

  public static final int fade = 2131362755;

  public static final int feed_view_exposure_data = 2131362756;

  public static final int fill = 2131362777;

  public static final int filled = 2131362783;

  public static final int filter_icon = 2131362792;

  public static final int filter_name = 2131362794;

  public static final int filter_template = 2131362798;

  public static final int fit = 2131362802;

  public static final int fitBottomStart = 2131362803;

  public static final int fitCenter = 2131362804;

  public static final int fitEnd = 2131362805;

  public static final int fitStart = 2131362806;

  public static final int fitXY = 2131362808;

  public static final int fixed = 2131362813;

  public static final int fixed_height = 2131362814;

  public static final int fixed_width = 2131362815;

  public static final int fl_close = 2131362818;

  public static final int fl_inner = 2131362823;

  public static final int fl_poster_share_four_shop_four = 2131362825;

  public static final int fl_poster_share_shop = 2131362826;

  public static final int flex_end = 2131362830;

  public static final int flex_start = 2131362831;

  public static final int flip = 2131362834;

  /**
   * This is another blank final; it gets 2131362841 in the static block, between flip at
   * 2131362834 and focusCrop at 2131362851. Any class that reads it loads the value from this
   * class at run time. A changed literal in the static block therefore reaches readers that are
   * not recompiled, unlike the inline fields, whose literals are copied into each reader.
   */
  public static final int flow_item;

  public static final int flow_item_chanel;

  public static final int focusCrop = 2131362851;

  public static final int foreground = 2131362869;

  public static final int forever = 2131362870;

  public static final int fragment_container = 2131362894;

  public static final int fragment_container_view_tag = 2131362895;

  public static final int frost = 2131362916;

  /**
   * The paired _icon and _text names, here 2131362922 and 2131362923, always put the icon first,
   * because i (105) is below t (116). The same one-apart pairing shows up for kongjian_,
   * pengyouquan_, poster_share_, qq_, weibo_ and weixin_, but the values of different pairs are
   * not related to each other.
   */
  public static final int fuzhilianjie_icon = 2131362922;

  public static final int fuzhilianjie_text = 2131362923;

  public static final int ghost_view = 2131362926;

  public static final int ghost_view_holder = 2131362927;

  public static final int gone = 2131362937;

  public static final int goods_exposure_data = 2131362938;

  public static final int group_divider = 2131362972;

  public static final int groups = 2131363023;

  public static final int guide_top = 2131363026;

  public static final int guideline_20_percent = 2131363028;

  public static final int guideline_countdown = 2131363029;

  public static final int guideline_price = 2131363030;

  public static final int hardware = 2131363031;

  public static final int header_footer_view_type = 2131363042;

  public static final int home = 2131363069;

  public static final int homeAsUp = 2131363070;

  public static final int hong_meng_test = 2131363072;

  public static final int honorRequest = 2131363073;

  public static final int horizontal_only = 2131363076;

  public static final int icon = 2131363083;

  public static final int icon_group = 2131363088;

  public static final int ifRoom = 2131363098;

  public static final int ignore = 2131363099;

  public static final int ignoreRequest = 2131363100;

  public static final int im_progress_text_view = 2131363106;

  public static final int image = 2131363109;

  public static final int imageLayout = 2131363110;

  /**
   * The image_pager_ names span 2131363116 through 2131363129, fourteen consecutive values for
   * fourteen names. Names like image_position and image_source that follow sort after them,
   * because po and so come after pa.
   */
  public static final int image_pager_check_layout = 2131363116;

  public static final int image_pager_complete = 2131363117;

  public static final int image_pager_delete = 2131363118;

  public static final int image_pager_edit = 2131363119;

  public static final int image_pager_headlayout = 2131363120;

  public static final int image_pager_item_anchor = 2131363121;

  public static final int image_pager_item_check = 2131363122;

  public static final int image_pager_item_description = 2131363123;

  public static final int image_pager_item_normal = 2131363124;

  public static final int image_pager_item_photoview = 2131363125;

  public static final int image_pager_look_detail = 2131363126;

  public static final int image_pager_save = 2131363127;

  public static final int image_pager_title = 2131363128;

  public static final int image_pager_viewpager = 2131363129;

  public static final int image_position = 2131363131;

  public static final int image_source = 2131363135;

  public static final int image_source_desc = 2131363136;

  public static final int image_source_desc_divider = 2131363137;

  public static final int image_source_desc_more = 2131363138;

  public static final int image_source_title = 2131363139;

  public static final int img = 2131363144;

  public static final int img_bottom_publish_dialog_layout_content_pic = 2131363167;

  public static final int img_bottom_publish_dialog_layout_top_pic = 2131363168;

  public static final int img_bridge_container_rv = 2131363169;

  public static final int img_dialog_video_guide_close = 2131363175;

  public static final int img_dialog_video_guide_enlarge = 2131363176;

  public static final int img_dialog_video_guide_narrow = 2131363177;

  public static final int img_dialog_video_guide_player_controller = 2131363178;

  public static final int img_dialog_video_guide_return = 2131363179;

  public static final int img_dialog_video_guide_voice = 2131363180;

  public static final int img_empty_prompt = 2131363181;

  public static final int img_head_bar_left = 2131363184;

  public static final int img_head_bar_right = 2131363185;

  public static final int img_icon_bear = 2131363187;

  public static final int img_item_dialog_layout_marquee_jump = 2131363191;

  public static final int img_item_personal_share_dialog_channel_pic = 2131363192;

  public static final int img_personal_share_layout_poster_background = 2131363202;

  public static final int img_personal_share_layout_poster_header = 2131363203;

  public static final int img_personal_share_layout_poster_header_background = 2131363204;

  public static final int img_personal_share_layout_poster_qrcode_pic = 2131363205;

  public static final int img_prompt_image = 2131363210;

  public static final int img_smallscreen = 2131363222;

  public static final int img_tab_layout_item_sign = 2131363225;

  public static final int immediateStop = 2131363233;

  public static final int include_dialog_video_controller_layout = 2131363235;

  public static final int included = 2131363236;

  public static final int info = 2131363240;

  public static final int inner_titlebar = 2131363242;

  /**
   * The inner_titlebar_ fields and the plain titlebar_ fields near the end share most suffixes,
   * but not with a fixed offset between them. The back_btn pair differs by 2131365004 − 2131363243
   * = 1761, while the close_btn pair differs by 2131365009 − 2131363249 = 1760. That is because
   * only the inner_ set has a back_layout field.
   */
  public static final int inner_titlebar_back_btn = 2131363243;

  public static final int inner_titlebar_back_layout = 2131363244;

  public static final int inner_titlebar_btn_row_old = 2131363245;

  public static final int inner_titlebar_btn_row_old_left_btn = 2131363246;

  public static final int inner_titlebar_btn_row_old_right_btn = 2131363247;

  public static final int inner_titlebar_button_container = 2131363248;

  public static final int inner_titlebar_close_btn = 2131363249;

  public static final int invisible = 2131363256;

  public static final int italic = 2131363260;

  public static final int item_icon = 2131363270;

  public static final int item_touch_helper_previous_elevation = 2131363287;

  public static final int iv_background = 2131363300;

  public static final int iv_close = 2131363306;

  public static final int iv_feedback_close = 2131363308;

  public static final int iv_icon = 2131363316;

  public static final int iv_item_poster_share_shop = 2131363319;

  public static final int iv_item_poster_share_shop_mantle = 2131363320;

  public static final int iv_label_icon = 2131363321;

  public static final int iv_poster_share = 2131363330;

  public static final int iv_poster_share_four_shop_four = 2131363331;

  public static final int iv_poster_share_four_shop_one = 2131363332;

  public static final int iv_poster_share_four_shop_three = 2131363333;

  public static final int iv_poster_share_four_shop_two = 2131363334;

  /**
   * Positional words sort as text, so the three fields per row come out as one, three, two. In row
   * 1 that gives 2131363335, 2131363336 and 2131363337, which means one + 1 is three, not two. The
   * same one, three, two pattern repeats in every n_ and t_ row below, for the iv_, ll_ and tv_
   * prefixes.
   */
  public static final int iv_poster_share_n_r1_shop_one = 2131363335;

  public static final int iv_poster_share_n_r1_shop_three = 2131363336;

  public static final int iv_poster_share_n_r1_shop_two = 2131363337;

  public static final int iv_poster_share_n_r2_shop_one = 2131363338;

  public static final int iv_poster_share_n_r2_shop_three = 2131363339;

  public static final int iv_poster_share_n_r2_shop_two = 2131363340;

  public static final int iv_poster_share_n_r3_shop_one = 2131363341;

  public static final int iv_poster_share_n_r3_shop_three = 2131363342;

  public static final int iv_poster_share_n_r3_shop_two = 2131363343;

  public static final int iv_poster_share_shop = 2131363344;

  public static final int iv_poster_share_shop_four = 2131363345;

  public static final int iv_poster_share_shop_mantle = 2131363346;

  public static final int iv_poster_share_shop_one = 2131363347;

  public static final int iv_poster_share_shop_three = 2131363348;

  public static final int iv_poster_share_shop_two = 2131363349;

  public static final int iv_poster_share_t_r1_shop_one = 2131363350;

  public static final int iv_poster_share_t_r1_shop_three = 2131363351;

  public static final int iv_poster_share_t_r1_shop_two = 2131363352;

  public static final int iv_poster_share_t_r2_shop_one = 2131363353;

  public static final int iv_poster_share_t_r2_shop_three = 2131363354;

  public static final int iv_poster_share_t_r2_shop_two = 2131363355;

  public static final int iv_poster_share_t_r3_shop_one = 2131363356;

  public static final int iv_poster_share_t_r3_shop_three = 2131363357;

  public static final int iv_poster_share_t_r3_shop_two = 2131363358;

  public static final int iv_poster_share_t_r4_shop_one = 2131363359;

  public static final int iv_poster_share_t_r4_shop_three = 2131363360;

  public static final int iv_poster_share_t_r4_shop_two = 2131363361;

  public static final int iv_poster_share_three_shop_one = 2131363362;

  public static final int iv_poster_share_three_shop_three = 2131363363;

  public static final int iv_poster_share_three_shop_two = 2131363364;

  public static final int iv_poster_share_two_shop_one = 2131363365;

  public static final int iv_poster_share_two_shop_two = 2131363366;

  public static final int iv_poster_share_user = 2131363367;

  public static final int iv_poster_share_xcx = 2131363368;

  public static final int iv_start_or_pause = 2131363382;

  public static final int iv_white_dot = 2131363386;

  public static final int jumpToEnd = 2131363388;

  public static final int jumpToStart = 2131363389;

  /**
   * The keep_ names (2131363393 to 2131363397) precede the keepid_ names (2131363398 and
   * 2131363399). The underscore (95) is below i (105), so the shorter keep_ prefix wins at its
   * fifth character.
   */
  public static final int keep_fresco_load_url = 2131363393;

  public static final int keep_sdv_local_device = 2131363394;

  public static final int keep_sdv_main = 2131363395;

  public static final int keep_tv_right_bottom = 2131363396;

  public static final int keep_tv_right_top = 2131363397;

  public static final int keepid_img_tab_selected_indicator = 2131363398;

  public static final int keepid_space_indicator = 2131363399;

  public static final int key = 2131363400;

  public static final int kongjian_icon = 2131363403;

  public static final int kongjian_text = 2131363404;

  public static final int labeled = 2131363411;

  public static final int launch_product_query = 2131363415;

  public static final int layout = 2131363418;

  public static final int layout_bottom = 2131363445;

  public static final int layout_content = 2131363453;

  public static final int layout_four = 2131363477;

  public static final int layout_head_bar = 2131363487;

  public static final int layout_media_create_time = 2131363508;

  public static final int layout_menu_bar = 2131363509;

  public static final int layout_nine = 2131363513;

  public static final int layout_prompt = 2131363525;

  public static final int layout_ptr_width_swipe = 2131363526;

  public static final int layout_root = 2131363531;

  public static final int layout_seek = 2131363541;

  public static final int layout_twelve = 2131363558;

  public static final int layout_view_loading = 2131363564;

  public static final int left = 2131363567;

  public static final int light = 2131363590;

  /**
   * The names line, line1 and line3 take 2131363592, 2131363593 and 2131363594. No line2 exists,
   * yet the values are still consecutive, which shows that a digit in a name carries no meaning
   * for the value.
   */
  public static final int line = 2131363592;

  public static final int line1 = 2131363593;

  public static final int line3 = 2131363594;

  public static final int linear = 2131363602;

  public static final int listMode = 2131363605;

  public static final int list_item = 2131363607;

  public static final int listview_no_more_data_single_image = 2131363608;

  public static final int ll_name_layout = 2131363621;

  public static final int ll_offer_value = 2131363623;

  /**
   * The ll_poster_share_ names run without a gap from 2131363629 to 2131363664, thirty-six names
   * for thirty-six values. The t_row_ fields at 2131363660 through 2131363663 come after the t_r4_
   * shop fields, because o sorts after digits.
   */
  public static final int ll_poster_share_n_r1_shop_one = 2131363629;

  public static final int ll_poster_share_n_r1_shop_three = 2131363630;

  public static final int ll_poster_share_n_r1_shop_two = 2131363631;

  public static final int ll_poster_share_n_r2_shop_one = 2131363632;

  public static final int ll_poster_share_n_r2_shop_three = 2131363633;

  public static final int ll_poster_share_n_r2_shop_two = 2131363634;

  public static final int ll_poster_share_n_r3_shop_one = 2131363635;

  public static final int ll_poster_share_n_r3_shop_three = 2131363636;

  public static final int ll_poster_share_n_r3_shop_two = 2131363637;

  public static final int ll_poster_share_n_row_one = 2131363638;

  public static final int ll_poster_share_n_row_three = 2131363639;

  public static final int ll_poster_share_n_row_two = 2131363640;

  public static final int ll_poster_share_row_one = 2131363641;

  public static final int ll_poster_share_row_two = 2131363642;

  public static final int ll_poster_share_shop = 2131363643;

  public static final int ll_poster_share_shop_four = 2131363644;

  public static final int ll_poster_share_shop_one = 2131363645;

  public static final int ll_poster_share_shop_three = 2131363646;

  public static final int ll_poster_share_shop_two = 2131363647;

  public static final int ll_poster_share_t_r1_shop_one = 2131363648;

  public static final int ll_poster_share_t_r1_shop_three = 2131363649;

  public static final int ll_poster_share_t_r1_shop_two = 2131363650;

  public static final int ll_poster_share_t_r2_shop_one = 2131363651;

  public static final int ll_poster_share_t_r2_shop_three = 2131363652;

  public static final int ll_poster_share_t_r2_shop_two = 2131363653;

  public static final int ll_poster_share_t_r3_shop_one = 2131363654;

  public static final int ll_poster_share_t_r3_shop_three = 2131363655;

  public static final int ll_poster_share_t_r3_shop_two = 2131363656;

  public static final int ll_poster_share_t_r4_shop_one = 2131363657;

  public static final int ll_poster_share_t_r4_shop_three = 2131363658;

  public static final int ll_poster_share_t_r4_shop_two = 2131363659;

  public static final int ll_poster_share_t_row_four = 2131363660;

  public static final int ll_poster_share_t_row_one = 2131363661;

  public static final int ll_poster_share_t_row_three = 2131363662;

  public static final int ll_poster_share_t_row_two = 2131363663;

  public static final int ll_poster_share_two_shop = 2131363664;

  public static final int ll_right = 2131363667;

  public static final int load_text = 2131363712;

  public static final int loading = 2131363713;

  public static final int loading_image_view = 2131363714;

  public static final int lottie_animation = 2131363745;

  public static final int lottie_layer_name = 2131363746;

  public static final int lottie_loading_more = 2131363747;

  public static final int ltr = 2131363749;

  public static final int luxury_local_media_pager = 2131363751;

  public static final int masked = 2131363768;

  public static final int match_constraint = 2131363769;

  public static final int match_parent = 2131363770;

  public static final int media_actions = 2131363798;

  public static final int menu_action_lv = 2131363822;

  public static final int menu_module_action_btn = 2131363825;

  public static final int menu_module_action_line = 2131363826;

  public static final int menu_module_cancel_btn = 2131363827;

  public static final int message = 2131363840;

  public static final int middle = 2131363869;

  public static final int middle_layout = 2131363871;

  public static final int mini = 2131363879;

  public static final int month_grid = 2131363929;

  public static final int month_navigation_bar = 2131363930;

  public static final int month_navigation_fragment_toggle = 2131363931;

  public static final int month_navigation_next = 2131363932;

  public static final int month_navigation_previous = 2131363933;

  public static final int month_title = 2131363934;

  public static final int motion_base = 2131363959;

  /**
   * The mtrl_ run is nearly contiguous but not quite. The value after
   * mtrl_internal_children_alpha_tag (2131363992) is missing, and mtrl_picker_fullscreen resumes
   * at 2131363994, so an off-by-one walk through this group lands on a value with no field.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131363982;

  public static final int mtrl_calendar_days_of_week = 2131363983;

  public static final int mtrl_calendar_frame = 2131363984;

  public static final int mtrl_calendar_main_pane = 2131363985;

  public static final int mtrl_calendar_months = 2131363986;

  public static final int mtrl_calendar_selection_frame = 2131363987;

  public static final int mtrl_calendar_text_input_frame = 2131363988;

  public static final int mtrl_calendar_year_selector_frame = 2131363989;

  public static final int mtrl_card_checked_layer_id = 2131363990;

  public static final int mtrl_child_content_container = 2131363991;

  public static final int mtrl_internal_children_alpha_tag = 2131363992;

  public static final int mtrl_picker_fullscreen = 2131363994;

  public static final int mtrl_picker_header = 2131363995;

  public static final int mtrl_picker_header_selection_text = 2131363996;

  public static final int mtrl_picker_header_title_and_selection = 2131363997;

  public static final int mtrl_picker_header_toggle = 2131363998;

  public static final int mtrl_picker_text_input_date = 2131363999;

  public static final int mtrl_picker_text_input_range_end = 2131364000;

  public static final int mtrl_picker_text_input_range_start = 2131364001;

  public static final int mtrl_picker_title_text = 2131364002;

  public static final int multiply = 2131364005;

  public static final int name = 2131364007;

  public static final int navigation_header_container = 2131364016;

  public static final int network_value = 2131364020;

  public static final int never = 2131364021;

  public static final int neverCompleteToEnd = 2131364022;

  public static final int neverCompleteToStart = 2131364023;

  public static final int noState = 2131364036;

  public static final int none = 2131364038;

  public static final int normal = 2131364039;

  public static final int north = 2131364043;

  public static final int notification_background = 2131364053;

  public static final int notification_main_column = 2131364056;

  public static final int notification_main_column_container = 2131364057;

  public static final int nowrap = 2131364064;

  public static final int number = 2131364071;

  public static final int off = 2131364072;

  public static final int on = 2131364081;

  public static final int onAttachStateChangeListener = 2131364082;

  public static final int onDateChanged = 2131364083;

  public static final int original_loading_progress = 2131364103;

  public static final int outline = 2131364105;

  public static final int overshoot = 2131364109;

  public static final int packed = 2131364113;

  public static final int panel_name = 2131364129;

  public static final int parallax = 2131364130;

  public static final int parent = 2131364133;

  public static final int parentLayout = 2131364134;

  public static final int parentPanel = 2131364135;

  public static final int parentRelative = 2131364136;

  public static final int parent_matrix = 2131364137;

  public static final int part_line = 2131364138;

  public static final int password_toggle = 2131364139;

  public static final int path = 2131364140;

  public static final int pathRelative = 2131364141;

  public static final int pb_dialog_video_guide_loading = 2131364143;

  public static final int pengyouquan_icon = 2131364145;

  public static final int pengyouquan_text = 2131364146;

  public static final int percent = 2131364147;

  public static final int permission_arrow = 2131364149;

  /**
   * The permission_ names start at 2131364149 but skip 2131364152 after detail_container, and skip
   * 2131364159 and 2131364160 after prompt_title. That leaves scene_list, status and switch at
   * 2131364161 through 2131364163.
   */
  public static final int permission_description = 2131364150;

  public static final int permission_detail_container = 2131364151;

  public static final int permission_line = 2131364153;

  public static final int permission_list = 2131364154;

  public static final int permission_name = 2131364155;

  public static final int permission_prompt_container = 2131364156;

  public static final int permission_prompt_description = 2131364157;

  public static final int permission_prompt_title = 2131364158;

  public static final int permission_scene_list = 2131364161;

  public static final int permission_status = 2131364162;

  public static final int permission_switch = 2131364163;

  public static final int picker_content = 2131364167;

  public static final int pin = 2131364169;

  public static final int place_holder = 2131364172;

  public static final int placeholder_container = 2131364174;

  public static final int placeholder_layout = 2131364175;

  public static final int planet_back_app_name = 2131364178;

  public static final int planet_back_icon = 2131364179;

  public static final int planet_bg = 2131364180;

  public static final int play_icon = 2131364185;

  public static final int position = 2131364199;

  public static final int postLayout = 2131364202;

  public static final int poster_share_icon = 2131364203;

  public static final int poster_share_text = 2131364204;

  /**
   * The privacy_dialog_ names hold 2131364224 to 2131364231 in one unbroken run. content_text
   * (2131364227) is directly followed by content_text_suffix (2131364228), the longer name that
   * extends it.
   */
  public static final int privacy_dialog_btn_middle_divider = 2131364224;

  public static final int privacy_dialog_content_layout = 2131364225;

  public static final int privacy_dialog_content_list = 2131364226;

  public static final int privacy_dialog_content_text = 2131364227;

  public static final int privacy_dialog_content_text_suffix = 2131364228;

  public static final int privacy_dialog_operate_one_btn = 2131364229;

  public static final int privacy_dialog_operate_two_btn = 2131364230;

  public static final int privacy_dialog_title_text = 2131364231;

  /**
   * Camel-case, snake-case and run-together forms coexist and sort by their separator:
   * progressTextView (2131364248), then the progress_ names, then progressbar_loading
   * (2131364256). Because T is 84, the underscore is 95 and b is 98, progressTextView and
   * progress_text_view are distinct fields with different values.
   */
  public static final int progress = 2131364247;

  public static final int progressTextView = 2131364248;

  public static final int progress_bar = 2131364249;

  public static final int progress_circular = 2131364250;

  public static final int progress_horizontal = 2131364252;

  public static final int progress_text_view = 2131364254;

  public static final int progress_wheel = 2131364255;

  public static final int progressbar_loading = 2131364256;

  public static final int ptr_loading_layout = 2131364263;

  public static final int ptr_loading_text = 2131364264;

  public static final int ptr_lottie_view = 2131364265;

  public static final int ptr_recycler_view = 2131364266;

  public static final int publish_search_history_item_tv = 2131364282;

  public static final int qq_icon = 2131364295;

  public static final int qq_text = 2131364296;

  public static final int quit = 2131364304;

  public static final int radio = 2131364327;

  public static final int rc_bottom_publish_dialog_layout_content = 2131364335;

  public static final int rec_personal_share_layout_channel_container = 2131364348;

  public static final int rec_poster_share_layout_channel_container = 2131364349;

  public static final int rectangles = 2131364368;

  /**
   * The three spellings recyclerView, recycler_view and recyclerview are separate fields holding
   * 2131364372, 2131364373 and 2131364374. V (86) sorts before the underscore (95), which sorts
   * before v (118), so picking the wrong spelling yields a different, valid-looking number.
   */
  public static final int recyclerView = 2131364372;

  public static final int recycler_view = 2131364373;

  public static final int recyclerview = 2131364374;

  public static final int refresh_loading = 2131364376;

  public static final int regular = 2131364381;

  public static final int restart = 2131364426;

  public static final int restart_preview = 2131364427;

  public static final int result_handler_container = 2131364428;

  public static final int return_scan_result = 2131364430;

  public static final int reverse = 2131364431;

  public static final int reverseSawtooth = 2131364432;

  public static final int right = 2131364434;

  public static final int right_icon = 2131364448;

  public static final int right_layout = 2131364450;

  public static final int right_side = 2131364453;

  public static final int rl_info_layout = 2131364471;

  public static final int rl_message = 2131364472;

  public static final int root_view = 2131364511;

  public static final int rounded = 2131364516;

  public static final int row = 2131364517;

  public static final int row_reverse = 2131364519;

  public static final int rtl = 2131364520;

  public static final int rv_idle_goods = 2131364545;

  public static final int save_non_transition_alpha = 2131364575;

  public static final int save_overlay_view = 2131364576;

  public static final int sawtooth = 2131364577;

  public static final int sb_dialog_video_guide_total_progress = 2131364581;

  public static final int scale = 2131364582;

  public static final int screen = 2131364592;

  public static final int scrollIndicatorDown = 2131364594;

  public static final int scrollIndicatorUp = 2131364595;

  /**
   * The same separator order puts scrollView at 2131364596, scroll_view at 2131364598 and
   * scrollable at 2131364599, with 2131364597 unused between the first two. scrollIndicatorDown
   * and scrollIndicatorUp come just before, because I (73) is below V (86).
   */
  public static final int scrollView = 2131364596;

  public static final int scroll_view = 2131364598;

  public static final int scrollable = 2131364599;

  public static final int sd_head = 2131364600;

  public static final int sd_pre_image = 2131364601;

  public static final int sdv_c2b_bg = 2131364603;

  public static final int sdv_c2b_user_avatar = 2131364604;

  public static final int sdv_c2b_user_label = 2131364605;

  public static final int sdv_cate = 2131364606;

  public static final int sdv_hit_new_media_avatar = 2131364608;

  public static final int sdv_hit_new_media_bg = 2131364609;

  public static final int sdv_hit_new_media_content = 2131364610;

  public static final int sdv_image = 2131364611;

  /**
   * This blank final receives 2131364612 in the static block, which slots between sdv_image
   * (2131364611) and sdv_local_label (2131364613). The name sdv_img sorts after sdv_image because
   * g comes after a.
   */
  public static final int sdv_img;

  public static final int sdv_local_label = 2131364613;

  public static final int sdv_net_img = 2131364615;

  public static final int sdv_new_comer_bg = 2131364616;

  public static final int sdv_new_comer_btn_bg_left = 2131364617;

  public static final int sdv_new_comer_btn_bg_right = 2131364618;

  public static final int sdv_new_comer_content = 2131364619;

  public static final int sdv_tab_img = 2131364623;

  public static final int sdv_top_image = 2131364624;

  public static final int search_badge = 2131364626;

  public static final int search_bar = 2131364627;

  public static final int search_button = 2131364628;

  public static final int search_close_btn = 2131364629;

  public static final int search_edit_frame = 2131364631;

  public static final int search_go_btn = 2131364632;

  public static final int search_mag_icon = 2131364636;

  public static final int search_plate = 2131364637;

  public static final int search_src_text = 2131364639;

  public static final int search_voice_btn = 2131364640;

  public static final int second = 2131364641;

  public static final int seek = 2131364646;

  public static final int seek_bar = 2131364647;

  public static final int select = 2131364649;

  public static final int select_dialog_listview = 2131364653;

  public static final int selected = 2131364659;

  public static final int share_dialog_layout = 2131364712;

  public static final int sharedValueSet = 2131364713;

  public static final int sharedValueUnset = 2131364714;

  public static final int shortcut = 2131364717;

  public static final int showCustom = 2131364719;

  public static final int showHome = 2131364720;

  public static final int showTitle = 2131364721;

  public static final int show_picture_list = 2131364723;

  public static final int shrink = 2131364725;

  public static final int simg_dialog_video_guide_player_frame = 2131364726;

  public static final int sin = 2131364729;

  public static final int single_model_adapter_target = 2131364730;

  public static final int single_model_callback_wrapper = 2131364731;

  public static final int skeleton = 2131364757;

  public static final int skipped = 2131364759;

  public static final int slide = 2131364760;

  public static final int small = 2131364761;

  public static final int snackbar_action = 2131364762;

  public static final int snackbar_text = 2131364763;

  public static final int software = 2131364769;

  public static final int south = 2131364774;

  public static final int space_around = 2131364775;

  public static final int space_between = 2131364776;

  public static final int space_evenly = 2131364777;

  public static final int spacer = 2131364778;

  public static final int special_effects_controller_view_tag = 2131364780;

  public static final int spherical_gl_surface_view = 2131364782;

  public static final int spline = 2131364784;

  public static final int split_action_bar = 2131364785;

  public static final int spread = 2131364787;

  public static final int spread_inside = 2131364788;

  public static final int spring = 2131364789;

  public static final int square = 2131364790;

  public static final int src_atop = 2131364791;

  public static final int src_in = 2131364792;

  public static final int src_over = 2131364793;

  public static final int standard = 2131364794;

  public static final int start = 2131364795;

  public static final int startHorizontal = 2131364796;

  public static final int startVertical = 2131364799;

  public static final int stateTip = 2131364803;

  public static final int staticLayout = 2131364805;

  public static final int staticPostLayout = 2131364806;

  public static final int station_btn = 2131364807;

  public static final int status_bar_inset_view = 2131364809;

  public static final int status_bar_latest_event_content = 2131364810;

  public static final int stop = 2131364813;

  public static final int stretch = 2131364821;

  public static final int strong = 2131364823;

  public static final int submenuarrow = 2131364832;

  public static final int submit_area = 2131364833;

  public static final int subscribe_success_btn_cancel = 2131364836;

  public static final int subscribe_success_btn_confirm = 2131364837;

  public static final int subscribe_success_sdv_tip = 2131364838;

  public static final int subscribe_success_tv_content = 2131364839;

  public static final int subscribe_success_tv_title = 2131364840;

  public static final int subtitle = 2131364841;

  public static final int surface_view = 2131364844;

  public static final int sv_goods_icon = 2131364847;

  public static final int sv_miniapp_2code = 2131364850;

  public static final int sv_source_desc = 2131364852;

  public static final int sv_user_icon = 2131364853;

  public static final int tabMode = 2131364870;

  public static final int tab_indicator = 2131364875;

  public static final int tab_view = 2131364885;

  /**
   * The tag_ names take thirteen consecutive values, 2131364890 through 2131364902. A name with an
   * added word, such as tag_on_receive_content_mime_types after tag_on_receive_content_listener,
   * is placed by its first differing letter, m after l.
   */
  public static final int tag_accessibility_actions = 2131364890;

  public static final int tag_accessibility_clickable_spans = 2131364891;

  public static final int tag_accessibility_heading = 2131364892;

  public static final int tag_accessibility_pane_title = 2131364893;

  public static final int tag_on_apply_window_listener = 2131364894;

  public static final int tag_on_receive_content_listener = 2131364895;

  public static final int tag_on_receive_content_mime_types = 2131364896;

  public static final int tag_screen_reader_focusable = 2131364897;

  public static final int tag_state_description = 2131364898;

  public static final int tag_transition_group = 2131364899;

  public static final int tag_unhandled_key_event_manager = 2131364900;

  public static final int tag_unhandled_key_listeners = 2131364901;

  public static final int tag_window_insets_animation_callback = 2131364902;

  public static final int test_checkbox_android_button_tint = 2131364914;

  public static final int test_checkbox_app_button_tint = 2131364915;

  /**
   * The names text and text2 are adjacent at 2131364921 and 2131364922. Further on,
   * text_input_end_icon (2131364932) precedes textinput_counter (2131364945), because the
   * underscore in the seventh position is below i.
   */
  public static final int text = 2131364921;

  public static final int text2 = 2131364922;

  public static final int textSpacerNoButtons = 2131364924;

  public static final int textSpacerNoTitle = 2131364925;

  public static final int textWatcher = 2131364929;

  public static final int text_input_end_icon = 2131364932;

  public static final int text_input_start_icon = 2131364935;

  public static final int textinput_counter = 2131364945;

  public static final int textinput_error = 2131364946;

  public static final int textinput_helper_text = 2131364947;

  public static final int texture_view = 2131364951;

  public static final int time = 2131364960;

  public static final int tip = 2131364968;

  public static final int tip_line = 2131364969;

  public static final int title = 2131364974;

  public static final int titleDividerNoCustom = 2131364975;

  public static final int title_bar_back = 2131364978;

  public static final int title_bar_bottom_line = 2131364979;

  public static final int title_bar_container = 2131364982;

  public static final int title_bar_title = 2131364989;

  public static final int title_content = 2131364992;

  public static final int title_layout = 2131364996;

  public static final int title_template = 2131364999;

  public static final int title_text = 2131365000;

  public static final int titlebar = 2131365003;

  public static final int titlebar_back_btn = 2131365004;

  public static final int titlebar_btn_row_old = 2131365005;

  public static final int titlebar_btn_row_old_left_btn = 2131365006;

  public static final int titlebar_btn_row_old_right_btn = 2131365007;

  public static final int titlebar_button_container = 2131365008;

  public static final int titlebar_close_btn = 2131365009;

  public static final int titlebar_title = 2131365010;

  public static final int top = 2131365016;

  public static final int topPanel = 2131365017;

  public static final int top_layout = 2131365019;

  public static final int touch_outside = 2131365025;

  public static final int transition_current_scene = 2131365028;

  public static final int transition_layout_save = 2131365029;

  public static final int transition_position = 2131365030;

  public static final int transition_scene_layoutid_cache = 2131365031;

  public static final int transition_transform = 2131365032;

  public static final int triangle = 2131365033;

  public static final int tv_bottom_publish_dialog_layout_button1 = 2131365073;

  public static final int tv_bottom_publish_dialog_layout_button2 = 2131365074;

  public static final int tv_bottom_publish_dialog_layout_content = 2131365075;

  public static final int tv_btn = 2131365079;

  public static final int tv_button_close = 2131365084;

  public static final int tv_button_jump = 2131365085;

  /**
   * This blank final gets 2131365087 in the static block. That is between tv_button_jump at
   * 2131365085 and tv_content at 2131365103, and 2131365086 has no field. As with the other
   * late-assigned fields, a read from another class goes through the field, so it needs this class
   * initialized first.
   */
  public static final int tv_cancel;

  public static final int tv_content = 2131365103;

  public static final int tv_current_time = 2131365114;

  public static final int tv_desc = 2131365122;

  public static final int tv_device_name = 2131365126;

  public static final int tv_dialog_video_guide_progress_time = 2131365127;

  public static final int tv_dialog_video_guide_total_time = 2131365128;

  public static final int tv_edit_goods_share = 2131365133;

  public static final int tv_empty_prompt = 2131365135;

  public static final int tv_feedback_btn = 2131365145;

  public static final int tv_feedback_text = 2131365146;

  public static final int tv_head_bar_right = 2131365155;

  public static final int tv_head_bar_title = 2131365156;

  public static final int tv_hit_new_media_btn = 2131365157;

  public static final int tv_hit_new_media_nickname = 2131365158;

  public static final int tv_hit_new_media_subtitle = 2131365159;

  public static final int tv_hit_new_media_title = 2131365160;

  public static final int tv_item_dialog_layout_marquee_title = 2131365172;

  public static final int tv_item_personal_share_dialog_channel = 2131365173;

  public static final int tv_item_poster_share_shop_price = 2131365174;

  public static final int tv_item_poster_share_shop_title = 2131365175;

  public static final int tv_left = 2131365180;

  public static final int tv_loading = 2131365183;

  public static final int tv_many_lookers = 2131365193;

  public static final int tv_media_create_time_desc = 2131365194;

  public static final int tv_media_create_time_dot = 2131365195;

  public static final int tv_media_create_time_prefix = 2131365196;

  public static final int tv_message = 2131365198;

  public static final int tv_message_count = 2131365199;

  public static final int tv_name = 2131365201;

  public static final int tv_new_comer_countdown = 2131365206;

  public static final int tv_new_comer_price = 2131365207;

  public static final int tv_new_comer_subtitle = 2131365208;

  public static final int tv_new_comer_title = 2131365209;

  public static final int tv_nick_name = 2131365210;

  public static final int tv_now_price_desc = 2131365214;

  public static final int tv_offer_value = 2131365223;

  public static final int tv_original_price = 2131365228;

  public static final int tv_personal_share_layout_cancel = 2131365235;

  public static final int tv_personal_share_layout_poster_desc = 2131365236;

  public static final int tv_personal_share_layout_poster_fans_num = 2131365237;

  public static final int tv_personal_share_layout_poster_fans_num_title = 2131365238;

  public static final int tv_personal_share_layout_poster_goods_num = 2131365239;

  public static final int tv_personal_share_layout_poster_goods_num_title = 2131365240;

  public static final int tv_personal_share_layout_poster_label = 2131365241;

  public static final int tv_personal_share_layout_poster_name = 2131365242;

  public static final int tv_personal_share_layout_poster_qrcode_prompt = 2131365243;

  public static final int tv_personal_share_layout_poster_sell_num = 2131365244;

  public static final int tv_personal_share_layout_poster_sell_num_title = 2131365245;

  public static final int tv_poster_share_bottom_desc = 2131365249;

  public static final int tv_poster_share_bottom_title = 2131365250;

  public static final int tv_poster_share_desc = 2131365251;

  public static final int tv_poster_share_layout_cancel = 2131365252;

  public static final int tv_poster_share_layout_sure = 2131365253;

  /**
   * Names under tv_poster_share_ cover every value from 2131365249 (bottom_desc, above) to
   * 2131365307 (title, below), fifty-nine names without a gap. The price and title fields of each
   * row also follow the one, three, two text order.
   */
  public static final int tv_poster_share_n_r1_shop_price_one = 2131365254;

  public static final int tv_poster_share_n_r1_shop_price_three = 2131365255;

  public static final int tv_poster_share_n_r1_shop_price_two = 2131365256;

  public static final int tv_poster_share_n_r1_shop_title_one = 2131365257;

  public static final int tv_poster_share_n_r1_shop_title_three = 2131365258;

  public static final int tv_poster_share_n_r1_shop_title_two = 2131365259;

  public static final int tv_poster_share_n_r2_shop_price_one = 2131365260;

  public static final int tv_poster_share_n_r2_shop_price_three = 2131365261;

  public static final int tv_poster_share_n_r2_shop_price_two = 2131365262;

  public static final int tv_poster_share_n_r2_shop_title_one = 2131365263;

  public static final int tv_poster_share_n_r2_shop_title_three = 2131365264;

  public static final int tv_poster_share_n_r2_shop_title_two = 2131365265;

  public static final int tv_poster_share_n_r3_shop_price_one = 2131365266;

  public static final int tv_poster_share_n_r3_shop_price_three = 2131365267;

  public static final int tv_poster_share_n_r3_shop_price_two = 2131365268;

  public static final int tv_poster_share_n_r3_shop_title_one = 2131365269;

  public static final int tv_poster_share_n_r3_shop_title_three = 2131365270;

  public static final int tv_poster_share_n_r3_shop_title_two = 2131365271;

  public static final int tv_poster_share_shop_price = 2131365272;

  public static final int tv_poster_share_shop_price_four = 2131365273;

  public static final int tv_poster_share_shop_price_one = 2131365274;

  public static final int tv_poster_share_shop_price_three = 2131365275;

  public static final int tv_poster_share_shop_price_two = 2131365276;

  public static final int tv_poster_share_shop_remain_num = 2131365277;

  public static final int tv_poster_share_shop_title = 2131365278;

  public static final int tv_poster_share_shop_title_four = 2131365279;

  public static final int tv_poster_share_shop_title_one = 2131365280;

  public static final int tv_poster_share_shop_title_three = 2131365281;

  public static final int tv_poster_share_shop_title_two = 2131365282;

  public static final int tv_poster_share_t_r1_shop_price_one = 2131365283;

  public static final int tv_poster_share_t_r1_shop_price_three = 2131365284;

  public static final int tv_poster_share_t_r1_shop_price_two = 2131365285;

  public static final int tv_poster_share_t_r1_shop_title_one = 2131365286;

  public static final int tv_poster_share_t_r1_shop_title_three = 2131365287;

  public static final int tv_poster_share_t_r1_shop_title_two = 2131365288;

  public static final int tv_poster_share_t_r2_shop_price_one = 2131365289;

  public static final int tv_poster_share_t_r2_shop_price_three = 2131365290;

  public static final int tv_poster_share_t_r2_shop_price_two = 2131365291;

  public static final int tv_poster_share_t_r2_shop_title_one = 2131365292;

  public static final int tv_poster_share_t_r2_shop_title_three = 2131365293;

  public static final int tv_poster_share_t_r2_shop_title_two = 2131365294;

  public static final int tv_poster_share_t_r3_shop_price_one = 2131365295;

  public static final int tv_poster_share_t_r3_shop_price_three = 2131365296;

  public static final int tv_poster_share_t_r3_shop_price_two = 2131365297;

  public static final int tv_poster_share_t_r3_shop_title_one = 2131365298;

  public static final int tv_poster_share_t_r3_shop_title_three = 2131365299;

  public static final int tv_poster_share_t_r3_shop_title_two = 2131365300;

  public static final int tv_poster_share_t_r4_shop_price_one = 2131365301;

  public static final int tv_poster_share_t_r4_shop_price_three = 2131365302;

  public static final int tv_poster_share_t_r4_shop_price_two = 2131365303;

  public static final int tv_poster_share_t_r4_shop_title_one = 2131365304;

  public static final int tv_poster_share_t_r4_shop_title_three = 2131365305;

  public static final int tv_poster_share_t_r4_shop_title_two = 2131365306;

  public static final int tv_poster_share_title = 2131365307;

  public static final int tv_price = 2131365309;

  public static final int tv_price_desc = 2131365311;

  public static final int tv_price_label = 2131365315;

  public static final int tv_product_name = 2131365324;

  public static final int tv_prompt_text = 2131365329;

  /**
   * This blank final gets 2131365377, which falls between tv_prompt_text at 2131365329 and tv_tip
   * at 2131365382. Since it is not a constant variable, a declaration elsewhere such as static
   * final int X = ViewIds.tv_text gives X a value only at run time.
   */
  public static final int tv_text;

  public static final int tv_tip = 2131365382;

  public static final int tv_title = 2131365391;

  public static final int tv_total_time = 2131365402;

  public static final int tv_user_recommend = 2131365414;

  public static final int tv_watch_origin = 2131365421;

  public static final int ui_lib_home_recycler = 2131365435;

  public static final int ui_lib_simple_drawee_view_builder = 2131365436;

  public static final int unchecked = 2131365437;

  public static final int uniform = 2131365438;

  public static final int unlabeled = 2131365439;

  public static final int up = 2131365447;

  public static final int useLogo = 2131365451;

  public static final int value = 2131365495;

  public static final int vertical_only = 2131365501;

  public static final int video_decoder_gl_surface_view = 2131365506;

  public static final int video_player_icon = 2131365519;

  public static final int video_player_view = 2131365520;

  public static final int view_bg = 2131365531;

  public static final int view_click_common_params = 2131365532;

  public static final int view_close = 2131365533;

  public static final int view_last_visibility = 2131365543;

  public static final int view_offset_helper = 2131365547;

  public static final int view_section_box = 2131365551;

  public static final int view_shade = 2131365552;

  public static final int view_slash = 2131365553;

  public static final int view_sort_box = 2131365554;

  /**
   * This blank final gets 2131365555 in the static block, right after view_sort_box at 2131365554.
   * view_sort sorts before view_split because o (111) is below p (112).
   */
  public static final int view_split;

  /**
   * Its value 2131365556 is view_split's plus one, but the two are separate literals below, so
   * editing one does not move the other. The next inline field, view_transition, starts at
   * 2131365559, leaving 2131365557 and 2131365558 unassigned here.
   */
  public static final int view_split_chanel;

  public static final int view_transition = 2131365559;

  public static final int view_tree_lifecycle_owner = 2131365560;

  public static final int view_tree_saved_state_registry_owner = 2131365562;

  public static final int view_tree_view_model_store_owner = 2131365563;

  public static final int viewstub_empty_prompt = 2131365565;

  public static final int viewstub_loading = 2131365566;

  public static final int viewstub_no_data = 2131365567;

  public static final int visible = 2131365568;

  public static final int visible_removing_fragment_view_tag = 2131365569;

  public static final int vw_personal_share_layout_space = 2131365585;

  public static final int vw_poster_share_layout_space = 2131365586;

  public static final int vw_space = 2131365587;

  public static final int weak = 2131365649;

  /**
   * The webcontainer_dialog_ names span 2131365674 through 2131365681 without a gap, and
   * webview_container follows at 2131365682. This group has close_btn and part_line where
   * privacy_dialog_ has content_list and content_text_suffix, so the dialog prefixes do not share
   * one layout of suffixes.
   */
  public static final int webcontainer_dialog_btn_middle_divider = 2131365674;

  public static final int webcontainer_dialog_close_btn = 2131365675;

  public static final int webcontainer_dialog_content_layout = 2131365676;

  public static final int webcontainer_dialog_content_text = 2131365677;

  public static final int webcontainer_dialog_operate_one_btn = 2131365678;

  public static final int webcontainer_dialog_operate_two_btn = 2131365679;

  public static final int webcontainer_dialog_part_line = 2131365680;

  public static final int webcontainer_dialog_title_text = 2131365681;

  public static final int webview_container = 2131365682;

  /**
   * The weibo_ and weixin_ pairs fill 2131365684 through 2131365687. weibo sorts first because b
   * is below x, and within each pair the icon precedes the text.
   */
  public static final int weibo_icon = 2131365684;

  public static final int weibo_text = 2131365685;

  public static final int weixin_icon = 2131365686;

  public static final int weixin_text = 2131365687;

  public static final int west = 2131365688;

  public static final int when_playing = 2131365689;

  public static final int withText = 2131365692;

  public static final int wrap = 2131365694;

  public static final int wrap_content = 2131365695;

  public static final int wrap_content_constrained = 2131365696;

  public static final int wrap_reverse = 2131365697;

  public static final int x_left = 2131365699;

  public static final int x_right = 2131365700;

  public static final int zoom = 2131365707;

  /**
   * The zz_alert_ names occupy ten consecutive values from 2131365709 to 2131365718. zoom at
   * 2131365707 precedes them, and 2131365708 has no field.
   */
  public static final int zz_alert_content_layout = 2131365709;

  public static final int zz_alert_edit_text = 2131365710;

  public static final int zz_alert_icon = 2131365711;

  public static final int zz_alert_message = 2131365712;

  public static final int zz_alert_negative = 2131365713;

  public static final int zz_alert_neutral = 2131365714;

  public static final int zz_alert_positive = 2131365715;

  public static final int zz_alert_second_line = 2131365716;

  public static final int zz_alert_single_line = 2131365717;

  /**
   * This is the highest value in the class, and the lowest is ALT's 2131361792, so the span is
   * 2131365718 − 2131361792 = 3926. Even the highest stays below Integer.MAX_VALUE (2147483647) by
   * 16117929, so every value shown is a positive int.
   */
  public static final int zz_alert_title = 2131365718;

  // Assigned here rather than inline, so these ids are not compile-time constants.
  static {
    // Each of the nine blank finals declared above is assigned exactly once in this block. Java's
    // definite-assignment rules reject the class if one is left unassigned or assigned twice. The
    // statements run top to bottom during class initialization, and none reads another, so their
    // order does not affect the results.
    cl_item = 2131362240;
    // This is written as its own literal rather than derived from cl_item, so the one-apart
    // relationship between 2131362240 and 2131362241 holds only because both numbers were chosen
    // that way.
    cl_item_chanel = 2131362241;
    flow_item = 2131362841;
    flow_item_chanel = 2131362842;
    // Until this block finishes, the field would read as 0 if reached during a circular
    // initialization. Ordinary reads from other classes see 2131364612, because class
    // initialization completes before the access returns.
    sdv_img = 2131364612;
    tv_cancel = 2131365087;
    tv_text = 2131365377;
    view_split = 2131365555;
    // This is the last assignment. Once the block exits, all nine late fields hold their values,
    // and the class's state cannot change afterwards, since every field is final.
    view_split_chanel = 2131365556;
  }
}
