package com.caldato.creditmanager.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.NullEvent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's fragments. Each subclass inflates its own view and calls initData and
 * setListener itself; onSupportVisible (from SupportFragment) tells it when it is shown. The base
 * registers the fragment on EventBus while it exists, so the subclasses' @Subscribe methods
 * receive events, and offers the request and status-bar helpers.
 */
public class BaseFragment extends SupportFragment {

    /** The activity the fragment is attached to. */
    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The fragment's context is its host activity. mActivity stays null before attach, so the
        // request helpers need an attached fragment.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered exactly once per instance, and paired with unregister in onDestroy.
        // Registering again would throw, and skipping unregister would keep a dead fragment
        // receiving events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Keeps every fragment a valid EventBus subscriber, also those with no @Subscribe method of
     * their own.
     */
    @Subscribe
    public void onNullEvent(NullEvent event) {
    }

    /**
     * Called by the subclass itself; the base never calls it.
     */
    public void initData() {
    }

    public void setListener() {
    }

    /**
     * GET; the listener gets the reply as RequestInter delivers it.
     */
    public void requestGetData(String url, RequestInter.RequestListener listener) {
        // A fresh RequestInter per call, so concurrent requests keep separate listeners.
        RequestInter inter = new RequestInter(mActivity);
        inter.setRequestListener(listener);
        inter.getData(url);
    }

    /**
     * Form POST with no parameters.
     */
    public void requestData(String url, RequestInter.RequestListener listener) {
        // null params sends a POST with no form fields.
        requestData(url, null, listener);
    }

    /**
     * Form POST; the server's "msg" is shown as RequestInter does.
     */
    public void requestData(String url, Map params, RequestInter.RequestListener listener) {
        RequestInter inter = new RequestInter(mActivity);
        inter.setRequestListener(listener);
        inter.getData(url, false, params);
    }

    public RxPermissions getRxPermissions() {
        // A new instance on each call. requireActivity throws if the fragment is not attached.
        return new RxPermissions(requireActivity());
    }

    /**
     * As the activity's initStateBarView: the screen draws under a transparent status bar (dark
     * icons when darkFont is set) and the tool bar is padded down by the status bar's height.
     */
    public void initStateBarView(boolean darkFont, View toolBar) {
        // Does nothing when the host is not a BaseActivity; the tool bar keeps its padding.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).initStateBarView(darkFont, toolBar);
        }
    }
}
