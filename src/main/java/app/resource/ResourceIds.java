/*
 * Maps names to fixed int ids so that other code can pass and compare ids by name instead of by
 * raw number. Most fields have literal initializers, which makes them constant variables whose
 * values the compiler copies into each class that reads them. The fields after them are blank
 * finals that the static initializer fills in when this class is first initialized, so readers
 * fetch those at run time. Across both kinds, every value is distinct, and values rise strictly as
 * names advance in character order: uppercase letters first, then underscore, then lowercase. Many
 * neighbours have unnamed gaps between them.
 */
package app.resource;

/**
 * Holds only static data, and nothing here changes after class initialization, so all code sees
 * one set of numbers. If a literal in the constant-initialized fields changes, other classes see
 * the new number only after they are recompiled, because their compiled code already holds the old
 * number rather than a reference to the field.
 */
public final class ResourceIds {
  /**
   * Smallest value in the table, 2131361792. The all-uppercase names come first because capital
   * letters sort below lowercase ones, and their values follow that order: TOP_START at 2131361811
   * is still below accelerate at 2131361814.
   */
  public static final int ALT = 2131361792;
  
  public static final int BOTTOM_END = 2131361793;
  
  public static final int BOTTOM_START = 2131361794;
  
  /**
   * Values are not contiguous: BOTTOM_START is 2131361794 and CTRL is 2131361799, so the four
   * numbers between them have no name in this class. An id can never be derived by adding one to
   * its neighbour.
   */
  public static final int CTRL = 2131361799;
  
  public static final int FUNCTION = 2131361801;
  
  public static final int META = 2131361803;
  
  public static final int NO_DEBUG = 2131361804;
  
  public static final int SHIFT = 2131361805;
  
  public static final int SHOW_ALL = 2131361806;
  
  public static final int SHOW_PATH = 2131361807;
  
  public static final int SHOW_PROGRESS = 2131361808;
  
  public static final int SYM = 2131361809;
  
  public static final int TOP_END = 2131361810;
  
  public static final int TOP_START = 2131361811;
  
  /**
   * First lowercase name. The two numbers between TOP_START and this value, 2131361812 and
   * 2131361813, also have no entry here, so a lookup by those numbers finds no name in this class.
   */
  public static final int accelerate = 2131361814;
  
  public static final int accessibility_action_clickable_span = 2131361816;
  
  /**
   * This numbered series is ordered by the text of each name, not by the number at its end: _0 is
   * 2131361820, _1 is 2131361821, _10 is 2131361822, _19 is 2131361831, and only then comes _2 at
   * 2131361832. Adding an index to _0 therefore picks the wrong entry; for index 2, 2131361820 + 2
   * gives 2131361822, which is _10.
   */
  public static final int accessibility_custom_action_0 = 2131361820;
  
  public static final int accessibility_custom_action_1 = 2131361821;
  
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
   * Twelve above _0 rather than two, because _10 through _19 sort between _1 and _2. The same
   * shift repeats further on: _29 is 2131361842, _3 is 2131361843 and _30 is 2131361844.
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
  
  /**
   * Last of the 32 numbered entries _0 through _31. They fill 2131361820 to 2131361851 with no gap
   * (2131361851 − 2131361820 + 1 = 32), so within this series each number has exactly one name,
   * even though the suffix does not give its position.
   */
  public static final int accessibility_custom_action_31 = 2131361845;
  
  public static final int accessibility_custom_action_4 = 2131361846;
  
  public static final int accessibility_custom_action_5 = 2131361847;
  
  public static final int accessibility_custom_action_6 = 2131361848;
  
  public static final int accessibility_custom_action_7 = 2131361849;
  
  public static final int accessibility_custom_action_8 = 2131361850;
  
  public static final int accessibility_custom_action_9 = 2131361851;
  
  public static final int action0 = 2131361859;
  
  /**
   * Camel-case names such as actionDown (2131361860) come before action_bar (2131361864) because
   * an uppercase letter sorts below the underscore. This rule decides where an entry and its value
   * fall among near-identical names.
   */
  public static final int actionDown = 2131361860;
  
  public static final int actionDownUp = 2131361861;
  
  public static final int actionUp = 2131361862;
  
  public static final int action_bar = 2131361864;
  
  public static final int action_bar_activity_content = 2131361865;
  
  public static final int action_bar_container = 2131361866;
  
  public static final int action_bar_root = 2131361867;
  
  public static final int action_bar_spinner = 2131361868;
  
  public static final int action_bar_subtitle = 2131361869;
  
  /**
   * The value just above this one, 2131361871, belongs to action_btn, which has no initializer and
   * is assigned in the static block. A search for a number among the constant-initialized fields
   * alone can therefore miss its owner.
   */
  public static final int action_bar_title = 2131361870;
  
  public static final int action_container = 2131361872;
  
  public static final int action_context_bar = 2131361873;
  
  public static final int action_divider = 2131361874;
  
  public static final int action_image = 2131361878;
  
  public static final int action_menu_divider = 2131361879;
  
  public static final int action_menu_presenter = 2131361880;
  
  public static final int action_mode_bar = 2131361882;
  
  public static final int action_mode_bar_stub = 2131361883;
  
  public static final int action_mode_close_button = 2131361884;
  
  public static final int action_text = 2131361890;
  
  public static final int actions = 2131361893;
  
  public static final int activity_chooser_view_content = 2131361894;
  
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
  
  /**
   * back_btn, set to 2131361991 in the static initializer, sits between automatic (2131361977) and
   * this entry (2131361995). This matches name order, since the underscore after back sorts before
   * the g of background.
   */
  public static final int background = 2131361995;
  
  public static final int barrier = 2131362004;
  
  public static final int baseline = 2131362007;
  
  public static final int beginning = 2131362012;
  
  public static final int bestChoice = 2131362013;
  
  /**
   * bg_first_pic, assigned 2131362016 in the static block, falls between bestChoice (2131362013)
   * and big (2131362021), because the g in bg sorts before the i in big.
   */
  public static final int big = 2131362021;
  
  public static final int bigImage = 2131362022;
  
  public static final int blocking = 2131362030;
  
  public static final int bottom = 2131362033;
  
  public static final int bottom_layout = 2131362046;
  
  public static final int bottom_layout_layer_2 = 2131362048;
  
  public static final int bounce = 2131362058;
  
  public static final int bt_verify = 2131362077;
  
  public static final int btn_call = 2131362081;
  
  public static final int btn_empty_button = 2131362090;
  
  public static final int button = 2131362117;
  
  public static final int buttonPanel = 2131362118;
  
  public static final int callMeasure = 2131362124;
  
  public static final int cancel_action = 2131362134;
  
  public static final int cancel_button = 2131362136;
  
  public static final int carryVelocity = 2131362145;
  
  public static final int center = 2131362153;
  
  public static final int centerCrop = 2131362156;
  
  public static final int centerInside = 2131362157;
  
  /**
   * center_start follows at 2131362165, set in the static initializer, and chain (2131362167)
   * comes next. The unnamed 2131362166 lies between them.
   */
  public static final int center_replay = 2131362164;
  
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
  
  /**
   * cl_feedback (2131362237) and cl_image_preview_info_new (2131362238) come just below this entry
   * and are both assigned in the static block. chronometer at 2131362224 is the nearest
   * constant-initialized value beneath them.
   */
  public static final int cl_personal_share_layout_container = 2131362244;
  
  public static final int cl_personal_share_layout_poster_container = 2131362245;
  
  public static final int cl_personal_share_layout_poster_root = 2131362246;
  
  /**
   * cl_top_img (2131362255, set in the static block) sorts between the cl_personal entries and
   * this one. After cl, the underscore comes before the e of clear, so all cl_ names precede
   * clear_search.
   */
  public static final int clear_search = 2131362263;
  
  public static final int clear_text = 2131362265;
  
  public static final int clockwise = 2131362273;
  
  public static final int close_btn = 2131362275;
  
  public static final int close_icon = 2131362277;
  
  public static final int closest = 2131362278;
  
  public static final int collapseActionView = 2131362293;
  
  public static final int column = 2131362309;
  
  public static final int column_reverse = 2131362310;
  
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
  
  /**
   * confirm_btn (2131362334) and confirm_button (2131362335) are separate entries with different
   * values. A lookup or comparison using one never matches the other, so the exact name must be
   * chosen.
   */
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
  
  public static final int date_picker_actions = 2131362451;
  
  public static final int decelerate = 2131362454;
  
  public static final int decelerateAndComplete = 2131362455;
  
  public static final int decode = 2131362456;
  
  public static final int decode_failed = 2131362457;
  
  public static final int decode_img = 2131362458;
  
  public static final int decode_img_failed = 2131362459;
  
  public static final int decode_img_succeeded = 2131362460;
  
  public static final int decode_succeeded = 2131362461;
  
  public static final int decor_content_parent = 2131362462;
  
  public static final int default_activity_button = 2131362463;
  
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
  
  public static final int dragAnticlockwise = 2131362587;
  
  public static final int dragClockwise = 2131362588;
  
  public static final int dragDown = 2131362589;
  
  public static final int dragEnd = 2131362590;
  
  public static final int dragLeft = 2131362591;
  
  public static final int dragRight = 2131362592;
  
  public static final int dragStart = 2131362593;
  
  public static final int dragUp = 2131362594;
  
  public static final int dropdown_menu = 2131362596;
  
  public static final int easeIn = 2131362611;
  
  public static final int easeInOut = 2131362612;
  
  public static final int easeOut = 2131362613;
  
  public static final int east = 2131362614;
  
  public static final int edit_query = 2131362621;
  
  public static final int enableState = 2131362633;
  
  public static final int end = 2131362635;
  
  public static final int end_padder = 2131362638;
  
  /**
   * error_tip, assigned 2131362646 in the static block, sorts after error (2131362641) and before
   * et_search (2131362658). The numbers in between that it does not take have no name here.
   */
  public static final int error = 2131362641;
  
  public static final int et_search = 2131362658;
  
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
  
  public static final int fl_inner = 2131362823;
  
  public static final int flex_end = 2131362830;
  
  public static final int flex_start = 2131362831;
  
  public static final int flip = 2131362834;
  
  public static final int focusCrop = 2131362851;
  
  public static final int foreground = 2131362869;
  
  public static final int forever = 2131362870;
  
  public static final int fragment_container = 2131362894;
  
  public static final int fragment_container_view_tag = 2131362895;
  
  public static final int frost = 2131362916;
  
  public static final int fuzhilianjie_icon = 2131362922;
  
  public static final int fuzhilianjie_text = 2131362923;
  
  public static final int ghost_view = 2131362926;
  
  public static final int ghost_view_holder = 2131362927;
  
  public static final int gone = 2131362937;
  
  public static final int goods_exposure_data = 2131362938;
  
  public static final int group_divider = 2131362972;
  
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
  
  public static final int image_pager_check_layout = 2131363116;
  
  public static final int image_pager_complete = 2131363117;
  
  public static final int image_pager_delete = 2131363118;
  
  public static final int image_pager_edit = 2131363119;
  
  public static final int image_pager_item_anchor = 2131363121;
  
  public static final int image_pager_item_check = 2131363122;
  
  public static final int image_pager_item_normal = 2131363124;
  
  public static final int image_pager_look_detail = 2131363126;
  
  public static final int image_pager_save = 2131363127;
  
  public static final int image_pager_title = 2131363128;
  
  /**
   * Of the twelve numbers between image_position (2131363131) and img (2131363144), five,
   * 2131363135 to 2131363139, belong to the image_source entries set in the static block. The
   * other seven have no name in this class.
   */
  public static final int image_position = 2131363131;
  
  public static final int img = 2131363144;
  
  public static final int img_bottom_publish_dialog_layout_content_pic = 2131363167;
  
  public static final int img_bottom_publish_dialog_layout_top_pic = 2131363168;
  
  public static final int img_dialog_video_guide_close = 2131363175;
  
  public static final int img_dialog_video_guide_enlarge = 2131363176;
  
  public static final int img_dialog_video_guide_narrow = 2131363177;
  
  public static final int img_dialog_video_guide_player_controller = 2131363178;
  
  public static final int img_dialog_video_guide_return = 2131363179;
  
  public static final int img_dialog_video_guide_voice = 2131363180;
  
  public static final int img_empty_prompt = 2131363181;
  
  public static final int img_head_bar_left = 2131363184;
  
  public static final int img_head_bar_right = 2131363185;
  
  public static final int img_item_dialog_layout_marquee_jump = 2131363191;
  
  public static final int img_item_personal_share_dialog_channel_pic = 2131363192;
  
  public static final int img_personal_share_layout_poster_background = 2131363202;
  
  public static final int img_personal_share_layout_poster_header = 2131363203;
  
  public static final int img_personal_share_layout_poster_header_background = 2131363204;
  
  public static final int img_personal_share_layout_poster_qrcode_pic = 2131363205;
  
  public static final int img_prompt_image = 2131363210;
  
  public static final int img_tab_layout_item_sign = 2131363225;
  
  public static final int immediateStop = 2131363233;
  
  public static final int include_dialog_video_controller_layout = 2131363235;
  
  public static final int included = 2131363236;
  
  public static final int info = 2131363240;
  
  public static final int invisible = 2131363256;
  
  public static final int italic = 2131363260;
  
  public static final int item_icon = 2131363270;
  
  public static final int item_touch_helper_previous_elevation = 2131363287;
  
  public static final int iv_background = 2131363300;
  
  /**
   * iv_feedback_close, assigned 2131363308 in the static block, lies two above this value and
   * below iv_icon (2131363316). This follows name order, because f falls between c and i.
   */
  public static final int iv_close = 2131363306;
  
  public static final int iv_icon = 2131363316;
  
  /**
   * Between this value (2131363321) and jumpToEnd (2131363388), only iv_start_or_pause
   * (2131363382) and iv_white_dot (2131363386) are named, both in the static block. The remaining
   * numbers have no entry.
   */
  public static final int iv_label_icon = 2131363321;
  
  public static final int jumpToEnd = 2131363388;
  
  public static final int jumpToStart = 2131363389;
  
  /**
   * The next two values, 2131363396 and 2131363397, are keep_tv_right_bottom and keep_tv_right_top
   * from the static block. key at 2131363400 follows them, since the e in kee sorts before the y
   * in key.
   */
  public static final int keep_fresco_load_url = 2131363393;
  
  public static final int key = 2131363400;
  
  public static final int kongjian_icon = 2131363403;
  
  public static final int kongjian_text = 2131363404;
  
  public static final int labeled = 2131363411;
  
  public static final int launch_product_query = 2131363415;
  
  public static final int layout = 2131363418;
  
  public static final int layout_content = 2131363453;
  
  public static final int layout_head_bar = 2131363487;
  
  public static final int layout_media_create_time = 2131363508;
  
  public static final int layout_menu_bar = 2131363509;
  
  public static final int layout_prompt = 2131363525;
  
  public static final int layout_ptr_width_swipe = 2131363526;
  
  /**
   * layout_seek (2131363541, set in the static block) sorts after this entry and before left
   * (2131363567). No other name takes a number between 2131363531 and 2131363567.
   */
  public static final int layout_root = 2131363531;
  
  public static final int left = 2131363567;
  
  public static final int line = 2131363592;
  
  public static final int line1 = 2131363593;
  
  public static final int line3 = 2131363594;
  
  public static final int linear = 2131363602;
  
  public static final int listMode = 2131363605;
  
  public static final int list_item = 2131363607;
  
  public static final int listview_no_more_data_single_image = 2131363608;
  
  public static final int ll_name_layout = 2131363621;
  
  public static final int ll_offer_value = 2131363623;
  
  public static final int ll_right = 2131363667;
  
  /**
   * loading, assigned 2131363713 in the static block, sits exactly between load_text (2131363712)
   * and loading_image_view (2131363714). This is one of the few places where a deferred value
   * fills a gap of one.
   */
  public static final int load_text = 2131363712;
  
  public static final int loading_image_view = 2131363714;
  
  public static final int lottie_layer_name = 2131363746;
  
  /**
   * luxury_local_media_pager (2131363751, assigned in the static block) comes after ltr
   * (2131363749), because u sorts after t. masked (2131363768) follows it.
   */
  public static final int ltr = 2131363749;
  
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
  
  public static final int planet_back_app_name = 2131364178;
  
  public static final int planet_back_icon = 2131364179;
  
  public static final int planet_bg = 2131364180;
  
  public static final int play_icon = 2131364185;
  
  public static final int position = 2131364199;
  
  public static final int postLayout = 2131364202;
  
  public static final int privacy_dialog_btn_middle_divider = 2131364224;
  
  public static final int privacy_dialog_content_layout = 2131364225;
  
  public static final int privacy_dialog_content_list = 2131364226;
  
  public static final int privacy_dialog_content_text = 2131364227;
  
  public static final int privacy_dialog_content_text_suffix = 2131364228;
  
  public static final int privacy_dialog_operate_one_btn = 2131364229;
  
  public static final int privacy_dialog_operate_two_btn = 2131364230;
  
  public static final int privacy_dialog_title_text = 2131364231;
  
  /**
   * progressTextView (2131364248), progress_text_view (2131364254) and im_progress_text_view
   * (2131363106) differ only in case, underscores or prefix, yet they hold three unrelated values.
   * Any code comparing ids must use the exact name it means.
   */
  public static final int progressTextView = 2131364248;
  
  public static final int progress_bar = 2131364249;
  
  public static final int progress_circular = 2131364250;
  
  public static final int progress_horizontal = 2131364252;
  
  /**
   * progress_wheel (2131364255, set in the static block) lies between this entry and
   * progressbar_loading (2131364256). The underscore in progress_ sorts before the b of
   * progressbar, and t sorts before w.
   */
  public static final int progress_text_view = 2131364254;
  
  public static final int progressbar_loading = 2131364256;
  
  public static final int ptr_loading_layout = 2131364263;
  
  public static final int ptr_loading_text = 2131364264;
  
  public static final int ptr_recycler_view = 2131364266;
  
  public static final int qq_icon = 2131364295;
  
  public static final int qq_text = 2131364296;
  
  public static final int quit = 2131364304;
  
  public static final int radio = 2131364327;
  
  public static final int rc_bottom_publish_dialog_layout_content = 2131364335;
  
  public static final int rec_personal_share_layout_channel_container = 2131364348;
  
  public static final int rectangles = 2131364368;
  
  /**
   * recyclerView (2131364372), recycler_view (2131364373) and recyclerview (2131364374) are three
   * distinct ids that differ only in case and underscores. Swapping one for another compiles but
   * refers to a different number.
   */
  public static final int recyclerView = 2131364372;
  
  public static final int recycler_view = 2131364373;
  
  public static final int recyclerview = 2131364374;
  
  public static final int refresh_loading = 2131364376;
  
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
  
  public static final int save_non_transition_alpha = 2131364575;
  
  public static final int save_overlay_view = 2131364576;
  
  public static final int sawtooth = 2131364577;
  
  public static final int sb_dialog_video_guide_total_progress = 2131364581;
  
  public static final int scale = 2131364582;
  
  public static final int screen = 2131364592;
  
  public static final int scrollIndicatorDown = 2131364594;
  
  public static final int scrollIndicatorUp = 2131364595;
  
  /**
   * scrollView (2131364596) and scroll_view (2131364598) are separate ids two apart, with
   * scrollable between them. Which one applies depends only on the exact name used.
   */
  public static final int scrollView = 2131364596;
  
  public static final int scroll_view = 2131364598;
  
  public static final int scrollable = 2131364599;
  
  public static final int sd_head = 2131364600;
  
  public static final int sd_pre_image = 2131364601;
  
  /**
   * sdv_top_image (2131364624, assigned in the static block) directly follows this value, and
   * search_badge (2131364626) comes after it. The d of sdv sorts before the e of search.
   */
  public static final int sdv_tab_img = 2131364623;
  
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
  
  /**
   * seek (2131364646, set in the static block) comes after second and directly before seek_bar
   * (2131364647), because a shorter name that is a prefix of a longer one sorts first.
   */
  public static final int second = 2131364641;
  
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
  
  public static final int shrink = 2131364725;
  
  public static final int simg_dialog_video_guide_player_frame = 2131364726;
  
  public static final int sin = 2131364729;
  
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
  
  /**
   * status_bar_inset_view, assigned 2131364809 in the static block, lies between this entry
   * (2131364807) and status_bar_latest_event_content (2131364810). That matches name order, since
   * i sorts before l.
   */
  public static final int station_btn = 2131364807;
  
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
  
  public static final int surface_view = 2131364844;
  
  public static final int sv_goods_icon = 2131364847;
  
  /**
   * sv_source_desc (2131364852) from the static block falls between this value and sv_user_icon
   * (2131364853), so the numbers from 2131364850 to 2131364853 leave only 2131364851 without a
   * name.
   */
  public static final int sv_miniapp_2code = 2131364850;
  
  public static final int sv_user_icon = 2131364853;
  
  /**
   * tab_view (2131364885, set in the static block) follows tabMode because the uppercase M sorts
   * below the underscore. The tag_ entries start at 2131364890, after it.
   */
  public static final int tabMode = 2131364870;
  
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
  
  public static final int text = 2131364921;
  
  public static final int text2 = 2131364922;
  
  public static final int textSpacerNoButtons = 2131364924;
  
  public static final int textSpacerNoTitle = 2131364925;
  
  public static final int text_input_end_icon = 2131364932;
  
  public static final int text_input_start_icon = 2131364935;
  
  public static final int textinput_counter = 2131364945;
  
  public static final int textinput_error = 2131364946;
  
  public static final int textinput_helper_text = 2131364947;
  
  public static final int texture_view = 2131364951;
  
  public static final int time = 2131364960;
  
  public static final int tip = 2131364968;
  
  public static final int tip_line = 2131364969;
  
  /**
   * title (2131364974), title_text (2131365000), title_bar_title (2131364989) and tv_title
   * (2131365391, set in the static block) are four unrelated ids. Similar text in a name says
   * nothing about closeness of value.
   */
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
  
  public static final int tv_button_close = 2131365084;
  
  /**
   * The gap up to tv_desc (2131365122) holds one named value, tv_current_time at 2131365114, which
   * is assigned in the static block. The other numbers there have no name.
   */
  public static final int tv_button_jump = 2131365085;
  
  public static final int tv_desc = 2131365122;
  
  public static final int tv_dialog_video_guide_progress_time = 2131365127;
  
  public static final int tv_dialog_video_guide_total_time = 2131365128;
  
  /**
   * tv_feedback_btn (2131365145) and tv_feedback_text (2131365146) from the static block come
   * after this entry and before tv_head_bar_right (2131365155), in name order.
   */
  public static final int tv_empty_prompt = 2131365135;
  
  public static final int tv_head_bar_right = 2131365155;
  
  public static final int tv_head_bar_title = 2131365156;
  
  public static final int tv_item_dialog_layout_marquee_title = 2131365172;
  
  public static final int tv_item_personal_share_dialog_channel = 2131365173;
  
  /**
   * tv_left, assigned 2131365180 in the static block, precedes this entry (2131365183), because e
   * sorts before o. tv_item_personal_share_dialog_channel (2131365173) lies below it.
   */
  public static final int tv_loading = 2131365183;
  
  public static final int tv_many_lookers = 2131365193;
  
  public static final int tv_media_create_time_desc = 2131365194;
  
  public static final int tv_media_create_time_dot = 2131365195;
  
  public static final int tv_media_create_time_prefix = 2131365196;
  
  public static final int tv_message = 2131365198;
  
  public static final int tv_message_count = 2131365199;
  
  public static final int tv_name = 2131365201;
  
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
  
  public static final int tv_product_name = 2131365324;
  
  public static final int tv_prompt_text = 2131365329;
  
  /**
   * Above tv_tip (2131365382), the static block adds tv_title at 2131365391 and tv_total_time at
   * 2131365402, before tv_watch_origin (2131365421). In tit versus tip, p sorts before t, and in
   * tit versus tot, i sorts before o.
   */
  public static final int tv_text = 2131365377;
  
  public static final int tv_tip = 2131365382;
  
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
  
  /**
   * video_player_view (2131365520), the largest value set in the static block, comes next in
   * order, before view_click_common_params (2131365532), because the d in vid sorts before the e
   * in vie.
   */
  public static final int video_decoder_gl_surface_view = 2131365506;
  
  public static final int view_click_common_params = 2131365532;
  
  public static final int view_last_visibility = 2131365543;
  
  public static final int view_offset_helper = 2131365547;
  
  public static final int view_section_box = 2131365551;
  
  public static final int view_slash = 2131365553;
  
  public static final int view_sort_box = 2131365554;
  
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
  
  public static final int vw_space = 2131365587;
  
  public static final int weak = 2131365649;
  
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
   * Largest value in the table. It lies 3926 above the smallest, ALT, and far below
   * Integer.MAX_VALUE (2147483647), so every entry is a positive int and fits without overflow.
   */
  public static final int zz_alert_title = 2131365718;
  
  // Assigned in the static initializer below, so these are not compile-time constants.
  public static final int action_btn;
  
  /**
   * Because these fields are not constant expressions, none of them can serve as a case label in a
   * switch statement or as an annotation value. When another class first reads one, this class's
   * static initializer runs first if it has not already run.
   */
  public static final int back_btn;
  
  /**
   * Each blank final here must be assigned exactly once in the static block. Leaving one out, or
   * assigning one twice, is a compile error, so the declarations and assignments cannot drift
   * apart.
   */
  public static final int bg_first_pic;
  
  /**
   * Like the constant-initialized fields, these declarations follow name order, and the
   * assignments below list them in the same order.
   */
  public static final int center_start;
  
  public static final int cl_feedback;
  
  public static final int cl_image_preview_info_new;
  
  public static final int cl_top_img;
  
  public static final int error_tip;
  
  public static final int image_pager_headlayout;
  
  public static final int image_pager_item_description;
  
  public static final int image_pager_item_photoview;
  
  public static final int image_pager_viewpager;
  
  public static final int image_source;
  
  public static final int image_source_desc;
  
  public static final int image_source_desc_divider;
  
  public static final int image_source_desc_more;
  
  public static final int image_source_title;
  
  public static final int img_smallscreen;
  
  public static final int iv_feedback_close;
  
  public static final int iv_start_or_pause;
  
  public static final int iv_white_dot;
  
  public static final int keep_tv_right_bottom;
  
  public static final int keep_tv_right_top;
  
  public static final int layout_seek;
  
  public static final int loading;
  
  public static final int luxury_local_media_pager;
  
  public static final int progress_wheel;
  
  public static final int sdv_top_image;
  
  public static final int seek;
  
  public static final int status_bar_inset_view;
  
  public static final int sv_source_desc;
  
  public static final int tab_view;
  
  public static final int tv_current_time;
  
  public static final int tv_feedback_btn;
  
  public static final int tv_feedback_text;
  
  public static final int tv_left;
  
  public static final int tv_title;
  
  public static final int tv_total_time;
  
  public static final int video_player_view;
  
  static {
    // Runs once during class initialization, in textual order. Every right-hand side is a literal,
    // so the order of these assignments has no effect on the results. Until this block finishes,
    // each field reads as 0, which only code reached during this class's own initialization could
    // observe.
    action_btn = 2131361871;
    back_btn = 2131361991;
    bg_first_pic = 2131362016;
    center_start = 2131362165;
    cl_feedback = 2131362237;
    cl_image_preview_info_new = 2131362238;
    cl_top_img = 2131362255;
    error_tip = 2131362646;
    // The four image_pager values set here each sit one above a constant-initialized image_pager
    // neighbour or fill the gap before it: 2131363120 follows image_pager_edit, 2131363123 follows
    // image_pager_item_check, 2131363125 follows image_pager_item_normal, and 2131363129 follows
    // image_pager_title.
    image_pager_headlayout = 2131363120;
    image_pager_item_description = 2131363123;
    image_pager_item_photoview = 2131363125;
    image_pager_viewpager = 2131363129;
    // Five consecutive values, 2131363135 to 2131363139, form the longest unbroken run among the
    // fields assigned here. The other runs are pairs: the cl_ pair, the keep_tv pair and the
    // tv_feedback pair.
    image_source = 2131363135;
    image_source_desc = 2131363136;
    image_source_desc_divider = 2131363137;
    image_source_desc_more = 2131363138;
    image_source_title = 2131363139;
    img_smallscreen = 2131363222;
    iv_feedback_close = 2131363308;
    iv_start_or_pause = 2131363382;
    iv_white_dot = 2131363386;
    // Consecutive with the next assignment. bottom sorts before top, so this field takes the lower
    // of the two numbers.
    keep_tv_right_bottom = 2131363396;
    keep_tv_right_top = 2131363397;
    layout_seek = 2131363541;
    loading = 2131363713;
    luxury_local_media_pager = 2131363751;
    // Falls one above progress_text_view (2131364254) and one below progressbar_loading
    // (2131364256), so the three form a consecutive run spread across both kinds of field.
    progress_wheel = 2131364255;
    sdv_top_image = 2131364624;
    seek = 2131364646;
    status_bar_inset_view = 2131364809;
    sv_source_desc = 2131364852;
    tab_view = 2131364885;
    tv_current_time = 2131365114;
    tv_feedback_btn = 2131365145;
    tv_feedback_text = 2131365146;
    tv_left = 2131365180;
    // Not the same id as title (2131364974) or title_text (2131365000). The tv_ prefix puts this
    // value far above them, after tv_tip.
    tv_title = 2131365391;
    tv_total_time = 2131365402;
    // Largest value assigned in this block. It stays below zz_alert_title, so the table's overall
    // maximum comes from a constant-initialized field.
    video_player_view = 2131365520;
  }
}
