/*
 * Data-binding variable ids as int constants, one per variable name used in the app's layouts.
 * Numbers rise with the names in character order, where capitals sort before lower case and "_"
 * before any lower-case letter. Being compile-time constants, the values are copied into every
 * class that reads them, so any class built against one BR must be rebuilt whenever the ids
 * change.
 */
package com.brivonex.android.app;

/**
 * Ids of the data-binding variables. Ids follow the names in sorted order; the binding classes
 * compare these numbers in setVariable.
 */
public class BR {
  /**
   * Id 0 is the data-binding value that stands for all properties of an observable at once, so a
   * change reported with it refreshes every expression bound to that object.
   */
  public static final int _all = 0;

  /**
   * Ids are not contiguous: no field here holds 2, and several other numbers are also skipped.
   * Code must not treat an id as a field's position or loop over a range expecting a name for each
   * number.
   */
  public static final int activeProduct = 1;

  public static final int astroCompatibilityLock = 3;

  public static final int availableUser = 4;

  public static final int bannerItem = 5;

  public static final int bannerText = 6;

  public static final int bannerViewModel = 7;

  /**
   * Here 8 is skipped, so bottomReadReceiptItem takes 9 rather than following bannerViewModel at
   * 8.
   */
  public static final int bottomReadReceiptItem = 9;

  public static final int cafeVM = 10;

  public static final int cafeViewModel = 11;

  public static final int callConfigModel = 12;

  public static final int callCredits = 13;

  public static final int callback = 14;

  public static final int callingSubtitle = 15;

  public static final int callingUserString = 16;

  public static final int carouselItem = 17;

  public static final int carouselResponse = 18;

  public static final int categoryResponse = 19;

  public static final int chatViewModel = 20;

  public static final int clickCallback = 21;

  public static final int cta = 22;

  public static final int ctaTitle = 23;

  /**
   * A name used in any layout gets exactly one id, so every binding that declares a variable named
   * data shares the number 24.
   */
  public static final int data = 24;

  public static final int dateRequest = 25;

  public static final int dcFloatingButton = 26;

  public static final int detail = 27;

  public static final int discount = 28;

  public static final int discountTimer = 29;

  public static final int eligibilityCriteria = 30;

  public static final int eligibilityCriteriaList = 31;

  public static final int faq = 32;

  public static final int feature = 33;

  public static final int featureDetails = 34;

  public static final int filter = 35;

  public static final int group = 36;

  public static final int hideAppealButton = 37;

  public static final int howToRefer = 38;

  public static final int icebreaker = 39;

  public static final int icon = 40;

  public static final int iconList = 41;

  public static final int image = 42;

  public static final int imagePath = 43;

  public static final int imgUrl = 44;

  /**
   * isAvCallChat and isAvChatCall are separate variables with separate ids, 45 and 46; a layout
   * that sets one does not set the other.
   */
  public static final int isAvCallChat = 45;

  public static final int isAvChatCall = 46;

  public static final int isCallFromChat = 47;

  public static final int isCallMuted = 48;

  public static final int isEndCall = 49;

  /**
   * The jump from 49 to 51 is another gap in the numbering.
   */
  public static final int isLastItem = 51;

  public static final int isLastVipItem = 52;

  public static final int isLoading = 53;

  public static final int isMissTm = 54;

  public static final int isMissedCall = 55;

  public static final int isProcessing = 56;

  public static final int isUserInClub = 57;

  public static final int isValidForLikesYou = 58;

  public static final int isVip = 59;

  public static final int item = 60;

  public static final int itemClick = 61;

  public static final int itemClickListener = 62;

  public static final int label = 63;

  /**
   * 64 is not used here, so languageModel follows label at 65.
   */
  public static final int languageModel = 65;

  public static final int likesYouViewModel = 66;

  public static final int list = 67;

  public static final int listener = 68;

  public static final int loading = 69;

  public static final int mainVM = 70;

  public static final int mainViewModel = 71;

  public static final int meResponse = 72;

  public static final int menu = 73;

  public static final int message = 74;

  public static final int methodResponse = 75;

  public static final int model = 76;

  public static final int moreItemCount = 77;

  public static final int myProfilePic = 78;

  public static final int myReferral = 79;

  public static final int mysteryMatchTooltip = 80;

  public static final int noDataFound = 81;

  public static final int option = 82;

  public static final int otherPersonMuteText = 83;

  public static final int otherPersonText = 84;

  public static final int otherUserPic = 85;

  public static final int packageItem = 86;

  public static final int packageResponse = 87;

  public static final int packageSubscription = 88;

  public static final int packageType = 89;

  public static final int pagerImages = 90;

  public static final int paymentOption = 91;

  public static final int popStyle = 92;

  public static final int popup = 93;

  public static final int position = 94;

  public static final int primaryBtnTitle = 95;

  public static final int primaryButton = 96;

  public static final int product = 97;

  public static final int productDataFact = 98;

  public static final int productItem = 99;

  public static final int productPageHeader = 100;

  public static final int productStories = 101;

  public static final int profile = 102;

  public static final int question = 103;

  public static final int questionOption = 104;

  public static final int quiz = 105;

  public static final int quizSharedViewModel = 106;

  public static final int readReceipt = 107;

  public static final int recyclerViewVisibility = 108;

  public static final int reportReason = 109;

  public static final int secondaryButton = 110;

  public static final int secondaryTitle = 111;

  public static final int seekbarLayoutVisibility = 112;

  public static final int selectedTab = 113;

  public static final int selection = 114;

  public static final int setMicEnabled = 115;

  public static final int setVideoEnabled = 116;

  public static final int sharedViewModel = 117;

  public static final int showBuyButton = 118;

  public static final int showDatingCoachWaitingScreen = 119;

  public static final int showEditableOptions = 120;

  public static final int showFilterOption = 121;

  public static final int showLikeRecyclerView = 122;

  public static final int showMQFilter = 123;

  /**
   * Ids track sorted order, not the order names were added: showMatchQueue (124) sorts after
   * showMQFilter (123) because 'Q' comes before 'a'.
   */
  public static final int showMatchQueue = 124;

  public static final int showMissTMLoading = 125;

  public static final int showMysteryMatch = 126;

  public static final int showNewLayout = 127;

  public static final int showNoDateRequestView = 128;

  public static final int showNoUserInClub = 129;

  public static final int showTMCafeToolbar = 130;

  public static final int showVideoPauseLayout = 131;

  public static final int skipButton = 132;

  public static final int source = 133;

  public static final int spark = 134;

  public static final int speedDatePopup = 135;

  public static final int speedDateWaitingCount = 136;

  public static final int story = 137;

  public static final int subHeading = 138;

  /**
   * Names that differ only in case are different variables: subTitle gets 139 and subtitle gets
   * 142, since 'T' sorts before 't'.
   */
  public static final int subTitle = 139;

  public static final int subTitleFirst = 140;

  public static final int subTitleSecond = 141;

  public static final int subtitle = 142;

  public static final int tag = 143;

  public static final int text = 144;

  public static final int title = 145;

  public static final int tmMainVM = 146;

  public static final int tmMainViewModel = 147;

  public static final int tmViewModel = 148;

  public static final int toolbarBtnList = 149;

  public static final int transactionList = 150;

  public static final int type = 151;

  public static final int unMatchReason = 152;

  public static final int url = 153;

  public static final int userConfig = 154;

  public static final int userName = 155;

  public static final int userPhoto = 156;

  public static final int userProfile = 157;

  public static final int userinfo = 158;

  public static final int usersInCafe = 159;

  public static final int value = 160;

  /**
   * viewModel (162), viewModelData (163), viewmodel (164) and vm (165) are four distinct
   * variables; a layout binds its data only through the one it declares. 161 is not used here.
   */
  public static final int viewModel = 162;

  public static final int viewModelData = 163;

  public static final int viewmodel = 164;

  public static final int vm = 165;

  public static final int waitingCount = 166;

  /**
   * warning has the highest id here, 167; a newly added name may take any number and shift the ids
   * that sort after it.
   */
  public static final int warning = 167;
}
