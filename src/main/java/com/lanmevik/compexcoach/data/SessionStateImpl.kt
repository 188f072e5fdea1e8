/*
 * Implements SaveService on top of UserSettings and uses the catalogue to link saved objectives to
 * their catalogue objects. Reading decodes the JSON once, links it through attach and serves the
 * cache from then on; saving writes the JSON and makes the given list the cache.
 */
package com.lanmevik.compexcoach.data

import com.google.gson.Gson
import com.lanmevik.compexcoach.model.UserObjective
import com.lanmevik.compexcoach.preferences.UserSettings
import com.lanmevik.compexcoach.services.SaveService

/**
 * The saved state, kept in the user settings: the device id, the user's objectives as JSON, and
 * the saved country's United States programme flag. The objectives are read once and then kept,
 * so every caller edits the same objects until they are saved again.
 */
class SessionStateImpl(
    private val userSettings: UserSettings,
    private val dataService: DataService,
    private val gson: Gson
) : SaveService {

    /**
     * Null until the first read or save; after that, getUserObjectives never parses the stored
     * JSON again.
     */
    private var cachedUserObjectives: List<UserObjective>? = null

    override fun getDeviceId(): Int = userSettings.deviceId

    override fun setDeviceId(deviceId: Int) {
        userSettings.deviceId = deviceId
    }

    /**
     * The saved objectives, each with its Objective, and each session with its ObjectiveDay.
     */
    override fun getUserObjectives(): List<UserObjective> = cachedUserObjectives
        ?: attach(gson.fromJson(userSettings.userObjectives ?: "[]", Array<UserObjective>::class.java).toList())

    /**
     * The JSON is written before linking, and the passed list becomes the cached one, so later
     * reads return these very objects.
     */
    override fun saveUserObjectives(userObjectives: List<UserObjective>) {
        userSettings.userObjectives = gson.toJson(userObjectives)
        attach(userObjectives)
    }

    /** The saved country's United States programme flag. */
    override fun isUnitedStatesProgram(): Boolean = userSettings.isUnitedStatesProgram

    /** Saves the chosen country's United States programme flag, and with it that a country is saved. */
    override fun setUnitedStatesProgram(unitedStatesProgram: Boolean) {
        userSettings.isUnitedStatesProgram = unitedStatesProgram
        // Choosing the flag also marks the country as saved, so isCountrySaved turns true here.
        userSettings.isCountrySaved = true
    }

    /** True once a country has been saved. */
    override fun isCountrySaved(): Boolean = userSettings.isCountrySaved

    /** Attaches each objective's Objective and each session's ObjectiveDay, and keeps the list. */
    private fun attach(items: List<UserObjective>): List<UserObjective> {
        // With DataServiceImpl the callbacks run before each lookup returns, so every link is set
        // before the list is cached; an id missing from the catalogue makes the lookup throw and
        // leaves the cache as it was.
        for (item in items) {
            dataService.fetchObjective(item.objectiveId) { item.objective = it }
            for (session in item.sessions) {
                dataService.loadObjectiveDay(session.objectiveDayId) { session.objectiveDay = it }
            }
        }
        cachedUserObjectives = items
        return items
    }
}
