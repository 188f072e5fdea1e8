package com.lanmevik.compexcoach.screens.userObjectiveSessions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.model.Objective;
import com.lanmevik.compexcoach.model.UserObjective;
import com.lanmevik.compexcoach.model.UserObjectiveSession;
import com.lanmevik.compexcoach.services.SaveService;
import com.lanmevik.compexcoach.util.SingleLiveEvent;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Sessions of one user objective: the objective (selected group), its sessions, and its deletion.
 */
public final class UserObjectiveSessionsViewModel extends ViewModel {
   private final int backIconRes;
   private final int deleteIconRes;
   private final MutableLiveData<UserObjective> mSelectedGroup;
   private final MutableLiveData<List<UserObjectiveSession>> mUserObjectiveSessions;
   private final MutableLiveData<Objective> mProgram;
   private final MutableLiveData<List<UserObjectiveSession>> mChartData;
   private final MutableLiveData<Boolean> mLoading;
   private final LiveData<UserObjective> selectedGroup;
   private final LiveData<List<UserObjectiveSession>> userObjectiveSessions;
   private final LiveData<Objective> program;
   private final LiveData<List<UserObjectiveSession>> chartData;
   private final LiveData<Boolean> loading;
   private final SingleLiveEvent<Unit> backEvent;
   private final SingleLiveEvent<Unit> deleteEvent;
   private final SaveService saveService;
   /**
    * The session being shared as an image, kept while the picker and the crop run.
    */
   private UserObjectiveSession selectedSession;

   public final int getBackIconRes() {
      return this.backIconRes;
   }

   public final int getDeleteIconRes() {
      return this.deleteIconRes;
   }

   public final LiveData<UserObjective> getSelectedGroup() {
      return this.selectedGroup;
   }

   public final LiveData<List<UserObjectiveSession>> getUserObjectiveSessions() {
      return this.userObjectiveSessions;
   }

   /**
    * The objective the sessions follow; it names the screen.
    */
   public final LiveData<Objective> getProgram() {
      return this.program;
   }

   /**
    * Set last, once the objective and its sessions are loaded.
    */
   public final LiveData<List<UserObjectiveSession>> getChartData() {
      return this.chartData;
   }

   public final LiveData<Boolean> getLoading() {
      return this.loading;
   }

   public final SingleLiveEvent<Unit> getBackEvent() {
      return this.backEvent;
   }

   public final SingleLiveEvent<Unit> getDeleteEvent() {
      return this.deleteEvent;
   }

   public final UserObjectiveSession getSelectedSession() {
      return this.selectedSession;
   }

   public final void setSelectedSession(UserObjectiveSession selectedSession) {
      this.selectedSession = selectedSession;
   }

   public final void selectGroupById(int userObjectiveId) {
      for (UserObjective objective : this.saveService.getItems()) {
         if (objective.getId() == userObjectiveId) {
            this.mSelectedGroup.setValue(objective);
            this.mUserObjectiveSessions.setValue(objective.getSessions());
            this.mProgram.setValue(objective.getObjective());
            this.mChartData.setValue(objective.getSessions());
            return;
         }
      }

      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   /**
    * The delete icon asks first; the view confirms through deleteSession.
    */
   public final void onBackClicked() {
      this.backEvent.call();
   }

   /**
    * Removes the selected objective from the saved ones, saves them, then signals deleteEvent.
    */
   public final void deleteSession() {
      this.mLoading.setValue(true);
      int selectedId = this.selectedGroup.getValue().getId();
      List<UserObjective> remaining = new ArrayList<>();
      for (UserObjective objective : this.saveService.getItems()) {
         if (objective.getId() != selectedId) {
            remaining.add(objective);
         }
      }

      this.saveService.setItems(remaining);
      this.mLoading.setValue(false);
      this.deleteEvent.call();
   }

   public UserObjectiveSessionsViewModel(SaveService saveService) {
      super();
      this.saveService = saveService;
      this.backIconRes = R.drawable.ic_top_navigation_back;
      this.deleteIconRes = R.drawable.ic_top_navigation_close;
      this.mSelectedGroup = new MutableLiveData<>();
      this.mUserObjectiveSessions = new MutableLiveData<>();
      this.mProgram = new MutableLiveData<>();
      this.mChartData = new MutableLiveData<>();
      this.mLoading = new MutableLiveData<>();
      this.selectedGroup = this.mSelectedGroup;
      this.userObjectiveSessions = this.mUserObjectiveSessions;
      this.program = this.mProgram;
      this.chartData = this.mChartData;
      this.loading = this.mLoading;
      this.backEvent = new SingleLiveEvent<>();
      this.deleteEvent = new SingleLiveEvent<>();
   }
}
