// Stand-in for the Play-services task continuation as these files name it: the step that maps a
// finished task to its result or to the next task (com.google.android.gms.tasks.Continuation,
// raw: its users return either).
package tasks;

import com.google.android.gms.tasks.Continuation;

@SuppressWarnings("rawtypes")
public interface TaskContinuation extends Continuation {
}
