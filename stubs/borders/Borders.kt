// Stand-in for the lux design system's outlined border: material3's outlined button border.
package borders

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable

@Composable
fun rememberOutlinedBorder(): BorderStroke = ButtonDefaults.outlinedButtonBorder(true)
