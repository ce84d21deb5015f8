/*
 * Keeps a subscription to changes of the campaigns table while at least one activity is started.
 * On the first start it builds a query flow over that table from the catalog DAO, wraps it in
 * OffsetFlow and MultiTask, and turns it into an event stream that keeps only the latest item. The
 * stream then runs on the background scheduler and passes through TimedStream on the timed
 * scheduler. Items go to an ActionLambda over the holder, and errors go to the Watchdog's error
 * method. The subscriber is stored in holder.d and passed to c_2.B once the last started activity
 * stops.
 */
package app.lounge.tracking;

import app.recent.MultiTask;

import app.categorytab.ReceiverCallback;

import app.cart3.TaskAdapter;

import app.collections.ActionLambda;

import app.campaign.store.CampaignDao;

import app.flow.collect.OffsetFlow;

import coroutine.context.CoroutineContext;

import android.app.Activity;

import com.google.firebase.messaging.s_2;

import de.fenrorel.lounge.data.room.LoungeDatabase;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;

import checks.Preconditions;

import dbflow.QueryFlows;

import flow.ValueFlow;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper$RequestMax;

import java.util.concurrent.TimeUnit;

import lifecycle.ActivityLifecycleListener;

import observables.SourceAdapter;

import operators.ScheduledStream;
import operators.StreamWrapper;
import operators.TimedStream;

import persistence.Database;

import query.QueryBlock;

import reactive.ClassKey;
import reactive.EventStream;

import schedulers.RxConfig;

import subscribers.CallbackSubscriber;

public final class CampaignsLifecycleObserver implements ActivityLifecycleListener {
   public final s_2 holder;
   /**
    * Counts activities that are currently started. Only the step from 0 to 1 builds a pipeline,
    * and only a drop back to 0 reaches the release.
    */
   private int startedCount;

   public CampaignsLifecycleObserver(s_2 holder) {
      this.holder = holder;
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      // The post-increment compares the old value, so only the call that finds 0 goes on to build.
      if (this.startedCount++ > 0) {
         return;
      }
      s_2 holder = this.holder;
      CampaignDao dao = ((LoungeDatabase)holder.b).getCatalogDao();
      String[] tables = {"campaigns"};
      QueryBlock block = new QueryBlock(8);
      Database database = dao.database;
      ValueFlow flow = QueryFlows.createFlow(database, false, tables, block);
      OffsetFlow offsetFlow = new OffsetFlow(flow, 5);
      CoroutineContext context = database.getCoroutineContext();
      MultiTask task = new MultiTask(context, 25, offsetFlow);
      EventStream stream = new SourceAdapter(2, task).toEventStream(BackpressureStrategy.LATEST);
      ClassKey backgroundScheduler = RxConfig.backgroundScheduler;
      Preconditions.checkNotNull("scheduler is null", backgroundScheduler);
      ScheduledStream scheduledStream = new ScheduledStream(stream, backgroundScheduler);
      StreamWrapper wrappedStream = new StreamWrapper(scheduledStream);
      TimeUnit unit = TimeUnit.SECONDS;
      ClassKey timedScheduler = RxConfig.timedScheduler;
      Preconditions.checkNotNull("unit is null", unit);
      Preconditions.checkNotNull("scheduler is null", timedScheduler);
      EventStream timedStream = new TimedStream(wrappedStream, timedScheduler);
      ActionLambda nextAction = new ActionLambda(4, holder);
      TaskAdapter onNext = new TaskAdapter(4, nextAction);
      // Bound reference to Watchdog.error(Throwable, Map) on holder.c; the TaskAdapter below
      // passes stream errors to it.
      ReceiverCallback errorCallback = new ReceiverCallback(1, (Watchdog)holder.c, Watchdog.class, "error", "error(Ljava/lang/Throwable;Ljava/util/Map;)V", 0, 1);
      TaskAdapter onError = new TaskAdapter(5, errorCallback);
      // RequestMax as onSubscribe asks upstream for an unbounded number of items.
      FlowableInternalHelper$RequestMax requestMax = FlowableInternalHelper$RequestMax.INSTANCE;
      Preconditions.checkNotNull("onSubscribe is null", requestMax);
      CallbackSubscriber subscriber = new CallbackSubscriber(onNext, onError, requestMax);
      // The first started activity builds and subscribes a fresh pipeline. Later starts share it
      // until every started activity has stopped.
      timedStream.subscribe(subscriber);
      // Kept so the subscription can be disposed when the activity stops.
      holder.d = subscriber;
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      // Decrements only while positive, so the count never goes negative. For example, with two
      // started activities the first stop leaves 1 and returns, and the second reaches 0 and falls
      // through. A stop that finds 0 also falls through.
      if (this.startedCount > 0 && --this.startedCount > 0) {
         return;
      }
      CallbackSubscriber subscriber = (CallbackSubscriber)this.holder.d;
      // holder.d is null until the first start, so a stop before any start skips the call.
      if (subscriber != null) {
         com.bumptech.glide.c_2.B(subscriber);
      }

   }
}
