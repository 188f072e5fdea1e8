package com.lanmevik.compexcoach.notification;

import com.lanmevik.compexcoach.services.SaveService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RebootReceiver's scheduler field, which holds a SessionState whatever its name suggests.
 */
public final class RebootReceiverMembersInjector implements MembersInjector<RebootReceiver> {
    private final Provider<SaveService> schedulerProvider;

    public RebootReceiverMembersInjector(Provider<SaveService> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void injectMembers(RebootReceiver instance) {
        // The provider is asked once per injection; its scoping decides whether instances are
        // shared.
        injectScheduler(instance, schedulerProvider.get());
    }

    public static void injectScheduler(RebootReceiver instance, SaveService scheduler) {
        instance.scheduler = scheduler;
    }
}
