/*
 * Declares read-only catalogue queries. Results come back through callbacks rather than return
 * values, so an implementation may answer at once or later, and a caller must not rely on the
 * callback having run when the call returns. Lookups by id answer with one object; list queries
 * answer with a list, which is empty when nothing matches.
 */
package com.lanmevik.compexcoach.data

import com.lanmevik.compexcoach.model.BodyZone
import com.lanmevik.compexcoach.model.Country
import com.lanmevik.compexcoach.model.Device
import com.lanmevik.compexcoach.model.ElectrodePlacement
import com.lanmevik.compexcoach.model.Objective
import com.lanmevik.compexcoach.model.ObjectiveCategory
import com.lanmevik.compexcoach.model.ObjectiveDay
import com.lanmevik.compexcoach.model.Program
import com.lanmevik.compexcoach.model.ProgramCategory
import com.lanmevik.compexcoach.model.Rule
import com.lanmevik.compexcoach.model.Sport
import com.lanmevik.compexcoach.model.Usage

/**
 * Catalogue queries. Each answer goes to the callback; queries that take a device id answer only
 * with what that device offers.
 */
interface DataService {
    /**
     * Every country, with no device filter.
     */
    fun loadCountries(callback: (List<Country>) -> Unit)

    /** Every device, of both programmes. */
    fun fetchDevices(callback: (List<Device>) -> Unit)

    /**
     * Looks up one device by id; the callback receives that device.
     */
    fun loadDevice(id: Int, callback: (Device) -> Unit)

    /** Categories holding at least one program of the device. */
    fun loadProgramCategories(deviceId: Int, callback: (List<ProgramCategory>) -> Unit)

    /**
     * Looks up one program category by id, whatever the device.
     */
    fun loadProgramCategory(id: Int, callback: (ProgramCategory) -> Unit)

    /** Programs of the device, in the given category and with a usage on the given placement when these are given. */
    fun loadPrograms(
        programCategoryId: Int? = null,
        electrodePlacementId: Int? = null,
        deviceId: Int,
        callback: (List<Program>) -> Unit
    )

    /**
     * Looks up one program by id; the device is not checked.
     */
    fun loadProgram(id: Int, callback: (Program) -> Unit)

    /**
     * Every usage of the catalogue, not narrowed to a device.
     */
    fun loadUsages(callback: (List<Usage>) -> Unit)

    /** Zones holding at least one electrode placement of the device's programs. */
    fun loadBodyZones(deviceId: Int, callback: (List<BodyZone>) -> Unit)

    /**
     * Looks up one body zone by id.
     */
    fun loadBodyZone(id: Int, callback: (BodyZone) -> Unit)

    /** Electrode placements of the device's programs on the given zone. */
    fun loadElectrodePlacements(bodyZoneId: Int, deviceId: Int, callback: (List<ElectrodePlacement>) -> Unit)

    /** Sports of at least one objective of the device. */
    fun fetchSports(deviceId: Int, callback: (List<Sport>) -> Unit)

    /**
     * Looks up one sport by id.
     */
    fun loadSport(id: Int, callback: (Sport) -> Unit)

    /** Categories of at least one objective of the device. */
    fun fetchObjectiveCategories(deviceId: Int, callback: (List<ObjectiveCategory>) -> Unit)

    /**
     * Looks up one objective category by id.
     */
    fun loadObjectiveCategory(id: Int, callback: (ObjectiveCategory) -> Unit)

    /** Objectives of the device, narrowed by each filter that is given. */
    fun loadObjectives(
        objectiveCategoryId: Int? = null,
        sportId: Int? = null,
        bodyZoneId: Int? = null,
        deviceId: Int,
        callback: (List<Objective>) -> Unit
    )

    /**
     * Looks up one objective by id, whatever the device.
     */
    fun fetchObjective(id: Int, callback: (Objective) -> Unit)

    /**
     * Looks up one objective day by id; a saved session finds its day this way.
     */
    fun loadObjectiveDay(id: Int, callback: (ObjectiveDay) -> Unit)

    /** Rules that apply to the device. */
    fun getRules(deviceId: Int, callback: (List<Rule>) -> Unit)

    /**
     * Looks up one rule by id, whatever the device.
     */
    fun getRule(id: Int, callback: (Rule) -> Unit)
}
