package search.ui;

/**
 * a() deliberately does nothing.
 */
public final class NoOpCallback implements m2.h_2 {
    @Override // m2.h_2
    public final void a() {
    }
}
