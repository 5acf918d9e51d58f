package com.bravano.itzswipe;

public final class R {

    private R() {}

    public static final class anim {

        public static int down_from_top = 2130771996;

        public static int slide_in_left = 2130772039;

        public static int slide_out_right = 2130772045;

        public static int up_from_bottom = 2130772048;

        private anim() {}
    }

    public static final class array {

        public static int incomeType = 2130903052;

        private array() {}
    }

    public static final class attr {

        public static int dividerWidth = 2130968979;

        public static int kswAnimationDuration = 2130969297;

        public static int kswBackColor = 2130969298;

        public static int kswBackDrawable = 2130969299;

        public static int kswBackMeasureRatio = 2130969300;

        public static int kswBackRadius = 2130969301;

        public static int kswFadeBack = 2130969302;

        public static int kswThumbColor = 2130969303;

        public static int kswThumbDrawable = 2130969304;

        public static int kswThumbHeight = 2130969305;

        public static int kswThumbMargin = 2130969306;

        public static int kswThumbMarginBottom = 2130969307;

        public static int kswThumbMarginLeft = 2130969308;

        public static int kswThumbMarginRight = 2130969309;

        public static int kswThumbMarginTop = 2130969310;

        public static int kswThumbRadius = 2130969311;

        public static int kswThumbWidth = 2130969312;

        public static int kswTintColor = 2130969313;

        public static int ms_alignLabels = 2130969573;

        public static int ms_arrowColor = 2130969574;

        public static int ms_arrowSize = 2130969575;

        public static int ms_baseColor = 2130969576;

        public static int ms_enableErrorLabel = 2130969577;

        public static int ms_enableFloatingLabel = 2130969578;

        public static int ms_error = 2130969579;

        public static int ms_errorColor = 2130969580;

        public static int ms_floatingLabelColor = 2130969581;

        public static int ms_floatingLabelText = 2130969582;

        public static int ms_highlightColor = 2130969583;

        public static int ms_hint = 2130969584;

        public static int ms_hintColor = 2130969585;

        public static int ms_isRtl = 2130969586;

        public static int ms_multiline = 2130969587;

        public static int ms_nbErrorLines = 2130969588;

        public static int ms_thickness = 2130969589;

        public static int ms_thickness_error = 2130969590;

        public static int ms_typeface = 2130969591;

        private attr() {}
    }

    public static final class color {

        public static int background_link_account_color = 2131099682;

        public static int black = 2131099687;

        public static int black_text = 2131099690;

        public static int blue_ebix = 2131099692;

        public static int blue_kyc = 2131099693;

        public static int blue_profile = 2131099694;

        public static int blue_text_color = 2131099696;

        public static int bluebutton_color = 2131099697;

        public static int bluerupee = 2131099698;

        public static int bottom_nav_selector = 2131099701;

        public static int buttom_tab_color = 2131099713;

        public static int colorAccent = 2131099741;

        public static int color_grey = 2131099747;

        public static int credited_trans = 2131099776;

        public static int dark_blue_ebix = 2131099786;

        public static int darkorange = 2131099792;

        public static int debited_trans = 2131099793;

        public static int disabled_color = 2131099845;

        public static int drawer_icon = 2131099847;

        public static int ebix_blue = 2131099848;

        public static int ebix_mid_grey = 2131099849;

        public static int ebix_mild_blue = 2131099850;

        public static int ebix_orange = 2131099851;

        public static int editext_bottom_view_color = 2131099853;

        public static int error_color = 2131099854;

        public static int fent_blue_new = 2131099860;

        public static int gray_ebix = 2131099866;

        public static int grayline = 2131099870;

        public static int green_dark = 2131099873;

        public static int green_ebix = 2131099874;

        public static int homebacktheme = 2131099880;

        public static int kyc_green = 2131099923;

        public static int layout_backgroundcolor = 2131099925;

        public static int light_black_text_color = 2131099926;

        public static int light_blue_ebix = 2131099927;

        public static int light_color = 2131099928;

        public static int light_gray = 2131099931;

        public static int light_gray_ebix = 2131099932;

        public static int light_green_ebix = 2131099933;

        public static int light_grey_ebix = 2131099935;

        public static int material_green = 2131100453;

        public static int material_white = 2131100538;

        public static int new_btn_color_theme = 2131100605;

        public static int orange_ebix = 2131100651;

        public static int orangetext = 2131100652;

        public static int pink_ebix = 2131100657;

        public static int purple = 2131100675;

        public static int red_kyc_pending = 2131100751;

        public static int refund_customer_txt_color = 2131100752;

        public static int refund_request_txt_color = 2131100753;

        public static int resendotp = 2131100754;

        public static int selector_black_white = 2131100762;

        public static int sign_text_color = 2131100763;

        public static int sky_ebix = 2131100765;

        public static int spinner_floating_text_color = 2131100767;

        public static int success = 2131100768;

        public static int text_blue_color = 2131100777;

        public static int text_color_blue = 2131100779;

        public static int text_show_blue_color = 2131100781;

        public static int text_sykblue_color = 2131100782;

        public static int totaya_ebix = 2131100786;

        public static int transc_txt_color = 2131100787;

        public static int transparent = 2131100788;

        public static int txt_btn_color = 2131100794;

        public static int view_color = 2131100802;

        public static int viewfinder_border = 2131100803;

        public static int violet_ebix = 2131100804;

        public static int white = 2131100805;

        public static int yellow_ebix = 2131100808;

        private color() {}
    }

    public static final class dimen {

        public static int buttom_margin = 2131166038;

        public static int buttontextsize = 2131166039;

        public static int editext_label_padding_bottom = 2131166139;

        public static int editext_label_padding_top = 2131166140;

        public static int error_label_spacing = 2131166141;

        public static int floating_label_bottom_spacing = 2131166149;

        public static int floating_label_inside_spacing = 2131166150;

        public static int floating_label_top_spacing = 2131166151;

        public static int iconTextViewSize = 2131166177;

        public static int iconTextViewSizeSmall = 2131166178;

        public static int label_text_size = 2131166185;

        public static int largelayout_edittextsize = 2131166187;

        public static int largetextsize = 2131166188;

        public static int linear_side_margin = 2131166189;

        public static int margin_bottom_edittext_largelayout = 2131166578;

        public static int margin_bottom_edittext_xlaregelayout = 2131166579;

        public static int margin_left_edittext_largelayout = 2131166580;

        public static int margin_left_edittext_normallayout = 2131166581;

        public static int margin_left_edittext_xlaregelayout = 2131166582;

        public static int margin_right_edittext_largelayout = 2131166583;

        public static int margin_right_edittext_normallayout = 2131166584;

        public static int margin_right_edittext_xlaregelayout = 2131166585;

        public static int margin_top_edittext_largelayout = 2131166586;

        public static int margin_top_edittext_normallayout = 2131166587;

        public static int margin_top_edittext_xlaregelayout = 2131166588;

        public static int merchant_reg_layout_margin_top_normal = 2131166626;

        public static int min_content_height = 2131166627;

        public static int mobile_recharge_spinner_margin_top = 2131166628;

        public static int normallayout_edittextsize = 2131166827;

        public static int padding_layout = 2131166843;

        public static int padding_text = 2131166844;

        public static int right_left_spinner_padding = 2131166856;

        public static int side_margin = 2131166857;

        public static int smalltextsize = 2131166858;

        public static int spinner_left_right_large = 2131166859;

        public static int spinner_left_right_normal = 2131166860;

        public static int spinner_left_right_xlarge = 2131166861;

        public static int text_input_layout_margin_top_normal = 2131166866;

        public static int top_margin = 2131166876;

        public static int underline_bottom_spacing = 2131166883;

        public static int underline_top_spacing = 2131166884;

        public static int xlaregelayout_edittextsize = 2131166885;

        private dimen() {}
    }

    public static final class drawable {

        public static int aadhaar = 2131230760;

        public static int add_cash_header_icon = 2131230843;

        public static int add_money = 2131230844;

        public static int add_money_floating = 2131230845;

        public static int add_money_white = 2131230846;

        public static int addcashnew = 2131230849;

        public static int address_rect = 2131230850;

        public static int addwallet = 2131230851;

        public static int amway_card = 2131230855;

        public static int app_logo = 2131230861;

        public static int arr = 2131230867;

        public static int banner = 2131230872;

        public static int bbps_color_logo = 2131230873;

        public static int bbps_new_logo = 2131230875;

        public static int bbps_receipt_logo = 2131230876;

        public static int bhim_upi = 2131230885;

        public static int black_border = 2131230887;

        public static int black_border_new = 2131230888;

        public static int black_rounded_corner = 2131230891;

        public static int blackarrow = 2131230892;

        public static int blue_rounded = 2131230894;

        public static int bluedownarrow = 2131230895;

        public static int border = 2131230897;

        public static int border_bg = 2131230898;

        public static int border_edit_text = 2131230900;

        public static int border_white = 2131230903;

        public static int botto_up_bg = 2131230904;

        public static int bottom_grey_button_corner = 2131230906;

        public static int bottom_left_round_corner = 2131230907;

        public static int bottom_navigation_selector = 2131230908;

        public static int bottom_right_round_corner = 2131230909;

        public static int bottom_sheet_rounded_corner = 2131230910;

        public static int btn_corner = 2131230922;

        public static int btn_rect = 2131230927;

        public static int btn_selector = 2131230929;

        public static int businessman = 2131230937;

        public static int button_rounded_corner_green = 2131230938;

        public static int button_rounded_corners = 2131230939;

        public static int camera_crop_height = 2131230944;

        public static int camera_crop_width = 2131230945;

        public static int cancel_rounded_24 = 2131230946;

        public static int card = 2131230948;

        public static int cardnew = 2131230952;

        public static int cardnewone = 2131230953;

        public static int contactus_rect = 2131231010;

        public static int corner_back_qr = 2131231011;

        public static int custom_progress_dialog = 2131231029;

        public static int custom_progress_dialog_bbps = 2131231030;

        public static int dialog_btn_rounded_corners = 2131231047;

        public static int dotted_line = 2131231050;

        public static int downarrownew = 2131231052;

        public static int download_icon = 2131231053;

        public static int download_icon_white = 2131231054;

        public static int dth = 2131231055;

        public static int ebix_mild_blue_border = 2131231059;

        public static int ebixcash_logo_big = 2131231065;

        public static int edit = 2131231067;

        public static int edit_text_background_line = 2131231068;

        public static int electricity = 2131231074;

        public static int expandindicator = 2131231078;

        public static int findouragent = 2131231090;

        public static int gas = 2131231096;

        public static int gift = 2131231100;

        public static int globetrottal = 2131231103;

        public static int gpr = 2131231106;

        public static int greay_circle_border = 2131231112;

        public static int home = 2131231124;

        public static int home_gradient = 2131231125;

        public static int homebackborder = 2131231126;

        public static int homeedit = 2131231127;

        public static int ic_account_circle = 2131231182;

        public static int ic_add_cash = 2131231192;

        public static int ic_aspect_ratio = 2131231196;

        public static int ic_back_button = 2131231197;

        public static int ic_baseline_calendar_today_24 = 2131231200;

        public static int ic_baseline_close_24 = 2131231201;

        public static int ic_baseline_keyboard_arrow_down_24 = 2131231202;

        public static int ic_baseline_keyboard_arrow_right_24 = 2131231203;

        public static int ic_be_merchant = 2131231204;

        public static int ic_camera = 2131231212;

        public static int ic_content_add = 2131231216;

        public static int ic_content_content_cut = 2131231217;

        public static int ic_datacard = 2131231220;

        public static int ic_dropdown = 2131231224;

        public static int ic_dropdown_right = 2131231225;

        public static int ic_gallary = 2131231228;

        public static int ic_image = 2131231231;

        public static int ic_launcher = 2131231233;

        public static int ic_mobile_recharge = 2131231239;

        public static int ic_more = 2131231240;

        public static int ic_passbook = 2131231247;

        public static int ic_password_lock = 2131231248;

        public static int ic_pay_merchant = 2131231249;

        public static int ic_pay_with_mobile_black = 2131231250;

        public static int ic_pay_with_mobile_white = 2131231251;

        public static int ic_postpaid = 2131231258;

        public static int ic_profile_edit = 2131231259;

        public static int ic_profile_email = 2131231260;

        public static int ic_profile_mobile = 2131231261;

        public static int ic_q_r_code_generator = 2131231278;

        public static int ic_qr_code_black = 2131231279;

        public static int ic_qr_code_white = 2131231280;

        public static int ic_radio_off = 2131231281;

        public static int ic_radio_on = 2131231282;

        public static int ic_rotate_left = 2131231284;

        public static int ic_rotate_right = 2131231285;

        public static int ic_send_or_pay = 2131231289;

        public static int ic_send_to_bank = 2131231290;

        public static int ic_share = 2131231291;

        public static int ic_share_purple = 2131231294;

        public static int ic_share_white = 2131231295;

        public static int ic_show_password_active = 2131231296;

        public static int ic_show_password_disabled = 2131231297;

        public static int img_add_beneficiary = 2131231311;

        public static int img_add_money_wallet = 2131231312;

        public static int img_add_newpayee_active = 2131231313;

        public static int img_loading = 2131231314;

        public static int img_payeelist_active = 2131231315;

        public static int indicator_autocrop = 2131231317;

        public static int info = 2131231318;

        public static int infoicon = 2131231319;

        public static int insurance = 2131231320;

        public static int itzcash_logo = 2131231322;

        public static int itzcash_logo_new = 2131231323;

        public static int itzcashlogo = 2131231324;

        public static int itzcashwhite = 2131231325;

        public static int landline = 2131231327;

        public static int layout_bg = 2131231330;

        public static int leftbottomcorner = 2131231332;

        public static int lefttopcornar = 2131231333;

        public static int lock = 2131231344;

        public static int login_button_android = 2131231345;

        public static int logo_profile = 2131231348;

        public static int logo_profile_new = 2131231349;

        public static int mobile = 2131231380;

        public static int mobilerecharge = 2131231385;

        public static int my_progress_indeterminate = 2131231429;

        public static int no_image = 2131231445;

        public static int nsdl_prepaid_card = 2131231463;

        public static int ok_corner = 2131231468;

        public static int original_logo = 2131231477;

        public static int othr_paym_lay_opt_back = 2131231478;

        public static int pan = 2131231480;

        public static int personal = 2131231482;

        public static int phonebooknew = 2131231483;

        public static int picture = 2131231484;

        public static int pink_out_line = 2131231485;

        public static int pink_round_border = 2131231486;

        public static int place_holder_rectangle = 2131231487;

        public static int prepaidcard = 2131231496;

        public static int prepaidcard_new = 2131231497;

        public static int profile = 2131231500;

        public static int profile_new = 2131231501;

        public static int profile_pic_profile = 2131231504;

        public static int qr = 2131231565;

        public static int radio_button_selector = 2131231566;

        public static int radio_button_selector_new = 2131231567;

        public static int radio_selector_pink_white = 2131231568;

        public static int radio_selector_sky_white = 2131231569;

        public static int rarating_five = 2131231570;

        public static int rating_four = 2131231572;

        public static int rating_no = 2131231573;

        public static int rating_one = 2131231574;

        public static int rating_three = 2131231575;

        public static int rating_two = 2131231576;

        public static int rating_yes = 2131231577;

        public static int rating_zero = 2131231578;

        public static int rectangle_47 = 2131231579;

        public static int rectangle_48 = 2131231580;

        public static int rectangle_button = 2131231581;

        public static int rectangle_button_focused = 2131231582;

        public static int rectangle_button_pressed = 2131231583;

        public static int repeat_border = 2131231592;

        public static int rightbottomcorner = 2131231596;

        public static int righttopcornar = 2131231597;

        public static int round_5dp_shape = 2131231601;

        public static int round_btn_blue = 2131231602;

        public static int round_button = 2131231603;

        public static int round_button_blue = 2131231604;

        public static int round_button_document = 2131231605;

        public static int round_button_grey = 2131231606;

        public static int round_button_kyc = 2131231607;

        public static int round_button_update = 2131231608;

        public static int round_corner = 2131231609;

        public static int round_corner_purple = 2131231610;

        public static int round_corner_white = 2131231611;

        public static int rupees = 2131231620;

        public static int rupees_blue = 2131231621;

        public static int scan_border = 2131231622;

        public static int selected_state = 2131231636;

        public static int selector_white_pink = 2131231637;

        public static int selector_white_sky = 2131231638;

        public static int send_money_radio_btn_color = 2131231641;

        public static int sendcashback = 2131231642;

        public static int shape_drop_down_normal = 2131231644;

        public static int share_icon = 2131231651;

        public static int share_icon_white = 2131231652;

        public static int sim = 2131231658;

        public static int sim_card = 2131231659;

        public static int skewed_background = 2131231661;

        public static int sky_round_border = 2131231662;

        public static int spinner_bg = 2131231669;

        public static int submit_button_back = 2131231684;

        public static int success_tick_icon = 2131231686;

        public static int tab_text_selector = 2131231690;

        public static int textviewbackground = 2131231699;

        public static int toggle_widget_background = 2131231702;

        public static int transactionarrow = 2131231705;

        public static int transactions = 2131231706;

        public static int truecaller_con_det_header_back = 2131231713;

        public static int truecaller_det_header_shadow = 2131231714;

        public static int txtviewborder = 2131231716;

        public static int upi_rectangular = 2131231720;

        public static int user_photo = 2131231727;

        public static int vector = 2131231728;

        public static int walletorange = 2131231738;

        public static int water = 2131231739;

        public static int welcom_bg = 2131231741;

        public static int white_rect = 2131231746;

        public static int white_rectangle = 2131231747;

        public static int wifi = 2131231748;

        private drawable() {}
    }

    public static final class id {

        public static int Addcash_layout = 2131296257;

        public static int Description_receipt = 2131296263;

        public static int RelativeSpinner_PayToMerchant = 2131296268;

        public static int action_add_money = 2131296317;

        public static int action_bhim_upi = 2131296325;

        public static int action_home = 2131296329;

        public static int action_passbook = 2131296336;

        public static int action_profile = 2131296337;

        public static int add_money = 2131296348;

        public static int address = 2131296350;

        public static int addressNo = 2131296351;

        public static int addressYes = 2131296352;

        public static int agentRecyclerView = 2131296366;

        public static int amount = 2131296378;

        public static int amount_Paymerchant = 2131296379;

        public static int amount_Paymerchant_hint = 2131296380;

        public static int av_balance = 2131296399;

        public static int back_button = 2131296422;

        public static int balance = 2131296427;

        public static int bankReferenceNo = 2131296429;

        public static int barcode_view = 2131296430;

        public static int bluelinemobile = 2131296444;

        public static int bluelinescancode = 2131296445;

        public static int bluelinesendbank = 2131296446;

        public static int bottomLayout = 2131296452;

        public static int bottom_navigation = 2131296454;

        public static int bottom_sheet = 2131296456;

        public static int bottom_submit_btn_layout = 2131296457;

        public static int bt_call = 2131296488;

        public static int bt_map = 2131296489;

        public static int bt_otp_cancel = 2131296490;

        public static int bt_otp_submit = 2131296491;

        public static int bt_proceed = 2131296492;

        public static int btn = 2131296494;

        public static int btn1 = 2131296495;

        public static int btn2 = 2131296496;

        public static int btn3 = 2131296497;

        public static int btnAccountClosure = 2131296498;

        public static int btnActivate = 2131296499;

        public static int btnActivateNow = 2131296500;

        public static int btnAddBeneficiary = 2131296501;

        public static int btnCancel = 2131296502;

        public static int btnCreateQR = 2131296503;

        public static int btnDeactivate = 2131296504;

        public static int btnDeletePayee = 2131296505;

        public static int btnEmailStatement = 2131296507;

        public static int btnFrontRc = 2131296508;

        public static int btnKYCLater = 2131296509;

        public static int btnLater = 2131296510;

        public static int btnNewPayee = 2131296511;

        public static int btnNo = 2131296512;

        public static int btnOk = 2131296515;

        public static int btnPay = 2131296516;

        public static int btnProceed = 2131296517;

        public static int btnRecharge = 2131296519;

        public static int btnRegister = 2131296520;

        public static int btnRequest = 2131296521;

        public static int btnResetpassword = 2131296522;

        public static int btnResubmit = 2131296523;

        public static int btnSaveBankDetails = 2131296524;

        public static int btnSaveSample = 2131296525;

        public static int btnSearchAgent = 2131296526;

        public static int btnSendPayee = 2131296527;

        public static int btnSubmit = 2131296528;

        public static int btnSubmitFastag = 2131296529;

        public static int btnSubmit_MerchantReg = 2131296530;

        public static int btnSubmit_change = 2131296531;

        public static int btnSubmit_change_kyc = 2131296532;

        public static int btnSubmit_utilitypayment = 2131296534;

        public static int btnTransfer_ToBank = 2131296535;

        public static int btnTransfer_addmoney = 2131296536;

        public static int btnTransfer_wallet = 2131296537;

        public static int btnUpdateProfile = 2131296539;

        public static int btnUploadBack = 2131296540;

        public static int btnUploadFront = 2131296541;

        public static int btnUploadPan = 2131296542;

        public static int btnUploadPhoto = 2131296543;

        public static int btnValidate = 2131296544;

        public static int btnVerify = 2131296545;

        public static int btnVerifyOtp = 2131296546;

        public static int btnViewStatement = 2131296547;

        public static int btnYes = 2131296548;

        public static int btn_continue = 2131296562;

        public static int btn_continue_verification = 2131296563;

        public static int btn_cross = 2131296564;

        public static int btn_fifty_id = 2131296566;

        public static int btn_hundred_id = 2131296567;

        public static int btn_kyc_verified = 2131296568;

        public static int btn_pay_now = 2131296570;

        public static int btn_send_feedback = 2131296578;

        public static int btn_two_hundred_id = 2131296581;

        public static int btn_upgrade_wallet = 2131296584;

        public static int btn_upgrade_wallet_fragment = 2131296585;

        public static int btnaddcash_home = 2131296588;

        public static int btnaddwallet_home = 2131296589;

        public static int btnlinkAccount = 2131296590;

        public static int btnlogin = 2131296591;

        public static int btnregister_welcome = 2131296592;

        public static int btnsignin_welcome = 2131296593;

        public static int buttomlinear_editprofile = 2131296602;

        public static int button1 = 2131296604;

        public static int buttonConfirm = 2131296606;

        public static int cadbtnCancel = 2131296624;

        public static int cadbtnOk = 2131296625;

        public static int camera = 2131296629;

        public static int cardViewQR = 2131296644;

        public static int card_image_id = 2131296645;

        public static int cartStatementLayout = 2131296653;

        public static int cash_details_layout = 2131296656;

        public static int cb = 2131296657;

        public static int cbPayee = 2131296680;

        public static int cb_tnc = 2131296697;

        public static int changeATMPinLayout = 2131296706;

        public static int channelControlLayout = 2131296708;

        public static int checkBoxDeclaration = 2131296709;

        public static int checkbox_terms = 2131296713;

        public static int chkSMSNotify = 2131296717;

        public static int chkSMSNotify_profile = 2131296718;

        public static int chkTermsAndConditions = 2131296719;

        public static int circleView = 2131296722;

        public static int complete_kyc_msg = 2131296750;

        public static int contentFrame = 2131296761;

        public static int credit_arrow_imvew_id = 2131296781;

        public static int current_balance_key_txtview_id = 2131296791;

        public static int customerGrievancesLayout = 2131296795;

        public static int cv_add_money = 2131296799;

        public static int cvv_tip_text = 2131296801;

        public static int dataLayout = 2131296804;

        public static int datacard_layout_id = 2131296805;

        public static int date = 2131296806;

        public static int dawnloadAndShareLayout = 2131296811;

        public static int debit_credit_rel_layot_id = 2131296814;

        public static int debit_credit_txt_id = 2131296815;

        public static int debit_credit_txtv_id = 2131296816;

        public static int desc_referFriend = 2131296825;

        public static int desc_referFriend_hint = 2131296826;

        public static int description = 2131296827;

        public static int detail_layout = 2131296836;

        public static int dialog_abc = 2131296840;

        public static int discard = 2131296849;

        public static int drawer_layout = 2131296868;

        public static int edHolderName = 2131296879;

        public static int edMobileNumber = 2131296880;

        public static int edTextview = 2131296881;

        public static int editCardNumber = 2131296883;

        public static int edit_layout_DOB = 2131296896;

        public static int edit_layout_address1 = 2131296897;

        public static int edit_layout_address2 = 2131296898;

        public static int edit_layout_adhar = 2131296899;

        public static int edit_layout_city = 2131296900;

        public static int edit_layout_email = 2131296901;

        public static int edit_layout_firstname = 2131296902;

        public static int edit_layout_lastname = 2131296903;

        public static int edit_layout_mobile = 2131296904;

        public static int edit_layout_mothername = 2131296905;

        public static int edit_layout_pincode = 2131296906;

        public static int editname = 2131296916;

        public static int edtAccntNo = 2131296917;

        public static int edtAccountHolderName = 2131296918;

        public static int edtAccountNumber = 2131296919;

        public static int edtActivateWalletPassword = 2131296920;

        public static int edtAdditionalInfo = 2131296923;

        public static int edtAddrLine1 = 2131296924;

        public static int edtAddrLine2 = 2131296925;

        public static int edtAddress = 2131296926;

        public static int edtAmount = 2131296929;

        public static int edtAmount_hint = 2131296930;

        public static int edtAmount_mobrecharge = 2131296931;

        public static int edtAmount_wallet = 2131296932;

        public static int edtAmount_wallet_addmoney = 2131296933;

        public static int edtAmount_wallet_addmoney_hint = 2131296934;

        public static int edtAmount_wallet_hint = 2131296935;

        public static int edtAnnualIncome = 2131296936;

        public static int edtBackRC = 2131296937;

        public static int edtBankAccNo = 2131296938;

        public static int edtBankAccNo_hint = 2131296939;

        public static int edtBankHolder = 2131296940;

        public static int edtBankHolderName_hint = 2131296941;

        public static int edtBankName = 2131296942;

        public static int edtCardDetail = 2131296943;

        public static int edtCardDob = 2131296944;

        public static int edtCity = 2131296945;

        public static int edtClientSerialNo = 2131296946;

        public static int edtCnfBankAccNo = 2131296947;

        public static int edtConfirmAccountNumber = 2131296948;

        public static int edtConfirmPasswordReg = 2131296949;

        public static int edtCurrentAddressOne = 2131296950;

        public static int edtCurrentAddressTwo = 2131296951;

        public static int edtCustomerId = 2131296952;

        public static int edtCustomerName = 2131296953;

        public static int edtDL = 2131296954;

        public static int edtDOB = 2131296955;

        public static int edtDOB_newUI = 2131296956;

        public static int edtDTHoperator_hint = 2131296957;

        public static int edtDocumentNumber = 2131296958;

        public static int edtEasyUsername = 2131296959;

        public static int edtEmail = 2131296960;

        public static int edtEmailId = 2131296961;

        public static int edtEmailOTP = 2131296962;

        public static int edtExistpswd = 2131296964;

        public static int edtExistpswd_hint = 2131296965;

        public static int edtExpiryDate = 2131296966;

        public static int edtFirstName = 2131296967;

        public static int edtFirstNameReg = 2131296968;

        public static int edtFirstName_profile = 2131296969;

        public static int edtFrontRC = 2131296970;

        public static int edtIFSC = 2131296971;

        public static int edtIFSCCode = 2131296972;

        public static int edtIFSCCode_hint = 2131296973;

        public static int edtIFSCRegister = 2131296974;

        public static int edtIfsc = 2131296975;

        public static int edtIncomeType = 2131296976;

        public static int edtLastName = 2131296977;

        public static int edtLastName1 = 2131296978;

        public static int edtLastNameReg = 2131296979;

        public static int edtLastName_profile = 2131296980;

        public static int edtMMID = 2131296981;

        public static int edtMMID_hint = 2131296982;

        public static int edtMaidenName = 2131296983;

        public static int edtMiddleName = 2131296984;

        public static int edtMiddleName1 = 2131296985;

        public static int edtMobNo = 2131296987;

        public static int edtMobNo_reset = 2131296988;

        public static int edtMobile = 2131296989;

        public static int edtMobileNo = 2131296990;

        public static int edtMobileNo_mobrecharge = 2131296991;

        public static int edtMobileNo_wallet = 2131296992;

        public static int edtMobileNo_wallet_hint = 2131296993;

        public static int edtMobileNumber = 2131296994;

        public static int edtMobileNumber_hint = 2131296995;

        public static int edtMoney = 2131296996;

        public static int edtName = 2131296997;

        public static int edtNewPassword = 2131296998;

        public static int edtNote = 2131297007;

        public static int edtOTP = 2131297008;

        public static int edtOTP_opt = 2131297009;

        public static int edtOccupation = 2131297010;

        public static int edtOldPassword = 2131297011;

        public static int edtOtpGpr = 2131297012;

        public static int edtPassword = 2131297013;

        public static int edtPasswordReg = 2131297014;

        public static int edtPassword_dth = 2131297015;

        public static int edtPassword_dth_hint = 2131297016;

        public static int edtPincode = 2131297018;

        public static int edtQuery = 2131297019;

        public static int edtRemarks = 2131297020;

        public static int edtRemarks_hint = 2131297021;

        public static int edtState = 2131297022;

        public static int edtTransactionId = 2131297024;

        public static int edtTransactionKey = 2131297025;

        public static int edtTransactionPINNo_mobrecharge = 2131297026;

        public static int edtTransactionPINNo_mobrecharge_hint = 2131297027;

        public static int edtTransactionPIN_bank = 2131297028;

        public static int edtTransactionPIN_bank_hint = 2131297029;

        public static int edtTransactionPIN_utility_payment = 2131297030;

        public static int edtTransactionPIN_utility_payment_hint = 2131297031;

        public static int edtTransationPIN_PaytoMerchant = 2131297032;

        public static int edtTransationPIN_PaytoMerchant_hint = 2131297033;

        public static int edtTransationPIN_wallet = 2131297034;

        public static int edtTransationPIN_wallet_hint = 2131297035;

        public static int edtUPIID = 2131297036;

        public static int edtUpi = 2131297037;

        public static int edtUserName = 2131297038;

        public static int edtVCNo = 2131297039;

        public static int edtVCNo_hint = 2131297040;

        public static int edtVehicleNumber = 2131297041;

        public static int edtWalletNumber = 2131297042;

        public static int edt_Amount = 2131297043;

        public static int edt_Amount_hint = 2131297044;

        public static int edt_Amountnetpaybale = 2131297045;

        public static int edt_Amountnetpaybale_hint = 2131297046;

        public static int edt_end_date = 2131297047;

        public static int edt_enter_pnr = 2131297048;

        public static int edt_select_brand = 2131297049;

        public static int edt_start_date = 2131297050;

        public static int edtaddresskyc = 2131297052;

        public static int edtadharcardno_profile = 2131297053;

        public static int edtbantACNoRegister = 2131297054;

        public static int edtbusinessname = 2131297055;

        public static int edtconformpswd_change = 2131297057;

        public static int edtconformpswd_change_hint = 2131297058;

        public static int edtdobkyc = 2131297059;

        public static int edtedtCvv_number = 2131297060;

        public static int edtedtExpiry_year = 2131297061;

        public static int edtemailadd_profile = 2131297062;

        public static int edtemailadd_profilenew = 2131297063;

        public static int edtemailkyc = 2131297064;

        public static int edtexpire_month = 2131297065;

        public static int edtfeedback = 2131297066;

        public static int edtfirstNamekyc = 2131297067;

        public static int edtgender_profile = 2131297068;

        public static int edtgenderkyc = 2131297069;

        public static int edtlastNamekyc = 2131297070;

        public static int edtmiddlenamekyc = 2131297071;

        public static int edtmob_label_reset = 2131297072;

        public static int edtmobno_resetnew = 2131297073;

        public static int edtnewPassword_change = 2131297074;

        public static int edtnewPassword_change_hint = 2131297075;

        public static int edtoptional_paytomerchant = 2131297076;

        public static int edtoptional_paytomerchant_hint = 2131297077;

        public static int edtoptional_wallet = 2131297078;

        public static int edtoptional_wallet_hint = 2131297079;

        public static int edtpankyc = 2131297080;

        public static int edtphonekyc = 2131297081;

        public static int edtserialid_home = 2131297082;

        public static int edtutility_singleview = 2131297083;

        public static int edtutility_singleview_hint = 2131297085;

        public static int edtvaliddatewallet_home = 2131297086;

        public static int egift_main_item = 2131297087;

        public static int egifting_layout_id = 2131297088;

        public static int email = 2131297092;

        public static int empty = 2131297101;

        public static int enter_amnt_to_transfer = 2131297107;

        public static int enter_mob_to_pay = 2131297108;

        public static int etIdentityProof = 2131297142;

        public static int etSearch = 2131297164;

        public static int et_aadhar_name = 2131297172;

        public static int et_aadhar_number = 2131297173;

        public static int et_otp = 2131297175;

        public static int expandlist_FAQ = 2131297183;

        public static int faqLayout = 2131297192;

        public static int fl_kyc = 2131297226;

        public static int flash = 2131297227;

        public static int fontSizeRowLayout = 2131297253;

        public static int fragment_card_statement = 2131297271;

        public static int fragment_cart_summary = 2131297272;

        public static int fragment_container = 2131297273;

        public static int fragment_container_send_money = 2131297274;

        public static int frame_changepassword = 2131297276;

        public static int frame_simverification = 2131297278;

        public static int gallery = 2131297283;

        public static int getWalletBalance = 2131297285;

        public static int getWalletBalance_PayTOMerchant = 2131297286;

        public static int getWalletBalance_utility_frag = 2131297287;

        public static int getWalletBalance_wallet = 2131297288;

        public static int getWalletId = 2131297289;

        public static int getWalletId_wallet = 2131297290;

        public static int gifting_layout_id = 2131297294;

        public static int gridImageCategory = 2131297303;

        public static int gridview = 2131297306;

        public static int header = 2131297323;

        public static int iToolBar = 2131297394;

        public static int icon_recharge = 2131297419;

        public static int icwlocater_webview = 2131297421;

        public static int image = 2131297427;

        public static int image_url = 2131297445;

        public static int image_vas = 2131297446;

        public static int img = 2131297450;

        public static int imgBBPSLogo = 2131297451;

        public static int imgBack = 2131297452;

        public static int imgBackPhoto = 2131297453;

        public static int imgBtnClose_reset = 2131297455;

        public static int imgCancel = 2131297456;

        public static int imgCard = 2131297457;

        public static int imgDrawerBackImg = 2131297459;

        public static int imgDthOp = 2131297460;

        public static int imgEdit = 2131297461;

        public static int imgFront = 2131297462;

        public static int imgMobileOperatorLogo = 2131297463;

        public static int imgPan = 2131297464;

        public static int imgProfile = 2131297465;

        public static int imgProfile_profile = 2131297466;

        public static int imgQRCode_profile = 2131297467;

        public static int imgShareQRCode = 2131297468;

        public static int imgShareQRCode_old = 2131297469;

        public static int imgSignupLogo = 2131297470;

        public static int imgSubmit_resetNew = 2131297471;

        public static int imgUserPhoto = 2131297473;

        public static int img_about = 2131297474;

        public static int img_address_PayMerchant = 2131297475;

        public static int img_address_book_send_money = 2131297476;

        public static int img_address_book_send_money_bank = 2131297477;

        public static int img_address_book_send_money_wallet = 2131297478;

        public static int img_address_referFrd = 2131297479;

        public static int img_balance = 2131297482;

        public static int img_bbps = 2131297483;

        public static int img_cg = 2131297485;

        public static int img_close_account = 2131297487;

        public static int img_faq = 2131297493;

        public static int img_logout = 2131297495;

        public static int img_merchant_qr = 2131297496;

        public static int img_notification = 2131297497;

        public static int img_password = 2131297498;

        public static int img_policy = 2131297500;

        public static int img_qr_code = 2131297501;

        public static int img_qr_code_image_QRCODE = 2131297502;

        public static int img_share_qr = 2131297512;

        public static int img_tnc = 2131297513;

        public static int img_view = 2131297515;

        public static int img_wallet = 2131297516;

        public static int imgarrow = 2131297517;

        public static int imgback = 2131297518;

        public static int imgback_QRCode = 2131297519;

        public static int imgback_editProfile = 2131297520;

        public static int imgbutton1 = 2131297521;

        public static int imgbutton2 = 2131297522;

        public static int imgbutton3 = 2131297523;

        public static int imgdroparray = 2131297524;

        public static int imgdroparray_home = 2131297525;

        public static int imgdroparray_transaction = 2131297526;

        public static int imgeditprofile_Logo_top = 2131297527;

        public static int imgedticonprofile = 2131297528;

        public static int imgfaqarrow = 2131297529;

        public static int imgmarchant_popup = 2131297530;

        public static int imgmarchant_transactionlist = 2131297531;

        public static int imgperson_home = 2131297532;

        public static int imgrs = 2131297533;

        public static int imgrs_transaction = 2131297534;

        public static int imgscan = 2131297535;

        public static int imgscanQR = 2131297536;

        public static int imgsecurelogin = 2131297537;

        public static int imgtransactionYou = 2131297538;

        public static int imgutilityOpt = 2131297539;

        public static int imgverift_otp = 2131297541;

        public static int indeterminateBar = 2131297558;

        public static int indicator = 2131297561;

        public static int inputLayoutCardDetail = 2131297569;

        public static int inputLayoutConfirmPassword = 2131297570;

        public static int inputLayoutDob = 2131297571;

        public static int inputLayoutEdtMiddleName = 2131297572;

        public static int inputLayoutEmail = 2131297573;

        public static int inputLayoutEmailId = 2131297574;

        public static int inputLayoutMobileNo = 2131297575;

        public static int inputLayoutPassword = 2131297576;

        public static int inputLayout_document = 2131297577;

        public static int input_annual_income = 2131297578;

        public static int input_current_address_one = 2131297579;

        public static int input_current_address_two = 2131297580;

        public static int input_dob_kyc = 2131297581;

        public static int input_ifsc = 2131297582;

        public static int input_income_type = 2131297583;

        public static int input_layout_BankAcc = 2131297584;

        public static int input_layout_Businame = 2131297585;

        public static int input_layout_CustomerName = 2131297586;

        public static int input_layout_EasyUsername = 2131297587;

        public static int input_layout_EmailId = 2131297588;

        public static int input_layout_MobileNo = 2131297589;

        public static int input_layout_acc_no = 2131297590;

        public static int input_layout_activate_wallet_password = 2131297591;

        public static int input_layout_address = 2131297592;

        public static int input_layout_amount = 2131297595;

        public static int input_layout_card_number_ = 2131297596;

        public static int input_layout_document_number = 2131297598;

        public static int input_layout_edtCvv_number = 2131297599;

        public static int input_layout_edtExpiry_year = 2131297600;

        public static int input_layout_edtTransactionKey = 2131297601;

        public static int input_layout_email = 2131297602;

        public static int input_layout_email_kyc = 2131297603;

        public static int input_layout_expire_month = 2131297604;

        public static int input_layout_expiry_date = 2131297605;

        public static int input_layout_first_name_kyc = 2131297606;

        public static int input_layout_gender_kyc = 2131297607;

        public static int input_layout_last_name_kyc = 2131297608;

        public static int input_layout_middle_name_kyc = 2131297609;

        public static int input_layout_mobile_number = 2131297610;

        public static int input_layout_new_password = 2131297612;

        public static int input_layout_old_password = 2131297613;

        public static int input_layout_operator = 2131297614;

        public static int input_layout_otp_number = 2131297615;

        public static int input_layout_pan_kyc = 2131297616;

        public static int input_layout_password = 2131297617;

        public static int input_layout_select_brand = 2131297619;

        public static int input_layout_upi_Note = 2131297622;

        public static int input_layout_upi_id = 2131297623;

        public static int input_layout_wallet_number = 2131297624;

        public static int input_name = 2131297625;

        public static int input_occupation = 2131297626;

        public static int input_phone_kyc = 2131297627;

        public static int itemrowimg = 2131297661;

        public static int itemtext = 2131297662;

        public static int ivFront = 2131297689;

        public static int iv_Edit_AddrLine1 = 2131297727;

        public static int iv_Edit_AddrLine2 = 2131297728;

        public static int iv_Edit_Adhar = 2131297729;

        public static int iv_Edit_City = 2131297730;

        public static int iv_Edit_DOB = 2131297731;

        public static int iv_Edit_MaidenName = 2131297732;

        public static int iv_Edit_Pincode = 2131297733;

        public static int kycActions = 2131297738;

        public static int kyc_mode = 2131297739;

        public static int kyc_status = 2131297740;

        public static int last_updated_date = 2131297745;

        public static int layout = 2131297747;

        public static int layoutBottom = 2131297750;

        public static int layoutMobileNumber = 2131297758;

        public static int layoutOTP = 2131297761;

        public static int layoutOtp = 2131297763;

        public static int layoutTop = 2131297764;

        public static int layout_root = 2131297773;

        public static int layoutmiddle = 2131297774;

        public static int lblListHeader = 2131297775;

        public static int lblListItem = 2131297776;

        public static int linearAccNo = 2131297790;

        public static int linearAddCash = 2131297791;

        public static int linearAddWallet = 2131297792;

        public static int linearAmount = 2131297794;

        public static int linearBackFront = 2131297795;

        public static int linearButtompattomerchant = 2131297796;

        public static int linearDTH = 2131297797;

        public static int linearDesc = 2131297798;

        public static int linearEditTop = 2131297800;

        public static int linearItem = 2131297802;

        public static int linearLayoutLoginScreen = 2131297804;

        public static int linearMobile_paytomerchant = 2131297805;

        public static int linearPassowrd = 2131297807;

        public static int linearProceedButton = 2131297808;

        public static int linearSenViaBankAcc = 2131297809;

        public static int linearSenViaMMID = 2131297810;

        public static int linearSignup = 2131297811;

        public static int linearTransaction = 2131297813;

        public static int linearWelcome = 2131297815;

        public static int linear_PayorSendMoneyOption = 2131297816;

        public static int linear_bottom_dth = 2131297823;

        public static int linear_layout = 2131297848;

        public static int linear_manage_ac_profile = 2131297850;

        public static int linear_mobileNo_Paymerchant = 2131297851;

        public static int linearadapter = 2131297886;

        public static int linearbottomReferfrd = 2131297887;

        public static int linearlayList = 2131297888;

        public static int linearlayoutDescription = 2131297889;

        public static int linearloginbutton = 2131297890;

        public static int linearmiddleeditprofile = 2131297891;

        public static int linearmobileno_payor = 2131297892;

        public static int linearsacncode_payor = 2131297893;

        public static int linearsendtobank_payor = 2131297894;

        public static int lineartopheader = 2131297895;

        public static int lineartopheader_QRCode = 2131297896;

        public static int lineartopnew = 2131297897;

        public static int linearwallet_utilitypayment = 2131297898;

        public static int linerlaytitle = 2131297899;

        public static int listview1 = 2131297925;

        public static int listview_background_shape = 2131297926;

        public static int listview_notification = 2131297928;

        public static int listview_payment_info = 2131297929;

        public static int listview_pricingPolicy = 2131297931;

        public static int llBalance = 2131297947;

        public static int llCategory = 2131297989;

        public static int llExpendableLayout = 2131298017;

        public static int llMeal = 2131298079;

        public static int llProfileDetails = 2131298133;

        public static int ll_aadhar_done = 2131298208;

        public static int ll_add_money = 2131298209;

        public static int ll_all = 2131298210;

        public static int ll_bbps = 2131298212;

        public static int ll_date = 2131298217;

        public static int ll_end_date = 2131298220;

        public static int ll_gpr = 2131298225;

        public static int ll_header = 2131298226;

        public static int ll_kyc_radio = 2131298228;

        public static int ll_merchant_qr = 2131298231;

        public static int ll_ncmc = 2131298232;

        public static int ll_otp_aadhar = 2131298234;

        public static int ll_send_money_amount = 2131298239;

        public static int ll_start_date = 2131298242;

        public static int ll_update_wallet = 2131298245;

        public static int llmiddle_uitility = 2131298256;

        public static int location_icon = 2131298264;

        public static int loginLayoutId = 2131298266;

        public static int login_terms_conditions = 2131298269;

        public static int loginimglogo = 2131298270;

        public static int mail_layout = 2131298301;

        public static int mainLayout = 2131298302;

        public static int main_content = 2131298310;

        public static int main_layout = 2131298311;

        public static int manageAccountlist = 2131298313;

        public static int manageCartLimitsLayout = 2131298314;

        public static int merchant_qr_less = 2131298350;

        public static int merchant_qr_more = 2131298351;

        public static int mob_num_layout = 2131298360;

        public static int mobileNo = 2131298362;

        public static int mobileNo_Paymerchant = 2131298363;

        public static int mobileNo_Paymerchant_hint = 2131298364;

        public static int mobile_no = 2131298366;

        public static int mobile_recharge_main_layout = 2131298367;

        public static int mobile_recharge_trans_listview = 2131298368;

        public static int mobile_referFriend = 2131298369;

        public static int mobile_referFriend_hint = 2131298370;

        public static int name = 2131298409;

        public static int name_referFriend = 2131298410;

        public static int name_referFriend_hint = 2131298411;

        public static int net_banking_arow_imvew_id = 2131298424;

        public static int net_banking_image_id = 2131298425;

        public static int net_banking_rel_layot_id = 2131298426;

        public static int net_banking_txt_id = 2131298427;

        public static int not_member_yet_id = 2131298446;

        public static int operator_listView = 2131298491;

        public static int optional = 2131298494;

        public static int or = 2131298495;

        public static int orangeline = 2131298496;

        public static int orders = 2131298499;

        public static int other_pays_option_txt_id = 2131298501;

        public static int overflow_menu = 2131298506;

        public static int parent = 2131298519;

        public static int parentFuntransfer = 2131298520;

        public static int parentLayout = 2131298521;

        public static int parent_dth = 2131298525;

        public static int parent_mobile = 2131298527;

        public static int parentlinear_utility_payment = 2131298529;

        public static int parentprofile = 2131298530;

        public static int pay_money = 2131298543;

        public static int payeeLayout = 2131298544;

        public static int payeeListRecyclerView = 2131298545;

        public static int pickFromContacts = 2131298554;

        public static int postpaid_layout_id = 2131298576;

        public static int prepaid_layout_id = 2131298579;

        public static int price = 2131298583;

        public static int product_price = 2131298596;

        public static int profileDetailsLayout = 2131298599;

        public static int profile_faq = 2131298600;

        public static int progressBar = 2131298602;

        public static int progressBar2 = 2131298603;

        public static int qrImage = 2131298615;

        public static int radioSms = 2131298620;

        public static int radio_sim_one = 2131298621;

        public static int radio_sim_two = 2131298622;

        public static int rbCustomer = 2131298640;

        public static int rbDataCard_recharge = 2131298641;

        public static int rbEGifting = 2131298644;

        public static int rbFemale = 2131298646;

        public static int rbFemale_editprofile = 2131298647;

        public static int rbGifting = 2131298648;

        public static int rbMale = 2131298652;

        public static int rbMale_editprofile = 2131298653;

        public static int rbMerchant = 2131298654;

        public static int rbMobile_paytoMerchant = 2131298655;

        public static int rbPostPaid_recharge = 2131298663;

        public static int rbPrepaid_recharge = 2131298664;

        public static int rbScanCode_payToMerchant = 2131298671;

        public static int rbSendViaBankAcc = 2131298672;

        public static int rbSendViaMMID = 2131298673;

        public static int rb_ekyc = 2131298679;

        public static int rb_kyc_center = 2131298680;

        public static int rdPayee = 2131298681;

        public static int realtabcontent_payor_send_money = 2131298683;

        public static int rech_pay = 2131298687;

        public static int recharge = 2131298688;

        public static int recyclerView = 2131298694;

        public static int refund_amount_id = 2131298699;

        public static int refund_amount_lable = 2131298700;

        public static int refund_btn_id = 2131298701;

        public static int refund_customer_name__lable = 2131298702;

        public static int refund_customer_name_id = 2131298703;

        public static int refund_mobile_no_id = 2131298704;

        public static int refund_mobile_no_lable = 2131298705;

        public static int refund_transc_date_id = 2131298706;

        public static int refund_transc_date_lable = 2131298707;

        public static int register_frame = 2131298708;

        public static int register_layout_id = 2131298709;

        public static int relHeader = 2131298710;

        public static int relUserAndPass = 2131298711;

        public static int relativeBankAcNoRegister = 2131298712;

        public static int relativeIFSCRegister = 2131298713;

        public static int relativeLayout1 = 2131298714;

        public static int relativeRadio_recharge = 2131298715;

        public static int relativeRecharge = 2131298716;

        public static int relativeSignUp = 2131298717;

        public static int relative_utilitypayment = 2131298718;

        public static int relativebackimg_edit_new = 2131298719;

        public static int relativetop_paymerchant = 2131298720;

        public static int repeat_btn = 2131298721;

        public static int requestId_label = 2131298724;

        public static int request_id = 2131298725;

        public static int rgGender = 2131298747;

        public static int rgGender_editprofile = 2131298748;

        public static int rgSMS = 2131298752;

        public static int rg_PayToMERCHANTt = 2131298754;

        public static int rg_SendMoneyByBank = 2131298755;

        public static int rg_kyc = 2131298756;

        public static int rg_recharge = 2131298757;

        public static int rgsendvia = 2131298759;

        public static int rguserType = 2131298760;

        public static int rlscrollview = 2131298786;

        public static int rotateLeft = 2131298792;

        public static int rotateRight = 2131298793;

        public static int row = 2131298795;

        public static int rowIcon = 2131298796;

        public static int rowText = 2131298797;

        public static int rrUserInfo = 2131298800;

        public static int rr_share_qr = 2131298801;

        public static int rupee_icon = 2131298803;

        public static int rvSeperator = 2131298806;

        public static int rv_kyc_center = 2131298808;

        public static int save = 2131298814;

        public static int saved_card_layout_id = 2131298817;

        public static int scanQrView = 2131298822;

        public static int scrollView = 2131298830;

        public static int scrollViewRechargeMob = 2131298832;

        public static int scroll_Home = 2131298833;

        public static int scroll_table = 2131298834;

        public static int scrollayout = 2131298836;

        public static int scrollview_pricing = 2131298839;

        public static int searchLayout = 2131298842;

        public static int sendWallet_layout = 2131298885;

        public static int sendbank_layout = 2131298888;

        public static int sendrequesr_referfriend = 2131298890;

        public static int servicesLayout = 2131298894;

        public static int shareQRCodeLayout = 2131298895;

        public static int shareQrLayout = 2131298896;

        public static int signInTxtId = 2131298907;

        public static int signUpTermAndCondition = 2131298908;

        public static int signUpToolBar = 2131298909;

        public static int sign_up_id = 2131298910;

        public static int single_layout_transaction = 2131298917;

        public static int skipLogin = 2131298922;

        public static int sliding_tabs = 2131298926;

        public static int spMode = 2131298934;

        public static int spTextSize = 2131298937;

        public static int sp_WalletName = 2131298938;

        public static int sp_WalletName_linkac = 2131298939;

        public static int sp_WalletName_select_price = 2131298940;

        public static int sp_WalletName_utilitypayment = 2131298941;

        public static int sp_WalletName_wallet = 2131298942;

        public static int spineerAdress = 2131298948;

        public static int spinnerAccNo = 2131298950;

        public static int spinnerAccType_addmoney = 2131298951;

        public static int spinnerAmount = 2131298952;

        public static int spinnerCategory = 2131298954;

        public static int spinnerCountry = 2131298956;

        public static int spinnerIdentityProof = 2131298960;

        public static int spinnerIndustry = 2131298961;

        public static int spinnerSerialId = 2131298967;

        public static int spinnerStates = 2131298969;

        public static int spinnerStates1 = 2131298970;

        public static int spinnerStates_mobrecharge = 2131298971;

        public static int spinnerVehicleClass = 2131298974;

        public static int spinnerWallet_home = 2131298976;

        public static int spinner_PayToMerchant = 2131298977;

        public static int spinner_atm = 2131298978;

        public static int spinner_balance = 2131298979;

        public static int spinner_document = 2131298980;

        public static int spinner_ecom = 2131298981;

        public static int spinner_pos = 2131298982;

        public static int spinner_statement = 2131298984;

        public static int spinner_wallet = 2131298985;

        public static int spinnerdynamic = 2131298986;

        public static int spinnerlayout_transaction = 2131298987;

        public static int status_icon = 2131299012;

        public static int switch_wallet_bal = 2131299040;

        public static int systemAuthLL = 2131299042;

        public static int systemSecurityCheck = 2131299043;

        public static int tab_layout = 2131299047;

        public static int tabimage = 2131299048;

        public static int tabrow_merchant_less = 2131299049;

        public static int tabrow_merchant_more = 2131299050;

        public static int tabtitle = 2131299051;

        public static int terms_cons = 2131299069;

        public static int textDownloadLabel = 2131299076;

        public static int textInfo_pricing = 2131299078;

        public static int textKYCStatus = 2131299079;

        public static int textMerchantName = 2131299081;

        public static int textShare = 2131299086;

        public static int textTitle = 2131299092;

        public static int text_heading = 2131299144;

        public static int text_terms = 2131299185;

        public static int text_vas = 2131299194;

        public static int textview_saved_card = 2131299202;

        public static int themeRowLayout = 2131299203;

        public static int tick = 2131299209;

        public static int tilIdentityProof = 2131299213;

        public static int til_otp = 2131299218;

        public static int toggleAddress = 2131299236;

        public static int toolbar = 2131299242;

        public static int tranStatus = 2131299253;

        public static int trans_desc = 2131299254;

        public static int trans_status = 2131299255;

        public static int transactionLayout = 2131299257;

        public static int transactionlist = 2131299260;

        public static int transfer_Paymerchant = 2131299261;

        public static int tvAccountName = 2131299281;

        public static int tvAddress = 2131299288;

        public static int tvAmount = 2131299295;

        public static int tvBalance = 2131299312;

        public static int tvCity = 2131299370;

        public static int tvContact = 2131299373;

        public static int tvDate = 2131299382;

        public static int tvEmail = 2131299433;

        public static int tvFrontRC = 2131299468;

        public static int tvLocation = 2131299563;

        public static int tvOrderNumber = 2131299619;

        public static int tvPinCode = 2131299655;

        public static int tvProfileDetail = 2131299667;

        public static int tvTitle = 2131299785;

        public static int tv_distance = 2131299843;

        public static int tv_find_aadhar = 2131299845;

        public static int tv_name = 2131299847;

        public static int tv_resend = 2131299849;

        public static int tv_status = 2131299850;

        public static int tv_verify_aadhar = 2131299854;

        public static int txTimer = 2131299867;

        public static int txt = 2131299869;

        public static int txtAboutUs = 2131299870;

        public static int txtAccount = 2131299871;

        public static int txtActivateWallet = 2131299872;

        public static int txtAddressline1 = 2131299873;

        public static int txtAdhar_no_profile = 2131299874;

        public static int txtAgreeTermsAndConditions = 2131299875;

        public static int txtAmount = 2131299876;

        public static int txtAmount_receipt = 2131299877;

        public static int txtAst = 2131299878;

        public static int txtBal = 2131299879;

        public static int txtBalance = 2131299880;

        public static int txtBankRefNo_lable = 2131299881;

        public static int txtBank_reference_no_receipt = 2131299882;

        public static int txtBeMerchant = 2131299883;

        public static int txtCalenderDate = 2131299884;

        public static int txtCalenderLabel = 2131299885;

        public static int txtCancel = 2131299886;

        public static int txtCancel_top = 2131299887;

        public static int txtCardName = 2131299888;

        public static int txtChangeATMPin = 2131299889;

        public static int txtChannelControl = 2131299890;

        public static int txtChargesRange = 2131299891;

        public static int txtChargesRange_singleview = 2131299892;

        public static int txtChargesRange_subitem = 2131299893;

        public static int txtCloseAccount = 2131299894;

        public static int txtCloseAccountStatus = 2131299895;

        public static int txtCloseNote = 2131299896;

        public static int txtCloseNoteSecond = 2131299897;

        public static int txtConfirmpassowrdHint = 2131299898;

        public static int txtContactnotospeakLabel = 2131299899;

        public static int txtCreateOwnId = 2131299900;

        public static int txtDOB = 2131299901;

        public static int txtDTHOpName = 2131299902;

        public static int txtDate_bbps = 2131299903;

        public static int txtDate_gpr = 2131299904;

        public static int txtDate_label = 2131299905;

        public static int txtDate_meal = 2131299906;

        public static int txtDate_ncmc = 2131299907;

        public static int txtDate_transaction = 2131299908;

        public static int txtDate_transaction_popup = 2131299909;

        public static int txtDate_transactionlist = 2131299910;

        public static int txtDescServiceCat = 2131299911;

        public static int txtDescription = 2131299912;

        public static int txtDocumentName = 2131299913;

        public static int txtEmail = 2131299914;

        public static int txtEmailKYC = 2131299915;

        public static int txtEndDate = 2131299916;

        public static int txtEnterMobileOTP = 2131299917;

        public static int txtFAQsProfile = 2131299918;

        public static int txtFeedbackProfile = 2131299919;

        public static int txtForgotPwd = 2131299921;

        public static int txtGPRStatus = 2131299922;

        public static int txtGuidelines = 2131299923;

        public static int txtHeading = 2131299924;

        public static int txtIFSCDate = 2131299925;

        public static int txtInputAccountNumber = 2131299926;

        public static int txtInputBankName = 2131299927;

        public static int txtInputConfirmAccountNumber = 2131299928;

        public static int txtInputIFSC = 2131299929;

        public static int txtKYCStatus = 2131299930;

        public static int txtKey_DescServiceCat_singleview = 2131299931;

        public static int txtKey_DescServiceCat_subitem = 2131299932;

        public static int txtLogintop = 2131299933;

        public static int txtLogoutProfile = 2131299934;

        public static int txtMAnageAccountProfile = 2131299935;

        public static int txtManageCart = 2131299936;

        public static int txtMarchant = 2131299937;

        public static int txtMarchantDetails = 2131299938;

        public static int txtMerchantName = 2131299939;

        public static int txtMessage = 2131299940;

        public static int txtMobno = 2131299942;

        public static int txtMotherMaidenName = 2131299943;

        public static int txtName = 2131299944;

        public static int txtName_transaction_popup = 2131299945;

        public static int txtNeedhelpLabel = 2131299946;

        public static int txtNoAbailablePayee = 2131299947;

        public static int txtNofificationDate = 2131299948;

        public static int txtNotificationDetails = 2131299959;

        public static int txtNotificationTime = 2131299960;

        public static int txtNotificationTitle = 2131299961;

        public static int txtOkay = 2131299962;

        public static int txtOperatorName = 2131299963;

        public static int txtRecharge_popup = 2131299965;

        public static int txtRechargepaybilllable_home = 2131299966;

        public static int txtReference = 2131299967;

        public static int txtResendOPT_otp = 2131299968;

        public static int txtResendOTP = 2131299969;

        public static int txtResendOtp = 2131299970;

        public static int txtScanCodeName = 2131299971;

        public static int txtSearch = 2131299972;

        public static int txtSend = 2131299973;

        public static int txtSendPasswordBy = 2131299974;

        public static int txtSendtoBank_payorsend = 2131299975;

        public static int txtSerialno_home = 2131299976;

        public static int txtSignup_top = 2131299977;

        public static int txtSkip = 2131299978;

        public static int txtSpeacktousLabel = 2131299979;

        public static int txtSrNo = 2131299980;

        public static int txtSrNo_singleview = 2131299981;

        public static int txtSrNo_subitem = 2131299982;

        public static int txtStartDate = 2131299983;

        public static int txtStatus = 2131299984;

        public static int txtTermsAndCondition = 2131299985;

        public static int txtTermsAndConditionProfile = 2131299986;

        public static int txtTermsAndConditions = 2131299987;

        public static int txtThankslabel = 2131299988;

        public static int txtTitle = 2131299989;

        public static int txtTransactionAmount = 2131299990;

        public static int txtTransactionDate = 2131299991;

        public static int txtTransactionID = 2131299992;

        public static int txtTransactionName = 2131299993;

        public static int txtTransactionStatus = 2131299994;

        public static int txtTransactionType = 2131299995;

        public static int txtTransdate_receipt = 2131299996;

        public static int txtTrsansactionID_transaction_popup = 2131299997;

        public static int txtTrsansactionStatus_label_tansaction = 2131299998;

        public static int txtTrsansactionStatus_transaction_popup = 2131299999;

        public static int txtUpdateapptext = 2131300000;

        public static int txtUpdatetitle = 2131300001;

        public static int txtValidupto_date_home = 2131300002;

        public static int txtVerifiedMobileNumber = 2131300003;

        public static int txtVerifyMobileNumber = 2131300004;

        public static int txtWalletBal = 2131300005;

        public static int txtWalletBalance_addmoney = 2131300006;

        public static int txtWalletName = 2131300007;

        public static int txtWalletStatus = 2131300008;

        public static int txtYou_transactionlist = 2131300009;

        public static int txt_Desc = 2131300010;

        public static int txt_Description = 2131300011;

        public static int txt_Expiry = 2131300012;

        public static int txt_Expiry_date = 2131300013;

        public static int txt_alert = 2131300014;

        public static int txt_amount = 2131300015;

        public static int txt_balance = 2131300018;

        public static int txt_cancel_pnr = 2131300020;

        public static int txt_card = 2131300021;

        public static int txt_card_balance = 2131300022;

        public static int txt_card_type = 2131300024;

        public static int txt_generate_qr = 2131300036;

        public static int txt_hdfc = 2131300037;

        public static int txt_hdfc_more = 2131300038;

        public static int txt_hdfc_price = 2131300039;

        public static int txt_message = 2131300040;

        public static int txt_name = 2131300041;

        public static int txt_net_payable = 2131300042;

        public static int txt_other_price = 2131300044;

        public static int txt_others = 2131300045;

        public static int txt_others_more = 2131300046;

        public static int txt_send_pnr = 2131300053;

        public static int txt_serial = 2131300054;

        public static int txt_serial_id = 2131300055;

        public static int txt_sim_one_name = 2131300058;

        public static int txt_sim_two_name = 2131300059;

        public static int txt_title = 2131300060;

        public static int txt_title_five = 2131300061;

        public static int txt_title_four = 2131300062;

        public static int txt_title_one = 2131300063;

        public static int txt_title_six = 2131300064;

        public static int txt_title_three = 2131300065;

        public static int txt_title_two = 2131300066;

        public static int txt_upi = 2131300067;

        public static int txt_wallet_balance = 2131300070;

        public static int txtaddcash_home = 2131300071;

        public static int txtaddressline2 = 2131300072;

        public static int txtamount_label = 2131300073;

        public static int txtamount_popup = 2131300074;

        public static int txtamount_transactiolist = 2131300075;

        public static int txtamount_transaction_popup = 2131300076;

        public static int txtavailablebalhome = 2131300077;

        public static int txtbalance_home = 2131300078;

        public static int txtbeMerchant_home = 2131300079;

        public static int txtchangePasswordProfile = 2131300080;

        public static int txtchoosePic = 2131300081;

        public static int txtcity = 2131300082;

        public static int txtclose = 2131300083;

        public static int txtclose_transaction_popup = 2131300084;

        public static int txtclose_updateApp = 2131300085;

        public static int txtdashfour = 2131300086;

        public static int txtdashone = 2131300087;

        public static int txtdashthree = 2131300088;

        public static int txtdashtwo = 2131300089;

        public static int txtdidntreciveOPTmsg = 2131300090;

        public static int txtemailid_profile = 2131300091;

        public static int txtencryptLabel = 2131300092;

        public static int txtenteroptMsg = 2131300093;

        public static int txtfirstname = 2131300094;

        public static int txtgender = 2131300095;

        public static int txtgender_editprofile = 2131300096;

        public static int txtgender_profile = 2131300097;

        public static int txtgridname = 2131300098;

        public static int txtkycEmail = 2131300099;

        public static int txtlableUtility_singleview = 2131300100;

        public static int txtlastname = 2131300102;

        public static int txtlinkAdditional = 2131300103;

        public static int txtmarchant_transactionlist = 2131300104;

        public static int txtmarchantname_popup = 2131300105;

        public static int txtmobile_payorsend = 2131300106;

        public static int txtmobno = 2131300107;

        public static int txtmobnoUser = 2131300108;

        public static int txtname_home = 2131300109;

        public static int txtname_label = 2131300110;

        public static int txtnotif_date_details = 2131300111;

        public static int txtnotif_detail_details = 2131300112;

        public static int txtnotif_time_details = 2131300113;

        public static int txtnotif_title = 2131300114;

        public static int txtnotificationProfile = 2131300115;

        public static int txtoperator_DTHrecharge = 2131300116;

        public static int txtoperator_mobile = 2131300117;

        public static int txtpassordmsg = 2131300118;

        public static int txtpassowrdHint = 2131300119;

        public static int txtpaymerchant_payorsend = 2131300120;

        public static int txtpincode = 2131300121;

        public static int txtpricingPolicyProfile = 2131300122;

        public static int txtprofilePersonnameTop = 2131300123;

        public static int txtprofile_personname_Drawar = 2131300124;

        public static int txtprofilename_Drawar = 2131300125;

        public static int txtreset_entermob_label = 2131300126;

        public static int txtresetpswdmsg_label = 2131300127;

        public static int txtrssymbolhome = 2131300128;

        public static int txtsave_edittop = 2131300129;

        public static int txtsendorpar_home = 2131300130;

        public static int txtsentCodemsglabel = 2131300131;

        public static int txtshowpassword = 2131300132;

        public static int txtsignup = 2131300133;

        public static int txtstar = 2131300134;

        public static int txtstar1 = 2131300135;

        public static int txtstar3 = 2131300136;

        public static int txtstate = 2131300137;

        public static int txtstatus_receipt = 2131300138;

        public static int txtsubDesc = 2131300139;

        public static int txtsuccess_popup = 2131300140;

        public static int txtsuccessresult = 2131300141;

        public static int txttakephoto = 2131300142;

        public static int txttermsherperlink = 2131300143;

        public static int txttitle_header = 2131300144;

        public static int txttitle_header_QRcode = 2131300145;

        public static int txttitle_header_logo = 2131300146;

        public static int txttranID_label = 2131300147;

        public static int txttransaction = 2131300148;

        public static int txttransactionId_lable = 2131300149;

        public static int txttransactionid_receipt = 2131300150;

        public static int txttransactionpopup_title = 2131300151;

        public static int txttransactiontype_transactionlist = 2131300152;

        public static int txttransferAmtSendbank = 2131300153;

        public static int txttransferAmtSendbank_text = 2131300154;

        public static int txtupdateAppmsg = 2131300155;

        public static int txtuserType = 2131300156;

        public static int txtutilityName = 2131300157;

        public static int txtverify = 2131300158;

        public static int txtview_amount_to_paid_id = 2131300159;

        public static int txtview_amount_to_paid_value_id = 2131300160;

        public static int txtview_pay_using_saveed_txt_id = 2131300161;

        public static int txtwallet_home = 2131300162;

        public static int update_wallet = 2131300170;

        public static int upgradeAccBtn = 2131300171;

        public static int username = 2131300193;

        public static int utilityProvider_listView = 2131300194;

        public static int utilityProvider_recyclerView = 2131300195;

        public static int utility_circular_image = 2131300196;

        public static int utility_listView = 2131300197;

        public static int vas_card_view = 2131300204;

        public static int view = 2131300211;

        public static int view2 = 2131300212;

        public static int viewpager = 2131300242;

        public static int viewtoppricingpolicy = 2131300243;

        public static int walletActions = 2131300246;

        public static int walletBalance = 2131300247;

        public static int wallet_actions = 2131300249;

        public static int webView = 2131300251;

        public static int web_view = 2131300255;

        public static int webview = 2131300256;

        public static int webview_kyc = 2131300257;

        public static int zxing_barcode_surface = 2131300272;

        public static int zxing_status_view = 2131300281;

        public static int zxing_viewfinder_view = 2131300282;

        private id() {}
    }

    public static final class integer {

        public static int viewfinder_border_length = 2131361938;

        public static int viewfinder_border_width = 2131361939;

        private integer() {}
    }

    public static final class layout {

        public static int accessibility_dialog = 2131492893;

        public static int activity_add_beneficiary = 2131492895;

        public static int activity_add_upi = 2131492896;

        public static int activity_add_upi2 = 2131492897;

        public static int activity_buy_fastag = 2131492907;

        public static int activity_close_account = 2131492909;

        public static int activity_contact = 2131492913;

        public static int activity_fastag_list = 2131492915;

        public static int activity_kyc = 2131492944;

        public static int activity_kycwebview = 2131492946;

        public static int activity_pay_send_money = 2131492955;

        public static int activity_refund = 2131492964;

        public static int activity_request_money = 2131492965;

        public static int activity_search_agent = 2131492966;

        public static int activity_sim_verification = 2131492971;

        public static int activity_upi_payment_payee_detail = 2131492976;

        public static int activity_upipayment = 2131492977;

        public static int activity_wallet_to_wallet_transfer = 2131492979;

        public static int activity_web_view = 2131492982;

        public static int activity_ykycuser_details = 2131492984;

        public static int add_money = 2131492985;

        public static int add_money_receipt = 2131492986;

        public static int add_new_payee = 2131492987;

        public static int agent_list_item = 2131492990;

        public static int agent_list_row = 2131492991;

        public static int bottom_sheet_kyc = 2131493013;

        public static int bottom_sheet_sim_details = 2131493015;

        public static int button_layout = 2131493039;

        public static int camera = 2131493041;

        public static int card_statement_activity = 2131493045;

        public static int change_atm_pin_activity = 2131493058;

        public static int changepassword = 2131493059;

        public static int circular_image_view_50_50 = 2131493062;

        public static int common_wallet_view = 2131493070;

        public static int country_item = 2131493074;

        public static int cropimage = 2131493077;

        public static int custom_barcode_scanner = 2131493081;

        public static int custom_dialog_activate_wallet = 2131493083;

        public static int custom_dialog_generate_gpr_card = 2131493084;

        public static int custom_dialog_layout = 2131493085;

        public static int custom_progress_dialog = 2131493087;

        public static int custom_vas_tab = 2131493089;

        public static int customtab_pay_send_money = 2131493090;

        public static int delegance_dialog = 2131493093;

        public static int delete_payee_popup = 2131493094;

        public static int dialog_confirm_payment = 2131493111;

        public static int dialog_enter_pnr = 2131493112;

        public static int dialog_gpr_issued = 2131493114;

        public static int dialog_kyc_status = 2131493115;

        public static int dialog_kyc_verified = 2131493116;

        public static int dthrecharge_fragment = 2131493123;

        public static int easebuzz_receipt = 2131493126;

        public static int ebix_tool_bar = 2131493127;

        public static int edit_profile_newui = 2131493129;

        public static int editprofile_fragment = 2131493131;

        public static int enter_mobile_number = 2131493135;

        public static int exit_app_layout = 2131493136;

        public static int faq_fragment = 2131493138;

        public static int feedback = 2131493146;

        public static int frag_qr_or_mobile = 2131493163;

        public static int fragment_activate_wallet = 2131493165;

        public static int fragment_add_beneficiary = 2131493166;

        public static int fragment_add_upi = 2131493167;

        public static int fragment_additional_authenticate = 2131493168;

        public static int fragment_app_web_view = 2131493169;

        public static int fragment_card_summary = 2131493171;

        public static int fragment_cart_summary = 2131493172;

        public static int fragment_complete_kyc = 2131493174;

        public static int fragment_details_branded_voucher = 2131493176;

        public static int fragment_egift_branded_voucher = 2131493177;

        public static int fragment_generate_q_r = 2131493178;

        public static int fragment_kyc_center = 2131493179;

        public static int fragment_link_account = 2131493180;

        public static int fragment_login = 2131493181;

        public static int fragment_merchant_reg = 2131493182;

        public static int fragment_new_verify_otp = 2131493184;

        public static int fragment_otp_kyc = 2131493186;

        public static int fragment_payee_list = 2131493187;

        public static int fragment_payment_option_debit_credit = 2131493188;

        public static int fragment_payment_option_main = 2131493189;

        public static int fragment_register = 2131493207;

        public static int fragment_send_money_viewpager = 2131493208;

        public static int fragment_sign_in_new = 2131493209;

        public static int gift_card_item = 2131493216;

        public static int gpr_otp_dialog = 2131493220;

        public static int header = 2131493223;

        public static int home_fragment = 2131493246;

        public static int homeactivity_new = 2131493247;

        public static int homefrag_new_ui = 2131493248;

        public static int icw_locator_frag = 2131493313;

        public static int item_recent_transactions = 2131493337;

        public static int item_row = 2131493338;

        public static int kyc_layout_popup = 2131493342;

        public static int layout_mobile_number = 2131493351;

        public static int layout_otp = 2131493352;

        public static int list_group = 2131493355;

        public static int list_item_ebix = 2131493357;

        public static int login_activity = 2131493369;

        public static int manage_card_limit_activity = 2131493380;

        public static int manageaccount_listview = 2131493381;

        public static int material_spinner_lay = 2131493390;

        public static int menu_fragment = 2131493398;

        public static int mobile_recharge_frag = 2131493400;

        public static int mobilerecharge_new_ui = 2131493402;

        public static int notification_details = 2131493446;

        public static int notification_list = 2131493447;

        public static int notification_single_row = 2131493450;

        public static int operators_fragment = 2131493467;

        public static int otpverify_frag = 2131493471;

        public static int pay_to_merchant_frag = 2131493479;

        public static int payee_list_row = 2131493480;

        public static int payor_send_money_newui = 2131493486;

        public static int phone_dialog = 2131493487;

        public static int popup_blue = 2131493494;

        public static int popup_send_money_confirmation = 2131493496;

        public static int popup_vkyc = 2131493497;

        public static int popup_wallet = 2131493498;

        public static int pricing_policy = 2131493501;

        public static int pricing_single_row = 2131493502;

        public static int pricing_sublist_row = 2131493503;

        public static int profile_details_activity = 2131493506;

        public static int profile_fragment_new = 2131493507;

        public static int qrcode_fragment = 2131493537;

        public static int refera_friend = 2131493539;

        public static int reset_forget_password = 2131493541;

        public static int resetpassword_frag = 2131493542;

        public static int row = 2131493550;

        public static int row_document_item = 2131493551;

        public static int saved_card_layout = 2131493553;

        public static int scanor_frag = 2131493554;

        public static int secondfrag = 2131493562;

        public static int send_money_confirm_popup_layout = 2131493568;

        public static int send_money_to_bank = 2131493569;

        public static int send_money_to_wallet = 2131493570;

        public static int show_popup = 2131493577;

        public static int sinagle_manage_ac_new = 2131493578;

        public static int singal_operator_row = 2131493579;

        public static int singal_spinner_layout = 2131493580;

        public static int singale_calender_layout = 2131493581;

        public static int single_dth_ops = 2131493583;

        public static int single_dynamic_utility_row = 2131493584;

        public static int single_gridview_item = 2131493585;

        public static int single_lay = 2131493586;

        public static int single_recent_transaction = 2131493589;

        public static int single_transactionhistory_row = 2131493592;

        public static int single_utility_grid_view = 2131493593;

        public static int singleutility_operator = 2131493594;

        public static int slidingimages_layout = 2131493596;

        public static int small_progress_bar = 2131493597;

        public static int small_progress_bar_bbps = 2131493598;

        public static int spinner_item = 2131493601;

        public static int topheader = 2131493613;

        public static int topheader_qrcode = 2131493614;

        public static int transaction_history_row = 2131493618;

        public static int transaction_list_row = 2131493619;

        public static int transaction_marchantpopup = 2131493621;

        public static int transaction_popup_new = 2131493622;

        public static int transactionhistorylist = 2131493625;

        public static int user_type_dialog = 2131493636;

        public static int utility_payment_frag = 2131493637;

        public static int utilitylistfragment = 2131493638;

        public static int utilityprovidergridview = 2131493639;

        public static int utilityproviderlist = 2131493640;

        public static int utilitytype_fragment = 2131493641;

        public static int webview_layout = 2131493648;

        public static int welcome = 2131493651;

        public static int welcome_frag = 2131493652;

        private layout() {}
    }

    public static final class menu {

        public static int bottom_navigation_main = 2131623936;

        public static int main = 2131623940;

        private menu() {}
    }

    public static final class string {

        public static int HELLO = 2131886084;

        public static int Ok = 2131886091;

        public static int Permission_Denied = 2131886095;

        public static int Permission_Granted = 2131886096;

        public static int Register = 2131886097;

        public static int Signin = 2131886099;

        public static int Welcome_to_itzCash = 2131886101;

        public static int aadhar_number_verified = 2131886102;

        public static int aadhar_otp = 2131886103;

        public static int aadhar_verified = 2131886104;

        public static int about_us = 2131886134;

        public static int accountFormat = 2131886140;

        public static int account_and_cnf_account_not_match = 2131886141;

        public static int account_holder_name = 2131886142;

        public static int account_name = 2131886143;

        public static int account_number_length = 2131886145;

        public static int account_number_validation = 2131886146;

        public static int activation_date = 2131886154;

        public static int add_accountNumber = 2131886155;

        public static int add_account_holder_name = 2131886156;

        public static int add_account_number = 2131886157;

        public static int add_bankAccountHolderName = 2131886158;

        public static int add_cash_alert = 2131886160;

        public static int add_cnf_account_number = 2131886161;

        public static int add_ifsc = 2131886167;

        public static int add_ifsc_code = 2131886168;

        public static int add_money = 2131886169;

        public static int add_money_amount_validation = 2131886170;

        public static int add_money_limit_amount_validation = 2131886171;

        public static int add_money_max = 2131886172;

        public static int add_money_mim = 2131886173;

        public static int add_money_mim_new = 2131886174;

        public static int add_money_title = 2131886175;

        public static int add_money_valid_amount_less = 2131886176;

        public static int add_money_valid_amount_validation = 2131886177;

        public static int add_new_payee = 2131886178;

        public static int add_valid_accountNumber = 2131886185;

        public static int add_valid_account_holder_name = 2131886186;

        public static int add_valid_account_number = 2131886187;

        public static int add_valid_add_ifsc_code = 2131886188;

        public static int add_valid_bankAccountHolderName = 2131886189;

        public static int add_valid_ifsc = 2131886190;

        public static int add_valid_ifsc_code = 2131886191;

        public static int address = 2131886193;

        public static int alert = 2131886209;

        public static int alert_error = 2131886212;

        public static int alphawithspace = 2131886224;

        public static int amount_limit_validation = 2131886232;

        public static int app_about_us = 2131886237;

        public static int app_name = 2131886238;

        public static int app_privacy_policy_url = 2131886240;

        public static int app_terms_conditions_url = 2131886241;

        public static int atm = 2131886263;

        public static int atm_gpr = 2131886264;

        public static int available_balance = 2131886270;

        public static int bank_icon = 2131886285;

        public static int be_merchant = 2131886290;

        public static int bene_account_not_found = 2131886293;

        public static int bene_account_not_valid = 2131886294;

        public static int bene_id = 2131886295;

        public static int bene_ifsc_not_found = 2131886296;

        public static int bene_ifsc_not_valid = 2131886297;

        public static int bene_name_not_found = 2131886298;

        public static int bene_name_not_valid = 2131886299;

        public static int bill_utilities = 2131886305;

        public static int breakup = 2131886342;

        public static int btn_dth_submit = 2131886343;

        public static int btn_forgot_submit = 2131886344;

        public static int btn_profile_update = 2131886345;

        public static int btn_signup_register = 2131886346;

        public static int btn_sm_bank_transfer = 2131886347;

        public static int by_signing_up_you_agree_to = 2131886432;

        public static int call_icon = 2131886439;

        public static int cancel = 2131886449;

        public static int card_statement = 2131886468;

        public static int card_summary = 2131886469;

        public static int cart_number = 2131886471;

        public static int cart_statement = 2131886472;

        public static int ccv_no_txt = 2131886478;

        public static int change_atm_pin = 2131886482;

        public static int change_pass = 2131886487;

        public static int change_password = 2131886488;

        public static int change_password_icon = 2131886489;

        public static int change_pwd_api_success = 2131886490;

        public static int change_pwd_doesnot_match_validation = 2131886491;

        public static int change_pwd_title = 2131886492;

        public static int channel_control = 2131886493;

        public static int charge_amount = 2131886498;

        public static int chkbox_profile_sms_notification = 2131886533;

        public static int chkbox_signup_read = 2131886534;

        public static int chkbox_signup_sms_notification = 2131886535;

        public static int city = 2131886548;

        public static int close_Account = 2131886558;

        public static int close_Account_less_balance = 2131886559;

        public static int close_account = 2131886560;

        public static int complete_ekyc = 2131886608;

        public static int complete_ekyc_otp = 2131886609;

        public static int complete_kyc = 2131886610;

        public static int confirm_add_account_number = 2131886612;

        public static int contact_details = 2131886618;

        public static int contact_number_ebix = 2131886621;

        public static int contact_us = 2131886623;

        public static int contact_us_icon = 2131886624;

        public static int contactless = 2131886625;

        public static int country = 2131886638;

        public static int create_upi = 2131886643;

        public static int create_upi_own = 2131886644;

        public static int credit_card_info_txt = 2131886647;

        public static int credited_amount = 2131886649;

        public static int current_balance_ = 2131886652;

        public static int customer_care = 2131886653;

        public static int customer_grievances = 2131886654;

        public static int customer_name = 2131886655;

        public static int customer_name_ = 2131886656;

        public static int data_card = 2131886659;

        public static int deb_cred_txt = 2131886670;

        public static int debited_amount = 2131886672;

        public static int delete_payee = 2131886696;

        public static int details = 2131886712;

        public static int didnt_rece_opt_msg = 2131886727;

        public static int dob = 2131886742;

        public static int documentation = 2131886743;

        public static int dont_have_account = 2131886754;

        public static int dth_recharge_api_success = 2131886761;

        public static int e_commerce = 2131886767;

        public static int e_kyc = 2131886768;

        public static int easy_wallet_top_up = 2131886774;

        public static int ebix_login_privacy_policy = 2131886778;

        public static int ebix_wallet_balance = 2131886779;

        public static int ebixcash = 2131886780;

        public static int ebixcash_globetrotter_travel_cart = 2131886781;

        public static int ecom = 2131886784;

        public static int ecom_limit = 2131886785;

        public static int edt_change_pwd_confirm_password_validation = 2131886789;

        public static int edt_change_pwd_existing_password_validation = 2131886790;

        public static int edt_change_pwd_new_password_validation = 2131886791;

        public static int edt_change_pwd_valid_password_validation = 2131886792;

        public static int edt_custmore_name = 2131886793;

        public static int edt_dth_airteltv_customer_id_validation = 2131886794;

        public static int edt_dth_airteltv_customerid_hint = 2131886795;

        public static int edt_dth_amount_hint = 2131886796;

        public static int edt_dth_amount_validation = 2131886797;

        public static int edt_dth_bigtv_smartcard_hint = 2131886798;

        public static int edt_dth_bigtv_smartcard_no_validation = 2131886799;

        public static int edt_dth_dishtv_vcno_hint = 2131886800;

        public static int edt_dth_dishtv_vcno_validation = 2131886801;

        public static int edt_dth_operator_validation = 2131886802;

        public static int edt_dth_password_hint = 2131886803;

        public static int edt_dth_password_validation = 2131886804;

        public static int edt_dth_sundirect_smartcard_hint = 2131886805;

        public static int edt_dth_sundirect_smartcard_no_validation = 2131886806;

        public static int edt_dth_tatasky_subscriber_id_validation = 2131886807;

        public static int edt_dth_tatasky_subscriberid_hint = 2131886808;

        public static int edt_dth_valid_amount_validation = 2131886809;

        public static int edt_dth_videocon_customer_id_validation = 2131886810;

        public static int edt_dth_videocon_customerid_hint = 2131886811;

        public static int edt_email_id_hint = 2131886812;

        public static int edt_expire_month_hint = 2131886813;

        public static int edt_expire_year_hint = 2131886814;

        public static int edt_lnk_acc_easy_username_hint = 2131886815;

        public static int edt_mob_rech_amount_hint = 2131886816;

        public static int edt_mob_rech_pin_hint = 2131886817;

        public static int edt_mobile_rech_amount_validation = 2131886818;

        public static int edt_mobile_rech_mobno_validation = 2131886819;

        public static int edt_mobile_rech_pin_validation = 2131886820;

        public static int edt_mobile_rech_valid_amount_validation = 2131886821;

        public static int edt_mobile_rech_valid_mobno_validation = 2131886822;

        public static int edt_profile_hint_aadhar_cardno = 2131886823;

        public static int edt_profile_hint_addressline_one = 2131886824;

        public static int edt_profile_hint_addressline_two = 2131886825;

        public static int edt_profile_hint_city = 2131886826;

        public static int edt_profile_hint_mother_maiden_nm = 2131886827;

        public static int edt_profile_hint_pincode = 2131886828;

        public static int edt_select_brand_hint = 2131886829;

        public static int edt_signup_emailid_hint = 2131886830;

        public static int edt_signup_emailid_hint_new = 2131886831;

        public static int edt_signup_firstname_hint = 2131886832;

        public static int edt_signup_lastname_hint = 2131886833;

        public static int edt_signup_middlename_hint = 2131886834;

        public static int edt_signup_mobileno_hint = 2131886835;

        public static int edt_sm_bank_account_holder_hint = 2131886836;

        public static int edt_sm_bank_accountno_hint = 2131886837;

        public static int edt_sm_bank_amount_hint = 2131886838;

        public static int edt_sm_bank_amount_validation = 2131886839;

        public static int edt_sm_bank_holder_validation = 2131886840;

        public static int edt_sm_bank_ifsc_code_hint = 2131886841;

        public static int edt_sm_bank_mmid_hint = 2131886842;

        public static int edt_sm_bank_pin_hint = 2131886843;

        public static int edt_sm_bank_pin_validation = 2131886844;

        public static int edt_sm_bank_plzenter_bank_mobno_validation = 2131886845;

        public static int edt_sm_bank_remark_hint = 2131886846;

        public static int edt_sm_bank_valid_amount_validation = 2131886847;

        public static int edt_sm_bank_valid_baccountno_validation = 2131886848;

        public static int edt_sm_bank_valid_mobno_validation = 2131886849;

        public static int edt_sm_wallet_amount_hint = 2131886850;

        public static int edt_sm_wallet_pin_hint = 2131886851;

        public static int edt_sm_wallet_serialno_hint = 2131886852;

        public static int edt_sundirect_password_validation = 2131886853;

        public static int edt_sundirect_smartcardno_validation = 2131886854;

        public static int ekyc_notverified = 2131886856;

        public static int ekyc_verified = 2131886857;

        public static int email_id = 2131886866;

        public static int email_statement = 2131886870;

        public static int enable_e_payment = 2131886898;

        public static int enter_aadhar = 2131886903;

        public static int enter_aadhar_name = 2131886904;

        public static int enter_customer_detail = 2131886912;

        public static int enter_email_otp = 2131886917;

        public static int enter_email_otp_here = 2131886918;

        public static int enter_expiry_date = 2131886922;

        public static int enter_mob_no_to_pay = 2131886931;

        public static int enter_mobile = 2131886932;

        public static int enter_mobno_msg_reset = 2131886935;

        public static int enter_new_pin = 2131886940;

        public static int enter_old_password = 2131886941;

        public static int enter_otp = 2131886942;

        public static int enter_otp_code = 2131886943;

        public static int enter_pan_name = 2131886945;

        public static int enter_pan_no = 2131886946;

        public static int enter_transactional_detail = 2131886953;

        public static int enter_your_feedback = 2131886971;

        public static int enter_your_mobile = 2131886972;

        public static int error = 2131886977;

        public static int exit_from_app = 2131887001;

        public static int expiry_date_ = 2131887004;

        public static int faq = 2131887018;

        public static int faq_icon = 2131887019;

        public static int faqs = 2131887020;

        public static int faqssss = 2131887021;

        public static int feedback = 2131887046;

        public static int feedback_api_success = 2131887047;

        public static int feedback_desciption_validation = 2131887048;

        public static int feedback_icon = 2131887049;

        public static int feedback_validfeedback_validation = 2131887050;

        public static int find_aadhar = 2131887071;

        public static int find_ifsc = 2131887072;

        public static int flash_off = 2131887088;

        public static int flash_on = 2131887089;

        public static int forex = 2131887132;

        public static int forgot_mobileno_validation = 2131887133;

        public static int forgot_valid_mobno_validation = 2131887136;

        public static int from = 2131887144;

        public static int gender = 2131887148;

        public static int go_back_button = 2131887165;

        public static int go_to_app_settings_button = 2131887166;

        public static int gpr_secure_pin = 2131887183;

        public static int hello_blank_fragment = 2131887211;

        public static int help_feedback = 2131887214;

        public static int home = 2131887263;

        public static int i_agree_to_tnc = 2131887453;

        public static int icon_Add_Money = 2131887462;

        public static int icon_check_ebix = 2131887492;

        public static int icon_complints = 2131887496;

        public static int icon_ebix_broadband_postpaid = 2131887506;

        public static int icon_ebix_cable_tv = 2131887507;

        public static int icon_ebix_cabs = 2131887508;

        public static int icon_ebix_clubs = 2131887509;

        public static int icon_ebix_credit_card = 2131887510;

        public static int icon_ebix_dth = 2131887511;

        public static int icon_ebix_education_fees = 2131887512;

        public static int icon_ebix_electricity = 2131887513;

        public static int icon_ebix_fasttag = 2131887514;

        public static int icon_ebix_forex = 2131887515;

        public static int icon_ebix_gas = 2131887516;

        public static int icon_ebix_gift = 2131887517;

        public static int icon_ebix_health_insurance = 2131887518;

        public static int icon_ebix_home = 2131887519;

        public static int icon_ebix_hospital = 2131887520;

        public static int icon_ebix_housing_society = 2131887521;

        public static int icon_ebix_insurance = 2131887522;

        public static int icon_ebix_landline_postpaid = 2131887523;

        public static int icon_ebix_life_insurance = 2131887524;

        public static int icon_ebix_loan_repayment = 2131887525;

        public static int icon_ebix_lpg_gas = 2131887526;

        public static int icon_ebix_mobile_new = 2131887527;

        public static int icon_ebix_mobile_postpaid = 2131887528;

        public static int icon_ebix_mobile_prepaid = 2131887529;

        public static int icon_ebix_municipal_services = 2131887530;

        public static int icon_ebix_municipal_taxes = 2131887531;

        public static int icon_ebix_passbook = 2131887532;

        public static int icon_ebix_profile = 2131887533;

        public static int icon_ebix_recharge = 2131887534;

        public static int icon_ebix_recurring_deposit = 2131887535;

        public static int icon_ebix_subscription = 2131887536;

        public static int icon_ebix_water = 2131887537;

        public static int icon_kyc = 2131887558;

        public static int icon_location_ebix = 2131887561;

        public static int icon_merchant = 2131887567;

        public static int icon_round_tick = 2131887602;

        public static int icon_round_tick_holo = 2131887603;

        public static int icon_send_money = 2131887613;

        public static int icon_update_wallet = 2131887636;

        public static int icon_update_wallet_new = 2131887637;

        public static int icon_wallet = 2131887642;

        public static int identity_proof_number = 2131887644;

        public static int international_mobile_number = 2131887675;

        public static int kyc_center = 2131887714;

        public static int kyc_error = 2131887715;

        public static int kyc_terms_conditions_url = 2131887718;

        public static int link_account = 2131887740;

        public static int link_account_header_txt = 2131887741;

        public static int link_additional_ebix_account = 2131887742;

        public static int login = 2131887757;

        public static int login_ebix_signup = 2131887760;

        public static int login_with_otp = 2131887765;

        public static int login_with_security_otp = 2131887766;

        public static int login_with_via = 2131887767;

        public static int login_without_otp = 2131887768;

        public static int logout = 2131887769;

        public static int low_balance = 2131887772;

        public static int manage_account = 2131887795;

        public static int manage_cart_limits = 2131887796;

        public static int merchnt_bank_acc_hint = 2131887832;

        public static int merchnt_bsn_name_hint = 2131887833;

        public static int merchnt_ifsc_code_hint = 2131887834;

        public static int merchnt_reg_name_hint = 2131887835;

        public static int mob_no = 2131887843;

        public static int mobile_nos = 2131887847;

        public static int mobile_nos_ = 2131887848;

        public static int mobile_number = 2131887849;

        public static int mobile_number_ebix = 2131887850;

        public static int mobile_recharge_api_success = 2131887851;

        public static int msg_sent_verification = 2131887858;

        public static int myAlpha = 2131887922;

        public static int name = 2131887926;

        public static int net_banking_txt = 2131887930;

        public static int no_storage_card = 2131887978;

        public static int not_enough_space = 2131887987;

        public static int notification_icon = 2131887994;

        public static int notifiction = 2131887998;

        public static int office_address_details = 2131888008;

        public static int one_time_pass = 2131888014;

        public static int optional = 2131888032;

        public static int or = 2131888033;

        public static int other_charges = 2131888037;

        public static int other_payn_option_txt = 2131888040;

        public static int passbook = 2131888061;

        public static int pay_merchant_icon = 2131888088;

        public static int pay_now_txt = 2131888091;

        public static int payble = 2131888103;

        public static int payment = 2131888104;

        public static int permission_needed = 2131888128;

        public static int permission_needed_title = 2131888129;

        public static int personal_details = 2131888130;

        public static int phone_state_permission_message = 2131888141;

        public static int pincode = 2131888154;

        public static int platform = 2131888157;

        public static int please_enter_name_or_pin = 2131888161;

        public static int policy_icon = 2131888187;

        public static int pos = 2131888191;

        public static int pos_gpr = 2131888192;

        public static int pos_limit = 2131888193;

        public static int postpaid = 2131888195;

        public static int prepaid = 2131888196;

        public static int preparing_card = 2131888204;

        public static int pricing_policy = 2131888213;

        public static int privacy_policy = 2131888215;

        public static int proceed = 2131888216;

        public static int proceed_to_payment = 2131888219;

        public static int proceeds = 2131888220;

        public static int product_name = 2131888222;

        public static int profile = 2131888223;

        public static int profile_address_one_validation = 2131888224;

        public static int profile_api_success = 2131888225;

        public static int profile_city_validation = 2131888226;

        public static int profile_details = 2131888227;

        public static int profile_dob_validation = 2131888228;

        public static int profile_pincode_validation = 2131888229;

        public static int profile_state_validation = 2131888230;

        public static int profile_valid_aadhar_cardno_validation = 2131888231;

        public static int profile_valid_address_one_validation = 2131888232;

        public static int profile_valid_address_two_validation = 2131888233;

        public static int profile_valid_city_validation = 2131888234;

        public static int profile_valid_pincode_validation = 2131888235;

        public static int radio_btn_sm_bank_ifsc = 2131888240;

        public static int radio_btn_sm_bank_mmid = 2131888241;

        public static int rb_forget_sms = 2131888249;

        public static int rb_signup_female = 2131888250;

        public static int rb_signup_male = 2131888251;

        public static int recharge_pay = 2131888268;

        public static int refer_a_friend = 2131888278;

        public static int refer_icon = 2131888286;

        public static int refund_ammount_str = 2131888294;

        public static int refund_customer_str = 2131888295;

        public static int refund_mobile_str = 2131888296;

        public static int refund_transaction_date_str = 2131888297;

        public static int remark = 2131888306;

        public static int remarks = 2131888307;

        public static int request_money = 2131888311;

        public static int request_money_button = 2131888312;

        public static int request_str = 2131888313;

        public static int resent_opt = 2131888317;

        public static int reset_conformation_msg = 2131888319;

        public static int residential_details = 2131888323;

        public static int rs = 2131888351;

        public static int rupee_icon = 2131888358;

        public static int rupees = 2131888359;

        public static int save = 2131888360;

        public static int save_card_checkbox_txt = 2131888362;

        public static int saved_card_txt = 2131888367;

        public static int saving_image = 2131888369;

        public static int scan_ebix = 2131888370;

        public static int search_agent = 2131888373;

        public static int security_check = 2131888399;

        public static int select_Payee = 2131888404;

        public static int select_opt_title = 2131888439;

        public static int select_sim = 2131888450;

        public static int select_sim_description = 2131888451;

        public static int select_statement = 2131888454;

        public static int select_type_kyc = 2131888456;

        public static int send_request = 2131888474;

        public static int sendmoney_QR = 2131888475;

        public static int sendmoney_bank = 2131888476;

        public static int sendmoney_merchant = 2131888477;

        public static int sendmoney_mobile = 2131888478;

        public static int set_pin = 2131888491;

        public static int show_orders = 2131888513;

        public static int sign_out_icon = 2131888521;

        public static int sign_up_flow = 2131888523;

        public static int sign_up_tnc = 2131888524;

        public static int signup = 2131888528;

        public static int signup_firstname_validation = 2131888530;

        public static int signup_lastname_validation = 2131888531;

        public static int signup_mobileno_validation = 2131888532;

        public static int signup_valid_emailid_validation = 2131888534;

        public static int signup_valid_firstname_validation = 2131888535;

        public static int signup_valid_lastname_validation = 2131888536;

        public static int signup_valid_middlename_validation = 2131888537;

        public static int signup_valid_mobileno_validation = 2131888538;

        public static int sim_verified = 2131888540;

        public static int skip = 2131888548;

        public static int sm_wallet_amount_validation = 2131888550;

        public static int sm_wallet_api_success = 2131888551;

        public static int sm_wallet_pin_validation = 2131888552;

        public static int some_thing_went_wrong = 2131888558;

        public static int something_went_wrong = 2131888561;

        public static int spead_to_us = 2131888571;

        public static int state = 2131888578;

        public static int step_1 = 2131888583;

        public static int step_2 = 2131888584;

        public static int step_3 = 2131888585;

        public static int submit = 2131888591;

        public static int submit_otp = 2131888592;

        public static int success = 2131888593;

        public static int success_payment = 2131888594;

        public static int tap_cvv = 2131888602;

        public static int taxess = 2131888604;

        public static int term_and_cond_icon = 2131888605;

        public static int term_and_condition_url = 2131888606;

        public static int terms_amp_conditions = 2131888608;

        public static int terms_conditions_txt = 2131888613;

        public static int text_card_blocked = 2131888618;

        public static int text_kyc = 2131888619;

        public static int text_unblock_gpr = 2131888620;

        public static int to = 2131888680;

        public static int total_bill = 2131888694;

        public static int transaction_allowed = 2131888703;

        public static int transaction_not_allowed = 2131888705;

        public static int txt_feedback_title = 2131888741;

        public static int txt_forgot_mobno = 2131888742;

        public static int txt_forgot_reset_password_title = 2131888743;

        public static int txt_forgot_send_password = 2131888744;

        public static int txt_login_failed = 2131888745;

        public static int txt_profile_aadhar_card_no = 2131888746;

        public static int txt_profile_addressline_one = 2131888747;

        public static int txt_profile_addressline_two = 2131888748;

        public static int txt_profile_city = 2131888749;

        public static int txt_profile_dob = 2131888750;

        public static int txt_profile_email_address = 2131888751;

        public static int txt_profile_first_nm = 2131888752;

        public static int txt_profile_gender = 2131888753;

        public static int txt_profile_hint_dob = 2131888754;

        public static int txt_profile_last_nm = 2131888755;

        public static int txt_profile_mobno = 2131888756;

        public static int txt_profile_mother_maiden_nm = 2131888757;

        public static int txt_profile_pincode = 2131888758;

        public static int txt_profile_state = 2131888759;

        public static int txt_signup_agree = 2131888760;

        public static int txt_signup_gender = 2131888761;

        public static int txt_sm_wallet_or = 2131888762;

        public static int update_limit = 2131888772;

        public static int upi = 2131888777;

        public static int upload_image = 2131888781;

        public static int user_contacts_icon = 2131888796;

        public static int validate = 2131888803;

        public static int verificationcode_soon_msg = 2131888809;

        public static int view_statement = 2131888830;

        public static int wallet_balance = 2131888847;

        public static int wallet_balance_gpr = 2131888848;

        public static int wallet_blnce = 2131888849;

        public static int want_to_be_merchant = 2131888854;

        private string() {}
    }

    public static final class style {

        public static int AppBottomSheetDialogTheme = 2131951630;

        public static int AppCompatAlertDialogStyle = 2131951631;

        public static int AppModalStyle = 2131951632;

        public static int CircularProgress = 2131951921;

        public static int CustomAlertDialogStyle = 2131951926;

        public static int Dialog_No_Border = 2131951930;

        public static int EbixToolBar = 2131951935;

        public static int MyCustomTabLayout = 2131951997;

        public static int MyCustomTabText = 2131951998;

        public static int Progres_Custom_Dialog = 2131952018;

        public static int RadioButtonStyle = 2131952021;

        public static int RadioButtonStyleSky = 2131952022;

        public static int SendMoneyRadioButtonStyle = 2131952041;

        public static int TextLabel = 2131952233;

        public static int TextLabelNew = 2131952234;

        public static int TextLabelNewUI = 2131952235;

        public static int Theme_Transparent = 2131952342;

        public static int TimePickerTheme = 2131952457;

        public static int UpiButtonStyle = 2131952459;

        public static int largeEdittextStyle = 2131952860;

        public static int largeSpinner = 2131952861;

        public static int normalEdittextStyle = 2131952862;

        public static int normalEdittextStyleNew = 2131952863;

        public static int normalEdittextStyleTheme = 2131952864;

        public static int normalEdittextStyleThemeNew = 2131952865;

        public static int normalSpinner = 2131952866;

        public static int notificationTextView = 2131952867;

        public static int xlargeEdittextStyle = 2131952870;

        public static int xlargeSpinner = 2131952871;

        private style() {}
    }

    public static final class styleable {

        public static int HorizontalListView_android_divider = 1;

        public static int HorizontalListView_android_fadingEdgeLength = 0;

        public static int HorizontalListView_android_requiresFadingEdge = 2;

        public static int HorizontalListView_dividerWidth = 3;

        public static int MaterialSpinner_ms_alignLabels = 0;

        public static int MaterialSpinner_ms_arrowColor = 1;

        public static int MaterialSpinner_ms_arrowSize = 2;

        public static int MaterialSpinner_ms_baseColor = 3;

        public static int MaterialSpinner_ms_enableErrorLabel = 4;

        public static int MaterialSpinner_ms_enableFloatingLabel = 5;

        public static int MaterialSpinner_ms_error = 6;

        public static int MaterialSpinner_ms_errorColor = 7;

        public static int MaterialSpinner_ms_floatingLabelColor = 8;

        public static int MaterialSpinner_ms_floatingLabelText = 9;

        public static int MaterialSpinner_ms_highlightColor = 10;

        public static int MaterialSpinner_ms_hint = 11;

        public static int MaterialSpinner_ms_hintColor = 12;

        public static int MaterialSpinner_ms_isRtl = 13;

        public static int MaterialSpinner_ms_multiline = 14;

        public static int MaterialSpinner_ms_nbErrorLines = 15;

        public static int MaterialSpinner_ms_thickness = 16;

        public static int MaterialSpinner_ms_thickness_error = 17;

        public static int MaterialSpinner_ms_typeface = 18;

        public static int SwitchButton_kswAnimationDuration = 0;

        public static int SwitchButton_kswBackColor = 1;

        public static int SwitchButton_kswBackDrawable = 2;

        public static int SwitchButton_kswBackMeasureRatio = 3;

        public static int SwitchButton_kswBackRadius = 4;

        public static int SwitchButton_kswFadeBack = 5;

        public static int SwitchButton_kswThumbColor = 6;

        public static int SwitchButton_kswThumbDrawable = 7;

        public static int SwitchButton_kswThumbHeight = 8;

        public static int SwitchButton_kswThumbMargin = 9;

        public static int SwitchButton_kswThumbMarginBottom = 10;

        public static int SwitchButton_kswThumbMarginLeft = 11;

        public static int SwitchButton_kswThumbMarginRight = 12;

        public static int SwitchButton_kswThumbMarginTop = 13;

        public static int SwitchButton_kswThumbRadius = 14;

        public static int SwitchButton_kswThumbWidth = 15;

        public static int SwitchButton_kswTintColor = 16;

        public static int[] HorizontalListView = new int[] {
                16842976, 16843049, 16843685, R.attr.dividerWidth
        };

        public static int[] MaterialSpinner = new int[] {
                R.attr.ms_alignLabels, R.attr.ms_arrowColor, R.attr.ms_arrowSize, R.attr.ms_baseColor,
                R.attr.ms_enableErrorLabel, R.attr.ms_enableFloatingLabel, R.attr.ms_error,
                R.attr.ms_errorColor, R.attr.ms_floatingLabelColor, R.attr.ms_floatingLabelText,
                R.attr.ms_highlightColor, R.attr.ms_hint, R.attr.ms_hintColor, R.attr.ms_isRtl,
                R.attr.ms_multiline, R.attr.ms_nbErrorLines, R.attr.ms_thickness,
                R.attr.ms_thickness_error, R.attr.ms_typeface
        };

        public static int[] SwitchButton = new int[] {
                R.attr.kswAnimationDuration, R.attr.kswBackColor, R.attr.kswBackDrawable,
                R.attr.kswBackMeasureRatio, R.attr.kswBackRadius, R.attr.kswFadeBack,
                R.attr.kswThumbColor, R.attr.kswThumbDrawable, R.attr.kswThumbHeight,
                R.attr.kswThumbMargin, R.attr.kswThumbMarginBottom, R.attr.kswThumbMarginLeft,
                R.attr.kswThumbMarginRight, R.attr.kswThumbMarginTop, R.attr.kswThumbRadius,
                R.attr.kswThumbWidth, R.attr.kswTintColor
        };

        private styleable() {}
    }

    public static final class xml {

        public static int provider_paths = 2132082691;

        private xml() {}
    }
}
