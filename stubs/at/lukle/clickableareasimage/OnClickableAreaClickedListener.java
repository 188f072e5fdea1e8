// Stand-in for the ClickableAreasImage library (at.lukle.clickableareasimage): no registry
// (Maven Central, Google) serves it, so the members the callers use are written here.
package at.lukle.clickableareasimage;

/**
 * Called with the item of the area that a tap on the image falls in.
 */
public interface OnClickableAreaClickedListener<T> {
   void onClickableAreaTouched(T item);
}
