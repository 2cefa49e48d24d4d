/*
 * Receives a successful location result and, when the province string is non-empty, hands it to
 * the picker activity's names2Code lookup; the other location fields are ignored.
 */
package com.caldato.creditmanager.activity;

import android.text.TextUtils;

import com.caldato.creditmanager.utils.LocationUtils;

class CityLocateListener implements LocationUtils.OnSuccessListener {

    final CityPickerActivity activity;

    CityLocateListener(CityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String formatAddress, String china, String provinces, String city, String cityCode, String districts, String street) {
        if (!TextUtils.isEmpty(provinces)) {
            activity.names2Code(provinces);
        }
    }
}
