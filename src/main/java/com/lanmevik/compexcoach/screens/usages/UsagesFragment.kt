/*
 * Lists the usages selected by an id array passed in the fragment's arguments. onCreate stores the
 * ids, and load sets an empty toolbar title and a back icon, then asks the view model for the
 * usages and the device. The usages observer fills the list view with a UsagesAdapter.
 */
package com.lanmevik.compexcoach.screens.usages

import android.os.Bundle
import android.widget.ListView
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity

class UsagesFragment : BaseFragment<UsagesViewModel>(UsagesViewModel::class.java) {
    override val layoutResource = R.layout.fragment_usages
    private var usagesIds: IntArray = intArrayOf()

    companion object {
    }

    override fun bindValues() {
        viewModel.usages.observe(this) {
            if (it != null) {
                // Each non-null emission replaces the adapter and reads the device flags at that
                // moment, while null is ignored.
                requireView().findViewById<ListView>(ViewIds.listView).adapter = UsagesAdapter(requireContext(), it, viewModel.device.firstImageFlag, viewModel.device.isUnitedStatesProgram)
            }
        }
    }

    override fun load() {
        super.load()
        (activity as MainActivity).setToolbarTitle("")
        (activity as MainActivity).setToolbarLeftIcon(viewModel.leftIconResId)
        (activity as MainActivity).setToolbarLeftIconClickListener { (activity as MainActivity).navigateBack() }
        viewModel.loadUsagesAndDevice(usagesIds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments or no key, this gives an empty array, which load still passes
        // to loadUsagesAndDevice.
        usagesIds = arguments?.getIntArray("usages_ids") ?: intArrayOf()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
