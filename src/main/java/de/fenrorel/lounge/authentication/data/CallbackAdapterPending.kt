package de.fenrorel.lounge.authentication.data

import android.util.Log
import android.view.View
import de.fenrorel.lounge.reminder.ReminderMapper

// Parts of CallbackAdapter that nothing in the tree constructs: tags 0, 7 and 8 (the account and newsletter
// login callbacks), tags 15 and 16 (reminder mappers),
// tag 26 (the session event encoder over obfuscated g8 types) and the R1.q_2 / g7.d_2 / c5.d_2 callbacks.
// Their text is unchanged; they return to CallbackAdapter once a caller builds them. Out of the build.
internal class CallbackAdapterPending(private val tag: kotlin.Int, private val delegate: kotlin.Any) : R1.q_2, g7.d_2, c5.d_2 {

    fun apply(t: kotlin.Any): kotlin.Any? {
        return when (tag) {
            0 -> (delegate as AccountDataSourceCallback).invoke(t)
            8 -> (delegate as AutoLoginCallback).invoke(t)
            15 -> (delegate as ReminderMapper).invoke(t)
            16 -> (delegate as ReminderMapper).invoke(t)
            // Tag 26 never reads the delegate. It works only on the input value.
            26 -> {
                // Encodes the session event and returns it as UTF-8 bytes
                val event = t as g8.I_2
                val encoded = g8.J_2.b.m(event)
                Log.d("EventGDTLogger", "Session Event Type: " + event.a.name)
                encoded.toByteArray(Charsets.UTF_8)
            }
            else -> null
        }
    }

    /**
     * Returns the delegate itself and ignores both c and the tag.
     */
    fun accept(t: kotlin.Any) {
        when (tag) {
            7 -> (delegate as AutoLoginCallback).invoke(t)
        }
    }

    override fun g(c: R6.r_2): kotlin.Any {
        return delegate!!
    }

    /**
     * Ignores both the view and the tag.
     */
    override fun b(view: View): kotlin.Boolean {
        return (delegate as f6.h_2).a()
    }

}
