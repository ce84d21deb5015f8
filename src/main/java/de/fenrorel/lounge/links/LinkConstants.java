/*
 * Declares an empty final class holding no constants or other members.
 */
package de.fenrorel.lounge.links;

public final class LinkConstants {}
