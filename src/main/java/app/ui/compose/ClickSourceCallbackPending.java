package app.ui.compose;

import app.notification.NotificationCloseAction;
import app.notification.NotificationPrimaryAction;
import app.notification.NotificationSecondaryAction;

import de.fenrorel.lounge.solnomex.ui.compose.RecoSeeAllSource;

import filter.FilterApplyClick;
import filter.FilterResetClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import catalog.event.RetryLoadingClickEvent;

import search.event.SearchClearClick;
import search.event.SearchClick;

import selection.event.SelectionBack;
import selection.event.SelectionCancel;
import selection.event.SelectionClose;
import selection.event.SelectionConfirm;
import selection.event.SelectionOpen;
import selection.event.SelectionReset;

// Indices of ClickSourceCallback that no file builds (ScreenRenderer builds 4, 5, 6, 10 and 11, the account tab 3):
// moved text unchanged out of the build; each returns once a caller builds its index.
public final class ClickSourceCallbackPending implements Function0<Unit> {
    public final int index;
    public final Function1 callback;

    public ClickSourceCallbackPending(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                // Index 0 sends an empty String, not an event object.
                this.callback.invoke("");
                break;
            case 1:
                // Indices 1 and 2 send the same RecoSeeAllSource type and differ only in the
                // constant.
                RecoSeeAllSource event = RecoSeeAllSource.CAROUSEL_CARD;
                this.callback.invoke(event);
                break;
            case 2:
                event = RecoSeeAllSource.BUTTON;
                this.callback.invoke(event);
                break;
            case 7:
                SearchClick event6 = SearchClick.INSTANCE;
                this.callback.invoke(event6);
                break;
            case 8:
                SearchClearClick event7 = SearchClearClick.INSTANCE;
                this.callback.invoke(event7);
                break;
            case 9:
                RetryLoadingClickEvent event8 = RetryLoadingClickEvent.INSTANCE;
                this.callback.invoke(event8);
                break;
            case 12:
                SelectionConfirm event11 = SelectionConfirm.INSTANCE;
                this.callback.invoke(event11);
                break;
            case 13:
                SelectionCancel event12 = SelectionCancel.INSTANCE;
                this.callback.invoke(event12);
                break;
            case 14:
                SelectionReset event13 = SelectionReset.INSTANCE;
                this.callback.invoke(event13);
                break;
            case 15:
                SelectionBack event14 = SelectionBack.INSTANCE;
                this.callback.invoke(event14);
                break;
            case 16:
                SelectionClose event15 = SelectionClose.INSTANCE;
                this.callback.invoke(event15);
                break;
            // Every index not listed sends SelectionOpen, including 17 and any negative or larger
            // value.
            default:
                SelectionOpen event16 = SelectionOpen.INSTANCE;
                this.callback.invoke(event16);
        }

        return Unit.INSTANCE;
    }
}
