/*
 * Shows the user's objectives as a list and connects view model LiveData to views, toolbar and
 * navigation. load() sets the toolbar and calls loadUserObjectives(); each userObjectives emission
 * calls loadObjectives(), and each objectives emission rebuilds the toolbar right icon and the
 * list adapter from the current userObjectives value. Adapter callbacks open a rule screen, open
 * an objective's sessions screen, or share a chart bitmap. Other observers toggle the empty-state
 * layout, hide charts in the current adapter and show a newsletter popup.
 */
package com.lanmevik.compexcoach.screens.userObjectives

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.model.Objective
import com.lanmevik.compexcoach.model.UserObjective
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.base.displayPopup
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.screens.objectiveCategories.ObjectiveCategoriesFragment
import com.lanmevik.compexcoach.screens.rule.RuleFragment
import com.lanmevik.compexcoach.screens.userObjectiveSessions.UserObjectiveSessionsFragment
import com.lanmevik.compexcoach.util.ShareImages
import com.google.android.material.button.MaterialButton

class UserObjectivesFragment : BaseFragment<UserObjectivesViewModel>(UserObjectivesViewModel::class.java) {
    override val layoutResource = R.layout.fragment_user_objectives

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindEvents() {
        super.bindEvents()

        val addObjectiveButton = requireView().findViewById<MaterialButton>(ViewIds.addObjectiveButton)
        // The in-layout button and the toolbar right icon set further down both call
        // onAddObjectiveButtonClick(), so adding an objective goes through the same view model
        // path from either place.
        addObjectiveButton.setOnClickListener { v -> viewModel.onAddObjectiveButtonClick() }
    }

    override fun bindValues() {
        super.bindValues()

        // The view model only signals with Unit; the fragment builds the categories screen and
        // lets MainActivity navigate to it.
        viewModel.navigateToObjectiveCategoriesFragment.observe(this, Observer<Unit> {
            val objectiveCategoriesFragment = ObjectiveCategoriesFragment()
            val mainActivity = activity as MainActivity

            mainActivity.navigateToFragment(objectiveCategoriesFragment)
        })

        viewModel.showNoUserObjectives.observe(this, Observer<Boolean> {
            it?.let{ visible ->
                val noObjectiveLayout = requireView().findViewById<LinearLayout>(ViewIds.noObjectiveLayout)
                // Null values are skipped by let; GONE rather than INVISIBLE keeps the empty-state
                // layout from taking space when hidden.
                noObjectiveLayout.visibility = if (visible) View.VISIBLE else View.GONE
            }
        })

        /* Each time the user objectives change, the view model is notified.
         */
        viewModel.userObjectives.observe(this, Observer<List<UserObjective>> {
            // The objectives observer below depends on this call, since a new objectives value is
            // what triggers the list rebuild.
            viewModel.loadObjectives()
        })

        /* When the objectives change, the toolbar and the list are rebuilt
         * from the current user objectives, if there are any.
         */
        viewModel.objectives.observe(this, Observer<List<Objective>> {
            // The objectives list is used only as a trigger; the adapter is built from
            // userObjectives.value, so nothing happens while that value is null. With three user
            // objectives the add icon and its click handler are set; with none the icon becomes
            // transparent and its click does nothing.
            viewModel.userObjectives.value?.let { userObjectives ->
                if (userObjectives.size > 0) {
                    (activity as MainActivity).setToolbarRightIcon(viewModel.rightIconResId)
                    (activity as MainActivity).setToolbarRightIconClickListener { _ -> viewModel.onAddObjectiveButtonClick() }
                } else {
                    (activity as MainActivity).setToolbarRightIcon(android.R.color.transparent)
                    (activity as MainActivity).setToolbarRightIconClickListener { _ -> }
                }

                val listView = requireView().findViewById<ListView>(ViewIds.listView)
                // A new adapter is created on every rebuild, with three callbacks for the rule
                // link, an item tap and chart sharing.
                listView.adapter = UserObjectivesAdapter(requireContext(),
                    userObjectives,
                    { onNavigateToWiRuleClicked() },
                    { userObjective -> onUserObjectiveClicked(userObjective) },
                    { chartBitmap -> onGraphSharingClicked(chartBitmap) })
            }
        })

        viewModel.hideCharts.observe(this, Observer<Boolean> {
            val listView = requireView().findViewById<ListView>(ViewIds.listView)
            // The safe cast leaves hideCharts without effect when no UserObjectivesAdapter is set
            // yet.
            var userObjectivesAdapter =  listView.getAdapter() as? UserObjectivesAdapter
            userObjectivesAdapter?.setChartsHidden(it)
        })

        viewModel.showNewsletterPopup.observe(this, Observer<Unit> {
            val activity = activity as MainActivity
            val context = activity.baseContext
            val url = context.resources.getString(R.string.newsletter_popup_url)

            val title = resources.getString(R.string.newsletter_popup_title)
            val message = resources.getString(R.string.newsletter_popup_message)
            val acceptMessage = resources.getString(R.string.popups_yes)
            val reminderMessage = resources.getString(R.string.popups_later)
            val declineMessage = resources.getString(R.string.popups_decline)

            // Accept and decline both call neverShowNewsletterOfferAgain(); the middle button only
            // closes the popup without calling it.
            activity.displayPopup(
                title,
                message,
                acceptMessage,
                {
                    viewModel.neverShowNewsletterOfferAgain()
                    // The offer is marked as never shown again before this check, so a URL not
                    // starting with http is logged but the offer is still marked.
                    if (url.startsWith("http")) {
                        val openURL = Intent(android.content.Intent.ACTION_VIEW)
                        openURL.data = Uri.parse(url)
                        activity.startActivity(openURL)
                    } else {
                        timber.log.Timber.e("URLs should start with http to be properly open by Intent call")
                    }
                },
                reminderMessage,
                {},
                declineMessage,
                { viewModel.neverShowNewsletterOfferAgain() }
            )
        })
    }

    override fun load() {
        super.load()
        (activity as MainActivity).setToolbarTitleResId(viewModel.titleResId)
        (activity as MainActivity).setToolbarLeftIcon(viewModel.leftIconResId)
        // Starts the chain: loading user objectives leads to the userObjectives observer, then
        // loadObjectives(), then the list rebuild.
        viewModel.loadUserObjectives()
    }

    // <editor-fold defaultstate="collapsed" desc="Cliks">
    private fun onNavigateToWiRuleClicked() {
        val ruleFragment = RuleFragment()

        val bundle = Bundle()
        // The rule screen receives the fixed id 7 under the key rule_id.
        bundle.putInt("rule_id", 7)
        ruleFragment.arguments = bundle

        (activity as MainActivity).navigateToFragment(ruleFragment)
    }

    private fun onGraphSharingClicked(bitmap: Bitmap) {
        // A fixed name means each share writes over the same file.
        val outputFileName = "workload_score_graph.png"
        val sharingFile = ShareImages.getSharingFile(requireContext(), outputFileName)
        // Creates the parent directory so saveBitmap can write the file.
        sharingFile.parentFile.mkdirs()
        ShareImages.saveBitmap(bitmap, sharingFile)

        // The URI is built from the same file name, so it refers to the image just saved.
        val uri = ShareImages.getShareUri(requireContext(), outputFileName)
        val shareIntent = ShareCompat.IntentBuilder.from(requireActivity())
            .setType("image/*")
            .setSubject(resources.getString(R.string.user_objective_sessions_sharing_workload_score_label))
            .setStream(uri)
            .setChooserTitle(resources.getString(R.string.user_objective_sessions_sharing_action_sheet_title)).createChooserIntent()
        startActivity(shareIntent)
    }

    private fun onUserObjectiveClicked(userObjective: UserObjective) {
        val userObjectiveSessionsFragment = UserObjectiveSessionsFragment()

        val bundle = Bundle()
        // The sessions screen receives the tapped objective's id under the key user_objective_id.
        bundle.putInt("user_objective_id", userObjective.id)
        userObjectiveSessionsFragment.arguments = bundle

        (activity as MainActivity).navigateToFragment(userObjectiveSessionsFragment)
    }
    // </editor-fold>
}
