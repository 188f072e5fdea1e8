/*
 * Decides which screen follows start-up from the saved state and exposes the choice as three
 * single-fire navigation events for the view to observe. With no country saved and device id 0,
 * country selection fires; with a country saved but device id 0, devices fires; any nonzero device
 * id leads to main, whether or not a country is saved.
 */
package com.lanmevik.compexcoach.screens.start;

import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.util.SingleLiveEvent;
import com.lanmevik.compexcoach.services.SaveService;

import kotlin.Unit;

public final class StartViewModel extends ViewModel {
   private final SaveService saveService;
   /**
    * Each event is created once in the constructor and never replaced, so the getters always
    * return the same instance.
    */
   private final SingleLiveEvent<Unit> navigateToCountrySelection;
   private final SingleLiveEvent<Unit> navigateToDevices;
   private final SingleLiveEvent<Unit> navigateToMain;

   public StartViewModel(SaveService saveService) {
      this.saveService = saveService;
      this.navigateToCountrySelection = new SingleLiveEvent();
      this.navigateToDevices = new SingleLiveEvent();
      this.navigateToMain = new SingleLiveEvent();
   }

   public final SingleLiveEvent<Unit> getNavigateToCountrySelection() {
      return this.navigateToCountrySelection;
   }

   public final SingleLiveEvent<Unit> getNavigateToDevices() {
      return this.navigateToDevices;
   }

   public final SingleLiveEvent<Unit> getNavigateToMain() {
      return this.navigateToMain;
   }

   // Picks the next screen from the saved state and fires its navigation event.
   public final void decideNextScreen() {
      (!this.saveService.isCountrySaved() && this.saveService.getDeviceId() == 0 ? this.navigateToCountrySelection : (this.saveService.getDeviceId() == 0 ? this.navigateToDevices : this.navigateToMain)).call();
   }
}
