/*
 * Empty final class that declares no fields, constructors or methods of its own.
 */
package de.fenrorel.lounge.filters.data.converter;

public final class FilterConverterPlaceholder {
}
