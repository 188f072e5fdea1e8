package com.lanmevik.compexcoach.screens.objectiveCategories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.model.BodyZone;
import com.lanmevik.compexcoach.model.ObjectiveCategory;
import com.lanmevik.compexcoach.model.Sport;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import com.lanmevik.compexcoach.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

@Metadata(
   d1 = {"\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0017\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0006\u0010\u001d\u001a\u00020\u001eJ\u0006\u0010\u001f\u001a\u00020\u001eJ\u0006\u0010 \u001a\u00020\u001eJ\u0006\u0010!\u001a\u00020\u000eR\u001d\u0010\u0007\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\u00020\u000eX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0013\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00140\t0\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0015\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00160\t0\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001d\u0010\u0017\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00140\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\fR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001d\u0010\u0019\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00160\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\fR\u0014\u0010\u001b\u001a\u00020\u000eX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u001c\u0010\u0010\u00a8\u0006\""},
   d2 = {"Lcom/lanmevik/compexcoach/screens/objectiveCategories/ObjectiveCategoriesViewModel;", "Landroidx/lifecycle/ViewModel;", "dataService", "Lcom/lanmevik/compexcoach/services/DataService;", "saveService", "Lcom/lanmevik/compexcoach/services/SaveService;", "(Lcom/lanmevik/compexcoach/services/DataService;Lcom/lanmevik/compexcoach/services/SaveService;)V", "bodyZones", "Landroidx/lifecycle/LiveData;", "", "Lcom/lanmevik/compexcoach/model/BodyZone;", "getBodyZones", "()Landroidx/lifecycle/LiveData;", "leftIconResId", "", "getLeftIconResId", "()I", "mBodyZones", "Landroidx/lifecycle/MutableLiveData;", "mObjectiveCategories", "Lcom/lanmevik/compexcoach/model/ObjectiveCategory;", "mSports", "Lcom/lanmevik/compexcoach/model/Sport;", "objectiveCategories", "getObjectiveCategories", "sports", "getSports", "titleResId", "getTitleResId", "loadBodyZones", "", "loadObjectiveCategories", "loadSports", "loadedDeviceId", "app_fullRelease"},
   mv = {1, 1, 16}
)
public final class ObjectiveCategoriesViewModel extends ViewModel {
   private final MutableLiveData<List<Sport>> mSports;
   private final LiveData<List<Sport>> sports;
   private final MutableLiveData<List<ObjectiveCategory>> mObjectiveCategories;
   private final LiveData<List<ObjectiveCategory>> objectiveCategories;
   private final MutableLiveData<List<BodyZone>> mBodyZones;
   private final LiveData<List<BodyZone>> bodyZones;
   private final int leftIconResId;
   private final int titleResId;
   private final DataService dataService;
   private final SaveService saveService;

   public final LiveData<List<Sport>> getSports() {
      return this.sports;
   }

   public final LiveData<List<ObjectiveCategory>> getObjectiveCategories() {
      return this.objectiveCategories;
   }

   public final LiveData<List<BodyZone>> getBodyZones() {
      return this.bodyZones;
   }

   public final void loadSports() {
      // publishes the loaded sports
      final class SportsCallback extends Lambda implements Function1 {
         SportsCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            this.invoke((List) o);
            return Unit.INSTANCE;
         }

         public final void invoke(List<Sport> sports) {
            Intrinsics.checkParameterIsNotNull(sports, "sports");
            ObjectiveCategoriesViewModel.this.mSports.setValue(sports);
         }
      }
      this.dataService.fetchSports(this.loadedDeviceId(), new SportsCallback());
   }

   public final void loadObjectiveCategories() {
      // publishes the loaded objective categories
      final class ObjectiveCategoriesCallback extends Lambda implements Function1 {
         ObjectiveCategoriesCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            this.invoke((List) o);
            return Unit.INSTANCE;
         }

         public final void invoke(List<ObjectiveCategory> objectiveCategories) {
            Intrinsics.checkParameterIsNotNull(objectiveCategories, "objectiveCategories");
            ObjectiveCategoriesViewModel.this.mObjectiveCategories.setValue(objectiveCategories);
         }
      }
      this.dataService.fetchObjectiveCategories(this.loadedDeviceId(), new ObjectiveCategoriesCallback());
   }

   public final void loadBodyZones() {
      // publishes the loaded body zones
      final class BodyZonesCallback extends Lambda implements Function1 {
         BodyZonesCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            this.invoke((List) o);
            return Unit.INSTANCE;
         }

         public final void invoke(List<BodyZone> bodyZones) {
            Intrinsics.checkParameterIsNotNull(bodyZones, "bodyZones");
            ObjectiveCategoriesViewModel.this.mBodyZones.setValue(bodyZones);
         }
      }
      this.dataService.loadBodyZones(this.loadedDeviceId(), new BodyZonesCallback());
   }

   public final int loadedDeviceId() {
      return this.saveService.getDeviceId();
   }

   public ObjectiveCategoriesViewModel(DataService dataService, SaveService saveService) {
      super();
      Intrinsics.checkParameterIsNotNull(dataService, "dataService");
      Intrinsics.checkParameterIsNotNull(saveService, "saveService");
      this.dataService = dataService;
      this.saveService = saveService;
      this.mSports = new MutableLiveData<>();
      this.sports = this.mSports;
      this.mObjectiveCategories = new MutableLiveData<>();
      this.objectiveCategories = this.mObjectiveCategories;
      this.mBodyZones = new MutableLiveData<>();
      this.bodyZones = this.mBodyZones;
      this.leftIconResId = R.drawable.ic_top_navigation_back;
      this.titleResId = R.string.objective_categories_title;
   }

   public final int getTitleResId() {
      return this.titleResId;
   }

   public final int getLeftIconResId() {
      return this.leftIconResId;
   }
}
