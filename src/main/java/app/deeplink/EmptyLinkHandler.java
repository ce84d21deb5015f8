/*
 * Implements LinkHandler without adding members of its own.
 */
package app.deeplink;

public final class EmptyLinkHandler implements LinkHandler {}
