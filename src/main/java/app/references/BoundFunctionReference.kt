package app.references

/** A function reference bound to its receiver, dispatched by case (the compose tab's onScroll/showSuccess/showError: 17-19). */
typealias BoundFunctionReference = app.async.DispatchingFunction
