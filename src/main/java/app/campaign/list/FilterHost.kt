package app.campaign.list

/**
 * A filter page that can also sit in a tab instead of a dialog: there, back and the apply action
 * track the selection and open its results (CategoriesFilterFragment).
 */
interface FilterHost {
    fun onBackPressed()

    fun trackAndApply()
}
