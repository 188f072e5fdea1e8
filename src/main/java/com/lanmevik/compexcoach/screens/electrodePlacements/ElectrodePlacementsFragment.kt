/*
 * Lists the electrode placements of one body zone and opens the programs screen for a tapped
 * placement. The zone id is read from the arguments in onCreate and checked in load, which then
 * starts placement loading. bindValues reloads for the zone whenever a device arrives and rebuilds
 * the list adapter from each placement list, reading the current device, which must then be
 * non-null.
 */
package com.lanmevik.compexcoach.screens.electrodePlacements

import android.os.Bundle
import android.widget.ListView
import androidx.lifecycle.Observer
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.screens.programs.ProgramsFragment

class ElectrodePlacementsFragment : BaseFragment<ElectrodePlacementsViewModel>(ElectrodePlacementsViewModel::class.java) {

    override val layoutResource = R.layout.fragment_electrode_placements

    /**
     * Null only when the fragment was created without arguments; Bundle.getInt returns 0 for a
     * missing key, so a bundle lacking body_zone_id yields 0 rather than null.
     */
    private var bodyZoneId: Int? = null

    override fun bindValues() {
        viewModel.device.observe(this, Observer {
            if (it != null) {
                // Reloads placements for the zone on every non-null device value, and throws
                // NullPointerException if the id was never set.
                viewModel.loadForBodyZone(bodyZoneId!!)
            }
        })

        viewModel.electrodePlacements.observe(this, Observer {
            if (it != null) {
                requireView().findViewById<ListView>(ViewIds.listView).adapter = ElectrodePlacementsAdapter(
                    requireContext(),
                    it,
                    viewModel.device.value!!.firstImageFlag,
                    viewModel.device.value!!.isUnitedStatesProgram
                ) { firstPlacement, secondPlacement ->
                    (context as MainActivity).navigateToFragment(
                        ProgramsFragment().apply {
                            arguments = Bundle().apply {
                                putInt("electrode_placement_id", firstPlacement.id)

                                // The second id is put only when a second placement is given, so
                                // ProgramsFragment receives either one key or both.
                                secondPlacement?.let { secondPlacement ->
                                    putInt("electrode_placement_optional_id", secondPlacement.id)
                                }
                            }
                        }
                    )
                }
            }
        })
    }

    override fun load() {
        super.load()

        (activity as MainActivity).setToolbarTitleResId(viewModel.titleResId)
        (activity as MainActivity).setToolbarLeftIcon(viewModel.iconResId)
        (activity as MainActivity).setToolbarLeftIconClickListener() { (activity as MainActivity).navigateBack() }

        if (bodyZoneId == null) throw NullPointerException("Body zone id should not be null")

        viewModel.loadPlacements()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bodyZoneId = arguments?.getInt("body_zone_id")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
