package com.brivonex.android.app.utility;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * The MIME type of picked media: from its content provider, else from its file extension. An
 * empty string when neither tells.
 */
public class MimeUtils {

    public static String getMimeFromUri(Uri uri, Context aContext) {
        String mime = aContext.getContentResolver().getType(uri);
        if (mime == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        return mime == null ? "" : mime;
    }
}
