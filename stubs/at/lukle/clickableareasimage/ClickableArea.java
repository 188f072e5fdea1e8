// Stand-in for the ClickableAreasImage library (at.lukle.clickableareasimage): no registry
// (Maven Central, Google) serves it, so the members the callers use are written here.
package at.lukle.clickableareasimage;

/**
 * A rectangle x, y, w, h in the image's own pixel coordinates and the item it stands for.
 */
public final class ClickableArea<T> {
   final int x;
   final int y;
   final int w;
   final int h;
   final T item;

   public ClickableArea(int x, int y, int w, int h, T item) {
      this.x = x;
      this.y = y;
      this.w = w;
      this.h = h;
      this.item = item;
   }

   /** True when the image pixel (px, py) lies inside this area. */
   boolean contains(float px, float py) {
      return px >= this.x && px < this.x + this.w && py >= this.y && py < this.y + this.h;
   }
}
