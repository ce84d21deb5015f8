/*
 * Sealed base for credential kinds; it declares no members of its own.
 */
package de.fenrorel.lounge.entity.data

sealed class AuthenticationCredentials
