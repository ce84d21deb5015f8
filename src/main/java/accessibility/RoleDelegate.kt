package accessibility

import kotlin.reflect.KClass

/** Reports a view to accessibility services under the role of [className] and nothing else. */
class RoleDelegate(className: KClass<*>) : CheckedStateAccessibilityDelegate(className, {})
