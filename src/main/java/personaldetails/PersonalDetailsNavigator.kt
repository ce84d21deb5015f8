package personaldetails

import androidx.fragment.app.FragmentManager
import app.consent2.EventDispatcher
import brisavel.BrisaVelFragment

/**
 * What the personal details screens report through: their screen views go to the app's tracking
 * bus. The edit screen's navigator also opens the phone code picker in that screen's fragment
 * manager; the choice comes back as the "PHONE_CODE_PICKER_RESULT" fragment result.
 */
class PersonalDetailsNavigator(val tracker: EventDispatcher, val fragmentManager: FragmentManager? = null) {

    fun showBrisaVel(title: String) {
        BrisaVelFragment().apply { requestCode = 0 }.show(requireNotNull(fragmentManager), title)
    }
}
