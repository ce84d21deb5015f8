package app.consent

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends each click of the view into the channel until it is closed.
internal suspend fun bindConsentClicks(view: View, source: ProducerScope<Unit>) {
    // trySend does not suspend, so a click is dropped when the channel cannot take it.
    view.setOnClickListener { source.trySend(Unit) }
    // Clearing the listener releases the lambda that holds the channel.
    source.awaitClose { view.setOnClickListener(null) }
}
