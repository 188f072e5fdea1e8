/*
 * Shows a list of user objective sessions as adapter rows, one row per session. getView either
 * inflates the row layout or reuses a recycled row whose tag already holds its ViewHolder, then
 * calls setup to bind the session at that position. setup fills in the translated objective name
 * and the formatted date, and styles the row by isDone. Done sessions get a gray card, a check
 * icon, a share button wired to shareListener, and optional intensity and workload texts. Pending
 * sessions get a white card and hide those extras. Tapping the card calls openListener.
 */
package com.lanmevik.compexcoach.screens.userObjectiveSessions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.model.UserObjectiveSession
import com.lanmevik.compexcoach.translation.StringResources
import com.lanmevik.compexcoach.util.SessionCalculator

/**
 * context is used for inflating, colors and translation. The list is indexed directly by position,
 * so getCount and getItem always agree with it.
 */
class UserObjectiveSessionsAdapter(private val context: Context,
                                   private val userObjectiveSessions: List<UserObjectiveSession>,
                                   private val openListener: (UserObjectiveSession)->Unit,
                                   private val shareListener: (UserObjectiveSession, View)->Unit) : BaseAdapter() {

    override fun getCount(): Int {
        return userObjectiveSessions.size;
    }

    override fun getItem(position: Int): UserObjectiveSession {
        return userObjectiveSessions[position];
    }

    /**
     * Ids follow list position, not session identity.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong();
    }

    /**
     * Inner, so it can read the adapter's context and listeners. getView stores it in the row
     * view's tag so a recycled row can be bound again without building a new holder.
     */
    inner class ViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

        fun setup(userObjectiveSession: UserObjectiveSession) {

            // The listener is set again on every bind, so a recycled row opens the session it
            // currently shows.
            mView.findViewById<CardView>(ViewIds.cardView).setOnClickListener { openListener(userObjectiveSession) }

            val nameTextView = mView.findViewById<TextView>(ViewIds.nameTextView)
            nameTextView.text = StringResources.lookupTranslation(userObjectiveSession.objectiveName, context);

            val dateTextView = mView.findViewById<TextView>(ViewIds.dateTextView)
            dateTextView.text = userObjectiveSession.getFormattedDate(context);

            val shareImageView = mView.findViewById<ImageView>(ViewIds.shareImageView)
            shareImageView.setColorFilter(ContextCompat.getColor(context, R.color.green));

            // Hidden first on every bind. Only a done session with a non-null workload shows it
            // again, so a recycled row never keeps an older value.
            val wiTextView = mView.findViewById<TextView>(ViewIds.wiTextView)
            wiTextView.visibility = View.GONE;

            // Both branches set the background, detail color, icon, intensity visibility and share
            // visibility, because a row can be reused for a session in the other state.
            if (userObjectiveSession.isDone) {
                mView.findViewById<CardView>(ViewIds.cardView).setBackgroundColor(ContextCompat.getColor(context, R.color.gray))
                mView.findViewById<TextView>(ViewIds.detailsTextView).setTextColor(ContextCompat.getColor(context, R.color.grayDark))
                mView.findViewById<ImageView>(ViewIds.doneImageView).setImageResource(R.drawable.ic_check_circle_blue)

                shareImageView.visibility = View.VISIBLE;
                mView.findViewById<ImageView>(ViewIds.shareImageView).setOnClickListener { shareListener(userObjectiveSession, mView.findViewById<ImageView>(ViewIds.shareImageView)) }

                // Intensity shows when at least one of maxIntensity or mediumIntensity is set.
                if (userObjectiveSession.maxIntensity == null && userObjectiveSession.mediumIntensity == null) {
                    val intensityTextView = mView.findViewById<TextView>(ViewIds.intensityTextView)
                    intensityTextView.visibility = View.GONE
                } else {
                    val intensityTextView = mView.findViewById<TextView>(ViewIds.intensityTextView)
                    intensityTextView.visibility = View.VISIBLE
                    intensityTextView.text = userObjectiveSession.getIntensityText(context)
                }

                val workload = SessionCalculator.computeWorkload(userObjectiveSession)
                if (workload != null) {
                    // Rounds to two decimals in the default locale, e.g. 3.456 becomes "3.46" (the
                    // separator may be a comma in some locales).
                    val roundedWorkload = "%.2f".format(workload);
                    wiTextView.text = mView.context.resources.getString(R.string.user_objective_sessions_wi, roundedWorkload)
                    wiTextView.visibility = View.VISIBLE
                }
            } else {
                mView.findViewById<CardView>(ViewIds.cardView).setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                mView.findViewById<TextView>(ViewIds.detailsTextView).setTextColor(ContextCompat.getColor(context, R.color.green))
                mView.findViewById<ImageView>(ViewIds.doneImageView).setImageResource(R.drawable.ic_empty_circle_blue)

                val intensityTextView = mView.findViewById<TextView>(ViewIds.intensityTextView)
                intensityTextView.visibility = View.GONE

                shareImageView.visibility = View.GONE
            }

        }

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val userObjectiveSession = getItem(position);

        // A recycled row already carries its holder as tag
        val mView: View
        val mViewHolder: ViewHolder
        if (convertView == null) {
            // attachToRoot is false, so the parent supplies layout params while the list adds the
            // row itself.
            mView = LayoutInflater.from(context).inflate(R.layout.fragment_user_objective_sessions_row, parent, false);
            mViewHolder = ViewHolder(mView);
            mView.tag = mViewHolder;
        } else {
            mView = convertView
            // Assumes convertView came from this adapter and carries a ViewHolder tag.
            mViewHolder = mView.tag as ViewHolder
        }

        // Runs for new and recycled rows alike, so every row shows the session at this position.
        mViewHolder.setup(userObjectiveSession);

        return mView
    }
}
