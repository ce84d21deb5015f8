package de.fenrorel.lounge.pdp.fullscreen

/** The screen that shows the full-screen gallery (the product page): it gets the gallery's position back when it closes. */
interface Callbacks
