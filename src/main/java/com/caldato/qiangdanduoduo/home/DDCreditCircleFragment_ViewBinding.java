/*
 * Binds the views of a DDCreditCircleFragment to its fields and wires five clickable views to the
 * fragment's single onViewClicked handler. The constructor looks up each view by id in source,
 * then either writes it to a target field, stores it in a view7f… field for later listener
 * removal, or does both. unbind reverses this: it nulls the fragment's fields and detaches the
 * five click listeners. unbind works only once per binding, and it must run only after the
 * constructor has finished.
 */
package com.caldato.qiangdanduoduo.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.caldato.haoqidai.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class DDCreditCircleFragment_ViewBinding implements Unbinder {

	/**
	 * Null once unbind has run, which is how a second unbind call is detected.
	 */
	private DDCreditCircleFragment target;

	/**
	 * This field and the four below hold only the views that got a click listener, so unbind can
	 * detach them. The target's own fields cannot serve for this, because unbind nulls them first
	 * and ll_point has no target field at all.
	 */
	private View view7f09068f;

	private View view7f0905e3;

	private View view7f09063e;

	private View view7f090333;

	private View view7f09032f;

	@UiThread
	public DDCreditCircleFragment_ViewBinding(final DDCreditCircleFragment target, View source) {
		this.target = target;

		View view;
		target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'bgaBanner'", BGABanner.class);
		target.tvSignPoint = Utils.findRequiredViewAsType(source, R.id.tv_sign_point, "field 'tvSignPoint'", TextView.class);
		target.tvSignDesc = Utils.findRequiredViewAsType(source, R.id.tv_sign_desc, "field 'tvSignDesc'", TextView.class);
		// The local view is reused for each view that is both stored in a field and made
		// clickable, so one lookup serves both the field and the listener.
		view = Utils.findRequiredView(source, R.id.tv_sign_btn, "field 'tvSignBtn' and method 'onViewClicked'");
		target.tvSignBtn = Utils.castView(view, R.id.tv_sign_btn, "field 'tvSignBtn'", TextView.class);
		view7f09068f = view;
		// The debouncing listener filters rapid repeated clicks before doClick runs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All five clickable views call the same handler, so onViewClicked has to tell
				// them apart by v's id.
				target.onViewClicked(v);
			}
		});
		target.tvInvitePoint = Utils.findRequiredViewAsType(source, R.id.tv_invite_point, "field 'tvInvitePoint'", TextView.class);
		target.tvInviteDesc = Utils.findRequiredViewAsType(source, R.id.tv_invite_desc, "field 'tvInviteDesc'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_invite_btn, "field 'tvInviteBtn' and method 'onViewClicked'");
		target.tvInviteBtn = Utils.castView(view, R.id.tv_invite_btn, "field 'tvInviteBtn'", TextView.class);
		view7f0905e3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvPayPoint = Utils.findRequiredViewAsType(source, R.id.tv_pay_point, "field 'tvPayPoint'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_pay_btn, "field 'tvPayBtn' and method 'onViewClicked'");
		target.tvPayBtn = Utils.castView(view, R.id.tv_pay_btn, "field 'tvPayBtn'", TextView.class);
		view7f09063e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_poster, "field 'llPoster' and method 'onViewClicked'");
		target.llPoster = Utils.castView(view, R.id.ll_poster, "field 'llPoster'", LinearLayout.class);
		view7f090333 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
		target.rvPoster = Utils.findRequiredViewAsType(source, R.id.rv_poster, "field 'rvPoster'", RecyclerView.class);
		target.mvArticle = Utils.findRequiredViewAsType(source, R.id.mv_article, "field 'mvArticle'", MarqueeView.class);
		// Bound as a plain View with no cast, so any view type under cv_tuilabao is accepted.
		target.viewTKB = Utils.findRequiredView(source, R.id.cv_tuilabao, "field 'viewTKB'");
		target.llXibaoMore = Utils.findRequiredViewAsType(source, R.id.ll_xibao_more, "field 'llXibaoMore'", LinearLayout.class);
		target.rvXiBaoDetail = Utils.findRequiredViewAsType(source, R.id.rv_xi_bao_detail, "field 'rvXiBaoDetail'", RecyclerView.class);
		target.cvXibao = Utils.findRequiredViewAsType(source, R.id.cv_xibao, "field 'cvXibao'", CardView.class);
		// ll_point is looked up only to receive a click listener and is never exposed as a
		// fragment field.
		view = Utils.findRequiredView(source, R.id.ll_point, "method 'onViewClicked'");
		view7f09032f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// target is copied before being cleared, so the method can keep working on it while a
		// repeat call hits the null check and throws.
		DDCreditCircleFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bgaBanner = null;
		target.tvSignPoint = null;
		target.tvSignDesc = null;
		target.tvSignBtn = null;
		target.tvInvitePoint = null;
		target.tvInviteDesc = null;
		target.tvInviteBtn = null;
		target.tvPayPoint = null;
		target.tvPayBtn = null;
		target.llPoster = null;
		target.llTip = null;
		target.rvPoster = null;
		target.mvArticle = null;
		target.viewTKB = null;
		target.llXibaoMore = null;
		target.rvXiBaoDetail = null;
		target.cvXibao = null;

		// The anonymous listeners capture the fragment. Detaching them drops the references from
		// these views back to it.
		view7f09068f.setOnClickListener(null);
		view7f09068f = null;
		view7f0905e3.setOnClickListener(null);
		view7f0905e3 = null;
		view7f09063e.setOnClickListener(null);
		view7f09063e = null;
		view7f090333.setOnClickListener(null);
		view7f090333 = null;
		view7f09032f.setOnClickListener(null);
		view7f09032f = null;
	}
}
