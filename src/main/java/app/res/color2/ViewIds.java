/*
 * Holds 736 named int constants, so other code can refer to a number by a name such as
 * ViewIds.title instead of writing 2131364974. There are no methods, no instance state and nothing
 * to set up at run time, so there is no call order to respect and nothing shared beyond these
 * fixed values. Each field is a compile-time constant, so javac copies its value into every class
 * that reads it, and a changed value here only reaches those classes after they are recompiled.
 * Values rise in the order the fields are listed, from ALT at 2131361792 to
 * zz_debug_tool_entrance_img at 2131365722, with gaps between many neighbours.
 */
package app.res.color2;

/**
 * Declared final, so it cannot be subclassed, and every member is static, so fields are read
 * through the class name and no instance is ever needed. Each field is a constant variable, so any
 * of them may serve as a case label in a switch. Because the values strictly increase, no two
 * fields share a value, and any mix of them can sit in one switch without a duplicate-label
 * compile error.
 */
public final class ViewIds {
    /**
     * Smallest value in the class. The fourteen upper-case names come first and hold 2131361792 to
     * 2131361811, in the same order an ordinal string sort gives, with capitals before lower case.
     * The lower-case names carry on upward from accelerate at 2131361814, so 2131361812 and
     * 2131361813 name no field here.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * The values are not contiguous. BOTTOM_START is 2131361794 and CTRL is 2131361799, so
     * 2131361795 through 2131361798 belong to no field. Code must not loop from one constant to
     * another on the assumption that every integer in between names a field.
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
    /**
     * TOP_END (2131361810) and TOP_START (2131361811) are separate from the lower-case top
     * (2131365016) and start (2131364795). Java names are case-sensitive, so typing the wrong case
     * still compiles when the other spelling exists, and it silently yields a different number.
     */
    public static final int TOP_END = 2131361810;
    public static final int TOP_START = 2131361811;
    public static final int accelerate = 2131361814;
    public static final int accessibility_action_clickable_span = 2131361816;
    public static final int accessibility_actions = 2131361817;
    public static final int accessibility_collection = 2131361818;
    public static final int accessibility_collection_item = 2131361819;
    /**
     * Start of a gap-free block of 32 fields, suffixes 0 through 31, holding 2131361820 to
     * 2131361851. The block is ordered by the names as strings, not by the numeric suffix, so the
     * value for suffix N cannot be computed as accessibility_custom_action_0 plus N.
     */
    public static final int accessibility_custom_action_0 = 2131361820;
    public static final int accessibility_custom_action_1 = 2131361821;
    /**
     * Worked case: accessibility_custom_action_0 + 2 is 2131361822, which is this field (suffix
     * 10), not accessibility_custom_action_2. Mapping a numeric index to one of these fields needs
     * an explicit array or switch built from the names.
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
     * Suffix 2 comes after suffixes 10 through 19, at 2131361832, which is
     * accessibility_custom_action_0 plus 12. In the same way, suffix 3 at 2131361843 is
     * accessibility_custom_action_0 plus 23, and suffix 4 at 2131361846 is plus 26.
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
     * Last field of the 32-field block, at 2131361851. Because the block has no gaps, the test
     * 2131361820 <= v && v <= 2131361851 matches exactly the accessibility_custom_action fields. A
     * value's position in that range still does not equal its suffix.
     */
    public static final int accessibility_custom_action_9 = 2131361851;
    public static final int accessibility_hint = 2131361852;
    public static final int accessibility_label = 2131361853;
    public static final int accessibility_links = 2131361854;
    public static final int accessibility_role = 2131361855;
    public static final int accessibility_state = 2131361856;
    public static final int accessibility_state_expanded = 2131361857;
    public static final int accessibility_value = 2131361858;
    /**
     * action0 (2131361859) is a separate field from accessibility_custom_action_0 (2131361820).
     * The similar spelling gives no link between their values.
     */
    public static final int action0 = 2131361859;
    public static final int actionDown = 2131361860;
    public static final int actionDownUp = 2131361861;
    public static final int actionUp = 2131361862;
    /**
     * actionUp is 2131361862 and action_bar is 2131361864, so 2131361863 names no field. The
     * action_bar fields that follow run from 2131361864 to 2131361870 without gaps, then
     * 2131361871 is skipped before action_container.
     */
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
    public static final int actions = 2131361893;
    public static final int activity_chooser_view_content = 2131361894;
    public static final int add = 2131361898;
    public static final int alertTitle = 2131361929;
    public static final int aligned = 2131361930;
    public static final int allStates = 2131361932;
    public static final int always = 2131361934;
    public static final int animateToEnd = 2131361936;
    public static final int animateToStart = 2131361937;
    public static final int animation = 2131361938;
    public static final int antiClockwise = 2131361939;
    public static final int anticipate = 2131361940;
    public static final int arc = 2131361944;
    public static final int arrow = 2131361945;
    public static final int asConfigured = 2131361948;
    public static final int async = 2131361950;
    /**
     * The step from async (2131361950) to auto (2131361968) leaves 17 integers unnamed, one of the
     * wider gaps early in the list.
     */
    public static final int auto = 2131361968;
    public static final int autoComplete = 2131361969;
    public static final int autoCompleteToEnd = 2131361970;
    public static final int autoCompleteToStart = 2131361971;
    public static final int autofill_inline_suggestion_end_icon = 2131361973;
    public static final int autofill_inline_suggestion_start_icon = 2131361974;
    public static final int autofill_inline_suggestion_subtitle = 2131361975;
    public static final int autofill_inline_suggestion_title = 2131361976;
    public static final int automatic = 2131361977;
    public static final int back = 2131361990;
    public static final int background = 2131361995;
    public static final int barrier = 2131362004;
    public static final int baseline = 2131362007;
    public static final int beginning = 2131362012;
    public static final int bestChoice = 2131362013;
    public static final int bg_search_bar = 2131362020;
    public static final int big = 2131362021;
    public static final int blocking = 2131362030;
    /**
     * bottom (2131362033) has no arithmetic tie to BOTTOM_END (2131361793) or BOTTOM_START
     * (2131361794). bottom_left_tv comes 16 integers later, at 2131362049.
     */
    public static final int bottom = 2131362033;
    public static final int bottom_left_tv = 2131362049;
    public static final int bottom_right_tv = 2131362052;
    public static final int bottom_selected_item = 2131362053;
    public static final int bottom_selected_item_sub_text = 2131362054;
    public static final int bottom_selected_item_text = 2131362055;
    public static final int bounce = 2131362058;
    public static final int btn_container = 2131362086;
    public static final int btn_create_instance = 2131362087;
    public static final int btn_jump = 2131362093;
    public static final int btn_load_url = 2131362094;
    /**
     * btn_negative (2131362099) and btn_positive (2131362104) are different from the bare negative
     * (2131364017) and positive (2131364200) fields further down. One pair cannot stand in for the
     * other.
     */
    public static final int btn_negative = 2131362099;
    public static final int btn_positive = 2131362104;
    public static final int btn_scan = 2131362109;
    public static final int button = 2131362117;
    public static final int buttonPanel = 2131362118;
    public static final int callMeasure = 2131362124;
    public static final int cancel_action = 2131362134;
    public static final int cancel_button = 2131362136;
    public static final int carryVelocity = 2131362145;
    /**
     * catalyst_redbox_title (2131362146) lies far from the rn_redbox fields, which run from
     * 2131364499 to 2131364505. A range test over that run does not match this field.
     */
    public static final int catalyst_redbox_title = 2131362146;
    public static final int center = 2131362153;
    public static final int centerBottom = 2131362154;
    public static final int centerBottomCrop = 2131362155;
    public static final int centerCrop = 2131362156;
    public static final int centerInside = 2131362157;
    public static final int centerTop = 2131362158;
    public static final int centerTopCrop = 2131362159;
    /**
     * chain, chain2 and chains hold three consecutive values, 2131362167 to 2131362169. A
     * one-character slip between these names moves the result by only one, which is easy to miss
     * when comparing raw numbers.
     */
    public static final int chain = 2131362167;
    public static final int chain2 = 2131362168;
    public static final int chains = 2131362169;
    public static final int character = 2131362170;
    /**
     * checkbox (2131362211) is unrelated in value to test_checkbox_android_button_tint
     * (2131364914) and test_checkbox_app_button_tint (2131364915). Only those two test fields are
     * adjacent to each other.
     */
    public static final int checkbox = 2131362211;
    public static final int checked = 2131362212;
    public static final int chip = 2131362215;
    public static final int chip_group = 2131362219;
    public static final int choose_list = 2131362221;
    public static final int chronometer = 2131362224;
    public static final int circle_center = 2131362227;
    public static final int clear_logs_btn = 2131362262;
    public static final int clear_search_btn = 2131362264;
    public static final int clear_text = 2131362265;
    /**
     * Five rotation-like names hold five different values: antiClockwise 2131361939, clockwise
     * 2131362273, counterclockwise 2131362414, dragAnticlockwise 2131362587 and dragClockwise
     * 2131362588. Only the two drag fields are adjacent, and antiClockwise and counterclockwise
     * are not interchangeable.
     */
    public static final int clockwise = 2131362273;
    public static final int closest = 2131362278;
    public static final int collapseActionView = 2131362293;
    public static final int column = 2131362309;
    public static final int column_reverse = 2131362310;
    public static final int confirm_button = 2131362335;
    public static final int constraint = 2131362336;
    public static final int container = 2131362346;
    public static final int container_left = 2131362348;
    public static final int content = 2131362351;
    public static final int contentPanel = 2131362352;
    public static final int contiguous = 2131362362;
    public static final int continuousVelocity = 2131362364;
    public static final int coordinator = 2131362399;
    public static final int copy_message_btn = 2131362400;
    public static final int copy_raw_btn = 2131362401;
    public static final int cos = 2131362402;
    public static final int counterclockwise = 2131362414;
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
    public static final int desc = 2131362476;
    public static final int design_bottom_sheet = 2131362481;
    public static final int design_menu_item_action_area = 2131362482;
    public static final int design_menu_item_action_area_stub = 2131362483;
    public static final int design_menu_item_text = 2131362484;
    public static final int design_navigation_view = 2131362485;
    /**
     * The five dev_ fields are contiguous, from 2131362487 to 2131362491. dialog_button at
     * 2131362493 leaves 2131362492 unnamed.
     */
    public static final int dev_bundle_url_value = 2131362487;
    public static final int dev_open_menu_btn = 2131362488;
    public static final int dev_reload_js_btn = 2131362489;
    public static final int dev_server_host_value = 2131362490;
    public static final int dev_toggle_inspector_btn = 2131362491;
    public static final int dialog_button = 2131362493;
    public static final int dialog_style_layout_content_container = 2131362557;
    public static final int dimensions = 2131362569;
    public static final int direct = 2131362570;
    public static final int disableHome = 2131362571;
    public static final int disabled = 2131362576;
    public static final int disjoint = 2131362577;
    /**
     * The eight drag fields hold the gap-free run 2131362587 to 2131362594, ordered by name.
     * dragDown, for example, is 2131362589 and dragUp is 2131362594, so the order of the values
     * does not follow direction.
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
    /**
     * easeIn, easeInOut and easeOut are 2131362611 to 2131362613, and east follows directly at
     * 2131362614. A range test for the ease fields must therefore stop at 2131362613.
     */
    public static final int easeIn = 2131362611;
    public static final int easeInOut = 2131362612;
    public static final int easeOut = 2131362613;
    public static final int east = 2131362614;
    public static final int edit_query = 2131362621;
    public static final int elastic = 2131362625;
    public static final int enable_service_text = 2131362634;
    public static final int end = 2131362635;
    public static final int endInside = 2131362636;
    public static final int endToStart = 2131362637;
    public static final int end_padder = 2131362638;
    /**
     * The error fields are not contiguous. error is 2131362641, error_close 2131362642,
     * error_message 2131362644, error_reload 2131362645, error_title 2131362647 and error_widget
     * 2131362648, so 2131362643 and 2131362646 name no field.
     */
    public static final int error = 2131362641;
    public static final int error_close = 2131362642;
    public static final int error_message = 2131362644;
    public static final int error_reload = 2131362645;
    public static final int error_title = 2131362647;
    public static final int error_widget = 2131362648;
    public static final int et_bundle_url = 2131362653;
    public static final int et_search = 2131362658;
    public static final int expand = 2131362727;
    public static final int expand_activities_button = 2131362728;
    public static final int expanded_menu = 2131362731;
    public static final int fade = 2131362755;
    public static final int file_list = 2131362763;
    /**
     * fill (2131362777) and filled (2131362783) differ by six, with unnamed values in between. The
     * near-identical names do not mean neighbouring values.
     */
    public static final int fill = 2131362777;
    public static final int filled = 2131362783;
    public static final int filter_buttons_container = 2131362785;
    public static final int filter_container_checkbox = 2131362788;
    /**
     * The four filter_ button fields are 2131362790, 2131362791, 2131362793 and 2131362799.
     * Because the run has holes, testing membership by range would also accept unnamed values such
     * as 2131362792.
     */
    public static final int filter_debug_btn = 2131362790;
    public static final int filter_error_btn = 2131362791;
    public static final int filter_info_btn = 2131362793;
    public static final int filter_warn_btn = 2131362799;
    /**
     * The fit fields run 2131362803 to 2131362808, but 2131362807 is unnamed, so fitXY is fitStart
     * plus 2, not plus 1.
     */
    public static final int fitBottomStart = 2131362803;
    public static final int fitCenter = 2131362804;
    public static final int fitEnd = 2131362805;
    public static final int fitStart = 2131362806;
    public static final int fitXY = 2131362808;
    public static final int fixed = 2131362813;
    public static final int fl_search = 2131362827;
    public static final int flex_end = 2131362830;
    public static final int flex_start = 2131362831;
    public static final int flip = 2131362834;
    public static final int flipper_skip_empty_view_group_traversal = 2131362838;
    public static final int flipper_skip_view_traversal = 2131362839;
    public static final int floating = 2131362840;
    public static final int focusCrop = 2131362851;
    public static final int forever = 2131362870;
    public static final int fps_text = 2131362892;
    public static final int fragment_container = 2131362894;
    public static final int fragment_container_view_tag = 2131362895;
    public static final int frost = 2131362916;
    public static final int ghost_view = 2131362926;
    public static final int ghost_view_holder = 2131362927;
    public static final int gone = 2131362937;
    public static final int group_divider = 2131362972;
    /**
     * group_divider is 2131362972 and guideline_20_percent is 2131363028, leaving 55 integers with
     * no field between them.
     */
    public static final int guideline_20_percent = 2131363028;
    public static final int hardware = 2131363031;
    public static final int header_footer_view_type = 2131363042;
    public static final int header_normal = 2131363048;
    public static final int header_title = 2131363055;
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
    /**
     * image (2131363109), imageLayout (2131363110) and img (2131363144) are three distinct values.
     * Image-related lookups need the exact name, because the short and long spellings do not share
     * a value.
     */
    public static final int image = 2131363109;
    public static final int imageLayout = 2131363110;
    public static final int img = 2131363144;
    /**
     * From img at 2131363144 to immediateStop at 2131363233 there are 88 unnamed integers, the
     * widest gap in this part of the list.
     */
    public static final int immediateStop = 2131363233;
    public static final int included = 2131363236;
    public static final int index = 2131363237;
    public static final int info = 2131363240;
    /**
     * The eight inner_titlebar fields are contiguous from 2131363242 to 2131363249. Their names
     * echo the titlebar fields at 2131365003 to 2131365010, but the two sets do not line up one to
     * one: only inner_titlebar has back_layout and only titlebar has title.
     */
    public static final int inner_titlebar = 2131363242;
    public static final int inner_titlebar_back_btn = 2131363243;
    public static final int inner_titlebar_back_layout = 2131363244;
    /**
     * Worked case showing that no fixed offset converts between the two title-bar sets: titlebar
     * minus inner_titlebar is 2131365003 - 2131363242 = 1761, and the back_btn pair also differs
     * by 1761. inner_titlebar_btn_row_old (2131363245) against titlebar_btn_row_old (2131365005)
     * differs by 1760, because back_layout sits in between on the inner side.
     */
    public static final int inner_titlebar_btn_row_old = 2131363245;
    public static final int inner_titlebar_btn_row_old_left_btn = 2131363246;
    public static final int inner_titlebar_btn_row_old_right_btn = 2131363247;
    public static final int inner_titlebar_button_container = 2131363248;
    public static final int inner_titlebar_close_btn = 2131363249;
    public static final int invisible = 2131363256;
    public static final int inward = 2131363258;
    public static final int italic = 2131363260;
    /**
     * The six item_debug_kit fields are contiguous, from 2131363263 to 2131363268, in name order:
     * arrow, group, group_icon, icon, name, switch.
     */
    public static final int item_debug_kit_arrow = 2131363263;
    public static final int item_debug_kit_group = 2131363264;
    public static final int item_debug_kit_group_icon = 2131363265;
    public static final int item_debug_kit_icon = 2131363266;
    public static final int item_debug_kit_name = 2131363267;
    public static final int item_debug_kit_switch = 2131363268;
    public static final int item_touch_helper_previous_elevation = 2131363287;
    public static final int iv_back = 2131363298;
    public static final int jumpToEnd = 2131363388;
    public static final int jumpToStart = 2131363389;
    public static final int keep_fresco_load_url = 2131363393;
    public static final int label = 2131363405;
    /**
     * labeled (2131363411) and labelled_by (2131363412) are adjacent values but spelled
     * differently. unlabeled sits far away at 2131365439 and label at 2131363405, so a spelling
     * slip picks a different field without any compile error.
     */
    public static final int labeled = 2131363411;
    public static final int labelled_by = 2131363412;
    public static final int layout = 2131363418;
    public static final int layout_view_loading = 2131363564;
    public static final int left = 2131363567;
    /**
     * The eight left fields run without gaps from 2131363567 to 2131363574. The matching right
     * fields start at 2131364434 but skip 2131364435, so right minus left is 867, while
     * rightBottom minus leftBottom is 2131364436 - 2131363568 = 868.
     */
    public static final int leftBottom = 2131363568;
    public static final int leftBottomCrop = 2131363569;
    public static final int leftCenter = 2131363570;
    public static final int leftCenterCrop = 2131363571;
    public static final int leftToRight = 2131363572;
    public static final int leftTop = 2131363573;
    public static final int leftTopCrop = 2131363574;
    public static final int left_icon = 2131363577;
    public static final int left_text = 2131363581;
    public static final int legacy = 2131363587;
    /**
     * line1 (2131363593) and line3 (2131363594) are consecutive, and no line2 field exists. line1
     * plus 1 is line3, so code must not derive a line number from the difference between the two.
     */
    public static final int line1 = 2131363593;
    public static final int line3 = 2131363594;
    public static final int linear = 2131363602;
    public static final int listMode = 2131363605;
    public static final int list_item = 2131363607;
    public static final int ll_panel = 2131363628;
    public static final int loading_image_view = 2131363714;
    public static final int log_count_label = 2131363719;
    /**
     * The seven log_detail fields hold the gap-free run 2131363720 to 2131363726. log_index at
     * 2131363727 follows directly, so a range test for the detail fields must end at 2131363726.
     */
    public static final int log_detail_level = 2131363720;
    public static final int log_detail_message = 2131363721;
    public static final int log_detail_pid = 2131363722;
    public static final int log_detail_raw = 2131363723;
    public static final int log_detail_tag = 2131363724;
    public static final int log_detail_tid = 2131363725;
    public static final int log_detail_timestamp = 2131363726;
    public static final int log_index = 2131363727;
    /**
     * log_level (2131363728) and log_message (2131363733) are separate from log_detail_level
     * (2131363720) and log_detail_message (2131363721). Four unnamed values, 2131363729 to
     * 2131363732, sit between log_level and log_message.
     */
    public static final int log_level = 2131363728;
    public static final int log_message = 2131363733;
    public static final int log_time = 2131363734;
    public static final int log_type = 2131363735;
    public static final int logcat_list = 2131363736;
    public static final int logcat_sum = 2131363737;
    public static final int lottie_animation = 2131363745;
    public static final int lottie_layer_name = 2131363746;
    public static final int lottie_loading_more = 2131363747;
    public static final int masked = 2131363768;
    public static final int match_constraint = 2131363769;
    public static final int match_parent = 2131363770;
    /**
     * The six material_clock fields are contiguous from 2131363771 to 2131363776. The wider run of
     * material fields continues to 2131363789, except that 2131363785 is unnamed.
     */
    public static final int material_clock_display = 2131363771;
    public static final int material_clock_face = 2131363772;
    public static final int material_clock_hand = 2131363773;
    public static final int material_clock_period_am_button = 2131363774;
    public static final int material_clock_period_pm_button = 2131363775;
    public static final int material_clock_period_toggle = 2131363776;
    public static final int material_hour_text_input = 2131363777;
    public static final int material_hour_tv = 2131363778;
    public static final int material_label = 2131363779;
    public static final int material_minute_text_input = 2131363780;
    public static final int material_minute_tv = 2131363781;
    public static final int material_textinput_timepicker = 2131363782;
    public static final int material_timepicker_cancel_button = 2131363783;
    public static final int material_timepicker_container = 2131363784;
    public static final int material_timepicker_mode_button = 2131363786;
    public static final int material_timepicker_ok_button = 2131363787;
    public static final int material_timepicker_view = 2131363788;
    public static final int material_value_index = 2131363789;
    public static final int matrix = 2131363790;
    public static final int media_actions = 2131363798;
    public static final int menu_action_lv = 2131363822;
    public static final int menu_module_action_line = 2131363826;
    public static final int menu_module_cancel_btn = 2131363827;
    public static final int menu_switch = 2131363829;
    public static final int message = 2131363840;
    public static final int method = 2131363868;
    public static final int middle = 2131363869;
    public static final int middle_tv = 2131363874;
    public static final int mini = 2131363879;
    public static final int month_grid = 2131363929;
    public static final int month_navigation_bar = 2131363930;
    public static final int month_navigation_fragment_toggle = 2131363931;
    public static final int month_navigation_next = 2131363932;
    public static final int month_navigation_previous = 2131363933;
    public static final int month_title = 2131363934;
    public static final int more = 2131363935;
    public static final int motion_base = 2131363959;
    /**
     * The 23 mtrl fields form a gap-free run from 2131363981 to 2131364003. The position of a
     * field within this run follows name order only.
     */
    public static final int mtrl_anchor_parent = 2131363981;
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
    public static final int mtrl_motion_snapshot_view = 2131363993;
    public static final int mtrl_picker_fullscreen = 2131363994;
    public static final int mtrl_picker_header = 2131363995;
    public static final int mtrl_picker_header_selection_text = 2131363996;
    public static final int mtrl_picker_header_title_and_selection = 2131363997;
    public static final int mtrl_picker_header_toggle = 2131363998;
    public static final int mtrl_picker_text_input_date = 2131363999;
    /**
     * Because order follows the names, range_end (2131364000) comes just before range_start
     * (2131364001). Comparing these two values tells nothing about which end of a range is meant.
     */
    public static final int mtrl_picker_text_input_range_end = 2131364000;
    public static final int mtrl_picker_text_input_range_start = 2131364001;
    public static final int mtrl_picker_title_text = 2131364002;
    public static final int mtrl_view_tag_bottom_padding = 2131364003;
    public static final int multiply = 2131364005;
    public static final int name = 2131364007;
    public static final int nav_container = 2131364011;
    public static final int navigation_bar_item_icon_view = 2131364012;
    public static final int navigation_bar_item_labels_group = 2131364013;
    public static final int navigation_bar_item_large_label_view = 2131364014;
    public static final int navigation_bar_item_small_label_view = 2131364015;
    public static final int navigation_header_container = 2131364016;
    public static final int negative = 2131364017;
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
    /**
     * off (2131364072) and on (2131364081) differ by nine. Neither can be derived from the other
     * by negation or by adding one.
     */
    public static final int off = 2131364072;
    public static final int offline_resource_enable_line = 2131364079;
    public static final int on = 2131364081;
    public static final int outline = 2131364105;
    public static final int outward = 2131364106;
    public static final int overshoot = 2131364109;
    public static final int packed = 2131364113;
    /**
     * page_close, page_content and page_title are 2131364114 to 2131364116, but page_title_line is
     * 2131364122, leaving five unnamed values between them.
     */
    public static final int page_close = 2131364114;
    public static final int page_content = 2131364115;
    public static final int page_title = 2131364116;
    public static final int page_title_line = 2131364122;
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
     * The permission fields run from 2131364149 to 2131364163 with 2131364152, 2131364159 and
     * 2131364160 unnamed. A range check over them therefore also accepts three values that belong
     * to no field.
     */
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
    public static final int pin = 2131364169;
    public static final int place_holder = 2131364172;
    public static final int placeholder_container = 2131364174;
    public static final int placeholder_layout = 2131364175;
    public static final int pointer_events = 2131364188;
    public static final int position = 2131364199;
    public static final int positive = 2131364200;
    public static final int postLayout = 2131364202;
    /**
     * The eight privacy_dialog fields are contiguous, from 2131364224 to 2131364231. They echo the
     * webcontainer_dialog fields, but the offset between name pairs is not fixed:
     * btn_middle_divider differs by 1450, content_layout by 1451 and operate_one_btn by 1449.
     */
    public static final int privacy_dialog_btn_middle_divider = 2131364224;
    public static final int privacy_dialog_content_layout = 2131364225;
    public static final int privacy_dialog_content_list = 2131364226;
    public static final int privacy_dialog_content_text = 2131364227;
    public static final int privacy_dialog_content_text_suffix = 2131364228;
    public static final int privacy_dialog_operate_one_btn = 2131364229;
    public static final int privacy_dialog_operate_two_btn = 2131364230;
    public static final int privacy_dialog_title_text = 2131364231;
    public static final int progress = 2131364247;
    public static final int progress_bar = 2131364249;
    public static final int progress_circular = 2131364250;
    public static final int progress_horizontal = 2131364252;
    public static final int progress_text_view = 2131364254;
    /**
     * The three qa_kit fields hold 2131364292 to 2131364294 consecutively, in name order:
     * app_contentview, contentview, view_border.
     */
    public static final int qa_kit_app_contentview_id = 2131364292;
    public static final int qa_kit_contentview_id = 2131364293;
    public static final int qa_kit_view_border_id = 2131364294;
    public static final int radio = 2131364327;
    public static final int react_test_id = 2131364339;
    public static final int rectangles = 2131364368;
    public static final int request_record_label = 2131364414;
    public static final int request_record_list = 2131364415;
    public static final int restart = 2131364426;
    public static final int result_handler_container = 2131364428;
    public static final int reverse = 2131364431;
    public static final int reverseSawtooth = 2131364432;
    public static final int right = 2131364434;
    public static final int rightBottom = 2131364436;
    public static final int rightBottomCrop = 2131364437;
    public static final int rightCenter = 2131364438;
    public static final int rightCenterCrop = 2131364439;
    public static final int rightToLeft = 2131364440;
    public static final int rightTop = 2131364441;
    public static final int rightTopCrop = 2131364442;
    public static final int right_check = 2131364445;
    public static final int right_desc = 2131364446;
    public static final int right_icon = 2131364448;
    public static final int right_side = 2131364453;
    public static final int right_text = 2131364454;
    /**
     * The 21 rn fields hold the gap-free run 2131364487 to 2131364507. The rn_redbox fields make
     * up 2131364499 to 2131364505 inside that run.
     */
    public static final int rn_bundle_config_label = 2131364487;
    public static final int rn_bundle_config_value = 2131364488;
    public static final int rn_container = 2131364489;
    public static final int rn_extends_container = 2131364490;
    public static final int rn_extends_label = 2131364491;
    public static final int rn_frame_file = 2131364492;
    public static final int rn_frame_method = 2131364493;
    public static final int rn_initProps_label = 2131364494;
    public static final int rn_initProps_value = 2131364495;
    public static final int rn_logger_list = 2131364496;
    public static final int rn_performance_container = 2131364497;
    public static final int rn_performance_label = 2131364498;
    public static final int rn_redbox_dismiss_button = 2131364499;
    public static final int rn_redbox_line_separator = 2131364500;
    public static final int rn_redbox_loading_indicator = 2131364501;
    public static final int rn_redbox_reload_button = 2131364502;
    public static final int rn_redbox_report_button = 2131364503;
    public static final int rn_redbox_report_label = 2131364504;
    public static final int rn_redbox_stack = 2131364505;
    public static final int rn_url_label = 2131364506;
    public static final int rn_url_value = 2131364507;
    public static final int rounded = 2131364516;
    public static final int row = 2131364517;
    public static final int row_index_key = 2131364518;
    public static final int row_reverse = 2131364519;
    /**
     * rv_bundles (2131364535), rv_debug_kit (2131364540) and rv_search_result (2131364562) are
     * spread apart, so the rv prefix does not mark a contiguous range.
     */
    public static final int rv_bundles = 2131364535;
    public static final int rv_debug_kit = 2131364540;
    public static final int rv_search_result = 2131364562;
    public static final int save_non_transition_alpha = 2131364575;
    public static final int save_overlay_view = 2131364576;
    public static final int sawtooth = 2131364577;
    public static final int scale = 2131364582;
    public static final int screen = 2131364592;
    public static final int scrollIndicatorDown = 2131364594;
    public static final int scrollIndicatorUp = 2131364595;
    public static final int scrollView = 2131364596;
    public static final int scrollable = 2131364599;
    public static final int sdv_net_img = 2131364615;
    public static final int search_badge = 2131364626;
    public static final int search_bar = 2131364627;
    public static final int search_button = 2131364628;
    public static final int search_close_btn = 2131364629;
    public static final int search_edit_frame = 2131364631;
    public static final int search_go_btn = 2131364632;
    public static final int search_icon = 2131364633;
    public static final int search_mag_icon = 2131364636;
    public static final int search_plate = 2131364637;
    public static final int search_src_text = 2131364639;
    public static final int search_voice_btn = 2131364640;
    public static final int second = 2131364641;
    public static final int select_dialog_listview = 2131364653;
    public static final int selected = 2131364659;
    public static final int selection_type = 2131364667;
    public static final int sharedValueSet = 2131364713;
    public static final int sharedValueUnset = 2131364714;
    public static final int shortcut = 2131364717;
    public static final int showCustom = 2131364719;
    public static final int showHome = 2131364720;
    public static final int showTitle = 2131364721;
    public static final int show_all_btn = 2131364722;
    public static final int shrink = 2131364725;
    public static final int sin = 2131364729;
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
     * The start fields run 2131364795 to 2131364799. start minus end is 2131364795 - 2131362635 =
     * 2160, but startInside minus endInside is 2131364797 - 2131362636 = 2161, so the start and
     * end variants cannot be converted by one offset.
     */
    public static final int start = 2131364795;
    public static final int startHorizontal = 2131364796;
    public static final int startInside = 2131364797;
    public static final int startToEnd = 2131364798;
    public static final int startVertical = 2131364799;
    public static final int state = 2131364802;
    public static final int staticLayout = 2131364805;
    public static final int staticPostLayout = 2131364806;
    public static final int status_bar_latest_event_content = 2131364810;
    public static final int stop = 2131364813;
    public static final int stretch = 2131364821;
    public static final int strong = 2131364823;
    public static final int submenuarrow = 2131364832;
    public static final int submit_area = 2131364833;
    public static final int subtitle = 2131364841;
    /**
     * The switch fields are 2131364860, 2131364861, 2131364862, 2131364864 and 2131364866.
     * 2131364863 and 2131364865 are unnamed, so these values cannot be indexed densely.
     */
    public static final int switch_dev_support = 2131364860;
    public static final int switch_fps = 2131364861;
    public static final int switch_hmr = 2131364862;
    public static final int switch_js_dev = 2131364864;
    public static final int switch_remote_debug = 2131364866;
    public static final int tabMode = 2131364870;
    public static final int tab_indicator = 2131364875;
    public static final int tab_text = 2131364882;
    /**
     * The thirteen tag_ fields hold the gap-free run 2131364890 to 2131364902, ordered by name.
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
     * text (2131364921) and text2 (2131364922) are consecutive. tab_text (2131364882) and tv_text
     * (2131365377) are unrelated values despite the shared word.
     */
    public static final int text = 2131364921;
    public static final int text2 = 2131364922;
    public static final int textSpacerNoButtons = 2131364924;
    public static final int textSpacerNoTitle = 2131364925;
    public static final int text_input_end_icon = 2131364932;
    public static final int text_input_error_icon = 2131364933;
    public static final int text_input_layout = 2131364934;
    public static final int text_input_start_icon = 2131364935;
    public static final int text_list = 2131364936;
    public static final int textinput_counter = 2131364945;
    public static final int textinput_error = 2131364946;
    public static final int textinput_helper_text = 2131364947;
    public static final int textinput_placeholder = 2131364948;
    public static final int textinput_prefix_text = 2131364949;
    public static final int textinput_suffix_text = 2131364950;
    public static final int time = 2131364960;
    public static final int timestamp_label = 2131364966;
    public static final int tip = 2131364968;
    public static final int tip_line = 2131364969;
    /**
     * title (2131364974) is one of many title-like fields, each with its own value: error_title
     * 2131362647, header_title 2131363055, page_title 2131364116, title_bar_title 2131364989,
     * titlebar_title 2131365010 and tv_title 2131365391.
     */
    public static final int title = 2131364974;
    public static final int titleDividerNoCustom = 2131364975;
    /**
     * The title_bar fields are not contiguous: title_bar 2131364977, title_bar_back 2131364978,
     * title_bar_bottom_line 2131364979, title_bar_container 2131364982 and title_bar_title
     * 2131364989. They are also distinct from the titlebar fields that follow, which have no
     * underscore.
     */
    public static final int title_bar = 2131364977;
    public static final int title_bar_back = 2131364978;
    public static final int title_bar_bottom_line = 2131364979;
    public static final int title_bar_container = 2131364982;
    public static final int title_bar_title = 2131364989;
    public static final int title_template = 2131364999;
    public static final int titlebar = 2131365003;
    public static final int titlebar_back_btn = 2131365004;
    public static final int titlebar_btn_row_old = 2131365005;
    public static final int titlebar_btn_row_old_left_btn = 2131365006;
    public static final int titlebar_btn_row_old_right_btn = 2131365007;
    public static final int titlebar_button_container = 2131365008;
    public static final int titlebar_close_btn = 2131365009;
    public static final int titlebar_title = 2131365010;
    public static final int toolbar = 2131365015;
    public static final int top = 2131365016;
    public static final int topPanel = 2131365017;
    public static final int touch_outside = 2131365025;
    /**
     * The five transition fields hold 2131365028 to 2131365032 consecutively, and triangle follows
     * at 2131365033. A range test for them must stop one short of triangle.
     */
    public static final int transition_current_scene = 2131365028;
    public static final int transition_layout_save = 2131365029;
    public static final int transition_position = 2131365030;
    public static final int transition_scene_layoutid_cache = 2131365031;
    public static final int transition_transform = 2131365032;
    public static final int triangle = 2131365033;
    public static final int tv_bundle_name = 2131365080;
    public static final int tv_bundle_version = 2131365081;
    public static final int tv_cancel = 2131365087;
    public static final int tv_empty_prompt = 2131365135;
    /**
     * The tv fields are widely spread: tv_cancel is 2131365087, tv_empty_prompt 2131365135,
     * tv_submit 2131365368 and tv_title 2131365391. Their shared prefix says nothing about the
     * distance between their values.
     */
    public static final int tv_submit = 2131365368;
    public static final int tv_text = 2131365377;
    public static final int tv_title = 2131365391;
    public static final int tv_watch_origin = 2131365421;
    public static final int unchecked = 2131365437;
    public static final int uniform = 2131365438;
    public static final int unlabeled = 2131365439;
    public static final int up = 2131365447;
    public static final int useLogo = 2131365451;
    public static final int value = 2131365495;
    public static final int value_wrapper = 2131365497;
    public static final int vertical_only = 2131365501;
    public static final int view_divider = 2131365535;
    public static final int view_offset_helper = 2131365547;
    public static final int view_tag_instance_handle = 2131365557;
    public static final int view_tag_native_id = 2131365558;
    public static final int view_transition = 2131365559;
    /**
     * The four view_tree fields are consecutive, from 2131365560 to 2131365563. They follow the
     * view_tag and view_transition fields at 2131365557 to 2131365559 with no unnamed value in
     * between.
     */
    public static final int view_tree_lifecycle_owner = 2131365560;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131365561;
    public static final int view_tree_saved_state_registry_owner = 2131365562;
    public static final int view_tree_view_model_store_owner = 2131365563;
    public static final int visible = 2131365568;
    public static final int visible_removing_fragment_view_tag = 2131365569;
    /**
     * After visible_removing_fragment_view_tag at 2131365569, weak is 2131365649, leaving 79
     * unnamed integers.
     */
    public static final int weak = 2131365649;
    /**
     * The six web_debugger fields hold the gap-free run 2131365654 to 2131365659.
     */
    public static final int web_debugger_close = 2131365654;
    public static final int web_debugger_content_container = 2131365655;
    public static final int web_debugger_tab_container = 2131365656;
    public static final int web_debugger_tab_line = 2131365657;
    public static final int web_debugger_title = 2131365658;
    public static final int web_debugger_title_line = 2131365659;
    /**
     * The eight webcontainer_dialog fields are contiguous from 2131365674 to 2131365681, and
     * webview_container continues the run at 2131365682. Only this set has close_btn and
     * part_line, which is why pairing these fields with the privacy_dialog ones does not follow a
     * single offset.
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
    public static final int west = 2131365688;
    public static final int withText = 2131365692;
    public static final int withinBounds = 2131365693;
    public static final int wrap = 2131365694;
    public static final int wrap_content = 2131365695;
    public static final int wrap_content_constrained = 2131365696;
    public static final int wrap_reverse = 2131365697;
    /**
     * x_left (2131365699) and x_right (2131365700) are adjacent. They are unrelated to left
     * (2131363567) and right (2131364434).
     */
    public static final int x_left = 2131365699;
    public static final int x_right = 2131365700;
    /**
     * zz_debug_tool_entrance_im (2131365721) and zz_debug_tool_entrance_img (2131365722) differ by
     * one letter and by one in value, so a typo between them compiles and is hard to spot.
     */
    public static final int zz_debug_tool_entrance_group = 2131365720;
    public static final int zz_debug_tool_entrance_im = 2131365721;
    /**
     * Largest value in the class. It leaves 2147483647 - 2131365722 = 16117925 below
     * Integer.MAX_VALUE, and the whole set spans 3930 from ALT, so a table indexed by value minus
     * ALT needs 3931 slots for 736 fields. Adding two of these values overflows int: ALT + ALT
     * wraps to -31243712.
     */
    public static final int zz_debug_tool_entrance_img = 2131365722;
}
