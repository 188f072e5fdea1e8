/*
 * Holds the list of program categories for a screen as LiveData, along with fixed title and
 * left-icon resource ids. loadProgramCategories reads the device id from the save service and asks
 * the data service for that device's categories. The callback posts the result into a private
 * mutable holder, which callers observe read-only through getProgramCategories. Observers get no
 * list until a load has been called and its callback has run.
 */
package com.lanmevik.compexcoach.screens.programCategories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.R;
import com.lanmevik.compexcoach.model.ProgramCategory;
import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.services.SaveService;

import java.util.List;

import kotlin.Unit;

public final class ProgramCategoriesViewModel extends ViewModel {
    private final DataService dataService;
    private final SaveService saveService;
    /**
     * Written only by the load callback; postValue lets it be set from a background thread.
     */
    private final MutableLiveData<List<ProgramCategory>> mProgramCategories;
    private final int titleResId;
    private final int leftIconResId;
    @org.jetbrains.annotations.NotNull()
    private final LiveData<List<ProgramCategory>> programCategories;
    
    public ProgramCategoriesViewModel(@org.jetbrains.annotations.NotNull()
    DataService dataService, @org.jetbrains.annotations.NotNull()
    SaveService saveService) {
        super();
        this.dataService = dataService;
        this.saveService = saveService;
        this.mProgramCategories = new MutableLiveData<>();
        this.titleResId = R.string.program_categories_title;
        this.leftIconResId = R.drawable.ic_top_navigation_home;
        // The same object as mProgramCategories, typed as LiveData so observers cannot set it.
        this.programCategories = mProgramCategories;
    }
    
    public final int getLeftIconResId() {
        return leftIconResId;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final LiveData<List<ProgramCategory>> getProgramCategories() {
        return programCategories;
    }
    
    public final int getTitleResId() {
        return titleResId;
    }
    
    public final void loadProgramCategories() {
        // The saved device id is read on every load, so a changed device takes effect on the next
        // call.
        int deviceId = saveService.getDeviceId();
        dataService.loadProgramCategories(deviceId, categories -> {
            mProgramCategories.postValue(categories);
            // The callback is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
