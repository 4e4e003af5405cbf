package org_test.my_app;

/** Application-specific resources. */
public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int purple_200 = 2131034706;
        public static int purple_500 = 2131034707;
        public static int purple_700 = 2131034708;
        public static int teal_200 = 2131034722;
        public static int teal_700 = 2131034723;
        public static int white = 2131034729;
        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165311;
        public static int ic_launcher_foreground = 2131165312;
        public static int logo = 2131165321;
        public static int splash = 2131165365;
        private drawable() {}
    }

    public static final class id {
        public static int bannerAdView = 2131230810;
        public static int progressBar = 2131231082;
        public static int swipeContainer = 2131231157;
        public static int webView = 2131231221;
        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_splash = 2131427357;
        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;
        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int gcm_defaultSenderId = 2131689536;
        public static int google_api_key = 2131689537;
        public static int google_app_id = 2131689538;
        public static int google_crash_reporting_api_key = 2131689539;
        public static int google_storage_bucket = 2131689540;
        public static int project_id = 2131689638;
        private string() {}
    }

    public static final class style {
        public static int Theme_PaidApp = 2131755619;
        private style() {}
    }
}
