/*
 * Counts app launches and decides when to offer the warranty popup: each construction adds one to
 * the stored launch count, and the popup is due once the count reaches five, it has not been
 * dismissed in this instance and the stored show-warranty flag is still set. Postponing sets only
 * the in-memory flag; declining also clears the stored flag.
 */
package com.lanmevik.compexcoach.screens.main;

public final class MainViewModel extends androidx.lifecycle.ViewModel {
    private final int warrantyThreshold;
    private boolean dismissed;
    private final com.lanmevik.compexcoach.preferences.UserSettings userPreferences;
    
    private final void incrementLaunchCount() {
        userPreferences.setLaunchCount(userPreferences.getLaunchCount() + 1);
    }
    
    public final void postponeWarrantyPopup() {
        dismissed = true;
    }
    
    public final void declineWarrantyPopup() {
        dismissed = true;
        userPreferences.setShowWarranty(false);
    }
    
    public final boolean shouldShowWarrantyPopup() {
        return userPreferences.getLaunchCount() >= warrantyThreshold && !dismissed && userPreferences.getShowWarranty();
    }
    
    public MainViewModel(@org.jetbrains.annotations.NotNull()
    com.lanmevik.compexcoach.preferences.UserSettings userPreferences) {
        super();
        this.userPreferences = userPreferences;
        this.warrantyThreshold = 5;
        incrementLaunchCount();
    }
}
