/*
 * Backs a ListView with one tappable text row per list element; subclasses only say which field of
 * the element is its translation key.
 */
package com.lanmevik.compexcoach.screens.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.translation.StringResources

/**
 * One list_text_row per item, showing the translation of the item's key; a tap on a row calls the
 * listener with its item.
 */
open class TextRowsAdapter<T>(
    private val context: Context,
    private val dataList: List<T>,
    private val keyOf: (T) -> String,
    private val listener: (T) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): T {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        // The position is used as the id, so an id names a row slot, not a particular item.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = getItem(position)
        // The row layout's root is the name TextView; a recycled row gets its text and tap again.
        val rowView = (convertView ?: LayoutInflater.from(context).inflate(R.layout.list_text_row, parent, false)) as TextView

        // keyOf picks the key, and the row shows its translation for this context rather than the
        // key itself.
        rowView.text = StringResources.lookupTranslation(keyOf(item), context)
        // Replaces any listener the recycled row had, so the tap reports this position's item.
        rowView.setOnClickListener { listener(item) }

        return rowView
    }
}
