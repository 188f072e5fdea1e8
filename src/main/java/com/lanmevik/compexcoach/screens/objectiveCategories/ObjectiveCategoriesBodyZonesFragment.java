package com.lanmevik.compexcoach.screens.objectiveCategories;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import at.lukle.clickableareasimage.ClickableArea;
import at.lukle.clickableareasimage.ClickableAreasImage;
import at.lukle.clickableareasimage.OnClickableAreaClickedListener;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.ViewIds;
import com.lanmevik.compexcoach.model.BodyZone;

import com.lanmevik.compexcoach.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@Metadata(
   d1 = {"\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010 \n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u00012\b\u0012\u0004\u0012\u00020\u00030\u0002B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\r\u001a\u00020\f2\b\u0010\u000e\u001a\u0004\u0018\u00010\u0003H\u0016J&\u0010\u000f\u001a\u0004\u0018\u00010\u00102\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0016J\b\u0010\u0017\u001a\u00020\fH\u0016J0\u0010\u0018\u001a\u00020\f2\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\u0005\u001a\u00020\u00062\u0012\u0010\n\u001a\u000e\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\f0\u000bR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\u0007\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\n\u001a\u0010\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\f\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019"},
   d2 = {"Lcom/lanmevik/compexcoach/screens/objectiveCategories/ObjectiveCategoriesBodyZonesFragment;", "Landroidx/fragment/app/Fragment;", "Lat/lukle/clickableareasimage/OnClickableAreaClickedListener;", "", "()V", "deviceId", "", "items", "", "", "onClickListener", "Lkotlin/Function1;", "", "onClickableAreaTouched", "name", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "setup", "app_fullRelease"},
   mv = {1, 1, 16}
)
public final class ObjectiveCategoriesBodyZonesFragment extends Fragment implements OnClickableAreaClickedListener<String> {
   private int deviceId = -1;
   private List<? extends Object> items;
   private Function1<Object, Unit> onClickListener;
   private HashMap viewCache;

   @Override
   public void onClickableAreaTouched(String name) {
      List items = this.items;
      if (this.items == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      Iterator iterator = items.iterator();

      // notify the listener for every body zone whose key matches the touched area
      while (iterator.hasNext()) {
         Object element = iterator.next();
         if (element instanceof BodyZone && Intrinsics.areEqual(((BodyZone)element).getName(), "body_zone." + name)) {
            Function1 listener = this.onClickListener;
            if (listener == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            listener.invoke(element);
         }
      }

   }

   public final void setup(List<? extends Object> items, int deviceId, Function1<Object, Unit> onClickListener) {
      Intrinsics.checkParameterIsNotNull(items, "items");
      Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
      this.items = items;
      this.deviceId = deviceId;
      this.onClickListener = onClickListener;
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_body_zones, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onResume() {
      super.onResume();
      // device 13 uses its own body image
      int bodyImage = this.deviceId == 13 ? R.drawable.body_both_runner : R.drawable.body_both;
      Drawable bodyDrawable = ResourcesCompat.getDrawable(this.getResources(), bodyImage, null);
      ((ImageView)this.findCachedView(ViewIds.bodyImageView)).setImageDrawable(bodyDrawable);
      // tap areas for each body zone on the image
      (new ClickableAreasImage(new uk.co.senab.photoview.PhotoViewAttacher((ImageView)this.findCachedView(ViewIds.bodyImageView)), this)).setClickableAreas(kotlin.collections.CollectionsKt.arrayListOf(new ClickableArea[]{new ClickableArea(169, 74, 50, 50, "shoulders_neck"), new ClickableArea(131, 125, 50, 50, "thorax"), new ClickableArea(204, 147, 50, 50, "arms"), new ClickableArea(133, 197, 50, 50, "abdomen"), new ClickableArea(232, 211, 50, 50, "forearms"), new ClickableArea(166, 342, 50, 50, "thighs_hamstrings"), new ClickableArea(185, 453, 50, 50, "legs_feet"), new ClickableArea(417, 82, 50, 50, "shoulders_neck"), new ClickableArea(380, 147, 50, 50, "arms"), new ClickableArea(452, 162, 50, 50, "back"), new ClickableArea(352, 211, 50, 50, "forearms"), new ClickableArea(417, 281, 50, 50, "buttocks"), new ClickableArea(407, 362, 50, 50, "thighs_hamstrings"), new ClickableArea(399, 462, 50, 50, "legs_feet")}));
   }
}
