package com.renrovel.b2c;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int dark_green = 2131099788;
        public static int new_alizarin = 2131100595;
        public static int new_bottle_green = 2131100601;
        public static int new_dark_red = 2131100611;
        public static int new_light_green = 2131100627;
        public static int new_login_green_end = 2131100630;
        public static int new_via_red = 2131100643;
        public static int via_dark_green = 2131100797;
        public static int via_green_broder = 2131100799;
        public static int via_light_green = 2131100800;
        public static int via_red = 2131100801;
    }

    public static final class drawable {
        private drawable() {}

        public static int ebixcash_image_placeholder = 2131231064;
        public static int hotel_map_marker = 2131231133;
        public static int main_screen = 2131231365;
        public static int new_logo_ebix = 2131231441;
        public static int offer_card = 2131231464;
        public static int white_notification_icon = 2131231745;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131492949;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131886238;
        public static int app_privacy_policy_url = 2131886240;
        public static int app_terms_conditions_url = 2131886241;
        public static int com_crashlytics_android_build_id = 2131886563;
        public static int default_web_client_id = 2131886694;
        public static int ebix_login_privacy_policy = 2131886778;
        public static int firebase_database_url = 2131887083;
        public static int gcm_defaultSenderId = 2131887146;
        public static int google_api_key = 2131887169;
        public static int google_app_id = 2131887170;
        public static int google_crash_reporting_api_key = 2131887173;
        public static int google_storage_bucket = 2131887174;
        public static int helpshift_domain = 2131887215;
        public static int helpshift_id = 2131887216;
        public static int helpshift_key = 2131887217;
        public static int hs__conversation_started_message = 2131887371;
        public static int hs__new_conversation_hint = 2131887412;
        public static int kyc_terms_conditions_url = 2131887718;
        public static int other_app_faq = 2131888036;
        public static int platform = 2131888157;
        public static int project_id = 2131888236;
        public static int share_message_footer = 2131888501;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2132082689;
    }
}
