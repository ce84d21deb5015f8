/*
 * Holds the suspended progress of AppRepository.fetchRecommendedArticles; item is a slot for a
 * PdpRecoParams value, and invokeSuspend records the resumed value before re-entering that method
 * with a null argument and itself.
 */
package app.cart4;

import app.helpers.AppRepository;
import app.pdp.experiments.PdpRecoParams;

import coroutines2.ContinuationBase;

public final class ArticleRecoState extends ContinuationBase {
    public PdpRecoParams item;
    public final AppRepository owner;
    /**
     * Setting the sign bit keeps the low bits: label 1 becomes -2147483647.
     */
    public int label;
    public Object result;

    public ArticleRecoState(AppRepository appRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return AppRepository.fetchRecommendedArticles(this.owner, null, this);
    }
}
