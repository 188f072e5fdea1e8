/*
 * Common base for screens that own one ViewModel of type VM. onCreate first runs Dagger injection,
 * which sets viewModelFactory, then inflates getLayoutResource() and calls the bindValues and
 * bindEvents hooks, while onResume calls the load hook. The ViewModel is built lazily from the
 * injected factory on the first getViewModel(), so that call needs injection to have run. Before
 * all this, attachBaseContext may swap in a context with a locale chosen from default shared
 * preferences. Helpers start intents, open URLs or videos, show dialogs with up to three buttons
 * and check network state.
 */
package com.lanmevik.compexcoach.screens.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.lanmevik.compexcoach.util.YoutubeIdExtractor;
import com.lanmevik.compexcoach.di.ViewModelFactory;

import dagger.android.AndroidInjection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {

    /**
     * Set by the members injector and read through getViewModelFactory, which throws while it is
     * still null.
     */
    protected ViewModelFactory<VM> viewModelFactory;
    private final Class<VM> vmClass;
    /**
     * Kotlin lazy holder: the ViewModelProviders lookup runs once, on the first getValue, and the
     * result is kept; the provider returns the ViewModel stored for this activity, so the same one
     * survives configuration changes.
     */
    private final Lazy<VM> viewModel;

    public BaseActivity(Class<VM> vmClass) {
        this.vmClass = vmClass;
        this.viewModel = LazyKt.lazy(() -> ViewModelProviders.of(this, getViewModelFactory()).get(this.vmClass));
    }

    public final void navigateToIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Hook run once from onCreate after the layout is set; empty by default.
     */
    protected void bindEvents() {
    }

    /**
     * The positive button is always added; a null neutral or negative title leaves that button out
     * and its listener is ignored. Any listener may be null, and each button dismisses the dialog
     * before calling its listener.
     */
    public final void displayPopup(String title, String message, String positiveButtonTitle, Function0<Unit> positiveButtonListener, String neutralButtonTitle, Function0<Unit> neutralButtonListener, String negativeButtonTitle, Function0<Unit> negativeButtonListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonTitle, new PositiveButtonClickListener(positiveButtonListener));
        if (neutralButtonTitle != null) {
            builder.setNeutralButton(neutralButtonTitle, new NeutralButtonClickListener(neutralButtonListener));
        }
        if (negativeButtonTitle != null) {
            builder.setNegativeButton(negativeButtonTitle, new NegativeButtonClickListener(negativeButtonListener));
        }
        builder.create().show();
    }

    public final boolean isNetworkAvailable() {
        Object systemService = getSystemService(Context.CONNECTIVITY_SERVICE);
        // The instanceof test yields null rather than a ClassCastException when the service is
        // missing or of another type, and the method then returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) (systemService instanceof ConnectivityManager ? systemService : null);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Hook called on every onResume, so work placed here repeats each time the screen comes back
     * to the foreground.
     */
    protected void load() {
    }

    protected final VM getViewModel() {
        return this.viewModel.getValue();
    }

    public abstract int getLayoutResource();

    // The US programme forces the US locale; otherwise a US device default is shown as UK.
    @Override
    protected void attachBaseContext(Context newBase) {
        Locale overrideLocale = null;
        // A null base context raises a NullPointerException here, before any preference is read.
        if (newBase == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The preference wins over the device locale; when it is off, only a device default equal
        // to en_US is mapped to UK, and any other locale leaves the context untouched.
        if (PreferenceManager.getDefaultSharedPreferences(newBase).getBoolean("useUnitedStatesProgram", false)) {
            overrideLocale = Locale.US;
        } else if (Intrinsics.areEqual(Locale.getDefault(), Locale.US)) {
            overrideLocale = Locale.UK;
        }
        if (overrideLocale != null) {
            super.attachBaseContext(LanguageOverrideContextWrapper.Companion.wrap(newBase, overrideLocale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    protected void bindValues() {
    }

    // Opens the video in the YouTube app when an id can be read, falling back to the plain URL.
    public final void navigateToVideo(String url) {
        // When no id comes back, the browser intent is used at once and the app intent is never
        // built.
        String videoId = YoutubeIdExtractor.extractVideoId(url);
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        webIntent.putExtra("force_fullscreen", true);
        if (videoId == null) {
            startActivity(webIntent);
            return;
        }
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        appIntent.putExtra("force_fullscreen", true);
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(webIntent);
        }
    }

    protected final ViewModelFactory<VM> getViewModelFactory() {
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        // Throws UninitializedPropertyAccessException naming the field; the throw null after it is
        // never reached and only ends the method for Java's return checks.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    public final void navigateToUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate and before any getViewModel call, since the lazy
        // ViewModel reads viewModelFactory.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The layout is inflated before the bind hooks so subclasses can look up views inside
        // them.
        setContentView(getLayoutResource());
        bindValues();
        bindEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the activity is resumed, both on first start and on every return.
        load();
    }

    // Wraps a context whose configuration uses the given locale.
    private static final class LanguageOverrideContextWrapper extends ContextWrapper {

        /**
         * Stateless holder for wrap, reached as LanguageOverrideContextWrapper.Companion.
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            /**
             * Changes the configuration taken from c's resources to the given locale; on API 24
             * and up the locale list is also made the process-wide default. On API 25 and up a new
             * configuration context is created and wrapped, while below that the existing
             * resources are updated in place and c itself is wrapped.
             */
            public final ContextWrapper wrap(Context c, Locale localeToSwitchTo) {
                Resources resources = c.getResources();
                Configuration configuration = resources.getConfiguration();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LocaleList localeList = new LocaleList(localeToSwitchTo);
                    LocaleList.setDefault(localeList);
                    configuration.setLocales(localeList);
                } else {
                    configuration.locale = localeToSwitchTo;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    c = c.createConfigurationContext(configuration);
                } else {
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
                return new LanguageOverrideContextWrapper(c);
            }
        }

        public LanguageOverrideContextWrapper(Context base) {
            super(base);
        }
    }
}
