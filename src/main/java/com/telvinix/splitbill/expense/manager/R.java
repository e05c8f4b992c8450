package com.telvinix.splitbill.expense.manager;

public final class R {

    public static final class anim {
        public static final int activity_slide_from_left = 2130771980;
        public static final int activity_slide_from_right = 2130771981;
        public static final int activity_slide_to_left = 2130771982;
        public static final int activity_slide_to_right = 2130771983;

        private anim() {
        }
    }

    public static final class attr {
        public static final int backgroundColor = 2130903109;
        public static final int cornerRadius = 2130903336;
        public static final int cornerRadiusBL = 2130903337;
        public static final int cornerRadiusBR = 2130903338;
        public static final int cornerRadiusTL = 2130903339;
        public static final int cornerRadiusTR = 2130903340;
        public static final int foregroundColor = 2130903505;
        public static final int layout_gravity = 2130903666;
        public static final int shadowColor = 2130903914;
        public static final int shadowDx = 2130903915;
        public static final int shadowDy = 2130903916;
        public static final int shadowMargin = 2130903917;
        public static final int shadowMarginBottom = 2130903918;
        public static final int shadowMarginLeft = 2130903919;
        public static final int shadowMarginRight = 2130903920;
        public static final int shadowMarginTop = 2130903921;
        public static final int shadowRadius = 2130903922;

        private attr() {
        }
    }

    public static final class color {
        public static final int background = 2131034141;
        public static final int bank_dark_color = 2131034146;
        public static final int bank_light_color = 2131034147;
        public static final int beauty_salon_dark_color = 2131034148;
        public static final int beauty_salon_light_color = 2131034149;
        public static final int bg_color = 2131034150;
        public static final int black = 2131034151;
        public static final int cafe_dark_color = 2131034164;
        public static final int cafe_light_color = 2131034165;
        public static final int calc_ac_btn_bg = 2131034166;
        public static final int calc_back_btn_bg = 2131034167;
        public static final int calc_back_btn_txt = 2131034168;
        public static final int calc_button_extra_op_txt = 2131034169;
        public static final int calc_button_main_bg = 2131034170;
        public static final int calc_edit_text = 2131034171;
        public static final int calc_equal_btn_bg = 2131034172;
        public static final int calc_noti_bg = 2131034173;
        public static final int calc_operation_bg = 2131034174;
        public static final int calc_setting_btn_bg = 2131034175;
        public static final int calc_text_color = 2131034176;
        public static final int colorPrimary = 2131034182;
        public static final int colorTransparentBlack = 2131034183;
        public static final int consent_button_normal_color = 2131034195;
        public static final int consent_button_press_color = 2131034196;
        public static final int consent_button_stroke_color = 2131034197;
        public static final int consent_material_blue = 2131034198;
        public static final int consent_text_color = 2131034199;
        public static final int consent_text_color_light = 2131034200;
        public static final int dating_dark_color = 2131034201;
        public static final int dating_light_color = 2131034202;
        public static final int dialog_bg_color = 2131034241;
        public static final int dialog_button_press_color = 2131034242;
        public static final int dialog_button_text_color = 2131034243;
        public static final int dialog_button_text_select_color = 2131034244;
        public static final int dialog_header_color = 2131034245;
        public static final int dialog_message_color = 2131034246;
        public static final int entertainment_dark_color = 2131034251;
        public static final int entertainment_light_color = 2131034252;
        public static final int exit_dialog_bg_color = 2131034255;
        public static final int exit_dialog_cancel_button_color = 2131034256;
        public static final int exit_dialog_cancel_button_press_color = 2131034257;
        public static final int exit_dialog_cancel_button_text_color = 2131034258;
        public static final int exit_dialog_continue_button_color = 2131034259;
        public static final int exit_dialog_continue_button_press_color = 2131034260;
        public static final int exit_dialog_continue_button_stroke_color = 2131034261;
        public static final int exit_dialog_continue_button_text_color = 2131034262;
        public static final int exit_dialog_header_bg_color = 2131034263;
        public static final int exit_dialog_header_text_color = 2131034264;
        public static final int exit_dialog_message_text_color = 2131034265;
        public static final int food_dark_color = 2131034266;
        public static final int food_light_color = 2131034267;
        public static final int grocery_dark_color = 2131034270;
        public static final int grocery_light_color = 2131034271;
        public static final int grp_exp_shadow_color = 2131034272;
        public static final int ic_launcher_background = 2131034275;
        public static final int insurance_dark_color = 2131034276;
        public static final int insurance_light_color = 2131034277;
        public static final int medical_dark_color = 2131034700;
        public static final int medical_light_color = 2131034701;
        public static final int miscellaneous_dark_color = 2131034702;
        public static final int miscellaneous_light_color = 2131034703;
        public static final int other_dark_color = 2131034757;
        public static final int other_light_color = 2131034758;
        public static final int pdf_hist_shadow_color = 2131034759;
        public static final int prsnl_exp_shadow_color = 2131034768;
        public static final int rate_dialog_header_color = 2131034770;
        public static final int rent_dark_color = 2131034771;
        public static final int rent_light_color = 2131034772;
        public static final int restaurant_dark_color = 2131034773;
        public static final int restaurant_light_color = 2131034774;
        public static final int school_dark_color = 2131034777;
        public static final int school_light_color = 2131034778;
        public static final int shadow_view_default_shadow_color = 2131034783;
        public static final int shadow_view_foreground_color_dark = 2131034784;
        public static final int shadow_view_foreground_color_light = 2131034785;
        public static final int shopping_dark_color = 2131034786;
        public static final int shopping_light_color = 2131034787;
        public static final int split_shadow_color = 2131034788;
        public static final int sports_dark_color = 2131034789;
        public static final int sports_light_color = 2131034790;
        public static final int ticket_dark_color = 2131034800;
        public static final int ticket_light_color = 2131034801;
        public static final int transparent = 2131034804;
        public static final int transparent_color = 2131034805;
        public static final int travelling_dark_color = 2131034806;
        public static final int travelling_light_color = 2131034807;
        public static final int txt_color = 2131034808;
        public static final int white = 2131034809;
        public static final int work_dark_color = 2131034810;
        public static final int work_light_color = 2131034811;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131100490;
        public static final int activity_vertical_margin = 2131100491;
        public static final int ad_banner_height = 2131100492;
        public static final int ad_big_media_height = 2131100493;
        public static final int ad_button_height = 2131100494;
        public static final int ad_icon_size = 2131100495;
        public static final int ad_tag_text_size = 2131100496;
        public static final int eu_dialog_button_height = 2131100563;
        public static final int eu_dialog_button_margin_left = 2131100564;
        public static final int eu_dialog_button_margin_right = 2131100565;
        public static final int eu_dialog_margin_left = 2131100566;
        public static final int eu_dialog_margin_right = 2131100567;
        public static final int folder_column_width = 2131100571;
        public static final int item_margin = 2131100579;
        public static final int item_margin_half = 2131100580;
        public static final int margin_mini = 2131100743;
        public static final int margin_normal = 2131100744;
        public static final int margin_small = 2131100745;
        public static final int picture_column_width = 2131100995;
        public static final int text_size_normal = 2131101016;
        public static final int text_size_small = 2131101017;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ad_border_small = 2131165294;
        public static final int add_member_done = 2131165295;
        public static final int all_corner_round_white_rate = 2131165299;
        public static final int all_cornerround_drawable = 2131165300;
        public static final int app_icon = 2131165301;
        public static final int arithmatic_button = 2131165302;
        public static final int back = 2131165305;
        public static final int bank = 2131165306;
        public static final int beauty_salon = 2131165307;
        public static final int bg_hexagon = 2131165308;
        public static final int big_native_background = 2131165309;
        public static final int bill_history = 2131165310;
        public static final int btn_bg_round = 2131165311;
        public static final int button = 2131165320;
        public static final int button_background_ad_small = 2131165321;
        public static final int cafe = 2131165322;
        public static final int calc_back_bg = 2131165323;
        public static final int calc_button_main_bg = 2131165324;
        public static final int calc_button_mr_bg = 2131165325;
        public static final int calc_equal_bg = 2131165326;
        public static final int calc_operation_bg = 2131165327;
        public static final int cancel = 2131165328;
        public static final int cb_selector = 2131165329;
        public static final int circle_bg = 2131165330;
        public static final int circle_button = 2131165331;
        public static final int consent_button_normal = 2131165353;
        public static final int consent_button_press = 2131165354;
        public static final int consent_button_selector = 2131165355;
        public static final int dating = 2131165356;
        public static final int delete = 2131165357;
        public static final int delete_1 = 2131165358;
        public static final int dialog_button_text_selector = 2131165364;
        public static final int down_arrow = 2131165365;
        public static final int download = 2131165366;
        public static final int entertainment = 2131165367;
        public static final int et_txt_bg = 2131165368;
        public static final int exit_cancel_button_normal = 2131165369;
        public static final int exit_cancel_button_press = 2131165370;
        public static final int exit_cancel_button_selector = 2131165371;
        public static final int exit_continue_button_normal = 2131165372;
        public static final int exit_continue_button_press = 2131165373;
        public static final int exit_continue_button_selector = 2131165374;
        public static final int food = 2131165375;
        public static final int generate_pdf = 2131165376;
        public static final int generated_pdf_history = 2131165377;
        public static final int grocery = 2131165380;
        public static final int group_expense = 2131165381;
        public static final int ic_exit_icon = 2131165383;
        public static final int ic_launcher_background = 2131165385;
        public static final int ic_launcher_foreground = 2131165386;
        public static final int ic_no_internet = 2131165394;
        public static final int insurance = 2131165396;
        public static final int layout_rounded_corner = 2131165397;
        public static final int license = 2131165398;
        public static final int medical = 2131165417;
        public static final int miscellaneous = 2131165418;
        public static final int name_stroke_bg = 2131165429;
        public static final int name_stroke_prsnl_bg = 2131165430;
        public static final int new_but = 2131165432;
        public static final int next = 2131165433;
        public static final int nextp = 2131165434;
        public static final int non_select = 2131165435;
        public static final int other = 2131165450;
        public static final int pdf = 2131165451;
        public static final int personal_expense = 2131165452;
        public static final int privacy_policy = 2131165453;
        public static final int rate = 2131165454;
        public static final int rect_bg = 2131165455;
        public static final int rent = 2131165456;
        public static final int restaurant = 2131165457;
        public static final int save_bill = 2131165458;
        public static final int school = 2131165459;
        public static final int search = 2131165460;
        public static final int search_bg = 2131165461;
        public static final int search_bg_ = 2131165462;
        public static final int select = 2131165463;
        public static final int selected_bg = 2131165464;
        public static final int selected_bg_prsnl = 2131165465;
        public static final int setting_bg = 2131165466;
        public static final int setting_next = 2131165467;
        public static final int setting_stroke_bg = 2131165468;
        public static final int settings = 2131165469;
        public static final int shadow_effect = 2131165470;
        public static final int shadow_effect_calc = 2131165471;
        public static final int shadow_effect_db = 2131165472;
        public static final int shadow_effect_pdf = 2131165473;
        public static final int shadow_effect_pdf_del = 2131165474;
        public static final int shadow_effect_prsnl = 2131165475;
        public static final int shadow_effect_prsnl_exp = 2131165476;
        public static final int share = 2131165477;
        public static final int share_data = 2131165478;
        public static final int share_delete_bg = 2131165479;
        public static final int shopping = 2131165480;
        public static final int splash_text = 2131165481;
        public static final int split_bill = 2131165482;
        public static final int sports = 2131165483;
        public static final int stroke_bg = 2131165484;
        public static final int ticket = 2131165487;
        public static final int travelling = 2131165490;
        public static final int work = 2131165491;

        private drawable() {
        }
    }

    public static final class font {
        public static final int bold = 2131230720;
        public static final int reg = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static final int CalcButton = 2131296260;
        public static final int ReCalcButton = 2131296264;
        public static final int Total = 2131296272;
        public static final int ad_app_icon = 2131296329;
        public static final int ad_body = 2131296330;
        public static final int ad_call_to_action = 2131296331;
        public static final int ad_headline = 2131296332;
        public static final int ad_layout = 2131296333;
        public static final int ad_layout_1 = 2131296334;
        public static final int ad_layout_banner = 2131296335;
        public static final int ad_layout_rectangle_banner = 2131296336;
        public static final int ad_layout_rectangle_banner_1 = 2131296337;
        public static final int ad_media = 2131296338;
        public static final int ads = 2131296342;
        public static final int animation_view = 2131296350;
        public static final int back = 2131296361;
        public static final int background = 2131296362;
        public static final int bt0 = 2131296379;
        public static final int bt1 = 2131296380;
        public static final int bt2 = 2131296381;
        public static final int bt3 = 2131296382;
        public static final int bt4 = 2131296383;
        public static final int bt5 = 2131296384;
        public static final int bt6 = 2131296385;
        public static final int bt7 = 2131296386;
        public static final int bt8 = 2131296387;
        public static final int bt9 = 2131296388;
        public static final int btCE = 2131296389;
        public static final int btErase = 2131296390;
        public static final int btclear = 2131296391;
        public static final int btdiv = 2131296392;
        public static final int btdot = 2131296393;
        public static final int btfat = 2131296394;
        public static final int btminus = 2131296395;
        public static final int btmod = 2131296396;
        public static final int btmult = 2131296397;
        public static final int btn_add_more = 2131296398;
        public static final int btn_bill_history = 2131296399;
        public static final int btn_calc = 2131296400;
        public static final int btn_create_group = 2131296401;
        public static final int btn_exit = 2131296402;
        public static final int btn_generate_pdf = 2131296403;
        public static final int btn_next = 2131296404;
        public static final int btn_rate_now = 2131296405;
        public static final int btn_save = 2131296406;
        public static final int btn_save_bill = 2131296407;
        public static final int btn_save_exp = 2131296408;
        public static final int btn_share = 2131296409;
        public static final int btn_split = 2131296410;
        public static final int btplus = 2131296411;
        public static final int btplusminus = 2131296412;
        public static final int btpow2 = 2131296413;
        public static final int btresult = 2131296414;
        public static final int btsqrt = 2131296415;
        public static final int card_view = 2131296420;
        public static final int chart1 = 2131296430;
        public static final int check = 2131296431;
        public static final int contacts_list = 2131296450;
        public static final int content_card = 2131296454;
        public static final int cv_item = 2131296464;
        public static final int cv_member = 2131296465;
        public static final int cv_ok = 2131296466;
        public static final int dialog_conform_btn_no = 2131296481;
        public static final int dialog_conform_btn_yes = 2131296482;
        public static final int dialog_conform_header_layout = 2131296483;
        public static final int dialog_conform_main_layout = 2131296484;
        public static final int dialog_conform_message_layout = 2131296485;
        public static final int dialog_conform_txt_header = 2131296486;
        public static final int dialog_conform_txt_message = 2131296487;
        public static final int dialog_exit_img_logo = 2131296488;
        public static final int dialog_exit_message_layout = 2131296489;
        public static final int dialog_exit_rel_buttons = 2131296490;
        public static final int dialog_exit_rel_header = 2131296491;
        public static final int dialog_exit_rel_main = 2131296492;
        public static final int dialog_exit_txt_cancel = 2131296493;
        public static final int dialog_exit_txt_continue = 2131296494;
        public static final int dialog_exit_txt_header = 2131296495;
        public static final int dialog_exit_txt_message = 2131296496;
        public static final int et_exp_amt = 2131296527;
        public static final int et_exp_desc = 2131296528;
        public static final int et_name = 2131296529;
        public static final int eu_dialog_img_app_icon = 2131296530;
        public static final int eu_dialog_lbl_continue = 2131296531;
        public static final int eu_dialog_lbl_exit = 2131296532;
        public static final int eu_dialog_lbl_irrelevant = 2131296533;
        public static final int eu_dialog_lbl_learn_more = 2131296534;
        public static final int eu_dialog_lbl_remove_ads = 2131296535;
        public static final int eu_dialog_rel_continue = 2131296536;
        public static final int eu_dialog_rel_exit = 2131296537;
        public static final int eu_dialog_rel_irrelevant = 2131296538;
        public static final int eu_dialog_rel_remove_ads = 2131296539;
        public static final int eu_dialog_txt_app_name = 2131296540;
        public static final int eu_dialog_txt_ask_continue = 2131296541;
        public static final int eu_dialog_txt_care = 2131296542;
        public static final int eu_dialog_txt_desc = 2131296543;
        public static final int frag = 2131296561;
        public static final int imageView = 2131296592;
        public static final int imageViewItemPdfViewer = 2131296593;
        public static final int img = 2131296594;
        public static final int iv_app_version = 2131296602;
        public static final int iv_back = 2131296603;
        public static final int iv_bg = 2131296604;
        public static final int iv_cancel = 2131296605;
        public static final int iv_delete = 2131296606;
        public static final int iv_delete_all = 2131296607;
        public static final int iv_done = 2131296608;
        public static final int iv_history = 2131296609;
        public static final int iv_remove = 2131296610;
        public static final int iv_share = 2131296611;
        public static final int ll_eu_consent = 2131296625;
        public static final int llc_answer = 2131296626;
        public static final int llc_data = 2131296627;
        public static final int lottie = 2131296628;
        public static final int lt_1 = 2131296630;
        public static final int lt_bottom = 2131296631;
        public static final int main_rel = 2131296632;
        public static final int my_recyclerview = 2131296690;
        public static final int my_toolbar = 2131296691;
        public static final int name = 2131296692;
        public static final int native_ad_layout = 2131296693;
        public static final int native_ad_layout_1 = 2131296694;
        public static final int no = 2131296705;
        public static final int numOfPeople = 2131296714;
        public static final int page_title = 2131296725;
        public static final int pic = 2131296736;
        public static final int rating_bar = 2131296743;
        public static final int rel_add_grp_exp = 2131296746;
        public static final int rel_add_prsnl_exp = 2131296747;
        public static final int rel_grp_exp_chart = 2131296748;
        public static final int rel_grp_exp_history = 2131296749;
        public static final int rel_grp_exp_pdf = 2131296750;
        public static final int rel_iv_bg = 2131296751;
        public static final int rel_license = 2131296752;
        public static final int rel_name = 2131296753;
        public static final int rel_privacy = 2131296754;
        public static final int rel_prsnl_exp_chart = 2131296755;
        public static final int rel_prsnl_exp_history = 2131296756;
        public static final int rel_rate = 2131296757;
        public static final int rel_search = 2131296758;
        public static final int rel_setting = 2131296759;
        public static final int rel_share_app = 2131296760;
        public static final int rel_top_heading = 2131296761;
        public static final int rl_ad = 2131296769;
        public static final int rl_ad_title = 2131296770;
        public static final int rl_ads = 2131296771;
        public static final int rl_ads_1 = 2131296772;
        public static final int rl_cancel = 2131296773;
        public static final int rl_done = 2131296774;
        public static final int rl_middle = 2131296775;
        public static final int rl_save = 2131296776;
        public static final int rl_toolbar = 2131296777;
        public static final int rounded_progress_bar = 2131296779;
        public static final int rv_cat_list = 2131296781;
        public static final int rv_category = 2131296782;
        public static final int rv_category_list = 2131296783;
        public static final int rv_exp_history = 2131296784;
        public static final int rv_list = 2131296785;
        public static final int rv_pdf_history = 2131296786;
        public static final int screen = 2131296791;
        public static final int srchHint = 2131296838;
        public static final int sv_grp_exp = 2131296851;
        public static final int sv_history = 2131296852;
        public static final int sv_prsnl_exp = 2131296853;
        public static final int sv_split_bill = 2131296854;
        public static final int tertiary = 2131296869;
        public static final int text1 = 2131296875;
        public static final int textViewName = 2131296882;
        public static final int textViewPdfViewerPageNumber = 2131296883;
        public static final int tip = 2131296894;
        public static final int tipPercentage = 2131296895;
        public static final int top_bar = 2131296902;
        public static final int totalPerPerson = 2131296903;
        public static final int tv_are_you_sure = 2131296913;
        public static final int tv_cat_desc = 2131296914;
        public static final int tv_cat_name = 2131296915;
        public static final int tv_category = 2131296916;
        public static final int tv_content = 2131296917;
        public static final int tv_created_date = 2131296918;
        public static final int tv_data = 2131296919;
        public static final int tv_date = 2131296920;
        public static final int tv_desc = 2131296921;
        public static final int tv_exp_amt = 2131296922;
        public static final int tv_exp_desc = 2131296923;
        public static final int tv_exp_name = 2131296924;
        public static final int tv_first_letter = 2131296925;
        public static final int tv_msg = 2131296926;
        public static final int tv_name = 2131296927;
        public static final int tv_num = 2131296928;
        public static final int tv_page_one = 2131296929;
        public static final int tv_page_two = 2131296930;
        public static final int tv_pay = 2131296931;
        public static final int tv_pdf = 2131296932;
        public static final int tv_pdf_size = 2131296933;
        public static final int tv_per = 2131296934;
        public static final int tv_per_name = 2131296935;
        public static final int tv_split_data = 2131296936;
        public static final int tv_time = 2131296937;
        public static final int tv_title = 2131296938;
        public static final int tv_tot_amt = 2131296939;
        public static final int tv_tot_exp = 2131296940;
        public static final int tv_total_amt = 2131296941;
        public static final int tv_type = 2131296942;
        public static final int value = 2131296948;
        public static final int viewPagerPdfViewer = 2131296950;
        public static final int webView = 2131296959;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_group_exp = 2131492892;
        public static final int activity_add_member = 2131492893;
        public static final int activity_add_personal_exp = 2131492894;
        public static final int activity_base = 2131492895;
        public static final int activity_calc_split_exp = 2131492896;
        public static final int activity_calculator = 2131492897;
        public static final int activity_category_list = 2131492898;
        public static final int activity_chart = 2131492899;
        public static final int activity_contact_list = 2131492900;
        public static final int activity_create_pdf = 2131492901;
        public static final int activity_expense = 2131492902;
        public static final int activity_group_exp_chart = 2131492903;
        public static final int activity_group_exp_history = 2131492904;
        public static final int activity_group_expense = 2131492905;
        public static final int activity_main = 2131492906;
        public static final int activity_pdf_history = 2131492907;
        public static final int activity_pdf_viewer = 2131492908;
        public static final int activity_personal_exp_history = 2131492909;
        public static final int activity_personal_expense = 2131492910;
        public static final int activity_privacy_policy = 2131492911;
        public static final int activity_rate_exit = 2131492912;
        public static final int activity_save_bill_history = 2131492913;
        public static final int activity_setting = 2131492914;
        public static final int activity_splash = 2131492915;
        public static final int activity_split_bill = 2131492916;
        public static final int activity_test_text_composer = 2131492917;
        public static final int admob_native_ad_medium_new_template = 2131492919;
        public static final int calc_delete_dialog = 2131492922;
        public static final int cards_layout = 2131492923;
        public static final int custom_delete_dialog = 2131492924;
        public static final int custom_dialog = 2131492925;
        public static final int dialog_exit = 2131492941;
        public static final int dialog_nointernet = 2131492942;
        public static final int dialog_rate = 2131492943;
        public static final int eu_consent_custom = 2131492945;
        public static final int expense_delete_dialog = 2131492946;
        public static final int expense_layout = 2131492947;
        public static final int group_expense_list = 2131492948;
        public static final int item_pdf_viewer = 2131492949;
        public static final int member_list = 2131492968;
        public static final int name_list = 2131492999;
        public static final int pdf_del_dialog = 2131493007;
        public static final int pdf_list = 2131493008;
        public static final int percent_list = 2131493009;
        public static final int personal_expense_layout = 2131493010;
        public static final int prsnl_exp_del_dialog = 2131493011;
        public static final int rowview = 2131493012;
        public static final int save_bill_list = 2131493013;
        public static final int save_exp_bill_ = 2131493014;
        public static final int simple_spinner_item = 2131493019;
        public static final int split_exp_mbr_list = 2131493022;
        public static final int tool_bar = 2131493041;
        public static final int totcategory = 2131493042;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_background = 2131558401;
        public static final int ic_launcher_foreground = 2131558402;
        public static final int ic_launcher_round = 2131558403;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int notice = 2131689503;
        public static final int notices = 2131689504;

        private raw() {
        }
    }

    public static final class string {
        public static final int action_remove_ads = 2131755035;
        public static final int ad_mob_app_id = 2131755036;
        public static final int app_name = 2131755038;
        public static final int del_button = 2131755066;
        public static final int eu_consent_change_setting = 2131755068;
        public static final int eu_consent_no = 2131755069;
        public static final int eu_consent_question = 2131755070;
        public static final int eu_consent_text = 2131755071;
        public static final int eu_consent_title = 2131755072;
        public static final int eu_consent_yes = 2131755073;
        public static final int exit = 2131755074;
        public static final int gcm_defaultSenderId = 2131755082;
        public static final int google_api_key = 2131755083;
        public static final int google_app_id = 2131755084;
        public static final int google_crash_reporting_api_key = 2131755085;
        public static final int google_storage_bucket = 2131755086;
        public static final int learn_more = 2131755091;
        public static final int no = 2131755166;
        public static final int plus_minus = 2131755186;
        public static final int power2 = 2131755187;
        public static final int project_id = 2131755188;
        public static final int square_root_symbol = 2131755197;
        public static final int yes = 2131755200;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Theme_TipNSplitDemo = 2131820657;
        public static final int SplashScreenTheme = 2131820926;
        public static final int Theme_TipNSplitDemo = 2131821163;
        public static final int TransparentBackground = 2131821264;
        public static final int TransparentDialog = 2131821265;
        public static final int imgViewStyle = 2131821614;
        public static final int next_ivStyle = 2131821615;
        public static final int rel_Style = 2131821616;
        public static final int rel_sub_Style = 2131821617;
        public static final int textviewStyle = 2131821618;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ShadowView_Layout_layout_gravity = 0;
        public static final int ShadowView_android_foreground = 0;
        public static final int ShadowView_backgroundColor = 1;
        public static final int ShadowView_cornerRadius = 2;
        public static final int ShadowView_cornerRadiusBL = 3;
        public static final int ShadowView_cornerRadiusBR = 4;
        public static final int ShadowView_cornerRadiusTL = 5;
        public static final int ShadowView_cornerRadiusTR = 6;
        public static final int ShadowView_foregroundColor = 7;
        public static final int ShadowView_shadowColor = 8;
        public static final int ShadowView_shadowDx = 9;
        public static final int ShadowView_shadowDy = 10;
        public static final int ShadowView_shadowMargin = 11;
        public static final int ShadowView_shadowMarginBottom = 12;
        public static final int ShadowView_shadowMarginLeft = 13;
        public static final int ShadowView_shadowMarginRight = 14;
        public static final int ShadowView_shadowMarginTop = 15;
        public static final int ShadowView_shadowRadius = 16;
        public static final int[] ShadowView = {16843017, 2130903109, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903505, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921, 2130903922};
        public static final int[] ShadowView_Layout = {2130903666};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int file_paths = 2131951618;

        private xml() {
        }
    }

    private R() {
    }
}
