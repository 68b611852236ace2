package com.brivonex.android.v2.app.userphotos;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.Host;
import com.brivonex.android.app.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The own photos, from the profile's photos screen (Me, Edit profile, Edit photos). */
@RunWith(RobolectricTestRunner.class)
public class UserPhotosTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    /** Two photos added from the gallery; the second made the profile photo (it leads the grid); the first deleted: the backend keeps the second alone. */
    @Test
    public void addMakeProfileAndDelete() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;tap:Edit profile;"
            + "tap:Edit photos");
        slot(0);
        host.steps("tap:Add from gallery");
        slot(1);
        host.steps("tap:Add from gallery");
        JSONArray photos = photos(token);
        assertEquals(2, photos.length());
        int second = photos.getJSONObject(1).getInt("photo_id");
        slot(1);
        host.steps("tap:Make profile picture");
        photos = photos(token);
        assertEquals(second, profile(photos).getInt("photo_id"));
        assertEquals(second, photos.getJSONObject(0).getInt("photo_id"));
        slot(1);
        host.steps("tap:Remove photo;tap:Yes");
        photos = photos(token);
        assertEquals(1, photos.length());
        assertEquals(second, photos.getJSONObject(0).getInt("photo_id"));
        assertEquals(1, new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token)).getJSONArray("photos").length());
    }

    /** Three photos added; the second deleted; the photo now in the second place made the profile photo: the backend makes it the third. */
    @Test
    public void deleteThenMakeProfile() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;tap:Edit profile;"
            + "tap:Edit photos");
        for (int i = 0; i < 3; i++) {
            slot(i);
            host.steps("tap:Add from gallery");
        }
        JSONArray photos = photos(token);
        assertEquals(3, photos.length());
        int third = photos.getJSONObject(2).getInt("photo_id");
        slot(1);
        host.steps("tap:Remove photo;tap:Yes");
        assertEquals(2, photos(token).length());
        slot(1);
        host.steps("tap:Make profile picture");
        assertEquals(third, profile(photos(token)).getInt("photo_id"));
    }

    /** A tap on the photo slot at the given place of the grid. */
    private void slot(int index) throws Exception {
        RecyclerView grid = (RecyclerView) host.find("recycler_view");
        ((ViewGroup) grid.getLayoutManager().findViewByPosition(index)).performClick();
        host.steps("wait");
    }

    private static JSONArray photos(String token) throws Exception {
        return new JSONObject(Host.call("GET", "app.service.example/api/user/v1/photos", null, token)).getJSONArray("photo_data");
    }

    private static JSONObject profile(JSONArray photos) throws Exception {
        for (int i = 0; i < photos.length(); i++) if ("yes".equals(photos.getJSONObject(i).getString("is_profile"))) return photos.getJSONObject(i);
        throw new AssertionError("no profile photo in " + photos);
    }
}
