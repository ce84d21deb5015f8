package app.consent

import android.widget.Button
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * The consent banner dialog: the app's banner fragment hands over its title, description and the
 * accept-all, deny-all, preferences and close controls.
 */
abstract class ConsentFragment : AppCompatDialogFragment() {
    abstract val acceptAllButton: Button
    abstract val closeButton: View
    abstract val editPreferencesButton: Button
    abstract val denyAllButton: Button
    abstract val descriptionView: TextView
    abstract val titleView: TextView
}
