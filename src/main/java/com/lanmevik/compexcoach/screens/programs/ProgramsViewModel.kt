package com.lanmevik.compexcoach.screens.programs;

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.model.Program
import com.lanmevik.compexcoach.model.ProgramCategory
import com.lanmevik.compexcoach.data.DataService
import com.lanmevik.compexcoach.services.SaveService
import javax.inject.Inject

/**
 * The ViewModel works with LiveData and triggers updates on the view. It loads data from the
 * service layer and handles the results for the view.
 *
 * @param dataService is used to get a specific set of [Program]s based on filters.
 * @param saveService is used to get the saved device id.
 */
class ProgramsViewModel @Inject constructor(
    private val dataService: DataService,
    private val saveService: SaveService
) : ViewModel() {

    val leftIconResId: Int = R.drawable.ic_top_navigation_back

    private val mProgramCategory = MutableLiveData<ProgramCategory>()
    /**
     * Same object as mProgramCategory, exposed read-only so only this class posts values.
     */
    val programCategory: LiveData<ProgramCategory> = mProgramCategory

    private val mPrograms = MutableLiveData<List<Program>>()
    val programs: LiveData<List<Program>> = mPrograms

    val titleResId: Int = R.string.programs_linked_programs

    /**
     * Loads a [ProgramCategory] based on the given [categoryId].
     */
    fun loadProgramCategory(categoryId: Int) {
        // postValue works from any thread; only the last of several pending posts reaches
        // observers.
        dataService.loadProgramCategory(categoryId) { programCategory -> mProgramCategory.postValue(programCategory) }
    }

    /**
     * Loads a list of [Program]s based on the given [categoryId].
     */
    fun loadProgramsByCategoryId(categoryId: Int) {
        // categoryId fills the first parameter by position; the saved device id is read at each
        // call.
        dataService.loadPrograms(categoryId, deviceId = saveService.deviceId) { programs -> mPrograms.postValue(programs) }
    }

    /**
     * Loads a list of [Program]s based on the given [electrodePlacementId].
     */
    fun loadProgramsByElectrodePlacementId(electrodePlacementId: Int) {
        // Replaces the whole list, unlike addProgramsByElectrodePlacementId, which appends.
        dataService.loadPrograms(electrodePlacementId = electrodePlacementId, deviceId = saveService.deviceId) { programs ->
            mPrograms.value = programs
        }
    }

    /**
     * Adds more [Program]s to the current list based on the given [electrodePlacementId].
     */
    fun addProgramsByElectrodePlacementId(electrodePlacementId: Int) {
        dataService.loadPrograms(electrodePlacementId = electrodePlacementId, deviceId = saveService.deviceId) { programs ->
            val newPrograms = mPrograms.value?.toMutableList() ?: mutableListOf()
            newPrograms.addAll(programs)
            // Posts a new list object holding the old entries followed by the new ones.
            mPrograms.postValue(newPrograms)
        }
    }

}
