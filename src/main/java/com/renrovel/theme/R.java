package com.renrovel.theme;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int text_size_options = 2130903072;
        public static int theem_mode = 2130903073;
    }

    public static final class color {
        private color() {}

        public static int black = 2131099687;
        public static int blue = 2131099691;
        public static int colorBackground = 2131099742;
        public static int colorDrawablePopup = 2131099743;
        public static int colorDrawablePopupButton = 2131099744;
        public static int colorOnPrimary = 2131099745;
        public static int colorPrimary = 2131099746;
        public static int greenButton = 2131099872;
        public static int light_gray = 2131099931;
        public static int new_alizarin = 2131100595;
        public static int new_filter_gray = 2131100615;
        public static int purple_200 = 2131100676;
        public static int purple_500 = 2131100677;
        public static int purple_700 = 2131100678;
        public static int sim_verification_background = 2131100764;
        public static int textColorPrimary = 2131100776;
        public static int white = 2131100805;
    }

    public static final class drawable {
        private drawable() {}

        public static int activated_background = 2131230842;
    }

    public static final class style {
        private style() {}

        public static int CustomActionBarTheme = 2131951923;
        public static int CustomActionBarTheme_AppBarOverlay = 2131951924;
        public static int CustomActionBarTheme_PopupOverlay = 2131951925;
        public static int DrawerArrowStyle = 2131951932;
        public static int TextAppearance_App_Large = 2131952105;
        public static int TextAppearance_App_Medium = 2131952106;
        public static int TextAppearance_App_Small = 2131952107;
        public static int Theme_MyDarkThemeApp = 2131952341;
    }
}
