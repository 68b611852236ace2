package com.brivonex.android.app.utility;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.SaveZonesInterface;
import com.brivonex.android.app.modal.DateSpotZone;

import java.util.ArrayList;

/**
 * The date-spot zone menu without the nearby choice (VenueSpotPreferenceSlidingMenuHandler has it).
 * Zones are checkboxes in the zone container tagged with their DateSpotZone; apply hands the ids of
 * the checked ones to the activity through SaveZonesInterface, or "-1" (match all) when none is
 * checked.
 */
public class DateSpotPreferenceSlidingMenuHandler {
    private final SaveZonesInterface saveZonesInterface;
    @BindView(R.id.date_spot_preferences_bg)
    ImageView date_spot_preferences_bg;
    @BindView(R.id.date_spot_preference_zone_container)
    LinearLayout date_spot_preference_zone_container;
    @BindView(R.id.date_spot_preference_city_name_tv)
    TextView date_spot_preference_city_name_tv;
    @BindView(R.id.date_spot_preference_apply)
    View date_spot_preference_apply;

    public DateSpotPreferenceSlidingMenuHandler(Activity activity, View menu) {
        saveZonesInterface = activity instanceof SaveZonesInterface ? (SaveZonesInterface) activity : null;
        ButterKnife.bind(this, menu);
    }

    @OnClick(R.id.date_spot_preference_apply)
    public void onApplyClicked() {
        if (saveZonesInterface == null) return;
        ArrayList<String> selectedZoneIds = new ArrayList<>();
        for (int i = 0; i < date_spot_preference_zone_container.getChildCount(); i++) {
            View child = date_spot_preference_zone_container.getChildAt(i);
            if (child instanceof CheckBox && ((CheckBox) child).isChecked() && child.getTag() instanceof DateSpotZone)
                selectedZoneIds.add(((DateSpotZone) child.getTag()).getZoneId());
        }
        if (selectedZoneIds.isEmpty()) selectedZoneIds.add("-1");
        saveZonesInterface.onSaveClicked(selectedZoneIds);
    }
}
