/*
 * Interface that InjectedFragment casts its component to when injecting kind 0.
 */
package app.categorytab;

public interface CategoryTabErrorBottomSheetFragmentInjector {
}
