/*
 * Holds the data behind the country selection screen. load fetches the countries through the data
 * service into a LiveData the view observes, and selectCountry records the tapped country.
 * saveSelection then writes that country's flag to the save service and fires the navigation
 * event. selectCountry has to run before saveSelection, which reads the stored country.
 */
package com.lanmevik.compexcoach.screens.country;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanmevik.compexcoach.data.DataService;
import com.lanmevik.compexcoach.model.Country;
import com.lanmevik.compexcoach.services.SaveService;
import com.lanmevik.compexcoach.util.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * State for the country selection screen: the countries, the tapped one, and the event that
 * leads on to the devices screen once it is saved.
 */
public final class CountrySelectionViewModel extends ViewModel {
    private final DataService dataService;
    private final SaveService saveService;
    private final MutableLiveData<List<Country>> mCountries = new MutableLiveData<>();
    /**
     * Read-only view of mCountries handed to observers, so only this class can set the list.
     */
    private final LiveData<List<Country>> countries = mCountries;
    /**
     * Fired by saveSelection after the flag is stored; the view observes it to move on.
     */
    private final SingleLiveEvent<Unit> navigateToDevices = new SingleLiveEvent<>();
    private Country selectedCountry;

    public CountrySelectionViewModel(DataService dataService, SaveService saveService) {
        this.dataService = dataService;
        this.saveService = saveService;
    }

    public final void load() {
        dataService.loadCountries(new Function1<List<Country>, Unit>() {
            @Override
            public Unit invoke(List<Country> loadedCountries) {
                // setValue must be called on the main thread, and it notifies active observers at
                // once.
                mCountries.setValue(loadedCountries);
                return Unit.INSTANCE;
            }
        });
    }

    public final void selectCountry(Country country) {
        // Only remembered here; nothing is stored until saveSelection runs.
        selectedCountry = country;
    }

    /**
     * Saves the tapped country's United States programme flag, which also marks a country as
     * saved. The save button is enabled only once a country has been tapped.
     */
    public final void saveSelection() {
        saveService.setUnitedStatesProgram(selectedCountry.isUnitedStatesProgram());
        // Fired only after the flag is saved, so the next screen reads the new value.
        navigateToDevices.call();
    }

    public final LiveData<List<Country>> getCountries() {
        return countries;
    }

    public final SingleLiveEvent<Unit> getNavigateToDevices() {
        return navigateToDevices;
    }
}
