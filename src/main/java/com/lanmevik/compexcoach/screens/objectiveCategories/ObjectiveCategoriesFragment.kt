/*
 * Shows sports, objective categories and body zones as tabs in a ViewPager, and opens an
 * ObjectivesFragment when an item in any tab is tapped. buildView creates the tab fragments and
 * the adapter. load sets up the toolbar and asks the view model for all three lists. bindValues
 * passes each observed list to its tab and drops the sport tab when no sports come back. The
 * observers assume recreateTabs has already assigned the lateinit tab fields and the adapter.
 */
package com.lanmevik.compexcoach.screens.objectiveCategories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.model.BodyZone
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.screens.objectives.ObjectivesFragment
import com.google.android.material.tabs.TabLayout

class ObjectiveCategoriesFragment : BaseFragment<ObjectiveCategoriesViewModel>(ObjectiveCategoriesViewModel::class.java) {

    override val layoutResource: Int = R.layout.fragment_objective_categories

    private lateinit var sportsFragment: ObjectiveCategoriesListFragment
    private lateinit var categoriesFragment: ObjectiveCategoriesListFragment
    private lateinit var bodyZonesFragment: ObjectiveCategoriesBodyZonesFragment

    private lateinit var objectiveAdapter: ObjectiveCategoriesPagerAdapter

    /**
     * Creates new tab fragments and a new adapter on every call. The titles and fragments lists
     * are parallel, so titles[i] labels fragments[i] and their order is the tab order.
     */
    private fun recreateTabs() {

        sportsFragment = ObjectiveCategoriesListFragment()
        categoriesFragment = ObjectiveCategoriesListFragment()
        bodyZonesFragment = ObjectiveCategoriesBodyZonesFragment()

        val titles: MutableList<Int> = mutableListOf(
            R.string.objective_categories_sport,
            R.string.objective_categories_category,
            R.string.objective_categories_body_zone
        )

        val fragments: MutableList<Fragment> = mutableListOf(
            sportsFragment,
            categoriesFragment,
            bodyZonesFragment
        )
        objectiveAdapter = ObjectiveCategoriesPagerAdapter(requireActivity(), childFragmentManager, titles, fragments)
        // The adapter is set first so that setupWithViewPager has pages to build the tabs from.
        requireView().findViewById<ViewPager>(ViewIds.tabsViewpager).adapter = objectiveAdapter
        requireView().findViewById<TabLayout>(ViewIds.tabs).setupWithViewPager(requireView().findViewById<ViewPager>(
            ViewIds.tabsViewpager))

    }

    /**
     * Each click handler passes the tapped item's id as "category_id". It also passes a
     * "category_mode" that tells the three kinds apart: 1 for sport, 2 for category and 3 for body
     * zone.
     */
    override fun bindValues() {
        viewModel.sports.observe(this, { sports ->
            sports?.let {
                // A null list is skipped by the let block, but an empty list still reaches setup
                // before the tab is removed.
                sportsFragment.setup(sports) { sport ->
                    val objectivesFragment = ObjectivesFragment()
                    objectivesFragment.arguments = Bundle().apply {
                        putInt("category_id", sport.id)
                        putInt("category_mode", 1)
                    }
                    (activity as MainActivity).navigateToFragment(objectivesFragment)
                }

                // Without sports, drop the sport tab and keep only categories and body zones
                if (sports.isEmpty()) {
                    val titles: MutableList<Int> = mutableListOf(
                        R.string.objective_categories_category,
                        R.string.objective_categories_body_zone
                    )

                    val fragments: MutableList<Fragment> = mutableListOf(
                        categoriesFragment,
                        bodyZonesFragment
                    )
                    // The two remaining tabs keep their fragment instances. Only an empty list
                    // changes the tabs here, so a later non-empty sports list does not bring the
                    // sport tab back.
                    objectiveAdapter.updateItems(titles, fragments)
                }
            }
        })

        viewModel.objectiveCategories.observe(this, { categories ->
            categories?.let {
                categoriesFragment.setup(categories) { category ->
                    val objectivesFragment = ObjectivesFragment()
                    objectivesFragment.arguments = Bundle().apply {
                        putInt("category_id", category.id)
                        putInt("category_mode", 2)
                    }
                    (activity as MainActivity).navigateToFragment(objectivesFragment)
                }
            }
        })

        viewModel.bodyZones.observe(this, { bodyZones ->
            bodyZones?.let {
                // This setup also receives the loaded device id. The tapped item is cast to
                // BodyZone to read its id.
                bodyZonesFragment.setup(bodyZones, viewModel.loadedDeviceId()) { bodyZone ->
                    val objectivesFragment = ObjectivesFragment()
                    objectivesFragment.arguments = Bundle().apply {
                        putInt("category_id", (bodyZone as BodyZone).id)
                        putInt("category_mode", 3)
                    }
                    (activity as MainActivity).navigateToFragment(objectivesFragment)
                }
            }
        })
    }

    override fun buildView() {
        super.buildView()
        recreateTabs()
    }

    /**
     * Points the toolbar's left icon at navigateBack, then requests all three lists. The results
     * arrive through the observers registered in bindValues.
     */
    override fun load() {
        super.load()
        (activity as MainActivity).setToolbarLeftIcon(viewModel.getLeftIconResId())
        (activity as MainActivity).setToolbarTitleResId(viewModel.getTitleResId())
        (activity as MainActivity).setToolbarLeftIconClickListener {
            (activity as MainActivity).navigateBack()
        }

        viewModel.loadSports()
        viewModel.loadObjectiveCategories()
        viewModel.loadBodyZones()
    }
}
