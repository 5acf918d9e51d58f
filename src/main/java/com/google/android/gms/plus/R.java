package com.google.android.gms.plus;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_plusone_medium_off_client = 2131231254;
        public static int ic_plusone_small_off_client = 2131231255;
        public static int ic_plusone_standard_off_client = 2131231256;
        public static int ic_plusone_tall_off_client = 2131231257;
    }
}
