/*
 * Describes a consent category and its services; it is parcelable so it can travel in intent
 * extras, and serializable as data.
 */
package de.fenrorel.mobile.userconsent.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Category(
    val id: String,
    val description: String? = null,
    val essential: Boolean,
    val hidden: Boolean,
    val name: String,
    val services: List<Service> = emptyList()
) : Parcelable
