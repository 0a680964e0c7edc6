package halloween.night.free;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int cloud=0x7f020001;
        public static final int cloud2=0x7f020002;
        public static final int cloud3=0x7f020003;
        public static final int cloud4=0x7f020004;
        public static final int cloud5=0x7f020005;
        public static final int death_skull_c01=0x7f020006;
        public static final int death_skull_c02=0x7f020007;
        public static final int death_skull_c03=0x7f020008;
        public static final int death_skull_c04=0x7f020009;
        public static final int death_skull_c05=0x7f02000a;
        public static final int death_skull_m01=0x7f02000b;
        public static final int death_skull_m02=0x7f02000c;
        public static final int death_skull_m03=0x7f02000d;
        public static final int death_skull_m04=0x7f02000e;
        public static final int death_skull_m05=0x7f02000f;
        public static final int destroy_1=0x7f020010;
        public static final int destroy_2=0x7f020011;
        public static final int destroy_3=0x7f020012;
        public static final int destroy_4=0x7f020013;
        public static final int destroy_5=0x7f020014;
        public static final int first_screen=0x7f020015;
        public static final int forgotten=0x7f020016;
        public static final int gg_movement_1=0x7f020017;
        public static final int gg_movement_2=0x7f020018;
        public static final int gg_movement_3=0x7f020019;
        public static final int gg_movement_4=0x7f02001a;
        public static final int gg_movement_5=0x7f02001b;
        public static final int health_1=0x7f02001c;
        public static final int health_2=0x7f02001d;
        public static final int health_3=0x7f02001e;
        public static final int health_4=0x7f02001f;
        public static final int health_5=0x7f020020;
        public static final int ic_launcher=0x7f020021;
        public static final int icon=0x7f020022;
        public static final int jack0bomb=0x7f020023;
        public static final int l10_movement_1=0x7f020024;
        public static final int l10_movement_2=0x7f020025;
        public static final int l10_movement_3=0x7f020026;
        public static final int l10_movement_4=0x7f020027;
        public static final int l10_movement_5=0x7f020028;
        public static final int l1_movement_1=0x7f020029;
        public static final int l1_movement_2=0x7f02002a;
        public static final int l1_movement_3=0x7f02002b;
        public static final int l1_movement_4=0x7f02002c;
        public static final int l1_movement_5=0x7f02002d;
        public static final int l2_movement_1=0x7f02002e;
        public static final int l2_movement_2=0x7f02002f;
        public static final int l2_movement_3=0x7f020030;
        public static final int l2_movement_4=0x7f020031;
        public static final int l2_movement_5=0x7f020032;
        public static final int l3_movement_1=0x7f020033;
        public static final int l3_movement_2=0x7f020034;
        public static final int l3_movement_3=0x7f020035;
        public static final int l3_movement_4=0x7f020036;
        public static final int l3_movement_5=0x7f020037;
        public static final int l5_movement_1=0x7f020038;
        public static final int l5_movement_2=0x7f020039;
        public static final int l5_movement_3=0x7f02003a;
        public static final int l5_movement_4=0x7f02003b;
        public static final int l5_movement_5=0x7f02003c;
        public static final int l6_movement_1=0x7f02003d;
        public static final int l6_movement_2=0x7f02003e;
        public static final int l6_movement_3=0x7f02003f;
        public static final int l6_movement_4=0x7f020040;
        public static final int l6_movement_5=0x7f020041;
        public static final int l7_movement_1=0x7f020042;
        public static final int l7_movement_2=0x7f020043;
        public static final int l7_movement_3=0x7f020044;
        public static final int l7_movement_4=0x7f020045;
        public static final int l7_movement_5=0x7f020046;
        public static final int l8_movement_1=0x7f020047;
        public static final int l8_movement_2=0x7f020048;
        public static final int l8_movement_3=0x7f020049;
        public static final int l8_movement_4=0x7f02004a;
        public static final int l8_movement_5=0x7f02004b;
        public static final int l9_movement_1=0x7f02004c;
        public static final int l9_movement_2=0x7f02004d;
        public static final int l9_movement_3=0x7f02004e;
        public static final int l9_movement_4=0x7f02004f;
        public static final int l9_movement_5=0x7f020050;
        public static final int medical01=0x7f020051;
        public static final int medical02=0x7f020052;
        public static final int weapon=0x7f020053;
        public static final int weapon_1=0x7f020054;
        public static final int weapon_2=0x7f020055;
        public static final int weapon_3=0x7f020056;
        public static final int weapon_4=0x7f020057;
        public static final int whitebox=0x7f020058;
    }
    public static final class id {
        public static final int BTN_Close=0x7f070005;
        public static final int BTN_Continue=0x7f07000e;
        public static final int BTN_Start=0x7f070004;
        public static final int BTN_replay=0x7f070014;
        public static final int ET_Name=0x7f07000a;
        public static final int IV_Splash_Intro=0x7f070001;
        public static final int LLAD1=0x7f070013;
        public static final int LLAD2=0x7f070016;
        public static final int LL_Bad_guys=0x7f070006;
        public static final int LinearLayout01=0x7f070003;
        public static final int LinearLayout02=0x7f070008;
        public static final int LinearLayout_AD=0x7f07001b;
        public static final int ScrollView01=0x7f07000f;
        public static final int ScrollView02=0x7f070011;
        public static final int TL_High_Scores=0x7f070010;
        public static final int TV_Ad=0x7f070012;
        public static final int TV_App_Name=0x7f070000;
        public static final int TV_Level_Boss_Caption=0x7f07001a;
        public static final int TV_Level_Complete=0x7f070018;
        public static final int TV_countdown=0x7f070015;
        public static final int TV_splash_Game_info_Short=0x7f070002;
        public static final int TV_splash_instructions=0x7f070007;
        public static final int TextView01=0x7f070009;
        public static final int button1=0x7f07001c;
        public static final int iV_NextBoss=0x7f070019;
        public static final int menu_settings=0x7f07001d;
        public static final int radioButton1=0x7f07000d;
        public static final int radioButton2=0x7f07000c;
        public static final int radioGroup1=0x7f07000b;
        public static final int tv_graphics=0x7f070017;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int catch_s1splash=0x7f030001;
        public static final int catch_s2_game_instructions=0x7f030002;
        public static final int catch_s4_score=0x7f030003;
        public static final int ffglevelcompletedialog=0x7f030004;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
    }
    public static final class string {
        public static final int ad_info=0x7f040007;
        public static final int app_Database=0x7f040005;
        public static final int app_FileName=0x7f040003;
        public static final int app_FileName_BS=0x7f040004;
        public static final int app_FireFight_gameInstructions=0x7f040009;
        public static final int app_Folderloc=0x7f040002;
        public static final int app_catch_gameInstructions=0x7f040008;
        public static final int app_externalloc=0x7f040006;
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f04000a;
        public static final int menu_settings=0x7f040001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
