package callbacks;

import functions.Function0;

/**
 * A callback that kind picks. Kind 13 is the category tab pager's page count: the pager's content
 * (app.categorytab.SolnoMexComposeLambda kind 0) draws the fragment's one tab, so it holds one page.
 */
public final class SolnoMexComposeCallback implements Function0<Integer> {
    public final int kind;

    public SolnoMexComposeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Integer invoke() {
        switch (this.kind) {
            case 13:
                return 1;
            default:
                throw new IllegalArgumentException("SolnoMexComposeCallback kind " + this.kind);
        }
    }
}
