/*
 * Holds the integer resource IDs the SDK uses, grouped into nested classes by kind: colors,
 * strings, layouts, view IDs, drawables, and styleable attribute arrays with their index
 * constants. None of the classes has behavior; other code reads these constants directly and
 * passes them to its own resource lookups. Every scalar field is a static final int set from a
 * literal, so Java inlines each value into the classes that read it at compile time. A changed
 * number here therefore reaches a caller only after that caller is recompiled too. The values must
 * equal those in the resource table the SDK is packaged with, and nothing in this code checks
 * that.
 */
package com.renrelix.fsdk;

/**
 * Resource IDs used by the SDK.
 */
public final class FsdkResources {
	/**
	 * Color resource IDs. Each value is its own literal, not derived from another field. Inside
	 * the C1_H, C2_H and C3_H runs the numbers rise in name sort order, not in the order of the
	 * numeric suffix.
	 */
	public final static class ColorRes {
		public final static int btn_color = 2131296303;
		public final static int btn_pressed_color = 2131296304;
		public final static int C1_H1 = 2131296256;
		public final static int C1_H2 = 2131296258;
		public final static int C1_H3 = 2131296259;
		public final static int C1_H4 = 2131296260;
		public final static int C1_H5 = 2131296261;
		public final static int C1_H6 = 2131296262;
		public final static int C1_H7 = 2131296263;
		public final static int C1_H8 = 2131296264;
		public final static int C1_H9 = 2131296265;
		/**
		 * C1_H10 (2131296257) sits between C1_H1 (…256) and C1_H2 (…258) because its name sorts
		 * before H2. Adding 1 to C1_H1 would yield C1_H10, not C1_H2, so shades must be picked by
		 * field name and never by offset arithmetic.
		 */
		public final static int C1_H10 = 2131296257;
		public final static int C2_H1 = 2131296266;
		public final static int C2_H2 = 2131296268;
		public final static int C2_H3 = 2131296269;
		public final static int C2_H4 = 2131296270;
		public final static int C2_H5 = 2131296271;
		/**
		 * C2_H1_40 (…267) likewise falls between C2_H1 (…266) and C2_H2 (…268), so the C2 shades
		 * are not contiguous by suffix number either.
		 */
		public final static int C2_H1_40 = 2131296267;
		public final static int C3_H1 = 2131296272;
		/**
		 * C3_H1_40 (…273) follows C3_H1 (…272) the same way, which pushes C3_H2 through C3_H7 up
		 * to …274 through …279.
		 */
		public final static int C3_H1_40 = 2131296273;
		public final static int C3_H2 = 2131296274;
		public final static int C3_H3 = 2131296275;
		public final static int C3_H4 = 2131296276;
		public final static int C3_H5 = 2131296277;
		public final static int C3_H6 = 2131296278;
		public final static int C3_H7 = 2131296279;
		
		/**
		 * The red pair is consecutive with above before below (…401, …402). In the blue pair
		 * further down, the above value is the smaller one (…299 versus …300), so the order of
		 * fields in the file does not match their numeric order.
		 */
		public final static int red_above_color = 2131296401;
		public final static int red_below_color = 2131296402;

		
		public final static int transparent_background = 2131296432;
		
		/**
		 * ad_offer_wall_bg_color (…284) and the ad_toolbox_* colors fill one run from …284 to
		 * …293, even though the file lists them in separate groups.
		 */
		public final static int ad_offer_wall_bg_color = 2131296284;

		public final static int ad_toolbox_empty_title_color = 2131296285;
		public final static int ad_toolbox_refresh_btn_color = 2131296291;
		public final static int ad_toolbox_loading_des_text_color = 2131296288;
		public final static int ad_toolbox_loading_mask_color = 2131296289;

		public final static int ad_toolbox_item_action_btn_color = 2131296286;
		public final static int ad_toolbox_item_des_color = 2131296287;
		public final static int ad_toolbox_offerwall_title_color = 2131296290;
		public final static int ad_toolbox_tips_color = 2131296292;
		public final static int ad_toolbox_title_color = 2131296293;

		/**
		 * The unprefixed toolbox_loading_* colors (…429, …430) are different IDs from the
		 * ad_toolbox_loading_* colors (…288, …289). Switching a view from one name to the other
		 * selects a different resource, although the names differ only by prefix.
		 */
		public final static int toolbox_loading_mask_color = 2131296430;
		public final static int toolbox_loading_des_text_color = 2131296429;
		
		/**
		 * The v2_toolbox colors occupy …435 to …437. They sit apart from both toolbox groups
		 * above, so the v2 names are separate resources and not aliases.
		 */
		public final static int v2_toolbox_tips_color = 2131296436;
		public final static int v2_toolbox_refresh_btn_color = 2131296435;
		public final static int v2_toolbox_title_color = 2131296437;

		public final static int blue_below_color = 2131296300;
		public final static int blue_above_color = 2131296299;
		
		/**
		 * transparent (…431) and transparent_background (…432) are two distinct IDs, not the same
		 * resource under two names.
		 */
		public final static int transparent = 2131296431;

		/**
		 * The two booster card colors are consecutive (…301, …302), just above blue_below_color
		 * (…300).
		 */
		public final static int booster_ad_card_bg_color = 2131296301;
		public final static int booster_ad_card_dl_text_color = 2131296302;
	}
	
	/**
	 * String resource IDs: time-unit words, month abbreviations, ad and toolbox messages, and the
	 * texts of the caller cards. Like the colors, each field is an independent literal.
	 */
	public final static class StringRes {
		public final static int ad_loading_switch_google_play_des = 2131034212;
		
		/**
		 * Each singular unit word is followed numerically by its plural: day …482 and days …483,
		 * hour …494 and hours …495, minute …504 and minutes …505, second …511 and seconds …512.
		 * Each is still its own constant, and nothing here derives a plural from its singular.
		 */
		public final static int day = 2131034482;
		public final static int hour = 2131034494;
		public final static int minute = 2131034504;
		public final static int second = 2131034511;

		public final static int days = 2131034483;
		public final static int hours = 2131034495;
		public final static int minutes = 2131034505;
		public final static int seconds = 2131034512;

		/**
		 * The month IDs are not in calendar order. feb (…493) is below jan (…496), and apr (…479)
		 * is the smallest of the twelve. A month's ID cannot be computed as jan plus a month
		 * index, so turning a month number 0 to 11 into text needs an explicit mapping to these
		 * twelve fields.
		 */
		public final static int jan = 2131034496;
		public final static int feb = 2131034493;
		public final static int mar = 2131034502;
		public final static int apr = 2131034479;
		public final static int may = 2131034503;
		public final static int jun = 2131034498;
		public final static int jul = 2131034497;
		public final static int aug = 2131034480;
		public final static int sep = 2131034513;
		public final static int oct = 2131034508;
		public final static int nov = 2131034507;
		public final static int dec = 2131034484;

		/**
		 * week and weeks (…531, …532) follow the same singular-then-plural pattern as the other
		 * unit words, but they sit well above them.
		 */
		public final static int week = 2131034531;
		public final static int weeks = 2131034532;

		public final static int app_name = 2131034478;

		/**
		 * Most ad_* strings fall in …207 to …216.
		 */
		public final static int ad_loading = 2131034211;
		public final static int ad_no_apps_refresh_button_text = 2131034213;
		public final static int ad_nonetwork_message = 2131034215;
		public final static int ad_no_browser_play = 2131034214;
		public final static int ad_pull_refresh = 2131034216;
		public final static int ad_footer_end = 2131034210;
		public final static int ad_data_empty = 2131034207;
		public final static int ad_empty_title = 2131034209;
		public final static int ad_empty_refresh_btn_check = 2131034208;
		/**
		 * ad_empty_refresh_btn (…477) lies far from ad_empty_refresh_btn_check (…208), so a name
		 * prefix says nothing about where a value falls.
		 */
		public final static int ad_empty_refresh_btn = 2131034477;

		/**
		 * The unprefixed toolbox strings (…445, …446) and v2_toolbox_empty_title (…461) bracket
		 * the toolbox_v2_* strings below, which run from …447 to …454.
		 */
		public final static int toolbox_nonetwork_tips = 2131034446;
		public final static int toolbox_no_apps_refresh_button_text = 2131034445;
		public final static int v2_toolbox_empty_title = 2131034461;

		public final static int toolbox_v2_pull_refresh = 2131034454;
		public final static int toolbox_v2_network_wifi = 2131034452;
		public final static int toolbox_v2_network_mobile = 2131034451;
		public final static int toolbox_v2_btn_more = 2131034447;
		public final static int toolbox_v2_nomore_content = 2131034453;
		public final static int toolbox_v2_coin_balance = 2131034448;
		public final static int toolbox_v2_data_empty = 2131034449;
		public final static int toolbox_v2_list_item_btn_free = 2131034450;
		
		/**
		 * du_caller_download (…486) lies outside the …131 to …198 range where most du_caller_*
		 * strings fall. It sits next to the fakespam strings at …487 to …491.
		 */
		public final static int du_caller_download = 2131034486;
		public final static int du_caller_spam = 2131034163;
		public final static int du_caller_services = 2131034162;
		public final static int du_caller_scam = 2131034161;
		public final static int du_caller_others = 2131034158;
		/**
		 * du_caller_call (…132) is a separate string from du_caller_call_spam, du_caller_call_miss
		 * and du_caller_call_tips (…133 to …135), which are declared further down.
		 */
		public final static int du_caller_call = 2131034132;
		public final static int du_caller_not_spam = 2131034147;
		public final static int du_caller_add_contact = 2131034131;

		public final static int du_caller_record_content = 2131034159;
		public final static int du_caller_old_spam_title = 2131034153;

		public final static int du_caller_spam_tips = 2131034173;
		public final static int du_caller_spam_content = 2131034168;
		public final static int du_caller_spam_btn_text = 2131034166;
		public final static int du_caller_spam_btn = 2131034164;
		public final static int du_caller_spam_title_hook = 2131034174;
		
		/**
		 * The second button variants du_caller_spam_btn_text2 (…167) and du_caller_spam_btn2
		 * (…165) each sit one above their first variants (…166 and …164). Because the two fields
		 * of each pair are separate constants, either text can be chosen on its own.
		 */
		public final static int du_caller_spam_btn_text2 = 2131034167;
		public final static int du_caller_spam_btn2 = 2131034165;
		public final static int du_caller_strange_btn_new = 2131034184;
		public final static int du_caller_strange_btn = 2131034181;
		public final static int du_caller_spam_title_miss = 2131034175;

		public final static int du_caller_spam_miss_content = 2131034169;

		/**
		 * The four du_caller_old_strange_* strings are consecutive (…154 to …157). They follow
		 * du_caller_old_spam_title (…153) and the du_caller_old_spam_* strings at …148 to …152,
		 * which are declared lower in the file.
		 */
		public final static int du_caller_old_strange_button0 = 2131034154;
		public final static int du_caller_old_strange_button1 = 2131034155;
		public final static int du_caller_old_strange_miss_content = 2131034156;
		public final static int du_caller_old_strange_miss_title = 2131034157;
		
		public final static int du_caller_strange_title_miss = 2131034187;
		public final static int du_caller_spammiss_title = 2131034176;

		/**
		 * The fakespam content and button strings (…488, …487) are separate from the two later
		 * title variants du_caller_fakespam_title2 and du_caller_spam_title2 (…490, …491).
		 */
		public final static int du_caller_fakespam_title = 2131034489;
		public final static int du_caller_fakespam_btn = 2131034487;
		public final static int du_caller_fakespam_content = 2131034488;

		
		public final static int du_caller_tag_tips = 2131034194;
		public final static int du_caller_tag_title = 2131034195;
		
		/**
		 * The four du_caller_suspectspam_* strings are consecutive (…190 to …193), with bottom
		 * lowest and yes highest.
		 */
		public final static int du_caller_suspectspam_offhook_content = 2131034192;
		public final static int du_caller_suspectspam_yes = 2131034193;
		public final static int du_caller_suspectspam_no = 2131034191;
		public final static int du_caller_suspectspam_bottom = 2131034190;

		public final static int du_caller_spamoffhook_title = 2131034177;

		public final static int du_caller_spam_offhook_btn_text1 = 2131034170;
		public final static int du_caller_spam_offhook_btn_text2 = 2131034171;
		public final static int du_caller_spam_offhook_content = 2131034172;

		public final static int duappd_ad_item_action_btn = 2131034293;
		public final static int du_caller_strange_content_new = 2131034186;
		public final static int du_caller_strange_content = 2131034185;

		public final static int du_caller_thanks = 2131034196;
		
		/**
		 * temp1 (…197) and temp2 (…198) directly follow du_caller_thanks (…196). temp3 (…204) sits
		 * just below the ad_* strings that start at …207.
		 */
		public final static int temp1 = 2131034197;
		public final static int temp2 = 2131034198;

		public final static int du_caller_call_spam = 2131034134;
		public final static int du_caller_call_miss = 2131034133;
		public final static int du_caller_call_tips = 2131034135;
		
		public final static int temp3 = 2131034204;
		
		public final static int du_caller_identity_tips = 2131034146;

		/**
		 * Titles a to d run from …142 to …145 and contents a to d from …137 to …140, so matching
		 * title and content IDs differ by 5 here. Code that picks a card variant should still
		 * reference each field by name.
		 */
		public final static int du_caller_fake_card_title_a = 2131034142;
		public final static int du_caller_fake_card_content_a = 2131034137;
		public final static int du_caller_fake_card_title_b = 2131034143;
		public final static int du_caller_fake_card_content_b = 2131034138;
		public final static int du_caller_fake_card_title_c = 2131034144;
		public final static int du_caller_fake_card_content_c = 2131034139;
		public final static int du_caller_fake_card_title_d = 2131034145;
		public final static int du_caller_fake_card_content_d = 2131034140;
		/**
		 * The cancel string (…136) sits just below content_a (…137), and the ok string (…141)
		 * falls between content_d (…140) and title_a (…142).
		 */
		public final static int du_caller_fake_card_cancel = 2131034136;
		public final static int du_caller_fake_card_ok = 2131034141;
		
		/**
		 * The two start-record button IDs (…179, …178) and the content ID (…180) are consecutive
		 * but are declared out of numeric order.
		 */
		public final static int du_caller_start_record_btn2 = 2131034179;
		public final static int du_caller_start_record_btn = 2131034178;
		public final static int du_caller_start_record_content = 2131034180;

		
		/**
		 * The strange card 2 strings (…188, …189) and du_caller_strange_btn2_new (…183) are spread
		 * across the strange group, so variant 2 is not a fixed offset from variant 1.
		 */
		public final static int du_caller_strangecard2_title = 2131034189;
		public final static int du_caller_strangecar2_miss_content = 2131034188;
		public final static int du_caller_strange_btn2_new = 2131034183;
		
		public final static int du_caller_strange_btn2 = 2131034182;

		public final static int du_caller_old_record_content = 2131034148;

		public final static int du_caller_old_spam_button0 = 2131034149;
		public final static int du_caller_old_spam_button1 = 2131034150;
		public final static int du_caller_old_spam_hook_content = 2131034151;
		public final static int du_caller_old_spam_miss_content = 2131034152;

		public final static int du_caller_report_second = 2131034160;
				
		public final static int du_caller_fakespam_title2 = 2131034490;
		public final static int du_caller_spam_title2 = 2131034491;
	}
	
	/**
	 * Layout resource IDs. Each one names a whole inflatable layout, which is then searched with
	 * the view IDs in IdRes.
	 */
	public final static class LayoutRes {
		public final static int du_waiting_view = 2130903118;
		public final static int tab_fragment = 2130903219;
		
		public final static int duapps_ad_offer_wall_item_1 = 2130903119;
		public final static int duapps_ad_offer_wall_layout = 2130903120;
		public final static int duapps_ad_offer_wall_load_more_footer = 2130903121;

		public final static int pullup_for_more = 2130903179;

		/**
		 * The standard and toolbox layouts run from …216 to …226. suspect_spam_offhook_layout
		 * (…218) and tab_fragment (…219) fall inside that range.
		 */
		public final static int standard_facebook_list_item = 2130903216;
		public final static int standard_normal_new_list_item = 2130903217;
		public final static int toast_layout = 2130903223;
		public final static int toolbox_banner_big_item = 2130903224;
		public final static int toolbox_empty = 2130903225;
		public final static int toolbox_loadingdialog_circle = 2130903226;
		
		/**
		 * The renrelix_* layouts run from 0x7F03007A to 0x7F030087 in name order.
		 * renrelix_adcontact_layout (…123) falls between adbanner and adhalf for the same reason.
		 */
		public final static int renrelix_tag_layout = 2130903134;
		/**
		 * renrelix_tag_layout (…134) and renrelix_toast_layout (…135) take the last two values of
		 * the renrelix block, after renrelix_strangecard_layout at …133.
		 */
		public final static int renrelix_toast_layout = 2130903135;
		
		public final static int renrelix_adbanner_layout = 2130903122;
		public final static int renrelix_adhalf_layout = 2130903124;
		public final static int renrelix_call_info_layout = 2130903125;
		public final static int renrelix_identify_layout = 2130903127;
		public final static int renrelix_identify_received_layout = 2130903128;
		public final static int renrelix_record_layout = 2130903129;
		public final static int renrelix_remind_layout = 2130903130;
		public final static int renrelix_spammiss_card_layout = 2130903131;
		public final static int renrelix_spamoffhook_card_layout = 2130903132;
		public final static int renrelix_strangecard_layout = 2130903133;
		public final static int renrelix_adcontact_layout = 2130903123;
		
		public final static int suspect_spam_offhook_layout = 2130903218;
		/**
		 * renrelix_fakespam_card_layout2 (…126) fills the gap between call_info (…125) and
		 * identify (…127). Together with adcontact at …123, it makes the renrelix block run from
		 * …122 to …135 without holes.
		 */
		public final static int renrelix_fakespam_card_layout2 = 2130903126;
	}
	
	/**
	 * View IDs that code looks up inside the inflated layouts. An ID belongs to whichever layout
	 * declares it, so a lookup in the wrong layout finds nothing.
	 */
	public final static class IdRes {
		public final static int du_waiting_content_view = 2131427874;
		public final static int du_waiting_content_text = 2131427875;

		public final static int ad_toolbox_item_icon_iv = 2131427876;
		public final static int ad_toolbox_item_action_tv = 2131427877;
		public final static int ad_toolbox_item_title_tv = 2131427878;
		public final static int ad_toolbox_item_ratingbar = 2131427879;
		public final static int ad_toolbox_item_desc_tv = 2131427880;
		public final static int ad_toolbox_item_label = 2131427881;
		public final static int ad_container = 2131427882;
		
		/**
		 * The toolbox_normal_listitem_* IDs are split into two ranges. The icon, name,
		 * description, free button and image use …652 to …656, while the rating, free-button
		 * parent and label use …28122 to …28125, interleaved with fb_header (…121) and fb_image
		 * (…123).
		 */
		public final static int toolbox_normal_listitem_free_btn_parent = 2131428124;
		public final static int toolbox_normal_listitem_rating = 2131428122;
		public final static int toolbox_normal_listitem_label = 2131428125;
		public final static int toolbox_normal_listitem_free_btn = 2131427656;
		public final static int toolbox_normal_listitem_des = 2131427655;
		public final static int toolbox_normal_listitem_name = 2131427654;
		public final static int toolbox_normal_listitem_icon = 2131427653;
		public final static int toolbox_normal_list_item_image = 2131427652;
		
		public final static int fb_header = 2131428121;
		public final static int fb_image = 2131428123;

		public final static int click_for_more = 2131428045;

		public final static int loader_tips = 2131428046;
		public final static int loader_progress = 2131428047;

		public final static int toast_message = 2131428134;
		
		/**
		 * The offer wall IDs are consecutive (…883 to …886), but the footer progress bar (…885)
		 * comes before its tip (…886).
		 */
		public final static int ad_offer_wall_more_footer_tip = 2131427886;
		public final static int ad_offer_wall_more_footer_pb = 2131427885;
		public final static int ad_empty = 2131427883;
		public final static int ad_offer_wall_lv = 2131427884;
		public final static int view_board = 2131428098;
		public final static int listView = 2131428129;

		public final static int loading_circle = 2131427819;
		public final static int loading_text = 2131427820;

		public final static int v2_toolbox_emptyview_tips = 2131428135;
		public final static int v2_empty_refresh = 2131428136;
		
		/**
		 * du_caller_call_info_rl (…923), du_caller_info_rl (…892) and du_caller_call_info (…902)
		 * have similar names but are three distinct views.
		 */
		public final static int du_caller_call_info_rl = 2131427923;

		public final static int du_caller_banner_icon = 2131427887;
		public final static int du_caller_banner_download = 2131427888;
		
		public final static int du_caller_banner_desc = 2131427890;
		public final static int du_caller_banner_title = 2131427889;
	
		public final static int du_caller_info_rl = 2131427892;
		public final static int du_caller_info = 2131427906;
		public final static int du_caller_call_info = 2131427902;
		public final static int du_caller_call_info_close = 2131427914;

		public final static int du_caller_spam_icon = 2131427907;
		
		public final static int du_caller_spam_time = 2131427905;
		public final static int du_caller_spam_info = 2131427908;

		public final static int du_caller_spam_number = 2131427909;
		public final static int du_caller_spam_server = 2131427910;
		public final static int du_caller_spam_spam = 2131427911;

		public final static int du_caller_spam_loc = 2131427913;

		public final static int du_caller_remind_name = 2131427925;
		public final static int du_caller_remind_loc = 2131427926;
		
		public final static int du_caller_remind_number = 2131427927;
		public final static int du_caller_remind_server = 2131427928;
		

		/**
		 * The call-card header views use …891 to …898. The time (…891) and icon (…893) sit below
		 * the title (…894), so their numeric order does not follow the order of declaration.
		 */
		public final static int du_caller_call_title = 2131427894;
		public final static int du_caller_call_tag = 2131427896;
		public final static int du_caller_call_loc = 2131427895;
		public final static int du_caller_call_info_server = 2131427897;
		public final static int du_caller_call_info_number = 2131427898;
		public final static int du_caller_call_info_time = 2131427891;
		public final static int du_caller_call_info_icon = 2131427893;
		public final static int du_caller_call_info_act = 2131427903;

		/**
		 * The half-card image, icon and download views are consecutive (…899 to …901), just below
		 * du_caller_call_info (…902).
		 */
		public final static int du_caller_half_img = 2131427899;
		public final static int du_caller_half_icon = 2131427900;
		public final static int du_caller_half_download = 2131427901;


		public final static int du_caller_content = 2131427931;
		public final static int du_caller_close = 2131427920;
		public final static int record_content_tv = 2131427918;
		public final static int du_caller_btn = 2131427919;

		public final static int spam_hook_number_tv = 2131427930;
		public final static int du_caller_phone_call = 2131427929;

		public final static int du_caller_remind_time = 2131427922;
		public final static int du_caller_remind_call_icon = 2131427924;
		public final static int du_caller_remind_call_type = 2131427921;

		public final static int du_caller_spam_missed = 2131427904;
		
		/**
		 * content (…917) and du_caller_content (…931) are different IDs, so a lookup must use the
		 * one declared by the layout being searched.
		 */
		public final static int content = 2131427917;

		public final static int du_caller_tag_title = 2131427933;
		
		public final static int du_caller_strange_title = 2131427932;

		public final static int du_caller_btn_spam = 2131427915;
		public final static int du_caller_btn_notspam = 2131427916;
		/**
		 * spam_yes, spam_no and formatNumber_tv occupy …28126 to …28128, far from the du_caller_*
		 * view range.
		 */
		public final static int spam_yes = 2131428128;
		
		public final static int spam_no = 2131428127;

		public final static int formatNumber_tv = 2131428126;
		
		/**
		 * The four tag views (…934 to …937) match the four category strings du_caller_spam,
		 * du_caller_services, du_caller_scam and du_caller_others, and the category icons in
		 * DrawableRes.
		 */
		public final static int du_caller_tag_spam = 2131427934;
		public final static int du_caller_tag_services = 2131427935;
		public final static int du_caller_tag_scam = 2131427936;
		public final static int du_caller_tag_others = 2131427937;

		public final static int du_caller_call_spam_loc_ll = 2131427912;
	}
	
	/**
	 * Drawable resource IDs: backgrounds, button selectors, rating stars and icons. Their values
	 * range from …515 to …8049.
	 */
	public final static class DrawableRes {
		public final static int ad_offer_wall_indeterminate_loading_footer = 2130837515;
		public final static int new_bottom_free = 2130837808;
		public final static int booster_ad_card_round_corner_bg = 2130837553;
		public final static int booster_ad_card_dl_btn = 2130837552;
		
		public final static int du_caller_green_btn_selector = 2130837680;
		
		/**
		 * The scene rating bar drawable (…857) sits apart from its half and full star drawables
		 * (…8046, …8045). Each must be referenced separately.
		 */
		public final static int ratingbar_scene_drawable = 2130837857;
		public final static int v2_scene_rate_star_half = 2130838046;
		public final static int v2_scene_rate_star = 2130838045;
		
		public final static int loading_dialog_circle = 2130837776;
		public final static int loading_dialog_icon = 2130837777;
		public final static int loading_dialog_black_board = 2130837775;
		
		public final static int toast_bg = 2130838018;
		
		public final static int renrelix_white_card_bg = 2130837728;

		public final static int renrelix_blue_stroke_btn_selector = 2130837721;

		public final static int renrelix_white_stroke_tag_bg = 2130837732;
		
		public final static int new_refresh_btn = 2130837809;
		public final static int offerwall_scrollbar_bg = 2130837850;
		public final static int ratingbar_progress_offerwall_drawable = 2130837856;
		public final static int offerwall_btn_bg = 2130837845;
		public final static int offerwall_bg_normal = 2130837844;
		
		/**
		 * The offer wall stars run empty …847, full …848, half …849. The declaration order half,
		 * empty, full differs from that numeric order.
		 */
		public final static int offerwall_rate_star_half = 2130837849;
		public final static int offerwall_rate_star_empty = 2130837847;
		public final static int offerwall_rate_star_full = 2130837848;
				
		public final static int renrelix_banner_ad_label = 2130837720;
		public final static int renrelix_half_ad_label = 2130837724;
		
		public final static int fb_banner_bg = 2130837738;
		
		public final static int v2_facebook_card_badge = 2130838040;
		
		public final static int gray_close = 2130837756;
		
		public final static int v2_default_icon = 2130838039;
		public final static int v2_toolbox_empty_no_network_img = 2130838047;
		public final static int v2_hot = 2130838041;
		public final static int v2_new = 2130838042;
				
		public final static int renrelix_ad_close = 2130837714;
		public final static int while_close = 2130838048;

		public final static int toolbox_v2_network_mobile_off = 2130838020;
		public final static int toolbox_v2_network_wifi_off = 2130838021;
		
		public final static int spam_card_bg = 2130838002;
		
		public final static int white_card_bg = 2130838049;
		
		/**
		 * Each category has a normal icon and a presed icon, but the presed one is sometimes lower
		 * (spam …708 versus …707, services …704 versus …705) and sometimes higher (scam …702
		 * versus …703). The pair therefore cannot be found by adding or subtracting 1.
		 */
		public final static int du_caller_tag_spam_icon = 2130837708;
		public final static int du_caller_scam_icon = 2130837702;
		public final static int du_caller_other_icon = 2130837684;
		public final static int du_caller_services_icon = 2130837704;
		public final static int du_caller_wblue_btn_bg = 2130837710;
		
		public final static int du_caller_orgin_btn_bg = 2130837683;
		public final static int du_caller_red_btn_bg = 2130837686;
		public final static int du_caller_white_btn_bg = 2130837712;
		public final static int du_caller_blue_btn_bg = 2130837675;
		public final static int du_caller_spam_presed_icon = 2130837707;
		public final static int du_caller_scam_presed_icon = 2130837703;
		public final static int du_caller_services_presed_icon = 2130837705;
		public final static int du_caller_other_presed_icon = 2130837685;

		public final static int du_caller_green_btn_bg = 2130837679;
		public final static int du_caller_green_pressed_btn_bg = 2130837681;

		public final static int du_caller_blue_header_bg = 2130837677;

		public final static int du_caller_call_icon = 2130837678;

		/**
		 * The four category selectors are consecutive (…716 to …719) and ordered other, scam,
		 * services, spam by value.
		 */
		public final static int renrelix_ad_scam_selector = 2130837717;
		public final static int renrelix_ad_other_selector = 2130837716;
		public final static int renrelix_ad_services_selector = 2130837718;
		public final static int renrelix_ad_spam_selector = 2130837719;

		public final static int renrelix_spam_ad_bg = 2130837725;
		public final static int renrelix_ad_bg = 2130837713;
		public final static int du_caller_white_bottom_bg = 2130837711;

		/**
		 * The three white-stroke backgrounds are consecutive (…729 to …731), with blue, blue
		 * selected and red in that order. renrelix_white_stroke_tag_bg (…732) follows right after
		 * them.
		 */
		public final static int renrelix_white_stroke_blue_bg = 2130837729;
		public final static int renrelix_white_stroke_blue_selected_bg = 2130837730;
		public final static int renrelix_white_stroke_red_bg = 2130837731;
		public final static int du_caller_blue_btn_bg2 = 2130837676;
		
		public final static int renrelix_call_btn_select = 2130837722;

		public final static int renrelix_ad_header_bg = 2130837715;
		public final static int du_caller_right_ad = 2130837687;

		/**
		 * The spam card backgrounds (…8001 to …8006) sit apart from renrelix_spam_bg (…726) and
		 * renrelix_spam_card_bg (…727), so the two name families refer to different drawables.
		 */
		public final static int spam_red_card_bg = 2130838006;
		public final static int spam_miss_btn_bg = 2130838004;
		public final static int spam_miss_btn_bg_click = 2130838005;
		public final static int spam_bg_shadow = 2130838001;
		public final static int spam_miss_bg = 2130838003;

		public final static int renrelix_spam_bg = 2130837726;
		public final static int renrelix_corner_ad = 2130837723;
		
		public final static int du_caller_spam_ad_icon = 2130837706;
		
		public final static int du_caller_loc = 2130837682;
		
		public final static int coins_label = 2130837565;
		public final static int du_caller_warn_icon = 2130837709;
		
		public final static int renrelix_spam_card_bg = 2130837727;
	}
	
	/**
	 * Attribute ID arrays, each with index constants that name positions in that array.
	 */
	public final static class Styleable {
		/**
		 * The array reference is final but its elements are not, so every reader shares the same
		 * six entries that the index constants below point into. Those entries must stay in this
		 * order.
		 */
		public final static int[] RoundedImageView = {
			2130772025, 2130772026, 
			2130772027, 2130772028,
			2130772029, 2130772030
		};
		
		// Indices into the RoundedImageView attribute array
		public final static int RoundedImageView_corner_top_left = 0;
		/**
		 * Each index constant must equal its attribute's position in the array. For example,
		 * RoundedImageView_radius = 4 selects the fifth entry, 2130772029. Reordering the array
		 * without changing these constants would make a read of radius return another attribute's
		 * value.
		 */
		public final static int RoundedImageView_corner_top_right = 1;
		public final static int RoundedImageView_corner_bottom_left = 2;
		public final static int RoundedImageView_corner_bottom_right = 3;
		public final static int RoundedImageView_radius = 4;
		/**
		 * corners = 5 is the highest valid index for the six-entry array. An index of 6 or more
		 * would go past its end.
		 */
		public final static int RoundedImageView_corners = 5;
		
		/**
		 * A three-entry array with the same ordering rule. The three index constants below cover
		 * positions 0 to 2.
		 */
		public final static int[] TBRipple = {
			2130772061, 2130772062, 
			2130772063
		};
		
		/**
		 * TBRipple_TBRippleCornerRadius = 0 selects 2130772061, TBRippleBackground = 1 selects
		 * 2130772062, and TBRippleColor = 2 selects 2130772063. The array and these indices must
		 * change together.
		 */
		public final static int TBRipple_TBRippleCornerRadius = 0;
		public final static int TBRipple_TBRippleBackground = 1;
		public final static int TBRipple_TBRippleColor = 2;
	}
}
