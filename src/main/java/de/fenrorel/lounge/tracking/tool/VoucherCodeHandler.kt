package de.fenrorel.lounge.tracking.tool

import java.util.HashMap

/**
 * Contract for showing a voucher code dialog from string parameters.
 */
interface VoucherCodeHandler {

    /**
     * Shows the voucher code dialog for the given params.
     */
    fun showVoucherCodeDialog(params: HashMap<String, String>): Boolean
}
