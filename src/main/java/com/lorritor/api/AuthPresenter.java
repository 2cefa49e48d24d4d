/*
 * Runs identity verification and face comparison requests for a view. Each public method shows
 * progress, then on a new worker thread builds a request bean, serializes it with Gson and hands
 * it to ApiClient. The response is posted through a main-looper Handler, where the view hides
 * progress and receives an option code with the response JSON. The codes are 1 for ID
 * verification, 3 for both photo comparisons, 8 for faceCompare and 9 for the combined check.
 */
package com.lorritor.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorritor.ApiClient;
import com.lorritor.R;
import com.lorritor.component.CompareComponent;
import com.lorritor.component.CompareFaceComponent;
import com.lorritor.component.CompareItem;
import com.lorritor.module.BaseResponse;
import com.lorritor.module.CompareBean;
import com.lorritor.module.CompareTwiceBean;
import com.lorritor.module.IDVerifyBean;
import com.lorritor.module.VerifyCompareBean;
import com.google.gson.Gson;

public class AuthPresenter {

    public interface IView{
        void setProgress(String msg);
        void hideProgress();
        void optionBack(int option, String result);
    }

    private Context mContext;
    private IView mView;
    private Handler mHandler;

    public AuthPresenter(IView view, Context context){
        this.mView = view;
        this.mContext = context;
        // Bound to the main looper so result callbacks reach the view on the UI thread, whichever
        // thread starts a request.
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 基础身份认证
     * @param idName 姓名
     * @param idNumber 身份证号码
     * @param verifyType 认证方式
     */
    public void idcardVerify(final String idName, final String idNumber, final String verifyType){
        // Progress is shown on the calling thread before the worker starts.
        if(mView != null) mView.setProgress(mContext.getString(R.string.idauth_progress_title));
        new Thread(new Runnable() {
            @Override
            public void run() {
                IDVerifyBean bean = new IDVerifyBean();
                bean.body.verify_type = verifyType;
                bean.body.id_name = idName;
                bean.body.id_number = idNumber;
                String postBody = new Gson().toJson(bean);
                // The ApiClient call returns its response directly, so it runs on the worker
                // thread; the final reference lets the posted Runnable read it.
                final BaseResponse response = ApiClient.INSTANCE.idcardVerify(mContext,postBody);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is hidden before the result is delivered, so the view can show
                        // its own UI in optionBack.
                        mView.hideProgress();
                        mView.optionBack(1,response.toJson());
                    }
                });
            }
        }).start();
    }

    /**
     * 人脸比对
     * @param compareComponent CompareComponent 对象
     */
    public void picCompare(final CompareComponent compareComponent){
        mView.setProgress(mContext.getString(R.string.compare_progress_title));
        new Thread(new Runnable() {
            @Override
            public void run() {
                CompareBean bean = new CompareBean();
                // Photos are read from the component when the worker runs, not when picCompare is
                // called, so changes made to the items before then are what gets sent.
                bean.body.photo1 = compareComponent.getCompareItemA().getComparePhoto();
                bean.body.photo2 = compareComponent.getCompareItemB().getComparePhoto();
                String postBody = new Gson().toJson(bean);
                final BaseResponse response = ApiClient.INSTANCE.faceCompare(mContext,postBody);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideProgress();
                        mView.optionBack(3,response.toJson());
                    }
                });
            }
        }).start();
    }

    /**
     * 按会话 ID 再次比对
     * @param sessionId 会话 ID
     */
    public void picCompareTwice(final String sessionId){
        mView.setProgress("对比中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                CompareTwiceBean bean = new CompareTwiceBean();
                // Only the session ID goes into this request; no photos are sent for the second
                // comparison.
                bean.body.session_id = sessionId;
                String postBody = new Gson().toJson(bean);
                final BaseResponse response = ApiClient.INSTANCE.faceCompareTwice(mContext,postBody);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideProgress();
                        // Shares option code 3 with picCompare, so the view cannot tell the two
                        // results apart by code alone.
                        mView.optionBack(3,response.toJson());
                    }
                });
            }
        }).start();
    }

    /**
     * 人脸比对
     * @param faceComponent CompareFaceComponent 对象
     */
    public void faceCompare(final CompareFaceComponent faceComponent){
        mView.setProgress("对比中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                CompareBean bean = new CompareBean();
                bean.body.photo1 = faceComponent.getCompareItemA().getComparePhoto();
                bean.body.photo2 = faceComponent.getCompareItemB().getComparePhoto();
                String postBody = new Gson().toJson(bean);
                // Uses the same request bean as picCompare but a different ApiClient call, and its
                // results come back under code 8.
                final BaseResponse response = ApiClient.INSTANCE.faceCompareWithoutGrid(mContext,postBody);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideProgress();
                        mView.optionBack(8,response.toJson());
                    }
                });
            }
        }).start();
    }

    /**
     * 集成 人脸比对 + ID认证 二合一
     * @param idNumber 身份证号码
     * @param idName 姓名
     * @param compareItem CompareItem 实例
     */
    public void compareVerify(final String idNumber, final String idName, final CompareItem compareItem){
        mView.setProgress("认证中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                VerifyCompareBean bean = new VerifyCompareBean();
                bean.body.id_name = idName;
                bean.body.id_number = idNumber;
                // The photo is described by three values taken from the item: its source type, its
                // image type and its source data.
                bean.body.compare_photo.img_file_source = compareItem.getSourceType();
                bean.body.compare_photo.img_file_type = compareItem.getImgType();
                bean.body.compare_photo.img_file = compareItem.getSource();
                String postBody = new Gson().toJson(bean);
                final BaseResponse response = ApiClient.INSTANCE.verifyAndCompare(mContext,postBody);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideProgress();
                        // Code 9 marks the combined ID and face result.
                        mView.optionBack(9,response.toJson());
                    }
                });
            }
        }).start();
    }


}
