/*
 * Contract for the biometrics screen that detection logic drives. It covers progress and loading,
 * tips and text messages, the current detect action shown as a step out of a total, face frames,
 * the camera preview surface, its callbacks and parameters, sound toggles, and teardown. It
 * declares methods only; the order of calls is left to its callers and implementers.
 */
package com.alibaba.security.biometrics.build;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;

import java.util.List;

public abstract interface BiometricsView
{
  public abstract void setProgress(int progress);

  public abstract void hideLoading();

  public abstract void finishPage();

  public abstract void onFaceFrame(ABFaceFrame faceFrame);

  public abstract void showTip(int tip);

  public abstract void showMessage(String msg);

  public abstract void showDetectAction(ABDetectType detectType, int step, int total);

  public abstract void addSurfaceCallback(SurfaceHolder.Callback callback);

  public abstract SurfaceHolder getSurfaceHolder();

  public abstract void startPreview();

  public abstract void stopPreview();

  public abstract void setSoundEnabled(boolean enabled);

  public abstract void onDestroy();

  public abstract void setDetectTypes(String name, List<ABDetectType> detectTypes);

  public abstract void setTitleBarSoundEnable(boolean enabled);

  public abstract void setCameraParameters(Camera.Parameters parameters);

  public abstract void setDetectType(ABDetectType detectType);
}
