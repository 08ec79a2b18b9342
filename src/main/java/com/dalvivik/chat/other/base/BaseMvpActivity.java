/*
 * Adds a presenter to the base screen: subclasses create and attach it, and it is detached in
 * onDestroy before the base teardown runs.
 */
package com.dalvivik.chat.other.base;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import base.BasePresenter;
import mvp.MvpView;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements MvpView {


    protected T presenter;

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Ties streams to this screen's lifecycle, disposing them at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A subclass that never set a presenter leaves it null here.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }


}
