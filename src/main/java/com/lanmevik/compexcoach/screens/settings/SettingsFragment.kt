/*
 * Settings screen that sets up the host toolbar and routes the change-device tap through its view
 * model. bindEvents attaches the click handler, bindValues observes navigateToDevicesEvent and
 * opens DevicesFragment, and load sets the toolbar title, left icon and back action. Every
 * activity access casts to MainActivity, so hosting this fragment in any other activity throws a
 * ClassCastException.
 */
package com.lanmevik.compexcoach.screens.settings

import android.widget.TextView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.devices.DevicesFragment
import com.lanmevik.compexcoach.screens.main.MainActivity

class SettingsFragment : BaseFragment<SettingsViewModel>(SettingsViewModel::class.java) {
    override val layoutResource = R.layout.fragment_settings
    override fun bindEvents() {
        super.bindEvents()
        // Tapping change-device goes through the view model instead of navigating directly; the
        // navigateToDevicesEvent observer below opens DevicesFragment.
        requireView().findViewById<TextView>(ViewIds.changeDeviceButton).setOnClickListener {
            viewModel.navigateToDevices()
        }
    }

    override fun bindValues() {
        super.bindValues()
        // Each emission of the event pushes a new DevicesFragment through MainActivity.
        viewModel.navigateToDevicesEvent.observe(this) {
            (activity as MainActivity).navigateToFragment(DevicesFragment())
        }
    }

    override fun load() {
        super.load()
        (activity as MainActivity).setToolbarTitleResId(viewModel.titleResId)
        (activity as MainActivity).setToolbarLeftIcon(viewModel.leftIconResId)
        (activity as MainActivity).setToolbarLeftIconClickListener { (activity as MainActivity).navigateBack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
