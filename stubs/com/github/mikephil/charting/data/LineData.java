// Stand-in for MPAndroidChart (com.github.mikephil.charting): no registry (Maven Central, Google)
// serves it, so the few members the chart screens use are written here.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * The lines a chart draws.
 */
public class LineData {
   private final List<LineDataSet> dataSets;

   public LineData(LineDataSet... dataSets) {
      this.dataSets = Arrays.asList(dataSets);
   }

   public List<LineDataSet> getDataSets() {
      return this.dataSets;
   }
}
