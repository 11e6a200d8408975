package com.midelix.ydyl;

/**
 * 说明：BaseView p对view共有操作的接口
 */
public interface BaseView {
    /**
     * Called through the view that presenters receive from attachView.
     */
    void showLoading();

    void hideLoading();
}
