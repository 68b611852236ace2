/*
 * Keeps images on the device after their first download and shows them through Picasso. A caller
 * gets a Request from loadWithKey or loadInFolder, chains Picasso options, which are recorded
 * rather than applied, and ends with an into or fetch call; every one of these goes through load.
 * load shows an existing file at once, or with no folder lets Picasso load the url itself.
 * Otherwise it downloads the file on a shared pool into a temporary part file, renames it into
 * place, and on the main thread gives the file to Picasso with the recorded options. The static
 * pool and main-thread handler are shared by all requests.
 */
package com.brivonex.android.app.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;
import com.brivonex.android.app.listener.OnDataLoadedInterface;
import com.brivonex.android.io.http.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Images kept on the device after their first download: under a key (cache/KEY in images_assets,
 * dropped with removeImageWithUniqueKey) or in a folder of images_assets (a chat's folder). A
 * request takes Picasso's options and shows the stored file; a missing file is downloaded first,
 * from the fallback url when the url fails. Listeners get the time the load started.
 */
public class ImageCacheHelper {
    /**
     * At most three downloads run at once across all requests; later ones wait in the pool's
     * queue.
     */
    private static final ExecutorService DOWNLOADS = Executors.newFixedThreadPool(3);
    /**
     * Downloads finish on pool threads, so Picasso calls and listener failures are posted back
     * here.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageCacheHelper() {
    }

    public static ImageCacheHelper with(Context context) {
        return new ImageCacheHelper();
    }

    /**
     * A null or empty key gives a null folder, so the url is loaded by Picasso directly and
     * nothing is stored. A key of "abc" stores under images_assets/cache/abc.
     */
    public Request loadWithKey(String url, String key) {
        return new Request(url, Utility.isSet(key) ? "cache/" + key : null);
    }

    public Request loadInFolder(String url, String folder) {
        return new Request(url, Utility.isSet(folder) ? folder : null);
    }

    /**
     * The path matches the one loadWithKey writes, so this drops the whole entry for that key. An
     * empty key is skipped because it would name cache/ alone.
     */
    public static void removeImageWithUniqueKey(String key) {
        if (Utility.isSet(key)) {
            FilesHandler.deleteFileOrDirectoryFromImageAssets("cache/" + key);
        }
    }

    public static class Request {
        private final String mUrl;
        private final String mFolder;
        /**
         * Options are kept as actions because the RequestCreator exists only when show runs,
         * possibly after a download; they are replayed in the order they were added.
         */
        private final List<Consumer<RequestCreator>> mOptions = new ArrayList<>();
        /**
         * 0 means no placeholder. It is kept apart from mOptions so that load can set it on the
         * view while a download runs.
         */
        private int mPlaceholder;
        private String mFallbackUrl;
        private OnDataLoadedInterface mListener;

        Request(String url, String folder) {
            mUrl = url;
            mFolder = folder;
        }

        public Request transform(Transformation transformation) {
            mOptions.add(c -> c.transform(transformation));
            return this;
        }

        public Request config(Bitmap.Config config) {
            mOptions.add(c -> c.config(config));
            return this;
        }

        public Request placeholder(int drawableId) {
            mPlaceholder = drawableId;
            mOptions.add(c -> c.placeholder(drawableId));
            return this;
        }

        public Request resize(int width, int height) {
            mOptions.add(c -> c.resize(width, height));
            return this;
        }

        public Request centerCrop() {
            mOptions.add(RequestCreator::centerCrop);
            return this;
        }

        public Request centerInside() {
            mOptions.add(RequestCreator::centerInside);
            return this;
        }

        public Request fit() {
            mOptions.add(RequestCreator::fit);
            return this;
        }

        /** The url to try when the first one fails, and the listener of this load. */
        public Request fallback(String url, OnDataLoadedInterface listener) {
            mFallbackUrl = url;
            mListener = listener;
            return this;
        }

        /** True when the image was already on the device. */
        public boolean into(ImageView view) {
            // Uses the listener given to fallback, which stays null if fallback was never called.
            return into(view, mListener);
        }

        public boolean into(ImageView view, OnDataLoadedInterface listener) {
            return load(view, null, listener);
        }

        public void into(Target target) {
            load(null, target, mListener);
        }

        public void fetch() {
            fetch(mListener);
        }

        public void fetch(OnDataLoadedInterface listener) {
            load(null, null, listener);
        }

        private File file(String url) {
            // The name inside the folder comes from FilesHandler.getStickerKey of the url; null
            // means the request stores nothing.
            return mFolder == null ? null : FilesHandler.createFile(mFolder, FilesHandler.getStickerKey(url));
        }

        /**
         * Returns true only when the stored file already existed. A load without a folder returns
         * false even if Picasso has the image, and a started download returns false before it
         * ends.
         */
        private boolean load(ImageView view, Target target, OnDataLoadedInterface listener) {
            // The start time is taken before any work, so the time passed to listeners includes
            // any download.
            long start = System.currentTimeMillis();
            if (!Utility.isSet(mUrl)) {
                if (listener != null) listener.onLoadFailure(null, start);
                return false;
            }
            File file = file(mUrl);
            if (file == null || file.exists()) {
                show(file == null ? Picasso.get().load(mUrl) : Picasso.get().load(file), view, target, listener, start);
                return file != null;
            }
            // The placeholder shows during the download because Picasso is not involved until the
            // file exists.
            if (view != null && mPlaceholder != 0) {
                view.setImageResource(mPlaceholder);
            }
            DOWNLOADS.execute(() -> {
                IOException error = download(mUrl, file);
                // The fallback url is tried only after the first url fails, and it writes to the
                // same file.
                if (error != null && Utility.isSet(mFallbackUrl)) {
                    error = download(mFallbackUrl, file);
                }
                final IOException failure = error;
                MAIN.post(() -> {
                    if (failure == null) {
                        show(Picasso.get().load(file), view, target, listener, start);
                    } else if (listener != null) {
                        listener.onLoadFailure(failure, start);
                    }
                });
            });
            return false;
        }

        private static IOException download(String url, File file) {
            // Each download writes to its own part file, named with the thread id, so two threads
            // fetching the same image never share one. The real file appears only through the
            // rename, so an exists check never sees half a file. For example, x.webp gets
            // x.webp.42.part.
            File part = new File(file.getPath() + "." + Thread.currentThread().getId() + ".part");
            try (InputStream in = new URL(Backend.rewrite(url)).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // The partial file is removed so that a later attempt starts clean.
                part.delete();
                return e;
            }
            // A failed rename is turned into an IOException, so the fallback and the listener
            // treat it like a failed download.
            return part.renameTo(file) ? null : new IOException("cannot store " + file);
        }

        private void show(RequestCreator creator, ImageView view, Target target, OnDataLoadedInterface listener, long start) {
            for (Consumer<RequestCreator> option : mOptions) {
                option.accept(creator);
            }
            // A Target gets Picasso's results through its own methods, so the listener is not used
            // on this path.
            if (target != null) {
                creator.into(target);
                return;
            }
            Callback callback = listener == null ? null : new Callback() {
                @Override
                public void onSuccess() {
                    listener.onLoadSuccess(start);
                }

                @Override
                public void onError(Exception e) {
                    listener.onLoadFailure(e, start);
                }
            };
            if (view != null) {
                creator.into(view, callback);
            } else {
                creator.fetch(callback);
            }
        }
    }
}
