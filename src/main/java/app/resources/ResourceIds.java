/*
 * Maps view and tag names to fixed int ids, one public static final field per name. Fields are
 * declared in ASCII order of their names, and each value is strictly greater than the one declared
 * before it, so no two fields share an id. Most fields have constant initializers. Three fields
 * are blank finals filled by the static block at the end, which changes how callers may use them.
 */
package app.resources;

public final class ResourceIds {
    /**
     * This initializer is a constant expression, so the compiler copies 2131361816 into every
     * class that reads the field; after a value changes here, code compiled against the old one
     * keeps the old number until it is rebuilt.
     */
    public static final int accessibility_action_clickable_span = 2131361816;
    /**
     * The 32 custom action fields cover the unbroken run 2131361820 to 2131361851, but in string
     * order of the suffix, not numeric order.
     */
    public static final int accessibility_custom_action_0 = 2131361820;
    public static final int accessibility_custom_action_1 = 2131361821;
    /**
     * Because of that order, adding an offset to action_0 does not reach the matching suffix:
     * 2131361820 + 2 gives 2131361822, which is action_10, not action_2 (2131361832), so each id
     * must be looked up by name.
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
     * Suffix 2 sorts after 19, so its value 2131361832 is one more than action_19's 2131361831.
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
    public static final int accessibility_custom_action_9 = 2131361851;
    /**
     * Ids are not contiguous across groups: action_bar_title ends at 2131361870 and
     * action_container starts at 2131361872, so a range check between two fields can admit values
     * that no field in this class holds.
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
    public static final int async = 2131361950;
    public static final int blocking = 2131362030;
    public static final int buttonPanel = 2131362118;
    public static final int checkbox = 2131362211;
    public static final int checked = 2131362212;
    public static final int chronometer = 2131362224;
    /**
     * content and contentPanel are adjacent, 2131362351 and 2131362352, because a name sorts right
     * before any longer name it prefixes.
     */
    public static final int content = 2131362351;
    public static final int contentPanel = 2131362352;
    public static final int custom = 2131362425;
    public static final int customPanel = 2131362426;
    public static final int decor_content_parent = 2131362462;
    public static final int default_activity_button = 2131362463;
    public static final int dialog_button = 2131362493;
    public static final int edit_query = 2131362621;
    public static final int expand_activities_button = 2131362728;
    public static final int expanded_menu = 2131362731;
    public static final int forever = 2131362870;
    public static final int fragment_container_view_tag = 2131362895;
    /**
     * frmBorder has no initializer; it is a blank final set in the static block, so it is not a
     * constant expression and cannot serve as a switch case label or annotation value, unlike the
     * fields around it.
     */
    public static final int frmBorder;
    public static final int group_divider = 2131362972;
    public static final int home = 2131363069;
    public static final int icon = 2131363083;
    public static final int icon_group = 2131363088;
    public static final int image = 2131363109;
    /**
     * imgPhotoEditorClose is another blank final; its static-block value 2131363148 sits just
     * below imgPhotoEditorImage's 2131363149, keeping the ascending order.
     */
    public static final int imgPhotoEditorClose;
    public static final int imgPhotoEditorImage = 2131363149;
    public static final int info = 2131363240;
    public static final int italic = 2131363260;
    public static final int line1 = 2131363593;
    public static final int line3 = 2131363594;
    /**
     * listMode comes before list_item because uppercase M sorts before underscore in ASCII, and
     * the values follow that order, 2131363605 then 2131363607.
     */
    public static final int listMode = 2131363605;
    public static final int list_item = 2131363607;
    public static final int message = 2131363840;
    public static final int multiply = 2131364005;
    public static final int none = 2131364038;
    public static final int normal = 2131364039;
    public static final int notification_background = 2131364053;
    public static final int notification_main_column = 2131364056;
    public static final int notification_main_column_container = 2131364057;
    public static final int off = 2131364072;
    public static final int on = 2131364081;
    public static final int parentPanel = 2131364135;
    public static final int progress_circular = 2131364250;
    public static final int progress_horizontal = 2131364252;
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
    public static final int spacer = 2131364778;
    public static final int special_effects_controller_view_tag = 2131364780;
    public static final int split_action_bar = 2131364785;
    public static final int src_atop = 2131364791;
    public static final int src_in = 2131364792;
    public static final int src_over = 2131364793;
    public static final int submenuarrow = 2131364832;
    public static final int submit_area = 2131364833;
    public static final int tabMode = 2131364870;
    /**
     * The 13 tag_ fields take the unbroken run 2131364890 to 2131364902, again in name order.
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
    public static final int text = 2131364921;
    public static final int text2 = 2131364922;
    /**
     * text2 sorts before textSpacerNoButtons because the digit 2 precedes uppercase S, matching
     * their values 2131364922 and 2131364924.
     */
    public static final int textSpacerNoButtons = 2131364924;
    public static final int textSpacerNoTitle = 2131364925;
    public static final int time = 2131364960;
    public static final int title = 2131364974;
    /**
     * titleDividerNoCustom comes before title_template because uppercase D precedes underscore;
     * their values 2131364975 and 2131364999 keep that order.
     */
    public static final int titleDividerNoCustom = 2131364975;
    public static final int title_template = 2131364999;
    public static final int topPanel = 2131365017;
    /**
     * tvPhotoEditorText is the last blank final; the static block gives it 2131365048, between
     * topPanel's 2131365017 and unchecked's 2131365437, so the ascending order still holds after
     * initialization.
     */
    public static final int tvPhotoEditorText;
    public static final int unchecked = 2131365437;
    public static final int uniform = 2131365438;
    public static final int up = 2131365447;
    public static final int view_tree_lifecycle_owner = 2131365560;
    public static final int view_tree_saved_state_registry_owner = 2131365562;
    public static final int view_tree_view_model_store_owner = 2131365563;
    public static final int visible_removing_fragment_view_tag = 2131365569;
    /**
     * wrap_content holds the largest value in the class, 2131365695.
     */
    public static final int wrap_content = 2131365695;

    static {
        // 这几个在静态块中赋值，不作为编译期常量内联
        frmBorder = 2131362914;
        // Because these three values are read at run time, they can be changed here without
        // recompiling the classes that read them, unlike the constant fields.
        imgPhotoEditorClose = 2131363148;
        tvPhotoEditorText = 2131365048;
    }

}
