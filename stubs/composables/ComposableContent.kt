// Stand-in for Compose runtime's composable lambda under the name that the list rows' content
// takes it by (an adapter entry's content, a cart row's status): the root of the composable
// lambda names, composable.ComposableLambda, so that a lambda made under any of them passes.
package composables

typealias ComposableContent = composable.ComposableLambda
