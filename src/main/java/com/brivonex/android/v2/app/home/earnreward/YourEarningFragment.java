/*
 * Renders the your-earnings screen as the view for a presenter. YourEarningPresenter is created
 * with this fragment and drives it through the YourEarningView callbacks, which show loading,
 * totals, redeem methods, an HTML table, a footer and the redeem and check-earnings controls.
 * Loaded redeem methods fill a spinner, and picking one records its code in keyName. A redeem or
 * check-earnings click then passes keyName to the presenter along with the trimmed payable id
 * text. The view fields exist only between bind in onCreateView and unbind in onDestroyView.
 */
package com.brivonex.android.v2.app.home.earnreward;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivonex.android.app.R;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.RedeemMethods;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;

import java.util.ArrayList;

public class YourEarningFragment extends Fragment implements YourEarningView, AdapterView.OnItemSelectedListener {

    @BindView(R.id.your_earnings_layout)
    RelativeLayout yourEarningsLayout;
    @BindView(R.id.earning)
    TextView earning;
    @BindView(R.id.redeemable)
    TextView redeemable;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.payable_id_layout)
    LinearLayout payableIdLayout;
    @BindView(R.id.payable_id)
    EditText payableId;
    @BindView(R.id.redeem_method_layout)
    LinearLayout redeemMethodLayout;
    @BindView(R.id.redeem)
    TextView redeem;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.redeemable_footer)
    TextView redeemableFooter;
    @BindView(R.id.check_earnings)
    TextView checkEarnings;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Returned by bind and kept so onDestroyView can release the view fields.
     */
    Unbinder unbinder;
    private YourEarningPresenter yourEarningPresenter;
    ArrayAdapter<String> dataAdapter;
    private ArrayList<String> spinnerArrayList;
    ProgressDialog progressDialog;
    /**
     * Holds only methods with a non-empty name, so its indexes match the spinner rows.
     */
    private ArrayList<RedeemMethods> redeemMethodsList ;
    /**
     * Code of the selected method. It stays null until a selection arrives, and is passed to the
     * presenter as it is on each click.
     */
    String keyName;
    String hintText;
    int itemPos = 0;

    private static final String LOG_TAG = "YourEarningFragment";


    public static YourEarningFragment newInstance() {
        return new YourEarningFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logr.d(LOG_TAG,"onCreateView: ");
        View view = inflater.inflate(R.layout.your_earning_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The host context is cast to AppCompatActivity, so this fragment must be hosted by one or
        // the cast throws.
        yourEarningPresenter = new YourEarningPresenter(this, (AppCompatActivity) getContext());
        // Runs after bind because it attaches the listener to the bound spinner.
        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loading dialog is dismissed before the views are released, so it does not stay on
        // screen after the view is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        unbinder.unbind();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Selections that arrive before the methods are loaded are ignored. The position indexes
        // redeemMethodsList, which holds the same named methods as the spinner rows, in order.
        if(!CollectionUtil.isEmpty(redeemMethodsList)){
            Logr.d(LOG_TAG,"onItemSelected: ");
            itemPos = position;
            keyName =  redeemMethodsList.get(position).code;
            showSpinnerData(keyName);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        Logr.d(LOG_TAG,"onNothingSelected: ");
    }


    private void showSpinnerData(String keyName) {
        // Only the "paytm" code changes the field: it gets its hint and a numeric keyboard. Any
        // other code leaves the hint and input type as they were.
        switch (keyName) {
            case "paytm":
                hintText = getActivity().getResources().getString( R.string.enter_your_paytm_no);
                payableId.setHint(hintText);
                payableId.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;

        }

    }

    @OnClick({R.id.redeem, R.id.check_earnings})
    public void onViewClicked(View view) {
        // Both the redeem and check-earnings views arrive here, and the presenter receives the
        // clicked view to tell them apart. It also gets the selected code and the id with
        // surrounding spaces removed; for example, " 98765 " becomes "98765".
        yourEarningPresenter.onClick(view, keyName, payableId.getText().toString().trim());
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        // The main layout is revealed here and not in showLoading, so the earnings content first
        // appears when loading ends.
        yourEarningsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        ToastUtil.showCustomToast(error, getActivity());
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is attached to its activity, so callers can check this
        // before touching the views.
        return isAdded();
    }

    @Override
    public void showEarnings(String symbol, int earnings) {
        // The symbol is prefixed with no space; for example, "Rs" and 250 give "Rs250".
        earning.setText(symbol + earnings);
    }

    @Override
    public void showRedeemable(String symbol, int redeemable) {
        this.redeemable.setText(symbol + redeemable);
    }

    @Override
    public void showRedeemMethods(ArrayList<RedeemMethods> redeemMethods) {
        // An empty or null list leaves the spinner and the earlier method lists unchanged.
        if (!CollectionUtil.isEmpty(redeemMethods)) {
            spinnerArrayList = new ArrayList<>();
            redeemMethodsList = new ArrayList<>();
            for (int i = 0; i < redeemMethods.size(); i++) {
                // Methods with an empty name are left out of both redeemMethodsList and the spinner.
                if (!CollectionUtil.isEmptyValue(redeemMethods.get(i).name)) {
                    redeemMethodsList.add(redeemMethods.get(i));
                    spinnerArrayList.add(redeemMethods.get(i).name);
                }
            }
            // For example, methods named "Paytm", "" and "Bank" give rows "Paytm" and "Bank", so
            // spinner position 1 maps to the third method.
            dataAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, spinnerArrayList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Setting a non-empty adapter makes the spinner select its first row, which reaches
            // onItemSelected and sets keyName without a user tap.
            spinner.setAdapter(dataAdapter);

        }
    }

    @Override
    public void showTable(boolean show, String htmlContent) {
        // Does nothing when show is false or the HTML is empty; an earlier table is not cleared.
        if (show && !CollectionUtil.isEmptyValue(htmlContent)) {
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onLoadResource(WebView view, String url)  {
                    super.onLoadResource(view, url);
                    Logr.d(LOG_TAG,"onLoadResource: ");
                    // onLoadResource fires for each resource, so the null check creates and shows
                    // the dialog on the first one only. Later loads in this fragment find the
                    // field set and show nothing new.
                    if (progressDialog==null) {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage("Loading...");
                        // Not cancelable, so it stays until one of the page callbacks below
                        // dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    }
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Logr.d(LOG_TAG,"onPageFinished: ");
                    if(progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                    Logr.d(LOG_TAG,"onPageCommitVisible: ");
                    // Whichever of onPageCommitVisible or onPageFinished comes first closes the
                    // dialog, and the isShowing check makes the other call do nothing.
                    if(progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }

            });
            webView.getSettings().setJavaScriptEnabled(true);
            // The HTML is loaded from the string as UTF-8 text/html, with an empty base URL and
            // history URL.
            webView.loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8","");
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);
        }

    }

    @Override
    public void showRedeemableFooter(String footer) {
        redeemableFooter.setText(footer);
    }

    @Override
    public void showCheckYourEarnings(boolean show) {
        // GONE rather than INVISIBLE, so the hidden control takes no space in the layout.
        if (show) {

            checkEarnings.setVisibility(View.VISIBLE);
        } else {
            checkEarnings.setVisibility(View.GONE);
        }
    }

    @Override
    public void enableRedeem(boolean enable) {

        // The enabled state and the look are set separately. The background and text color are
        // swapped here by hand: blue with white text when enabled, grey with the item text color
        // when not.
        redeem.setEnabled(enable);
        if (enable) {
            redeem.setBackground(getActivity().getDrawable(R.drawable.blue_soild_rounded_rect));
            redeem.setTextColor(getActivity().getResources().getColor(R.color.white));
        } else {
            redeem.setBackground(getActivity().getDrawable(R.drawable.grey_rect_background));
            redeem.setTextColor(getActivity().getResources().getColor(R.color.text_item_color));
        }
    }

    private void initView() {
        setUpClickListeners();
    }

    private void setUpClickListeners() {
        // The fragment itself is the listener, so selections go to onItemSelected and
        // onNothingSelected.
        spinner.setOnItemSelectedListener(this);
    }

}
