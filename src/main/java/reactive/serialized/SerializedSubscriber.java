/*
 * Stands between an upstream c_2 and a downstream e_2 so that onNext, onError and onComplete calls
 * from several threads reach the downstream one at a time. Whichever thread finds emitting false
 * under the lock delivers directly. Others, meeting emitting true, record a NotificationLite entry
 * in queue and return, and the delivering thread replays queued entries after its own call. done
 * marks the end of the sequence, and request and cancel pass straight through to upstream.
 */
package reactive.serialized;

import app.json2.ItemKeyMap;

import gi.e_2;

import gk.c_2;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;

import plugins.SingleFactory;

public final class SerializedSubscriber implements e_2, c_2 {
   public final e_2 downstream;
   public c_2 upstream;
   /**
    * True while some thread is delivering to downstream; it is read and written under the lock on
    * this.
    */
   public boolean emitting;
   public ItemKeyMap queue;
   public volatile boolean done;

   public SerializedSubscriber(e_2 downstream) {
      super();
      this.downstream = downstream;
   }

   @Override
   public final void onSubscribe(c_2 subscription) {
      // SubscriptionHelper.validate rejects a second subscription while upstream is set, so
      // downstream.onSubscribe runs once.
      if(SubscriptionHelper.validate(this.upstream, subscription)) {
         this.upstream = subscription;
         this.downstream.onSubscribe(this);
      }

   }

   @Override
   public final void onNext(Object value) {
      if(!this.done) {
         // A null value cancels upstream and is turned into an error through onError, so
         // downstream never receives null.
         if(value == null) {
            this.upstream.cancel();
            this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
         } else {
            synchronized(this) {
               // done is rechecked inside the lock because another thread may have ended the
               // sequence after the unlocked check.
               if(this.done) {
                  return;
               }

               if(this.emitting) {
                  ItemKeyMap pending = this.queue;
                  if(pending == null) {
                     pending = new ItemKeyMap(11, (byte)0);
                     this.queue = pending;
                  }

                  pending.add(NotificationLite.next(value));
                  return;
               }

               this.emitting = true;
            }

            // Delivered outside the lock so other threads can queue their signals while this call
            // runs.
            this.downstream.onNext(value);
            ItemKeyMap pending;
            while(true) {
               // Takes the whole queue and clears the field under the lock, then replays it
               // outside; emitting is cleared only when a pass finds nothing queued.
               synchronized(this) {
                  pending = this.queue;
                  if(pending == null) {
                     this.emitting = false;
                     return;
                  }

                  this.queue = null;
               }

                // Drain again unless the queued notifications ended the sequence.
                if (!pending.accept(this.downstream)) {
                    continue;
                }
                break;
            }

         }
      }
   }

   @Override
   public final void onError(Throwable error) {
      // An error after the end goes to SingleFactory.onError instead of downstream, as does one
      // that loses the race for done inside the lock, where reportUndeliverable stays true.
      if(this.done) {
          SingleFactory.onError(error);
      } else {
         boolean reportUndeliverable = true;
         synchronized(this) {
            if(!this.done) {
               if(this.emitting) {
                  // While another thread is emitting, done is set at once so later signals are
                  // dropped, and the error is stored in the queue rather than delivered here.
                  this.done = true;
                  ItemKeyMap pending = this.queue;
                  if(pending == null) {
                     pending = new ItemKeyMap(11, (byte)0);
                     this.queue = pending;
                  }

                  Object notification = NotificationLite.error(error);
                  ((Object[]) pending.head)[0] = notification;
                  return;
               }

               this.done = true;
               this.emitting = true;
               reportUndeliverable = false;
            }
         }

          if(reportUndeliverable) {
              SingleFactory.onError(error);
          } else {
            this.downstream.onError(error);
         }

      }
   }

   @Override
   public final void onComplete() {
      if(!this.done) {
         synchronized(this) {
            if(this.done) {
               return;
            }

            if(this.emitting) {
               ItemKeyMap pending = this.queue;
               if(pending == null) {
                  pending = new ItemKeyMap(11, (byte)0);
                  this.queue = pending;
               }

               pending.add(NotificationLite.complete());
               return;
            }

            this.done = true;
            this.emitting = true;
         }

         this.downstream.onComplete();
      }
   }

   /**
    * request and cancel assume onSubscribe has set upstream; called earlier they throw
    * NullPointerException.
    */
   @Override
   public final void request(long count) {
      this.upstream.request(count);
   }

   @Override
   public final void cancel() {
      this.upstream.cancel();
   }
}
