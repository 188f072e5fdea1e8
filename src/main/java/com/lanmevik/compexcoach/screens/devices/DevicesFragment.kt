/*
 * Shows the devices from the view model grouped by category: one inflated section per category,
 * each holding a two-column GridView whose click reports the device id to the view model. `load`
 * chooses the loading mode from the host activity. Only a MainActivity host also gets its toolbar
 * set up here. Other LiveData events from the view model show the old-device or change-device
 * popups, or move to the video screen or the objectives tab. The change-device confirmation
 * cancels the alarm of every session before telling the view model that the change is validated.
 */
package com.lanmevik.compexcoach.screens.devices

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.notification.AlarmScheduler
import com.lanmevik.compexcoach.screens.base.BaseActivity
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.base.displayPopup
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.translation.StringResources

class DevicesFragment : BaseFragment<DevicesViewModel>(DevicesViewModel::class.java) {
    override val layoutResource: Int = R.layout.fragment_devices

    override fun bindValues() {
        viewModel.displayOlderDevicePopup.observe(this) {
            (activity as BaseActivity<*>).displayPopup(
                resources.getString(R.string.devices_old_device_popup_title),
                resources.getString(R.string.devices_old_device_popup_message),
                resources.getString(R.string.popups_ok),
                dismissText = resources.getString(R.string.devices_old_device_popup_more_info),
                onDismissClick = {
                    (activity as BaseActivity<*>).navigateToUrl(
                        context!!.resources.getString(
                            R.string.devices_old_device_popup_more_info_link
                        )
                    )
                })
        }

        viewModel.displayChangeDevicePopup.observe(this) {
            (activity as MainActivity).displayPopup(
                resources.getString(R.string.devices_change_device_popup_title),
                resources.getString(R.string.devices_change_device_popup_message),
                resources.getString(R.string.popups_ok),
                onConfirmClick = {
                    viewModel.allSessions.forEach {
                        AlarmScheduler.cancelAlarm(it.id, requireActivity())
                    }
                    viewModel.didValidateDeviceChange()
                },
                cancelText = resources.getString(R.string.popups_cancel))
        }
        viewModel.navigateToVideoActivity.observe(this) {
            (activity as DevicesActivity).navigateToVideoActivity()
        }
        viewModel.navigateToUserObjectivesFragment.observe(this) {
            (activity as MainActivity).navigateToTab(
                MainActivity.BottomNavigationState.OBJECTIVES
            )
        }
        viewModel.devices.observe(this) { devices ->
            if (devices != null) {
                // Old sections are removed first, so each emission rebuilds the list instead of
                // appending duplicate categories.
                requireView().findViewById<LinearLayout>(ViewIds.categoriesLinearLayout).removeAllViews()
                // `distinct` keeps the order in which categories first appear. For example,
                // categories [A, B, A] give section A, then section B.
                val categories = devices.map { it.category }.distinct()
                categories.forEach {
                    val devicesFromCategory = devices.filter { device ->
                        device.category == it
                    }
                    // With attachToRoot false, the parent only supplies layout params. The view is
                    // added explicitly below.
                    val categoryView = LayoutInflater.from(context).inflate(
                        R.layout.fragment_devices_category,
                        requireView().findViewById<LinearLayout>(ViewIds.categoriesLinearLayout),
                        false
                    )
                    categoryView.findViewById<TextView>(ViewIds.categoryName).text =
                        StringResources.lookupTranslation(it!!.name, context!!)

                    requireView().findViewById<LinearLayout>(ViewIds.categoriesLinearLayout)
                        .addView(categoryView)

                    categoryView.findViewById<GridView>(ViewIds.devicesGridView).adapter =
                        DeviceAdapter(
                            context!!,
                            devicesFromCategory,
                            {
                                viewModel.didSelectDevice(it.id)
                            }
                        )

                    // Two devices per grid row
                    val rowCount = (devicesFromCategory.size + devicesFromCategory.size % 2) / 2

                    // Each row is given a fixed 232 dp, converted with the system display density.
                    // For example, 5 devices give (5 + 1) / 2 = 3 rows, and at density 2.0 that is
                    // 3 × 464 = 1392 px.
                    val layoutParams =
                        categoryView.findViewById<GridView>(ViewIds.devicesGridView).layoutParams
                    layoutParams.height =
                        rowCount * (232 * Resources.getSystem().displayMetrics.density).toInt()
                    categoryView.findViewById<GridView>(ViewIds.devicesGridView).layoutParams =
                        layoutParams
                }
                // Scrolls back to the top after the next layout, then removes itself so that later
                // layout passes keep the user's scroll position.
                requireView().findViewById<ScrollView>(ViewIds.categoriesScrollView)
                    .viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // `view?` is used instead of `requireView()`, so the listener does
                            // nothing rather than throwing if the fragment's view is gone when
                            // layout runs.
                            val scrollView = view?.findViewById<ScrollView>(ViewIds.categoriesScrollView)
                            scrollView?.fullScroll(View.FOCUS_UP)
                            scrollView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        }
                    })
            }
        }
    }

    override fun load() {
        super.load()
        // Any host other than these two activities gets no load call at all.
        when (activity) {
            is DevicesActivity -> {
                // At application start only the devices are loaded; the toolbar is not touched.
                viewModel.loadDevices(DevicesViewModel.DevicesMode.APPLICATION_START)
            }

            is MainActivity -> {
                (activity as MainActivity).setToolbarTitleResId(viewModel.titleResId)
                (activity as MainActivity).setToolbarLeftIcon(viewModel.leftIconResId)
                (activity as MainActivity).setToolbarLeftIconClickListener {
                    (activity as MainActivity).navigateBack()
                }
                viewModel.loadDevices(DevicesViewModel.DevicesMode.SETTINGS)
            }
        }
    }
}
