/*
 * Shows rules as translated text rows keyed by each rule's title, passing taps to the listener.
 */
package com.lanmevik.compexcoach.screens.rules

import android.content.Context
import com.lanmevik.compexcoach.model.Rule
import com.lanmevik.compexcoach.screens.base.TextRowsAdapter

class RulesAdapter(context: Context, dataList: List<Rule>, listener: (Rule) -> Unit) :
    TextRowsAdapter<Rule>(context, dataList, { it.title }, listener)
