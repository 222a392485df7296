/*
 * Holds the integer view ids that are passed to findViewById; CameraPreview uses
 * surface_view_container and surface_view to find its container and its SurfaceView. Most fields
 * are compile-time constants with inline initializers. Four are blank finals that are assigned in
 * the static block instead.
 */
package camera.preview;

public final class ViewIds {
    public static final int action0 = 2131361859;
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
    public static final int always = 2131361934;
    public static final int async = 2131361950;
    public static final int auto = 2131361968;
    public static final int back = 2131361990;
    public static final int beginning = 2131362012;
    public static final int blocking = 2131362030;
    public static final int bottom = 2131362033;
    public static final int buttonPanel = 2131362118;
    public static final int cancel_action = 2131362134;
    public static final int checkbox = 2131362211;
    public static final int chronometer = 2131362224;
    public static final int collapseActionView = 2131362293;
    public static final int contentPanel = 2131362352;
    public static final int continuous = 2131362363;
    public static final int custom = 2131362425;
    public static final int customPanel = 2131362426;
    public static final int decor_content_parent = 2131362462;
    public static final int default_activity_button = 2131362463;
    public static final int disableHome = 2131362571;
    public static final int edit_query = 2131362621;
    public static final int end = 2131362635;
    public static final int end_padder = 2131362638;
    public static final int expand_activities_button = 2131362728;
    public static final int expanded_menu = 2131362731;
    /**
     * fill and focusMarkerContainer have no initializer here, so they are not constant variables;
     * code that reads them loads the value from ViewIds at run time instead of having the number
     * inlined.
     */
    public static final int fill;
    public static final int focusMarkerContainer;
    public static final int forever = 2131362870;
    public static final int front = 2131362915;
    public static final int highest = 2131363061;
    public static final int home = 2131363069;
    public static final int homeAsUp = 2131363070;
    public static final int icon = 2131363083;
    public static final int icon_group = 2131363088;
    public static final int ifRoom = 2131363098;
    public static final int image = 2131363109;
    public static final int info = 2131363240;
    public static final int italic = 2131363260;
    public static final int lazy = 2131363566;
    public static final int line1 = 2131363593;
    public static final int line3 = 2131363594;
    public static final int listMode = 2131363605;
    public static final int list_item = 2131363607;
    public static final int lowest = 2131363748;
    public static final int max1080p = 2131363791;
    public static final int max2160p = 2131363792;
    public static final int max480p = 2131363793;
    public static final int max720p = 2131363794;
    public static final int media_actions = 2131363798;
    public static final int middle = 2131363869;
    public static final int multiply = 2131364005;
    public static final int never = 2131364021;
    public static final int none = 2131364038;
    public static final int normal = 2131364039;
    public static final int notification_background = 2131364053;
    public static final int notification_main_column = 2131364056;
    public static final int notification_main_column_container = 2131364057;
    public static final int off = 2131364072;
    public static final int on = 2131364081;
    public static final int parentPanel = 2131364135;
    public static final int picture = 2131364168;
    public static final int pinch = 2131364170;
    public static final int progress_circular = 2131364250;
    public static final int progress_horizontal = 2131364252;
    public static final int qvga = 2131364326;
    public static final int radio = 2131364327;
    public static final int right_icon = 2131364448;
    public static final int right_side = 2131364453;
    public static final int screen = 2131364592;
    public static final int scrollIndicatorDown = 2131364594;
    public static final int scrollIndicatorUp = 2131364595;
    public static final int scrollView = 2131364596;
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
    public static final int shortcut = 2131364717;
    public static final int showCustom = 2131364719;
    public static final int showHome = 2131364720;
    public static final int showTitle = 2131364721;
    public static final int spacer = 2131364778;
    public static final int speed = 2131364781;
    public static final int split_action_bar = 2131364785;
    public static final int src_atop = 2131364791;
    public static final int src_in = 2131364792;
    public static final int src_over = 2131364793;
    public static final int standard = 2131364794;
    public static final int status_bar_latest_event_content = 2131364810;
    public static final int still = 2131364812;
    public static final int strict = 2131364822;
    public static final int submenuarrow = 2131364832;
    public static final int submit_area = 2131364833;
    /**
     * The two ids that CameraPreview looks up are also blank finals, assigned in the static block
     * below.
     */
    public static final int surface_view;
    public static final int surface_view_container;
    public static final int tabMode = 2131364870;
    public static final int tap = 2131364904;
    public static final int tapWithMarker = 2131364905;
    public static final int text = 2131364921;
    public static final int text2 = 2131364922;
    public static final int textSpacerNoButtons = 2131364924;
    public static final int textSpacerNoTitle = 2131364925;
    public static final int texture_view = 2131364951;
    public static final int time = 2131364960;
    public static final int title = 2131364974;
    public static final int titleDividerNoCustom = 2131364975;
    public static final int title_template = 2131364999;
    public static final int top = 2131365016;
    public static final int topPanel = 2131365017;
    public static final int torch = 2131365024;
    public static final int up = 2131365447;
    public static final int useLogo = 2131365451;
    public static final int withText = 2131365692;
    public static final int wrap_content = 2131365695;

    static {
        // Runs once when the class is initialized, before any read of these fields. Each blank
        // final must be assigned exactly once on this path or the class does not compile.
        fill = 2131362777;
        focusMarkerContainer = 2131362852;
        surface_view = 2131364844;
        surface_view_container = 2131364845;
    }
}
