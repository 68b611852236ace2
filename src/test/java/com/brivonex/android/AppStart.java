package com.brivonex.android;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.android.io.http.Backend;
import com.brivonex.stubs.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as the host: the application from the manifest, then the
 * launcher activity, with the backend stand-in running on this machine. It prints each screen (every visible view
 * with its id name and text) and writes a PNG of it to target/screens/. Steps, run in order after the start:
 * {@code mvn test -Dtest=AppStart -Dsteps="tap:ID_OR_TEXT;type:ID=TEXT;back;wait"}; {@code $OTP} in a step stands for
 * the last one-time code that the backend sent.
 * The host's part it plays: it creates each activity that the app starts, and drops those that finish.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int screen;

    @Test
    public void start() throws Exception {
        System.setProperty(Backend.PROPERTY, BackendServer.start(0));
        // As on a device: Retrofit then answers on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        Context context = RuntimeEnvironment.getApplication();
        installProviders(context);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch(launch);
        show("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) continue;
            run(step.trim());
            show(step.trim());
        }
        BackendServer.stop();
    }

    /** Android creates the manifest's content providers when the app's process starts; Robolectric leaves it out. */
    private static void installProviders(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    private void launch(Intent intent) throws Exception {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
            }
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void run(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (arg.contains("$OTP")) arg = arg.replace("$OTP", BackendServer.lastCode());
        switch (verb) {
            case "tap":
                find(arg).performClick();
                break;
            case "type":
                editText(find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "back":
                top().onBackPressed();
                break;
            case "wait":
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    /** Runs the main looper until the app is idle, lets network answers arrive, and plays the host's part. */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
                return;
            }
            if (top().isFinishing() && stack.size() > 1) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                stack.get(stack.size() - 1).restart().resume();
            }
            Thread.sleep(100);
        }
    }

    private List<View> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        @SuppressWarnings("unchecked") List<View> list = new ArrayList<>((List<View>) views.get(instance));
        return list;
    }

    private View find(String key) throws Exception {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), key);
            if (found != null) return found;
        }
        throw new AssertionError("no view " + key + " on screen");
    }

    private View find(View view, String key) {
        if (!view.isShown()) return null;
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

    private void show(String step) throws Exception {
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
        if (!view.isShown()) return;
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
