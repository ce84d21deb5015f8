// Stand-in for Compose UI's stringResource under another name: the same object as resources.StringResources.
package app.resources

typealias StringResources = resources.StringResources
