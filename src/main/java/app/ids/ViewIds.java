/*
 * Provides int id-resource values, each tagged with androidx @IdRes so lint can flag an int used
 * where such an id is expected; the class holds only static fields and a static initializer.
 * Fields with an inline value are compile-time constants, which javac copies into every class that
 * reads them and which switch case labels may use. Bare fields are blank finals filled in by the
 * static block at the end, so readers fetch them from ViewIds once it is initialized. In
 * declaration order the values climb by one from 0x7f090000, and static-block numbers fill the
 * holes the inline ones leave, as accompany's 0x7f090031 does.
 */
package app.ids;

import androidx.annotation.IdRes;

/**
 * Marked final so it cannot be extended; with no constructor declared, javac adds a public
 * no-argument one, but an instance would carry nothing since each member is static.
 */
public final class ViewIds {
	@IdRes
	public static final int ALT = 0x7f090000;

	/**
	 * Names are ordered by character code, and values follow that order: BOTTOM_END takes
	 * 0x7f090001 right after ALT, and BOTTOM_START takes 0x7f090002 because 'E' comes before 'S'.
	 */
	@IdRes
	public static final int BOTTOM_END = 0x7f090001;

	@IdRes
	public static final int BOTTOM_START = 0x7f090002;

	@IdRes
	public static final int CTRL = 0x7f090003;

	@IdRes
	public static final int FUNCTION = 0x7f090004;

	@IdRes
	public static final int META = 0x7f090005;

	@IdRes
	public static final int NO_DEBUG = 0x7f090006;

	/**
	 * SHIFT (0x7f090007) comes before SHOW_ALL (0x7f090008) because 'I' is below 'O'; SHOW_ALL,
	 * SHOW_PATH and SHOW_PROGRESS then take 0x7f090008 to 0x7f09000a in the order of their text
	 * after the underscore.
	 */
	@IdRes
	public static final int SHIFT = 0x7f090007;

	@IdRes
	public static final int SHOW_ALL = 0x7f090008;

	@IdRes
	public static final int SHOW_PATH = 0x7f090009;

	@IdRes
	public static final int SHOW_PROGRESS = 0x7f09000a;

	@IdRes
	public static final int SYM = 0x7f09000b;

	@IdRes
	public static final int TOP_END = 0x7f09000c;

	/**
	 * TOP_START ends the run of uppercase names at 0x7f09000d; uppercase letters have lower codes
	 * than lowercase ones, so each name starting with a capital sorts ahead of accelerate, which
	 * takes 0x7f09000e.
	 */
	@IdRes
	public static final int TOP_START = 0x7f09000d;

	@IdRes
	public static final int accelerate = 0x7f09000e;

	@IdRes
	public static final int accent = 0x7f09000f;

	@IdRes
	public static final int accessibility_action_clickable_span = 0x7f090010;

	/**
	 * The 32 suffixes 0 to 31 fill 0x7f090011 through 0x7f090030, but in the text order of the
	 * whole name: _0 is 0x7f090011 and _1 is 0x7f090012, and then the tens follow before _2
	 * appears.
	 */
	@IdRes
	public static final int accessibility_custom_action_0 = 0x7f090011;

	@IdRes
	public static final int accessibility_custom_action_1 = 0x7f090012;

	/**
	 * Because _10 sorts right after _1, the id for action index n cannot be computed as
	 * accessibility_custom_action_0 plus n: 0x7f090011 + 2 gives 0x7f090013, which is _10, not _2
	 * (0x7f09001d).
	 */
	@IdRes
	public static final int accessibility_custom_action_10 = 0x7f090013;

	@IdRes
	public static final int accessibility_custom_action_11 = 0x7f090014;

	@IdRes
	public static final int accessibility_custom_action_12 = 0x7f090015;

	@IdRes
	public static final int accessibility_custom_action_13 = 0x7f090016;

	@IdRes
	public static final int accessibility_custom_action_14 = 0x7f090017;

	@IdRes
	public static final int accessibility_custom_action_15 = 0x7f090018;

	@IdRes
	public static final int accessibility_custom_action_16 = 0x7f090019;

	@IdRes
	public static final int accessibility_custom_action_17 = 0x7f09001a;

	@IdRes
	public static final int accessibility_custom_action_18 = 0x7f09001b;

	@IdRes
	public static final int accessibility_custom_action_19 = 0x7f09001c;

	/**
	 * _2 lands at 0x7f09001d only after _10 through _19 (0x7f090013 to 0x7f09001c) have taken ten
	 * slots; _20 to _29 then follow it in the same way.
	 */
	@IdRes
	public static final int accessibility_custom_action_2 = 0x7f09001d;

	@IdRes
	public static final int accessibility_custom_action_20 = 0x7f09001e;

	@IdRes
	public static final int accessibility_custom_action_21 = 0x7f09001f;

	@IdRes
	public static final int accessibility_custom_action_22 = 0x7f090020;

	@IdRes
	public static final int accessibility_custom_action_23 = 0x7f090021;

	@IdRes
	public static final int accessibility_custom_action_24 = 0x7f090022;

	@IdRes
	public static final int accessibility_custom_action_25 = 0x7f090023;

	@IdRes
	public static final int accessibility_custom_action_26 = 0x7f090024;

	@IdRes
	public static final int accessibility_custom_action_27 = 0x7f090025;

	@IdRes
	public static final int accessibility_custom_action_28 = 0x7f090026;

	@IdRes
	public static final int accessibility_custom_action_29 = 0x7f090027;

	@IdRes
	public static final int accessibility_custom_action_3 = 0x7f090028;

	@IdRes
	public static final int accessibility_custom_action_30 = 0x7f090029;

	/**
	 * _31 holds 0x7f09002a rather than the group's largest value, because the single digits _4 to
	 * _9 sort after _31 as text and take 0x7f09002b to 0x7f090030.
	 */
	@IdRes
	public static final int accessibility_custom_action_31 = 0x7f09002a;

	@IdRes
	public static final int accessibility_custom_action_4 = 0x7f09002b;

	@IdRes
	public static final int accessibility_custom_action_5 = 0x7f09002c;

	@IdRes
	public static final int accessibility_custom_action_6 = 0x7f09002d;

	@IdRes
	public static final int accessibility_custom_action_7 = 0x7f09002e;

	@IdRes
	public static final int accessibility_custom_action_8 = 0x7f09002f;

	/**
	 * _9 closes the group at 0x7f090030. The next name, accompany, is a blank final, so 0x7f090031
	 * does not appear among these declarations and is found only in the static block.
	 */
	@IdRes
	public static final int accessibility_custom_action_9 = 0x7f090030;

	/**
	 * Left without an initializer, so Java requires the static block to assign it exactly once;
	 * dropping or repeating that assignment stops the class from compiling. Because it is not a
	 * constant expression, no switch case can name it, and each read goes to ViewIds at run time.
	 */
	@IdRes
	public static final int accompany;

	/**
	 * The inline initializer makes action0 a constant: javac writes 0x7f090032 straight into each
	 * class that reads it, so if the number here changes, those classes keep the old one until
	 * they are rebuilt.
	 */
	@IdRes
	public static final int action0 = 0x7f090032;

	@IdRes
	public static final int actionDown = 0x7f090033;

	@IdRes
	public static final int actionDownUp = 0x7f090034;

	@IdRes
	public static final int actionUp = 0x7f090035;

	@IdRes
	public static final int action_bar = 0x7f090036;

	@IdRes
	public static final int action_bar_activity_content = 0x7f090037;

	@IdRes
	public static final int action_bar_container = 0x7f090038;

	@IdRes
	public static final int action_bar_root = 0x7f090039;

	@IdRes
	public static final int action_bar_spinner = 0x7f09003a;

	@IdRes
	public static final int action_bar_subtitle = 0x7f09003b;

	@IdRes
	public static final int action_bar_title = 0x7f09003c;

	@IdRes
	public static final int action_container = 0x7f09003d;

	@IdRes
	public static final int action_context_bar = 0x7f09003e;

	@IdRes
	public static final int action_divider = 0x7f09003f;

	@IdRes
	public static final int action_image = 0x7f090040;

	@IdRes
	public static final int action_menu_divider = 0x7f090041;

	@IdRes
	public static final int action_menu_presenter = 0x7f090042;

	@IdRes
	public static final int action_mode_bar = 0x7f090043;

	@IdRes
	public static final int action_mode_bar_stub = 0x7f090044;

	@IdRes
	public static final int action_mode_close_button = 0x7f090045;

	@IdRes
	public static final int action_text = 0x7f090046;

	@IdRes
	public static final int actions = 0x7f090047;

	@IdRes
	public static final int activity_chooser_view_content = 0x7f090048;

	@IdRes
	public static final int add = 0x7f090049;

	/**
	 * The first read from another class starts ViewIds initialization, which runs the static block
	 * and stores 0x7f09004a before the value is returned. Only a read made while that
	 * initialization is itself still running on the same thread, as in a circular static
	 * dependency, would see the default 0.
	 */
	@IdRes
	public static final int addButton;

	@IdRes
	public static final int addCouponButton;

	/**
	 * Inline and bare fields interleave by name: addCouponButton gets 0x7f09004b in the static
	 * block and this inline entry takes 0x7f09004c, so counting both kinds leaves no holes in the
	 * sequence here.
	 */
	@IdRes
	public static final int addCouponText = 0x7f09004c;

	@IdRes
	public static final int address;

	/**
	 * Readers behave differently when values change: a class using addressBar keeps its copied
	 * 0x7f09004e until it is recompiled, whereas one using address picks up whatever the static
	 * block assigns (0x7f09004d now) without a rebuild.
	 */
	@IdRes
	public static final int addressBar = 0x7f09004e;

	@IdRes
	public static final int addressBox;

	@IdRes
	public static final int addressLayout;

	@IdRes
	public static final int addressTrackingMap = 0x7f090051;

	@IdRes
	public static final int adjust_height = 0x7f090052;

	@IdRes
	public static final int adjust_width = 0x7f090053;

	@IdRes
	public static final int alertTitle = 0x7f090054;

	@IdRes
	public static final int aligned = 0x7f090055;

	@IdRes
	public static final int all = 0x7f090056;

	@IdRes
	public static final int allStates = 0x7f090057;

	@IdRes
	public static final int always = 0x7f090058;

	/**
	 * amount is bare at 0x7f090059, between the inline always (0x7f090058) and amu_text
	 * (0x7f09005a); 'o' in amount sorts before 'u' in amu_text.
	 */
	@IdRes
	public static final int amount;

	@IdRes
	public static final int amu_text = 0x7f09005a;

	@IdRes
	public static final int animateToEnd = 0x7f09005b;

	@IdRes
	public static final int animateToStart = 0x7f09005c;

	@IdRes
	public static final int antiClockwise = 0x7f09005d;

	@IdRes
	public static final int anticipate = 0x7f09005e;

	@IdRes
	public static final int appBarLayout = 0x7f09005f;

	@IdRes
	public static final int arc = 0x7f090060;

	@IdRes
	public static final int arrowBack;

	@IdRes
	public static final int arrowDown;

	@IdRes
	public static final int asConfigured = 0x7f090063;

	@IdRes
	public static final int async = 0x7f090064;

	@IdRes
	public static final int auto = 0x7f090065;

	@IdRes
	public static final int autoComplete = 0x7f090066;

	@IdRes
	public static final int autoCompleteToEnd = 0x7f090067;

	@IdRes
	public static final int autoCompleteToStart = 0x7f090068;

	@IdRes
	public static final int automatic = 0x7f090069;

	/**
	 * A switch can have case ViewIds.balance, an inline 0x7f09006b, but not case ViewIds.back,
	 * whose 0x7f09006a comes from the static block; code that branches on back has to compare with
	 * if and == instead.
	 */
	@IdRes
	public static final int back;

	@IdRes
	public static final int balance = 0x7f09006b;

	@IdRes
	public static final int balanceActions = 0x7f09006c;

	@IdRes
	public static final int balanceExtract;

	@IdRes
	public static final int banner = 0x7f09006e;

	/**
	 * barcode1, barcode2 and barcode3 hold 0x7f09006f, 0x7f090070 and 0x7f090071, so here a suffix
	 * n maps to 0x7f09006e plus n. That holds only because no other name sorts between them,
	 * unlike the accessibility_custom_action group.
	 */
	@IdRes
	public static final int barcode1 = 0x7f09006f;

	@IdRes
	public static final int barcode2 = 0x7f090070;

	@IdRes
	public static final int barcode3 = 0x7f090071;

	@IdRes
	public static final int barrier = 0x7f090072;

	@IdRes
	public static final int barrierButton = 0x7f090073;

	@IdRes
	public static final int barrierIcon = 0x7f090074;

	@IdRes
	public static final int baseline = 0x7f090075;

	@IdRes
	public static final int beginOnFirstDraw = 0x7f090076;

	@IdRes
	public static final int beginning = 0x7f090077;

	@IdRes
	public static final int bestChoice = 0x7f090078;

	@IdRes
	public static final int blocking = 0x7f090079;

	@IdRes
	public static final int bottom = 0x7f09007a;

	@IdRes
	public static final int bottomActionContainer = 0x7f09007b;

	@IdRes
	public static final int bottomActionImageView = 0x7f09007c;

	@IdRes
	public static final int bottomActionTextView = 0x7f09007d;

	@IdRes
	public static final int bottomContainer = 0x7f09007e;

	@IdRes
	public static final int bottomNavigationView = 0x7f09007f;

	@IdRes
	public static final int bottomSheetContainer = 0x7f090080;

	@IdRes
	public static final int bottom_to_top = 0x7f090081;

	@IdRes
	public static final int bounce = 0x7f090082;

	@IdRes
	public static final int bounceBoth = 0x7f090083;

	@IdRes
	public static final int bounceEnd = 0x7f090084;

	@IdRes
	public static final int bounceStart = 0x7f090085;

	@IdRes
	public static final int boxIcon = 0x7f090086;

	@IdRes
	public static final int boxLabels = 0x7f090087;

	@IdRes
	public static final int box_count = 0x7f090088;

	@IdRes
	public static final int brand = 0x7f090089;

	@IdRes
	public static final int browseTheApp;

	@IdRes
	public static final int browser_actions_header_text = 0x7f09008b;

	@IdRes
	public static final int browser_actions_menu_item_icon = 0x7f09008c;

	@IdRes
	public static final int browser_actions_menu_item_text = 0x7f09008d;

	@IdRes
	public static final int browser_actions_menu_items = 0x7f09008e;

	@IdRes
	public static final int browser_actions_menu_view = 0x7f09008f;

	/**
	 * Opens a stretch of bare declarations: btnAddBalance through btnCopy are all blank finals,
	 * and the static block gives them 0x7f090090 to 0x7f0900a0 in this same order.
	 */
	@IdRes
	public static final int btnAddBalance;

	@IdRes
	public static final int btnAddCoupon;

	@IdRes
	public static final int btnAddGitCard;

	@IdRes
	public static final int btnAddNewCard;

	@IdRes
	public static final int btnBack;

	@IdRes
	public static final int btnBuy;

	@IdRes
	public static final int btnCallReseller;

	@IdRes
	public static final int btnCancel;

	@IdRes
	public static final int btnCancelOrder;

	@IdRes
	public static final int btnCartLoad;

	@IdRes
	public static final int btnChangeName;

	@IdRes
	public static final int btnChatBot;

	@IdRes
	public static final int btnConfirm;

	@IdRes
	public static final int btnConfirmationCode;

	@IdRes
	public static final int btnConfirmationDelivery;

	@IdRes
	public static final int btnContinue;

	@IdRes
	public static final int btnCopy;

	/**
	 * This inline 0x7f0900a1 breaks the run of bare declarations, sitting between btnCopy
	 * (0x7f0900a0) and btnDefaultCard (0x7f0900a2), both of which the static block assigns.
	 */
	@IdRes
	public static final int btnCopyMGM = 0x7f0900a1;

	@IdRes
	public static final int btnDefaultCard;

	@IdRes
	public static final int btnDeleteCard;

	@IdRes
	public static final int btnExit;

	@IdRes
	public static final int btnExtract;

	/**
	 * btnFilterPrice (0x7f0900a6) and btnFilterTime (0x7f0900a7) are inline, which is why the
	 * static block jumps from btnExtract's 0x7f0900a5 to btnForceUpdate's 0x7f0900a8.
	 */
	@IdRes
	public static final int btnFilterPrice = 0x7f0900a6;

	@IdRes
	public static final int btnFilterTime = 0x7f0900a7;

	@IdRes
	public static final int btnForceUpdate;

	@IdRes
	public static final int btnHouse;

	@IdRes
	public static final int btnMenuCard;

	@IdRes
	public static final int btnMoreActions;

	@IdRes
	public static final int btnMoreActionsContainer = 0x7f0900ac;

	@IdRes
	public static final int btnOK;

	@IdRes
	public static final int btnOther;

	@IdRes
	public static final int btnPay;

	@IdRes
	public static final int btnPaymentMethod = 0x7f0900b0;

	@IdRes
	public static final int btnProductDetail;

	@IdRes
	public static final int btnRateReseller;

	@IdRes
	public static final int btnRebuild;

	@IdRes
	public static final int btnRemoveCoupon;

	@IdRes
	public static final int btnRemoveGiftCard;

	@IdRes
	public static final int btnReorder;

	@IdRes
	public static final int btnReportProblem;

	@IdRes
	public static final int btnResend;

	/**
	 * btnSMS and btnSMSVariantBase come before btnSave because 'M' (0x4D) has a lower code than
	 * 'a' (0x61), so their values 0x7f0900b9 and 0x7f0900ba precede btnSave's 0x7f0900bb.
	 */
	@IdRes
	public static final int btnSMS;

	@IdRes
	public static final int btnSMSVariantBase;

	@IdRes
	public static final int btnSave;

	@IdRes
	public static final int btnSearchAddress;

	/**
	 * btnShare is inline at 0x7f0900bd, the one number the static block skips between
	 * btnSearchAddress (0x7f0900bc) and the next bare field at 0x7f0900be.
	 */
	@IdRes
	public static final int btnShare = 0x7f0900bd;

	@IdRes
	public static final int btnTalkZalveFen;

	@IdRes
	public static final int btnTermsAndConditions;

	@IdRes
	public static final int btnTooltip;

	@IdRes
	public static final int btnTooltipCVV;

	@IdRes
	public static final int btnWhatsapp;

	@IdRes
	public static final int btnWhatsappVariantBase;

	@IdRes
	public static final int btnWork;

	/**
	 * btn_start follows btnWork because '_' (0x5F) is above 'W' (0x57), and it precedes button
	 * because 't' comes before 'u' at the second letter, giving 0x7f0900c4, 0x7f0900c5 and
	 * 0x7f0900c6 for the three.
	 */
	@IdRes
	public static final int btn_start = 0x7f0900c5;

	@IdRes
	public static final int button = 0x7f0900c6;

	@IdRes
	public static final int buttonAdvance;

	@IdRes
	public static final int buttonAdvanceWhatsapp;

	@IdRes
	public static final int buttonChangeEmail;

	@IdRes
	public static final int buttonEditAddress;

	@IdRes
	public static final int buttonIncludeCoupon = 0x7f0900cb;

	@IdRes
	public static final int buttonPanel = 0x7f0900cc;

	@IdRes
	public static final int buttonPay = 0x7f0900cd;

	@IdRes
	public static final int buttonRegister;

	@IdRes
	public static final int buttonRemoveAddress;

	@IdRes
	public static final int buttonRemoveCoupon = 0x7f0900d0;

	@IdRes
	public static final int buttonUnderstoodBottomSheet;

	@IdRes
	public static final int buttonUnderstoodBottomSheetServiceFee;

	/**
	 * button_buy (0x7f0900d3) sorts after buttonUnderstoodBottomSheetServiceFee (0x7f0900d2)
	 * because '_' is above 'U'. The two button_close entries and button_not_now_delete_account
	 * near it are bare too, and among these names only button_continue_as (0x7f0900d6) is inline.
	 */
	@IdRes
	public static final int button_buy;

	@IdRes
	public static final int button_close_account;

	@IdRes
	public static final int button_close_account_delete;

	@IdRes
	public static final int button_continue_as = 0x7f0900d6;

	@IdRes
	public static final int button_not_now_delete_account;

	@IdRes
	public static final int button_snack = 0x7f0900d8;

	@IdRes
	public static final int buttonsContainer = 0x7f0900d9;

	@IdRes
	public static final int cache_measures = 0x7f0900da;

	@IdRes
	public static final int calendar = 0x7f0900db;

	@IdRes
	public static final int callMeasure = 0x7f0900dc;

	@IdRes
	public static final int cancelButton;

	/**
	 * cancelCoupon (0x7f0900de) and cancel_coupon (0x7f0900e2) are separate numbers despite their
	 * similar names, so a lookup made with one will not match a view that carries the other.
	 */
	@IdRes
	public static final int cancelCoupon;

	@IdRes
	public static final int cancelOrderButton;

	@IdRes
	public static final int cancel_action = 0x7f0900e0;

	@IdRes
	public static final int cancel_button = 0x7f0900e1;

	@IdRes
	public static final int cancel_coupon;

	@IdRes
	public static final int cancellationReasonCheckBox;

	@IdRes
	public static final int cancellationReasonText = 0x7f0900e4;

	@IdRes
	public static final int carPlate = 0x7f0900e5;

	@IdRes
	public static final int cardNumber;

	@IdRes
	public static final int cardOnlineBox;

	/**
	 * carryVelocity opens a run of eleven inline values, from 0x7f0900e8 to chains at 0x7f0900f2,
	 * which is why the static block goes straight from cardOnlineBox (0x7f0900e7) to changeAddress
	 * (0x7f0900f3).
	 */
	@IdRes
	public static final int carryVelocity = 0x7f0900e8;

	@IdRes
	public static final int cartView = 0x7f0900e9;

	@IdRes
	public static final int cartView2 = 0x7f0900ea;

	@IdRes
	public static final int cartView3 = 0x7f0900eb;

	@IdRes
	public static final int cellInfo = 0x7f0900ec;

	@IdRes
	public static final int center = 0x7f0900ed;

	@IdRes
	public static final int center_horizontal = 0x7f0900ee;

	@IdRes
	public static final int center_vertical = 0x7f0900ef;

	@IdRes
	public static final int cep = 0x7f0900f0;

	@IdRes
	public static final int chain = 0x7f0900f1;

	@IdRes
	public static final int chains = 0x7f0900f2;

	@IdRes
	public static final int changeAddress;

	@IdRes
	public static final int changeText = 0x7f0900f4;

	@IdRes
	public static final int changeValue = 0x7f0900f5;

	@IdRes
	public static final int checkbox = 0x7f0900f6;

	@IdRes
	public static final int checked = 0x7f0900f7;

	@IdRes
	public static final int chip = 0x7f0900f8;

	/**
	 * chip1, chip2 and chip3 follow chip (0x7f0900f8) as 0x7f0900f9 to 0x7f0900fb, and chip_group
	 * then takes 0x7f0900fc because '_' sorts above the digits.
	 */
	@IdRes
	public static final int chip1 = 0x7f0900f9;

	@IdRes
	public static final int chip2 = 0x7f0900fa;

	@IdRes
	public static final int chip3 = 0x7f0900fb;

	@IdRes
	public static final int chip_group = 0x7f0900fc;

	@IdRes
	public static final int chronometer = 0x7f0900fd;

	@IdRes
	public static final int circleView = 0x7f0900fe;

	@IdRes
	public static final int circle_center = 0x7f0900ff;

	@IdRes
	public static final int clHeader;

	@IdRes
	public static final int clarity_fragment_tag = 0x7f090101;

	@IdRes
	public static final int clarity_tag = 0x7f090102;

	@IdRes
	public static final int clear = 0x7f090103;

	@IdRes
	public static final int clear_text = 0x7f090104;

	@IdRes
	public static final int clip_horizontal = 0x7f090105;

	@IdRes
	public static final int clip_vertical = 0x7f090106;

	@IdRes
	public static final int clockwise = 0x7f090107;

	@IdRes
	public static final int close = 0x7f090108;

	@IdRes
	public static final int closeIcon = 0x7f090109;

	@IdRes
	public static final int closest = 0x7f09010a;

	@IdRes
	public static final int cnpj = 0x7f09010b;

	@IdRes
	public static final int codeDeliveryDescription = 0x7f09010c;

	@IdRes
	public static final int codeDeliveryTooltip;

	/**
	 * codeFour, codeNotReceived, codeOne, codeThree and codeTwo take 0x7f09010e to 0x7f090112 in
	 * alphabetical order, so codeOne is 0x7f090110 and codeTwo is 0x7f090112; stepping by one from
	 * codeOne does not reach codeTwo.
	 */
	@IdRes
	public static final int codeFour;

	@IdRes
	public static final int codeNotReceived;

	@IdRes
	public static final int codeOne;

	@IdRes
	public static final int codeThree;

	@IdRes
	public static final int codeTwo;

	@IdRes
	public static final int collapseActionView = 0x7f090113;

	@IdRes
	public static final int column = 0x7f090114;

	@IdRes
	public static final int column_reverse = 0x7f090115;

	@IdRes
	public static final int com_facebook_body_frame = 0x7f090116;

	@IdRes
	public static final int com_facebook_button_xout = 0x7f090117;

	@IdRes
	public static final int com_facebook_device_auth_instructions = 0x7f090118;

	@IdRes
	public static final int com_facebook_fragment_container = 0x7f090119;

	@IdRes
	public static final int com_facebook_login_fragment_progress_bar = 0x7f09011a;

	@IdRes
	public static final int com_facebook_smart_instructions_0 = 0x7f09011b;

	@IdRes
	public static final int com_facebook_smart_instructions_or = 0x7f09011c;

	@IdRes
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f09011d;

	@IdRes
	public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f09011e;

	@IdRes
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f09011f;

	@IdRes
	public static final int complementAddress;

	@IdRes
	public static final int compress = 0x7f090121;

	@IdRes
	public static final int confirm;

	@IdRes
	public static final int confirmButton;

	@IdRes
	public static final int confirmLoad;

	@IdRes
	public static final int confirmPhoneToolbar = 0x7f090125;

	@IdRes
	public static final int confirm_button = 0x7f090126;

	@IdRes
	public static final int confirm_phone_root;

	@IdRes
	public static final int confirmationDeliveryBox;

	@IdRes
	public static final int confirmationDeliveryDescription = 0x7f090129;

	@IdRes
	public static final int confirmationDeliveryTooltip = 0x7f09012a;

	@IdRes
	public static final int confirmation_code = 0x7f09012b;

	@IdRes
	public static final int connectionProblem = 0x7f09012c;

	@IdRes
	public static final int connectionProblemDescription = 0x7f09012d;

	@IdRes
	public static final int constraint = 0x7f09012e;

	@IdRes
	public static final int constraintDetail2;

	@IdRes
	public static final int constraintLayout = 0x7f090130;

	@IdRes
	public static final int contactsBook = 0x7f090131;

	@IdRes
	public static final int container;

	@IdRes
	public static final int containerAddress = 0x7f090133;

	@IdRes
	public static final int containerAddressLine;

	@IdRes
	public static final int containerAddressTop;

	@IdRes
	public static final int containerBottom = 0x7f090136;

	@IdRes
	public static final int containerBottomCanceled;

	@IdRes
	public static final int containerBottomSheetDeleteCard = 0x7f090138;

	@IdRes
	public static final int containerBottomSuccess;

	@IdRes
	public static final int containerButton = 0x7f09013a;

	@IdRes
	public static final int containerButtons = 0x7f09013b;

	@IdRes
	public static final int containerCard;

	@IdRes
	public static final int containerCategory;

	@IdRes
	public static final int containerCheckoutInApp;

	@IdRes
	public static final int containerCouponInserted;

	@IdRes
	public static final int containerDescription = 0x7f090140;

	@IdRes
	public static final int containerDriver;

	@IdRes
	public static final int containerEmptyCoupon;

	@IdRes
	public static final int containerGiftCardCode;

	@IdRes
	public static final int containerGiftCardInserted;

	@IdRes
	public static final int containerInstallment = 0x7f090145;

	@IdRes
	public static final int containerMap = 0x7f090146;

	@IdRes
	public static final int containerNotSelectedPayMethod = 0x7f090147;

	@IdRes
	public static final int containerPayment;

	@IdRes
	public static final int containerPaymentMethod = 0x7f090149;

	@IdRes
	public static final int containerPaymentSelected = 0x7f09014a;

	@IdRes
	public static final int containerPixQRCode;

	@IdRes
	public static final int containerPixQRCodeImage;

	@IdRes
	public static final int containerPixTabOptions;

	@IdRes
	public static final int containerProduct;

	@IdRes
	public static final int containerProductObservation;

	@IdRes
	public static final int containerRegistredAdress;

	@IdRes
	public static final int containerResellerContact;

	@IdRes
	public static final int containerResumeCoupon;

	@IdRes
	public static final int containerResumeGiftCard;

	@IdRes
	public static final int containerResumeOrder = 0x7f090154;

	@IdRes
	public static final int containerSearchOptions;

	@IdRes
	public static final int containerServiceFee;

	@IdRes
	public static final int containerTotalAmount;

	@IdRes
	public static final int containerTrackOrderInfo;

	@IdRes
	public static final int containerVariantBase = 0x7f090159;

	@IdRes
	public static final int containerWalletBalance;

	@IdRes
	public static final int container_add_comments;

	@IdRes
	public static final int container_mgm = 0x7f09015c;

	@IdRes
	public static final int container_text = 0x7f09015d;

	/**
	 * content is bare (0x7f09015e) while contentPanel, directly after it, is inline (0x7f09015f);
	 * a name that is a prefix of another sorts first, which keeps content ahead.
	 */
	@IdRes
	public static final int content;

	@IdRes
	public static final int contentPanel = 0x7f09015f;

	@IdRes
	public static final int contiguous = 0x7f090160;

	@IdRes
	public static final int continuousVelocity = 0x7f090161;

	@IdRes
	public static final int coordinator = 0x7f090162;

	@IdRes
	public static final int cos = 0x7f090163;

	@IdRes
	public static final int counterclockwise = 0x7f090164;

	@IdRes
	public static final int couponApplied;

	@IdRes
	public static final int couponCode;

	@IdRes
	public static final int couponIcon = 0x7f090167;

	@IdRes
	public static final int couponText = 0x7f090168;

	@IdRes
	public static final int couponView = 0x7f090169;

	@IdRes
	public static final int coupon_input_field;

	@IdRes
	public static final int cpf = 0x7f09016b;

	@IdRes
	public static final int cpfCnpj = 0x7f09016c;

	@IdRes
	public static final int cpfOrCnpj = 0x7f09016d;

	@IdRes
	public static final int creditBtn = 0x7f09016e;

	@IdRes
	public static final int creditCard = 0x7f09016f;

	@IdRes
	public static final int creditCardDate = 0x7f090170;

	@IdRes
	public static final int creditCardShortDate = 0x7f090171;

	/**
	 * currentAddressLayout (0x7f090172) is the last bare field before a long inline stretch: 46
	 * inline values, from currentState (0x7f090173) to display_always (0x7f0901a0), lie between it
	 * and divider.
	 */
	@IdRes
	public static final int currentAddressLayout;

	@IdRes
	public static final int currentState = 0x7f090173;

	@IdRes
	public static final int custom = 0x7f090174;

	@IdRes
	public static final int customPanel = 0x7f090175;

	@IdRes
	public static final int custom_toolbar_logo = 0x7f090176;

	@IdRes
	public static final int cut = 0x7f090177;

	@IdRes
	public static final int cvv = 0x7f090178;

	@IdRes
	public static final int dark = 0x7f090179;

	@IdRes
	public static final int dataLayout = 0x7f09017a;

	@IdRes
	public static final int date = 0x7f09017b;

	@IdRes
	public static final int dateTextView = 0x7f09017c;

	@IdRes
	public static final int date_picker_actions = 0x7f09017d;

	@IdRes
	public static final int debitBtn = 0x7f09017e;

	@IdRes
	public static final int decelerate = 0x7f09017f;

	@IdRes
	public static final int decelerateAndComplete = 0x7f090180;

	@IdRes
	public static final int decor_content_parent = 0x7f090181;

	@IdRes
	public static final int default_activity_button = 0x7f090182;

	@IdRes
	public static final int deleteAccount = 0x7f090183;

	@IdRes
	public static final int deleteAccountContainer = 0x7f090184;

	@IdRes
	public static final int delete_account_image_view = 0x7f090185;

	@IdRes
	public static final int deliveryAddress = 0x7f090186;

	@IdRes
	public static final int deliveryFeeText = 0x7f090187;

	@IdRes
	public static final int deliveryFeeValue = 0x7f090188;

	@IdRes
	public static final int deliveryForecast = 0x7f090189;

	@IdRes
	public static final int deliveryMoreAddress = 0x7f09018a;

	@IdRes
	public static final int deliveryOnText = 0x7f09018b;

	@IdRes
	public static final int deliveryTime = 0x7f09018c;

	@IdRes
	public static final int deltaRelative = 0x7f09018d;

	@IdRes
	public static final int dependency_ordering = 0x7f09018e;

	@IdRes
	public static final int description = 0x7f09018f;

	@IdRes
	public static final int descriptionTextView = 0x7f090190;

	@IdRes
	public static final int design_bottom_sheet = 0x7f090191;

	@IdRes
	public static final int design_menu_item_action_area = 0x7f090192;

	@IdRes
	public static final int design_menu_item_action_area_stub = 0x7f090193;

	@IdRes
	public static final int design_menu_item_text = 0x7f090194;

	@IdRes
	public static final int design_navigation_view = 0x7f090195;

	@IdRes
	public static final int dialog_button = 0x7f090196;

	@IdRes
	public static final int dimensions = 0x7f090197;

	@IdRes
	public static final int direct = 0x7f090198;

	@IdRes
	public static final int disableHome = 0x7f090199;

	@IdRes
	public static final int disableIntraAutoTransition = 0x7f09019a;

	@IdRes
	public static final int disablePostScroll = 0x7f09019b;

	@IdRes
	public static final int disableScroll = 0x7f09019c;

	@IdRes
	public static final int discountText = 0x7f09019d;

	@IdRes
	public static final int discountValue = 0x7f09019e;

	@IdRes
	public static final int disjoint = 0x7f09019f;

	@IdRes
	public static final int display_always = 0x7f0901a0;

	/**
	 * divider takes 0x7f0901a1 in the static block, right after display_always at 0x7f0901a0; the
	 * static block's previous line sets currentAddressLayout to 0x7f090172, and the inline stretch
	 * accounts for the difference.
	 */
	@IdRes
	public static final int divider;

	@IdRes
	public static final int dontWorryText = 0x7f0901a2;

	@IdRes
	public static final int dragAnticlockwise = 0x7f0901a3;

	@IdRes
	public static final int dragClockwise = 0x7f0901a4;

	@IdRes
	public static final int dragDown = 0x7f0901a5;

	@IdRes
	public static final int dragEnd = 0x7f0901a6;

	@IdRes
	public static final int dragLeft = 0x7f0901a7;

	@IdRes
	public static final int dragRight = 0x7f0901a8;

	@IdRes
	public static final int dragStart = 0x7f0901a9;

	@IdRes
	public static final int dragUp = 0x7f0901aa;

	@IdRes
	public static final int driverDeliveryInfo;

	@IdRes
	public static final int driverName;

	@IdRes
	public static final int driverPhoto;

	@IdRes
	public static final int dropDown = 0x7f0901ae;

	@IdRes
	public static final int dropdown_menu = 0x7f0901af;

	/**
	 * The five dsInput fields are bare and run 0x7f0901b0 to 0x7f0901b4. They sort ahead of the
	 * ds_ entries because 'I' (0x49) is below '_' (0x5F), so ds_empty_state_description opens the
	 * inline part at 0x7f0901b5.
	 */
	@IdRes
	public static final int dsInputComplement;

	@IdRes
	public static final int dsInputNumber;

	@IdRes
	public static final int dsInputPhone;

	@IdRes
	public static final int dsInputReferencePoint;

	@IdRes
	public static final int dsInputUserName;

	@IdRes
	public static final int ds_empty_state_description = 0x7f0901b5;

	@IdRes
	public static final int ds_empty_state_image = 0x7f0901b6;

	@IdRes
	public static final int ds_empty_state_primary_button = 0x7f0901b7;

	@IdRes
	public static final int ds_empty_state_text_button = 0x7f0901b8;

	@IdRes
	public static final int ds_empty_state_title = 0x7f0901b9;

	@IdRes
	public static final int ds_input_autoCompleteAnchor = 0x7f0901ba;

	@IdRes
	public static final int ds_input_background = 0x7f0901bb;

	@IdRes
	public static final int ds_input_baseline = 0x7f0901bc;

	@IdRes
	public static final int ds_input_counter = 0x7f0901bd;

	@IdRes
	public static final int ds_input_counterAndImageStatus_barrier = 0x7f0901be;

	@IdRes
	public static final int ds_input_guidelineLeft = 0x7f0901bf;

	@IdRes
	public static final int ds_input_guidelineRight = 0x7f0901c0;

	@IdRes
	public static final int ds_input_imageAction = 0x7f0901c1;

	@IdRes
	public static final int ds_input_imageStatus = 0x7f0901c2;

	@IdRes
	public static final int ds_input_inputText = 0x7f0901c3;

	@IdRes
	public static final int ds_input_item = 0x7f0901c4;

	@IdRes
	public static final int ds_input_leftImage = 0x7f0901c5;

	@IdRes
	public static final int ds_input_prefix = 0x7f0901c6;

	@IdRes
	public static final int ds_input_prefix_barrier = 0x7f0901c7;

	@IdRes
	public static final int ds_input_rightImageStatus = 0x7f0901c8;

	@IdRes
	public static final int ds_input_root = 0x7f0901c9;

	@IdRes
	public static final int ds_input_suffix = 0x7f0901ca;

	@IdRes
	public static final int ds_input_textAction = 0x7f0901cb;

	@IdRes
	public static final int ds_input_textAndImageAction_barrier = 0x7f0901cc;

	@IdRes
	public static final int ds_input_textHint = 0x7f0901cd;

	@IdRes
	public static final int ds_input_textLabel = 0x7f0901ce;

	@IdRes
	public static final int ds_pb_button = 0x7f0901cf;

	@IdRes
	public static final int ds_pb_button_selected = 0x7f0901d0;

	@IdRes
	public static final int ds_top_bar_left_icon = 0x7f0901d1;

	@IdRes
	public static final int ds_top_bar_middle_icon = 0x7f0901d2;

	@IdRes
	public static final int ds_top_bar_right_icon = 0x7f0901d3;

	@IdRes
	public static final int ds_top_bar_title = 0x7f0901d4;

	@IdRes
	public static final int easeIn = 0x7f0901d5;

	@IdRes
	public static final int easeInOut = 0x7f0901d6;

	@IdRes
	public static final int easeOut = 0x7f0901d7;

	@IdRes
	public static final int east = 0x7f0901d8;

	@IdRes
	public static final int editEmail;

	@IdRes
	public static final int editEmailImage;

	@IdRes
	public static final int editName;

	@IdRes
	public static final int editNameImage;

	@IdRes
	public static final int editPhone;

	@IdRes
	public static final int editPhoneImage;

	@IdRes
	public static final int edit_query = 0x7f0901df;

	@IdRes
	public static final int edit_text_reason;

	@IdRes
	public static final int edtGitCard;

	@IdRes
	public static final int elastic = 0x7f0901e2;

	@IdRes
	public static final int elements = 0x7f0901e3;

	@IdRes
	public static final int emailContainer = 0x7f0901e4;

	@IdRes
	public static final int emailImage = 0x7f0901e5;

	@IdRes
	public static final int emailInfoContainer = 0x7f0901e6;

	@IdRes
	public static final int emptyState;

	@IdRes
	public static final int emptyView = 0x7f0901e8;

	@IdRes
	public static final int end = 0x7f0901e9;

	@IdRes
	public static final int endToStart = 0x7f0901ea;

	@IdRes
	public static final int end_padder = 0x7f0901eb;

	@IdRes
	public static final int enterAlways = 0x7f0901ec;

	@IdRes
	public static final int enterAlwaysCollapsed = 0x7f0901ed;

	@IdRes
	public static final int errorCode;

	@IdRes
	public static final int errorState = 0x7f0901ef;

	@IdRes
	public static final int estimatedTimeValue = 0x7f0901f0;

	@IdRes
	public static final int etaContainer = 0x7f0901f1;

	@IdRes
	public static final int eventCard;

	@IdRes
	public static final int exitUntilCollapsed = 0x7f0901f3;

	@IdRes
	public static final int expand_activities_button = 0x7f0901f4;

	@IdRes
	public static final int expanded_menu = 0x7f0901f5;

	@IdRes
	public static final int expiryCardDate = 0x7f0901f6;

	@IdRes
	public static final int fade = 0x7f0901f7;

	@IdRes
	public static final int feedbackModalBtn = 0x7f0901f8;

	@IdRes
	public static final int feedbackModalDescriptionTv = 0x7f0901f9;

	@IdRes
	public static final int feedbackModalTitleTv = 0x7f0901fa;

	@IdRes
	public static final int fill = 0x7f0901fb;

	@IdRes
	public static final int fill_horizontal = 0x7f0901fc;

	@IdRes
	public static final int fill_vertical = 0x7f0901fd;

	@IdRes
	public static final int filled = 0x7f0901fe;

	@IdRes
	public static final int finishAddress;

	@IdRes
	public static final int fitToContents = 0x7f090200;

	@IdRes
	public static final int fixed = 0x7f090201;

	@IdRes
	public static final int flex_end = 0x7f090202;

	@IdRes
	public static final int flex_start = 0x7f090203;

	@IdRes
	public static final int flip = 0x7f090204;

	@IdRes
	public static final int floating = 0x7f090205;

	@IdRes
	public static final int forever = 0x7f090206;

	@IdRes
	public static final int fragmentContainer = 0x7f090207;

	@IdRes
	public static final int fragment_container_view_tag = 0x7f090208;

	@IdRes
	public static final int frost = 0x7f090209;

	@IdRes
	public static final int ghost_view = 0x7f09020a;

	@IdRes
	public static final int ghost_view_holder = 0x7f09020b;

	@IdRes
	public static final int giftCardCode;

	@IdRes
	public static final int giftCardLabel = 0x7f09020d;

	@IdRes
	public static final int give_us_a_review_landmine_button = 0x7f09020e;

	@IdRes
	public static final int give_us_a_review_landmine_main_layout = 0x7f09020f;

	@IdRes
	public static final int give_us_a_review_landmine_text_1 = 0x7f090210;

	@IdRes
	public static final int give_us_a_review_landmine_text_2 = 0x7f090211;

	@IdRes
	public static final int glide_custom_view_target_tag = 0x7f090212;

	@IdRes
	public static final int gone = 0x7f090213;

	@IdRes
	public static final int graph = 0x7f090214;

	@IdRes
	public static final int graph_wrap = 0x7f090215;

	@IdRes
	public static final int greenCircle;

	@IdRes
	public static final int greenCircle2;

	@IdRes
	public static final int green_button = 0x7f090218;

	@IdRes
	public static final int group_divider = 0x7f090219;

	@IdRes
	public static final int grouping = 0x7f09021a;

	@IdRes
	public static final int groups = 0x7f09021b;

	@IdRes
	public static final int guideline = 0x7f09021c;

	@IdRes
	public static final int hardware = 0x7f09021d;

	@IdRes
	public static final int headerTextView = 0x7f09021e;

	@IdRes
	public static final int header_title = 0x7f09021f;

	@IdRes
	public static final int help;

	@IdRes
	public static final int helpScreen;

	@IdRes
	public static final int hideable = 0x7f090222;

	@IdRes
	public static final int historyShimmer;

	@IdRes
	public static final int home = 0x7f090224;

	@IdRes
	public static final int homeAddress = 0x7f090225;

	@IdRes
	public static final int homeAdressDetail = 0x7f090226;

	@IdRes
	public static final int homeAsUp = 0x7f090227;

	@IdRes
	public static final int homePage = 0x7f090228;

	@IdRes
	public static final int honorRequest = 0x7f090229;

	@IdRes
	public static final int horizontal_only = 0x7f09022a;

	@IdRes
	public static final int hybrid = 0x7f09022b;

	@IdRes
	public static final int icBack;

	@IdRes
	public static final int icCopyPix;

	@IdRes
	public static final int icDanger = 0x7f09022e;

	@IdRes
	public static final int icError = 0x7f09022f;

	@IdRes
	public static final int icon = 0x7f090230;

	@IdRes
	public static final int iconImageView = 0x7f090231;

	@IdRes
	public static final int iconRight = 0x7f090232;

	@IdRes
	public static final int iconTime = 0x7f090233;

	@IdRes
	public static final int icon_chat_image_view = 0x7f090234;

	@IdRes
	public static final int icon_group = 0x7f090235;

	@IdRes
	public static final int icon_only = 0x7f090236;

	@IdRes
	public static final int ifRoom = 0x7f090237;

	@IdRes
	public static final int ignore = 0x7f090238;

	@IdRes
	public static final int ignoreRequest = 0x7f090239;

	@IdRes
	public static final int image = 0x7f09023a;

	@IdRes
	public static final int imageBrand;

	@IdRes
	public static final int imageDump = 0x7f09023c;

	@IdRes
	public static final int imageEditAddress;

	@IdRes
	public static final int imagePencil = 0x7f09023e;

	@IdRes
	public static final int imageView;

	@IdRes
	public static final int imageViewArrowDownBottomSheetHelp;

	@IdRes
	public static final int imageViewArrowDownBottomSheetServiceFee;

	@IdRes
	public static final int image_view_top_tutorial = 0x7f090242;

	@IdRes
	public static final int imgIndicatorDeliveryStatus;

	@IdRes
	public static final int imgOrderStatus;

	@IdRes
	public static final int imgPaymentSelected = 0x7f090245;

	@IdRes
	public static final int imgPrice = 0x7f090246;

	@IdRes
	public static final int imgQrCodeImg;

	@IdRes
	public static final int imgTime = 0x7f090248;

	@IdRes
	public static final int immediateStop = 0x7f090249;

	@IdRes
	public static final int include = 0x7f09024a;

	@IdRes
	public static final int included = 0x7f09024b;

	@IdRes
	public static final int indicator = 0x7f09024c;

	@IdRes
	public static final int info = 0x7f09024d;

	@IdRes
	public static final int inline = 0x7f09024e;

	/**
	 * inputEmail starts eleven bare fields in a row, 0x7f09024f through insertValue at 0x7f090259;
	 * inputHolderCVV precedes inputHolderDocument because 'C' comes before 'D'.
	 */
	@IdRes
	public static final int inputEmail;

	@IdRes
	public static final int inputHolderCVV;

	@IdRes
	public static final int inputHolderDocument;

	@IdRes
	public static final int inputHolderName;

	@IdRes
	public static final int inputHolderNumber;

	@IdRes
	public static final int inputHolderValidity;

	@IdRes
	public static final int inputModalProgressButton;

	@IdRes
	public static final int inputModalTitleTv;

	@IdRes
	public static final int inputName;

	@IdRes
	public static final int inputPhone;

	@IdRes
	public static final int insertValue;

	@IdRes
	public static final int installmentAmount = 0x7f09025a;

	@IdRes
	public static final int installments;

	@IdRes
	public static final int invisible = 0x7f09025c;

	@IdRes
	public static final int inward = 0x7f09025d;

	@IdRes
	public static final int italic = 0x7f09025e;

	@IdRes
	public static final int item1 = 0x7f09025f;

	@IdRes
	public static final int item2 = 0x7f090260;

	@IdRes
	public static final int item3 = 0x7f090261;

	@IdRes
	public static final int item4 = 0x7f090262;

	@IdRes
	public static final int item_touch_helper_previous_elevation = 0x7f090263;

	@IdRes
	public static final int ivPaymentMethod;

	@IdRes
	public static final int jumpToEnd = 0x7f090265;

	@IdRes
	public static final int jumpToStart = 0x7f090266;

	@IdRes
	public static final int labelTextView = 0x7f090267;

	@IdRes
	public static final int labeled = 0x7f090268;

	@IdRes
	public static final int large = 0x7f090269;

	@IdRes
	public static final int layout = 0x7f09026a;

	@IdRes
	public static final int leave_your_phone = 0x7f09026b;

	@IdRes
	public static final int left = 0x7f09026c;

	@IdRes
	public static final int leftToRight = 0x7f09026d;

	@IdRes
	public static final int left_to_right = 0x7f09026e;

	@IdRes
	public static final int legacy = 0x7f09026f;

	@IdRes
	public static final int light = 0x7f090270;

	/**
	 * line1 (0x7f090271) and line3 (0x7f090272) are adjacent values, so adding one to line1 yields
	 * line3 here.
	 */
	@IdRes
	public static final int line1 = 0x7f090271;

	@IdRes
	public static final int line3 = 0x7f090272;

	@IdRes
	public static final int lineView = 0x7f090273;

	@IdRes
	public static final int linear = 0x7f090274;

	@IdRes
	public static final int linearLayout = 0x7f090275;

	@IdRes
	public static final int linearProductsPendingText;

	@IdRes
	public static final int linearProductsText;

	@IdRes
	public static final int linearText = 0x7f090278;

	@IdRes
	public static final int listCards;

	@IdRes
	public static final int listMode = 0x7f09027a;

	@IdRes
	public static final int listPaymentDelivery;

	@IdRes
	public static final int listPaymentInApp;

	@IdRes
	public static final int listPaymentOptions;

	@IdRes
	public static final int list_body_1 = 0x7f09027e;

	@IdRes
	public static final int list_body_2 = 0x7f09027f;

	@IdRes
	public static final int list_footer = 0x7f090280;

	@IdRes
	public static final int list_img_icon = 0x7f090281;

	@IdRes
	public static final int list_img_next = 0x7f090282;

	@IdRes
	public static final int list_img_picture = 0x7f090283;

	@IdRes
	public static final int list_item = 0x7f090284;

	@IdRes
	public static final int list_overline = 0x7f090285;

	@IdRes
	public static final int list_regular_guideline_bottom = 0x7f090286;

	@IdRes
	public static final int list_regular_guideline_end = 0x7f090287;

	@IdRes
	public static final int list_regular_guideline_start = 0x7f090288;

	@IdRes
	public static final int list_regular_guideline_top = 0x7f090289;

	@IdRes
	public static final int loader = 0x7f09028a;

	@IdRes
	public static final int loading;

	@IdRes
	public static final int loadingChoosePayment;

	@IdRes
	public static final int localBackground = 0x7f09028d;

	@IdRes
	public static final int localIcon = 0x7f09028e;

	@IdRes
	public static final int login = 0x7f09028f;

	@IdRes
	public static final int lottie_layer_name = 0x7f090290;

	@IdRes
	public static final int mail = 0x7f090291;

	@IdRes
	public static final int mainLayout = 0x7f090292;

	@IdRes
	public static final int make_new_wish;

	@IdRes
	public static final int map;

	@IdRes
	public static final int mapContainer;

	@IdRes
	public static final int mapImage = 0x7f090296;

	@IdRes
	public static final int mark = 0x7f090297;

	@IdRes
	public static final int mask = 0x7f090298;

	@IdRes
	public static final int masked = 0x7f090299;

	@IdRes
	public static final int match_constraint = 0x7f09029a;

	@IdRes
	public static final int match_parent = 0x7f09029b;

	@IdRes
	public static final int matching = 0x7f09029c;

	@IdRes
	public static final int material_clock_display = 0x7f09029d;

	@IdRes
	public static final int material_clock_face = 0x7f09029e;

	@IdRes
	public static final int material_clock_hand = 0x7f09029f;

	@IdRes
	public static final int material_clock_period_am_button = 0x7f0902a0;

	@IdRes
	public static final int material_clock_period_pm_button = 0x7f0902a1;

	@IdRes
	public static final int material_clock_period_toggle = 0x7f0902a2;

	@IdRes
	public static final int material_hour_text_input = 0x7f0902a3;

	@IdRes
	public static final int material_hour_tv = 0x7f0902a4;

	@IdRes
	public static final int material_label = 0x7f0902a5;

	@IdRes
	public static final int material_minute_text_input = 0x7f0902a6;

	@IdRes
	public static final int material_minute_tv = 0x7f0902a7;

	@IdRes
	public static final int material_textinput_timepicker = 0x7f0902a8;

	@IdRes
	public static final int material_timepicker_cancel_button = 0x7f0902a9;

	@IdRes
	public static final int material_timepicker_container = 0x7f0902aa;

	@IdRes
	public static final int material_timepicker_edit_text = 0x7f0902ab;

	@IdRes
	public static final int material_timepicker_mode_button = 0x7f0902ac;

	@IdRes
	public static final int material_timepicker_ok_button = 0x7f0902ad;

	@IdRes
	public static final int material_timepicker_view = 0x7f0902ae;

	@IdRes
	public static final int material_value_index = 0x7f0902af;

	@IdRes
	public static final int media_actions = 0x7f0902b0;

	@IdRes
	public static final int menuDescription = 0x7f0902b1;

	@IdRes
	public static final int menuImage = 0x7f0902b2;

	@IdRes
	public static final int menuText = 0x7f0902b3;

	@IdRes
	public static final int menu_button = 0x7f0902b4;

	@IdRes
	public static final int message = 0x7f0902b5;

	@IdRes
	public static final int messenger_send_button = 0x7f0902b6;

	@IdRes
	public static final int mgmCode = 0x7f0902b7;

	@IdRes
	public static final int mgmPage = 0x7f0902b8;

	@IdRes
	public static final int middle = 0x7f0902b9;

	@IdRes
	public static final int mini = 0x7f0902ba;

	@IdRes
	public static final int moeRichLandingWebView = 0x7f0902bb;

	@IdRes
	public static final int money = 0x7f0902bc;

	@IdRes
	public static final int moneyIcon = 0x7f0902bd;

	@IdRes
	public static final int moneyLayout = 0x7f0902be;

	@IdRes
	public static final int month_grid = 0x7f0902bf;

	@IdRes
	public static final int month_navigation_bar = 0x7f0902c0;

	@IdRes
	public static final int month_navigation_fragment_toggle = 0x7f0902c1;

	@IdRes
	public static final int month_navigation_next = 0x7f0902c2;

	@IdRes
	public static final int month_navigation_previous = 0x7f0902c3;

	@IdRes
	public static final int month_title = 0x7f0902c4;

	@IdRes
	public static final int moreAddress;

	@IdRes
	public static final int motion_base = 0x7f0902c6;

	@IdRes
	public static final int mtrl_anchor_parent = 0x7f0902c7;

	@IdRes
	public static final int mtrl_calendar_day_selector_frame = 0x7f0902c8;

	@IdRes
	public static final int mtrl_calendar_days_of_week = 0x7f0902c9;

	@IdRes
	public static final int mtrl_calendar_frame = 0x7f0902ca;

	@IdRes
	public static final int mtrl_calendar_main_pane = 0x7f0902cb;

	@IdRes
	public static final int mtrl_calendar_months = 0x7f0902cc;

	@IdRes
	public static final int mtrl_calendar_selection_frame = 0x7f0902cd;

	@IdRes
	public static final int mtrl_calendar_text_input_frame = 0x7f0902ce;

	@IdRes
	public static final int mtrl_calendar_year_selector_frame = 0x7f0902cf;

	@IdRes
	public static final int mtrl_card_checked_layer_id = 0x7f0902d0;

	@IdRes
	public static final int mtrl_child_content_container = 0x7f0902d1;

	@IdRes
	public static final int mtrl_internal_children_alpha_tag = 0x7f0902d2;

	@IdRes
	public static final int mtrl_motion_snapshot_view = 0x7f0902d3;

	@IdRes
	public static final int mtrl_picker_fullscreen = 0x7f0902d4;

	@IdRes
	public static final int mtrl_picker_header = 0x7f0902d5;

	@IdRes
	public static final int mtrl_picker_header_selection_text = 0x7f0902d6;

	@IdRes
	public static final int mtrl_picker_header_title_and_selection = 0x7f0902d7;

	@IdRes
	public static final int mtrl_picker_header_toggle = 0x7f0902d8;

	@IdRes
	public static final int mtrl_picker_text_input_date = 0x7f0902d9;

	@IdRes
	public static final int mtrl_picker_text_input_range_end = 0x7f0902da;

	@IdRes
	public static final int mtrl_picker_text_input_range_start = 0x7f0902db;

	@IdRes
	public static final int mtrl_picker_title_text = 0x7f0902dc;

	@IdRes
	public static final int mtrl_view_tag_bottom_padding = 0x7f0902dd;

	@IdRes
	public static final int multiply = 0x7f0902de;

	@IdRes
	public static final int myOrderText = 0x7f0902df;

	@IdRes
	public static final int myOrderToolbar = 0x7f0902e0;

	@IdRes
	public static final int myStreet;

	/**
	 * name (0x7f0902e2) and nameContainer (0x7f0902e3) differ in kind: only nameContainer is a
	 * constant, so only it can appear as a switch case label.
	 */
	@IdRes
	public static final int name;

	@IdRes
	public static final int nameContainer = 0x7f0902e3;

	@IdRes
	public static final int nameImage = 0x7f0902e4;

	@IdRes
	public static final int nameInfoContainer = 0x7f0902e5;

	@IdRes
	public static final int nameTextView = 0x7f0902e6;

	@IdRes
	public static final int nav_controller_view_tag = 0x7f0902e7;

	@IdRes
	public static final int nav_host_fragment_container = 0x7f0902e8;

	@IdRes
	public static final int navigation_bar_item_active_indicator_view = 0x7f0902e9;

	@IdRes
	public static final int navigation_bar_item_icon_container = 0x7f0902ea;

	@IdRes
	public static final int navigation_bar_item_icon_view = 0x7f0902eb;

	@IdRes
	public static final int navigation_bar_item_labels_group = 0x7f0902ec;

	@IdRes
	public static final int navigation_bar_item_large_label_view = 0x7f0902ed;

	@IdRes
	public static final int navigation_bar_item_small_label_view = 0x7f0902ee;

	@IdRes
	public static final int navigation_header_container = 0x7f0902ef;

	@IdRes
	public static final int nestedScroll;

	@IdRes
	public static final int nestedScrollViewCancelReason = 0x7f0902f1;

	@IdRes
	public static final int never = 0x7f0902f2;

	@IdRes
	public static final int neverCompleteToEnd = 0x7f0902f3;

	@IdRes
	public static final int neverCompleteToStart = 0x7f0902f4;

	@IdRes
	public static final int never_display = 0x7f0902f5;

	@IdRes
	public static final int noChange;

	@IdRes
	public static final int noResellerTitle = 0x7f0902f7;

	@IdRes
	public static final int noScroll = 0x7f0902f8;

	@IdRes
	public static final int noState = 0x7f0902f9;

	@IdRes
	public static final int none = 0x7f0902fa;

	@IdRes
	public static final int normal = 0x7f0902fb;

	@IdRes
	public static final int north = 0x7f0902fc;

	@IdRes
	public static final int notification_background = 0x7f0902fd;

	@IdRes
	public static final int notification_main_column = 0x7f0902fe;

	@IdRes
	public static final int notification_main_column_container = 0x7f0902ff;

	@IdRes
	public static final int nowrap = 0x7f090300;

	@IdRes
	public static final int number = 0x7f090301;

	@IdRes
	public static final int numberAddress;

	@IdRes
	public static final int ofCourse;

	@IdRes
	public static final int off = 0x7f090304;

	/**
	 * ok (0x7f090305) and okButton (0x7f090306) are both bare and take adjacent values, and the
	 * inline on follows at 0x7f090307 because 'k' sorts before 'n'.
	 */
	@IdRes
	public static final int ok;

	@IdRes
	public static final int okButton;

	@IdRes
	public static final int on = 0x7f090307;

	@IdRes
	public static final int onInterceptTouchReturnSwipe = 0x7f090308;

	@IdRes
	public static final int onboardingTopBar;

	@IdRes
	public static final int open_graph = 0x7f09030a;

	@IdRes
	public static final int orderCancelled = 0x7f09030b;

	@IdRes
	public static final int orderCancelledDescription = 0x7f09030c;

	@IdRes
	public static final int orderCardLayout;

	@IdRes
	public static final int orderDateTv;

	@IdRes
	public static final int orderHistoryRecycler;

	@IdRes
	public static final int orderNumber2;

	@IdRes
	public static final int orderNumberTv;

	/**
	 * orderStatusBar1 is bare (0x7f090312) while orderStatusBar1Cancelled and
	 * orderStatusBar1Completed are inline (0x7f090313, 0x7f090314); within one group, only the
	 * inline members can appear as switch case labels.
	 */
	@IdRes
	public static final int orderStatusBar1;

	@IdRes
	public static final int orderStatusBar1Cancelled = 0x7f090313;

	@IdRes
	public static final int orderStatusBar1Completed = 0x7f090314;

	@IdRes
	public static final int orderStatusBar2;

	@IdRes
	public static final int orderStatusBar2Cancelled = 0x7f090316;

	@IdRes
	public static final int orderStatusBar2Completed = 0x7f090317;

	/**
	 * orderStatusBar2Next is inline at 0x7f090318, and orderStatusBar3 after it is bare at
	 * 0x7f090319. Each plain orderStatusBar1, 2 and 3 is assigned in the static block, while its
	 * suffixed siblings carry inline values.
	 */
	@IdRes
	public static final int orderStatusBar2Next = 0x7f090318;

	@IdRes
	public static final int orderStatusBar3;

	@IdRes
	public static final int orderStatusBar3Cancelled = 0x7f09031a;

	@IdRes
	public static final int orderStatusBar3Completed = 0x7f09031b;

	@IdRes
	public static final int orderStatusBar3Next = 0x7f09031c;

	@IdRes
	public static final int orderStatusTv;

	@IdRes
	public static final int orderText = 0x7f09031e;

	@IdRes
	public static final int orderTrack;

	@IdRes
	public static final int orderType;

	@IdRes
	public static final int orderViewScroll = 0x7f090321;

	@IdRes
	public static final int otherAddress = 0x7f090322;

	@IdRes
	public static final int outline = 0x7f090323;

	@IdRes
	public static final int outward = 0x7f090324;

	@IdRes
	public static final int overshoot = 0x7f090325;

	@IdRes
	public static final int packed = 0x7f090326;

	@IdRes
	public static final int page = 0x7f090327;

	@IdRes
	public static final int parallax = 0x7f090328;

	@IdRes
	public static final int parent = 0x7f090329;

	@IdRes
	public static final int parentPanel = 0x7f09032a;

	@IdRes
	public static final int parentRelative = 0x7f09032b;

	@IdRes
	public static final int parent_matrix = 0x7f09032c;

	@IdRes
	public static final int password = 0x7f09032d;

	@IdRes
	public static final int password_toggle = 0x7f09032e;

	@IdRes
	public static final int path = 0x7f09032f;

	@IdRes
	public static final int pathRelative = 0x7f090330;

	@IdRes
	public static final int payWithMoney = 0x7f090331;

	@IdRes
	public static final int paymentConfirmationBox;

	@IdRes
	public static final int paymentConfirmationMapBox;

	@IdRes
	public static final int paymentForm = 0x7f090334;

	@IdRes
	public static final int paymentMethod;

	@IdRes
	public static final int paymentMethodComplement;

	@IdRes
	public static final int paymentMethodsRecyclerView = 0x7f090337;

	@IdRes
	public static final int peekHeight = 0x7f090338;

	@IdRes
	public static final int pencil = 0x7f090339;

	@IdRes
	public static final int pendingLinearProductsText;

	@IdRes
	public static final int pendingOrder = 0x7f09033b;

	@IdRes
	public static final int pendingOrderCard = 0x7f09033c;

	@IdRes
	public static final int pendingOrderCardLayout;

	@IdRes
	public static final int pendingOrdersShimmer;

	@IdRes
	public static final int percent = 0x7f09033f;

	@IdRes
	public static final int percentCouponText = 0x7f090340;

	@IdRes
	public static final int phone = 0x7f090341;

	@IdRes
	public static final int phone8 = 0x7f090342;

	@IdRes
	public static final int phone9 = 0x7f090343;

	@IdRes
	public static final int phoneContainer = 0x7f090344;

	@IdRes
	public static final int phoneImage = 0x7f090345;

	@IdRes
	public static final int phoneInfoContainer = 0x7f090346;

	@IdRes
	public static final int photo = 0x7f090347;

	@IdRes
	public static final int pin = 0x7f090348;

	@IdRes
	public static final int pixBtn = 0x7f090349;

	@IdRes
	public static final int pixCode;

	@IdRes
	public static final int places_autocomplete_back_button = 0x7f09034b;

	@IdRes
	public static final int places_autocomplete_clear_button = 0x7f09034c;

	@IdRes
	public static final int places_autocomplete_content = 0x7f09034d;

	@IdRes
	public static final int places_autocomplete_error_message = 0x7f09034e;

	@IdRes
	public static final int places_autocomplete_list = 0x7f09034f;

	@IdRes
	public static final int places_autocomplete_powered_by_google = 0x7f090350;

	@IdRes
	public static final int places_autocomplete_powered_by_google_separator = 0x7f090351;

	@IdRes
	public static final int places_autocomplete_prediction_primary_text = 0x7f090352;

	@IdRes
	public static final int places_autocomplete_prediction_secondary_text = 0x7f090353;

	@IdRes
	public static final int places_autocomplete_progress = 0x7f090354;

	@IdRes
	public static final int places_autocomplete_sad_cloud = 0x7f090355;

	@IdRes
	public static final int places_autocomplete_search_bar = 0x7f090356;

	@IdRes
	public static final int places_autocomplete_search_bar_container = 0x7f090357;

	@IdRes
	public static final int places_autocomplete_search_bar_separator = 0x7f090358;

	@IdRes
	public static final int places_autocomplete_search_button = 0x7f090359;

	@IdRes
	public static final int places_autocomplete_search_input = 0x7f09035a;

	@IdRes
	public static final int places_autocomplete_try_again = 0x7f09035b;

	@IdRes
	public static final int places_autocomplete_try_again_progress = 0x7f09035c;

	@IdRes
	public static final int position = 0x7f09035d;

	@IdRes
	public static final int postLayout = 0x7f09035e;

	@IdRes
	public static final int price = 0x7f09035f;

	@IdRes
	public static final int primary_image = 0x7f090360;

	@IdRes
	public static final int primary_regular = 0x7f090361;

	@IdRes
	public static final int primary_small = 0x7f090362;

	@IdRes
	public static final int product = 0x7f090363;

	@IdRes
	public static final int productAmount;

	@IdRes
	public static final int productDescription;

	@IdRes
	public static final int productDescriptionBottomSheet = 0x7f090366;

	@IdRes
	public static final int productDetailsContainer = 0x7f090367;

	@IdRes
	public static final int productImage;

	@IdRes
	public static final int productItemRecycler = 0x7f090369;

	@IdRes
	public static final int productLabel;

	@IdRes
	public static final int productName;

	@IdRes
	public static final int productNameBottomSheet = 0x7f09036c;

	@IdRes
	public static final int productObservation;

	@IdRes
	public static final int productPrice;

	@IdRes
	public static final int productQuantity;

	@IdRes
	public static final int productShimmer = 0x7f090370;

	@IdRes
	public static final int productsQuantity;

	@IdRes
	public static final int profileItemImage = 0x7f090372;

	@IdRes
	public static final int profileItemSubtitle = 0x7f090373;

	@IdRes
	public static final int profileItemTitle = 0x7f090374;

	@IdRes
	public static final int profilePage = 0x7f090375;

	@IdRes
	public static final int profileTabRecycleView = 0x7f090376;

	@IdRes
	public static final int profileView2 = 0x7f090377;

	@IdRes
	public static final int profileView3 = 0x7f090378;

	@IdRes
	public static final int profileView4 = 0x7f090379;

	@IdRes
	public static final int progress;

	/**
	 * progressBar (0x7f09037b) and progress_bar (0x7f090380) are different ids. Between them sit
	 * progressBarBottomSheetDeleteCard and the three progressButton fields, all sorting ahead of
	 * progress_bar because 'B' (0x42) is below '_' (0x5F).
	 */
	@IdRes
	public static final int progressBar;

	@IdRes
	public static final int progressBarBottomSheetDeleteCard;

	@IdRes
	public static final int progressButtonImageView;

	@IdRes
	public static final int progressButtonProgressBar;

	@IdRes
	public static final int progressButtonTextView;

	@IdRes
	public static final int progress_bar = 0x7f090380;

	@IdRes
	public static final int progress_bar_tutorial = 0x7f090381;

	@IdRes
	public static final int progress_circular = 0x7f090382;

	@IdRes
	public static final int progress_horizontal = 0x7f090383;

	@IdRes
	public static final int quantity = 0x7f090384;

	@IdRes
	public static final int quantityText;

	@IdRes
	public static final int radial = 0x7f090386;

	@IdRes
	public static final int radio = 0x7f090387;

	@IdRes
	public static final int rate = 0x7f090388;

	@IdRes
	public static final int rateTitle;

	@IdRes
	public static final int rating = 0x7f09038a;

	@IdRes
	public static final int ratingBar;

	@IdRes
	public static final int ratio = 0x7f09038c;

	@IdRes
	public static final int receivedOrderText = 0x7f09038d;

	@IdRes
	public static final int rectangles = 0x7f09038e;

	/**
	 * recyclerAddresses begins nine bare fields, from 0x7f09038f to recyclerReseller at
	 * 0x7f090397; recyclerViewCategories then takes the inline 0x7f090398.
	 */
	@IdRes
	public static final int recyclerAddresses;

	@IdRes
	public static final int recyclerCancelReason;

	@IdRes
	public static final int recyclerInstallment;

	@IdRes
	public static final int recyclerProducts;

	@IdRes
	public static final int recyclerProducts2;

	@IdRes
	public static final int recyclerProductsAdded;

	@IdRes
	public static final int recyclerProductsBuyToo;

	@IdRes
	public static final int recyclerRegisteredAddress;

	@IdRes
	public static final int recyclerReseller;

	@IdRes
	public static final int recyclerViewCategories = 0x7f090398;

	@IdRes
	public static final int red_button = 0x7f090399;

	@IdRes
	public static final int reference;

	@IdRes
	public static final int registerPhone;

	@IdRes
	public static final int removeAccountIcon = 0x7f09039c;

	@IdRes
	public static final int removeAccountImage;

	@IdRes
	public static final int removeButton;

	@IdRes
	public static final int removeCouponButton;

	@IdRes
	public static final int removeCouponText = 0x7f0903a0;

	@IdRes
	public static final int renavam = 0x7f0903a1;

	@IdRes
	public static final int reseller = 0x7f0903a2;

	@IdRes
	public static final int resellerBrand;

	@IdRes
	public static final int resellerName;

	@IdRes
	public static final int resellerNameTv;

	@IdRes
	public static final int resellerTime;

	@IdRes
	public static final int resellerTime2;

	@IdRes
	public static final int resellerValue;

	@IdRes
	public static final int resend;

	@IdRes
	public static final int resendNew;

	@IdRes
	public static final int restart = 0x7f0903ab;

	@IdRes
	public static final int reverse = 0x7f0903ac;

	@IdRes
	public static final int reverseSawtooth = 0x7f0903ad;

	@IdRes
	public static final int right = 0x7f0903ae;

	@IdRes
	public static final int rightToLeft = 0x7f0903af;

	@IdRes
	public static final int right_icon = 0x7f0903b0;

	@IdRes
	public static final int right_side = 0x7f0903b1;

	@IdRes
	public static final int right_to_left = 0x7f0903b2;

	/**
	 * root (0x7f0903b3) sorts before rootView (0x7f0903b4) and root_container (0x7f0903b5) because
	 * a name that is a prefix of another comes first; 'V' (0x56) is below '_', so rootView
	 * precedes root_container.
	 */
	@IdRes
	public static final int root;

	@IdRes
	public static final int rootView;

	@IdRes
	public static final int root_container;

	@IdRes
	public static final int root_delete_account = 0x7f0903b6;

	@IdRes
	public static final int rounded = 0x7f0903b7;

	@IdRes
	public static final int row = 0x7f0903b8;

	@IdRes
	public static final int row_index_key = 0x7f0903b9;

	@IdRes
	public static final int row_reverse = 0x7f0903ba;

	@IdRes
	public static final int rvProductsBottomSheet;

	@IdRes
	public static final int satellite = 0x7f0903bc;

	@IdRes
	public static final int save_non_transition_alpha = 0x7f0903bd;

	@IdRes
	public static final int save_overlay_view = 0x7f0903be;

	@IdRes
	public static final int sawtooth = 0x7f0903bf;

	@IdRes
	public static final int scale = 0x7f0903c0;

	@IdRes
	public static final int screen = 0x7f0903c1;

	@IdRes
	public static final int scroll = 0x7f0903c2;

	@IdRes
	public static final int scrollIndicatorDown = 0x7f0903c3;

	@IdRes
	public static final int scrollIndicatorUp = 0x7f0903c4;

	@IdRes
	public static final int scrollView;

	@IdRes
	public static final int scrollViewPaymentInfo = 0x7f0903c6;

	@IdRes
	public static final int scrollable = 0x7f0903c7;

	@IdRes
	public static final int search = 0x7f0903c8;

	@IdRes
	public static final int search_badge = 0x7f0903c9;

	@IdRes
	public static final int search_bar = 0x7f0903ca;

	@IdRes
	public static final int search_button = 0x7f0903cb;

	@IdRes
	public static final int search_close_btn = 0x7f0903cc;

	@IdRes
	public static final int search_edit_frame = 0x7f0903cd;

	@IdRes
	public static final int search_go_btn = 0x7f0903ce;

	@IdRes
	public static final int search_mag_icon = 0x7f0903cf;

	@IdRes
	public static final int search_plate = 0x7f0903d0;

	@IdRes
	public static final int search_src_text = 0x7f0903d1;

	@IdRes
	public static final int search_voice_btn = 0x7f0903d2;

	@IdRes
	public static final int secondary_red_small = 0x7f0903d3;

	@IdRes
	public static final int secondary_regular = 0x7f0903d4;

	@IdRes
	public static final int secondary_small = 0x7f0903d5;

	@IdRes
	public static final int secondary_white = 0x7f0903d6;

	@IdRes
	public static final int secondary_white_small = 0x7f0903d7;

	@IdRes
	public static final int seeResellers;

	@IdRes
	public static final int selectQuantityText = 0x7f0903d9;

	@IdRes
	public static final int select_dialog_listview = 0x7f0903da;

	@IdRes
	public static final int selected = 0x7f0903db;

	@IdRes
	public static final int selectedBox = 0x7f0903dc;

	@IdRes
	public static final int selection_type = 0x7f0903dd;

	@IdRes
	public static final int sharedValueSet = 0x7f0903de;

	@IdRes
	public static final int sharedValueUnset = 0x7f0903df;

	@IdRes
	public static final int shimmerLayout = 0x7f0903e0;

	@IdRes
	public static final int shimmerLoad;

	@IdRes
	public static final int shortcut = 0x7f0903e2;

	@IdRes
	public static final int showCustom = 0x7f0903e3;

	@IdRes
	public static final int showHide = 0x7f0903e4;

	@IdRes
	public static final int showHome = 0x7f0903e5;

	@IdRes
	public static final int showTitle = 0x7f0903e6;

	@IdRes
	public static final int sin = 0x7f0903e7;

	@IdRes
	public static final int skipCollapsed = 0x7f0903e8;

	@IdRes
	public static final int skipped = 0x7f0903e9;

	@IdRes
	public static final int slide = 0x7f0903ea;

	@IdRes
	public static final int small = 0x7f0903eb;

	@IdRes
	public static final int smartlook_blacklisted_view = 0x7f0903ec;

	@IdRes
	public static final int smartlook_custom_controller_name = 0x7f0903ed;

	@IdRes
	public static final int smartlook_custom_name = 0x7f0903ee;

	@IdRes
	public static final int smartlook_whitelisted_view = 0x7f0903ef;

	@IdRes
	public static final int snackbar_action = 0x7f0903f0;

	@IdRes
	public static final int snackbar_text = 0x7f0903f1;

	@IdRes
	public static final int snap = 0x7f0903f2;

	@IdRes
	public static final int snapMargins = 0x7f0903f3;

	@IdRes
	public static final int software = 0x7f0903f4;

	@IdRes
	public static final int south = 0x7f0903f5;

	@IdRes
	public static final int space_around = 0x7f0903f6;

	@IdRes
	public static final int space_between = 0x7f0903f7;

	@IdRes
	public static final int space_evenly = 0x7f0903f8;

	@IdRes
	public static final int spacer = 0x7f0903f9;

	@IdRes
	public static final int spacing;

	@IdRes
	public static final int spacing2;

	@IdRes
	public static final int special_effects_controller_view_tag = 0x7f0903fc;

	@IdRes
	public static final int splashscreen_icon_view = 0x7f0903fd;

	@IdRes
	public static final int spline = 0x7f0903fe;

	@IdRes
	public static final int split_action_bar = 0x7f0903ff;

	@IdRes
	public static final int spread = 0x7f090400;

	@IdRes
	public static final int spread_inside = 0x7f090401;

	@IdRes
	public static final int spring = 0x7f090402;

	@IdRes
	public static final int square = 0x7f090403;

	@IdRes
	public static final int src_atop = 0x7f090404;

	@IdRes
	public static final int src_in = 0x7f090405;

	@IdRes
	public static final int src_over = 0x7f090406;

	@IdRes
	public static final int standard = 0x7f090407;

	@IdRes
	public static final int standardAddressText = 0x7f090408;

	@IdRes
	public static final int standardLight = 0x7f090409;

	@IdRes
	public static final int start = 0x7f09040a;

	@IdRes
	public static final int startHorizontal = 0x7f09040b;

	@IdRes
	public static final int startToEnd = 0x7f09040c;

	@IdRes
	public static final int startVertical = 0x7f09040d;

	@IdRes
	public static final int staticLayout = 0x7f09040e;

	@IdRes
	public static final int staticPostLayout = 0x7f09040f;

	@IdRes
	public static final int status_bar_latest_event_content = 0x7f090410;

	@IdRes
	public static final int stop = 0x7f090411;

	@IdRes
	public static final int street;

	@IdRes
	public static final int streetAddress;

	@IdRes
	public static final int streetLocation;

	@IdRes
	public static final int stretch = 0x7f090415;

	/**
	 * subTitle (0x7f090416) and subtTitle (0x7f09041a) are distinct ids, with subTitleError,
	 * submenuarrow and submit_area between them; 'T' sorts before 'm' and 't', which places
	 * subTitle first.
	 */
	@IdRes
	public static final int subTitle;

	@IdRes
	public static final int subTitleError;

	@IdRes
	public static final int submenuarrow = 0x7f090418;

	@IdRes
	public static final int submit_area = 0x7f090419;

	@IdRes
	public static final int subtTitle;

	@IdRes
	public static final int subtotalText = 0x7f09041b;

	@IdRes
	public static final int subtotalValue = 0x7f09041c;

	@IdRes
	public static final int successTextView = 0x7f09041d;

	@IdRes
	public static final int supportScrollUp = 0x7f09041e;

	@IdRes
	public static final int tabFilter;

	@IdRes
	public static final int tabMode = 0x7f090420;

	@IdRes
	public static final int tabQRCode;

	@IdRes
	public static final int tabQRCodeImage;

	@IdRes
	public static final int tabsDots;

	@IdRes
	public static final int tagImage;

	@IdRes
	public static final int tagName;

	@IdRes
	public static final int tagOnlinePayment;

	@IdRes
	public static final int tag_accessibility_actions = 0x7f090427;

	@IdRes
	public static final int tag_accessibility_clickable_spans = 0x7f090428;

	@IdRes
	public static final int tag_accessibility_heading = 0x7f090429;

	@IdRes
	public static final int tag_accessibility_pane_title = 0x7f09042a;

	@IdRes
	public static final int tag_on_apply_window_listener = 0x7f09042b;

	@IdRes
	public static final int tag_on_receive_content_listener = 0x7f09042c;

	@IdRes
	public static final int tag_on_receive_content_mime_types = 0x7f09042d;

	@IdRes
	public static final int tag_screen_reader_focusable = 0x7f09042e;

	@IdRes
	public static final int tag_state_description = 0x7f09042f;

	@IdRes
	public static final int tag_transition_group = 0x7f090430;

	@IdRes
	public static final int tag_unhandled_key_event_manager = 0x7f090431;

	@IdRes
	public static final int tag_unhandled_key_listeners = 0x7f090432;

	@IdRes
	public static final int tag_window_insets_animation_callback = 0x7f090433;

	@IdRes
	public static final int tagsList;

	@IdRes
	public static final int terms;

	@IdRes
	public static final int terrain = 0x7f090436;

	@IdRes
	public static final int test_checkbox_android_button_tint = 0x7f090437;

	@IdRes
	public static final int test_checkbox_app_button_tint = 0x7f090438;

	@IdRes
	public static final int test_radiobutton_android_button_tint = 0x7f090439;

	@IdRes
	public static final int test_radiobutton_app_button_tint = 0x7f09043a;

	@IdRes
	public static final int text = 0x7f09043b;

	@IdRes
	public static final int text2 = 0x7f09043c;

	@IdRes
	public static final int textEdit = 0x7f09043d;

	@IdRes
	public static final int textEmail = 0x7f09043e;

	@IdRes
	public static final int textEnd = 0x7f09043f;

	@IdRes
	public static final int textExclude = 0x7f090440;

	@IdRes
	public static final int textName = 0x7f090441;

	@IdRes
	public static final int textPhone = 0x7f090442;

	@IdRes
	public static final int textSpacerNoButtons = 0x7f090443;

	@IdRes
	public static final int textSpacerNoTitle = 0x7f090444;

	@IdRes
	public static final int textStart = 0x7f090445;

	@IdRes
	public static final int textTop = 0x7f090446;

	@IdRes
	public static final int textValue = 0x7f090447;

	@IdRes
	public static final int textView = 0x7f090448;

	@IdRes
	public static final int textViewBodyBottomSheetHelp = 0x7f090449;

	@IdRes
	public static final int textViewBodyBottomSheetServiceFee = 0x7f09044a;

	@IdRes
	public static final int textViewName;

	@IdRes
	public static final int textViewTitleBottomSheetHelp = 0x7f09044c;

	@IdRes
	public static final int textViewTitleBottomSheetServiceFee = 0x7f09044d;

	@IdRes
	public static final int text_input_end_icon = 0x7f09044e;

	@IdRes
	public static final int text_input_error_icon = 0x7f09044f;

	@IdRes
	public static final int text_input_start_icon = 0x7f090450;

	@IdRes
	public static final int text_no_padding = 0x7f090451;

	@IdRes
	public static final int text_regular = 0x7f090452;

	@IdRes
	public static final int text_small = 0x7f090453;

	@IdRes
	public static final int text_view_body_confirm_delete_account;

	@IdRes
	public static final int text_view_body_delete_account;

	@IdRes
	public static final int text_view_body_tutorial = 0x7f090456;

	@IdRes
	public static final int text_view_title_delete_account = 0x7f090457;

	@IdRes
	public static final int text_view_title_tutorial = 0x7f090458;

	@IdRes
	public static final int textinput_counter = 0x7f090459;

	@IdRes
	public static final int textinput_error = 0x7f09045a;

	@IdRes
	public static final int textinput_helper_text = 0x7f09045b;

	@IdRes
	public static final int textinput_placeholder = 0x7f09045c;

	@IdRes
	public static final int textinput_prefix_text = 0x7f09045d;

	@IdRes
	public static final int textinput_suffix_text = 0x7f09045e;

	@IdRes
	public static final int time = 0x7f09045f;

	@IdRes
	public static final int title = 0x7f090460;

	@IdRes
	public static final int titleDividerNoCustom = 0x7f090461;

	@IdRes
	public static final int title_template = 0x7f090462;

	@IdRes
	public static final int toastContainer = 0x7f090463;

	@IdRes
	public static final int toggle = 0x7f090464;

	@IdRes
	public static final int toolTipConfirmationCode;

	@IdRes
	public static final int toolTipRanking = 0x7f090466;

	@IdRes
	public static final int tooltipAmount = 0x7f090467;

	@IdRes
	public static final int top = 0x7f090468;

	/**
	 * topBar is bare at 0x7f090469, between the inline top (0x7f090468) and topLayout
	 * (0x7f09046a); 'B' sorts below 'L'.
	 */
	@IdRes
	public static final int topBar;

	@IdRes
	public static final int topLayout = 0x7f09046a;

	@IdRes
	public static final int topPanel = 0x7f09046b;

	@IdRes
	public static final int topSeller;

	@IdRes
	public static final int top_bar_container = 0x7f09046d;

	@IdRes
	public static final int top_to_bottom = 0x7f09046e;

	@IdRes
	public static final int totalAmount;

	@IdRes
	public static final int totalText = 0x7f090470;

	@IdRes
	public static final int totalValue = 0x7f090471;

	@IdRes
	public static final int touch_outside = 0x7f090472;

	/**
	 * traceableOrderDescription starts seven bare fields, 0x7f090473 to
	 * trackingOrderDeliveredCardView at 0x7f090479. trackOrderInfo sorts before
	 * trackingOrderAddress because 'O' is below 'i', and the inline trackingOrderDeliveryStatusBox
	 * follows at 0x7f09047a.
	 */
	@IdRes
	public static final int traceableOrderDescription;

	@IdRes
	public static final int traceableOrderText;

	@IdRes
	public static final int trackOrderInfo;

	@IdRes
	public static final int trackingOrderAddress;

	@IdRes
	public static final int trackingOrderCancelledCardView;

	@IdRes
	public static final int trackingOrderComplementAddress;

	@IdRes
	public static final int trackingOrderDeliveredCardView;

	@IdRes
	public static final int trackingOrderDeliveryStatusBox = 0x7f09047a;

	@IdRes
	public static final int transitionToEnd = 0x7f09047b;

	@IdRes
	public static final int transitionToStart = 0x7f09047c;

	@IdRes
	public static final int transition_current_scene = 0x7f09047d;

	@IdRes
	public static final int transition_layout_save = 0x7f09047e;

	@IdRes
	public static final int transition_position = 0x7f09047f;

	@IdRes
	public static final int transition_scene_layoutid_cache = 0x7f090480;

	@IdRes
	public static final int transition_transform = 0x7f090481;

	@IdRes
	public static final int triangle = 0x7f090482;

	/**
	 * tryAgain (0x7f090483) follows the inline triangle (0x7f090482) because 'y' comes after 'i',
	 * and it opens the bare values that the static block assigns from 0x7f090483 on.
	 */
	@IdRes
	public static final int tryAgain;

	@IdRes
	public static final int tvAdapterBuyTooPrice;

	@IdRes
	public static final int tvAdapterProductName;

	@IdRes
	public static final int tvAmount;

	@IdRes
	public static final int tvBalanceAvailable = 0x7f090487;

	@IdRes
	public static final int tvBalanceValue;

	@IdRes
	public static final int tvCVVMessage = 0x7f090489;

	@IdRes
	public static final int tvCVVTitle = 0x7f09048a;

	@IdRes
	public static final int tvCancelledDateHour;

	@IdRes
	public static final int tvCardBrand;

	@IdRes
	public static final int tvCardBrandType;

	@IdRes
	public static final int tvCardNumber;

	@IdRes
	public static final int tvChangeFor;

	@IdRes
	public static final int tvConfirmationCode;

	@IdRes
	public static final int tvConfirmationCodeMap;

	@IdRes
	public static final int tvCounter = 0x7f090492;

	@IdRes
	public static final int tvDeliveryAddress;

	@IdRes
	public static final int tvDeliveryFeeValue;

	@IdRes
	public static final int tvDeliveryTime;

	@IdRes
	public static final int tvDeliveryTittle = 0x7f090496;

	@IdRes
	public static final int tvDescription = 0x7f090497;

	@IdRes
	public static final int tvDescriptionOrder;

	@IdRes
	public static final int tvDiscountValue;

	@IdRes
	public static final int tvFinishedDateHour;

	@IdRes
	public static final int tvLabelBuyToo;

	@IdRes
	public static final int tvLog;

	@IdRes
	public static final int tvMaskedNumber;

	@IdRes
	public static final int tvPIXTime;

	@IdRes
	public static final int tvPaymentMethodImage;

	@IdRes
	public static final int tvPaymentMethodValue;

	@IdRes
	public static final int tvPaymentSelectedInfo = 0x7f0904a1;

	@IdRes
	public static final int tvPaymentSelectedType = 0x7f0904a2;

	@IdRes
	public static final int tvPedingDeliveryTime;

	@IdRes
	public static final int tvPedingResellerName;

	@IdRes
	public static final int tvPendingOrderDescription = 0x7f0904a5;

	@IdRes
	public static final int tvPendingOrderTitle = 0x7f0904a6;

	@IdRes
	public static final int tvPendingStatusOrder;

	@IdRes
	public static final int tvPhoneNumber;

	@IdRes
	public static final int tvPrice = 0x7f0904a9;

	@IdRes
	public static final int tvProductDetailTitle;

	@IdRes
	public static final int tvProductDetails;

	@IdRes
	public static final int tvResellerBrand;

	@IdRes
	public static final int tvResellerContact;

	@IdRes
	public static final int tvResellerName;

	@IdRes
	public static final int tvServiceFeeText = 0x7f0904af;

	@IdRes
	public static final int tvServiceFeeValue;

	@IdRes
	public static final int tvStatusOrder;

	@IdRes
	public static final int tvSubtotalValue;

	@IdRes
	public static final int tvTime = 0x7f0904b3;

	@IdRes
	public static final int tvTitle = 0x7f0904b4;

	@IdRes
	public static final int tvTotalAmount;

	@IdRes
	public static final int tvTotalValue;

	@IdRes
	public static final int tvValue;

	@IdRes
	public static final int tvViewLabelPhone;

	@IdRes
	public static final int tvWalletBalance;

	@IdRes
	public static final int tvWalletDescription = 0x7f0904ba;

	@IdRes
	public static final int tvWalletTitle = 0x7f0904bb;

	@IdRes
	public static final int tvWarning = 0x7f0904bc;

	@IdRes
	public static final int tv_subtitle = 0x7f0904bd;

	@IdRes
	public static final int tv_title = 0x7f0904be;

	@IdRes
	public static final int tviGiftCardDiscountValue;

	@IdRes
	public static final int twoOptionsFeedbackModalPositiveBtn;

	@IdRes
	public static final int txtMgm2 = 0x7f0904c1;

	@IdRes
	public static final int txtTitle = 0x7f0904c2;

	@IdRes
	public static final int unchecked = 0x7f0904c3;

	@IdRes
	public static final int uniform = 0x7f0904c4;

	@IdRes
	public static final int unknown = 0x7f0904c5;

	@IdRes
	public static final int unlabeled = 0x7f0904c6;

	@IdRes
	public static final int up = 0x7f0904c7;

	@IdRes
	public static final int useLogo = 0x7f0904c8;

	@IdRes
	public static final int usingActualLocation = 0x7f0904c9;

	@IdRes
	public static final int vMinus = 0x7f0904ca;

	@IdRes
	public static final int vPlus = 0x7f0904cb;

	/**
	 * value is bare at 0x7f0904cc, between the inline vPlus (0x7f0904cb) and version (0x7f0904cd);
	 * uppercase 'M' and 'P' sort below 'a', so vMinus and vPlus precede it.
	 */
	@IdRes
	public static final int value;

	@IdRes
	public static final int version = 0x7f0904cd;

	@IdRes
	public static final int vertical_only = 0x7f0904ce;

	@IdRes
	public static final int view = 0x7f0904cf;

	@IdRes
	public static final int view1 = 0x7f0904d0;

	@IdRes
	public static final int view2 = 0x7f0904d1;

	@IdRes
	public static final int view3 = 0x7f0904d2;

	@IdRes
	public static final int view4 = 0x7f0904d3;

	@IdRes
	public static final int view5 = 0x7f0904d4;

	@IdRes
	public static final int view6 = 0x7f0904d5;

	@IdRes
	public static final int viewAvatar = 0x7f0904d6;

	@IdRes
	public static final int viewPager;

	@IdRes
	public static final int viewPagerBanners;

	@IdRes
	public static final int view_offset_helper = 0x7f0904d9;

	@IdRes
	public static final int view_transition = 0x7f0904da;

	@IdRes
	public static final int view_tree_lifecycle_owner = 0x7f0904db;

	@IdRes
	public static final int view_tree_saved_state_registry_owner = 0x7f0904dc;

	@IdRes
	public static final int view_tree_view_model_store_owner = 0x7f0904dd;

	@IdRes
	public static final int visible = 0x7f0904de;

	@IdRes
	public static final int visible_removing_fragment_view_tag = 0x7f0904df;

	@IdRes
	public static final int walletContainer = 0x7f0904e0;

	@IdRes
	public static final int walletSwitch = 0x7f0904e1;

	/**
	 * webView (0x7f0904e2) and webview (0x7f0904e3) differ only in letter case but are separate
	 * ids; 'V' (0x56) sorts before 'v' (0x76).
	 */
	@IdRes
	public static final int webView;

	@IdRes
	public static final int webview;

	/**
	 * weight, at 0x7f0904e4, is the first inline field after the last bare one, webview; from here
	 * to the end, each value is set in its own declaration.
	 */
	@IdRes
	public static final int weight = 0x7f0904e4;

	@IdRes
	public static final int welcomeBackDescription = 0x7f0904e5;

	@IdRes
	public static final int welcomeBackImage = 0x7f0904e6;

	@IdRes
	public static final int welcomeBackSubtitle = 0x7f0904e7;

	@IdRes
	public static final int welcomeBackTitle = 0x7f0904e8;

	@IdRes
	public static final int west = 0x7f0904e9;

	@IdRes
	public static final int white = 0x7f0904ea;

	@IdRes
	public static final int wide = 0x7f0904eb;

	@IdRes
	public static final int wifiIcon = 0x7f0904ec;

	@IdRes
	public static final int window = 0x7f0904ed;

	@IdRes
	public static final int withText = 0x7f0904ee;

	@IdRes
	public static final int withinBounds = 0x7f0904ef;

	@IdRes
	public static final int wrap = 0x7f0904f0;

	@IdRes
	public static final int wrap_content = 0x7f0904f1;

	@IdRes
	public static final int wrap_content_constrained = 0x7f0904f2;

	@IdRes
	public static final int wrap_reverse = 0x7f0904f3;

	@IdRes
	public static final int x_left = 0x7f0904f4;

	@IdRes
	public static final int x_right = 0x7f0904f5;

	/**
	 * zero_corner_chip holds the largest value, 0x7f0904f6, which is 0x4f6 (1270) above ALT's
	 * 0x7f090000.
	 */
	@IdRes
	public static final int zero_corner_chip = 0x7f0904f6;

	// These ids are assigned here rather than inline, so they are not compile-time constants.
	static {
		// Runs once, when ViewIds is initialized, assigning from top to bottom; other threads that
		// touch ViewIds meanwhile wait until initialization finishes, so they do not see these
		// fields unset. The order matches the declarations above, and the values rise with it,
		// from 0x7f090031 here to 0x7f0904e3 for webview.
		accompany = 0x7f090031;
		// addButton and addCouponButton take 0x7f09004a and 0x7f09004b, one step past accompany's
		// 0x7f090031 plus the 24 inline values, action0 to add (0x7f090032 to 0x7f090049), that
		// lie in between.
		addButton = 0x7f09004a;
		addCouponButton = 0x7f09004b;
		// address is 0x7f09004d rather than 0x7f09004c because addCouponText holds 0x7f09004c
		// inline.
		address = 0x7f09004d;
		addressBox = 0x7f09004f;
		addressLayout = 0x7f090050;
		amount = 0x7f090059;
		arrowBack = 0x7f090061;
		arrowDown = 0x7f090062;
		// back's 0x7f09006a follows arrowDown's 0x7f090062; the seven numbers between belong to
		// the inline fields asConfigured through automatic.
		back = 0x7f09006a;
		balanceExtract = 0x7f09006d;
		browseTheApp = 0x7f09008a;
		// btnAddBalance to btnCopy are assigned back to back, 0x7f090090 to 0x7f0900a0, matching
		// their unbroken run of bare declarations.
		btnAddBalance = 0x7f090090;
		btnAddCoupon = 0x7f090091;
		btnAddGitCard = 0x7f090092;
		btnAddNewCard = 0x7f090093;
		btnBack = 0x7f090094;
		btnBuy = 0x7f090095;
		btnCallReseller = 0x7f090096;
		btnCancel = 0x7f090097;
		btnCancelOrder = 0x7f090098;
		btnCartLoad = 0x7f090099;
		btnChangeName = 0x7f09009a;
		btnChatBot = 0x7f09009b;
		btnConfirm = 0x7f09009c;
		btnConfirmationCode = 0x7f09009d;
		btnConfirmationDelivery = 0x7f09009e;
		btnContinue = 0x7f09009f;
		btnCopy = 0x7f0900a0;
		// Skips 0x7f0900a1, which btnCopyMGM already holds inline; a gap between neighbouring
		// lines here corresponds to inline fields declared between the two names.
		btnDefaultCard = 0x7f0900a2;
		btnDeleteCard = 0x7f0900a3;
		btnExit = 0x7f0900a4;
		btnExtract = 0x7f0900a5;
		// btnForceUpdate jumps from btnExtract's 0x7f0900a5 to 0x7f0900a8, past the inline
		// btnFilterPrice and btnFilterTime.
		btnForceUpdate = 0x7f0900a8;
		btnHouse = 0x7f0900a9;
		btnMenuCard = 0x7f0900aa;
		btnMoreActions = 0x7f0900ab;
		btnOK = 0x7f0900ad;
		btnOther = 0x7f0900ae;
		btnPay = 0x7f0900af;
		btnProductDetail = 0x7f0900b1;
		btnRateReseller = 0x7f0900b2;
		btnRebuild = 0x7f0900b3;
		btnRemoveCoupon = 0x7f0900b4;
		btnRemoveGiftCard = 0x7f0900b5;
		btnReorder = 0x7f0900b6;
		btnReportProblem = 0x7f0900b7;
		btnResend = 0x7f0900b8;
		btnSMS = 0x7f0900b9;
		btnSMSVariantBase = 0x7f0900ba;
		btnSave = 0x7f0900bb;
		btnSearchAddress = 0x7f0900bc;
		// 0x7f0900be follows btnSearchAddress's 0x7f0900bc, because 0x7f0900bd belongs to the
		// inline btnShare.
		btnTalkZalveFen = 0x7f0900be;
		btnTermsAndConditions = 0x7f0900bf;
		btnTooltip = 0x7f0900c0;
		btnTooltipCVV = 0x7f0900c1;
		btnWhatsapp = 0x7f0900c2;
		btnWhatsappVariantBase = 0x7f0900c3;
		btnWork = 0x7f0900c4;
		buttonAdvance = 0x7f0900c7;
		buttonAdvanceWhatsapp = 0x7f0900c8;
		buttonChangeEmail = 0x7f0900c9;
		buttonEditAddress = 0x7f0900ca;
		buttonRegister = 0x7f0900ce;
		buttonRemoveAddress = 0x7f0900cf;
		buttonUnderstoodBottomSheet = 0x7f0900d1;
		buttonUnderstoodBottomSheetServiceFee = 0x7f0900d2;
		// button_buy comes after buttonUnderstoodBottomSheetServiceFee here just as in the
		// declarations, which keeps 0x7f0900d2 and 0x7f0900d3 adjacent.
		button_buy = 0x7f0900d3;
		button_close_account = 0x7f0900d4;
		button_close_account_delete = 0x7f0900d5;
		button_not_now_delete_account = 0x7f0900d7;
		cancelButton = 0x7f0900dd;
		cancelCoupon = 0x7f0900de;
		cancelOrderButton = 0x7f0900df;
		// cancel_coupon gets 0x7f0900e2, four above cancelCoupon's 0x7f0900de; the two are
		// assigned separately and hold different values.
		cancel_coupon = 0x7f0900e2;
		cancellationReasonCheckBox = 0x7f0900e3;
		cardNumber = 0x7f0900e6;
		cardOnlineBox = 0x7f0900e7;
		// changeAddress is 0x7f0900f3, twelve above cardOnlineBox's 0x7f0900e7, with the eleven
		// inline values carryVelocity to chains lying between.
		changeAddress = 0x7f0900f3;
		clHeader = 0x7f090100;
		codeDeliveryTooltip = 0x7f09010d;
		// codeFour to codeTwo are set to 0x7f09010e through 0x7f090112 in alphabetical rather than
		// numeric order of the word after code, so codeOne gets 0x7f090110.
		codeFour = 0x7f09010e;
		codeNotReceived = 0x7f09010f;
		codeOne = 0x7f090110;
		codeThree = 0x7f090111;
		codeTwo = 0x7f090112;
		complementAddress = 0x7f090120;
		confirm = 0x7f090122;
		confirmButton = 0x7f090123;
		confirmLoad = 0x7f090124;
		confirm_phone_root = 0x7f090127;
		confirmationDeliveryBox = 0x7f090128;
		constraintDetail2 = 0x7f09012f;
		// container (0x7f090132) is assigned after constraintDetail2 (0x7f09012f);
		// constraintLayout and contactsBook, inline at 0x7f090130 and 0x7f090131, fill the two
		// numbers between.
		container = 0x7f090132;
		containerAddressLine = 0x7f090134;
		containerAddressTop = 0x7f090135;
		containerBottomCanceled = 0x7f090137;
		containerBottomSuccess = 0x7f090139;
		containerCard = 0x7f09013c;
		containerCategory = 0x7f09013d;
		containerCheckoutInApp = 0x7f09013e;
		containerCouponInserted = 0x7f09013f;
		containerDriver = 0x7f090141;
		containerEmptyCoupon = 0x7f090142;
		containerGiftCardCode = 0x7f090143;
		containerGiftCardInserted = 0x7f090144;
		containerPayment = 0x7f090148;
		containerPixQRCode = 0x7f09014b;
		containerPixQRCodeImage = 0x7f09014c;
		containerPixTabOptions = 0x7f09014d;
		containerProduct = 0x7f09014e;
		containerProductObservation = 0x7f09014f;
		containerRegistredAdress = 0x7f090150;
		containerResellerContact = 0x7f090151;
		containerResumeCoupon = 0x7f090152;
		containerResumeGiftCard = 0x7f090153;
		containerSearchOptions = 0x7f090155;
		containerServiceFee = 0x7f090156;
		containerTotalAmount = 0x7f090157;
		containerTrackOrderInfo = 0x7f090158;
		containerWalletBalance = 0x7f09015a;
		container_add_comments = 0x7f09015b;
		content = 0x7f09015e;
		couponApplied = 0x7f090165;
		couponCode = 0x7f090166;
		coupon_input_field = 0x7f09016a;
		currentAddressLayout = 0x7f090172;
		// divider at 0x7f0901a1 is 47 above currentAddressLayout's 0x7f090172, a jump that covers
		// 46 inline values.
		divider = 0x7f0901a1;
		driverDeliveryInfo = 0x7f0901ab;
		driverName = 0x7f0901ac;
		driverPhoto = 0x7f0901ad;
		// The five dsInput assignments run from 0x7f0901b0 to 0x7f0901b4 without a gap, because no
		// inline field is declared among them.
		dsInputComplement = 0x7f0901b0;
		dsInputNumber = 0x7f0901b1;
		dsInputPhone = 0x7f0901b2;
		dsInputReferencePoint = 0x7f0901b3;
		dsInputUserName = 0x7f0901b4;
		editEmail = 0x7f0901d9;
		editEmailImage = 0x7f0901da;
		editName = 0x7f0901db;
		editNameImage = 0x7f0901dc;
		editPhone = 0x7f0901dd;
		editPhoneImage = 0x7f0901de;
		edit_text_reason = 0x7f0901e0;
		edtGitCard = 0x7f0901e1;
		// emptyState's 0x7f0901e7 follows edtGitCard's 0x7f0901e1; elastic through
		// emailInfoContainer hold the five inline numbers between.
		emptyState = 0x7f0901e7;
		errorCode = 0x7f0901ee;
		eventCard = 0x7f0901f2;
		finishAddress = 0x7f0901ff;
		giftCardCode = 0x7f09020c;
		greenCircle = 0x7f090216;
		greenCircle2 = 0x7f090217;
		help = 0x7f090220;
		helpScreen = 0x7f090221;
		historyShimmer = 0x7f090223;
		icBack = 0x7f09022c;
		icCopyPix = 0x7f09022d;
		imageBrand = 0x7f09023b;
		imageEditAddress = 0x7f09023d;
		imageView = 0x7f09023f;
		imageViewArrowDownBottomSheetHelp = 0x7f090240;
		imageViewArrowDownBottomSheetServiceFee = 0x7f090241;
		imgIndicatorDeliveryStatus = 0x7f090243;
		imgOrderStatus = 0x7f090244;
		imgQrCodeImg = 0x7f090247;
		// inputEmail to insertValue are eleven consecutive assignments, 0x7f09024f through
		// 0x7f090259.
		inputEmail = 0x7f09024f;
		inputHolderCVV = 0x7f090250;
		inputHolderDocument = 0x7f090251;
		inputHolderName = 0x7f090252;
		inputHolderNumber = 0x7f090253;
		inputHolderValidity = 0x7f090254;
		inputModalProgressButton = 0x7f090255;
		inputModalTitleTv = 0x7f090256;
		inputName = 0x7f090257;
		inputPhone = 0x7f090258;
		insertValue = 0x7f090259;
		installments = 0x7f09025b;
		ivPaymentMethod = 0x7f090264;
		linearProductsPendingText = 0x7f090276;
		linearProductsText = 0x7f090277;
		listCards = 0x7f090279;
		listPaymentDelivery = 0x7f09027b;
		listPaymentInApp = 0x7f09027c;
		listPaymentOptions = 0x7f09027d;
		// loading and loadingChoosePayment take 0x7f09028b and 0x7f09028c; loader, inline at
		// 0x7f09028a, sits just below them in value because 'e' sorts before 'i'.
		loading = 0x7f09028b;
		loadingChoosePayment = 0x7f09028c;
		make_new_wish = 0x7f090293;
		map = 0x7f090294;
		mapContainer = 0x7f090295;
		moreAddress = 0x7f0902c5;
		myStreet = 0x7f0902e1;
		name = 0x7f0902e2;
		nestedScroll = 0x7f0902f0;
		noChange = 0x7f0902f6;
		numberAddress = 0x7f090302;
		ofCourse = 0x7f090303;
		ok = 0x7f090305;
		okButton = 0x7f090306;
		onboardingTopBar = 0x7f090309;
		orderCardLayout = 0x7f09030d;
		orderDateTv = 0x7f09030e;
		orderHistoryRecycler = 0x7f09030f;
		orderNumber2 = 0x7f090310;
		orderNumberTv = 0x7f090311;
		// orderStatusBar1, orderStatusBar2 and orderStatusBar3 get 0x7f090312, 0x7f090315 and
		// 0x7f090319; the gaps of two and three values hold their inline Cancelled, Completed and
		// Next siblings.
		orderStatusBar1 = 0x7f090312;
		orderStatusBar2 = 0x7f090315;
		orderStatusBar3 = 0x7f090319;
		orderStatusTv = 0x7f09031d;
		orderTrack = 0x7f09031f;
		orderType = 0x7f090320;
		paymentConfirmationBox = 0x7f090332;
		paymentConfirmationMapBox = 0x7f090333;
		paymentMethod = 0x7f090335;
		paymentMethodComplement = 0x7f090336;
		pendingLinearProductsText = 0x7f09033a;
		pendingOrderCardLayout = 0x7f09033d;
		pendingOrdersShimmer = 0x7f09033e;
		pixCode = 0x7f09034a;
		productAmount = 0x7f090364;
		productDescription = 0x7f090365;
		productImage = 0x7f090368;
		productLabel = 0x7f09036a;
		productName = 0x7f09036b;
		productObservation = 0x7f09036d;
		productPrice = 0x7f09036e;
		productQuantity = 0x7f09036f;
		productsQuantity = 0x7f090371;
		// progress and progressBar get 0x7f09037a and 0x7f09037b, while progress_bar keeps its
		// inline 0x7f090380, above progressBarBottomSheetDeleteCard and the three progressButton
		// values assigned on the next lines.
		progress = 0x7f09037a;
		progressBar = 0x7f09037b;
		progressBarBottomSheetDeleteCard = 0x7f09037c;
		progressButtonImageView = 0x7f09037d;
		progressButtonProgressBar = 0x7f09037e;
		progressButtonTextView = 0x7f09037f;
		quantityText = 0x7f090385;
		rateTitle = 0x7f090389;
		ratingBar = 0x7f09038b;
		// The nine recycler assignments run without a gap from 0x7f09038f to 0x7f090397;
		// recyclerViewCategories, inline at 0x7f090398, is next in value.
		recyclerAddresses = 0x7f09038f;
		recyclerCancelReason = 0x7f090390;
		recyclerInstallment = 0x7f090391;
		recyclerProducts = 0x7f090392;
		recyclerProducts2 = 0x7f090393;
		recyclerProductsAdded = 0x7f090394;
		recyclerProductsBuyToo = 0x7f090395;
		recyclerRegisteredAddress = 0x7f090396;
		recyclerReseller = 0x7f090397;
		reference = 0x7f09039a;
		registerPhone = 0x7f09039b;
		removeAccountImage = 0x7f09039d;
		removeButton = 0x7f09039e;
		removeCouponButton = 0x7f09039f;
		resellerBrand = 0x7f0903a3;
		resellerName = 0x7f0903a4;
		resellerNameTv = 0x7f0903a5;
		resellerTime = 0x7f0903a6;
		resellerTime2 = 0x7f0903a7;
		resellerValue = 0x7f0903a8;
		resend = 0x7f0903a9;
		resendNew = 0x7f0903aa;
		// root, rootView and root_container take three adjacent values, 0x7f0903b3 to 0x7f0903b5,
		// in the same prefix-first, then character-code, order as their declarations.
		root = 0x7f0903b3;
		rootView = 0x7f0903b4;
		root_container = 0x7f0903b5;
		rvProductsBottomSheet = 0x7f0903bb;
		scrollView = 0x7f0903c5;
		seeResellers = 0x7f0903d8;
		shimmerLoad = 0x7f0903e1;
		spacing = 0x7f0903fa;
		spacing2 = 0x7f0903fb;
		street = 0x7f090412;
		streetAddress = 0x7f090413;
		streetLocation = 0x7f090414;
		// subTitle and subTitleError get 0x7f090416 and 0x7f090417, and subtTitle gets 0x7f09041a,
		// after the two inline values held by submenuarrow and submit_area.
		subTitle = 0x7f090416;
		subTitleError = 0x7f090417;
		subtTitle = 0x7f09041a;
		tabFilter = 0x7f09041f;
		tabQRCode = 0x7f090421;
		tabQRCodeImage = 0x7f090422;
		tabsDots = 0x7f090423;
		tagImage = 0x7f090424;
		tagName = 0x7f090425;
		tagOnlinePayment = 0x7f090426;
		tagsList = 0x7f090434;
		terms = 0x7f090435;
		textViewName = 0x7f09044b;
		text_view_body_confirm_delete_account = 0x7f090454;
		text_view_body_delete_account = 0x7f090455;
		toolTipConfirmationCode = 0x7f090465;
		topBar = 0x7f090469;
		topSeller = 0x7f09046c;
		totalAmount = 0x7f09046f;
		traceableOrderDescription = 0x7f090473;
		traceableOrderText = 0x7f090474;
		trackOrderInfo = 0x7f090475;
		trackingOrderAddress = 0x7f090476;
		trackingOrderCancelledCardView = 0x7f090477;
		trackingOrderComplementAddress = 0x7f090478;
		trackingOrderDeliveredCardView = 0x7f090479;
		// tryAgain starts a run of bare fields that the static block sets from 0x7f090483 to
		// 0x7f090486 in one stretch; it then skips 0x7f090487, held inline by tvBalanceAvailable.
		tryAgain = 0x7f090483;
		tvAdapterBuyTooPrice = 0x7f090484;
		tvAdapterProductName = 0x7f090485;
		tvAmount = 0x7f090486;
		tvBalanceValue = 0x7f090488;
		tvCancelledDateHour = 0x7f09048b;
		tvCardBrand = 0x7f09048c;
		tvCardBrandType = 0x7f09048d;
		tvCardNumber = 0x7f09048e;
		tvChangeFor = 0x7f09048f;
		tvConfirmationCode = 0x7f090490;
		tvConfirmationCodeMap = 0x7f090491;
		tvDeliveryAddress = 0x7f090493;
		tvDeliveryFeeValue = 0x7f090494;
		tvDeliveryTime = 0x7f090495;
		tvDescriptionOrder = 0x7f090498;
		tvDiscountValue = 0x7f090499;
		tvFinishedDateHour = 0x7f09049a;
		tvLabelBuyToo = 0x7f09049b;
		tvLog = 0x7f09049c;
		tvMaskedNumber = 0x7f09049d;
		tvPIXTime = 0x7f09049e;
		tvPaymentMethodImage = 0x7f09049f;
		tvPaymentMethodValue = 0x7f0904a0;
		// tvPedingDeliveryTime and tvPedingResellerName take 0x7f0904a3 and 0x7f0904a4, after
		// tvPaymentSelectedInfo and tvPaymentSelectedType hold 0x7f0904a1 and 0x7f0904a2 inline;
		// 'd' sorts before 'n', which places them ahead of tvPendingStatusOrder (0x7f0904a7).
		tvPedingDeliveryTime = 0x7f0904a3;
		tvPedingResellerName = 0x7f0904a4;
		tvPendingStatusOrder = 0x7f0904a7;
		tvPhoneNumber = 0x7f0904a8;
		tvProductDetailTitle = 0x7f0904aa;
		tvProductDetails = 0x7f0904ab;
		tvResellerBrand = 0x7f0904ac;
		tvResellerContact = 0x7f0904ad;
		tvResellerName = 0x7f0904ae;
		tvServiceFeeValue = 0x7f0904b0;
		tvStatusOrder = 0x7f0904b1;
		tvSubtotalValue = 0x7f0904b2;
		tvTotalAmount = 0x7f0904b5;
		tvTotalValue = 0x7f0904b6;
		tvValue = 0x7f0904b7;
		tvViewLabelPhone = 0x7f0904b8;
		tvWalletBalance = 0x7f0904b9;
		// tviGiftCardDiscountValue (0x7f0904bf) sorts after tv_title (0x7f0904be) because 'i'
		// (0x69) is above '_' (0x5F).
		tviGiftCardDiscountValue = 0x7f0904bf;
		twoOptionsFeedbackModalPositiveBtn = 0x7f0904c0;
		value = 0x7f0904cc;
		viewPager = 0x7f0904d7;
		viewPagerBanners = 0x7f0904d8;
		// webView and webview are the last two assignments, 0x7f0904e2 and 0x7f0904e3, and hold
		// separate values even though their names differ only in the case of one letter.
		webView = 0x7f0904e2;
		webview = 0x7f0904e3;
	}
}
