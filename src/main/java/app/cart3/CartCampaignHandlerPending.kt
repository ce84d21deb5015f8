package app.cart3

// CartCampaignHandler's other cases (no file builds them): the cart DAO's countForSku, declared nowhere. Parked text.
abstract class CartCampaignHandlerPending : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? { val isKeepArticlesInCartM1Enabled = o as Boolean;
        when (caseIndex) { else -> { if (!isKeepArticlesInCartM1Enabled) {
        owner.database.countForSku(sku, false)};
        return Unit} } }
}
