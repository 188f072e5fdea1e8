/*
 * Holds named int identifiers as public static final fields of a final class, with no methods and
 * no state that changes after class initialization. Most fields carry their value in the
 * declaration and are compile-time constants, which javac copies into each class that reads them.
 * The rest are blank finals that the static block at the end assigns, so other classes fetch those
 * at run time, after this class has initialized. Across both kinds, the 544 values rise by one in
 * declaration order, from 2131361792 for ALT to 2131362335 for zero_corner_chip, so no two fields
 * share a value. Names are sorted by character code.
 */
package com.lanmevik.compexcoach;

/**
 * Final, so no subclass can add or hide fields. No constructor is declared, so Java supplies an
 * implicit public no-argument one, but every member is static and an instance carries nothing.
 */
public final class ViewIds {
  /**
   * A constant expression like this one is inlined by javac into every class that names it, so a
   * changed value reaches those classes only when they are recompiled. Being constant also lets it
   * serve as a switch case label. 2131361792 is the lowest value here, and each later field is one
   * above the field declared before it.
   */
  public static final int ALT = 2131361792;

  /**
   * END sorts before START because 'E' precedes 'S', which is why BOTTOM_END takes 2131361793 and
   * BOTTOM_START takes 2131361794.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  public static final int FUNCTION = 2131361796;

  public static final int META = 2131361797;

  /**
   * Underscores in upper-case names sort like any other character code: NO_DEBUG at 2131361798
   * lands after META and before SHIFT on its first letter alone.
   */
  public static final int NO_DEBUG = 2131361798;

  public static final int SHIFT = 2131361799;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131361800, 2131361801 and 2131361802 in that
   * order, decided by the letters after the shared SHOW_ prefix.
   */
  public static final int SHOW_ALL = 2131361800;

  public static final int SHOW_PATH = 2131361801;

  public static final int SHOW_PROGRESS = 2131361802;

  /**
   * SYM follows the SHOW_ group because 'Y' outranks 'H' in second place, and SHIFT precedes that
   * group because 'I' is below 'O'.
   */
  public static final int SYM = 2131361803;

  public static final int TOP_END = 2131361804;

  /**
   * TOP_START at 2131361805 is the last upper-case name. Lower-case names follow because every
   * upper-case letter has a lower code than 'a'.
   */
  public static final int TOP_START = 2131361805;

  /**
   * Declared without a value, so it is a blank final that the static block must assign exactly
   * once. It receives 2131361806, the gap between TOP_START and accelerate. Because it is not a
   * constant expression, it cannot be a switch case label, and each read from another class goes
   * through the field.
   */
  public static final int aboutButton;

  public static final int accelerate = 2131361807;

  /**
   * accessibility_action_ sorts ahead of accessibility_custom_ since 'a' precedes 'c', so this
   * field gets 2131361808 and the custom series starts at 2131361809.
   */
  public static final int accessibility_action_clickable_span = 2131361808;

  public static final int accessibility_custom_action_0 = 2131361809;

  public static final int accessibility_custom_action_1 = 2131361810;

  /**
   * Names compare as strings, so the _10 to _19 suffixes sort before _2. _1 is 2131361810, _10 is
   * 2131361811, and _2 does not come until 2131361821.
   */
  public static final int accessibility_custom_action_10 = 2131361811;

  public static final int accessibility_custom_action_11 = 2131361812;

  public static final int accessibility_custom_action_12 = 2131361813;

  public static final int accessibility_custom_action_13 = 2131361814;

  public static final int accessibility_custom_action_14 = 2131361815;

  public static final int accessibility_custom_action_15 = 2131361816;

  public static final int accessibility_custom_action_16 = 2131361817;

  public static final int accessibility_custom_action_17 = 2131361818;

  public static final int accessibility_custom_action_18 = 2131361819;

  public static final int accessibility_custom_action_19 = 2131361820;

  /**
   * The suffix number does not map linearly to the value. Taking accessibility_custom_action_0
   * plus n yields the field with suffix n only for n of 0 or 1, because 2131361809 plus 2 is _10,
   * not _2.
   */
  public static final int accessibility_custom_action_2 = 2131361821;

  public static final int accessibility_custom_action_20 = 2131361822;

  public static final int accessibility_custom_action_21 = 2131361823;

  public static final int accessibility_custom_action_22 = 2131361824;

  public static final int accessibility_custom_action_23 = 2131361825;

  public static final int accessibility_custom_action_24 = 2131361826;

  public static final int accessibility_custom_action_25 = 2131361827;

  public static final int accessibility_custom_action_26 = 2131361828;

  public static final int accessibility_custom_action_27 = 2131361829;

  public static final int accessibility_custom_action_28 = 2131361830;

  public static final int accessibility_custom_action_29 = 2131361831;

  public static final int accessibility_custom_action_3 = 2131361832;

  public static final int accessibility_custom_action_30 = 2131361833;

  /**
   * _31 at 2131361834 is not the end of the series by value. _4 through _9 follow it at 2131361835
   * to 2131361840, so the highest value in the series belongs to _9.
   */
  public static final int accessibility_custom_action_31 = 2131361834;

  public static final int accessibility_custom_action_4 = 2131361835;

  public static final int accessibility_custom_action_5 = 2131361836;

  public static final int accessibility_custom_action_6 = 2131361837;

  public static final int accessibility_custom_action_7 = 2131361838;

  public static final int accessibility_custom_action_8 = 2131361839;

  public static final int accessibility_custom_action_9 = 2131361840;

  /**
   * '0' (code 48) is below '_' (code 95), so action0 at 2131361841 precedes every action_ name.
   */
  public static final int action0 = 2131361841;

  public static final int action_bar = 2131361842;

  public static final int action_bar_activity_content = 2131361843;

  public static final int action_bar_container = 2131361844;

  public static final int action_bar_root = 2131361845;

  public static final int action_bar_spinner = 2131361846;

  public static final int action_bar_subtitle = 2131361847;

  public static final int action_bar_title = 2131361848;

  public static final int action_container = 2131361849;

  public static final int action_context_bar = 2131361850;

  public static final int action_divider = 2131361851;

  public static final int action_image = 2131361852;

  public static final int action_menu_divider = 2131361853;

  public static final int action_menu_presenter = 2131361854;

  public static final int action_mode_bar = 2131361855;

  public static final int action_mode_bar_stub = 2131361856;

  public static final int action_mode_close_button = 2131361857;

  public static final int action_text = 2131361858;

  /**
   * actions comes after action_text (2131361858) and takes 2131361859, because 's' has a higher
   * code than '_'.
   */
  public static final int actions = 2131361859;

  public static final int activity_chooser_view_content = 2131361860;

  public static final int add = 2131361861;

  /**
   * Another blank final. The static block gives it 2131361862, between add at 2131361861 and
   * advancementProgressBar at 2131361863, which is a blank final as well.
   */
  public static final int addObjectiveButton;

  public static final int advancementProgressBar;

  public static final int alertTitle = 2131361864;

  public static final int aligned = 2131361865;

  public static final int all = 2131361866;

  public static final int always = 2131361867;

  public static final int animateToEnd = 2131361868;

  public static final int animateToStart = 2131361869;

  /**
   * asConfigured (2131361870) precedes async (2131361871) because upper-case 'C' is below 'y'.
   * Letter case, not alphabetical spelling, decides such pairs.
   */
  public static final int asConfigured = 2131361870;

  public static final int async = 2131361871;

  public static final int auto = 2131361872;

  public static final int autoComplete = 2131361873;

  public static final int autoCompleteToEnd = 2131361874;

  public static final int autoCompleteToStart = 2131361875;

  public static final int averageIntensityTextField;

  public static final int avgTextInputLayout;

  public static final int barrier = 2131361878;

  public static final int baseline = 2131361879;

  public static final int beginOnFirstDraw = 2131361880;

  public static final int beginning = 2131361881;

  public static final int benefitTextView;

  public static final int blocking = 2131361883;

  public static final int bodyImageView;

  public static final int bodyPositionImageView;

  public static final int bottom = 2131361886;

  /**
   * A blank final like the camel-case names around it, despite the underscore. The static block
   * gives it 2131361887, one above bottom and one below bounce.
   */
  public static final int bottom_navigation;

  public static final int bounce = 2131361888;

  public static final int buttonPanel = 2131361889;

  public static final int cache_measures = 2131361890;

  public static final int cancel_action = 2131361891;

  public static final int cancel_button = 2131361892;

  public static final int cardView;

  public static final int categoriesLinearLayout;

  public static final int categoriesScrollView;

  public static final int categoryName;

  public static final int center = 2131361897;

  public static final int center_horizontal = 2131361898;

  public static final int center_vertical = 2131361899;

  public static final int chain = 2131361900;

  public static final int chains = 2131361901;

  public static final int changeDeviceButton;

  public static final int chartNextButton;

  public static final int chartPreviousButton;

  public static final int chartProgramName;

  public static final int chartTitleText = 2131361906;

  public static final int chartViewGroupBottomSeparator = 2131361907;

  /**
   * Blank finals sit among constants, so neighbouring fields can differ in kind. chartTitleText
   * and chartViewGroupBottomSeparator are inlined, while chartWiInfoButton, at 2131361908, is read
   * from the field at run time.
   */
  public static final int chartWiInfoButton;

  public static final int checkbox = 2131361909;

  public static final int checked = 2131361910;

  public static final int chip = 2131361911;

  public static final int chip1 = 2131361912;

  public static final int chip2 = 2131361913;

  public static final int chip3 = 2131361914;

  /**
   * chip_group at 2131361915 follows chip3 because '_' has a higher code than any digit.
   */
  public static final int chip_group = 2131361915;

  public static final int chooseObjectiveTextView = 2131361916;

  public static final int chooseYourDeviceTextView = 2131361917;

  public static final int chronometer = 2131361918;

  public static final int circle_center = 2131361919;

  public static final int clear_text = 2131361920;

  public static final int clip_horizontal = 2131361921;

  public static final int clip_vertical = 2131361922;

  public static final int clockwise = 2131361923;

  public static final int collapseActionView = 2131361924;

  public static final int commentTextField;

  public static final int commentTextInputLayout;

  public static final int commentTextView;

  public static final int confirm_button = 2131361928;

  /**
   * Blank final set to 2131361929, between confirm_button at 2131361928 and content at 2131361930.
   * Code that needs a constant expression, such as a case label, can use content but not
   * container.
   */
  public static final int container;

  public static final int content = 2131361930;

  public static final int contentPanel = 2131361931;

  public static final int contiguous = 2131361932;

  public static final int coordinator = 2131361933;

  public static final int cos = 2131361934;

  public static final int counterclockwise = 2131361935;

  public static final int countriesListView;

  public static final int countryNameTextView;

  public static final int countrySelectionListContainer = 2131361938;

  public static final int countrySelectionSaveButton;

  public static final int custom = 2131361940;

  public static final int customPanel = 2131361941;

  public static final int customerServiceButton;

  public static final int customerServiceUnderline;

  public static final int cut = 2131361944;

  public static final int cycleDurationTextView;

  public static final int cycleSequenceTextView;

  public static final int dateTextView;

  public static final int date_picker_actions = 2131361948;

  public static final int decelerate = 2131361949;

  public static final int decelerateAndComplete = 2131361950;

  public static final int decor_content_parent = 2131361951;

  public static final int default_activity_button = 2131361952;

  public static final int deltaRelative = 2131361953;

  public static final int dependency_ordering = 2131361954;

  public static final int descriptionLayout;

  public static final int descriptionTextView;

  public static final int design_bottom_sheet = 2131361957;

  public static final int design_menu_item_action_area = 2131361958;

  public static final int design_menu_item_action_area_stub = 2131361959;

  public static final int design_menu_item_text = 2131361960;

  public static final int design_navigation_view = 2131361961;

  public static final int detailsTextView;

  public static final int deviceImageView;

  public static final int deviceNameTextView;

  public static final int devicesGridView;

  public static final int dialog_button = 2131361966;

  public static final int dimensions = 2131361967;

  public static final int direct = 2131361968;

  public static final int disableHome = 2131361969;

  public static final int disablePostScroll = 2131361970;

  public static final int disableScroll = 2131361971;

  public static final int disjoint = 2131361972;

  public static final int doneImageView;

  public static final int dragDown = 2131361974;

  public static final int dragEnd = 2131361975;

  public static final int dragLeft = 2131361976;

  public static final int dragRight = 2131361977;

  public static final int dragStart = 2131361978;

  public static final int dragUp = 2131361979;

  public static final int dropdown_menu = 2131361980;

  public static final int easeIn = 2131361981;

  public static final int easeInOut = 2131361982;

  public static final int easeOut = 2131361983;

  public static final int edit_query = 2131361984;

  public static final int effectCardView;

  public static final int effectTextView;

  public static final int elastic = 2131361987;

  public static final int electrodePlacementImageView;

  public static final int electrodePlacementsCardView;

  public static final int electrodes = 2131361990;

  public static final int end = 2131361991;

  public static final int endToStart = 2131361992;

  public static final int end_padder = 2131361993;

  public static final int enterAlways = 2131361994;

  public static final int enterAlwaysCollapsed = 2131361995;

  public static final int exitUntilCollapsed = 2131361996;

  public static final int expand_activities_button = 2131361997;

  public static final int expanded_menu = 2131361998;

  public static final int fade = 2131361999;

  public static final int fill = 2131362000;

  public static final int fill_horizontal = 2131362001;

  public static final int fill_vertical = 2131362002;

  public static final int filled = 2131362003;

  public static final int fitToContents = 2131362004;

  public static final int fixed = 2131362005;

  public static final int flip = 2131362006;

  public static final int floating = 2131362007;

  public static final int forever = 2131362008;

  public static final int fragment_container_view_tag = 2131362009;

  public static final int ghost_view = 2131362010;

  public static final int ghost_view_holder = 2131362011;

  public static final int gone = 2131362012;

  public static final int graph = 2131362013;

  public static final int graph_wrap = 2131362014;

  public static final int group_divider = 2131362015;

  public static final int grouping = 2131362016;

  public static final int groups = 2131362017;

  public static final int guideline = 2131362018;

  public static final int header_title = 2131362019;

  public static final int hideable = 2131362020;

  public static final int home = 2131362021;

  public static final int homeAsUp = 2131362022;

  public static final int honorRequest = 2131362023;

  public static final int icon = 2131362024;

  public static final int icon_group = 2131362025;

  public static final int ifRoom = 2131362026;

  public static final int ignore = 2131362027;

  public static final int ignoreRequest = 2131362028;

  public static final int image = 2131362029;

  public static final int image_view_crop = 2131362030;

  public static final int image_view_logo = 2131362031;

  public static final int image_view_state_aspect_ratio = 2131362032;

  public static final int image_view_state_rotate = 2131362033;

  public static final int image_view_state_scale = 2131362034;

  public static final int info = 2131362035;

  public static final int infoCardView;

  public static final int informationCardView;

  public static final int intensityCardView;

  public static final int intensityTextView;

  public static final int invisible = 2131362040;

  public static final int inward = 2131362041;

  public static final int italic = 2131362042;

  public static final int item_touch_helper_previous_elevation = 2131362043;

  public static final int jumpToEnd = 2131362044;

  public static final int jumpToStart = 2131362045;

  public static final int labelGroup = 2131362046;

  public static final int labeled = 2131362047;

  public static final int largeLabel = 2131362048;

  public static final int layout = 2131362049;

  public static final int layout_aspect_ratio = 2131362050;

  public static final int layout_rotate_wheel = 2131362051;

  public static final int layout_scale_wheel = 2131362052;

  public static final int left = 2131362053;

  public static final int leftIconImageView;

  public static final int leftToRight = 2131362055;

  /**
   * line3 is exactly one above line1 (2131362056 and 2131362057), so a digit inside a name says
   * nothing about the value.
   */
  public static final int line1 = 2131362056;

  public static final int line3 = 2131362057;

  public static final int linear = 2131362058;

  public static final int linearLayout = 2131362059;

  public static final int listMode = 2131362060;

  /**
   * Blank final given 2131362061 by the static block, between listMode and list_item. listView
   * sorts before list_item because 'V' is below '_'.
   */
  public static final int listView;

  public static final int list_item = 2131362062;

  public static final int loadingSpinner;

  public static final int logoCompexImageView = 2131362064;

  public static final int masked = 2131362065;

  public static final int material_clock_display = 2131362066;

  public static final int material_clock_face = 2131362067;

  public static final int material_clock_hand = 2131362068;

  public static final int material_clock_period_am_button = 2131362069;

  public static final int material_clock_period_pm_button = 2131362070;

  public static final int material_clock_period_toggle = 2131362071;

  public static final int material_hour_text_input = 2131362072;

  public static final int material_hour_tv = 2131362073;

  public static final int material_label = 2131362074;

  public static final int material_minute_text_input = 2131362075;

  public static final int material_minute_tv = 2131362076;

  public static final int material_textinput_timepicker = 2131362077;

  public static final int material_timepicker_cancel_button = 2131362078;

  public static final int material_timepicker_container = 2131362079;

  public static final int material_timepicker_edit_text = 2131362080;

  public static final int material_timepicker_mode_button = 2131362081;

  public static final int material_timepicker_ok_button = 2131362082;

  public static final int material_timepicker_view = 2131362083;

  public static final int material_value_index = 2131362084;

  public static final int maxIntensityTextField;

  public static final int maxIntensityTextView;

  public static final int maxTextInputLayout;

  public static final int media_actions = 2131362088;

  public static final int mediumIntensityTextView;

  public static final int menu_crop = 2131362090;

  public static final int menu_loader = 2131362091;

  public static final int message = 2131362092;

  public static final int middle = 2131362093;

  public static final int mini = 2131362094;

  public static final int month_grid = 2131362095;

  public static final int month_navigation_bar = 2131362096;

  public static final int month_navigation_fragment_toggle = 2131362097;

  public static final int month_navigation_next = 2131362098;

  public static final int month_navigation_previous = 2131362099;

  public static final int month_title = 2131362100;

  public static final int more = 2131362101;

  public static final int motion_base = 2131362102;

  public static final int mtrl_anchor_parent = 2131362103;

  public static final int mtrl_calendar_day_selector_frame = 2131362104;

  public static final int mtrl_calendar_days_of_week = 2131362105;

  public static final int mtrl_calendar_frame = 2131362106;

  public static final int mtrl_calendar_main_pane = 2131362107;

  public static final int mtrl_calendar_months = 2131362108;

  public static final int mtrl_calendar_selection_frame = 2131362109;

  public static final int mtrl_calendar_text_input_frame = 2131362110;

  public static final int mtrl_calendar_year_selector_frame = 2131362111;

  public static final int mtrl_card_checked_layer_id = 2131362112;

  public static final int mtrl_child_content_container = 2131362113;

  public static final int mtrl_internal_children_alpha_tag = 2131362114;

  public static final int mtrl_motion_snapshot_view = 2131362115;

  public static final int mtrl_picker_fullscreen = 2131362116;

  public static final int mtrl_picker_header = 2131362117;

  public static final int mtrl_picker_header_selection_text = 2131362118;

  public static final int mtrl_picker_header_title_and_selection = 2131362119;

  public static final int mtrl_picker_header_toggle = 2131362120;

  public static final int mtrl_picker_text_input_date = 2131362121;

  public static final int mtrl_picker_text_input_range_end = 2131362122;

  public static final int mtrl_picker_text_input_range_start = 2131362123;

  public static final int mtrl_picker_title_text = 2131362124;

  public static final int mtrl_view_tag_bottom_padding = 2131362125;

  /**
   * The mtrl_ names all sort before multiply because 't' precedes 'u'. Their 23 fields run from
   * 2131362103 to 2131362125, and multiply takes 2131362126.
   */
  public static final int multiply = 2131362126;

  public static final int nameTextView;

  public static final int navigation_header_container = 2131362128;

  public static final int never = 2131362129;

  public static final int noObjectiveLayout;

  public static final int noScroll = 2131362131;

  public static final int none = 2131362132;

  public static final int normal = 2131362133;

  public static final int notification_background = 2131362134;

  public static final int notification_main_column = 2131362135;

  public static final int notification_main_column_container = 2131362136;

  public static final int objectiveSessionDoneButton;

  public static final int objectiveSessionEditButton;

  public static final int objectiveTextView;

  public static final int objectives = 2131362140;

  public static final int off = 2131362141;

  public static final int on = 2131362142;

  public static final int outline = 2131362143;

  public static final int outward = 2131362144;

  public static final int packed = 2131362145;

  public static final int parallax = 2131362146;

  public static final int parent = 2131362147;

  public static final int parentPanel = 2131362148;

  public static final int parentRelative = 2131362149;

  public static final int parent_matrix = 2131362150;

  public static final int password_toggle = 2131362151;

  public static final int path = 2131362152;

  public static final int pathRelative = 2131362153;

  public static final int peekHeight = 2131362154;

  public static final int percent = 2131362155;

  public static final int pin = 2131362156;

  public static final int planifyObjectiveButton;

  public static final int position = 2131362158;

  public static final int postLayout = 2131362159;

  /**
   * Blank final assigned 2131362160, between postLayout at 2131362159 and programs at 2131362161.
   */
  public static final int preview;

  public static final int programs = 2131362161;

  public static final int progress_circular = 2131362162;

  public static final int progress_horizontal = 2131362163;

  public static final int radio = 2131362164;

  public static final int ratio = 2131362165;

  public static final int rectangles = 2131362166;

  public static final int reverseSawtooth = 2131362167;

  public static final int right = 2131362168;

  public static final int rightIconImageView;

  public static final int rightToLeft = 2131362170;

  public static final int right_icon = 2131362171;

  public static final int right_side = 2131362172;

  public static final int rotate_scroll_wheel = 2131362173;

  public static final int rounded = 2131362174;

  public static final int row_index_key = 2131362175;

  public static final int rules = 2131362176;

  public static final int save_non_transition_alpha = 2131362177;

  public static final int save_overlay_view = 2131362178;

  public static final int sawtooth = 2131362179;

  public static final int scale = 2131362180;

  public static final int scale_scroll_wheel = 2131362181;

  public static final int screen = 2131362182;

  public static final int scroll = 2131362183;

  public static final int scrollIndicatorDown = 2131362184;

  public static final int scrollIndicatorUp = 2131362185;

  public static final int scrollView = 2131362186;

  public static final int scrollable = 2131362187;

  public static final int search_badge = 2131362188;

  public static final int search_bar = 2131362189;

  public static final int search_button = 2131362190;

  public static final int search_close_btn = 2131362191;

  public static final int search_edit_frame = 2131362192;

  public static final int search_go_btn = 2131362193;

  public static final int search_mag_icon = 2131362194;

  public static final int search_plate = 2131362195;

  public static final int search_src_text = 2131362196;

  public static final int search_voice_btn = 2131362197;

  public static final int seeAllPlacementsTextView;

  public static final int seeProgramsTextView = 2131362199;

  public static final int select_dialog_listview = 2131362200;

  public static final int selected = 2131362201;

  public static final int selection_type = 2131362202;

  /**
   * sessionDataChart through shareImageView are five blank finals in a row, so the static block
   * assigns 2131362203 to 2131362207. share_menu_image, at 2131362208, is a constant again and
   * sorts after shareImageView because 'I' is below '_'.
   */
  public static final int sessionDataChart;

  public static final int settingsButton;

  public static final int shareGraphImageView;

  public static final int shareImage;

  public static final int shareImageView;

  public static final int share_menu_image = 2131362208;

  public static final int share_menu_text = 2131362209;

  public static final int shortcut = 2131362210;

  public static final int showCustom = 2131362211;

  public static final int showHome = 2131362212;

  public static final int showTitle = 2131362213;

  public static final int sin = 2131362214;

  public static final int skipCollapsed = 2131362215;

  public static final int slide = 2131362216;

  public static final int smallLabel = 2131362217;

  public static final int snackbar_action = 2131362218;

  public static final int snackbar_text = 2131362219;

  public static final int snap = 2131362220;

  public static final int snapMargins = 2131362221;

  public static final int spacer = 2131362222;

  public static final int spline = 2131362223;

  public static final int split_action_bar = 2131362224;

  public static final int spread = 2131362225;

  public static final int spread_inside = 2131362226;

  public static final int square = 2131362227;

  public static final int src_atop = 2131362228;

  public static final int src_in = 2131362229;

  public static final int src_over = 2131362230;

  public static final int standard = 2131362231;

  public static final int start = 2131362232;

  public static final int startHorizontal = 2131362233;

  public static final int startToEnd = 2131362234;

  public static final int startVertical = 2131362235;

  public static final int state_aspect_ratio = 2131362236;

  public static final int state_rotate = 2131362237;

  public static final int state_scale = 2131362238;

  public static final int staticLayout = 2131362239;

  public static final int staticPostLayout = 2131362240;

  public static final int status_bar_latest_event_content = 2131362241;

  public static final int stop = 2131362242;

  public static final int stretch = 2131362243;

  public static final int submenuarrow = 2131362244;

  public static final int submit_area = 2131362245;

  public static final int tabMode = 2131362246;

  /**
   * tabMode sorts before tabs because 'M' precedes 's'. That gives tabMode 2131362246 and leaves
   * 2131362247 for tabs, which the static block assigns.
   */
  public static final int tabs;

  public static final int tabsViewpager;

  public static final int tag_accessibility_actions = 2131362249;

  public static final int tag_accessibility_clickable_spans = 2131362250;

  public static final int tag_accessibility_heading = 2131362251;

  public static final int tag_accessibility_pane_title = 2131362252;

  public static final int tag_on_apply_window_listener = 2131362253;

  public static final int tag_on_receive_content_listener = 2131362254;

  public static final int tag_on_receive_content_mime_types = 2131362255;

  public static final int tag_screen_reader_focusable = 2131362256;

  public static final int tag_state_description = 2131362257;

  public static final int tag_transition_group = 2131362258;

  public static final int tag_unhandled_key_event_manager = 2131362259;

  public static final int tag_unhandled_key_listeners = 2131362260;

  public static final int tag_window_insets_animation_callback = 2131362261;

  public static final int test_checkbox_android_button_tint = 2131362262;

  public static final int test_checkbox_app_button_tint = 2131362263;

  public static final int test_radiobutton_android_button_tint = 2131362264;

  public static final int test_radiobutton_app_button_tint = 2131362265;

  /**
   * text2 (2131362267) precedes textEnd (2131362268) because the digit '2' has a lower code than
   * 'E'.
   */
  public static final int text = 2131362266;

  public static final int text2 = 2131362267;

  public static final int textEnd = 2131362268;

  public static final int textSpacerNoButtons = 2131362269;

  public static final int textSpacerNoTitle = 2131362270;

  public static final int textStart = 2131362271;

  public static final int textTop = 2131362272;

  public static final int textView = 2131362273;

  /**
   * text_input_ names follow textView at 2131362273 because 'V' is below '_', and this first one
   * takes 2131362274.
   */
  public static final int text_input_end_icon = 2131362274;

  public static final int text_input_error_icon = 2131362275;

  public static final int text_input_start_icon = 2131362276;

  public static final int text_view_rotate = 2131362277;

  public static final int text_view_scale = 2131362278;

  /**
   * textinput_ names come after every text_ name because 'i' is above '_'. The first,
   * textinput_counter, takes 2131362279.
   */
  public static final int textinput_counter = 2131362279;

  public static final int textinput_error = 2131362280;

  public static final int textinput_helper_text = 2131362281;

  public static final int textinput_placeholder = 2131362282;

  public static final int textinput_prefix_text = 2131362283;

  public static final int textinput_suffix_text = 2131362284;

  public static final int time = 2131362285;

  public static final int title = 2131362286;

  public static final int titleDividerNoCustom = 2131362287;

  public static final int titleTextView;

  public static final int title_template = 2131362289;

  public static final int toggle = 2131362290;

  /**
   * Blank final set to 2131362291, between toggle and toolbar_title. toolbar sorts first because
   * the shorter name is a prefix of the longer.
   */
  public static final int toolbar;

  public static final int toolbar_title = 2131362292;

  public static final int top = 2131362293;

  public static final int topPanel = 2131362294;

  public static final int touch_outside = 2131362295;

  public static final int transitionToEnd = 2131362296;

  public static final int transitionToStart = 2131362297;

  public static final int transition_current_scene = 2131362298;

  public static final int transition_layout_save = 2131362299;

  public static final int transition_position = 2131362300;

  public static final int transition_scene_layoutid_cache = 2131362301;

  public static final int transition_transform = 2131362302;

  public static final int triangle = 2131362303;

  public static final int ucrop = 2131362304;

  public static final int ucrop_frame = 2131362305;

  public static final int ucrop_photobox = 2131362306;

  public static final int unchecked = 2131362307;

  public static final int uniform = 2131362308;

  public static final int unlabeled = 2131362309;

  public static final int up = 2131362310;

  public static final int usageCardView;

  public static final int usageTextView;

  public static final int usagesListLayout;

  public static final int useLogo = 2131362314;

  public static final int videoImageView;

  public static final int videoLayout;

  public static final int videoPlayImageView = 2131362317;

  public static final int view_offset_helper = 2131362318;

  public static final int view_overlay = 2131362319;

  public static final int visible = 2131362320;

  public static final int visible_removing_fragment_view_tag = 2131362321;

  /**
   * Blank final given 2131362322, after visible_removing_fragment_view_tag at 2131362321 and
   * before welcomeTitleTextView at 2131362323.
   */
  public static final int webView;

  public static final int welcomeTitleTextView = 2131362323;

  public static final int wiTextView;

  public static final int withText = 2131362325;

  public static final int withinBounds = 2131362326;

  public static final int workIndexChartLayout;

  public static final int workIndexChartPager;

  public static final int wrap = 2131362329;

  public static final int wrap_content = 2131362330;

  public static final int wrapper_controls = 2131362331;

  public static final int wrapper_reset_rotate = 2131362332;

  public static final int wrapper_rotate_by_angle = 2131362333;

  public static final int wrapper_states = 2131362334;

  /**
   * Highest value in the class, 2131362335. It lies 543 above ALT, and with one value per field
   * and no gaps, that span covers exactly the 544 declared fields.
   */
  public static final int zero_corner_chip = 2131362335;

  static {
    // Runs once, when the class is initialized. Reading an initialized constant such as ALT from
    // another class does not trigger that, since the value is inlined, but reading a blank final
    // such as aboutButton does. Every blank final declared above must be assigned exactly once in
    // this block, because javac rejects a missing or second assignment of a static final. The
    // assignments follow declaration order.
    aboutButton = 2131361806;
    addObjectiveButton = 2131361862;
    advancementProgressBar = 2131361863;
    averageIntensityTextField = 2131361876;
    avgTextInputLayout = 2131361877;
    benefitTextView = 2131361882;
    bodyImageView = 2131361884;
    bodyPositionImageView = 2131361885;
    bottom_navigation = 2131361887;
    cardView = 2131361893;
    categoriesLinearLayout = 2131361894;
    categoriesScrollView = 2131361895;
    categoryName = 2131361896;
    changeDeviceButton = 2131361902;
    chartNextButton = 2131361903;
    chartPreviousButton = 2131361904;
    chartProgramName = 2131361905;
    chartWiInfoButton = 2131361908;
    commentTextField = 2131361925;
    commentTextInputLayout = 2131361926;
    commentTextView = 2131361927;
    // Fills the gap the declarations leave between confirm_button (2131361928) and content
    // (2131361930). Giving container an initializer in its declaration instead would make it a
    // compile-time constant and start inlining it.
    container = 2131361929;
    countriesListView = 2131361936;
    countryNameTextView = 2131361937;
    countrySelectionSaveButton = 2131361939;
    customerServiceButton = 2131361942;
    customerServiceUnderline = 2131361943;
    cycleDurationTextView = 2131361945;
    cycleSequenceTextView = 2131361946;
    dateTextView = 2131361947;
    descriptionLayout = 2131361955;
    descriptionTextView = 2131361956;
    detailsTextView = 2131361962;
    deviceImageView = 2131361963;
    deviceNameTextView = 2131361964;
    devicesGridView = 2131361965;
    doneImageView = 2131361973;
    effectCardView = 2131361985;
    effectTextView = 2131361986;
    electrodePlacementImageView = 2131361988;
    electrodePlacementsCardView = 2131361989;
    infoCardView = 2131362036;
    informationCardView = 2131362037;
    intensityCardView = 2131362038;
    intensityTextView = 2131362039;
    leftIconImageView = 2131362054;
    listView = 2131362061;
    loadingSpinner = 2131362063;
    maxIntensityTextField = 2131362085;
    maxIntensityTextView = 2131362086;
    maxTextInputLayout = 2131362087;
    mediumIntensityTextView = 2131362089;
    nameTextView = 2131362127;
    noObjectiveLayout = 2131362130;
    objectiveSessionDoneButton = 2131362137;
    objectiveSessionEditButton = 2131362138;
    objectiveTextView = 2131362139;
    planifyObjectiveButton = 2131362157;
    // preview takes 2131362160, the only value between postLayout and programs. A different number
    // here would still compile, because Java does not check for gaps or repeats among these
    // values.
    preview = 2131362160;
    rightIconImageView = 2131362169;
    seeAllPlacementsTextView = 2131362198;
    sessionDataChart = 2131362203;
    settingsButton = 2131362204;
    shareGraphImageView = 2131362205;
    shareImage = 2131362206;
    shareImageView = 2131362207;
    // tabs and tabsViewpager take 2131362247 and 2131362248, the two values between tabMode at
    // 2131362246 and tag_accessibility_actions at 2131362249.
    tabs = 2131362247;
    tabsViewpager = 2131362248;
    titleTextView = 2131362288;
    toolbar = 2131362291;
    usageCardView = 2131362311;
    usageTextView = 2131362312;
    usagesListLayout = 2131362313;
    videoImageView = 2131362315;
    videoLayout = 2131362316;
    webView = 2131362322;
    wiTextView = 2131362324;
    workIndexChartLayout = 2131362327;
    // workIndexChartPager gets 2131362328, the highest value assigned in this block. Only the
    // initialized constants from wrap to zero_corner_chip lie above it.
    workIndexChartPager = 2131362328;
  }
}
