// Stand-in for Compose runtime's rememberComposableLambda under another name that the project's
// composables call it by: the same functions as composable.ComposableLambdaFactory.
package composable

typealias ComposableLambdas = ComposableLambdaFactory
