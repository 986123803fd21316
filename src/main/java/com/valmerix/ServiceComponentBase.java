/*
 * Abstract marker that joins notification-service injection with Hilt's service component.
 */
package com.valmerix;

import com.valmerix.service.NotificationServiceInjector;

public abstract class ServiceComponentBase implements NotificationServiceInjector, dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent
{
}
