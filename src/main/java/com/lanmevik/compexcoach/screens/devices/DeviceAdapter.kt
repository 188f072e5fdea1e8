/*
 * Backs an adapter view with one cell per device, showing the device's image and translated name,
 * and reports a tapped device to the listener.
 */
package com.lanmevik.compexcoach.screens.devices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.model.Device
import com.lanmevik.compexcoach.translation.StringResources

class DeviceAdapter(
    private val context: Context,
    private val devices: List<Device>,
    private val listener: (Device) -> Unit
) : BaseAdapter() {

    /**
     * One cell for each entry of the list given at construction.
     */
    override fun getCount(): Int {
        return devices.size
    }

    override fun getItem(position: Int): Device {
        return devices[position]
    }

    override fun getItemId(position: Int): Long {
        // The position is the id, so ids follow list order rather than any device field.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val device = getItem(position)
        // A recycled cell is rebound in full: image, name and tap.
        val cellView = convertView ?: LayoutInflater.from(context).inflate(R.layout.fragment_devices_cell, parent, false)

        // The device picks its own image resource for this context.
        cellView.findViewById<ImageView>(ViewIds.deviceImageView).setImageResource(device.getImageResource(context))
        // device.name is a translation key and is shown through its translation.
        cellView.findViewById<TextView>(ViewIds.deviceNameTextView).text = StringResources.lookupTranslation(device.name, context)
        cellView.setOnClickListener { listener(device) }

        return cellView
    }
}
