@file:JvmName("SearchComposables")

package search.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.r_2 as ComposerImpl
import lounge.compose.util.ThemedText

// The search screen's info line in the theme's body text, restarted through its own lambda.
fun infoText(text: String, modifier: app.rx.Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-1417402156)
    ThemedText(text, modifier, (composerImpl.j(Fb.k.b) as Fb.g_2).h, composerImpl)
    composerImpl.r()?.d = app.compose3.TextLambda(text, modifier, changed, 1)
}
