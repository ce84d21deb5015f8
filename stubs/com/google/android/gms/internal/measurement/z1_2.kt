// Stand-in for an obfuscated helper class that the obfuscation put in another library's package
// (no registry serves it): of its shared routines, B is written, whether the system shows the dark
// theme, in both forms its callers use: the composable B() (handed on to Compose foundation's
// isSystemInDarkTheme) and B(composer) for code that the composer stand-in r_2 runs, which reads
// the ui mode of the context r_2 provides; and E, a back-press callback of a fragment's activity for
// the fragment's view lifecycle (handed on to androidx.activity's addCallback); u, values joined by "," (the
// tracked category ids and path of a catalog's product page); f, the item onboarding's failed
// recommendation, which records its texts and button in the composer stand-in r_2.
package com.google.android.gms.internal.measurement

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.m_2
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import buttons.Buttons
import compose.sheet.internal.V1_2
import de.fenrorel.lounge.R

object z1_2 {

    @Composable
    @JvmStatic
    fun B(): Boolean = isSystemInDarkTheme()

    @JvmStatic
    fun B(composer: m_2): Boolean {
        val context = composer.j(R0.U_2.b) as Context
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightMode == Configuration.UI_MODE_NIGHT_YES
    }

    @JvmStatic
    fun u(values: List<String>): String = values.joinToString(",")

    @JvmStatic
    fun E(fragment: Fragment, enabled: Boolean, onBack: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, enabled, onBack)
    /** The item onboarding's failed recommendation: its title and text, and the button that goes on. */
    @JvmStatic
    fun f(title: String?, message: String?, onContinue: () -> Unit, composer: m_2, changed: Int) {
        V1_2.text(composer, title, null, 0L, null, Int.MAX_VALUE)
        V1_2.text(composer, message, null, 0L, null, Int.MAX_VALUE)
        Buttons.primaryButton(I0.d_2.N(composer, R.string.generic_cta_close), null, true, null, onContinue, composer, 0)
    }
}
