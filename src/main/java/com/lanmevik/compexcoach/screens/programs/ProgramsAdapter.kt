package com.lanmevik.compexcoach.screens.programs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.model.Program
import com.lanmevik.compexcoach.translation.StringResources

class ProgramsAdapter(
    private val context: Context,
    private val dataList: List<Program>,
    private val listener: (Program) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Program {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = getItem(position)
        // The row layout's root is the name TextView; a recycled row gets its text and tap again.
        val rowView = (convertView ?: LayoutInflater.from(context).inflate(R.layout.list_text_row, parent, false)) as TextView

        rowView.text = StringResources.lookupTranslation(item.titleKey, context)
        rowView.setOnClickListener { listener(item) }

        return rowView
    }
}
