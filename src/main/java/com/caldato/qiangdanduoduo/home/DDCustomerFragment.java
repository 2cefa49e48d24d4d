/*
 * Hosts a two-tab customer screen in which two header TextViews switch one container between a
 * customer-detail fragment and a charge-back fragment. onCreateView inflates the layout, wires the
 * tabs and the add button, and then reuses or creates the two child fragments. isCustomer records
 * the selected tab, and each select method acts only when the selection actually changes. The add
 * button opens a popup that starts either AddCustomerActivity or ExportActivity.
 */
package com.caldato.qiangdanduoduo.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldato.common.customer.CommonChargeBackFragment;
import com.caldato.common.customer.DDCustomerDetailFragment;
import com.caldato.common.customer.PopupWindowUtils;
import com.caldato.common.export.ExportActivity;
import com.caldato.creditmanager.activity.AddCustomerActivity;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.fragment.BaseFragment;
import com.caldato.haoqidai.R;

public class DDCustomerFragment  extends BaseFragment{

    TextView tvCustomer;
    TextView tvChargeBack;
    private CommonChargeBackFragment commonChargeBackFragment;
    private DDCustomerDetailFragment ddCustomerDetailFragment;

    /**
     * Because this starts true, the selectCustomer call at the end of onCreateView leaves the tabs
     * unchanged on first creation. It acts only if the charge-back tab was left selected on this
     * fragment instance.
     */
    private boolean isCustomer=true;


    /**
     * The isCustomer guard makes repeated taps on the active tab a no-op. Colours, backgrounds and
     * the shown fragment change together, so the highlighted tab always matches the visible
     * content.
     */
    private void selectCustomer() {

        if (!isCustomer){
            isCustomer=true;
            tvCustomer.setTextColor(Color.WHITE);
            tvCustomer.setBackgroundResource(R.drawable.background_custerm_full_left);

            tvChargeBack.setTextColor(getResources().getColor(R.color.application_theme_blue));
            tvChargeBack.setBackgroundResource(R.drawable.background_custerm_bd_right);
            showHideFragment(ddCustomerDetailFragment);

        }
    }

    private void selectChargeBack() {
        if (isCustomer){
            isCustomer=false;
            tvCustomer.setTextColor(getResources().getColor(R.color.application_theme_blue));
            tvCustomer.setBackgroundResource(R.drawable.background_custerm_bd_left);


            tvChargeBack.setTextColor(Color.WHITE);
            tvChargeBack.setBackgroundResource(R.drawable.background_custerm_full_right);
            showHideFragment(commonChargeBackFragment);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment framework
        // itself.
        View view = inflater.inflate(R.layout.fragment_d_d_customer, container, false);
        initStateBarView(true,view.findViewById(R.id.ll_tool_bar));
        tvCustomer = view.findViewById(R.id .tv_customer);
        tvChargeBack = view.findViewById(R.id.tv_chargeback);
        tvCustomer.setOnClickListener((View v)->{
            selectCustomer();
        });
        tvChargeBack.setOnClickListener((View v)->{
            selectChargeBack();
        });
        // The child fragments are created and loaded once; a recreated view finds the ones its
        // child fragment manager kept or restored.
        commonChargeBackFragment=findChildFragment(CommonChargeBackFragment.class);
        ddCustomerDetailFragment=findChildFragment(DDCustomerDetailFragment.class);
        // The popup gets two callbacks, the first for adding a customer and the second for
        // exporting. getView() is called at click time, when the view created here already exists.
        view.findViewById(R.id.ll_add).setOnClickListener((View v)->{PopupWindowUtils.showCustomerOptions(getContext(), getView().findViewById(R.id.ll_add), (View view1)-> {
            ParseActivity.toActivity(getContext(), AddCustomerActivity.class);
        },(View exportView) -> {
            ParseActivity.toActivity(getContext(),ExportActivity.class);
    });
});

        // Only ddCustomerDetailFragment is checked, so both fragments are created together. The 0
        // passed to loadMultipleRootFragment points at the first fragment given, the detail one,
        // which matches the customer tab being selected.
        if (ddCustomerDetailFragment == null) {
            commonChargeBackFragment=CommonChargeBackFragment.newInstance();
            ddCustomerDetailFragment=DDCustomerDetailFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_main, 0,ddCustomerDetailFragment,commonChargeBackFragment);
        }
        selectCustomer();

        return view;
    }
}
