/*
 * Shows the countries from the view model in a RecyclerView, lets the user pick one and saves the
 * pick when the save button is pressed. `load` asks the view model to load, and `bindValues` turns
 * each emitted country list into a fresh adapter. A tap calls `selectCountry`, marks that row as
 * selected and enables the save button. After a save, the view model's navigation event makes the
 * host activity open the devices screen.
 */
package com.lanmevik.compexcoach.screens.country

import androidx.recyclerview.widget.RecyclerView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.google.android.material.button.MaterialButton

class CountrySelectionFragment
    : BaseFragment<CountrySelectionViewModel>(CountrySelectionViewModel::class.java) {
    override val layoutResource: Int = R.layout.fragment_country_selection

    override fun bindEvents() {
        super.bindEvents()
        requireView().findViewById<MaterialButton>(ViewIds.countrySelectionSaveButton).setOnClickListener {
            viewModel.saveSelection()
        }
    }

    override fun bindValues() {
        viewModel.navigateToDevices.observe(this) {
            (activity as CountrySelectionActivity).navigateToDevicesActivity()
        }
        viewModel.countries.observe(this) { countries ->
            if (countries != null) {
                // A new adapter is built for every emitted list, and its click callback captures
                // that emission's `countries`, so the index is looked up in the same list the
                // adapter shows.
                val countryAdapter = CountryAdapter(
                    context!!,
                    {
                        viewModel.selectCountry(it)
                        // Matching is by id; if no entry has the tapped id, `indexOfFirst` gives
                        // -1.
                        val selectedIndex = countries.indexOfFirst { countryItem ->
                            countryItem.id == it.id
                        }
                        val attachedAdapter = requireView().findViewById<RecyclerView>(ViewIds.countriesListView).adapter as CountryAdapter
                        attachedAdapter.setSelectedPosition(selectedIndex)
                        // The save button only becomes enabled and fully opaque once a country has
                        // been tapped.
                        requireView().findViewById<MaterialButton>(ViewIds.countrySelectionSaveButton).isEnabled = true
                        requireView().findViewById<MaterialButton>(ViewIds.countrySelectionSaveButton).alpha =
                            1f
                    },
                )
                requireView().findViewById<RecyclerView>(ViewIds.countriesListView).adapter = countryAdapter
                countryAdapter.setCountries(countries.toMutableList())
                countryAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun load() {
        super.load()
        viewModel.load()
    }
}
