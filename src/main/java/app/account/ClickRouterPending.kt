package app.account

import android.content.res.Configuration
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.adapters.CountryItem
import account.address2.AddressUiModel
import app.cart.CartPresenterCallback
import app.cart.QuantityUpdateCallback
import app.cartactions.RepositoryAction
import app.cartdata.FunctionConsumer
import app.ui.model.CartItem
import articlecard.ui.ArticleCardViewHolder
import articlecard.ui.SelectionItemViewHolder
import app.catalog.uimodel.CatalogArticleUiModel
import app.catalog.uimodel.SortUiModel
import app.collections.ListHelper
import telveria.TelveRiaUiModel
import telveria.CountryUiModel
import app.catalog.binding.ChangeEmailBinding
import app.catalog.binding.ChangePasswordBinding
import app.databinding.OrderCancellationBinding
import app.databinding.OrderDetailsSectionBinding
import app.databinding.PdpDetailsBinding
import app.catalog.binding.PdpMaterialBinding
import app.catalog.binding.PdpMeasurementsBinding
import app.databinding.PdpSafetyBinding
import app.catalog.binding.PersonalDetailsBinding
import app.customer.sync.GaEvent
import order.filter.ui.ApplyFilterAndNavigateBack
import app.orderfilter.OrderFilterItem
import app.pdpmodel.ArticleDetailsUiModel
import app.pdpsections.ProductDetailsSectionsHolder
import app.presenters.FunctionWrapper
import app.rx.CoroutineRx
import app.rxops.SingleChainOperator
import app.rxops.SinglePeekOperator
import app.screenevents.AccountDetailsEvent
import app.screenevents.ProductEvent
import app.teltazo.PrinoTraItem2
import app.sizelistener.SizeSelectionListener
import app.sizepicker.ArticleSimpleHolder
import app.linkify.PrinoTraViewHolder
import app.sizepickerui.SizePickerFragment
import app.sizeselected.SizeSelectedModel
import app.text.StringUtils
import app.validation.ChangeEmailValidator
import app.widget.StateController
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ImageOnlyCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import de.fenrorel.lounge.cart.tracing.network.operation.AddItemTraceOp
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.telveria.ui.TelveRiaFragment
import de.fenrorel.lounge.lux.DebounceSearchView
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import de.fenrorel.lounge.settings.ui.PrinoTraFragment
import de.fenrorel.lounge.tracking.ga.AccountDetailsElement
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.account.ChangeEmailFragment
import de.fenrorel.lounge.ui.account.ChangePasswordFragment
import de.fenrorel.lounge.ui.account.OrderCancellationFragment
import de.fenrorel.lounge.ui.account.OrderDetailsFragment
import de.fenrorel.lounge.ui.account.PersonalDetailsEditFragment
import de.fenrorel.lounge.ui.account.usecase.CredentialsCategory
import de.fenrorel.lounge.useraccount.data.ChangeEmailParams
import de.fenrorel.lounge.useraccount.data.ChangePasswordParams
import de.fenrorel.mobile.consent.categories.CategoryItemView
import de.fenrorel.mobile.userconsent.data.Category
import java.util.regex.Pattern
import kotlinx.coroutines.flow.update
import tortemex.com.google.protobuf.N2_2

// Kinds of ClickRouter that nothing in the tree constructs (only 6, 7, 10 and 14 are built: MultiViewHolder,
// InlineAlertPresenter, ContactFragment), with the else fallback that no built kind reaches. Moved here unchanged; this file
// stays out of the build (build-excluded.txt), and a kind returns to ClickRouter once a caller builds it.
class ClickRouterPending(val target: Any?, val actionId: Int, val payload: Any?) {
    fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val fragment = this.target as ChangeEmailFragment
                val eventTracker = fragment.tracker.eventTracker
                eventTracker.track(
                    GaEvent(
                        "settings_details_emailSave|settings|details|Event - Account and Personal Details",
                        "app.screen.account.emailEdit",
                        null
                    )
                )
                eventTracker.track(
                    AccountDetailsEvent(
                        ScreenNames.EDIT_EMAIL,
                        AccountDetailsElement.EMAIL,
                        null
                    )
                )
                val viewModel = fragment.viewModel
                val binding = payload as ChangeEmailBinding
                val email = binding.emailInput.text ?: ""
                val emailConfirmation = binding.emailConfirmationInput.text ?: ""
                val password = binding.passwordInput.text ?: ""
                val validator = viewModel.validator
                val currentEmail = viewModel.currentEmail
                val pattern: Pattern = Pattern.compile(
                    "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
                )
                // Rules are checked in a fixed order (format, same as current, confirmation,
                // password), and only the first failing rule is reported.
                val error = if (!pattern.matcher(email).matches()) {
                    ChangeEmailValidator.buildError(validator, 2131951780, 6)
                } else if (currentEmail == email) {
                    ChangeEmailValidator.buildError(validator, 2131951728, 6)
                } else if (email != emailConfirmation) {
                    ChangeEmailValidator.buildError(validator, null, 5)
                } else if (password.isEmpty()) {
                    ChangeEmailValidator.buildError(validator, null, 3)
                } else {
                    null
                }
                // A failed check only writes the error into uiState. No request is made, and the
                // loading flag is left untouched.
                if (error != null) {
                    viewModel.uiState.update { old ->
                        old.copy(error = error)
                    }
                } else {
                    val params = ChangeEmailParams(email, password)
                    // Loading is switched on before the validation coroutine is launched.
                    viewModel.setLoading(true)
                    viewModel.launchSafely(viewModel.viewModelScope, ChangeEmailValidateForm(viewModel, params, null))
                    // The same params object handed to the launched validation is kept on the view
                    // model.
                    viewModel.pendingParams = params
                }
            }
            1 -> {
                val fragment = this.target as ChangePasswordFragment
                val eventTracker = fragment.tracker.eventTracker
                eventTracker.track(
                    GaEvent(
                        "settings_details_passwordSave|settings|details|Event - Account and Personal Details",
                        "app.screen.account.passwordEdit",
                        null
                    )
                )
                eventTracker.track(
                    AccountDetailsEvent(
                        ScreenNames.PASSWORD_EDIT,
                        AccountDetailsElement.PASSWORD,
                        null
                    )
                )
                val viewModel = fragment.viewModel
                val binding = payload as ChangePasswordBinding
                val passwordCurrent = binding.currentPasswordInput.text ?: ""
                val passwordNew = binding.newPasswordInput.text ?: ""
                val passwordRepeat = binding.confirmPasswordInput.text ?: ""
                val validator = viewModel.validator
                // The order matters: an empty current password is reported before the new or
                // repeat fields, and a mismatch is only checked once all three are filled.
                val error = if (passwordCurrent.isEmpty()) {
                    ChangePasswordValidator.buildError(validator, null, 6)
                } else if (passwordNew.isEmpty()) {
                    ChangePasswordValidator.buildError(validator, null, 5)
                } else if (passwordRepeat.isEmpty()) {
                    ChangePasswordValidator.buildError(validator, 2131951783, 3)
                } else if (passwordNew != passwordRepeat) {
                    ChangePasswordValidator.buildError(validator, 2131951681, 3)
                } else {
                    null
                }
                // After a clean form, only the STRONG credentials category leads to a request. For
                // any other category this click does nothing further.
                if (error != null) {
                    viewModel.uiState.update { old ->
                        old.copy(error = error)
                    }
                } else if (viewModel.credentialsCategory == CredentialsCategory.STRONG) {
                    val params = ChangePasswordParams(passwordCurrent, passwordNew)
                    viewModel.setLoading(true)
                    viewModel.launchSafely(viewModel.viewModelScope, ChangePasswordValidateForm(viewModel, params, null))
                    viewModel.pendingParams = params
                }
            }
            2 -> {
                // The master checkbox forces every item to the same selection. The confirm button
                // is enabled exactly when it is checked.
                val checked = (payload as CheckBox).isChecked
                val fragment = this.target as OrderCancellationFragment
                val adapter = fragment.cancellationAdapter
                val changedItems = adapter.items.map { item ->
                    item.copy(isSelected = checked)
                }
                adapter.updateItems(changedItems)
                fragment.binding.confirmButton.isEnabled = checked
            }
            3 -> {
                val binding = this.target as OrderCancellationBinding
                val visibility = binding.bulkReasonView.visibility
                val fragment = payload as OrderCancellationFragment
                // A visible bulk reason view opens the reason sheet in clear-all mode. Otherwise
                // only the reason state is recomputed.
                if (visibility == View.VISIBLE) {
                    // Index -1 together with isClearAll applies the reason to every selected article
                    val sheet = OrderCancellationReasonBottomSheet()
                    sheet.index = -1
                    sheet.isClearAll = true
                    sheet.show(
                        fragment.childFragmentManager,
                        OrderCancellationReasonBottomSheet::class.java.simpleName
                    )
                } else {
                    fragment.updateReasonState()
                }
            }
            4 -> {
                val binding = this.target as OrderDetailsSectionBinding
                val expandButton = binding.expandButton
                // Each click adds 180 degrees (180, 360, 540, …), so the arrow flips every time
                // and the value keeps growing.
                expandButton.rotation = expandButton.rotation + 180.0f
                val content = binding.detailsContent
                val wasVisible: Boolean = content.root.visibility == View.VISIBLE
                content.root.visibility = if (!wasVisible) View.VISIBLE else View.GONE
                val fragment = payload as OrderDetailsFragment
                // The description names the next action: after hiding the content it reads
                // "expand", after showing it "collapse".
                val description =
                    if (wasVisible) fragment.getString(R.string.expand) else fragment.getString(R.string.collapse)
                binding.expandButton.contentDescription = description
            }
            5 -> {
                val fragment = this.target as PersonalDetailsEditFragment
                val eventTracker = fragment.tracker.eventTracker
                eventTracker.track(
                    GaEvent(
                        "settings_details_detailsSave|settings|details|Event - Account and Personal Details",
                        "app.screen.account.detailsEdit",
                        null
                    )
                )
                eventTracker.track(
                    AccountDetailsEvent(
                        ScreenNames.PERSONAL_DETAILS,
                        AccountDetailsElement.CUSTOMER_DETAILS,
                        null
                    )
                )
                val binding = payload as PersonalDetailsBinding
                val phoneInput = binding.phoneInput
                val phoneText: CharSequence? = phoneInput.text
                // This event is sent before any validation, so it fires even when the name checks
                // below reject the form.
                if (phoneText != null && phoneText.length > 0) {
                    fragment.tracker.eventTracker.track(
                        GaEvent(
                            "settings_details_phoneAdded|settings|details|Event - Account and Personal Details",
                            "app.screen.account.detailsEdit",
                            null
                        )
                    )
                }
                val presenter = fragment.presenter
                val firstName = binding.firstNameInput.text.toString()
                val lastName = binding.lastNameInput.text.toString()
                val phoneRaw = phoneInput.text.toString()
                val phoneCode = fragment.selectedCode
                // A blank phone becomes null. A non-blank phone needs selectedCode to be set, or
                // the !! throws NullPointerException.
                val phone: String? =
                    if (!phoneRaw.isBlank()) androidx.compose.runtime.d0_2.i(phoneCode!!.phoneCode,
                        phoneRaw) else null
                // Only one field error is shown per click: first name is checked before last name.
                if (firstName.isEmpty()) {
                    val message: String =
                        presenter.resourceProvider.getString(R.string.form_errors_empty_hint)
                    (presenter.view as PersonalDetailsEditFragment).binding.firstNameInput.error = message
                } else if (lastName.isEmpty()) {
                    val message: String =
                        presenter.resourceProvider.getString(R.string.form_errors_empty_hint)
                    (presenter.view as PersonalDetailsEditFragment).binding.lastNameInput.error = message
                } else {
                    // A name must start with one of the listed letters, may have one apostrophe
                    // after it, and then continues with listed letters, spaces or hyphens.
                    // "O'Neil" and "Anne-Marie" pass, while "-Anne" and "3D" fail. An empty name
                    // cannot get here.
                    val allowedNames: Pattern = Pattern.compile(
                        "(^[a-zA-ZàÀâÂäÄáÁéÉèÈêÊëËìÌîÎïÏòÒôÔöÖùÙûÛüÜçÇñœŒæÆÅåÖöØøĄąĆćĘęŁłŃńÓóŚśŹźŻżčČďĎěĚíÍňŇřŘšŠťŤúÚůŮýÝžŽ]'?[- a-zA-ZàÀâÂäÄáÁéÉèÈêÊëËìÌîÎïÏòÒôÔöÖùÙûÛüÜçÇñœŒæÆÅåÖöØøĄąĆćĘęŁłŃńÓóŚśŹźŻżčČďĎěĚíÍňŇřŘšŠťŤúÚůŮýÝžŽ]*$)"
                    )
                    if (!allowedNames.matcher(firstName)
                            .matches()
                    ) {
                        val message: String =
                            presenter.resourceProvider.getString(R.string.form_errors_alpha)
                        (presenter.view as PersonalDetailsEditFragment).binding.firstNameInput.error = message
                    } else if (!allowedNames.matcher(lastName)
                            .matches()
                    ) {
                        val message: String =
                            presenter.resourceProvider.getString(R.string.form_errors_alpha)
                        (presenter.view as PersonalDetailsEditFragment).binding.lastNameInput.error = message
                    } else {
                        (presenter.view as PersonalDetailsEditFragment).setProgressVisible(true)
                        val fashionPreference = presenter.fashionPreference
                        val dispatchers = presenter.dispatchers
                        val saveCoroutine = PersonalDetailsSaveCoroutine(
                            presenter,
                            firstName,
                            lastName,
                            phone,
                            fashionPreference,
                            null
                        )
                        // The save runs on the io dispatcher. onSaved runs only on success, and
                        // any failure goes to processError.
                        val save = CoroutineRx.completable(dispatchers.io, saveCoroutine)
                        val onSaved = PersonalDetailsSaveAction(
                            presenter,
                            fashionPreference,
                            firstName,
                            lastName,
                            phone
                        )
                        presenter.subscribe(
                            save,
                            onSaved,
                            { t: Throwable -> presenter.processError(t) }
                        )
                    }
                }
            }
            8 -> {
                CategoryItemView.handleSetPreferencesClick(
                    this.target as CategoryItemView?,
                    payload as Category?,
                    view
                )
            }
            9 -> {
                val filterSheet = (this.target as OrderFilterItem.OrderExpandableFilterHolder).filterSheet
                val selectedFilter = payload as OrderFilterUiModel
                val viewModel = filterSheet.viewModel
                viewModel.uiState.update { old ->
                    old.copy(
                        action = ApplyFilterAndNavigateBack(
                            selectedFilter
                        )
                    )
                }
            }
            11 -> {
                val fragment = this.target as TelveRiaFragment
                val country = payload as CountryUiModel
                val viewModel = fragment.viewModel
                val ctx = viewModel.resourceProvider.contextProvider.contextHolder.appContext.context
                com.google.common.util.concurrent.b_2.k(ctx)
                val locale = country.displayLocale
                // The copied configuration carries the country's locale, so these strings come out
                // in that country's language without changing the app's own resources.
                val configuration: Configuration = ctx.resources.configuration
                val localizedConfig = Configuration(configuration)
                localizedConfig.setLocale(locale)
                val localizedContext = ctx.createConfigurationContext(localizedConfig)
                val chooseCountryText: String =
                    localizedContext.getString(R.string.country_picker_hint)
                val selectedCountryText: String =
                    localizedContext.getString(R.string.country_picker_country_selected)
                val selectedCountryStringForAccessibility: String =
                    N2_2.o(StringBuilder(), country.countryName, ", ", selectedCountryText)
                val uiState = viewModel.uiState
                // This is a compare-and-set retry loop. The new state is rebuilt from the latest
                // value, and the loop repeats if another update replaced the state in the
                // meantime.
                while (true) {
                    val value = uiState.value
                    val uiModel = value.uiModel
                    val updatesModels: List<CountryUiModel> = if (uiModel != null) {
                        // At most one country stays selected. The clicked one gets the
                        // description, a previously selected one is cleared with an empty
                        // description, and all others are reused unchanged.
                        uiModel.countries.map { old ->
                            if (old.itemId == country.itemId) {
                                old.copy(
                                    contentDescription = selectedCountryStringForAccessibility,
                                    isSelected = true
                                )
                            } else if (old.isSelected) {
                                old.copy(contentDescription = "", isSelected = false)
                            } else {
                                old
                            }
                        }
                    } else {
                        emptyList()
                    }
                    val selectedModel = country.copy(
                        contentDescription = selectedCountryStringForAccessibility,
                        isSelected = true
                    )
                    // A null uiModel stays null, so a click before the list is loaded leaves the
                    // state as it is.
                    val updatesState = value.copy(
                        uiModel = if (value.uiModel != null) TelveRiaUiModel(
                            updatesModels,
                            selectedModel,
                            chooseCountryText,
                            selectedCountryText
                        ) else null
                    )
                    if (uiState.compareAndSet(value, updatesState)) {
                        break
                    }
                }
            }
            13 -> {
                val fragment = this.target as CartFragment
                val item = payload as CartItem
                val presenter = fragment.presenter
                val quantity: Int = item.quantity
                // A quantity of 5 or an out-of-stock item is not increased. Instead a message with
                // the current quantity is shown.
                if (quantity != 5 && !item.isOutOfStock) {
                    (presenter.view as CartFragment).setProgressVisible(true)
                    val repository = presenter.cartRepository
                    val simpleSku = item.simpleSku
                    val configSku = item.configSku
                    val campaignId = item.campaignId
                    // The increase is sent as an add-to-cart request for the same SKUs and
                    // campaign, tagged CART_INCREASE_QUANTITY for tracing.
                    val addRequest = repository.addToCart(
                        AddToCartRequestParams(
                            simpleSku,
                            configSku,
                            campaignId,
                            0,
                            null,
                            null,
                            8,
                            null
                        ),
                        AddItemTraceOp.RequestSource.CART_INCREASE_QUANTITY
                    )
                    // The chain is built in order: convert the response, push it into cartState,
                    // run the repository action, report errors to cartState, then chain the two
                    // presenter callbacks. Schedulers are applied around the finished chain.
                    val converter = repository.converter
                    val converted = repository.mapCart(addRequest, converter::convert)
                    val cartState = repository.cartState
                    val onCartUpdate = FunctionConsumer(16, cartState::onCartUpdate)
                    val updated = SinglePeekOperator(converted, onCartUpdate, 1)
                    val refresh = FunctionConsumer(17, RepositoryAction(26, repository))
                    val refreshed = SingleChainOperator(updated, refresh, 2)
                    val errorState = repository.cartState
                    val onCartUpdateError = FunctionConsumer(18, errorState::onCartUpdateError)
                    val withErrorHandling = SinglePeekOperator(refreshed, onCartUpdateError, 0)
                    val firstCallback = FunctionWrapper(17, CartPresenterCallback(presenter, 0))
                    val withFirstCallback = SingleChainOperator(withErrorHandling, firstCallback, 1)
                    val secondCallback = FunctionWrapper(25, CartPresenterCallback(presenter, 8))
                    // The two QuantityUpdateCallback instances receive the result and the error of
                    // the whole chain.
                    presenter.subscribe(
                        presenter.applySchedulers(SingleChainOperator(withFirstCallback, secondCallback, 1)),
                        QuantityUpdateCallback(presenter, item, 0),
                        QuantityUpdateCallback(presenter, item, 1)
                    )
                } else {
                    val cartView = presenter.view
                    val message: String = StringUtils.format(
                        presenter.resourceProvider.getString(R.string.cart_item_quantity_max_number),
                        quantity.toString()
                    )
                    cartView.showMessage(message)
                }
            }
            15 -> {
                // Id 15 and the card ids 16 to 19 hand the click to static helpers on the view
                // classes named here.
                InAppMessageFullView.c(this.target as InAppMessageFullView?, payload as View?, view)
            }
            16 -> {
                CaptionedImageCardView.c(
                    this.target as CaptionedImageCardView?,
                    payload as CaptionedImageCard?,
                    view
                )
            }
            17 -> {
                ImageOnlyCardView.c(this.target as ImageOnlyCardView?, payload as ImageOnlyCard?, view)
            }
            18 -> {
                ShortNewsCardView.c(this.target as ShortNewsCardView?, payload as ShortNewsCard?, view)
            }
            19 -> {
                TextAnnouncementCardView.c(
                    this.target as TextAnnouncementCardView?,
                    payload as TextAnnouncementCard?,
                    view
                )
            }
            20 -> {
                val holderFragment = (this.target as PrinoTraItem2.PrinoTraViewHolder).fragment
                val country = payload as CountryUiModel
                val presenter = holderFragment.presenter
                val oldSelected: CountryUiModel? = presenter.selectedCountry
                // Selection flags are changed in place on the shared model objects. That is why
                // the old and new rows are redrawn through notifyItemChanged below.
                if (oldSelected != null) oldSelected.isSelected = false
                country.isSelected = true
                presenter.selectedCountry = country
                val fragment = presenter.view as PrinoTraFragment
                val selectedModel: CountryUiModel? = presenter.selectedCountry
                if (selectedModel != null) {
                    val continueBtn = fragment.binding.continueButton as LuxButton
                    continueBtn.isEnabled = true
                    val continueText: String = fragment.getString(R.string.shop_selection_continue_to)
                    continueBtn.setText(StringUtils.format(continueText, selectedModel.countryName))
                }
                val adapter = fragment.adapter
                if (oldSelected != null) {
                    // indexOf returns -1 when the model is no longer in the list, and no row is
                    // redrawn in that case.
                    val oldPosition: Int = adapter.items.indexOf(oldSelected)
                    if (oldPosition >= 0) {
                        adapter.notifyItemChanged(oldPosition, oldSelected)
                    }
                }
                if (selectedModel != null) {
                    val selectedPosition: Int = adapter.items.indexOf(selectedModel)
                    if (selectedPosition >= 0) {
                        adapter.notifyItemChanged(selectedPosition, selectedModel)
                    }
                }
            }
            21 -> {
                val viewHolder = this.target as PrinoTraViewHolder
                val sizeClickListener = viewHolder.sizeClickListener
                val itemPosition: Int = viewHolder.absoluteAdapterPosition
                val size = payload as ArticleSimpleHolder
                val fragment = sizeClickListener.fragment as SizePickerFragment
                // In standalone mode the size is tracked and stored in the view model, and the
                // picker stays open. Otherwise the parent is told and the picker closes.
                if (fragment.params.isStandaloneMode) {
                    val addToCartParams = fragment.addToCartParams
                    // Throws IllegalArgumentException with this message if standalone mode runs
                    // without tracking params.
                    val trackingParams =
                        requireNotNull(fragment.params.trackingParams) { "trackingParams was expected not null in standalone mode" }
                    val articleSource = addToCartParams.articleSource
                    // The screen, context and label of the event depend on where the article was
                    // opened from.
                    when (articleSource) {
                        ArticleSource.LAST_SEEN_EXPIRED -> {
                            val tracker = fragment.recentArticlesTracker
                            val names = ScreenNames.LAST_SEEN_EXPIRED_ARTICLES
                            val element = EventElement.SIZE_SELECTION
                            val context = EventContext.LAST_SEEN_EXPIRED_ARTICLES
                            val products = ListHelper.listOfItem(
                                tracker.productMapper.toTrackingProduct(trackingParams, addToCartParams, context)
                            )
                            val event = ProductEvent(
                                names, element, context, context, "expired_item", products, null,
                                null, 1640
                            )
                            tracker.eventTracker.track(event)
                        }

                        ArticleSource.LAST_SEEN_ALL -> {
                            val tracker = fragment.recentArticlesTracker
                            val names = ScreenNames.LAST_SEEN_ALL_ARTICLES
                            val element = EventElement.SIZE_SELECTION
                            val context = EventContext.LAST_SEEN_ALL_ARTICLES
                            val products = ListHelper.listOfItem(
                                tracker.productMapper.toTrackingProduct(trackingParams, addToCartParams, context)
                            )
                            val event = ProductEvent(
                                names, element, context, context, "viewed_item", products, null,
                                null, 1640
                            )
                            tracker.eventTracker.track(event)
                        }

                        else -> {
                            val catalogTracker = fragment.catalogTracker
                            // Without a catalog tracker no event is sent, but the size is still
                            // stored below.
                            if (catalogTracker != null) {
                                val element = EventElement.SIZE_SELECTION
                                val context = com.bumptech.glide.d_2.w(articleSource)
                                val productContext = com.bumptech.glide.d_2.w(articleSource)
                                val products = ListHelper.listOfItem(
                                    catalogTracker.productMapper.toTrackingProduct(
                                        trackingParams,
                                        addToCartParams,
                                        productContext
                                    )
                                )
                                val screenPath = catalogTracker.screenPath
                                val screenName = catalogTracker.screenName
                                val event = ProductEvent(
                                    screenName, element, context, null, null, products, null,
                                    screenPath, 744
                                )
                                catalogTracker.eventTracker.track(event)
                            }
                        }
                    }
                    val sizePickerViewModel = fragment.sizePickerViewModel
                    sizePickerViewModel.uiState.update { old ->
                        old.copy(selectedSize = size)
                    }
                } else {
                    val parent = fragment.parentFragment
                    val sizeSelectionListener: SizeSelectionListener? =
                        if (parent is SizeSelectionListener) parent else null
                    if (sizeSelectionListener != null) {
                        val addToCartOnSelect = fragment.params.addToCartOnSelect
                        val position: Int? = itemPosition
                        val selectedSimple = fragment.selectedSimple
                        val simple = size.simple
                        sizeSelectionListener.onSizeSelected(
                            SizeSelectedModel(simple, addToCartOnSelect, position, selectedSimple, false, null)
                        )
                    }
                    // The picker is dismissed even when the parent does not listen for size
                    // selection.
                    fragment.dismiss()
                }
            }
            22 -> {
                val holder = this.target as ArticleCardViewHolder
                val listener = holder.listener
                if (listener != null) {
                    val position: Int = holder.absoluteAdapterPosition
                    (listener as CatalogFragment).onArticleClick(position, payload as CatalogArticleUiModel)
                }
            }
            23 -> {
                val holder = this.target as SelectionItemViewHolder
                val model = payload as SortUiModel
                holder.onItemClick.invoke(model)
            }
            24 -> {
                // Throws if no view is passed. Focus is read before the callback runs, so it
                // reflects the state at click time.
                val isFocusView: Boolean = view!!.hasFocus()
                val searchView = payload as DebounceSearchView
                val currentQuery: String = searchView.query.toString()
                val block = this.target as (String) -> Unit
                // The callback receives the query before the field is cleared.
                block.invoke(currentQuery)
                if (isFocusView) {
                    val editText: EditText = searchView.findViewById(R.id.search_src_text)
                    editText.requestFocus()
                }
                val searchText = searchView.searchTextView
                // Clearing the text and moving the cursor to its end leaves the cursor at position
                // 0.
                searchText.setText("")
                searchText.setSelection(searchText.length())
                // lastQuery is reset to match the now empty field.
                searchView.lastQuery = ""
            }
            25 -> {
                val binding = this.target as PdpSafetyBinding
                // isExpanded is the state before this click, so the tracking below is written in
                // terms of the old state.
                val isExpanded: Boolean = binding.pdpSafetyTextView.visibility == View.VISIBLE
                binding.pdpSafetyTextView.visibility = if (!isExpanded) View.VISIBLE else View.GONE
                binding.pdpSafetyHeader.setExpanded(!isExpanded)
                val holder = payload as ProductDetailsSectionsHolder
                val article = holder.article
                // The safety section tracks only on expand, never on collapse.
                if (article != null && !isExpanded) {
                    holder.flyoutTracker.trackExpand(
                        EventElement.SAFETY_INFORMATION_LAYOUT,
                        article.sku
                    )
                }
            }
            26 -> {
                val binding = this.target as PdpMaterialBinding
                val isExpanded: Boolean = binding.pdpMaterialTextView.visibility == View.VISIBLE
                binding.pdpMaterialTextView.visibility = if (!isExpanded) View.VISIBLE else View.GONE
                binding.pdpMaterialHeader.setExpanded(!isExpanded)
                val holder = payload as ProductDetailsSectionsHolder
                val material = holder.article
                // With no article the section still toggles, but nothing is tracked.
                if (material != null) {
                    val tracker = holder.flyoutTracker
                    if (isExpanded) {
                        tracker.trackFlyoutEvent(
                            "pdp_flyout_materialCollapse|PDP|Flyout|Event - PDP - Flyout",
                            material
                        )
                    } else {
                        tracker.trackFlyoutEvent(
                            "pdp_flyout_materialExpand|PDP|Flyout|Event - PDP - Flyout",
                            material
                        )
                        tracker.trackExpand(
                            EventElement.MATERIAL_FLYOUT,
                            material.sku
                        )
                    }
                }
            }
            27 -> {
                val binding = this.target as PdpMeasurementsBinding
                val isExpanded: Boolean = binding.pdpMeasurementsContainer.visibility == View.VISIBLE
                binding.pdpMeasurementsContainer.visibility = if (!isExpanded) View.VISIBLE else View.GONE
                binding.pdpMeasurementsHeader.setExpanded(!isExpanded)
                val holder = payload as ProductDetailsSectionsHolder
                val measurements = holder.article
                if (measurements != null) {
                    val tracker = holder.flyoutTracker
                    if (isExpanded) {
                        tracker.trackFlyoutEvent(
                            "pdp_flyout_measurementsCollapse|PDP|Flyout|Event - PDP - Flyout",
                            measurements
                        )
                    } else {
                        tracker.trackFlyoutEvent(
                            "pdp_flyout_measurementsExpand|PDP|Flyout|Event - PDP - Flyout",
                            measurements
                        )
                        tracker.trackExpand(
                            EventElement.MEASUREMENT_FLYOUT,
                            measurements.sku
                        )
                    }
                }
                // The toggle callback fires on every click, whether or not an article is set.
                holder.onMeasurementsToggled.invoke()
            }
            28 -> {
                val binding = this.target as PdpDetailsBinding
                val isExpanded: Boolean = binding.pdpProductDetailsContainer.visibility == View.VISIBLE
                binding.pdpProductDetailsContainer.visibility = if (!isExpanded) View.VISIBLE else View.GONE
                binding.pdpProductDetailsHeader.setExpanded(!isExpanded)
                val holder = payload as ProductDetailsSectionsHolder
                val details = holder.article
                if (details != null) {
                    val tracker = holder.flyoutTracker
                    if (isExpanded) {
                        tracker.trackFlyoutEvent(
                            "pdp_flyout_newDetailsCollapse|PDP|Flyout|Event - PDP - Flyout",
                            details
                        )
                    } else {
                        tracker.trackFlyoutEvent(
                            "pdp_flyout_newDetailsExpand|PDP|Flyout|Event - PDP - Flyout",
                            details
                        )
                        tracker.trackExpand(
                            EventElement.DETAILS_FLYOUT,
                            details.sku
                        )
                    }
                }
            }
            else -> {
                // This fallback opens the link of the clicked detail through the holder's
                // callback.
                val holder = this.target as ProductDetailsSectionsHolder
                val details = payload as ArticleDetailsUiModel
                holder.onLinkClick.invoke(details.link)
            }
        }
    }
}
