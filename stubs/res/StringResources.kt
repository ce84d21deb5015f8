// Stand-in for Compose UI's stringResource under another name: the same object as resources.StringResources.
package res

typealias StringResources = resources.StringResources
