/*
 * Hands out the ViewModel from a Dagger lazy provider, unchecked-cast to whatever class the caller
 * asks for.
 */
package com.lanmevik.compexcoach.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory<VM : ViewModel>(
    private val provider: dagger.Lazy<VM>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = provider.get() as T
}
