package daniel.hephaestus;

public final class R {
    public static final class drawable {
        public static final int cloud = 2130837505;
        public static final int cloud2 = 2130837506;
        public static final int cloud3 = 2130837507;
        public static final int cloud4 = 2130837508;
        public static final int cloud5 = 2130837509;
        public static final int destroy_1 = 2130837520;
        public static final int destroy_2 = 2130837521;
        public static final int destroy_3 = 2130837522;
        public static final int destroy_4 = 2130837523;
        public static final int destroy_5 = 2130837524;
        public static final int forgotten = 2130837526;
        public static final int health_1 = 2130837532;
        public static final int health_2 = 2130837533;
        public static final int health_3 = 2130837534;
        public static final int health_4 = 2130837535;
        public static final int health_5 = 2130837536;
        public static final int ic_launcher = 2130837537;
        public static final int jack0bomb = 2130837539;
        public static final int weapon = 2130837587;
        public static final int weapon_1 = 2130837588;
        public static final int weapon_2 = 2130837589;
        public static final int weapon_3 = 2130837590;
        public static final int weapon_4 = 2130837591;
        public static final int whitebox = 2130837592;
    }
    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int catch_s1splash = 2130903041;
        public static final int catch_s2_game_instructions = 2130903042;
        public static final int catch_s4_score = 2130903043;
        public static final int ffglevelcompletedialog = 2130903044;
    }
    public static final class id {
        public static final int BTN_Close = 2131165189;
        public static final int BTN_Continue = 2131165198;
        public static final int BTN_Start = 2131165188;
        public static final int BTN_replay = 2131165204;
        public static final int ET_Name = 2131165194;
        public static final int IV_Splash_Intro = 2131165185;
        public static final int LLAD1 = 2131165203;
        public static final int LLAD2 = 2131165206;
        public static final int LL_Bad_guys = 2131165190;
        public static final int LinearLayout01 = 2131165187;
        public static final int LinearLayout02 = 2131165192;
        public static final int LinearLayout_AD = 2131165211;
        public static final int ScrollView01 = 2131165199;
        public static final int ScrollView02 = 2131165201;
        public static final int TL_High_Scores = 2131165200;
        public static final int TV_Ad = 2131165202;
        public static final int TV_App_Name = 2131165184;
        public static final int TV_Level_Boss_Caption = 2131165210;
        public static final int TV_Level_Complete = 2131165208;
        public static final int TV_countdown = 2131165205;
        public static final int TV_splash_Game_info_Short = 2131165186;
        public static final int TV_splash_instructions = 2131165191;
        public static final int TextView01 = 2131165193;
        public static final int button1 = 2131165212;
        public static final int iV_NextBoss = 2131165209;
        public static final int menu_settings = 2131165213;
        public static final int radioButton1 = 2131165197;
        public static final int radioButton2 = 2131165196;
        public static final int radioGroup1 = 2131165195;
        public static final int tv_graphics = 2131165207;
    }
    public static final class menu {
        public static final int activity_main = 2131099648;
    }
    public static final class string {
        public static final int ad_info = 2130968583;
        public static final int app_Database = 2130968581;
        public static final int app_FileName = 2130968579;
        public static final int app_FileName_BS = 2130968580;
        public static final int app_FireFight_gameInstructions = 2130968585;
        public static final int app_Folderloc = 2130968578;
        public static final int app_catch_gameInstructions = 2130968584;
        public static final int app_externalloc = 2130968582;
        public static final int app_name = 2130968576;
        public static final int menu_settings = 2130968577;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034113;
    }
}
