/*
 * Keeps recommendation UI state in a mutable state flow that starts from a state built with null,
 * and exposes it as a read-only StateFlow. The superclass is given NoPreconditions and null.
 */
package de.fenrorel.lounge.pdp.ui;

import app.ui.base.NoPreconditions;
import app.ui.base.PreconditionedViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import uistate.RecommendationUiState;

public final class PdpRecommendationViewModel extends PreconditionedViewModel {

    public final MutableStateFlow<RecommendationUiState> mutableState;
    public final StateFlow<RecommendationUiState> state;

    public PdpRecommendationViewModel() {
        super(NoPreconditions.INSTANCE, null);
        this.mutableState = StateFlowKt.MutableStateFlow(new RecommendationUiState(null));
        // A read-only view of mutableState: values set on mutableState show up here, but
        // collectors cannot set values through it.
        this.state = FlowKt.asStateFlow(mutableState);
    }
}
