// Stand-in for the AndroidX insets-controller copy used below API 30: it holds the view it controls.
package insetscompat

import android.view.View

class LegacyInsetsController(@JvmField val view: View)
