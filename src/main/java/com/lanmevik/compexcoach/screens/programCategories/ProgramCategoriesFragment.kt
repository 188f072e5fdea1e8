/*
 * Shows the program categories in a list and opens the program list for a tapped category.
 * bindValues subscribes to the view model's category list and rebuilds the list adapter on each
 * non-null value. load sets the toolbar and asks the view model to load, so the result reaches the
 * list only through that observer.
 */
package com.lanmevik.compexcoach.screens.programCategories

import android.os.Bundle
import androidx.lifecycle.Observer
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.model.ProgramCategory
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.screens.programs.ProgramsFragment
import android.widget.ListView
import com.lanmevik.compexcoach.ViewIds

class ProgramCategoriesFragment :
    BaseFragment<ProgramCategoriesViewModel>(ProgramCategoriesViewModel::class.java) {

    override val layoutResource = R.layout.fragment_program_categories

    /**
     * Looked up again on every access; requireView throws if the fragment has no view at that
     * moment.
     */
    private val listView: ListView get() = requireView().findViewById(ViewIds.listView)

    override fun bindValues() {
        viewModel.programCategories.observe(this, Observer { list ->
            if (list != null) {
                // The adapter is replaced whole on each emission; context!! throws if the fragment
                // is detached.
                listView.adapter = ProgramCategoriesAdapter(context!!, list, { programCategory ->
                    openPrograms(programCategory)
                })
            }
        })
    }

    override fun load() {
        super.load()

        (activity as MainActivity).setToolbarTitleResId(viewModel.titleResId)
        (activity as MainActivity).setToolbarLeftIcon(viewModel.leftIconResId)
        // Nothing is returned here; the loaded list arrives through the programCategories observer
        // set up in bindValues.
        viewModel.loadProgramCategories()
    }

    //region Event Handlers
    private fun openPrograms(programCategory: ProgramCategory) {
        val fragment = ProgramsFragment()
        val bundle = Bundle()
        // The key must match the one ProgramsFragment reads in onCreate, or it would see 0 and
        // fail in load.
        bundle.putInt("category_id", programCategory.id)
        fragment.arguments = bundle
        (activity as MainActivity).navigateToFragment(fragment)
    }
    //endregion

}
