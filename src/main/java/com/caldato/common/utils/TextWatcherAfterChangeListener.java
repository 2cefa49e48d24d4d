/*
 * Adapts Android's TextWatcher to a one-method callback: the before-change and on-change hooks do
 * nothing, and afterTextChanged hands the listener the edited text as a String.
 */
package com.caldato.common.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that only reports the text after each change.
 */
public class TextWatcherAfterChangeListener implements TextWatcher {

    public interface AfterChangeListener {
        void afterTextChanged(String s);
    }

    private final AfterChangeListener listener;

    public TextWatcherAfterChangeListener(AfterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener is called with no null check, so it must be given at construction.
        listener.afterTextChanged(s.toString());
    }
}
