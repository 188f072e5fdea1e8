/*
 * Supplies the rows of a list of user objectives, one row view per objective, each with a holder
 * that is created once and stored in the view's tag. On every bind, setup colours the card by
 * completion, fills the progress text and bar, then groups the charted sessions by program into
 * pages for a ViewPager2. The previous and next buttons and the share button all act on the page
 * that the pager's page-change callback last recorded. setChartsHidden changes a flag that every
 * holder reads and forces all rows to bind again.
 */
package com.lanmevik.compexcoach.screens.userObjectives

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.model.Program
import com.lanmevik.compexcoach.model.UserObjective
import com.lanmevik.compexcoach.model.UserObjectiveSession
import com.lanmevik.compexcoach.translation.StringResources
import com.github.mikephil.charting.charts.LineChart

/**
 * The three callbacks are called from inside rows: the info button, a click on a row, and the
 * share button, which passes the bitmap of the chart on screen.
 */
class UserObjectivesAdapter(
    private val context: Context,
    private val userObjectives: List<UserObjective>,
    private val infoButtonClickedCallback: () -> Unit,
    private val listener: (UserObjective) -> Unit,
    private val shareButtonClickedCallback: (Bitmap) -> Unit
) : BaseAdapter() {

    /**
     * Extends RecyclerView.ViewHolder only to hold views, since this adapter is a BaseAdapter. As
     * an inner class it reads the adapter's context, callbacks and hideCharts, and one instance
     * stays with each inflated row view across positions.
     */
    inner class ViewHolder
        (private val mView: View, private val mAdapter: UserObjectiveChartsAdapter) : RecyclerView.ViewHolder(mView) {

        // Called on every bind, so each call replaces the click listener of the previous bind on
        // the same row.
        private fun registerShareButton() {
            mView.findViewById<ImageView>(ViewIds.shareGraphImageView).setColorFilter(ContextCompat.getColor(context, R.color.green))
            mView.findViewById<ImageView>(ViewIds.shareGraphImageView).setOnClickListener {
                // The pager's only child is its RecyclerView; the page on screen is found there.
                val chartView = (mView.findViewById<ViewPager2>(ViewIds.workIndexChartPager).getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(currentSelectedPage)!!

                val chart = chartView.findViewById<LineChart>(ViewIds.sessionDataChart)

                // chartBitmap is the library's bitmap of the chart as currently drawn.
                shareButtonClickedCallback.invoke(chart.chartBitmap)
            }
        }

        private fun setGraphsData(sessions: List<UserObjectiveSession>) {
            // Groups by program, sorts the groups by Program.order, and keeps only groups with at
            // least one done session. Example: programs of order 2 and 1, where only the order-2
            // group has a done session, give one page. setup passes only sessions with a program,
            // so the throw is not reached from there.
            val groupedSessions = sessions
                .groupBy { s -> s.objectiveDay?.program ?: throw Exception("Graphs cannot be created from sessions without a program") }
                .toSortedMap(compareBy<Program> { p -> p.order })
                .toList()
                .filter { group -> group.second.any { session -> session.isDone() } }

            // The whole chart area is hidden when no program qualifies or when charts are turned
            // off.
            mView.findViewById<ConstraintLayout>(ViewIds.workIndexChartLayout).visibility = if (!groupedSessions.any() || hideCharts) View.GONE else View.VISIBLE

            mAdapter.changeData(groupedSessions)

            // The page count fixes the upper bound used by the next button and by the arrow
            // visibility.
            registerNavigationEvents(groupedSessions.size)

            registerShareButton()
        }

        // Both helpers return colour resource ids, which setup resolves through
        // ContextCompat.getColor.
        private fun getBackgroundColor(done: Boolean): Int {
            return if (done) R.color.gray else R.color.white
        }

        private fun getTextColor(done: Boolean): Int {
            return if (done) R.color.grayDark else R.color.green
        }

        // Written only by onPageSelected and read by the share button, so it keeps its value
        // across rebinds of the row.
        private var currentSelectedPage = 0

        // Kept so that the next bind can unregister it.
        private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        private fun registerNavigationEvents(numberOfPages: Int) {
            mView.findViewById<ImageButton>(ViewIds.chartPreviousButton).setOnClickListener {
                mView.findViewById<ViewPager2>(ViewIds.workIndexChartPager).apply {
                    if(currentItem > 0) {
                        setCurrentItem(currentItem - 1)
                    }
                }
            }

            mView.findViewById<ImageButton>(ViewIds.chartNextButton).setOnClickListener {
                mView.findViewById<ViewPager2>(ViewIds.workIndexChartPager).apply {
                    // Example: with 3 pages and currentItem 2, a click on next does nothing.
                    if(currentItem < numberOfPages - 1) {
                        setCurrentItem(currentItem + 1)
                    }
                }
            }

            mView.findViewById<ViewPager2>(ViewIds.workIndexChartPager).apply {
                // A rebound row drops the callback of its previous bind before adding its own.
                pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
                registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)

                            currentSelectedPage = position

                            mView.findViewById<ImageButton>(ViewIds.chartPreviousButton).visibility = if(position > 0)
                                View.VISIBLE
                            else
                                View.GONE

                            // With 1 page both arrows are hidden; with 3 pages at position 1 both
                            // are shown.
                            mView.findViewById<ImageButton>(ViewIds.chartNextButton).visibility = if(position < numberOfPages - 1 && numberOfPages > 1)
                                View.VISIBLE
                            else
                                View.GONE
                        }
                    }.also { pageChangeCallback = it }
                )
            }
        }

        // Steps run in this order: title and click, completion colours, progress, then charts.
        fun setup(userObjective: UserObjective) {
            mView.findViewById<TextView>(ViewIds.nameTextView).text = StringResources.lookupTranslation(userObjective.objective!!.titleKey, context)

            mView.setOnClickListener {
                listener.invoke(userObjective)
            }

            val done = userObjective.areAllSessionsDone()
            mView.findViewById<CardView>(ViewIds.cardView).setBackgroundColor(ContextCompat.getColor(context, getBackgroundColor(done)))
            mView.findViewById<TextView>(ViewIds.detailsTextView).setTextColor(ContextCompat.getColor(context, getTextColor(done)))

            mView.findViewById<ProgressBar>(ViewIds.advancementProgressBar).visibility = if (done) View.GONE else View.VISIBLE
            mView.findViewById<ImageView>(ViewIds.doneImageView).visibility = if (done) View.VISIBLE else View.GONE

            mView.findViewById<TextView>(ViewIds.descriptionTextView).text = getProgressText(userObjective, done)

            // A done objective shows progress 0, although its bar is hidden anyway.
            mView.findViewById<ProgressBar>(ViewIds.advancementProgressBar).progress = if (done) 0 else userObjective.completionPercent

            // Only sessions whose day has a program with a non-null intensity are charted.
            val sessionsWithProgram = userObjective.sessions.filter { s -> s.objectiveDay?.program?.intensity != null }

            setGraphsData(sessionsWithProgram)
        }

        private fun getProgressText(userObjective: UserObjective, reached: Boolean): String {
            return if(reached)
                // A reached objective shows the first session date, and any other objective shows
                // the next session date.
                String.format(context.resources.getString(R.string.user_objectives_reached), userObjective.getFirstSessionDate(context))
            else
                String.format(context.resources.getString(R.string.user_objectives_next_session), userObjective.getNextSessionDate(context))
        }
    }

    override fun getCount(): Int {
        return userObjectives.count()
    }

    override fun getItem(position: Int): UserObjective {
        return userObjectives[position]
    }

    /**
     * The row id is the position itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Read by each holder in setGraphsData.
     */
    private var hideCharts : Boolean = false

    fun setChartsHidden(hidden: Boolean) {
        hideCharts = hidden
        // Makes the list call getView again, so visible rows run setup and apply the new flag.
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rowView: View
        val rowHolder : ViewHolder
        val userObjective = getItem(position)
        // A new view gets its own charts adapter and info listener only once, because neither
        // depends on the position.
        if (convertView == null) {
            // inflate a new view and setup the view holder for future use
            rowView = LayoutInflater.from(context).inflate(R.layout.fragment_user_objectives_row, parent, false)

            val chartsAdapter = UserObjectiveChartsAdapter()
            rowView.findViewById<ViewPager2>(ViewIds.workIndexChartPager).adapter = chartsAdapter

            rowView.findViewById<ImageButton>(ViewIds.chartWiInfoButton).setOnClickListener {
                infoButtonClickedCallback.invoke()
            }

            rowHolder = ViewHolder(rowView, chartsAdapter)

            rowView.tag = rowHolder
        } else {
            // view already defined, retrieve view holder
            rowView = convertView
            // A recycled view already carries its holder in its tag.
            rowHolder = convertView.tag as ViewHolder
        }

        // Runs on both paths, so recycled rows are fully rebound with the current objective.
        rowHolder.setup(userObjective)

        return rowView
    }
}
