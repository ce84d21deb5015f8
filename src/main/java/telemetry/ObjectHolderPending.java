package telemetry;

import app.reminder.DataAdapter;

import coroutine.context.EmptyContext;

import tasks.TaskContinuation;
import tasks.TaskContext;
import tasks.ResultCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;

import app.experiments.Experiments;

import io.reactivex.rxjava3.core.Observer;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import builders.CoroutineBuilders;

import bridge.AppModule;
import bridge.ActiveTopBarState;
import bridge.ParcelableEnergyFilter;
import app.parcel.sizes.PdpUiModel;
import bridge.EmailValidationError;

import org.json.JSONException;
import org.json.JSONObject;

import options.ActivityOptions2;

import checks.Require;

import api.ApiClient;
import app.io.StreamUtils;
import app.security.ComposeHelpers;
import app.response.TimedResult;
import messaging.CatalogApi;
import pairs.ValuePair;
import io.reactivex.rxjava3.disposables.Disposable;
import settings.SettingsSource;

// The roles of ObjectHolder that no file builds (only PerformanceController's kind-0 trace holder is
// constructed, and nothing uses a holder as an Observer or TaskContinuation): moved here unchanged, out of
// the build; each returns to ObjectHolder once a caller builds its kind.
abstract class ObjectHolderPending implements Observer<Object>, TaskContinuation {
    public int kind;
    public Object first;
    public Object second;

    /**
     * Registers the name once, keeping first-seen order, and returns its entry list. An empty list
     * is created on the first request, and callers add to the returned list directly.
     */
    public synchronized List listFor(String name) {
        if (!((ArrayList)first).contains(name)) {
            ((ArrayList)first).add(name);
        }

        List list = (List)((HashMap)second).get(name);

        if (list == null) {
            list = new ArrayList();

            ((HashMap)second).put(name, list);
        }

        return list;
    }

    /**
     * Walks names in registration order and collects each result class whose entry accepts from
     * and produces a subtype of to. Names without a map entry are skipped, and a repeated result
     * class is kept only once.
     */
    public synchronized <B, T extends B> ArrayList<T> findMatching(Class<?> from, Class<B> to) {
        ArrayList<T> matches = new ArrayList();

        for (String name : (ArrayList<String>)first) {
            List entries = (List)((HashMap)second).get(name);

            if (entries == null) {
                continue;
            }

            for (Object item : entries) {
                int match = 0;
                ActivityOptions2 entry = (ActivityOptions2)item;

                if (entry.sourceClass.isAssignableFrom(from) && to.isAssignableFrom((Class)entry.resultClass)) {
                    match = 1;
                }

                if (match == 1 && !matches.contains(entry.resultClass)) {
                    matches.add((T)entry.resultClass);
                }
            }
        }

        return matches;
    }

    public int resolveAvailability(final Context context, final ApiClient client) {
        Require.notNull(context);
        Require.notNull(client);
        int apiCode = client.minApkVersion();
        SparseIntArray cache = (SparseIntArray)first;
        // -1 means there is no cached entry for this version yet.
        int cached = cache.get(apiCode, -1);

        if (cached != -1) {
            return cached;
        }

        int result = -1;

        // A higher key already cached as 0 settles this lower version too, so the availability
        // call is skipped; e.g. cache {20:0} with apiCode 15 yields 0.
        for (int i = 0; i < cache.size(); i++) {
            int cur = cache.keyAt(i);
            if (cur > apiCode && cache.get(cur) == 0) {
                result = 0;
                break;
            }
        }

        if (result == -1) {
            result = ((com.google.android.gms.common.a_2)second).b(context, apiCode);
        }

        // Every result is cached, including one inferred from a higher key, so the next lookup for
        // apiCode returns early.
        cache.put(apiCode, result);
        return result;
    }

    @Override
    public final TaskContext fetchSettings(final Object obj) throws InterruptedException, ExecutionException, JSONException {
        // Blocks until the worker finishes; a failure inside it surfaces here as
        // ExecutionException.
        final JSONObject jsonObject = (JSONObject)((SettingsSource)this.first).workers.executor.submit(new Experiments(8, this)).get();

        if (jsonObject != null) {
            final DataAdapter adapter = (DataAdapter)this.second;
            TimedResult timedResult = adapter.parser.parseSettings(jsonObject);
            final long expiresAt = timedResult.expiresAt;
            adapter.settingsCache.getClass();

            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }

            // Store the fetched settings together with their expiry time
            FileWriter writer = null;
            try {
                // expires_at is added to this same object, so the cached file and the log line
                // below both carry it.
                jsonObject.put("expires_at", expiresAt);
                writer = new FileWriter((File)adapter.settingsCache.file);
                writer.write(jsonObject.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                StreamUtils.closeOrLog(writer, "Failed to close settings writer.");
            }

            DataAdapter.logSettings("Loaded settings: ", jsonObject);
            String startDate = adapter.instanceInfo.startDate;
            final SharedPreferences.Editor edit = adapter.context.getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            edit.putString("existing_instance_identifier", startDate);
            // apply writes asynchronously. currentSettings is then set before the pending callback
            // is completed, so anything woken by it sees the new value.
            edit.apply();
            ((AtomicReference)adapter.currentSettings).set(timedResult);
            ((ResultCallback)((AtomicReference)adapter.pendingSettings).get()).setResult(timedResult);
        }

        // A completed task is returned either way; a null response leaves the caches and callbacks
        // untouched.
        return ComposeHelpers.completedTask(null);
    }

    @Override
    public final void onError(Throwable e) {
        ((PdpUiModel)first).close(e);
    }

    @Override
    public final void onComplete() {
        ((PdpUiModel)first).close(null);
    }

    @Override
    public final void onNext(Object product) {
        try {
            Object result = null;
            EmailValidationError producer = (EmailValidationError)first;
            
            result = ((PdpUiModel)first).channel.trySend(product);

            // Only an AppModule result from trySend goes on to the blocking path below.
            if (!(result instanceof AppModule)) {
                return;
            }
            
            // Blocks this thread until the call finishes; an interrupt ends onNext without further
            // action.
            Object outcome = CoroutineBuilders.blockOn(EmptyContext.instance, new ParcelableEnergyFilter(producer, product, null));
            Object state =  ((ActiveTopBarState)outcome).value;
            
        } catch (InterruptedException ex) {
        }
    }

    @Override
    public void onSubscribe(Disposable handle) {
        // Keeps only the first handle; a later one is disposed. The loop retries only while the
        // slot still reads null.
        while (true) {
            AtomicReference<Disposable> atomicReference = (AtomicReference<Disposable>)this.second;
            if (atomicReference.compareAndSet(null, handle)) {
                break;
            }
            if (atomicReference.get() != null) {
                handle.dispose();
                return;
            }
        }
    }

    public ObjectHolderPending(DataAdapter dataAdapter, SettingsSource settingsSource) {
        this.kind = 3;
        this.second = dataAdapter;
        this.first = settingsSource;
    }

    public ObjectHolderPending(int kind) {
        this.kind = kind;
        // Kind 5 leaves first and second null; every other kind gets a fresh list and map for
        // listFor and findMatching.
        switch (this.kind) {
            default: {
                this.first = new ArrayList();
                this.second = new HashMap();
                return;
            }
            case 5: {
            }
        }
    }

    /**
     * getInterfaceDescriptor can itself throw RemoteException. For the two known descriptors
     * exactly one of first or second is set; any other descriptor logs a warning and throws.
     */
    public ObjectHolderPending(IBinder iBinder) throws RemoteException {
        this.kind = 4;
        final String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.first = new Messenger(iBinder);
            this.second = null;
            return;
        }
        if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.second = new CatalogApi(iBinder);
            this.first = null;
            return;
        }
        Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
        throw new RemoteException();
    }

    public ObjectHolderPending(com.google.android.gms.common.a_2 availability) {
        this.kind = 6;
        // Maps a minimum APK version to its availability result, for resolveAvailability.
        this.first = new SparseIntArray();
        Require.notNull(availability);
        this.second = availability;
    }

    @Override
    public final boolean equals(final Object o) {
        // Kind 5 compares equal to a ValuePair with equal first and second, not to another
        // ObjectHolder; other kinds use identity.
        switch (this.kind) {
            default: {
                return super.equals(o);
            }
            case 5: {
                boolean same = false;
                final boolean isPair = o instanceof ValuePair;
                if (!isPair) {
                    return false;
                }
                final ValuePair pair = (ValuePair) o;
                final Object otherFirst = pair.first;
                final String ownFirst = (String)this.first;
                if (Objects.equals(otherFirst, ownFirst)) {
                    final Object otherSecond = pair.second;
                    final String ownSecond = (String)this.second;
                    if (Objects.equals(otherSecond, ownSecond)) {
                        same = true;
                    }
                }
                return same;
            }
        }
    }

    @Override
    public final int hashCode() {
        int n2 = 0;
        switch (this.kind) {
            default: {
                return super.hashCode();
            }
            // XOR of both string hashes, with null counting as 0; e.g. ("a", "a") hashes to 0.
            case 5: {
                final String s = (String)this.first;
                int hashCode;
                if (s == null) {
                    hashCode = 0;
                }
                else {
                    hashCode = s.hashCode();
                }
                final String other = (String)this.second;
                if (other != null) {
                    n2 = other.hashCode();
                }
                return hashCode ^ n2;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 5: {
                // Produces text such as Pair{a b}; a null part prints as null.
                final StringBuilder sb = new StringBuilder("Pair{");
                sb.append((String)this.first);
                sb.append(" ");
                sb.append((String)this.second);
                sb.append("}");
                return sb.toString();
            }
        }
    }
}
