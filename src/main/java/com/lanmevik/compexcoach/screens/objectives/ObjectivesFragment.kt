/*
 * Shows the objectives of one category, which can be a sport, an objective category or a body
 * zone. onCreate reads the category id and mode from the arguments. load sets up the toolbar
 * through MainActivity and asks the view model for the category and its objectives. The observers
 * registered in bindValues turn those results into the header text and a sorted list, and tapping
 * a row opens ObjectiveFragment for that objective. Views come from a cache that onDestroyView
 * empties, so lookups after the view is recreated find the new views.
 */
package com.lanmevik.compexcoach.screens.objectives

import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.model.BodyZone
import com.lanmevik.compexcoach.model.ObjectiveCategory
import com.lanmevik.compexcoach.model.Sport
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.screens.objective.ObjectiveFragment
import com.lanmevik.compexcoach.translation.StringResources

class ObjectivesFragment : BaseFragment<ObjectivesViewModel>(ObjectivesViewModel::class.java) {

    override val layoutResource: Int
        get() = R.layout.fragment_objectives

    private var objectiveCategoryId: Int? = null
    private var objectiveCategoryMode: Int? = null
    /**
     * Maps view id to view and is created on the first lookup; it holds only views of the current
     * view hierarchy, so onDestroyView must empty it.
     */
    private var viewsById: HashMap<Int, View>? = null

    // Looks up views by id, caching them until the view is destroyed
    fun findCachedView(resId: Int): View? {
        if (viewsById == null) {
            viewsById = HashMap()
        }

        val cached = viewsById?.get(resId)
        if (cached != null) return cached

        // Before the view exists this yields null and nothing is cached, so a later call searches
        // again instead of keeping the miss.
        val found = view?.findViewById<View>(resId)
        if (found != null) {
            viewsById?.set(resId, found)
        }
        return found
    }

    override fun clearViewCache() {
        viewsById?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt gives 0 for a missing key, so these fields stay null only when the
        // fragment has no arguments at all, and then load throws.
        objectiveCategoryId = arguments?.getInt("category_id", 0)
        objectiveCategoryMode = arguments?.getInt("category_mode", 0)
    }

    override fun bindValues() {
        // The category value is cast to the type its mode implies, and its translated label goes
        // into the header; a mode outside 1 to 3 leaves the header unchanged.
        viewModel.objectiveCategory.observe(this, androidx.lifecycle.Observer { category ->
            category?.let {
                // Mode 1: sport, 2: objective category, 3: body zone
                when (objectiveCategoryMode!!) {
                    1 -> {
                        (findCachedView(ViewIds.objectiveTextView) as TextView).text = StringResources.lookupTranslation(
                            (category as Sport).labelKey,
                            context!!
                        )
                    }
                    2 -> {
                        (findCachedView(ViewIds.objectiveTextView) as TextView).text = StringResources.lookupTranslation(
                            (category as ObjectiveCategory).labelKey,
                            context!!
                        )
                    }
                    // Body zones are translated by their name rather than by a labelKey.
                    3 -> {
                        (findCachedView(ViewIds.objectiveTextView) as TextView).text = StringResources.lookupTranslation(
                            (category as BodyZone).name,
                            context!!
                        )
                    }
                }
            }
        })

        // Sorts by translated title, so the order follows the translations rather than the keys:
        // titles translating to Recovery and Endurance list Endurance first. A null list gives an
        // empty adapter, and each emission replaces the whole adapter.
        viewModel.objectives.observe(this, androidx.lifecycle.Observer { objectives ->
            val sortedObjectives = objectives
                ?.sortedWith(kotlin.Comparator { o1, o2 ->
                    StringResources.lookupTranslation(o1.titleKey, requireContext())
                        .compareTo(StringResources.lookupTranslation(o2.titleKey, requireContext()))
                })
                ?: listOf()

            (findCachedView(ViewIds.listView) as ListView).adapter = ObjectivesAdapter(
                requireContext(),
                sortedObjectives,
                { objective ->
                    val objectiveFragment = ObjectiveFragment()
                    val args = Bundle()
                    args.putInt("objective_id", objective.id)
                    objectiveFragment.arguments = args
                    (activity as MainActivity).navigateToFragment(objectiveFragment)
                }
            )
        })

    }

    override fun load() {
        super.load()

        (activity as MainActivity).setToolbarLeftIcon(viewModel.leftIconResId)
        (activity as MainActivity).setToolbarTitleResId(viewModel.titleResId)
        (activity as MainActivity).setToolbarLeftIconClickListener {
            (activity as MainActivity).navigateBack()
        }

        // Copied into locals so that the null check smart-casts the mutable properties.
        val categoryId = objectiveCategoryId
        val categoryMode = objectiveCategoryMode

        if (categoryId != null && categoryMode != null) {
            viewModel.loadObjectiveCategory(categoryId, categoryMode)
            viewModel.loadObjectives(categoryId, categoryMode)
        } else {
            throw NullPointerException("Objective category id and mode should not be null")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object
}
