/*
 * Exposes the RegistrationComponent so that registration screens can reach it without building it.
 */
package de.fenrorel.lounge.registration.di

interface RegistrationComponentProvider {
    val loginRegistrationComponent: RegistrationComponent
}
