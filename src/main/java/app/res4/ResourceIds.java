package app.res4;

/**
 * Resource Ids
 */
public final class ResourceIds {
  // aapt resource value: 0x7F0A0000
  public static final int ALT = 0x7f0a0000;

  // aapt resource value: 0x7F0A0001
  public static final int BOTTOM_END = 0x7f0a0001;

  // aapt resource value: 0x7F0A0002
  public static final int BOTTOM_START = 0x7f0a0002;

  // aapt resource value: 0x7F0A0007
  public static final int CTRL = 0x7f0a0007;

  // aapt resource value: 0x7F0A0009
  public static final int FUNCTION = 0x7f0a0009;

  // aapt resource value: 0x7F0A000B
  public static final int META = 0x7f0a000b;

  // aapt resource value: 0x7F0A000C
  public static final int NO_DEBUG = 0x7f0a000c;

  // aapt resource value: 0x7F0A000D
  public static final int SHIFT = 0x7f0a000d;

  // aapt resource value: 0x7F0A000E
  public static final int SHOW_ALL = 0x7f0a000e;

  // aapt resource value: 0x7F0A000F
  public static final int SHOW_PATH = 0x7f0a000f;

  // aapt resource value: 0x7F0A0010
  public static final int SHOW_PROGRESS = 0x7f0a0010;

  // aapt resource value: 0x7F0A0011
  public static final int SYM = 0x7f0a0011;

  // aapt resource value: 0x7F0A0012
  public static final int TOP_END = 0x7f0a0012;

  // aapt resource value: 0x7F0A0013
  public static final int TOP_START = 0x7f0a0013;

  // aapt resource value: 0x7F0A0016
  public static final int accelerate = 0x7f0a0016;

  // aapt resource value: 0x7F0A0018
  public static final int accessibility_action_clickable_span = 0x7f0a0018;

  // aapt resource value: 0x7F0A001C
  public static final int accessibility_custom_action_0 = 0x7f0a001c;

  // aapt resource value: 0x7F0A001D
  public static final int accessibility_custom_action_1 = 0x7f0a001d;

  // aapt resource value: 0x7F0A001E
  public static final int accessibility_custom_action_10 = 0x7f0a001e;

  // aapt resource value: 0x7F0A001F
  public static final int accessibility_custom_action_11 = 0x7f0a001f;

  // aapt resource value: 0x7F0A0020
  public static final int accessibility_custom_action_12 = 0x7f0a0020;

  // aapt resource value: 0x7F0A0021
  public static final int accessibility_custom_action_13 = 0x7f0a0021;

  // aapt resource value: 0x7F0A0022
  public static final int accessibility_custom_action_14 = 0x7f0a0022;

  // aapt resource value: 0x7F0A0023
  public static final int accessibility_custom_action_15 = 0x7f0a0023;

  // aapt resource value: 0x7F0A0024
  public static final int accessibility_custom_action_16 = 0x7f0a0024;

  // aapt resource value: 0x7F0A0025
  public static final int accessibility_custom_action_17 = 0x7f0a0025;

  // aapt resource value: 0x7F0A0026
  public static final int accessibility_custom_action_18 = 0x7f0a0026;

  // aapt resource value: 0x7F0A0027
  public static final int accessibility_custom_action_19 = 0x7f0a0027;

  // aapt resource value: 0x7F0A0028
  public static final int accessibility_custom_action_2 = 0x7f0a0028;

  // aapt resource value: 0x7F0A0029
  public static final int accessibility_custom_action_20 = 0x7f0a0029;

  // aapt resource value: 0x7F0A002A
  public static final int accessibility_custom_action_21 = 0x7f0a002a;

  // aapt resource value: 0x7F0A002B
  public static final int accessibility_custom_action_22 = 0x7f0a002b;

  // aapt resource value: 0x7F0A002C
  public static final int accessibility_custom_action_23 = 0x7f0a002c;

  // aapt resource value: 0x7F0A002D
  public static final int accessibility_custom_action_24 = 0x7f0a002d;

  // aapt resource value: 0x7F0A002E
  public static final int accessibility_custom_action_25 = 0x7f0a002e;

  // aapt resource value: 0x7F0A002F
  public static final int accessibility_custom_action_26 = 0x7f0a002f;

  // aapt resource value: 0x7F0A0030
  public static final int accessibility_custom_action_27 = 0x7f0a0030;

  // aapt resource value: 0x7F0A0031
  public static final int accessibility_custom_action_28 = 0x7f0a0031;

  // aapt resource value: 0x7F0A0032
  public static final int accessibility_custom_action_29 = 0x7f0a0032;

  // aapt resource value: 0x7F0A0033
  public static final int accessibility_custom_action_3 = 0x7f0a0033;

  // aapt resource value: 0x7F0A0034
  public static final int accessibility_custom_action_30 = 0x7f0a0034;

  // aapt resource value: 0x7F0A0035
  public static final int accessibility_custom_action_31 = 0x7f0a0035;

  // aapt resource value: 0x7F0A0036
  public static final int accessibility_custom_action_4 = 0x7f0a0036;

  // aapt resource value: 0x7F0A0037
  public static final int accessibility_custom_action_5 = 0x7f0a0037;

  // aapt resource value: 0x7F0A0038
  public static final int accessibility_custom_action_6 = 0x7f0a0038;

  // aapt resource value: 0x7F0A0039
  public static final int accessibility_custom_action_7 = 0x7f0a0039;

  // aapt resource value: 0x7F0A003A
  public static final int accessibility_custom_action_8 = 0x7f0a003a;

  // aapt resource value: 0x7F0A003B
  public static final int accessibility_custom_action_9 = 0x7f0a003b;

  // aapt resource value: 0x7F0A0043
  public static final int action0 = 0x7f0a0043;

  // aapt resource value: 0x7F0A0044
  public static final int actionDown = 0x7f0a0044;

  // aapt resource value: 0x7F0A0045
  public static final int actionDownUp = 0x7f0a0045;

  // aapt resource value: 0x7F0A0046
  public static final int actionUp = 0x7f0a0046;

  // aapt resource value: 0x7F0A0048
  public static final int action_bar = 0x7f0a0048;

  // aapt resource value: 0x7F0A0049
  public static final int action_bar_activity_content = 0x7f0a0049;

  // aapt resource value: 0x7F0A004A
  public static final int action_bar_container = 0x7f0a004a;

  // aapt resource value: 0x7F0A004B
  public static final int action_bar_root = 0x7f0a004b;

  // aapt resource value: 0x7F0A004C
  public static final int action_bar_spinner = 0x7f0a004c;

  // aapt resource value: 0x7F0A004D
  public static final int action_bar_subtitle = 0x7f0a004d;

  // aapt resource value: 0x7F0A004E
  public static final int action_bar_title = 0x7f0a004e;

  // aapt resource value: 0x7F0A0050
  public static final int action_container = 0x7f0a0050;

  // aapt resource value: 0x7F0A0051
  public static final int action_context_bar = 0x7f0a0051;

  // aapt resource value: 0x7F0A0052
  public static final int action_divider = 0x7f0a0052;

  // aapt resource value: 0x7F0A0056
  public static final int action_image = 0x7f0a0056;

  // aapt resource value: 0x7F0A0057
  public static final int action_menu_divider = 0x7f0a0057;

  // aapt resource value: 0x7F0A0058
  public static final int action_menu_presenter = 0x7f0a0058;

  // aapt resource value: 0x7F0A005A
  public static final int action_mode_bar = 0x7f0a005a;

  // aapt resource value: 0x7F0A005B
  public static final int action_mode_bar_stub = 0x7f0a005b;

  // aapt resource value: 0x7F0A005C
  public static final int action_mode_close_button = 0x7f0a005c;

  // aapt resource value: 0x7F0A0062
  public static final int action_text = 0x7f0a0062;

  // aapt resource value: 0x7F0A0065
  public static final int actions = 0x7f0a0065;

  // aapt resource value: 0x7F0A0066
  public static final int activity_chooser_view_content = 0x7f0a0066;

  // aapt resource value: 0x7F0A006A
  public static final int add = 0x7f0a006a;

  // aapt resource value: 0x7F0A0085
  public static final int af_bottom_publish_dialog_layout_title_container;

  // aapt resource value: 0x7F0A0089
  public static final int alertTitle = 0x7f0a0089;

  // aapt resource value: 0x7F0A008A
  public static final int aligned = 0x7f0a008a;

  // aapt resource value: 0x7F0A008C
  public static final int allStates = 0x7f0a008c;

  // aapt resource value: 0x7F0A008D
  public static final int all_layout = 0x7f0a008d;

  // aapt resource value: 0x7F0A008E
  public static final int always = 0x7f0a008e;

  // aapt resource value: 0x7F0A0090
  public static final int animateToEnd = 0x7f0a0090;

  // aapt resource value: 0x7F0A0091
  public static final int animateToStart = 0x7f0a0091;

  // aapt resource value: 0x7F0A0092
  public static final int animation = 0x7f0a0092;

  // aapt resource value: 0x7F0A0093
  public static final int antiClockwise = 0x7f0a0093;

  // aapt resource value: 0x7F0A0094
  public static final int anticipate = 0x7f0a0094;

  // aapt resource value: 0x7F0A009C
  public static final int asConfigured = 0x7f0a009c;

  // aapt resource value: 0x7F0A009E
  public static final int async = 0x7f0a009e;

  // aapt resource value: 0x7F0A00B0
  public static final int auto = 0x7f0a00b0;

  // aapt resource value: 0x7F0A00B1
  public static final int autoComplete = 0x7f0a00b1;

  // aapt resource value: 0x7F0A00B2
  public static final int autoCompleteToEnd = 0x7f0a00b2;

  // aapt resource value: 0x7F0A00B3
  public static final int autoCompleteToStart = 0x7f0a00b3;

  // aapt resource value: 0x7F0A00B9
  public static final int automatic = 0x7f0a00b9;

  // aapt resource value: 0x7F0A00CB
  public static final int background = 0x7f0a00cb;

  // aapt resource value: 0x7F0A00D4
  public static final int barrier = 0x7f0a00d4;

  // aapt resource value: 0x7F0A00D7
  public static final int baseline = 0x7f0a00d7;

  // aapt resource value: 0x7F0A00DC
  public static final int beginning = 0x7f0a00dc;

  // aapt resource value: 0x7F0A00DD
  public static final int bestChoice = 0x7f0a00dd;

  // aapt resource value: 0x7F0A00DE
  public static final int bg_card;

  // aapt resource value: 0x7F0A00E5
  public static final int big = 0x7f0a00e5;

  // aapt resource value: 0x7F0A00EE
  public static final int blocking = 0x7f0a00ee;

  // aapt resource value: 0x7F0A00EF
  public static final int bold = 0x7f0a00ef;

  // aapt resource value: 0x7F0A00F1
  public static final int bottom = 0x7f0a00f1;

  // aapt resource value: 0x7F0A00FE
  public static final int bottom_layout = 0x7f0a00fe;

  // aapt resource value: 0x7F0A0100
  public static final int bottom_layout_layer_2 = 0x7f0a0100;

  // aapt resource value: 0x7F0A010A
  public static final int bounce = 0x7f0a010a;

  // aapt resource value: 0x7F0A011D
  public static final int bt_verify;

  // aapt resource value: 0x7F0A0121
  public static final int btn_call;

  // aapt resource value: 0x7F0A0126
  public static final int btn_container = 0x7f0a0126;

  // aapt resource value: 0x7F0A012D
  public static final int btn_jump;

  // aapt resource value: 0x7F0A0133
  public static final int btn_negative = 0x7f0a0133;

  // aapt resource value: 0x7F0A0138
  public static final int btn_positive = 0x7f0a0138;

  // aapt resource value: 0x7F0A0145
  public static final int button = 0x7f0a0145;

  // aapt resource value: 0x7F0A0146
  public static final int buttonPanel = 0x7f0a0146;

  // aapt resource value: 0x7F0A014C
  public static final int callMeasure = 0x7f0a014c;

  // aapt resource value: 0x7F0A0156
  public static final int cancel_action = 0x7f0a0156;

  // aapt resource value: 0x7F0A0158
  public static final int cancel_button = 0x7f0a0158;

  // aapt resource value: 0x7F0A0161
  public static final int carryVelocity = 0x7f0a0161;

  // aapt resource value: 0x7F0A0169
  public static final int center = 0x7f0a0169;

  // aapt resource value: 0x7F0A016C
  public static final int centerCrop = 0x7f0a016c;

  // aapt resource value: 0x7F0A016D
  public static final int centerInside = 0x7f0a016d;

  // aapt resource value: 0x7F0A0177
  public static final int chain = 0x7f0a0177;

  // aapt resource value: 0x7F0A0178
  public static final int chain2 = 0x7f0a0178;

  // aapt resource value: 0x7F0A0179
  public static final int chains = 0x7f0a0179;

  // aapt resource value: 0x7F0A017A
  public static final int character = 0x7f0a017a;

  // aapt resource value: 0x7F0A01A3
  public static final int checkbox = 0x7f0a01a3;

  // aapt resource value: 0x7F0A01A4
  public static final int checked = 0x7f0a01a4;

  // aapt resource value: 0x7F0A01A7
  public static final int chip = 0x7f0a01a7;

  // aapt resource value: 0x7F0A01AB
  public static final int chip_group = 0x7f0a01ab;

  // aapt resource value: 0x7F0A01B0
  public static final int chronometer = 0x7f0a01b0;

  // aapt resource value: 0x7F0A01B9
  public static final int cl_container_title_content = 0x7f0a01b9;

  // aapt resource value: 0x7F0A01BB
  public static final int cl_coupon_number_container = 0x7f0a01bb;

  // aapt resource value: 0x7F0A01CC
  public static final int cl_root;

  // aapt resource value: 0x7F0A01D9
  public static final int clear_text = 0x7f0a01d9;

  // aapt resource value: 0x7F0A01E1
  public static final int clockwise = 0x7f0a01e1;

  // aapt resource value: 0x7F0A01E3
  public static final int close_btn = 0x7f0a01e3;

  // aapt resource value: 0x7F0A01E6
  public static final int closest = 0x7f0a01e6;

  // aapt resource value: 0x7F0A01F5
  public static final int collapseActionView = 0x7f0a01f5;

  // aapt resource value: 0x7F0A0205
  public static final int column = 0x7f0a0205;

  // aapt resource value: 0x7F0A0206
  public static final int column_reverse = 0x7f0a0206;

  // aapt resource value: 0x7F0A020D
  public static final int common_dialog_background = 0x7f0a020d;

  // aapt resource value: 0x7F0A020E
  public static final int common_dialog_bg_image;

  // aapt resource value: 0x7F0A020F
  public static final int common_dialog_btn_middle_divider = 0x7f0a020f;

  // aapt resource value: 0x7F0A0210
  public static final int common_dialog_close_btn;

  // aapt resource value: 0x7F0A0211
  public static final int common_dialog_content_layout = 0x7f0a0211;

  // aapt resource value: 0x7F0A0212
  public static final int common_dialog_content_text;

  // aapt resource value: 0x7F0A0213
  public static final int common_dialog_linear_layout = 0x7f0a0213;

  // aapt resource value: 0x7F0A0214
  public static final int common_dialog_operate_one_btn;

  // aapt resource value: 0x7F0A0215
  public static final int common_dialog_operate_two_btn;

  // aapt resource value: 0x7F0A0216
  public static final int common_dialog_title_image;

  // aapt resource value: 0x7F0A0217
  public static final int common_dialog_title_text = 0x7f0a0217;

  // aapt resource value: 0x7F0A0218
  public static final int common_dialog_top_image = 0x7f0a0218;

  // aapt resource value: 0x7F0A021F
  public static final int confirm_button = 0x7f0a021f;

  // aapt resource value: 0x7F0A0220
  public static final int constraint = 0x7f0a0220;

  // aapt resource value: 0x7F0A022A
  public static final int container = 0x7f0a022a;

  // aapt resource value: 0x7F0A022F
  public static final int content = 0x7f0a022f;

  // aapt resource value: 0x7F0A0230
  public static final int contentPanel = 0x7f0a0230;

  // aapt resource value: 0x7F0A0236
  public static final int content_text = 0x7f0a0236;

  // aapt resource value: 0x7F0A0237
  public static final int content_title = 0x7f0a0237;

  // aapt resource value: 0x7F0A023C
  public static final int continuousVelocity = 0x7f0a023c;

  // aapt resource value: 0x7F0A025F
  public static final int coordinator = 0x7f0a025f;

  // aapt resource value: 0x7F0A0262
  public static final int cos = 0x7f0a0262;

  // aapt resource value: 0x7F0A0264
  public static final int countdown_btn_confirm;

  // aapt resource value: 0x7F0A0265
  public static final int countdown_layout_content;

  // aapt resource value: 0x7F0A0266
  public static final int countdown_layout_price;

  // aapt resource value: 0x7F0A0267
  public static final int countdown_sdv_img;

  // aapt resource value: 0x7F0A0268
  public static final int countdown_tv_countdown;

  // aapt resource value: 0x7F0A0269
  public static final int countdown_tv_old_price;

  // aapt resource value: 0x7F0A026A
  public static final int countdown_tv_pre;

  // aapt resource value: 0x7F0A026B
  public static final int countdown_tv_price;

  // aapt resource value: 0x7F0A026C
  public static final int countdown_tv_suf;

  // aapt resource value: 0x7F0A026D
  public static final int countdown_tv_title;

  // aapt resource value: 0x7F0A0278
  public static final int currentState = 0x7f0a0278;

  // aapt resource value: 0x7F0A0279
  public static final int custom = 0x7f0a0279;

  // aapt resource value: 0x7F0A027A
  public static final int customPanel = 0x7f0a027a;

  // aapt resource value: 0x7F0A028D
  public static final int cut = 0x7f0a028d;

  // aapt resource value: 0x7F0A0293
  public static final int date_picker_actions = 0x7f0a0293;

  // aapt resource value: 0x7F0A0296
  public static final int decelerate = 0x7f0a0296;

  // aapt resource value: 0x7F0A0297
  public static final int decelerateAndComplete = 0x7f0a0297;

  // aapt resource value: 0x7F0A029E
  public static final int decor_content_parent = 0x7f0a029e;

  // aapt resource value: 0x7F0A029F
  public static final int default_activity_button = 0x7f0a029f;

  // aapt resource value: 0x7F0A02A9
  public static final int deltaRelative = 0x7f0a02a9;

  // aapt resource value: 0x7F0A02AE
  public static final int desc_price = 0x7f0a02ae;

  // aapt resource value: 0x7F0A02B1
  public static final int design_bottom_sheet = 0x7f0a02b1;

  // aapt resource value: 0x7F0A02B2
  public static final int design_menu_item_action_area = 0x7f0a02b2;

  // aapt resource value: 0x7F0A02B3
  public static final int design_menu_item_action_area_stub = 0x7f0a02b3;

  // aapt resource value: 0x7F0A02B4
  public static final int design_menu_item_text = 0x7f0a02b4;

  // aapt resource value: 0x7F0A02B5
  public static final int design_navigation_view = 0x7f0a02b5;

  // aapt resource value: 0x7F0A02BC
  public static final int dialog_bg = 0x7f0a02bc;

  // aapt resource value: 0x7F0A02BD
  public static final int dialog_button = 0x7f0a02bd;

  // aapt resource value: 0x7F0A02CC
  public static final int dialog_judge_button_divider_line = 0x7f0a02cc;

  // aapt resource value: 0x7F0A02CD
  public static final int dialog_judge_content = 0x7f0a02cd;

  // aapt resource value: 0x7F0A02CE
  public static final int dialog_judge_content_container = 0x7f0a02ce;

  // aapt resource value: 0x7F0A02CF
  public static final int dialog_judge_divider_line = 0x7f0a02cf;

  // aapt resource value: 0x7F0A02D0
  public static final int dialog_judge_left_button = 0x7f0a02d0;

  // aapt resource value: 0x7F0A02D1
  public static final int dialog_judge_result_ico = 0x7f0a02d1;

  // aapt resource value: 0x7F0A02D2
  public static final int dialog_judge_result_title = 0x7f0a02d2;

  // aapt resource value: 0x7F0A02D3
  public static final int dialog_judge_result_title_box = 0x7f0a02d3;

  // aapt resource value: 0x7F0A02D4
  public static final int dialog_judge_right_button = 0x7f0a02d4;

  // aapt resource value: 0x7F0A02D5
  public static final int dialog_judge_single_button = 0x7f0a02d5;

  // aapt resource value: 0x7F0A02D6
  public static final int dialog_judge_title = 0x7f0a02d6;

  // aapt resource value: 0x7F0A02D7
  public static final int dialog_judge_top_buttons = 0x7f0a02d7;

  // aapt resource value: 0x7F0A02EC
  public static final int dialog_qrcode_tips_content = 0x7f0a02ec;

  // aapt resource value: 0x7F0A02ED
  public static final int dialog_qrcode_tips_content_container = 0x7f0a02ed;

  // aapt resource value: 0x7F0A02EE
  public static final int dialog_qrcode_tips_divider_line = 0x7f0a02ee;

  // aapt resource value: 0x7F0A02EF
  public static final int dialog_qrcode_tips_single_button = 0x7f0a02ef;

  // aapt resource value: 0x7F0A02F0
  public static final int dialog_qrcode_tips_title = 0x7f0a02f0;

  // aapt resource value: 0x7F0A0300
  public static final int dialog_url = 0x7f0a0300;

  // aapt resource value: 0x7F0A0301
  public static final int dialog_zzcommand_close = 0x7f0a0301;

  // aapt resource value: 0x7F0A0302
  public static final int dialog_zzcommand_content = 0x7f0a0302;

  // aapt resource value: 0x7F0A0303
  public static final int dialog_zzcommand_recognize_qr_code = 0x7f0a0303;

  // aapt resource value: 0x7F0A0304
  public static final int dialog_zzcommand_recognize_url = 0x7f0a0304;

  // aapt resource value: 0x7F0A0305
  public static final int dialog_zzcommand_recognize_url_iv = 0x7f0a0305;

  // aapt resource value: 0x7F0A0306
  public static final int dialog_zzcommand_recognize_url_tv = 0x7f0a0306;

  // aapt resource value: 0x7F0A0307
  public static final int dialog_zzcommand_tips = 0x7f0a0307;

  // aapt resource value: 0x7F0A0308
  public static final int dialog_zzcommand_title = 0x7f0a0308;

  // aapt resource value: 0x7F0A0309
  public static final int dimensions = 0x7f0a0309;

  // aapt resource value: 0x7F0A030A
  public static final int direct = 0x7f0a030a;

  // aapt resource value: 0x7F0A030B
  public static final int disableHome = 0x7f0a030b;

  // aapt resource value: 0x7F0A031B
  public static final int dragAnticlockwise = 0x7f0a031b;

  // aapt resource value: 0x7F0A031C
  public static final int dragClockwise = 0x7f0a031c;

  // aapt resource value: 0x7F0A031D
  public static final int dragDown = 0x7f0a031d;

  // aapt resource value: 0x7F0A031E
  public static final int dragEnd = 0x7f0a031e;

  // aapt resource value: 0x7F0A031F
  public static final int dragLeft = 0x7f0a031f;

  // aapt resource value: 0x7F0A0320
  public static final int dragRight = 0x7f0a0320;

  // aapt resource value: 0x7F0A0321
  public static final int dragStart = 0x7f0a0321;

  // aapt resource value: 0x7F0A0322
  public static final int dragUp = 0x7f0a0322;

  // aapt resource value: 0x7F0A0324
  public static final int dropdown_menu = 0x7f0a0324;

  // aapt resource value: 0x7F0A0333
  public static final int easeIn = 0x7f0a0333;

  // aapt resource value: 0x7F0A0334
  public static final int easeInOut = 0x7f0a0334;

  // aapt resource value: 0x7F0A0335
  public static final int easeOut = 0x7f0a0335;

  // aapt resource value: 0x7F0A0336
  public static final int east = 0x7f0a0336;

  // aapt resource value: 0x7F0A033D
  public static final int edit_query = 0x7f0a033d;

  // aapt resource value: 0x7F0A034A
  public static final int enable_service_text = 0x7f0a034a;

  // aapt resource value: 0x7F0A034B
  public static final int end = 0x7f0a034b;

  // aapt resource value: 0x7F0A034E
  public static final int end_padder = 0x7f0a034e;

  // aapt resource value: 0x7F0A0377
  public static final int exo_ad_overlay = 0x7f0a0377;

  // aapt resource value: 0x7F0A0378
  public static final int exo_artwork = 0x7f0a0378;

  // aapt resource value: 0x7F0A037B
  public static final int exo_buffering = 0x7f0a037b;

  // aapt resource value: 0x7F0A037F
  public static final int exo_content_frame = 0x7f0a037f;

  // aapt resource value: 0x7F0A0380
  public static final int exo_controller = 0x7f0a0380;

  // aapt resource value: 0x7F0A0381
  public static final int exo_controller_placeholder = 0x7f0a0381;

  // aapt resource value: 0x7F0A0382
  public static final int exo_dialog_video_guide_player;

  // aapt resource value: 0x7F0A0383
  public static final int exo_duration = 0x7f0a0383;

  // aapt resource value: 0x7F0A0385
  public static final int exo_error_message = 0x7f0a0385;

  // aapt resource value: 0x7F0A0388
  public static final int exo_ffwd = 0x7f0a0388;

  // aapt resource value: 0x7F0A038E
  public static final int exo_next = 0x7f0a038e;

  // aapt resource value: 0x7F0A0391
  public static final int exo_overlay = 0x7f0a0391;

  // aapt resource value: 0x7F0A0392
  public static final int exo_pause = 0x7f0a0392;

  // aapt resource value: 0x7F0A0393
  public static final int exo_play = 0x7f0a0393;

  // aapt resource value: 0x7F0A0395
  public static final int exo_position = 0x7f0a0395;

  // aapt resource value: 0x7F0A0396
  public static final int exo_prev = 0x7f0a0396;

  // aapt resource value: 0x7F0A0397
  public static final int exo_progress = 0x7f0a0397;

  // aapt resource value: 0x7F0A0398
  public static final int exo_progress_placeholder = 0x7f0a0398;

  // aapt resource value: 0x7F0A0399
  public static final int exo_repeat_toggle = 0x7f0a0399;

  // aapt resource value: 0x7F0A039A
  public static final int exo_rew = 0x7f0a039a;

  // aapt resource value: 0x7F0A039E
  public static final int exo_shuffle = 0x7f0a039e;

  // aapt resource value: 0x7F0A039F
  public static final int exo_shutter = 0x7f0a039f;

  // aapt resource value: 0x7F0A03A2
  public static final int exo_subtitles = 0x7f0a03a2;

  // aapt resource value: 0x7F0A03A5
  public static final int exo_track_selection_view = 0x7f0a03a5;

  // aapt resource value: 0x7F0A03A6
  public static final int exo_vr = 0x7f0a03a6;

  // aapt resource value: 0x7F0A03A7
  public static final int expand = 0x7f0a03a7;

  // aapt resource value: 0x7F0A03A8
  public static final int expand_activities_button = 0x7f0a03a8;

  // aapt resource value: 0x7F0A03AB
  public static final int expanded_menu = 0x7f0a03ab;

  // aapt resource value: 0x7F0A03C3
  public static final int fade = 0x7f0a03c3;

  // aapt resource value: 0x7F0A03D9
  public static final int fill = 0x7f0a03d9;

  // aapt resource value: 0x7F0A03DF
  public static final int filled = 0x7f0a03df;

  // aapt resource value: 0x7F0A03EA
  public static final int filter_name = 0x7f0a03ea;

  // aapt resource value: 0x7F0A03EE
  public static final int filter_template = 0x7f0a03ee;

  // aapt resource value: 0x7F0A03F2
  public static final int fit = 0x7f0a03f2;

  // aapt resource value: 0x7F0A03F3
  public static final int fitBottomStart = 0x7f0a03f3;

  // aapt resource value: 0x7F0A03F4
  public static final int fitCenter = 0x7f0a03f4;

  // aapt resource value: 0x7F0A03F5
  public static final int fitEnd = 0x7f0a03f5;

  // aapt resource value: 0x7F0A03F6
  public static final int fitStart = 0x7f0a03f6;

  // aapt resource value: 0x7F0A03F8
  public static final int fitXY = 0x7f0a03f8;

  // aapt resource value: 0x7F0A03FD
  public static final int fixed = 0x7f0a03fd;

  // aapt resource value: 0x7F0A03FE
  public static final int fixed_height = 0x7f0a03fe;

  // aapt resource value: 0x7F0A03FF
  public static final int fixed_width = 0x7f0a03ff;

  // aapt resource value: 0x7F0A0407
  public static final int fl_inner = 0x7f0a0407;

  // aapt resource value: 0x7F0A040E
  public static final int flex_end = 0x7f0a040e;

  // aapt resource value: 0x7F0A040F
  public static final int flex_start = 0x7f0a040f;

  // aapt resource value: 0x7F0A0412
  public static final int flip = 0x7f0a0412;

  // aapt resource value: 0x7F0A0423
  public static final int focusCrop = 0x7f0a0423;

  // aapt resource value: 0x7F0A0435
  public static final int foreground = 0x7f0a0435;

  // aapt resource value: 0x7F0A0436
  public static final int forever = 0x7f0a0436;

  // aapt resource value: 0x7F0A044F
  public static final int fragment_container_view_tag = 0x7f0a044f;

  // aapt resource value: 0x7F0A0464
  public static final int frost = 0x7f0a0464;

  // aapt resource value: 0x7F0A046E
  public static final int ghost_view = 0x7f0a046e;

  // aapt resource value: 0x7F0A046F
  public static final int ghost_view_holder = 0x7f0a046f;

  // aapt resource value: 0x7F0A0479
  public static final int gone = 0x7f0a0479;

  // aapt resource value: 0x7F0A047B
  public static final int goods_img;

  // aapt resource value: 0x7F0A047E
  public static final int goods_title;

  // aapt resource value: 0x7F0A049C
  public static final int group_divider = 0x7f0a049c;

  // aapt resource value: 0x7F0A04D2
  public static final int guide_top = 0x7f0a04d2;

  // aapt resource value: 0x7F0A04D4
  public static final int guideline_20_percent = 0x7f0a04d4;

  // aapt resource value: 0x7F0A04D5
  public static final int guideline_countdown = 0x7f0a04d5;

  // aapt resource value: 0x7F0A04D6
  public static final int guideline_price = 0x7f0a04d6;

  // aapt resource value: 0x7F0A04D7
  public static final int hardware = 0x7f0a04d7;

  // aapt resource value: 0x7F0A04E2
  public static final int header_footer_view_type = 0x7f0a04e2;

  // aapt resource value: 0x7F0A04FD
  public static final int home = 0x7f0a04fd;

  // aapt resource value: 0x7F0A04FE
  public static final int homeAsUp = 0x7f0a04fe;

  // aapt resource value: 0x7F0A0500
  public static final int hong_meng_test = 0x7f0a0500;

  // aapt resource value: 0x7F0A0501
  public static final int honorRequest = 0x7f0a0501;

  // aapt resource value: 0x7F0A0504
  public static final int horizontal_only = 0x7f0a0504;

  // aapt resource value: 0x7F0A050B
  public static final int icon = 0x7f0a050b;

  // aapt resource value: 0x7F0A0510
  public static final int icon_group = 0x7f0a0510;

  // aapt resource value: 0x7F0A051A
  public static final int ifRoom = 0x7f0a051a;

  // aapt resource value: 0x7F0A051B
  public static final int ignore = 0x7f0a051b;

  // aapt resource value: 0x7F0A051C
  public static final int ignoreRequest = 0x7f0a051c;

  // aapt resource value: 0x7F0A0522
  public static final int im_progress_text_view = 0x7f0a0522;

  // aapt resource value: 0x7F0A0525
  public static final int image = 0x7f0a0525;

  // aapt resource value: 0x7F0A0526
  public static final int imageLayout = 0x7f0a0526;

  // aapt resource value: 0x7F0A0548
  public static final int img = 0x7f0a0548;

  // aapt resource value: 0x7F0A055F
  public static final int img_bottom_publish_dialog_layout_content_pic;

  // aapt resource value: 0x7F0A0560
  public static final int img_bottom_publish_dialog_layout_top_pic;

  // aapt resource value: 0x7F0A0561
  public static final int img_bridge_container_rv = 0x7f0a0561;

  // aapt resource value: 0x7F0A0567
  public static final int img_dialog_video_guide_close;

  // aapt resource value: 0x7F0A0568
  public static final int img_dialog_video_guide_enlarge;

  // aapt resource value: 0x7F0A0569
  public static final int img_dialog_video_guide_narrow;

  // aapt resource value: 0x7F0A056A
  public static final int img_dialog_video_guide_player_controller;

  // aapt resource value: 0x7F0A056B
  public static final int img_dialog_video_guide_return;

  // aapt resource value: 0x7F0A056C
  public static final int img_dialog_video_guide_voice;

  // aapt resource value: 0x7F0A0573
  public static final int img_icon_bear = 0x7f0a0573;

  // aapt resource value: 0x7F0A0577
  public static final int img_item_dialog_layout_marquee_jump;

  // aapt resource value: 0x7F0A058A
  public static final int img_prompt_image = 0x7f0a058a;

  // aapt resource value: 0x7F0A0599
  public static final int img_tab_layout_item_sign;

  // aapt resource value: 0x7F0A05A1
  public static final int immediateStop = 0x7f0a05a1;

  // aapt resource value: 0x7F0A05A3
  public static final int include_dialog_video_controller_layout;

  // aapt resource value: 0x7F0A05A4
  public static final int included = 0x7f0a05a4;

  // aapt resource value: 0x7F0A05A8
  public static final int info = 0x7f0a05a8;

  // aapt resource value: 0x7F0A05B8
  public static final int invisible = 0x7f0a05b8;

  // aapt resource value: 0x7F0A05BC
  public static final int italic = 0x7f0a05bc;

  // aapt resource value: 0x7F0A05D7
  public static final int item_touch_helper_previous_elevation = 0x7f0a05d7;

  // aapt resource value: 0x7F0A05E4
  public static final int iv_background;

  // aapt resource value: 0x7F0A05EA
  public static final int iv_close;

  // aapt resource value: 0x7F0A05F4
  public static final int iv_icon = 0x7f0a05f4;

  // aapt resource value: 0x7F0A05F9
  public static final int iv_label_icon;

  // aapt resource value: 0x7F0A063C
  public static final int jumpToEnd = 0x7f0a063c;

  // aapt resource value: 0x7F0A063D
  public static final int jumpToStart = 0x7f0a063d;

  // aapt resource value: 0x7F0A0641
  public static final int keep_fresco_load_url = 0x7f0a0641;

  // aapt resource value: 0x7F0A0642
  public static final int keep_sdv_local_device;

  // aapt resource value: 0x7F0A0643
  public static final int keep_sdv_main;

  // aapt resource value: 0x7F0A0646
  public static final int keepid_img_tab_selected_indicator = 0x7f0a0646;

  // aapt resource value: 0x7F0A0647
  public static final int keepid_space_indicator = 0x7f0a0647;

  // aapt resource value: 0x7F0A0653
  public static final int labeled = 0x7f0a0653;

  // aapt resource value: 0x7F0A065A
  public static final int layout = 0x7f0a065a;

  // aapt resource value: 0x7F0A06C5
  public static final int layout_prompt = 0x7f0a06c5;

  // aapt resource value: 0x7F0A06EF
  public static final int left = 0x7f0a06ef;

  // aapt resource value: 0x7F0A0706
  public static final int light = 0x7f0a0706;

  // aapt resource value: 0x7F0A0708
  public static final int line = 0x7f0a0708;

  // aapt resource value: 0x7F0A0709
  public static final int line1 = 0x7f0a0709;

  // aapt resource value: 0x7F0A070A
  public static final int line3 = 0x7f0a070a;

  // aapt resource value: 0x7F0A0712
  public static final int linear = 0x7f0a0712;

  // aapt resource value: 0x7F0A0715
  public static final int listMode = 0x7f0a0715;

  // aapt resource value: 0x7F0A0717
  public static final int list_item = 0x7f0a0717;

  // aapt resource value: 0x7F0A0725
  public static final int ll_name_layout = 0x7f0a0725;

  // aapt resource value: 0x7F0A07A1
  public static final int lottie_animation = 0x7f0a07a1;

  // aapt resource value: 0x7F0A07A2
  public static final int lottie_layer_name = 0x7f0a07a2;

  // aapt resource value: 0x7F0A07A3
  public static final int lottie_loading_more = 0x7f0a07a3;

  // aapt resource value: 0x7F0A07A6
  public static final int luxury_container = 0x7f0a07a6;

  // aapt resource value: 0x7F0A07B8
  public static final int masked = 0x7f0a07b8;

  // aapt resource value: 0x7F0A07B9
  public static final int match_constraint = 0x7f0a07b9;

  // aapt resource value: 0x7F0A07BA
  public static final int match_parent = 0x7f0a07ba;

  // aapt resource value: 0x7F0A07D6
  public static final int media_actions = 0x7f0a07d6;

  // aapt resource value: 0x7F0A07EE
  public static final int menu_action_lv = 0x7f0a07ee;

  // aapt resource value: 0x7F0A07F1
  public static final int menu_module_action_btn = 0x7f0a07f1;

  // aapt resource value: 0x7F0A07F2
  public static final int menu_module_action_line = 0x7f0a07f2;

  // aapt resource value: 0x7F0A07F3
  public static final int menu_module_cancel_btn = 0x7f0a07f3;

  // aapt resource value: 0x7F0A0800
  public static final int message = 0x7f0a0800;

  // aapt resource value: 0x7F0A081D
  public static final int middle = 0x7f0a081d;

  // aapt resource value: 0x7F0A081F
  public static final int middle_layout = 0x7f0a081f;

  // aapt resource value: 0x7F0A0827
  public static final int mini = 0x7f0a0827;

  // aapt resource value: 0x7F0A0859
  public static final int month_grid = 0x7f0a0859;

  // aapt resource value: 0x7F0A085A
  public static final int month_navigation_bar = 0x7f0a085a;

  // aapt resource value: 0x7F0A085B
  public static final int month_navigation_fragment_toggle = 0x7f0a085b;

  // aapt resource value: 0x7F0A085C
  public static final int month_navigation_next = 0x7f0a085c;

  // aapt resource value: 0x7F0A085D
  public static final int month_navigation_previous = 0x7f0a085d;

  // aapt resource value: 0x7F0A085E
  public static final int month_title = 0x7f0a085e;

  // aapt resource value: 0x7F0A0877
  public static final int motion_base = 0x7f0a0877;

  // aapt resource value: 0x7F0A088E
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a088e;

  // aapt resource value: 0x7F0A088F
  public static final int mtrl_calendar_days_of_week = 0x7f0a088f;

  // aapt resource value: 0x7F0A0890
  public static final int mtrl_calendar_frame = 0x7f0a0890;

  // aapt resource value: 0x7F0A0891
  public static final int mtrl_calendar_main_pane = 0x7f0a0891;

  // aapt resource value: 0x7F0A0892
  public static final int mtrl_calendar_months = 0x7f0a0892;

  // aapt resource value: 0x7F0A0893
  public static final int mtrl_calendar_selection_frame = 0x7f0a0893;

  // aapt resource value: 0x7F0A0894
  public static final int mtrl_calendar_text_input_frame = 0x7f0a0894;

  // aapt resource value: 0x7F0A0895
  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0895;

  // aapt resource value: 0x7F0A0896
  public static final int mtrl_card_checked_layer_id = 0x7f0a0896;

  // aapt resource value: 0x7F0A0897
  public static final int mtrl_child_content_container = 0x7f0a0897;

  // aapt resource value: 0x7F0A0898
  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0898;

  // aapt resource value: 0x7F0A089A
  public static final int mtrl_picker_fullscreen = 0x7f0a089a;

  // aapt resource value: 0x7F0A089B
  public static final int mtrl_picker_header = 0x7f0a089b;

  // aapt resource value: 0x7F0A089C
  public static final int mtrl_picker_header_selection_text = 0x7f0a089c;

  // aapt resource value: 0x7F0A089D
  public static final int mtrl_picker_header_title_and_selection = 0x7f0a089d;

  // aapt resource value: 0x7F0A089E
  public static final int mtrl_picker_header_toggle = 0x7f0a089e;

  // aapt resource value: 0x7F0A089F
  public static final int mtrl_picker_text_input_date = 0x7f0a089f;

  // aapt resource value: 0x7F0A08A0
  public static final int mtrl_picker_text_input_range_end = 0x7f0a08a0;

  // aapt resource value: 0x7F0A08A1
  public static final int mtrl_picker_text_input_range_start = 0x7f0a08a1;

  // aapt resource value: 0x7F0A08A2
  public static final int mtrl_picker_title_text = 0x7f0a08a2;

  // aapt resource value: 0x7F0A08A5
  public static final int multiply = 0x7f0a08a5;

  // aapt resource value: 0x7F0A08B0
  public static final int navigation_header_container = 0x7f0a08b0;

  // aapt resource value: 0x7F0A08B5
  public static final int never = 0x7f0a08b5;

  // aapt resource value: 0x7F0A08B6
  public static final int neverCompleteToEnd = 0x7f0a08b6;

  // aapt resource value: 0x7F0A08B7
  public static final int neverCompleteToStart = 0x7f0a08b7;

  // aapt resource value: 0x7F0A08C4
  public static final int noState = 0x7f0a08c4;

  // aapt resource value: 0x7F0A08C6
  public static final int none = 0x7f0a08c6;

  // aapt resource value: 0x7F0A08C7
  public static final int normal = 0x7f0a08c7;

  // aapt resource value: 0x7F0A08CB
  public static final int north = 0x7f0a08cb;

  // aapt resource value: 0x7F0A08D5
  public static final int notification_background = 0x7f0a08d5;

  // aapt resource value: 0x7F0A08D8
  public static final int notification_main_column = 0x7f0a08d8;

  // aapt resource value: 0x7F0A08D9
  public static final int notification_main_column_container = 0x7f0a08d9;

  // aapt resource value: 0x7F0A08E0
  public static final int nowrap = 0x7f0a08e0;

  // aapt resource value: 0x7F0A08E8
  public static final int off = 0x7f0a08e8;

  // aapt resource value: 0x7F0A08F1
  public static final int on = 0x7f0a08f1;

  // aapt resource value: 0x7F0A0909
  public static final int outline = 0x7f0a0909;

  // aapt resource value: 0x7F0A090D
  public static final int overshoot = 0x7f0a090d;

  // aapt resource value: 0x7F0A0911
  public static final int packed = 0x7f0a0911;

  // aapt resource value: 0x7F0A0921
  public static final int panel_name = 0x7f0a0921;

  // aapt resource value: 0x7F0A0922
  public static final int parallax = 0x7f0a0922;

  // aapt resource value: 0x7F0A0925
  public static final int parent = 0x7f0a0925;

  // aapt resource value: 0x7F0A0927
  public static final int parentPanel = 0x7f0a0927;

  // aapt resource value: 0x7F0A0928
  public static final int parentRelative = 0x7f0a0928;

  // aapt resource value: 0x7F0A0929
  public static final int parent_matrix = 0x7f0a0929;

  // aapt resource value: 0x7F0A092A
  public static final int part_line = 0x7f0a092a;

  // aapt resource value: 0x7F0A092B
  public static final int password_toggle = 0x7f0a092b;

  // aapt resource value: 0x7F0A092C
  public static final int path = 0x7f0a092c;

  // aapt resource value: 0x7F0A092D
  public static final int pathRelative = 0x7f0a092d;

  // aapt resource value: 0x7F0A092F
  public static final int pb_dialog_video_guide_loading;

  // aapt resource value: 0x7F0A0933
  public static final int percent = 0x7f0a0933;

  // aapt resource value: 0x7F0A0935
  public static final int permission_arrow = 0x7f0a0935;

  // aapt resource value: 0x7F0A0936
  public static final int permission_description = 0x7f0a0936;

  // aapt resource value: 0x7F0A0937
  public static final int permission_detail_container = 0x7f0a0937;

  // aapt resource value: 0x7F0A0939
  public static final int permission_line = 0x7f0a0939;

  // aapt resource value: 0x7F0A093A
  public static final int permission_list = 0x7f0a093a;

  // aapt resource value: 0x7F0A093B
  public static final int permission_name = 0x7f0a093b;

  // aapt resource value: 0x7F0A093C
  public static final int permission_prompt_container = 0x7f0a093c;

  // aapt resource value: 0x7F0A093D
  public static final int permission_prompt_description = 0x7f0a093d;

  // aapt resource value: 0x7F0A093E
  public static final int permission_prompt_title = 0x7f0a093e;

  // aapt resource value: 0x7F0A0941
  public static final int permission_scene_list = 0x7f0a0941;

  // aapt resource value: 0x7F0A0942
  public static final int permission_status = 0x7f0a0942;

  // aapt resource value: 0x7F0A0943
  public static final int permission_switch = 0x7f0a0943;

  // aapt resource value: 0x7F0A0947
  public static final int picker_content = 0x7f0a0947;

  // aapt resource value: 0x7F0A0949
  public static final int pin = 0x7f0a0949;

  // aapt resource value: 0x7F0A094C
  public static final int place_holder = 0x7f0a094c;

  // aapt resource value: 0x7F0A094E
  public static final int placeholder_container = 0x7f0a094e;

  // aapt resource value: 0x7F0A094F
  public static final int placeholder_layout = 0x7f0a094f;

  // aapt resource value: 0x7F0A0967
  public static final int position = 0x7f0a0967;

  // aapt resource value: 0x7F0A096A
  public static final int postLayout = 0x7f0a096a;

  // aapt resource value: 0x7F0A097A
  public static final int price;

  // aapt resource value: 0x7F0A0980
  public static final int privacy_dialog_btn_middle_divider = 0x7f0a0980;

  // aapt resource value: 0x7F0A0981
  public static final int privacy_dialog_content_layout = 0x7f0a0981;

  // aapt resource value: 0x7F0A0982
  public static final int privacy_dialog_content_list = 0x7f0a0982;

  // aapt resource value: 0x7F0A0983
  public static final int privacy_dialog_content_text = 0x7f0a0983;

  // aapt resource value: 0x7F0A0984
  public static final int privacy_dialog_content_text_suffix = 0x7f0a0984;

  // aapt resource value: 0x7F0A0985
  public static final int privacy_dialog_operate_one_btn = 0x7f0a0985;

  // aapt resource value: 0x7F0A0986
  public static final int privacy_dialog_operate_two_btn = 0x7f0a0986;

  // aapt resource value: 0x7F0A0987
  public static final int privacy_dialog_title_text = 0x7f0a0987;

  // aapt resource value: 0x7F0A0988
  public static final int product_container = 0x7f0a0988;

  // aapt resource value: 0x7F0A0999
  public static final int progress_bar = 0x7f0a0999;

  // aapt resource value: 0x7F0A099A
  public static final int progress_circular = 0x7f0a099a;

  // aapt resource value: 0x7F0A099C
  public static final int progress_horizontal = 0x7f0a099c;

  // aapt resource value: 0x7F0A099E
  public static final int progress_text_view = 0x7f0a099e;

  // aapt resource value: 0x7F0A09A7
  public static final int ptr_loading_layout = 0x7f0a09a7;

  // aapt resource value: 0x7F0A09A8
  public static final int ptr_loading_text = 0x7f0a09a8;

  // aapt resource value: 0x7F0A09A9
  public static final int ptr_lottie_view = 0x7f0a09a9;

  // aapt resource value: 0x7F0A09E7
  public static final int radio = 0x7f0a09e7;

  // aapt resource value: 0x7F0A09E8
  public static final int rank_container = 0x7f0a09e8;

  // aapt resource value: 0x7F0A09E9
  public static final int rank_desc;

  // aapt resource value: 0x7F0A09EA
  public static final int rank_img;

  // aapt resource value: 0x7F0A09EB
  public static final int rank_name;

  // aapt resource value: 0x7F0A09EF
  public static final int rc_bottom_publish_dialog_layout_content = 0x7f0a09ef;

  // aapt resource value: 0x7F0A0A10
  public static final int rectangles = 0x7f0a0a10;

  // aapt resource value: 0x7F0A0A16
  public static final int recyclerview = 0x7f0a0a16;

  // aapt resource value: 0x7F0A0A18
  public static final int refresh_loading = 0x7f0a0a18;

  // aapt resource value: 0x7F0A0A1D
  public static final int regular = 0x7f0a0a1d;

  // aapt resource value: 0x7F0A0A4A
  public static final int restart = 0x7f0a0a4a;

  // aapt resource value: 0x7F0A0A4C
  public static final int result_handler_container = 0x7f0a0a4c;

  // aapt resource value: 0x7F0A0A4F
  public static final int reverse = 0x7f0a0a4f;

  // aapt resource value: 0x7F0A0A50
  public static final int reverseSawtooth = 0x7f0a0a50;

  // aapt resource value: 0x7F0A0A52
  public static final int right = 0x7f0a0a52;

  // aapt resource value: 0x7F0A0A60
  public static final int right_icon = 0x7f0a0a60;

  // aapt resource value: 0x7F0A0A62
  public static final int right_layout = 0x7f0a0a62;

  // aapt resource value: 0x7F0A0A65
  public static final int right_side = 0x7f0a0a65;

  // aapt resource value: 0x7F0A0A77
  public static final int rl_info_layout = 0x7f0a0a77;

  // aapt resource value: 0x7F0A0A78
  public static final int rl_message = 0x7f0a0a78;

  // aapt resource value: 0x7F0A0A9F
  public static final int root_view = 0x7f0a0a9f;

  // aapt resource value: 0x7F0A0AA4
  public static final int rounded = 0x7f0a0aa4;

  // aapt resource value: 0x7F0A0AA5
  public static final int row = 0x7f0a0aa5;

  // aapt resource value: 0x7F0A0AA7
  public static final int row_reverse = 0x7f0a0aa7;

  // aapt resource value: 0x7F0A0ABA
  public static final int rv_content;

  // aapt resource value: 0x7F0A0AC1
  public static final int rv_idle_goods;

  // aapt resource value: 0x7F0A0AC5
  public static final int rv_luxury_coupons;

  // aapt resource value: 0x7F0A0AC6
  public static final int rv_luxury_products;

  // aapt resource value: 0x7F0A0AD0
  public static final int rv_rank_content;

  // aapt resource value: 0x7F0A0ADF
  public static final int save_non_transition_alpha = 0x7f0a0adf;

  // aapt resource value: 0x7F0A0AE0
  public static final int save_overlay_view = 0x7f0a0ae0;

  // aapt resource value: 0x7F0A0AE1
  public static final int sawtooth = 0x7f0a0ae1;

  // aapt resource value: 0x7F0A0AE5
  public static final int sb_dialog_video_guide_total_progress;

  // aapt resource value: 0x7F0A0AE6
  public static final int scale = 0x7f0a0ae6;

  // aapt resource value: 0x7F0A0AF0
  public static final int screen = 0x7f0a0af0;

  // aapt resource value: 0x7F0A0AF2
  public static final int scrollIndicatorDown = 0x7f0a0af2;

  // aapt resource value: 0x7F0A0AF3
  public static final int scrollIndicatorUp = 0x7f0a0af3;

  // aapt resource value: 0x7F0A0AF4
  public static final int scrollView = 0x7f0a0af4;

  // aapt resource value: 0x7F0A0AF6
  public static final int scroll_view = 0x7f0a0af6;

  // aapt resource value: 0x7F0A0AF7
  public static final int scrollable = 0x7f0a0af7;

  // aapt resource value: 0x7F0A0AF8
  public static final int sd_head;

  // aapt resource value: 0x7F0A0AFA
  public static final int sdv_b2c_new_media_bg;

  // aapt resource value: 0x7F0A0AFB
  public static final int sdv_c2b_bg;

  // aapt resource value: 0x7F0A0AFC
  public static final int sdv_c2b_user_avatar;

  // aapt resource value: 0x7F0A0AFD
  public static final int sdv_c2b_user_label;

  // aapt resource value: 0x7F0A0AFE
  public static final int sdv_cate;

  // aapt resource value: 0x7F0A0B00
  public static final int sdv_hit_new_media_avatar;

  // aapt resource value: 0x7F0A0B01
  public static final int sdv_hit_new_media_bg;

  // aapt resource value: 0x7F0A0B02
  public static final int sdv_hit_new_media_content;

  // aapt resource value: 0x7F0A0B03
  public static final int sdv_image;

  // aapt resource value: 0x7F0A0B05
  public static final int sdv_local_label;

  // aapt resource value: 0x7F0A0B06
  public static final int sdv_luxury_main_image;

  // aapt resource value: 0x7F0A0B07
  public static final int sdv_net_img = 0x7f0a0b07;

  // aapt resource value: 0x7F0A0B08
  public static final int sdv_new_comer_bg;

  // aapt resource value: 0x7F0A0B09
  public static final int sdv_new_comer_btn_bg_left;

  // aapt resource value: 0x7F0A0B0A
  public static final int sdv_new_comer_btn_bg_right;

  // aapt resource value: 0x7F0A0B0B
  public static final int sdv_new_comer_content;

  // aapt resource value: 0x7F0A0B0C
  public static final int sdv_product_image;

  // aapt resource value: 0x7F0A0B0E
  public static final int sdv_rank_bg;

  // aapt resource value: 0x7F0A0B0F
  public static final int sdv_tab_img;

  // aapt resource value: 0x7F0A0B12
  public static final int search_badge = 0x7f0a0b12;

  // aapt resource value: 0x7F0A0B13
  public static final int search_bar = 0x7f0a0b13;

  // aapt resource value: 0x7F0A0B14
  public static final int search_button = 0x7f0a0b14;

  // aapt resource value: 0x7F0A0B15
  public static final int search_close_btn = 0x7f0a0b15;

  // aapt resource value: 0x7F0A0B17
  public static final int search_edit_frame = 0x7f0a0b17;

  // aapt resource value: 0x7F0A0B18
  public static final int search_go_btn = 0x7f0a0b18;

  // aapt resource value: 0x7F0A0B1C
  public static final int search_mag_icon = 0x7f0a0b1c;

  // aapt resource value: 0x7F0A0B1D
  public static final int search_plate = 0x7f0a0b1d;

  // aapt resource value: 0x7F0A0B1F
  public static final int search_src_text = 0x7f0a0b1f;

  // aapt resource value: 0x7F0A0B20
  public static final int search_voice_btn = 0x7f0a0b20;

  // aapt resource value: 0x7F0A0B21
  public static final int second = 0x7f0a0b21;

  // aapt resource value: 0x7F0A0B27
  public static final int seek_bar = 0x7f0a0b27;

  // aapt resource value: 0x7F0A0B2D
  public static final int select_dialog_listview = 0x7f0a0b2d;

  // aapt resource value: 0x7F0A0B33
  public static final int selected = 0x7f0a0b33;

  // aapt resource value: 0x7F0A0B69
  public static final int sharedValueSet = 0x7f0a0b69;

  // aapt resource value: 0x7F0A0B6A
  public static final int sharedValueUnset = 0x7f0a0b6a;

  // aapt resource value: 0x7F0A0B6D
  public static final int shortcut = 0x7f0a0b6d;

  // aapt resource value: 0x7F0A0B6F
  public static final int showCustom = 0x7f0a0b6f;

  // aapt resource value: 0x7F0A0B70
  public static final int showHome = 0x7f0a0b70;

  // aapt resource value: 0x7F0A0B71
  public static final int showTitle = 0x7f0a0b71;

  // aapt resource value: 0x7F0A0B75
  public static final int shrink = 0x7f0a0b75;

  // aapt resource value: 0x7F0A0B76
  public static final int simg_dialog_video_guide_player_frame;

  // aapt resource value: 0x7F0A0B79
  public static final int sin = 0x7f0a0b79;

  // aapt resource value: 0x7F0A0B97
  public static final int skipped = 0x7f0a0b97;

  // aapt resource value: 0x7F0A0B98
  public static final int slide = 0x7f0a0b98;

  // aapt resource value: 0x7F0A0B99
  public static final int small = 0x7f0a0b99;

  // aapt resource value: 0x7F0A0B9A
  public static final int snackbar_action = 0x7f0a0b9a;

  // aapt resource value: 0x7F0A0B9B
  public static final int snackbar_text = 0x7f0a0b9b;

  // aapt resource value: 0x7F0A0BA1
  public static final int software = 0x7f0a0ba1;

  // aapt resource value: 0x7F0A0BA6
  public static final int south = 0x7f0a0ba6;

  // aapt resource value: 0x7F0A0BA7
  public static final int space_around = 0x7f0a0ba7;

  // aapt resource value: 0x7F0A0BA8
  public static final int space_between = 0x7f0a0ba8;

  // aapt resource value: 0x7F0A0BA9
  public static final int space_evenly = 0x7f0a0ba9;

  // aapt resource value: 0x7F0A0BAA
  public static final int spacer = 0x7f0a0baa;

  // aapt resource value: 0x7F0A0BAC
  public static final int special_effects_controller_view_tag = 0x7f0a0bac;

  // aapt resource value: 0x7F0A0BAE
  public static final int spherical_gl_surface_view = 0x7f0a0bae;

  // aapt resource value: 0x7F0A0BB0
  public static final int spline = 0x7f0a0bb0;

  // aapt resource value: 0x7F0A0BB1
  public static final int split_action_bar = 0x7f0a0bb1;

  // aapt resource value: 0x7F0A0BB3
  public static final int spread = 0x7f0a0bb3;

  // aapt resource value: 0x7F0A0BB4
  public static final int spread_inside = 0x7f0a0bb4;

  // aapt resource value: 0x7F0A0BB5
  public static final int spring = 0x7f0a0bb5;

  // aapt resource value: 0x7F0A0BB6
  public static final int square = 0x7f0a0bb6;

  // aapt resource value: 0x7F0A0BB7
  public static final int src_atop = 0x7f0a0bb7;

  // aapt resource value: 0x7F0A0BB8
  public static final int src_in = 0x7f0a0bb8;

  // aapt resource value: 0x7F0A0BB9
  public static final int src_over = 0x7f0a0bb9;

  // aapt resource value: 0x7F0A0BBA
  public static final int standard = 0x7f0a0bba;

  // aapt resource value: 0x7F0A0BBB
  public static final int start = 0x7f0a0bbb;

  // aapt resource value: 0x7F0A0BBC
  public static final int startHorizontal = 0x7f0a0bbc;

  // aapt resource value: 0x7F0A0BBF
  public static final int startVertical = 0x7f0a0bbf;

  // aapt resource value: 0x7F0A0BC5
  public static final int staticLayout = 0x7f0a0bc5;

  // aapt resource value: 0x7F0A0BC6
  public static final int staticPostLayout = 0x7f0a0bc6;

  // aapt resource value: 0x7F0A0BC7
  public static final int station_btn = 0x7f0a0bc7;

  // aapt resource value: 0x7F0A0BCA
  public static final int status_bar_latest_event_content = 0x7f0a0bca;

  // aapt resource value: 0x7F0A0BCD
  public static final int stop = 0x7f0a0bcd;

  // aapt resource value: 0x7F0A0BD5
  public static final int stretch = 0x7f0a0bd5;

  // aapt resource value: 0x7F0A0BD7
  public static final int strong = 0x7f0a0bd7;

  // aapt resource value: 0x7F0A0BDE
  public static final int sub_price;

  // aapt resource value: 0x7F0A0BE0
  public static final int submenuarrow = 0x7f0a0be0;

  // aapt resource value: 0x7F0A0BE1
  public static final int submit_area = 0x7f0a0be1;

  // aapt resource value: 0x7F0A0BE4
  public static final int subscribe_success_btn_cancel;

  // aapt resource value: 0x7F0A0BE5
  public static final int subscribe_success_btn_confirm;

  // aapt resource value: 0x7F0A0BE6
  public static final int subscribe_success_sdv_tip;

  // aapt resource value: 0x7F0A0BE7
  public static final int subscribe_success_tv_content;

  // aapt resource value: 0x7F0A0BE8
  public static final int subscribe_success_tv_title;

  // aapt resource value: 0x7F0A0BE9
  public static final int subtitle = 0x7f0a0be9;

  // aapt resource value: 0x7F0A0BEC
  public static final int surface_view = 0x7f0a0bec;

  // aapt resource value: 0x7F0A0C04
  public static final int symbol_price = 0x7f0a0c04;

  // aapt resource value: 0x7F0A0C06
  public static final int tabMode = 0x7f0a0c06;

  // aapt resource value: 0x7F0A0C0B
  public static final int tab_indicator = 0x7f0a0c0b;

  // aapt resource value: 0x7F0A0C1A
  public static final int tag_accessibility_actions = 0x7f0a0c1a;

  // aapt resource value: 0x7F0A0C1B
  public static final int tag_accessibility_clickable_spans = 0x7f0a0c1b;

  // aapt resource value: 0x7F0A0C1C
  public static final int tag_accessibility_heading = 0x7f0a0c1c;

  // aapt resource value: 0x7F0A0C1D
  public static final int tag_accessibility_pane_title = 0x7f0a0c1d;

  // aapt resource value: 0x7F0A0C1E
  public static final int tag_on_apply_window_listener = 0x7f0a0c1e;

  // aapt resource value: 0x7F0A0C1F
  public static final int tag_on_receive_content_listener = 0x7f0a0c1f;

  // aapt resource value: 0x7F0A0C20
  public static final int tag_on_receive_content_mime_types = 0x7f0a0c20;

  // aapt resource value: 0x7F0A0C21
  public static final int tag_screen_reader_focusable = 0x7f0a0c21;

  // aapt resource value: 0x7F0A0C22
  public static final int tag_state_description = 0x7f0a0c22;

  // aapt resource value: 0x7F0A0C23
  public static final int tag_transition_group = 0x7f0a0c23;

  // aapt resource value: 0x7F0A0C24
  public static final int tag_unhandled_key_event_manager = 0x7f0a0c24;

  // aapt resource value: 0x7F0A0C25
  public static final int tag_unhandled_key_listeners = 0x7f0a0c25;

  // aapt resource value: 0x7F0A0C26
  public static final int tag_window_insets_animation_callback = 0x7f0a0c26;

  // aapt resource value: 0x7F0A0C32
  public static final int test_checkbox_android_button_tint = 0x7f0a0c32;

  // aapt resource value: 0x7F0A0C33
  public static final int test_checkbox_app_button_tint = 0x7f0a0c33;

  // aapt resource value: 0x7F0A0C39
  public static final int text = 0x7f0a0c39;

  // aapt resource value: 0x7F0A0C3A
  public static final int text2 = 0x7f0a0c3a;

  // aapt resource value: 0x7F0A0C3C
  public static final int textSpacerNoButtons = 0x7f0a0c3c;

  // aapt resource value: 0x7F0A0C3D
  public static final int textSpacerNoTitle = 0x7f0a0c3d;

  // aapt resource value: 0x7F0A0C44
  public static final int text_input_end_icon = 0x7f0a0c44;

  // aapt resource value: 0x7F0A0C47
  public static final int text_input_start_icon = 0x7f0a0c47;

  // aapt resource value: 0x7F0A0C51
  public static final int textinput_counter = 0x7f0a0c51;

  // aapt resource value: 0x7F0A0C52
  public static final int textinput_error = 0x7f0a0c52;

  // aapt resource value: 0x7F0A0C53
  public static final int textinput_helper_text = 0x7f0a0c53;

  // aapt resource value: 0x7F0A0C57
  public static final int texture_view = 0x7f0a0c57;

  // aapt resource value: 0x7F0A0C60
  public static final int time = 0x7f0a0c60;

  // aapt resource value: 0x7F0A0C68
  public static final int tip = 0x7f0a0c68;

  // aapt resource value: 0x7F0A0C69
  public static final int tip_line = 0x7f0a0c69;

  // aapt resource value: 0x7F0A0C6E
  public static final int title = 0x7f0a0c6e;

  // aapt resource value: 0x7F0A0C6F
  public static final int titleDividerNoCustom = 0x7f0a0c6f;

  // aapt resource value: 0x7F0A0C72
  public static final int title_bar_back = 0x7f0a0c72;

  // aapt resource value: 0x7F0A0C73
  public static final int title_bar_bottom_line = 0x7f0a0c73;

  // aapt resource value: 0x7F0A0C76
  public static final int title_bar_container = 0x7f0a0c76;

  // aapt resource value: 0x7F0A0C7D
  public static final int title_bar_title = 0x7f0a0c7d;

  // aapt resource value: 0x7F0A0C80
  public static final int title_content = 0x7f0a0c80;

  // aapt resource value: 0x7F0A0C84
  public static final int title_layout = 0x7f0a0c84;

  // aapt resource value: 0x7F0A0C87
  public static final int title_template = 0x7f0a0c87;

  // aapt resource value: 0x7F0A0C98
  public static final int top = 0x7f0a0c98;

  // aapt resource value: 0x7F0A0C99
  public static final int topPanel = 0x7f0a0c99;

  // aapt resource value: 0x7F0A0C9B
  public static final int top_layout = 0x7f0a0c9b;

  // aapt resource value: 0x7F0A0CA1
  public static final int touch_outside = 0x7f0a0ca1;

  // aapt resource value: 0x7F0A0CA4
  public static final int transition_current_scene = 0x7f0a0ca4;

  // aapt resource value: 0x7F0A0CA5
  public static final int transition_layout_save = 0x7f0a0ca5;

  // aapt resource value: 0x7F0A0CA6
  public static final int transition_position = 0x7f0a0ca6;

  // aapt resource value: 0x7F0A0CA7
  public static final int transition_scene_layoutid_cache = 0x7f0a0ca7;

  // aapt resource value: 0x7F0A0CA8
  public static final int transition_transform = 0x7f0a0ca8;

  // aapt resource value: 0x7F0A0CA9
  public static final int triangle = 0x7f0a0ca9;

  // aapt resource value: 0x7F0A0CCC
  public static final int tv_b2c_new_media_subtitle;

  // aapt resource value: 0x7F0A0CCD
  public static final int tv_b2c_new_media_title;

  // aapt resource value: 0x7F0A0CD1
  public static final int tv_bottom_publish_dialog_layout_button1;

  // aapt resource value: 0x7F0A0CD2
  public static final int tv_bottom_publish_dialog_layout_button2;

  // aapt resource value: 0x7F0A0CD3
  public static final int tv_bottom_publish_dialog_layout_content;

  // aapt resource value: 0x7F0A0CD7
  public static final int tv_btn;

  // aapt resource value: 0x7F0A0CEF
  public static final int tv_content;

  // aapt resource value: 0x7F0A0CF5
  public static final int tv_coupon_condition;

  // aapt resource value: 0x7F0A0CF6
  public static final int tv_coupon_type;

  // aapt resource value: 0x7F0A0CF8
  public static final int tv_currency_symbol;

  // aapt resource value: 0x7F0A0D02
  public static final int tv_desc;

  // aapt resource value: 0x7F0A0D06
  public static final int tv_device_name;

  // aapt resource value: 0x7F0A0D07
  public static final int tv_dialog_video_guide_progress_time;

  // aapt resource value: 0x7F0A0D08
  public static final int tv_dialog_video_guide_total_time;

  // aapt resource value: 0x7F0A0D0F
  public static final int tv_empty_prompt = 0x7f0a0d0f;

  // aapt resource value: 0x7F0A0D25
  public static final int tv_hit_new_media_btn;

  // aapt resource value: 0x7F0A0D26
  public static final int tv_hit_new_media_nickname;

  // aapt resource value: 0x7F0A0D27
  public static final int tv_hit_new_media_subtitle;

  // aapt resource value: 0x7F0A0D28
  public static final int tv_hit_new_media_title;

  // aapt resource value: 0x7F0A0D34
  public static final int tv_item_dialog_layout_marquee_title;

  // aapt resource value: 0x7F0A0D43
  public static final int tv_luxury_button;

  // aapt resource value: 0x7F0A0D44
  public static final int tv_luxury_title;

  // aapt resource value: 0x7F0A0D45
  public static final int tv_luxury_welcome = 0x7f0a0d45;

  // aapt resource value: 0x7F0A0D4E
  public static final int tv_message = 0x7f0a0d4e;

  // aapt resource value: 0x7F0A0D4F
  public static final int tv_message_count = 0x7f0a0d4f;

  // aapt resource value: 0x7F0A0D51
  public static final int tv_name;

  // aapt resource value: 0x7F0A0D56
  public static final int tv_new_comer_countdown;

  // aapt resource value: 0x7F0A0D57
  public static final int tv_new_comer_price;

  // aapt resource value: 0x7F0A0D58
  public static final int tv_new_comer_subtitle;

  // aapt resource value: 0x7F0A0D59
  public static final int tv_new_comer_title;

  // aapt resource value: 0x7F0A0D5A
  public static final int tv_nick_name;

  // aapt resource value: 0x7F0A0D66
  public static final int tv_number_value;

  // aapt resource value: 0x7F0A0D72
  public static final int tv_percent_symbol;

  // aapt resource value: 0x7F0A0DBD
  public static final int tv_price;

  // aapt resource value: 0x7F0A0DBF
  public static final int tv_price_desc;

  // aapt resource value: 0x7F0A0DC3
  public static final int tv_price_label;

  // aapt resource value: 0x7F0A0DCC
  public static final int tv_product_name;

  // aapt resource value: 0x7F0A0DD1
  public static final int tv_prompt_text = 0x7f0a0dd1;

  // aapt resource value: 0x7F0A0DDA
  public static final int tv_rank_more_btn;

  // aapt resource value: 0x7F0A0DDB
  public static final int tv_rank_title;

  // aapt resource value: 0x7F0A0E01
  public static final int tv_text = 0x7f0a0e01;

  // aapt resource value: 0x7F0A0E06
  public static final int tv_tip;

  // aapt resource value: 0x7F0A0E0F
  public static final int tv_title;

  // aapt resource value: 0x7F0A0E26
  public static final int tv_user_recommend;

  // aapt resource value: 0x7F0A0E2D
  public static final int tv_watch_origin = 0x7f0a0e2d;

  // aapt resource value: 0x7F0A0E3B
  public static final int ui_lib_home_recycler;

  // aapt resource value: 0x7F0A0E3C
  public static final int ui_lib_simple_drawee_view_builder = 0x7f0a0e3c;

  // aapt resource value: 0x7F0A0E3D
  public static final int unchecked = 0x7f0a0e3d;

  // aapt resource value: 0x7F0A0E3E
  public static final int uniform = 0x7f0a0e3e;

  // aapt resource value: 0x7F0A0E3F
  public static final int unlabeled = 0x7f0a0e3f;

  // aapt resource value: 0x7F0A0E47
  public static final int up = 0x7f0a0e47;

  // aapt resource value: 0x7F0A0E4B
  public static final int useLogo = 0x7f0a0e4b;

  // aapt resource value: 0x7F0A0E7D
  public static final int vertical_only = 0x7f0a0e7d;

  // aapt resource value: 0x7F0A0E82
  public static final int video_decoder_gl_surface_view = 0x7f0a0e82;

  // aapt resource value: 0x7F0A0E9D
  public static final int view_close;

  // aapt resource value: 0x7F0A0EAB
  public static final int view_offset_helper = 0x7f0a0eab;

  // aapt resource value: 0x7F0A0EB7
  public static final int view_transition = 0x7f0a0eb7;

  // aapt resource value: 0x7F0A0EB8
  public static final int view_tree_lifecycle_owner = 0x7f0a0eb8;

  // aapt resource value: 0x7F0A0EBA
  public static final int view_tree_saved_state_registry_owner = 0x7f0a0eba;

  // aapt resource value: 0x7F0A0EBB
  public static final int view_tree_view_model_store_owner = 0x7f0a0ebb;

  // aapt resource value: 0x7F0A0EC0
  public static final int visible = 0x7f0a0ec0;

  // aapt resource value: 0x7F0A0EC1
  public static final int visible_removing_fragment_view_tag = 0x7f0a0ec1;

  // aapt resource value: 0x7F0A0F11
  public static final int weak = 0x7f0a0f11;

  // aapt resource value: 0x7F0A0F38
  public static final int west = 0x7f0a0f38;

  // aapt resource value: 0x7F0A0F39
  public static final int when_playing = 0x7f0a0f39;

  // aapt resource value: 0x7F0A0F3C
  public static final int withText = 0x7f0a0f3c;

  // aapt resource value: 0x7F0A0F3E
  public static final int wrap = 0x7f0a0f3e;

  // aapt resource value: 0x7F0A0F3F
  public static final int wrap_content = 0x7f0a0f3f;

  // aapt resource value: 0x7F0A0F40
  public static final int wrap_content_constrained = 0x7f0a0f40;

  // aapt resource value: 0x7F0A0F41
  public static final int wrap_reverse = 0x7f0a0f41;

  // aapt resource value: 0x7F0A0F43
  public static final int x_left = 0x7f0a0f43;

  // aapt resource value: 0x7F0A0F44
  public static final int x_right = 0x7f0a0f44;

  // aapt resource value: 0x7F0A0F4B
  public static final int zoom = 0x7f0a0f4b;

  // aapt resource value: 0x7F0A0F4D
  public static final int zz_alert_content_layout = 0x7f0a0f4d;

  // aapt resource value: 0x7F0A0F4E
  public static final int zz_alert_edit_text = 0x7f0a0f4e;

  // aapt resource value: 0x7F0A0F4F
  public static final int zz_alert_icon = 0x7f0a0f4f;

  // aapt resource value: 0x7F0A0F50
  public static final int zz_alert_message = 0x7f0a0f50;

  // aapt resource value: 0x7F0A0F51
  public static final int zz_alert_negative = 0x7f0a0f51;

  // aapt resource value: 0x7F0A0F52
  public static final int zz_alert_neutral = 0x7f0a0f52;

  // aapt resource value: 0x7F0A0F53
  public static final int zz_alert_positive = 0x7f0a0f53;

  // aapt resource value: 0x7F0A0F54
  public static final int zz_alert_second_line = 0x7f0a0f54;

  // aapt resource value: 0x7F0A0F55
  public static final int zz_alert_single_line = 0x7f0a0f55;

  // aapt resource value: 0x7F0A0F56
  public static final int zz_alert_title = 0x7f0a0f56;

  // These ids are assigned at class initialization rather than as compile-time constants.
  static {
    // Each field set in this block is a blank static final, so Java requires exactly one
    // assignment here before class initialization ends. Removing a line stops compilation, and
    // assigning the same field twice is also rejected.
    af_bottom_publish_dialog_layout_title_container = 0x7f0a0085;
    bg_card = 0x7f0a00de;
    bt_verify = 0x7f0a011d;
    btn_call = 0x7f0a0121;
    btn_jump = 0x7f0a012d;
    cl_root = 0x7f0a01cc;
    common_dialog_bg_image = 0x7f0a020e;
    common_dialog_close_btn = 0x7f0a0210;
    common_dialog_content_text = 0x7f0a0212;
    common_dialog_operate_one_btn = 0x7f0a0214;
    common_dialog_operate_two_btn = 0x7f0a0215;
    common_dialog_title_image = 0x7f0a0216;
    countdown_btn_confirm = 0x7f0a0264;
    countdown_layout_content = 0x7f0a0265;
    countdown_layout_price = 0x7f0a0266;
    countdown_sdv_img = 0x7f0a0267;
    countdown_tv_countdown = 0x7f0a0268;
    countdown_tv_old_price = 0x7f0a0269;
    countdown_tv_pre = 0x7f0a026a;
    countdown_tv_price = 0x7f0a026b;
    countdown_tv_suf = 0x7f0a026c;
    countdown_tv_title = 0x7f0a026d;
    // This field keeps the same 0x7f0a prefix as the constant ids around it. Only the low 16 bits
    // differ from entry to entry, as with 0x0382 here.
    exo_dialog_video_guide_player = 0x7f0a0382;
    goods_img = 0x7f0a047b;
    goods_title = 0x7f0a047e;
    img_bottom_publish_dialog_layout_content_pic = 0x7f0a055f;
    img_bottom_publish_dialog_layout_top_pic = 0x7f0a0560;
    img_dialog_video_guide_close = 0x7f0a0567;
    img_dialog_video_guide_enlarge = 0x7f0a0568;
    img_dialog_video_guide_narrow = 0x7f0a0569;
    img_dialog_video_guide_player_controller = 0x7f0a056a;
    img_dialog_video_guide_return = 0x7f0a056b;
    img_dialog_video_guide_voice = 0x7f0a056c;
    img_item_dialog_layout_marquee_jump = 0x7f0a0577;
    img_tab_layout_item_sign = 0x7f0a0599;
    include_dialog_video_controller_layout = 0x7f0a05a3;
    iv_background = 0x7f0a05e4;
    iv_close = 0x7f0a05ea;
    iv_label_icon = 0x7f0a05f9;
    keep_sdv_local_device = 0x7f0a0642;
    keep_sdv_main = 0x7f0a0643;
    pb_dialog_video_guide_loading = 0x7f0a092f;
    // The field named price and the field named tv_price (0x7f0a0dbd) are separate ids. Do not
    // swap them when editing the views that use them.
    price = 0x7f0a097a;
    rank_desc = 0x7f0a09e9;
    rank_img = 0x7f0a09ea;
    rank_name = 0x7f0a09eb;
    rv_content = 0x7f0a0aba;
    rv_idle_goods = 0x7f0a0ac1;
    rv_luxury_coupons = 0x7f0a0ac5;
    rv_luxury_products = 0x7f0a0ac6;
    rv_rank_content = 0x7f0a0ad0;
    sb_dialog_video_guide_total_progress = 0x7f0a0ae5;
    sd_head = 0x7f0a0af8;
    sdv_b2c_new_media_bg = 0x7f0a0afa;
    sdv_c2b_bg = 0x7f0a0afb;
    sdv_c2b_user_avatar = 0x7f0a0afc;
    sdv_c2b_user_label = 0x7f0a0afd;
    sdv_cate = 0x7f0a0afe;
    sdv_hit_new_media_avatar = 0x7f0a0b00;
    sdv_hit_new_media_bg = 0x7f0a0b01;
    sdv_hit_new_media_content = 0x7f0a0b02;
    sdv_image = 0x7f0a0b03;
    sdv_local_label = 0x7f0a0b05;
    sdv_luxury_main_image = 0x7f0a0b06;
    sdv_new_comer_bg = 0x7f0a0b08;
    sdv_new_comer_btn_bg_left = 0x7f0a0b09;
    sdv_new_comer_btn_bg_right = 0x7f0a0b0a;
    sdv_new_comer_content = 0x7f0a0b0b;
    sdv_product_image = 0x7f0a0b0c;
    sdv_rank_bg = 0x7f0a0b0e;
    sdv_tab_img = 0x7f0a0b0f;
    simg_dialog_video_guide_player_frame = 0x7f0a0b76;
    sub_price = 0x7f0a0bde;
    subscribe_success_btn_cancel = 0x7f0a0be4;
    subscribe_success_btn_confirm = 0x7f0a0be5;
    subscribe_success_sdv_tip = 0x7f0a0be6;
    subscribe_success_tv_content = 0x7f0a0be7;
    subscribe_success_tv_title = 0x7f0a0be8;
    tv_b2c_new_media_subtitle = 0x7f0a0ccc;
    tv_b2c_new_media_title = 0x7f0a0ccd;
    tv_bottom_publish_dialog_layout_button1 = 0x7f0a0cd1;
    tv_bottom_publish_dialog_layout_button2 = 0x7f0a0cd2;
    tv_bottom_publish_dialog_layout_content = 0x7f0a0cd3;
    tv_btn = 0x7f0a0cd7;
    // The field tv_content (0x7f0a0cef) differs from the constant content_text and from rv_content
    // (0x7f0a0aba). Each name maps to its own value, so a similar name does not mean a shared id.
    tv_content = 0x7f0a0cef;
    tv_coupon_condition = 0x7f0a0cf5;
    tv_coupon_type = 0x7f0a0cf6;
    tv_currency_symbol = 0x7f0a0cf8;
    tv_desc = 0x7f0a0d02;
    tv_device_name = 0x7f0a0d06;
    tv_dialog_video_guide_progress_time = 0x7f0a0d07;
    tv_dialog_video_guide_total_time = 0x7f0a0d08;
    tv_hit_new_media_btn = 0x7f0a0d25;
    tv_hit_new_media_nickname = 0x7f0a0d26;
    tv_hit_new_media_subtitle = 0x7f0a0d27;
    tv_hit_new_media_title = 0x7f0a0d28;
    tv_item_dialog_layout_marquee_title = 0x7f0a0d34;
    tv_luxury_button = 0x7f0a0d43;
    tv_luxury_title = 0x7f0a0d44;
    tv_name = 0x7f0a0d51;
    tv_new_comer_countdown = 0x7f0a0d56;
    tv_new_comer_price = 0x7f0a0d57;
    tv_new_comer_subtitle = 0x7f0a0d58;
    tv_new_comer_title = 0x7f0a0d59;
    tv_nick_name = 0x7f0a0d5a;
    tv_number_value = 0x7f0a0d66;
    tv_percent_symbol = 0x7f0a0d72;
    tv_price = 0x7f0a0dbd;
    tv_price_desc = 0x7f0a0dbf;
    tv_price_label = 0x7f0a0dc3;
    tv_product_name = 0x7f0a0dcc;
    tv_rank_more_btn = 0x7f0a0dda;
    tv_rank_title = 0x7f0a0ddb;
    tv_tip = 0x7f0a0e06;
    tv_title = 0x7f0a0e0f;
    tv_user_recommend = 0x7f0a0e26;
    ui_lib_home_recycler = 0x7f0a0e3b;
    // This is the last blank final in the class. Any new non-constant id needs both a declaration
    // above and an assignment in this block, or the class will not compile.
    view_close = 0x7f0a0e9d;
  }
}
