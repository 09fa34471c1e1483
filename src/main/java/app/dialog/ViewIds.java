/*
 * Holds int constants used as view ids. ConfirmDialog's bindViews passes nine of them to
 * findViewById to find the views of its dialog layout. Like any public static final int with a
 * constant initializer, each value is copied into the classes that read it, so a changed number
 * only reaches them after they are recompiled. For each of the nine, the layout needs a view with
 * that id and of the type of the field it is stored in. A view of another type makes bindViews
 * throw ClassCastException. A missing view leaves the field null, and populateViews then throws
 * NullPointerException.
 */
package app.dialog;

public final class ViewIds {

    public static final int action_bar = 2131361844;

    public static final int action_bar_activity_content = 2131361845;

    public static final int action_bar_container = 2131361846;

    public static final int action_bar_root = 2131361847;

    public static final int action_bar_spinner = 2131361848;

    public static final int action_bar_subtitle = 2131361849;

    public static final int action_bar_title = 2131361850;

    public static final int action_container = 2131361851;

    public static final int action_context_bar = 2131361852;

    public static final int action_divider = 2131361853;

    public static final int action_image = 2131361854;

    public static final int action_menu_divider = 2131361855;

    public static final int action_menu_presenter = 2131361856;

    public static final int action_mode_bar = 2131361857;

    public static final int action_mode_bar_stub = 2131361858;

    public static final int action_mode_close_button = 2131361859;

    public static final int action_text = 2131361860;

    public static final int actions = 2131361861;

    public static final int activity_chooser_view_content = 2131361866;

    public static final int add = 2131361947;

    public static final int alertTitle = 2131361950;

    public static final int async = 2131361961;

    public static final int auto = 2131361962;

    public static final int blocking = 2131361973;

    public static final int bottom = 2131361974;

    public static final int buttonPanel = 2131361977;

    public static final int center = 2131361981;

    public static final int checkbox = 2131361988;

    public static final int chronometer = 2131361992;

    public static final int container = 2131362000;

    public static final int content = 2131362001;

    public static final int contentPanel = 2131362002;

    public static final int coordinator = 2131362005;

    public static final int custom = 2131362014;

    public static final int customPanel = 2131362015;

    public static final int decor_content_parent = 2131362023;

    public static final int default_activity_button = 2131362024;

    public static final int design_bottom_sheet = 2131362027;

    public static final int design_menu_item_action_area = 2131362028;

    public static final int design_menu_item_action_area_stub = 2131362029;

    public static final int design_menu_item_text = 2131362030;

    public static final int design_navigation_view = 2131362031;

    public static final int edit_query = 2131362048;

    public static final int end = 2131362052;

    public static final int expand_activities_button = 2131362057;

    public static final int expanded_menu = 2131362058;

    public static final int fill = 2131362060;

    public static final int filled = 2131362063;

    public static final int fixed = 2131362073;

    public static final int forever = 2131362076;

    public static final int ghost_view = 2131362096;

    public static final int group_divider = 2131362104;

    public static final int home = 2131362108;

    public static final int icon = 2131362111;

    public static final int icon_group = 2131362114;

    public static final int image = 2131362119;

    public static final int info = 2131362125;

    public static final int italic = 2131362127;

    public static final int item_touch_helper_previous_elevation = 2131362128;

    public static final int labeled = 2131362131;

    public static final int largeLabel = 2131362132;

    public static final int left = 2131362137;

    public static final int line1 = 2131362139;

    public static final int line3 = 2131362140;

    public static final int linear = 2131362141;

    public static final int listMode = 2131362142;

    public static final int list_item = 2131362143;

    public static final int masked = 2131362145;

    /**
     * Stored in a TextView field. populateViews gives it AlertConfig's message text, typeface and
     * messageGravity.
     */
    public static final int message = 2131362149;

    public static final int mini = 2131362158;

    public static final int mtrl_child_content_container = 2131362174;

    public static final int mtrl_internal_children_alpha_tag = 2131362175;

    public static final int multiply = 2131362185;

    public static final int navigation_header_container = 2131362188;

    /**
     * Stored in a TextView field that shows AlertConfig's negativeText in the configured typeface.
     */
    public static final int negative = 2131362189;

    /**
     * Stored in an AppCompatImageView field. populateViews sets AlertConfig's negativeIcon
     * resource on it.
     */
    public static final int negativeIcon = 2131362190;

    /**
     * Stored in a LinearLayout field. Its visibility follows negativeVisible, and it is the click
     * target for onNegative. onClick matches it by reference, so the click must be delivered to
     * this view's own listener.
     */
    public static final int negativeParent = 2131362191;

    public static final int none = 2131362195;

    public static final int normal = 2131362196;

    public static final int notification_background = 2131362197;

    public static final int notification_main_column = 2131362198;

    public static final int notification_main_column_container = 2131362199;

    public static final int outline = 2131362209;

    public static final int parallax = 2131362214;

    public static final int parentPanel = 2131362216;

    public static final int parent_matrix = 2131362218;

    public static final int pin = 2131362229;

    /**
     * Stored in a TextView field that shows AlertConfig's positiveText in the configured typeface.
     */
    public static final int positive = 2131362231;

    /**
     * Stored in an AppCompatImageView field. populateViews sets AlertConfig's positiveIcon
     * resource on it.
     */
    public static final int positiveIcon = 2131362232;

    /**
     * Stored in a LinearLayout field. Its visibility follows positiveVisible, and it is the click
     * target for onPositive. onClick matches it by reference, the same as negativeParent.
     */
    public static final int positiveParent = 2131362233;

    public static final int progress_circular = 2131362241;

    public static final int progress_horizontal = 2131362242;

    public static final int radio = 2131362267;

    public static final int right = 2131362283;

    public static final int right_icon = 2131362284;

    public static final int right_side = 2131362285;

    public static final int save_image_matrix = 2131362289;

    public static final int save_non_transition_alpha = 2131362290;

    public static final int save_scale_type = 2131362291;

    public static final int screen = 2131362296;

    public static final int scrollIndicatorDown = 2131362298;

    public static final int scrollIndicatorUp = 2131362299;

    public static final int scrollView = 2131362300;

    public static final int scrollable = 2131362301;

    public static final int search_badge = 2131362302;

    public static final int search_bar = 2131362303;

    public static final int search_button = 2131362304;

    public static final int search_close_btn = 2131362305;

    public static final int search_edit_frame = 2131362306;

    public static final int search_go_btn = 2131362307;

    public static final int search_mag_icon = 2131362308;

    public static final int search_plate = 2131362309;

    public static final int search_src_text = 2131362310;

    public static final int search_voice_btn = 2131362311;

    public static final int select_dialog_listview = 2131362312;

    public static final int selected = 2131362313;

    public static final int shortcut = 2131362319;

    public static final int smallLabel = 2131362328;

    public static final int snackbar_action = 2131362329;

    public static final int snackbar_text = 2131362330;

    public static final int spacer = 2131362334;

    public static final int split_action_bar = 2131362342;

    public static final int src_atop = 2131362346;

    public static final int src_in = 2131362347;

    public static final int src_over = 2131362348;

    public static final int start = 2131362350;

    public static final int stretch = 2131362361;

    public static final int submenuarrow = 2131362362;

    public static final int submit_area = 2131362363;

    public static final int tabMode = 2131362366;

    public static final int tag_transition_group = 2131362372;

    public static final int tag_unhandled_key_event_manager = 2131362373;

    public static final int tag_unhandled_key_listeners = 2131362374;

    public static final int text = 2131362377;

    public static final int text2 = 2131362378;

    public static final int textSpacerNoButtons = 2131362385;

    public static final int textSpacerNoTitle = 2131362386;

    public static final int textinput_counter = 2131362394;

    public static final int textinput_error = 2131362395;

    public static final int textinput_helper_text = 2131362396;

    public static final int time = 2131362399;

    /**
     * Stored in a TextView field. populateViews gives it the title text, typeface and
     * titleGravity, and paints its background with AlertConfig's backgroundColor.
     */
    public static final int title = 2131362402;

    public static final int titleDividerNoCustom = 2131362403;

    /**
     * Title icon, which must be an AppCompatImageView. It shows AlertConfig's titleIcon.
     */
    public static final int titleIcon = 2131362404;

    public static final int title_template = 2131362406;

    public static final int top = 2131362412;

    public static final int topPanel = 2131362413;

    public static final int touch_outside = 2131362414;

    public static final int transition_current_scene = 2131362417;

    public static final int transition_layout_save = 2131362418;

    public static final int transition_position = 2131362419;

    public static final int transition_scene_layoutid_cache = 2131362420;

    public static final int transition_transform = 2131362421;

    public static final int uniform = 2131362427;

    public static final int unlabeled = 2131362428;

    public static final int up = 2131362429;

    public static final int view = 2131362432;

    public static final int view_offset_helper = 2131362433;

    public static final int visible = 2131362435;

    public static final int wrap_content = 2131362445;

}
