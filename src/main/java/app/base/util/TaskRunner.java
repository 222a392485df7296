package app.base.util;

import java.util.concurrent.FutureTask;

import app.api.CompletionCallback;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a FutureTask on the background executor and hands its result (null when it failed) to the
 * callback on the main thread.
 */
public final class TaskRunner {

    public static void runTask(FutureTask task, CompletionCallback callback) {
        Observable.just((Object) task)
                .subscribeOn(Schedulers.from(BackgroundExecutor.executor))
                .map(new FutureTaskWrapper(task))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompleteSubscriber(callback));
    }
}
