/*
 * Displays one user objective session and its objective day, and links to editing it and to the
 * full list of electrode placements. The two ids come from the fragment arguments in onCreate.
 * load() calls loadDevice, and the observers then chain the loads: a device value triggers
 * loadUserObjective, a session value triggers loadObjectiveDay, and an objective day value renders
 * the screen. Rendering reads several view model values directly (userObjectiveSession, device,
 * showTwoUsages), so they must already be set when objectiveDay emits. Navigation always pushes a
 * new fragment through MainActivity, passing ids in a Bundle.
 */
package com.lanmevik.compexcoach.screens.userObjectiveSession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.screens.usages.UsagesFragment
import com.lanmevik.compexcoach.screens.userObjectiveSessionEdition.UserObjectiveSessionEditionFragment
import com.lanmevik.compexcoach.translation.lookupTranslation
import com.google.android.material.button.MaterialButton

class UserObjectiveSessionFragment : BaseFragment<UserObjectiveSessionViewModel>(UserObjectiveSessionViewModel::class.java) {

    override val layoutResource: Int = R.layout.fragment_user_objective_session

    /**
     * Null only when the fragment has no arguments bundle at all; a bundle without the key yields
     * 0 because of the default passed to getInt.
     */
    private var userObjectiveId: Int? = null
    private var userObjectiveSessionId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a bundle present but the key missing, the id becomes 0 rather than null, so the
        // null check in load() does not catch it.
        userObjectiveId = arguments?.getInt("user_objective_id", 0)
        userObjectiveSessionId = arguments?.getInt("user_objective_session_id", 0)
    }

    override fun bindEvents() {
        super.bindEvents()

        // Clicks are only forwarded; any resulting screen change arrives back through the
        // observers set up in bindValues.
        view!!.findViewById<MaterialButton>(ViewIds.objectiveSessionDoneButton).setOnClickListener {
            viewModel.onObjectiveSessionDoneButtonClick()
        }

        view!!.findViewById<ImageView>(ViewIds.objectiveSessionEditButton).setOnClickListener {
            viewModel.onObjectiveSessionEditButtonClick()
        }
    }

    override fun bindValues() {
        // Forwards the same ids this fragment received; the !! relies on load() having rejected
        // null ids.
        viewModel.navigateToUserObjectiveSessionEditionFragment.observe(this) {
            val fragment = UserObjectiveSessionEditionFragment()
            fragment.arguments = Bundle().apply {
                putInt("user_objective_id", userObjectiveId!!)
                putInt("user_objective_session_id", userObjectiveSessionId!!)
            }

            (activity as MainActivity).navigateToFragment(fragment)
        }

        // A null value changes nothing, true shows the link and attaches its listener, and false
        // hides it.
        viewModel.showMoreUsageButton.observe(this) {
            if (it != null) {
                if (it) {
                    view!!.findViewById<TextView>(ViewIds.seeAllPlacementsTextView).visibility = View.VISIBLE

                    // The listener reads the session when the link is clicked, not when the
                    // observer fired, so it uses the latest loaded value.
                    view!!.findViewById<TextView>(ViewIds.seeAllPlacementsTextView).setOnClickListener {
                        // Fall back to the program's usages when the objective day has none
                        var usagesIds = viewModel.userObjectiveSession.value?.objectiveDay?.usageIds.orEmpty()
                        if (usagesIds.isEmpty()) usagesIds = viewModel.userObjectiveSession.value?.objectiveDay?.program?.usageIds.orEmpty()

                        val fragment = UsagesFragment()
                        fragment.arguments = Bundle().apply {
                            // An empty usage list still navigates and passes an empty array.
                            putIntArray("usages_ids", usagesIds.toIntArray())
                        }

                        (activity as MainActivity).navigateToFragment(fragment)
                    }
                } else {
                    view!!.findViewById<TextView>(ViewIds.seeAllPlacementsTextView).visibility = View.GONE
                }
            }
        }

        // Each device emission reloads the session, which restarts the rest of the chain.
        viewModel.device.observe(this) {
            viewModel.loadUserObjective(userObjectiveId!!, userObjectiveSessionId!!)
        }

        // Each session emission reloads the objective day, so the screen is rendered again after
        // every session update.
        viewModel.userObjectiveSession.observe(this) {
            viewModel.loadObjectiveDay()
        }

        // Expects a loaded session whose objectiveDay and its usages list are non-null; program
        // may be null.
        viewModel.objectiveDay.observe(this) {
            val userObjectiveSession = viewModel.userObjectiveSession.value!!
            val objectiveDay = userObjectiveSession.objectiveDay!!
            var sessionUsages = objectiveDay.usages!!
            // For example, if the day has no usages and its program has [A, B], the rows are built
            // from [A, B]; if both are empty, the placements card is hidden.
            if (sessionUsages.isEmpty()) sessionUsages = objectiveDay.program?.usages.orEmpty()

            (activity as MainActivity).setToolbarTitle(userObjectiveSession.objectiveName.lookupTranslation(requireContext()))
            view?.findViewById<TextView>(ViewIds.dateTextView)!!.text =
                userObjectiveSession.getFormattedDate(requireContext())

            // A completed session hides the done button and shows the information card, where each
            // of the three lines appears only when its value is non-null.
            if (userObjectiveSession.isDone) {
                view!!.findViewById<MaterialButton>(ViewIds.objectiveSessionDoneButton).visibility = View.GONE
                view!!.findViewById<CardView>(ViewIds.informationCardView).visibility = View.VISIBLE

                if (userObjectiveSession.maxIntensity != null) {
                    view!!.findViewById<TextView>(ViewIds.maxIntensityTextView).visibility = View.VISIBLE
                    // The resource string is used as a format pattern, with the intensity value
                    // filled into it.
                    view!!.findViewById<TextView>(ViewIds.maxIntensityTextView).text = String.format(
                        resources.getString(R.string.user_objective_session_detail_max_intensity),
                        userObjectiveSession.maxIntensity
                    )
                } else view!!.findViewById<TextView>(ViewIds.maxIntensityTextView).visibility = View.GONE

                if (userObjectiveSession.mediumIntensity != null) {
                    view!!.findViewById<TextView>(ViewIds.mediumIntensityTextView).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(ViewIds.mediumIntensityTextView).text = String.format(
                        resources.getString(R.string.user_objective_session_detail_medium_intensity),
                        userObjectiveSession.mediumIntensity
                    )
                } else view!!.findViewById<TextView>(ViewIds.mediumIntensityTextView).visibility = View.GONE

                if (userObjectiveSession.comment != null) {
                    view!!.findViewById<TextView>(ViewIds.commentTextView).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(ViewIds.commentTextView).text = String.format(
                        resources.getString(R.string.user_objective_session_detail_comment),
                        userObjectiveSession.comment
                    )
                } else view!!.findViewById<TextView>(ViewIds.commentTextView).visibility = View.GONE
            } else {
                view!!.findViewById<MaterialButton>(ViewIds.objectiveSessionDoneButton).visibility = View.VISIBLE
                view!!.findViewById<CardView>(ViewIds.informationCardView).visibility = View.GONE
            }

            // A non-null day description hides the program description, intensity, effect and
            // usage cards. If there is neither a description nor a program, none of the four cards
            // has its visibility set here.
            if (userObjectiveSession.objectiveDay!!.description != null) {
                view!!.findViewById<TextView>(ViewIds.descriptionTextView).visibility = View.GONE
                view!!.findViewById<CardView>(ViewIds.intensityCardView).visibility = View.GONE
                view!!.findViewById<CardView>(ViewIds.effectCardView).visibility = View.GONE
                view!!.findViewById<CardView>(ViewIds.usageCardView).visibility = View.GONE
            } else if (userObjectiveSession.objectiveDay!!.program != null) {
                view!!.findViewById<TextView>(ViewIds.descriptionTextView).visibility = View.VISIBLE
                view!!.findViewById<CardView>(ViewIds.intensityCardView).visibility = View.VISIBLE
                view!!.findViewById<CardView>(ViewIds.effectCardView).visibility = View.VISIBLE
                view!!.findViewById<CardView>(ViewIds.usageCardView).visibility = View.VISIBLE

                // Each program text goes through lookupTranslation with the current context before
                // display.
                view!!.findViewById<TextView>(ViewIds.descriptionTextView).text =
                    userObjectiveSession.objectiveDay!!.program!!.description.lookupTranslation(requireContext())

                view!!.findViewById<TextView>(ViewIds.intensityTextView).text =
                    userObjectiveSession.objectiveDay!!.program!!.intensity.lookupTranslation(requireContext())

                view!!.findViewById<TextView>(ViewIds.effectTextView).text =
                    userObjectiveSession.objectiveDay!!.program!!.effect.lookupTranslation(requireContext())

                view!!.findViewById<TextView>(ViewIds.usageTextView).text =
                    userObjectiveSession.objectiveDay!!.program!!.usage.lookupTranslation(requireContext())
            }

            if (sessionUsages.isEmpty()) {
                view!!.findViewById<CardView>(ViewIds.electrodePlacementsCardView).visibility = View.GONE
            } else {
                view!!.findViewById<CardView>(ViewIds.electrodePlacementsCardView).visibility = View.VISIBLE

                // The first usage is always shown, even when showTwoUsages is false.
                val mainSessionUsage = listOf(sessionUsages[0])

                var usagesToShow = mainSessionUsage
                // When showTwoUsages is true, at least two usages are needed, because
                // sessionUsages[1] is read without a size check.
                if (viewModel.showTwoUsages.value!!) usagesToShow =
                    mainSessionUsage + sessionUsages[1]

                // Clearing first keeps rows from piling up when objectiveDay emits more than once.
                view?.findViewById<LinearLayout>(ViewIds.usagesListLayout)!!.removeAllViews()

                for (usage in usagesToShow) {
                    // Inflating against the list layout with attachToRoot false resolves the row's
                    // layout params, and the row is added explicitly below.
                    val listRow = LayoutInflater.from(context).inflate(
                        R.layout.fragment_program_usage_row,
                        view?.findViewById<LinearLayout>(ViewIds.usagesListLayout),
                        false
                    )

                    // The placement image depends on the device's firstImageFlag and
                    // isUnitedStatesProgram, so the device value must still be set at render time.
                    val electrodePlacementImageRes = usage.electrodePlacement!!
                        .getImageResource(
                            requireContext(),
                            viewModel.device.value!!.firstImageFlag,
                            viewModel.device.value!!.isUnitedStatesProgram
                        )
                    val bodyPositionImageRes = usage.bodyPosition!!
                        .getImageResource(requireContext())

                    listRow.findViewById<ImageView>(ViewIds.electrodePlacementImageView)
                        .setImageResource(electrodePlacementImageRes)
                    listRow.findViewById<ImageView>(ViewIds.bodyPositionImageView)
                        .setImageResource(bodyPositionImageRes)

                    // Rows fill the width and wrap their height, and they are added in
                    // usagesToShow order.
                    view!!.findViewById<LinearLayout>(ViewIds.usagesListLayout).addView(
                        listRow,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }
    }

    /**
     * Sets up the toolbar back action, validates the ids, and then starts the load chain.
     */
    override fun load() {
        super.load()

        (activity as MainActivity).setToolbarLeftIcon(viewModel.getLeftIconResId())
        (activity as MainActivity).setToolbarLeftIconClickListener {
            (activity as MainActivity).navigateBack()
        }

        // Checked before loadDevice, so the chain never starts when the arguments bundle was
        // missing.
        if (userObjectiveId == null || userObjectiveSessionId == null)
            throw NullPointerException("User objective id and user objective session id should not be null")

        viewModel.loadDevice()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
