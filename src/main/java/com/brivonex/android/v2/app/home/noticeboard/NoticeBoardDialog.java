/*
 * Shows a NoticeBoard, taken from the fragment arguments, as a dialog in one of three layouts:
 * HTML in a WebView, a single full image, or a card with title, header, message and image. Taps on
 * the button, the full image or the web page lead to dismissal, to a package screen through the
 * host activity, or to RedirectionHelper, and each is logged to Analytics. The lifecycle sets
 * things up in order: onAttach takes the listener, onCreate sets style and cancelability,
 * onCreateView binds the views, and onActivityCreated runs setup. The action
 * "initiate_transaction" changes many branches, switching the analytics source to
 * "banner_instant_payment", hiding the main button and showing the skip layout.
 */
package com.brivonex.android.v2.app.home.noticeboard;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.io.model.NoticeBoard;
import com.brivonex.android.v2.app.home.helpers.RedirectionHelper;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v4.packages.utils.OnPackageInvokeListner;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class NoticeBoardDialog extends DialogFragment {


    @BindView(R.id.noticeTitle)
    TextView noticeTitle;
    @BindView(R.id.noticeMessage)
    TextView noticeMessage;
    @BindView(R.id.noticeButton)
    Button noticeButton;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.skip_layout)
    RelativeLayout skipLayout;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.icClose)
    ImageView icClose;
    @BindView(R.id.parentLayout)
    FrameLayout parentLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.fullImage)
    ImageView fullImage;
    @BindView(R.id.noticeHeader)
    TextView noticeHeader;
    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti;
    @BindView(R.id.noticeImage)
    ImageView noticeImage;
    Unbinder unbinder;
    NoticeBoard noticeBoard;
    private OnPackageInvokeListner onPackageInvokeListner;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnPackageInvokeListner; otherwise attaching throws
        // ClassCastException.
        this.onPackageInvokeListner = (OnPackageInvokeListner) context;
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity has saved its
     * state. In that case the dialog is not restored if the activity is recreated.
     */
    public static void open(Activity activity, NoticeBoard noticeBoard) {

        NoticeBoardDialog noticeBoardFragment = NoticeBoardDialog.newInstance(noticeBoard);
        activity.getFragmentManager().beginTransaction().add(noticeBoardFragment, "BannerView").commitAllowingStateLoss();

    }


    /**
     * The NoticeBoard is stored as a Parcelable so it survives fragment recreation.
     */
    public static NoticeBoardDialog newInstance(NoticeBoard noticeBoard) {
        NoticeBoardDialog noticeBoardFragment = new NoticeBoardDialog();

        Bundle args = new Bundle();
        args.putParcelable("noticeBoard", noticeBoard);
        noticeBoardFragment.setArguments(args);

        return noticeBoardFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();

        if (dialog != null) {

            // Stretches the dialog window to the full screen on every start. The null check skips
            // this when no dialog exists.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setup guards against null, but onActivityCreated and the click handlers read
        // noticeBoard.action directly. They therefore need a NoticeBoard with a non-null action.
        noticeBoard = getArguments().getParcelable("noticeBoard");
        if (noticeBoard != null) {

            if (noticeBoard.fullScreen) {
                // setStyle only takes effect when called before the dialog is created, which is
                // why it runs in onCreate.
                setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            }
            // With 0, back presses and outside taps no longer dismiss the dialog. setup also hides
            // rl_close in this case unless the action is initiate_transaction.
            if (noticeBoard.androidCancellable == 0) {
                this.setCancelable(false);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notice_board, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setup needs the views that onCreateView bound, so it runs here and not in onCreate.
        setup();

        if (noticeBoard.action.equalsIgnoreCase("initiate_transaction")) {
            Analytics.bannerViewed("banner_instant_payment");
            icClose.setVisibility(View.GONE);
            skipLayout.setVisibility(View.VISIBLE);
        } else {
            Analytics.bannerViewed("noticeBoard");
            skipLayout.setVisibility(View.GONE);
            icClose.setVisibility(View.VISIBLE);
        }
    }

    private void setup() {
        // A button label equal to "Buy Now", ignoring case, skips all of setup and leaves every
        // view as the layout defines it. button must be non-null or this throws.
        if (noticeBoard != null && !noticeBoard.button.equalsIgnoreCase("Buy Now")) {
            if (noticeBoard.isHtml) {
                WebSettings webSettings = webView.getSettings();
                // JavaScript and DOM storage are turned on for the HTML notice, and a
                // WebAppInterface is exposed to page scripts under the name "Android".
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webView.addJavascriptInterface(new WebAppInterface(getActivity()), "Android");

                // The message string itself is the HTML. A null base URL loads it as inline data.
                webView.loadDataWithBaseURL(null, noticeBoard.message, "text/html", "UTF-8", null);
                webView.setVisibility(View.VISIBLE);
                noticeMessage.setVisibility(View.GONE);
                noticeHeader.setVisibility(View.GONE);
                noticeTitle.setVisibility(View.GONE);
                fullImage.setVisibility(View.GONE);
                noticeImage.setVisibility(View.GONE);
                // Tap handling on the WebView is installed only in this HTML branch.
                onWebViewClicked();
            } else {
                // In both the initiate_transaction and fullScreen branches only fullImage is
                // shown, center-cropped. Tapping it is bound to onNoticeButtonClicked.
                if (noticeBoard.action.equalsIgnoreCase("initiate_transaction")) {
                    webView.setVisibility(View.GONE);
                    noticeImage.setVisibility(View.GONE);
                    noticeMessage.setVisibility(View.GONE);
                    noticeHeader.setVisibility(View.GONE);
                    noticeTitle.setVisibility(View.GONE);
                    fullImage.setVisibility(View.VISIBLE);
                    if (!CollectionUtil.isEmptyValue(noticeBoard.imageUrl)) {
                        Picasso.get().load(noticeBoard.imageUrl).fit().centerCrop().into(fullImage);
                    }
                } else if (noticeBoard.fullScreen) {
                    webView.setVisibility(View.GONE);
                    noticeImage.setVisibility(View.GONE);
                    noticeMessage.setVisibility(View.GONE);
                    noticeHeader.setVisibility(View.GONE);
                    noticeTitle.setVisibility(View.GONE);
                    fullImage.setVisibility(View.VISIBLE);
                    if (!CollectionUtil.isEmptyValue(noticeBoard.imageUrl)) {
                        Picasso.get().load(noticeBoard.imageUrl).fit().centerCrop().into(fullImage);
                    }
                } else {
                    // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a supported
                    // color name, and throws IllegalArgumentException for anything else, including
                    // null.
                    parentLayout.setBackgroundColor(Color.parseColor(noticeBoard.bgColor));
                    noticeTitle.setText(noticeBoard.title);
                    noticeHeader.setText(noticeBoard.header);

                    noticeMessage.setText(noticeBoard.message);
                    if (!CollectionUtil.isEmptyValue(noticeBoard.imageUrl)) {
                        Picasso.get().load(noticeBoard.imageUrl).fit()
                                .centerCrop().into(noticeImage);
                    }
                    webView.setVisibility(View.GONE);
                    fullImage.setVisibility(View.GONE);
                    noticeImage.setVisibility(View.VISIBLE);
                    noticeMessage.setVisibility(View.VISIBLE);
                    noticeHeader.setVisibility(View.VISIBLE);
                    noticeTitle.setVisibility(View.VISIBLE);
                }
            }

            // This runs before the initiate_transaction check below, which shows rl_close again. A
            // non-cancellable instant-payment banner therefore still keeps its close area.
            if (noticeBoard.androidCancellable == 0) {
                rlClose.setVisibility(View.GONE);
            }

            // Only a value of 1 shows the button; any other value hides it. The button reuses
            // bgColor, so it shares the card background color.
            if (noticeBoard.showButton == 1) {
                noticeButton.setVisibility(View.VISIBLE);
                noticeButton.setText(noticeBoard.button);
                noticeButton.setBackgroundColor(Color.parseColor(noticeBoard.bgColor));
                noticeButton.setTextColor(Color.parseColor(noticeBoard.buttonColor));
            } else {
                noticeButton.setVisibility(View.GONE);
            }
            // initiate_transaction hides the button whatever showButton says.
            if (noticeBoard.action.equalsIgnoreCase("initiate_transaction")) {
                noticeButton.setVisibility(View.GONE);
            }

            // When the text is empty, the skip label defined in the layout stays as it is.
            if (!CollectionUtil.isEmptyValue(noticeBoard.cancellableButtonText)) {
                skip.setText(noticeBoard.cancellableButtonText);
            }

            if (noticeBoard.action.equalsIgnoreCase("initiate_transaction")) {
                rlClose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners. A second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.noticeButton, R.id.fullImage})
    public void onNoticeButtonClicked() {

        // "dismiss" is compared case-sensitively while the other actions ignore case. A value such
        // as "Dismiss" therefore falls through to RedirectionHelper.
        if (!CollectionUtil.isEmptyValue(noticeBoard.action)) {
            if (noticeBoard.action.equals("dismiss")) {
                dismissAllowingStateLoss();
            } else {
                if (noticeBoard.action.equalsIgnoreCase("initiate_transaction")) {
                    // Without a product, neither the package screen nor the analytics event fires,
                    // but the dialog can still be dismissed below.
                    if (noticeBoard.product != null) {
                        onPackageInvokeListner.invokePackageView("banner_instant_payment", noticeBoard.product.type);
                        Analytics.bannerBuyClicked(noticeBoard.product, "banner_instant_payment");
                    }
                    // Only androidCancellable 1 dismisses after acting; 0 and any other value
                    // leave the dialog open.
                    if (noticeBoard.androidCancellable == 1) {
                        dismissAllowingStateLoss();
                    }
                } else if (noticeBoard.action.equalsIgnoreCase("select_plus_screen") || noticeBoard.action.equalsIgnoreCase("selectplus")
                        || noticeBoard.action.equalsIgnoreCase("select_screen") || noticeBoard.action.equalsIgnoreCase("select")
                        || noticeBoard.action.equalsIgnoreCase("spark_screen") || noticeBoard.action.equalsIgnoreCase("spark")) {
                    // The action is passed lowercased, so "SELECT" becomes "select", with
                    // "selfProfile" as the source.
                    onPackageInvokeListner.invokePackageView("selfProfile", noticeBoard.action.toLowerCase());
                    if (noticeBoard.product != null) {
                        Analytics.bannerBuyClicked(noticeBoard.product, "noticeBoard");
                    } else {
                        Analytics.bannerBuyClicked("noticeBoard");
                    }
                    if (noticeBoard.androidCancellable == 1) {
                        dismissAllowingStateLoss();
                    }
                } else {
                    // Any other action goes to RedirectionHelper with the source "noticeBoard" and
                    // no product.
                    new RedirectionHelper(getActivity(), noticeBoard.action, true, "noticeBoard", new Bundle()).redirect();
                    if (noticeBoard.product != null) {
                        Analytics.bannerBuyClicked(noticeBoard.product, "noticeBoard");
                    } else {
                        Analytics.bannerBuyClicked("noticeBoard");
                    }
                    if (noticeBoard.androidCancellable == 1) {
                        dismissAllowingStateLoss();
                    }
                }
            }
        }

    }

    /**
     * The detector returns true only on a single tap-up, so scrolls and flings on the page do not
     * trigger an action.
     */
    public void onWebViewClicked() {
        final GestureDetector tapDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (tapDetector.onTouchEvent(motionEvent) && !CollectionUtil.isEmptyValue(noticeBoard.action)) {
                    if (noticeBoard.action.equals("dismiss")) {
                        dismissAllowingStateLoss();
                    } else {
                        if (noticeBoard.action.equalsIgnoreCase("initiate_transaction")) {

                            // Unlike the button path, a web tap on initiate_transaction goes
                            // through RedirectionHelper with the product, not through the package
                            // listener.
                            new RedirectionHelper(getActivity(), noticeBoard.action, true, "banner_instant_payment", new Bundle(), noticeBoard.product).redirect();
                            if (noticeBoard.product != null) {
                                Analytics.bannerBuyClicked(noticeBoard.product, "banner_instant_payment");
                            }
                            if (noticeBoard.androidCancellable == 1) {
                                dismissAllowingStateLoss();
                            }
                        } else {
                            new RedirectionHelper(getActivity(), noticeBoard.action, true, "noticeBoard", new Bundle()).redirect();
                            if (noticeBoard.product != null) {
                                Analytics.bannerBuyClicked(noticeBoard.product, "noticeBoard");
                            } else {
                                Analytics.bannerBuyClicked("noticeBoard");
                            }
                            if (noticeBoard.androidCancellable == 1) {
                                dismissAllowingStateLoss();
                            }
                        }
                    }
                }
                // Returning false lets the WebView still handle the touch itself, for example to
                // scroll.
                return false;
            }
        });

    }

    @OnClick(R.id.rl_close)
    public void onRlCloseClicked() {
        // Logs the close under the same source name used for viewing, then dismisses even when the
        // dialog is not cancellable.
        if (noticeBoard.action.equalsIgnoreCase("initiate_transaction")) {
            Analytics.bannerClosed("banner_instant_payment");
        } else {
            Analytics.bannerClosed("noticeBoard");
        }
        dismissAllowingStateLoss();
    }

}
