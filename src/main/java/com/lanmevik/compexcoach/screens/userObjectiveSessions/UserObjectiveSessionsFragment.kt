/*
 * Shows the sessions of one user objective as a list, and lets the user open a session, share it
 * as text or as a cropped image, or delete the whole objective. onCreate reads the objective id
 * from the arguments, and load hands it to the view model. The observers set up in bindValues then
 * update the toolbar title, the list and the spinner. Sharing an image is a chain of steps:
 * shareImage stores the session in the view model and opens an image picker. onActivityResult
 * sends the picked image to UCrop, and the crop result opens SharingActivity. Deleting runs from
 * the toolbar icon to a confirmation popup, then deleteObjective, then deleteEvent, which leaves
 * the screen.
 */
package com.lanmevik.compexcoach.screens.userObjectiveSessions

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.model.UserObjectiveSession
import com.lanmevik.compexcoach.notification.AlarmScheduler
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.base.displayPopup
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.screens.sharing.SharingActivity
import com.lanmevik.compexcoach.screens.userObjectiveSession.UserObjectiveSessionFragment
import com.lanmevik.compexcoach.translation.StringResources
import com.lanmevik.compexcoach.util.SessionCalculator
import com.lanmevik.compexcoach.util.ShareImages
import com.yalantis.ucrop.UCrop

class UserObjectiveSessionsFragment: BaseFragment<UserObjectiveSessionsViewModel>(UserObjectiveSessionsViewModel::class.java) {
    override val layoutResource: Int
        get() = R.layout.fragment_user_objective_sessions
    /**
     * -1 means no objective is selected. It is filled from the arguments in onCreate and set back
     * to -1 by deleteObjective.
     */
    private var userObjectiveId: Int = -1


    /**
     * Opens the detail screen with both the objective id and the session id, so the detail screen
     * can find the session inside its objective.
     */
    private fun navigateToUserObjectiveSession(session: UserObjectiveSession) {
        val fragment = UserObjectiveSessionFragment()
        fragment.arguments = Bundle().apply {
            // Requires the user objective to be loaded; a null value throws here.
            putInt("user_objective_id", viewModel.userObjective.value!!.id)
            putInt("user_objective_session_id", session.id)
        }

        (activity as MainActivity).navigateToFragment(fragment)
    }

    /**
     * The popup is anchored to the row view passed in by the adapter, so it opens next to the
     * tapped session.
     */
    private fun openShareMenu(session: UserObjectiveSession, view: View) {
        val menu = PopupMenu(requireContext(), view)
        menu.inflate(R.menu.share_menu)
        menu.setOnMenuItemClickListener {item ->
            this.handleShareMenuItem(
                item,
                session
            )
        }
        menu.show()
    }

    /**
     * Always returns true, which marks the click as handled. Item ids other than the two share
     * entries do nothing.
     */
    private fun handleShareMenuItem(menuItem: MenuItem, session: UserObjectiveSession): Boolean {
        when(menuItem.itemId) {
            R.id.share_menu_image -> {
                this.shareImage(session)
            }
            R.id.share_menu_text -> {
                this.shareText(session)
            }
        }
        return true
    }

    /**
     * The session is stored in the view model because onActivityResult only gets the request code
     * and the result, and it needs the session later. Request code 0 here must match the first
     * branch in onActivityResult.
     */
    private fun shareImage(session: UserObjectiveSession) {
        viewModel.selectedSession = session
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }

        startActivityForResult(Intent.createChooser(intent, ""), 0)
    }

    /**
     * Sends the session's share text through the system chooser, which is titled with a translated
     * string and started by MainActivity.
     */
    private fun shareText(session: UserObjectiveSession) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,session.getShareText(requireContext())
        )

        val shareIntent = Intent.createChooser(
            sendIntent,
            resources.getString(R.string.user_objective_sessions_sharing_action_sheet_title)
        )
        (activity as MainActivity).navigateToIntent(shareIntent)
    }

    /**
     * Makes sure tmp.png exists in the sharing location before UCrop writes into it. The parent
     * folders are created first, and a file that is already there is left as it is.
     */
    private fun createEmptyCacheFile() {
        val imageFile = ShareImages.getSharingFile(requireContext(), "tmp.png")
        if (!imageFile.exists()) {
            imageFile.parentFile.mkdirs()
            imageFile.createNewFile()
        }
    }

    private fun deleteObjective() {
        // With the id reset, a later load selects -1 instead of the deleted objective.
        userObjectiveId = -1

        // Alarms are cancelled while the session list is still loaded, before
        // deleteUserObjective removes the sessions.
        viewModel.userObjectiveSessions.value?.forEach { session ->
            AlarmScheduler.cancelAlarm(session.id, requireActivity())
        }

        viewModel.deleteUserObjective()
    }

    override fun bindValues() {
        // Only the OK button of the popup runs deleteObjective. The cancel label is passed with no
        // callback, so cancelling just closes the popup.
        viewModel.deleteConfirmationEvent.observe(this) {
            (activity as MainActivity).displayPopup(
                resources.getString(R.string.user_objective_sessions_delete_objective_popup_title),
                resources.getString(R.string.user_objective_sessions_delete_objective_popup_message),
                resources.getString(R.string.popups_ok),
                {
                    this.deleteObjective()
                },
                null,
                null,
                resources.getString(R.string.popups_cancel)
            )
        }

        // The back stack is cleared before navigating back, so the user cannot return to screens
        // of the deleted objective.
        viewModel.deleteEvent.observe(this) {
            (activity as MainActivity).clearBackStack()
            (activity as MainActivity).navigateBack()
        }

        // The title comes from viewModel.userObjective and not from the observed value. Both the
        // user objective and its objective must be non-null when this fires.
        viewModel.objective.observe(this) {
            (activity as MainActivity).setToolbarTitle(
                StringResources.lookupTranslation(
                    viewModel.userObjective.value!!.objective!!.titleKey,
                    requireContext()
                )
            )
        }

        viewModel.displayedSessions.observe(this) {data ->
            val listView = requireView().findViewById<ListView>(R.id.listView)
            // The adapter is rebuilt on every displayedSessions change and needs
            // userObjectiveSessions to be already loaded.
            listView.adapter =
                UserObjectiveSessionsAdapter(
                    requireContext(),
                    viewModel.userObjectiveSessions.value!!,
                    { session ->
                        this.navigateToUserObjectiveSession(
                            session
                        )
                    },
                    { session: UserObjectiveSession, view: View ->
                        this.openShareMenu(
                            session,
                            view
                        )
                    }
                )

            // Scroll to first session that has not been done yet
            val index = viewModel.userObjectiveSessions.value!!.indexOfFirst {
                // For example, if isDone is true, true, false, the index is 2 and the list scrolls
                // to the third row.
                !it.isDone
            }
            // index is -1 when every session is done.
            // Posted so the scroll runs after the new adapter is laid out; the view may be gone by
            // then, hence the null-safe lookup.
            requireView().findViewById<ListView>(R.id.listView).post {
                view?.findViewById<ListView>(R.id.listView)?.smoothScrollToPosition(index)
            }
        }

        // Null loading values are ignored, so the spinner keeps its last state.
        viewModel.loading.observe(this) {isLoading ->
            isLoading?.let {
                (activity as MainActivity).displayLoadingSpinner(it)
            }
        }
    }

    /**
     * Sets up the toolbar first, then asks the view model to load the objective whose id was read
     * in onCreate.
     */
    override fun load() {
        super.load()
        (activity as MainActivity).setToolbarLeftIcon(viewModel.backIconRes)
        (activity as MainActivity).setToolbarLeftIconClickListener {
            (activity as MainActivity).navigateBack()
        }

        (activity as MainActivity).setToolbarRightIcon(viewModel.deleteIconRes)
        (activity as MainActivity).setToolbarRightIconClickListener {
            // The right icon is the delete icon; onDeleteClicked leads to deleteConfirmationEvent,
            // which asks for confirmation before deleting.
            this.viewModel.onDeleteClicked()
        }

        // The id is -1 when the fragment was created without the argument, or after
        // deleteObjective has run.
        viewModel.selectUserObjectiveById(userObjectiveId)
    }



    /**
     * Handles both steps of image sharing: picking the image (request 0) and cropping it
     * (UCrop.REQUEST_CROP). Results that are not RESULT_OK end the flow for either step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            0 -> {
                // The URI of the image the user picked. It is the source for the crop.
                val uri = intent!!.data

                // Make sure the output file exists before cropping
                createEmptyCacheFile()

                // Crop widget
                var options = UCrop.Options().apply {
                    // The theme's primary colour is used for the crop widget, its toolbar and the
                    // status bar. The bottom controls are hidden.
                    val color = ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
                    setActiveWidgetColor(color)
                    setToolbarColor(color)
                    setStatusBarColor(color)
                    setHideBottomControls(true)
                }
                // Crops the image to a square of at most 1024 by 1024 into tmp.png. Starting UCrop
                // with this fragment makes the result come back here under UCrop.REQUEST_CROP.
                UCrop.of(uri!!, Uri.fromFile(ShareImages.getSharingFile(requireContext(),"tmp.png")))
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(1024, 1024)
                    .withOptions(options)
                    .start(requireActivity(), this)
            }
            UCrop.REQUEST_CROP -> {
                val resultUri = UCrop.getOutput(intent!!)
                // This local intent hides the method's intent parameter. From here on, intent
                // refers to the SharingActivity intent.
                val intent = Intent(this.context, SharingActivity::class.java)
                intent.putExtra("image_uri_key", resultUri.toString())
                intent.putExtra("sharing_title_key", StringResources.lookupTranslation(viewModel.selectedSession!!.objectiveName,requireContext()))
                // Each intensity extra is added only when the stored session has that value, so
                // SharingActivity may get neither, one or both of them.
                if (viewModel.selectedSession!!.maxIntensity != null) intent.putExtra("sharing_max_intensity_key", viewModel.selectedSession!!.maxIntensity)
                if (viewModel.selectedSession!!.mediumIntensity != null) intent.putExtra("sharing_avg_intensity_key", viewModel.selectedSession!!.mediumIntensity)
                // The workload score is added only when computeWorkload returns a non-null value
                // for the session.
                SessionCalculator.computeWorkload(viewModel.selectedSession!!)?.also { score ->
                    intent.putExtra("sharing_workload_score_key", score)
                }
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the arguments or the key are missing, the id stays at -1.
        userObjectiveId = arguments?.getInt("user_objective_id", -1) ?: -1
    }

    /**
     * Does nothing beyond the superclass cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
