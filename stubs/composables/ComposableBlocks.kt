// Stand-in for Compose runtime's rememberComposableLambda under other names that the project's
// composables call it by: the same functions as composable.ComposableLambdaFactory.
package composables

typealias ComposableBlocks = composable.ComposableLambdaFactory
typealias ComposableLambdas = composable.ComposableLambdaFactory
typealias ComposeCallbackFunction = composable.ComposableLambdaFactory
