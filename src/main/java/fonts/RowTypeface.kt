package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import de.fenrorel.lounge.R

/** The rows' text font (Roboto); a row sets its weight itself. Throws NotFoundException when it is missing. */
fun loadTypeface(context: Context): Typeface = ResourcesCompat.getFont(context, R.font.roboto)!!
