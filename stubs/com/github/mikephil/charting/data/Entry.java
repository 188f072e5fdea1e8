// Stand-in for MPAndroidChart (com.github.mikephil.charting): no registry (Maven Central, Google)
// serves it, so the few members the chart screens use are written here.
package com.github.mikephil.charting.data;

/**
 * One point of a line: x and y in data units.
 */
public class Entry {
   private final float x;
   private final float y;

   public Entry(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public float getX() {
      return this.x;
   }

   public float getY() {
      return this.y;
   }
}
