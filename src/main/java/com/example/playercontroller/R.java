package com.example.playercontroller;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230795;
        public static final int activity_vertical_margin = 2131230796;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837621;
    }

    public static final class string {
        public static final int action_live_used_time = 2131099850;
        public static final int action_settings = 2131099851;
        public static final int app_name = 2131099669;
        public static final int hello_world = 2131099873;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296394;
        public static final int AppTheme = 2131296395;
    }
}
