package com.renlavia.languae;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f060023;

    public static final int colorAccent = 0x7f060035;

    public static final int colorPrimary = 0x7f060036;

    public static final int colorPrimaryDark = 0x7f060037;

    public static final int colorWhite = 0x7f060038;

    public static final int gray = 0x7f060086;

    public static final int purple_200 = 0x7f060270;

    public static final int purple_500 = 0x7f060271;

    public static final int purple_700 = 0x7f060272;

    public static final int rightNav = 0x7f060274;

    public static final int teal_200 = 0x7f060284;

    public static final int teal_700 = 0x7f060285;

    public static final int white = 0x7f06028b;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070052;

    public static final int activity_vertical_margin = 0x7f070053;

    private dimen() {}
  }

  public static final class drawable {
    public static final int allflag_ad = 0x7f080057;

    public static final int allflag_ae = 0x7f080058;

    public static final int allflag_af = 0x7f080059;

    public static final int allflag_ag = 0x7f08005a;

    public static final int allflag_ai = 0x7f08005b;

    public static final int allflag_al = 0x7f08005c;

    public static final int allflag_am = 0x7f08005d;

    public static final int allflag_ao = 0x7f08005e;

    public static final int allflag_aq = 0x7f08005f;

    public static final int allflag_ar = 0x7f080060;

    public static final int allflag_as = 0x7f080061;

    public static final int allflag_at = 0x7f080062;

    public static final int allflag_au = 0x7f080063;

    public static final int allflag_aw = 0x7f080064;

    public static final int allflag_ax = 0x7f080065;

    public static final int allflag_az = 0x7f080066;

    public static final int allflag_ba = 0x7f080067;

    public static final int allflag_bb = 0x7f080068;

    public static final int allflag_bd = 0x7f080069;

    public static final int allflag_be = 0x7f08006a;

    public static final int allflag_bf = 0x7f08006b;

    public static final int allflag_bg = 0x7f08006c;

    public static final int allflag_bh = 0x7f08006d;

    public static final int allflag_bi = 0x7f08006e;

    public static final int allflag_bj = 0x7f08006f;

    public static final int allflag_bl = 0x7f080070;

    public static final int allflag_bm = 0x7f080071;

    public static final int allflag_bn = 0x7f080072;

    public static final int allflag_bo = 0x7f080073;

    public static final int allflag_bq = 0x7f080074;

    public static final int allflag_br = 0x7f080075;

    public static final int allflag_bs = 0x7f080076;

    public static final int allflag_bt = 0x7f080077;

    public static final int allflag_bv = 0x7f080078;

    public static final int allflag_bw = 0x7f080079;

    public static final int allflag_by = 0x7f08007a;

    public static final int allflag_bz = 0x7f08007b;

    public static final int allflag_ca = 0x7f08007c;

    public static final int allflag_cc = 0x7f08007d;

    public static final int allflag_cd = 0x7f08007e;

    public static final int allflag_cf = 0x7f08007f;

    public static final int allflag_cg = 0x7f080080;

    public static final int allflag_ch = 0x7f080081;

    public static final int allflag_ci = 0x7f080082;

    public static final int allflag_ck = 0x7f080083;

    public static final int allflag_cl = 0x7f080084;

    public static final int allflag_cm = 0x7f080085;

    public static final int allflag_cn = 0x7f080086;

    public static final int allflag_co = 0x7f080087;

    public static final int allflag_cr = 0x7f080088;

    public static final int allflag_cu = 0x7f080089;

    public static final int allflag_cv = 0x7f08008a;

    public static final int allflag_cw = 0x7f08008b;

    public static final int allflag_cx = 0x7f08008c;

    public static final int allflag_cy = 0x7f08008d;

    public static final int allflag_cz = 0x7f08008e;

    public static final int allflag_de = 0x7f08008f;

    public static final int allflag_dj = 0x7f080090;

    public static final int allflag_dk = 0x7f080091;

    public static final int allflag_dm = 0x7f080092;

    public static final int allflag_doa = 0x7f080093;

    public static final int allflag_dz = 0x7f080094;

    public static final int allflag_ec = 0x7f080095;

    public static final int allflag_ee = 0x7f080096;

    public static final int allflag_eg = 0x7f080097;

    public static final int allflag_eh = 0x7f080098;

    public static final int allflag_er = 0x7f080099;

    public static final int allflag_es = 0x7f08009a;

    public static final int allflag_et = 0x7f08009b;

    public static final int allflag_fi = 0x7f08009c;

    public static final int allflag_fj = 0x7f08009d;

    public static final int allflag_fk = 0x7f08009e;

    public static final int allflag_fm = 0x7f08009f;

    public static final int allflag_fo = 0x7f0800a0;

    public static final int allflag_fr = 0x7f0800a1;

    public static final int allflag_ga = 0x7f0800a2;

    public static final int allflag_gb = 0x7f0800a3;

    public static final int allflag_gb_eng = 0x7f0800a4;

    public static final int allflag_gb_nir = 0x7f0800a5;

    public static final int allflag_gb_sct = 0x7f0800a6;

    public static final int allflag_gb_wls = 0x7f0800a7;

    public static final int allflag_gd = 0x7f0800a8;

    public static final int allflag_ge = 0x7f0800a9;

    public static final int allflag_gf = 0x7f0800aa;

    public static final int allflag_gg = 0x7f0800ab;

    public static final int allflag_gh = 0x7f0800ac;

    public static final int allflag_gi = 0x7f0800ad;

    public static final int allflag_gl = 0x7f0800ae;

    public static final int allflag_gm = 0x7f0800af;

    public static final int allflag_gn = 0x7f0800b0;

    public static final int allflag_gp = 0x7f0800b1;

    public static final int allflag_gq = 0x7f0800b2;

    public static final int allflag_gr = 0x7f0800b3;

    public static final int allflag_gs = 0x7f0800b4;

    public static final int allflag_gt = 0x7f0800b5;

    public static final int allflag_gu = 0x7f0800b6;

    public static final int allflag_gw = 0x7f0800b7;

    public static final int allflag_gy = 0x7f0800b8;

    public static final int allflag_hk = 0x7f0800b9;

    public static final int allflag_hm = 0x7f0800ba;

    public static final int allflag_hn = 0x7f0800bb;

    public static final int allflag_hr = 0x7f0800bc;

    public static final int allflag_ht = 0x7f0800bd;

    public static final int allflag_hu = 0x7f0800be;

    public static final int allflag_id = 0x7f0800bf;

    public static final int allflag_ie = 0x7f0800c0;

    public static final int allflag_il = 0x7f0800c1;

    public static final int allflag_im = 0x7f0800c2;

    public static final int allflag_in = 0x7f0800c3;

    public static final int allflag_io = 0x7f0800c4;

    public static final int allflag_iq = 0x7f0800c5;

    public static final int allflag_ir = 0x7f0800c6;

    public static final int allflag_is = 0x7f0800c7;

    public static final int allflag_it = 0x7f0800c8;

    public static final int allflag_je = 0x7f0800c9;

    public static final int allflag_jm = 0x7f0800ca;

    public static final int allflag_jo = 0x7f0800cb;

    public static final int allflag_jp = 0x7f0800cc;

    public static final int allflag_ke = 0x7f0800cd;

    public static final int allflag_kg = 0x7f0800ce;

    public static final int allflag_kh = 0x7f0800cf;

    public static final int allflag_ki = 0x7f0800d0;

    public static final int allflag_km = 0x7f0800d1;

    public static final int allflag_kn = 0x7f0800d2;

    public static final int allflag_kp = 0x7f0800d3;

    public static final int allflag_kr = 0x7f0800d4;

    public static final int allflag_kw = 0x7f0800d5;

    public static final int allflag_ky = 0x7f0800d6;

    public static final int allflag_kz = 0x7f0800d7;

    public static final int allflag_la = 0x7f0800d8;

    public static final int allflag_lb = 0x7f0800d9;

    public static final int allflag_lc = 0x7f0800da;

    public static final int allflag_li = 0x7f0800db;

    public static final int allflag_lk = 0x7f0800dc;

    public static final int allflag_lr = 0x7f0800dd;

    public static final int allflag_ls = 0x7f0800de;

    public static final int allflag_lt = 0x7f0800df;

    public static final int allflag_lu = 0x7f0800e0;

    public static final int allflag_lv = 0x7f0800e1;

    public static final int allflag_ly = 0x7f0800e2;

    public static final int allflag_ma = 0x7f0800e3;

    public static final int allflag_mc = 0x7f0800e4;

    public static final int allflag_md = 0x7f0800e5;

    public static final int allflag_me = 0x7f0800e6;

    public static final int allflag_mf = 0x7f0800e7;

    public static final int allflag_mg = 0x7f0800e8;

    public static final int allflag_mh = 0x7f0800e9;

    public static final int allflag_mk = 0x7f0800ea;

    public static final int allflag_ml = 0x7f0800eb;

    public static final int allflag_mm = 0x7f0800ec;

    public static final int allflag_mn = 0x7f0800ed;

    public static final int allflag_mo = 0x7f0800ee;

    public static final int allflag_mp = 0x7f0800ef;

    public static final int allflag_mq = 0x7f0800f0;

    public static final int allflag_mr = 0x7f0800f1;

    public static final int allflag_ms = 0x7f0800f2;

    public static final int allflag_mt = 0x7f0800f3;

    public static final int allflag_mu = 0x7f0800f4;

    public static final int allflag_mv = 0x7f0800f5;

    public static final int allflag_mw = 0x7f0800f6;

    public static final int allflag_mx = 0x7f0800f7;

    public static final int allflag_my = 0x7f0800f8;

    public static final int allflag_mz = 0x7f0800f9;

    public static final int allflag_na = 0x7f0800fa;

    public static final int allflag_nc = 0x7f0800fb;

    public static final int allflag_ne = 0x7f0800fc;

    public static final int allflag_nf = 0x7f0800fd;

    public static final int allflag_ng = 0x7f0800fe;

    public static final int allflag_ni = 0x7f0800ff;

    public static final int allflag_nl = 0x7f080100;

    public static final int allflag_no = 0x7f080101;

    public static final int allflag_np = 0x7f080102;

    public static final int allflag_nr = 0x7f080103;

    public static final int allflag_nu = 0x7f080104;

    public static final int allflag_nz = 0x7f080105;

    public static final int allflag_om = 0x7f080106;

    public static final int allflag_pa = 0x7f080107;

    public static final int allflag_pe = 0x7f080108;

    public static final int allflag_pf = 0x7f080109;

    public static final int allflag_pg = 0x7f08010a;

    public static final int allflag_ph = 0x7f08010b;

    public static final int allflag_pk = 0x7f08010c;

    public static final int allflag_pl = 0x7f08010d;

    public static final int allflag_pm = 0x7f08010e;

    public static final int allflag_pn = 0x7f08010f;

    public static final int allflag_pr = 0x7f080110;

    public static final int allflag_ps = 0x7f080111;

    public static final int allflag_pt = 0x7f080112;

    public static final int allflag_pw = 0x7f080113;

    public static final int allflag_py = 0x7f080114;

    public static final int allflag_qa = 0x7f080115;

    public static final int allflag_re = 0x7f080116;

    public static final int allflag_ro = 0x7f080117;

    public static final int allflag_rs = 0x7f080118;

    public static final int allflag_ru = 0x7f080119;

    public static final int allflag_rw = 0x7f08011a;

    public static final int allflag_sa = 0x7f08011b;

    public static final int allflag_sb = 0x7f08011c;

    public static final int allflag_sc = 0x7f08011d;

    public static final int allflag_sd = 0x7f08011e;

    public static final int allflag_se = 0x7f08011f;

    public static final int allflag_sg = 0x7f080120;

    public static final int allflag_sh = 0x7f080121;

    public static final int allflag_si = 0x7f080122;

    public static final int allflag_sj = 0x7f080123;

    public static final int allflag_sk = 0x7f080124;

    public static final int allflag_sl = 0x7f080125;

    public static final int allflag_sm = 0x7f080126;

    public static final int allflag_sn = 0x7f080127;

    public static final int allflag_so = 0x7f080128;

    public static final int allflag_sr = 0x7f080129;

    public static final int allflag_ss = 0x7f08012a;

    public static final int allflag_st = 0x7f08012b;

    public static final int allflag_sv = 0x7f08012c;

    public static final int allflag_sx = 0x7f08012d;

    public static final int allflag_sy = 0x7f08012e;

    public static final int allflag_sz = 0x7f08012f;

    public static final int allflag_tc = 0x7f080130;

    public static final int allflag_td = 0x7f080131;

    public static final int allflag_tf = 0x7f080132;

    public static final int allflag_tg = 0x7f080133;

    public static final int allflag_th = 0x7f080134;

    public static final int allflag_tj = 0x7f080135;

    public static final int allflag_tk = 0x7f080136;

    public static final int allflag_tl = 0x7f080137;

    public static final int allflag_tm = 0x7f080138;

    public static final int allflag_tn = 0x7f080139;

    public static final int allflag_to = 0x7f08013a;

    public static final int allflag_tr = 0x7f08013b;

    public static final int allflag_tt = 0x7f08013c;

    public static final int allflag_tv = 0x7f08013d;

    public static final int allflag_tw = 0x7f08013e;

    public static final int allflag_tz = 0x7f08013f;

    public static final int allflag_ua = 0x7f080140;

    public static final int allflag_ug = 0x7f080141;

    public static final int allflag_um = 0x7f080142;

    public static final int allflag_us = 0x7f080143;

    public static final int allflag_uy = 0x7f080144;

    public static final int allflag_uz = 0x7f080145;

    public static final int allflag_va = 0x7f080146;

    public static final int allflag_vc = 0x7f080147;

    public static final int allflag_ve = 0x7f080148;

    public static final int allflag_vg = 0x7f080149;

    public static final int allflag_vi = 0x7f08014a;

    public static final int allflag_vn = 0x7f08014b;

    public static final int allflag_vu = 0x7f08014c;

    public static final int allflag_wf = 0x7f08014d;

    public static final int allflag_ws = 0x7f08014e;

    public static final int allflag_xk = 0x7f08014f;

    public static final int allflag_ye = 0x7f080150;

    public static final int allflag_yt = 0x7f080151;

    public static final int allflag_za = 0x7f080152;

    public static final int allflag_zm = 0x7f080153;

    public static final int allflag_zw = 0x7f080154;

    public static final int baseline_info_24 = 0x7f080157;

    public static final int baseline_link_24 = 0x7f080158;

    public static final int dis_no = 0x7f080190;

    public static final int download_start = 0x7f080191;

    public static final int gradient_22085f = 0x7f080194;

    public static final int ic_back = 0x7f080195;

    public static final int ic_launcher_background = 0x7f0801ae;

    public static final int item_server_bg_selector = 0x7f0801ce;

    public static final int item_server_choose = 0x7f0801cf;

    public static final int item_server_default = 0x7f0801d0;

    public static final int item_server_defult = 0x7f0801d1;

    public static final int location_start = 0x7f0801d2;

    public static final int main_bg = 0x7f0801db;

    public static final int main_connected = 0x7f0801dc;

    public static final int main_disconnect = 0x7f0801dd;

    public static final int main_earth_ic = 0x7f0801de;

    public static final int main_menu_ic = 0x7f0801df;

    public static final int main_next = 0x7f0801e0;

    public static final int main_test_bg = 0x7f0801e1;

    public static final int main_test_ic = 0x7f0801e2;

    public static final int main_to_next = 0x7f0801e3;

    public static final int mine_pp = 0x7f0801f7;

    public static final int mine_rate_ = 0x7f0801f8;

    public static final int mine_share = 0x7f0801f9;

    public static final int mine_ts = 0x7f0801fa;

    public static final int server_single4 = 0x7f080212;

    public static final int shape_12r_5e42d7 = 0x7f080213;

    public static final int shape_12r_d6e7f8 = 0x7f080214;

    public static final int shape_12r_eeeedf4 = 0x7f080215;

    public static final int shape_12r_r1_he = 0x7f080216;

    public static final int shape_12r_whilte = 0x7f080217;

    public static final int shape_12r_whilte_1 = 0x7f080218;

    public static final int shape_13r_w1_white = 0x7f080219;

    public static final int shape_22r_3aa7b7 = 0x7f08021a;

    public static final int shape_32r_white = 0x7f08021b;

    public static final int shape_40r_w1_white = 0x7f08021c;

    public static final int splash_bg = 0x7f08021d;

    public static final int succ_to_op_ic = 0x7f08021e;

    public static final int succ_yes = 0x7f08021f;

    public static final int test_speed = 0x7f080222;

    public static final int test_speed_bg = 0x7f080223;

    public static final int upload_start = 0x7f080226;

    public static final int white_round_2 = 0x7f080227;

    public static final int white_rounded_bg = 0x7f080228;

    private drawable() {}
  }

  public static final class font {
    public static final int cousine = 0x7f090000;

    public static final int hind = 0x7f090001;

    private font() {}
  }

  public static final class id {
    public static final int ad_advertiser = 0x7f0a0047;

    public static final int ad_app_icon = 0x7f0a0048;

    public static final int ad_body = 0x7f0a0049;

    public static final int ad_call_to_action = 0x7f0a004a;

    public static final int ad_headline = 0x7f0a004b;

    public static final int ad_media = 0x7f0a004c;

    public static final int ad_price = 0x7f0a004d;

    public static final int ad_stars = 0x7f0a004e;

    public static final int ad_store = 0x7f0a004f;

    public static final int back_left = 0x7f0a0065;

    public static final int back_us = 0x7f0a0066;

    public static final int cityTv = 0x7f0a0092;

    public static final int connectionStateTv = 0x7f0a00a6;

    public static final int connectionStatus = 0x7f0a00a7;

    public static final int countryTv = 0x7f0a00b1;

    public static final int dis_native = 0x7f0a00c7;

    public static final int dising_native = 0x7f0a00cd;

    public static final int durationTv = 0x7f0a00db;

    public static final int iconImg = 0x7f0a0110;

    public static final int iv_dis_back = 0x7f0a0122;

    public static final int iv_dis_toOp = 0x7f0a0123;

    public static final int iv_disconnect = 0x7f0a0124;

    public static final int iv_op_back = 0x7f0a0125;

    public static final int iv_succ_back = 0x7f0a0126;

    public static final int iv_succ_toOp = 0x7f0a0127;

    public static final int iv_succed_back = 0x7f0a0128;

    public static final int iv_test_ic = 0x7f0a0129;

    public static final int iv_test_re = 0x7f0a012a;

    public static final int iv_test_re_back = 0x7f0a012b;

    public static final int iv_tested_back = 0x7f0a012c;

    public static final int ll_net_info = 0x7f0a013b;

    public static final int ll_severs_list = 0x7f0a013c;

    public static final int logTv = 0x7f0a013d;

    public static final int lott_connecting = 0x7f0a013e;

    public static final int lott_dis_ic = 0x7f0a013f;

    public static final int lott_ic_succ = 0x7f0a0140;

    public static final int lott_sp = 0x7f0a0141;

    public static final int lott_test_a = 0x7f0a0142;

    public static final int main_native = 0x7f0a0144;

    public static final int main_title = 0x7f0a0145;

    public static final int nav_about_us = 0x7f0a0181;

    public static final int nav_freeopenvpn = 0x7f0a0182;

    public static final int navbar_left = 0x7f0a0183;

    public static final int navbar_rigft = 0x7f0a0184;

    public static final int progressBar = 0x7f0a01b1;

    public static final int rl_button_connect = 0x7f0a01c1;

    public static final int rl_icon = 0x7f0a01c2;

    public static final int rl_succed_title = 0x7f0a01c3;

    public static final int selectedServerIcon = 0x7f0a01dd;

    public static final int ser_title = 0x7f0a01df;

    public static final int serverItemLayout = 0x7f0a01e0;

    public static final int serverListRv = 0x7f0a01e1;

    public static final int servers_native = 0x7f0a01e2;

    public static final int smart_list = 0x7f0a01ef;

    public static final int speed_re_native = 0x7f0a01f8;

    public static final int succ_native = 0x7f0a020e;

    public static final int succing_native = 0x7f0a020f;

    public static final int test_native = 0x7f0a0221;

    public static final int tested_native = 0x7f0a0224;

    public static final int toolbar = 0x7f0a023b;

    public static final int tv_loading = 0x7f0a0247;

    public static final int tv_pp = 0x7f0a0248;

    public static final int tv_prepar_loading = 0x7f0a0249;

    public static final int tv_rate = 0x7f0a024a;

    public static final int tv_re_city = 0x7f0a024b;

    public static final int tv_re_download = 0x7f0a024c;

    public static final int tv_re_upload = 0x7f0a024d;

    public static final int tv_reconnect = 0x7f0a024e;

    public static final int tv_sever_name = 0x7f0a024f;

    public static final int tv_share = 0x7f0a0250;

    public static final int tv_state = 0x7f0a0251;

    public static final int tv_test_to_connect = 0x7f0a0252;

    public static final int tv_ts = 0x7f0a0253;

    public static final int tvaaa = 0x7f0a0254;

    public static final int us_title = 0x7f0a025a;

    private id() {}
  }

  public static final class layout {
    public static final int activity_dis_connecting = 0x7f0d001c;

    public static final int activity_disconnect = 0x7f0d001d;

    public static final int activity_servers = 0x7f0d001e;

    public static final int activity_success = 0x7f0d001f;

    public static final int activity_successed = 0x7f0d0020;

    public static final int activity_test = 0x7f0d0021;

    public static final int activity_test_result = 0x7f0d0022;

    public static final int activity_tested = 0x7f0d0023;

    public static final int ad_style_small = 0x7f0d0024;

    public static final int avtivity_mine = 0x7f0d0027;

    public static final int main_vpn_activity = 0x7f0d0045;

    public static final int server_item_list = 0x7f0d008a;

    public static final int splash_activity = 0x7f0d008b;

    public static final int tool_bar = 0x7f0d009d;

    private layout() {}
  }

  public static final class menu {
    public static final int nav_menu = 0x7f0e0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int app_lunch_icon = 0x7f0f0000;

    public static final int app_lunch_icon_round = 0x7f0f0001;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f120040;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120089;

    public static final int connect = 0x7f1200ba;

    public static final int connecting = 0x7f1200bc;

    public static final int connection_close_confirm = 0x7f1200bd;

    public static final int disconnect = 0x7f1200ed;

    public static final int facebook_app_id = 0x7f120113;

    public static final int facebook_client_token = 0x7f120114;

    public static final int gcm_defaultSenderId = 0x7f12013f;

    public static final int google_ads_id = 0x7f120144;

    public static final int google_api_key = 0x7f120145;

    public static final int google_app_id = 0x7f120146;

    public static final int google_crash_reporting_api_key = 0x7f120147;

    public static final int google_storage_bucket = 0x7f120148;

    public static final int no = 0x7f1201e7;

    public static final int onboarding_desc = 0x7f120207;

    public static final int onboarding_title = 0x7f120208;

    public static final int permission_description = 0x7f120225;

    public static final int project_id = 0x7f120231;

    public static final int retry = 0x7f120258;

    public static final int yes = 0x7f1202e8;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f130008;

    public static final int AppTheme_NoActionBar = 0x7f130009;

    public static final int Theme_OwnVpn = 0x7f130274;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150001;

    public static final int data_extraction_rules = 0x7f150002;

    public static final int remote_config_defaults = 0x7f150006;

    private xml() {}
  }
}
