/*
 * Hosts a CountrySelectionFragment in countrySelectionListContainer and can start DevicesActivity.
 * On first creation onCreate makes a new fragment and adds it. After recreation it gets back the
 * instance that onSaveInstanceState stored under "countries_fragment", so the field keeps pointing
 * at the live fragment. The constructor hands the view model class to BaseActivity.
 */
package com.lanmevik.compexcoach.screens.country;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.screens.base.BaseActivity;
import com.lanmevik.compexcoach.screens.devices.DevicesActivity;

public final class CountrySelectionActivity extends BaseActivity<CountrySelectionActivityViewModel> {
    private CountrySelectionFragment countriesFragment;
    private final int layoutResource = R.layout.activity_country;
    
    static {
        new Companion();
    }
    
    @java.lang.Override()
    public int getLayoutResource() {
        return layoutResource;
    }
    
    public final void navigateToDevicesActivity() {
        startActivity(new Intent(this, DevicesActivity.class));
    }
    
    @java.lang.Override()
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countriesFragment = savedInstanceState == null ? new CountrySelectionFragment()
                : (CountrySelectionFragment) getSupportFragmentManager().getFragment(savedInstanceState, "countries_fragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On recreation the fragment manager has already put the fragment back in its container,
        // so adding it again would create a second copy; the transaction is still committed,
        // empty.
        if (savedInstanceState == null) transaction.add(R.id.countrySelectionListContainer, countriesFragment);
        transaction.commit();
    }
    
    @java.lang.Override()
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment needs countriesFragment to be attached to this fragment manager, which
        // onCreate ensures on both paths.
        getSupportFragmentManager().putFragment(outState, "countries_fragment", countriesFragment);
    }
    
    public CountrySelectionActivity() {
        super(CountrySelectionActivityViewModel.class);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
