package base.network;

public final class R {

    private R() {}

    public static final class id {
        public static int listView = 2131297904;
        public static int listViewHeader = 2131297905;
        public static int progress_bar = 2131298605;
        public static int swipeContainer = 2131299029;
        public static int bottom_sheet = 2131296456;
        public static int webview = 2131300256;
        public static int close = 2131296734;

        private id() {}
    }
    public static final class layout{

        public static int fragment_webview = 2131493212;
        public static int bottom_sheet_list_view = 2131493014;

        private layout() {}
    }
    public static final class color{
        public static int white = 2131100805;
        public static int light_gray_ebix = 2131099932;
        public static int divider = 2131099846;
        public static int new_black = 2131100599;
        public static int error_red = 2131099857;
        private color() {}
    }
    public static final class string{
        public static int DATABASE_NAME = 2131886081;
        public static int DATABASE_VERSION = 2131886082;
        public static int apply_gpr_card = 2131886249;
        public static int check_internet = 2131886514;
        public static int no_app_for_action = 2131887944;
        public static int icon_close = 2131887495;
        public static int pls_try_again = 2131888178;
        public static int app_name = 2131886238;

        private string() {}
    }

    public static final class styleable {

        public static int ExpansionHeader_expansion_layout = 3;
        public static int ExpansionHeader_expansion_toggleOnClick = 4;
        public static int ExpansionHeader_expansion_headerIndicatorRotationExpanded = 2;
        public static int ExpansionHeader_expansion_headerIndicatorRotationCollapsed = 1;
        public static int ExpansionHeader_expansion_headerIndicator = 0;
        public static int [] ExpansionHeader = {
                2130969044, 2130969045, 2130969046, 2130969047,
                2130969049
        };

        public static int ExpansionLayout_expansion_expanded = 0;

        private styleable() {}

        public static int ExpansionsViewGroupConstraintLayout_expansion_openOnlyOne = 0;
        public static int ExpansionsViewGroupFrameLayout_expansion_openOnlyOne = 0;
        public static int ExpansionsViewGroupLinearLayout_expansion_openOnlyOne = 0;
        public static int ExpansionsViewGroupRelativeLayout_expansion_openOnlyOne = 0;
        public static int [] ExpansionLayout = {
                2130969043
        };
        public static int [] ExpansionsViewGroupConstraintLayout = {
                2130969048
        };
        public static int [] ExpansionsViewGroupFrameLayout = {
                2130969048
        };
        public static int [] ExpansionsViewGroupLinearLayout = {
                2130969048
        };
        public static int [] ExpansionsViewGroupRelativeLayout = {
                2130969048
        };

        public static int[] ViaButton = {
                2130969136
        };
        public static int[] ViaTextView = {
                2130969136
        };

        public static int ViaButton_fontName = 0;
        public static int ViaTextView_fontName = 0;
    }

    public static final class style{
        public static int via_textinputLayout_error = 2131952869;

        private style() {}
    }

    public static final class dimen{

        public static int icon_size = 2131166179;
        public static int profile_pic = 2131166855;
        public static int text_size = 2131166867;

        private dimen() {}
    }

    public static final class attr{

        public static int expansion_expanded = 2130969043;
        public static int expansion_headerIndicator = 2130969044;
        public static int expansion_headerIndicatorRotationCollapsed = 2130969045;
        public static int expansion_headerIndicatorRotationExpanded = 2130969046;
        public static int expansion_layout = 2130969047;
        public static int expansion_openOnlyOne = 2130969048;
        public static int expansion_toggleOnClick = 2130969049;
        public static int fontName = 2130969136;

        private attr() {}
    }

}
