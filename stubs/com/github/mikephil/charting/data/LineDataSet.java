// Stand-in for MPAndroidChart (com.github.mikephil.charting): no registry (Maven Central, Google)
// serves it, so the few members the chart screens use are written here.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * The entries of one line, its label and its colour.
 */
public class LineDataSet {
   private final List<Entry> entries;
   private final String label;
   /**
    * Black by default here; MPAndroidChart's data sets start with a light blue.
    */
   private int color = Color.BLACK;

   public LineDataSet(List<Entry> entries, String label) {
      this.entries = entries;
      this.label = label;
   }

   public List<Entry> getEntries() {
      return this.entries;
   }

   public String getLabel() {
      return this.label;
   }

   public int getColor() {
      return this.color;
   }

   public void setColor(int color) {
      this.color = color;
   }
}
