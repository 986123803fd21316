/*
 * Injection entry point that Hilt_NotificationService calls in onCreate.
 */
package com.valmerix.service;

public interface NotificationServiceInjector
{
    public void inject(NotificationService service);
}
