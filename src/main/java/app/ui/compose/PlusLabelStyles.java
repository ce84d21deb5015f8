/*
 * Builds a set of shared ComposableLambda wrappers once, when the class loads. Each wraps one
 * ComposableContentLambda entry and is tagged with its own distinct integer key. Callers read the
 * ready wrappers from the static fields. Because the fields are assigned in the static
 * initializer, every field is set before any code can read it.
 */
package app.ui.compose;

import composable.ComposableLambda;

public abstract class PlusLabelStyles {
    /**
     * Each field is final and assigned once in the static block, so all callers share the same
     * wrapper instance.
     */
    public static final ComposableLambda iconOnly;
    public static final ComposableLambda iconWithTitleOnly;
    public static final ComposableLambda titleTextPrimary;
    public static final ComposableLambda centeredLoadingIndicator;
    public static final ComposableLambda descriptionText;
    public static final ComposableLambda titleTextSecondary;
    public static final ComposableLambda descriptionTextSecondary;
    public static final ComposableLambda chevronListItem;
    public static final ComposableLambda defaultLoadingIndicator;
    public static final ComposableLambda chevronListItemSecondary;

    static {
        // Every entry follows the same pattern: false, a key not shared with any other entry here,
        // and one ComposableContentLambda.
        ComposableContentLambda wrapper1 = ComposableContentLambda.iconOnly;
        iconOnly = new ComposableLambda(false, -479697349, wrapper1);

        ComposableContentLambda wrapper2 = ComposableContentLambda.iconWithTitleOnly;
        iconWithTitleOnly = new ComposableLambda(false, -1209809465, wrapper2);

        ComposableContentLambda wrapper3 = ComposableContentLambda.titleTextPrimary;
        titleTextPrimary = new ComposableLambda(false, -149479144, wrapper3);

        ComposableContentLambda wrapper4 = ComposableContentLambda.centeredLoadingIndicator;
        centeredLoadingIndicator = new ComposableLambda(false, 1146975770, wrapper4);

        ComposableContentLambda wrapper5 = ComposableContentLambda.descriptionText;
        descriptionText = new ComposableLambda(false, 1795203227, wrapper5);

        ComposableContentLambda wrapper6 = ComposableContentLambda.titleTextSecondary;
        titleTextSecondary = new ComposableLambda(false, 2038641776, wrapper6);

        ComposableContentLambda wrapper7 = ComposableContentLambda.descriptionTextSecondary;
        descriptionTextSecondary = new ComposableLambda(false, 364689587, wrapper7);

        ComposableContentLambda wrapper8 = ComposableContentLambda.chevronListItem;
        chevronListItem = new ComposableLambda(false, -345601047, wrapper8);

        ComposableContentLambda wrapper9 = ComposableContentLambda.defaultLoadingIndicator;
        defaultLoadingIndicator = new ComposableLambda(false, 1189795623, wrapper9);

        // Wrappers are created in the same order as the fields are declared, ending with
        // chevronListItemSecondary before the final actionRowContent one.
        ComposableContentLambda wrapper10 = ComposableContentLambda.chevronListItemSecondary;
        chevronListItemSecondary = new ComposableLambda(false, 278321271, wrapper10);

        ComposableContentLambda wrapper11 = ComposableContentLambda.actionRowContent;
        new ComposableLambda(false, 1174730738, wrapper11);
    }
}
