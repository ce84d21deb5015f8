/*
 * Passes both skus, and the response's sizeAdviceId or null without a response, to
 * sizeDetailsSource.s.
 */
package app.cart.multisize

import app.sizeadvice.SizeAdviceLoader
import de.fenrorel.lounge.pdp.data.model.SizeAdviceResponse

internal suspend fun SizeAdviceLoader.fetchSizeDetails(
    simpleSku: String,
    configSku: String,
    response: SizeAdviceResponse?
) = sizeDetailsSource.s(simpleSku, configSku, response?.sizeAdviceId)
