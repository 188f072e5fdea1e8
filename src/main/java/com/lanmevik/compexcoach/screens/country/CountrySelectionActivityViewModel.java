/*
 * Empty view model with no state, supplied to BaseActivity's generic type.
 */
package com.lanmevik.compexcoach.screens.country;

import androidx.lifecycle.ViewModel;

public final class CountrySelectionActivityViewModel extends ViewModel {
}
