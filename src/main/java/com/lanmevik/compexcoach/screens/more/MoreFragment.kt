/*
 * Shows the More menu and routes its buttons through the view model. bindEvents wires the
 * settings, about and customer service buttons to trigger methods, and bindValues observes the
 * matching event LiveData and opens the settings screen or an external URL taken from string
 * resources. load sets the toolbar and calls checkUnitedStatesProgram, while showCustomerService
 * controls whether the customer service entry is shown.
 */
package com.lanmevik.compexcoach.screens.more

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.screens.settings.SettingsFragment

class MoreFragment : BaseFragment<MoreViewModel>(MoreViewModel::class.java) {

    override val layoutResource = R.layout.fragment_more

    override fun bindEvents() {
        super.bindEvents()

        // Clicks only call the view model; navigation happens in the observers registered in
        // bindValues, so a click has no visible effect without them.
        requireView().findViewById<TextView>(ViewIds.settingsButton).setOnClickListener {
            viewModel.triggerNavigateToSettings()
        }

        requireView().findViewById<TextView>(ViewIds.aboutButton).setOnClickListener {
            viewModel.triggerNavigateToAbout()
        }

        requireView().findViewById<TextView>(ViewIds.customerServiceButton).setOnClickListener {
            viewModel.triggerNavigateToCustomerService()
        }
    }

    override fun bindValues() {
        super.bindValues()

        // navigateToSettingsEvent opens SettingsFragment, the target of the settings button.
        viewModel.navigateToSettingsEvent.observe(this, Observer {
            (activity as MainActivity).navigateToFragment(
                SettingsFragment()
            )
        })

        // The URL comes from a string resource; context!! throws if the fragment is detached when
        // the event arrives.
        viewModel.navigateToAboutEvent.observe(this, Observer {
            (activity as MainActivity).navigateToUrl(
                context!!.resources.getString(R.string.more_about_url)
            )
        })

        viewModel.navigateToCustomerServiceEvent.observe(this, Observer {
            (activity as MainActivity).navigateToUrl(
                context!!.resources.getString(R.string.more_customer_service_url)
            )
        })

        // The button and its underline toggle together; GONE removes both from the layout instead
        // of leaving a blank gap.
        viewModel.showCustomerService.observe(this, Observer { showCustomerService ->
            requireView().findViewById<TextView>(ViewIds.customerServiceButton).visibility =
                if (showCustomerService) View.VISIBLE else View.GONE
            requireView().findViewById<View>(ViewIds.customerServiceUnderline).visibility =
                if (showCustomerService) View.VISIBLE else View.GONE
        })
    }

    override fun load() {
        super.load()

        (activity as MainActivity).setToolbarTitleResId(viewModel.titleResId)
        (activity as MainActivity).setToolbarLeftIcon(viewModel.iconResId)

        viewModel.checkUnitedStatesProgram()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
