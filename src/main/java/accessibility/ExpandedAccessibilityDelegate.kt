package accessibility

import android.widget.Button

/**
 * Announces an expandable list item as a button; its view sets the state description (expand or
 * collapse) itself.
 */
class ExpandedAccessibilityDelegate : CheckedStateAccessibilityDelegate(Button::class, {})
