/*
 * Hosts a DevicesFragment in the container view and can start VideoActivity. On first creation
 * onCreate makes a new fragment and adds it. After recreation it gets back the instance saved
 * under "devices_fragment", so the field refers to the fragment the manager restored. The
 * constructor hands the view model class to BaseActivity.
 */
package com.lanmevik.compexcoach.screens.devices;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.screens.base.BaseActivity;
import com.lanmevik.compexcoach.screens.video.VideoActivity;

public final class DevicesActivity extends BaseActivity<DevicesActivityViewModel> {
    private DevicesFragment devicesFragment;
    private final int layoutResource = R.layout.activity_devices;
    
    static {
        new Companion();
    }
    
    @java.lang.Override()
    public int getLayoutResource() {
        return layoutResource;
    }
    
    public final void navigateToVideoActivity() {
        startActivity(new Intent(this, VideoActivity.class));
    }
    
    @java.lang.Override()
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devicesFragment = savedInstanceState == null ? new DevicesFragment()
                : (DevicesFragment) getSupportFragmentManager().getFragment(savedInstanceState, "devices_fragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adding the fragment on recreation would place a second copy next to the restored one, so
        // only the first creation adds it.
        if (savedInstanceState == null) transaction.add(R.id.container, devicesFragment);
        transaction.commit();
    }
    
    @java.lang.Override()
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment needs devicesFragment to be attached to this fragment manager, which
        // onCreate ensures on both paths.
        getSupportFragmentManager().putFragment(outState, "devices_fragment", devicesFragment);
    }
    
    public DevicesActivity() {
        super(DevicesActivityViewModel.class);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
