/*
 * Holds one shared ComposableLambda that wraps PrimaryDarkButtonContent.INSTANCE and is built when
 * the class loads.
 */
package pdp.listeners;

import composables.ComposableLambda;

public abstract class PdpComposableCache {
	public static final ComposableLambda cachedLambda = new ComposableLambda(false, 1867989287, PrimaryDarkButtonContent.INSTANCE);
}
