package app.ui.base

/**
 * The common type of the screens, hosts and UI events that share a scope; it declares no members.
 */
interface ScopeBase
