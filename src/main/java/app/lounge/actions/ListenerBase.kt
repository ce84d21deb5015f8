package app.lounge.actions

/**
 * An event of the campaign category tab: the view model hands each one to the receivers that can
 * load a tab for it.
 */
interface ListenerBase
