/*
 * Keeps images to share in a sharing folder under the app cache directory and exposes them through
 * a FileProvider content URI. saveBitmap and getShareUri both take their file from getSharingFile,
 * so they must be given the same file name, and the save must come first.
 */
package com.lanmevik.compexcoach.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Handy helper to save Images to share into a local cache and get an URI for it, so it can be
 * shared to other apps.
 */
public final class ShareImages {
    private ShareImages() {
    }

    public static File getSharingFile(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // The folder is not created here; if it is missing, opening the output stream fails and
        // saveBitmap returns false.
        return new File(context.getCacheDir() + "/sharing", fileName);
    }

    public static boolean saveBitmap(Bitmap bitmap, File file) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(file, "file");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file.getAbsoluteFile())) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 is ignored; the whole image is
            // compressed into memory before a single write.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            return true;
        } catch (IOException e) {
        }
        return false;
    }

    public static Uri getShareUri(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // The authority must match a provider declared in the manifest whose paths cover this
        // cache folder, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.lanmevik.compexcoach.provider", getSharingFile(context, fileName));
        Intrinsics.checkNotNullExpressionValue(uri, "FileProvider.getUriForFi…eFile(context, fileName))");
        return uri;
    }
}
