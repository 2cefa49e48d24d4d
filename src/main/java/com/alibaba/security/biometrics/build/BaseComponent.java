/*
 * Abstract base for components that hold a parent, a view and a parameter object of caller-chosen
 * types, and that bind a view to an activity through attachView.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.activity.BaseAlBioActivity;

public abstract class BaseComponent<ProxyT, ViewT, ParamT> {

    public ProxyT                      parent;
    public ViewT                       view;
    public ParamT                      param;

    public abstract void attachView(BaseAlBioActivity activity, ViewT view);

}
