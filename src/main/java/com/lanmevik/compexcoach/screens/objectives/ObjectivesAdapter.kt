/*
 * Shows objectives as translated text rows, using each objective's titleKey as the key and passing
 * taps straight to the listener.
 */
package com.lanmevik.compexcoach.screens.objectives

import android.content.Context
import com.lanmevik.compexcoach.model.Objective
import com.lanmevik.compexcoach.screens.base.TextRowsAdapter

class ObjectivesAdapter(context: Context, dataList: List<Objective>, listener: (Objective) -> Unit) :
    TextRowsAdapter<Objective>(context, dataList, { it.titleKey }, listener)
