package com.midelix.ydyl;

/**
 * Base of every presenter: holds the view it drives (V) and the model it calls (M).
 * The model is made once, on first use, by the subclass's loadModel().
 */
public abstract class BasePresenter<M, V extends BaseView> implements MyPresenter<V> {
    private M model;
    private V view;

    public abstract M loadModel();

    /**
     * Later calls return the same instance; loadModel runs again only while it keeps returning
     * null.
     */
    public M getModel() {
        if (model == null) {
            model = loadModel();
        }
        return model;
    }

    @Override
    public void attachView(V view) {
        // Replaces any earlier view. After detachView, getView returns null, so callers check it
        // first.
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Returns V itself (covariant), null once the view is detached.
     */
    @Override
    public V getView() {
        return view;
    }
}
