/*
 * Holds one shared ComposableLambda that wraps TextComposableLambda.INSTANCE and is built once,
 * when the class loads.
 */
package app.compose.util2;

import composables.ComposableLambda;

public abstract class ComposableLambdaCache {
	public static final ComposableLambda cachedLambda = new ComposableLambda(false, 1392658442, TextComposableLambda.INSTANCE);
}
