package cart.ui.viewholder

import android.view.View
import android.widget.TextView
import app.multiadapter.BaseViewHolder
import app.ui.model.CartCampaign
import de.fenrorel.lounge.R
import uimodel.IdentifiableUiModel

/** The cart's campaign header row (CartViewTypeItem kinds 0 and 2): shows the campaign's name. */
class TextItemViewHolder(view: View) : BaseViewHolder(view) {

    private val titleText: TextView = view.findViewById(R.id.cart_campaign_title)

    override fun bind(item: IdentifiableUiModel) {
        titleText.text = (item as CartCampaign).name
    }
}
