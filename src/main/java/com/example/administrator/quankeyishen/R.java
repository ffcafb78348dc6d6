package com.example.administrator.quankeyishen;

public final class R {
	public static final class attr {
	}
	public static final class color {
		public static final int black=0x7f040000;
	}
	public static final class drawable {
		public static final int aaa=0x7f020000;
		public static final int aaa2=0x7f020001;
		public static final int advise2=0x7f020002;
		public static final int black=0x7f02002b;
		public static final int blackbar=0x7f020003;
		public static final int btn=0x7f020004;
		public static final int btn_delete=0x7f020005;
		public static final int creenshot11_2=0x7f020006;
		public static final int creenshot12_2=0x7f020007;
		public static final int creenshot13_2=0x7f020008;
		public static final int creenshot14_2=0x7f020009;
		public static final int creenshot16_2=0x7f02000a;
		public static final int creenshot17_2=0x7f02000b;
		public static final int creenshot1_2=0x7f02000c;
		public static final int creenshot2_2=0x7f02000d;
		public static final int creenshot3_2=0x7f02000e;
		public static final int creenshot4_2=0x7f02000f;
		public static final int creenshot6_2=0x7f020010;
		public static final int dark=0x7f02002c;
		public static final int gray=0x7f020011;
		public static final int home_btn_bg=0x7f020012;
		public static final int home_btn_bg_d=0x7f020013;
		public static final int home_btn_bg_n=0x7f020014;
		public static final int home_btn_bg_s=0x7f020015;
		public static final int ic_launcher=0x7f020016;
		public static final int icon=0x7f020017;
		public static final int icon_1_n=0x7f020018;
		public static final int icon_2_n=0x7f020019;
		public static final int icon_2_n_1=0x7f02001a;
		public static final int icon_3_n=0x7f02001b;
		public static final int icon_4_n=0x7f02001c;
		public static final int icon_5_n=0x7f02001d;
		public static final int list_background=0x7f02002d;
		public static final int ltgray=0x7f02002e;
		public static final int ltyellow=0x7f02002f;
		public static final int maintab_toolbar_bg=0x7f02001e;
		public static final int manback=0x7f02001f;
		public static final int manface=0x7f020020;
		public static final int namcard_picker_bkg_hover=0x7f020030;
		public static final int namcard_picker_bkg_normal=0x7f020031;
		public static final int one=0x7f020021;
		public static final int pugongying=0x7f020022;
		public static final int red=0x7f020032;
		public static final int three=0x7f020023;
		public static final int titlebar_lightgray_bg=0x7f020024;
		public static final int transparent=0x7f020033;
		public static final int transparent_background=0x7f020034;
		public static final int two=0x7f020025;
		public static final int two1=0x7f020026;
		public static final int waterboll=0x7f020027;
		public static final int white=0x7f020035;
		public static final int widget_edit_block_bg_normal=0x7f020036;
		public static final int womanback=0x7f020028;
		public static final int womenface=0x7f020029;
		public static final int yellow=0x7f02002a;
		public static final int 浅粉色=0x7f020037;
		public static final int 深青色=0x7f020038;
		public static final int 石板灰=0x7f020039;
		public static final int 米色=0x7f02003a;
		public static final int 紫罗兰=0x7f02003b;
		public static final int 紫色=0x7f02003c;
		public static final int 纯绿=0x7f02003d;
		public static final int 薄荷奶油=0x7f02003e;
		public static final int 适中的春天的绿色=0x7f02003f;
		public static final int 适中的蓝色=0x7f020040;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f050000;
		public static final int activity_vertical_margin=0x7f050001;
		public static final int bottom_tab_font_size=0x7f050002;
		public static final int bottom_tab_padding_drawable=0x7f050003;
		public static final int bottom_tab_padding_up=0x7f050004;
		public static final int emotion_item_view_height=0x7f050005;
		public static final int large_padding_length=0x7f050006;
		public static final int new_blog_size=0x7f050007;
		public static final int no_result_padding_length=0x7f050008;
		public static final int normal_padding_length=0x7f050009;
		public static final int splash_test_center_margin_right=0x7f05000a;
		public static final int splash_test_top_margin_top=0x7f05000b;
		public static final int sta_height=0x7f05000c;
		public static final int switch_logo_bottom_padding=0x7f05000d;
		public static final int title_height=0x7f05000e;
		public static final int title_text_size=0x7f05000f;
		public static final int widget_content_margin_left=0x7f050010;
		public static final int widget_content_margin_top=0x7f050011;
		public static final int widget_height=0x7f050012;
		public static final int widget_logo_size=0x7f050013;
		public static final int widget_write_margin_left=0x7f050014;
		public static final int widget_write_margin_top=0x7f050015;
	}
	public static final class id {
		public static final int action_quit=0x7f060022;
		public static final int action_settings=0x7f060021;
		public static final int background=0x7f060004;
		public static final int btn_input=0x7f060014;
		public static final int btn_intrduce=0x7f060015;
		public static final int button=0x7f060006;
		public static final int button2=0x7f060005;
		public static final int diseasename=0x7f06000c;
		public static final int editText=0x7f060016;
		public static final int editText2=0x7f060009;
		public static final int hint_image=0x7f060013;
		public static final int imageView=0x7f060002;
		public static final int imageView0=0x7f06000a;
		public static final int imageView2=0x7f060008;
		public static final int itemContent=0x7f060012;
		public static final int itemTitle=0x7f060011;
		public static final int listView=0x7f060003;
		public static final int listView2=0x7f060007;
		public static final int listView4=0x7f06000e;
		public static final int main_radio=0x7f060000;
		public static final int msg_title=0x7f060017;
		public static final int notificationImage=0x7f06001d;
		public static final int notificationPercent=0x7f06001f;
		public static final int notificationProgress=0x7f060020;
		public static final int notificationTitle=0x7f06001e;
		public static final int radio_button0=0x7f060019;
		public static final int radio_button1=0x7f06001a;
		public static final int radio_button2=0x7f06001c;
		public static final int radio_button3=0x7f06001b;
		public static final int resultlayout=0x7f060010;
		public static final int symptotal=0x7f06000b;
		public static final int textView=0x7f060001;
		public static final int textView2=0x7f06000d;
		public static final int tv_test=0x7f06000f;
		public static final int tv_wb=0x7f060018;
	}
	public static final class layout {
		public static final int activity_a=0x7f030000;
		public static final int activity_b=0x7f030001;
		public static final int activity_c=0x7f030002;
		public static final int activity_d=0x7f030003;
		public static final int activity_result=0x7f030004;
		public static final int activity_sypm_select=0x7f030005;
		public static final int e=0x7f030006;
		public static final int f=0x7f030007;
		public static final int g=0x7f030008;
		public static final int h=0x7f030009;
		public static final int i=0x7f03000a;
		public static final int j=0x7f03000b;
		public static final int k=0x7f03000c;
		public static final int l=0x7f03000d;
		public static final int list_item=0x7f03000e;
		public static final int list_item2=0x7f03000f;
		public static final int list_item3=0x7f030010;
		public static final int list_itema=0x7f030011;
		public static final int list_items=0x7f030012;
		public static final int m=0x7f030013;
		public static final int main=0x7f030014;
		public static final int maintabs=0x7f030015;
		public static final int n=0x7f030016;
		public static final int notification_item=0x7f030017;
		public static final int poplayout=0x7f030018;
	}
	public static final class menu {
		public static final int e=0x7f090000;
		public static final int g=0x7f090001;
		public static final int h=0x7f090002;
		public static final int i=0x7f090003;
		public static final int j=0x7f090004;
		public static final int k=0x7f090005;
		public static final int l=0x7f090006;
		public static final int m=0x7f090007;
		public static final int main=0x7f090008;
		public static final int n=0x7f090009;
		public static final int result=0x7f09000a;
		public static final int sypm_select=0x7f09000b;
	}
	public static final class string {
		public static final int action_settings=0x7f070000;
		public static final int app_name=0x7f070001;
		public static final int app_name2=0x7f070002;
		public static final int hello=0x7f070003;
		public static final int hello2=0x7f070004;
		public static final int hello_world=0x7f070005;
		public static final int item_name=0x7f070006;
		public static final int list_symp=0x7f070007;
		public static final int main_comment=0x7f070008;
		public static final int main_home=0x7f070009;
		public static final int main_message=0x7f07000a;
		public static final int main_my_info=0x7f07000b;
		public static final int main_news=0x7f07000c;
		public static final int menu_search=0x7f07000d;
		public static final int more=0x7f07000e;
		public static final int title_activity_AActivity=0x7f07000f;
		public static final int title_activity_BActivity=0x7f070010;
		public static final int title_activity_CActivity=0x7f070011;
		public static final int title_activity_DActivity=0x7f070012;
		public static final int title_activity_EActivity=0x7f070013;
		public static final int title_activity_MainTabActivity=0x7f070014;
		public static final int title_activity_e=0x7f070015;
		public static final int title_activity_f=0x7f070016;
		public static final int title_activity_g=0x7f070017;
		public static final int title_activity_h=0x7f070018;
		public static final int title_activity_i=0x7f070019;
		public static final int title_activity_j=0x7f07001a;
		public static final int title_activity_k=0x7f07001b;
		public static final int title_activity_l=0x7f07001c;
		public static final int title_activity_m=0x7f07001d;
		public static final int title_activity_n=0x7f07001e;
		public static final int title_activity_result=0x7f07001f;
		public static final int title_activity_sypm_select=0x7f070020;
	}
	public static final class style {
		public static final int AppTheme=0x7f080000;
		public static final int main_tab_bottom=0x7f080001;
	}
}
