package com.lanmevik.compexcoach.preferences;

/**
 * Username, notification and theme have setters only; language and onboarding state have getters
 * only.
 */
public interface UserSettings {
    void setUsername(String username);

    void setSoundEnabled(boolean enabled);

    void setVibrationEnabled(boolean enabled);

    void setNotificationsEnabled(boolean enabled);

    void setCompactMode(boolean enabled);

    void setTheme(int theme);

    void setFontSize(int fontSize);

    boolean isSoundEnabled();

    boolean isVibrationEnabled();

    boolean isCompactMode();

    int getFontSize();

    String getLanguage();

    boolean isOnboardingComplete();

    int getLaunchCount();

    void setLaunchCount(int launchCount);

    /**
     * Whether the warranty popup may still be shown; true until declined or accepted.
     */
    boolean getShowWarranty();

    void setShowWarranty(boolean show);

    /**
     * Whether the newsletter offer may still be shown; true until answered.
     */
    boolean getShowNewsletterOffer();

    void setShowNewsletterOffer(boolean show);

    /**
     * The saved device id; 0 when none is saved.
     */
    int getDeviceId();

    void setDeviceId(int deviceId);

    /**
     * The user's objectives as JSON; null when none were ever saved.
     */
    String getUserObjectives();

    void setUserObjectives(String json);

    /**
     * The saved country's United States programme flag.
     */
    boolean isUnitedStatesProgram();

    void setUnitedStatesProgram(boolean enabled);

    /**
     * True once a country has been saved.
     */
    boolean isCountrySaved();

    void setCountrySaved(boolean saved);
}
