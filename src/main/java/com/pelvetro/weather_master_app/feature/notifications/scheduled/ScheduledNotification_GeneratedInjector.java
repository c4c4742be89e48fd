/*
 * Declares the method a Dagger component implements to inject a ScheduledNotification.
 */
package com.pelvetro.weather_master_app.feature.notifications.scheduled;

public interface ScheduledNotification_GeneratedInjector {
  void injectScheduledNotification(ScheduledNotification scheduledNotification);
}
