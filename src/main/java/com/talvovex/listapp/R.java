package com.talvovex.listapp;

public final class R {
    public static final class color {
        public static final int darkgray=0x7f040002;
        public static final int gray=0x7f040001;
        public static final int translucent=0x7f040000;
    }
    public static final class drawable {
        public static final int banner_default=0x7f020000;
        public static final int banner_quit_default=0x7f020001;
        public static final int close=0x7f020002;
    }
    public static final class id {
        public static final int btnBanner=0x7f080013;
        public static final int btnBanner1=0x7f080016;
        public static final int btnBanner2=0x7f080017;
        public static final int btnClose=0x7f080014;
        public static final int btnNo=0x7f080019;
        public static final int btnYes=0x7f080018;
        public static final int btntile=0x7f080015;
        public static final int frame=0x7f080000;
        public static final int menu_settings=0x7f08001a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int popup_dialog=0x7f030004;
        public static final int popup_dialog_quit=0x7f030005;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int default_link=0x7f050004;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
        public static final int title_activity_main=0x7f050003;
    }
    public static final class style {

        public static final int Dialog=0x7f060000;
        public static final int Dialog_Quit=0x7f060001;
    }
}
