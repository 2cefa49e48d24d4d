/*
 * Shows the OCR-read ID card name and number for the user to check or edit, next to the captured
 * front and back photos, and reports the confirmed values to the host activity. newInstance packs
 * the arguments, onAttach reads them back, and initLayout fills the fields and images. The start
 * button calls confirm, which validates the input and stores it in the static AuthBuilder fields.
 * Unchanged values are reported to the host at once, while edited values go through
 * updateOcrInfo's background task. Either way the host receives a JSON response through optionBack
 * with code 4. Log entries are written on entry, on confirm and on destroy.
 */
package com.lorritor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;

import com.lorritor.R;
import com.lorritor.TaskManager;
import com.lorritor.api.AuthBuilder;
import com.lorritor.ApiClient;
import com.lorritor.component.ConfirmComponent;
import com.lorritor.module.BaseResponse;
import com.lorritor.module.ConfirmBean;
import com.lorritor.module.IDResponse;
import com.lorritor.ulog.LogBeanFactory;
import com.lorritor.ulog.LogEngine;
import com.lorritor.ulog.LogEnum;
import com.lorritor.util.BitmapFillet;
import com.lorritor.util.IDCard;
import com.lorritor.util.ToastUtil;
import com.lorritor.util.ULog;
import com.lorritor.util.Utils;
import com.lorritor.widget.shadow.ShadowProperty;
import com.lorritor.widget.shadow.ShadowViewDrawable;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmFragment extends BaseFragment {

    private EditText tvName;
    private EditText tvNo;
    private TextView tvStart;
    private TextView tvWarning;

    private ImageView imageFront;
    private ImageView imageBack;

    private IDResponse idResponse;
    private ConfirmComponent component;
    private LinearLayout layoutInfo;

    /**
     * Stores the OCR result as a Serializable and the component as a Parcelable under the keys
     * onAttach reads, so both are restored when the framework re-creates the fragment.
     */
    public static ConfirmFragment newInstance(IDResponse response, ConfirmComponent conf) {
        ConfirmFragment fragment = new ConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", response);
        bundle.putParcelable("component", conf);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so idResponse and component are set by the time
        // initLayout reads them.
        idResponse = (IDResponse) getArguments().getSerializable("result");
        component = (ConfirmComponent) getArguments().getParcelable("component");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.udcredit_fragment_confirm, container, false);
        initLayout(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle(view, getResources().getString(R.string.ocr_result_title));
        // Insets are requested again after enabling fitsSystemWindows so that the flag also
        // applies when insets were already dispatched to this view.
        view.findViewById(R.id.udcredit_toolbar_ocr_confirm).setFitsSystemWindows(true);
        ViewCompat.requestApplyInsets(view.findViewById(R.id.udcredit_toolbar_ocr_confirm));
    }

    private void initLayout(View view) {
        layoutInfo = view.findViewById(R.id.udcredit_layout_confirm_info);
        imageFront = view.findViewById(R.id.udcredit_idCard_image_front);
        imageBack = view.findViewById(R.id.udcredit_idCard_image_back);
        tvStart = view.findViewById(R.id.udcredit_idCard_confirm);
        tvWarning = view.findViewById(R.id.udcredit_tv_warning);

        tvName = view.findViewById(R.id.udcredit_idCard_name);
        tvNo = view.findViewById(R.id.udcredit_idCard_no);
        FrameLayout backLayout = view.findViewById(R.id.udcredit_idCard_image_back_layout);

        // A non-empty value in the static AuthBuilder fields, which confirm and a successful
        // server update both write, takes precedence over the OCR result; an empty one falls back
        // to the OCR value.
        String ocrName = TextUtils.isEmpty(AuthBuilder.ID_NAME) ? idResponse.id_name: AuthBuilder.ID_NAME;
        String ocrNo = TextUtils.isEmpty(AuthBuilder.ID_NO) ? idResponse.id_number : AuthBuilder.ID_NO;
        tvName.setText(ocrName);
        tvNo.setText(ocrNo);

        // Editable mode shows an icon at the end of the number field. Otherwise the number field
        // is disabled and made unfocusable so only the name can change, and it gets 10dp of end
        // padding instead of the icon.
        if (component.isEditable()) {
            tvWarning.setText(getResources().getString(R.string.super_ocr_idCard_confirm_waring));
            Drawable icon = ActivityCompat.getDrawable(mHost, R.drawable.udcredit_ic_ocr_confirm_next);
            if (icon != null) {
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                // Bounds must be set by hand because setCompoundDrawables, unlike its
                // WithIntrinsicBounds variant, uses the drawable's current bounds.
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                tvNo.setCompoundDrawables(null, null, icon, null);
                tvNo.setCompoundDrawablePadding(margin);
            }
        } else {
            tvWarning.setText(getResources().getString(R.string.super_ocr_idCard_confirm_waring_name));
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            tvNo.setPadding(0, 0, padding, 0);
            tvNo.setEnabled(false);

            tvNo.setFocusable(false);
            tvNo.setFocusableInTouchMode(false);
        }

        initListener();
        initCardShadow();

        LogEngine.addConfrimLog(LogBeanFactory.getBodyBean("init", LogEnum.LogLevel.I, "msg", "into"), false);
        int corner = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // The photos come from the host's byteMap. Any decode or fillet exception is caught here,
        // so the screen still shows, possibly without one or both images.
        try {
            byte[] frontArray = mHost.byteMap.get("sdk_idcard_front_photo");
            if (frontArray != null && frontArray.length > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 3;
                Bitmap frontBitmap = BitmapFactory.decodeByteArray(frontArray, 0, frontArray.length, options);
                // getByteCount()/1024 logs the size in KiB; for example, a 640x360 ARGB_8888
                // bitmap is 921600 bytes and is logged as 900.
                ULog.i("front source scale bitmap size: " + frontBitmap.getByteCount() / 1024);
                frontBitmap = BitmapFillet.fillet(frontBitmap, corner, 15);
                imageFront.setImageBitmap(frontBitmap);
            }

            // Single-sided mode hides the back slot entirely; two-sided mode also hides it when no
            // back photo bytes are present.
            if (component.isSingle()) {
                backLayout.setVisibility(View.GONE);
            } else {
                byte[] backArray = mHost.byteMap.get("sdk_idcard_back_photo");
                if (backArray != null && backArray.length > 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 3;
                    Bitmap backBitmap = BitmapFactory.decodeByteArray(backArray, 0, backArray.length, options);
                    backBitmap = BitmapFillet.fillet(backBitmap, corner, 15);
                    imageBack.setImageBitmap(backBitmap);
                } else {
                    backLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initCardShadow() {
        // Describes a semi-transparent black shadow offset 0.5dp downward with a 3dp blur, drawn
        // behind a white card background.
        ShadowProperty sp = new ShadowProperty()
                .setShadowColor(0x50000000)
                .setShadowDy(dip2px(getActivity(), 0.5f))
                .setShadowRadius(dip2px(getActivity(), 3))
                .setShadowSide(4369);

        ShadowViewDrawable sd = new ShadowViewDrawable(sp, 0xFFFFFFFF, 0, 0);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            layoutInfo.setBackgroundDrawable(sd);
        } else {
            layoutInfo.setBackground(sd);
        }
        layoutInfo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Rounds dp to the nearest whole pixel: 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, which
     * becomes 8. On any Throwable the dp value is returned unscaled.
     */
    private int dip2px(Context context, float dpValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return (int) dpValue;
    }

    private void initListener() {
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        tvWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The checks run in order, and the first failure shows a long toast and returns. The name must
     * pass IDCard.isChinaName, and the scanned number must pass IDCard.isValidate unless it
     * contains "**".
     */
    private void confirm() {
        String name = tvName.getText().toString().trim();
        String no = tvNo.getText().toString().trim();


        if (!IDCard.isChinaName(name)) {
            ToastUtil.show(getActivity(), getResources().getString(R.string.super_invalid_id_name_input), Toast.LENGTH_LONG);
            return;
        }

        if (!idResponse.id_number.contains("**") && !IDCard.isValidate(idResponse.id_number)) {
            ToastUtil.show(getActivity(), getResources().getString(R.string.super_invalid_id_no_scan), Toast.LENGTH_LONG);
            return;
        }

        // In non-editable mode the number field cannot be changed, so only the scanned number is
        // checked.
        if (component.isEditable() && !IDCard.isValidate(no)) {
            ToastUtil.show(getActivity(), getResources().getString(R.string.super_invalid_id_no_input), Toast.LENGTH_LONG);
            return;
        }

        // Hides the soft keyboard before any result is reported.
        Utils.hideInput(mHost, tvName.getApplicationWindowToken());

        // The values are stored before the branch so the log entry below records the user's name.
        // A successful server update later overwrites them with the values the server returns.
        AuthBuilder.ID_NAME = name;
        AuthBuilder.ID_NO = no;
        // The comparison is against the OCR result, not the AuthBuilder values shown in the
        // fields. When nothing changed, no server call is made and the host gets the data plus a
        // locally built response.
        if (name.equals(idResponse.id_name) && no.equals(idResponse.id_number)) {

            mHost.postOcrData(name, no);

            BaseResponse response = new BaseResponse("000000", "交易成功", "true");
            mHost.optionBack(4, response.toJson());

        } else {
            updateOcrInfo(name, no);
        }

        try {
            LogEngine.addConfrimLog(LogBeanFactory.getBodyBean("finish", LogEnum.LogLevel.I, "name_ocr", idResponse.id_name + "", "name_edit", AuthBuilder.ID_NAME + "",
                    "type", "confrim"), true);
            // popBackStack runs on both branches, so in the edit case the fragment leaves the back
            // stack while the update task may still be running; that task reports through mHost.
            mHost.getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress message, then sends the name and number off the main thread as a
     * Gson-serialized ConfirmBean. The task registers itself with TaskManager in onPreExecute,
     * before doInBackground runs.
     */
    @SuppressLint("StaticFieldLeak")
    public void updateOcrInfo(String name, String no) {

        mHost.setProgress("处理中...");
        new AsyncTask<String, Void, BaseResponse>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                TaskManager.getInstance().register(this);
            }

            @Override
            protected BaseResponse doInBackground(String... strings) {
                ConfirmBean bean = new ConfirmBean();
                bean.body.id_name = strings[0];
                bean.body.id_number = strings[1];
                String map = new Gson().toJson(bean);
                // The ApiClient call runs on the background thread. A null return falls through to
                // the failure branch in onPostExecute.
                return ApiClient.INSTANCE.updateOcrInfo(mHost, map);
            }

            @Override
            protected void onPostExecute(BaseResponse baseResponse) {
                super.onPostExecute(baseResponse);
                try {
                    mHost.hideProgress();

                    // Ret code 900002 shows a short toast and does not call optionBack, so the
                    // host gets no result. On success, the server's id_name and id_number are
                    // copied into AuthBuilder and idResponse before the host is told. Any other
                    // response, including null, is reported as a built failure response.
                    if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getRet_code()) && baseResponse.getRet_code().equals("900002")) {
                        ToastUtil.show(mHost, "网络异常,请重试", Toast.LENGTH_SHORT);
                    } else if (baseResponse != null && baseResponse.isSuccess()) {

                        ULog.i("", "result 1111 " + baseResponse.toJson());
                        // The response is serialized and parsed again to read id_number and
                        // id_name; optString yields an empty string for a missing key.
                        JSONObject json = new JSONObject(baseResponse.toJson());
                        String id_number = json.optString("id_number");
                        String id_name = json.optString("id_name");
                        AuthBuilder.ID_NAME = id_name;
                        AuthBuilder.ID_NO = id_number;
                        idResponse.id_name = id_name;
                        idResponse.id_number = id_number;

                        mHost.postOcrData(id_name, id_number);

                        mHost.optionBack(4, baseResponse.toJson());
                    } else {
                        BaseResponse response = new BaseResponse("900007", "交易失败", "true");
                        mHost.optionBack(4, response.toJson());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.execute(name, no);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtil.cancel();
        // Writes a close entry every time the fragment is destroyed, including after confirm has
        // logged its own finish entry.
        LogEngine.addConfrimLog(LogBeanFactory.getBodyBean("finish", LogEnum.LogLevel.I, "name_ocr", idResponse.id_name, "name_edit", AuthBuilder.ID_NAME,
                "type", "close"), true);
    }
}
