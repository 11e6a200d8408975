package com.midelix.ydyl.thransformer;

import android.os.Handler;
import android.os.Looper;

import com.midelix.ydyl.BaseHttpResult;
import com.midelix.ydyl.exception.ErrorType;
import com.midelix.ydyl.exception.ExceptionEngine;
import com.midelix.ydyl.exception.ServerException;

import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Unwraps BaseHttpResult: a non-success code becomes a ServerException, and every error reaches the
 * subscriber as an ApiException. The request runs on an io thread and results arrive on the main thread.
 */
public class CommonTransformer<T> implements Observable.Transformer<BaseHttpResult<T>, T> {

    // RxJava 1 has no Android main-thread scheduler of its own (rxandroid 1 is not used).
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            // Each task is posted to the main Looper, so observeOn delivers onNext and onError on
            // the UI thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    });

    @Override
    public Observable<T> call(Observable<BaseHttpResult<T>> upstream) {
        // map comes before onErrorResumeNext, so its ServerException is converted along with
        // network and parsing errors.
        return upstream.map(new Func1<BaseHttpResult<T>, T>() {
            @Override
            public T call(BaseHttpResult<T> result) {
                if (result.code != ErrorType.SUCCESS) {
                    // Throwing inside map ends the stream and hands the exception to
                    // onErrorResumeNext.
                    throw new ServerException(result.code, result.msg);
                }
                // data may be null on success; RxJava 1 passes a null onNext through.
                return result.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
            @Override
            public Observable<? extends T> call(Throwable throwable) {
                // ExceptionEngine turns any throwable into the ApiException that subscribers
                // receive.
                return Observable.error(ExceptionEngine.handleException(throwable));
            }
        }).subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
    }
}
