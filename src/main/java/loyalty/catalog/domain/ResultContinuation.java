package loyalty.catalog.domain;

/**
 * Holds the label and result of fetchArticles between suspensions.
 */
public final class ResultContinuation extends Mi.c_2 {
    public final TopPicksRepository owner;
    public Object result;
    public int label;

    public ResultContinuation(TopPicksRepository topPicksRepository, Mi.c_2 continuation) {
        super(continuation);

        this.owner = topPicksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call into fetchArticles with this continuation.
        this.label |= Integer.MIN_VALUE;

        return TopPicksRepository.fetchArticles(this.owner, ResultContinuation.this);
    }
}
