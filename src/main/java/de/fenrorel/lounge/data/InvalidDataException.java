/*
 * Empty Throwable subclass; catch (Exception) clauses do not catch it.
 */
package de.fenrorel.lounge.data;

public final class InvalidDataException extends Throwable {
}
