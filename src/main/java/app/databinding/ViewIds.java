/*
 * Holds a flat table of 659 public static final int fields, with no methods and no instance state,
 * so other code uses it only by reading ViewIds.NAME. The values run without a break from
 * 2131361792 at ALT to 2131362450 at year. Each value is exactly one more than the previous one
 * when the names are taken in plain character-code order, which puts names starting with an
 * uppercase letter first and ranks the underscore between uppercase and lowercase letters. All but
 * two fields are initialized in their declarations. The two blank finals, btn_take_picture and
 * texture, receive their values in the static initializer at the end. Because the run is strictly
 * increasing, no two fields share a value, so each value identifies exactly one name.
 */
package app.databinding;

/**
 * Declared final, so no subclass can add or hide fields. With no constructor written, the language
 * supplies a public no-argument one, so new ViewIds() compiles and yields an object that carries
 * no state of its own. Every field is static and final, so all readers share one copy per class
 * loader, and none can change after class initialization.
 */
public final class ViewIds {
  /**
   * Start of the run. Every later field equals 2131361792 plus its zero-based position in name
   * order, so TOP_START, the seventeenth name, is 2131361792 + 16 = 2131361808. This declaration
   * uses a constant expression, so javac copies the literal into each class that reads
   * ViewIds.ALT. A changed value therefore reaches only the readers that are recompiled too.
   */
  public static final int ALT = 2131361792;

  /**
   * BOTTOM_END precedes BOTTOM_START because the names first differ at E against S, and E has the
   * smaller character code. The values follow the same order: 2131361793, then 2131361794.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  /**
   * CropOverlayView comes after CTRL, although a case-blind sort would reverse them. The names
   * split at T (code 84) against r (code 114), and the ordering compares raw codes, so CTRL gets
   * 2131361795 and CropOverlayView gets 2131361796.
   */
  public static final int CropOverlayView = 2131361796;

  public static final int CropProgressBar = 2131361797;

  public static final int FUNCTION = 2131361798;

  public static final int ImageView_image = 2131361799;

  public static final int META = 2131361800;

  public static final int NO_DEBUG = 2131361801;

  public static final int SHIFT = 2131361802;

  /**
   * The three SHOW_ names are ordered by their first differing letter: A before P, then PATH
   * before PROGRESS because A sorts below R. That gives 2131361803, 2131361804 and 2131361805.
   */
  public static final int SHOW_ALL = 2131361803;

  public static final int SHOW_PATH = 2131361804;

  public static final int SHOW_PROGRESS = 2131361805;

  /**
   * SYM follows the SHOW_ names because H sorts below Y. TOP_END and TOP_START then close the
   * uppercase-initial group at 2131361807 and 2131361808.
   */
  public static final int SYM = 2131361806;

  public static final int TOP_END = 2131361807;

  public static final int TOP_START = 2131361808;

  /**
   * First name that starts with a lowercase letter. Its value, 2131361809, is the base plus 17:
   * one step for each of the seventeen uppercase-initial names above, since every uppercase letter
   * has a smaller code than every lowercase one.
   */
  public static final int accelerate = 2131361809;

  /**
   * accessibility_action_clickable_span sorts ahead of the accessibility_custom_action_ series
   * because, after the shared accessibility_ prefix, a (97) is smaller than c (99).
   */
  public static final int accessibility_action_clickable_span = 2131361810;

  /**
   * The 32 numbered custom-action fields, suffixes 0 through 31, fill 2131361811 to 2131361842.
   * The suffix is compared as text, not as a number, so adding n to the value of _0 gives the
   * value of _n only for n equal to 0 or 1. For n = 2, 2131361811 + 2 = 2131361813, which belongs
   * to _10.
   */
  public static final int accessibility_custom_action_0 = 2131361811;

  public static final int accessibility_custom_action_1 = 2131361812;

  /**
   * _1 is 2131361812 and _10 is 2131361813 because _1 is a prefix of _10, and a name that is a
   * prefix of another always sorts first. _11 then follows at 2131361814, and the run continues
   * through _19 before any single-digit name after _1 appears.
   */
  public static final int accessibility_custom_action_10 = 2131361813;

  public static final int accessibility_custom_action_11 = 2131361814;

  public static final int accessibility_custom_action_12 = 2131361815;

  public static final int accessibility_custom_action_13 = 2131361816;

  public static final int accessibility_custom_action_14 = 2131361817;

  public static final int accessibility_custom_action_15 = 2131361818;

  public static final int accessibility_custom_action_16 = 2131361819;

  public static final int accessibility_custom_action_17 = 2131361820;

  public static final int accessibility_custom_action_18 = 2131361821;

  public static final int accessibility_custom_action_19 = 2131361822;

  /**
   * _2 lands at 2131361823, eleven steps after _1, because the ten names _10 to _19 sit between
   * them. The same pattern puts _20 to _29 directly after _2, ending at 2131361833.
   */
  public static final int accessibility_custom_action_2 = 2131361823;

  public static final int accessibility_custom_action_20 = 2131361824;

  public static final int accessibility_custom_action_21 = 2131361825;

  public static final int accessibility_custom_action_22 = 2131361826;

  public static final int accessibility_custom_action_23 = 2131361827;

  public static final int accessibility_custom_action_24 = 2131361828;

  public static final int accessibility_custom_action_25 = 2131361829;

  public static final int accessibility_custom_action_26 = 2131361830;

  public static final int accessibility_custom_action_27 = 2131361831;

  public static final int accessibility_custom_action_28 = 2131361832;

  public static final int accessibility_custom_action_29 = 2131361833;

  /**
   * _3 at 2131361834 follows _29 and precedes _30 and _31. From _4 onward the values run in
   * numeric order up to _9 at 2131361842, because no two-digit suffix in the set starts with 4 to
   * 9.
   */
  public static final int accessibility_custom_action_3 = 2131361834;

  public static final int accessibility_custom_action_30 = 2131361835;

  public static final int accessibility_custom_action_31 = 2131361836;

  public static final int accessibility_custom_action_4 = 2131361837;

  public static final int accessibility_custom_action_5 = 2131361838;

  public static final int accessibility_custom_action_6 = 2131361839;

  public static final int accessibility_custom_action_7 = 2131361840;

  public static final int accessibility_custom_action_8 = 2131361841;

  public static final int accessibility_custom_action_9 = 2131361842;

  /**
   * action0 takes 2131361843, ahead of the whole action_ group, because the digit 0 (code 48)
   * sorts below the underscore (code 95).
   */
  public static final int action0 = 2131361843;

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

  /**
   * actions, at 2131361861, closes the action group. After the shared action prefix, the
   * underscore (95) sorts below s (115), so every action_ name up to action_text comes first.
   */
  public static final int actions = 2131361861;

  /**
   * activityProfile_rl_city precedes activity_chooser_view_content because, after the shared
   * activity prefix, uppercase P (80) sorts below the underscore (95). So the four camel-case
   * names take 2131361862 to 2131361865, and the underscore-separated activity_ names begin at
   * 2131361866.
   */
  public static final int activityProfile_rl_city = 2131361862;

  public static final int activityProfile_rl_province = 2131361863;

  public static final int activityProfile_tv_cityName = 2131361864;

  public static final int activityProfile_tv_provinceName = 2131361865;

  public static final int activity_chooser_view_content = 2131361866;

  public static final int activity_login_edt_phone_number = 2131361867;

  public static final int activity_login_edt_sms_code = 2131361868;

  public static final int activity_login_parent = 2131361869;

  public static final int activity_login_parent_timer = 2131361870;

  public static final int activity_login_shimmer_title = 2131361871;

  public static final int activity_login_sign_in = 2131361872;

  public static final int activity_login_tv_error_message = 2131361873;

  public static final int activity_login_tv_info_timer = 2131361874;

  public static final int activity_login_tv_sign_in = 2131361875;

  public static final int activity_main_center_message = 2131361876;

  public static final int activity_main_count_messages = 2131361877;

  public static final int activity_main_drawer_layout = 2131361878;

  public static final int activity_main_icon_drawer = 2131361879;

  public static final int activity_main_image_user = 2131361880;

  public static final int activity_main_progress = 2131361881;

  public static final int activity_main_rv_drawer = 2131361882;

  public static final int activity_main_rv_projects = 2131361883;

  public static final int activity_main_tv_user_name = 2131361884;

  public static final int activity_msg_center_rv = 2131361885;

  public static final int activity_profile_btn_add_photo = 2131361886;

  public static final int activity_profile_image_melli_code = 2131361887;

  public static final int activity_profile_promoter_btn_upload_image_user = 2131361888;

  public static final int activity_profile_promoter_code_melli = 2131361889;

  public static final int activity_profile_promoter_delete_picture_cart_melli = 2131361890;

  public static final int activity_profile_promoter_edt_first_name = 2131361891;

  public static final int activity_profile_promoter_edt_last_name = 2131361892;

  public static final int activity_profile_promoter_female = 2131361893;

  public static final int activity_profile_promoter_image_user = 2131361894;

  public static final int activity_profile_promoter_linear_layout = 2131361895;

  public static final int activity_profile_promoter_male = 2131361896;

  public static final int activity_profile_promoter_progress = 2131361897;

  public static final int activity_profile_promoter_scroll_view = 2131361898;

  public static final int activity_profile_rv_photos = 2131361899;

  public static final int activity_project_accept_parent = 2131361900;

  public static final int activity_project_add_promoter = 2131361901;

  public static final int activity_project_app_bar = 2131361902;

  public static final int activity_project_bottom_parent = 2131361903;

  public static final int activity_project_btn_accept_project = 2131361904;

  public static final int activity_project_btn_do_not_accept_project = 2131361905;

  public static final int activity_project_btn_get_reports = 2131361906;

  public static final int activity_project_btn_send_report = 2131361907;

  public static final int activity_project_frame_bottom_parent = 2131361908;

  public static final int activity_project_rv = 2131361909;

  public static final int activity_project_tv_project_name = 2131361910;

  public static final int activity_report_list_back = 2131361911;

  public static final int activity_report_list_btn_back = 2131361912;

  public static final int activity_report_list_empty_list = 2131361913;

  public static final int activity_report_list_progress = 2131361914;

  public static final int activity_report_list_refresh = 2131361915;

  public static final int activity_report_list_rv = 2131361916;

  public static final int activity_report_list_swipe_refresh = 2131361917;

  public static final int activity_send_report_back = 2131361918;

  public static final int activity_send_report_btn_add_photo = 2131361919;

  public static final int activity_send_report_edt_description = 2131361920;

  public static final int activity_send_report_parent = 2131361921;

  public static final int activity_send_report_progress = 2131361922;

  public static final int activity_send_report_rv_photos = 2131361923;

  public static final int activity_send_report_rv_products = 2131361924;

  public static final int activity_send_report_send = 2131361925;

  public static final int activity_send_report_tv_product_sub_title = 2131361926;

  public static final int activity_send_report_tv_product_title = 2131361927;

  public static final int activity_send_report_tv_progress = 2131361928;

  public static final int activity_show_report_back = 2131361929;

  public static final int activity_show_report_btn_confirm = 2131361930;

  public static final int activity_show_report_edt_description = 2131361931;

  public static final int activity_show_report_linear_layout = 2131361932;

  public static final int activity_show_report_nested_scroll = 2131361933;

  public static final int activity_show_report_no_image = 2131361934;

  public static final int activity_show_report_parent_confirm = 2131361935;

  public static final int activity_show_report_parent_desc = 2131361936;

  public static final int activity_show_report_switch = 2131361937;

  public static final int activity_show_report_toolbar = 2131361938;

  public static final int activity_show_report_tv_title_products = 2131361939;

  public static final int activity_show_report_tv_user_description = 2131361940;

  public static final int activity_worker_list_add_promoter = 2131361941;

  public static final int activity_worker_list_back = 2131361942;

  public static final int activity_worker_list_btn_back = 2131361943;

  public static final int activity_worker_list_empty_list = 2131361944;

  public static final int activity_worker_list_rv = 2131361945;

  public static final int activity_worker_list_swipe_refresh = 2131361946;

  public static final int add = 2131361947;

  public static final int adjust_height = 2131361948;

  public static final int adjust_width = 2131361949;

  public static final int alertTitle = 2131361950;

  public static final int aligned = 2131361951;

  public static final int all = 2131361952;

  public static final int always = 2131361953;

  public static final int animateToEnd = 2131361954;

  public static final int animateToStart = 2131361955;

  public static final int anticipate = 2131361956;

  public static final int appBar = 2131361957;

  public static final int appBarLayout = 2131361958;

  public static final int asConfigured = 2131361959;

  public static final int ascending = 2131361960;

  public static final int async = 2131361961;

  public static final int auto = 2131361962;

  public static final int autoComplete = 2131361963;

  public static final int autoCompleteToEnd = 2131361964;

  public static final int autoCompleteToStart = 2131361965;

  public static final int automatic = 2131361966;

  /**
   * back precedes back_and_forth because a name that is a prefix of another sorts first. The same
   * rule puts action_bar ahead of action_bar_activity_content and empty_view ahead of
   * empty_view_icon.
   */
  public static final int back = 2131361967;

  public static final int back_and_forth = 2131361968;

  public static final int barrier = 2131361969;

  public static final int baseline = 2131361970;

  public static final int before = 2131361971;

  public static final int beginning = 2131361972;

  public static final int blocking = 2131361973;

  public static final int bottom = 2131361974;

  public static final int bounce = 2131361975;

  /**
   * This field is declared without an initializer, so it is a blank final rather than a constant
   * variable. Readers fetch 2131361976 from the field at run time instead of having the literal
   * copied in. Unlike the fields around it, it cannot serve as a switch case label or as an
   * annotation element value.
   */
  public static final int btn_take_picture;

  /**
   * buttonPanel takes 2131361977, one above btn_take_picture. The value assigned in the static
   * block therefore keeps the run unbroken between bounce at 2131361975 and this field, since o
   * sorts below t and t sorts below u.
   */
  public static final int buttonPanel = 2131361977;

  public static final int cancel = 2131361978;

  public static final int cancel_action = 2131361979;

  public static final int cancel_button = 2131361980;

  public static final int center = 2131361981;

  public static final int centerCrop = 2131361982;

  public static final int centerInside = 2131361983;

  public static final int center_horizontal = 2131361984;

  public static final int center_vertical = 2131361985;

  public static final int chain = 2131361986;

  public static final int chains = 2131361987;

  public static final int checkbox = 2131361988;

  public static final int checked = 2131361989;

  public static final int chip = 2131361990;

  public static final int chip_group = 2131361991;

  public static final int chronometer = 2131361992;

  public static final int clear_text = 2131361993;

  public static final int clip_horizontal = 2131361994;

  public static final int clip_vertical = 2131361995;

  public static final int close_project = 2131361996;

  public static final int collapseActionView = 2131361997;

  public static final int color = 2131361998;

  public static final int confirm_button = 2131361999;

  public static final int container = 2131362000;

  public static final int content = 2131362001;

  public static final int contentPanel = 2131362002;

  public static final int controls_shadow = 2131362003;

  public static final int controls_wrapper = 2131362004;

  public static final int coordinator = 2131362005;

  public static final int cos = 2131362006;

  public static final int cropImageView = 2131362007;

  public static final int crop_image_menu_crop = 2131362008;

  public static final int crop_image_menu_flip = 2131362009;

  public static final int crop_image_menu_flip_horizontally = 2131362010;

  public static final int crop_image_menu_flip_vertically = 2131362011;

  public static final int crop_image_menu_rotate_left = 2131362012;

  public static final int crop_image_menu_rotate_right = 2131362013;

  public static final int custom = 2131362014;

  public static final int customPanel = 2131362015;

  public static final int cut = 2131362016;

  public static final int dark = 2131362017;

  public static final int dataBinding = 2131362018;

  public static final int date = 2131362019;

  public static final int date_picker_actions = 2131362020;

  public static final int decelerate = 2131362021;

  public static final int decelerateAndComplete = 2131362022;

  public static final int decor_content_parent = 2131362023;

  public static final int default_activity_button = 2131362024;

  public static final int deltaRelative = 2131362025;

  public static final int descending = 2131362026;

  public static final int design_bottom_sheet = 2131362027;

  public static final int design_menu_item_action_area = 2131362028;

  public static final int design_menu_item_action_area_stub = 2131362029;

  public static final int design_menu_item_text = 2131362030;

  public static final int design_navigation_view = 2131362031;

  public static final int dialog_button = 2131362032;

  public static final int dimensions = 2131362033;

  public static final int direct = 2131362034;

  public static final int disableHome = 2131362035;

  public static final int done = 2131362036;

  public static final int dragDown = 2131362037;

  public static final int dragLeft = 2131362038;

  public static final int dragRight = 2131362039;

  public static final int dragUp = 2131362040;

  public static final int drawer_icon = 2131362041;

  public static final int drawer_name = 2131362042;

  public static final int drop = 2131362043;

  public static final int dropdown_menu = 2131362044;

  public static final int easeIn = 2131362045;

  public static final int easeInOut = 2131362046;

  public static final int easeOut = 2131362047;

  public static final int edit_query = 2131362048;

  public static final int empty_view = 2131362049;

  public static final int empty_view_icon = 2131362050;

  public static final int empty_view_name = 2131362051;

  public static final int end = 2131362052;

  public static final int end_padder = 2131362053;

  public static final int enterAlways = 2131362054;

  public static final int enterAlwaysCollapsed = 2131362055;

  public static final int exitUntilCollapsed = 2131362056;

  public static final int expand_activities_button = 2131362057;

  public static final int expanded_menu = 2131362058;

  public static final int fade = 2131362059;

  public static final int fill = 2131362060;

  public static final int fill_horizontal = 2131362061;

  public static final int fill_vertical = 2131362062;

  public static final int filled = 2131362063;

  public static final int filter_chip = 2131362064;

  /**
   * firstLetter_city and firstLetter_province, at 2131362065 and 2131362066, sort ahead of
   * fitBottomStart because their third letters, r against t, decide the order before any later
   * character is compared.
   */
  public static final int firstLetter_city = 2131362065;

  public static final int firstLetter_province = 2131362066;

  public static final int fitBottomStart = 2131362067;

  public static final int fitCenter = 2131362068;

  public static final int fitEnd = 2131362069;

  public static final int fitStart = 2131362070;

  public static final int fitToContents = 2131362071;

  public static final int fitXY = 2131362072;

  public static final int fixed = 2131362073;

  public static final int flip = 2131362074;

  public static final int focusCrop = 2131362075;

  public static final int forever = 2131362076;

  /**
   * fragmentCity_edt_searchInput opens the fragment names at 2131362077. The four camel-case names
   * end at 2131362080, before fragment_add_promoter_btn_submit, because C and P (67 and 80) both
   * sort below the underscore.
   */
  public static final int fragmentCity_edt_searchInput = 2131362077;

  public static final int fragmentCity_rv = 2131362078;

  public static final int fragmentProvince_edt_searchInput = 2131362079;

  public static final int fragmentProvince_rv = 2131362080;

  public static final int fragment_add_promoter_btn_submit = 2131362081;

  public static final int fragment_add_promoter_edt_phone_number = 2131362082;

  public static final int fragment_add_promoter_progress = 2131362083;

  public static final int fragment_add_promoter_spinner_locations = 2131362084;

  public static final int fragment_container_view_tag = 2131362085;

  public static final int fragment_msg_show_dismiss = 2131362086;

  public static final int fragment_send_msg_btn_send = 2131362087;

  public static final int fragment_send_msg_edt_description = 2131362088;

  public static final int fragment_send_msg_parent_send = 2131362089;

  public static final int fragment_send_msg_progress = 2131362090;

  public static final int fragment_send_msg_spinner_parent = 2131362091;

  public static final int fragment_send_msg_spinner_projects = 2131362092;

  public static final int fragment_send_msg_title_spinner = 2131362093;

  public static final int fragment_show_image_report_btn_close = 2131362094;

  public static final int frame_container = 2131362095;

  public static final int ghost_view = 2131362096;

  public static final int give_us_a_review_landmine_button = 2131362097;

  public static final int give_us_a_review_landmine_main_layout = 2131362098;

  public static final int give_us_a_review_landmine_text_1 = 2131362099;

  public static final int give_us_a_review_landmine_text_2 = 2131362100;

  public static final int gone = 2131362101;

  public static final int graph = 2131362102;

  public static final int graph_wrap = 2131362103;

  public static final int group_divider = 2131362104;

  public static final int groups = 2131362105;

  public static final int hardware = 2131362106;

  public static final int hideable = 2131362107;

  public static final int home = 2131362108;

  public static final int homeAsUp = 2131362109;

  public static final int horizontal = 2131362110;

  /**
   * icon at 2131362111 is followed by iconFemale, iconMale and icon_group at 2131362112 to
   * 2131362114. The bare prefix comes first, then F (70) before M (77), with the underscore (95)
   * last.
   */
  public static final int icon = 2131362111;

  public static final int iconFemale = 2131362112;

  public static final int iconMale = 2131362113;

  public static final int icon_group = 2131362114;

  public static final int icon_only = 2131362115;

  public static final int icon_search = 2131362116;

  public static final int ifRoom = 2131362117;

  public static final int ignore = 2131362118;

  public static final int image = 2131362119;

  public static final int image_view_crop = 2131362120;

  public static final int image_view_logo = 2131362121;

  public static final int image_view_state_aspect_ratio = 2131362122;

  public static final int image_view_state_rotate = 2131362123;

  public static final int image_view_state_scale = 2131362124;

  public static final int info = 2131362125;

  public static final int invisible = 2131362126;

  public static final int italic = 2131362127;

  public static final int item_touch_helper_previous_elevation = 2131362128;

  public static final int jumpToEnd = 2131362129;

  public static final int jumpToStart = 2131362130;

  public static final int labeled = 2131362131;

  public static final int largeLabel = 2131362132;

  public static final int layout = 2131362133;

  public static final int layout_aspect_ratio = 2131362134;

  public static final int layout_rotate_wheel = 2131362135;

  public static final int layout_scale_wheel = 2131362136;

  public static final int left = 2131362137;

  public static final int light = 2131362138;

  /**
   * line1 and line3 take 2131362139 and 2131362140. Their digits sort below every letter, so both
   * precede linear at 2131362141, even though linear shares the lin prefix.
   */
  public static final int line1 = 2131362139;

  public static final int line3 = 2131362140;

  public static final int linear = 2131362141;

  public static final int listMode = 2131362142;

  public static final int list_item = 2131362143;

  public static final int lottie_layer_name = 2131362144;

  public static final int masked = 2131362145;

  public static final int media_actions = 2131362146;

  public static final int menu_crop = 2131362147;

  public static final int menu_loader = 2131362148;

  public static final int message = 2131362149;

  public static final int message_body = 2131362150;

  public static final int message_body_web_view = 2131362151;

  public static final int message_card_view_parent = 2131362152;

  public static final int message_seen = 2131362153;

  public static final int message_seen_icon = 2131362154;

  public static final int message_time = 2131362155;

  public static final int message_type = 2131362156;

  public static final int middle = 2131362157;

  public static final int mini = 2131362158;

  public static final int month_grid = 2131362159;

  public static final int month_navigation_bar = 2131362160;

  public static final int month_navigation_fragment_toggle = 2131362161;

  public static final int month_navigation_next = 2131362162;

  public static final int month_navigation_previous = 2131362163;

  public static final int month_title = 2131362164;

  public static final int msg_parent = 2131362165;

  public static final int mtrl_calendar_day_selector_frame = 2131362166;

  public static final int mtrl_calendar_days_of_week = 2131362167;

  public static final int mtrl_calendar_frame = 2131362168;

  public static final int mtrl_calendar_months = 2131362169;

  public static final int mtrl_calendar_selection_frame = 2131362170;

  public static final int mtrl_calendar_text_input_frame = 2131362171;

  public static final int mtrl_calendar_year_selector_frame = 2131362172;

  public static final int mtrl_card_checked_layer_id = 2131362173;

  public static final int mtrl_child_content_container = 2131362174;

  public static final int mtrl_internal_children_alpha_tag = 2131362175;

  public static final int mtrl_picker_fullscreen = 2131362176;

  public static final int mtrl_picker_header = 2131362177;

  public static final int mtrl_picker_header_selection_text = 2131362178;

  public static final int mtrl_picker_header_title_and_selection = 2131362179;

  public static final int mtrl_picker_header_toggle = 2131362180;

  public static final int mtrl_picker_text_input_date = 2131362181;

  public static final int mtrl_picker_text_input_range_end = 2131362182;

  public static final int mtrl_picker_text_input_range_start = 2131362183;

  public static final int mtrl_picker_title_text = 2131362184;

  public static final int multiply = 2131362185;

  public static final int name_toolbar = 2131362186;

  public static final int navigationView = 2131362187;

  public static final int navigation_header_container = 2131362188;

  public static final int negative = 2131362189;

  public static final int negativeIcon = 2131362190;

  public static final int negativeParent = 2131362191;

  public static final int never = 2131362192;

  public static final int next = 2131362193;

  public static final int noScroll = 2131362194;

  public static final int none = 2131362195;

  public static final int normal = 2131362196;

  public static final int notification_background = 2131362197;

  public static final int notification_main_column = 2131362198;

  public static final int notification_main_column_container = 2131362199;

  /**
   * np__numberpicker_input at 2131362200 precedes number_picker_day at 2131362201 because the
   * second characters differ, and p (112) sorts below u (117). The double underscore is never
   * reached in the comparison.
   */
  public static final int np__numberpicker_input = 2131362200;

  public static final int number_picker_day = 2131362201;

  public static final int number_picker_month = 2131362202;

  public static final int number_picker_year = 2131362203;

  public static final int off = 2131362204;

  public static final int on = 2131362205;

  public static final int onAttachStateChangeListener = 2131362206;

  public static final int onDateChanged = 2131362207;

  public static final int onTouch = 2131362208;

  public static final int outline = 2131362209;

  public static final int oval = 2131362210;

  public static final int packed = 2131362211;

  public static final int pager = 2131362212;

  public static final int pager_indicator = 2131362213;

  public static final int parallax = 2131362214;

  public static final int parent = 2131362215;

  public static final int parentPanel = 2131362216;

  public static final int parentRelative = 2131362217;

  public static final int parent_matrix = 2131362218;

  public static final int parent_phone_number = 2131362219;

  public static final int parent_sms_code = 2131362220;

  public static final int password_toggle = 2131362221;

  public static final int path = 2131362222;

  public static final int pathRelative = 2131362223;

  public static final int peekHeight = 2131362224;

  public static final int percent = 2131362225;

  public static final int photo = 2131362226;

  public static final int photoView = 2131362227;

  public static final int photo_remove = 2131362228;

  public static final int pin = 2131362229;

  public static final int position = 2131362230;

  public static final int positive = 2131362231;

  public static final int positiveIcon = 2131362232;

  public static final int positiveParent = 2131362233;

  public static final int postLayout = 2131362234;

  public static final int product_edt_count = 2131362235;

  public static final int product_image = 2131362236;

  public static final int product_name = 2131362237;

  public static final int product_tv_count = 2131362238;

  public static final int product_tv_name = 2131362239;

  /**
   * progressBar, at 2131362240, precedes progress_circular and progress_horizontal because
   * uppercase B (66) sorts below the underscore after the shared progress prefix.
   */
  public static final int progressBar = 2131362240;

  public static final int progress_circular = 2131362241;

  public static final int progress_horizontal = 2131362242;

  public static final int project_city = 2131362243;

  public static final int project_description = 2131362244;

  public static final int project_end_date = 2131362245;

  public static final int project_end_hour = 2131362246;

  public static final int project_image = 2131362247;

  public static final int project_img_project = 2131362248;

  public static final int project_name = 2131362249;

  public static final int project_parent_date = 2131362250;

  public static final int project_pre_text = 2131362251;

  public static final int project_preview_text = 2131362252;

  public static final int project_rv_locations = 2131362253;

  public static final int project_rv_products = 2131362254;

  public static final int project_start_date = 2131362255;

  public static final int project_start_hour = 2131362256;

  public static final int project_supervisor_name = 2131362257;

  /**
   * project_supervisor_name at 2131362257 precedes both project_tableRow_ names because s sorts
   * below t. Within the tableRow pair, supervisorName_separator comes before supervisor_name
   * because N (78) sorts below the underscore (95), giving 2131362258 and 2131362259.
   */
  public static final int project_tableRow_supervisorName_separator = 2131362258;

  public static final int project_tableRow_supervisor_name = 2131362259;

  public static final int project_tv_end_date = 2131362260;

  public static final int project_tv_end_hour = 2131362261;

  public static final int project_tv_location = 2131362262;

  public static final int project_tv_location_counter = 2131362263;

  public static final int project_tv_start_date = 2131362264;

  public static final int project_tv_start_hour = 2131362265;

  public static final int project_tv_type = 2131362266;

  public static final int radio = 2131362267;

  public static final int ratio = 2131362268;

  public static final int rectangle = 2131362269;

  public static final int rectangles = 2131362270;

  public static final int recycler_view = 2131362271;

  public static final int report_date = 2131362272;

  public static final int report_hour = 2131362273;

  public static final int report_rv_products = 2131362274;

  public static final int report_seen_icon = 2131362275;

  public static final int report_seen_text = 2131362276;

  public static final int report_slider = 2131362277;

  public static final int report_tv_date = 2131362278;

  public static final int report_tv_hour = 2131362279;

  public static final int restart = 2131362280;

  public static final int reverse = 2131362281;

  public static final int reverseSawtooth = 2131362282;

  public static final int right = 2131362283;

  public static final int right_icon = 2131362284;

  public static final int right_side = 2131362285;

  public static final int rotate_scroll_wheel = 2131362286;

  public static final int rounded = 2131362287;

  /**
   * saveProfile at 2131362288 precedes save_image_matrix at 2131362289 because uppercase P (80)
   * sorts below the underscore that follows save in the other name.
   */
  public static final int saveProfile = 2131362288;

  public static final int save_image_matrix = 2131362289;

  public static final int save_non_transition_alpha = 2131362290;

  public static final int save_scale_type = 2131362291;

  public static final int sawtooth = 2131362292;

  public static final int scale = 2131362293;

  public static final int scale_down = 2131362294;

  public static final int scale_scroll_wheel = 2131362295;

  public static final int screen = 2131362296;

  public static final int scroll = 2131362297;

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

  public static final int selectedTextAlignCenter = 2131362314;

  public static final int selectedTextAlignLeft = 2131362315;

  public static final int selectedTextAlignRight = 2131362316;

  public static final int sendMessage = 2131362317;

  public static final int send_again_code = 2131362318;

  public static final int shortcut = 2131362319;

  public static final int showCustom = 2131362320;

  public static final int showHome = 2131362321;

  public static final int showTitle = 2131362322;

  public static final int sin = 2131362323;

  public static final int skipCollapsed = 2131362324;

  public static final int slide = 2131362325;

  public static final int slider_empty_view = 2131362326;

  public static final int slider_image = 2131362327;

  public static final int smallLabel = 2131362328;

  public static final int snackbar_action = 2131362329;

  public static final int snackbar_text = 2131362330;

  public static final int snap = 2131362331;

  public static final int snapMargins = 2131362332;

  public static final int software = 2131362333;

  public static final int spacer = 2131362334;

  public static final int spinner_city = 2131362335;

  public static final int spinner_city_name = 2131362336;

  public static final int spinner_location_name = 2131362337;

  public static final int spinner_project_name = 2131362338;

  public static final int spinner_province = 2131362339;

  public static final int spinner_province_name = 2131362340;

  public static final int spline = 2131362341;

  public static final int split_action_bar = 2131362342;

  public static final int spread = 2131362343;

  public static final int spread_inside = 2131362344;

  public static final int square = 2131362345;

  public static final int src_atop = 2131362346;

  public static final int src_in = 2131362347;

  public static final int src_over = 2131362348;

  public static final int standard = 2131362349;

  public static final int start = 2131362350;

  public static final int startHorizontal = 2131362351;

  /**
   * startHorizontal and startVertical, at 2131362351 and 2131362352, come before
   * start_exit_project at 2131362353, because H and V both sort below the underscore.
   */
  public static final int startVertical = 2131362352;

  public static final int start_exit_project = 2131362353;

  public static final int state_aspect_ratio = 2131362354;

  public static final int state_rotate = 2131362355;

  public static final int state_scale = 2131362356;

  public static final int staticLayout = 2131362357;

  public static final int staticPostLayout = 2131362358;

  public static final int status_bar_latest_event_content = 2131362359;

  public static final int stop = 2131362360;

  public static final int stretch = 2131362361;

  public static final int submenuarrow = 2131362362;

  public static final int submit_area = 2131362363;

  public static final int swap = 2131362364;

  public static final int swipeRefreshLayout = 2131362365;

  public static final int tabMode = 2131362366;

  public static final int tag_accessibility_actions = 2131362367;

  public static final int tag_accessibility_clickable_spans = 2131362368;

  public static final int tag_accessibility_heading = 2131362369;

  public static final int tag_accessibility_pane_title = 2131362370;

  public static final int tag_screen_reader_focusable = 2131362371;

  public static final int tag_transition_group = 2131362372;

  public static final int tag_unhandled_key_event_manager = 2131362373;

  public static final int tag_unhandled_key_listeners = 2131362374;

  public static final int test_checkbox_android_button_tint = 2131362375;

  public static final int test_checkbox_app_button_tint = 2131362376;

  /**
   * text at 2131362377 is a prefix of text2, so it sorts first. text2 at 2131362378 precedes
   * textAlignCenter at 2131362379 because the digit 2 (50) sorts below uppercase A (65).
   */
  public static final int text = 2131362377;

  public static final int text2 = 2131362378;

  public static final int textAlignCenter = 2131362379;

  public static final int textAlignLeft = 2131362380;

  public static final int textAlignRight = 2131362381;

  public static final int textEnd = 2131362382;

  public static final int textFemale = 2131362383;

  public static final int textMale = 2131362384;

  public static final int textSpacerNoButtons = 2131362385;

  public static final int textSpacerNoTitle = 2131362386;

  public static final int textStart = 2131362387;

  /**
   * textWatcher, at 2131362388, precedes text_input_end_icon because W (87) sorts below the
   * underscore. text_view_scale at 2131362393 then precedes textinput_counter at 2131362394
   * because the underscore sorts below i.
   */
  public static final int textWatcher = 2131362388;

  public static final int text_input_end_icon = 2131362389;

  public static final int text_input_start_icon = 2131362390;

  public static final int text_view_crop = 2131362391;

  public static final int text_view_rotate = 2131362392;

  public static final int text_view_scale = 2131362393;

  public static final int textinput_counter = 2131362394;

  public static final int textinput_error = 2131362395;

  public static final int textinput_helper_text = 2131362396;

  /**
   * Like btn_take_picture, this is a blank final set in the static block. Its value, 2131362397,
   * falls between textinput_helper_text at 2131362396 and thinWorm at 2131362398, matching name
   * order because i sorts below u and e sorts below h.
   */
  public static final int texture;

  public static final int thinWorm = 2131362398;

  public static final int time = 2131362399;

  public static final int timer_minute = 2131362400;

  public static final int timer_second = 2131362401;

  public static final int title = 2131362402;

  public static final int titleDividerNoCustom = 2131362403;

  public static final int titleIcon = 2131362404;

  public static final int title_image_cart_melli = 2131362405;

  public static final int title_template = 2131362406;

  public static final int tl_date = 2131362407;

  public static final int today = 2131362408;

  public static final int toggle = 2131362409;

  public static final int toolbar = 2131362410;

  public static final int toolbar_title = 2131362411;

  public static final int top = 2131362412;

  public static final int topPanel = 2131362413;

  public static final int touch_outside = 2131362414;

  public static final int transitionToEnd = 2131362415;

  public static final int transitionToStart = 2131362416;

  public static final int transition_current_scene = 2131362417;

  public static final int transition_layout_save = 2131362418;

  public static final int transition_position = 2131362419;

  public static final int transition_scene_layoutid_cache = 2131362420;

  public static final int transition_transform = 2131362421;

  public static final int triangle = 2131362422;

  public static final int ucrop = 2131362423;

  public static final int ucrop_frame = 2131362424;

  public static final int ucrop_photobox = 2131362425;

  public static final int unchecked = 2131362426;

  public static final int uniform = 2131362427;

  public static final int unlabeled = 2131362428;

  public static final int up = 2131362429;

  public static final int useLogo = 2131362430;

  public static final int vertical = 2131362431;

  public static final int view = 2131362432;

  public static final int view_offset_helper = 2131362433;

  public static final int view_overlay = 2131362434;

  public static final int visible = 2131362435;

  public static final int visible_removing_fragment_view_tag = 2131362436;

  public static final int vp_slider_layout = 2131362437;

  public static final int webView = 2131362438;

  public static final int wide = 2131362439;

  public static final int withText = 2131362440;

  public static final int worker_avatar = 2131362441;

  public static final int worker_linear = 2131362442;

  public static final int worm = 2131362443;

  /**
   * wrap, wrap_content and wrapper_controls take 2131362444 to 2131362446. The bare name sorts
   * first as a prefix, and the underscore (95) sorts below p (112).
   */
  public static final int wrap = 2131362444;

  public static final int wrap_content = 2131362445;

  public static final int wrapper_controls = 2131362446;

  public static final int wrapper_reset_rotate = 2131362447;

  public static final int wrapper_rotate_by_angle = 2131362448;

  public static final int wrapper_states = 2131362449;

  /**
   * Last field. Its value, 2131362450, is the base plus 658, so the fields cover 659 consecutive
   * integers with none repeated. A value outside that range cannot collide with any field here. A
   * value inside it always matches exactly one field.
   */
  public static final int year = 2131362450;

  static {
    // Runs once, when the class is initialized. Both assignments are required: each blank static
    // final must be definitely assigned exactly once in a static initializer, or compilation
    // fails. Reading ViewIds.btn_take_picture from another class triggers this initialization,
    // while reading a constant such as ViewIds.ALT does not, because that literal is compiled into
    // the reader.
    btn_take_picture = 2131361976;
    // texture receives 2131362397, the slot between textinput_helper_text and thinWorm in the
    // value run. This assignment does not depend on the one above it, so swapping the two lines
    // would leave both values unchanged.
    texture = 2131362397;
  }
}
