/*
 * Holds the int constants that give each identifier resource of the package a fixed numeric value,
 * so other code can name an identifier and get back a plain int. Every constant shares the top
 * bytes 0x7f0a and differs only in its low 16 bits, which run from 0x0000 to 0x02bf in steps of
 * one with no gap or repeat, 704 values in all. The numbering follows plain character order of the
 * names, capitals first, so a value tells its position in that order and nothing more. The class
 * keeps no state and has no behaviour beyond these constants, so callers only ever read them and
 * no call order matters.
 */
package com.dalvivik.chat;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; its members are reached only through the class name. Each field is a static final
 * int set from a constant expression, so the Java compiler copies the literal value into every
 * class that reads it instead of loading it at run time. A class compiled against one set of
 * values keeps those values until it is itself recompiled, even if this class changes. Values must
 * therefore move together with every user of them.
 */
public final class R$id {
  /**
   * First constant and lowest value. The high 16 bits, 0x7f0a, are the same for every field here;
   * the low 16 bits, 0x0000, are this name's place in the ordering. In decimal this value is
   * 2131361792, which is the form a log or debugger usually prints. Because the top bit is clear
   * the int is positive, so it can never equal -1, the platform's marker for a view without an id,
   * and none of the values here is zero.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * The names that begin with a capital letter come first, from ALT to Translate. Character order
   * puts upper case before lower case, so these fifteen entries take low values 0x0000 through
   * 0x000e. Among them BOTTOM_END comes before BOTTOM_START because E sorts before S, and an
   * underscore sorts after every capital letter.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  public static final int CTRL = 0x7f0a0003;

  public static final int FUNCTION = 0x7f0a0004;

  /**
   * FixedBehind sorts ahead of FixedFront because B comes before F, which gives them 0x0005 and
   * 0x0006. Any code that stores these ints rather than the names should expect that their order
   * says nothing about meaning, only about spelling.
   */
  public static final int FixedBehind = 0x7f0a0005;

  public static final int FixedFront = 0x7f0a0006;

  public static final int META = 0x7f0a0007;

  public static final int MatchLayout = 0x7f0a0008;

  public static final int SHIFT = 0x7f0a0009;

  public static final int SYM = 0x7f0a000a;

  /**
   * Scale and the lower-case scale further down are separate constants with different values,
   * 0x000b here and 0x0200 there. Java names are case sensitive, so a mistyped capital compiles
   * without complaint but yields a different int, and a lookup with the wrong one finds nothing or
   * finds the wrong entry.
   */
  public static final int Scale = 0x7f0a000b;

  public static final int TOP_END = 0x7f0a000c;

  public static final int TOP_START = 0x7f0a000d;

  /**
   * Translate, at 0x000e, is the last capitalised name. The very next value, 0x000f, goes to the
   * first lower-case name, so the capital block and the lower-case block meet here with no gap.
   */
  public static final int Translate = 0x7f0a000e;

  public static final int accessibility_action_clickable_span = 0x7f0a000f;

  /**
   * The accessibility_custom_action entries are numbered by the text of their names, not by the
   * number in them. Worked example: _0 gets 0x0010, _1 gets 0x0011, then _10 through _19 take
   * 0x0012 to 0x001b, and only then does _2 get 0x001c. A loop that tries to compute the constant
   * for action n as the constant for action 0 plus n would therefore land on the wrong field for
   * most n; each must be read by name.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0010;

  public static final int accessibility_custom_action_1 = 0x7f0a0011;

  /**
   * accessibility_custom_action_10 directly follows _1 because the string "10" sorts after "1" and
   * before "2". By the same rule _20 follows _2, and _3, at 0x0027, sits between _29 and _30.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0012;

  public static final int accessibility_custom_action_11 = 0x7f0a0013;

  public static final int accessibility_custom_action_12 = 0x7f0a0014;

  public static final int accessibility_custom_action_13 = 0x7f0a0015;

  public static final int accessibility_custom_action_14 = 0x7f0a0016;

  public static final int accessibility_custom_action_15 = 0x7f0a0017;

  public static final int accessibility_custom_action_16 = 0x7f0a0018;

  public static final int accessibility_custom_action_17 = 0x7f0a0019;

  public static final int accessibility_custom_action_18 = 0x7f0a001a;

  public static final int accessibility_custom_action_19 = 0x7f0a001b;

  /**
   * accessibility_custom_action_2 is 0x001c, twelve places after _0, not two. This is the value
   * the ordering rule above produces.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001c;

  public static final int accessibility_custom_action_20 = 0x7f0a001d;

  public static final int accessibility_custom_action_21 = 0x7f0a001e;

  public static final int accessibility_custom_action_22 = 0x7f0a001f;

  public static final int accessibility_custom_action_23 = 0x7f0a0020;

  public static final int accessibility_custom_action_24 = 0x7f0a0021;

  public static final int accessibility_custom_action_25 = 0x7f0a0022;

  public static final int accessibility_custom_action_26 = 0x7f0a0023;

  public static final int accessibility_custom_action_27 = 0x7f0a0024;

  public static final int accessibility_custom_action_28 = 0x7f0a0025;

  public static final int accessibility_custom_action_29 = 0x7f0a0026;

  /**
   * accessibility_custom_action_3 is 0x0027, again placed after all the names that start with "2".
   * From _4 onward the single-digit names follow in a plain run up to _9 at 0x002f, because no
   * two-digit names start with 4 to 9 in this block.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0027;

  public static final int accessibility_custom_action_30 = 0x7f0a0028;

  public static final int accessibility_custom_action_31 = 0x7f0a0029;

  public static final int accessibility_custom_action_4 = 0x7f0a002a;

  public static final int accessibility_custom_action_5 = 0x7f0a002b;

  public static final int accessibility_custom_action_6 = 0x7f0a002c;

  public static final int accessibility_custom_action_7 = 0x7f0a002d;

  public static final int accessibility_custom_action_8 = 0x7f0a002e;

  /**
   * accessibility_custom_action_9 closes the run at 0x002f. The 32 action constants, _0 through
   * _31, fill exactly the 32 values from 0x0010 to 0x002f.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a002f;

  /**
   * The lower-case names continue in character order from here. Digits sort before letters and the
   * underscore sorts after them, so action0 comes before action_bar, and add, adjust_height and
   * adjust_width follow in letter order.
   */
  public static final int account = 0x7f0a0030;

  public static final int action0 = 0x7f0a0031;

  public static final int action_bar = 0x7f0a0032;

  public static final int action_bar_activity_content = 0x7f0a0033;

  public static final int action_bar_container = 0x7f0a0034;

  public static final int action_bar_root = 0x7f0a0035;

  public static final int action_bar_spinner = 0x7f0a0036;

  public static final int action_bar_subtitle = 0x7f0a0037;

  public static final int action_bar_title = 0x7f0a0038;

  public static final int action_container = 0x7f0a0039;

  public static final int action_context_bar = 0x7f0a003a;

  public static final int action_divider = 0x7f0a003b;

  public static final int action_image = 0x7f0a003c;

  public static final int action_menu_divider = 0x7f0a003d;

  public static final int action_menu_presenter = 0x7f0a003e;

  public static final int action_mode_bar = 0x7f0a003f;

  public static final int action_mode_bar_stub = 0x7f0a0040;

  public static final int action_mode_close_button = 0x7f0a0041;

  public static final int action_text = 0x7f0a0042;

  public static final int actions = 0x7f0a0043;

  public static final int activity_chooser_view_content = 0x7f0a0044;

  public static final int add = 0x7f0a0045;

  public static final int adjust_height = 0x7f0a0046;

  public static final int adjust_width = 0x7f0a0047;

  public static final int age = 0x7f0a0048;

  public static final int alertTitle = 0x7f0a0049;

  public static final int all = 0x7f0a004a;

  public static final int always = 0x7f0a004b;

  public static final int async = 0x7f0a004c;

  public static final int auto = 0x7f0a004d;

  public static final int automatic = 0x7f0a004e;

  public static final int b_tv = 0x7f0a004f;

  public static final int back = 0x7f0a0050;

  /**
   * back1 follows back at the next value because a name that is a prefix of another always sorts
   * first. The same rule orders call, call1, call2 and then call_ll, because a digit sorts before
   * an underscore.
   */
  public static final int back1 = 0x7f0a0051;

  public static final int beginning = 0x7f0a0052;

  public static final int bg_iv = 0x7f0a0053;

  public static final int bi = 0x7f0a0054;

  public static final int blocking = 0x7f0a0055;

  public static final int bo = 0x7f0a0056;

  public static final int bottom = 0x7f0a0057;

  public static final int box_count = 0x7f0a0058;

  public static final int browser_actions_header_text = 0x7f0a0059;

  public static final int browser_actions_menu_item_icon = 0x7f0a005a;

  public static final int browser_actions_menu_item_text = 0x7f0a005b;

  public static final int browser_actions_menu_items = 0x7f0a005c;

  public static final int browser_actions_menu_view = 0x7f0a005d;

  public static final int btn_update_cancel = 0x7f0a005e;

  public static final int btn_update_sure = 0x7f0a005f;

  public static final int button = 0x7f0a0060;

  public static final int buttonPanel = 0x7f0a0061;

  public static final int call = 0x7f0a0062;

  public static final int call1 = 0x7f0a0063;

  public static final int call2 = 0x7f0a0064;

  public static final int call_ll = 0x7f0a0065;

  public static final int call_tv = 0x7f0a0066;

  public static final int camera_local_view = 0x7f0a0067;

  public static final int cancel_action = 0x7f0a0068;

  public static final int cancel_button = 0x7f0a0069;

  /**
   * cancle and cancle2 are used exactly as spelled. They are separate from cancel_action and
   * cancel_button, which sort earlier because "e" comes before "l" at the fifth letter.
   */
  public static final int cancle = 0x7f0a006a;

  public static final int cancle2 = 0x7f0a006b;

  public static final int cancle_tv = 0x7f0a006c;

  public static final int caozuo = 0x7f0a006d;

  public static final int center = 0x7f0a006e;

  public static final int center_horizontal = 0x7f0a006f;

  public static final int center_vertical = 0x7f0a0070;

  public static final int chat_container1 = 0x7f0a0071;

  public static final int chat_container2 = 0x7f0a0072;

  public static final int chat_container3 = 0x7f0a0073;

  public static final int chat_vip_iv1 = 0x7f0a0074;

  public static final int chat_vip_tv1 = 0x7f0a0075;

  public static final int check_tv = 0x7f0a0076;

  public static final int checkbox = 0x7f0a0077;

  public static final int checked = 0x7f0a0078;

  public static final int chip = 0x7f0a0079;

  public static final int chip_group = 0x7f0a007a;

  public static final int chronometer = 0x7f0a007b;

  public static final int city = 0x7f0a007c;

  public static final int city_iv = 0x7f0a007d;

  public static final int city_ll = 0x7f0a007e;

  public static final int city_t = 0x7f0a007f;

  public static final int clear_text = 0x7f0a0080;

  public static final int clip_horizontal = 0x7f0a0081;

  public static final int clip_vertical = 0x7f0a0082;

  public static final int co = 0x7f0a0083;

  public static final int collapseActionView = 0x7f0a0084;

  public static final int com_facebook_body_frame = 0x7f0a0085;

  public static final int com_facebook_button_xout = 0x7f0a0086;

  public static final int com_facebook_device_auth_instructions = 0x7f0a0087;

  public static final int com_facebook_fragment_container = 0x7f0a0088;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0089;

  public static final int com_facebook_smart_instructions_0 = 0x7f0a008a;

  public static final int com_facebook_smart_instructions_or = 0x7f0a008b;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a008c;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a008d;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a008e;

  public static final int compatible = 0x7f0a008f;

  public static final int confirm_button = 0x7f0a0090;

  public static final int confirmation_code = 0x7f0a0091;

  public static final int container = 0x7f0a0092;

  public static final int content = 0x7f0a0093;

  public static final int contentPanel = 0x7f0a0094;

  public static final int coordinator = 0x7f0a0095;

  public static final int country = 0x7f0a0096;

  public static final int custom = 0x7f0a0097;

  public static final int customPanel = 0x7f0a0098;

  public static final int cut = 0x7f0a0099;

  public static final int dark = 0x7f0a009a;

  public static final int date_picker_actions = 0x7f0a009b;

  public static final int decor_content_parent = 0x7f0a009c;

  public static final int default_activity_button = 0x7f0a009d;

  public static final int design_bottom_sheet = 0x7f0a009e;

  public static final int design_menu_item_action_area = 0x7f0a009f;

  public static final int design_menu_item_action_area_stub = 0x7f0a00a0;

  public static final int design_menu_item_text = 0x7f0a00a1;

  public static final int design_navigation_view = 0x7f0a00a2;

  public static final int dialog_button = 0x7f0a00a3;

  public static final int dialog_loading_view = 0x7f0a00a4;

  public static final int disableHome = 0x7f0a00a5;

  public static final int display_always = 0x7f0a00a6;

  public static final int dropdown_menu = 0x7f0a00a7;

  public static final int edit = 0x7f0a00a8;

  public static final int edit_query = 0x7f0a00a9;

  public static final int edit_text_id = 0x7f0a00aa;

  public static final int end = 0x7f0a00ab;

  public static final int end_padder = 0x7f0a00ac;

  public static final int enterAlways = 0x7f0a00ad;

  public static final int enterAlwaysCollapsed = 0x7f0a00ae;

  public static final int et = 0x7f0a00af;

  public static final int exitUntilCollapsed = 0x7f0a00b0;

  public static final int exo_ad_overlay = 0x7f0a00b1;

  public static final int exo_artwork = 0x7f0a00b2;

  public static final int exo_audio_track = 0x7f0a00b3;

  public static final int exo_basic_controls = 0x7f0a00b4;

  public static final int exo_bottom_bar = 0x7f0a00b5;

  public static final int exo_buffering = 0x7f0a00b6;

  public static final int exo_center_controls = 0x7f0a00b7;

  public static final int exo_check = 0x7f0a00b8;

  public static final int exo_content_frame = 0x7f0a00b9;

  public static final int exo_controller = 0x7f0a00ba;

  public static final int exo_controller_placeholder = 0x7f0a00bb;

  public static final int exo_controls_background = 0x7f0a00bc;

  public static final int exo_duration = 0x7f0a00bd;

  public static final int exo_error_message = 0x7f0a00be;

  public static final int exo_extra_controls = 0x7f0a00bf;

  public static final int exo_extra_controls_scroll_view = 0x7f0a00c0;

  public static final int exo_ffwd = 0x7f0a00c1;

  public static final int exo_ffwd_with_amount = 0x7f0a00c2;

  public static final int exo_fullscreen = 0x7f0a00c3;

  public static final int exo_icon = 0x7f0a00c4;

  public static final int exo_main_text = 0x7f0a00c5;

  public static final int exo_minimal_controls = 0x7f0a00c6;

  public static final int exo_minimal_fullscreen = 0x7f0a00c7;

  public static final int exo_next = 0x7f0a00c8;

  public static final int exo_overflow_hide = 0x7f0a00c9;

  public static final int exo_overflow_show = 0x7f0a00ca;

  public static final int exo_overlay = 0x7f0a00cb;

  public static final int exo_pause = 0x7f0a00cc;

  public static final int exo_play = 0x7f0a00cd;

  public static final int exo_play_pause = 0x7f0a00ce;

  public static final int exo_playback_speed = 0x7f0a00cf;

  public static final int exo_position = 0x7f0a00d0;

  public static final int exo_prev = 0x7f0a00d1;

  public static final int exo_progress = 0x7f0a00d2;

  public static final int exo_progress_placeholder = 0x7f0a00d3;

  public static final int exo_repeat_toggle = 0x7f0a00d4;

  public static final int exo_rew = 0x7f0a00d5;

  public static final int exo_rew_with_amount = 0x7f0a00d6;

  public static final int exo_settings = 0x7f0a00d7;

  public static final int exo_settings_listview = 0x7f0a00d8;

  public static final int exo_shuffle = 0x7f0a00d9;

  public static final int exo_shutter = 0x7f0a00da;

  public static final int exo_sub_text = 0x7f0a00db;

  public static final int exo_subtitle = 0x7f0a00dc;

  public static final int exo_subtitles = 0x7f0a00dd;

  public static final int exo_text = 0x7f0a00de;

  public static final int exo_time = 0x7f0a00df;

  /**
   * exo_track_selection_view and the other exo_ names sit in one contiguous block from 0x00b1 to
   * 0x00e1. The block is contiguous only because these names share a prefix and nothing else sorts
   * between them, not because they are grouped by meaning.
   */
  public static final int exo_track_selection_view = 0x7f0a00e0;

  public static final int exo_vr = 0x7f0a00e1;

  public static final int expand_activities_button = 0x7f0a00e2;

  public static final int expanded_menu = 0x7f0a00e3;

  public static final int f_num = 0x7f0a00e4;

  public static final int f_tv = 0x7f0a00e5;

  public static final int fade = 0x7f0a00e6;

  public static final int feedback = 0x7f0a00e7;

  public static final int fill = 0x7f0a00e8;

  public static final int fillCenter = 0x7f0a00e9;

  public static final int fillEnd = 0x7f0a00ea;

  public static final int fillStart = 0x7f0a00eb;

  public static final int fill_horizontal = 0x7f0a00ec;

  public static final int fill_vertical = 0x7f0a00ed;

  public static final int filled = 0x7f0a00ee;

  public static final int filter_chip = 0x7f0a00ef;

  public static final int first = 0x7f0a00f0;

  public static final int first_charge_close = 0x7f0a00f1;

  public static final int first_charge_coins_container = 0x7f0a00f2;

  public static final int first_charge_container = 0x7f0a00f3;

  public static final int first_charge_next_container = 0x7f0a00f4;

  public static final int first_charge_price_1 = 0x7f0a00f5;

  public static final int first_charge_price_2 = 0x7f0a00f6;

  public static final int first_charge_timer = 0x7f0a00f7;

  public static final int fit = 0x7f0a00f8;

  public static final int fitCenter = 0x7f0a00f9;

  public static final int fitEnd = 0x7f0a00fa;

  public static final int fitStart = 0x7f0a00fb;

  public static final int fitToContents = 0x7f0a00fc;

  public static final int fiv = 0x7f0a00fd;

  public static final int fixed = 0x7f0a00fe;

  public static final int fixed_height = 0x7f0a00ff;

  public static final int fixed_width = 0x7f0a0100;

  public static final int flowlayout = 0x7f0a0101;

  public static final int follow = 0x7f0a0102;

  public static final int forever = 0x7f0a0103;

  public static final int fragment_container_view_tag = 0x7f0a0104;

  public static final int ftv = 0x7f0a0105;

  public static final int g_iv = 0x7f0a0106;

  public static final int g_tv = 0x7f0a0107;

  public static final int ghost_view = 0x7f0a0108;

  public static final int ghost_view_holder = 0x7f0a0109;

  public static final int gift = 0x7f0a010a;

  public static final int gift_vv = 0x7f0a010b;

  public static final int glide_custom_view_target_tag = 0x7f0a010c;

  public static final int go = 0x7f0a010d;

  public static final int gold = 0x7f0a010e;

  public static final int gold_ll = 0x7f0a010f;

  public static final int gold_num = 0x7f0a0110;

  public static final int goods_container1 = 0x7f0a0111;

  public static final int goods_iv1 = 0x7f0a0112;

  public static final int goods_tv1 = 0x7f0a0113;

  public static final int goods_tv2 = 0x7f0a0114;

  public static final int goods_tv3 = 0x7f0a0115;

  public static final int goods_tv4 = 0x7f0a0116;

  public static final int group_divider = 0x7f0a0117;

  public static final int h_iv = 0x7f0a0118;

  public static final int h_num = 0x7f0a0119;

  public static final int head = 0x7f0a011a;

  public static final int head_ivv = 0x7f0a011b;

  public static final int hide_ime_id = 0x7f0a011c;

  public static final int hideable = 0x7f0a011d;

  public static final int home = 0x7f0a011e;

  public static final int homeAsUp = 0x7f0a011f;

  public static final int how = 0x7f0a0120;

  public static final int icon = 0x7f0a0121;

  public static final int icon_group = 0x7f0a0122;

  public static final int icon_only = 0x7f0a0123;

  public static final int idd = 0x7f0a0124;

  public static final int ifRoom = 0x7f0a0125;

  public static final int image = 0x7f0a0126;

  public static final int img = 0x7f0a0127;

  public static final int incoming_answer = 0x7f0a0128;

  public static final int incoming_hang = 0x7f0a0129;

  public static final int index = 0x7f0a012a;

  public static final int info = 0x7f0a012b;

  public static final int inline = 0x7f0a012c;

  public static final int italic = 0x7f0a012d;

  public static final int item_chat_vip_container = 0x7f0a012e;

  public static final int item_touch_helper_previous_elevation = 0x7f0a012f;

  public static final int item_vip_goods_container = 0x7f0a0130;

  public static final int item_vip_goods_container1 = 0x7f0a0131;

  /**
   * iv through iv4 take consecutive values from 0x0132, since digits after a shared prefix sort in
   * ascending order and no other name falls between them.
   */
  public static final int iv = 0x7f0a0132;

  public static final int iv1 = 0x7f0a0133;

  public static final int iv2 = 0x7f0a0134;

  public static final int iv3 = 0x7f0a0135;

  public static final int iv4 = 0x7f0a0136;

  public static final int labeled = 0x7f0a0137;

  public static final int large = 0x7f0a0138;

  public static final int largeLabel = 0x7f0a0139;

  public static final int left = 0x7f0a013a;

  public static final int light = 0x7f0a013b;

  public static final int line = 0x7f0a013c;

  public static final int line1 = 0x7f0a013d;

  public static final int line3 = 0x7f0a013e;

  public static final int listMode = 0x7f0a013f;

  public static final int list_chat = 0x7f0a0140;

  public static final int list_item = 0x7f0a0141;

  public static final int liwu = 0x7f0a0142;

  public static final int ll = 0x7f0a0143;

  public static final int ll1 = 0x7f0a0144;

  public static final int ll2 = 0x7f0a0145;

  public static final int ll3 = 0x7f0a0146;

  public static final int local_video_view_container = 0x7f0a0147;

  public static final int login = 0x7f0a0148;

  public static final int logo = 0x7f0a0149;

  public static final int logo_float_call = 0x7f0a014a;

  public static final int main_bottom_b1 = 0x7f0a014b;

  public static final int main_bottom_b2 = 0x7f0a014c;

  public static final int main_bottom_b3 = 0x7f0a014d;

  public static final int main_bottom_c1 = 0x7f0a014e;

  public static final int main_bottom_c2 = 0x7f0a014f;

  public static final int main_bottom_c3 = 0x7f0a0150;

  public static final int main_bottom_n1 = 0x7f0a0151;

  public static final int main_bottom_n2 = 0x7f0a0152;

  public static final int main_bottom_n3 = 0x7f0a0153;

  public static final int main_bottom_panel = 0x7f0a0154;

  public static final int main_bottom_v1 = 0x7f0a0155;

  public static final int main_bottom_v2 = 0x7f0a0156;

  public static final int main_bottom_v3 = 0x7f0a0157;

  public static final int masked = 0x7f0a0158;

  public static final int match_connecting_head_container = 0x7f0a0159;

  public static final int match_connecting_info_container = 0x7f0a015a;

  public static final int match_connecting_iv1 = 0x7f0a015b;

  public static final int match_connecting_iv2 = 0x7f0a015c;

  public static final int match_connecting_panel = 0x7f0a015d;

  public static final int match_connecting_tv1 = 0x7f0a015e;

  public static final int match_connecting_tv2 = 0x7f0a015f;

  public static final int match_connecting_tv3 = 0x7f0a0160;

  public static final int match_connecting_tv4 = 0x7f0a0161;

  public static final int match_container = 0x7f0a0162;

  /**
   * match_list_1 through match_list_8 form a clean run from 0x0163 to 0x016a. They stay
   * consecutive because every suffix is a single digit; a tenth entry named _10 would sort between
   * _1 and _2 under the rule used throughout.
   */
  public static final int match_list_1 = 0x7f0a0163;

  public static final int match_list_2 = 0x7f0a0164;

  public static final int match_list_3 = 0x7f0a0165;

  public static final int match_list_4 = 0x7f0a0166;

  public static final int match_list_5 = 0x7f0a0167;

  public static final int match_list_6 = 0x7f0a0168;

  public static final int match_list_7 = 0x7f0a0169;

  public static final int match_list_8 = 0x7f0a016a;

  public static final int match_list_item_container = 0x7f0a016b;

  public static final int match_list_panel = 0x7f0a016c;

  public static final int match_list_panel_btn = 0x7f0a016d;

  public static final int match_list_panel_lets_go = 0x7f0a016e;

  public static final int match_list_panel_people = 0x7f0a016f;

  public static final int match_list_panel_title = 0x7f0a0170;

  public static final int match_list_panel_top = 0x7f0a0171;

  public static final int match_search_panel = 0x7f0a0172;

  public static final int match_search_panel_logo = 0x7f0a0173;

  public static final int match_search_panel_number = 0x7f0a0174;

  public static final int match_search_panel_ripple_container = 0x7f0a0175;

  public static final int me = 0x7f0a0176;

  public static final int me_gift = 0x7f0a0177;

  public static final int me_head = 0x7f0a0178;

  public static final int me_img = 0x7f0a0179;

  public static final int me_msg_ll = 0x7f0a017a;

  public static final int me_msg_tv = 0x7f0a017b;

  public static final int me_msg_tv2 = 0x7f0a017c;

  public static final int me_num_tv = 0x7f0a017d;

  public static final int media_actions = 0x7f0a017e;

  public static final int media_controller_compat_view_tag = 0x7f0a017f;

  public static final int message = 0x7f0a0180;

  public static final int messageText = 0x7f0a0181;

  public static final int message_iv1 = 0x7f0a0182;

  public static final int message_layout1 = 0x7f0a0183;

  public static final int message_tv1 = 0x7f0a0184;

  public static final int message_tv2 = 0x7f0a0185;

  public static final int messenger_send_button = 0x7f0a0186;

  public static final int middle = 0x7f0a0187;

  public static final int mine_iv1 = 0x7f0a0188;

  public static final int mini = 0x7f0a0189;

  public static final int mlf = 0x7f0a018a;

  public static final int mlf_iv = 0x7f0a018b;

  public static final int mll = 0x7f0a018c;

  public static final int month_grid = 0x7f0a018d;

  public static final int month_navigation_bar = 0x7f0a018e;

  public static final int month_navigation_fragment_toggle = 0x7f0a018f;

  public static final int month_navigation_next = 0x7f0a0190;

  public static final int month_navigation_previous = 0x7f0a0191;

  public static final int month_title = 0x7f0a0192;

  public static final int more = 0x7f0a0193;

  public static final int msg = 0x7f0a0194;

  public static final int msg_chat_view = 0x7f0a0195;

  public static final int msg_et = 0x7f0a0196;

  public static final int msg_ll = 0x7f0a0197;

  public static final int msg_tv = 0x7f0a0198;

  public static final int msg_v = 0x7f0a0199;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a019a;

  public static final int mtrl_calendar_days_of_week = 0x7f0a019b;

  public static final int mtrl_calendar_frame = 0x7f0a019c;

  public static final int mtrl_calendar_main_pane = 0x7f0a019d;

  public static final int mtrl_calendar_months = 0x7f0a019e;

  public static final int mtrl_calendar_selection_frame = 0x7f0a019f;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a01a0;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a01a1;

  public static final int mtrl_card_checked_layer_id = 0x7f0a01a2;

  public static final int mtrl_child_content_container = 0x7f0a01a3;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a01a4;

  public static final int mtrl_picker_fullscreen = 0x7f0a01a5;

  public static final int mtrl_picker_header = 0x7f0a01a6;

  public static final int mtrl_picker_header_selection_text = 0x7f0a01a7;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a01a8;

  public static final int mtrl_picker_header_toggle = 0x7f0a01a9;

  public static final int mtrl_picker_text_input_date = 0x7f0a01aa;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a01ab;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a01ac;

  public static final int mtrl_picker_title_text = 0x7f0a01ad;

  public static final int mtv = 0x7f0a01ae;

  public static final int multiply = 0x7f0a01af;

  public static final int mv = 0x7f0a01b0;

  public static final int name = 0x7f0a01b1;

  public static final int navigation_header_container = 0x7f0a01b2;

  public static final int negativeBtn = 0x7f0a01b3;

  public static final int negativeLayout = 0x7f0a01b4;

  public static final int never = 0x7f0a01b5;

  public static final int never_display = 0x7f0a01b6;

  public static final int noScroll = 0x7f0a01b7;

  public static final int no_p = 0x7f0a01b8;

  public static final int none = 0x7f0a01b9;

  public static final int normal = 0x7f0a01ba;

  public static final int notification_background = 0x7f0a01bb;

  public static final int notification_main_column = 0x7f0a01bc;

  public static final int notification_main_column_container = 0x7f0a01bd;

  public static final int nsl = 0x7f0a01be;

  public static final int num = 0x7f0a01bf;

  public static final int num2 = 0x7f0a01c0;

  public static final int num3 = 0x7f0a01c1;

  public static final int num4 = 0x7f0a01c2;

  public static final int num5 = 0x7f0a01c3;

  public static final int num_tv = 0x7f0a01c4;

  public static final int numx = 0x7f0a01c5;

  public static final int off = 0x7f0a01c6;

  public static final int offline_playerview = 0x7f0a01c7;

  public static final int offline_recharge = 0x7f0a01c8;

  public static final int offline_timer = 0x7f0a01c9;

  public static final int on = 0x7f0a01ca;

  public static final int one = 0x7f0a01cb;

  public static final int online = 0x7f0a01cc;

  public static final int online_t = 0x7f0a01cd;

  public static final int open_graph = 0x7f0a01ce;

  public static final int other = 0x7f0a01cf;

  public static final int outline = 0x7f0a01d0;

  public static final int p_iv = 0x7f0a01d1;

  public static final int page = 0x7f0a01d2;

  public static final int parallax = 0x7f0a01d3;

  public static final int parentPanel = 0x7f0a01d4;

  public static final int parent_matrix = 0x7f0a01d5;

  public static final int password_toggle = 0x7f0a01d6;

  public static final int pb = 0x7f0a01d7;

  public static final int peekHeight = 0x7f0a01d8;

  public static final int performance = 0x7f0a01d9;

  public static final int permissionIcon = 0x7f0a01da;

  public static final int permissionText = 0x7f0a01db;

  public static final int permissionsLayout = 0x7f0a01dc;

  public static final int phv = 0x7f0a01dd;

  public static final int pin = 0x7f0a01de;

  public static final int positiveBtn = 0x7f0a01df;

  public static final int positiveLayout = 0x7f0a01e0;

  public static final int progressBar1 = 0x7f0a01e1;

  public static final int progress_bar = 0x7f0a01e2;

  public static final int progress_circular = 0x7f0a01e3;

  public static final int progress_horizontal = 0x7f0a01e4;

  public static final int r_tv = 0x7f0a01e5;

  public static final int radio = 0x7f0a01e6;

  public static final int reason = 0x7f0a01e7;

  public static final int recharge_close = 0x7f0a01e8;

  public static final int recharge_first_container = 0x7f0a01e9;

  public static final int recharge_iv1 = 0x7f0a01ea;

  public static final int recharge_next = 0x7f0a01eb;

  public static final int recharge_off = 0x7f0a01ec;

  public static final int recharge_species = 0x7f0a01ed;

  public static final int recharge_timers = 0x7f0a01ee;

  public static final int recharge_tv1 = 0x7f0a01ef;

  /**
   * recyclerView, recyclerView2 and recyclerView3 take 0x01f0 to 0x01f2, and refreshLayout follows
   * at 0x01f3. A capital V inside a name still sorts before any lower-case letter at that
   * position.
   */
  public static final int recyclerView = 0x7f0a01f0;

  public static final int recyclerView2 = 0x7f0a01f1;

  public static final int recyclerView3 = 0x7f0a01f2;

  public static final int refreshLayout = 0x7f0a01f3;

  public static final int remote = 0x7f0a01f4;

  public static final int remote_video_view_container = 0x7f0a01f5;

  public static final int right = 0x7f0a01f6;

  public static final int right_icon = 0x7f0a01f7;

  public static final int right_side = 0x7f0a01f8;

  public static final int rounded = 0x7f0a01f9;

  public static final int s = 0x7f0a01fa;

  public static final int s_head = 0x7f0a01fb;

  public static final int s_num = 0x7f0a01fc;

  public static final int sanjiao = 0x7f0a01fd;

  public static final int save_non_transition_alpha = 0x7f0a01fe;

  public static final int save_overlay_view = 0x7f0a01ff;

  /**
   * This lower-case scale is 0x0200, distinct from Scale at 0x000b. Code that compares ids with ==
   * must use the one the view was actually given.
   */
  public static final int scale = 0x7f0a0200;

  public static final int screen = 0x7f0a0201;

  public static final int scroll = 0x7f0a0202;

  public static final int scrollIndicatorDown = 0x7f0a0203;

  public static final int scrollIndicatorUp = 0x7f0a0204;

  public static final int scrollView = 0x7f0a0205;

  public static final int scrollable = 0x7f0a0206;

  public static final int search = 0x7f0a0207;

  public static final int search_badge = 0x7f0a0208;

  public static final int search_bar = 0x7f0a0209;

  public static final int search_button = 0x7f0a020a;

  public static final int search_close_btn = 0x7f0a020b;

  public static final int search_edit_frame = 0x7f0a020c;

  public static final int search_go_btn = 0x7f0a020d;

  public static final int search_mag_icon = 0x7f0a020e;

  public static final int search_plate = 0x7f0a020f;

  public static final int search_src_text = 0x7f0a0210;

  public static final int search_voice_btn = 0x7f0a0211;

  /**
   * secend is a separate name from second, which does not exist here, and it is used exactly as
   * spelled. It falls between search_voice_btn and select_dialog_listview by letter order.
   */
  public static final int secend = 0x7f0a0212;

  public static final int select_dialog_listview = 0x7f0a0213;

  public static final int selected = 0x7f0a0214;

  public static final int send = 0x7f0a0215;

  public static final int settings = 0x7f0a0216;

  public static final int sex = 0x7f0a0217;

  public static final int shortcut = 0x7f0a0218;

  public static final int showCustom = 0x7f0a0219;

  public static final int showHome = 0x7f0a021a;

  public static final int showTitle = 0x7f0a021b;

  public static final int siv = 0x7f0a021c;

  public static final int skipCollapsed = 0x7f0a021d;

  public static final int slide = 0x7f0a021e;

  public static final int small = 0x7f0a021f;

  public static final int smallLabel = 0x7f0a0220;

  public static final int snackbar_action = 0x7f0a0221;

  public static final int snackbar_text = 0x7f0a0222;

  public static final int snap = 0x7f0a0223;

  public static final int snapMargins = 0x7f0a0224;

  public static final int song = 0x7f0a0225;

  public static final int song_ll = 0x7f0a0226;

  public static final int sorry_close = 0x7f0a0227;

  public static final int sorry_coin = 0x7f0a0228;

  public static final int spacer = 0x7f0a0229;

  public static final int special_effects_controller_view_tag = 0x7f0a022a;

  public static final int spherical_gl_surface_view = 0x7f0a022b;

  public static final int split_action_bar = 0x7f0a022c;

  public static final int src_atop = 0x7f0a022d;

  public static final int src_in = 0x7f0a022e;

  public static final int src_over = 0x7f0a022f;

  public static final int srl_classics_arrow = 0x7f0a0230;

  public static final int srl_classics_progress = 0x7f0a0231;

  public static final int srl_classics_title = 0x7f0a0232;

  public static final int srl_tag = 0x7f0a0233;

  public static final int standard = 0x7f0a0234;

  public static final int start = 0x7f0a0235;

  public static final int status_bar_latest_event_content = 0x7f0a0236;

  public static final int stretch = 0x7f0a0237;

  public static final int stv = 0x7f0a0238;

  public static final int sub = 0x7f0a0239;

  public static final int submenuarrow = 0x7f0a023a;

  public static final int submit_area = 0x7f0a023b;

  public static final int surface_view = 0x7f0a023c;

  public static final int sxt = 0x7f0a023d;

  public static final int sxt_bg = 0x7f0a023e;

  public static final int t1 = 0x7f0a023f;

  public static final int t2 = 0x7f0a0240;

  public static final int t_num = 0x7f0a0241;

  public static final int tabMode = 0x7f0a0242;

  /**
   * Each tag_ constant is an ordinary positive int from the same range as the rest. Nothing in
   * this class stops one of them from being used where any other id is expected.
   */
  public static final int tag_accessibility_actions = 0x7f0a0243;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0244;

  public static final int tag_accessibility_heading = 0x7f0a0245;

  public static final int tag_accessibility_pane_title = 0x7f0a0246;

  public static final int tag_on_apply_window_listener = 0x7f0a0247;

  public static final int tag_on_receive_content_listener = 0x7f0a0248;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0249;

  public static final int tag_screen_reader_focusable = 0x7f0a024a;

  public static final int tag_state_description = 0x7f0a024b;

  public static final int tag_transition_group = 0x7f0a024c;

  public static final int tag_unhandled_key_event_manager = 0x7f0a024d;

  public static final int tag_unhandled_key_listeners = 0x7f0a024e;

  public static final int tag_window_insets_animation_callback = 0x7f0a024f;

  public static final int test_checkbox_android_button_tint = 0x7f0a0250;

  public static final int test_checkbox_app_button_tint = 0x7f0a0251;

  public static final int text = 0x7f0a0252;

  public static final int text2 = 0x7f0a0253;

  public static final int textEnd = 0x7f0a0254;

  public static final int textSpacerNoButtons = 0x7f0a0255;

  public static final int textSpacerNoTitle = 0x7f0a0256;

  public static final int textStart = 0x7f0a0257;

  public static final int text_input_end_icon = 0x7f0a0258;

  public static final int text_input_start_icon = 0x7f0a0259;

  public static final int textinput_counter = 0x7f0a025a;

  public static final int textinput_error = 0x7f0a025b;

  public static final int textinput_helper_text = 0x7f0a025c;

  public static final int texture_view = 0x7f0a025d;

  public static final int textview = 0x7f0a025e;

  public static final int third = 0x7f0a025f;

  public static final int thtv = 0x7f0a0260;

  public static final int time = 0x7f0a0261;

  public static final int tipTextView = 0x7f0a0262;

  public static final int title = 0x7f0a0263;

  public static final int titleDividerNoCustom = 0x7f0a0264;

  public static final int title_template = 0x7f0a0265;

  public static final int tiv = 0x7f0a0266;

  public static final int tll = 0x7f0a0267;

  public static final int to = 0x7f0a0268;

  public static final int to_gift = 0x7f0a0269;

  public static final int to_head = 0x7f0a026a;

  public static final int to_img = 0x7f0a026b;

  public static final int to_msg_ll = 0x7f0a026c;

  public static final int to_msg_tv = 0x7f0a026d;

  public static final int to_msg_tv2 = 0x7f0a026e;

  public static final int to_num_tv = 0x7f0a026f;

  public static final int toast_iv = 0x7f0a0270;

  public static final int top = 0x7f0a0271;

  public static final int topPanel = 0x7f0a0272;

  public static final int touch_outside = 0x7f0a0273;

  public static final int transition_current_scene = 0x7f0a0274;

  public static final int transition_layout_save = 0x7f0a0275;

  public static final int transition_position = 0x7f0a0276;

  public static final int transition_scene_layoutid_cache = 0x7f0a0277;

  public static final int transition_transform = 0x7f0a0278;

  public static final int tt = 0x7f0a0279;

  public static final int ttv = 0x7f0a027a;

  public static final int tv = 0x7f0a027b;

  /**
   * tv1 through tv5 run consecutively from 0x027c to 0x0280 after tv at 0x027b, the same
   * prefix-then-digit ordering seen for iv and match_list.
   */
  public static final int tv1 = 0x7f0a027c;

  public static final int tv2 = 0x7f0a027d;

  public static final int tv3 = 0x7f0a027e;

  public static final int tv4 = 0x7f0a027f;

  public static final int tv5 = 0x7f0a0280;

  public static final int tv_update_content = 0x7f0a0281;

  public static final int tv_update_title = 0x7f0a0282;

  public static final int uinfo_iv1 = 0x7f0a0283;

  public static final int unchecked = 0x7f0a0284;

  public static final int uniform = 0x7f0a0285;

  public static final int unknown = 0x7f0a0286;

  public static final int unlabeled = 0x7f0a0287;

  public static final int up = 0x7f0a0288;

  public static final int useLogo = 0x7f0a0289;

  public static final int v = 0x7f0a028a;

  public static final int v1 = 0x7f0a028b;

  public static final int v2 = 0x7f0a028c;

  public static final int v3 = 0x7f0a028d;

  public static final int value = 0x7f0a028e;

  public static final int video1 = 0x7f0a028f;

  public static final int video_decoder_gl_surface_view = 0x7f0a0290;

  public static final int view_float_incoming_call_bi = 0x7f0a0291;

  public static final int view_float_incoming_call_container = 0x7f0a0292;

  public static final int view_incoming_country = 0x7f0a0293;

  public static final int view_incoming_country_iv = 0x7f0a0294;

  public static final int view_incoming_name = 0x7f0a0295;

  public static final int view_offset_helper = 0x7f0a0296;

  public static final int view_tree_lifecycle_owner = 0x7f0a0297;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0298;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0299;

  public static final int view_tree_view_model_store_owner = 0x7f0a029a;

  public static final int vip_container1 = 0x7f0a029b;

  public static final int vip_container2 = 0x7f0a029c;

  public static final int vip_iv1 = 0x7f0a029d;

  public static final int vip_iv2 = 0x7f0a029e;

  public static final int vip_iv3 = 0x7f0a029f;

  public static final int vip_iv4 = 0x7f0a02a0;

  public static final int vip_iv5 = 0x7f0a02a1;

  /**
   * vip_list1 and vip_ll sort in that order because i comes before l. The vip_tv1 to vip_tv5 run
   * that follows is consecutive for the same digit-suffix reason.
   */
  public static final int vip_list1 = 0x7f0a02a2;

  public static final int vip_ll = 0x7f0a02a3;

  public static final int vip_tv1 = 0x7f0a02a4;

  public static final int vip_tv2 = 0x7f0a02a5;

  public static final int vip_tv3 = 0x7f0a02a6;

  public static final int vip_tv4 = 0x7f0a02a7;

  public static final int vip_tv5 = 0x7f0a02a8;

  public static final int vip_vp = 0x7f0a02a9;

  public static final int visible = 0x7f0a02aa;

  public static final int visible_removing_fragment_view_tag = 0x7f0a02ab;

  public static final int voice = 0x7f0a02ac;

  public static final int voice_iv = 0x7f0a02ad;

  public static final int vp = 0x7f0a02ae;

  public static final int vp1 = 0x7f0a02af;

  /**
   * vp11 follows vp1 directly and would come before any vp2. Its value, 0x02b0, is one more than
   * vp1's, not ten more.
   */
  public static final int vp11 = 0x7f0a02b0;

  public static final int wallet_first_container = 0x7f0a02b1;

  public static final int wallet_next = 0x7f0a02b2;

  public static final int wallet_off = 0x7f0a02b3;

  public static final int wallet_species = 0x7f0a02b4;

  public static final int web = 0x7f0a02b5;

  public static final int webview = 0x7f0a02b6;

  public static final int when_playing = 0x7f0a02b7;

  public static final int wide = 0x7f0a02b8;

  public static final int withText = 0x7f0a02b9;

  public static final int wll = 0x7f0a02ba;

  public static final int wrap_content = 0x7f0a02bb;

  public static final int wtv = 0x7f0a02bc;

  public static final int wv = 0x7f0a02bd;

  public static final int xj = 0x7f0a02be;

  /**
   * Last constant and highest value, 0x7f0a02bf, which is 2131362495 in decimal. Its low 16 bits,
   * 0x02bf, equal 703, so this is the 704th entry counting from zero at ALT. Any range check over
   * these ids can use ALT and zoom as the inclusive bounds, because every other constant lies
   * strictly between them.
   */
  public static final int zoom = 0x7f0a02bf;

  /**
   * The private no-argument constructor blocks instantiation from outside the class. Together with
   * the static members this means no R$id object ever exists, and every read goes straight to a
   * compile-time constant.
   */
  private R$id() {}
}
