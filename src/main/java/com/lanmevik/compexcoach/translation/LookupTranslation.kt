package com.lanmevik.compexcoach.translation

import android.content.Context

/** The string resource named by this key, or the key itself; see StringResources. */
fun String.lookupTranslation(context: Context): String = StringResources.lookupTranslation(this, context)
