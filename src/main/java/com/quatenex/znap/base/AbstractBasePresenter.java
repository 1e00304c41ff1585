package com.quatenex.znap.base;

import com.quatenex.znap.data.di.componants.DaggerRepositoryComponant;
import com.quatenex.znap.data.di.componants.RepositoryComponant;

/**
 * Base of every presenter. The constructor builds the repository component and lets the subclass
 * inject itself, so the @Inject fields are set as soon as "new XPresenter()" returns.
 */
public abstract class AbstractBasePresenter<V extends BaseView> implements BasePresenter<V> {

    protected V view;

    public AbstractBasePresenter() {
        RepositoryComponant repositoryComponant = DaggerRepositoryComponant.create();
        inject(repositoryComponant);
    }

    /**
     * Each presenter calls the component's inject overload for its own type.
     */
    protected abstract void inject(RepositoryComponant repositoryComponant);

    @Override
    public void setView(V view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        destroyView();
    }

    /**
     * Detaches the view; callbacks arriving later find it null and are dropped.
     */
    @Override
    public void destroyView() {
        this.view = null;
    }
}
