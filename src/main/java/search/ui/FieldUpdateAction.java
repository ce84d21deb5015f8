package search.ui;

import app.search.ui.AutocompleteSuggestionsUiModel;

/**
 * On invoke, passes the fixed value together with the isFromHistory of state to onUpdate.
 */
public final class FieldUpdateAction implements Ti.a_2 {
    public final Ti.e_2 onUpdate;
    public final String value;
    public final AutocompleteSuggestionsUiModel state;

    public FieldUpdateAction(Ti.e_2 onUpdate, String value, AutocompleteSuggestionsUiModel uiModel) {
        this.onUpdate = onUpdate;
        this.value = value;
        this.state = uiModel;
    }

    @Override
    public final Object invoke() {
        // isFromHistory is a Boolean that may be null and is passed on as it is; state itself must
        // be non-null.
        Boolean bool = this.state.isFromHistory;
        this.onUpdate.invoke(this.value, bool);
        return kotlin.v_2.a;
    }
}
