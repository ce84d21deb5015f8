package app.results

/** The result a function reference maps a value to. */
interface MappedResult
