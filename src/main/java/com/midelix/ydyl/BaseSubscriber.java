package com.midelix.ydyl;

import com.midelix.ydyl.exception.ApiException;

import rx.Subscriber;

// 封装ApiException
public abstract class BaseSubscriber<T> extends Subscriber<T>{
    @Override
    public void onError(Throwable e) {
        // Only ApiException reaches the abstract onError. Any other Throwable, including null, is
        // dropped silently.
        if (e!=null && e instanceof ApiException){
            ApiException apiException = (ApiException) e;
            if (apiException!=null){
                onError(apiException);
            }
        }
    }
    protected abstract void onError(ApiException apiException);
}
