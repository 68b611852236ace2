package com.brivonex.android.app.utility;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.GetFileCallback;
import com.brivonex.android.app.modal.StickerData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Files of the app on the device: the image folders under images_assets (one per chat, plus the
 * cache folders), the videos folder, copies of picked media, and sticker urls and keys.
 */
public class FilesHandler {
    private static final String IMAGE_ASSETS = Constants.disk_path + "/images_assets";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void createImageCacheFolder() {
        new File(IMAGE_ASSETS).mkdirs();
    }

    /** The file name in images_assets/folder; the folder is made when missing. */
    public static File createFile(String folder, String fileName) {
        File dir = new File(IMAGE_ASSETS, folder);
        dir.mkdirs();
        return new File(dir, fileName);
    }

    public static String getFilePath(String folder, String fileName, Context aContext) {
        return createFile(folder, fileName).getAbsolutePath();
    }

    public static String getFilePath(String directoryPath, String fileName) {
        return new File(directoryPath, fileName).getAbsolutePath();
    }

    public static String getVideoDirectoryPath(boolean create) {
        File dir = new File(Constants.disk_path, "videos");
        if (create) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static void deleteFileOrDirectory(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static void deleteFileOrDirectoryFromImageAssets(String folder) {
        if (Utility.isSet(folder)) {
            delete(new File(IMAGE_ASSETS, folder));
        }
    }

    public static boolean renameFile(String path, String newName) {
        File file = new File(path);
        return file.renameTo(new File(file.getParentFile(), newName));
    }

    public static int getFileSizeInKb(String path) {
        return path == null ? 0 : getFileSizeInKb(new File(path));
    }

    public static int getFileSizeInKb(File file) {
        return (int) (file.length() / 1024);
    }

    public static String getFileExtension(Context aContext, Uri uri) {
        String mime = aContext.getContentResolver().getType(uri);
        String extension = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        return extension != null ? extension : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
    }

    /**
     * A local path for the picked media: the file itself, the path the media store names, or a
     * copy of the content made in images_assets/picked. Null when the content can't be read.
     */
    public static String getPath(Context aContext, Uri uri, String scheme) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        try (Cursor cursor = aContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(0);
                if (data != null && (data.startsWith("http") || new File(data).canRead())) {
                    return data;
                }
            }
        } catch (RuntimeException ignored) {
            // Providers without a data column end up here.
        }
        try (InputStream in = aContext.getContentResolver().openInputStream(uri)) {
            File copy = createFile("picked", System.currentTimeMillis() + "_" + uri.getLastPathSegment());
            write(in, copy);
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static File copyFile(Context aContext, String sourcePath, String folder, String fileName) throws IOException {
        File target = createFile(folder, fileName);
        try (InputStream in = new FileInputStream(sourcePath)) {
            write(in, target);
        }
        return target;
    }

    private static void write(InputStream in, File target) throws IOException {
        if (in == null) {
            throw new IOException("nothing to read");
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Makes the picked media a local file off the main thread (downloading it when its path is a
     * web address) and hands it to callback on the main thread; the file is null when that failed.
     */
    public static void getFile(final Activity aActivity, final Uri uri, final String scheme,
                               final GetFileCallback callback, final Constants.HttpRequestType type) {
        new Thread(() -> {
            File file = null;
            String path = getPath(aActivity, uri, scheme);
            if (path != null && path.startsWith("http")) {
                try (InputStream in = new URL(path).openStream()) {
                    file = createFile("picked", System.currentTimeMillis() + "_" + Uri.parse(path).getLastPathSegment());
                    write(in, file);
                } catch (IOException e) {
                    file = null;
                }
            } else if (path != null) {
                file = new File(path);
            }
            final File result = file;
            MAIN.post(() -> callback.onGetFileComplete(result, uri, type));
        }).start();
    }

    /** Sticker images on the CDN: a gallery's icon, or a sticker of a gallery in the given quality. */
    public static String createStickerUrl(StickerData sticker, String quality) {
        String name = "gallery".equalsIgnoreCase(sticker.getType()) ? "gallery/" + sticker.getId()
                : sticker.getGalleryId() + "/" + sticker.getId();
        return ConstantsUrls.getCDNURL() + "stickers/" + name + (Utility.isSet(quality) ? "_" + quality : "") + ".png";
    }

    /** The MD5 of the url, the key its image is cached under; null without a url. */
    public static String getStickerKey(String url) {
        if (url == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
