/*
 * Presenter contract to attach, detach and read back a view.
 */
package com.midelix.ydyl;

public interface MyPresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();

    BaseView getView();

}
