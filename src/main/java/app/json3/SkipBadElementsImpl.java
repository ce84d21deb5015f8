/*
 * Builds a runtime instance of the SkipBadElements annotation that can be passed wherever an
 * Annotation object is expected. Every switch branch returns the same result, so instances built
 * with different kinds behave the same. equals accepts any SkipBadElements, hashCode is 0 and
 * toString prints the annotation name with empty parentheses.
 */
package app.json3;

import de.fenrorel.lounge.json.SkipBadElements;

import java.lang.annotation.Annotation;

public final class SkipBadElementsImpl implements SkipBadElements {
    /**
     * Any int is accepted: values outside 0 to 9 reach the default branch, which returns the same
     * result as the numbered cases.
     */
    public final int kind;

    public SkipBadElementsImpl(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.annotation.Annotation
    public final Class<? extends Annotation> annotationType() {
        switch (this.kind) {
            case 0:
                return SkipBadElements.class;
            case 1:
                return SkipBadElements.class;
            case 2:
                return SkipBadElements.class;
            case 3:
                return SkipBadElements.class;
            case 4:
                return SkipBadElements.class;
            case 5:
                return SkipBadElements.class;
            case 6:
                return SkipBadElements.class;
            case 7:
                return SkipBadElements.class;
            case 8:
                return SkipBadElements.class;
            case 9:
                return SkipBadElements.class;
            default:
                return SkipBadElements.class;
        }
    }

    /**
     * Any SkipBadElements counts as equal, whether an instance of this class or one obtained
     * through reflection, whatever its kind; null gives false because instanceof is false for
     * null.
     */
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 0:
                return other instanceof SkipBadElements;
            case 1:
                return other instanceof SkipBadElements;
            case 2:
                return other instanceof SkipBadElements;
            case 3:
                return other instanceof SkipBadElements;
            case 4:
                return other instanceof SkipBadElements;
            case 5:
                return other instanceof SkipBadElements;
            case 6:
                return other instanceof SkipBadElements;
            case 7:
                return other instanceof SkipBadElements;
            case 8:
                return other instanceof SkipBadElements;
            case 9:
                return other instanceof SkipBadElements;
            default:
                return other instanceof SkipBadElements;
        }
    }

    /**
     * The Annotation contract adds up one term per member, so an annotation with no members hashes
     * to 0. Because equals treats every SkipBadElements as equal, a constant hash keeps equals and
     * hashCode consistent.
     */
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                return 0;
            case 5:
                return 0;
            case 6:
                return 0;
            case 7:
                return 0;
            case 8:
                return 0;
            case 9:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * The text is the fully qualified annotation name followed by empty parentheses, the usual
     * form for an annotation printed without member values.
     */
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "@de.fenrorel.lounge.json.SkipBadElements()";
            case 1:
                return "@de.fenrorel.lounge.json.SkipBadElements()";
            case 2:
                return "@de.fenrorel.lounge.json.SkipBadElements()";
            case 3:
                return "@de.fenrorel.lounge.json.SkipBadElements()";
            case 4:
                return "@de.fenrorel.lounge.json.SkipBadElements()";
            case 5:
                return "@de.fenrorel.lounge.json.SkipBadElements()";
            case 6:
                return "@de.fenrorel.lounge.json.SkipBadElements()";
            case 7:
                return "@de.fenrorel.lounge.json.SkipBadElements()";
            case 8:
                return "@de.fenrorel.lounge.json.SkipBadElements()";
            case 9:
                return "@de.fenrorel.lounge.json.SkipBadElements()";
            default:
                return "@de.fenrorel.lounge.json.SkipBadElements()";
        }
    }
}
