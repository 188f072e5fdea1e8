/*
 * Builds an in-memory catalogue graph from the loader's JSON texts and answers every DataService
 * query from it. Each lazy list parses its own text with Gson, then links its objects to other
 * lists by id, which forces those lists to build first: objectives pull in objective days, then
 * programs, usages, placements and body positions. Device queries narrow through programsOf,
 * placementsOf and objectivesOf, and every filter keeps catalogue order.
 */
package com.lanmevik.compexcoach.data

import com.google.gson.Gson
import com.lanmevik.compexcoach.model.BodyPosition
import com.lanmevik.compexcoach.model.BodyZone
import com.lanmevik.compexcoach.model.Country
import com.lanmevik.compexcoach.model.Device
import com.lanmevik.compexcoach.model.DeviceCategory
import com.lanmevik.compexcoach.model.ElectrodePlacement
import com.lanmevik.compexcoach.model.Objective
import com.lanmevik.compexcoach.model.ObjectiveCategory
import com.lanmevik.compexcoach.model.ObjectiveDay
import com.lanmevik.compexcoach.model.Program
import com.lanmevik.compexcoach.model.ProgramCategory
import com.lanmevik.compexcoach.model.Rule
import com.lanmevik.compexcoach.model.Sport
import com.lanmevik.compexcoach.model.Usage
import com.lanmevik.compexcoach.preferences.UserSettings

/**
 * Answers catalogue queries from the bundled JSON texts. Each list is parsed, and linked to the
 * lists it names by id, on first use and then kept, so every query hands out the same objects.
 * Callbacks run at once, on the calling thread. The settings are not needed to read the catalogue.
 */
class DataServiceImpl(
    private val jsonDataLoader: JsonDataLoader,
    userSettings: UserSettings,
    private val gson: Gson
) : DataService {

    /**
     * Kotlin's lazy is synchronized by default, so the texts are loaded once even when two threads
     * ask at the same time.
     */
    private val data by lazy { jsonDataLoader.load() }
    private val countries by lazy { parse(data.countries, Array<Country>::class.java) }
    private val deviceCategories by lazy { parse(data.deviceCategory, Array<DeviceCategory>::class.java) }
    /**
     * Each device's categoryId must name a category: otherwise first throws
     * NoSuchElementException, the query fails, and the list stays unbuilt, so the next access
     * tries again.
     */
    private val devices by lazy {
        parse(data.device, Array<Device>::class.java).onEach { device ->
            device.category = deviceCategories.first { it.id == device.categoryId }
        }
    }
    private val bodyPositions by lazy { parse(data.bodyPosition, Array<BodyPosition>::class.java) }
    private val bodyZones by lazy { parse(data.bodyZone, Array<BodyZone>::class.java) }
    /**
     * The partner is searched in the list being built, so any placement can name any other;
     * firstOrNull leaves secondPlacement null for a null or unknown secondPlacementId.
     */
    private val electrodePlacements: List<ElectrodePlacement> by lazy {
        parse(data.electrodePlacement, Array<ElectrodePlacement>::class.java).also { placements ->
            placements.forEach { placement ->
                placement.secondPlacement = placements.firstOrNull { it.id == placement.secondPlacementId }
            }
        }
    }
    /**
     * Unlike the partner placement, both links are required, and an unknown id makes first throw.
     * The linked objects are the ones held in electrodePlacements, which placementsOf relies on.
     */
    private val usages by lazy {
        parse(data.usage, Array<Usage>::class.java).onEach { usage ->
            usage.electrodePlacement = electrodePlacements.first { it.id == usage.electrodePlacementId }
            usage.bodyPosition = bodyPositions.first { it.id == usage.bodyPositionId }
        }
    }
    private val programCategories by lazy { parse(data.programCategory, Array<ProgramCategory>::class.java) }
    private val programs by lazy {
        parse(data.program, Array<Program>::class.java).onEach { it.usages = usagesOf(it.usageIds) }
    }
    /**
     * The program is optional, so firstOrNull leaves it null for a null or unknown programId; a
     * null usageIds gives an empty usage list.
     */
    private val objectiveDays by lazy {
        parse(data.objectiveDay, Array<ObjectiveDay>::class.java).onEach { day ->
            day.program = programs.firstOrNull { it.id == day.programId }
            day.usages = usagesOf(day.usageIds)
        }
    }
    private val sports by lazy { parse(data.sport, Array<Sport>::class.java) }
    private val objectiveCategories by lazy { parse(data.objectiveCategory, Array<ObjectiveCategory>::class.java) }
    /**
     * Days follow objectiveDayIds, an id listed twice yields the same day twice, and an unknown id
     * makes first throw.
     */
    private val objectives by lazy {
        parse(data.objective, Array<Objective>::class.java).onEach { objective ->
            objective.days = objective.objectiveDayIds.map { id -> objectiveDays.first { it.id == id } }
        }
    }
    private val rules by lazy { parse(data.rule, Array<Rule>::class.java) }

    /**
     * Gson fills fields from the JSON keys of the same names and skips transient fields, which the
     * lists above fill in afterwards.
     */
    private fun <T> parse(json: String, type: Class<Array<T>>): List<T> = gson.fromJson(json, type).toList()

    /**
     * Example: ids [4, 2] give usage 4, then usage 2. A null list gives an empty one, and an
     * unknown id throws instead of being skipped.
     */
    private fun usagesOf(ids: List<Int>?): List<Usage> = ids.orEmpty().map { id -> usages.first { it.id == id } }

    private fun programsOf(deviceId: Int): List<Program> = programs.filter { deviceId in it.deviceIds }

    /**
     * Walks the catalogue instead of returning used, so the result keeps catalogue order with no
     * duplicates. Example: with placements 1, 2, 3 and programs using [3, 3] and [1], used is [3,
     * 3, 1] and the result is [1, 3]. The in test compares by identity, because ElectrodePlacement
     * keeps Object's equals.
     */
    private fun placementsOf(deviceId: Int): List<ElectrodePlacement> {
        val used = programsOf(deviceId).flatMap { it.usages }.map { it.electrodePlacement }
        return electrodePlacements.filter { it in used }
    }

    private fun objectivesOf(deviceId: Int): List<Objective> = objectives.filter { deviceId in it.deviceIds }

    override fun loadCountries(callback: (List<Country>) -> Unit) = callback(countries)

    override fun fetchDevices(callback: (List<Device>) -> Unit) = callback(devices)

    /**
     * An unknown id makes first throw NoSuchElementException, so the callback never runs; every
     * lookup by id here works this way.
     */
    override fun loadDevice(id: Int, callback: (Device) -> Unit) = callback(devices.first { it.id == id })

    override fun loadProgramCategories(deviceId: Int, callback: (List<ProgramCategory>) -> Unit) {
        val onDevice = programsOf(deviceId)
        callback(programCategories.filter { category -> onDevice.any { it.categoryId == category.id } })
    }

    override fun loadProgramCategory(id: Int, callback: (ProgramCategory) -> Unit) =
        callback(programCategories.first { it.id == id })

    /**
     * A null filter lets every program through. Example: category 5 with no placement gives all
     * the device's programs of category 5; adding placement 7 keeps only those with a usage placed
     * at 7.
     */
    override fun loadPrograms(
        programCategoryId: Int?,
        electrodePlacementId: Int?,
        deviceId: Int,
        callback: (List<Program>) -> Unit
    ) = callback(programsOf(deviceId).filter { program ->
        (programCategoryId == null || program.categoryId == programCategoryId) &&
            (electrodePlacementId == null || program.usages.any { it.electrodePlacementId == electrodePlacementId })
    })

    override fun loadProgram(id: Int, callback: (Program) -> Unit) = callback(programs.first { it.id == id })

    override fun loadUsages(callback: (List<Usage>) -> Unit) = callback(usages)

    override fun loadBodyZones(deviceId: Int, callback: (List<BodyZone>) -> Unit) {
        val placements = placementsOf(deviceId)
        callback(bodyZones.filter { zone -> placements.any { zone.id in it.bodyZoneIds } })
    }

    override fun loadBodyZone(id: Int, callback: (BodyZone) -> Unit) = callback(bodyZones.first { it.id == id })

    override fun loadElectrodePlacements(bodyZoneId: Int, deviceId: Int, callback: (List<ElectrodePlacement>) -> Unit) =
        callback(placementsOf(deviceId).filter { bodyZoneId in it.bodyZoneIds })

    /**
     * An objective with a null sportId matches no sport, since no sport id equals null.
     */
    override fun fetchSports(deviceId: Int, callback: (List<Sport>) -> Unit) {
        val onDevice = objectivesOf(deviceId)
        callback(sports.filter { sport -> onDevice.any { it.sportId == sport.id } })
    }

    override fun loadSport(id: Int, callback: (Sport) -> Unit) = callback(sports.first { it.id == id })

    override fun fetchObjectiveCategories(deviceId: Int, callback: (List<ObjectiveCategory>) -> Unit) {
        val onDevice = objectivesOf(deviceId)
        callback(objectiveCategories.filter { category -> onDevice.any { it.objectiveCategoryId == category.id } })
    }

    override fun loadObjectiveCategory(id: Int, callback: (ObjectiveCategory) -> Unit) =
        callback(objectiveCategories.first { it.id == id })

    /**
     * Objectives without a sport or a category drop out as soon as that filter is given.
     */
    override fun loadObjectives(
        objectiveCategoryId: Int?,
        sportId: Int?,
        bodyZoneId: Int?,
        deviceId: Int,
        callback: (List<Objective>) -> Unit
    ) = callback(objectivesOf(deviceId).filter { objective ->
        (objectiveCategoryId == null || objective.objectiveCategoryId == objectiveCategoryId) &&
            (sportId == null || objective.sportId == sportId) &&
            (bodyZoneId == null || bodyZoneId in objective.bodyZoneIds)
    })

    override fun fetchObjective(id: Int, callback: (Objective) -> Unit) = callback(objectives.first { it.id == id })

    override fun loadObjectiveDay(id: Int, callback: (ObjectiveDay) -> Unit) =
        callback(objectiveDays.first { it.id == id })

    override fun getRules(deviceId: Int, callback: (List<Rule>) -> Unit) =
        callback(rules.filter { deviceId in it.deviceIds })

    override fun getRule(id: Int, callback: (Rule) -> Unit) = callback(rules.first { it.id == id })
}
