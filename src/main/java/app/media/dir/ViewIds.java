/*
 * Holds a flat table of named int identifiers in one final class with no methods, so other code
 * can use a readable name instead of a literal number. Most fields are static final with a literal
 * initializer, which makes them compile-time constants that javac copies into every class that
 * uses them. The last six are blank finals filled in by the static initializer, so they are read
 * from this class at run time, and the first read triggers its initialization. No value can change
 * once set, and the class holds no mutable state.
 */
package app.media.dir;

/**
 * 工程中出现的Id集合
 */
public final class ViewIds {

    /**
     * From this field down to x_right, each value is strictly greater than the one declared before
     * it, so no two constants share a value. The values are not contiguous: BOTTOM_START is
     * 0x7f0a0002 but NO_DEBUG jumps to 0x7f0a000c. Code must not derive one identifier from
     * another by adding an offset.
     */
    public static final int BOTTOM_END = 0x7f0a0001;

    public static final int BOTTOM_START = 0x7f0a0002;

    /**
     * Because these fields are compile-time constants, they can be used as case labels in a
     * switch. A reference to one is replaced by its literal value when the calling class is
     * compiled. If a value here is edited, every class that uses it must be recompiled, or it
     * keeps the old number.
     */
    public static final int NO_DEBUG = 0x7f0a000c;

    public static final int SHOW_ALL = 0x7f0a000e;

    public static final int SHOW_PATH = 0x7f0a000f;

    public static final int SHOW_PROGRESS = 0x7f0a0010;

    public static final int TOP_END = 0x7f0a0012;

    public static final int TOP_START = 0x7f0a0013;

    public static final int accelerate = 0x7f0a0016;

    public static final int accessibility_action_clickable_span = 0x7f0a0018;

    /**
     * The 32 accessibility_custom_action_ values follow the text order of the names, not the
     * numeric suffix. Adding 2 to accessibility_custom_action_0 (0x7f0a001c) gives 0x7f0a001e,
     * which is accessibility_custom_action_10, not _2. The field _2 is 0x7f0a0028. A value for
     * suffix n must therefore be picked by name, not computed as base plus n.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a001c;

    public static final int accessibility_custom_action_1 = 0x7f0a001d;

    public static final int accessibility_custom_action_10 = 0x7f0a001e;

    public static final int accessibility_custom_action_11 = 0x7f0a001f;

    public static final int accessibility_custom_action_12 = 0x7f0a0020;

    public static final int accessibility_custom_action_13 = 0x7f0a0021;

    public static final int accessibility_custom_action_14 = 0x7f0a0022;

    public static final int accessibility_custom_action_15 = 0x7f0a0023;

    public static final int accessibility_custom_action_16 = 0x7f0a0024;

    public static final int accessibility_custom_action_17 = 0x7f0a0025;

    public static final int accessibility_custom_action_18 = 0x7f0a0026;

    public static final int accessibility_custom_action_19 = 0x7f0a0027;

    public static final int accessibility_custom_action_2 = 0x7f0a0028;

    public static final int accessibility_custom_action_20 = 0x7f0a0029;

    public static final int accessibility_custom_action_21 = 0x7f0a002a;

    public static final int accessibility_custom_action_22 = 0x7f0a002b;

    public static final int accessibility_custom_action_23 = 0x7f0a002c;

    public static final int accessibility_custom_action_24 = 0x7f0a002d;

    public static final int accessibility_custom_action_25 = 0x7f0a002e;

    public static final int accessibility_custom_action_26 = 0x7f0a002f;

    public static final int accessibility_custom_action_27 = 0x7f0a0030;

    public static final int accessibility_custom_action_28 = 0x7f0a0031;

    public static final int accessibility_custom_action_29 = 0x7f0a0032;

    public static final int accessibility_custom_action_3 = 0x7f0a0033;

    public static final int accessibility_custom_action_30 = 0x7f0a0034;

    public static final int accessibility_custom_action_31 = 0x7f0a0035;

    public static final int accessibility_custom_action_4 = 0x7f0a0036;

    public static final int accessibility_custom_action_5 = 0x7f0a0037;

    public static final int accessibility_custom_action_6 = 0x7f0a0038;

    public static final int accessibility_custom_action_7 = 0x7f0a0039;

    public static final int accessibility_custom_action_8 = 0x7f0a003a;

    public static final int accessibility_custom_action_9 = 0x7f0a003b;

    public static final int action0 = 0x7f0a0043;

    public static final int actionDown = 0x7f0a0044;

    public static final int actionDownUp = 0x7f0a0045;

    public static final int actionUp = 0x7f0a0046;

    /**
     * The seven action_bar_ fields run contiguously from 0x7f0a0048 to 0x7f0a004e. After them,
     * action_container skips 0x7f0a004f and takes 0x7f0a0050, so the run ends there.
     */
    public static final int action_bar = 0x7f0a0048;

    public static final int action_bar_activity_content = 0x7f0a0049;

    public static final int action_bar_container = 0x7f0a004a;

    public static final int action_bar_root = 0x7f0a004b;

    public static final int action_bar_spinner = 0x7f0a004c;

    public static final int action_bar_subtitle = 0x7f0a004d;

    public static final int action_bar_title = 0x7f0a004e;

    public static final int action_container = 0x7f0a0050;

    public static final int action_context_bar = 0x7f0a0051;

    public static final int action_divider = 0x7f0a0052;

    public static final int action_image = 0x7f0a0056;

    public static final int action_menu_divider = 0x7f0a0057;

    public static final int action_menu_presenter = 0x7f0a0058;

    public static final int action_mode_bar = 0x7f0a005a;

    public static final int action_mode_bar_stub = 0x7f0a005b;

    public static final int action_mode_close_button = 0x7f0a005c;

    public static final int action_text = 0x7f0a0062;

    public static final int actions = 0x7f0a0065;

    public static final int activity_chooser_view_content = 0x7f0a0066;

    public static final int add = 0x7f0a006a;

    public static final int alertTitle = 0x7f0a0089;

    public static final int aligned = 0x7f0a008a;

    public static final int allStates = 0x7f0a008c;

    public static final int animateToEnd = 0x7f0a0090;

    public static final int animateToStart = 0x7f0a0091;

    public static final int antiClockwise = 0x7f0a0093;

    public static final int anticipate = 0x7f0a0094;

    public static final int asConfigured = 0x7f0a009c;

    public static final int async = 0x7f0a009e;

    /**
     * auto through autoCompleteToStart form a contiguous run, 0x7f0a00b0 to 0x7f0a00b3. It follows
     * a gap after async at 0x7f0a009e.
     */
    public static final int auto = 0x7f0a00b0;

    public static final int autoComplete = 0x7f0a00b1;

    public static final int autoCompleteToEnd = 0x7f0a00b2;

    public static final int autoCompleteToStart = 0x7f0a00b3;

    public static final int background = 0x7f0a00cb;

    public static final int barrier = 0x7f0a00d4;

    public static final int baseline = 0x7f0a00d7;

    public static final int bestChoice = 0x7f0a00dd;

    public static final int blocking = 0x7f0a00ee;

    public static final int bottom = 0x7f0a00f1;

    public static final int bounce = 0x7f0a010a;

    public static final int buttonPanel = 0x7f0a0146;

    public static final int callMeasure = 0x7f0a014c;

    public static final int cancel_action = 0x7f0a0156;

    public static final int carryVelocity = 0x7f0a0161;

    public static final int center = 0x7f0a0169;

    public static final int chain = 0x7f0a0177;

    public static final int chain2 = 0x7f0a0178;

    public static final int chains = 0x7f0a0179;

    public static final int checkbox = 0x7f0a01a3;

    public static final int checked = 0x7f0a01a4;

    public static final int chip = 0x7f0a01a7;

    public static final int chip_group = 0x7f0a01ab;

    public static final int chronometer = 0x7f0a01b0;

    public static final int clear_text = 0x7f0a01d9;

    public static final int clockwise = 0x7f0a01e1;

    public static final int closest = 0x7f0a01e6;

    public static final int constraint = 0x7f0a0220;

    public static final int container = 0x7f0a022a;

    public static final int content = 0x7f0a022f;

    public static final int contentPanel = 0x7f0a0230;

    public static final int continuousVelocity = 0x7f0a023c;

    public static final int coordinator = 0x7f0a025f;

    public static final int cos = 0x7f0a0262;

    public static final int currentState = 0x7f0a0278;

    public static final int custom = 0x7f0a0279;

    public static final int customPanel = 0x7f0a027a;

    public static final int cut = 0x7f0a028d;

    public static final int dataBinding = 0x7f0a0292;

    public static final int date_picker_actions = 0x7f0a0293;

    public static final int decelerate = 0x7f0a0296;

    public static final int decelerateAndComplete = 0x7f0a0297;

    public static final int decor_content_parent = 0x7f0a029e;

    public static final int default_activity_button = 0x7f0a029f;

    public static final int deltaRelative = 0x7f0a02a9;

    public static final int design_bottom_sheet = 0x7f0a02b1;

    public static final int design_menu_item_action_area = 0x7f0a02b2;

    public static final int design_menu_item_action_area_stub = 0x7f0a02b3;

    public static final int design_menu_item_text = 0x7f0a02b4;

    public static final int design_navigation_view = 0x7f0a02b5;

    public static final int dialog_button = 0x7f0a02bd;

    public static final int dimensions = 0x7f0a0309;

    public static final int direct = 0x7f0a030a;

    /**
     * The eight drag fields occupy 0x7f0a031b to 0x7f0a0322 without a gap. Their order is the text
     * order of the names, so adjacent values do not pair opposite directions. dragDown is followed
     * by dragEnd, and dragUp comes last.
     */
    public static final int dragAnticlockwise = 0x7f0a031b;

    public static final int dragClockwise = 0x7f0a031c;

    public static final int dragDown = 0x7f0a031d;

    public static final int dragEnd = 0x7f0a031e;

    public static final int dragLeft = 0x7f0a031f;

    public static final int dragRight = 0x7f0a0320;

    public static final int dragStart = 0x7f0a0321;

    public static final int dragUp = 0x7f0a0322;

    public static final int dropdown_menu = 0x7f0a0324;

    public static final int easeIn = 0x7f0a0333;

    public static final int easeInOut = 0x7f0a0334;

    public static final int easeOut = 0x7f0a0335;

    public static final int east = 0x7f0a0336;

    public static final int edit_query = 0x7f0a033d;

    public static final int end = 0x7f0a034b;

    public static final int end_padder = 0x7f0a034e;

    public static final int expand_activities_button = 0x7f0a03a8;

    public static final int expanded_menu = 0x7f0a03ab;

    public static final int fade = 0x7f0a03c3;

    public static final int fill = 0x7f0a03d9;

    public static final int filled = 0x7f0a03df;

    public static final int fixed = 0x7f0a03fd;

    public static final int flip = 0x7f0a0412;

    public static final int forever = 0x7f0a0436;

    public static final int fragment_container_view_tag = 0x7f0a044f;

    public static final int frost = 0x7f0a0464;

    public static final int ghost_view = 0x7f0a046e;

    public static final int ghost_view_holder = 0x7f0a046f;

    public static final int gone = 0x7f0a0479;

    public static final int group_divider = 0x7f0a049c;

    public static final int home = 0x7f0a04fd;

    public static final int honorRequest = 0x7f0a0501;

    public static final int horizontal_only = 0x7f0a0504;

    public static final int icon = 0x7f0a050b;

    public static final int icon_group = 0x7f0a0510;

    public static final int ignore = 0x7f0a051b;

    public static final int ignoreRequest = 0x7f0a051c;

    public static final int image = 0x7f0a0525;

    public static final int immediateStop = 0x7f0a05a1;

    public static final int included = 0x7f0a05a4;

    public static final int info = 0x7f0a05a8;

    public static final int invisible = 0x7f0a05b8;

    public static final int italic = 0x7f0a05bc;

    public static final int item_touch_helper_previous_elevation = 0x7f0a05d7;

    public static final int jumpToEnd = 0x7f0a063c;

    public static final int jumpToStart = 0x7f0a063d;

    public static final int labeled = 0x7f0a0653;

    public static final int layout = 0x7f0a065a;

    public static final int left = 0x7f0a06ef;

    /**
     * line1 and line3 hold the consecutive values 0x7f0a0709 and 0x7f0a070a, and no line2 field is
     * declared. A lookup that expects a middle entry between them finds nothing in this class.
     */
    public static final int line1 = 0x7f0a0709;

    public static final int line3 = 0x7f0a070a;

    public static final int linear = 0x7f0a0712;

    public static final int listMode = 0x7f0a0715;

    public static final int list_item = 0x7f0a0717;

    public static final int masked = 0x7f0a07b8;

    public static final int match_constraint = 0x7f0a07b9;

    public static final int match_parent = 0x7f0a07ba;

    public static final int media_actions = 0x7f0a07d6;

    public static final int message = 0x7f0a0800;

    public static final int middle = 0x7f0a081d;

    public static final int mini = 0x7f0a0827;

    public static final int month_grid = 0x7f0a0859;

    public static final int month_navigation_bar = 0x7f0a085a;

    public static final int month_navigation_fragment_toggle = 0x7f0a085b;

    public static final int month_navigation_next = 0x7f0a085c;

    public static final int month_navigation_previous = 0x7f0a085d;

    public static final int month_title = 0x7f0a085e;

    public static final int motion_base = 0x7f0a0877;

    /**
     * The mtrl_ block runs contiguously from 0x7f0a088e (mtrl_calendar_day_selector_frame) to
     * 0x7f0a0898 (mtrl_internal_children_alpha_tag). It then skips 0x7f0a0899 before
     * mtrl_picker_fullscreen at 0x7f0a089a, and continues to 0x7f0a08a2.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a088e;

    public static final int mtrl_calendar_days_of_week = 0x7f0a088f;

    public static final int mtrl_calendar_frame = 0x7f0a0890;

    public static final int mtrl_calendar_main_pane = 0x7f0a0891;

    public static final int mtrl_calendar_months = 0x7f0a0892;

    public static final int mtrl_calendar_selection_frame = 0x7f0a0893;

    public static final int mtrl_calendar_text_input_frame = 0x7f0a0894;

    public static final int mtrl_calendar_year_selector_frame = 0x7f0a0895;

    public static final int mtrl_card_checked_layer_id = 0x7f0a0896;

    public static final int mtrl_child_content_container = 0x7f0a0897;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0a0898;

    public static final int mtrl_picker_fullscreen = 0x7f0a089a;

    public static final int mtrl_picker_header = 0x7f0a089b;

    public static final int mtrl_picker_header_selection_text = 0x7f0a089c;

    public static final int mtrl_picker_header_title_and_selection = 0x7f0a089d;

    public static final int mtrl_picker_header_toggle = 0x7f0a089e;

    public static final int mtrl_picker_text_input_date = 0x7f0a089f;

    public static final int mtrl_picker_text_input_range_end = 0x7f0a08a0;

    public static final int mtrl_picker_text_input_range_start = 0x7f0a08a1;

    public static final int mtrl_picker_title_text = 0x7f0a08a2;

    public static final int multiply = 0x7f0a08a5;

    public static final int navigation_header_container = 0x7f0a08b0;

    public static final int neverCompleteToEnd = 0x7f0a08b6;

    public static final int neverCompleteToStart = 0x7f0a08b7;

    public static final int noState = 0x7f0a08c4;

    public static final int none = 0x7f0a08c6;

    public static final int normal = 0x7f0a08c7;

    public static final int north = 0x7f0a08cb;

    public static final int notification_background = 0x7f0a08d5;

    public static final int notification_main_column = 0x7f0a08d8;

    public static final int notification_main_column_container = 0x7f0a08d9;

    public static final int off = 0x7f0a08e8;

    public static final int on = 0x7f0a08f1;

    public static final int onAttachStateChangeListener = 0x7f0a08f2;

    public static final int onDateChanged = 0x7f0a08f3;

    public static final int outline = 0x7f0a0909;

    public static final int overshoot = 0x7f0a090d;

    public static final int packed = 0x7f0a0911;

    public static final int parallax = 0x7f0a0922;

    public static final int parent = 0x7f0a0925;

    public static final int parentPanel = 0x7f0a0927;

    public static final int parentRelative = 0x7f0a0928;

    public static final int parent_matrix = 0x7f0a0929;

    public static final int password_toggle = 0x7f0a092b;

    public static final int path = 0x7f0a092c;

    public static final int pathRelative = 0x7f0a092d;

    public static final int percent = 0x7f0a0933;

    /**
     * The permission_ fields span 0x7f0a0935 to 0x7f0a0943 but leave 0x7f0a0938, 0x7f0a093f and
     * 0x7f0a0940 unused in this class. Iterating that numeric range would hit values with no
     * matching name here.
     */
    public static final int permission_arrow = 0x7f0a0935;

    public static final int permission_description = 0x7f0a0936;

    public static final int permission_detail_container = 0x7f0a0937;

    public static final int permission_line = 0x7f0a0939;

    public static final int permission_list = 0x7f0a093a;

    public static final int permission_name = 0x7f0a093b;

    public static final int permission_prompt_container = 0x7f0a093c;

    public static final int permission_prompt_description = 0x7f0a093d;

    public static final int permission_prompt_title = 0x7f0a093e;

    public static final int permission_scene_list = 0x7f0a0941;

    public static final int permission_status = 0x7f0a0942;

    public static final int permission_switch = 0x7f0a0943;

    public static final int pin = 0x7f0a0949;

    public static final int placeholder_progress = 0x7f0a0950;

    public static final int placeholder_text = 0x7f0a0951;

    public static final int position = 0x7f0a0967;

    public static final int postLayout = 0x7f0a096a;

    /**
     * The eight privacy_dialog_ fields are contiguous, 0x7f0a0980 to 0x7f0a0987. The next value,
     * progress_circular, jumps to 0x7f0a099a.
     */
    public static final int privacy_dialog_btn_middle_divider = 0x7f0a0980;

    public static final int privacy_dialog_content_layout = 0x7f0a0981;

    public static final int privacy_dialog_content_list = 0x7f0a0982;

    public static final int privacy_dialog_content_text = 0x7f0a0983;

    public static final int privacy_dialog_content_text_suffix = 0x7f0a0984;

    public static final int privacy_dialog_operate_one_btn = 0x7f0a0985;

    public static final int privacy_dialog_operate_two_btn = 0x7f0a0986;

    public static final int privacy_dialog_title_text = 0x7f0a0987;

    public static final int progress_circular = 0x7f0a099a;

    public static final int progress_horizontal = 0x7f0a099c;

    public static final int radio = 0x7f0a09e7;

    public static final int rectangles = 0x7f0a0a10;

    public static final int result_handler_container = 0x7f0a0a4c;

    public static final int reverseSawtooth = 0x7f0a0a50;

    public static final int right = 0x7f0a0a52;

    public static final int right_icon = 0x7f0a0a60;

    public static final int right_side = 0x7f0a0a65;

    public static final int rounded = 0x7f0a0aa4;

    public static final int save_non_transition_alpha = 0x7f0a0adf;

    public static final int save_overlay_view = 0x7f0a0ae0;

    public static final int sawtooth = 0x7f0a0ae1;

    public static final int scale = 0x7f0a0ae6;

    public static final int screen = 0x7f0a0af0;

    public static final int scrollIndicatorDown = 0x7f0a0af2;

    public static final int scrollIndicatorUp = 0x7f0a0af3;

    public static final int scrollView = 0x7f0a0af4;

    public static final int scrollable = 0x7f0a0af7;

    /**
     * The search_ fields lie between 0x7f0a0b12 and 0x7f0a0b20 with holes at 0x7f0a0b16,
     * 0x7f0a0b19 to 0x7f0a0b1b, and 0x7f0a0b1e. Their order follows the names alphabetically, not
     * any on-screen order.
     */
    public static final int search_badge = 0x7f0a0b12;

    public static final int search_bar = 0x7f0a0b13;

    public static final int search_button = 0x7f0a0b14;

    public static final int search_close_btn = 0x7f0a0b15;

    public static final int search_edit_frame = 0x7f0a0b17;

    public static final int search_go_btn = 0x7f0a0b18;

    public static final int search_mag_icon = 0x7f0a0b1c;

    public static final int search_plate = 0x7f0a0b1d;

    public static final int search_src_text = 0x7f0a0b1f;

    public static final int search_voice_btn = 0x7f0a0b20;

    public static final int select_dialog_listview = 0x7f0a0b2d;

    public static final int selected = 0x7f0a0b33;

    public static final int sharedValueSet = 0x7f0a0b69;

    public static final int sharedValueUnset = 0x7f0a0b6a;

    public static final int shortcut = 0x7f0a0b6d;

    public static final int sin = 0x7f0a0b79;

    public static final int skipped = 0x7f0a0b97;

    public static final int slide = 0x7f0a0b98;

    public static final int snackbar_action = 0x7f0a0b9a;

    public static final int snackbar_text = 0x7f0a0b9b;

    public static final int south = 0x7f0a0ba6;

    public static final int spacer = 0x7f0a0baa;

    public static final int spline = 0x7f0a0bb0;

    public static final int split_action_bar = 0x7f0a0bb1;

    public static final int spread = 0x7f0a0bb3;

    public static final int spread_inside = 0x7f0a0bb4;

    public static final int spring = 0x7f0a0bb5;

    public static final int square = 0x7f0a0bb6;

    public static final int src_atop = 0x7f0a0bb7;

    public static final int src_in = 0x7f0a0bb8;

    public static final int src_over = 0x7f0a0bb9;

    public static final int standard = 0x7f0a0bba;

    public static final int start = 0x7f0a0bbb;

    public static final int startHorizontal = 0x7f0a0bbc;

    public static final int startVertical = 0x7f0a0bbf;

    public static final int staticLayout = 0x7f0a0bc5;

    public static final int staticPostLayout = 0x7f0a0bc6;

    public static final int status_bar_latest_event_content = 0x7f0a0bca;

    public static final int stop = 0x7f0a0bcd;

    public static final int stretch = 0x7f0a0bd5;

    public static final int submenuarrow = 0x7f0a0be0;

    public static final int submit_area = 0x7f0a0be1;

    public static final int surface_view = 0x7f0a0bec;

    public static final int tabMode = 0x7f0a0c06;

    /**
     * The tag_ fields are plain int constants like the rest. Nothing in this class ties them to a
     * different use or range. Their values run from 0x7f0a0c1a to 0x7f0a0c25 with gaps at
     * 0x7f0a0c1e to 0x7f0a0c20 and 0x7f0a0c22.
     */
    public static final int tag_accessibility_actions = 0x7f0a0c1a;

    public static final int tag_accessibility_clickable_spans = 0x7f0a0c1b;

    public static final int tag_accessibility_heading = 0x7f0a0c1c;

    public static final int tag_accessibility_pane_title = 0x7f0a0c1d;

    public static final int tag_screen_reader_focusable = 0x7f0a0c21;

    public static final int tag_transition_group = 0x7f0a0c23;

    public static final int tag_unhandled_key_event_manager = 0x7f0a0c24;

    public static final int tag_unhandled_key_listeners = 0x7f0a0c25;

    public static final int test_checkbox_android_button_tint = 0x7f0a0c32;

    public static final int test_checkbox_app_button_tint = 0x7f0a0c33;

    public static final int text = 0x7f0a0c39;

    public static final int text2 = 0x7f0a0c3a;

    public static final int textSpacerNoButtons = 0x7f0a0c3c;

    public static final int textSpacerNoTitle = 0x7f0a0c3d;

    public static final int textWatcher = 0x7f0a0c41;

    public static final int text_input_end_icon = 0x7f0a0c44;

    public static final int text_input_start_icon = 0x7f0a0c47;

    public static final int textinput_counter = 0x7f0a0c51;

    public static final int textinput_error = 0x7f0a0c52;

    public static final int textinput_helper_text = 0x7f0a0c53;

    public static final int texture_view = 0x7f0a0c57;

    public static final int time = 0x7f0a0c60;

    public static final int title = 0x7f0a0c6e;

    public static final int titleDividerNoCustom = 0x7f0a0c6f;

    /**
     * The four title_bar_ fields are not contiguous: 0x7f0a0c72, 0x7f0a0c73, 0x7f0a0c76 and
     * 0x7f0a0c7d. The holes between them are not filled by any constant in this class.
     */
    public static final int title_bar_back = 0x7f0a0c72;

    public static final int title_bar_bottom_line = 0x7f0a0c73;

    public static final int title_bar_container = 0x7f0a0c76;

    public static final int title_bar_title = 0x7f0a0c7d;

    public static final int title_template = 0x7f0a0c87;

    public static final int top = 0x7f0a0c98;

    public static final int topPanel = 0x7f0a0c99;

    public static final int touch_outside = 0x7f0a0ca1;

    public static final int transition_current_scene = 0x7f0a0ca4;

    public static final int transition_layout_save = 0x7f0a0ca5;

    public static final int transition_position = 0x7f0a0ca6;

    public static final int transition_scene_layoutid_cache = 0x7f0a0ca7;

    public static final int transition_transform = 0x7f0a0ca8;

    public static final int triangle = 0x7f0a0ca9;

    /**
     * Between triangle at 0x7f0a0ca9 and unchecked at 0x7f0a0e3d is the widest gap in the table,
     * 0x194 or 404 values. A range check spanning both names would include many numbers that have
     * no field.
     */
    public static final int unchecked = 0x7f0a0e3d;

    public static final int uniform = 0x7f0a0e3e;

    public static final int unlabeled = 0x7f0a0e3f;

    public static final int up = 0x7f0a0e47;

    public static final int vertical_only = 0x7f0a0e7d;

    public static final int view_offset_helper = 0x7f0a0eab;

    public static final int view_transition = 0x7f0a0eb7;

    public static final int visible = 0x7f0a0ec0;

    public static final int visible_removing_fragment_view_tag = 0x7f0a0ec1;

    public static final int west = 0x7f0a0f38;

    public static final int wrap = 0x7f0a0f3e;

    public static final int wrap_content = 0x7f0a0f3f;

    public static final int wrap_content_constrained = 0x7f0a0f40;

    /**
     * x_right at 0x7f0a0f44 is the largest value in the class, and x_left is just below it. Every
     * value, including the six assigned in the static initializer, lies between BOTTOM_END at
     * 0x7f0a0001 and this one.
     */
    public static final int x_left = 0x7f0a0f43;

    public static final int x_right = 0x7f0a0f44;

    /**
     * This is a blank final, so it has no value until the static initializer runs. It is not a
     * constant expression, which means it cannot appear as a case label. Code that branches on it
     * needs an if/else chain instead of a switch. Each use reads the field at run time rather than
     * carrying an inlined copy.
     */
    public static final int button_part_line;

    /**
     * The value assigned to cancel_button, 0x7f0a0158, falls in the gap between cancel_action
     * (0x7f0a0156) and carryVelocity (0x7f0a0161). It is therefore distinct from every constant
     * declared above.
     */
    public static final int cancel_button;

    /**
     * confirm_button gets 0x7f0a021f, just below constraint at 0x7f0a0220 and above closest at
     * 0x7f0a01e6. It does not collide with any literal constant.
     */
    public static final int confirm_button;

    /**
     * content_text gets 0x7f0a0236, which lies between contentPanel (0x7f0a0230) and
     * continuousVelocity (0x7f0a023c).
     */
    public static final int content_text;

    /**
     * part_line gets 0x7f0a092a, the single free value between parent_matrix (0x7f0a0929) and
     * password_toggle (0x7f0a092b). Any constant given that value would make the two
     * indistinguishable.
     */
    public static final int part_line;

    public static final int title_text;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Java requires each blank final above to be assigned exactly once in this block. Removing
        // a line or assigning a field twice is a compile error. The block runs once, when the
        // class is initialized. Reading one of these six fields triggers that, but reading an
        // inlined constant from the list above does not. button_part_line gets 0x7f0a0149, between
        // buttonPanel (0x7f0a0146) and callMeasure (0x7f0a014c).
        button_part_line = 0x7f0a0149;
        cancel_button = 0x7f0a0158;
        confirm_button = 0x7f0a021f;
        content_text = 0x7f0a0236;
        part_line = 0x7f0a092a;
        // title_text gets 0x7f0a0c88, immediately after title_template at 0x7f0a0c87 and below top
        // at 0x7f0a0c98. Like the other five values in this block, it fills a gap in the constant
        // sequence rather than reusing a taken number.
        title_text = 0x7f0a0c88;
    }
}
