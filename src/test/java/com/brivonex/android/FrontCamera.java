/*
 * install creates the Media provider on every call. On its first call only, it also gives
 * ProcessCameraProvider a CameraX configuration built from interface proxies that fake makes from
 * answer maps. When CameraX builds its still-capture pipeline, the config factory's reader
 * provider makes a Reader and keeps it in the static reader field. A still capture reaches capture
 * through the control proxy, which posts the capture callbacks to the main looper and then puts a
 * Picture into that Reader, whose listener lets CameraX take it. A capture therefore needs image
 * capture already bound, so that reader is set, and a main looper that runs.
 */
package com.brivonex.android;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.CameraCaptureResultImageInfo;
import androidx.camera.lifecycle.ProcessCameraProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.function.Function;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's front camera, a plain stand-in for the device that CameraX drives (Robolectric has none): CameraX is
 * configured with one front camera, whose still capture hands CameraX's own picture pipeline what a lens would, a plain
 * 480 x 640 JPEG (CameraX mirrors and saves it as the app asks); its preview shows nothing. And the MediaStore that
 * pictures are saved into (Robolectric serves none): an insert gets a file, its stream writes that file, a query names
 * it in the {@code _data} column.
 */
final class FrontCamera {
    /**
     * Portrait frame, 480 wide and 640 tall, shared by the supported resolution, sensor rect,
     * stream specs, reader and pictures, so every size CameraX compares agrees.
     */
    private static final Size SIZE = new Size(480, 640);
    /**
     * Set by the first install; later calls only create the Media provider again.
     */
    private static boolean configured;
    /** Where CameraX reads its still pictures from (the latest it made). */
    private static Reader reader;

    /** Gives the app a MediaStore, and CameraX the camera (once a process: CameraX outlives a test). */
    static void install() {
        // Runs before the configured check, so each install gets a new Media provider whose files
        // map is empty and whose ids start again at 1.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        if (configured) return;
        configured = true;
        // Camera id "0" is the only id getAvailableCameraIds lists, and the front lens facing lets
        // a front CameraSelector pick it; methods not named here go to defaults or nothing.
        CameraInfoInternal info = fake(CameraInfoInternal.class, null, answers("getCameraId", "0",
            "getLensFacing", CameraSelector.LENS_FACING_FRONT, "getImplementationType", CameraInfo.IMPLEMENTATION_TYPE_FAKE,
            "getCameraQuirks", new Quirks(List.of()),
            "getSupportedResolutions", List.of(SIZE), "getSensorRect", new Rect(0, 0, 480, 640)));
        // DEFAULT_EMPTY_INSTANCE answers every control method except submitStillCaptureRequests,
        // whose first argument, the request list, goes to capture.
        CameraControlInternal control = fake(CameraControlInternal.class, CameraControlInternal.DEFAULT_EMPTY_INSTANCE,
            answers("submitStillCaptureRequests", (Function<Object[], Object>) a -> capture((List<?>) a[0])));
        // A use case attached to the camera is in its capture session at once (the camera opens nothing).
        CameraInternal camera = fake(CameraInternal.class, null, answers("getCameraInfoInternal", info,
            "getCameraControlInternal", control, "getCameraState", ConstantObservable.withValue(CameraInternal.State.OPEN),
            "attachUseCases", (Function<Object[], Object>) a -> {
                // Each use case gets session start before control ready, both before
                // attachUseCases returns, with nothing posted to a looper.
                for (Object useCase : (Collection<?>) a[0]) {
                    ((UseCase) useCase).onSessionStart();
                    ((UseCase) useCase).onCameraControlReady();
                }
                return null;
            },
            "detachUseCases", (Function<Object[], Object>) a -> {
                for (Object useCase : (Collection<?>) a[0]) ((UseCase) useCase).onSessionStop();
                return null;
            }));
        // getCamera answers the same camera for any id asked. The coordinator proxy has no
        // answers, so its methods fall to defaults or nothing.
        CameraFactory factory = fake(CameraFactory.class, null, answers("getCamera", camera, "getAvailableCameraIds", Set.of("0"),
            "getCameraCoordinator", fake(CameraCoordinator.class, null, answers())));
        CameraDeviceSurfaceManager surfaces = fake(CameraDeviceSurfaceManager.class, null, answers(
            "transformSurfaceConfig", (Function<Object[], Object>) a -> SurfaceConfig.create(SurfaceConfig.getConfigType((int) a[2]), SurfaceConfig.ConfigSize.PREVIEW),
            "getSuggestedStreamSpecs", (Function<Object[], Object>) a -> {
                Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
                // Arguments are taken by position: a[3] is read as the map of use-case configs,
                // and each config gets a stream of SIZE.
                for (Object config : ((Map<?, ?>) a[3]).keySet()) specs.put((UseCaseConfig<?>) config, StreamSpec.builder(SIZE).build());
                return new SurfaceStreamSpecQueryResult(specs, Map.of(), 30);
            }));
        // ProcessCameraProvider takes one configuration, and only before the app first gets the
        // provider, which is why install guards this with configured.
        ProcessCameraProvider.configureInstance(new CameraXConfig.Builder()
            .setCameraFactoryProvider((context, thread, limiter, timeout, config, calculator) -> factory)
            .setDeviceSurfaceManagerProvider((context, manager, ids) -> surfaces)
            .setUseCaseConfigFactoryProvider(context -> {
                UseCaseConfigFactory camera2 = new Camera2UseCaseConfigFactory(context);
                return (type, mode) -> {
                    if (type != UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) return camera2.getConfig(type, mode);
                    // Still pictures come from the camera's reader, not from a Surface that a lens fills.
                    MutableOptionsBundle options = MutableOptionsBundle.from(camera2.getConfig(type, mode));
                    // CameraX calls this provider each time it builds its still-capture pipeline.
                    // The sizes and format it passes are ignored, and the new Reader replaces the
                    // one in reader, so captures reach the newest.
                    options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, (w, h, format, max, usage) -> reader = new Reader());
                    return OptionsBundle.from(options);
                };
            }).build());
    }

    /** The lens's part of each still capture: a picture, tagged as CameraX asked, into the reader (on the main thread). */
    private static Object capture(List<?> requests) {
        List<Void> done = new ArrayList<>();
        for (Object each : requests) {
            CaptureConfig request = (CaptureConfig) each;
            // Every result method answers as EmptyCameraCaptureResult's does except getTagBundle,
            // which hands back the request's tags so that CameraX can match the picture to its
            // request.
            CameraCaptureResult result = fake(CameraCaptureResult.class, CameraCaptureResult.EmptyCameraCaptureResult.create(),
                answers("getTagBundle", request.getTagBundle()));
            // Posting makes the callbacks and the picture arrive after submitStillCaptureRequests
            // has returned, on the main thread when its looper next runs, with the callbacks
            // first.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (CameraCaptureCallback callback : request.getCameraCaptureCallbacks()) {
                    callback.onCaptureStarted(request.getId());
                    callback.onCaptureCompleted(request.getId(), result);
                }
                // reader is read when the post runs, so the picture goes to the newest Reader at
                // that moment.
                reader.put(new Picture(new CameraCaptureResultImageInfo(result)));
            });
            done.add(null);
        }
        return Futures.immediateFuture(done);
    }

    private static Map<String, Object> answers(Object... pairs) {
        Map<String, Object> answers = new HashMap<>();
        // Even positions are method names and odd ones their answers: answers("getCameraId", "0")
        // gives {getCameraId=0}. A repeated name keeps its last answer, and an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) answers.put((String) pairs[i], pairs[i + 1]);
        return answers;
    }

    /**
     * The interface with the given answers by method name (a value, or a function of the arguments); other methods go to
     * the delegate, else keep their default, else answer nothing (false, 0, an empty collection, a done future, null).
     */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Object delegate, Map<String, Object> answers) {
        InvocationHandler handler = (proxy, method, args) -> {
            String name = method.getName();
            // equals, hashCode and toString never reach the answers. Identity equality and hash
            // let proxies serve as map keys, and toString gives the interface's simple name.
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            // Lookup is by name only, so all overloads of a method share one answer. A function
            // gets the raw argument array, which is null for a method with no parameters.
            if (answers.containsKey(name)) {
                Object answer = answers.get(name);
                return answer instanceof Function ? ((Function<Object[], Object>) answer).apply(args) : answer;
            }
            if (delegate != null) return method.invoke(delegate, args);
            // Default interface methods run their own body against the proxy, and that body may
            // call back into these answers.
            if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
            return nothing(method);
        };
        return (T) Proxy.newProxyInstance(FrontCamera.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static Object nothing(Method method) {
        // Only these exact declared return types get an empty value; any other type, such as
        // Collection, gets null.
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == List.class) return List.of();
        if (type == Set.class) return Set.of();
        if (type == Map.class) return Map.of();
        if (type.getSimpleName().equals("ListenableFuture")) return Futures.immediateFuture(null);
        return null;
    }

    /** CameraX's image reader for still pictures: the camera puts each picture in, CameraX takes it out. */
    private static final class Reader implements ImageReaderProxy {
        /**
         * Pictures wait here in arrival order until CameraX takes them.
         */
        private final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
        private final Surface surface = new Surface(new SurfaceTexture(0));
        private OnImageAvailableListener listener;
        private Executor executor;

        void put(ImageProxy image) {
            images.add(image);
            // Without a listener the picture just waits in the queue; with one, CameraX is told on
            // the executor it gave along with that listener.
            if (listener != null) executor.execute(() -> listener.onImageAvailable(this));
        }

        /**
         * Drains the queue and keeps the last: with [a, b] queued it returns b and leaves the
         * queue empty, and an empty queue gives null.
         */
        @Override public ImageProxy acquireLatestImage() {
            ImageProxy last = null;
            while (!images.isEmpty()) last = images.poll();
            return last;
        }

        @Override public ImageProxy acquireNextImage() { return images.poll(); }
        @Override public void close() { images.clear(); }
        /**
         * Size and format come from SIZE and JPEG, whatever the reader provider was asked for.
         */
        @Override public int getHeight() { return SIZE.getHeight(); }
        @Override public int getWidth() { return SIZE.getWidth(); }
        @Override public int getImageFormat() { return ImageFormat.JPEG; }
        @Override public int getMaxImages() { return 2; }
        @Override public Surface getSurface() { return surface; }

        @Override public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override public void clearOnImageAvailableListener() { listener = null; }
    }

    /** A still picture as the front camera takes it: a plain JPEG of a face-coloured field. */
    private static final class Picture implements ImageProxy {
        private final ImageInfo info;
        private final byte[] jpeg;
        private Rect crop = new Rect(0, 0, SIZE.getWidth(), SIZE.getHeight());

        Picture(ImageInfo info) {
            this.info = info;
            BufferedImage image = new BufferedImage(SIZE.getWidth(), SIZE.getHeight(), BufferedImage.TYPE_INT_RGB);
            // Every pixel gets one colour before ImageIO encodes the frame as a JPEG into memory.
            for (int y = 0; y < SIZE.getHeight(); y++) for (int x = 0; x < SIZE.getWidth(); x++) image.setRGB(x, y, 0xE0AC90);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "jpg", out);
            } catch (java.io.IOException e) {
                // The constructor runs inside capture's main-thread post, where a checked
                // IOException cannot be thrown, so the exception is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            jpeg = out.toByteArray();
        }

        @Override public void close() {}
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { if (rect != null) crop = rect; }
        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getHeight() { return SIZE.getHeight(); }
        @Override public int getWidth() { return SIZE.getWidth(); }
        @Override public ImageInfo getImageInfo() { return info; }
        @Override public android.media.Image getImage() { return null; }

        @Override public PlaneProxy[] getPlanes() {
            // Each call makes a new plane proxy and a fresh wrap, so every reader starts at
            // position 0; row and pixel stride answer 0 through nothing.
            return new PlaneProxy[]{fake(PlaneProxy.class, null, answers("getBuffer", (Function<Object[], Object>) a -> ByteBuffer.wrap(jpeg)))};
        }
    }

    /** The MediaStore's images: each insert a file in the app's cache, read and written through the provider. */
    public static final class Media extends ContentProvider {
        /**
         * Maps image ids to their files, per provider instance. Entries are never removed, so ids
         * count up from 1 in insert order.
         */
        private final Map<Long, File> files = new HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // The first insert gets id 1 and the next gets 2; the returned URI is the given one
            // with that id appended.
            long id = files.size() + 1;
            File dir = new File(getContext().getCacheDir(), "DCIM");
            dir.mkdirs();
            // The file is named from DISPLAY_NAME plus .jpg under the cache's DCIM directory, so
            // two inserts with one display name share a file under two ids.
            File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".jpg");
            files.put(id, file);
            Uri image = ContentUris.withAppendedId(uri, id);
            // Its streams are the file's (Robolectric can't close a provider's file descriptor unless java.io is opened to it).
            ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
            // A new FileOutputStream truncates the file, so a later write replaces the picture
            // rather than appending to it.
            resolver.registerOutputStreamSupplier(image, () -> stream(() -> new FileOutputStream(file)));
            resolver.registerInputStreamSupplier(image, () -> stream(() -> new FileInputStream(file)));
            return image;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // An unknown image or a collection URI throws FileNotFoundException; otherwise the
            // file opens in the mode that ParcelFileDescriptor.parseMode reads from the string.
            if (file(uri) == null) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        /** An image's row (its file in the {@code _data} column); none for a collection or an unknown image. */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection == null ? new String[]{MediaStore.MediaColumns.DATA} : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            // A collection URI or an unknown id gives a cursor with the columns but no rows.
            if (file(uri) == null) return cursor;
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) row[i] = MediaStore.MediaColumns.DATA.equals(columns[i]) ? file(uri).getPath() : null;
            cursor.addRow(row);
            return cursor;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return file(uri) == null ? 0 : 1; }
        @Override public int delete(Uri uri, String selection, String[] args) { return file(uri) == null ? 0 : 1; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }

        private static <T> T stream(Callable<T> open) {
            try {
                return open.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private File file(Uri uri) {
            String id = uri.getLastPathSegment();
            // Only an all-digit last segment is an id: .../12 looks up 12 and .../media gives
            // null, while digits past long's range make parseLong throw NumberFormatException.
            return id != null && id.matches("\\d+") ? files.get(Long.parseLong(id)) : null;
        }
    }
}
