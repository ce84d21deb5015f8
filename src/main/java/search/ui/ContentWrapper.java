package search.ui;

import app.search.ui.AutocompleteSuggestionsUiModel;

/**
 * Calls Suggestions again with the captured state; both kinds run identical code and obj1 is
 * ignored.
 */
public final class ContentWrapper implements Ti.e_2 {
    public final AutocompleteSuggestionsUiModel state;

    public final Ti.e_2 content;
    public final Ti.c_2 onChange;
    public final r0.q_2 textStyle;
    public final int flags;
    public final int kind;

    public ContentWrapper(AutocompleteSuggestionsUiModel autocompleteSuggestionsUiModel, Ti.e_2 content, Ti.c_2 onChange, r0.q_2 textStyle, int flags, int kind) {
        this.kind = kind;
        this.state = autocompleteSuggestionsUiModel;
        this.content = content;
        this.onChange = onChange;
        this.textStyle = textStyle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        switch (this.kind) {
            case 0: {
                // The lowest bit is forced on in flags before b_2.B, and the result is passed as
                // the changed mask.
                int changed = androidx.compose.runtime.b_2.B(this.flags | 1);
                AutocompleteSuggestionsUiModel autocompleteSuggestionsUiModel = this.state;
                Ti.e_2 content = this.content;
                Ti.c_2 onChange = this.onChange;
                r0.q_2 textStyle = this.textStyle;
                SuggestionsKt.Suggestions(autocompleteSuggestionsUiModel, content, onChange, textStyle, composer, changed);
                return kotlin.v_2.a;
            }

            default: {
                int changed = androidx.compose.runtime.b_2.B(this.flags | 1);
                AutocompleteSuggestionsUiModel autocompleteSuggestionsUiModel = this.state;
                Ti.e_2 content = this.content;
                Ti.c_2 onChange = this.onChange;
                r0.q_2 textStyle = this.textStyle;
                SuggestionsKt.Suggestions(autocompleteSuggestionsUiModel, content, onChange, textStyle, composer, changed);
                return kotlin.v_2.a;
            }

        }


    }
}
