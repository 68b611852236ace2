/*
 * Shows a non-cancelable intro dialog with a three-page pager, where each page pairs one of three
 * fixed images with a title and description. The messages come from JSON stored per user under
 * INSTA_SPARK_INTRO_MESSAGES and fall back to three built-in ones. An optional price argument is
 * passed to the adapter. The button dismisses the dialog, and the dismissal is passed on to the
 * host activity when it listens for it.
 */
package com.brivonex.android.app.fragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.CustomViewPager;
import com.brivonex.android.app.adapter.InstaSparkIntroAdapter;
import com.brivonex.android.app.modal.IntroMessagesItem;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.Utility;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class InstaSparkIntroFragment extends DialogFragment {
    /**
     * Page images in display order; the three built-in messages line up with them one to one.
     */
    private static final Integer[] IMAGES = {R.drawable.ic_hug, R.drawable.ic_star, R.drawable.ic_heart};
    CustomViewPager viewPager;
    ArrayList<Integer> imagesArray;
    RelativeLayout button_layout;
    CirclePageIndicator circlePageIndicator;
    /**
     * Static, so the selected page index is shared by all instances and outlives a single dialog.
     */
    private static int currentPage = 0;
    String price = null;
    ArrayList<IntroMessagesItem> mIntroMessagesItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.intro_frag, container, false);
        imagesArray = new ArrayList<>();
        mIntroMessagesItems = new ArrayList<>();
        imagesArray.addAll(Arrays.asList(IMAGES));
        // getArguments is read without a null check, so callers must set arguments before showing
        // the dialog. "price" is optional and stays null when absent.
        if (getArguments().containsKey("price")) {
            price = getArguments().getString("price");
        }
        String selfId = Utility.getMyId(getActivity());
        // use the intro messages stored in the DB if present
        String notifString = RFHandler.getString(getActivity(), selfId, "INSTA_SPARK_INTRO_MESSAGES");
        // Stored JSON is deserialized with Gson into IntroMessagesItem objects and replaces the
        // empty list. The built-in messages are added only when nothing is stored.
        if (Utility.isSet(notifString)) {
            Gson gson = new GsonBuilder().create();
            Type listType = new TypeToken<ArrayList<IntroMessagesItem>>() {
            }.getType();
            mIntroMessagesItems = gson.fromJson(notifString, listType);
        } else {
            addIntroMessages();
        }
        viewPager = (CustomViewPager) view.findViewById(R.id.pager);
        button_layout = (RelativeLayout) view.findViewById(R.id.button_layout);
        viewPager.setAdapter(new InstaSparkIntroAdapter(getActivity(), imagesArray, mIntroMessagesItems, price));
        circlePageIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        circlePageIndicator.setViewPager(viewPager);
        // The indicator radius is 4 dp converted to pixels; at density 2.0 it is 8 px.
        final float density = getResources().getDisplayMetrics().density;
        circlePageIndicator.setRadius(4 * density);
        // The page listener is set on the indicator, which is bound to the pager and passes page
        // changes on.
        circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int paramInt) {
                currentPage = paramInt;
            }

            @Override
            public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        button_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, content height and centered. The transparent window background means only
        // the layout's own background is drawn.
        Window window = getDialog().getWindow();
        window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        android.view.WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.gravity = Gravity.CENTER;
        windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowLayoutParams);
        // Non-cancelable means a back press or an outside touch does not close the dialog; only
        // button_layout does.
        this.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        // The tutorial close event is tracked only when the host activity implements
        // OnDismissListener, and the dismissal is then forwarded to it.
        if (activity instanceof DialogInterface.OnDismissListener) {
            BrivoNexTrackEvent.trackEvent(getActivity(), "conversation_list", "instaSparkTutorial", 0, "closed", null);
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * Fallback messages, one per page, in the same order as IMAGES. They are appended to
     * mIntroMessagesItems, so the list must be empty beforehand to get exactly three.
     */
    public void addIntroMessages() {
        IntroMessagesItem mIntroMessagesItem1 = new IntroMessagesItem();
        mIntroMessagesItem1.setTitle("Liked but no match yet? ");
        mIntroMessagesItem1.setDescription("Woo her by making a move! Don\u2019t wait for them to like back, send an Insta Spark.");
        mIntroMessagesItems.add(mIntroMessagesItem1);
        IntroMessagesItem mIntroMessagesItem2 = new IntroMessagesItem();
        mIntroMessagesItem2.setTitle("Believe in Second Chances?");
        mIntroMessagesItem2.setDescription("Make the most of this chance by sending a personalized message using commonalities!");
        mIntroMessagesItems.add(mIntroMessagesItem2);
        IntroMessagesItem mIntroMessagesItem3 = new IntroMessagesItem();
        mIntroMessagesItem3.setTitle("Stand out, Get noticed!");
        mIntroMessagesItem3.setDescription("Send a meaningful Insta Spark and appear first on their conversation list!");
        mIntroMessagesItems.add(mIntroMessagesItem3);
    }
}
