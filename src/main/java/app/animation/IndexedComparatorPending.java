/*
 * A single comparator class whose fixed kind selects which type both arguments are cast to and
 * which field orders them. Each call switches on kind, casts the two arguments and compares one
 * value. Most kinds compare ascending, either through ComposeUiHelpers.compareNullable or by
 * subtracting ints. Kinds 4, 5 and 28 swap the arguments to sort descending. Kinds without a case
 * of their own use the arguments' natural ordering.
 */
package app.animation;

import android.view.View;

import androidx.recyclerview.widget.D_2;
import androidx.recyclerview.widget.RecyclerView;

import de.fenrorel.lounge.myfilter.data.MyFilterMappingDataModel;

import app.compose.util.ComposeUiHelpers;

import java.util.Map;
import java.util.WeakHashMap;

import viewsupport.ViewDepth;
import viewsupport.ViewRegistry;

// Kinds of IndexedComparator that no file constructs (OpenSourceFragment builds kind 16, DEFAULT is
// kind 21): moved text unchanged out of the build; each returns once a caller builds its kind.
public final class IndexedComparatorPending implements java.util.Comparator {
    /**
     * Kind is final, so one instance always applies the same ordering, and a sort never mixes two
     * of them.
     */
    public final int kind;

    public IndexedComparatorPending(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        View view1;
        View view2;
        // Every case casts both arguments to its own type, so passing objects of another type
        // throws ClassCastException.
        switch (this.kind) {
            // Load tasks are ordered by priority, lowest first.
            case 0:
                return ComposeUiHelpers.compareNullable(((WebViewLoadTask) obj).priority, ((WebViewLoadTask) obj2).priority);
            case 1:
                return ComposeUiHelpers.compareNullable(((Keyframe) obj).position, ((Keyframe) obj2).position);
            // Kinds 2, 3 and 7 give the same order of recent article groups by their order field;
            // only the kind number differs.
            case 2:
                return ComposeUiHelpers.compareNullable(((app.recent.list.RecentArticleGroupUiModel) obj).order, ((app.recent.list.RecentArticleGroupUiModel) obj2).order);
            case 3:
                return ComposeUiHelpers.compareNullable(((app.recent.list.RecentArticleGroupUiModel) obj).order, ((app.recent.list.RecentArticleGroupUiModel) obj2).order);
            case 4:
                // Kinds 4 and 5 swap the arguments, so larger viewedAt values sort first.
                return ComposeUiHelpers.compareNullable(((app.recent.list.RecentArticleUiModel) obj2).article.viewedAt, ((app.recent.list.RecentArticleUiModel) obj).article.viewedAt);
            case 5:
                return ComposeUiHelpers.compareNullable(((app.recent.list.RecentArticleUiModel) obj2).article.viewedAt, ((app.recent.list.RecentArticleUiModel) obj).article.viewedAt);
            case 6:
                view1 = (View) obj;
                view2 = (View) obj2;
                WeakHashMap weakHashMap = ViewRegistry.views;
                // For example, elevations 4.0 and 2.0 return -1, so the first view sorts ahead.
                float firstDepth = ViewDepth.elevationOf(view1);
                float secondDepth = ViewDepth.elevationOf(view2);
                // A larger elevationOf value sorts first; equal values compare as 0.
                return firstDepth > secondDepth ? -1 : firstDepth < secondDepth ? 1 : 0;
            case 7:
                return ComposeUiHelpers.compareNullable(((app.recent.list.RecentArticleGroupUiModel) obj).order, ((app.recent.list.RecentArticleGroupUiModel) obj2).order);
            case 8:
                String str1 = (String) obj;
                String str2 = (String) obj2;
                // Case-sensitive lexicographic order. A null first element throws
                // NullPointerException.
                return str1.compareTo(str2);
            case 9:
                // Events are ordered by creation time, earliest first.
                return ComposeUiHelpers.compareNullable(((app.lorrovia.model.DefaultEventModel) obj).createdAt, ((app.lorrovia.model.DefaultEventModel) obj2).createdAt);
            case 10:
                // Kinds 10 and 11 both order map entries by their Integer key; a key of another
                // type throws ClassCastException.
                return ComposeUiHelpers.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 11:
                return ComposeUiHelpers.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 12:
                // Kind 12 orders by index, kind 13 by key.
                return ComposeUiHelpers.compareNullable(((keyed.IndexedEntry) obj).index, ((keyed.IndexedEntry) obj2).index);
            case 13:
                return ComposeUiHelpers.compareNullable(((keyed.KeyedEntry) obj).key, ((keyed.KeyedEntry) obj2).key);
            case 14:
                byte[] firstBytes = (byte[]) obj;
                byte[] secondBytes = (byte[]) obj2;
                // Shorter arrays sort first. Lengths are non-negative, so the difference cannot
                // overflow.
                return firstBytes.length - secondBytes.length;
            case 15:
                // Both start times are parsed again on every comparison.
                return ComposeUiHelpers.compareNullable(textutil.TextViewUtils.parseDate(((app.event.CampaignEntry) obj).startTime), textutil.TextViewUtils.parseDate(((app.event.CampaignEntry) obj2).startTime));
            case 17:
                ranking.RankedItem firstRanked = (ranking.RankedItem) obj;
                ranking.RankedItem secondRanked = (ranking.RankedItem) obj2;
                // Ranks 3 and 5 give -2, so the lower rank sorts first.
                return firstRanked.rank - secondRanked.rank;
            case 18:
                int[] firstPair = (int[]) obj;
                int[] secondPair = (int[]) obj2;
                // Orders by the first element only, so both arrays need at least one element.
                return firstPair[0] - secondPair[0];
            case 19:
                androidx.recyclerview.widget.t_2 firstEntry = (androidx.recyclerview.widget.t_2) obj;
                androidx.recyclerview.widget.t_2 secondEntry = (androidx.recyclerview.widget.t_2) obj2;
                // Entries are ordered by field a ascending, through the difference of the two
                // values.
                return firstEntry.a - secondEntry.a;
            case 20:
                D_2 firstHolder = (D_2) obj;
                D_2 secondHolder = (D_2) obj2;
                RecyclerView recyclerView = firstHolder.d;
                // Holders whose d is non-null sort before those whose d is null. Ties are then
                // broken by a true a first, then larger b first, then smaller c first; full ties
                // return 0.
                if ((recyclerView == null) != (secondHolder.d == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean firstFlag = firstHolder.a;
                if (firstFlag != secondHolder.a) {
                    return firstFlag ? -1 : 1;
                }
                // For example, b values 5 and 2 give 2 - 5 = -3, so the holder with b 5 sorts
                // first.
                int primaryDiff = secondHolder.b - firstHolder.b;
                if (primaryDiff != 0) {
                    return primaryDiff;
                }
                int secondaryDiff = firstHolder.c - secondHolder.c;
                if (secondaryDiff != 0) {
                    return secondaryDiff;
                }
                return 0;
            case 22:
                // Views are ordered by their top edge, so a view at top 10 sorts before one at top
                // 40.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 23:
                // Entries are ordered by timestamp, earliest first.
                return ComposeUiHelpers.compareNullable(((timeline.TimedEntry) obj).timestamp, ((timeline.TimedEntry) obj2).timestamp);
            case 24:
                // Color variants are ordered by their color name.
                return ComposeUiHelpers.compareNullable(((app.parcel.sizes.ArticleColorVariantModel) obj).colorName, ((app.parcel.sizes.ArticleColorVariantModel) obj2).colorName);
            case 25:
                // Natural ordering, as in the default branch; both arguments must be Comparable
                // with each other.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 26:
                positions.PositionedItem firstItem = (positions.PositionedItem) obj;
                positions.PositionedItem secondItem = (positions.PositionedItem) obj2;
                // Items are ordered by position: positions 2 and 6 give -4, so position 2 sorts
                // first.
                return firstItem.position - secondItem.position;
            case 27:
                // Mappings are ordered by the value their getValue returns.
                return ComposeUiHelpers.compareNullable(((MyFilterMappingDataModel) obj).getValue(), ((MyFilterMappingDataModel) obj2).getValue());
            // For example, scores 7 and 3 give 3 - 7 = -4, so the item scoring 7 sorts first.
            case 28:
                // The arguments are swapped, so higher scores sort first.
                return ((scoring.ScoredItem) obj2).getScore() - ((scoring.ScoredItem) obj).getScore();
            default:
                // Any kind without its own case, whatever its number, falls back to the arguments'
                // natural ordering.
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
