/*
 * Hosts the main screen: a toolbar, a bottom navigation bar that shows one top-level fragment per
 * tab in the container, a loading spinner and snack bars, plus helpers that child screens call to
 * set toolbar text, icons and click handlers and to push or pop fragments. A tab selection goes
 * through the navigation listener, which empties the back stack, records the current tab and
 * replaces the container's fragment. The recorded tab's index is saved with the instance state and
 * selected again when the activity is recreated. Views are looked up once and kept in a
 * per-activity cache. On create it also asks the view model whether the warranty popup is due and
 * wires each popup button back to it.
 */
package com.lanmevik.compexcoach.screens.main;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.ViewIds;
import com.lanmevik.compexcoach.screens.base.BaseFragment;
import com.lanmevik.compexcoach.screens.bodyZones.BodyZonesFragment;
import com.lanmevik.compexcoach.screens.more.MoreFragment;
import com.lanmevik.compexcoach.screens.programCategories.ProgramCategoriesFragment;
import com.lanmevik.compexcoach.screens.rules.RulesFragment;
import com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import java.util.HashMap;

public final class MainActivity extends com.lanmevik.compexcoach.screens.base.BaseActivity<com.lanmevik.compexcoach.screens.main.MainViewModel> {
    private final int layoutResId = com.lanmevik.compexcoach.R.layout.activity_main;
    /**
     * Bundle key for the tab index written in onSaveInstanceState and read back in onCreate.
     */
    private final java.lang.String currentBottomNavigationStateKey = "current_navigation_state";
    /**
     * Starts as PROGRAMS and is overwritten on every tab navigation; its index is what gets saved.
     */
    private com.lanmevik.compexcoach.screens.main.MainActivity.BottomNavigationState currentBottomNavigationState = com.lanmevik.compexcoach.screens.main.MainActivity.BottomNavigationState.PROGRAMS;
    /**
     * Raw map from boxed view id to View, created lazily by findCachedViewById.
     */
    private java.util.HashMap viewCache;
    
    @java.lang.Override()
    public int getLayoutResource() {
        return layoutResId;
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered before the initial selection below so that selection is
        // routed through it.
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        ((BottomNavigationView) findCachedViewById(ViewIds.bottom_navigation))
                .setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Unknown menu ids fall back to PROGRAMS; returning true marks the tapped item as
                // selected.
                return navigateToBottomNavigationState(getBottomNavigationStateForResId(menuItem.getItemId()));
            }
        });
        // A null bundle means a fresh start, so the objectives tab is opened.
        if (savedInstanceState == null) {
            BottomNavigationView view = (BottomNavigationView) findCachedViewById(ViewIds.bottom_navigation);
            view.setSelectedItemId(BottomNavigationState.OBJECTIVES.getViewId());
        } else {
            // A missing key yields OBJECTIVES' index 0, and any index outside 0 to 4 falls back to
            // PROGRAMS; for example, a saved 3 maps to RULES and selects R.id.rules.
            int position = savedInstanceState.getInt(currentBottomNavigationStateKey, BottomNavigationState.OBJECTIVES.getStateIndex());
            BottomNavigationView view = (BottomNavigationView) findCachedViewById(ViewIds.bottom_navigation);
            view.setSelectedItemId(getBottomNavigationStateForPosition(position).getViewId());
        }
        // Offers the warranty registration once the view model decides it is due
        if (getViewModel().shouldShowWarrantyPopup()) {
            String title = getResources().getString(R.string.warranty_popup_title);
            String message = getResources().getString(R.string.warranty_popup_message);
            String yesTitle = getResources().getString(R.string.popups_yes);
            // Yes also turns the popup off for good before opening the URL, Later hides it only
            // while this view model lives, and Decline turns it off for good.
            displayPopup(title, message, yesTitle, () -> {
                getViewModel().declineWarrantyPopup();
                String url = getResources().getString(R.string.warranty_popup_url);
                navigateToUrl(url);
                return Unit.INSTANCE;
            }, getResources().getString(R.string.popups_later), () -> {
                getViewModel().postponeWarrantyPopup();
                return Unit.INSTANCE;
            }, getResources().getString(R.string.popups_decline), () -> {
                getViewModel().declineWarrantyPopup();
                return Unit.INSTANCE;
            });
        }
    }
    
    @java.lang.Override()
    protected void onSaveInstanceState(@org.jetbrains.annotations.NotNull()
    android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        // The enum is stored as its int index so it fits the Bundle; onCreate maps it back.
        outState.putInt(currentBottomNavigationStateKey, currentBottomNavigationState.getStateIndex());
    }
    
    public final void setToolbarTitle(@org.jetbrains.annotations.NotNull()
    java.lang.String title) {
        TextView view = (TextView) findCachedViewById(ViewIds.titleTextView);
        view.setText(title);
    }
    
    /**
     * Resolves the string through the base context before setting it.
     */
    public final void setToolbarTitle(int titleResId) {
        TextView view = (TextView) findCachedViewById(ViewIds.titleTextView);
        view.setText(getBaseContext().getString(titleResId));
    }
    
    /**
     * Same as the int overload of setToolbarTitle.
     */
    public final void setToolbarTitleResId(int titleResId) {
        setToolbarTitle(titleResId);
    }

    public final void setToolbarLeftIcon(int leftIconResId) {
        ((ImageView) findCachedViewById(ViewIds.leftIconImageView)).setImageResource(leftIconResId);
    }
    
    /**
     * Each call replaces any earlier click listener on the left icon with a new adapter around the
     * function.
     */
    public final void setToolbarLeftIconClickListener(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> listener) {
        ((ImageView) findCachedViewById(ViewIds.leftIconImageView))
                .setOnClickListener(new ClickListenerAdapter(listener));
    }
    
    public final void setToolbarRightIcon(int rightIconResId) {
        ((ImageView) findCachedViewById(ViewIds.rightIconImageView)).setImageResource(rightIconResId);
    }
    
    /**
     * Each call replaces any earlier click listener on the right icon.
     */
    public final void setToolbarRightIconClickListener(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> listener) {
        ((ImageView) findCachedViewById(ViewIds.rightIconImageView))
                .setOnClickListener(new ClickListenerAdapter(listener));
    }
    
    public final void navigateBack() {
        // FragmentManager.popBackStack is asynchronous, so the previous screen returns after the
        // pending pop runs, not on return from this call.
        getSupportFragmentManager().popBackStack();
    }
    
    /**
     * When addToBackStack is false, the replaced fragment gets no back stack entry, so Back does
     * not return to it.
     */
    public final void navigateToFragment(@org.jetbrains.annotations.NotNull()
    androidx.fragment.app.Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container before adding the new one.
        transaction.replace(R.id.container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (addToBackStack) {
            // The entry has no name, so it can only be popped by position, not by name.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
    
    public final void navigateToFragment(androidx.fragment.app.Fragment fragment) {
        // By default the new screen gets a back stack entry.
        navigateToFragment(fragment, true);
    }

    public final void navigateToTab(@org.jetbrains.annotations.NotNull()
    com.lanmevik.compexcoach.screens.main.MainActivity.BottomNavigationState bottomNavigationState) {
        BottomNavigationView view = (BottomNavigationView) findCachedViewById(ViewIds.bottom_navigation);
        // Selecting the menu item, rather than swapping the fragment here, keeps the highlighted
        // tab in step with the screen shown.
        view.setSelectedItemId(bottomNavigationState.getViewId());
    }
    
    /**
     * Resets the toolbar so the next screen starts blank: a transparent color resource hides each
     * icon image, and the no-op listeners make taps on the hidden icons do nothing.
     */
    public final void clearToolbar() {
        setToolbarTitle("");
        setToolbarLeftIcon(android.R.color.transparent);
        setToolbarLeftIconClickListener(LeftIconNoOpListener.INSTANCE);
        setToolbarRightIcon(android.R.color.transparent);
        setToolbarRightIconClickListener(RightIconNoOpListener.INSTANCE);
    }
    
    /**
     * Pops the given number of back stack entries, or the whole back stack when levels is null.
     */
    public final void clearBackStack(@org.jetbrains.annotations.Nullable()
    java.lang.Integer levels) {
        // popBackStackImmediate runs synchronously, so the entry count falls on each pass and the
        // loop ends once the stack is empty.
        if (levels == null) {
            while (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                getSupportFragmentManager().popBackStackImmediate();
            }
            return;
        }
        // Pops exactly levels times; zero or a negative value pops nothing, and pops beyond the
        // stack's depth just return false. For example, levels 2 with 3 entries leaves 1.
        int count = levels;
        for (int level = 1; level <= count; level++) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }
    
    public final void clearBackStack() {
        clearBackStack(null);
    }

    public final void displayLoadingSpinner(boolean displayed) {
        ProgressBar bar = (ProgressBar) findCachedViewById(ViewIds.loadingSpinner);
        // GONE also removes the spinner from the layout, rather than only hiding it.
        bar.setVisibility(displayed ? View.VISIBLE : View.GONE);
    }
    
    public final void displaySnackBar(int messageResId, @org.jetbrains.annotations.Nullable()
    java.lang.Integer buttonTitleResId, @org.jetbrains.annotations.Nullable()
    kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> buttonAction) {
        // The action button is added only when both its title and its action are given; if either
        // is null, only the message is shown.
        Snackbar snackbar = Snackbar.make((FrameLayout) findCachedViewById(ViewIds.container), messageResId, Snackbar.LENGTH_SHORT);
        if (buttonTitleResId != null && buttonAction != null) {
            snackbar.setAction(buttonTitleResId.intValue(), new SnackBarActionListener(buttonAction));
        }
        snackbar.show();
    }
    
    public final void displaySnackBar(int messageResId) {
        displaySnackBar(messageResId, null, null);
    }

    private final boolean navigateToBottomNavigationState(com.lanmevik.compexcoach.screens.main.MainActivity.BottomNavigationState bottomNavigationState) {
        // Emptying the back stack first keeps screens pushed inside the previous tab from
        // surviving the switch.
        clearBackStack(null);
        currentBottomNavigationState = bottomNavigationState;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fresh fragment replaces the container's content, with no back stack entry, so Back
        // does not return to the previous tab.
        transaction.replace(R.id.container, getFragmentForBottomNavigationState(bottomNavigationState));
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
        return true;
    }
    
    /**
     * Inverse of getStateIndex; unknown positions fall back to PROGRAMS.
     */
    private final com.lanmevik.compexcoach.screens.main.MainActivity.BottomNavigationState getBottomNavigationStateForPosition(int position) {
        if (position == BottomNavigationState.OBJECTIVES.getStateIndex()) {
            return BottomNavigationState.OBJECTIVES;
        }
        if (position == BottomNavigationState.PROGRAMS.getStateIndex()) {
            return BottomNavigationState.PROGRAMS;
        }
        if (position == BottomNavigationState.ELECTRODES.getStateIndex()) {
            return BottomNavigationState.ELECTRODES;
        }
        if (position == BottomNavigationState.RULES.getStateIndex()) {
            return BottomNavigationState.RULES;
        }
        if (position == BottomNavigationState.MORE.getStateIndex()) {
            return BottomNavigationState.MORE;
        }
        return BottomNavigationState.PROGRAMS;
    }
    
    /**
     * Inverse of getViewId; unknown ids fall back to PROGRAMS.
     */
    private final com.lanmevik.compexcoach.screens.main.MainActivity.BottomNavigationState getBottomNavigationStateForResId(int resId) {
        if (resId == BottomNavigationState.OBJECTIVES.getViewId()) {
            return BottomNavigationState.OBJECTIVES;
        }
        if (resId == BottomNavigationState.PROGRAMS.getViewId()) {
            return BottomNavigationState.PROGRAMS;
        }
        if (resId == BottomNavigationState.ELECTRODES.getViewId()) {
            return BottomNavigationState.ELECTRODES;
        }
        if (resId == BottomNavigationState.RULES.getViewId()) {
            return BottomNavigationState.RULES;
        }
        if (resId == BottomNavigationState.MORE.getViewId()) {
            return BottomNavigationState.MORE;
        }
        return BottomNavigationState.PROGRAMS;
    }
    
    /**
     * Builds a new fragment on every call; the default branch is unreachable for the five
     * constants.
     */
    private final androidx.fragment.app.Fragment getFragmentForBottomNavigationState(com.lanmevik.compexcoach.screens.main.MainActivity.BottomNavigationState bottomNavigationState) {
        BaseFragment fragment;
        switch (bottomNavigationState) {
            case OBJECTIVES:
                fragment = new UserObjectivesFragment();
                break;
            case PROGRAMS:
                fragment = new ProgramCategoriesFragment();
                break;
            case ELECTRODES:
                fragment = new BodyZonesFragment();
                break;
            case RULES:
                fragment = new RulesFragment();
                break;
            case MORE:
                fragment = new MoreFragment();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return fragment;
    }
    
    /**
     * Looks a view up by id, caching the result.
     */
    public android.view.View findCachedViewById(int id) {
        // The cache is created on first use and lives as long as this activity instance.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null result from findViewById is stored too, but it reads as a miss next time, so the
        // lookup is repeated.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    public MainActivity() {
        // Hands the view model class to the base activity, which supplies getViewModel.
        super(com.lanmevik.compexcoach.screens.main.MainViewModel.class);
    }
    
    /**
     * stateIndex is the value saved in the Bundle and viewId is the bottom-navigation menu item
     * id; the constructor takes them in that order.
     */
    public static enum BottomNavigationState {
        OBJECTIVES(0, com.lanmevik.compexcoach.R.id.objectives),
        PROGRAMS(1, com.lanmevik.compexcoach.R.id.programs),
        ELECTRODES(2, com.lanmevik.compexcoach.R.id.electrodes),
        RULES(3, com.lanmevik.compexcoach.R.id.rules),
        MORE(4, com.lanmevik.compexcoach.R.id.more);
        private final int viewId;
        private final int stateIndex;
        
        public final int getViewId() {
            return viewId;
        }
        
        public final int getStateIndex() {
            return stateIndex;
        }
        
        private BottomNavigationState(int stateIndex, int viewId) {
            this.stateIndex = stateIndex;
            this.viewId = viewId;
        }
    }
}
