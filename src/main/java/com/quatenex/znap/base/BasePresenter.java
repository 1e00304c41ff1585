/*
 * Contract a presenter implements to accept a BaseView subtype and be torn down.
 */
package com.quatenex.znap.base;

public interface BasePresenter<V extends BaseView> {

    void setView(V mvpView);

    void destroy();

    void destroyView();

}
