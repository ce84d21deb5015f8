package de.fenrorel.lounge.pdp.ui;

import base.InitialState;
import app.ui.base.PreconditionedViewModel;

import flow.ChannelFactory;
import flow.MutableValueFlow;
import flow.StateFlowWrapper;

import uistate.RecommendationUiState;

public final class PdpRecommendationViewModel extends PreconditionedViewModel {

    public final MutableValueFlow mutableState;
    public final StateFlowWrapper state;

    public PdpRecommendationViewModel() {
        super(InitialState.INITIAL);
        // The state starts from RecommendationUiState(null) before any data arrives.
        this.mutableState = ChannelFactory.createMutableState(new RecommendationUiState(null));
        // Built over mutableState, so it always wraps this one instance.
        this.state = new StateFlowWrapper(mutableState);
    }
}
