package app.filters2

/** Injector interface of the filter page SortingFilterFragment: its Hilt base casts the generated component to it. */
interface HiltGeneratedComponent
