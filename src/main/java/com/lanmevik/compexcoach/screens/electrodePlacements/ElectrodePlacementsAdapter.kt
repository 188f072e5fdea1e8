/*
 * The two image flags are given once, so every row is drawn for the same variant, and the listener
 * gets the second placement alongside the first so the next screen can use both.
 */
package com.lanmevik.compexcoach.screens.electrodePlacements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.model.ElectrodePlacement

/**
 * One image per placement, drawn for the device's two image flags. A tap passes the placement and
 * the second placement linked to it, if any.
 */
class ElectrodePlacementsAdapter(
    private val context: Context,
    private val placements: List<ElectrodePlacement>,
    private val firstImageFlag: Boolean,
    private val secondImageFlag: Boolean,
    private val listener: (ElectrodePlacement, ElectrodePlacement?) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int {
        return placements.size
    }

    override fun getItem(position: Int): ElectrodePlacement {
        return placements[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val placement = getItem(position)
        // A recycled row keeps its view; only its image and its tap handler are replaced below.
        val rowView = convertView ?: LayoutInflater.from(context).inflate(R.layout.fragment_electrode_placements_row, parent, false)

        // Both flags go to the placement, which chooses among its images; the same pair applies to
        // every row.
        rowView.findViewById<ImageView>(ViewIds.electrodePlacementImageView).setImageResource(placement.getImageResource(context, firstImageFlag, secondImageFlag))
        // secondPlacement may be null, which the listener type allows; the tap still reports the
        // first placement.
        rowView.setOnClickListener { listener(placement, placement.secondPlacement) }

        return rowView
    }
}
