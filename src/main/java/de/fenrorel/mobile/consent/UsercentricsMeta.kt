package de.fenrorel.mobile.consent

import kotlinx.serialization.Serializable

/**
 * A consent template's _meta object; nothing reads its keys, so none is declared.
 */
@Serializable
class UsercentricsMeta
