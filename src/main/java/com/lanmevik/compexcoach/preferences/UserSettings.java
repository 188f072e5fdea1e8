package com.lanmevik.compexcoach.preferences;

/**
 * Username, notification and theme have setters only; language, onboarding state and launch count
 * have getters only.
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
}
