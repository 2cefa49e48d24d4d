/*
 * Holds the coin task row's logo and four text views, found once per row view so CoinTaskAdapter
 * can fill them on every bind without looking them up again.
 */
package com.caldato.creditmanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;

public class CoinTaskHolder extends BaseViewHolder {

    public ImageView ivLogo;
    public TextView tvLabel, tvDetail, tvCoin, tvAction;

    public CoinTaskHolder(@NonNull View itemView) {
        super(itemView);
        ivLogo = itemView.findViewById(R.id.iv_coin_logo);
        tvLabel = itemView.findViewById(R.id.tv_coin_label);
        tvDetail = itemView.findViewById(R.id.tv_coin_detail);
        tvCoin = itemView.findViewById(R.id.tv_coin_add);
        tvAction = itemView.findViewById(R.id.tv_coin_action);
    }
}
