/*
 * Shows a pick list of seven customer asset types in which "no assets" excludes every other
 * choice, and reports the picks through a callback. Each option has three parts: a boolean flag, a
 * marker view whose visibility shows whether it is picked, and a checkbox icon. Clicking an
 * option's row or its icon calls that option's toggle method with the current flag, so the flag
 * flips. Toggling "no assets" either way clears all the other options, and toggling any other
 * option hides the "no assets" marker. On confirm the listener receives the seven marker
 * visibilities, so the markers, not the flags, are the result.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;

/**
 * 订单客户资产选择弹窗
 */
public class PostOrderCusAssetsDialog extends Dialog {

    /**
     * Marker views: VISIBLE means the option is picked and GONE means it is not, and these
     * visibilities are what confirm reports. v_gray dismisses the dialog when clicked.
     */
    private View v_gray, v_target_no_assets, v_target_social_security, v_target_public_funds, v_target_house_asset,
            v_target_cart_asset, v_target_bd_asset, v_target_wld_asset;
    /**
     * Whole-row tap targets; each one shares its toggle with the matching icon.
     */
    private RelativeLayout rl_no_assets, rl_social_security, rl_public_funds, rl_house_asset, rl_cart_asset, rl_bd_asset, rl_wld_asset;
    private TextView tv_cancel, tv_confirm;
    /**
     * Icons are swapped between the customer_assets_select and customer_assets_un_select drawables
     * to mirror each flag.
     */
    private ImageView iv_no_assets, iv_social_security, iv_public_funds, iv_house_asset, iv_cart_asset, iv_bd_asset, iv_wld_asset;
    private Context context;
    private OnOkListener listener;

    /**
     * Per-option state. Each toggle method reads its flag as the argument and writes it back, so a
     * flag that drifts from its marker makes the next click go the wrong way.
     */
    private boolean selectNoAssets = false, selectSocialSecurity = false, selectPublicFunds = false, selectHouse = false,
            selectCar = false, selectBd = false, selectWld = false;
    /**
     * selectCount rises by one on each non-exclusive pick and falls by one on each unpick, and it
     * is reset to 0 whenever "no assets" is toggled; e.g. picking house then car gives 2, and
     * tapping "no assets" afterwards gives 0.
     */
    private int maxSelect = 4, selectCount = 0;

    /**
     * Called with View.VISIBLE (0) for each picked option and View.GONE (8) for each unpicked one,
     * in the order no assets, social security, public funds, house, car, bd, wld.
     */
    public interface OnOkListener {
        void onOk(int selectNoAssets, int selectSocialSecurity, int selectPublicFunds, int selectHouse,
                  int selectCar, int selectBd, int selectWld);
    }

    /**
     * Uses the transparent dialog style. All views and listeners are ready once the constructor
     * returns, so resetSelect and selectLabel may be called before show.
     */
    public PostOrderCusAssetsDialog(Context context) {
        super(context, R.style.loading_dialog_transparent);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated with no parent, then set as the whole dialog content.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_post_order_cus_assets_layout, null);
        v_gray = layout.findViewById(R.id.v_gray);
        tv_cancel = layout.findViewById(R.id.tv_cancel);
        tv_confirm = layout.findViewById(R.id.tv_confirm);
        rl_no_assets = layout.findViewById(R.id.rl_no_assets);
        iv_no_assets = layout.findViewById(R.id.iv_no_assets);
        rl_social_security = layout.findViewById(R.id.rl_social_security);
        iv_social_security = layout.findViewById(R.id.iv_social_security);
        rl_public_funds = layout.findViewById(R.id.rl_public_funds);
        iv_public_funds = layout.findViewById(R.id.iv_public_funds);
        rl_house_asset = layout.findViewById(R.id.rl_house_asset);
        iv_house_asset = layout.findViewById(R.id.iv_house_asset);
        rl_cart_asset = layout.findViewById(R.id.rl_cart_asset);
        iv_cart_asset = layout.findViewById(R.id.iv_cart_asset);
        rl_bd_asset = layout.findViewById(R.id.rl_bd_asset);
        iv_bd_asset = layout.findViewById(R.id.iv_bd_asset);
        rl_wld_asset = layout.findViewById(R.id.rl_wld_asset);
        iv_wld_asset = layout.findViewById(R.id.iv_wld_asset);
        v_target_no_assets = layout.findViewById(R.id.v_target_no_assets);
        v_target_social_security = layout.findViewById(R.id.v_target_social_security);
        v_target_public_funds = layout.findViewById(R.id.v_target_public_funds);
        v_target_house_asset = layout.findViewById(R.id.v_target_house_asset);
        v_target_cart_asset = layout.findViewById(R.id.v_target_cart_asset);
        v_target_bd_asset = layout.findViewById(R.id.v_target_bd_asset);
        v_target_wld_asset = layout.findViewById(R.id.v_target_wld_asset);
        setContentView(layout);
        // Outside touches do not close the dialog. The gray view and the cancel text are the
        // explicit ways out, and both dismiss without calling the listener.
        setCanceledOnTouchOutside(false);

        v_gray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm reports but does not dismiss, so the listener must close the dialog itself; with
        // no listener set, confirm does nothing.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Visibilities are read at click time, so the report reflects whichever
                    // markers are showing, including changes made through resetSelect or
                    // selectLabel.
                    listener.onOk(v_target_no_assets.getVisibility(),v_target_social_security.getVisibility(),
                            v_target_public_funds.getVisibility(),v_target_house_asset.getVisibility(),
                            v_target_cart_asset.getVisibility(),v_target_bd_asset.getVisibility(),
                            v_target_wld_asset.getVisibility());
                }
            }
        });
        // Row and icon each get the same toggle, so tapping either one flips the option once; the
        // same pairing repeats for every option below.
        rl_no_assets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNoAssets(selectNoAssets);
            }
        });
        iv_no_assets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNoAssets(selectNoAssets);
            }
        });
        rl_social_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSocialSecurity(selectSocialSecurity);
            }
        });
        iv_social_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSocialSecurity(selectSocialSecurity);
            }
        });
        rl_public_funds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPublicFunds(selectPublicFunds);
            }
        });
        iv_public_funds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPublicFunds(selectPublicFunds);
            }
        });
        rl_house_asset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHouse(selectHouse);
            }
        });
        iv_house_asset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHouse(selectHouse);
            }
        });
        rl_cart_asset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCar(selectCar);
            }
        });
        iv_cart_asset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCar(selectCar);
            }
        });
        rl_bd_asset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBd(selectBd);
            }
        });
        iv_bd_asset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBd(selectBd);
            }
        });
        rl_wld_asset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWld(selectWld);
            }
        });
        iv_wld_asset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWld(selectWld);
            }
        });
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns confirm
     * into a no-op.
     */
    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }


    /**
     * Hides every marker, then selectNoAssets(true) takes its unpick branch. That branch clears
     * every flag, zeroes selectCount and sets every icon to unselected, leaving nothing picked.
     */
    public void resetSelect() {
        v_target_no_assets.setVisibility(View.GONE);
        v_target_social_security.setVisibility(View.GONE);
        v_target_public_funds.setVisibility(View.GONE);
        v_target_house_asset.setVisibility(View.GONE);
        v_target_cart_asset.setVisibility(View.GONE);
        v_target_bd_asset.setVisibility(View.GONE);
        v_target_wld_asset.setVisibility(View.GONE);
        selectNoAssets(true);
    }

    /**
     * Toggles, rather than sets, each option whose argument is greater than zero; zero or negative
     * arguments leave that option alone. On a fresh or reset dialog this picks exactly the
     * positive ones, but on a dialog that already has picks it unpicks any option passed again.
     */
    public void selectLabel(int noAssets,int socialSecurity,int publicFunds, int house, int car,int bd, int wld){
        // No assets is handled first, so any later positive argument clears it again:
        // selectLabel(1, 1, 0, 0, 0, 0, 0) ends with only social security picked.
        if(noAssets > 0){
            selectNoAssets(selectNoAssets);
        }
        if(socialSecurity > 0){
            selectSocialSecurity(selectSocialSecurity);
        }

        if(publicFunds > 0){
            selectPublicFunds(selectPublicFunds);
        }

        if(house > 0){
            selectHouse(selectHouse);
        }

        if(car > 0){
            selectCar(selectCar);
        }

        if(bd > 0){
            selectBd(selectBd);
        }

        if(wld > 0){
            selectWld(selectWld);
        }
    }

    /**
     * Exclusive toggle: false picks no assets and true unpicks it, and in both cases every other
     * option is cleared.
     */
    private void selectNoAssets(boolean select) {
        if (!select) {
            selectNoAssets = true;
            v_target_no_assets.setVisibility(View.VISIBLE);
            iv_no_assets.setImageResource(R.drawable.customer_assets_select);
        } else {
            selectNoAssets = false;
            v_target_no_assets.setVisibility(View.GONE);
            iv_no_assets.setImageResource(R.drawable.customer_assets_un_select);
        }
        // Clearing the other six flags and zeroing the count keeps them in line with the markers
        // hidden below, so the next tap on any of those options counts as a pick.
        selectSocialSecurity = false;
        selectPublicFunds = false;
        selectHouse = false;
        selectCar = false;
        selectBd = false;
        selectWld = false;
        selectCount = 0;
        v_target_social_security.setVisibility(View.GONE);
        v_target_public_funds.setVisibility(View.GONE);
        v_target_house_asset.setVisibility(View.GONE);
        v_target_cart_asset.setVisibility(View.GONE);
        v_target_bd_asset.setVisibility(View.GONE);
        v_target_wld_asset.setVisibility(View.GONE);
        iv_social_security.setImageResource(R.drawable.customer_assets_un_select);
        iv_public_funds.setImageResource(R.drawable.customer_assets_un_select);
        iv_house_asset.setImageResource(R.drawable.customer_assets_un_select);
        iv_cart_asset.setImageResource(R.drawable.customer_assets_un_select);
        iv_bd_asset.setImageResource(R.drawable.customer_assets_un_select);
        iv_wld_asset.setImageResource(R.drawable.customer_assets_un_select);


    }

    /**
     * Flips social security. The argument is the current flag, so false picks it and true unpicks
     * it.
     */
    private void selectSocialSecurity(boolean selected) {
        if (!selected) {
            selectSocialSecurity = true;
            // The count matches the number of non-exclusive picks only while each toggle is called
            // with its current flag.
            selectCount++;
            selectNoAssets = false;
            v_target_social_security.setVisibility(View.VISIBLE);
            iv_social_security.setImageResource(R.drawable.customer_assets_select);
        } else {
            // Unpicking leaves selectNoAssets unchanged. It is already false here, since picking
            // no assets would have cleared this option.
            selectCount--;
            selectSocialSecurity = false;
            v_target_social_security.setVisibility(View.GONE);
            iv_social_security.setImageResource(R.drawable.customer_assets_un_select);
        }
        // Runs on both branches, so even an unpick keeps the no-assets marker hidden. Removing the
        // last option does not reselect no assets; the selection is simply left empty.
        v_target_no_assets.setVisibility(View.GONE);
        iv_no_assets.setImageResource(R.drawable.customer_assets_un_select);
    }

    /**
     * Same pick and unpick pattern as selectSocialSecurity, applied to public funds.
     */
    private void selectPublicFunds(boolean selected) {
        if (!selected) {
            selectPublicFunds = true;
            selectNoAssets = false;
            selectCount++;
            v_target_public_funds.setVisibility(View.VISIBLE);
            iv_public_funds.setImageResource(R.drawable.customer_assets_select);
        } else {
            selectPublicFunds = false;
            selectCount--;
            v_target_public_funds.setVisibility(View.GONE);
            iv_public_funds.setImageResource(R.drawable.customer_assets_un_select);
        }
        v_target_no_assets.setVisibility(View.GONE);
        iv_no_assets.setImageResource(R.drawable.customer_assets_un_select);
    }

    /**
     * Same pattern for the house option.
     */
    private void selectHouse(boolean selected) {
        if (!selected) {
            selectHouse = true;
            selectNoAssets = false;
            selectCount++;
            v_target_house_asset.setVisibility(View.VISIBLE);
            iv_house_asset.setImageResource(R.drawable.customer_assets_select);
        } else {
            selectHouse = false;
            selectCount--;
            v_target_house_asset.setVisibility(View.GONE);
            iv_house_asset.setImageResource(R.drawable.customer_assets_un_select);
        }
        v_target_no_assets.setVisibility(View.GONE);
        iv_no_assets.setImageResource(R.drawable.customer_assets_un_select);
    }

    /**
     * Same pattern for the car option, whose views carry the cart_asset ids.
     */
    private void selectCar(boolean selected) {
        if (!selected) {
            selectCar = true;
            selectNoAssets = false;
            selectCount++;
            v_target_cart_asset.setVisibility(View.VISIBLE);
            iv_cart_asset.setImageResource(R.drawable.customer_assets_select);
        } else {
            selectCar = false;
            selectCount--;
            v_target_cart_asset.setVisibility(View.GONE);
            iv_cart_asset.setImageResource(R.drawable.customer_assets_un_select);
        }
        v_target_no_assets.setVisibility(View.GONE);
        iv_no_assets.setImageResource(R.drawable.customer_assets_un_select);
    }

    /**
     * Same pattern for the bd option.
     */
    private void selectBd(boolean selected) {
        if (!selected) {
            selectBd = true;
            selectNoAssets = false;
            selectCount++;
            v_target_bd_asset.setVisibility(View.VISIBLE);
            iv_bd_asset.setImageResource(R.drawable.customer_assets_select);
        } else {
            selectBd = false;
            selectCount--;
            v_target_bd_asset.setVisibility(View.GONE);
            iv_bd_asset.setImageResource(R.drawable.customer_assets_un_select);
        }
        v_target_no_assets.setVisibility(View.GONE);
        iv_no_assets.setImageResource(R.drawable.customer_assets_un_select);
    }

    /**
     * Same pattern for the wld option.
     */
    private void selectWld(boolean selected) {
        if (!selected) {
            selectWld = true;
            selectNoAssets = false;
            selectCount++;
            v_target_wld_asset.setVisibility(View.VISIBLE);
            iv_wld_asset.setImageResource(R.drawable.customer_assets_select);
        } else {
            selectWld = false;
            selectCount--;
            v_target_wld_asset.setVisibility(View.GONE);
            iv_wld_asset.setImageResource(R.drawable.customer_assets_un_select);
        }
        // Hides the no-assets marker and icon on either branch, so a non-exclusive tap never
        // leaves both kinds of choice shown.
        v_target_no_assets.setVisibility(View.GONE);
        iv_no_assets.setImageResource(R.drawable.customer_assets_un_select);
    }


}
