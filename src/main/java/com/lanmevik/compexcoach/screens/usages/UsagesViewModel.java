package com.lanmevik.compexcoach.screens.usages;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.model.Device;
import com.lanmevik.compexcoach.model.Usage;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import com.lanmevik.compexcoach.Metadata;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Metadata(
      d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0015\n\0\u0018\u00002\u00020\u0001B\u0017\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u001cR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0007\u001a\u00020\bX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u0014\u0010\r\u001a\u00020\u000eX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00140\u00130\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001d\u0010\u0015\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00140\u00130\u0016\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u0018\u00a8\u0006\u001d",
      d2 = {"Lcom/lanmevik/compexcoach/screens/usages/UsagesViewModel;", "Landroidx/lifecycle/ViewModel;", "dataService", "Lcom/lanmevik/compexcoach/services/DataService;", "saveService", "Lcom/lanmevik/compexcoach/services/SaveService;", "(Lcom/lanmevik/compexcoach/services/DataService;Lcom/lanmevik/compexcoach/services/SaveService;)V", "device", "Lcom/lanmevik/compexcoach/model/Device;", "getDevice", "()Lcom/lanmevik/compexcoach/model/Device;", "setDevice", "(Lcom/lanmevik/compexcoach/model/Device;)V", "leftIconResId", "", "getLeftIconResId", "()I", "mUsages", "Landroidx/lifecycle/MutableLiveData;", "", "Lcom/lanmevik/compexcoach/model/Usage;", "usages", "Landroidx/lifecycle/LiveData;", "getUsages", "()Landroidx/lifecycle/LiveData;", "loadUsagesAndDevice", "", "ids", "", "app_fullRelease"},
      mv = {1, 1, 16}
)
public final class UsagesViewModel extends ViewModel {
   private final DataService dataService;
   private final SaveService saveService;
   private final MutableLiveData<List<Usage>> mUsages;
   public Device device;
   private final int leftIconResId;
   private final LiveData<List<Usage>> usages;

   public UsagesViewModel(DataService dataService, SaveService saveService) {
      this.dataService = dataService;
      this.saveService = saveService;
      this.mUsages = new MutableLiveData();
      this.leftIconResId = R.drawable.ic_top_navigation_close;
      this.usages = this.mUsages;
   }

   public final Device getDevice() {
      Device currentDevice = this.device;
      if (currentDevice != null) {
         return currentDevice;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("device");
         throw null;
      }
   }

   public final int getLeftIconResId() {
      return this.leftIconResId;
   }

   public final LiveData<List<Usage>> getUsages() {
      return this.usages;
   }

   public final void loadUsagesAndDevice(final int[] ids) {
      int deviceId = this.saveService.getDeviceId();
      this.dataService.loadDevice(deviceId, new Function1<Device, Unit>() {
         @Override
         public Unit invoke(Device loadedDevice) {
            UsagesViewModel.this.setDevice(loadedDevice);
            return Unit.INSTANCE;
         }
      });
      // Keeps only the usages whose id is among the requested ids.
      this.dataService.loadUsages(new Function1<List<Usage>, Unit>() {
         @Override
         public Unit invoke(List<Usage> allUsages) {
            List<Usage> filteredUsages = new ArrayList<>();
            Iterator<Usage> iterator = allUsages.iterator();

            while (iterator.hasNext()) {
               Usage usage = iterator.next();
               if (ArraysKt.contains(ids, usage.getId())) {
                  filteredUsages.add(usage);
               }
            }

            UsagesViewModel.this.mUsages.setValue(filteredUsages);
            return Unit.INSTANCE;
         }
      });
   }

   public final void setDevice(Device device) {
      this.device = device;
   }
}
