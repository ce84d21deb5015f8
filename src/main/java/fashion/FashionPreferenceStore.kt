package fashion

/** The sign-on screen's refresh of the customer's profile (its fashion preference): the graph's flow coordinator. */
typealias FashionPreferenceStore = app.flows.FlowCoordinator
