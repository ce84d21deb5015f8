/*
 * Reads the saved search strings from owner.preferenceStorage under RECENT_SEARCHES_HISTORY_KEY
 * and keeps the first owner.maxHistorySize of them in stored order. invokeSuspend finishes in one
 * pass and returns the list or throws, never the suspended marker. That is why run can cast its
 * result straight to a list. invoke and create each build a new instance bound to the same owner
 * and the given continuation, so no state carries over between calls.
 */
package app.recentsearch;

import androidx.compose.runtime.d0_2;

import app.collections.ArrayUtils;
import app.collections.EmptyList;

import app.support2.AppHelpers;

import coroutine.context.Continuation;

import coroutines2.SuspendLambda;

import functions.Function2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class RecentSearchesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecentSearchesRepository owner;

    public RecentSearchesSuspend(RecentSearchesRepository recentSearchesRepository, Continuation continuation) {
        super(2, continuation);
        this.owner = recentSearchesRepository;
    }

    public RecentSearchesSuspend(RecentSearchesRepository recentSearchesRepository) {
        this(recentSearchesRepository, null);
    }

    /**
     * The stored searches, read at once on the calling thread.
     */
    @SuppressWarnings("unchecked")
    public final List<String> run() {
        // Unit is passed only to satisfy the invokeSuspend signature. The argument is handed to E
        // and plays no part in building the list.
        return (List<String>) invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object screen, Continuation continuation) {
        return new RecentSearchesSuspend(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The coroutineScope argument is ignored. Only the continuation reaches the new instance.
        return new RecentSearchesSuspend(this.owner, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final List<? extends String> list;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(result);
        // A null result, meaning nothing usable was stored, skips the limit entirely and returns
        // the empty list at the end.
        String[] storedSearches = owner.preferenceStorage.getObject(String[].class, "RECENT_SEARCHES_HISTORY_KEY");
        EmptyList emptyList = EmptyList.INSTANCE;
        if (storedSearches != null) {
            // The limit is read on every call, so a changed value applies to the next read.
            int maxHistorySize = owner.maxHistorySize.getValue().intValue();
            // A negative limit is rejected only when searches are stored. With nothing stored, the
            // method returns the empty list before the limit is read.
            if (maxHistorySize >= 0) {
                int count = 0;
                // A limit of 0 yields the empty list even when searches exist.
                if (maxHistorySize == 0) {
                    list = emptyList;
                } else if (maxHistorySize >= storedSearches.length) {
                    // A limit at or above the array length keeps everything. For example, 3 stored
                    // with a limit of 10 returns all 3.
                    list = ArrayUtils.toList(storedSearches);
                } else if (maxHistorySize != 1) {
                    // Copies the first maxHistorySize entries. With 5 stored and a limit of 3,
                    // entries 0, 1 and 2 are kept.
                    ArrayList firstEntries = new ArrayList(maxHistorySize);
                    int length = storedSearches.length;
                    int index = 0;
                    // In this branch the limit is at least 2 and below the array length, so the
                    // count check ends the loop before the index check can.
                    while (true) {
                        if (index >= length) {
                            list = firstEntries;
                            break;
                        }
                        String search = storedSearches[index];
                        firstEntries.add(search);
                        index++;
                        count++;
                        if (count == maxHistorySize) {
                            list = firstEntries;
                            break;
                        }
                    }
                } else {
                    // A limit of 1 returns a one-element list holding the first stored entry.
                    list = AppHelpers.singletonListOf(storedSearches[0]);
                }
            } else {
                // The message is built by d0_2.d from the count and the two text pieces around it.
                throw new IllegalArgumentException(d0_2.d(maxHistorySize, "Requested element count ", " is less than zero.").toString());
            }
        } else {
            list = emptyList;
        }
        return list;
    }
}
