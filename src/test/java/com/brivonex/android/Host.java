package com.brivonex.android;

import android.app.Activity;
import android.content.ContentProvider;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.brivonex.android.io.http.Backend;
import com.brivonex.android.v4.chat.AppDatabase;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.brivonex.android.v4.chat.data.db.remote.SocketService;
import com.brivonex.android.v4.notification.FirebaseMessagingServiceV2;
import com.google.firebase.messaging.RemoteMessage;
import com.brivonex.stubs.server.BackendServer;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.robolectric.Shadows.shadowOf;

/**
 * Android's part, played for Robolectric: starts the backend stand-in on this machine and points the app at it,
 * creates the manifest's content providers (and the phone's front camera and MediaStore, {@link FrontCamera}),
 * launches the launcher activity, creates each activity that the app starts and drops those that finish. Steps act as
 * a user would: {@code tap:ID_OR_TEXT}, {@code type:ID=TEXT}, {@code back}, {@code wait}, {@code allow}; {@code $OTP} in a step stands for the last one-time code that the backend sent when the step's field is on screen.
 * {@link #show} prints the screen (every visible view with its id name and text) and writes a PNG of it.
 */
public class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The activities started for a result, with the request that started each (its result goes back to the one under it). */
    private final Map<Activity, Intent> requests = new HashMap<>();
    private int screen;
    /** When each view was last tapped (the wall clock's nanoseconds). */
    private final Map<View, Long> tapped = new WeakHashMap<>();

    /** Starts the backend and the app from its launcher, as a user's tap on its icon does. */
    public Host start() throws Exception {
        backend();
        // As on a device: Retrofit then answers on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        Context context = RuntimeEnvironment.getApplication();
        resetAnimationClock();
        installProviders(context);
        FrontCamera.install();
        launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), false);
        return this;
    }

    /** Runs the given steps in order, separated by ';'. */
    public Host steps(String steps) throws Exception {
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) run(step.trim());
        }
        return this;
    }

    /** A push (Firebase's part: the data message reaches the app's messaging service) and a tap on its notification, the newest. */
    public Host tapPush(Bundle data) throws Exception {
        Robolectric.buildService(FirebaseMessagingServiceV2.class).create().get().onMessageReceived(new RemoteMessage(data));
        steps("wait");
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        shown.get(shown.size() - 1).contentIntent.send();
        return steps("wait");
    }

    /**
     * An account that already exists on the backend, registered before this install (as from another phone):
     * mobile OTP login, then registration with the given name, gender (M/F) and birth date (yyyy-MM-dd). Returns the
     * session token of that login.
     */
    public static String account(String mobile, String name, String gender, String dob) throws Exception {
        String token = user(mobile).getString("api_token");
        call("POST", "app.service.example/api/user/registration/v1/register", "{\"fname\":\"" + name + "\",\"gender\":\"" + gender + "\",\"dob\":\"" + dob + "\"}", token);
        return token;
    }

    /** A mobile OTP login from another phone; returns the user as the backend sends it (with its api_token). */
    public static JSONObject user(String mobile) throws Exception {
        backend();
        call("POST", "app.service.example/api/auth/mobile/v1/send-otp", "{\"mobile\":\"" + mobile + "\"}", null);
        return new JSONObject(call("POST", "app.service.example/api/auth/mobile/v1/verify-otp", "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + BackendServer.lastCode() + "\"}", null));
    }

    /** Starts the backend stand-in on this machine once, and points the app at it. */
    private static void backend() throws Exception {
        if (System.getProperty(Backend.PROPERTY) == null) System.setProperty(Backend.PROPERTY, BackendServer.start(0));
    }

    /**
     * A request to the backend, as another phone makes it: method, host and path ({@code app.service.example/api/...}),
     * a JSON body or null, a session token or null. Returns the answer's body; an answer other than 200 throws
     * {@link IllegalStateException} with its code.
     */
    public static String call(String method, String hostAndPath, String json, String token) throws Exception {
        return call(method, hostAndPath, "application/json", json == null ? null : json.getBytes(StandardCharsets.UTF_8), token);
    }

    /** A small photo sent as the multipart "file" to the given host and path, as another phone uploads one. */
    public static String upload(String hostAndPath, String token) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"me.png\"\r\nContent-Type: image/png\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        out.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        return call("POST", hostAndPath, "multipart/form-data; boundary=b", out.toByteArray(), token);
    }

    /** The same with a body of the given content type (a multipart upload, for one). */
    public static String call(String method, String hostAndPath, String type, byte[] body, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(BackendServer.url() + "/" + hostAndPath).openConnection();
        http.setRequestMethod(method);
        if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", type);
            http.getOutputStream().write(body);
        }
        if (http.getResponseCode() != 200) throw new IllegalStateException(hostAndPath + " -> " + http.getResponseCode());
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Closes the app's screens (their registrations with the app's singletons end with them) and the backend. */
    public void stop() throws Exception {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> last = stack.remove(stack.size() - 1);
            if (!last.get().isDestroyed()) drop(last.pause());
        }
        BackendServer.stop();
        System.clearProperty(Backend.PROPERTY);
        endSocket();
    }

    /**
     * A new install's chat database is empty; the app keeps its Room database open in a singleton that Robolectric
     * keeps across tests, so a test that needs it empty empties its tables (off the main thread, as Room asks).
     */
    public static void clearDatabase() throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            worker.submit(() -> AppDatabase.Companion.getInstance().clearAllTables()).get();
        } finally {
            worker.shutdown();
        }
    }

    /** The app's process ends with the test, and its chat socket (a singleton that Robolectric keeps) with it. */
    private static void endSocket() throws Exception {
        Field instance = SocketService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        SocketService socket = (SocketService) instance.get(null);
        if (socket == null) return;
        try {
            socket.disConnect();
        } catch (RuntimeException e) { // a socket that was never built
            instance.set(null, null);
        }
    }

    /**
     * A new process's animation clock. The framework keeps the last animation time it read in a state of the main
     * thread, which Robolectric keeps across tests while it starts the app's clock again for each: left from a longer
     * test, it makes each frame's time that later one, and a pager's smooth scroll started in a frame does not move.
     */
    private static void resetAnimationClock() throws Exception {
        Field state = AnimationUtils.class.getDeclaredField("sAnimationState");
        state.setAccessible(true);
        ((ThreadLocal<?>) state.get(null)).remove();
    }

    /** Android creates the manifest's content providers when the app's process starts; Robolectric leaves it out. */
    private static void installProviders(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    private void launch(Intent intent, boolean forResult) throws Exception {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
            }
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent);
        if (forResult) requests.put(started.get(), intent);
        stack.add(started.setup());
        settle();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    public void run(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
                View target = reach(arg);
                // A finger on a view that takes no clicks lands on the nearest one around it that does (a list's row
                // picks that row).
                while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
                    target = (View) target.getParent();
                }
                // A finger comes back to the same button a second later at the soonest (some of the app's guards
                // against a double tap read the wall clock, which the app's own clock does not move).
                Long before = tapped.get(target);
                long since = before == null ? 1100 : (System.nanoTime() - before) / 1_000_000;
                if (since < 1100) Thread.sleep(1100 - since);
                tapped.put(target, System.nanoTime());
                if (!target.isClickable() && target.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) target.getParent();
                    int row = list.getPositionForView(target);
                    list.performItemClick(target, row, list.getItemIdAtPosition(row));
                } else {
                    target.performClick();
                }
                break;
            case "type":
                EditText field = editText(reach(arg.substring(0, arg.indexOf('='))));
                // The code is read from the SMS once its box is on screen, as a user reads it.
                if (arg.contains("$OTP")) arg = arg.replace("$OTP", BackendServer.lastCode());
                field.setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "back":
                top().onBackPressed();
                break;
            case "allow": {
                // The user allows what the system's permission prompt asks (the host has no such prompt to show).
                ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                if (asked == null) throw new AssertionError("no permission asked");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                break;
            }
            case "wait":
                // The user waits: real time passes too, for the app's timers off its main thread (a scheduled
                // executor's, which the app's clock does not move), e.g. the older chat's first poll a second on.
                settle();
                Thread.sleep(1100);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    /**
     * Runs the app as long as it needs, and plays the host's part: rounds of 100 ms of the app's time, at most 30 (3 s
     * of its time). Real time passes only while the app works off its main thread (a request to the backend, a
     * background thread); once it is quiet over a few rounds (that, no activity started or finishing, the screen's
     * views, ids and texts unchanged), its clock goes straight to its next timer within the 3 s, or to their end.
     */
    private void settle() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + 3000;
        String seen = null;
        int quiet = 0;
        long answered = BackendServer.answered();
        for (int i = 0; i < 30 && SystemClock.uptimeMillis() < end; i++) {
            long now = SystemClock.uptimeMillis(), due = looper.getNextScheduledTaskTime().toMillis();
            if (quiet < QUIET) {
                looper.idleFor(Duration.ofMillis(100));
            } else if (due == 0 || due > end) {
                looper.idleFor(Duration.ofMillis(end - now));
                return;
            } else {
                looper.idleFor(Duration.ofMillis(Math.max(100, due - now)));
            }
            frame();
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null && google(next.intent)) next = null;
            if (next != null && next.intent.getComponent() != null) {
                launch(next.intent, next.requestCode >= 0);
                return;
            }
            if (next != null && Intent.ACTION_GET_CONTENT.equals(next.intent.getAction())) gallery(next.intent);
            for (int k = stack.size() - 2; k >= 0; k--) {
                if (stack.get(k).get().isFinishing()) drop(stack.remove(k));
            }
            if (top().isFinishing() && stack.size() > 1) {
                ActivityController<? extends Activity> finished = stack.remove(stack.size() - 1).pause();
                Intent request = requests.remove(finished.get());
                if (request != null) {
                    shadowOf(top()).receiveResult(request, shadowOf(finished.get()).getResultCode(), shadowOf(finished.get()).getResultIntent());
                }
                stack.get(stack.size() - 1).restart().resume();
                finished.stop().destroy();
            }
            // Work handed to other threads gets real time, up to 100 ms a round.
            boolean working = false;
            for (int ms = 0; ms < 100; ms += 5) {
                Thread.sleep(ms == 0 ? 10 : 5);
                long count = BackendServer.answered();
                if (BackendServer.inFlight() == 0 && count == answered && !working()) break;
                answered = count;
                working = true;
            }
            String screen = signature();
            quiet = working || !screen.equals(seen) || next != null ? 0 : quiet + 1;
            seen = screen;
        }
    }

    /** Rounds without a change after which the app counts as quiet. */
    private static final int QUIET = 3;

    /** Whether a thread other than the main one runs the app's code (one waiting for a socket, a task or a timer does not). */
    private static boolean working() {
        long main = Thread.currentThread().getId();
        for (ThreadInfo thread : ManagementFactory.getThreadMXBean().dumpAllThreads(false, false, 1)) {
            if (thread == null || thread.getThreadId() == main) continue;
            StackTraceElement[] top = thread.getStackTrace();
            if (thread.getThreadState() == Thread.State.BLOCKED
                    || (thread.getThreadState() == Thread.State.RUNNABLE && top.length > 0 && !top[0].isNativeMethod())) {
                return true;
            }
        }
        return false;
    }

    /** The screen as the user reads it: the activities, each shown view's type, id and text. */
    private String signature() throws Exception {
        StringBuilder out = new StringBuilder(stack.size() + " " + top());
        for (View root : roots()) print(root, 0, out);
        return out.toString();
    }

    /**
     * The system's part while the phone lies idle: its clock moves on by the given time, and the app's delayed
     * WorkManager work that falls due in it runs, as the job scheduler starts it on a device.
     */
    public Host runDueWork(Duration time) throws Exception {
        settle(); // work that the app enqueues is scheduled in the background first
        shadowOf(Looper.getMainLooper()).idleFor(time);
        // The job scheduler's part: scheduled work whose delay has passed starts (its database is read off the main thread).
        WorkManagerImpl work = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        ExecutorService reader = Executors.newSingleThreadExecutor();
        try {
            for (WorkSpec spec : reader.submit(() -> work.getWorkDatabase().workSpecDao().getScheduledWork()).get()) {
                if (spec.initialDelay <= time.toMillis()) work.startWork(spec.id);
            }
        } finally {
            reader.shutdown();
        }
        settle();
        return this;
    }

    /** The gallery's part: the user picks a photo (a plain 800 x 1000 picture) and it goes back to the app. */
    private void gallery(Intent request) throws Exception {
        Bitmap photo = Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(70, 130, 180));
        File file = new File(top().getCacheDir(), "gallery-photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Google's sign-in screen (Play services' SignInHubActivity, which needs Google's own services): the user picks
     * an account, and it goes back to the app signed in, with an id token for the app's server. False for any other
     * request.
     */
    private boolean google(Intent request) {
        if (request.getComponent() == null || !request.getComponent().getClassName().endsWith(".SignInHubActivity")) return false;
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 2, "100000000000000000001", false);
        SafeParcelWriter.writeString(parcel, 3, "google-id-token-for-rahul.k@gmail.example", false);
        SafeParcelWriter.writeString(parcel, 4, "rahul.k@gmail.example", false);
        SafeParcelWriter.writeString(parcel, 5, "Rahul K", false);
        SafeParcelWriter.writeLong(parcel, 8, System.currentTimeMillis() / 1000 + 3600);
        SafeParcelWriter.writeString(parcel, 9, "rahul.k@gmail.example", false);
        SafeParcelWriter.writeTypedList(parcel, 10, List.of(new Scope("openid"), new Scope("email"), new Scope("profile")), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        return true;
    }

    /** Ends a finished activity that lies under the top one; a failure in its teardown is reported, not thrown. */
    private static void drop(ActivityController<? extends Activity> finished) {
        try {
            finished.stop().destroy();
        } catch (RuntimeException e) {
            System.out.println("[host] while destroying " + finished.get().getClass().getName() + ": " + e);
        }
    }

    /** The screen's part: draws each window, which also moves scrolling views (a pager's page change) along. */
    private void frame() throws Exception {
        for (View root : roots()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    public List<View> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        @SuppressWarnings("unchecked") List<View> list = new ArrayList<>((List<View>) views.get(instance));
        return list;
    }

    /**
     * A view on screen; one not there yet gets the app one more settle (a loaded machine may be slow to show it), then
     * the user waits a second as a {@code wait} step does: the app's timers off its main thread (a java.util.Timer's,
     * e.g. the spark list's hint that scrolls on and back) run on real time, which a settle may end before.
     */
    public View find(String key) throws Exception {
        for (int attempt = 0; ; attempt++) {
            List<View> roots = roots();
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), key);
                if (found != null) return found;
            }
            if (attempt == 2) throw new AssertionError("no view " + key + " on screen");
            if (attempt == 1) run("wait");
            else settle();
        }
    }

    /** Whether a view is on screen, after the same settles and wait that {@link #find} gives a missing one. */
    public boolean shown(String key) throws Exception {
        try {
            find(key);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * A view for the user's finger: the one on screen, else one that is shown but lies off the screen inside a
     * scrolling container, which is first scrolled to bring it into view (as a user's swipe would).
     */
    public View reach(String key) throws Exception {
        try {
            return find(key);
        } catch (AssertionError e) {
            List<View> roots = roots();
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = scrolled(roots.get(i), key, false);
                if (found != null) {
                    found.requestRectangleOnScreen(new Rect(0, 0, found.getWidth(), found.getHeight()), true);
                    if (visible(found)) return found;
                }
            }
            throw e;
        }
    }

    /** A shown view with the key that lies on the screen or inside a scrolling container that is on it. */
    private View scrolled(View view, String key, boolean inScroller) {
        if (!view.isShown() || !(inScroller || visible(view))) return null;
        if (key.equals(idName(view)) || (view instanceof TextView && key.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            boolean scroller = inScroller || view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof NestedScrollView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrolled(((ViewGroup) view).getChildAt(i), key, scroller);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Shown and at least partly on the screen (a pager's pages beside the current one are laid out off it). */
    private static boolean visible(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private View find(View view, String key) {
        if (!visible(view)) return null;
        if (key.equals(idName(view)) || (view instanceof TextView && key.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view itself when it is a text field, else the first text field inside it (as a tap on it would focus). */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public void show(String step) throws Exception {
        StringBuilder out = new StringBuilder("== screen " + screen + " after '" + step + "': " + top().getClass().getName() + "\n");
        List<View> roots = roots();
        for (View root : roots) print(root, 1, out);
        System.out.print(out);
        View root = roots.get(roots.size() - 1);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/screen-" + screen + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream png = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("   (picture: " + file + ")");
        }
        screen++;
    }

    private void print(View view, int depth, StringBuilder out) {
        if (!visible(view)) return;
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (!id.isEmpty() || (text != null && text.length() > 0)) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            if (!id.isEmpty()) out.append(" #").append(id);
            if (text != null && text.length() > 0) out.append(" \"").append(text).append('"');
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), depth + 1, out);
        }
    }
}
