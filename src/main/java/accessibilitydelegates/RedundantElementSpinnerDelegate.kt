package accessibilitydelegates

import accessibility.CheckedStateAccessibilityDelegate
import kotlin.reflect.KClass

/** Announces its view as a [className] widget described by [label] (the phone-code button reads as a spinner). */
class RedundantElementSpinnerDelegate(className: KClass<*>, label: () -> String) :
    CheckedStateAccessibilityDelegate(className, { it.contentDescription = label() })
