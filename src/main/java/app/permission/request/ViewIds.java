/*
 * Holds a flat table of named int constants used as identifiers, with no methods and no state
 * beyond the fields themselves. Each value is distinct, and the values rise strictly as the field
 * names go down the list. The names are listed in character-code order, so uppercase names come
 * before lowercase ones and digit suffixes sort as text. Most fields are constant variables with
 * inline values, which the Java compiler copies into any class that reads them. Twenty fields are
 * blank finals that the static initializer at the end assigns, so readers fetch those at run time
 * from this class once it is initialized.
 */
package app.permission.request;

/**
 * The class is final and every member is static, so it works only as a namespace for the
 * constants. Nothing in it reads or writes an instance.
 */
public final class ViewIds {
  /**
   * The eight uppercase names come first because uppercase letters have lower character codes than
   * lowercase ones. A new field keeps the ascending order only if its value falls between the
   * values of its neighbours by name.
   */
  public static final int BOTTOM_END = 2131361793;
  
  public static final int BOTTOM_START = 2131361794;
  
  /**
   * Values are not contiguous: NO_DEBUG is 2131361804, ten above BOTTOM_START's 2131361794. No
   * code should derive one field's value from another by adding or subtracting one.
   */
  public static final int NO_DEBUG = 2131361804;
  
  public static final int SHOW_ALL = 2131361806;
  
  public static final int SHOW_PATH = 2131361807;
  
  public static final int SHOW_PROGRESS = 2131361808;
  
  public static final int TOP_END = 2131361810;
  
  public static final int TOP_START = 2131361811;
  
  public static final int accelerate = 2131361814;
  
  public static final int accessibility_action_clickable_span = 2131361816;
  
  /**
   * The numbered suffixes sort as text, not as numbers, so _10 through _19 sit between _1 and _2.
   * Their values follow that text order: _1 is 2131361821 and _10 is 2131361822. The thirty-two
   * fields _0 through _31 hold thirty-two consecutive values, from 2131361820 to 2131361851.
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
  
  public static final int accessibility_custom_action_9 = 2131361851;
  
  /**
   * action0 precedes actionDown because the digit 0 sorts before uppercase D. actionUp precedes
   * action_bar because uppercase letters sort before the underscore, and the values follow:
   * 2131361862 then 2131361864.
   */
  public static final int action0 = 2131361859;
  
  public static final int actionDown = 2131361860;
  
  public static final int actionDownUp = 2131361861;
  
  public static final int actionUp = 2131361862;
  
  public static final int action_bar = 2131361864;
  
  public static final int action_bar_activity_content = 2131361865;
  
  public static final int action_bar_container = 2131361866;
  
  public static final int action_bar_root = 2131361867;
  
  public static final int action_bar_spinner = 2131361868;
  
  public static final int action_bar_subtitle = 2131361869;
  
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
  
  /**
   * actions follows every action_ field because the underscore sorts before lowercase s, so its
   * value, 2131361893, is above action_text's 2131361890.
   */
  public static final int actions = 2131361893;
  
  public static final int activity_chooser_view_content = 2131361894;
  
  public static final int add = 2131361898;
  
  public static final int alertTitle = 2131361929;
  
  public static final int aligned = 2131361930;
  
  public static final int allStates = 2131361932;
  
  public static final int animateToEnd = 2131361936;
  
  public static final int animateToStart = 2131361937;
  
  public static final int antiClockwise = 2131361939;
  
  public static final int anticipate = 2131361940;
  
  public static final int asConfigured = 2131361948;
  
  public static final int async = 2131361950;
  
  public static final int auto = 2131361968;
  
  public static final int autoComplete = 2131361969;
  
  public static final int autoCompleteToEnd = 2131361970;
  
  public static final int autoCompleteToStart = 2131361971;
  
  public static final int background = 2131361995;
  
  public static final int barrier = 2131362004;
  
  public static final int baseline = 2131362007;
  
  public static final int bestChoice = 2131362013;
  
  public static final int blocking = 2131362030;
  
  /**
   * bottom and BOTTOM_END are separate fields because Java names are case sensitive. Their values
   * are unrelated, 2131362033 against 2131361793, so neither can stand in for the other.
   */
  public static final int bottom = 2131362033;
  
  public static final int bounce = 2131362058;
  
  public static final int buttonPanel = 2131362118;
  
  public static final int callMeasure = 2131362124;
  
  public static final int cancel_action = 2131362134;
  
  public static final int cancel_button = 2131362136;
  
  public static final int carryVelocity = 2131362145;
  
  public static final int center = 2131362153;
  
  public static final int chain = 2131362167;
  
  public static final int chain2 = 2131362168;
  
  public static final int chains = 2131362169;
  
  public static final int checkbox = 2131362211;
  
  public static final int checked = 2131362212;
  
  public static final int chip = 2131362215;
  
  public static final int chip_group = 2131362219;
  
  public static final int chronometer = 2131362224;
  
  public static final int clear_text = 2131362265;
  
  public static final int clockwise = 2131362273;
  
  public static final int closest = 2131362278;
  
  public static final int confirm_button = 2131362335;
  
  public static final int constraint = 2131362336;
  
  public static final int container = 2131362346;
  
  public static final int content = 2131362351;
  
  public static final int contentPanel = 2131362352;
  
  public static final int continuousVelocity = 2131362364;
  
  public static final int coordinator = 2131362399;
  
  public static final int cos = 2131362402;
  
  public static final int currentState = 2131362424;
  
  public static final int custom = 2131362425;
  
  public static final int customPanel = 2131362426;
  
  public static final int cut = 2131362445;
  
  public static final int date_picker_actions = 2131362451;
  
  public static final int decelerate = 2131362454;
  
  public static final int decelerateAndComplete = 2131362455;
  
  public static final int decor_content_parent = 2131362462;
  
  public static final int default_activity_button = 2131362463;
  
  public static final int deltaRelative = 2131362473;
  
  public static final int design_bottom_sheet = 2131362481;
  
  public static final int design_menu_item_action_area = 2131362482;
  
  public static final int design_menu_item_action_area_stub = 2131362483;
  
  public static final int design_menu_item_text = 2131362484;
  
  public static final int design_navigation_view = 2131362485;
  
  public static final int dialog_button = 2131362493;
  
  public static final int dimensions = 2131362569;
  
  public static final int direct = 2131362570;
  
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
  
  public static final int end = 2131362635;
  
  public static final int end_padder = 2131362638;
  
  public static final int expand_activities_button = 2131362728;
  
  public static final int expanded_menu = 2131362731;
  
  public static final int fade = 2131362755;
  
  public static final int fill = 2131362777;
  
  public static final int filled = 2131362783;
  
  public static final int fixed = 2131362813;
  
  public static final int flip = 2131362834;
  
  public static final int forever = 2131362870;
  
  public static final int fragment_container_view_tag = 2131362895;
  
  public static final int frost = 2131362916;
  
  public static final int ghost_view = 2131362926;
  
  public static final int ghost_view_holder = 2131362927;
  
  public static final int gone = 2131362937;
  
  public static final int group_divider = 2131362972;
  
  public static final int home = 2131363069;
  
  public static final int honorRequest = 2131363073;
  
  public static final int horizontal_only = 2131363076;
  
  public static final int icon = 2131363083;
  
  public static final int icon_group = 2131363088;
  
  public static final int ignore = 2131363099;
  
  public static final int ignoreRequest = 2131363100;
  
  public static final int image = 2131363109;
  
  public static final int immediateStop = 2131363233;
  
  public static final int included = 2131363236;
  
  public static final int info = 2131363240;
  
  public static final int invisible = 2131363256;
  
  public static final int italic = 2131363260;
  
  public static final int item_touch_helper_previous_elevation = 2131363287;
  
  public static final int jumpToEnd = 2131363388;
  
  public static final int jumpToStart = 2131363389;
  
  public static final int labeled = 2131363411;
  
  public static final int layout = 2131363418;
  
  public static final int left = 2131363567;
  
  /**
   * line1 and line3 hold consecutive values, 2131363593 and 2131363594, though no line2 field
   * exists. A gap in names says nothing about a gap in values, and the reverse holds too.
   */
  public static final int line1 = 2131363593;
  
  public static final int line3 = 2131363594;
  
  public static final int linear = 2131363602;
  
  public static final int listMode = 2131363605;
  
  public static final int list_item = 2131363607;
  
  public static final int masked = 2131363768;
  
  public static final int match_constraint = 2131363769;
  
  public static final int match_parent = 2131363770;
  
  public static final int media_actions = 2131363798;
  
  public static final int message = 2131363840;
  
  public static final int middle = 2131363869;
  
  public static final int mini = 2131363879;
  
  public static final int month_grid = 2131363929;
  
  public static final int month_navigation_bar = 2131363930;
  
  public static final int month_navigation_fragment_toggle = 2131363931;
  
  public static final int month_navigation_next = 2131363932;
  
  public static final int month_navigation_previous = 2131363933;
  
  public static final int month_title = 2131363934;
  
  public static final int motion_base = 2131363959;
  
  /**
   * The mtrl_ fields from here through mtrl_picker_title_text run from 2131363982 to 2131364002.
   * One value, 2131363993, is skipped between mtrl_internal_children_alpha_tag and
   * mtrl_picker_fullscreen.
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
  
  public static final int navigation_header_container = 2131364016;
  
  public static final int neverCompleteToEnd = 2131364022;
  
  public static final int neverCompleteToStart = 2131364023;
  
  /**
   * noState precedes none because uppercase S sorts before lowercase n, which gives 2131364036
   * before 2131364038.
   */
  public static final int noState = 2131364036;
  
  public static final int none = 2131364038;
  
  public static final int normal = 2131364039;
  
  public static final int north = 2131364043;
  
  public static final int notification_background = 2131364053;
  
  public static final int notification_main_column = 2131364056;
  
  public static final int notification_main_column_container = 2131364057;
  
  public static final int off = 2131364072;
  
  public static final int on = 2131364081;
  
  public static final int outline = 2131364105;
  
  public static final int overshoot = 2131364109;
  
  public static final int packed = 2131364113;
  
  public static final int parallax = 2131364130;
  
  public static final int parent = 2131364133;
  
  public static final int parentPanel = 2131364135;
  
  public static final int parentRelative = 2131364136;
  
  public static final int parent_matrix = 2131364137;
  
  public static final int part_line = 2131364138;
  
  public static final int password_toggle = 2131364139;
  
  public static final int path = 2131364140;
  
  public static final int pathRelative = 2131364141;
  
  public static final int percent = 2131364147;
  
  /**
   * permission_arrow is a constant variable, but the eleven permission_ fields after it are blank
   * finals that get their values only in the static initializer. Those eleven are not compile-time
   * constants, so they cannot serve as switch case labels or annotation element values; this one
   * can.
   */
  public static final int permission_arrow = 2131364149;
  
  /**
   * It has no initializer, so the static initializer must assign it exactly once or the class does
   * not compile. A read from another class goes through this class and triggers its initialization
   * instead of using a copied value.
   */
  public static final int permission_description;
  
  public static final int permission_detail_container;
  
  public static final int permission_line;
  
  public static final int permission_list;
  
  public static final int permission_name;
  
  public static final int permission_prompt_container;
  
  public static final int permission_prompt_description;
  
  public static final int permission_prompt_title;
  
  public static final int permission_scene_list;
  
  public static final int permission_status;
  
  public static final int permission_switch;
  
  /**
   * Inline values resume after the blank finals. pin, at 2131364169, is above the 2131364163 that
   * the static initializer gives permission_switch, so the ascending order spans both kinds of
   * field.
   */
  public static final int pin = 2131364169;
  
  public static final int position = 2131364199;
  
  public static final int postLayout = 2131364202;
  
  /**
   * The first two privacy_dialog_ fields are inline constants, ending at 2131364225. The six after
   * them are blank finals that the static initializer sets to 2131364226 through 2131364231,
   * continuing the run without a gap.
   */
  public static final int privacy_dialog_btn_middle_divider = 2131364224;
  
  public static final int privacy_dialog_content_layout = 2131364225;
  
  public static final int privacy_dialog_content_list;
  
  public static final int privacy_dialog_content_text;
  
  public static final int privacy_dialog_content_text_suffix;
  
  public static final int privacy_dialog_operate_one_btn;
  
  public static final int privacy_dialog_operate_two_btn;
  
  public static final int privacy_dialog_title_text;
  
  public static final int progress_circular = 2131364250;
  
  public static final int progress_horizontal = 2131364252;
  
  public static final int radio = 2131364327;
  
  public static final int rectangles = 2131364368;
  
  /**
   * This blank final gets 2131364428 in the static initializer. That places it between rectangles
   * at 2131364368 and reverseSawtooth at 2131364432 in value as well as in name.
   */
  public static final int result_handler_container;
  
  public static final int reverseSawtooth = 2131364432;
  
  public static final int right = 2131364434;
  
  public static final int right_icon = 2131364448;
  
  public static final int right_side = 2131364453;
  
  public static final int rounded = 2131364516;
  
  public static final int save_non_transition_alpha = 2131364575;
  
  public static final int save_overlay_view = 2131364576;
  
  public static final int sawtooth = 2131364577;
  
  public static final int scale = 2131364582;
  
  public static final int screen = 2131364592;
  
  public static final int scrollIndicatorDown = 2131364594;
  
  public static final int scrollIndicatorUp = 2131364595;
  
  public static final int scrollView = 2131364596;
  
  public static final int scrollable = 2131364599;
  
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
  
  public static final int select_dialog_listview = 2131364653;
  
  public static final int selected = 2131364659;
  
  public static final int sharedValueSet = 2131364713;
  
  public static final int sharedValueUnset = 2131364714;
  
  public static final int shortcut = 2131364717;
  
  public static final int sin = 2131364729;
  
  public static final int skipped = 2131364759;
  
  public static final int slide = 2131364760;
  
  public static final int snackbar_action = 2131364762;
  
  public static final int snackbar_text = 2131364763;
  
  public static final int south = 2131364774;
  
  public static final int spacer = 2131364778;
  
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
  
  /**
   * A name that is a prefix of another sorts first, so start precedes startHorizontal and
   * startVertical. Its value, 2131364795, is below both of theirs.
   */
  public static final int start = 2131364795;
  
  public static final int startHorizontal = 2131364796;
  
  public static final int startVertical = 2131364799;
  
  public static final int staticLayout = 2131364805;
  
  public static final int staticPostLayout = 2131364806;
  
  public static final int status_bar_latest_event_content = 2131364810;
  
  public static final int stop = 2131364813;
  
  public static final int stretch = 2131364821;
  
  public static final int submenuarrow = 2131364832;
  
  public static final int submit_area = 2131364833;
  
  public static final int tabMode = 2131364870;
  
  public static final int tag_accessibility_actions = 2131364890;
  
  public static final int tag_accessibility_clickable_spans = 2131364891;
  
  public static final int tag_accessibility_heading = 2131364892;
  
  public static final int tag_accessibility_pane_title = 2131364893;
  
  public static final int tag_screen_reader_focusable = 2131364897;
  
  public static final int tag_transition_group = 2131364899;
  
  public static final int tag_unhandled_key_event_manager = 2131364900;
  
  public static final int tag_unhandled_key_listeners = 2131364901;
  
  public static final int test_checkbox_android_button_tint = 2131364914;
  
  public static final int test_checkbox_app_button_tint = 2131364915;
  
  /**
   * text2 comes before textSpacerNoButtons because the digit 2 sorts before uppercase S. Both come
   * before text_input_end_icon because uppercase sorts before the underscore, giving 2131364922,
   * 2131364924 and then 2131364932.
   */
  public static final int text = 2131364921;
  
  public static final int text2 = 2131364922;
  
  public static final int textSpacerNoButtons = 2131364924;
  
  public static final int textSpacerNoTitle = 2131364925;
  
  public static final int text_input_end_icon = 2131364932;
  
  public static final int text_input_start_icon = 2131364935;
  
  public static final int textinput_counter = 2131364945;
  
  public static final int textinput_error = 2131364946;
  
  public static final int textinput_helper_text = 2131364947;
  
  public static final int time = 2131364960;
  
  public static final int title = 2131364974;
  
  /**
   * titleDividerNoCustom precedes the title_bar_ fields because uppercase D sorts before the
   * underscore, so its 2131364975 is below all four of theirs.
   */
  public static final int titleDividerNoCustom = 2131364975;
  
  /**
   * One of two title_bar_ blank finals. Its static-initializer value, 2131364978, is just below
   * title_bar_bottom_line's inline 2131364979, so the two kinds of field interleave within one
   * name group.
   */
  public static final int title_bar_back;
  
  public static final int title_bar_bottom_line = 2131364979;
  
  public static final int title_bar_container = 2131364982;
  
  /**
   * Its static-initializer value, 2131364989, sits between title_bar_container's 2131364982 and
   * title_template's 2131364999.
   */
  public static final int title_bar_title;
  
  public static final int title_template = 2131364999;
  
  public static final int top = 2131365016;
  
  public static final int topPanel = 2131365017;
  
  public static final int touch_outside = 2131365025;
  
  public static final int transition_current_scene = 2131365028;
  
  public static final int transition_layout_save = 2131365029;
  
  public static final int transition_position = 2131365030;
  
  public static final int transition_scene_layoutid_cache = 2131365031;
  
  public static final int transition_transform = 2131365032;
  
  public static final int triangle = 2131365033;
  
  /**
   * Values jump by 404 here, from triangle's 2131365033 to unchecked's 2131365437. Neighbouring
   * names can still be far apart in value.
   */
  public static final int unchecked = 2131365437;
  
  public static final int uniform = 2131365438;
  
  public static final int unlabeled = 2131365439;
  
  public static final int up = 2131365447;
  
  public static final int vertical_only = 2131365501;
  
  public static final int view_offset_helper = 2131365547;
  
  public static final int view_transition = 2131365559;
  
  public static final int visible = 2131365568;
  
  public static final int visible_removing_fragment_view_tag = 2131365569;
  
  public static final int west = 2131365688;
  
  public static final int wrap = 2131365694;
  
  public static final int wrap_content = 2131365695;
  
  public static final int wrap_content_constrained = 2131365696;
  
  /**
   * x_left and x_right close the table with its two highest values, 2131365699 and 2131365700.
   */
  public static final int x_left = 2131365699;
  
  public static final int x_right = 2131365700;
  
  static {
    // The static initializer runs once, when the class is initialized, and assigns all twenty
    // blank finals in their declaration order. These fields are not constant variables, so every
    // reader fetches them from this class at run time. A new value here therefore reaches readers
    // without recompiling them, unlike the inline fields, whose values are copied into callers.
    permission_description = 2131364150;
    permission_detail_container = 2131364151;
    permission_line = 2131364153;
    permission_list = 2131364154;
    permission_name = 2131364155;
    permission_prompt_container = 2131364156;
    permission_prompt_description = 2131364157;
    permission_prompt_title = 2131364158;
    permission_scene_list = 2131364161;
    permission_status = 2131364162;
    permission_switch = 2131364163;
    // The six privacy_dialog_ assignments use the consecutive values 2131364226 through
    // 2131364231, in the same order as the declarations.
    privacy_dialog_content_list = 2131364226;
    privacy_dialog_content_text = 2131364227;
    privacy_dialog_content_text_suffix = 2131364228;
    privacy_dialog_operate_one_btn = 2131364229;
    privacy_dialog_operate_two_btn = 2131364230;
    privacy_dialog_title_text = 2131364231;
    // The value 2131364428 keeps result_handler_container between rectangles and reverseSawtooth,
    // which preserves the ascending order across the table.
    result_handler_container = 2131364428;
    // These two values keep the title_bar_ group ascending. title_bar_back's 2131364978 falls
    // between 2131364975 and 2131364979, and title_bar_title's 2131364989 falls between 2131364982
    // and 2131364999.
    title_bar_back = 2131364978;
    title_bar_title = 2131364989;
  }
}
