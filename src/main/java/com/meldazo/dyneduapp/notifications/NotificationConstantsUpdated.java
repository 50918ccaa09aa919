package com.meldazo.dyneduapp.notifications;

/**
 * Posted on EventBus when the sync's constants replace constants already held.
 */
public class NotificationConstantsUpdated {
}
