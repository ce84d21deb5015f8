/*
 * Builds in-app links under a custom scheme. The authority picks the screen, and optional data
 * goes in a path segment or a query parameter. Every public method starts from defaultBuilder, so
 * each link gets the same scheme and the source added by addSource.
 */
package de.fenrorel.lounge.links

import android.net.Uri
import de.fenrorel.lounge.cart.domain.CartEvent

class NativeLinkBuilder(
        private val source: Source
) {

    fun home(): Uri {
        return defaultBuilder()
                .authority("home")
                .build()
    }

    fun cart(event: CartEvent?): Uri {
        val builder = defaultBuilder().authority("cart")
        // A null event leaves the query out, which gives a bare cart link.
        event?.let { builder.appendQueryParameter("cartEvent", it.toString()) }
        return builder.build()
    }

    fun orders(
            orderId: String,
            eventType: String?
    ): Uri {
        val builder = defaultBuilder()
                .authority("orders")
                .appendPath(orderId)

        if (eventType != null) {
            builder.appendQueryParameter("eventType", eventType)
        }

        return builder.build()
    }

    fun catalog(campaignId: String): Uri {
        return defaultBuilder()
                .authority("catalog")
                .appendPath(campaignId)
                .build()
    }

    private fun defaultBuilder(): Uri.Builder {
        return Uri.Builder()
                .scheme("zlounge")
                .addSource(source)
    }
}
