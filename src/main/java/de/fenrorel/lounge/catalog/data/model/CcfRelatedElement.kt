package de.fenrorel.lounge.catalog.data.model

import androidx.annotation.Keep

// Abstract rather than sealed, as its subclasses are Java classes.
@Keep
abstract class CcfRelatedElement(val type: String) {

    companion object {
        const val TYPE_UNKNOWN = "unknown"
        const val TYPE_RELATED_CAMPAIGNS = "related_campaigns"
    }
}
