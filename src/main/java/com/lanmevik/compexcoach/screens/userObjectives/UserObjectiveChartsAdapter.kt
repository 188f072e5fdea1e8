/*
 * Turns each program's sessions into one chart page. changeData stores the grouped list and
 * rebinds every page, and getItemCount sizes the pages from that list. onBindViewHolder reads the
 * pair at its position, sets the program's translated title and plots one line of workload values
 * for the done sessions. The list given to changeData is the only state, and every bind reads it
 * again.
 */
package com.lanmevik.compexcoach.screens.userObjectives

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.model.Program
import com.lanmevik.compexcoach.model.UserObjectiveSession
import com.lanmevik.compexcoach.translation.StringResources
import com.lanmevik.compexcoach.util.SessionCalculator

/**
 * Pages of an objective's workload charts: one page per program, with the program's name over the
 * WI line of its done sessions.
 */
class UserObjectiveChartsAdapter : RecyclerView.Adapter<UserObjectiveChartsAdapter.ViewHolder>() {

    /**
     * Empty until changeData is called, so the adapter starts with no pages.
     */
    private var groupedSessions: List<Pair<Program, List<UserObjectiveSession>>> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Replaces the pages with the given programs and their sessions, in the given order.
     */
    fun changeData(groupedSessions: List<Pair<Program, List<UserObjectiveSession>>>) {
        this.groupedSessions = groupedSessions
        // Every page is rebound, because the new list may differ from the old one in length and
        // order.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_user_objectives_chart_page, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions follow the order of the list given to changeData.
        val (program, sessions) = groupedSessions[position]
        val context = holder.itemView.context

        holder.itemView.findViewById<TextView>(ViewIds.chartProgramName).text = StringResources.lookupTranslation(program.titleKey, context)

        // x is the index of the done session; a done session without a WI (no medium intensity
        // recorded) leaves its index without a point.
        val entries = sessions
            .filter { s -> s.isDone }
            .mapIndexedNotNull { index, s -> SessionCalculator.computeWorkload(s)?.let { wi -> Entry(index.toFloat(), wi.toFloat()) } }

        // Example: three done sessions with WI values 30, none and 45 give entries (0,30) and
        // (2,45), so the line joins x 0 to x 2. The label comes from resources, and one data set
        // per chart draws a single green line.
        val dataSet = LineDataSet(entries, context.getString(R.string.user_objectives_chart_title))
        dataSet.setColor(ContextCompat.getColor(context, R.color.green))

        val chart = holder.itemView.findViewById<LineChart>(ViewIds.sessionDataChart)
        // In MPAndroidChart, setData alone does not redraw the chart. invalidate shows the new
        // line, including on a recycled page that still shows the previous program.
        chart.setData(LineData(dataSet))
        chart.invalidate()
    }

    override fun getItemCount(): Int {
        return groupedSessions.size
    }
}
