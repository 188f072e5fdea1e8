/*
 * Feeds a RecyclerView with one text row per country, showing its translated name, and keeps one
 * highlighted position that is drawn differently from the rest. The list and the highlight are
 * both set from outside. A tap only reports the country to the listener, which decides what
 * becomes selected.
 */
package com.lanmevik.compexcoach.screens.country

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.model.Country
import com.lanmevik.compexcoach.translation.StringResources

class CountryAdapter(
    private val context: Context,
    private val listener: (Country) -> Unit
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list has no rows until setCountries is called and the change is
     * notified.
     */
    private var countries: MutableList<Country> = mutableListOf()

    // -1 while no row is highlighted.
    private var selectedPosition = -1

    inner class ViewHolder(private val mView: TextView) : RecyclerView.ViewHolder(mView) {

        fun setup(country: Country, selected: Boolean) {
            mView.text = StringResources.lookupTranslation(country.name, context)
            // The highlighted row is gray, the others white.
            mView.setBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.gray else R.color.white))
            // Each bind sets a new listener, so a reused holder reports the country it now shows.
            mView.setOnClickListener { listener(country) }
        }
    }

    /**
     * The caller notifies the change itself once the list is set.
     */
    fun setCountries(countries: MutableList<Country>) {
        // The given list is kept by reference, so later changes to it show on the next bind.
        this.countries = countries
    }

    /**
     * Highlights the row at the given position; rebinding every row clears the earlier highlight.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row layout's root is the name TextView.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_country_selection_row, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Example: after setSelectedPosition(2) only the third row binds with selected true, and
        // with -1 no position matches, so every row is white.
        holder.setup(countries[position], position == selectedPosition)
    }

    override fun getItemCount(): Int {
        return countries.size
    }
}
