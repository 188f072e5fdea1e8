// Stand-in for uCrop (com.yalantis.ucrop): the version Maven Central serves (2.2.0) takes
// support-library fragments, not AndroidX ones, so the members the caller uses are written here.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the centre of the source image to the aspect ratio, scales it down to fit the max result
 * size, writes it as PNG to the destination and hands the result to the fragment's
 * onActivityResult under REQUEST_CROP, without a crop screen.
 */
public final class UCrop {
   public static final int REQUEST_CROP = 69;
   private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

   private final Uri source;
   private final Uri destination;
   private float aspectX;
   private float aspectY;
   private int maxWidth;
   private int maxHeight;
   private Options options;

   private UCrop(Uri source, Uri destination) {
      this.source = source;
      this.destination = destination;
   }

   public static UCrop of(Uri source, Uri destination) {
      return new UCrop(source, destination);
   }

   public UCrop withAspectRatio(float x, float y) {
      this.aspectX = x;
      this.aspectY = y;
      return this;
   }

   public UCrop withMaxResultSize(int width, int height) {
      this.maxWidth = width;
      this.maxHeight = height;
      return this;
   }

   /** The options style a crop screen, which this stand-in does not show. */
   public UCrop withOptions(Options options) {
      // The options are kept but never read.
      this.options = options;
      return this;
   }

   /** Crops now; the result reaches the fragment from the main looper after this returns. */
   public void start(Context context, Fragment fragment) {
      int resultCode;
      Intent result = null;
      try {
         crop(context.getContentResolver());
         resultCode = Activity.RESULT_OK;
         result = new Intent().putExtra(EXTRA_OUTPUT_URI, this.destination);
      } catch (IOException e) {
         resultCode = Activity.RESULT_CANCELED;
      }
      final int code = resultCode;
      final Intent data = result;
      new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(REQUEST_CROP, code, data));
   }

   /** The destination Uri of a successful crop. */
   public static Uri getOutput(Intent intent) {
      return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
   }

   private void crop(ContentResolver resolver) throws IOException {
      Bitmap image;
      try (InputStream in = resolver.openInputStream(this.source)) {
         image = BitmapFactory.decodeStream(in);
      }
      if (image == null) {
         throw new IOException("not an image: " + this.source);
      }
      int w = image.getWidth();
      int h = image.getHeight();
      int cropW = w;
      int cropH = h;
      if (w * this.aspectY > h * this.aspectX) {
         cropW = Math.max(1, Math.round(h * this.aspectX / this.aspectY));
      } else {
         cropH = Math.max(1, Math.round(w * this.aspectY / this.aspectX));
      }
      Bitmap cropped = Bitmap.createBitmap(image, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
      // Unset max sizes stay 0 here and shrink the result to 1×1, while uCrop then leaves the size
      // unlimited.
      float scale = Math.min(1f, Math.min((float) this.maxWidth / cropW, (float) this.maxHeight / cropH));
      Bitmap scaled = Bitmap.createScaledBitmap(cropped,
            Math.max(1, Math.round(cropW * scale)), Math.max(1, Math.round(cropH * scale)), true);
      try (OutputStream out = ContentResolver.SCHEME_FILE.equals(this.destination.getScheme())
            ? new FileOutputStream(new File(this.destination.getPath()))
            : resolver.openOutputStream(this.destination)) {
         // Always PNG here; uCrop compresses to JPEG unless its options say otherwise.
         scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
   }

   /** Look of the crop screen; kept for the caller, unused without a screen. */
   public static final class Options {
      private int activeWidgetColor;
      private int toolbarColor;
      private int statusBarColor;
      private boolean hideBottomControls;

      public void setActiveWidgetColor(int color) {
         this.activeWidgetColor = color;
      }

      public void setToolbarColor(int color) {
         this.toolbarColor = color;
      }

      public void setStatusBarColor(int color) {
         this.statusBarColor = color;
      }

      public void setHideBottomControls(boolean hide) {
         this.hideBottomControls = hide;
      }
   }
}
