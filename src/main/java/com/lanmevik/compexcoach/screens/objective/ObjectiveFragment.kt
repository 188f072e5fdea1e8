/*
 * Shows one objective's details and lets the user plan it by choosing a start date. The view model
 * drives the screen through observed values: the objective fills the texts and the info card, a
 * calendar event opens a date picker whose choice goes back through onDateSelected, an emitted
 * user objective has its reminders scheduled, and a navigation event shows a confirmation and
 * clears the back stack. The objective id is read from the arguments in onCreate, before load asks
 * the view model for that objective.
 */
package com.lanmevik.compexcoach.screens.objective

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.notification.AlarmScheduler
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.translation.lookupTranslation
import com.google.android.material.button.MaterialButton
import java.util.Calendar

class ObjectiveFragment: BaseFragment<ObjectiveViewModel>(ObjectiveViewModel::class.java) {

    override val layoutResource = R.layout.fragment_objective
    /**
     * Stays null only when the fragment has no arguments bundle, in which case load throws.
     */
    private var objectiveId: Int? = null

    override fun bindEvents() {
        super.bindEvents()

        // Planning starts in the view model, which answers by firing openCalendarPicker.
        requireView().findViewById<MaterialButton>(ViewIds.planifyObjectiveButton).setOnClickListener {
            viewModel.onPlanifyObjectiveButtonClick()
        }

    }

    override fun bindValues() {
        viewModel.openCalendarPicker.observe(this) {
            // The picker opens on today's date, and the same Calendar instance later holds the
            // chosen date, so its time-of-day fields keep the current time.
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Calendar.MONTH and DatePickerDialog both count months from zero, so the values pass
            // through unchanged.
            val datePickerDialog = DatePickerDialog(requireContext(), { _, selectedYear, selectedMonth, selectedDay ->
                calendar.set(selectedYear, selectedMonth, selectedDay)
                viewModel.onDateSelected(calendar.time)
            }, year, month, day)

            datePickerDialog.show()
        }

        viewModel.navigateToUserObjectivesFragment.observe(this) {
            val mainActivity = activity as MainActivity
            mainActivity.displaySnackBar(R.string.objective_detail_objective_created)
            // Clearing the back stack returns to the objectives list, which reloads as it resumes.
            mainActivity.clearBackStack()
        }

        viewModel.objective.observe(this) {
            it?.let {
                (activity as MainActivity).setToolbarTitle(it.titleKey.lookupTranslation(context = requireContext()))
                requireView().findViewById<TextView>(ViewIds.benefitTextView).text = it.benefit.lookupTranslation(context = requireContext())
                requireView().findViewById<TextView>(ViewIds.descriptionTextView).text = it.description.lookupTranslation(context = requireContext())

                // Only counts above one use the formatted plural, so 3 fills the placeholder with
                // 3, while 1, 0 or a negative count shows the fixed singular text.
                val durationText = if (it.cycleDurationWeeks > 1) {
                    String.format(requireContext().resources.getString(R.string.objective_detail_cycle_duration_weeks), it.cycleDurationWeeks)
                } else {
                    requireContext().resources.getString(R.string.objective_detail_cycle_duration_week)
                }
                requireView().findViewById<TextView>(ViewIds.cycleDurationTextView).text = durationText

                val sequencesText = if (it.sequencesPerWeek > 1) {
                    String.format(requireContext().resources.getString(R.string.objective_detail_cycle_sequences_per_week), it.sequencesPerWeek)
                } else {
                    requireContext().resources.getString(R.string.objective_detail_cycle_sequence_per_week)
                }

                requireView().findViewById<TextView>(ViewIds.cycleSequenceTextView).text = sequencesText

                // GONE rather than INVISIBLE, so the card takes no space when showInfo is false.
                requireView().findViewById<CardView>(ViewIds.infoCardView).visibility = if (it.showInfo) View.VISIBLE else View.GONE

            }
        }

        viewModel.loading.observe(this) {
            it?.let {
                (activity as MainActivity).displayLoadingSpinner(it)
            }
        }
        // Reminders are scheduled for each user objective the view model emits, and null values
        // are skipped.
        viewModel.userObjective.observe(this) {
            it?.let { userObjective ->
                AlarmScheduler.scheduleReminders(requireContext(), userObjective)
            }
        }



    }

    override fun load() {
        super.load()
        (activity as MainActivity).setToolbarLeftIcon(viewModel.leftIconResId)
        (activity as MainActivity).setToolbarLeftIconClickListener {
            (activity as MainActivity).navigateBack()
        }
        // Uses the id read in onCreate, and throws when the fragment was created without an
        // arguments bundle.
        viewModel.loadObjective(objectiveId ?: throw NullPointerException("Objective id should not be null"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields 0 rather than null, so only a missing bundle leaves the id null.
        objectiveId = arguments?.getInt("objective_id", 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
