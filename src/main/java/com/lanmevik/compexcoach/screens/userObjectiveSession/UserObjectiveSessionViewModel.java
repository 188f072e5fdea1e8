package com.lanmevik.compexcoach.screens.userObjectiveSession;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.util.ProgramRules;
import com.lanmevik.compexcoach.util.SingleLiveEvent;
import com.lanmevik.compexcoach.preferences.UserSettings;
import com.lanmevik.compexcoach.model.Device;
import com.lanmevik.compexcoach.model.ObjectiveDay;
import com.lanmevik.compexcoach.model.Program;
import com.lanmevik.compexcoach.model.UserObjective;
import com.lanmevik.compexcoach.model.UserObjectiveSession;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import com.lanmevik.compexcoach.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

@Metadata(
      d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0012\u0018\u00002\u00020\u0001B\u001f\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0006\u0010(\u001a\u00020\u001dJ\u0006\u0010)\u001a\u00020\u001dJ\u0016\u0010*\u001a\u00020\u001d2\u0006\u0010+\u001a\u00020\u000f2\u0006\u0010,\u001a\u00020\u000fJ\u0006\u0010-\u001a\u00020\u001dJ\u0006\u0010.\u001a\u00020\u001dR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\n\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0014\u0010\u000e\u001a\u00020\u000fX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0014\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00150\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00170\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00170\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u001a0\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001c\u00a2\u0006\b\n\0\u001a\u0004\b\u001e\u0010\u001fR\u0017\u0010 \u001a\b\u0012\u0004\u0012\u00020\u00150\n\u00a2\u0006\b\n\0\u001a\u0004\b!\u0010\rR\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u00170\n\u00a2\u0006\b\n\0\u001a\u0004\b#\u0010\rR\u0017\u0010$\u001a\b\u0012\u0004\u0012\u00020\u00170\n\u00a2\u0006\b\n\0\u001a\u0004\b%\u0010\rR\u0017\u0010&\u001a\b\u0012\u0004\u0012\u00020\u001a0\n\u00a2\u0006\b\n\0\u001a\u0004\b'\u0010\rR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006/",
      d2 = {"Lcom/lanmevik/compexcoach/screens/userObjectiveSession/UserObjectiveSessionViewModel;", "Landroidx/lifecycle/ViewModel;", "dataService", "Lcom/lanmevik/compexcoach/services/DataService;", "userPreferences", "Lcom/lanmevik/compexcoach/managers/UserPreferences;", "saveService", "Lcom/lanmevik/compexcoach/services/SaveService;", "(Lcom/lanmevik/compexcoach/services/DataService;Lcom/lanmevik/compexcoach/managers/UserPreferences;Lcom/lanmevik/compexcoach/services/SaveService;)V", "device", "Landroidx/lifecycle/LiveData;", "Lcom/lanmevik/compexcoach/model/Device;", "getDevice", "()Landroidx/lifecycle/LiveData;", "leftIconResId", "", "getLeftIconResId", "()I", "mDevice", "Landroidx/lifecycle/MutableLiveData;", "mObjectiveDay", "Lcom/lanmevik/compexcoach/model/ObjectiveDay;", "mShowMoreUsageButton", "", "mShowTwoUsages", "mUserObjectiveSession", "Lcom/lanmevik/compexcoach/model/UserObjectiveSession;", "navigateToUserObjectiveSessionEditionFragment", "Lcom/lanmevik/compexcoach/helpers/SingleLiveEvent;", "", "getNavigateToUserObjectiveSessionEditionFragment", "()Lcom/lanmevik/compexcoach/helpers/SingleLiveEvent;", "objectiveDay", "getObjectiveDay", "showMoreUsageButton", "getShowMoreUsageButton", "showTwoUsages", "getShowTwoUsages", "userObjectiveSession", "getUserObjectiveSession", "loadDevice", "loadObjectiveDay", "loadUserObjective", "userObjectiveId", "userObjectiveSessionId", "onObjectiveSessionDoneButtonClick", "onObjectiveSessionEditButtonClick", "app_fullRelease"},
      mv = {1, 1, 16}
)
public final class UserObjectiveSessionViewModel extends ViewModel {
   private final DataService dataService;
   private final UserSettings userPreferences;
   private final SaveService saveService;
   private final int leftIconResId;
   private final MutableLiveData<Device> mDevice;
   private final MutableLiveData<UserObjectiveSession> mUserObjectiveSession;
   private final MutableLiveData<ObjectiveDay> mObjectiveDay;
   private final MutableLiveData<Boolean> mShowTwoUsages;
   private final MutableLiveData<Boolean> mShowMoreUsageButton;
   private final LiveData<Device> device;
   private final LiveData<UserObjectiveSession> userObjectiveSession;
   private final LiveData<ObjectiveDay> objectiveDay;
   private final LiveData<Boolean> showTwoUsages;
   private final LiveData<Boolean> showMoreUsageButton;
   private final SingleLiveEvent<Unit> navigateToUserObjectiveSessionEditionFragment;

   public UserObjectiveSessionViewModel(DataService dataService, UserSettings userPreferences, SaveService saveService) {
      this.dataService = dataService;
      this.userPreferences = userPreferences;
      this.saveService = saveService;
      this.leftIconResId = R.drawable.ic_top_navigation_back;
      this.mDevice = new MutableLiveData();
      this.mUserObjectiveSession = new MutableLiveData();
      this.mObjectiveDay = new MutableLiveData();
      this.mShowTwoUsages = new MutableLiveData();
      this.mShowMoreUsageButton = new MutableLiveData();
      this.device = this.mDevice;
      this.userObjectiveSession = this.mUserObjectiveSession;
      this.objectiveDay = this.mObjectiveDay;
      this.showTwoUsages = this.mShowTwoUsages;
      this.showMoreUsageButton = this.mShowMoreUsageButton;
      this.navigateToUserObjectiveSessionEditionFragment = new SingleLiveEvent();
   }

   public final void loadUserObjective(int userObjectiveId, int userObjectiveSessionId) {
      for (UserObjective userObjective : this.saveService.getUserObjectives()) {
         if (userObjective.getId() == userObjectiveId) {
            Iterator<UserObjectiveSession> iterator = userObjective.getSessions().iterator();
            while (iterator.hasNext()) {
               UserObjectiveSession session = iterator.next();
               if (session.getId() == userObjectiveSessionId) {
                  this.mUserObjectiveSession.setValue(session);
                  return;
               }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }
      }
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   public final LiveData<Device> getDevice() {
      return this.device;
   }

   public final int getLeftIconResId() {
      return this.leftIconResId;
   }

   public final SingleLiveEvent<Unit> getNavigateToUserObjectiveSessionEditionFragment() {
      return this.navigateToUserObjectiveSessionEditionFragment;
   }

   public final LiveData<ObjectiveDay> getObjectiveDay() {
      return this.objectiveDay;
   }

   public final LiveData<Boolean> getShowMoreUsageButton() {
      return this.showMoreUsageButton;
   }

   public final LiveData<Boolean> getShowTwoUsages() {
      return this.showTwoUsages;
   }

   public final LiveData<UserObjectiveSession> getUserObjectiveSession() {
      return this.userObjectiveSession;
   }

   public final void loadDevice() {
      this.dataService.loadDevice(this.saveService.getDeviceId(), new Function1<Device, Unit>() {
         @Override
         public Unit invoke(Device device) {
            UserObjectiveSessionViewModel.this.mDevice.setValue(device);
            return Unit.INSTANCE;
         }
      });
   }

   public final void loadObjectiveDay() {
      UserObjectiveSession currentSession = this.userObjectiveSession.getValue();
      if (currentSession == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         this.dataService.loadObjectiveDay(currentSession.getObjectiveDayId(), new Function1<ObjectiveDay, Unit>() {
            @Override
            public Unit invoke(ObjectiveDay objectiveDay) {
               Collection<?> dayUsages = objectiveDay.getUsages();
               if (dayUsages == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               boolean showMore = true;
               if (!dayUsages.isEmpty()) {
                  UserObjectiveSessionViewModel.this.mShowTwoUsages.setValue(false);
                  Collection<?> currentDayUsages = objectiveDay.getUsages();
                  if (currentDayUsages == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  UserObjectiveSessionViewModel.this.mShowMoreUsageButton.setValue(currentDayUsages.size() <= 1 ? false : showMore);
               } else {
                  // Without usages on the day, the flags come from the day's program.
                  Program program = objectiveDay.getProgram();
                  if (program != null) {
                     Device currentDevice = UserObjectiveSessionViewModel.this.getDevice().getValue();
                     if (currentDevice == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     }

                     UserObjectiveSessionViewModel.this.mShowTwoUsages.setValue(ProgramRules.isRestricted(currentDevice, program));
                     Collection<?> programUsages = program.getUsages();
                     if (programUsages == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     }

                     if (programUsages.size() > 1) {
                        Device deviceValue = UserObjectiveSessionViewModel.this.getDevice().getValue();
                        if (deviceValue == null) {
                           Intrinsics.throwNpe();
                           throw null;
                        }

                        if (ProgramRules.isRestricted(deviceValue, program)) {
                           showMore = false;
                        }
                     } else {
                        showMore = false;
                     }

                     UserObjectiveSessionViewModel.this.mShowMoreUsageButton.setValue(showMore);
                  }
               }

               UserObjectiveSession session = UserObjectiveSessionViewModel.this.getUserObjectiveSession().getValue();
               if (session == null) {
                  Intrinsics.throwNpe();
                  throw null;
               } else {
                  session.setObjectiveDay(objectiveDay);
                  UserObjectiveSessionViewModel.this.mObjectiveDay.setValue(objectiveDay);
               }
               return Unit.INSTANCE;
            }
         });
      }
   }

   public final void onObjectiveSessionDoneButtonClick() {
      this.navigateToUserObjectiveSessionEditionFragment.call();
   }

   public final void onObjectiveSessionEditButtonClick() {
      this.navigateToUserObjectiveSessionEditionFragment.call();
   }
}
