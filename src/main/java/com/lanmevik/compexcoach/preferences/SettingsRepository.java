/*
 * Implements UserSettings over a PreferenceStore. Each setter writes one value under a fixed
 * string key. Each getter reads that key and passes a default and a KClass token for the value's
 * type. A getter and its setter meet only when their key strings are identical. Example defaults:
 * sound and vibration on, compact mode off, font size 0.
 */
package com.lanmevik.compexcoach.preferences;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * User settings kept in a preference store, one key per value. A value never stored reads as the
 * default given here.
 */
public final class SettingsRepository implements UserSettings {
    /**
     * Type tokens built once and shared by every read; Integer.TYPE and Boolean.TYPE give the
     * KClass of primitive int and boolean, which Kotlin treats as Int and Boolean.
     */
    private static final KClass<?> STRING = Reflection.getOrCreateKotlinClass(String.class);
    private static final KClass<?> INT = Reflection.getOrCreateKotlinClass(Integer.TYPE);
    private static final KClass<?> BOOLEAN = Reflection.getOrCreateKotlinClass(Boolean.TYPE);

    private final PreferenceStore preferenceStore;

    public SettingsRepository(PreferenceStore preferenceStore) {
        // Fails at once, naming the parameter, when the store is null, rather than at the first
        // read or write.
        Intrinsics.checkNotNullParameter(preferenceStore, "preferenceStore");
        this.preferenceStore = preferenceStore;
    }

    @Override
    public void setUsername(String username) {
        preferenceStore.put("username", username);
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        preferenceStore.put("soundEnabled", enabled);
    }

    @Override
    public void setVibrationEnabled(boolean enabled) {
        preferenceStore.put("vibrationEnabled", enabled);
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        preferenceStore.put("notificationsEnabled", enabled);
    }

    @Override
    public void setCompactMode(boolean enabled) {
        preferenceStore.put("compactMode", enabled);
    }

    @Override
    public void setTheme(int theme) {
        preferenceStore.put("theme", theme);
    }

    @Override
    public void setFontSize(int fontSize) {
        preferenceStore.put("fontSize", fontSize);
    }

    @Override
    public boolean isSoundEnabled() {
        // Reads true until sound is switched off.
        return preferenceStore.get("soundEnabled", true, BOOLEAN);
    }

    @Override
    public boolean isVibrationEnabled() {
        return preferenceStore.get("vibrationEnabled", true, BOOLEAN);
    }

    @Override
    public boolean isCompactMode() {
        return preferenceStore.get("compactMode", false, BOOLEAN);
    }

    @Override
    public int getFontSize() {
        return preferenceStore.get("fontSize", 0, INT);
    }

    /**
     * The device's language until another one is stored.
     */
    @Override
    public String getLanguage() {
        // The default is worked out on every call, so a change of device locale shows up at once
        // while no language is stored.
        return preferenceStore.get("language", Locale.getDefault().getLanguage(), STRING);
    }

    @Override
    public boolean isOnboardingComplete() {
        return preferenceStore.get("onboardingComplete", false, BOOLEAN);
    }

    @Override
    public int getLaunchCount() {
        // Nothing here increments the count; a caller has to read it, add one and write it back.
        return preferenceStore.get("launchCount", 0, INT);
    }

    @Override
    public void setLaunchCount(int launchCount) {
        preferenceStore.put("launchCount", launchCount);
    }

    @Override
    public boolean getShowWarranty() {
        // Reads true until false is stored through setShowWarranty.
        return preferenceStore.get("showWarranty", true, BOOLEAN);
    }

    @Override
    public void setShowWarranty(boolean show) {
        preferenceStore.put("showWarranty", show);
    }

    @Override
    public boolean getShowNewsletterOffer() {
        return preferenceStore.get("showNewsletterOffer", true, BOOLEAN);
    }

    @Override
    public void setShowNewsletterOffer(boolean show) {
        preferenceStore.put("showNewsletterOffer", show);
    }

    @Override
    public int getDeviceId() {
        // Reads 0 while no device has been saved.
        return preferenceStore.get("deviceId", 0, INT);
    }

    @Override
    public void setDeviceId(int deviceId) {
        preferenceStore.put("deviceId", deviceId);
    }

    @Override
    public String getUserObjectives() {
        // Defaults to null, not to an empty list; SessionStateImpl turns null into an empty JSON
        // array.
        return preferenceStore.get("userObjectives", null, STRING);
    }

    @Override
    public void setUserObjectives(String json) {
        // Takes the whole objective list as one JSON text and replaces the previous one.
        preferenceStore.put("userObjectives", json);
    }

    /**
     * Stored under the key that BaseActivity reads from the default shared preferences.
     */
    @Override
    public boolean isUnitedStatesProgram() {
        return preferenceStore.get("useUnitedStatesProgram", false, BOOLEAN);
    }

    @Override
    public void setUnitedStatesProgram(boolean enabled) {
        // Must use the same key as the getter above so that both reach the one stored flag.
        preferenceStore.put("useUnitedStatesProgram", enabled);
    }

    @Override
    public boolean isCountrySaved() {
        // False until true is stored, for example by SessionStateImpl.setUnitedStatesProgram.
        return preferenceStore.get("countrySaved", false, BOOLEAN);
    }

    @Override
    public void setCountrySaved(boolean saved) {
        preferenceStore.put("countrySaved", saved);
    }
}
