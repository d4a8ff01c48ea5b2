/*
 * Thin wrapper that forwards posting, sticky posting, registration and sticky removal to the
 * greenrobot EventBus default instance, so every ApplicationEventBus instance shares one bus and
 * one set of subscribers.
 */
package com.dalmenia.betdroid_lib.eventbus;

import de.greenrobot.event.EventBusException;

import de.greenrobot.event.EventBus;

public class ApplicationEventBus {

    public void removeStickyEvent(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    public <T> void removeStickyEvent(Class<T> eventType) {
        EventBus.getDefault().removeStickyEvent(eventType);
    }

    public void register(Object subscriber) {
        try {
            // Checking isRegistered first lets register be called again for the same subscriber
            // without effect; registerSticky does no such check.
            if(!EventBus.getDefault().isRegistered(subscriber))
                EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // registration failures are ignored
        }
    }

    public void registerSticky(Object subscriber) {
        EventBus.getDefault().registerSticky(subscriber);
    }

    public void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public void sendEventSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
