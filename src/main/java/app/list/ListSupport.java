package app.list;

import java.util.ArrayList;
import java.util.List;

public interface ListSupport {
    // Applies defaults: atTheEnd becomes false when bit 4 of mask is set.
    static ArrayList fetchListDefault(ListSupport support, List articles, boolean addMarkerAfterItem, boolean atTheEnd, int mask) {
        // A mask containing 4 forces false: mask 5 gives false, while mask 3 keeps atTheEnd.
        boolean atTheEndOrDefault = (mask & 4) != 0 ? false : atTheEnd;
        return ((ArticleMapper) support).convertArticles(articles, addMarkerAfterItem, atTheEndOrDefault, false, false);
    }

}
