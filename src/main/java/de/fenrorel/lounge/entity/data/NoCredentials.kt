/*
 * A single shared AuthenticationCredentials instance with no state of its own, so it compares by
 * identity.
 */
package de.fenrorel.lounge.entity.data

object NoCredentials: AuthenticationCredentials()
