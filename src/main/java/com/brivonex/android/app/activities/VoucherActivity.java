/*
 * Builds its screen in code. The vouchers stored for the current user become one padded text row
 * each, in a vertical list inside a scroll view. An empty result leaves a blank screen.
 */
package com.brivonex.android.app.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivonex.android.app.modal.Voucher;
import com.brivonex.android.app.sqlite.VoucherDBHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

/**
 * The user's unexpired vouchers (saved by VoucherDBHandler), opened from the side menu.
 */
public class VoucherActivity extends AppCompatActivity {

    /**
     * Each call opens a new handler and filters by the current user's id.
     */
    public static ArrayList<Voucher> getVouchersFromDatabase(Context context) {
        return new VoucherDBHandler(context).getVouchersForUser(Utility.getMyId(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, truncated by the cast; at density 1.5 this gives 24.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (Voucher voucher : getVouchersFromDatabase(this)) {
            TextView item = new TextView(this);
            item.setPadding(padding, padding, padding, padding);
            // Two lines: the friendly text, then "code · expiry".
            item.setText(voucher.getFriendlyText() + "\n" + voucher.getVoucherCode() + " · " + voucher.getExpiry());
            list.addView(item);
        }
        // A ScrollView takes a single child, so all rows go into the LinearLayout.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
