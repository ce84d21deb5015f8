/*
 * Empty final class with no members or behavior of its own.
 */
package de.fenrorel.lounge.config.configo.data;

public final class ConfigoModule {
}
