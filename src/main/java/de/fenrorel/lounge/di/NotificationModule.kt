/*
 * Exposes the notification registration handler and notification builder implementations under
 * their interface types, so consumers depend only on the interfaces while the concrete objects
 * arrive as parameters.
 */
package de.fenrorel.lounge.di

import de.fenrorel.lounge.notification.NotificationRegistrationHandler
import de.fenrorel.lounge.notification.NotificationRegistrationHandlerImpl
import de.fenrorel.lounge.ui.notification.NotificationBuilder
import de.fenrorel.lounge.ui.notification.NotificationBuilderImpl

class NotificationModule {

    fun notificationRegistrationHandler(
        notificationRegistrationHandlerImpl: NotificationRegistrationHandlerImpl
    ): NotificationRegistrationHandler = notificationRegistrationHandlerImpl

    fun notificationBuilder(
        notificationBuilderImpl: NotificationBuilderImpl
    ): NotificationBuilder = notificationBuilderImpl
}
