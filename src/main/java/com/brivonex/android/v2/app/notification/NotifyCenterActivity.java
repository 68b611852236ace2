package com.brivonex.android.v2.app.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.listener.OnMessagesAvailableListener;
import com.moengage.inbox.core.listener.UnClickedCountListener;
import com.moengage.inbox.core.model.InboxData;
import com.moengage.inbox.core.model.UnClickedCountData;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.models.NotificationEnablePopup;
import com.brivonex.android.v4.NotificationEnableHelper;

/**
 * Screen listing inbox messages. It is its own listener for both the message fetch and the
 * unclicked-count fetch.
 */
public class NotifyCenterActivity extends BaseActivity implements OnMessagesAvailableListener, UnClickedCountListener {

    int totalActiveMsg = 0;
    @BindView(R.id.toolbarLayout)
    Toolbar toolbar;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.action_bar_back)
    ImageView actionBarBack;
    @BindView(R.id.totalMsg)
    TextView totalMsg;
    @BindView(R.id.notificationList)
    RecyclerView recyclerView;
    @BindView(R.id.emptyMessage)
    TextView emptyNotificationCenter;
    @BindView(R.id.viewNotificationsStrip)
    View viewNotificationsStrip;
    Unbinder unbinder;
    private NotificationAdapter adapter;
    private Long unreadCount;

    public static void open(Context context) {
        context.startActivity(new Intent(context, NotifyCenterActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inbox_fragment);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. Every @BindView field is null before this.
        unbinder = ButterKnife.bind(this);

        // The adapter is attached once here. onMessagesAvailable later only replaces its data.
        adapter = new NotificationAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        setActionBarAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fetches run again on every resume, so the list and count refresh on return. The
        // results arrive through the callbacks below.
        MoEInboxHelper.getInstance().getUnClickedMessagesCountAsync(this, this);
        loadData();
        checkNotificationStatus();
    }

    private void checkNotificationStatus() {
        NotificationEnablePopup notificationEnablePopup = BrivoNexApplication.getInstance().getAppState().getUserConfig().notificationEnablePopup;
        boolean notificationsEnabled = NotificationEnableHelper.INSTANCE.areNotificationsEnabled(getApplicationContext());
        Log.e("checkNotificationStatus", Boolean.toString(notificationsEnabled));
        // The strip is set up only when system notifications are off and the user config enables
        // the popup. "me_page" is passed as the placement label.
        if (!notificationsEnabled && notificationEnablePopup.getEnable())
            NotificationEnableHelper.INSTANCE.performOperationsOnStripLayout(viewNotificationsStrip, notificationEnablePopup, "me_page");
    }

    private void loadData() {
        MoEInboxHelper.getInstance().fetchAllMessagesAsync(this, this);
    }

    private void setActionBarAction() {
        actionBarTitle.setText(getResources().getString(R.string.notification_center));
        actionBarBack.setVisibility(View.VISIBLE);
        actionBarBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logr.d("NotifyCenterActivity", "onDestroy");
        // Unbinding a second time throws, so this must run once per bind.
        unbinder.unbind();
    }

    @Override
    public void onMessagesAvailable(InboxData inboxData) {
        // Only a null result shows the empty text. A non-null result with no messages still shows
        // the list and hands the adapter an empty set.
        if (inboxData == null) {
            emptyNotificationCenter.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyNotificationCenter.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(inboxData.getInboxMessages());

        }
    }

    @Override
    public void onCountAvailable(UnClickedCountData unClickedCountData) {
        unreadCount = unClickedCountData.getCount();
    }


}
