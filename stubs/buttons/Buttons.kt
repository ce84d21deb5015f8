// Stand-in for the lux design system's button composables under the name that the project's
// decompiled composables call them by (buttons.Buttons). Each records a "Button" node with its
// style in the composer stand-in r_2 and keeps the click lambda on it, so that a run can invoke
// it. A button is called with its label text and click, or with its click and a content lambda,
// which is composed inside the node. composition.StandInContent shows it as a served button.
package buttons

import androidx.compose.runtime.Lambdas
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

object Buttons {
    private fun button(style: String, first: Any?, modifier: Any?, enabled: Boolean, second: Any?, composer: m_2, defaults: Int) {
        val impl = composer as r_2
        val node = impl.open("Button")
        node.props["style"] = style
        node.props["modifier"] = modifier
        node.props["enabled"] = (defaults and 4) != 0 || enabled
        try {
            if (first is CharSequence?) {
                node.props["text"] = first?.toString()
                node.props["onClick"] = second
            } else {
                node.props["onClick"] = first
                if (second != null) Lambdas.content(second, null, composer, 0)
            }
        } finally {
            impl.close()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun primaryButton(first: Any?, modifier: Any?, enabled: Boolean, colors: Any?, second: Any?, composer: m_2, changed: Int, defaults: Int = 0) =
        button("primary", first, modifier, enabled, second, composer, defaults)

    @JvmStatic
    @JvmOverloads
    fun secondaryButton(first: Any?, modifier: Any?, enabled: Boolean, colors: Any?, second: Any?, composer: m_2, changed: Int, defaults: Int = 0) =
        button("secondary", first, modifier, enabled, second, composer, defaults)

    @JvmStatic
    fun primaryDarkButton(first: Any?, modifier: Any?, enabled: Boolean, colors: Any?, second: Any?, composer: m_2, changed: Int, defaults: Int) =
        button("primaryDark", first, modifier, enabled, second, composer, defaults)

    @JvmStatic
    fun filledButton(first: Any?, modifier: Any?, enabled: Boolean, colors: Any?, second: Any?, composer: m_2, changed: Int, defaults: Int) =
        button("filled", first, modifier, enabled, second, composer, defaults)

    @JvmStatic
    fun textButton(first: Any?, modifier: Any?, enabled: Boolean, colors: Any?, second: Any?, composer: m_2, changed: Int, defaults: Int) =
        button("text", first, modifier, enabled, second, composer, defaults)
}
