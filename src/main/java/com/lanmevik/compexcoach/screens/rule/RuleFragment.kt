/*
 * Shows one rule. onCreate reads the rule id from the fragment arguments, load asks the view model
 * to fetch that rule, and bindValues reacts when the rule arrives. A rule with a description shows
 * its translated text. A rule without a description shows a video panel, and a tap on it goes
 * through the view model's navigateToVideo event back to MainActivity. The toolbar is set on the
 * host activity, so the host must be a MainActivity or the casts throw.
 */
package com.lanmevik.compexcoach.screens.rule

import android.os.Bundle
import android.view.View
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.translation.lookupTranslation
import android.widget.TextView
import com.lanmevik.compexcoach.ViewIds

class RuleFragment : BaseFragment<RuleViewModel>(RuleViewModel::class.java) {

    companion object {}

    override val layoutResource: Int get() = R.layout.fragment_rule

    /**
     * Each access looks the view up again through requireView, so these properties only work while
     * the fragment's view exists.
     */
    private val descriptionLayout: View get() = requireView().findViewById(ViewIds.descriptionLayout)
    private val descriptionTextView: TextView get() = requireView().findViewById(ViewIds.descriptionTextView)
    private val videoLayout: View get() = requireView().findViewById(ViewIds.videoLayout)
    private val videoImageView: View get() = requireView().findViewById(ViewIds.videoImageView)

    private var ruleId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "rule_id" key gives 0, not null. ruleId stays null only when there are no
        // arguments at all, and then load throws.
        ruleId = arguments?.getInt("rule_id", 0)
    }

    override fun bindValues() {
        super.bindValues()

        viewModel.navigateToVideo.observe(this) {
            // This reads the current rule with !!, so it depends on a rule already being loaded. A
            // rule with no videoUrl does nothing.
            viewModel.rule.value!!.videoUrl?.let {
                (activity as MainActivity).navigateToVideo(it.lookupTranslation(context!!))
            }
        }
        viewModel.rule.observe(this) { rule ->
            if (rule != null) {
                (activity as MainActivity).run {
                    setToolbarTitle(rule.title.lookupTranslation(this@RuleFragment.context!!))
                }

                // The two panels are exclusive. A description shows the text panel and hides the
                // video panel, and a null description does the reverse and wires up the tap.
                rule.description?.let { description ->
                    descriptionLayout.visibility = View.VISIBLE
                    videoLayout.visibility = View.GONE
                    descriptionTextView.text = description.lookupTranslation(context!!)
                } ?: run {
                    descriptionLayout.visibility = View.GONE
                    videoLayout.visibility = View.VISIBLE
                    videoImageView.setOnClickListener {
                        viewModel.onVideoClick()
                    }
                }
            }
        }
    }

    override fun load() {
        super.load()

        (activity as MainActivity).apply {
            setToolbarLeftIcon(viewModel.leftIconResId)
            // The back icon navigates back through the same host activity.
            setToolbarLeftIconClickListener {
                (activity as MainActivity).navigateBack()
            }
        }

        // This throws when the fragment was created without arguments.
        viewModel.loadRule(ruleId ?: throw NullPointerException("Rule id should not be null"))
    }
}
