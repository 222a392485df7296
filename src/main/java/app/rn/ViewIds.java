/*
 * Holds 638 public static final int fields with no methods and no mutable state, so the class
 * serves only as a fixed table from names to numbers. The values are all distinct and rise in the
 * same order as the declarations, with the names sorted by character code. Of these fields, 623
 * are compile-time constants, which Java copies into every class that reads them. The other 15 are
 * blank finals that the static initializer at the end fills in. Reading one of those 15 makes this
 * class initialize first, while reading a constant does not. Every value begins with 0x7f0a, so
 * only the low 16 bits differ, running from 0x0000 to 0x0f5a.
 */
package app.rn;

/**
 * Constant values for resource identifiers
 */
public final class ViewIds {

  /**
   * ALT holds the smallest value in the class, 0x7f0a0000, which is 2131361792 in decimal. The top
   * bit is clear in this value and in every value below it, so each field is a positive int and
   * sorts the same way under signed or unsigned comparison.
   */
  public static final int ALT = 0x7f0a0000;
  public static final int BOTTOM_END = 0x7f0a0001;
  public static final int BOTTOM_START = 0x7f0a0002;
  /**
   * CTRL jumps from 0x7f0a0002 to 0x7f0a0007, so no field here holds 0x7f0a0003 through
   * 0x7f0a0006. Gaps like this one recur down the list. Any added entry needs a value that no
   * field here already uses, or two names would share one number.
   */
  public static final int CTRL = 0x7f0a0007;
  public static final int FUNCTION = 0x7f0a0009;
  public static final int META = 0x7f0a000b;
  public static final int NO_DEBUG = 0x7f0a000c;
  public static final int SHIFT = 0x7f0a000d;
  public static final int SHOW_ALL = 0x7f0a000e;
  public static final int SHOW_PATH = 0x7f0a000f;
  public static final int SHOW_PROGRESS = 0x7f0a0010;
  public static final int SYM = 0x7f0a0011;
  public static final int TOP_END = 0x7f0a0012;
  public static final int TOP_START = 0x7f0a0013;
  /**
   * Names are ordered by character code, not case-insensitively. Every all-capitals name above
   * therefore precedes this first lower-case one. The values keep the same order: TOP_START at
   * 0x7f0a0013 is followed by accelerate at 0x7f0a0016.
   */
  public static final int accelerate = 0x7f0a0016;
  public static final int accessibility_action_clickable_span = 0x7f0a0018;
  public static final int accessibility_actions = 0x7f0a0019;
  public static final int accessibility_collection = 0x7f0a001a;
  public static final int accessibility_collection_item = 0x7f0a001b;
  /**
   * Numeric suffixes sort as text, so the values do not follow the numbers.
   * accessibility_custom_action_0 is 0x7f0a001c, _1 is 0x7f0a001d and _10 is 0x7f0a001e. _2 only
   * appears at 0x7f0a0028, right after _19 at 0x7f0a0027. Adding an index to the value for _0
   * therefore gives the wrong field for any index above 1.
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
  /**
   * The 32 custom-action fields, suffixes 0 through 31, fill the unbroken run 0x7f0a001c to
   * 0x7f0a003b. That is 0x3b minus 0x1c plus one, or 32 values, one per field.
   */
  public static final int accessibility_custom_action_31 = 0x7f0a0035;
  public static final int accessibility_custom_action_4 = 0x7f0a0036;
  public static final int accessibility_custom_action_5 = 0x7f0a0037;
  public static final int accessibility_custom_action_6 = 0x7f0a0038;
  public static final int accessibility_custom_action_7 = 0x7f0a0039;
  public static final int accessibility_custom_action_8 = 0x7f0a003a;
  public static final int accessibility_custom_action_9 = 0x7f0a003b;
  /**
   * The accessibility_hint through accessibility_value group continues that run with no gap,
   * taking 0x7f0a003c to 0x7f0a0042. action0 through actionUp then carry on to 0x7f0a0046.
   */
  public static final int accessibility_hint = 0x7f0a003c;
  public static final int accessibility_label = 0x7f0a003d;
  public static final int accessibility_links = 0x7f0a003e;
  public static final int accessibility_role = 0x7f0a003f;
  public static final int accessibility_state = 0x7f0a0040;
  public static final int accessibility_state_expanded = 0x7f0a0041;
  public static final int accessibility_value = 0x7f0a0042;
  public static final int action0 = 0x7f0a0043;
  public static final int actionDown = 0x7f0a0044;
  public static final int actionDownUp = 0x7f0a0045;
  public static final int actionUp = 0x7f0a0046;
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
  public static final int always = 0x7f0a008e;
  public static final int animateToEnd = 0x7f0a0090;
  public static final int animateToStart = 0x7f0a0091;
  public static final int animation = 0x7f0a0092;
  public static final int antiClockwise = 0x7f0a0093;
  public static final int anticipate = 0x7f0a0094;
  public static final int arc = 0x7f0a0098;
  public static final int asConfigured = 0x7f0a009c;
  public static final int async = 0x7f0a009e;
  /**
   * async is 0x7f0a009e and auto is 0x7f0a00b0, so the 17 values 0x7f0a009f to 0x7f0a00af belong
   * to no field here. auto precedes autoComplete because a name that is a prefix of another sorts
   * first.
   */
  public static final int auto = 0x7f0a00b0;
  public static final int autoComplete = 0x7f0a00b1;
  public static final int autoCompleteToEnd = 0x7f0a00b2;
  public static final int autoCompleteToStart = 0x7f0a00b3;
  /**
   * The four autofill_inline_suggestion fields take 0x7f0a00b5 to 0x7f0a00b8. 0x7f0a00b4 is
   * skipped after autoCompleteToStart. "autoC" sorts before "autof" because upper-case 'C' has a
   * lower code than 'f'.
   */
  public static final int autofill_inline_suggestion_end_icon = 0x7f0a00b5;
  public static final int autofill_inline_suggestion_start_icon = 0x7f0a00b6;
  public static final int autofill_inline_suggestion_subtitle = 0x7f0a00b7;
  public static final int autofill_inline_suggestion_title = 0x7f0a00b8;
  public static final int automatic = 0x7f0a00b9;
  public static final int background = 0x7f0a00cb;
  public static final int barrier = 0x7f0a00d4;
  public static final int baseline = 0x7f0a00d7;
  public static final int beginning = 0x7f0a00dc;
  public static final int bestChoice = 0x7f0a00dd;
  public static final int big = 0x7f0a00e5;
  public static final int blocking = 0x7f0a00ee;
  public static final int bottom = 0x7f0a00f1;
  public static final int bottom_selected_item = 0x7f0a0105;
  public static final int bottom_selected_item_sub_text = 0x7f0a0106;
  public static final int bottom_selected_item_text = 0x7f0a0107;
  public static final int bounce = 0x7f0a010a;
  public static final int btn_container = 0x7f0a0126;
  /**
   * btn_create_instance has no initializer. It is a blank final, and the compiler accepts it only
   * because the static block assigns it exactly once. Its value, 0x7f0a0127, still lands between
   * btn_container (0x7f0a0126) and btn_jump (0x7f0a012d), which keeps the ascending order.
   */
  public static final int btn_create_instance;
  public static final int btn_jump = 0x7f0a012d;
  /**
   * Like btn_create_instance, btn_load_url is not a constant expression. It cannot be a case label
   * in a switch, and each read is a real field access rather than an inlined number. Its value,
   * 0x7f0a012e, sits directly after btn_jump at 0x7f0a012d.
   */
  public static final int btn_load_url;
  public static final int btn_negative = 0x7f0a0133;
  public static final int btn_positive = 0x7f0a0138;
  /**
   * btn_scan gets 0x7f0a013d in the static block, between btn_positive (0x7f0a0138) and button
   * (0x7f0a0145). A class that reads btn_scan sees a changed value after only this class is
   * recompiled. The constants around it stay copied into their readers until those readers are
   * recompiled too.
   */
  public static final int btn_scan;
  public static final int button = 0x7f0a0145;
  public static final int buttonPanel = 0x7f0a0146;
  public static final int callMeasure = 0x7f0a014c;
  public static final int cancel_action = 0x7f0a0156;
  public static final int cancel_button = 0x7f0a0158;
  public static final int carryVelocity = 0x7f0a0161;
  public static final int catalyst_redbox_title = 0x7f0a0162;
  /**
   * center through centerTopCrop fill the seven consecutive values 0x7f0a0169 to 0x7f0a016f. The
   * shorter centerBottom precedes centerBottomCrop, and centerTop precedes centerTopCrop, by the
   * prefix rule.
   */
  public static final int center = 0x7f0a0169;
  public static final int centerBottom = 0x7f0a016a;
  public static final int centerBottomCrop = 0x7f0a016b;
  public static final int centerCrop = 0x7f0a016c;
  public static final int centerInside = 0x7f0a016d;
  public static final int centerTop = 0x7f0a016e;
  public static final int centerTopCrop = 0x7f0a016f;
  public static final int chain = 0x7f0a0177;
  public static final int chain2 = 0x7f0a0178;
  public static final int chains = 0x7f0a0179;
  public static final int character = 0x7f0a017a;
  public static final int checkbox = 0x7f0a01a3;
  public static final int checked = 0x7f0a01a4;
  public static final int chip = 0x7f0a01a7;
  public static final int chip_group = 0x7f0a01ab;
  public static final int chronometer = 0x7f0a01b0;
  public static final int circle_center = 0x7f0a01b3;
  public static final int clear_text = 0x7f0a01d9;
  public static final int clockwise = 0x7f0a01e1;
  public static final int closest = 0x7f0a01e6;
  public static final int collapseActionView = 0x7f0a01f5;
  /**
   * column is 0x7f0a0205 and column_reverse is 0x7f0a0206. The bare name comes first because it is
   * a prefix of the underscored one. row and row_reverse follow the same pattern further down.
   */
  public static final int column = 0x7f0a0205;
  public static final int column_reverse = 0x7f0a0206;
  public static final int confirm_button = 0x7f0a021f;
  public static final int constraint = 0x7f0a0220;
  public static final int container = 0x7f0a022a;
  public static final int content = 0x7f0a022f;
  public static final int contentPanel = 0x7f0a0230;
  public static final int contiguous = 0x7f0a023a;
  public static final int continuousVelocity = 0x7f0a023c;
  public static final int coordinator = 0x7f0a025f;
  public static final int cos = 0x7f0a0262;
  public static final int counterclockwise = 0x7f0a026e;
  public static final int currentState = 0x7f0a0278;
  public static final int custom = 0x7f0a0279;
  public static final int customPanel = 0x7f0a027a;
  public static final int cut = 0x7f0a028d;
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
  public static final int disableHome = 0x7f0a030b;
  public static final int disabled = 0x7f0a0310;
  public static final int disjoint = 0x7f0a0311;
  /**
   * The eight drag names take 0x7f0a031b to 0x7f0a0322 without a gap. dragAnticlockwise precedes
   * dragClockwise because 'A' has a lower code than 'C'.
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
  public static final int elastic = 0x7f0a0341;
  public static final int enable_service_text = 0x7f0a034a;
  public static final int end = 0x7f0a034b;
  public static final int endInside = 0x7f0a034c;
  public static final int endToStart = 0x7f0a034d;
  public static final int end_padder = 0x7f0a034e;
  public static final int error_close = 0x7f0a0352;
  public static final int error_message = 0x7f0a0354;
  public static final int error_reload = 0x7f0a0355;
  public static final int error_title = 0x7f0a0357;
  public static final int error_widget = 0x7f0a0358;
  /**
   * et_bundle_url takes 0x7f0a035d from the static block. That is five above error_widget at
   * 0x7f0a0358 and five below et_search at 0x7f0a0362, since 0x358 plus 5 is 0x35d and 0x35d plus
   * 5 is 0x362.
   */
  public static final int et_bundle_url;
  public static final int et_search = 0x7f0a0362;
  public static final int expand = 0x7f0a03a7;
  public static final int expand_activities_button = 0x7f0a03a8;
  public static final int expanded_menu = 0x7f0a03ab;
  public static final int fade = 0x7f0a03c3;
  public static final int fill = 0x7f0a03d9;
  public static final int filled = 0x7f0a03df;
  /**
   * fitBottomStart through fitStart take 0x7f0a03f3 to 0x7f0a03f6. fitXY then skips to 0x7f0a03f8,
   * leaving 0x7f0a03f7 unused by any field here.
   */
  public static final int fitBottomStart = 0x7f0a03f3;
  public static final int fitCenter = 0x7f0a03f4;
  public static final int fitEnd = 0x7f0a03f5;
  public static final int fitStart = 0x7f0a03f6;
  public static final int fitXY = 0x7f0a03f8;
  public static final int fixed = 0x7f0a03fd;
  public static final int fl_search = 0x7f0a040b;
  public static final int flex_end = 0x7f0a040e;
  public static final int flex_start = 0x7f0a040f;
  public static final int flip = 0x7f0a0412;
  public static final int flipper_skip_empty_view_group_traversal = 0x7f0a0416;
  public static final int flipper_skip_view_traversal = 0x7f0a0417;
  public static final int floating = 0x7f0a0418;
  public static final int focusCrop = 0x7f0a0423;
  public static final int forever = 0x7f0a0436;
  public static final int fps_text = 0x7f0a044c;
  /**
   * fragment_container is assigned 0x7f0a044e, one below fragment_container_view_tag at
   * 0x7f0a044f. This matches the text order, where the shorter name comes first.
   */
  public static final int fragment_container;
  public static final int fragment_container_view_tag = 0x7f0a044f;
  public static final int frost = 0x7f0a0464;
  public static final int ghost_view = 0x7f0a046e;
  public static final int ghost_view_holder = 0x7f0a046f;
  public static final int gone = 0x7f0a0479;
  public static final int group_divider = 0x7f0a049c;
  public static final int guideline_20_percent = 0x7f0a04d4;
  public static final int hardware = 0x7f0a04d7;
  public static final int header_footer_view_type = 0x7f0a04e2;
  public static final int header_title = 0x7f0a04ef;
  public static final int home = 0x7f0a04fd;
  public static final int homeAsUp = 0x7f0a04fe;
  public static final int hong_meng_test = 0x7f0a0500;
  public static final int honorRequest = 0x7f0a0501;
  public static final int horizontal_only = 0x7f0a0504;
  public static final int icon = 0x7f0a050b;
  public static final int icon_group = 0x7f0a0510;
  public static final int ifRoom = 0x7f0a051a;
  public static final int ignore = 0x7f0a051b;
  public static final int ignoreRequest = 0x7f0a051c;
  public static final int im_progress_text_view = 0x7f0a0522;
  public static final int image = 0x7f0a0525;
  public static final int imageLayout = 0x7f0a0526;
  public static final int img = 0x7f0a0548;
  public static final int immediateStop = 0x7f0a05a1;
  public static final int included = 0x7f0a05a4;
  public static final int info = 0x7f0a05a8;
  public static final int inner_titlebar = 0x7f0a05aa;
  public static final int inner_titlebar_back_btn = 0x7f0a05ab;
  public static final int inner_titlebar_back_layout = 0x7f0a05ac;
  public static final int inner_titlebar_btn_row_old = 0x7f0a05ad;
  public static final int inner_titlebar_btn_row_old_left_btn = 0x7f0a05ae;
  public static final int inner_titlebar_btn_row_old_right_btn = 0x7f0a05af;
  public static final int inner_titlebar_button_container = 0x7f0a05b0;
  public static final int inner_titlebar_close_btn = 0x7f0a05b1;
  public static final int invisible = 0x7f0a05b8;
  public static final int inward = 0x7f0a05ba;
  public static final int italic = 0x7f0a05bc;
  public static final int item_debug_kit_arrow = 0x7f0a05bf;
  public static final int item_debug_kit_group = 0x7f0a05c0;
  public static final int item_debug_kit_group_icon = 0x7f0a05c1;
  public static final int item_debug_kit_icon = 0x7f0a05c2;
  public static final int item_debug_kit_name = 0x7f0a05c3;
  public static final int item_debug_kit_switch = 0x7f0a05c4;
  public static final int item_touch_helper_previous_elevation = 0x7f0a05d7;
  /**
   * iv_back gets 0x7f0a05e2 at initialization. The next field, jumpToEnd, is 0x7f0a063c, so the 89
   * values 0x7f0a05e3 to 0x7f0a063b belong to no field in this class.
   */
  public static final int iv_back;
  public static final int jumpToEnd = 0x7f0a063c;
  public static final int jumpToStart = 0x7f0a063d;
  public static final int keep_fresco_load_url = 0x7f0a0641;
  public static final int labeled = 0x7f0a0653;
  public static final int labelled_by = 0x7f0a0654;
  public static final int layout = 0x7f0a065a;
  public static final int layout_view_loading = 0x7f0a06ec;
  /**
   * left through leftTopCrop fill the eight values 0x7f0a06ef to 0x7f0a06f6. leftToRight comes
   * before leftTop because, after "leftTo", upper-case 'R' (code 82) sorts below lower-case 'p'
   * (code 112).
   */
  public static final int left = 0x7f0a06ef;
  public static final int leftBottom = 0x7f0a06f0;
  public static final int leftBottomCrop = 0x7f0a06f1;
  public static final int leftCenter = 0x7f0a06f2;
  public static final int leftCenterCrop = 0x7f0a06f3;
  public static final int leftToRight = 0x7f0a06f4;
  public static final int leftTop = 0x7f0a06f5;
  public static final int leftTopCrop = 0x7f0a06f6;
  public static final int legacy = 0x7f0a0703;
  /**
   * line1 and line3 take the adjacent values 0x7f0a0709 and 0x7f0a070a. A missing number in a
   * name's suffix leaves no gap in the values.
   */
  public static final int line1 = 0x7f0a0709;
  public static final int line3 = 0x7f0a070a;
  public static final int linear = 0x7f0a0712;
  public static final int listMode = 0x7f0a0715;
  public static final int list_item = 0x7f0a0717;
  /**
   * loading_image_view is 0x7f0a0782, between list_item (0x7f0a0717) and lottie_animation
   * (0x7f0a07a1). Reading it from another class first runs this class's static initializer if it
   * has not yet run. All 15 blank finals receive their values in that same pass.
   */
  public static final int loading_image_view;
  public static final int lottie_animation = 0x7f0a07a1;
  public static final int lottie_layer_name = 0x7f0a07a2;
  public static final int lottie_loading_more = 0x7f0a07a3;
  public static final int masked = 0x7f0a07b8;
  public static final int match_constraint = 0x7f0a07b9;
  public static final int match_parent = 0x7f0a07ba;
  /**
   * The material_clock through material_timepicker_container fields form a run of 14 values,
   * 0x7f0a07bb to 0x7f0a07c8. 0x7f0a07c9 is skipped before material_timepicker_mode_button.
   */
  public static final int material_clock_display = 0x7f0a07bb;
  public static final int material_clock_face = 0x7f0a07bc;
  public static final int material_clock_hand = 0x7f0a07bd;
  public static final int material_clock_period_am_button = 0x7f0a07be;
  public static final int material_clock_period_pm_button = 0x7f0a07bf;
  public static final int material_clock_period_toggle = 0x7f0a07c0;
  public static final int material_hour_text_input = 0x7f0a07c1;
  public static final int material_hour_tv = 0x7f0a07c2;
  public static final int material_label = 0x7f0a07c3;
  public static final int material_minute_text_input = 0x7f0a07c4;
  public static final int material_minute_tv = 0x7f0a07c5;
  public static final int material_textinput_timepicker = 0x7f0a07c6;
  public static final int material_timepicker_cancel_button = 0x7f0a07c7;
  public static final int material_timepicker_container = 0x7f0a07c8;
  public static final int material_timepicker_mode_button = 0x7f0a07ca;
  public static final int material_timepicker_ok_button = 0x7f0a07cb;
  public static final int material_timepicker_view = 0x7f0a07cc;
  public static final int material_value_index = 0x7f0a07cd;
  public static final int matrix = 0x7f0a07ce;
  public static final int media_actions = 0x7f0a07d6;
  public static final int menu_action_lv = 0x7f0a07ee;
  public static final int menu_module_action_line = 0x7f0a07f2;
  public static final int menu_module_cancel_btn = 0x7f0a07f3;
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
   * The 23 mtrl fields occupy 0x7f0a088d to 0x7f0a08a3 with no gap. 0x8a3 minus 0x88d plus one is
   * 0x17, or 23.
   */
  public static final int mtrl_anchor_parent = 0x7f0a088d;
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
  public static final int mtrl_motion_snapshot_view = 0x7f0a0899;
  public static final int mtrl_picker_fullscreen = 0x7f0a089a;
  public static final int mtrl_picker_header = 0x7f0a089b;
  public static final int mtrl_picker_header_selection_text = 0x7f0a089c;
  public static final int mtrl_picker_header_title_and_selection = 0x7f0a089d;
  public static final int mtrl_picker_header_toggle = 0x7f0a089e;
  public static final int mtrl_picker_text_input_date = 0x7f0a089f;
  public static final int mtrl_picker_text_input_range_end = 0x7f0a08a0;
  public static final int mtrl_picker_text_input_range_start = 0x7f0a08a1;
  public static final int mtrl_picker_title_text = 0x7f0a08a2;
  public static final int mtrl_view_tag_bottom_padding = 0x7f0a08a3;
  public static final int multiply = 0x7f0a08a5;
  /**
   * nav_container is 0x7f0a08ab, between multiply (0x7f0a08a5) and navigation_bar_item_icon_view
   * (0x7f0a08ac). "nav_" sorts before "navi" because the underscore's code, 0x5f, is below that of
   * 'i'.
   */
  public static final int nav_container;
  public static final int navigation_bar_item_icon_view = 0x7f0a08ac;
  public static final int navigation_bar_item_labels_group = 0x7f0a08ad;
  public static final int navigation_bar_item_large_label_view = 0x7f0a08ae;
  public static final int navigation_bar_item_small_label_view = 0x7f0a08af;
  public static final int navigation_header_container = 0x7f0a08b0;
  public static final int never = 0x7f0a08b5;
  public static final int neverCompleteToEnd = 0x7f0a08b6;
  public static final int neverCompleteToStart = 0x7f0a08b7;
  public static final int noState = 0x7f0a08c4;
  public static final int none = 0x7f0a08c6;
  public static final int normal = 0x7f0a08c7;
  public static final int north = 0x7f0a08cb;
  public static final int notification_background = 0x7f0a08d5;
  public static final int notification_main_column = 0x7f0a08d8;
  public static final int notification_main_column_container = 0x7f0a08d9;
  public static final int nowrap = 0x7f0a08e0;
  public static final int off = 0x7f0a08e8;
  public static final int on = 0x7f0a08f1;
  public static final int outline = 0x7f0a0909;
  public static final int outward = 0x7f0a090a;
  public static final int overshoot = 0x7f0a090d;
  public static final int packed = 0x7f0a0911;
  public static final int parallax = 0x7f0a0922;
  public static final int parent = 0x7f0a0925;
  public static final int parentPanel = 0x7f0a0927;
  public static final int parentRelative = 0x7f0a0928;
  public static final int parent_matrix = 0x7f0a0929;
  public static final int part_line = 0x7f0a092a;
  public static final int password_toggle = 0x7f0a092b;
  public static final int path = 0x7f0a092c;
  public static final int pathRelative = 0x7f0a092d;
  public static final int percent = 0x7f0a0933;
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
  /**
   * place_holder is 0x7f0a094c, after pin (0x7f0a0949) and before placeholder_container
   * (0x7f0a094e). "place_" precedes "placeh" because underscore (0x5f) sorts below 'h' (0x68).
   */
  public static final int place_holder;
  public static final int placeholder_container = 0x7f0a094e;
  public static final int placeholder_layout = 0x7f0a094f;
  public static final int pointer_events = 0x7f0a095c;
  public static final int position = 0x7f0a0967;
  public static final int postLayout = 0x7f0a096a;
  public static final int privacy_dialog_btn_middle_divider = 0x7f0a0980;
  public static final int privacy_dialog_content_layout = 0x7f0a0981;
  public static final int privacy_dialog_content_list = 0x7f0a0982;
  public static final int privacy_dialog_content_text = 0x7f0a0983;
  public static final int privacy_dialog_content_text_suffix = 0x7f0a0984;
  public static final int privacy_dialog_operate_one_btn = 0x7f0a0985;
  public static final int privacy_dialog_operate_two_btn = 0x7f0a0986;
  public static final int privacy_dialog_title_text = 0x7f0a0987;
  public static final int progress = 0x7f0a0997;
  public static final int progress_bar = 0x7f0a0999;
  public static final int progress_circular = 0x7f0a099a;
  public static final int progress_horizontal = 0x7f0a099c;
  public static final int progress_text_view = 0x7f0a099e;
  public static final int qa_kit_app_contentview_id = 0x7f0a09c4;
  public static final int qa_kit_contentview_id = 0x7f0a09c5;
  public static final int qa_kit_view_border_id = 0x7f0a09c6;
  public static final int radio = 0x7f0a09e7;
  public static final int react_test_id = 0x7f0a09f3;
  public static final int rectangles = 0x7f0a0a10;
  public static final int restart = 0x7f0a0a4a;
  public static final int result_handler_container = 0x7f0a0a4c;
  public static final int reverse = 0x7f0a0a4f;
  public static final int reverseSawtooth = 0x7f0a0a50;
  /**
   * right is 0x7f0a0a52 and rightBottom is 0x7f0a0a54, so 0x7f0a0a53 is skipped. rightToLeft
   * precedes rightTop for the same case reason as leftToRight and leftTop.
   */
  public static final int right = 0x7f0a0a52;
  public static final int rightBottom = 0x7f0a0a54;
  public static final int rightBottomCrop = 0x7f0a0a55;
  public static final int rightCenter = 0x7f0a0a56;
  public static final int rightCenterCrop = 0x7f0a0a57;
  public static final int rightToLeft = 0x7f0a0a58;
  public static final int rightTop = 0x7f0a0a59;
  public static final int rightTopCrop = 0x7f0a0a5a;
  public static final int right_icon = 0x7f0a0a60;
  public static final int right_side = 0x7f0a0a65;
  /**
   * rn_container gets 0x7f0a0a89 from the static block. That is 0x24 above right_side (0x7f0a0a65)
   * and three below rn_frame_file (0x7f0a0a8c).
   */
  public static final int rn_container;
  public static final int rn_frame_file = 0x7f0a0a8c;
  public static final int rn_frame_method = 0x7f0a0a8d;
  public static final int rn_redbox_dismiss_button = 0x7f0a0a93;
  public static final int rn_redbox_line_separator = 0x7f0a0a94;
  public static final int rn_redbox_loading_indicator = 0x7f0a0a95;
  public static final int rn_redbox_reload_button = 0x7f0a0a96;
  public static final int rn_redbox_report_button = 0x7f0a0a97;
  public static final int rn_redbox_report_label = 0x7f0a0a98;
  public static final int rn_redbox_stack = 0x7f0a0a99;
  /**
   * rounded, row, row_index_key and row_reverse take 0x7f0a0aa4 to 0x7f0a0aa7 in that order.
   * row_index_key precedes row_reverse because 'i' sorts before 'r'.
   */
  public static final int rounded = 0x7f0a0aa4;
  public static final int row = 0x7f0a0aa5;
  public static final int row_index_key = 0x7f0a0aa6;
  public static final int row_reverse = 0x7f0a0aa7;
  /**
   * rv_bundles is 0x7f0a0ab7, five below rv_debug_kit at 0x7f0a0abc, which keeps the three rv_
   * names in ascending order.
   */
  public static final int rv_bundles;
  public static final int rv_debug_kit = 0x7f0a0abc;
  public static final int rv_search_result = 0x7f0a0ad2;
  public static final int save_non_transition_alpha = 0x7f0a0adf;
  public static final int save_overlay_view = 0x7f0a0ae0;
  public static final int sawtooth = 0x7f0a0ae1;
  public static final int scale = 0x7f0a0ae6;
  public static final int screen = 0x7f0a0af0;
  public static final int scrollIndicatorDown = 0x7f0a0af2;
  public static final int scrollIndicatorUp = 0x7f0a0af3;
  public static final int scrollView = 0x7f0a0af4;
  public static final int scrollable = 0x7f0a0af7;
  public static final int sdv_net_img = 0x7f0a0b07;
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
  public static final int second = 0x7f0a0b21;
  public static final int select_dialog_listview = 0x7f0a0b2d;
  public static final int selected = 0x7f0a0b33;
  public static final int selection_type = 0x7f0a0b3b;
  public static final int sharedValueSet = 0x7f0a0b69;
  public static final int sharedValueUnset = 0x7f0a0b6a;
  public static final int shortcut = 0x7f0a0b6d;
  public static final int showCustom = 0x7f0a0b6f;
  public static final int showHome = 0x7f0a0b70;
  public static final int showTitle = 0x7f0a0b71;
  public static final int shrink = 0x7f0a0b75;
  public static final int sin = 0x7f0a0b79;
  public static final int skeleton = 0x7f0a0b95;
  public static final int skipped = 0x7f0a0b97;
  public static final int slide = 0x7f0a0b98;
  public static final int small = 0x7f0a0b99;
  public static final int snackbar_action = 0x7f0a0b9a;
  public static final int snackbar_text = 0x7f0a0b9b;
  public static final int software = 0x7f0a0ba1;
  public static final int south = 0x7f0a0ba6;
  public static final int space_around = 0x7f0a0ba7;
  public static final int space_between = 0x7f0a0ba8;
  public static final int space_evenly = 0x7f0a0ba9;
  public static final int spacer = 0x7f0a0baa;
  public static final int special_effects_controller_view_tag = 0x7f0a0bac;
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
  /**
   * start through startVertical take 0x7f0a0bbb to 0x7f0a0bbf, and staticLayout then jumps to
   * 0x7f0a0bc5. "start" sorts before "static" because, after "sta", 'r' comes before 't'.
   */
  public static final int start = 0x7f0a0bbb;
  public static final int startHorizontal = 0x7f0a0bbc;
  public static final int startInside = 0x7f0a0bbd;
  public static final int startToEnd = 0x7f0a0bbe;
  public static final int startVertical = 0x7f0a0bbf;
  public static final int staticLayout = 0x7f0a0bc5;
  public static final int staticPostLayout = 0x7f0a0bc6;
  public static final int status_bar_latest_event_content = 0x7f0a0bca;
  public static final int stop = 0x7f0a0bcd;
  public static final int stretch = 0x7f0a0bd5;
  public static final int strong = 0x7f0a0bd7;
  public static final int submenuarrow = 0x7f0a0be0;
  public static final int submit_area = 0x7f0a0be1;
  public static final int subtitle = 0x7f0a0be9;
  public static final int tabMode = 0x7f0a0c06;
  /**
   * The 13 tag fields fill 0x7f0a0c1a to 0x7f0a0c26 without a gap, one value per line.
   */
  public static final int tag_accessibility_actions = 0x7f0a0c1a;
  public static final int tag_accessibility_clickable_spans = 0x7f0a0c1b;
  public static final int tag_accessibility_heading = 0x7f0a0c1c;
  public static final int tag_accessibility_pane_title = 0x7f0a0c1d;
  public static final int tag_on_apply_window_listener = 0x7f0a0c1e;
  public static final int tag_on_receive_content_listener = 0x7f0a0c1f;
  public static final int tag_on_receive_content_mime_types = 0x7f0a0c20;
  public static final int tag_screen_reader_focusable = 0x7f0a0c21;
  public static final int tag_state_description = 0x7f0a0c22;
  public static final int tag_transition_group = 0x7f0a0c23;
  public static final int tag_unhandled_key_event_manager = 0x7f0a0c24;
  public static final int tag_unhandled_key_listeners = 0x7f0a0c25;
  public static final int tag_window_insets_animation_callback = 0x7f0a0c26;
  public static final int test_checkbox_android_button_tint = 0x7f0a0c32;
  public static final int test_checkbox_app_button_tint = 0x7f0a0c33;
  public static final int text = 0x7f0a0c39;
  public static final int text2 = 0x7f0a0c3a;
  public static final int textSpacerNoButtons = 0x7f0a0c3c;
  public static final int textSpacerNoTitle = 0x7f0a0c3d;
  public static final int text_input_end_icon = 0x7f0a0c44;
  public static final int text_input_error_icon = 0x7f0a0c45;
  public static final int text_input_layout = 0x7f0a0c46;
  public static final int text_input_start_icon = 0x7f0a0c47;
  public static final int textinput_counter = 0x7f0a0c51;
  public static final int textinput_error = 0x7f0a0c52;
  public static final int textinput_helper_text = 0x7f0a0c53;
  public static final int textinput_placeholder = 0x7f0a0c54;
  public static final int textinput_prefix_text = 0x7f0a0c55;
  public static final int textinput_suffix_text = 0x7f0a0c56;
  public static final int time = 0x7f0a0c60;
  public static final int tip = 0x7f0a0c68;
  public static final int tip_line = 0x7f0a0c69;
  public static final int title = 0x7f0a0c6e;
  /**
   * titleDividerNoCustom (0x7f0a0c6f) precedes title_bar_back (0x7f0a0c72), and every title_bar
   * name precedes titlebar (0x7f0a0c8b). Upper-case 'D' (0x44) sorts below '_' (0x5f), which sorts
   * below 'b' (0x62).
   */
  public static final int titleDividerNoCustom = 0x7f0a0c6f;
  public static final int title_bar_back = 0x7f0a0c72;
  public static final int title_bar_bottom_line = 0x7f0a0c73;
  public static final int title_bar_container = 0x7f0a0c76;
  public static final int title_bar_title = 0x7f0a0c7d;
  public static final int title_template = 0x7f0a0c87;
  public static final int titlebar = 0x7f0a0c8b;
  public static final int titlebar_back_btn = 0x7f0a0c8c;
  public static final int titlebar_btn_row_old = 0x7f0a0c8d;
  public static final int titlebar_btn_row_old_left_btn = 0x7f0a0c8e;
  public static final int titlebar_btn_row_old_right_btn = 0x7f0a0c8f;
  public static final int titlebar_button_container = 0x7f0a0c90;
  public static final int titlebar_close_btn = 0x7f0a0c91;
  public static final int titlebar_title = 0x7f0a0c92;
  /**
   * toolbar is 0x7f0a0c97, one below top (0x7f0a0c98). It comes first because the third letters
   * differ and 'o' sorts before 'p'.
   */
  public static final int toolbar;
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
   * tv_bundle_name and tv_bundle_version take the adjacent values 0x7f0a0cd8 and 0x7f0a0cd9. Both
   * come from the static block and sit just below tv_cancel at 0x7f0a0cdf.
   */
  public static final int tv_bundle_name;
  public static final int tv_bundle_version;
  public static final int tv_cancel = 0x7f0a0cdf;
  public static final int tv_empty_prompt = 0x7f0a0d0f;
  public static final int tv_text = 0x7f0a0e01;
  /**
   * tv_title gets 0x7f0a0e0f, after tv_text (0x7f0a0e01) and before tv_watch_origin (0x7f0a0e2d).
   * Like the other 14 blank finals, it cannot serve as a switch case label.
   */
  public static final int tv_title;
  public static final int tv_watch_origin = 0x7f0a0e2d;
  public static final int unchecked = 0x7f0a0e3d;
  public static final int uniform = 0x7f0a0e3e;
  public static final int unlabeled = 0x7f0a0e3f;
  public static final int up = 0x7f0a0e47;
  public static final int useLogo = 0x7f0a0e4b;
  public static final int vertical_only = 0x7f0a0e7d;
  public static final int view_offset_helper = 0x7f0a0eab;
  /**
   * view_tag_instance_handle through view_tree_view_model_store_owner fill seven consecutive
   * values, 0x7f0a0eb5 to 0x7f0a0ebb. view_transition falls in the middle because "view_tra" sorts
   * before "view_tre".
   */
  public static final int view_tag_instance_handle = 0x7f0a0eb5;
  public static final int view_tag_native_id = 0x7f0a0eb6;
  public static final int view_transition = 0x7f0a0eb7;
  public static final int view_tree_lifecycle_owner = 0x7f0a0eb8;
  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0eb9;
  public static final int view_tree_saved_state_registry_owner = 0x7f0a0eba;
  public static final int view_tree_view_model_store_owner = 0x7f0a0ebb;
  public static final int visible = 0x7f0a0ec0;
  public static final int visible_removing_fragment_view_tag = 0x7f0a0ec1;
  public static final int weak = 0x7f0a0f11;
  /**
   * The eight webcontainer_dialog fields and webview_container take nine consecutive values,
   * 0x7f0a0f2a to 0x7f0a0f32.
   */
  public static final int webcontainer_dialog_btn_middle_divider = 0x7f0a0f2a;
  public static final int webcontainer_dialog_close_btn = 0x7f0a0f2b;
  public static final int webcontainer_dialog_content_layout = 0x7f0a0f2c;
  public static final int webcontainer_dialog_content_text = 0x7f0a0f2d;
  public static final int webcontainer_dialog_operate_one_btn = 0x7f0a0f2e;
  public static final int webcontainer_dialog_operate_two_btn = 0x7f0a0f2f;
  public static final int webcontainer_dialog_part_line = 0x7f0a0f30;
  public static final int webcontainer_dialog_title_text = 0x7f0a0f31;
  public static final int webview_container = 0x7f0a0f32;
  public static final int west = 0x7f0a0f38;
  public static final int withText = 0x7f0a0f3c;
  public static final int withinBounds = 0x7f0a0f3d;
  public static final int wrap = 0x7f0a0f3e;
  public static final int wrap_content = 0x7f0a0f3f;
  public static final int wrap_content_constrained = 0x7f0a0f40;
  public static final int wrap_reverse = 0x7f0a0f41;
  /**
   * x_left and x_right are 0x7f0a0f43 and 0x7f0a0f44. 0x7f0a0f42 is skipped after wrap_reverse at
   * 0x7f0a0f41.
   */
  public static final int x_left = 0x7f0a0f43;
  public static final int x_right = 0x7f0a0f44;
  /**
   * The three zz_debug_tool_entrance fields hold the largest values, 0x7f0a0f58 to 0x7f0a0f5a. The
   * "_im" name comes before "_img" by the prefix rule. A field whose name sorts after these would
   * need a value above 0x7f0a0f5a to keep the order.
   */
  public static final int zz_debug_tool_entrance_group = 0x7f0a0f58;
  public static final int zz_debug_tool_entrance_im = 0x7f0a0f59;
  /**
   * 0x7f0a0f5a is 2131365722 in decimal. The offsets above ALT therefore span 0 to 3930, and only
   * 638 of those 3931 values are used by fields here.
   */
  public static final int zz_debug_tool_entrance_img = 0x7f0a0f5a;

  // Assigned at class initialization rather than as compile-time constants
  static {
    // Java requires each of the 15 blank finals to be assigned exactly once in this block.
    // Dropping a line, or assigning the same field twice, fails compilation. The block runs once,
    // when the class is initialized, and outside readers get the assigned values because their
    // first read triggers that initialization.
    btn_create_instance = 0x7f0a0127;
    btn_load_url = 0x7f0a012e;
    btn_scan = 0x7f0a013d;
    et_bundle_url = 0x7f0a035d;
    fragment_container = 0x7f0a044e;
    iv_back = 0x7f0a05e2;
    loading_image_view = 0x7f0a0782;
    nav_container = 0x7f0a08ab;
    place_holder = 0x7f0a094c;
    rn_container = 0x7f0a0a89;
    rv_bundles = 0x7f0a0ab7;
    toolbar = 0x7f0a0c97;
    tv_bundle_name = 0x7f0a0cd8;
    tv_bundle_version = 0x7f0a0cd9;
    // tv_title is the last of the 15 assignments. The values set here rise from 0x7f0a0127 to
    // 0x7f0a0e0f in the same order as these lines, and each one fits where its field is declared
    // above.
    tv_title = 0x7f0a0e0f;
  }
}
