/*
 * Turns a fashion preference radio selection into a FashionPreference and hands it to one of three
 * screens picked by the action index: 0 updates the personal details presenter, 1 the SSO
 * onboarding view model, and any other value the other onboarding view model. The fragment is cast
 * to the type its branch expects, so a mismatched pair throws on the first change.
 */
package app.account

import android.widget.RadioGroup
import app.ui.base.BaseHiltFragment
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.ui.sso.SsoTncOnboardingFragment
import de.fenrorel.lounge.authentication.ui.tnc.SolreLiaOnboardingFragment
import de.fenrorel.lounge.customer.data.FashionPreference
import de.fenrorel.lounge.ui.account.PersonalDetailsEditFragment
import kotlinx.coroutines.flow.update

class FashionPreferenceListener internal constructor(
    private val fragment: BaseHiltFragment,
    private val action: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        when (action) {
            0 -> {
                // Only the womens and mens button ids map to a choice; any other id, such as the
                // no-preference button or -1 when the group is cleared, gives NONE.
                val preference = when (id) {
                    R.id.details_womens_button -> FashionPreference.WOMENS
                    R.id.details_mens_button -> FashionPreference.MENS
                    else -> FashionPreference.NONE
                }
                val presenter = (fragment as PersonalDetailsEditFragment).presenter
                presenter.fashionPreference = preference
                if (presenter.isInitialized) {
                    presenter.view.renderFashionPreference(preference)
                }
            }
            1 -> {
                val preference = when (id) {
                    R.id.details_womens_button -> FashionPreference.WOMENS
                    R.id.details_mens_button -> FashionPreference.MENS
                    else -> FashionPreference.NONE
                }
                val viewModel = (fragment as SsoTncOnboardingFragment).viewModel
                // update applies the copy atomically to the state flow, passing the preference as
                // copy's first parameter.
                viewModel.state.update { it.copy(preference) }
            }
            else -> {
                val preference = when (id) {
                    R.id.details_womens_button -> FashionPreference.WOMENS
                    R.id.details_mens_button -> FashionPreference.MENS
                    else -> FashionPreference.NONE
                }
                val viewModel = (fragment as SolreLiaOnboardingFragment).viewModel
                viewModel.state.update { it.copy(preference) }
            }
        }
    }
}
