/*
 * Exposes a PdpComponent instance through a single read-only property.
 */
package de.fenrorel.lounge.pdp.ui

import de.fenrorel.lounge.pdp.di.PdpComponent

interface PdpComponentProvider {
    val pdpComponent: PdpComponent
}
