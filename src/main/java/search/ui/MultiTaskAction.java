package search.ui;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

import app.campaign.UpcomingCampaignSolnoMexUiModel;
import app.catalog.uimodel.DeliveryPromiseAlertMessageUiModel;
import app.catalog.uimodel.SuggestedBrandEmptyResultsUiModel;
import catalog.event.CloseClickEvent;
import catalog.event.LowConfidenceMessageVisible;
import catalog.event.SuggestedBrandClickEvent;
import ui.miravio.MiraVioFooterItem;

/**
 * The two constructors store target and argument in different orders; swapping them makes the
 * casts in invoke throw.
 */
public final class MultiTaskAction implements Ti.a_2 {
    public final Object argument;
    public final Object target;
    public final int kind;

    public MultiTaskAction(int i, Ti.c_2 function1, Object obj) {
        this.kind = i;
        this.target = function1;
        this.argument = obj;
    }

    public MultiTaskAction(Object obj, int i, Object obj1) {
        this.kind = i;
        this.argument = obj;
        this.target = obj1;
    }

    @Override
    public final Object invoke() {
        String link;
        switch (this.kind) {
            case 0:
                ((Ti.c_2) this.target).invoke((String) this.argument);
                return kotlin.v_2.a;
            case 1:
                Xj.m_2 streamAllocation = (Xj.m_2) this.argument;
                Xj.r_2 http2Stream = (Xj.r_2) this.target;
                // These INTERNAL_ERROR defaults survive only when something other than an
                // IOException is thrown.
                ErrorCode errorCode = ErrorCode.INTERNAL_ERROR;
                ErrorCode streamErrorCode2 = ErrorCode.INTERNAL_ERROR;
                IOException e = null;
                try {
                    // The first frame read must succeed, otherwise the connection fails with a
                    // protocol error.
                    if (!http2Stream.e(true, MultiTaskAction.this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Keeps reading until e reports no further frame.
                    while (http2Stream.e(false, MultiTaskAction.this)) {
                    }
                    // On a clean end the connection closes with NO_ERROR and the streams are
                    // cancelled.
                    errorCode = ErrorCode.NO_ERROR;
                    streamErrorCode2 = ErrorCode.CANCEL;
                } catch (IOException e2) {
                    e = e2;
                    // Any IOException closes both the connection and the streams with
                    // PROTOCOL_ERROR, and e is passed on.
                    errorCode = ErrorCode.PROTOCOL_ERROR;
                    streamErrorCode2 = ErrorCode.PROTOCOL_ERROR;
                } finally {
                    // Always runs, reporting the chosen codes first and then calling Rj.g_2.b on
                    // the reader.
                    streamAllocation.e(errorCode, streamErrorCode2, e);
                    Rj.g_2.b(http2Stream);
                }
                return kotlin.v_2.a;
            case 2:
                MiraVioFooterItem model = (MiraVioFooterItem) this.argument;
                Ti.c_2 function1 = (Ti.c_2) this.target;
                link = model.link;
                // A footer with no link triggers nothing.
                if (link != null) {
                    function1.invoke(link);
                }
                return kotlin.v_2.a;
            case 3:
                CloseClickEvent model2 = new CloseClickEvent((DeliveryPromiseAlertMessageUiModel) this.argument);
                ((Ti.c_2) this.target).invoke(model2);
                return kotlin.v_2.a;
            case 4:
                LowConfidenceMessageVisible model3;
                Integer num = (Integer) this.argument;
                // A null count is sent as 0.
                model3 = new LowConfidenceMessageVisible(num != null ? num.intValue() : 0);
                ((Ti.c_2) this.target).invoke(model3);
                return kotlin.v_2.a;
            case 5:
                ((Ti.c_2) this.target).invoke((UpcomingCampaignSolnoMexUiModel) this.argument);
                return kotlin.v_2.a;
            default:
                // Any kind above 5 lands here; argument must be a
                // SuggestedBrandEmptyResultsUiModel.
                SuggestedBrandEmptyResultsUiModel model4 = (SuggestedBrandEmptyResultsUiModel) this.argument;
                SuggestedBrandClickEvent event = new SuggestedBrandClickEvent(model4.index, model4.brand);
                ((Ti.c_2) this.target).invoke(event);
                return kotlin.v_2.a;
        }
    }

}
