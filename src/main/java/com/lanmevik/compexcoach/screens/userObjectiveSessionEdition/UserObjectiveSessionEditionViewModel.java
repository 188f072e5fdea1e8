package com.lanmevik.compexcoach.screens.userObjectiveSessionEdition;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.util.SingleLiveEvent;
import com.lanmevik.compexcoach.model.Device;
import com.lanmevik.compexcoach.model.ObjectiveDay;
import com.lanmevik.compexcoach.model.UserObjective;
import com.lanmevik.compexcoach.model.UserObjectiveSession;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import com.lanmevik.compexcoach.Metadata;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

@Metadata(
   d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0015\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0017\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0006\u00100\u001a\u00020#J\u0016\u00101\u001a\u00020#2\u0006\u00102\u001a\u00020\u000f2\u0006\u00103\u001a\u00020\u000fJ\u0006\u00104\u001a\u00020#J7\u00105\u001a\u00020#2\u0006\u00102\u001a\u00020\u000f2\u0006\u00103\u001a\u00020\u000f2\b\u00106\u001a\u0004\u0018\u00010\u000f2\b\u00107\u001a\u0004\u0018\u00010\u000f2\u0006\u00108\u001a\u000209\u00a2\u0006\u0002\u0010:J\b\u0010;\u001a\u00020#H\u0002R\u0017\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0017\u0010\f\u001a\b\u0012\u0004\u0012\u00020\t0\b\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000bR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\u00020\u000fX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0017\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\t0\u0013\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015R\u0014\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00190\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001c0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u001e0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020 0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010!\u001a\b\u0012\u0004\u0012\u00020#0\"\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010%R\u0017\u0010&\u001a\b\u0012\u0004\u0012\u00020#0\"\u00a2\u0006\b\n\0\u001a\u0004\b'\u0010%R\u0017\u0010(\u001a\b\u0012\u0004\u0012\u00020\u001c0\u0013\u00a2\u0006\b\n\0\u001a\u0004\b)\u0010\u0015R\u0017\u0010*\u001a\b\u0012\u0004\u0012\u00020#0\"\u00a2\u0006\b\n\0\u001a\u0004\b+\u0010%R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010,\u001a\b\u0012\u0004\u0012\u00020\u001e0\u0013\u00a2\u0006\b\n\0\u001a\u0004\b-\u0010\u0015R\u0017\u0010.\u001a\b\u0012\u0004\u0012\u00020 0\u0013\u00a2\u0006\b\n\0\u001a\u0004\b/\u0010\u0015\u00a8\u0006<",
   d2 = {"Lcom/lanmevik/compexcoach/screens/userObjectiveSessionEdition/UserObjectiveSessionEditionViewModel;", "Landroidx/lifecycle/ViewModel;", "saveService", "Lcom/lanmevik/compexcoach/services/SaveService;", "dataService", "Lcom/lanmevik/compexcoach/services/DataService;", "(Lcom/lanmevik/compexcoach/services/SaveService;Lcom/lanmevik/compexcoach/services/DataService;)V", "customFieldAvgVisible", "Landroidx/lifecycle/MutableLiveData;", "", "getCustomFieldAvgVisible", "()Landroidx/lifecycle/MutableLiveData;", "customFieldMaxVisible", "getCustomFieldMaxVisible", "leftIconResId", "", "getLeftIconResId", "()I", "loading", "Landroidx/lifecycle/LiveData;", "getLoading", "()Landroidx/lifecycle/LiveData;", "mCustomFieldAvgVisible", "mCustomFieldMaxVisible", "mDevice", "Lcom/lanmevik/compexcoach/model/Device;", "mLoading", "mObjectiveDay", "Lcom/lanmevik/compexcoach/model/ObjectiveDay;", "mUserObjective", "Lcom/lanmevik/compexcoach/model/UserObjective;", "mUserObjectiveSession", "Lcom/lanmevik/compexcoach/model/UserObjectiveSession;", "navigateToUserObjectiveSessionsFragment", "Lcom/lanmevik/compexcoach/helpers/SingleLiveEvent;", "", "getNavigateToUserObjectiveSessionsFragment", "()Lcom/lanmevik/compexcoach/helpers/SingleLiveEvent;", "navigateToUserObjectivesFragment", "getNavigateToUserObjectivesFragment", "objectiveDay", "getObjectiveDay", "removeNotification", "getRemoveNotification", "userObjective", "getUserObjective", "userObjectiveSession", "getUserObjectiveSession", "loadObjectiveDay", "loadUserObjectiveSession", "userObjectiveId", "userObjectiveSessionId", "onNotificationRemoved", "onObjectiveSessionDoneButtonClick", "max", "avg", "comment", "", "(IILjava/lang/Integer;Ljava/lang/Integer;Ljava/lang/String;)V", "refreshCustomFieldVisibility", "app_fullRelease"},
   mv = {1, 1, 16}
)
public final class UserObjectiveSessionEditionViewModel extends ViewModel {
   private final int leftIconResId;
   private final MutableLiveData<UserObjective> mUserObjective;
   private final MutableLiveData<UserObjectiveSession> mUserObjectiveSession;
   private final MutableLiveData<ObjectiveDay> mObjectiveDay;
   private final MutableLiveData<Boolean> mCustomFieldMaxVisible;
   private final MutableLiveData<Boolean> mCustomFieldAvgVisible;
   private final MutableLiveData<Boolean> mLoading;
   private final MutableLiveData<Device> mDevice;
   private final LiveData<UserObjective> userObjective;
   private final LiveData<UserObjectiveSession> userObjectiveSession;
   private final LiveData<Boolean> loading;
   private final MutableLiveData<Boolean> customFieldMaxVisible;
   private final MutableLiveData<Boolean> customFieldAvgVisible;
   private final SingleLiveEvent<Unit> removeNotification;
   private final SingleLiveEvent<Unit> navigateToUserObjectiveSessionsFragment;
   private final SingleLiveEvent<Unit> navigateToUserObjectivesFragment;
   private final SaveService saveService;
   private final DataService dataService;

   public final int getLeftIconResId() {
      return this.leftIconResId;
   }

   public final LiveData<UserObjective> getUserObjective() {
      return this.userObjective;
   }

   public final LiveData<UserObjectiveSession> getUserObjectiveSession() {
      return this.userObjectiveSession;
   }

   public final LiveData<Boolean> getLoading() {
      return this.loading;
   }

   public final MutableLiveData<Boolean> getCustomFieldMaxVisible() {
      return this.customFieldMaxVisible;
   }

   public final MutableLiveData<Boolean> getCustomFieldAvgVisible() {
      return this.customFieldAvgVisible;
   }

   public final SingleLiveEvent<Unit> getRemoveNotification() {
      return this.removeNotification;
   }

   public final SingleLiveEvent<Unit> getNavigateToUserObjectiveSessionsFragment() {
      return this.navigateToUserObjectiveSessionsFragment;
   }

   public final SingleLiveEvent<Unit> getNavigateToUserObjectivesFragment() {
      return this.navigateToUserObjectivesFragment;
   }

   public final void loadObjectiveDay() {
      this.mObjectiveDay.setValue(this.userObjectiveSession.getValue().getObjectiveDay());
      this.refreshCustomFieldVisibility();
   }

   public final void loadUserObjectiveSession(int userObjectiveId, int userObjectiveSessionId) {
      Iterator<UserObjective> objectives = this.saveService.getUserObjectives().iterator();
      UserObjective objective;
      do {
         if (!objectives.hasNext()) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }
         objective = objectives.next();
      } while (objective.getId() != userObjectiveId);

      this.mUserObjective.setValue(objective);

      Iterator<UserObjectiveSession> sessions = objective.getSessions().iterator();
      UserObjectiveSession session;
      do {
         if (!sessions.hasNext()) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }
         session = sessions.next();
      } while (session.getId() != userObjectiveSessionId);

      this.mUserObjectiveSession.setValue(session);
      this.dataService.loadDevice(this.saveService.getDeviceId(), device -> {
         this.mDevice.setValue(device);
         this.refreshCustomFieldVisibility();
         return Unit.INSTANCE;
      });
   }

   private final void refreshCustomFieldVisibility() {
      // A loaded device without support hides both custom fields
      if (this.mDevice.getValue() != null) {
         Device device = this.mDevice.getValue();
         if (!device.supportsCustomFields()) {
            this.mCustomFieldAvgVisible.setValue(false);
            this.mCustomFieldMaxVisible.setValue(false);
            return;
         }
      }

      if (this.mObjectiveDay.getValue() == null) {
         return;
      }

      this.mCustomFieldAvgVisible.setValue(this.mObjectiveDay.getValue().hasCustomFieldAvg());
      this.mCustomFieldMaxVisible.setValue(this.mObjectiveDay.getValue().hasCustomFieldMax());
   }

   public final void onObjectiveSessionDoneButtonClick(int userObjectiveId, int userObjectiveSessionId, Integer max, Integer avg, String comment) {
      this.mLoading.setValue(true);
      List<UserObjective> objectives = this.saveService.getUserObjectives();
      for (UserObjective objective : objectives) {
         if (objective.getId() == userObjectiveId) {
            for (UserObjectiveSession session : objective.getSessions()) {
               if (session.getId() == userObjectiveSessionId) {
                  session.setDone(true);
                  session.setComment(comment);
                  if (max != null) {
                     session.setMaxIntensity(max);
                  }

                  if (avg != null) {
                     session.setMediumIntensity(avg);
                  }

                  this.saveService.saveUserObjectives(objectives);
                  this.mLoading.setValue(false);
                  this.removeNotification.call();
                  return;
               }
            }

            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }
      }

      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   public final void onNotificationRemoved() {
      List<UserObjectiveSession> sessions = this.userObjective.getValue().getSessions();
      boolean allDone = true;
      for (UserObjectiveSession session : sessions) {
         if (!session.isDone()) {
            allDone = false;
            break;
         }
      }

      // Back to the objectives list once every session is done, otherwise to the sessions list
      if (!allDone) {
         this.navigateToUserObjectiveSessionsFragment.call();
      } else {
         this.navigateToUserObjectivesFragment.call();
      }
   }

   public UserObjectiveSessionEditionViewModel(SaveService saveService, DataService dataService) {
      super();
      this.saveService = saveService;
      this.dataService = dataService;
      this.leftIconResId = R.drawable.ic_top_navigation_close;
      this.mUserObjective = new MutableLiveData<>();
      this.mUserObjectiveSession = new MutableLiveData<>();
      this.mObjectiveDay = new MutableLiveData<>();
      this.mCustomFieldMaxVisible = new MutableLiveData<>();
      this.mCustomFieldAvgVisible = new MutableLiveData<>();
      this.mLoading = new MutableLiveData<>();
      this.mDevice = new MutableLiveData<>();
      this.userObjective = this.mUserObjective;
      this.userObjectiveSession = this.mUserObjectiveSession;
      this.loading = this.mLoading;
      this.customFieldMaxVisible = this.mCustomFieldMaxVisible;
      this.customFieldAvgVisible = this.mCustomFieldAvgVisible;
      this.removeNotification = new SingleLiveEvent<>();
      this.navigateToUserObjectiveSessionsFragment = new SingleLiveEvent<>();
      this.navigateToUserObjectivesFragment = new SingleLiveEvent<>();
   }
}
