/*
 * Shows one tab's list of sports or objective categories. Each item becomes a pair of its label
 * key and a tap action, so a single text-row adapter can show either type.
 */
package com.lanmevik.compexcoach.screens.objectiveCategories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.ViewIds
import com.lanmevik.compexcoach.model.ObjectiveCategory
import com.lanmevik.compexcoach.model.Sport
import com.lanmevik.compexcoach.screens.base.TextRowsAdapter

/**
 * A tab listing sports or objective categories by translated name. The rows given to setup are
 * kept, so they show whether setup runs before or after the view exists.
 */
class ObjectiveCategoriesListFragment : Fragment() {

    // Translation key and tap action of each row.
    private var rows: List<Pair<String, () -> Unit>> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_objective_categories_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the list from whatever rows setup already stored; before any setup call it shows
        // an empty list.
        fillList()
    }

    /**
     * Items are Sport or ObjectiveCategory; a tap calls onClick with the tapped item.
     */
    fun <T> setup(items: List<T>, onClick: (T) -> Unit) {
        // Example: two sports become two pairs, each holding that sport's labelKey and a closure
        // that calls onClick with it; any item that is not a Sport goes through the
        // ObjectiveCategory cast, which anything else fails.
        rows = items.map { item ->
            Pair(if (item is Sport) item.labelKey else (item as ObjectiveCategory).labelKey, { onClick(item) })
        }
        // Before onCreateView the view is null, so the rows wait for onViewCreated to show them.
        if (view != null) {
            fillList()
        }
    }

    private fun fillList() {
        val listView = requireView().findViewById<ListView>(ViewIds.listView)
        // Builds a new adapter on every fill; each pair's first part is the key, and a tap runs
        // the action stored in its second part.
        listView.adapter = TextRowsAdapter(requireContext(), rows, { it.first }, { it.second() })
    }
}
