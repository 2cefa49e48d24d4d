/*
 * Binds the views of IdentifyManagerTwoActivity. The constructor finds four ImageViews and stores
 * them in the activity's fields. It also attaches click listeners to four container views, and
 * each listener forwards the clicked view to the activity's single onViewClicked method. unbind()
 * undoes both steps, and it may run only once per binding.
 */
package com.caldato.creditmanager.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.creditmanager.R;

public class IdentifyManagerTwoActivity_ViewBinding implements Unbinder {
	private IdentifyManagerTwoActivity target;

	/**
	 * Kept only so that unbind() can detach the click listeners from these container views.
	 */
	private View llImageCardView;
	private View llImageDingdingView;
	private View llImageComLogoView;
	private View llImageComZhizhaoView;

	@UiThread
	public IdentifyManagerTwoActivity_ViewBinding(IdentifyManagerTwoActivity target) {
		// Uses the window's decor view as the lookup root, so the content view must already be set
		// before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public IdentifyManagerTwoActivity_ViewBinding(final IdentifyManagerTwoActivity target, View source) {
		this.target = target;

		View view;
		// Each findRequired call fails with an exception naming the quoted field or method if the
		// id is absent from the layout, so a layout change is caught at bind time.
		target.ivImageCard = Utils.findRequiredViewAsType(source, R.id.iv_image_card, "field 'ivImageCard'", ImageView.class);
		target.ivImageDingding = Utils.findRequiredViewAsType(source, R.id.iv_image_dingding, "field 'ivImageDingding'", ImageView.class);
		target.ivImageComLogo = Utils.findRequiredViewAsType(source, R.id.iv_image_com_logo, "field 'ivImageComLogo'", ImageView.class);
		target.ivImageComZhizhao = Utils.findRequiredViewAsType(source, R.id.iv_image_com_zhizhao, "field 'ivImageComZhizhao'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_image_card, "method 'onViewClicked'");
		llImageCardView = view;
		// ButterKnife's debouncing listener ignores a repeated tap until the main thread
		// re-enables clicks, so quick double taps reach onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_image_dingding, "method 'onViewClicked'");
		llImageDingdingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_image_com_logo, "method 'onViewClicked'");
		llImageComLogoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_image_com_zhizhao, "method 'onViewClicked'");
		llImageComZhizhaoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		IdentifyManagerTwoActivity target = this.target;
		// A second unbind() call is rejected here because target was set to null by the first
		// call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivImageCard = null;
		target.ivImageDingding = null;
		target.ivImageComLogo = null;
		target.ivImageComZhizhao = null;

		// The listeners are cleared because each anonymous listener captures the activity; leaving
		// them attached would keep the activity reachable through its views.
		llImageCardView.setOnClickListener(null);
		llImageCardView = null;
		llImageDingdingView.setOnClickListener(null);
		llImageDingdingView = null;
		llImageComLogoView.setOnClickListener(null);
		llImageComLogoView = null;
		llImageComZhizhaoView.setOnClickListener(null);
		llImageComZhizhaoView = null;
	}
}
