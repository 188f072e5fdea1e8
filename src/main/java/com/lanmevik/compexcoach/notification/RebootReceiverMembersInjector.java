/*
 * Dagger members injector that gives a RebootReceiver its SaveService: injectMembers takes an
 * instance from the provider and passes it to the static setter, which writes the receiver's field
 * directly.
 */
package com.lanmevik.compexcoach.notification;

import com.lanmevik.compexcoach.services.SaveService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RebootReceiver's saveService field with the SessionState.
 */
public final class RebootReceiverMembersInjector implements MembersInjector<RebootReceiver> {
    private final Provider<SaveService> sessionStateProvider;

    public RebootReceiverMembersInjector(Provider<SaveService> sessionStateProvider) {
        this.sessionStateProvider = sessionStateProvider;
    }

    @Override
    public void injectMembers(RebootReceiver instance) {
        // A new get() is made on every call, so whether receivers share one SaveService depends on
        // the provider's scope.
        injectSaveService(instance, sessionStateProvider.get());
    }

    public static void injectSaveService(RebootReceiver instance, SaveService saveService) {
        instance.saveService = saveService;
    }
}
