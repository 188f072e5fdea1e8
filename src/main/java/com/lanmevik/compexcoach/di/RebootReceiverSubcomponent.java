/*
 * Dagger Android injector for RebootReceiver; the nested Builder creates it for each receiver
 * instance.
 */
package com.lanmevik.compexcoach.di;

import com.lanmevik.compexcoach.notification.RebootReceiver;

import dagger.android.AndroidInjector;

public interface RebootReceiverSubcomponent extends AndroidInjector<RebootReceiver> {

    interface Builder extends AndroidInjector.Factory<RebootReceiver> { }
}
