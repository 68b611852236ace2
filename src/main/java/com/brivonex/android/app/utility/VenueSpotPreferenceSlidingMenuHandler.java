/*
 * Builds and runs a right-side sliding menu where the user picks venue zones, a "doesn't matter"
 * entry with id "-1" that matches all venues, or a nearby option with id "-2". The constructor
 * sets up the SlidingMenu, binds the menu layout's views and creates two checked-change listeners.
 * setZoneData must then be called to fill the checkboxes, because defaultZone and zones are only
 * set there. selectedZoneIds is the shared selection, and the listeners and the check helpers keep
 * it to one of three kinds: nearby, the default, or real zone ids. Nearby toggles save to the
 * activity at once, while zone changes wait for the apply button.
 */
package com.brivonex.android.app.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.SaveZonesInterface;
import com.brivonex.android.app.modal.DateSpotZone;

import java.util.ArrayList;

public class VenueSpotPreferenceSlidingMenuHandler {
    private final Activity aActivity;
    private final SaveZonesInterface saveZonesInterface;
    private final LayoutInflater inflater;
    private final DateSpotZone dateSpotZoneDoesntMatter;
    private final DateSpotZone nearByZone;
    private final LocationHelper locationHelper;
    /**
     * Final and refilled in place, so a list returned by getPreviousSelectedZoneIds sees later
     * updates.
     */
    private final ArrayList<String> previousSelectedZoneIds = new ArrayList<>();
    private final String eventActivity, event_status;
    @BindView(R.id.date_spot_preferences_bg)
    ImageView date_spot_preferences_bg;
    @BindView(R.id.date_spot_preference_zone_container)
    LinearLayout date_spot_preference_zone_container;
    @BindView(R.id.date_spot_preference_city_name_tv)
    TextView date_spot_preference_city_name_tv;
    @BindView(R.id.date_spot_preference_apply)
    View date_spot_preference_apply;
    @BindView(R.id.nearBy_checkBox)
    CheckBox nearByCheckBox;
    private ArrayList<DateSpotZone> zones;
    private CheckBox defaultZone;

    private SlidingMenu menu = null;

    /**
     * setZoneData replaces this list with a new one, while every other method changes it in place.
     */
    private ArrayList<String> selectedZoneIds = new ArrayList<>();

    private boolean isNearbyChecked = false;
    private CompoundButton.OnCheckedChangeListener onNearByCheckChangedListener;
    private CompoundButton.OnCheckedChangeListener onZoneCheckChangedListener;

    /**
     * Passes a null event_status, and both listeners send tracking events only when
     * Utility.isSet(event_status) passes.
     */
    public VenueSpotPreferenceSlidingMenuHandler(Activity activity, LocationHelper locationHelper, String eventActivity) {
        this(activity, locationHelper, eventActivity, null);
    }

    public VenueSpotPreferenceSlidingMenuHandler(Activity activity, LocationHelper locationHelper, String eventActivity, String event_status) {

        this.aActivity = activity;
        this.locationHelper = locationHelper;
        this.eventActivity = eventActivity;
        this.event_status = event_status;
        // Stays null unless the activity implements the interface, so every save call checks for
        // null first.
        if (aActivity instanceof SaveZonesInterface)
            saveZonesInterface = (SaveZonesInterface) activity;
        else
            saveZonesInterface = null;

        inflater = (LayoutInflater) aActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Two zones made here and shown as the nearby checkbox and the first zone checkbox; their
        // ids "-1" and "-2" are the strings the selection logic compares against.
        dateSpotZoneDoesntMatter = new DateSpotZone();
        //Default zone id matches all venues
        dateSpotZoneDoesntMatter.setZoneId("-1");
        dateSpotZoneDoesntMatter.setName(aActivity.getResources().getString(R.string.doest_matter));
        nearByZone = new DateSpotZone();
        nearByZone.setZoneId("-2");
        nearByZone.setName(aActivity.getResources().getString(R.string.nearby));

        // If inflating the menu fails, the activity is finished and the constructor returns before
        // binding, so the bound views and listeners stay unset.
        try {
            menu = new SlidingMenu(aActivity);
            menu.setMode(SlidingMenu.RIGHT);
            // Swiping over the content does not open the menu, so callers open it through
            // getMenu().
            menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
            menu.setBehindScrollScale(0.0f);
            menu.setBehindOffsetRes(R.dimen.date_zone_spot_margin);
            menu.setFadeDegree(0.35f);
            menu.setFadeEnabled(true);
            menu.attachToActivity(aActivity, SlidingMenu.SLIDING_CONTENT, true);
            menu.setMenu(R.layout.date_spot_preferences_layout);
        } catch (InflateException ie) {
            //do not move any further in such case.
            aActivity.finish();
            return;
        } catch (VerifyError ve) {
            aActivity.finish();
            return;
        } catch (OutOfMemoryError oe) {
            //gracefully quit the activity
            aActivity.finish();
            return;
        }

        // Must come after setMenu, because the bound views live in the menu layout inflated there.
        ButterKnife.bind(this, menu);

        // RGB_565 uses two bytes per pixel instead of four, which halves the background bitmap's
        // memory.
        Picasso.get().load(R.drawable.date_spot_whitebg).noFade().config(Bitmap.Config.RGB_565).into(date_spot_preferences_bg);

        menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
                TmLogger.d("SLIDING MENU", "On open");
            }
        });
        // The activity gets the menu's opened and closed callbacks only for the listener
        // interfaces it implements.
        if (activity instanceof SlidingMenu.OnOpenedListener)
            menu.setOnOpenedListener((SlidingMenu.OnOpenedListener) activity);
        if (activity instanceof SlidingMenu.OnClosedListener)
            menu.setOnClosedListener((SlidingMenu.OnClosedListener) activity);
        if (activity instanceof SlidingMenu.OnCloseListener)
            menu.setOnCloseListener((SlidingMenu.OnCloseListener) activity);

        // Kept as fields so the same instances can be detached and reattached around checks made
        // in code.
        onNearByCheckChangedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VenueSpotPreferenceSlidingMenuHandler.this.onNearByCheckChanged(b);
            }
        };

        onZoneCheckChangedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VenueSpotPreferenceSlidingMenuHandler.this.onZoneCheckChanged(compoundButton, b);
            }
        };
    }

    public ArrayList<String> getPreviousSelectedZoneIds() {
        return previousSelectedZoneIds;
    }

    private void setPreviousSelectedZoneIds(ArrayList<String> zoneIds) {
        previousSelectedZoneIds.clear();
        if (zoneIds != null) {
            for (int i = 0; i < zoneIds.size(); i++) {
                previousSelectedZoneIds.add(zoneIds.get(i));
            }
        }
    }

    public SlidingMenu getMenu() {
        return menu;
    }

    /**
     * Initialise the selected, and city data
     * Activity will be sending in the data
     *
     * @return no of zones selected
     */
    public int setZoneData(String cityName, ArrayList<DateSpotZone> zones) {

        // Kept so uncheckAllNonDefault can find each zone's checkbox by its tag.
        this.zones = zones;

        date_spot_preference_city_name_tv.setText(cityName);
        date_spot_preference_zone_container.removeAllViews();
        //reset the selected zones
        selectedZoneIds = new ArrayList<>();
        boolean foundUserSetPreference = false;
        nearByCheckBox.setTag(nearByZone);
        nearByCheckBox.setOnCheckedChangeListener(onNearByCheckChangedListener);
        // The default checkbox is always the container's first child, and checkNotNull throws if
        // addZone returns null.
        defaultZone = Preconditions.checkNotNull(addZone(dateSpotZoneDoesntMatter));
        if (null != zones) {
            for (DateSpotZone zone : zones) {
                addZone(zone);
                // A zone id is added only once even if several selected zones share it.
                if (zone.isSelected()) {
                    if (!selectedZoneIds.contains(zone.getZoneId()))
                        selectedZoneIds.add(zone.getZoneId());
                    foundUserSetPreference = true;
                }
            }
        }
        int numberOfZonesSelected = selectedZoneIds.size();
        // With nothing selected, the default is checked with its listener still attached, so
        // onZoneCheckChanged can run and enable apply; the count returned is 0 even though "-1" is
        // now in the list.
        if (!isNearbyChecked && !foundUserSetPreference) {
            checkDefault(true, true);
            numberOfZonesSelected = 0;
        }
        // Turns apply off again after the listener above, so it stays off until the user changes a
        // zone.
        date_spot_preference_apply.setEnabled(false);
        return numberOfZonesSelected;
    }

    /**
     * The checked state is set before the listener is attached, so the starting state does not
     * call onZoneCheckChanged; returns null if the inflater or zone is null.
     */
    private CheckBox addZone(DateSpotZone zone) {
        if (inflater != null && zone != null) {

            CheckBox zoneView = (CheckBox) inflater.inflate(R.layout.zone_checkbox, date_spot_preference_zone_container, false);
            zoneView.setChecked(zone.isSelected());
            zoneView.setText(zone.getName());
            zoneView.setTag(zone);
            zoneView.setOnCheckedChangeListener(onZoneCheckChangedListener);
            date_spot_preference_zone_container.addView(zoneView);

            return zoneView;
        }
        return null;
    }

    private void onNearByCheckChanged(boolean isChecked) {

        if (Utility.isSet(event_status)) {
            BrivoNexTrackEvent.trackEvent(aActivity, eventActivity, "nearby_filter_clicked", 0, event_status, null);
        }

        // Nearby changes are saved at once, without the apply button.
        isNearbyChecked = isChecked;
        // Records the selection from before this toggle.
        setPreviousSelectedZoneIds(selectedZoneIds);

        //mutually exclusive
        uncheckAllNonDefault(false);
        checkDefault(false, false);
        // Checked gives a selection of ["-2"]; unchecked gives ["-1"] with the default box checked
        // again.
        if (isChecked) {
            locationHelper.getLocation();
            selectedZoneIds.clear();
            selectedZoneIds.add("-2");
            if (saveZonesInterface != null)
                saveZonesInterface.onSaveClicked(selectedZoneIds);
        } else {
            selectedZoneIds.clear();
            checkDefault(true, false);
            if (saveZonesInterface != null)
                saveZonesInterface.onSaveClicked(selectedZoneIds);
        }
    }

    private void onZoneCheckChanged(CompoundButton compoundButton, boolean b) {

        if (Utility.isSet(event_status)) {
            BrivoNexTrackEvent.trackEvent(aActivity, eventActivity, "filter_clicked", 0, event_status, null);
        }

        // The tag is the DateSpotZone that addZone attached to the checkbox.
        String zoneId = ((DateSpotZone) compoundButton.getTag()).getZoneId();

        if (b) {
            checkNearBy(false);
            if (!selectedZoneIds.contains(zoneId))
                selectedZoneIds.add(zoneId);

            // Checking the default clears every real zone, and checking a real zone clears the
            // default; either way nearby is unchecked without calling its listener.
            if ("-1".equals(zoneId)) {
                // Match all
                uncheckAllNonDefault(false);
            } else {
                checkDefault(false, false);
            }
        } else {
            if (selectedZoneIds.contains(zoneId))
                selectedZoneIds.remove(zoneId);
        }

        // If no zones selected, fall back to Match All Venues
        if (selectedZoneIds.size() == 0) {
            checkDefault(true, false);
            checkNearBy(false);
        }

        // Apply is enabled after any zone change, including one that leaves the selection as it
        // was.
        date_spot_preference_apply.setEnabled(true);
    }

    /**
     * Removes "-1" and adds it again only when state is true, so it appears at most once; when
     * doNotCallListener is true the listener stays attached and setChecked can call
     * onZoneCheckChanged.
     */
    public void checkDefault(boolean state, boolean doNotCallListener) {

        if (selectedZoneIds.contains("-1"))
            selectedZoneIds.remove("-1");
        if (state) {
            selectedZoneIds.add("-1");
        }

        if (!doNotCallListener) {
            defaultZone.setOnCheckedChangeListener(null);
        }
        defaultZone.setChecked(state);
        if (!doNotCallListener)
            defaultZone.setOnCheckedChangeListener(onZoneCheckChangedListener);
    }

    /**
     * Always detaches its listener, so it never calls onNearByCheckChanged and never saves.
     */
    public void checkNearBy(boolean isChecked) {
        isNearbyChecked = isChecked;
        nearByCheckBox.setOnCheckedChangeListener(null);
        nearByCheckBox.setChecked(isChecked);
        nearByCheckBox.setOnCheckedChangeListener(onNearByCheckChangedListener);
    }

    public void uncheckAllNonDefault(boolean doNotCallListener) {
        if (zones != null) {
            for (DateSpotZone zone : zones) {
                //Use Tag to find the checkbox corresponding to every zone
                //uncheck and remove everything other than default
                if (selectedZoneIds.contains(zone.getZoneId()))
                    selectedZoneIds.remove(zone.getZoneId());
                // Found by tag equality with the zone object set in addZone.
                CheckBox zoneCheckBox = (CheckBox) date_spot_preference_zone_container.findViewWithTag(zone);
                if (!doNotCallListener) {
                    zoneCheckBox.setOnCheckedChangeListener(null);
                }
                zoneCheckBox.setChecked(false);
                if (!doNotCallListener)
                    zoneCheckBox.setOnCheckedChangeListener(onZoneCheckChangedListener);
            }
        }
        // The default is added back so the selection is never left empty; checkDefault then
        // removes and re-adds "-1", so it stays a single entry.
        if (!selectedZoneIds.contains("-1")) {
            selectedZoneIds.add("-1");
            //also select default. Not by calling listener but by checking directly
            if (!defaultZone.isChecked())
                checkDefault(true, false);
        }
    }

    @OnClick(R.id.date_spot_preference_apply)
    public void onApplyClicked() {
        TmLogger.d("SLIDING MENU", selectedZoneIds.toString());
        if (saveZonesInterface != null) {
            // Saves a copy of the current selection before passing the live list to the activity.
            setPreviousSelectedZoneIds(selectedZoneIds);
            saveZonesInterface.onSaveClicked(selectedZoneIds);
        }
    }
}
