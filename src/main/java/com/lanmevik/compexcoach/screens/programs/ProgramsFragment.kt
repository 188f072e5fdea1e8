/*
 * Lists programs either for one category or for one or two electrode placements, chosen by the ids
 * in the fragment arguments, and opens a single program on tap. onCreate copies the ids into
 * fields, load uses them to pick which view model loads to start, and the observers set in
 * bindValues push the category title into the toolbar and the programs into the list. A category
 * id above 0 wins over any placement id.
 */
package com.lanmevik.compexcoach.screens.programs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.model.Program
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.screens.program.ProgramFragment
import com.lanmevik.compexcoach.translation.lookupTranslation
import android.widget.ListView
import com.lanmevik.compexcoach.ViewIds

class ProgramsFragment : BaseFragment<ProgramsViewModel>(ProgramsViewModel::class.java) {

    override val layoutResource = R.layout.fragment_programs

    private val listView: ListView get() = requireView().findViewById(ViewIds.listView)

    /**
     * A value of 0 means the argument was absent; load treats only positive ids as given.
     */
    private var programCategoryId: Int = 0
    private var electrodePlacementId: Int = 0
    private var electrodePlacementOptionalId: Int = 0

    override fun bindValues() {
        viewModel.programCategory.observe(this, Observer { programCategory ->
            if (programCategory != null) {
                (activity as MainActivity).setToolbarTitle(programCategory.title.lookupTranslation(requireContext()))
            }
        })

        viewModel.programs.observe(this, Observer { programs ->
            if (programs != null) {
                listView.adapter = ProgramsAdapter(requireContext(), programs, { program ->
                    openProgram(program)
                })
            }
        })
    }

    override fun load() {
        super.load()

        (activity as MainActivity).setToolbarLeftIcon(viewModel.leftIconResId)

        (activity as MainActivity).setToolbarLeftIconClickListener { onBackClick(it) }

        // For example, category_id 3 with electrode_placement_id 5 loads only the category's
        // programs, and the placement ids are ignored.
        if (programCategoryId > 0) {
            viewModel.loadProgramCategory(programCategoryId)
            viewModel.loadProgramsByCategoryId(programCategoryId)
        } else if (electrodePlacementId > 0) {
            (activity as MainActivity).setToolbarTitleResId(viewModel.titleResId)
            viewModel.loadProgramsByElectrodePlacementId(electrodePlacementId)
            // The optional placement is added only on this branch, on top of the primary
            // placement's programs.
            if (electrodePlacementOptionalId > 0) {
                viewModel.addProgramsByElectrodePlacementId(electrodePlacementOptionalId)
            }
        } else {
            // Reached when neither id is positive, such as when the fragment was created without
            // arguments.
            throw NullPointerException("Program category id or electrode placement id should not be null")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key both give 0 here.
        programCategoryId = arguments?.getInt("category_id", 0) ?: 0
        electrodePlacementId = arguments?.getInt("electrode_placement_id", 0) ?: 0
        electrodePlacementOptionalId = arguments?.getInt("electrode_placement_optional_id", 0) ?: 0
    }

    //region Event Handlers
    private fun onBackClick(view: View) {
        (activity as MainActivity).navigateBack()
    }

    private fun openProgram(program: Program) {
        val fragment = ProgramFragment()
        val bundle = Bundle()
        // Passes only the id under "program_id"; ProgramFragment is left to load the program
        // itself.
        bundle.putInt("program_id", program.id)
        fragment.arguments = bundle
        (activity as MainActivity).navigateToFragment(fragment)
    }
    //endregion

    companion object

}
