package ui.selection

/**
 * The value a selection row hands to its click callback (the phone code picker's rows hand their
 * PhoneCode).
 */
interface SelectionItem
