/*
 * Marker interface with no members; implementing it adds no methods.
 */
package de.fenrorel.lounge.ui

interface Finishable
