package sizepicker

import app.helpers.DataHolder
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.pdp.sizeselector.SizePickerViewModel

/**
 * The size picker's lazy value (kind 0): the size system's country code of the selected shop, read
 * from the picker's text dependencies (messaging.c.b, the selected-country holder): FR and BE
 * share FR; UK, ES and IT their own; any other or no shop gives "EU".
 */
class SizePickerLazyInitializer(val kind: Int, val viewModel: SizePickerViewModel) : () -> String {
    override fun invoke(): String {
        val country = ((viewModel.messaging.c as? s_2)?.b as? DataHolder)?.readSelectedCountry()
        return when (val domain = country?.appDomain) {
            AppDomain.UK, AppDomain.ES, AppDomain.IT -> domain.code
            AppDomain.FR, AppDomain.BEFR, AppDomain.BENL -> AppDomain.FR.code
            else -> "EU"
        }
    }
}
