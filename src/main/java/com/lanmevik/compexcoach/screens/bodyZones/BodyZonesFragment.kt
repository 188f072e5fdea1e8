/*
 * Shows a body image with a front and a back figure, each with tappable hot spots, and opens the
 * electrode placements screen for the tapped zone. buildView picks a runner or plain image, makes
 * it zoomable and registers fixed square areas, each tagged with a zone key. load sets the toolbar
 * and asks the view model to load body zones. A tap matches its key against those loaded zones by
 * name.
 */
package com.lanmevik.compexcoach.screens.bodyZones

import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import at.lukle.clickableareasimage.ClickableArea
import at.lukle.clickableareasimage.ClickableAreasImage
import at.lukle.clickableareasimage.OnClickableAreaClickedListener
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.electrodePlacements.ElectrodePlacementsFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import uk.co.senab.photoview.PhotoViewAttacher

class BodyZonesFragment : BaseFragment<BodyZonesViewModel>(BodyZonesViewModel::class.java),
    OnClickableAreaClickedListener<String> {
    override val layoutResource: Int = R.layout.fragment_body_zones
    override fun buildView() {
        super.buildView()
        // The hot spot coordinates below are the same whichever of the two images is chosen.
        val resourceId = if (viewModel.isUsingRunner()) R.drawable.body_both_runner else R.drawable.body_both
        val drawable = ResourcesCompat.getDrawable(resources, resourceId, null);
        requireView().findViewById<ImageView>(ViewIds.bodyImageView).setImageDrawable(drawable)
        // PhotoViewAttacher makes the image zoomable, and ClickableAreasImage maps taps through it
        // to the areas, reporting hits to onClickableAreaTouched on this fragment.
        val clickableAreasImage = ClickableAreasImage(PhotoViewAttacher(requireView().findViewById<ImageView>(ViewIds.bodyImageView)), this)
        val areas = arrayListOf<ClickableArea<String>>()
        // Each area is x, y, width, height and key, all 50 by 50 squares. The first seven sit on
        // the left figure (x 131 to 232), and the next seven on the right figure (x 352 to 452).
        // Keys such as arms repeat once per figure, so both sides open the same zone.
        areas.add(ClickableArea(169, 74, 50, 50, "shoulders_neck"))
        areas.add(ClickableArea(131, 125, 50, 50, "thorax"))
        areas.add(ClickableArea(204, 147, 50, 50, "arms"))
        areas.add(ClickableArea(133, 197, 50, 50, "abdomen"))
        areas.add(ClickableArea(232, 211, 50, 50, "forearms"))
        areas.add(ClickableArea(166, 342, 50, 50, "thighs_hamstrings"))
        areas.add(ClickableArea(185, 453, 50, 50, "legs_feet"))
        areas.add(ClickableArea(417, 82, 50, 50, "shoulders_neck"))
        areas.add(ClickableArea(380, 147, 50, 50, "arms"))
        areas.add(ClickableArea(452, 162, 50, 50, "back"))
        areas.add(ClickableArea(352, 211, 50, 50, "forearms"))
        areas.add(ClickableArea(417, 281, 50, 50, "buttocks"))
        areas.add(ClickableArea(407, 362, 50, 50, "thighs_hamstrings"))
        areas.add(ClickableArea(399, 462, 50, 50, "legs_feet"))

        clickableAreasImage.setClickableAreas(areas)
    }

    override fun load() {
        super.load()
        (activity as MainActivity).setToolbarTitleResId(viewModel.getTitleResId())
        (activity as MainActivity).setToolbarLeftIcon(viewModel.getLeftIconResId())
        viewModel.loadBodyZones()
    }

    override fun onClickableAreaTouched(name: String) {
        // The key gets a body_zone. prefix, so arms matches body_zone.arms; before zones load, or
        // with no match, the tap does nothing.
        val bodyZone = viewModel.bodyZones.value?.filter { it.name == "body_zone.$name" }?.firstOrNull()
        bodyZone?.let {
            val fragment = ElectrodePlacementsFragment().apply {
                arguments = Bundle().apply {
                    // Passes the matched zone's id as the argument that the placements screen
                    // reads.
                    putInt("body_zone_id", it.id)
                }
            }
            (activity as MainActivity).navigateToFragment(fragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
