package de.fenrorel.lounge.solnomex.ui.model

/**
 * There are only two constants; values() and entries keep this order.
 */
enum class TabStripAnimation {
    PUSH_IN,
    PUSH_OUT
}
