// Stand-in for the ClickableAreasImage library (at.lukle.clickableareasimage): no registry
// (Maven Central, Google) serves it, so the members the callers use are written here.
package at.lukle.clickableareasimage;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Listens to photo taps on the attacher's image, turns the tap into image pixel coordinates
 * (the drawable's intrinsic size, which is the pixel size for a nodpi image) and calls the
 * listener with the item of the first area that holds the point. A tap outside every area
 * calls nothing.
 */
public final class ClickableAreasImage<T> implements PhotoViewAttacher.OnPhotoTapListener {
   private final PhotoViewAttacher attacher;
   private final OnClickableAreaClickedListener<T> listener;
   private List<ClickableArea<T>> clickableAreas = new ArrayList<>();

   public ClickableAreasImage(PhotoViewAttacher attacher, OnClickableAreaClickedListener<T> listener) {
      this.attacher = attacher;
      this.listener = listener;
      attacher.setOnPhotoTapListener(this);
   }

   public void setClickableAreas(List<ClickableArea<T>> clickableAreas) {
      this.clickableAreas = clickableAreas;
   }

   /** x and y are fractions 0..1 of the displayed drawable. */
   @Override
   public void onPhotoTap(View view, float x, float y) {
      Drawable drawable = this.attacher.getImageView().getDrawable();
      float px = x * drawable.getIntrinsicWidth();
      float py = y * drawable.getIntrinsicHeight();
      for (ClickableArea<T> area : this.clickableAreas) {
         if (area.contains(px, py)) {
            this.listener.onClickableAreaTouched(area.item);
            return;
         }
      }
   }
}
