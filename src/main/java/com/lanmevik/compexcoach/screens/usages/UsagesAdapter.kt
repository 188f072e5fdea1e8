/*
 * Backs a list with one row per usage showing two images side by side: the electrode placement,
 * drawn for the two flags given once for the whole adapter, and the body position. Rows are for
 * display only, and no tap handler is set.
 */
package com.lanmevik.compexcoach.screens.usages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.model.Usage

/**
 * One row per usage: its electrode placement image, drawn for the device's two image flags, beside
 * its body position image.
 */
class UsagesAdapter(
    private val context: Context,
    private val usages: List<Usage>,
    private val firstImageFlag: Boolean,
    private val secondImageFlag: Boolean
) : BaseAdapter() {

    override fun getCount(): Int {
        return usages.size
    }

    override fun getItem(position: Int): Usage {
        return usages[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val usage = getItem(position)
        // A recycled row keeps its view, and both of its images are replaced below.
        val rowView = convertView ?: LayoutInflater.from(context).inflate(R.layout.fragment_program_usage_row, parent, false)

        // Both parts of the usage are asserted non-null, so a usage missing either one throws a
        // NullPointerException when its row is built.
        rowView.findViewById<ImageView>(ViewIds.electrodePlacementImageView).setImageResource(usage.electrodePlacement!!.getImageResource(context, firstImageFlag, secondImageFlag))
        rowView.findViewById<ImageView>(ViewIds.bodyPositionImageView).setImageResource(usage.bodyPosition!!.getImageResource(context))

        return rowView
    }
}
