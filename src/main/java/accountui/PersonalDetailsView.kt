package accountui

/** The personal-details edit screen as its presenter sees it: it shows the presenter's messages. */
interface PersonalDetailsView {
    fun showMessage(message: String)
}
