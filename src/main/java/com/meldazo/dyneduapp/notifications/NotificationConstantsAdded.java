package com.meldazo.dyneduapp.notifications;

/**
 * Posted on EventBus when the sync's constants arrive and none were held before.
 */
public class NotificationConstantsAdded {
}
