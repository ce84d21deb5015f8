// Stand-in for an obfuscated Compose runtime tooling class: one frame of a composition's stack
// trace, the source information of a group and the line (a) it was composed from, when known.
package androidx.compose.runtime.tooling;

public class a_2 {
    public final Object sourceInfo;
    public final Integer a;

    public a_2(Object sourceInfo, Integer line) {
        this.sourceInfo = sourceInfo;
        this.a = line;
    }
}
