package de.fenrorel.lounge.reminder;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface ReminderListener {
}
