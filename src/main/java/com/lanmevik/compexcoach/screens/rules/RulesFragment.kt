/*
 * Lists rules and opens the one the user taps. load sets the toolbar and asks the view model for
 * the rules. bindValues builds a new ListView adapter each time the rules LiveData emits a
 * non-null list. A tap creates a RuleFragment, passes the rule's id under "rule_id" and hands the
 * fragment to MainActivity for navigation.
 */
package com.lanmevik.compexcoach.screens.rules

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.screens.base.BaseFragment
import com.lanmevik.compexcoach.screens.main.MainActivity
import com.lanmevik.compexcoach.screens.rule.RuleFragment
import android.widget.ListView
import com.lanmevik.compexcoach.ViewIds

class RulesFragment : BaseFragment<RulesViewModel>(RulesViewModel::class.java) {

    override val layoutResource: Int get() = R.layout.fragment_rules

    private val listView: ListView get() = requireView().findViewById(ViewIds.listView)

    override fun bindValues() {
        super.bindValues()

        viewModel.rules.observe(this) { rules ->
            if (rules != null) {
                // Each emission replaces the previous adapter outright. A null list leaves the
                // current adapter in place.
                listView.adapter = RulesAdapter(
                    context = context!!,
                    dataList = rules
                ) { rule ->
                    val fragment: Fragment = RuleFragment()
                    val bundle = Bundle()
                    // The key must match the one RuleFragment reads in onCreate; otherwise that
                    // screen would get 0 as the id.
                    bundle.putInt("rule_id", rule.id)
                    fragment.arguments = bundle
                    (activity as MainActivity).navigateToFragment(fragment)
                }
            }
        }
    }

    override fun load() {
        super.load()

        (activity as MainActivity).apply {
            // Only the title and the left icon are set here, with no click listener attached to
            // the icon.
            setToolbarTitleResId(viewModel.titleResId)
            setToolbarLeftIcon(viewModel.leftIconResId)
        }

        viewModel.loadRules()
    }
}
