/*
 * Shows one program's details and the electrode placements for its usages. onCreate reads the
 * program id. load sets up the toolbar but asks the view model only for the device; the device
 * observer then loads the program, so the program observer can read the device's image flags while
 * it builds rows. The program observer fills the toolbar title and four translated text fields and
 * rebuilds the usage rows. A third observer shows or hides a link that opens UsagesFragment with
 * the program's usage ids.
 */
package com.lanmevik.compexcoach.screens.program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.screens.usages.UsagesFragment
import com.lanmevik.compexcoach.translation.StringResources

class ProgramFragment : BaseFragment<ProgramViewModel>(ProgramViewModel::class.java) {

    override val layoutResource: Int
        get() = R.layout.fragment_program

    private var programId: Int? = null
    /**
     * Lives only as long as the current view hierarchy; onDestroyView empties it.
     */
    private var viewsById: HashMap<Int, View>? = null

    // Looks up views by id, caching them until the view is destroyed
    fun findCachedView(resId: Int): View? {
        if (viewsById == null) {
            viewsById = HashMap()
        }

        val cached = viewsById?.get(resId)
        if (cached != null) return cached

        val found = view?.findViewById<View>(resId)
        if (found != null) {
            viewsById?.set(resId, found)
        }
        return found
    }

    override fun clearViewCache() {
        viewsById?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so programId is null only when there are no
        // arguments, and in that case load throws.
        programId = arguments?.getInt("program_id", 0)
    }

    override fun bindValues() {
        viewModel.device.observe(this, androidx.lifecycle.Observer { device ->
            device?.let {
                // The program is loaded only once a device is known, because the usage rows need
                // its two image flags; every new device value reloads the program.
                viewModel.loadProgram(programId!!)
            }
        })
        // Runs on every program emission, including the reload that each new device value
        // triggers, and rewrites all fields from that program.
        viewModel.program.observe(this, androidx.lifecycle.Observer { program ->
            program?.let {
                (activity as MainActivity).setToolbarTitle(
                    StringResources.lookupTranslation(
                        program.titleKey,
                        requireContext()
                    )
                )

                (findCachedView(ViewIds.descriptionTextView) as TextView).text = StringResources.lookupTranslation(
                    program.description,
                    requireContext()
                )

                (findCachedView(ViewIds.intensityTextView) as TextView).text = StringResources.lookupTranslation(
                    program.intensity,
                    requireContext()
                )

                (findCachedView(ViewIds.effectTextView) as TextView).text = StringResources.lookupTranslation(
                    program.effect,
                    requireContext()
                )

                (findCachedView(ViewIds.usageTextView) as TextView).text = StringResources.lookupTranslation(
                    program.usage,
                    requireContext()
                )

                // With no usages, the row layout is left as it was. Otherwise the first usage is
                // shown, plus the second when showTwoUsages is true, so at most two rows appear
                // here.
                if (program.usages!!.isNotEmpty()) {
                    var usagesToShow = listOf(program.usages!![0])
                    if (viewModel.showTwoUsages.value!!) {
                        usagesToShow = usagesToShow.plus(program.usages!![1])
                    }

                    (findCachedView(ViewIds.usagesListLayout) as LinearLayout).removeAllViews()
                    for (usage in usagesToShow) {
                        // Inflated against the list layout with attachToRoot false so its layout
                        // params resolve for a LinearLayout, then added explicitly at full width
                        // and content height.
                        val usageRow =
                            LayoutInflater.from(context).inflate(R.layout.fragment_program_usage_row, findCachedView(ViewIds.usagesListLayout) as LinearLayout, false)
                        // The placement image depends on the current device's firstImageFlag and
                        // isUnitedStatesProgram, read when the row is built.
                        usageRow.findViewById<ImageView>(ViewIds.electrodePlacementImageView).setImageResource(usage.electrodePlacement!!.getImageResource(requireContext(), viewModel.device.value!!.firstImageFlag, viewModel.device.value!!.isUnitedStatesProgram))
                        usageRow.findViewById<ImageView>(ViewIds.bodyPositionImageView).setImageResource(usage.bodyPosition!!.getImageResource(requireContext()))
                        (findCachedView(ViewIds.usagesListLayout) as LinearLayout)
                            .addView(usageRow, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
        })

        // A null value is ignored. False hides the link with GONE so it takes no space, and true
        // shows it and sets its click action.
        viewModel.showMoreUsageButton.observe(this, androidx.lifecycle.Observer {
            it?.let {
                if (it) {
                    (findCachedView(ViewIds.seeAllPlacementsTextView) as TextView).visibility = View.VISIBLE
                    (findCachedView(ViewIds.seeAllPlacementsTextView) as TextView).setOnClickListener {
                        val usagesFragment = UsagesFragment()
                        val args = Bundle()
                        // Usage ids are read at click time from the latest program; with no
                        // program or no ids, an empty array is passed.
                        args.putIntArray("usages_ids", viewModel.program.value?.usageIds?.toIntArray() ?: intArrayOf())
                        usagesFragment.arguments = args
                        (activity as MainActivity).navigateToFragment(usagesFragment)
                    }
                } else {
                    (findCachedView(ViewIds.seeAllPlacementsTextView) as TextView).visibility = View.GONE
                }
            }
        })
    }

    override fun load() {
        super.load()

        (activity as MainActivity).setToolbarLeftIcon(viewModel.leftIconResId)
        (activity as MainActivity).setToolbarLeftIconClickListener {
            (activity as MainActivity).navigateBack()
        }

        // Only the device is requested here; the program load follows from the device observer.
        if (programId != null) {
            viewModel.loadDevice()
        } else {
            throw NullPointerException("program id should not be null")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object
}
