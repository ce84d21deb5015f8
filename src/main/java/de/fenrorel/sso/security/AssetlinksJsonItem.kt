/*
 * Serializable model of one assetlinks entry, keeping only its target.
 */
package de.fenrorel.sso.security

import kotlinx.serialization.Serializable

@Serializable
internal data class AssetlinksJsonItem(val target: Target)
