/*
 * Lays out the manufacturer details sheet as one padded column of texts spaced 8dp apart, reading
 * everything from its parameters and holding no state. The two clickable texts only forward taps
 * to the caller's callbacks, so closing the sheet and opening the link are handled outside.
 */
package pdp.listeners

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.catalog.uimodel.ManufacturerDetailsUiModel
import app.ui.theme.LocalAppTypography
import de.fenrorel.lounge.R

/**
 * The manufacturer details sheet's content (ManufacturerDetailsBottomSheet): the manufacturer and the EU responsible
 * persons (name, address, contact), the model identifier and GTIN, the product safety link and a close button.
 */
@Composable
internal fun PdpAddToCartModal(
    manufacturerDetails: ManufacturerDetailsUiModel,
    modelIdentifier: String,
    gtin: String,
    closeBottomSheet: () -> Unit,
    onLinkClicked: () -> Unit,
) {
    val typography = LocalAppTypography.current
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.pdp_manufacturer_details_title), style = typography.title)
        // Null fields are dropped before joining, so a name and contact without an address give
        // two lines; with all three null an empty text is still composed.
        Text(listOfNotNull(manufacturerDetails.name, manufacturerDetails.address, manufacturerDetails.contact).joinToString("\n"), style = typography.body)
        // One block per EU responsible contact, in list order; an empty list adds none.
        manufacturerDetails.euResponsibleContacts.forEach {
            Text(listOfNotNull(it.role, it.name, it.address, it.contact).joinToString("\n"), style = typography.body)
        }
        // Both values fill one string resource's format arguments, model identifier first.
        Text(stringResource(R.string.pdp_manufacturer_details_model, modelIdentifier, gtin), style = typography.body)
        Text(
            stringResource(R.string.pdp_description_headline_safety),
            Modifier.clickable(onClick = onLinkClicked),
            style = typography.link,
        )
        Text(stringResource(R.string.close), Modifier.clickable(onClick = closeBottomSheet), style = typography.labelMedium)
    }
}
