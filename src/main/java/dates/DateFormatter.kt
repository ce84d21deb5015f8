package dates

/** The date formatter that the plus pages are handed; they call none of its members. */
class DateFormatter
