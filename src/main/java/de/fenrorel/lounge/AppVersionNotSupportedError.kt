/*
 * Declares an Error subclass that carries no message or cause.
 */
package de.fenrorel.lounge

class AppVersionNotSupportedError : Error()
