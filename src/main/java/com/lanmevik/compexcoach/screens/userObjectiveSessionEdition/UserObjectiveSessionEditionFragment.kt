/*
 * Lets the user record the maximum and average intensity and a comment for one session of an
 * objective, while the view model does the loading and saving. onCreate reads both ids from the
 * arguments, load passes them to the view model, and bindValues observes its LiveData. Those
 * observers fill the fields, show or hide the intensity fields and the spinner, cancel the
 * session's alarm and navigate away. bindEvents sends the typed values back when the done button
 * is pressed. Both ids must be set before load or the button does anything.
 */
package com.lanmevik.compexcoach.screens.userObjectiveSessionEdition

import android.os.Bundle
import android.view.View
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.notification.AlarmScheduler
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.screens.userObjectiveSessions.UserObjectiveSessionsFragment
import com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class UserObjectiveSessionEditionFragment : BaseFragment<UserObjectiveSessionEditionViewModel>(UserObjectiveSessionEditionViewModel::class.java) {

    /**
     * Set from the arguments in onCreate. They stay null only when the fragment has no arguments
     * bundle, because getInt falls back to 0 when a key is missing.
     */
    private var userObjectiveId: Int? = null
    private var userObjectiveSessionId: Int? = null

    override val layoutResource: Int = R.layout.fragment_user_objective_session_edition

    override fun bindEvents() {
        super.bindEvents()

        // Does nothing until both ids are set. The intensity fields go through toIntOrNull, so
        // "12" is sent as 12 while an empty or non-numeric entry is sent as null. The comment is
        // sent as raw text.
        requireView().findViewById<MaterialButton>(ViewIds.objectiveSessionDoneButton).setOnClickListener {
            if (userObjectiveId == null || userObjectiveSessionId == null)
                return@setOnClickListener

            viewModel.onObjectiveSessionDoneButtonClick(
                userObjectiveId!!,
                userObjectiveSessionId!!,
                requireView().findViewById<TextInputLayout>(ViewIds.maxTextInputLayout).editText?.text.toString()
                    .toIntOrNull(),
                requireView().findViewById<TextInputLayout>(ViewIds.avgTextInputLayout).editText?.text.toString()
                    .toIntOrNull(),
                requireView().findViewById<TextInputLayout>(ViewIds.commentTextInputLayout).editText?.text.toString()
            )
        }
    }


    override fun bindValues() {
        viewModel.navigateToUserObjectivesFragment.observe(this) {
            // Clearing the back stack removes this fragment, so the activity is kept first.
            val mainActivity = activity as MainActivity
            mainActivity.clearBackStack()
            mainActivity.navigateToFragment(UserObjectivesFragment(), false)
        }

        viewModel.navigateToUserObjectiveSessionsFragment.observe(this) {
            val fragment = UserObjectiveSessionsFragment()
            val bundle = Bundle()
            // Assumes userObjective was set by loadUserObjectiveSession before this event fires,
            // otherwise the !! throws. The key must match the one read by the sessions screen.
            bundle.putInt("user_objective_id", viewModel.userObjective.value!!.id)
            fragment.arguments = bundle
            val mainActivity = activity as MainActivity
            // Unlike the objectives route, which calls clearBackStack with no argument, this one
            // passes 2 before opening the sessions list for the same objective.
            mainActivity.clearBackStack(2)
            mainActivity.navigateToFragment(fragment, false)
        }

        // Cancels the alarm keyed by this session's id, then reports back through
        // onNotificationRemoved. The whole step is skipped while the session id is null.
        viewModel.removeNotification.observe(this) {
            if (userObjectiveSessionId == null)
                return@observe

            AlarmScheduler.cancelAlarm(sessionId = userObjectiveSessionId!!, activity = activity as MainActivity)

            viewModel.onNotificationRemoved()
        }

        // Each emission reloads the objective day and refills the fields, showing an empty string
        // for null values.
        viewModel.userObjectiveSession.observe(this) {
            viewModel.loadObjectiveDay()

            requireView().findViewById<TextInputLayout>(ViewIds.maxTextInputLayout)
                .findViewById<TextInputEditText>(ViewIds.maxIntensityTextField).setText(
                    it?.maxIntensity?.toString() ?: ""
                )

            requireView().findViewById<TextInputLayout>(ViewIds.avgTextInputLayout)
                .findViewById<TextInputEditText>(ViewIds.averageIntensityTextField).setText(
                    it?.mediumIntensity?.toString() ?: ""
                )

            requireView().findViewById<TextInputLayout>(ViewIds.commentTextInputLayout)
                .findViewById<TextInputEditText>(ViewIds.commentTextField).setText(
                    it?.comment ?: ""
                )
        }

        // Null emissions are ignored. False uses GONE, so the hidden field takes no layout space,
        // and true shows it again. The max field below follows the same rule.
        viewModel.customFieldAvgVisible.observe(this) {
            if (it == null) return@observe
            requireView().findViewById<TextInputLayout>(ViewIds.avgTextInputLayout).visibility =
                if (it) View.VISIBLE else View.GONE
        }

        viewModel.customFieldMaxVisible.observe(this) {
            if (it == null) return@observe
            requireView().findViewById<TextInputLayout>(ViewIds.maxTextInputLayout).visibility =
                if (it) View.VISIBLE else View.GONE
        }

        // Shows or hides the activity-wide loading spinner and ignores null.
        viewModel.loading.observe(this) {
            if (it == null) return@observe

            (activity as MainActivity).displayLoadingSpinner(it)
        }
    }

    /**
     * Because getInt defaults to 0, a missing key gives 0 rather than null. For example, arguments
     * holding only user_objective_id leave the session id at 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userObjectiveId = arguments?.getInt("user_objective_id", 0)
        userObjectiveSessionId = arguments?.getInt("user_objective_session_id", 0)
    }

    /**
     * The toolbar's back icon and its listener are set up before the id check, so they are already
     * in place if the exception below is thrown.
     */
    override fun load() {
        super.load()

        (activity as MainActivity).setToolbarLeftIcon(viewModel.leftIconResId)
        (activity as MainActivity).setToolbarLeftIconClickListener {
            (activity as MainActivity).navigateBack()
        }

        // Given onCreate, this throws only when the fragment was created without an arguments
        // bundle.
        if (userObjectiveId == null || userObjectiveSessionId == null)
            throw NullPointerException("User objective id and user objective session id should not be null")

        viewModel.loadUserObjectiveSession(userObjectiveId!!, userObjectiveSessionId!!)
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
