/*
 * Shows program categories as translated text rows keyed by each category's title, with taps
 * passed straight to the listener.
 */
package com.lanmevik.compexcoach.screens.programCategories

import android.content.Context
import com.lanmevik.compexcoach.model.ProgramCategory
import com.lanmevik.compexcoach.screens.base.TextRowsAdapter

class ProgramCategoriesAdapter(context: Context, dataList: List<ProgramCategory>, listener: (ProgramCategory) -> Unit) :
    TextRowsAdapter<ProgramCategory>(context, dataList, { it.title }, listener)
