/*
 * Shows programs as translated text rows keyed by titleKey, with each tap passed to the listener.
 */
package com.lanmevik.compexcoach.screens.programs

import android.content.Context
import com.lanmevik.compexcoach.model.Program
import com.lanmevik.compexcoach.screens.base.TextRowsAdapter

class ProgramsAdapter(context: Context, dataList: List<Program>, listener: (Program) -> Unit) :
    TextRowsAdapter<Program>(context, dataList, { it.titleKey }, listener)
