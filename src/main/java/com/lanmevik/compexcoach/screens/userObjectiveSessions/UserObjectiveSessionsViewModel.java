/*
 * Looks up one saved user objective by id and publishes it, its sessions, its objective and the
 * sessions to display, each through a LiveData exposed read-only. Deletion takes two steps: the
 * delete icon only fires a confirmation event, and only the confirmed call rewrites the saved list
 * and then fires deleteEvent. The selected session is plain state that the view sets and reads
 * back; nothing here uses it.
 */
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
 * Sessions of one user objective: the objective, its sessions, and its deletion.
 */
public final class UserObjectiveSessionsViewModel extends ViewModel {
   private final int backIconRes;
   private final int deleteIconRes;
   private final MutableLiveData<UserObjective> mUserObjective;
   private final MutableLiveData<List<UserObjectiveSession>> mUserObjectiveSessions;
   private final MutableLiveData<Objective> mObjective;
   private final MutableLiveData<List<UserObjectiveSession>> mDisplayedSessions;
   /**
    * True only while deleteUserObjective runs, and unset until the first delete.
    */
   private final MutableLiveData<Boolean> mLoading;
   private final LiveData<UserObjective> userObjective;
   private final LiveData<List<UserObjectiveSession>> userObjectiveSessions;
   private final LiveData<Objective> objective;
   private final LiveData<List<UserObjectiveSession>> displayedSessions;
   private final LiveData<Boolean> loading;
   /**
    * Fired by onDeleteClicked so the view can ask before anything is removed.
    */
   private final SingleLiveEvent<Unit> deleteConfirmationEvent;
   /**
    * Fired only after the remaining objectives are saved and loading is back to false.
    */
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

   public final LiveData<UserObjective> getUserObjective() {
      return this.userObjective;
   }

   public final LiveData<List<UserObjectiveSession>> getUserObjectiveSessions() {
      return this.userObjectiveSessions;
   }

   /**
    * The objective the sessions follow; it names the screen.
    */
   public final LiveData<Objective> getObjective() {
      return this.objective;
   }

   /**
    * Set last, once the objective and its sessions are loaded.
    */
   public final LiveData<List<UserObjectiveSession>> getDisplayedSessions() {
      return this.displayedSessions;
   }

   public final LiveData<Boolean> getLoading() {
      return this.loading;
   }

   public final SingleLiveEvent<Unit> getDeleteConfirmationEvent() {
      return this.deleteConfirmationEvent;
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

   public final void selectUserObjectiveById(int userObjectiveId) {
      // Linear scan of the saved objectives; the first one with the id wins, so a later duplicate
      // id is ignored.
      for (UserObjective objective : this.saveService.getUserObjectives()) {
         if (objective.getId() == userObjectiveId) {
            // setValue notifies active observers at once, so each of these four updates reaches
            // them in turn on the calling thread, which must be the main thread.
            this.mUserObjective.setValue(objective);
            this.mUserObjectiveSessions.setValue(objective.getSessions());
            this.mObjective.setValue(objective.getObjective());
            this.mDisplayedSessions.setValue(objective.getSessions());
            return;
         }
      }

      // No match, including an empty saved list, throws here, and the LiveData keep whatever
      // values they held before.
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   /**
    * The delete icon asks first; the view confirms through deleteUserObjective.
    */
   public final void onDeleteClicked() {
      this.deleteConfirmationEvent.call();
   }

   /**
    * Removes the selected objective from the saved ones, saves them, then signals deleteEvent.
    */
   public final void deleteUserObjective() {
      this.mLoading.setValue(true);
      // Reads the id published by selectUserObjectiveById, so that call has to come first; before
      // it the value is null.
      int selectedId = this.userObjective.getValue().getId();
      // Builds a new list without the selected id: with saved ids 1, 2 and 3 and 2 selected, only
      // 1 and 3 remain, and an id that is absent saves the list unchanged.
      List<UserObjective> remaining = new ArrayList<>();
      for (UserObjective objective : this.saveService.getUserObjectives()) {
         if (objective.getId() != selectedId) {
            remaining.add(objective);
         }
      }

      // Replaces the whole stored list with the remainder.
      this.saveService.saveUserObjectives(remaining);
      // Loading is set back to false before deleteEvent fires, so a view reacting to the event
      // sees loading already finished.
      this.mLoading.setValue(false);
      this.deleteEvent.call();
   }

   /**
    * Every LiveData starts with no value, so views see nothing until selectUserObjectiveById runs.
    */
   public UserObjectiveSessionsViewModel(SaveService saveService) {
      super();
      this.saveService = saveService;
      // Both icons are fixed resources, the same for every instance.
      this.backIconRes = R.drawable.ic_top_navigation_back;
      this.deleteIconRes = R.drawable.ic_top_navigation_close;
      this.mUserObjective = new MutableLiveData<>();
      this.mUserObjectiveSessions = new MutableLiveData<>();
      this.mObjective = new MutableLiveData<>();
      this.mDisplayedSessions = new MutableLiveData<>();
      this.mLoading = new MutableLiveData<>();
      this.userObjective = this.mUserObjective;
      this.userObjectiveSessions = this.mUserObjectiveSessions;
      this.objective = this.mObjective;
      this.displayedSessions = this.mDisplayedSessions;
      this.loading = this.mLoading;
      this.deleteConfirmationEvent = new SingleLiveEvent<>();
      this.deleteEvent = new SingleLiveEvent<>();
   }
}
