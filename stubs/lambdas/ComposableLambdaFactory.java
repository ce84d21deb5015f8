// Stand-in for Compose runtime's rememberComposableLambda under the names the project calls it
// by: remembers a composable lambda under key in the composition (see o0.h_2).
package lambdas;

import androidx.compose.runtime.m_2;

import composable.ComposableLambda;

import o0.h_2;

public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    public static o0.c_2 rememberLambda(int key, Object block, m_2 composer) {
        return h_2.d(key, block, composer);
    }

    public static o0.c_2 remember(int key, Object block, m_2 composer) {
        return h_2.d(key, block, composer);
    }
}
