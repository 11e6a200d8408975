package com.midelix.ydyl;

import com.midelix.ydyl.exception.ApiException;

import rx.i_2;

// 封装ApiException
public abstract class BaseSubscriber<T> extends i_2<T>{
    @Override
    public void onError(Throwable e) {
        if (e!=null && e instanceof ApiException){
            ApiException apiException = (ApiException) e;
            if (apiException!=null){
                onError(apiException);
            }
        }
    }
    protected abstract void onError(ApiException apiException);
}
