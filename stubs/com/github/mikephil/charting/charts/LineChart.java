// Stand-in for MPAndroidChart (com.github.mikephil.charting): no registry (Maven Central, Google)
// serves it, so the few members the chart screens use are written here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws the polyline of each data set with a dot on each entry, scaled so that all entries fill
 * the view, with the set's label in its colour at the top left.
 */
public class LineChart extends View {
   private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private LineData data;

   public LineChart(Context context, AttributeSet attrs) {
      super(context, attrs);
      float density = context.getResources().getDisplayMetrics().density;
      this.linePaint.setStyle(Paint.Style.STROKE);
      this.linePaint.setStrokeWidth(2f * density);
      this.labelPaint.setTextSize(12f * density);
   }

   public void setData(LineData data) {
      this.data = data;
   }

   /** The chart as it is drawn now, on a white background. */
   public Bitmap getChartBitmap() {
      Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      canvas.drawColor(Color.WHITE);
      draw(canvas);
      return bitmap;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // With no data this stub draws nothing, while MPAndroidChart shows its no-data text.
      if (this.data == null) {
         return;
      }
      float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
      for (LineDataSet set : this.data.getDataSets()) {
         for (Entry e : set.getEntries()) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY());
            maxY = Math.max(maxY, e.getY());
         }
      }
      // a single x or y value is drawn in the middle of its axis
      float spanX = maxX > minX ? maxX - minX : 0f;
      float spanY = maxY > minY ? maxY - minY : 0f;
      float pad = this.linePaint.getStrokeWidth() * 2f;
      float top = pad + this.labelPaint.getTextSize();
      float w = getWidth() - getPaddingLeft() - getPaddingRight() - 2f * pad;
      float h = getHeight() - getPaddingTop() - getPaddingBottom() - pad - top;
      float labelX = getPaddingLeft() + pad;
      // Only lines, dots and labels are drawn here; MPAndroidChart also draws axes, a grid, a
      // legend and a description by default.
      for (LineDataSet set : this.data.getDataSets()) {
         Path path = new Path();
         boolean first = true;
         this.dotPaint.setColor(set.getColor());
         for (Entry e : set.getEntries()) {
            float px = getPaddingLeft() + pad + (spanX > 0f ? (e.getX() - minX) / spanX : 0.5f) * w;
            float py = getPaddingTop() + top + (spanY > 0f ? 1f - (e.getY() - minY) / spanY : 0.5f) * h;
            if (first) {
               path.moveTo(px, py);
               first = false;
            } else {
               path.lineTo(px, py);
            }
            canvas.drawCircle(px, py, this.linePaint.getStrokeWidth() * 1.5f, this.dotPaint);
         }
         this.linePaint.setColor(set.getColor());
         this.labelPaint.setColor(set.getColor());
         canvas.drawPath(path, this.linePaint);
         canvas.drawText(set.getLabel(), labelX, getPaddingTop() + this.labelPaint.getTextSize(), this.labelPaint);
         labelX += this.labelPaint.measureText(set.getLabel()) + pad * 2f;
      }
   }
}
