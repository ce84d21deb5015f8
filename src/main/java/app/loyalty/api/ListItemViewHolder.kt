package app.loyalty.api

import accessibility.AccessibilityActionDelegate
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import ui.listitem.BaseListItemView
import uimodel.IdentifiableUiModel
import app.ui.base.ListItemListener
import binding.ContentBinding
import campaign.CampaignItemUiModel
import clicks.ClickHandler
import telveria.CountryUiModel
import databinding.ItemCampaignBinding
import databinding.ItemCountryBinding
import databinding.ItemDividerBinding
import databinding.ItemIconOptionBinding
import databinding.ItemIconTextBinding
import databinding.ItemImageOptionBinding
import databinding.ItemSelectableOptionBinding
import databinding.ItemTextBinding
import databinding.ItemTextOptionBinding
import de.fenrorel.lounge.lux.listitem.LuxSelectionListItem
import app.imageloading.ImageLoader
import images.ImageRequestConfig
import itemclicks.ItemClickHandler
import posting.PostedTask
import selection.DividerUiModel
import selection.IconOptionUiModel
import selection.IconTextUiModel
import selection.ImageOptionUiModel
import selection.SelectableOptionUiModel
import selection.TextOptionUiModel
import selectionclicks.ImageOptionClickHandler
import spans.TextRanges
import viewcompat.ViewHelper

/**
 * type picks the binding and model pair for every method. Each branch casts both, so a mismatched
 * binding or model for the type throws ClassCastException.
 */
class ListItemViewHolder(contentBinding: ContentBinding, val type: Int) : BaseListItemView(contentBinding) {

    /**
     * Types 6, 8 and any other value attach no listeners.
     */
    override fun bind(model: IdentifiableUiModel, listener: ListItemListener) {
        when (type) {
            0 -> {
                val country = model as CountryUiModel
                val countrySelectionListener = listener as CountrySelectionListener
                itemView.setOnClickListener(ClickHandler(countrySelectionListener, 11, country))
                // The accessibility confirm action and the posted task are only added for the
                // selected country. unbind removes the delegate again.
                if (country.isSelected) {
                    val confirmAction = AccessibilityActionDelegate(
                        country.confirmActionLabel,
                        countrySelectionListener::onCountrySelectionConfirm
                    )
                    ViewHelper.setAccessibilityDelegate(itemView, confirmAction)
                    itemView.post(PostedTask(12, this))
                }
            }
            2 -> {
                val campaign = model as CampaignItemUiModel
                (binding as ItemCampaignBinding).root.setOnClickListener(ItemClickHandler(listener, 4, campaign))
            }
            3 -> {
                val option = model as SelectableOptionUiModel
                (binding as ItemSelectableOptionBinding).root.setOnClickListener(ItemClickHandler(listener, 5, option))
            }
            4 -> {
                val option = model as ImageOptionUiModel
                (binding as ItemImageOptionBinding).root.setOnClickListener(ImageOptionClickHandler(listener, option, 0))
            }
            5 -> {
                val option = model as IconOptionUiModel
                (binding as ItemIconOptionBinding).root.setOnClickListener(ItemClickHandler(listener, 6, option))
            }
            7 -> {
                val option = model as TextOptionUiModel
                (binding as ItemTextOptionBinding).root.setOnClickListener(ItemClickHandler(listener, 8, option))
            }
            else -> {
            }
        }
    }

    /**
     * This mirrors bind by removing the listeners it attached, so a recycled view holds no
     * reference to the old listener or model.
     */
    override fun unbind() {
        when (type) {
            0 -> {
                itemView.setOnClickListener(null)
                ViewHelper.setAccessibilityDelegate(itemView, null)
            }
            2 -> (binding as ItemCampaignBinding).root.setOnClickListener(null)
            3 -> (binding as ItemSelectableOptionBinding).root.setOnClickListener(null)
            5 -> (binding as ItemIconOptionBinding).root.setOnClickListener(null)
            7 -> (binding as ItemTextOptionBinding).root.setOnClickListener(null)
        }
    }

    final override fun bindBinding(binding: ContentBinding, model: IdentifiableUiModel) {
        when (type) {
            0 -> {
                val itemBinding = binding as ItemCountryBinding
                itemBinding.selectedIcon.visibility = if ((model as CountryUiModel).isSelected) View.VISIBLE else View.GONE
                itemView.isSelected = model.isSelected
                // The selected country is shown but not clickable, so only other countries react
                // to taps.
                itemView.isClickable = !model.isSelected
                val countryName = model.countryName
                itemView.contentDescription = countryName
                itemBinding.nameText.text = countryName
            }
            2 -> {
                val campaignBinding = binding as ItemCampaignBinding
                val campaign = model as CampaignItemUiModel
                val image = campaignBinding.image
                ImageLoader.load(image, campaign.imageUrl, ImageRequestConfig(27))
                campaignBinding.titleText.text = campaign.title
                val promoText = campaignBinding.promoText
                val promo = campaign.promo
                promoText.visibility = if (promo != null) View.VISIBLE else View.GONE
                val promoSpannable = if (promo != null) {
                    val builder = SpannableStringBuilder()
                    val message = promo.message
                    val messageText = if (message != null) {
                        // Every marker occurrence becomes a newline. Template "A|B" with marker
                        // "|" becomes "A" and "B" on two lines.
                        message.template.replace(message.lineBreakMarker, "\n")
                    } else {
                        null
                    }
                    if (messageText != null) {
                        builder.append(messageText)
                    }
                    // Highlights the promo part of the message in bold and accent color.
                    val range = TextRanges.findRange(messageText, promo.highlight)
                    // Without a match for the highlight, the message stays unstyled. Both spans
                    // cover the same start to end range.
                    if (range != null) {
                        val start = range.first
                        val end = range.second
                        for (span in listOf(ForegroundColorSpan(context.getColor(2131099926)), StyleSpan(1))) {
                            builder.setSpan(span, start, end, 17)
                        }
                    }
                    // Copying into a SpannedString keeps the shown text independent of the
                    // builder.
                    SpannedString(builder)
                } else {
                    null
                }
                promoText.text = promoSpannable
                val countdown = campaignBinding.countdown
                val endTimeMillis = campaign.endTimeMillis
                // When there is no end time the countdown keeps its old value but is hidden.
                if (endTimeMillis != null) {
                    countdown.endTimeMillis = endTimeMillis
                }
                countdown.visibility = if (endTimeMillis != null) View.VISIBLE else View.GONE
                val label = campaignBinding.label
                val labelModel = campaign.label
                val labelText = labelModel?.text
                // The background shows only for non-empty text. The icon's visibility is decided
                // separately, so either can appear alone.
                label.background.visibility = if (!labelText.isNullOrEmpty()) View.VISIBLE else View.GONE
                val icon = label.icon
                val iconRes = labelModel?.iconRes
                // An iconRes of 0 counts as no icon, the same as null.
                icon.visibility = if (iconRes != null && iconRes != 0) View.VISIBLE else View.GONE
                if (iconRes != null) {
                    icon.setImageResource(iconRes)
                }
                label.title.text = labelText
            }
            3 -> {
                val optionBinding = binding as ItemSelectableOptionBinding
                val option = model as SelectableOptionUiModel
                val item = optionBinding.root
                item.text = option.text
                // Selection becomes 0 or 1, and is passed both as the boolean flag and as the int
                // argument.
                val selected = if (option.isSelected) 1 else 0
                LuxSelectionListItem.updateSelection(item, selected != 0, selected, 12)
            }
            4 -> {
                val optionBinding = binding as ItemImageOptionBinding
                val option = model as ImageOptionUiModel
                val image = optionBinding.image
                val imageUrl = option.imageUrl
                // A null or blank URL hides the image instead of starting a load.
                if (imageUrl != null && !imageUrl.isBlank()) {
                    ImageLoader.load(image, imageUrl, ImageRequestConfig(27))
                    image.visibility = View.VISIBLE
                } else {
                    image.visibility = View.GONE
                }
                optionBinding.titleText.text = option.title
            }
            5 -> {
                val optionBinding = binding as ItemIconOptionBinding
                val option = model as IconOptionUiModel
                val item = optionBinding.root
                val selected = if (option.isSelected) 1 else 0
                LuxSelectionListItem.updateSelection(item, selected != 0, selected, 4)
                item.text = option.text
                item.iconId = option.iconId
            }
            6 -> {
                val textBinding = binding as ItemTextBinding
                val option = model as TextOptionUiModel
                textBinding.titleText.text = option.text
            }
            7 -> {
                val optionBinding = binding as ItemTextOptionBinding
                val option = model as TextOptionUiModel
                val item = optionBinding.root
                item.text = option.text
                val selected = if (option.isSelected) 1 else 0
                LuxSelectionListItem.updateSelection(item, selected != 0, selected, 12)
            }
            8 -> {
                // Dividers have nothing to bind. The casts only check that binding and model match
                // type 8.
                binding as ItemDividerBinding
                model as DividerUiModel
            }
            else -> {
                // Any type not listed above, including out-of-range values, is bound as an
                // icon-text row. A null iconRes leaves the icon's current image untouched.
                val iconTextBinding = binding as ItemIconTextBinding
                val item = model as IconTextUiModel
                val iconRes = item.iconRes
                if (iconRes != null) {
                    iconTextBinding.icon.setImageResource(iconRes)
                }
                iconTextBinding.titleText.text = item.title
            }
        }
    }
}
