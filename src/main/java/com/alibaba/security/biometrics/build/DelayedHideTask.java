/*
 * Posted by ActionResultClickListener with a 200 ms delay: hides the owner's widget with GONE and
 * records log event "10042".
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

public class DelayedHideTask implements Runnable {
    public final ActionResultClickListener owner;

    public DelayedHideTask(ActionResultClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.widget.setVisibility(View.GONE);
        LogRecorder.getInstance().record("10042", null);
    }
}
