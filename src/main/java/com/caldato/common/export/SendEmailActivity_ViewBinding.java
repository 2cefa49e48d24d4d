/*
 * Looks up the email input and the send button in the inflated layout and clears both fields on
 * unbind. No click listener is bound here; SendEmailActivity.initView sets the send button's
 * listener itself. Each lookup fails if its ID is missing from the layout, and calling unbind
 * twice throws.
 */
package com.caldato.common.export;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldato.haoqidai.R;

public class SendEmailActivity_ViewBinding implements Unbinder {
  private SendEmailActivity target;

  @UiThread
  public SendEmailActivity_ViewBinding(SendEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendEmailActivity_ViewBinding(SendEmailActivity target, View source) {
    this.target = target;

    target.inputMail = Utils.findRequiredViewAsType(source, R.id.input_mail, "field 'inputMail'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMail = null;
    target.tvSend = null;
  }
}
