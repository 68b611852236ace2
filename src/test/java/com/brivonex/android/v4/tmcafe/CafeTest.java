package com.brivonex.android.v4.tmcafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivonex.android.Host;
import com.brivonex.android.v4.TMMainActivity;
import com.brivonex.android.v4.chat.data.db.remote.SocketService;
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel;
import com.brivonex.stubs.server.BackendServer;
import com.twilio.video.LocalParticipant;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The club (TM Cafe), from its tab: eligibility, the application, the members in the club, a date request and a report; speed date. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CafeTest {
    private static final String MOBILE = "9999999999", ASHA = "9888888888";
    private static final String LOGIN = "tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=" + MOBILE + ";type:otp_view=$OTP";
    private static final String CAFE = "app.cafe-dating.example/api/tm-cafe/";
    private final Host host = new Host();
    private final List<Socket> phones = new ArrayList<>();
    private Socket asha;

    @After
    public void stop() throws Exception {
        for (Socket phone : phones) phone.close();
        host.stop();
        SocketService.Companion.getInstance().disConnect();
    }

    /**
     * Rahul's complete profile passes the eligibility screen, which applies for him; approved, he enters the club and
     * sees Asha, who is in it (on her phone).
     */
    @Test
    public void eligibleUserAppliesAndEntersTheClub() throws Exception {
        Host.clearDatabase();
        String token = member(MOBILE, "Rahul", "M", "1995-06-15");
        enterClub(member(ASHA, "Asha", "F", "1997-03-14"));
        host.start().steps(LOGIN + ";tap:Club;tap:Unlock now");
        host.find("Add a photo");
        host.steps("wait;wait;wait;wait");
        assertEquals("approved", new JSONObject(Host.call("GET", "app.service.example/api/v1/config", null, token)).getJSONObject("tm_cafe").getString("status"));
        host.find("Asha");
    }

    /**
     * Rahul registered without a photo or education: the eligibility screen's photo step adds one from the gallery, its
     * education step opens the education editor, whose back arrow returns to the eligibility screen with home still open.
     */
    @Test
    public void educationStepBackReturnsToEligibility() throws Exception {
        Host.clearDatabase();
        Host.account(MOBILE, "Rahul", "M", "1995-06-15");
        // The steps come in one by one, on real time (the header changes once all are in); the next change of the list
        // (the photo step done) shows them all.
        host.start().steps(LOGIN + ";tap:Club;tap:Unlock now");
        for (int wait = 0; wait < 10 && !host.shown("Complete the steps marked below to get your spot"); wait++) host.steps("wait");
        host.find("Complete the steps marked below to get your spot");
        host.steps("tap:Add a photo;tap:user_image;tap:Add from gallery;tap:Done;tap:Add your education");
        host.find("btnNext");
        host.steps("tap:ivBack");
        host.find("Add your education");
        assertEquals(TMMainActivity.class, host.top().getClass());
        assertFalse("home finished", host.top().isFinishing());
    }

    /**
     * In the club, Rahul asks Asha for a date from her profile; Asha sees the request on her phone and accepts it, which
     * puts both in a call. From the call Rahul reports her: the club no longer shows either to the other.
     */
    @Test
    public void dateRequestIsAcceptedAndTheMemberReported() throws Exception {
        Host.clearDatabase();
        Host.call("POST", CAFE + "hype/apply", null, member(MOBILE, "Rahul", "M", "1995-06-15"));
        enterClub(member(ASHA, "Asha", "F", "1997-03-14"));
        String rahul = Host.user(MOBILE).getString("uuid");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        host.start().steps(LOGIN + ";tap:Club;tap:Asha;tap:Ask for a date");
        JSONArray requests = emit("date_requests", new JSONObject()).getJSONArray("payload");
        assertEquals("Rahul", requests.getJSONObject(0).getJSONObject("sender_data").getString("fname"));
        emit("call_accepted", new JSONObject().put("call_id", requests.getJSONObject(0).getString("uuid")));
        host.steps("wait");
        LocalParticipant inRoom = new ViewModelProvider((FragmentActivity) host.top()).get(TMCafeVideoCallViewModel.class).getLocalParticipant().getValue();
        assertEquals(rahul, inRoom.getIdentity());
        host.steps("tap:report_user");
        // The backend's answer to the call's end may come while the call screen still stands: the app then first asks
        // whether to take things forward with her, and its Report leads to the same report screen.
        if (host.top().findViewById(com.brivonex.android.app.R.id.tv_yes) != null) host.steps("tap:tvReport");
        host.steps("tap:Fake profile;tap:Report");
        assertEquals(0, emit("club_members", new JSONObject()).getJSONObject("payload").getJSONArray("users_list").length());
    }

    /**
     * A club push opens the club's member list; a speed date searches there, and leaving the search stops it on the
     * backend (Asha, searching next, finds no one).
     */
    @Test
    public void speedDateSearchesAndStops() throws Exception {
        Host.clearDatabase();
        Host.call("POST", CAFE + "hype/apply", null, member(MOBILE, "Rahul", "M", "1995-06-15"));
        String ashaToken = member(ASHA, "Asha", "F", "1997-03-14");
        enterClub(ashaToken);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        host.start().steps(LOGIN);
        open("hype_screen");
        host.find("Asha");
        host.steps("tap:Speed date");
        host.find("Finding you a date");
        host.steps("tap:Exit to lobby;tap:Stop");
        host.find("Speed date");
        assertEquals("searching", new JSONObject(Host.call("POST", CAFE + "v1/speed-date/search", null, ashaToken)).getJSONObject("payload").getString("status"));
    }

    /**
     * Rahul's phone loses the socket half a minute into a speed date search and connects again: the search starts
     * over, and "No date found" shows once, a whole search time after the reconnection, not before.
     */
    @Test
    public void speedDateSearchStartsOverOnReconnect() throws Exception {
        Host.clearDatabase();
        Host.call("POST", CAFE + "hype/apply", null, member(MOBILE, "Rahul", "M", "1995-06-15"));
        enterClub(member(ASHA, "Asha", "F", "1997-03-14"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        host.start().steps(LOGIN);
        open("hype_screen");
        host.find("Asha");
        host.steps("tap:Speed date");
        host.find("Finding you a date");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Socket socket = SocketService.Companion.getInstance().socket;
        socket.disconnect();
        socket.connect();
        host.steps("wait;wait");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        host.steps("wait");
        assertFalse("no date found before the search time", host.shown("No date found"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        host.steps("wait");
        int popups = 0;
        for (View root : host.roots()) if (root.isShown() && root.findViewById(com.brivonex.android.app.R.id.skip_btn) != null) popups++;
        assertEquals(1, popups);
    }

    /**
     * An enter_cafe push opens the club, where eight members are (the banner shows seven and "+1 More", which opens the
     * member list); the list asks whether to stay, and the opt-out is kept: the club no longer starts in the background.
     */
    @Test
    public void enterCafePushOptsOut() throws Exception {
        Host.clearDatabase();
        String token = member(MOBILE, "Rahul", "M", "1995-06-15");
        Host.call("POST", CAFE + "hype/apply", null, token);
        for (int i = 0; i < 8; i++) enterClub(member("98888888" + (10 + i), "Asha", "F", "1997-03-14"));
        host.start().steps(LOGIN);
        open("enter_cafe");
        host.steps("tap:+1 More;tap:Opt out of the club");
        assertEquals(false, new JSONObject(Host.call("GET", "app.service.example/api/v1/config", null, token)).getJSONObject("tm_cafe").getBoolean("do_start_cafe_in_background"));
    }

    /** A club push (Firebase's part: the data message reaches the app's messaging service) and a tap on its notification. */
    private void open(String clickAction) throws Exception {
        Bundle data = new Bundle();
        data.putString("click_action", clickAction);
        data.putString("title_text", "TM Cafe");
        host.tapPush(data);
    }

    /** A profile that meets the club's rule: a photo, work, education, relationship status and a verified phone. */
    private static String member(String mobile, String name, String gender, String dob) throws Exception {
        String token = Host.account(mobile, name, gender, dob);
        Host.call("POST", "app.dating.example/api/user/user/v1/profile", "{\"designation\":\"Engineer\",\"education\":\"B.Tech\",\"marital_status\":\"Single\"}", token);
        Host.upload("app.service.example/api/user/v1/upload-photo", token);
        return token;
    }

    /** Asha applies on her phone and enters the club over its socket. */
    private void enterClub(String token) throws Exception {
        Host.call("POST", CAFE + "hype/apply", null, token);
        IO.Options options = IO.Options.builder().setTransports(new String[]{"websocket"}).setAuth(Collections.singletonMap("token", token)).build();
        asha = IO.socket(BackendServer.url(), options);
        phones.add(asha);
        asha.connect();
        emit("enter_club", new JSONObject());
    }

    /** Emits an event from Asha's phone and returns its acknowledgement. */
    private JSONObject emit(String event, JSONObject data) throws Exception {
        CompletableFuture<JSONObject> ack = new CompletableFuture<>();
        asha.emit(event, new Object[]{data}, args -> ack.complete((JSONObject) args[0]));
        return ack.get(10, TimeUnit.SECONDS);
    }
}
