package app.via.library;

public final class R {

    public static final class string {
        public static int voucher_points_message = 2131888839;
        public static int voucher_status = 2131888840;
        public static int voucher_successful = 2131888841;
        public static int voucher_successful_applied = 2131888842;
        public static int w_transaction = 2131888843;
        public static int wait_at_webview_for_10_seconds = 2131888844;
        public static int wait_for_otp = 2131888845;
        public static int wallet = 2131888846;
        public static int wallet_description = 2131888850;
        public static int wallet_json = 2131888851;
        public static int wallet_update = 2131888852;
        public static int want_to_apply_appvia = 2131888853;
        public static int we_are_trying_hard = 2131888855;
        public static int we_will_contact_you = 2131888856;
        public static int we_will_get_back_soon = 2131888857;
        public static int web_ticket = 2131888858;
        public static int web_ticket_bracket = 2131888859;
        public static int webview_destroy = 2131888860;
        public static int welcome = 2131888861;
        public static int welcome_back_user_message = 2131888862;
        public static int welcome_guest_message = 2131888863;
        public static int welcome_to_via = 2131888864;
        public static int why = 2131888865;
        public static int why_no_points_id = 2131888866;
        public static int winner_statement = 2131888867;
        public static int with_flight = 2131888868;
        public static int with_sightseeing = 2131888869;
        public static int with_transfers = 2131888870;
        public static int without_flight = 2131888871;
        public static int without_sightseeing = 2131888872;
        public static int without_transfers = 2131888873;
        public static int would_like_to_contineu = 2131888874;
        public static int wrong_file_format = 2131888875;
        public static int wrong_point_entered = 2131888876;
        public static int yes = 2131888877;
        public static int yes_i_accept_conditions = 2131888878;
        public static int yes_message = 2131888879;
        public static int you_can_check_order_status = 2131888880;
        public static int you_can_not_select_more_seats = 2131888881;
        public static int you_have_filled = 2131888882;
        public static int you_have_not_accepted_t_c_and_fare_policy = 2131888883;
        public static int you_have_selected = 2131888884;
        public static int you_will_be_redirected = 2131888885;
        public static int your_bill_due = 2131888886;
        public static int your_country = 2131888887;
        public static int your_friend = 2131888888;
        public static int your_order = 2131888889;
        public static int your_otp_for_ayment_is = 2131888890;
        public static int your_seat_is_blocked = 2131888891;
        public static int your_ticket = 2131888892;
        public static int your_travel_partner = 2131888893;
        public static int yy = 2131888894;
        public static int zero_hours = 2131888895;
        public static int zero_points = 2131888896;

        private string() {
        }
    }

    public static final class style {
        public static int ActionBar_subtitle = 2131951616;
        public static int ActionBar_title = 2131951617;
        public static int AppBaseTheme = 2131951629;
        public static int AppBottomSheetDialogTheme = 2131951630;
        public static int AppModalStyle = 2131951632;
        public static int AppTheme = 2131951633;
        public static int Bubble_TextAppearance_Dark = 2131951911;
        public static int Bubble_TextAppearance_Light = 2131951912;
        public static int BusFilterCheckBox = 2131951913;
        public static int ClusterIcon_TextAppearance = 2131951922;
        public static int CustomActionBarTheme_AppBarOverlay = 2131951924;
        public static int CustomActionBarTheme_PopupOverlay = 2131951925;
        public static int CustomProgressDialogStyle = 2131951927;
        public static int DialogAnimation = 2131951928;
        public static int DialogSlideAnim = 2131951929;
        public static int Divider = 2131951931;
        public static int DrawerArrowStyle = 2131951932;
        public static int EbixAppTheme = 2131951933;
        public static int EbixTabLayout = 2131951934;
        public static int Ebixcash_Dialog = 2131951936;
        public static int Helpshift_Theme_Base = 2131951960;
        public static int MainActivityTheme = 2131951966;
        public static int MenuButtonsSmall = 2131951991;
        public static int MenuButtonsSmall_Green = 2131951992;
        public static int MenuButtonsStyle = 2131951993;
        public static int MenuLabelsStyle = 2131951994;
        public static int MyActionBar = 2131951995;
        public static int MyCustomHelpshiftTheme = 2131951996;
        public static int RadioButtonAppTheme = 2131952020;
        public static int TabLayout = 2131952104;
        public static int Theme_Transparent = 2131952342;
        public static int ToolbarColoredBackArrow = 2131952458;
        public static int VerticalDivider = 2131952460;
        public static int ViaProgressDialog = 2131952461;
        public static int fillHeight = 2131952857;
        public static int fillParent = 2131952858;
        public static int fillWidth = 2131952859;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] FloatingActionButton = {16842766, 2130968655, 2130968656, 2130968690, 2130969005, 2130969021, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969173, 2130969186, 2130969477, 2130969656, 2130969675, 2130969705, 2130969713, 2130969723, 2130969985};
        public static int FloatingActionButton_android_enabled = 0;
        public static int FloatingActionButton_backgroundTint = 1;
        public static int FloatingActionButton_backgroundTintMode = 2;
        public static int FloatingActionButton_borderWidth = 3;
        public static int FloatingActionButton_elevation = 4;
        public static int FloatingActionButton_ensureMinTouchTargetSize = 5;
        public static int FloatingActionButton_fabCustomSize = 6;
        public static int FloatingActionButton_fabSize = 7;
        public static int FloatingActionButton_fab_colorDisabled = 8;
        public static int FloatingActionButton_fab_colorNormal = 9;
        public static int FloatingActionButton_fab_colorPressed = 10;
        public static int FloatingActionButton_fab_colorRipple = 11;
        public static int FloatingActionButton_fab_elevationCompat = 12;
        public static int FloatingActionButton_fab_hideAnimation = 13;
        public static int FloatingActionButton_fab_label = 14;
        public static int FloatingActionButton_fab_progress = 15;
        public static int FloatingActionButton_fab_progress_backgroundColor = 16;
        public static int FloatingActionButton_fab_progress_color = 17;
        public static int FloatingActionButton_fab_progress_indeterminate = 18;
        public static int FloatingActionButton_fab_progress_max = 19;
        public static int FloatingActionButton_fab_progress_showBackground = 20;
        public static int FloatingActionButton_fab_shadowColor = 21;
        public static int FloatingActionButton_fab_shadowRadius = 22;
        public static int FloatingActionButton_fab_shadowXOffset = 23;
        public static int FloatingActionButton_fab_shadowYOffset = 24;
        public static int FloatingActionButton_fab_showAnimation = 25;
        public static int FloatingActionButton_fab_showShadow = 26;
        public static int FloatingActionButton_fab_size = 27;
        public static int FloatingActionButton_hideMotionSpec = 28;
        public static int FloatingActionButton_hoveredFocusedTranslationZ = 29;
        public static int FloatingActionButton_maxImageSize = 30;
        public static int FloatingActionButton_pressedTranslationZ = 31;
        public static int FloatingActionButton_rippleColor = 32;
        public static int FloatingActionButton_shapeAppearance = 33;
        public static int FloatingActionButton_shapeAppearanceOverlay = 34;
        public static int FloatingActionButton_showMotionSpec = 35;
        public static int FloatingActionButton_useCompatPadding = 36;
        public static int[] FloatingActionMenu = {2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523};
        public static int FloatingActionMenu_menu_animationDelayPerItem = 0;
        public static int FloatingActionMenu_menu_backgroundColor = 1;
        public static int FloatingActionMenu_menu_buttonSpacing = 2;
        public static int FloatingActionMenu_menu_buttonToggleAnimation = 3;
        public static int FloatingActionMenu_menu_colorNormal = 4;
        public static int FloatingActionMenu_menu_colorPressed = 5;
        public static int FloatingActionMenu_menu_colorRipple = 6;
        public static int FloatingActionMenu_menu_fab_hide_animation = 7;
        public static int FloatingActionMenu_menu_fab_label = 8;
        public static int FloatingActionMenu_menu_fab_show_animation = 9;
        public static int FloatingActionMenu_menu_fab_size = 10;
        public static int FloatingActionMenu_menu_icon = 11;
        public static int FloatingActionMenu_menu_labels_colorNormal = 12;
        public static int FloatingActionMenu_menu_labels_colorPressed = 13;
        public static int FloatingActionMenu_menu_labels_colorRipple = 14;
        public static int FloatingActionMenu_menu_labels_cornerRadius = 15;
        public static int FloatingActionMenu_menu_labels_ellipsize = 16;
        public static int FloatingActionMenu_menu_labels_hideAnimation = 17;
        public static int FloatingActionMenu_menu_labels_margin = 18;
        public static int FloatingActionMenu_menu_labels_maxLines = 19;
        public static int FloatingActionMenu_menu_labels_padding = 20;
        public static int FloatingActionMenu_menu_labels_paddingBottom = 21;
        public static int FloatingActionMenu_menu_labels_paddingLeft = 22;
        public static int FloatingActionMenu_menu_labels_paddingRight = 23;
        public static int FloatingActionMenu_menu_labels_paddingTop = 24;
        public static int FloatingActionMenu_menu_labels_position = 25;
        public static int FloatingActionMenu_menu_labels_showAnimation = 26;
        public static int FloatingActionMenu_menu_labels_showShadow = 27;
        public static int FloatingActionMenu_menu_labels_singleLine = 28;
        public static int FloatingActionMenu_menu_labels_style = 29;
        public static int FloatingActionMenu_menu_labels_textColor = 30;
        public static int FloatingActionMenu_menu_labels_textSize = 31;
        public static int FloatingActionMenu_menu_openDirection = 32;
        public static int FloatingActionMenu_menu_shadowColor = 33;
        public static int FloatingActionMenu_menu_shadowRadius = 34;
        public static int FloatingActionMenu_menu_shadowXOffset = 35;
        public static int FloatingActionMenu_menu_shadowYOffset = 36;
        public static int FloatingActionMenu_menu_showShadow = 37;
        public static int[] IconRadioButton = {2130969136};
        public static int IconRadioButton_fontName = 0;
        public static int[] MobileEditText = {2130969136};
        public static int MobileEditText_fontName = 0;
        public static int[] NameEditTextAutoComplete = {2130969136, 2130969593};
        public static int NameEditTextAutoComplete_fontName = 0;
        public static int NameEditTextAutoComplete_nameType = 1;
        public static int[] NationalityEditTextAutoComplete = {2130969136};
        public static int NationalityEditTextAutoComplete_fontName = 0;
        public static int[] PassportEditText = {2130969136};
        public static int PassportEditText_fontName = 0;
        public static int[] ShaderImageView = {2130969728, 2130969729, 2130969730, 2130969731, 2130969732};
        public static int ShaderImageView_siBorderAlpha = 0;
        public static int ShaderImageView_siBorderColor = 1;
        public static int ShaderImageView_siBorderWidth = 2;
        public static int ShaderImageView_siForeground = 3;
        public static int ShaderImageView_siSquare = 4;
        public static int[] ViaCTAButton = {2130968715, 2130969136, 2130969162, 2130969877};
        public static int ViaCTAButton_buttonColor = 0;
        public static int ViaCTAButton_fontName = 1;
        public static int ViaCTAButton_gravity = 2;
        public static int ViaCTAButton_textColor = 3;
        public static int[] ViaCurrencyPrizeLinearLayout = {2130969134, 2130969144};
        public static int ViaCurrencyPrizeLinearLayout_fontColor = 0;
        public static int ViaCurrencyPrizeLinearLayout_fontSize = 1;
        public static int[] ViaDotsProgressBar = {16843173, 16843176, 2130968951, 2130968952, 2130968953, 2130968954};
        public static int ViaDotsProgressBar_android_color = 0;
        public static int ViaDotsProgressBar_android_radius = 1;
        public static int ViaDotsProgressBar_dd_animationDuration = 2;
        public static int ViaDotsProgressBar_dd_horizontalSpacing = 3;
        public static int ViaDotsProgressBar_dd_numDots = 4;
        public static int ViaDotsProgressBar_dd_scaleMultiplier = 5;
        public static int[] ViaEditText = {2130969136};
        public static int ViaEditText_fontName = 0;
        public static int[] ViaLinearLayout = {2130968630, 2130969095};
        public static int ViaLinearLayout_appTypeFeature = 0;
        public static int ViaLinearLayout_feature = 1;

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132082689;
        public static int provider_paths = 2132082691;

        private xml() {
        }
    }
}
