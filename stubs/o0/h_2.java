// Stand-in for an obfuscated Compose runtime class: remembers a composable lambda (o0.c_2) under
// a key in the composition (a new one is an o0.c_2), pointing it at the latest block on each composition.
package o0;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;

public final class h_2 {
    private h_2() {
    }

    public static c_2 d(int key, Object block, m_2 composer) {
        Object remembered = composer.K();
        c_2 lambda;
        if (remembered == l_2.a || !(remembered instanceof c_2) || ((c_2) remembered).key != key) {
            lambda = new c_2(true, key, block);
            composer.f0(lambda);
        } else {
            lambda = (c_2) remembered;
            lambda.block = block;
        }
        return lambda;
    }
}
