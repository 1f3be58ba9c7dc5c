package com.talvovex.mathbubbles.game.Activity;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int darkgray=0x7f040002;
        public static final int gray=0x7f040001;
        public static final int translucent=0x7f040000;
    }
    public static final class drawable {
        public static final int banner_default=0x7f020000;
        public static final int banner_quit_default=0x7f020001;
        public static final int close=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int more_kids_game_banner=0x7f020004;
    }
    public static final class id {
        public static final int TextView01=0x7f08000e;
        public static final int View01=0x7f080008;
        public static final int add_checkbox=0x7f08000a;
        public static final int ads=0x7f080005;
        public static final int btnBanner=0x7f080013;
        public static final int btnBanner1=0x7f080016;
        public static final int btnBanner2=0x7f080017;
        public static final int btnClose=0x7f080014;
        public static final int btnNo=0x7f080019;
        public static final int btnYes=0x7f080018;
        public static final int btndivmob=0x7f080006;
        public static final int btntile=0x7f080015;
        public static final int close_button=0x7f080002;
        public static final int div_checkbox=0x7f08000d;
        public static final int frame=0x7f080000;
        public static final int instruction=0x7f080012;
        public static final int layout=0x7f080003;
        public static final int menu_settings=0x7f08001a;
        public static final int mul_checkbox=0x7f08000c;
        public static final int music_checkbox=0x7f080010;
        public static final int playscreen=0x7f080007;
        public static final int sound_checkbox=0x7f08000f;
        public static final int sub_checkbox=0x7f08000b;
        public static final int textView1=0x7f080009;
        public static final int textView2=0x7f080011;
        public static final int text_view=0x7f080001;
        public static final int top_LinearLayout=0x7f080004;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int highscore=0x7f030001;
        public static final int main=0x7f030002;
        public static final int option=0x7f030003;
        public static final int popup_dialog=0x7f030004;
        public static final int popup_dialog_quit=0x7f030005;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int default_link=0x7f050004;
        public static final int hello=0x7f050005;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
        public static final int title_activity_main=0x7f050003;
    }
    public static final class style {

        public static final int Dialog=0x7f060000;
        public static final int Dialog_Quit=0x7f060001;
    }
}
