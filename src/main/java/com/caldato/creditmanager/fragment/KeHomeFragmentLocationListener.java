/*
 * Receives a location result for a KeHomeFragment. When a region name is present, it passes the
 * name to that fragment's names2Code with the tag "location", stores it in UserInfo.regionNames
 * and shows it in the fragment's city label.
 */
package com.caldato.creditmanager.fragment;

import android.text.TextUtils;

import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.LocationUtils;
import com.caldato.creditmanager.utils.klog.KLog;

class KeHomeFragmentLocationListener implements LocationUtils.OnSuccessListener {
    final KeHomeFragment fragment;

    KeHomeFragmentLocationListener(KeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String province, String city, String regionNames, String regionCodes, String street, String locationDetail, String adCode) {
        KLog.e(province + city + regionNames);
        // A null or empty region name is ignored, so the shared value and the label keep their old
        // contents.
        if (!TextUtils.isEmpty(regionNames)) {
            this.fragment.names2Code(regionNames, "location", true);
            UserInfo.regionNames = regionNames;
            this.fragment.tv_city_name.setText(regionNames);
        }

    }
}
