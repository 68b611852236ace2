/*
 * Maps layout resources to their data binding classes, so an inflated view can be turned into the
 * right binding object. A static SparseIntArray turns each R.layout id into a dense local id from
 * 1 to 256. getDataBinder switches on that local id, checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching BindingImpl. Ids 1 to 50 are
 * resolved inline and the rest are routed by (id - 1) / 50 to four helper methods. getLayoutId
 * runs the reverse path, from tag string to R.layout id, through a HashMap loaded on first use,
 * and collectDependencies returns the mappers of three libraries.
 */
package com.brivonex.android.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.databinding.AboutCafeCarousalItemBindingImpl;
import com.brivonex.android.app.databinding.ActivityPackagesBaseBindingImpl;
import com.brivonex.android.app.databinding.ActivityRegistrationFemaleFlowActivityBindingImpl;
import com.brivonex.android.app.databinding.ActivityRegistrationMaleFlowBindingImpl;
import com.brivonex.android.app.databinding.ActivityTmMainBindingImpl;
import com.brivonex.android.app.databinding.ActivityTmcafeVideoCallBindingImpl;
import com.brivonex.android.app.databinding.ActivityWebviewBindingImpl;
import com.brivonex.android.app.databinding.AddCouponBottomSheetFragmentBindingImpl;
import com.brivonex.android.app.databinding.AppealFragmentBindingImpl;
import com.brivonex.android.app.databinding.AppealSubmitFragmentBindingImpl;
import com.brivonex.android.app.databinding.ArcloaderWithoutLineBindingImpl;
import com.brivonex.android.app.databinding.AskPhotoUploadBottomSheetBindingImpl;
import com.brivonex.android.app.databinding.AskPhotoUploadFullScreenBindingImpl;
import com.brivonex.android.app.databinding.AstroCompatibilityFragmentBindingImpl;
import com.brivonex.android.app.databinding.AstroTobFragmentBindingImpl;
import com.brivonex.android.app.databinding.AvailableUserOnTmBindingImpl;
import com.brivonex.android.app.databinding.AvailableUsersOnTmCafeShimmerBindingImpl;
import com.brivonex.android.app.databinding.BlockUserAppealFragmentBindingImpl;
import com.brivonex.android.app.databinding.BottomRatingFeedbackBindingImpl;
import com.brivonex.android.app.databinding.BottomRatingItemBindingImpl;
import com.brivonex.android.app.databinding.BottomSheetGenericPopupBindingImpl;
import com.brivonex.android.app.databinding.BottomSheetOptionsBindingImpl;
import com.brivonex.android.app.databinding.CafeBannerItemBindingImpl;
import com.brivonex.android.app.databinding.CafeBannerMoreItemBindingImpl;
import com.brivonex.android.app.databinding.CafeCallCustomUserNotificationBindingImpl;
import com.brivonex.android.app.databinding.CafeProfilesBannerLayoutBindingImpl;
import com.brivonex.android.app.databinding.ChatHeaderDatingCoachBindingImpl;
import com.brivonex.android.app.databinding.ChatMainActivityBindingImpl;
import com.brivonex.android.app.databinding.CitySearchBottomsheetFragmentBindingImpl;
import com.brivonex.android.app.databinding.CompatibilityLoaderBindingImpl;
import com.brivonex.android.app.databinding.ContentVideoBindingImpl;
import com.brivonex.android.app.databinding.CredMethodItemBindingImpl;
import com.brivonex.android.app.databinding.DatingCoachPopupBindingImpl;
import com.brivonex.android.app.databinding.DialogApplyReferCodeBindingImpl;
import com.brivonex.android.app.databinding.DialogChooseAppBindingImpl;
import com.brivonex.android.app.databinding.DialogDiscountVanishBindingImpl;
import com.brivonex.android.app.databinding.DialogNoInternetBindingImpl;
import com.brivonex.android.app.databinding.DialogRateAvCallingBindingImpl;
import com.brivonex.android.app.databinding.DialogRevealMysteryMatchBindingImpl;
import com.brivonex.android.app.databinding.DialogUnmatchV2BindingImpl;
import com.brivonex.android.app.databinding.EditLocationFragmentBindingImpl;
import com.brivonex.android.app.databinding.FilterSelectionCheckboxItemBindingImpl;
import com.brivonex.android.app.databinding.FilterSelectionItemBindingImpl;
import com.brivonex.android.app.databinding.FilterSelectionSwichItemBindingImpl;
import com.brivonex.android.app.databinding.FragmentAboutCafeBindingImpl;
import com.brivonex.android.app.databinding.FragmentAccountSettingBindingImpl;
import com.brivonex.android.app.databinding.FragmentAccountSubscriptionBindingImpl;
import com.brivonex.android.app.databinding.FragmentApplyPromoBottomSheetBindingImpl;
import com.brivonex.android.app.databinding.FragmentApplyPromoCodeBindingImpl;
import com.brivonex.android.app.databinding.FragmentCafeBindingImpl;
import com.brivonex.android.app.databinding.FragmentCafeCallNotificationBindingImpl;
import com.brivonex.android.app.databinding.FragmentCafeListingBindingImpl;
import com.brivonex.android.app.databinding.FragmentCafeOptOutBindingImpl;
import com.brivonex.android.app.databinding.FragmentCafeOtherViewAllBindingImpl;
import com.brivonex.android.app.databinding.FragmentCancelDialogBindingImpl;
import com.brivonex.android.app.databinding.FragmentCancelSubscriptionBottomSheetBindingImpl;
import com.brivonex.android.app.databinding.FragmentCancelSubscriptionFeedbackBindingImpl;
import com.brivonex.android.app.databinding.FragmentCancelSubscriptionOfferRewardBindingImpl;
import com.brivonex.android.app.databinding.FragmentCancelSubscriptionWillLooseBenefitsBindingImpl;
import com.brivonex.android.app.databinding.FragmentChatBindingImpl;
import com.brivonex.android.app.databinding.FragmentChatPaywallPopupBottomSheetBindingImpl;
import com.brivonex.android.app.databinding.FragmentChatsBindingImpl;
import com.brivonex.android.app.databinding.FragmentDeleteAccountOtpBindingImpl;
import com.brivonex.android.app.databinding.FragmentDeleteAccountPauseBottomBindingImpl;
import com.brivonex.android.app.databinding.FragmentEditPreferencesBindingImpl;
import com.brivonex.android.app.databinding.FragmentFullImageBindingImpl;
import com.brivonex.android.app.databinding.FragmentInstantMatchDialogBindingImpl;
import com.brivonex.android.app.databinding.FragmentLanguageSelectionBindingImpl;
import com.brivonex.android.app.databinding.FragmentLikesYouDetailBindingImpl;
import com.brivonex.android.app.databinding.FragmentLikesYouFilterBindingImpl;
import com.brivonex.android.app.databinding.FragmentManageSubscriptionBindingImpl;
import com.brivonex.android.app.databinding.FragmentMatchGuaranteeDialogBindingImpl;
import com.brivonex.android.app.databinding.FragmentMatchQueueViewAllBindingImpl;
import com.brivonex.android.app.databinding.FragmentMeProductBindingImpl;
import com.brivonex.android.app.databinding.FragmentMeProductV2BindingImpl;
import com.brivonex.android.app.databinding.FragmentNotificationsBindingImpl;
import com.brivonex.android.app.databinding.FragmentPackagesBindingImpl;
import com.brivonex.android.app.databinding.FragmentPaymentModesBottomSheetBindingImpl;
import com.brivonex.android.app.databinding.FragmentPaymentPollingBindingImpl;
import com.brivonex.android.app.databinding.FragmentPremiumPackagesSubscriptionBindingImpl;
import com.brivonex.android.app.databinding.FragmentProductBenefitsBindingImpl;
import com.brivonex.android.app.databinding.FragmentProfileBindingImpl;
import com.brivonex.android.app.databinding.FragmentQuizAnswerBindingImpl;
import com.brivonex.android.app.databinding.FragmentQuizQuestionBindingImpl;
import com.brivonex.android.app.databinding.FragmentQuizzesBindingImpl;
import com.brivonex.android.app.databinding.FragmentRatingUsBindingImpl;
import com.brivonex.android.app.databinding.FragmentRedeemCashBindingImpl;
import com.brivonex.android.app.databinding.FragmentReferEarnBindingImpl;
import com.brivonex.android.app.databinding.FragmentRestoreSubscriptionBindingImpl;
import com.brivonex.android.app.databinding.FragmentSelectProductPageBindingImpl;
import com.brivonex.android.app.databinding.FragmentSettingsBindingImpl;
import com.brivonex.android.app.databinding.FragmentSinglePackageBindingImpl;
import com.brivonex.android.app.databinding.FragmentSparksViewAllBindingImpl;
import com.brivonex.android.app.databinding.FragmentSpeedDatePopupBindingImpl;
import com.brivonex.android.app.databinding.FragmentStepTwoVerificationV2BindingImpl;
import com.brivonex.android.app.databinding.FragmentSubscriptionUpgradeDialogBindingImpl;
import com.brivonex.android.app.databinding.FragmentSuggestionProfileBindingImpl;
import com.brivonex.android.app.databinding.FragmentTMCafeAvailableUsersBindingImpl;
import com.brivonex.android.app.databinding.FragmentTMCafeCallCompleteRateBindingImpl;
import com.brivonex.android.app.databinding.FragmentTMCafeCallIncompleteRatingBindingImpl;
import com.brivonex.android.app.databinding.FragmentTMCafeDateRequestBindingImpl;
import com.brivonex.android.app.databinding.FragmentTMCafeRatingConfirmationDialogBindingImpl;
import com.brivonex.android.app.databinding.FragmentTMCafeReportBindingImpl;
import com.brivonex.android.app.databinding.FragmentTMCafeVideoCallBindingImpl;
import com.brivonex.android.app.databinding.FragmentTMHypeCafeEligibilityBindingImpl;
import com.brivonex.android.app.databinding.FragmentThumpsUpGenericScreenBindingImpl;
import com.brivonex.android.app.databinding.FragmentTmHypeLandingV2BindingImpl;
import com.brivonex.android.app.databinding.FragmentUnmatchDialogBindingImpl;
import com.brivonex.android.app.databinding.FragmentUploadPhotoAlertBindingImpl;
import com.brivonex.android.app.databinding.FragmentVideoBindingImpl;
import com.brivonex.android.app.databinding.FragmentWebviewBindingImpl;
import com.brivonex.android.app.databinding.GenericPopupOptionsSelectionRowBindingImpl;
import com.brivonex.android.app.databinding.GridItemQuizBindingImpl;
import com.brivonex.android.app.databinding.ImageCarousalItemBindingImpl;
import com.brivonex.android.app.databinding.ImageSelectionBottomSheetBindingImpl;
import com.brivonex.android.app.databinding.ItemCafeContentChildBindingImpl;
import com.brivonex.android.app.databinding.ItemCafeContentChildShimmerBindingImpl;
import com.brivonex.android.app.databinding.ItemCafeContentHeaderBindingImpl;
import com.brivonex.android.app.databinding.ItemCafeViewAllBindingImpl;
import com.brivonex.android.app.databinding.ItemCancelSubscriptionBindingImpl;
import com.brivonex.android.app.databinding.ItemChatItemConversationsBindingImpl;
import com.brivonex.android.app.databinding.ItemChatItemLikesCountBindingImpl;
import com.brivonex.android.app.databinding.ItemChatItemMatchQueueBindingImpl;
import com.brivonex.android.app.databinding.ItemChatItemMatchQueueItemBindingImpl;
import com.brivonex.android.app.databinding.ItemChatItemSparkBindingImpl;
import com.brivonex.android.app.databinding.ItemChatItemSparkViewAllBindingImpl;
import com.brivonex.android.app.databinding.ItemChatItemSparkViewAllItemBindingImpl;
import com.brivonex.android.app.databinding.ItemChatItemViewAllBindingImpl;
import com.brivonex.android.app.databinding.ItemChatMatchQueueSelectBindingImpl;
import com.brivonex.android.app.databinding.ItemChatProfileBoostBindingImpl;
import com.brivonex.android.app.databinding.ItemChatSearchBindingImpl;
import com.brivonex.android.app.databinding.ItemChatSparkItemsBindingImpl;
import com.brivonex.android.app.databinding.ItemChatSparkNoneBindingImpl;
import com.brivonex.android.app.databinding.ItemHomeEmptyViewBindingImpl;
import com.brivonex.android.app.databinding.ItemIceBreakerBindingImpl;
import com.brivonex.android.app.databinding.ItemLanguageBindingImpl;
import com.brivonex.android.app.databinding.ItemMatchQueueViewAllBindingImpl;
import com.brivonex.android.app.databinding.ItemModProfileBindingImpl;
import com.brivonex.android.app.databinding.ItemModUpcomingProfileBindingImpl;
import com.brivonex.android.app.databinding.ItemMysteryMatchNoneBindingImpl;
import com.brivonex.android.app.databinding.ItemPopUpRateCallBindingImpl;
import com.brivonex.android.app.databinding.ItemProfileStatsBindingImpl;
import com.brivonex.android.app.databinding.ItemSelectBannerBindingImpl;
import com.brivonex.android.app.databinding.ItemSparkViewAllItemBindingImpl;
import com.brivonex.android.app.databinding.ItemUnmatchOptionBindingImpl;
import com.brivonex.android.app.databinding.LayoutAdditionalInfoViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutHashtagViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutImageSliderViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutJoinAstroCompatibleViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutJoinYourCompatibleViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutLikeLimitExhaustViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutMatchMakerPromptDialogBindingImpl;
import com.brivonex.android.app.databinding.LayoutMissTmLoaderViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutNewJoinAstroCompatibleViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutNewJoinYourCompatibleViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutNewLikeHideButtonV2BindingImpl;
import com.brivonex.android.app.databinding.LayoutPersonalInfoViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutProfessionCardViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutProfileReportViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutReportUserViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutSelectPageBottomBindingImpl;
import com.brivonex.android.app.databinding.LayoutSmartLocationViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutSponsoredProfileViewBindingImpl;
import com.brivonex.android.app.databinding.LayoutTrustScoreBindingImpl;
import com.brivonex.android.app.databinding.LikesMeItemV2BindingImpl;
import com.brivonex.android.app.databinding.LikesMeViewBindingImpl;
import com.brivonex.android.app.databinding.LikesYouFilterItemBindingImpl;
import com.brivonex.android.app.databinding.LikesYouFragmentBindingImpl;
import com.brivonex.android.app.databinding.LikesYouFragmentV2BindingImpl;
import com.brivonex.android.app.databinding.ListItemAstroCompatibilityBindingImpl;
import com.brivonex.android.app.databinding.ListItemCallInfoBindingImpl;
import com.brivonex.android.app.databinding.ListItemChatBindingImpl;
import com.brivonex.android.app.databinding.ListItemChatsHeaderBindingImpl;
import com.brivonex.android.app.databinding.ListItemDateHeaderBindingImpl;
import com.brivonex.android.app.databinding.ListItemGifMessageBindingImpl;
import com.brivonex.android.app.databinding.ListItemImageMessageBindingImpl;
import com.brivonex.android.app.databinding.ListItemImageMessageReceivedBindingImpl;
import com.brivonex.android.app.databinding.ListItemImageMessageSentBindingImpl;
import com.brivonex.android.app.databinding.ListItemNotificationBindingImpl;
import com.brivonex.android.app.databinding.ListItemQuestionOptionBindingImpl;
import com.brivonex.android.app.databinding.ListItemQuizAnswerHeaderBindingImpl;
import com.brivonex.android.app.databinding.ListItemQuizAnswerMediaBindingImpl;
import com.brivonex.android.app.databinding.ListItemQuizAnswerTextBindingImpl;
import com.brivonex.android.app.databinding.ListItemQuizMessageReceivedBindingImpl;
import com.brivonex.android.app.databinding.ListItemQuizMessageSentBindingImpl;
import com.brivonex.android.app.databinding.ListItemQuizQuestionBindingImpl;
import com.brivonex.android.app.databinding.ListItemQuizStartBindingImpl;
import com.brivonex.android.app.databinding.ListItemQuizSubmitBindingImpl;
import com.brivonex.android.app.databinding.ListItemTextMessageReceivedBindingImpl;
import com.brivonex.android.app.databinding.ListItemTextMessageSentBindingImpl;
import com.brivonex.android.app.databinding.ListItemUnsupportedMessageReceivedBindingImpl;
import com.brivonex.android.app.databinding.ListItemUnsupportedMessageSentBindingImpl;
import com.brivonex.android.app.databinding.ListOtherPaymentMethodsBindingImpl;
import com.brivonex.android.app.databinding.ListPaymentMethodBindingImpl;
import com.brivonex.android.app.databinding.ListTimerItemBindingImpl;
import com.brivonex.android.app.databinding.MatchQuestionItemBindingImpl;
import com.brivonex.android.app.databinding.MeProductsItemBindingImpl;
import com.brivonex.android.app.databinding.MeSettingOptionItemBindingImpl;
import com.brivonex.android.app.databinding.MeVerticalProductComparisonBindingImpl;
import com.brivonex.android.app.databinding.MessageTimeBindingImpl;
import com.brivonex.android.app.databinding.MessageTimeStatusBindingImpl;
import com.brivonex.android.app.databinding.MethodListItemBindingImpl;
import com.brivonex.android.app.databinding.MethodSectionHeaderBindingImpl;
import com.brivonex.android.app.databinding.MissTmArcLoaderBindingImpl;
import com.brivonex.android.app.databinding.MissTmLoaderBindingImpl;
import com.brivonex.android.app.databinding.ModelCancelSubscriptionCarousalBindingImpl;
import com.brivonex.android.app.databinding.ModelCarouselPackagesBindingImpl;
import com.brivonex.android.app.databinding.ModelPackagesQuickpayBindingImpl;
import com.brivonex.android.app.databinding.ModelPaymentOptionsBindingImpl;
import com.brivonex.android.app.databinding.ModelProductBenefitsBindingImpl;
import com.brivonex.android.app.databinding.NewMatchScreensBindingImpl;
import com.brivonex.android.app.databinding.NewNoLikesyouViewBindingImpl;
import com.brivonex.android.app.databinding.NewNoLikesyouViewv2BindingImpl;
import com.brivonex.android.app.databinding.NewSendSparkBindingImpl;
import com.brivonex.android.app.databinding.NewSuggestionsFragmentBindingImpl;
import com.brivonex.android.app.databinding.OldFlowAddcouponBottomsheetBindingImpl;
import com.brivonex.android.app.databinding.PaymentPopupBindingImpl;
import com.brivonex.android.app.databinding.PopularityLayoutBindingImpl;
import com.brivonex.android.app.databinding.ProductPageFactDialogBindingImpl;
import com.brivonex.android.app.databinding.ProgressBarLargeBindingImpl;
import com.brivonex.android.app.databinding.QuizMessageInfoBindingImpl;
import com.brivonex.android.app.databinding.RowCafeOtherViewAllBindingImpl;
import com.brivonex.android.app.databinding.RowCallerHistoryItemBindingImpl;
import com.brivonex.android.app.databinding.RowEligibilityItemBindingImpl;
import com.brivonex.android.app.databinding.RowHowToReferBindingImpl;
import com.brivonex.android.app.databinding.RowItemContentNewCafeBindingImpl;
import com.brivonex.android.app.databinding.RowItemHeaderNewCafeBindingImpl;
import com.brivonex.android.app.databinding.RowMeToolbarButtonsBindingImpl;
import com.brivonex.android.app.databinding.RowPaymentOptionItemBindingImpl;
import com.brivonex.android.app.databinding.RowProductPackageItemBindingImpl;
import com.brivonex.android.app.databinding.RowProductPageFaqItemBindingImpl;
import com.brivonex.android.app.databinding.RowProductPageFeatureItemBindingImpl;
import com.brivonex.android.app.databinding.RowProductPagePackageItemBindingImpl;
import com.brivonex.android.app.databinding.RowProductStoryItemBindingImpl;
import com.brivonex.android.app.databinding.RowRedeemCashBindingImpl;
import com.brivonex.android.app.databinding.RowRedeemTransactionHistoryBindingImpl;
import com.brivonex.android.app.databinding.RowRedeemValidationBindingImpl;
import com.brivonex.android.app.databinding.RowReferCountLabelBindingImpl;
import com.brivonex.android.app.databinding.RowTmCafeReportItemBindingImpl;
import com.brivonex.android.app.databinding.SelectMatchEndDialogBindingImpl;
import com.brivonex.android.app.databinding.SelectQuizFragmentV2BindingImpl;
import com.brivonex.android.app.databinding.ShimmerItemRedeemCouponBindingImpl;
import com.brivonex.android.app.databinding.SpeedDateClosePopupBindingImpl;
import com.brivonex.android.app.databinding.SpeedDateSubtitleRecyclerviewItemBindingImpl;
import com.brivonex.android.app.databinding.SuggestionDetailsActivityBindingImpl;
import com.brivonex.android.app.databinding.ToolTipChatCallBindingImpl;
import com.brivonex.android.app.databinding.ToolTipMysteryMatchBindingImpl;
import com.brivonex.android.app.databinding.ToolbarAddonChatBindingImpl;
import com.brivonex.android.app.databinding.ViewHowToReferBindingImpl;
import com.brivonex.android.app.databinding.ViewMeSparksCallCreditBindingImpl;
import com.brivonex.android.app.databinding.ViewMessageWarningBindingImpl;
import com.brivonex.android.app.databinding.ViewMyReferralsBindingImpl;
import com.brivonex.android.app.databinding.ViewRedeemTransactionHistoryBindingImpl;
import com.brivonex.android.app.databinding.ViewRedeemValidationBindingImpl;
import com.brivonex.android.app.databinding.ViewSparkCountBindingImpl;
import com.brivonex.android.app.databinding.ViewToolbarSuggestedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper. All of its state is static, so every
 * instance answers the same way. A layout is supported only when four places agree: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch picked by its batch number,
 * and an sKeys entry whose string equals the one tested in that case. Without the put or the case,
 * getDataBinder returns null for that layout. If the strings differ, every bind of that layout
 * throws IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats anything not above 0 as an unknown layout. A constant of 0 would make its
   * layout unreachable. Worked: id 1 gives (1 - 1) / 50 = 0, so it is resolved by the inline
   * switch in getDataBinder and never reaches a helper.
   */
  private static final int LAYOUT_ABOUTCAFECAROUSALITEM = 1;

  /**
   * These are compile-time constants (private static final int with a literal value), which is
   * what lets them serve as case labels in the switches below. Values must be unique: two
   * constants with the same value used in one switch would be a duplicate case label and would not
   * compile. Values must also stay in 1 to 300, or the batch router has no label for them.
   */
  private static final int LAYOUT_ACTIVITYPACKAGESBASE = 2;

  /**
   * Value 3 lies in batch (3 - 1) / 50 = 0, like every constant up to 50, so its case must sit in
   * the inline switch of getDataBinder rather than in a helper.
   */
  private static final int LAYOUT_ACTIVITYREGISTRATIONFEMALEFLOWACTIVITY = 3;

  private static final int LAYOUT_ACTIVITYREGISTRATIONMALEFLOW = 4;

  private static final int LAYOUT_ACTIVITYTMMAIN = 5;

  private static final int LAYOUT_ACTIVITYTMCAFEVIDEOCALL = 6;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 7;

  private static final int LAYOUT_ADDCOUPONBOTTOMSHEETFRAGMENT = 8;

  /**
   * Worked: 9 gives (9 - 1) / 50 = 0 by integer division, since 8 / 50 truncates to 0. This id is
   * therefore matched by the inline switch.
   */
  private static final int LAYOUT_APPEALFRAGMENT = 9;

  private static final int LAYOUT_APPEALSUBMITFRAGMENT = 10;

  private static final int LAYOUT_ARCLOADERWITHOUTLINE = 11;

  private static final int LAYOUT_ASKPHOTOUPLOADBOTTOMSHEET = 12;

  private static final int LAYOUT_ASKPHOTOUPLOADFULLSCREEN = 13;

  private static final int LAYOUT_ASTROCOMPATIBILITYFRAGMENT = 14;

  private static final int LAYOUT_ASTROTOBFRAGMENT = 15;

  /**
   * Value 16 and the shimmer constant after it (17) are separate local ids for separate resources.
   * Each has its own case, its own tag string and its own BindingImpl class, with no fallback from
   * one to the other.
   */
  private static final int LAYOUT_AVAILABLEUSERONTM = 16;

  private static final int LAYOUT_AVAILABLEUSERSONTMCAFESHIMMER = 17;

  private static final int LAYOUT_BLOCKUSERAPPEALFRAGMENT = 18;

  private static final int LAYOUT_BOTTOMRATINGFEEDBACK = 19;

  private static final int LAYOUT_BOTTOMRATINGITEM = 20;

  private static final int LAYOUT_BOTTOMSHEETGENERICPOPUP = 21;

  private static final int LAYOUT_BOTTOMSHEETOPTIONS = 22;

  private static final int LAYOUT_CAFEBANNERITEM = 23;

  private static final int LAYOUT_CAFEBANNERMOREITEM = 24;

  private static final int LAYOUT_CAFECALLCUSTOMUSERNOTIFICATION = 25;

  private static final int LAYOUT_CAFEPROFILESBANNERLAYOUT = 26;

  private static final int LAYOUT_CHATHEADERDATINGCOACH = 27;

  /**
   * Value 28 lies in batch 0; its tag check and constructor call are in the inline switch of
   * getDataBinder.
   */
  private static final int LAYOUT_CHATMAINACTIVITY = 28;

  private static final int LAYOUT_CITYSEARCHBOTTOMSHEETFRAGMENT = 29;

  private static final int LAYOUT_COMPATIBILITYLOADER = 30;

  private static final int LAYOUT_CONTENTVIDEO = 31;

  private static final int LAYOUT_CREDMETHODITEM = 32;

  private static final int LAYOUT_DATINGCOACHPOPUP = 33;

  private static final int LAYOUT_DIALOGAPPLYREFERCODE = 34;

  private static final int LAYOUT_DIALOGCHOOSEAPP = 35;

  private static final int LAYOUT_DIALOGDISCOUNTVANISH = 36;

  private static final int LAYOUT_DIALOGNOINTERNET = 37;

  private static final int LAYOUT_DIALOGRATEAVCALLING = 38;

  private static final int LAYOUT_DIALOGREVEALMYSTERYMATCH = 39;

  /**
   * Value 40, batch (40 - 1) / 50 = 0. It names a separate resource from the unmatch dialog
   * constant further down (106), and each has its own tag string and case.
   */
  private static final int LAYOUT_DIALOGUNMATCHV2 = 40;

  private static final int LAYOUT_EDITLOCATIONFRAGMENT = 41;

  private static final int LAYOUT_FILTERSELECTIONCHECKBOXITEM = 42;

  private static final int LAYOUT_FILTERSELECTIONITEM = 43;

  private static final int LAYOUT_FILTERSELECTIONSWICHITEM = 44;

  private static final int LAYOUT_FRAGMENTABOUTCAFE = 45;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTING = 46;

  private static final int LAYOUT_FRAGMENTACCOUNTSUBSCRIPTION = 47;

  private static final int LAYOUT_FRAGMENTAPPLYPROMOBOTTOMSHEET = 48;

  private static final int LAYOUT_FRAGMENTAPPLYPROMOCODE = 49;

  /**
   * Value 50 is the last id served by the inline switch: (50 - 1) / 50 = 0. The next value, 51, is
   * the first that needs a helper method.
   */
  private static final int LAYOUT_FRAGMENTCAFE = 50;

  /**
   * Value 51 is the first id of batch 1: (51 - 1) / 50 = 1, which routes to
   * internalGetViewDataBinding1. That is why its case is the first one in that helper.
   */
  private static final int LAYOUT_FRAGMENTCAFECALLNOTIFICATION = 51;

  private static final int LAYOUT_FRAGMENTCAFELISTING = 52;

  private static final int LAYOUT_FRAGMENTCAFEOPTOUT = 53;

  private static final int LAYOUT_FRAGMENTCAFEOTHERVIEWALL = 54;

  private static final int LAYOUT_FRAGMENTCANCELDIALOG = 55;

  private static final int LAYOUT_FRAGMENTCANCELSUBSCRIPTIONBOTTOMSHEET = 56;

  private static final int LAYOUT_FRAGMENTCANCELSUBSCRIPTIONFEEDBACK = 57;

  private static final int LAYOUT_FRAGMENTCANCELSUBSCRIPTIONOFFERREWARD = 58;

  private static final int LAYOUT_FRAGMENTCANCELSUBSCRIPTIONWILLLOOSEBENEFITS = 59;

  /**
   * Value 60, batch (60 - 1) / 50 = 1. Its case lives in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTCHAT = 60;

  private static final int LAYOUT_FRAGMENTCHATPAYWALLPOPUPBOTTOMSHEET = 61;

  private static final int LAYOUT_FRAGMENTCHATS = 62;

  private static final int LAYOUT_FRAGMENTEDITPREFERENCES = 63;

  private static final int LAYOUT_FRAGMENTFULLIMAGE = 64;

  private static final int LAYOUT_FRAGMENTINSTANTMATCHDIALOG = 65;

  private static final int LAYOUT_FRAGMENTLANGUAGESELECTION = 66;

  private static final int LAYOUT_FRAGMENTLIKESYOUDETAIL = 67;

  private static final int LAYOUT_FRAGMENTLIKESYOUFILTER = 68;

  private static final int LAYOUT_FRAGMENTMANAGESUBSCRIPTION = 69;

  private static final int LAYOUT_FRAGMENTMATCHGUARANTEEDIALOG = 70;

  private static final int LAYOUT_FRAGMENTMATCHQUEUEVIEWALL = 71;

  private static final int LAYOUT_FRAGMENTMEPRODUCT = 72;

  private static final int LAYOUT_FRAGMENTMEPRODUCTV2 = 73;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 74;

  /**
   * Value 75: 74 / 50 truncates to 1, so it is handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTPACKAGES = 75;

  private static final int LAYOUT_FRAGMENTPAYMENTMODESBOTTOMSHEET = 76;

  private static final int LAYOUT_FRAGMENTPAYMENTPOLLING = 77;

  private static final int LAYOUT_FRAGMENTPREMIUMPACKAGESSUBSCRIPTION = 78;

  private static final int LAYOUT_FRAGMENTPRODUCTBENEFITS = 79;

  private static final int LAYOUT_FRAGMENTPROFILE = 80;

  private static final int LAYOUT_FRAGMENTQUIZANSWER = 81;

  private static final int LAYOUT_FRAGMENTQUIZQUESTION = 82;

  private static final int LAYOUT_FRAGMENTQUIZZES = 83;

  private static final int LAYOUT_FRAGMENTRATINGUS = 84;

  private static final int LAYOUT_FRAGMENTREDEEMCASH = 85;

  private static final int LAYOUT_FRAGMENTREFEREARN = 86;

  private static final int LAYOUT_FRAGMENTRESTORESUBSCRIPTION = 87;

  private static final int LAYOUT_FRAGMENTSELECTPRODUCTPAGE = 88;

  /**
   * Value 89: 88 / 50 = 1, so it is handled by internalGetViewDataBinding1, as are all values up
   * to 100.
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 89;

  private static final int LAYOUT_FRAGMENTSINGLEPACKAGE = 90;

  private static final int LAYOUT_FRAGMENTSPARKSVIEWALL = 91;

  private static final int LAYOUT_FRAGMENTSPEEDDATEPOPUP = 92;

  private static final int LAYOUT_FRAGMENTSTEPTWOVERIFICATIONV2 = 93;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONUPGRADEDIALOG = 94;

  private static final int LAYOUT_FRAGMENTSUGGESTIONPROFILE = 95;

  /**
   * Value 96, batch 1. The tag string checked for it spells the resource name with separate
   * letters (fragment_t_m_cafe_...), while the class name joins them. The two are independent
   * literals, and only the tag must match the view.
   */
  private static final int LAYOUT_FRAGMENTTMCAFEAVAILABLEUSERS = 96;

  private static final int LAYOUT_FRAGMENTTMCAFECALLCOMPLETERATE = 97;

  private static final int LAYOUT_FRAGMENTTMCAFECALLINCOMPLETERATING = 98;

  private static final int LAYOUT_FRAGMENTTMCAFEDATEREQUEST = 99;

  /**
   * Value 100 is the last id of batch 1: 99 / 50 = 1. Value 101 already gives 2.
   */
  private static final int LAYOUT_FRAGMENTTMCAFERATINGCONFIRMATIONDIALOG = 100;

  /**
   * Value 101 is the first id of batch 2: (101 - 1) / 50 = 2, which routes to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTTMCAFEREPORT = 101;

  /**
   * Value 102 names a different resource from LAYOUT_ACTIVITYTMCAFEVIDEOCALL (6). The two have
   * different tag strings, cases and classes, and they sit in different switches: batch 2 here,
   * the inline switch there.
   */
  private static final int LAYOUT_FRAGMENTTMCAFEVIDEOCALL = 102;

  private static final int LAYOUT_FRAGMENTTMHYPECAFEELIGIBILITY = 103;

  private static final int LAYOUT_FRAGMENTTHUMPSUPGENERICSCREEN = 104;

  /**
   * Value 105: 104 / 50 = 2, so internalGetViewDataBinding2 holds its case.
   */
  private static final int LAYOUT_FRAGMENTTMHYPELANDINGV2 = 105;

  private static final int LAYOUT_FRAGMENTUNMATCHDIALOG = 106;

  private static final int LAYOUT_FRAGMENTUPLOADPHOTOALERT = 107;

  private static final int LAYOUT_FRAGMENTVIDEO = 108;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 109;

  private static final int LAYOUT_GENERICPOPUPOPTIONSSELECTIONROW = 110;

  private static final int LAYOUT_GRIDITEMQUIZ = 111;

  private static final int LAYOUT_IMAGECAROUSALITEM = 112;

  private static final int LAYOUT_IMAGESELECTIONBOTTOMSHEET = 113;

  private static final int LAYOUT_ITEMCAFECONTENTCHILD = 114;

  private static final int LAYOUT_ITEMCAFECONTENTCHILDSHIMMER = 115;

  private static final int LAYOUT_ITEMCAFECONTENTHEADER = 116;

  private static final int LAYOUT_ITEMCAFEVIEWALL = 117;

  private static final int LAYOUT_ITEMCANCELSUBSCRIPTION = 118;

  private static final int LAYOUT_ITEMCHATITEMCONVERSATIONS = 119;

  private static final int LAYOUT_ITEMCHATITEMLIKESCOUNT = 120;

  private static final int LAYOUT_ITEMCHATITEMMATCHQUEUE = 121;

  private static final int LAYOUT_ITEMCHATITEMMATCHQUEUEITEM = 122;

  private static final int LAYOUT_ITEMCHATITEMSPARK = 123;

  /**
   * Value 124, batch (124 - 1) / 50 = 2, like every value from 101 to 150.
   */
  private static final int LAYOUT_ITEMCHATITEMSPARKVIEWALL = 124;

  private static final int LAYOUT_ITEMCHATITEMSPARKVIEWALLITEM = 125;

  private static final int LAYOUT_ITEMCHATITEMVIEWALL = 126;

  private static final int LAYOUT_ITEMCHATMATCHQUEUESELECT = 127;

  private static final int LAYOUT_ITEMCHATPROFILEBOOST = 128;

  private static final int LAYOUT_ITEMCHATSEARCH = 129;

  private static final int LAYOUT_ITEMCHATSPARKITEMS = 130;

  /**
   * Value 131: 130 / 50 = 2, so its case is in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMCHATSPARKNONE = 131;

  private static final int LAYOUT_ITEMHOMEEMPTYVIEW = 132;

  private static final int LAYOUT_ITEMICEBREAKER = 133;

  private static final int LAYOUT_ITEMLANGUAGE = 134;

  private static final int LAYOUT_ITEMMATCHQUEUEVIEWALL = 135;

  private static final int LAYOUT_ITEMMODPROFILE = 136;

  private static final int LAYOUT_ITEMMODUPCOMINGPROFILE = 137;

  private static final int LAYOUT_ITEMMYSTERYMATCHNONE = 138;

  private static final int LAYOUT_ITEMPOPUPRATECALL = 139;

  private static final int LAYOUT_ITEMPROFILESTATS = 140;

  private static final int LAYOUT_ITEMSELECTBANNER = 141;

  private static final int LAYOUT_ITEMSPARKVIEWALLITEM = 142;

  private static final int LAYOUT_ITEMUNMATCHOPTION = 143;

  /**
   * Value 144, batch 2. Its tag string keeps the doubled "layout/layout_" prefix, because the
   * resource name itself begins with layout_.
   */
  private static final int LAYOUT_LAYOUTADDITIONALINFOVIEW = 144;

  private static final int LAYOUT_LAYOUTHASHTAGVIEW = 145;

  private static final int LAYOUT_LAYOUTIMAGESLIDERVIEW = 146;

  private static final int LAYOUT_LAYOUTJOINASTROCOMPATIBLEVIEW = 147;

  private static final int LAYOUT_LAYOUTJOINYOURCOMPATIBLEVIEW = 148;

  private static final int LAYOUT_LAYOUTLIKELIMITEXHAUSTVIEW = 149;

  /**
   * Value 150 is the last id of batch 2: 149 / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTMATCHMAKERPROMPTDIALOG = 150;

  /**
   * Value 151 is the first id of batch 3: (151 - 1) / 50 = 3, which routes to
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LAYOUTMISSTMLOADERVIEW = 151;

  private static final int LAYOUT_LAYOUTNEWJOINASTROCOMPATIBLEVIEW = 152;

  private static final int LAYOUT_LAYOUTNEWJOINYOURCOMPATIBLEVIEW = 153;

  /**
   * Value 154: 153 / 50 = 3, so its case is in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LAYOUTNEWLIKEHIDEBUTTONV2 = 154;

  private static final int LAYOUT_LAYOUTPERSONALINFOVIEW = 155;

  private static final int LAYOUT_LAYOUTPROFESSIONCARDVIEW = 156;

  private static final int LAYOUT_LAYOUTPROFILEREPORTVIEW = 157;

  private static final int LAYOUT_LAYOUTREPORTUSERVIEW = 158;

  private static final int LAYOUT_LAYOUTSELECTPAGEBOTTOM = 159;

  private static final int LAYOUT_LAYOUTSMARTLOCATIONVIEW = 160;

  private static final int LAYOUT_LAYOUTSPONSOREDPROFILEVIEW = 161;

  private static final int LAYOUT_LAYOUTTRUSTSCORE = 162;

  /**
   * Value 163: 162 / 50 = 3. Its case is in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LIKESMEITEMV2 = 163;

  private static final int LAYOUT_LIKESMEVIEW = 164;

  private static final int LAYOUT_LIKESYOUFILTERITEM = 165;

  /**
   * Values 166 and 167 are separate resources. A tag for one never satisfies the case of the
   * other, so a view inflated from the _v2 layout must be bound with the _v2 id.
   */
  private static final int LAYOUT_LIKESYOUFRAGMENT = 166;

  private static final int LAYOUT_LIKESYOUFRAGMENTV2 = 167;

  private static final int LAYOUT_LISTITEMASTROCOMPATIBILITY = 168;

  private static final int LAYOUT_LISTITEMCALLINFO = 169;

  /**
   * Value 170, batch (170 - 1) / 50 = 3.
   */
  private static final int LAYOUT_LISTITEMCHAT = 170;

  private static final int LAYOUT_LISTITEMCHATSHEADER = 171;

  private static final int LAYOUT_LISTITEMDATEHEADER = 172;

  private static final int LAYOUT_LISTITEMGIFMESSAGE = 173;

  /**
   * Values 174, 175 and 176 are three distinct resources with three distinct tag strings. No case
   * accepts more than its own string.
   */
  private static final int LAYOUT_LISTITEMIMAGEMESSAGE = 174;

  private static final int LAYOUT_LISTITEMIMAGEMESSAGERECEIVED = 175;

  private static final int LAYOUT_LISTITEMIMAGEMESSAGESENT = 176;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 177;

  private static final int LAYOUT_LISTITEMQUESTIONOPTION = 178;

  private static final int LAYOUT_LISTITEMQUIZANSWERHEADER = 179;

  private static final int LAYOUT_LISTITEMQUIZANSWERMEDIA = 180;

  private static final int LAYOUT_LISTITEMQUIZANSWERTEXT = 181;

  private static final int LAYOUT_LISTITEMQUIZMESSAGERECEIVED = 182;

  private static final int LAYOUT_LISTITEMQUIZMESSAGESENT = 183;

  private static final int LAYOUT_LISTITEMQUIZQUESTION = 184;

  private static final int LAYOUT_LISTITEMQUIZSTART = 185;

  private static final int LAYOUT_LISTITEMQUIZSUBMIT = 186;

  /**
   * Value 187: 186 / 50 = 3, so its case is in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LISTITEMTEXTMESSAGERECEIVED = 187;

  private static final int LAYOUT_LISTITEMTEXTMESSAGESENT = 188;

  private static final int LAYOUT_LISTITEMUNSUPPORTEDMESSAGERECEIVED = 189;

  private static final int LAYOUT_LISTITEMUNSUPPORTEDMESSAGESENT = 190;

  private static final int LAYOUT_LISTOTHERPAYMENTMETHODS = 191;

  private static final int LAYOUT_LISTPAYMENTMETHOD = 192;

  private static final int LAYOUT_LISTTIMERITEM = 193;

  private static final int LAYOUT_MATCHQUESTIONITEM = 194;

  private static final int LAYOUT_MEPRODUCTSITEM = 195;

  private static final int LAYOUT_MESETTINGOPTIONITEM = 196;

  private static final int LAYOUT_MEVERTICALPRODUCTCOMPARISON = 197;

  private static final int LAYOUT_MESSAGETIME = 198;

  private static final int LAYOUT_MESSAGETIMESTATUS = 199;

  /**
   * Value 200 is the last id of batch 3: 199 / 50 = 3. Value 201 gives 4.
   */
  private static final int LAYOUT_METHODLISTITEM = 200;

  /**
   * Value 201 is the first id of batch 4: (201 - 1) / 50 = 4, which routes to
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_METHODSECTIONHEADER = 201;

  private static final int LAYOUT_MISSTMARCLOADER = 202;

  private static final int LAYOUT_MISSTMLOADER = 203;

  private static final int LAYOUT_MODELCANCELSUBSCRIPTIONCAROUSAL = 204;

  private static final int LAYOUT_MODELCAROUSELPACKAGES = 205;

  private static final int LAYOUT_MODELPACKAGESQUICKPAY = 206;

  private static final int LAYOUT_MODELPAYMENTOPTIONS = 207;

  private static final int LAYOUT_MODELPRODUCTBENEFITS = 208;

  /**
   * Value 209: 208 / 50 = 4, so its case is in internalGetViewDataBinding4.
   */
  private static final int LAYOUT_NEWMATCHSCREENS = 209;

  private static final int LAYOUT_NEWNOLIKESYOUVIEW = 210;

  private static final int LAYOUT_NEWNOLIKESYOUVIEWV2 = 211;

  private static final int LAYOUT_NEWSENDSPARK = 212;

  private static final int LAYOUT_NEWSUGGESTIONSFRAGMENT = 213;

  private static final int LAYOUT_OLDFLOWADDCOUPONBOTTOMSHEET = 214;

  private static final int LAYOUT_PAYMENTPOPUP = 215;

  private static final int LAYOUT_POPULARITYLAYOUT = 216;

  private static final int LAYOUT_PRODUCTPAGEFACTDIALOG = 217;

  private static final int LAYOUT_PROGRESSBARLARGE = 218;

  private static final int LAYOUT_QUIZMESSAGEINFO = 219;

  private static final int LAYOUT_ROWCAFEOTHERVIEWALL = 220;

  private static final int LAYOUT_ROWCALLERHISTORYITEM = 221;

  private static final int LAYOUT_ROWELIGIBILITYITEM = 222;

  private static final int LAYOUT_ROWHOWTOREFER = 223;

  private static final int LAYOUT_ROWITEMCONTENTNEWCAFE = 224;

  private static final int LAYOUT_ROWITEMHEADERNEWCAFE = 225;

  private static final int LAYOUT_ROWMETOOLBARBUTTONS = 226;

  /**
   * Value 227, batch (227 - 1) / 50 = 4.
   */
  private static final int LAYOUT_ROWPAYMENTOPTIONITEM = 227;

  private static final int LAYOUT_ROWPRODUCTPACKAGEITEM = 228;

  private static final int LAYOUT_ROWPRODUCTPAGEFAQITEM = 229;

  private static final int LAYOUT_ROWPRODUCTPAGEFEATUREITEM = 230;

  private static final int LAYOUT_ROWPRODUCTPAGEPACKAGEITEM = 231;

  private static final int LAYOUT_ROWPRODUCTSTORYITEM = 232;

  private static final int LAYOUT_ROWREDEEMCASH = 233;

  private static final int LAYOUT_ROWREDEEMTRANSACTIONHISTORY = 234;

  private static final int LAYOUT_ROWREDEEMVALIDATION = 235;

  private static final int LAYOUT_ROWREFERCOUNTLABEL = 236;

  private static final int LAYOUT_ROWTMCAFEREPORTITEM = 237;

  private static final int LAYOUT_SELECTMATCHENDDIALOG = 238;

  private static final int LAYOUT_SELECTQUIZFRAGMENTV2 = 239;

  private static final int LAYOUT_SHIMMERITEMREDEEMCOUPON = 240;

  private static final int LAYOUT_SPEEDDATECLOSEPOPUP = 241;

  private static final int LAYOUT_SPEEDDATESUBTITLERECYCLERVIEWITEM = 242;

  /**
   * Value 243: 242 / 50 = 4. Its case is in internalGetViewDataBinding4.
   */
  private static final int LAYOUT_SUGGESTIONDETAILSACTIVITY = 243;

  private static final int LAYOUT_TOOLTIPCHATCALL = 244;

  private static final int LAYOUT_TOOLTIPMYSTERYMATCH = 245;

  private static final int LAYOUT_TOOLBARADDONCHAT = 246;

  private static final int LAYOUT_VIEWHOWTOREFER = 247;

  private static final int LAYOUT_VIEWMESPARKSCALLCREDIT = 248;

  private static final int LAYOUT_VIEWMESSAGEWARNING = 249;

  /**
   * Value 250 is the last id with batch number 4: 249 / 50 = 4.
   */
  private static final int LAYOUT_VIEWMYREFERRALS = 250;

  /**
   * Value 251 gives (251 - 1) / 50 = 5. The router has no helper of its own for 5; its case 5
   * label falls into case 4, so this id is still resolved by internalGetViewDataBinding4.
   */
  private static final int LAYOUT_VIEWREDEEMTRANSACTIONHISTORY = 251;

  private static final int LAYOUT_VIEWREDEEMVALIDATION = 252;

  /**
   * Value 253: 252 / 50 = 5. Through the shared case 4/5 label it reaches
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_VIEWSPARKCOUNT = 253;

  /**
   * Value 254 is the last constant in the alphabetical run of names. The two constants after it
   * break the name order but continue the numbering.
   */
  private static final int LAYOUT_VIEWTOOLBARSUGGESTED = 254;

  /**
   * Value 255 is listed after the alphabetical run, so names and values no longer sort together.
   * Only the value matters: (255 - 1) / 50 = 5 decides the helper, internalGetViewDataBinding4.
   */
  private static final int LAYOUT_FRAGMENTDELETEACCOUNTOTP = 255;

  /**
   * Value 256 is the highest id: (256 - 1) / 50 = 5. New ids up to 300 would still give 5 and
   * reach helper 4. Id 301 gives 300 / 50 = 6, and the router has no label for 6, so getDataBinder
   * would return null for it.
   */
  private static final int LAYOUT_FRAGMENTDELETEACCOUNTPAUSEBOTTOM = 256;

  /**
   * Keyed by R.layout resource id, valued by local id. SparseIntArray stores unboxed ints with
   * sorted keys, so the order of the puts below does not matter. 254 is only the starting
   * capacity; the array grows as needed, so all 256 puts are kept. It is written only in the
   * static block that follows and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(254);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call can read it. Each put pairs a resource id from R with its local id; here
    // about_cafe_carousal_item maps to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_cafe_carousal_item, LAYOUT_ABOUTCAFECAROUSALITEM);
    // If two puts used the same resource key, the later value would replace the earlier one and
    // the first layout's local id would become unreachable. Each key in this block appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_packages_base, LAYOUT_ACTIVITYPACKAGESBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_female_flow_activity, LAYOUT_ACTIVITYREGISTRATIONFEMALEFLOWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_male_flow, LAYOUT_ACTIVITYREGISTRATIONMALEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tm_main, LAYOUT_ACTIVITYTMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tmcafe_video_call, LAYOUT_ACTIVITYTMCAFEVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_coupon_bottom_sheet_fragment, LAYOUT_ADDCOUPONBOTTOMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appeal_fragment, LAYOUT_APPEALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appeal_submit_fragment, LAYOUT_APPEALSUBMITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arcloader_without_line, LAYOUT_ARCLOADERWITHOUTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ask_photo_upload_bottom_sheet, LAYOUT_ASKPHOTOUPLOADBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ask_photo_upload_full_screen, LAYOUT_ASKPHOTOUPLOADFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.astro_compatibility_fragment, LAYOUT_ASTROCOMPATIBILITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.astro_tob_fragment, LAYOUT_ASTROTOBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.available_user_on_tm, LAYOUT_AVAILABLEUSERONTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.available_users_on_tm_cafe_shimmer, LAYOUT_AVAILABLEUSERSONTMCAFESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_user_appeal_fragment, LAYOUT_BLOCKUSERAPPEALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_rating_feedback, LAYOUT_BOTTOMRATINGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_rating_item, LAYOUT_BOTTOMRATINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_generic_popup, LAYOUT_BOTTOMSHEETGENERICPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_options, LAYOUT_BOTTOMSHEETOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cafe_banner_item, LAYOUT_CAFEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cafe_banner_more_item, LAYOUT_CAFEBANNERMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cafe_call_custom_user_notification, LAYOUT_CAFECALLCUSTOMUSERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cafe_profiles_banner_layout, LAYOUT_CAFEPROFILESBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_header_dating_coach, LAYOUT_CHATHEADERDATINGCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_main_activity, LAYOUT_CHATMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_search_bottomsheet_fragment, LAYOUT_CITYSEARCHBOTTOMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compatibility_loader, LAYOUT_COMPATIBILITYLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_video, LAYOUT_CONTENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cred_method_item, LAYOUT_CREDMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dating_coach_popup, LAYOUT_DATINGCOACHPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_refer_code, LAYOUT_DIALOGAPPLYREFERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_app, LAYOUT_DIALOGCHOOSEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discount_vanish, LAYOUT_DIALOGDISCOUNTVANISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_internet, LAYOUT_DIALOGNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_av_calling, LAYOUT_DIALOGRATEAVCALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reveal_mystery_match, LAYOUT_DIALOGREVEALMYSTERYMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unmatch_v2, LAYOUT_DIALOGUNMATCHV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_location_fragment, LAYOUT_EDITLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_selection_checkbox_item, LAYOUT_FILTERSELECTIONCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_selection_item, LAYOUT_FILTERSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_selection_swich_item, LAYOUT_FILTERSELECTIONSWICHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_cafe, LAYOUT_FRAGMENTABOUTCAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setting, LAYOUT_FRAGMENTACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_subscription, LAYOUT_FRAGMENTACCOUNTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_promo_bottom_sheet, LAYOUT_FRAGMENTAPPLYPROMOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_promo_code, LAYOUT_FRAGMENTAPPLYPROMOCODE);
    // fragment_cafe maps to 50, the last local id whose case sits in the inline switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cafe, LAYOUT_FRAGMENTCAFE);
    // fragment_cafe_call_notification maps to 51. From here on, getDataBinder finds each case
    // through the batch router rather than the inline switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cafe_call_notification, LAYOUT_FRAGMENTCAFECALLNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cafe_listing, LAYOUT_FRAGMENTCAFELISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cafe_opt_out, LAYOUT_FRAGMENTCAFEOPTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cafe_other_view_all, LAYOUT_FRAGMENTCAFEOTHERVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_dialog, LAYOUT_FRAGMENTCANCELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_subscription_bottom_sheet, LAYOUT_FRAGMENTCANCELSUBSCRIPTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_subscription_feedback, LAYOUT_FRAGMENTCANCELSUBSCRIPTIONFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_subscription_offer_reward, LAYOUT_FRAGMENTCANCELSUBSCRIPTIONOFFERREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_subscription_will_loose_benefits, LAYOUT_FRAGMENTCANCELSUBSCRIPTIONWILLLOOSEBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_paywall_popup_bottom_sheet, LAYOUT_FRAGMENTCHATPAYWALLPOPUPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chats, LAYOUT_FRAGMENTCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_preferences, LAYOUT_FRAGMENTEDITPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_image, LAYOUT_FRAGMENTFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instant_match_dialog, LAYOUT_FRAGMENTINSTANTMATCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_selection, LAYOUT_FRAGMENTLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_likes_you_detail, LAYOUT_FRAGMENTLIKESYOUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_likes_you_filter, LAYOUT_FRAGMENTLIKESYOUFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_subscription, LAYOUT_FRAGMENTMANAGESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_guarantee_dialog, LAYOUT_FRAGMENTMATCHGUARANTEEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_queue_view_all, LAYOUT_FRAGMENTMATCHQUEUEVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_product, LAYOUT_FRAGMENTMEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_product_v2, LAYOUT_FRAGMENTMEPRODUCTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_packages, LAYOUT_FRAGMENTPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_modes_bottom_sheet, LAYOUT_FRAGMENTPAYMENTMODESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_polling, LAYOUT_FRAGMENTPAYMENTPOLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_packages_subscription, LAYOUT_FRAGMENTPREMIUMPACKAGESSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_benefits, LAYOUT_FRAGMENTPRODUCTBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_answer, LAYOUT_FRAGMENTQUIZANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_question, LAYOUT_FRAGMENTQUIZQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quizzes, LAYOUT_FRAGMENTQUIZZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating_us, LAYOUT_FRAGMENTRATINGUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_cash, LAYOUT_FRAGMENTREDEEMCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_earn, LAYOUT_FRAGMENTREFEREARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restore_subscription, LAYOUT_FRAGMENTRESTORESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_product_page, LAYOUT_FRAGMENTSELECTPRODUCTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_package, LAYOUT_FRAGMENTSINGLEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sparks_view_all, LAYOUT_FRAGMENTSPARKSVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_date_popup, LAYOUT_FRAGMENTSPEEDDATEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_two_verification_v2, LAYOUT_FRAGMENTSTEPTWOVERIFICATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_upgrade_dialog, LAYOUT_FRAGMENTSUBSCRIPTIONUPGRADEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggestion_profile, LAYOUT_FRAGMENTSUGGESTIONPROFILE);
    // The resource name here is fragment_t_m_cafe_available_users, with separate letters. The put
    // must use the exact R field of that name; it maps to 96.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_t_m_cafe_available_users, LAYOUT_FRAGMENTTMCAFEAVAILABLEUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_t_m_cafe_call_complete_rate, LAYOUT_FRAGMENTTMCAFECALLCOMPLETERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_t_m_cafe_call_incomplete_rating, LAYOUT_FRAGMENTTMCAFECALLINCOMPLETERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_t_m_cafe_date_request, LAYOUT_FRAGMENTTMCAFEDATEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_t_m_cafe_rating_confirmation_dialog, LAYOUT_FRAGMENTTMCAFERATINGCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_t_m_cafe_report, LAYOUT_FRAGMENTTMCAFEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_t_m_cafe_video_call, LAYOUT_FRAGMENTTMCAFEVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_t_m_hype_cafe_eligibility, LAYOUT_FRAGMENTTMHYPECAFEELIGIBILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thumps_up_generic_screen, LAYOUT_FRAGMENTTHUMPSUPGENERICSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tm_hype_landing_v2, LAYOUT_FRAGMENTTMHYPELANDINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unmatch_dialog, LAYOUT_FRAGMENTUNMATCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_photo_alert, LAYOUT_FRAGMENTUPLOADPHOTOALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_popup_options_selection_row, LAYOUT_GENERICPOPUPOPTIONSSELECTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_quiz, LAYOUT_GRIDITEMQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_carousal_item, LAYOUT_IMAGECAROUSALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_selection_bottom_sheet, LAYOUT_IMAGESELECTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cafe_content_child, LAYOUT_ITEMCAFECONTENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cafe_content_child_shimmer, LAYOUT_ITEMCAFECONTENTCHILDSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cafe_content_header, LAYOUT_ITEMCAFECONTENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cafe_view_all, LAYOUT_ITEMCAFEVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_subscription, LAYOUT_ITEMCANCELSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_item_conversations, LAYOUT_ITEMCHATITEMCONVERSATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_item_likes_count, LAYOUT_ITEMCHATITEMLIKESCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_item_match_queue, LAYOUT_ITEMCHATITEMMATCHQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_item_match_queue_item, LAYOUT_ITEMCHATITEMMATCHQUEUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_item_spark, LAYOUT_ITEMCHATITEMSPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_item_spark_view_all, LAYOUT_ITEMCHATITEMSPARKVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_item_spark_view_all_item, LAYOUT_ITEMCHATITEMSPARKVIEWALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_item_view_all, LAYOUT_ITEMCHATITEMVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_match_queue_select, LAYOUT_ITEMCHATMATCHQUEUESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_profile_boost, LAYOUT_ITEMCHATPROFILEBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_search, LAYOUT_ITEMCHATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_spark_items, LAYOUT_ITEMCHATSPARKITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_spark_none, LAYOUT_ITEMCHATSPARKNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_empty_view, LAYOUT_ITEMHOMEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ice_breaker, LAYOUT_ITEMICEBREAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_queue_view_all, LAYOUT_ITEMMATCHQUEUEVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mod_profile, LAYOUT_ITEMMODPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mod_upcoming_profile, LAYOUT_ITEMMODUPCOMINGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mystery_match_none, LAYOUT_ITEMMYSTERYMATCHNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_up_rate_call, LAYOUT_ITEMPOPUPRATECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_stats, LAYOUT_ITEMPROFILESTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_banner, LAYOUT_ITEMSELECTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spark_view_all_item, LAYOUT_ITEMSPARKVIEWALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unmatch_option, LAYOUT_ITEMUNMATCHOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_additional_info_view, LAYOUT_LAYOUTADDITIONALINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hashtag_view, LAYOUT_LAYOUTHASHTAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_slider_view, LAYOUT_LAYOUTIMAGESLIDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_join_astro_compatible_view, LAYOUT_LAYOUTJOINASTROCOMPATIBLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_join_your_compatible_view, LAYOUT_LAYOUTJOINYOURCOMPATIBLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_like_limit_exhaust_view, LAYOUT_LAYOUTLIKELIMITEXHAUSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_match_maker_prompt_dialog, LAYOUT_LAYOUTMATCHMAKERPROMPTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_miss_tm_loader_view, LAYOUT_LAYOUTMISSTMLOADERVIEW);
    // Puts need not follow numeric order: this one stores 152 and the next stores 153.
    // SparseIntArray sorts by resource key, not by value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_join_astro_compatible_view, LAYOUT_LAYOUTNEWJOINASTROCOMPATIBLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_join_your_compatible_view, LAYOUT_LAYOUTNEWJOINYOURCOMPATIBLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_like_hide_button_v2, LAYOUT_LAYOUTNEWLIKEHIDEBUTTONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_personal_info_view, LAYOUT_LAYOUTPERSONALINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profession_card_view, LAYOUT_LAYOUTPROFESSIONCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_report_view, LAYOUT_LAYOUTPROFILEREPORTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_user_view, LAYOUT_LAYOUTREPORTUSERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_page_bottom, LAYOUT_LAYOUTSELECTPAGEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_location_view, LAYOUT_LAYOUTSMARTLOCATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sponsored_profile_view, LAYOUT_LAYOUTSPONSOREDPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trust_score, LAYOUT_LAYOUTTRUSTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likes_me_item_v2, LAYOUT_LIKESMEITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likes_me_view, LAYOUT_LIKESMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likes_you_filter_item, LAYOUT_LIKESYOUFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likes_you_fragment, LAYOUT_LIKESYOUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likes_you_fragment_v2, LAYOUT_LIKESYOUFRAGMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_astro_compatibility, LAYOUT_LISTITEMASTROCOMPATIBILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_call_info, LAYOUT_LISTITEMCALLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat, LAYOUT_LISTITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chats_header, LAYOUT_LISTITEMCHATSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_date_header, LAYOUT_LISTITEMDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gif_message, LAYOUT_LISTITEMGIFMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image_message, LAYOUT_LISTITEMIMAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image_message_received, LAYOUT_LISTITEMIMAGEMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image_message_sent, LAYOUT_LISTITEMIMAGEMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_question_option, LAYOUT_LISTITEMQUESTIONOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quiz_answer_header, LAYOUT_LISTITEMQUIZANSWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quiz_answer_media, LAYOUT_LISTITEMQUIZANSWERMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quiz_answer_text, LAYOUT_LISTITEMQUIZANSWERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quiz_message_received, LAYOUT_LISTITEMQUIZMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quiz_message_sent, LAYOUT_LISTITEMQUIZMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quiz_question, LAYOUT_LISTITEMQUIZQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quiz_start, LAYOUT_LISTITEMQUIZSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quiz_submit, LAYOUT_LISTITEMQUIZSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_text_message_received, LAYOUT_LISTITEMTEXTMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_text_message_sent, LAYOUT_LISTITEMTEXTMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_unsupported_message_received, LAYOUT_LISTITEMUNSUPPORTEDMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_unsupported_message_sent, LAYOUT_LISTITEMUNSUPPORTEDMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_other_payment_methods, LAYOUT_LISTOTHERPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_payment_method, LAYOUT_LISTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_timer_item, LAYOUT_LISTTIMERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_question_item, LAYOUT_MATCHQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_products_item, LAYOUT_MEPRODUCTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_setting_option_item, LAYOUT_MESETTINGOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_vertical_product_comparison, LAYOUT_MEVERTICALPRODUCTCOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_time, LAYOUT_MESSAGETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_time_status, LAYOUT_MESSAGETIMESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.method_list_item, LAYOUT_METHODLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.method_section_header, LAYOUT_METHODSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.miss_tm_arc_loader, LAYOUT_MISSTMARCLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.miss_tm_loader, LAYOUT_MISSTMLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_cancel_subscription_carousal, LAYOUT_MODELCANCELSUBSCRIPTIONCAROUSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_carousel_packages, LAYOUT_MODELCAROUSELPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_packages_quickpay, LAYOUT_MODELPACKAGESQUICKPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_payment_options, LAYOUT_MODELPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_product_benefits, LAYOUT_MODELPRODUCTBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_match_screens, LAYOUT_NEWMATCHSCREENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_no_likesyou_view, LAYOUT_NEWNOLIKESYOUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_no_likesyou_viewv2, LAYOUT_NEWNOLIKESYOUVIEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_send_spark, LAYOUT_NEWSENDSPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_suggestions_fragment, LAYOUT_NEWSUGGESTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.old_flow_addcoupon_bottomsheet, LAYOUT_OLDFLOWADDCOUPONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_popup, LAYOUT_PAYMENTPOPUP);
    // popularity_layout maps to 216, which lies in batch (216 - 1) / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popularity_layout, LAYOUT_POPULARITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_page_fact_dialog, LAYOUT_PRODUCTPAGEFACTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_bar_large, LAYOUT_PROGRESSBARLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_message_info, LAYOUT_QUIZMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cafe_other_view_all, LAYOUT_ROWCAFEOTHERVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_caller_history_item, LAYOUT_ROWCALLERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_eligibility_item, LAYOUT_ROWELIGIBILITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_how_to_refer, LAYOUT_ROWHOWTOREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_content_new_cafe, LAYOUT_ROWITEMCONTENTNEWCAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_header_new_cafe, LAYOUT_ROWITEMHEADERNEWCAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_me_toolbar_buttons, LAYOUT_ROWMETOOLBARBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_payment_option_item, LAYOUT_ROWPAYMENTOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_package_item, LAYOUT_ROWPRODUCTPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_page_faq_item, LAYOUT_ROWPRODUCTPAGEFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_page_feature_item, LAYOUT_ROWPRODUCTPAGEFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_page_package_item, LAYOUT_ROWPRODUCTPAGEPACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_product_story_item, LAYOUT_ROWPRODUCTSTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_redeem_cash, LAYOUT_ROWREDEEMCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_redeem_transaction_history, LAYOUT_ROWREDEEMTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_redeem_validation, LAYOUT_ROWREDEEMVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_refer_count_label, LAYOUT_ROWREFERCOUNTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_tm_cafe_report_item, LAYOUT_ROWTMCAFEREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_match_end_dialog, LAYOUT_SELECTMATCHENDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_quiz_fragment_v2, LAYOUT_SELECTQUIZFRAGMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_item_redeem_coupon, LAYOUT_SHIMMERITEMREDEEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speed_date_close_popup, LAYOUT_SPEEDDATECLOSEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speed_date_subtitle_recyclerview_item, LAYOUT_SPEEDDATESUBTITLERECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggestion_details_activity, LAYOUT_SUGGESTIONDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_tip_chat_call, LAYOUT_TOOLTIPCHATCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_tip_mystery_match, LAYOUT_TOOLTIPMYSTERYMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_addon_chat, LAYOUT_TOOLBARADDONCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_how_to_refer, LAYOUT_VIEWHOWTOREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_me_sparks_call_credit, LAYOUT_VIEWMESPARKSCALLCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_warning, LAYOUT_VIEWMESSAGEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_referrals, LAYOUT_VIEWMYREFERRALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_redeem_transaction_history, LAYOUT_VIEWREDEEMTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_redeem_validation, LAYOUT_VIEWREDEEMVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_spark_count, LAYOUT_VIEWSPARKCOUNT);
    // view_toolbar_suggested maps to 254, the last value of the alphabetical run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_suggested, LAYOUT_VIEWTOOLBARSUGGESTED);
    // These last two puts come after the alphabetical run and carry 255 and 256. Their cases are
    // the last two in internalGetViewDataBinding4, reached through the router's case 5 label.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account_otp, LAYOUT_FRAGMENTDELETEACCOUNTOTP);
    // fragment_delete_account_pause_bottom maps to 256, the highest local id in use.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account_pause_bottom, LAYOUT_FRAGMENTDELETEACCOUNTPAUSEBOTTOM);
  }

  /**
   * Builds the binding for a layout with a single root view. It translates layoutId to a local id,
   * and an unknown id skips straight to the null return. For a known id it reads the root tag and
   * rejects null with RuntimeException. It then finds the case, in the inline switch for 1 to 50
   * or through the batch router for larger ids. A matching tag gets a new BindingImpl built from
   * component and view; any other tag throws IllegalArgumentException. Each successful call
   * constructs a new binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. That 0 fails the test below, so
    // an unsupported layout id yields null rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is between 1 and 256, so this test is false only for a missing key. For
    // unknown layouts the view is never touched, so even a null view returns null there.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known. A null view reaching this line throws
      // NullPointerException from getTag.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException. This is kept separate from the
      // IllegalArgumentException below, which is thrown for a tag that is present but does not
      // match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles local ids 1 to 50. Every case here either returns or throws, so control reaches
      // the batch router after this switch only for ids above 50.
      switch(localizedLayoutId) {
        // Each case body is its own braced block that ends in return or throw, so no case can fall
        // through into the next one.
        case  LAYOUT_ABOUTCAFECAROUSALITEM: {
          // equals is called on the string literal, so the test works for any tag object. A tag
          // that is not a String, or a String with any other text, is unequal and leads to the
          // throw.
          if ("layout/about_cafe_carousal_item_0".equals(tag)) {
            // The component is handed to the constructor unchanged and may be null. This mapper
            // never reads it.
            return new AboutCafeCarousalItemBindingImpl(component, view);
          }
          // Reached only when the tag is non-null and differs from the expected string. The
          // message is built by concatenation, which calls the tag's toString, so a non-String tag
          // is shown in its own form.
          throw new IllegalArgumentException("The tag for about_cafe_carousal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGESBASE: {
          if ("layout/activity_packages_base_0".equals(tag)) {
            return new ActivityPackagesBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_packages_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONFEMALEFLOWACTIVITY: {
          if ("layout/activity_registration_female_flow_activity_0".equals(tag)) {
            return new ActivityRegistrationFemaleFlowActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_female_flow_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONMALEFLOW: {
          if ("layout/activity_registration_male_flow_0".equals(tag)) {
            return new ActivityRegistrationMaleFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_male_flow is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.activity_tm_main maps to 5 in the lookup table. 5 > 0 passes, the
        // tag is checked for null, and this case requires exactly "layout/activity_tm_main_0".
        case  LAYOUT_ACTIVITYTMMAIN: {
          if ("layout/activity_tm_main_0".equals(tag)) {
            return new ActivityTmMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tm_main is invalid. Received: " + tag);
        }
        // Local id 6. The resource here is activity_tmcafe_video_call, without the separated
        // letters; its tag string and class differ from the fragment case for id 102.
        case  LAYOUT_ACTIVITYTMCAFEVIDEOCALL: {
          if ("layout/activity_tmcafe_video_call_0".equals(tag)) {
            return new ActivityTmcafeVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tmcafe_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDCOUPONBOTTOMSHEETFRAGMENT: {
          if ("layout/add_coupon_bottom_sheet_fragment_0".equals(tag)) {
            return new AddCouponBottomSheetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_coupon_bottom_sheet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPEALFRAGMENT: {
          if ("layout/appeal_fragment_0".equals(tag)) {
            return new AppealFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appeal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPEALSUBMITFRAGMENT: {
          if ("layout/appeal_submit_fragment_0".equals(tag)) {
            return new AppealSubmitFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appeal_submit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCLOADERWITHOUTLINE: {
          if ("layout/arcloader_without_line_0".equals(tag)) {
            return new ArcloaderWithoutLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for arcloader_without_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ASKPHOTOUPLOADBOTTOMSHEET: {
          if ("layout/ask_photo_upload_bottom_sheet_0".equals(tag)) {
            return new AskPhotoUploadBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ask_photo_upload_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ASKPHOTOUPLOADFULLSCREEN: {
          if ("layout/ask_photo_upload_full_screen_0".equals(tag)) {
            return new AskPhotoUploadFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ask_photo_upload_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTROCOMPATIBILITYFRAGMENT: {
          if ("layout/astro_compatibility_fragment_0".equals(tag)) {
            return new AstroCompatibilityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for astro_compatibility_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTROTOBFRAGMENT: {
          if ("layout/astro_tob_fragment_0".equals(tag)) {
            return new AstroTobFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for astro_tob_fragment is invalid. Received: " + tag);
        }
        // Local id 16. The shimmer layout at 17 is matched by the next case; a shimmer view tagged
        // for 17 would be rejected here with IllegalArgumentException.
        case  LAYOUT_AVAILABLEUSERONTM: {
          if ("layout/available_user_on_tm_0".equals(tag)) {
            return new AvailableUserOnTmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for available_user_on_tm is invalid. Received: " + tag);
        }
        case  LAYOUT_AVAILABLEUSERSONTMCAFESHIMMER: {
          if ("layout/available_users_on_tm_cafe_shimmer_0".equals(tag)) {
            return new AvailableUsersOnTmCafeShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for available_users_on_tm_cafe_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKUSERAPPEALFRAGMENT: {
          if ("layout/block_user_appeal_fragment_0".equals(tag)) {
            return new BlockUserAppealFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_user_appeal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMRATINGFEEDBACK: {
          if ("layout/bottom_rating_feedback_0".equals(tag)) {
            return new BottomRatingFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_rating_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMRATINGITEM: {
          if ("layout/bottom_rating_item_0".equals(tag)) {
            return new BottomRatingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_rating_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETGENERICPOPUP: {
          if ("layout/bottom_sheet_generic_popup_0".equals(tag)) {
            return new BottomSheetGenericPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_generic_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETOPTIONS: {
          if ("layout/bottom_sheet_options_0".equals(tag)) {
            return new BottomSheetOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_options is invalid. Received: " + tag);
        }
        case  LAYOUT_CAFEBANNERITEM: {
          if ("layout/cafe_banner_item_0".equals(tag)) {
            return new CafeBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cafe_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CAFEBANNERMOREITEM: {
          if ("layout/cafe_banner_more_item_0".equals(tag)) {
            return new CafeBannerMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cafe_banner_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CAFECALLCUSTOMUSERNOTIFICATION: {
          if ("layout/cafe_call_custom_user_notification_0".equals(tag)) {
            return new CafeCallCustomUserNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cafe_call_custom_user_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_CAFEPROFILESBANNERLAYOUT: {
          if ("layout/cafe_profiles_banner_layout_0".equals(tag)) {
            return new CafeProfilesBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cafe_profiles_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATHEADERDATINGCOACH: {
          if ("layout/chat_header_dating_coach_0".equals(tag)) {
            return new ChatHeaderDatingCoachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_header_dating_coach is invalid. Received: " + tag);
        }
        // Local id 28, batch 0. A view inflated from chat_main_activity but passed with another
        // layout id fails that other case's tag test and throws.
        case  LAYOUT_CHATMAINACTIVITY: {
          if ("layout/chat_main_activity_0".equals(tag)) {
            return new ChatMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYSEARCHBOTTOMSHEETFRAGMENT: {
          if ("layout/city_search_bottomsheet_fragment_0".equals(tag)) {
            return new CitySearchBottomsheetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for city_search_bottomsheet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPATIBILITYLOADER: {
          if ("layout/compatibility_loader_0".equals(tag)) {
            return new CompatibilityLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compatibility_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIDEO: {
          if ("layout/content_video_0".equals(tag)) {
            return new ContentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_video is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDMETHODITEM: {
          if ("layout/cred_method_item_0".equals(tag)) {
            return new CredMethodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cred_method_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DATINGCOACHPOPUP: {
          if ("layout/dating_coach_popup_0".equals(tag)) {
            return new DatingCoachPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dating_coach_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPLYREFERCODE: {
          if ("layout/dialog_apply_refer_code_0".equals(tag)) {
            return new DialogApplyReferCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_apply_refer_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEAPP: {
          if ("layout/dialog_choose_app_0".equals(tag)) {
            return new DialogChooseAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISCOUNTVANISH: {
          if ("layout/dialog_discount_vanish_0".equals(tag)) {
            return new DialogDiscountVanishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_discount_vanish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOINTERNET: {
          if ("layout/dialog_no_internet_0".equals(tag)) {
            return new DialogNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEAVCALLING: {
          if ("layout/dialog_rate_av_calling_0".equals(tag)) {
            return new DialogRateAvCallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_av_calling is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVEALMYSTERYMATCH: {
          if ("layout/dialog_reveal_mystery_match_0".equals(tag)) {
            return new DialogRevealMysteryMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reveal_mystery_match is invalid. Received: " + tag);
        }
        // Local id 40. Its tag keeps the _v2 from the resource name before the _0 suffix:
        // "layout/dialog_unmatch_v2_0".
        case  LAYOUT_DIALOGUNMATCHV2: {
          if ("layout/dialog_unmatch_v2_0".equals(tag)) {
            return new DialogUnmatchV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unmatch_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITLOCATIONFRAGMENT: {
          if ("layout/edit_location_fragment_0".equals(tag)) {
            return new EditLocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_location_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSELECTIONCHECKBOXITEM: {
          if ("layout/filter_selection_checkbox_item_0".equals(tag)) {
            return new FilterSelectionCheckboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_selection_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSELECTIONITEM: {
          if ("layout/filter_selection_item_0".equals(tag)) {
            return new FilterSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_selection_item is invalid. Received: " + tag);
        }
        // Local id 44. The tag string, the resource name and the class name all keep the spelling
        // swich, and the tag must match it exactly as written.
        case  LAYOUT_FILTERSELECTIONSWICHITEM: {
          if ("layout/filter_selection_swich_item_0".equals(tag)) {
            return new FilterSelectionSwichItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_selection_swich_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTCAFE: {
          if ("layout/fragment_about_cafe_0".equals(tag)) {
            return new FragmentAboutCafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_cafe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTING: {
          if ("layout/fragment_account_setting_0".equals(tag)) {
            return new FragmentAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSUBSCRIPTION: {
          if ("layout/fragment_account_subscription_0".equals(tag)) {
            return new FragmentAccountSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYPROMOBOTTOMSHEET: {
          if ("layout/fragment_apply_promo_bottom_sheet_0".equals(tag)) {
            return new FragmentApplyPromoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_promo_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYPROMOCODE: {
          if ("layout/fragment_apply_promo_code_0".equals(tag)) {
            return new FragmentApplyPromoCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_promo_code is invalid. Received: " + tag);
        }
        // Local id 50, the last case in this switch. A view of this layout never reaches the batch
        // router.
        case  LAYOUT_FRAGMENTCAFE: {
          if ("layout/fragment_cafe_0".equals(tag)) {
            return new FragmentCafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cafe is invalid. Received: " + tag);
        }
      }
      // layouts past the first fifty are resolved in batches of fifty
      int index = (localizedLayoutId - 1) / 50;
      // Routes by batch number: 51 to 100 give 1, 101 to 150 give 2, 151 to 200 give 3, 201 to 250
      // give 4, and 251 to 256 give 5. The tag passed on has already passed the null check.
      // Worked: id 163 gives 162 / 50 = 3 by integer division, so it goes to helper 3.
      switch(index) {
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 4:
        // case 5 has no statement of its own and falls into case 4's return. Ids 251 to 256
        // therefore reach internalGetViewDataBinding4, whose switch lists all 56 ids from 201 to
        // 256.
        case 5:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout id, and also for a known id whose batch has no routing label
    // or whose helper has no case for it. In all these situations the caller gets null, not an
    // exception.
    return null;
  }

  /**
   * Resolves local ids 51 to 100 for getDataBinder. The tag it receives has already been
   * null-checked. Given a null tag directly, it would throw IllegalArgumentException with
   * "Received: null" rather than the RuntimeException getDataBinder uses.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // An id outside 51 to 100 matches no case here and leads to the null return at the end of the
    // method.
    switch(localizedLayoutId) {
      // Local id 51, the first of batch 1: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTCAFECALLNOTIFICATION: {
        if ("layout/fragment_cafe_call_notification_0".equals(tag)) {
          return new FragmentCafeCallNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cafe_call_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAFELISTING: {
        if ("layout/fragment_cafe_listing_0".equals(tag)) {
          return new FragmentCafeListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cafe_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAFEOPTOUT: {
        if ("layout/fragment_cafe_opt_out_0".equals(tag)) {
          return new FragmentCafeOptOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cafe_opt_out is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAFEOTHERVIEWALL: {
        if ("layout/fragment_cafe_other_view_all_0".equals(tag)) {
          return new FragmentCafeOtherViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cafe_other_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANCELDIALOG: {
        if ("layout/fragment_cancel_dialog_0".equals(tag)) {
          return new FragmentCancelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANCELSUBSCRIPTIONBOTTOMSHEET: {
        if ("layout/fragment_cancel_subscription_bottom_sheet_0".equals(tag)) {
          return new FragmentCancelSubscriptionBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_subscription_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANCELSUBSCRIPTIONFEEDBACK: {
        if ("layout/fragment_cancel_subscription_feedback_0".equals(tag)) {
          return new FragmentCancelSubscriptionFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_subscription_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANCELSUBSCRIPTIONOFFERREWARD: {
        if ("layout/fragment_cancel_subscription_offer_reward_0".equals(tag)) {
          return new FragmentCancelSubscriptionOfferRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_subscription_offer_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANCELSUBSCRIPTIONWILLLOOSEBENEFITS: {
        if ("layout/fragment_cancel_subscription_will_loose_benefits_0".equals(tag)) {
          return new FragmentCancelSubscriptionWillLooseBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_subscription_will_loose_benefits is invalid. Received: " + tag);
      }
      // Worked: fragment_chat has local id 60, and (60 - 1) / 50 = 1 sends it here. The tag must
      // be exactly "layout/fragment_chat_0"; the tag of the plural fragment_chats layout (62) is
      // rejected by this case.
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATPAYWALLPOPUPBOTTOMSHEET: {
        if ("layout/fragment_chat_paywall_popup_bottom_sheet_0".equals(tag)) {
          return new FragmentChatPaywallPopupBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_paywall_popup_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATS: {
        if ("layout/fragment_chats_0".equals(tag)) {
          return new FragmentChatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chats is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPREFERENCES: {
        if ("layout/fragment_edit_preferences_0".equals(tag)) {
          return new FragmentEditPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLIMAGE: {
        if ("layout/fragment_full_image_0".equals(tag)) {
          return new FragmentFullImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTANTMATCHDIALOG: {
        if ("layout/fragment_instant_match_dialog_0".equals(tag)) {
          return new FragmentInstantMatchDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_match_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGESELECTION: {
        if ("layout/fragment_language_selection_0".equals(tag)) {
          return new FragmentLanguageSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIKESYOUDETAIL: {
        if ("layout/fragment_likes_you_detail_0".equals(tag)) {
          return new FragmentLikesYouDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_likes_you_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIKESYOUFILTER: {
        if ("layout/fragment_likes_you_filter_0".equals(tag)) {
          return new FragmentLikesYouFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_likes_you_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGESUBSCRIPTION: {
        if ("layout/fragment_manage_subscription_0".equals(tag)) {
          return new FragmentManageSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHGUARANTEEDIALOG: {
        if ("layout/fragment_match_guarantee_dialog_0".equals(tag)) {
          return new FragmentMatchGuaranteeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_guarantee_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHQUEUEVIEWALL: {
        if ("layout/fragment_match_queue_view_all_0".equals(tag)) {
          return new FragmentMatchQueueViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_queue_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEPRODUCT: {
        if ("layout/fragment_me_product_0".equals(tag)) {
          return new FragmentMeProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEPRODUCTV2: {
        if ("layout/fragment_me_product_v2_0".equals(tag)) {
          return new FragmentMeProductV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_product_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      // Local id 75: 74 / 50 = 1. It has no connection to ACTIVITYPACKAGESBASE (2) in the inline
      // switch; each has its own tag.
      case  LAYOUT_FRAGMENTPACKAGES: {
        if ("layout/fragment_packages_0".equals(tag)) {
          return new FragmentPackagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_packages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTMODESBOTTOMSHEET: {
        if ("layout/fragment_payment_modes_bottom_sheet_0".equals(tag)) {
          return new FragmentPaymentModesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_modes_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTPOLLING: {
        if ("layout/fragment_payment_polling_0".equals(tag)) {
          return new FragmentPaymentPollingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_polling is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMPACKAGESSUBSCRIPTION: {
        if ("layout/fragment_premium_packages_subscription_0".equals(tag)) {
          return new FragmentPremiumPackagesSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_packages_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTBENEFITS: {
        if ("layout/fragment_product_benefits_0".equals(tag)) {
          return new FragmentProductBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUIZANSWER: {
        if ("layout/fragment_quiz_answer_0".equals(tag)) {
          return new FragmentQuizAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUIZQUESTION: {
        if ("layout/fragment_quiz_question_0".equals(tag)) {
          return new FragmentQuizQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUIZZES: {
        if ("layout/fragment_quizzes_0".equals(tag)) {
          return new FragmentQuizzesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quizzes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATINGUS: {
        if ("layout/fragment_rating_us_0".equals(tag)) {
          return new FragmentRatingUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDEEMCASH: {
        if ("layout/fragment_redeem_cash_0".equals(tag)) {
          return new FragmentRedeemCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeem_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFEREARN: {
        if ("layout/fragment_refer_earn_0".equals(tag)) {
          return new FragmentReferEarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_earn is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESTORESUBSCRIPTION: {
        if ("layout/fragment_restore_subscription_0".equals(tag)) {
          return new FragmentRestoreSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restore_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTPRODUCTPAGE: {
        if ("layout/fragment_select_product_page_0".equals(tag)) {
          return new FragmentSelectProductPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_product_page is invalid. Received: " + tag);
      }
      // Local id 89. Batch 1 covers every id up to 100, so this case must stay in this helper as
      // long as the value stays at 89.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEPACKAGE: {
        if ("layout/fragment_single_package_0".equals(tag)) {
          return new FragmentSinglePackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_package is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPARKSVIEWALL: {
        if ("layout/fragment_sparks_view_all_0".equals(tag)) {
          return new FragmentSparksViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sparks_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPEEDDATEPOPUP: {
        if ("layout/fragment_speed_date_popup_0".equals(tag)) {
          return new FragmentSpeedDatePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speed_date_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTEPTWOVERIFICATIONV2: {
        if ("layout/fragment_step_two_verification_v2_0".equals(tag)) {
          return new FragmentStepTwoVerificationV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step_two_verification_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONUPGRADEDIALOG: {
        if ("layout/fragment_subscription_upgrade_dialog_0".equals(tag)) {
          return new FragmentSubscriptionUpgradeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_upgrade_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUGGESTIONPROFILE: {
        if ("layout/fragment_suggestion_profile_0".equals(tag)) {
          return new FragmentSuggestionProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suggestion_profile is invalid. Received: " + tag);
      }
      // Local id 96. The tag uses fragment_t_m_cafe_available_users while the class is
      // FragmentTMCafeAvailableUsersBindingImpl; only the tag is compared with the view.
      case  LAYOUT_FRAGMENTTMCAFEAVAILABLEUSERS: {
        if ("layout/fragment_t_m_cafe_available_users_0".equals(tag)) {
          return new FragmentTMCafeAvailableUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_t_m_cafe_available_users is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTMCAFECALLCOMPLETERATE: {
        if ("layout/fragment_t_m_cafe_call_complete_rate_0".equals(tag)) {
          return new FragmentTMCafeCallCompleteRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_t_m_cafe_call_complete_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTMCAFECALLINCOMPLETERATING: {
        if ("layout/fragment_t_m_cafe_call_incomplete_rating_0".equals(tag)) {
          return new FragmentTMCafeCallIncompleteRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_t_m_cafe_call_incomplete_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTMCAFEDATEREQUEST: {
        if ("layout/fragment_t_m_cafe_date_request_0".equals(tag)) {
          return new FragmentTMCafeDateRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_t_m_cafe_date_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTMCAFERATINGCONFIRMATIONDIALOG: {
        if ("layout/fragment_t_m_cafe_rating_confirmation_dialog_0".equals(tag)) {
          return new FragmentTMCafeRatingConfirmationDialogBindingImpl(component, view);
        }
        // Local id 100, the last case of batch 1. Id 101 gives 100 / 50 = 2 and is resolved in
        // internalGetViewDataBinding2.
        throw new IllegalArgumentException("The tag for fragment_t_m_cafe_rating_confirmation_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that is not in 51 to 100. getDataBinder never routes such an id here,
    // so in practice this returns null only when the helper is called directly.
    return null;
  }

  /**
   * Resolves local ids 101 to 150 for getDataBinder, taking the tag already read and null-checked
   * there. Each case returns a new binding or throws IllegalArgumentException; only an id outside
   * the range reaches the null return.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids with (id - 1) / 50 = 2 have cases here. Moving a constant to another value means
    // moving its case to the helper of the new batch.
    switch(localizedLayoutId) {
      // Local id 101, the first case of batch 2.
      case  LAYOUT_FRAGMENTTMCAFEREPORT: {
        if ("layout/fragment_t_m_cafe_report_0".equals(tag)) {
          return new FragmentTMCafeReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_t_m_cafe_report is invalid. Received: " + tag);
      }
      // Local id 102. This is a different resource from the activity video call layout (6):
      // different tag string, different class, and a different switch.
      case  LAYOUT_FRAGMENTTMCAFEVIDEOCALL: {
        if ("layout/fragment_t_m_cafe_video_call_0".equals(tag)) {
          return new FragmentTMCafeVideoCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_t_m_cafe_video_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTMHYPECAFEELIGIBILITY: {
        if ("layout/fragment_t_m_hype_cafe_eligibility_0".equals(tag)) {
          return new FragmentTMHypeCafeEligibilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_t_m_hype_cafe_eligibility is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHUMPSUPGENERICSCREEN: {
        if ("layout/fragment_thumps_up_generic_screen_0".equals(tag)) {
          return new FragmentThumpsUpGenericScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thumps_up_generic_screen is invalid. Received: " + tag);
      }
      // Worked: local id 105 gives 104 / 50 = 2, so it lands here. The tag keeps the _v2 of the
      // resource name before the _0 suffix.
      case  LAYOUT_FRAGMENTTMHYPELANDINGV2: {
        if ("layout/fragment_tm_hype_landing_v2_0".equals(tag)) {
          return new FragmentTmHypeLandingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tm_hype_landing_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNMATCHDIALOG: {
        if ("layout/fragment_unmatch_dialog_0".equals(tag)) {
          return new FragmentUnmatchDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unmatch_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOADPHOTOALERT: {
        if ("layout/fragment_upload_photo_alert_0".equals(tag)) {
          return new FragmentUploadPhotoAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_photo_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_GENERICPOPUPOPTIONSSELECTIONROW: {
        if ("layout/generic_popup_options_selection_row_0".equals(tag)) {
          return new GenericPopupOptionsSelectionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_popup_options_selection_row is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDITEMQUIZ: {
        if ("layout/grid_item_quiz_0".equals(tag)) {
          return new GridItemQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGECAROUSALITEM: {
        if ("layout/image_carousal_item_0".equals(tag)) {
          return new ImageCarousalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_carousal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGESELECTIONBOTTOMSHEET: {
        if ("layout/image_selection_bottom_sheet_0".equals(tag)) {
          return new ImageSelectionBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_selection_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAFECONTENTCHILD: {
        if ("layout/item_cafe_content_child_0".equals(tag)) {
          return new ItemCafeContentChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cafe_content_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAFECONTENTCHILDSHIMMER: {
        if ("layout/item_cafe_content_child_shimmer_0".equals(tag)) {
          return new ItemCafeContentChildShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cafe_content_child_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAFECONTENTHEADER: {
        if ("layout/item_cafe_content_header_0".equals(tag)) {
          return new ItemCafeContentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cafe_content_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAFEVIEWALL: {
        if ("layout/item_cafe_view_all_0".equals(tag)) {
          return new ItemCafeViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cafe_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCANCELSUBSCRIPTION: {
        if ("layout/item_cancel_subscription_0".equals(tag)) {
          return new ItemCancelSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_subscription is invalid. Received: " + tag);
      }
      // Local id 119: 118 / 50 = 2. Item layouts like this are bound like any other root; each
      // bind still builds a new BindingImpl.
      case  LAYOUT_ITEMCHATITEMCONVERSATIONS: {
        if ("layout/item_chat_item_conversations_0".equals(tag)) {
          return new ItemChatItemConversationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_item_conversations is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATITEMLIKESCOUNT: {
        if ("layout/item_chat_item_likes_count_0".equals(tag)) {
          return new ItemChatItemLikesCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_item_likes_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATITEMMATCHQUEUE: {
        if ("layout/item_chat_item_match_queue_0".equals(tag)) {
          return new ItemChatItemMatchQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_item_match_queue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATITEMMATCHQUEUEITEM: {
        if ("layout/item_chat_item_match_queue_item_0".equals(tag)) {
          return new ItemChatItemMatchQueueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_item_match_queue_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATITEMSPARK: {
        if ("layout/item_chat_item_spark_0".equals(tag)) {
          return new ItemChatItemSparkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_item_spark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATITEMSPARKVIEWALL: {
        if ("layout/item_chat_item_spark_view_all_0".equals(tag)) {
          return new ItemChatItemSparkViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_item_spark_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATITEMSPARKVIEWALLITEM: {
        if ("layout/item_chat_item_spark_view_all_item_0".equals(tag)) {
          return new ItemChatItemSparkViewAllItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_item_spark_view_all_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATITEMVIEWALL: {
        if ("layout/item_chat_item_view_all_0".equals(tag)) {
          return new ItemChatItemViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_item_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMATCHQUEUESELECT: {
        if ("layout/item_chat_match_queue_select_0".equals(tag)) {
          return new ItemChatMatchQueueSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_match_queue_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATPROFILEBOOST: {
        if ("layout/item_chat_profile_boost_0".equals(tag)) {
          return new ItemChatProfileBoostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_profile_boost is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSEARCH: {
        if ("layout/item_chat_search_0".equals(tag)) {
          return new ItemChatSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSPARKITEMS: {
        if ("layout/item_chat_spark_items_0".equals(tag)) {
          return new ItemChatSparkItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_spark_items is invalid. Received: " + tag);
      }
      // Local id 131. Its neighbour item_chat_spark_items (130) has its own case, and neither tag
      // satisfies the other.
      case  LAYOUT_ITEMCHATSPARKNONE: {
        if ("layout/item_chat_spark_none_0".equals(tag)) {
          return new ItemChatSparkNoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_spark_none is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEEMPTYVIEW: {
        if ("layout/item_home_empty_view_0".equals(tag)) {
          return new ItemHomeEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMICEBREAKER: {
        if ("layout/item_ice_breaker_0".equals(tag)) {
          return new ItemIceBreakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ice_breaker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHQUEUEVIEWALL: {
        if ("layout/item_match_queue_view_all_0".equals(tag)) {
          return new ItemMatchQueueViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_queue_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODPROFILE: {
        if ("layout/item_mod_profile_0".equals(tag)) {
          return new ItemModProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mod_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODUPCOMINGPROFILE: {
        if ("layout/item_mod_upcoming_profile_0".equals(tag)) {
          return new ItemModUpcomingProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mod_upcoming_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSTERYMATCHNONE: {
        if ("layout/item_mystery_match_none_0".equals(tag)) {
          return new ItemMysteryMatchNoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mystery_match_none is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPUPRATECALL: {
        if ("layout/item_pop_up_rate_call_0".equals(tag)) {
          return new ItemPopUpRateCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_up_rate_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILESTATS: {
        if ("layout/item_profile_stats_0".equals(tag)) {
          return new ItemProfileStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTBANNER: {
        if ("layout/item_select_banner_0".equals(tag)) {
          return new ItemSelectBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPARKVIEWALLITEM: {
        if ("layout/item_spark_view_all_item_0".equals(tag)) {
          return new ItemSparkViewAllItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spark_view_all_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNMATCHOPTION: {
        if ("layout/item_unmatch_option_0".equals(tag)) {
          return new ItemUnmatchOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unmatch_option is invalid. Received: " + tag);
      }
      // Local id 144: 143 / 50 = 2. The tag starts "layout/layout_" because the resource name
      // begins with layout_.
      case  LAYOUT_LAYOUTADDITIONALINFOVIEW: {
        if ("layout/layout_additional_info_view_0".equals(tag)) {
          return new LayoutAdditionalInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_additional_info_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHASHTAGVIEW: {
        if ("layout/layout_hashtag_view_0".equals(tag)) {
          return new LayoutHashtagViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hashtag_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGESLIDERVIEW: {
        if ("layout/layout_image_slider_view_0".equals(tag)) {
          return new LayoutImageSliderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_slider_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTJOINASTROCOMPATIBLEVIEW: {
        if ("layout/layout_join_astro_compatible_view_0".equals(tag)) {
          return new LayoutJoinAstroCompatibleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_join_astro_compatible_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTJOINYOURCOMPATIBLEVIEW: {
        if ("layout/layout_join_your_compatible_view_0".equals(tag)) {
          return new LayoutJoinYourCompatibleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_join_your_compatible_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIKELIMITEXHAUSTVIEW: {
        if ("layout/layout_like_limit_exhaust_view_0".equals(tag)) {
          return new LayoutLikeLimitExhaustViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_like_limit_exhaust_view is invalid. Received: " + tag);
      }
      // Local id 150, the last case of batch 2. Id 151 already routes to
      // internalGetViewDataBinding3.
      case  LAYOUT_LAYOUTMATCHMAKERPROMPTDIALOG: {
        if ("layout/layout_match_maker_prompt_dialog_0".equals(tag)) {
          return new LayoutMatchMakerPromptDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_match_maker_prompt_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150, which getDataBinder never routes here.
    return null;
  }

  /**
   * Resolves local ids 151 to 200 for getDataBinder. The contract matches the other helpers: the
   * tag is non-null, a match returns a new binding, a mismatch throws, and an id out of range
   * returns null.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids with (id - 1) / 50 = 3 have cases here.
    switch(localizedLayoutId) {
      // Local id 151, the first case of batch 3: 150 / 50 = 3.
      case  LAYOUT_LAYOUTMISSTMLOADERVIEW: {
        if ("layout/layout_miss_tm_loader_view_0".equals(tag)) {
          return new LayoutMissTmLoaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_miss_tm_loader_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWJOINASTROCOMPATIBLEVIEW: {
        if ("layout/layout_new_join_astro_compatible_view_0".equals(tag)) {
          return new LayoutNewJoinAstroCompatibleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_join_astro_compatible_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWJOINYOURCOMPATIBLEVIEW: {
        if ("layout/layout_new_join_your_compatible_view_0".equals(tag)) {
          return new LayoutNewJoinYourCompatibleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_join_your_compatible_view is invalid. Received: " + tag);
      }
      // Worked: local id 154 gives 153 / 50 = 3. The tag must be
      // "layout/layout_new_like_hide_button_v2_0", with _v2 before _0.
      case  LAYOUT_LAYOUTNEWLIKEHIDEBUTTONV2: {
        if ("layout/layout_new_like_hide_button_v2_0".equals(tag)) {
          return new LayoutNewLikeHideButtonV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_like_hide_button_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERSONALINFOVIEW: {
        if ("layout/layout_personal_info_view_0".equals(tag)) {
          return new LayoutPersonalInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_personal_info_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFESSIONCARDVIEW: {
        if ("layout/layout_profession_card_view_0".equals(tag)) {
          return new LayoutProfessionCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profession_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEREPORTVIEW: {
        if ("layout/layout_profile_report_view_0".equals(tag)) {
          return new LayoutProfileReportViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_report_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTUSERVIEW: {
        if ("layout/layout_report_user_view_0".equals(tag)) {
          return new LayoutReportUserViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_user_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTPAGEBOTTOM: {
        if ("layout/layout_select_page_bottom_0".equals(tag)) {
          return new LayoutSelectPageBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_page_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTLOCATIONVIEW: {
        if ("layout/layout_smart_location_view_0".equals(tag)) {
          return new LayoutSmartLocationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_location_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPONSOREDPROFILEVIEW: {
        if ("layout/layout_sponsored_profile_view_0".equals(tag)) {
          return new LayoutSponsoredProfileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sponsored_profile_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRUSTSCORE: {
        if ("layout/layout_trust_score_0".equals(tag)) {
          return new LayoutTrustScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trust_score is invalid. Received: " + tag);
      }
      // Local id 163, batch 3. The matching likes_me_view (164) is the next case; each tag is
      // accepted only by its own case.
      case  LAYOUT_LIKESMEITEMV2: {
        if ("layout/likes_me_item_v2_0".equals(tag)) {
          return new LikesMeItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for likes_me_item_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LIKESMEVIEW: {
        if ("layout/likes_me_view_0".equals(tag)) {
          return new LikesMeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for likes_me_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LIKESYOUFILTERITEM: {
        if ("layout/likes_you_filter_item_0".equals(tag)) {
          return new LikesYouFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for likes_you_filter_item is invalid. Received: " + tag);
      }
      // Local ids 166 and 167 are matched by two separate cases. A view inflated from the _v2
      // layout carries the _v2 tag, so binding it with id 166 throws here.
      case  LAYOUT_LIKESYOUFRAGMENT: {
        if ("layout/likes_you_fragment_0".equals(tag)) {
          return new LikesYouFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for likes_you_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LIKESYOUFRAGMENTV2: {
        if ("layout/likes_you_fragment_v2_0".equals(tag)) {
          return new LikesYouFragmentV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for likes_you_fragment_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMASTROCOMPATIBILITY: {
        if ("layout/list_item_astro_compatibility_0".equals(tag)) {
          return new ListItemAstroCompatibilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_astro_compatibility is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCALLINFO: {
        if ("layout/list_item_call_info_0".equals(tag)) {
          return new ListItemCallInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_call_info is invalid. Received: " + tag);
      }
      // Local id 170: 169 / 50 = 3. The tag string is "layout/list_item_chat_0";
      // list_item_chats_header (171) is matched by the next case.
      case  LAYOUT_LISTITEMCHAT: {
        if ("layout/list_item_chat_0".equals(tag)) {
          return new ListItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCHATSHEADER: {
        if ("layout/list_item_chats_header_0".equals(tag)) {
          return new ListItemChatsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_chats_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDATEHEADER: {
        if ("layout/list_item_date_header_0".equals(tag)) {
          return new ListItemDateHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_date_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGIFMESSAGE: {
        if ("layout/list_item_gif_message_0".equals(tag)) {
          return new ListItemGifMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gif_message is invalid. Received: " + tag);
      }
      // Local ids 174, 175 and 176 each accept only their own tag string. A received or sent
      // message view passed with the plain image message id throws.
      case  LAYOUT_LISTITEMIMAGEMESSAGE: {
        if ("layout/list_item_image_message_0".equals(tag)) {
          return new ListItemImageMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_image_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMIMAGEMESSAGERECEIVED: {
        if ("layout/list_item_image_message_received_0".equals(tag)) {
          return new ListItemImageMessageReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_image_message_received is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMIMAGEMESSAGESENT: {
        if ("layout/list_item_image_message_sent_0".equals(tag)) {
          return new ListItemImageMessageSentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_image_message_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNOTIFICATION: {
        if ("layout/list_item_notification_0".equals(tag)) {
          return new ListItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUESTIONOPTION: {
        if ("layout/list_item_question_option_0".equals(tag)) {
          return new ListItemQuestionOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_question_option is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUIZANSWERHEADER: {
        if ("layout/list_item_quiz_answer_header_0".equals(tag)) {
          return new ListItemQuizAnswerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_quiz_answer_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUIZANSWERMEDIA: {
        if ("layout/list_item_quiz_answer_media_0".equals(tag)) {
          return new ListItemQuizAnswerMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_quiz_answer_media is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUIZANSWERTEXT: {
        if ("layout/list_item_quiz_answer_text_0".equals(tag)) {
          return new ListItemQuizAnswerTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_quiz_answer_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUIZMESSAGERECEIVED: {
        if ("layout/list_item_quiz_message_received_0".equals(tag)) {
          return new ListItemQuizMessageReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_quiz_message_received is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUIZMESSAGESENT: {
        if ("layout/list_item_quiz_message_sent_0".equals(tag)) {
          return new ListItemQuizMessageSentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_quiz_message_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUIZQUESTION: {
        if ("layout/list_item_quiz_question_0".equals(tag)) {
          return new ListItemQuizQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_quiz_question is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUIZSTART: {
        if ("layout/list_item_quiz_start_0".equals(tag)) {
          return new ListItemQuizStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_quiz_start is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQUIZSUBMIT: {
        if ("layout/list_item_quiz_submit_0".equals(tag)) {
          return new ListItemQuizSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_quiz_submit is invalid. Received: " + tag);
      }
      // Local id 187: 186 / 50 = 3. Received and sent text message layouts are two resources with
      // two cases.
      case  LAYOUT_LISTITEMTEXTMESSAGERECEIVED: {
        if ("layout/list_item_text_message_received_0".equals(tag)) {
          return new ListItemTextMessageReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_text_message_received is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTEXTMESSAGESENT: {
        if ("layout/list_item_text_message_sent_0".equals(tag)) {
          return new ListItemTextMessageSentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_text_message_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUNSUPPORTEDMESSAGERECEIVED: {
        if ("layout/list_item_unsupported_message_received_0".equals(tag)) {
          return new ListItemUnsupportedMessageReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_unsupported_message_received is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUNSUPPORTEDMESSAGESENT: {
        if ("layout/list_item_unsupported_message_sent_0".equals(tag)) {
          return new ListItemUnsupportedMessageSentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_unsupported_message_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTOTHERPAYMENTMETHODS: {
        if ("layout/list_other_payment_methods_0".equals(tag)) {
          return new ListOtherPaymentMethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_other_payment_methods is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTPAYMENTMETHOD: {
        if ("layout/list_payment_method_0".equals(tag)) {
          return new ListPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTTIMERITEM: {
        if ("layout/list_timer_item_0".equals(tag)) {
          return new ListTimerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_timer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHQUESTIONITEM: {
        if ("layout/match_question_item_0".equals(tag)) {
          return new MatchQuestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_question_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEPRODUCTSITEM: {
        if ("layout/me_products_item_0".equals(tag)) {
          return new MeProductsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for me_products_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MESETTINGOPTIONITEM: {
        if ("layout/me_setting_option_item_0".equals(tag)) {
          return new MeSettingOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for me_setting_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEVERTICALPRODUCTCOMPARISON: {
        if ("layout/me_vertical_product_comparison_0".equals(tag)) {
          return new MeVerticalProductComparisonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for me_vertical_product_comparison is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGETIME: {
        if ("layout/message_time_0".equals(tag)) {
          return new MessageTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_time is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGETIMESTATUS: {
        if ("layout/message_time_status_0".equals(tag)) {
          return new MessageTimeStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_time_status is invalid. Received: " + tag);
      }
      // Local id 200, the last case of batch 3. Id 201 gives 200 / 50 = 4.
      case  LAYOUT_METHODLISTITEM: {
        if ("layout/method_list_item_0".equals(tag)) {
          return new MethodListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for method_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 200, which getDataBinder never routes here.
    return null;
  }

  /**
   * Resolves local ids 201 to 256 for getDataBinder. Ids 201 to 250 arrive as batch 4 and ids 251
   * to 256 as batch 5 through the shared case label. This switch therefore carries 56 cases, while
   * the other helpers carry 50 each.
   */
  private  ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Any id from 201 to 300 could be placed here, since batches 4 and 5 both route to this
    // helper. An id of 301 or more would never reach it.
    switch(localizedLayoutId) {
      // Local id 201, the first case of batch 4: 200 / 50 = 4.
      case  LAYOUT_METHODSECTIONHEADER: {
        if ("layout/method_section_header_0".equals(tag)) {
          return new MethodSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for method_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MISSTMARCLOADER: {
        if ("layout/miss_tm_arc_loader_0".equals(tag)) {
          return new MissTmArcLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for miss_tm_arc_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_MISSTMLOADER: {
        if ("layout/miss_tm_loader_0".equals(tag)) {
          return new MissTmLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for miss_tm_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELCANCELSUBSCRIPTIONCAROUSAL: {
        if ("layout/model_cancel_subscription_carousal_0".equals(tag)) {
          return new ModelCancelSubscriptionCarousalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_cancel_subscription_carousal is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELCAROUSELPACKAGES: {
        if ("layout/model_carousel_packages_0".equals(tag)) {
          return new ModelCarouselPackagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_carousel_packages is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELPACKAGESQUICKPAY: {
        if ("layout/model_packages_quickpay_0".equals(tag)) {
          return new ModelPackagesQuickpayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_packages_quickpay is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELPAYMENTOPTIONS: {
        if ("layout/model_payment_options_0".equals(tag)) {
          return new ModelPaymentOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_payment_options is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELPRODUCTBENEFITS: {
        if ("layout/model_product_benefits_0".equals(tag)) {
          return new ModelProductBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for model_product_benefits is invalid. Received: " + tag);
      }
      // Worked: local id 209 gives 208 / 50 = 4, so it is found here. Tag
      // "layout/new_match_screens_0".
      case  LAYOUT_NEWMATCHSCREENS: {
        if ("layout/new_match_screens_0".equals(tag)) {
          return new NewMatchScreensBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_match_screens is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWNOLIKESYOUVIEW: {
        if ("layout/new_no_likesyou_view_0".equals(tag)) {
          return new NewNoLikesyouViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_no_likesyou_view is invalid. Received: " + tag);
      }
      // Local id 211. The resource name ends in viewv2 without an underscore, and the tag keeps
      // that spelling: "layout/new_no_likesyou_viewv2_0".
      case  LAYOUT_NEWNOLIKESYOUVIEWV2: {
        if ("layout/new_no_likesyou_viewv2_0".equals(tag)) {
          return new NewNoLikesyouViewv2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_no_likesyou_viewv2 is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSENDSPARK: {
        if ("layout/new_send_spark_0".equals(tag)) {
          return new NewSendSparkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_send_spark is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSUGGESTIONSFRAGMENT: {
        if ("layout/new_suggestions_fragment_0".equals(tag)) {
          return new NewSuggestionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_suggestions_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OLDFLOWADDCOUPONBOTTOMSHEET: {
        if ("layout/old_flow_addcoupon_bottomsheet_0".equals(tag)) {
          return new OldFlowAddcouponBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for old_flow_addcoupon_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTPOPUP: {
        if ("layout/payment_popup_0".equals(tag)) {
          return new PaymentPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_POPULARITYLAYOUT: {
        if ("layout/popularity_layout_0".equals(tag)) {
          return new PopularityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popularity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTPAGEFACTDIALOG: {
        if ("layout/product_page_fact_dialog_0".equals(tag)) {
          return new ProductPageFactDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_page_fact_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSBARLARGE: {
        if ("layout/progress_bar_large_0".equals(tag)) {
          return new ProgressBarLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_bar_large is invalid. Received: " + tag);
      }
      case  LAYOUT_QUIZMESSAGEINFO: {
        if ("layout/quiz_message_info_0".equals(tag)) {
          return new QuizMessageInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quiz_message_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCAFEOTHERVIEWALL: {
        if ("layout/row_cafe_other_view_all_0".equals(tag)) {
          return new RowCafeOtherViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cafe_other_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCALLERHISTORYITEM: {
        if ("layout/row_caller_history_item_0".equals(tag)) {
          return new RowCallerHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_caller_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWELIGIBILITYITEM: {
        if ("layout/row_eligibility_item_0".equals(tag)) {
          return new RowEligibilityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_eligibility_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOWTOREFER: {
        if ("layout/row_how_to_refer_0".equals(tag)) {
          return new RowHowToReferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_how_to_refer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMCONTENTNEWCAFE: {
        if ("layout/row_item_content_new_cafe_0".equals(tag)) {
          return new RowItemContentNewCafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_content_new_cafe is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMHEADERNEWCAFE: {
        if ("layout/row_item_header_new_cafe_0".equals(tag)) {
          return new RowItemHeaderNewCafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_header_new_cafe is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMETOOLBARBUTTONS: {
        if ("layout/row_me_toolbar_buttons_0".equals(tag)) {
          return new RowMeToolbarButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_me_toolbar_buttons is invalid. Received: " + tag);
      }
      // Local id 227: 226 / 50 = 4. row_product_package_item (228) and
      // row_product_page_package_item (231) are two separate resources with separate cases.
      case  LAYOUT_ROWPAYMENTOPTIONITEM: {
        if ("layout/row_payment_option_item_0".equals(tag)) {
          return new RowPaymentOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPRODUCTPACKAGEITEM: {
        if ("layout/row_product_package_item_0".equals(tag)) {
          return new RowProductPackageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_package_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPRODUCTPAGEFAQITEM: {
        if ("layout/row_product_page_faq_item_0".equals(tag)) {
          return new RowProductPageFaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_page_faq_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPRODUCTPAGEFEATUREITEM: {
        if ("layout/row_product_page_feature_item_0".equals(tag)) {
          return new RowProductPageFeatureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_page_feature_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPRODUCTPAGEPACKAGEITEM: {
        if ("layout/row_product_page_package_item_0".equals(tag)) {
          return new RowProductPagePackageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_page_package_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPRODUCTSTORYITEM: {
        if ("layout/row_product_story_item_0".equals(tag)) {
          return new RowProductStoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_product_story_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREDEEMCASH: {
        if ("layout/row_redeem_cash_0".equals(tag)) {
          return new RowRedeemCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_redeem_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREDEEMTRANSACTIONHISTORY: {
        if ("layout/row_redeem_transaction_history_0".equals(tag)) {
          return new RowRedeemTransactionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_redeem_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREDEEMVALIDATION: {
        if ("layout/row_redeem_validation_0".equals(tag)) {
          return new RowRedeemValidationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_redeem_validation is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREFERCOUNTLABEL: {
        if ("layout/row_refer_count_label_0".equals(tag)) {
          return new RowReferCountLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_refer_count_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTMCAFEREPORTITEM: {
        if ("layout/row_tm_cafe_report_item_0".equals(tag)) {
          return new RowTmCafeReportItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_tm_cafe_report_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTMATCHENDDIALOG: {
        if ("layout/select_match_end_dialog_0".equals(tag)) {
          return new SelectMatchEndDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_match_end_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTQUIZFRAGMENTV2: {
        if ("layout/select_quiz_fragment_v2_0".equals(tag)) {
          return new SelectQuizFragmentV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_quiz_fragment_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_SHIMMERITEMREDEEMCOUPON: {
        if ("layout/shimmer_item_redeem_coupon_0".equals(tag)) {
          return new ShimmerItemRedeemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_item_redeem_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_SPEEDDATECLOSEPOPUP: {
        if ("layout/speed_date_close_popup_0".equals(tag)) {
          return new SpeedDateClosePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for speed_date_close_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_SPEEDDATESUBTITLERECYCLERVIEWITEM: {
        if ("layout/speed_date_subtitle_recyclerview_item_0".equals(tag)) {
          return new SpeedDateSubtitleRecyclerviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for speed_date_subtitle_recyclerview_item is invalid. Received: " + tag);
      }
      // Local id 243: 242 / 50 = 4.
      case  LAYOUT_SUGGESTIONDETAILSACTIVITY: {
        if ("layout/suggestion_details_activity_0".equals(tag)) {
          return new SuggestionDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for suggestion_details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLTIPCHATCALL: {
        if ("layout/tool_tip_chat_call_0".equals(tag)) {
          return new ToolTipChatCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tool_tip_chat_call is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLTIPMYSTERYMATCH: {
        if ("layout/tool_tip_mystery_match_0".equals(tag)) {
          return new ToolTipMysteryMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tool_tip_mystery_match is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARADDONCHAT: {
        if ("layout/toolbar_addon_chat_0".equals(tag)) {
          return new ToolbarAddonChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_addon_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOWTOREFER: {
        if ("layout/view_how_to_refer_0".equals(tag)) {
          return new ViewHowToReferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_how_to_refer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESPARKSCALLCREDIT: {
        if ("layout/view_me_sparks_call_credit_0".equals(tag)) {
          return new ViewMeSparksCallCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_me_sparks_call_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGEWARNING: {
        if ("layout/view_message_warning_0".equals(tag)) {
          return new ViewMessageWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_warning is invalid. Received: " + tag);
      }
      // Local id 250, the last id with batch number 4.
      case  LAYOUT_VIEWMYREFERRALS: {
        if ("layout/view_my_referrals_0".equals(tag)) {
          return new ViewMyReferralsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_referrals is invalid. Received: " + tag);
      }
      // Local id 251: (251 - 1) / 50 = 5. It reaches this helper only because the router stacks
      // case 5 onto case 4.
      case  LAYOUT_VIEWREDEEMTRANSACTIONHISTORY: {
        if ("layout/view_redeem_transaction_history_0".equals(tag)) {
          return new ViewRedeemTransactionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_redeem_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREDEEMVALIDATION: {
        if ("layout/view_redeem_validation_0".equals(tag)) {
          return new ViewRedeemValidationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_redeem_validation is invalid. Received: " + tag);
      }
      // Local id 253: 252 / 50 = 5. It is routed here through the shared case label, like 251 to
      // 256.
      case  LAYOUT_VIEWSPARKCOUNT: {
        if ("layout/view_spark_count_0".equals(tag)) {
          return new ViewSparkCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_spark_count is invalid. Received: " + tag);
      }
      // Local id 254, the last of the alphabetically ordered cases.
      case  LAYOUT_VIEWTOOLBARSUGGESTED: {
        if ("layout/view_toolbar_suggested_0".equals(tag)) {
          return new ViewToolbarSuggestedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_suggested is invalid. Received: " + tag);
      }
      // Local id 255: 254 / 50 = 5. It is listed after the alphabetical cases, matching the order
      // of its constant and put.
      case  LAYOUT_FRAGMENTDELETEACCOUNTOTP: {
        if ("layout/fragment_delete_account_otp_0".equals(tag)) {
          return new FragmentDeleteAccountOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account_otp is invalid. Received: " + tag);
      }
      // Local id 256, the highest id and the last case in any switch of this mapper.
      case  LAYOUT_FRAGMENTDELETEACCOUNTPAUSEBOTTOM: {
        if ("layout/fragment_delete_account_pause_bottom_0".equals(tag)) {
          return new FragmentDeleteAccountPauseBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account_pause_bottom is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201 to 256, which getDataBinder never routes here.
    return null;
  }

  /**
   * Overload for a layout whose root is made of several views. It returns null for a null or empty
   * array and for a layout not in the lookup table. For a known layout it reads only the first
   * view's tag and throws RuntimeException when that tag is null. When the tag is non-null it
   * still returns null, since no branch here builds a binding from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // These tests come first, so the views[0] access below cannot throw NullPointerException or
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the layout is not supported by this
    // mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is inspected; the tags of later views are not read. A null first element
      // would throw NullPointerException from getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts with a non-null first tag alike.
    return null;
  }

  /**
   * Reverse lookup: a root tag string such as "layout/fragment_chat_0" returns
   * R.layout.fragment_chat. A null tag and an unknown tag both return 0, so callers must treat 0
   * as "not found". The _0 suffix is part of the key, so any other suffix also returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and return null anyway. Testing for null first means a null
    // tag never touches InnerLayoutIdLookup, so that class is not initialized for it.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup, so its 256 puts run on the first
    // non-null call, not when this mapper loads. The JVM initializes a class once, under its own
    // lock, so concurrent first calls see the full map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the return.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id. This mapper holds no table from binding-variable ids to names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Lists the mappers of libraries this module's layouts can use: the androidx data binding
   * base-adapters mapper and mappers from two other library packages. Each call builds a new list
   * and new mapper instances. The capacity of 3 matches the three adds, so the list does not
   * resize.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The fully qualified names are needed because each library mapper shares the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.asksira.loopingviewpager.DataBinderMapperImpl());
    result.add(new paytm.assist.easypay.easypay.appinvoke.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Keeping the tag map in a nested class delays building its 256 entries until
   * getLayoutId first reads sKeys; getDataBinder never uses it, so callers that only bind views do
   * not pay for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root tag strings and values are R.layout ids. 254 is only the starting capacity;
     * HashMap resizes as entries are added, so all 256 puts are kept. The map is written only in
     * the static block below and only read after that.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(254);

    static {
      // Each key must be identical to the string tested in the matching switch case. If they
      // differ, getLayoutId returns 0 for a tag that getDataBinder accepts, or the reverse.
      sKeys.put("layout/about_cafe_carousal_item_0", com.brivonex.android.app.R.layout.about_cafe_carousal_item);
      sKeys.put("layout/activity_packages_base_0", com.brivonex.android.app.R.layout.activity_packages_base);
      sKeys.put("layout/activity_registration_female_flow_activity_0", com.brivonex.android.app.R.layout.activity_registration_female_flow_activity);
      sKeys.put("layout/activity_registration_male_flow_0", com.brivonex.android.app.R.layout.activity_registration_male_flow);
      // Worked: getLayoutId("layout/activity_tm_main_0") returns R.layout.activity_tm_main. The
      // lookup table maps that value to 5, so the round trip ends in case 5 of getDataBinder.
      sKeys.put("layout/activity_tm_main_0", com.brivonex.android.app.R.layout.activity_tm_main);
      sKeys.put("layout/activity_tmcafe_video_call_0", com.brivonex.android.app.R.layout.activity_tmcafe_video_call);
      sKeys.put("layout/activity_webview_0", com.brivonex.android.app.R.layout.activity_webview);
      sKeys.put("layout/add_coupon_bottom_sheet_fragment_0", com.brivonex.android.app.R.layout.add_coupon_bottom_sheet_fragment);
      sKeys.put("layout/appeal_fragment_0", com.brivonex.android.app.R.layout.appeal_fragment);
      sKeys.put("layout/appeal_submit_fragment_0", com.brivonex.android.app.R.layout.appeal_submit_fragment);
      sKeys.put("layout/arcloader_without_line_0", com.brivonex.android.app.R.layout.arcloader_without_line);
      sKeys.put("layout/ask_photo_upload_bottom_sheet_0", com.brivonex.android.app.R.layout.ask_photo_upload_bottom_sheet);
      sKeys.put("layout/ask_photo_upload_full_screen_0", com.brivonex.android.app.R.layout.ask_photo_upload_full_screen);
      sKeys.put("layout/astro_compatibility_fragment_0", com.brivonex.android.app.R.layout.astro_compatibility_fragment);
      sKeys.put("layout/astro_tob_fragment_0", com.brivonex.android.app.R.layout.astro_tob_fragment);
      sKeys.put("layout/available_user_on_tm_0", com.brivonex.android.app.R.layout.available_user_on_tm);
      sKeys.put("layout/available_users_on_tm_cafe_shimmer_0", com.brivonex.android.app.R.layout.available_users_on_tm_cafe_shimmer);
      sKeys.put("layout/block_user_appeal_fragment_0", com.brivonex.android.app.R.layout.block_user_appeal_fragment);
      sKeys.put("layout/bottom_rating_feedback_0", com.brivonex.android.app.R.layout.bottom_rating_feedback);
      sKeys.put("layout/bottom_rating_item_0", com.brivonex.android.app.R.layout.bottom_rating_item);
      sKeys.put("layout/bottom_sheet_generic_popup_0", com.brivonex.android.app.R.layout.bottom_sheet_generic_popup);
      sKeys.put("layout/bottom_sheet_options_0", com.brivonex.android.app.R.layout.bottom_sheet_options);
      sKeys.put("layout/cafe_banner_item_0", com.brivonex.android.app.R.layout.cafe_banner_item);
      sKeys.put("layout/cafe_banner_more_item_0", com.brivonex.android.app.R.layout.cafe_banner_more_item);
      sKeys.put("layout/cafe_call_custom_user_notification_0", com.brivonex.android.app.R.layout.cafe_call_custom_user_notification);
      sKeys.put("layout/cafe_profiles_banner_layout_0", com.brivonex.android.app.R.layout.cafe_profiles_banner_layout);
      sKeys.put("layout/chat_header_dating_coach_0", com.brivonex.android.app.R.layout.chat_header_dating_coach);
      sKeys.put("layout/chat_main_activity_0", com.brivonex.android.app.R.layout.chat_main_activity);
      sKeys.put("layout/city_search_bottomsheet_fragment_0", com.brivonex.android.app.R.layout.city_search_bottomsheet_fragment);
      sKeys.put("layout/compatibility_loader_0", com.brivonex.android.app.R.layout.compatibility_loader);
      sKeys.put("layout/content_video_0", com.brivonex.android.app.R.layout.content_video);
      sKeys.put("layout/cred_method_item_0", com.brivonex.android.app.R.layout.cred_method_item);
      sKeys.put("layout/dating_coach_popup_0", com.brivonex.android.app.R.layout.dating_coach_popup);
      sKeys.put("layout/dialog_apply_refer_code_0", com.brivonex.android.app.R.layout.dialog_apply_refer_code);
      sKeys.put("layout/dialog_choose_app_0", com.brivonex.android.app.R.layout.dialog_choose_app);
      sKeys.put("layout/dialog_discount_vanish_0", com.brivonex.android.app.R.layout.dialog_discount_vanish);
      sKeys.put("layout/dialog_no_internet_0", com.brivonex.android.app.R.layout.dialog_no_internet);
      sKeys.put("layout/dialog_rate_av_calling_0", com.brivonex.android.app.R.layout.dialog_rate_av_calling);
      sKeys.put("layout/dialog_reveal_mystery_match_0", com.brivonex.android.app.R.layout.dialog_reveal_mystery_match);
      sKeys.put("layout/dialog_unmatch_v2_0", com.brivonex.android.app.R.layout.dialog_unmatch_v2);
      sKeys.put("layout/edit_location_fragment_0", com.brivonex.android.app.R.layout.edit_location_fragment);
      sKeys.put("layout/filter_selection_checkbox_item_0", com.brivonex.android.app.R.layout.filter_selection_checkbox_item);
      sKeys.put("layout/filter_selection_item_0", com.brivonex.android.app.R.layout.filter_selection_item);
      sKeys.put("layout/filter_selection_swich_item_0", com.brivonex.android.app.R.layout.filter_selection_swich_item);
      sKeys.put("layout/fragment_about_cafe_0", com.brivonex.android.app.R.layout.fragment_about_cafe);
      sKeys.put("layout/fragment_account_setting_0", com.brivonex.android.app.R.layout.fragment_account_setting);
      sKeys.put("layout/fragment_account_subscription_0", com.brivonex.android.app.R.layout.fragment_account_subscription);
      sKeys.put("layout/fragment_apply_promo_bottom_sheet_0", com.brivonex.android.app.R.layout.fragment_apply_promo_bottom_sheet);
      sKeys.put("layout/fragment_apply_promo_code_0", com.brivonex.android.app.R.layout.fragment_apply_promo_code);
      // Entry for fragment_cafe, whose local id is 50. This map knows nothing of local ids or
      // batches; it maps strings straight to resource ids.
      sKeys.put("layout/fragment_cafe_0", com.brivonex.android.app.R.layout.fragment_cafe);
      sKeys.put("layout/fragment_cafe_call_notification_0", com.brivonex.android.app.R.layout.fragment_cafe_call_notification);
      sKeys.put("layout/fragment_cafe_listing_0", com.brivonex.android.app.R.layout.fragment_cafe_listing);
      sKeys.put("layout/fragment_cafe_opt_out_0", com.brivonex.android.app.R.layout.fragment_cafe_opt_out);
      sKeys.put("layout/fragment_cafe_other_view_all_0", com.brivonex.android.app.R.layout.fragment_cafe_other_view_all);
      sKeys.put("layout/fragment_cancel_dialog_0", com.brivonex.android.app.R.layout.fragment_cancel_dialog);
      sKeys.put("layout/fragment_cancel_subscription_bottom_sheet_0", com.brivonex.android.app.R.layout.fragment_cancel_subscription_bottom_sheet);
      sKeys.put("layout/fragment_cancel_subscription_feedback_0", com.brivonex.android.app.R.layout.fragment_cancel_subscription_feedback);
      sKeys.put("layout/fragment_cancel_subscription_offer_reward_0", com.brivonex.android.app.R.layout.fragment_cancel_subscription_offer_reward);
      sKeys.put("layout/fragment_cancel_subscription_will_loose_benefits_0", com.brivonex.android.app.R.layout.fragment_cancel_subscription_will_loose_benefits);
      sKeys.put("layout/fragment_chat_0", com.brivonex.android.app.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_paywall_popup_bottom_sheet_0", com.brivonex.android.app.R.layout.fragment_chat_paywall_popup_bottom_sheet);
      sKeys.put("layout/fragment_chats_0", com.brivonex.android.app.R.layout.fragment_chats);
      sKeys.put("layout/fragment_edit_preferences_0", com.brivonex.android.app.R.layout.fragment_edit_preferences);
      sKeys.put("layout/fragment_full_image_0", com.brivonex.android.app.R.layout.fragment_full_image);
      sKeys.put("layout/fragment_instant_match_dialog_0", com.brivonex.android.app.R.layout.fragment_instant_match_dialog);
      sKeys.put("layout/fragment_language_selection_0", com.brivonex.android.app.R.layout.fragment_language_selection);
      sKeys.put("layout/fragment_likes_you_detail_0", com.brivonex.android.app.R.layout.fragment_likes_you_detail);
      sKeys.put("layout/fragment_likes_you_filter_0", com.brivonex.android.app.R.layout.fragment_likes_you_filter);
      sKeys.put("layout/fragment_manage_subscription_0", com.brivonex.android.app.R.layout.fragment_manage_subscription);
      sKeys.put("layout/fragment_match_guarantee_dialog_0", com.brivonex.android.app.R.layout.fragment_match_guarantee_dialog);
      sKeys.put("layout/fragment_match_queue_view_all_0", com.brivonex.android.app.R.layout.fragment_match_queue_view_all);
      sKeys.put("layout/fragment_me_product_0", com.brivonex.android.app.R.layout.fragment_me_product);
      sKeys.put("layout/fragment_me_product_v2_0", com.brivonex.android.app.R.layout.fragment_me_product_v2);
      sKeys.put("layout/fragment_notifications_0", com.brivonex.android.app.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_packages_0", com.brivonex.android.app.R.layout.fragment_packages);
      sKeys.put("layout/fragment_payment_modes_bottom_sheet_0", com.brivonex.android.app.R.layout.fragment_payment_modes_bottom_sheet);
      sKeys.put("layout/fragment_payment_polling_0", com.brivonex.android.app.R.layout.fragment_payment_polling);
      sKeys.put("layout/fragment_premium_packages_subscription_0", com.brivonex.android.app.R.layout.fragment_premium_packages_subscription);
      sKeys.put("layout/fragment_product_benefits_0", com.brivonex.android.app.R.layout.fragment_product_benefits);
      sKeys.put("layout/fragment_profile_0", com.brivonex.android.app.R.layout.fragment_profile);
      sKeys.put("layout/fragment_quiz_answer_0", com.brivonex.android.app.R.layout.fragment_quiz_answer);
      sKeys.put("layout/fragment_quiz_question_0", com.brivonex.android.app.R.layout.fragment_quiz_question);
      sKeys.put("layout/fragment_quizzes_0", com.brivonex.android.app.R.layout.fragment_quizzes);
      sKeys.put("layout/fragment_rating_us_0", com.brivonex.android.app.R.layout.fragment_rating_us);
      sKeys.put("layout/fragment_redeem_cash_0", com.brivonex.android.app.R.layout.fragment_redeem_cash);
      sKeys.put("layout/fragment_refer_earn_0", com.brivonex.android.app.R.layout.fragment_refer_earn);
      sKeys.put("layout/fragment_restore_subscription_0", com.brivonex.android.app.R.layout.fragment_restore_subscription);
      sKeys.put("layout/fragment_select_product_page_0", com.brivonex.android.app.R.layout.fragment_select_product_page);
      sKeys.put("layout/fragment_settings_0", com.brivonex.android.app.R.layout.fragment_settings);
      sKeys.put("layout/fragment_single_package_0", com.brivonex.android.app.R.layout.fragment_single_package);
      sKeys.put("layout/fragment_sparks_view_all_0", com.brivonex.android.app.R.layout.fragment_sparks_view_all);
      sKeys.put("layout/fragment_speed_date_popup_0", com.brivonex.android.app.R.layout.fragment_speed_date_popup);
      sKeys.put("layout/fragment_step_two_verification_v2_0", com.brivonex.android.app.R.layout.fragment_step_two_verification_v2);
      sKeys.put("layout/fragment_subscription_upgrade_dialog_0", com.brivonex.android.app.R.layout.fragment_subscription_upgrade_dialog);
      sKeys.put("layout/fragment_suggestion_profile_0", com.brivonex.android.app.R.layout.fragment_suggestion_profile);
      // Keys use the resource file name, so this one spells fragment_t_m_cafe_available_users with
      // separate letters, as in the switch case.
      sKeys.put("layout/fragment_t_m_cafe_available_users_0", com.brivonex.android.app.R.layout.fragment_t_m_cafe_available_users);
      sKeys.put("layout/fragment_t_m_cafe_call_complete_rate_0", com.brivonex.android.app.R.layout.fragment_t_m_cafe_call_complete_rate);
      sKeys.put("layout/fragment_t_m_cafe_call_incomplete_rating_0", com.brivonex.android.app.R.layout.fragment_t_m_cafe_call_incomplete_rating);
      sKeys.put("layout/fragment_t_m_cafe_date_request_0", com.brivonex.android.app.R.layout.fragment_t_m_cafe_date_request);
      sKeys.put("layout/fragment_t_m_cafe_rating_confirmation_dialog_0", com.brivonex.android.app.R.layout.fragment_t_m_cafe_rating_confirmation_dialog);
      sKeys.put("layout/fragment_t_m_cafe_report_0", com.brivonex.android.app.R.layout.fragment_t_m_cafe_report);
      sKeys.put("layout/fragment_t_m_cafe_video_call_0", com.brivonex.android.app.R.layout.fragment_t_m_cafe_video_call);
      sKeys.put("layout/fragment_t_m_hype_cafe_eligibility_0", com.brivonex.android.app.R.layout.fragment_t_m_hype_cafe_eligibility);
      sKeys.put("layout/fragment_thumps_up_generic_screen_0", com.brivonex.android.app.R.layout.fragment_thumps_up_generic_screen);
      sKeys.put("layout/fragment_tm_hype_landing_v2_0", com.brivonex.android.app.R.layout.fragment_tm_hype_landing_v2);
      sKeys.put("layout/fragment_unmatch_dialog_0", com.brivonex.android.app.R.layout.fragment_unmatch_dialog);
      sKeys.put("layout/fragment_upload_photo_alert_0", com.brivonex.android.app.R.layout.fragment_upload_photo_alert);
      sKeys.put("layout/fragment_video_0", com.brivonex.android.app.R.layout.fragment_video);
      sKeys.put("layout/fragment_webview_0", com.brivonex.android.app.R.layout.fragment_webview);
      sKeys.put("layout/generic_popup_options_selection_row_0", com.brivonex.android.app.R.layout.generic_popup_options_selection_row);
      sKeys.put("layout/grid_item_quiz_0", com.brivonex.android.app.R.layout.grid_item_quiz);
      sKeys.put("layout/image_carousal_item_0", com.brivonex.android.app.R.layout.image_carousal_item);
      sKeys.put("layout/image_selection_bottom_sheet_0", com.brivonex.android.app.R.layout.image_selection_bottom_sheet);
      sKeys.put("layout/item_cafe_content_child_0", com.brivonex.android.app.R.layout.item_cafe_content_child);
      sKeys.put("layout/item_cafe_content_child_shimmer_0", com.brivonex.android.app.R.layout.item_cafe_content_child_shimmer);
      sKeys.put("layout/item_cafe_content_header_0", com.brivonex.android.app.R.layout.item_cafe_content_header);
      sKeys.put("layout/item_cafe_view_all_0", com.brivonex.android.app.R.layout.item_cafe_view_all);
      sKeys.put("layout/item_cancel_subscription_0", com.brivonex.android.app.R.layout.item_cancel_subscription);
      sKeys.put("layout/item_chat_item_conversations_0", com.brivonex.android.app.R.layout.item_chat_item_conversations);
      sKeys.put("layout/item_chat_item_likes_count_0", com.brivonex.android.app.R.layout.item_chat_item_likes_count);
      sKeys.put("layout/item_chat_item_match_queue_0", com.brivonex.android.app.R.layout.item_chat_item_match_queue);
      sKeys.put("layout/item_chat_item_match_queue_item_0", com.brivonex.android.app.R.layout.item_chat_item_match_queue_item);
      sKeys.put("layout/item_chat_item_spark_0", com.brivonex.android.app.R.layout.item_chat_item_spark);
      sKeys.put("layout/item_chat_item_spark_view_all_0", com.brivonex.android.app.R.layout.item_chat_item_spark_view_all);
      sKeys.put("layout/item_chat_item_spark_view_all_item_0", com.brivonex.android.app.R.layout.item_chat_item_spark_view_all_item);
      sKeys.put("layout/item_chat_item_view_all_0", com.brivonex.android.app.R.layout.item_chat_item_view_all);
      sKeys.put("layout/item_chat_match_queue_select_0", com.brivonex.android.app.R.layout.item_chat_match_queue_select);
      sKeys.put("layout/item_chat_profile_boost_0", com.brivonex.android.app.R.layout.item_chat_profile_boost);
      sKeys.put("layout/item_chat_search_0", com.brivonex.android.app.R.layout.item_chat_search);
      sKeys.put("layout/item_chat_spark_items_0", com.brivonex.android.app.R.layout.item_chat_spark_items);
      sKeys.put("layout/item_chat_spark_none_0", com.brivonex.android.app.R.layout.item_chat_spark_none);
      sKeys.put("layout/item_home_empty_view_0", com.brivonex.android.app.R.layout.item_home_empty_view);
      sKeys.put("layout/item_ice_breaker_0", com.brivonex.android.app.R.layout.item_ice_breaker);
      sKeys.put("layout/item_language_0", com.brivonex.android.app.R.layout.item_language);
      sKeys.put("layout/item_match_queue_view_all_0", com.brivonex.android.app.R.layout.item_match_queue_view_all);
      sKeys.put("layout/item_mod_profile_0", com.brivonex.android.app.R.layout.item_mod_profile);
      sKeys.put("layout/item_mod_upcoming_profile_0", com.brivonex.android.app.R.layout.item_mod_upcoming_profile);
      sKeys.put("layout/item_mystery_match_none_0", com.brivonex.android.app.R.layout.item_mystery_match_none);
      sKeys.put("layout/item_pop_up_rate_call_0", com.brivonex.android.app.R.layout.item_pop_up_rate_call);
      sKeys.put("layout/item_profile_stats_0", com.brivonex.android.app.R.layout.item_profile_stats);
      sKeys.put("layout/item_select_banner_0", com.brivonex.android.app.R.layout.item_select_banner);
      sKeys.put("layout/item_spark_view_all_item_0", com.brivonex.android.app.R.layout.item_spark_view_all_item);
      sKeys.put("layout/item_unmatch_option_0", com.brivonex.android.app.R.layout.item_unmatch_option);
      sKeys.put("layout/layout_additional_info_view_0", com.brivonex.android.app.R.layout.layout_additional_info_view);
      sKeys.put("layout/layout_hashtag_view_0", com.brivonex.android.app.R.layout.layout_hashtag_view);
      sKeys.put("layout/layout_image_slider_view_0", com.brivonex.android.app.R.layout.layout_image_slider_view);
      sKeys.put("layout/layout_join_astro_compatible_view_0", com.brivonex.android.app.R.layout.layout_join_astro_compatible_view);
      sKeys.put("layout/layout_join_your_compatible_view_0", com.brivonex.android.app.R.layout.layout_join_your_compatible_view);
      sKeys.put("layout/layout_like_limit_exhaust_view_0", com.brivonex.android.app.R.layout.layout_like_limit_exhaust_view);
      sKeys.put("layout/layout_match_maker_prompt_dialog_0", com.brivonex.android.app.R.layout.layout_match_maker_prompt_dialog);
      sKeys.put("layout/layout_miss_tm_loader_view_0", com.brivonex.android.app.R.layout.layout_miss_tm_loader_view);
      sKeys.put("layout/layout_new_join_astro_compatible_view_0", com.brivonex.android.app.R.layout.layout_new_join_astro_compatible_view);
      sKeys.put("layout/layout_new_join_your_compatible_view_0", com.brivonex.android.app.R.layout.layout_new_join_your_compatible_view);
      sKeys.put("layout/layout_new_like_hide_button_v2_0", com.brivonex.android.app.R.layout.layout_new_like_hide_button_v2);
      sKeys.put("layout/layout_personal_info_view_0", com.brivonex.android.app.R.layout.layout_personal_info_view);
      sKeys.put("layout/layout_profession_card_view_0", com.brivonex.android.app.R.layout.layout_profession_card_view);
      sKeys.put("layout/layout_profile_report_view_0", com.brivonex.android.app.R.layout.layout_profile_report_view);
      sKeys.put("layout/layout_report_user_view_0", com.brivonex.android.app.R.layout.layout_report_user_view);
      sKeys.put("layout/layout_select_page_bottom_0", com.brivonex.android.app.R.layout.layout_select_page_bottom);
      sKeys.put("layout/layout_smart_location_view_0", com.brivonex.android.app.R.layout.layout_smart_location_view);
      sKeys.put("layout/layout_sponsored_profile_view_0", com.brivonex.android.app.R.layout.layout_sponsored_profile_view);
      sKeys.put("layout/layout_trust_score_0", com.brivonex.android.app.R.layout.layout_trust_score);
      sKeys.put("layout/likes_me_item_v2_0", com.brivonex.android.app.R.layout.likes_me_item_v2);
      sKeys.put("layout/likes_me_view_0", com.brivonex.android.app.R.layout.likes_me_view);
      sKeys.put("layout/likes_you_filter_item_0", com.brivonex.android.app.R.layout.likes_you_filter_item);
      sKeys.put("layout/likes_you_fragment_0", com.brivonex.android.app.R.layout.likes_you_fragment);
      sKeys.put("layout/likes_you_fragment_v2_0", com.brivonex.android.app.R.layout.likes_you_fragment_v2);
      sKeys.put("layout/list_item_astro_compatibility_0", com.brivonex.android.app.R.layout.list_item_astro_compatibility);
      sKeys.put("layout/list_item_call_info_0", com.brivonex.android.app.R.layout.list_item_call_info);
      sKeys.put("layout/list_item_chat_0", com.brivonex.android.app.R.layout.list_item_chat);
      sKeys.put("layout/list_item_chats_header_0", com.brivonex.android.app.R.layout.list_item_chats_header);
      sKeys.put("layout/list_item_date_header_0", com.brivonex.android.app.R.layout.list_item_date_header);
      sKeys.put("layout/list_item_gif_message_0", com.brivonex.android.app.R.layout.list_item_gif_message);
      sKeys.put("layout/list_item_image_message_0", com.brivonex.android.app.R.layout.list_item_image_message);
      sKeys.put("layout/list_item_image_message_received_0", com.brivonex.android.app.R.layout.list_item_image_message_received);
      sKeys.put("layout/list_item_image_message_sent_0", com.brivonex.android.app.R.layout.list_item_image_message_sent);
      sKeys.put("layout/list_item_notification_0", com.brivonex.android.app.R.layout.list_item_notification);
      sKeys.put("layout/list_item_question_option_0", com.brivonex.android.app.R.layout.list_item_question_option);
      sKeys.put("layout/list_item_quiz_answer_header_0", com.brivonex.android.app.R.layout.list_item_quiz_answer_header);
      sKeys.put("layout/list_item_quiz_answer_media_0", com.brivonex.android.app.R.layout.list_item_quiz_answer_media);
      sKeys.put("layout/list_item_quiz_answer_text_0", com.brivonex.android.app.R.layout.list_item_quiz_answer_text);
      sKeys.put("layout/list_item_quiz_message_received_0", com.brivonex.android.app.R.layout.list_item_quiz_message_received);
      sKeys.put("layout/list_item_quiz_message_sent_0", com.brivonex.android.app.R.layout.list_item_quiz_message_sent);
      sKeys.put("layout/list_item_quiz_question_0", com.brivonex.android.app.R.layout.list_item_quiz_question);
      sKeys.put("layout/list_item_quiz_start_0", com.brivonex.android.app.R.layout.list_item_quiz_start);
      sKeys.put("layout/list_item_quiz_submit_0", com.brivonex.android.app.R.layout.list_item_quiz_submit);
      sKeys.put("layout/list_item_text_message_received_0", com.brivonex.android.app.R.layout.list_item_text_message_received);
      sKeys.put("layout/list_item_text_message_sent_0", com.brivonex.android.app.R.layout.list_item_text_message_sent);
      sKeys.put("layout/list_item_unsupported_message_received_0", com.brivonex.android.app.R.layout.list_item_unsupported_message_received);
      sKeys.put("layout/list_item_unsupported_message_sent_0", com.brivonex.android.app.R.layout.list_item_unsupported_message_sent);
      sKeys.put("layout/list_other_payment_methods_0", com.brivonex.android.app.R.layout.list_other_payment_methods);
      sKeys.put("layout/list_payment_method_0", com.brivonex.android.app.R.layout.list_payment_method);
      sKeys.put("layout/list_timer_item_0", com.brivonex.android.app.R.layout.list_timer_item);
      sKeys.put("layout/match_question_item_0", com.brivonex.android.app.R.layout.match_question_item);
      sKeys.put("layout/me_products_item_0", com.brivonex.android.app.R.layout.me_products_item);
      sKeys.put("layout/me_setting_option_item_0", com.brivonex.android.app.R.layout.me_setting_option_item);
      sKeys.put("layout/me_vertical_product_comparison_0", com.brivonex.android.app.R.layout.me_vertical_product_comparison);
      sKeys.put("layout/message_time_0", com.brivonex.android.app.R.layout.message_time);
      sKeys.put("layout/message_time_status_0", com.brivonex.android.app.R.layout.message_time_status);
      sKeys.put("layout/method_list_item_0", com.brivonex.android.app.R.layout.method_list_item);
      sKeys.put("layout/method_section_header_0", com.brivonex.android.app.R.layout.method_section_header);
      sKeys.put("layout/miss_tm_arc_loader_0", com.brivonex.android.app.R.layout.miss_tm_arc_loader);
      sKeys.put("layout/miss_tm_loader_0", com.brivonex.android.app.R.layout.miss_tm_loader);
      sKeys.put("layout/model_cancel_subscription_carousal_0", com.brivonex.android.app.R.layout.model_cancel_subscription_carousal);
      sKeys.put("layout/model_carousel_packages_0", com.brivonex.android.app.R.layout.model_carousel_packages);
      sKeys.put("layout/model_packages_quickpay_0", com.brivonex.android.app.R.layout.model_packages_quickpay);
      sKeys.put("layout/model_payment_options_0", com.brivonex.android.app.R.layout.model_payment_options);
      sKeys.put("layout/model_product_benefits_0", com.brivonex.android.app.R.layout.model_product_benefits);
      sKeys.put("layout/new_match_screens_0", com.brivonex.android.app.R.layout.new_match_screens);
      sKeys.put("layout/new_no_likesyou_view_0", com.brivonex.android.app.R.layout.new_no_likesyou_view);
      // The key keeps the resource spelling viewv2 with no underscore before v2; a tag written
      // with an underscore there would return 0.
      sKeys.put("layout/new_no_likesyou_viewv2_0", com.brivonex.android.app.R.layout.new_no_likesyou_viewv2);
      sKeys.put("layout/new_send_spark_0", com.brivonex.android.app.R.layout.new_send_spark);
      sKeys.put("layout/new_suggestions_fragment_0", com.brivonex.android.app.R.layout.new_suggestions_fragment);
      sKeys.put("layout/old_flow_addcoupon_bottomsheet_0", com.brivonex.android.app.R.layout.old_flow_addcoupon_bottomsheet);
      sKeys.put("layout/payment_popup_0", com.brivonex.android.app.R.layout.payment_popup);
      sKeys.put("layout/popularity_layout_0", com.brivonex.android.app.R.layout.popularity_layout);
      sKeys.put("layout/product_page_fact_dialog_0", com.brivonex.android.app.R.layout.product_page_fact_dialog);
      sKeys.put("layout/progress_bar_large_0", com.brivonex.android.app.R.layout.progress_bar_large);
      sKeys.put("layout/quiz_message_info_0", com.brivonex.android.app.R.layout.quiz_message_info);
      sKeys.put("layout/row_cafe_other_view_all_0", com.brivonex.android.app.R.layout.row_cafe_other_view_all);
      sKeys.put("layout/row_caller_history_item_0", com.brivonex.android.app.R.layout.row_caller_history_item);
      sKeys.put("layout/row_eligibility_item_0", com.brivonex.android.app.R.layout.row_eligibility_item);
      sKeys.put("layout/row_how_to_refer_0", com.brivonex.android.app.R.layout.row_how_to_refer);
      sKeys.put("layout/row_item_content_new_cafe_0", com.brivonex.android.app.R.layout.row_item_content_new_cafe);
      sKeys.put("layout/row_item_header_new_cafe_0", com.brivonex.android.app.R.layout.row_item_header_new_cafe);
      sKeys.put("layout/row_me_toolbar_buttons_0", com.brivonex.android.app.R.layout.row_me_toolbar_buttons);
      sKeys.put("layout/row_payment_option_item_0", com.brivonex.android.app.R.layout.row_payment_option_item);
      sKeys.put("layout/row_product_package_item_0", com.brivonex.android.app.R.layout.row_product_package_item);
      sKeys.put("layout/row_product_page_faq_item_0", com.brivonex.android.app.R.layout.row_product_page_faq_item);
      sKeys.put("layout/row_product_page_feature_item_0", com.brivonex.android.app.R.layout.row_product_page_feature_item);
      sKeys.put("layout/row_product_page_package_item_0", com.brivonex.android.app.R.layout.row_product_page_package_item);
      sKeys.put("layout/row_product_story_item_0", com.brivonex.android.app.R.layout.row_product_story_item);
      sKeys.put("layout/row_redeem_cash_0", com.brivonex.android.app.R.layout.row_redeem_cash);
      sKeys.put("layout/row_redeem_transaction_history_0", com.brivonex.android.app.R.layout.row_redeem_transaction_history);
      sKeys.put("layout/row_redeem_validation_0", com.brivonex.android.app.R.layout.row_redeem_validation);
      sKeys.put("layout/row_refer_count_label_0", com.brivonex.android.app.R.layout.row_refer_count_label);
      sKeys.put("layout/row_tm_cafe_report_item_0", com.brivonex.android.app.R.layout.row_tm_cafe_report_item);
      sKeys.put("layout/select_match_end_dialog_0", com.brivonex.android.app.R.layout.select_match_end_dialog);
      sKeys.put("layout/select_quiz_fragment_v2_0", com.brivonex.android.app.R.layout.select_quiz_fragment_v2);
      sKeys.put("layout/shimmer_item_redeem_coupon_0", com.brivonex.android.app.R.layout.shimmer_item_redeem_coupon);
      sKeys.put("layout/speed_date_close_popup_0", com.brivonex.android.app.R.layout.speed_date_close_popup);
      sKeys.put("layout/speed_date_subtitle_recyclerview_item_0", com.brivonex.android.app.R.layout.speed_date_subtitle_recyclerview_item);
      sKeys.put("layout/suggestion_details_activity_0", com.brivonex.android.app.R.layout.suggestion_details_activity);
      sKeys.put("layout/tool_tip_chat_call_0", com.brivonex.android.app.R.layout.tool_tip_chat_call);
      sKeys.put("layout/tool_tip_mystery_match_0", com.brivonex.android.app.R.layout.tool_tip_mystery_match);
      sKeys.put("layout/toolbar_addon_chat_0", com.brivonex.android.app.R.layout.toolbar_addon_chat);
      sKeys.put("layout/view_how_to_refer_0", com.brivonex.android.app.R.layout.view_how_to_refer);
      sKeys.put("layout/view_me_sparks_call_credit_0", com.brivonex.android.app.R.layout.view_me_sparks_call_credit);
      sKeys.put("layout/view_message_warning_0", com.brivonex.android.app.R.layout.view_message_warning);
      sKeys.put("layout/view_my_referrals_0", com.brivonex.android.app.R.layout.view_my_referrals);
      sKeys.put("layout/view_redeem_transaction_history_0", com.brivonex.android.app.R.layout.view_redeem_transaction_history);
      sKeys.put("layout/view_redeem_validation_0", com.brivonex.android.app.R.layout.view_redeem_validation);
      sKeys.put("layout/view_spark_count_0", com.brivonex.android.app.R.layout.view_spark_count);
      sKeys.put("layout/view_toolbar_suggested_0", com.brivonex.android.app.R.layout.view_toolbar_suggested);
      // The last two entries follow the order of their constants, after the alphabetical run.
      // HashMap order is irrelevant, so placement only helps readers line up the tables.
      sKeys.put("layout/fragment_delete_account_otp_0", com.brivonex.android.app.R.layout.fragment_delete_account_otp);
      // Entry for local id 256, the last layout this mapper supports.
      sKeys.put("layout/fragment_delete_account_pause_bottom_0", com.brivonex.android.app.R.layout.fragment_delete_account_pause_bottom);
    }
  }
}
