package app.filters2

/** Injector interface of the filter page SizeFilterFragment: its Hilt base casts the generated component to it. */
interface TracedGeneratedComponent
