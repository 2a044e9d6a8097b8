/*
 * Holds int constants, grouped by kind into six nested holder classes (Layouts, Styleables,
 * Strings, Ids, Drawables, Raws), so other code can refer to each number by name. Most fields get
 * a literal in their declaration and are therefore compile-time constant variables. Each holder
 * also has a static initializer. In Layouts, Strings, Ids, Drawables and Raws that initializer
 * assigns a subset of blank finals. In Styleables it builds the int arrays. Those fields are set
 * when their holder is first initialized. Styleables pairs each int array with index constants
 * that pick one element of the matching array. There are no methods, and no state is shared
 * between holders.
 */
package com.dl.shell.scenerydispatcher;

/**
 * Has only static nested holders, so it works as a namespace. Each nested class is initialized on
 * its own, the first time one of its non-constant fields or arrays is read.
 */
public final class ResourceIds {
	/**
	 * Layout constants. The three reflux entries are blank finals filled by the static block
	 * below, and the rest are constant variables. Both kinds read the same at a call site, but
	 * they behave differently at compile time and at load time.
	 */
	public final static class Layouts {
		/**
		 * Blank final: Java requires the static block to assign it exactly once, so leaving out
		 * its assignment there, or assigning it twice, is a compile error. Because it is not a
		 * constant expression, it cannot be a case label in a switch, and every read goes through
		 * this class at run time.
		 */
		public static final int refluxdialogactivity_layout;
		public static final int refluxdialogfragment_layout;
		public static final int refluxnotification_layout;
		/**
		 * Initialized with a literal, so this is a constant variable. javac copies the value into
		 * every class that reads it, so editing the number here changes nothing in those classes
		 * until they are recompiled too.
		 */
		public static final int renrelix_adbanner_layout = 2130903122;
		public static final int renrelix_adcontact_layout = 2130903123;
		public static final int renrelix_adhalf_layout = 2130903124;
		public static final int renrelix_call_info_layout = 2130903125;
		public static final int renrelix_fakespam_card_layout2 = 2130903126;
		public static final int renrelix_identify_layout = 2130903127;
		public static final int renrelix_identify_received_layout = 2130903128;
		public static final int renrelix_record_layout = 2130903129;
		public static final int renrelix_remind_layout = 2130903130;
		public static final int renrelix_spammiss_card_layout = 2130903131;
		public static final int renrelix_spamoffhook_card_layout = 2130903132;
		public static final int renrelix_strangecard_layout = 2130903133;
		public static final int renrelix_tag_layout = 2130903134;
		public static final int renrelix_toast_layout = 2130903135;
		/**
		 * Declaration order does not follow value order: suspect_spam_offhook_layout is 2130903218
		 * but comes before shell_dialogactivity at 2130903214. Code must not assume field order
		 * tracks numeric order.
		 */
		public static final int suspect_spam_offhook_layout = 2130903218;
		public static final int shell_dialogactivity = 2130903214;
		public static final int shell_dl_dialog_fragment_layout = 2130903215;

		static {
			// Runs once, when Layouts is initialized, which happens on the first read of one of
			// these three fields. Reading only the literal-initialized fields above does not
			// initialize the class, because those reads are compiled in as literals.
			refluxdialogactivity_layout = 2130903180;
			refluxdialogfragment_layout = 2130903181;
			refluxnotification_layout = 2130903182;
		}
	}

	/**
	 * Each int array here goes with a set of index constants whose names are the array's name plus
	 * an underscore. An index selects one element of its array, so array lengths and index values
	 * must be changed together.
	 */
	public final static class Styleables {
		/**
		 * Assigned in the static block below to a two-element array, which matches the two indices
		 * CommonTextView_fontFamily (0) and CommonTextView_maxLines (1).
		 */
		public static final int[] CommonTextView;
		public static final int CommonTextView_fontFamily = 0;
		public static final int CommonTextView_maxLines = 1;
		/**
		 * Gets six elements in the static block, covered by indices 0 through 5 below. The index
		 * constants are not declared in index order, so go by their values, not their positions.
		 */
		public static final int[] RoundedImageView;
		public static final int RoundedImageView_corner_bottom_left = 2;
		public static final int RoundedImageView_corner_bottom_right = 3;
		/**
		 * Worked example: RoundedImageView_corner_top_left is 0, so
		 * RoundedImageView[RoundedImageView_corner_top_left] yields 2130772025, the first element
		 * set in the static block.
		 */
		public static final int RoundedImageView_corner_top_left = 0;
		public static final int RoundedImageView_corner_top_right = 1;
		public static final int RoundedImageView_corners = 5;
		/**
		 * RoundedImageView_radius is 4, which selects the fifth element, 2130772029.
		 * RoundedImageView_corners, at 5, is the last valid index of the six-element array; an
		 * index of 6 or more would throw ArrayIndexOutOfBoundsException.
		 */
		public static final int RoundedImageView_radius = 4;
		/**
		 * Five elements, indexed 0 through 4 by the SceneryFontTextView_ constants that follow.
		 */
		public static final int[] SceneryFontTextView;
		/**
		 * SceneryFontTextView_scautoResize is 1, so it selects 2130772033. scfontType takes index
		 * 0 even though it is declared fourth.
		 */
		public static final int SceneryFontTextView_scautoResize = 1;
		public static final int SceneryFontTextView_scfontSize1 = 2;
		public static final int SceneryFontTextView_scfontSize2 = 3;
		public static final int SceneryFontTextView_scfontType = 0;
		public static final int SceneryFontTextView_scisUseFontEver = 4;

		static {
			// Arrays cannot be constant variables, since only primitives and String qualify, so
			// they are built here at initialization. final fixes only the reference: the elements
			// can still be overwritten by code holding the array, and every other reader would see
			// the change.
			CommonTextView = new int[]{2130771989, 2130771990};
			// The RoundedImageView_ indices depend on element order. Inserting or reordering
			// entries here shifts which value each index returns unless the index constants are
			// updated with them.
			RoundedImageView = new int[]{2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030};
			// Values rise by one from 2130772032 to 2130772036, one for each index from 0 to 4.
			SceneryFontTextView = new int[]{2130772032, 2130772033, 2130772034, 2130772035, 2130772036};
		}
	}

	/**
	 * String constants. Most are constant variables; the shell_dlsdk_ group is declared blank and
	 * assigned in the static block at the end of this class.
	 */
	public final static class Strings {
		/**
		 * Fields are listed roughly by name, not by value. app_name is 2131034478 while
		 * du_caller_add_contact just below is 2131034131, so value ranges interleave across
		 * groups.
		 */
		public static final int app_name = 2131034478;
		public static final int apr = 2131034479;
		public static final int aug = 2131034480;
		/**
		 * Singular and plural forms are separate constants, so code choosing between day and days
		 * must pick the field itself. The same pairing exists for hour, minute, second and week.
		 */
		public static final int day = 2131034482;
		public static final int days = 2131034483;
		public static final int dec = 2131034484;
		public static final int du_caller_add_contact = 2131034131;
		public static final int du_caller_call = 2131034132;
		public static final int du_caller_call_miss = 2131034133;
		public static final int du_caller_call_spam = 2131034134;
		public static final int du_caller_call_tips = 2131034135;
		public static final int du_caller_download = 2131034486;
		public static final int du_caller_fake_card_cancel = 2131034136;
		public static final int du_caller_fake_card_content_a = 2131034137;
		public static final int du_caller_fake_card_content_b = 2131034138;
		public static final int du_caller_fake_card_content_c = 2131034139;
		public static final int du_caller_fake_card_content_d = 2131034140;
		public static final int du_caller_fake_card_ok = 2131034141;
		public static final int du_caller_fake_card_title_a = 2131034142;
		public static final int du_caller_fake_card_title_b = 2131034143;
		public static final int du_caller_fake_card_title_c = 2131034144;
		public static final int du_caller_fake_card_title_d = 2131034145;
		public static final int du_caller_fakespam_btn = 2131034487;
		public static final int du_caller_fakespam_content = 2131034488;
		public static final int du_caller_fakespam_title = 2131034489;
		public static final int du_caller_fakespam_title2 = 2131034490;
		public static final int du_caller_identity_tips = 2131034146;
		public static final int du_caller_not_spam = 2131034147;
		public static final int du_caller_old_record_content = 2131034148;
		public static final int du_caller_old_spam_button0 = 2131034149;
		public static final int du_caller_old_spam_button1 = 2131034150;
		public static final int du_caller_old_spam_hook_content = 2131034151;
		public static final int du_caller_old_spam_miss_content = 2131034152;
		public static final int du_caller_old_spam_title = 2131034153;
		public static final int du_caller_old_strange_button0 = 2131034154;
		public static final int du_caller_old_strange_button1 = 2131034155;
		public static final int du_caller_old_strange_miss_content = 2131034156;
		public static final int du_caller_old_strange_miss_title = 2131034157;
		public static final int du_caller_others = 2131034158;
		public static final int du_caller_record_content = 2131034159;
		public static final int du_caller_report_second = 2131034160;
		public static final int du_caller_scam = 2131034161;
		public static final int du_caller_services = 2131034162;
		public static final int du_caller_spam = 2131034163;
		public static final int du_caller_spam_btn = 2131034164;
		public static final int du_caller_spam_btn2 = 2131034165;
		public static final int du_caller_spam_btn_text = 2131034166;
		public static final int du_caller_spam_btn_text2 = 2131034167;
		public static final int du_caller_spam_content = 2131034168;
		public static final int du_caller_spam_miss_content = 2131034169;
		public static final int du_caller_spam_offhook_btn_text1 = 2131034170;
		public static final int du_caller_spam_offhook_btn_text2 = 2131034171;
		public static final int du_caller_spam_offhook_content = 2131034172;
		public static final int du_caller_spam_tips = 2131034173;
		public static final int du_caller_spam_title2 = 2131034491;
		public static final int du_caller_spam_title_hook = 2131034174;
		public static final int du_caller_spam_title_miss = 2131034175;
		public static final int du_caller_spammiss_title = 2131034176;
		public static final int du_caller_spamoffhook_title = 2131034177;
		public static final int du_caller_start_record_btn = 2131034178;
		public static final int du_caller_start_record_btn2 = 2131034179;
		public static final int du_caller_start_record_content = 2131034180;
		public static final int du_caller_strange_btn = 2131034181;
		public static final int du_caller_strange_btn2 = 2131034182;
		public static final int du_caller_strange_btn2_new = 2131034183;
		public static final int du_caller_strange_btn_new = 2131034184;
		public static final int du_caller_strange_content = 2131034185;
		public static final int du_caller_strange_content_new = 2131034186;
		public static final int du_caller_strange_title_miss = 2131034187;
		public static final int du_caller_strangecar2_miss_content = 2131034188;
		public static final int du_caller_strangecard2_title = 2131034189;
		public static final int du_caller_suspectspam_bottom = 2131034190;
		public static final int du_caller_suspectspam_no = 2131034191;
		public static final int du_caller_suspectspam_offhook_content = 2131034192;
		public static final int du_caller_suspectspam_yes = 2131034193;
		public static final int du_caller_tag_tips = 2131034194;
		public static final int du_caller_tag_title = 2131034195;
		public static final int du_caller_thanks = 2131034196;
		public static final int feb = 2131034493;
		public static final int hour = 2131034494;
		public static final int hours = 2131034495;
		public static final int jan = 2131034496;
		public static final int jul = 2131034497;
		public static final int jun = 2131034498;
		public static final int mar = 2131034502;
		public static final int may = 2131034503;
		public static final int minute = 2131034504;
		public static final int minutes = 2131034505;
		public static final int nov = 2131034507;
		public static final int oct = 2131034508;
		public static final int second = 2131034511;
		public static final int seconds = 2131034512;
		public static final int sep = 2131034513;
		/**
		 * First of twenty blank finals assigned in the static block below. Adding a field to this
		 * group means adding its assignment there too, or the class will not compile.
		 */
		public static final int shell_dlsdk_battery_flashlight_button;
		public static final int shell_dlsdk_battery_flashlight_content;
		public static final int shell_dlsdk_battery_install_button;
		public static final int shell_dlsdk_battery_install_content;
		public static final int shell_dlsdk_battery_memory_button;
		public static final int shell_dlsdk_battery_memory_content;
		public static final int shell_dlsdk_battery_netsafe_button;
		public static final int shell_dlsdk_battery_netsafe_content;
		public static final int shell_dlsdk_battery_phonetemp_button;
		public static final int shell_dlsdk_battery_phonetemp_content;
		public static final int shell_dlsdk_battery_sharpdec_button;
		public static final int shell_dlsdk_battery_sharpdec_content;
		public static final int shell_dlsdk_battery_uninstall_button;
		public static final int shell_dlsdk_battery_uninstall_content;
		public static final int shell_dlsdk_pkgname_antivirus;
		public static final int shell_dlsdk_pkgname_battery;
		public static final int shell_dlsdk_pkgname_booster;
		public static final int shell_dlsdk_pkgname_cleaner;
		public static final int shell_dlsdk_pkgname_cooler;
		public static final int shell_dlsdk_pkgname_flashlight;
		/**
		 * temp3 is 2131034204, not the value right after temp2's 2131034198, so these three do not
		 * form a contiguous run.
		 */
		public static final int temp1 = 2131034197;
		public static final int temp2 = 2131034198;
		public static final int temp3 = 2131034204;
		public static final int week = 2131034531;
		public static final int weeks = 2131034532;

		static {
			// Runs once when Strings is initialized. The fourteen battery assignments follow
			// declaration order and rise by one, from 2131034425 to 2131034438.
			shell_dlsdk_battery_flashlight_button = 2131034425;
			shell_dlsdk_battery_flashlight_content = 2131034426;
			shell_dlsdk_battery_install_button = 2131034427;
			shell_dlsdk_battery_install_content = 2131034428;
			shell_dlsdk_battery_memory_button = 2131034429;
			shell_dlsdk_battery_memory_content = 2131034430;
			shell_dlsdk_battery_netsafe_button = 2131034431;
			shell_dlsdk_battery_netsafe_content = 2131034432;
			shell_dlsdk_battery_phonetemp_button = 2131034433;
			shell_dlsdk_battery_phonetemp_content = 2131034434;
			shell_dlsdk_battery_sharpdec_button = 2131034435;
			shell_dlsdk_battery_sharpdec_content = 2131034436;
			shell_dlsdk_battery_uninstall_button = 2131034437;
			shell_dlsdk_battery_uninstall_content = 2131034438;
			// The pkgname group starts a separate run: six consecutive values from 2131034515 to
			// 2131034520, in the same order as their declarations above.
			shell_dlsdk_pkgname_antivirus = 2131034515;
			shell_dlsdk_pkgname_battery = 2131034516;
			shell_dlsdk_pkgname_booster = 2131034517;
			shell_dlsdk_pkgname_cleaner = 2131034518;
			shell_dlsdk_pkgname_cooler = 2131034519;
			shell_dlsdk_pkgname_flashlight = 2131034520;
		}
	}

	/**
	 * View id constants. Most are literal constant variables; twelve near the end are blank finals
	 * set in the static block.
	 */
	public final static class Ids {
		/**
		 * Literal-initialized ids such as content can serve as case labels in a switch over an
		 * int, for example case Ids.content. The blank-final ids further down cannot.
		 */
		public static final int content = 2131427917;
		public static final int du_caller_banner_desc = 2131427890;
		public static final int du_caller_banner_download = 2131427888;
		public static final int du_caller_banner_icon = 2131427887;
		public static final int du_caller_banner_title = 2131427889;
		public static final int du_caller_btn = 2131427919;
		public static final int du_caller_btn_notspam = 2131427916;
		public static final int du_caller_btn_spam = 2131427915;
		public static final int du_caller_call_info = 2131427902;
		public static final int du_caller_call_info_act = 2131427903;
		public static final int du_caller_call_info_close = 2131427914;
		public static final int du_caller_call_info_icon = 2131427893;
		public static final int du_caller_call_info_number = 2131427898;
		public static final int du_caller_call_info_rl = 2131427923;
		public static final int du_caller_call_info_server = 2131427897;
		public static final int du_caller_call_info_time = 2131427891;
		public static final int du_caller_call_loc = 2131427895;
		public static final int du_caller_call_spam_loc_ll = 2131427912;
		public static final int du_caller_call_tag = 2131427896;
		public static final int du_caller_call_title = 2131427894;
		public static final int du_caller_close = 2131427920;
		public static final int du_caller_content = 2131427931;
		public static final int du_caller_half_download = 2131427901;
		public static final int du_caller_half_icon = 2131427900;
		public static final int du_caller_half_img = 2131427899;
		public static final int du_caller_info = 2131427906;
		public static final int du_caller_info_rl = 2131427892;
		public static final int du_caller_phone_call = 2131427929;
		public static final int du_caller_remind_call_icon = 2131427924;
		public static final int du_caller_remind_call_type = 2131427921;
		public static final int du_caller_remind_loc = 2131427926;
		public static final int du_caller_remind_name = 2131427925;
		public static final int du_caller_remind_number = 2131427927;
		public static final int du_caller_remind_server = 2131427928;
		public static final int du_caller_remind_time = 2131427922;
		public static final int du_caller_spam_icon = 2131427907;
		public static final int du_caller_spam_info = 2131427908;
		public static final int du_caller_spam_loc = 2131427913;
		public static final int du_caller_spam_missed = 2131427904;
		public static final int du_caller_spam_number = 2131427909;
		public static final int du_caller_spam_server = 2131427910;
		public static final int du_caller_spam_spam = 2131427911;
		public static final int du_caller_spam_time = 2131427905;
		public static final int du_caller_strange_title = 2131427932;
		public static final int du_caller_tag_others = 2131427937;
		public static final int du_caller_tag_scam = 2131427936;
		public static final int du_caller_tag_services = 2131427935;
		public static final int du_caller_tag_spam = 2131427934;
		public static final int du_caller_tag_title = 2131427933;
		public static final int light = 2131427352;
		public static final int notification_button = 2131427329;
		public static final int notification_content = 2131427330;
		public static final int notification_icon = 2131427331;
		public static final int notification_title = 2131427333;
		public static final int record_content_tv = 2131427918;
		public static final int spam_hook_number_tv = 2131427930;
		public static final int thin = 2131427353;
		/**
		 * Blank finals from here through dialog_jump_view are assigned in the static block below,
		 * in a different order from these declarations. That order does not matter, because no
		 * assignment reads another field.
		 */
		public static final int ad_dialogview;
		public static final int dialog_btn_text;
		public static final int dialog_close;
		public static final int dialog_content;
		public static final int dialog_title;
		public static final int fragment_main_dialog;
		public static final int image_header;
		public static final int image_header_textview;
		public static final int install_btn_textview;
		public static final int jump_to_google_play;
		public static final int warning_icon_view;
		public static final int dialog_jump_view;
		/**
		 * Declared after the blank-final group but initialized inline, so translucent_view and the
		 * three fields after it stay constant variables.
		 */
		public static final int translucent_view = 2131428053;
		public static final int formatNumber_tv = 2131428126;
		public static final int spam_no = 2131428127;
		public static final int spam_yes = 2131428128;

		static {
			// Runs once when Ids is first initialized. Each of the twelve blank finals above must
			// be assigned exactly once here. dialog_content gets 2131427632, which lies outside
			// the 2131428048 to 2131428120 span of the other eleven.
			dialog_btn_text = 2131428050;
			dialog_jump_view = 2131428049;
			dialog_close = 2131428051;
			dialog_title = 2131428048;
			warning_icon_view = 2131428117;
			ad_dialogview = 2131428119;
			image_header_textview = 2131428120;
			jump_to_google_play = 2131428052;
			dialog_content = 2131427632;
			fragment_main_dialog = 2131428056;
			install_btn_textview = 2131428118;
			image_header = 2131428054;
		}

	}

	/**
	 * Drawable constants, split the same way as the other holders: literal values for most, and
	 * blank finals for the twelve assigned in the static block at the end.
	 */
	public final static class Drawables {
		/**
		 * Values rise by one per line from du_caller_blue_btn_bg (2130837675) to
		 * du_caller_right_ad (2130837687), then jump to 2130837702 at du_caller_scam_icon.
		 * Neighbouring declarations need not hold neighbouring values.
		 */
		public static final int du_caller_blue_btn_bg = 2130837675;
		public static final int du_caller_blue_btn_bg2 = 2130837676;
		public static final int du_caller_blue_header_bg = 2130837677;
		public static final int du_caller_call_icon = 2130837678;
		public static final int du_caller_green_btn_bg = 2130837679;
		public static final int du_caller_green_btn_selector = 2130837680;
		public static final int du_caller_green_pressed_btn_bg = 2130837681;
		public static final int du_caller_loc = 2130837682;
		public static final int du_caller_orgin_btn_bg = 2130837683;
		public static final int du_caller_other_icon = 2130837684;
		public static final int du_caller_other_presed_icon = 2130837685;
		public static final int du_caller_red_btn_bg = 2130837686;
		public static final int du_caller_right_ad = 2130837687;
		public static final int du_caller_scam_icon = 2130837702;
		public static final int du_caller_scam_presed_icon = 2130837703;
		public static final int du_caller_services_icon = 2130837704;
		public static final int du_caller_services_presed_icon = 2130837705;
		public static final int du_caller_spam_ad_icon = 2130837706;
		public static final int du_caller_spam_presed_icon = 2130837707;
		public static final int du_caller_tag_spam_icon = 2130837708;
		public static final int du_caller_warn_icon = 2130837709;
		public static final int du_caller_wblue_btn_bg = 2130837710;
		public static final int du_caller_white_bottom_bg = 2130837711;
		public static final int du_caller_white_btn_bg = 2130837712;
		public static final int renrelix_ad_bg = 2130837713;
		public static final int renrelix_ad_close = 2130837714;
		public static final int renrelix_ad_header_bg = 2130837715;
		public static final int renrelix_ad_other_selector = 2130837716;
		public static final int renrelix_ad_scam_selector = 2130837717;
		public static final int renrelix_ad_services_selector = 2130837718;
		public static final int renrelix_ad_spam_selector = 2130837719;
		public static final int renrelix_banner_ad_label = 2130837720;
		public static final int renrelix_blue_stroke_btn_selector = 2130837721;
		public static final int renrelix_call_btn_select = 2130837722;
		public static final int renrelix_corner_ad = 2130837723;
		public static final int renrelix_half_ad_label = 2130837724;
		public static final int renrelix_spam_ad_bg = 2130837725;
		public static final int renrelix_spam_bg = 2130837726;
		public static final int renrelix_spam_card_bg = 2130837727;
		public static final int renrelix_white_card_bg = 2130837728;
		public static final int renrelix_white_stroke_blue_bg = 2130837729;
		public static final int renrelix_white_stroke_blue_selected_bg = 2130837730;
		public static final int renrelix_white_stroke_red_bg = 2130837731;
		public static final int renrelix_white_stroke_tag_bg = 2130837732;
		public static final int gray_close = 2130837756;
		public static final int scenery_dialog_cross_button = 2130837885;
		public static final int shell_dlsdk_button_blue_normal = 2130837963;
		public static final int shell_dlsdk_button_blue_press = 2130837964;
		public static final int shell_dlsdk_button_red_normal = 2130837965;
		public static final int shell_dlsdk_button_red_press = 2130837966;
		public static final int shell_dlsdk_button_yellow_normal = 2130837967;
		public static final int shell_dlsdk_button_yellow_press = 2130837968;
		public static final int shell_dlsdk_reflux_dialog_button = 2130837969;
		public static final int shell_dlsdk_reflux_dialog_button_bg = 2130837970;
		public static final int shell_dlsdk_reflux_dialog_corner = 2130837971;
		/**
		 * Blank finals here are interleaved with literal constants. For example,
		 * shell_scenery_dialog_corner_bg just below keeps its inline value 2130837973, between the
		 * 2130837972 and 2130837974 set in the static block.
		 */
		public static final int shell_scenery_batterysharpdec_button_bg;
		public static final int shell_scenery_dialog_corner_bg = 2130837973;
		public static final int shell_scenery_dl_batterysharpdec_icon;
		public static final int shell_scenery_dl_dialog_ad = 2130837975;
		public static final int shell_scenery_dl_dialog_close = 2130837976;
		public static final int shell_scenery_dl_dialog_warning = 2130837977;
		public static final int shell_scenery_dl_flashlight_icon;
		public static final int shell_scenery_dl_install_icon;
		public static final int shell_scenery_dl_memory_icon;
		public static final int shell_scenery_dl_netsafe_icon;
		public static final int shell_scenery_dl_phonetemp_icon;
		public static final int shell_scenery_dl_uninstall_icon;
		public static final int shell_scenery_flashlight_button_bg;
		public static final int shell_scenery_uninstall_button_bg;
		public static final int shelldlsdk_reflux_caller_defaulticon;
		public static final int shelldlsdk_reflux_circle_warningicon = 2130837987;
		public static final int shelldlsdk_reflux_dialog_close = 2130837988;
		public static final int shelldlsdk_reflux_dialog_close_bg = 2130837989;
		public static final int shelldlsdk_reflux_notification_bg = 2130837990;
		public static final int shelldlsdk_reflux_notification_btn_bg = 2130837991;
		public static final int shelldlsdk_reflux_notification_ticker_icon;
		public static final int shelldlsdk_reflux_triangle_warningicon = 2130837993;
		public static final int spam_bg_shadow = 2130838001;
		public static final int spam_card_bg = 2130838002;
		public static final int spam_miss_bg = 2130838003;
		public static final int spam_miss_btn_bg = 2130838004;
		public static final int spam_miss_btn_bg_click = 2130838005;
		public static final int spam_red_card_bg = 2130838006;
		public static final int while_close = 2130838048;
		public static final int white_card_bg = 2130838049;

		static {
			// Assigned once when Drawables is initialized. Together with the inline values around
			// them, these fill one run from 2130837972 to 2130837993 with no gaps, so any new
			// value chosen inside that run would repeat one already in use.
			shell_scenery_batterysharpdec_button_bg = 2130837972;
			shell_scenery_dl_batterysharpdec_icon = 2130837974;
			shell_scenery_dl_flashlight_icon = 2130837978;
			shell_scenery_dl_install_icon = 2130837979;
			shell_scenery_dl_memory_icon = 2130837980;
			shell_scenery_dl_netsafe_icon = 2130837981;
			shell_scenery_dl_phonetemp_icon = 2130837982;
			shell_scenery_dl_uninstall_icon = 2130837983;
			shell_scenery_flashlight_button_bg = 2130837984;
			shell_scenery_uninstall_button_bg = 2130837985;
			shelldlsdk_reflux_caller_defaulticon = 2130837986;
			shelldlsdk_reflux_notification_ticker_icon = 2130837992;
		}
	}

	/**
	 * Raw constants: flashlightapps is set in the static block, and the other three are inline.
	 */
	public final static class Raws {
		public static final int flashlightapps;
		/**
		 * report_test_video_image_list is 2131492867 and whiteapp_list is 2131492869. The values
		 * 2131492865 and 2131492868 appear nowhere in this file, so the class does not cover every
		 * number in its range.
		 */
		public static final int report_test_music_list = 2131492866;
		public static final int report_test_video_image_list = 2131492867;
		public static final int whiteapp_list = 2131492869;



		static {
			// Because flashlightapps is assigned here rather than inline, reading it initializes
			// Raws and fetches the value at run time. Reads of the three inline fields are
			// compiled into the reading class as literals.
			flashlightapps = 2131492864;
		}

	}

}
