/*
 * Hides the result widget by setting it to GONE, then records tracking event "10042" with no extra
 * data.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

public class HideViewTask implements Runnable {
    public final ResultClickListener holder;

    public HideViewTask(ResultClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.widget.setVisibility(View.GONE);
        LogRecorder.getInstance().trackEvent("10042", null);
    }
}
