/*
 * Camera screen whose result travels through a static callback instead of an activity result: the
 * caller sets the callback, starts the screen and then receives one Bitmap or null. The surface
 * callbacks own the camera, which is opened in surfaceCreated and released in surfaceDestroyed or
 * when a result is handed over. While the preview runs, onPreviewFrame keeps only the newest
 * frame, and the shutter converts that frame. deliver lets only the first result through, so a
 * later album pick, shutter press or back press does nothing.
 */
package com.lorritor.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorritor.api.OnCameraPortraitCallback;
import com.lorritor.util.Utils;
import com.garlevel.face.ImageUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a card photo by hand: the back camera's preview with a shutter button, and an album
 * button when "support_album" is set. The photo (the current preview frame, upright) goes to the
 * callback set with setOnCameraPortraitCallback, then the screen closes; going back hands over
 * null. Extras: "camera_title" and "camera_sub_title" are shown; "isFront" and
 * "camera_component" tell the caller's side and step.
 */
public class CameraPortraitActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_ALBUM = 1;

    /**
     * Static, so it links the screen that starts this one with this screen. It is read in deliver
     * and cleared only by cameraPortraitCallbackRelease.
     */
    private static OnCameraPortraitCallback sCallback;

    private Camera camera;
    /**
     * Newest preview buffer, replaced on every frame. frameWidth and frameHeight are the preview
     * size, read once when the preview started.
     */
    private byte[] lastFrame;
    private int frameWidth;
    private int frameHeight;
    /**
     * Set by the first call to deliver, so the callback fires at most once for each instance of
     * this screen.
     */
    private boolean delivered;

    public static void setOnCameraPortraitCallback(OnCameraPortraitCallback callback) {
        sCallback = callback;
    }

    public static void cameraPortraitCallbackRelease() {
        sCallback = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setBackgroundColor(0x99000000);
        TextView title = new TextView(this);
        title.setTextColor(0xFFFFFFFF);
        title.setText(getIntent().getStringExtra("camera_title"));
        panel.addView(title);
        TextView subTitle = new TextView(this);
        subTitle.setTextColor(0xFFCCCCCC);
        subTitle.setText(getIntent().getStringExtra("camera_sub_title"));
        panel.addView(subTitle);
        Button shutter = new Button(this);
        shutter.setText("拍照");
        shutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        panel.addView(shutter);
        // The album button exists only when the extra is true; without it, the shutter is the only
        // way to produce a photo.
        if (getIntent().getBooleanExtra("support_album", false)) {
            Button album = new Button(this);
            album.setText("相册");
            album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM);
                }
            });
            panel.addView(album);
        }
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // info is filled by Utils.openCamera for the camera it opens, and its orientation rotates
        // the preview below.
        camera = Utils.openCamera(false, info);
        // Without a camera the screen stays open, but no frame ever arrives, so the shutter only
        // shows the not-ready message.
        if (camera == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            camera.setDisplayOrientation(info.orientation);
            camera.setPreviewDisplay(holder);
            // The preview size is read once here. takePhoto uses it both to check a frame's length
            // and to convert the frame.
            Camera.Size size = camera.getParameters().getPreviewSize();
            frameWidth = size.width;
            frameHeight = size.height;
            // The frame callback is registered before the preview starts, so the first frames are
            // already kept.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            // If attaching the preview fails, the camera is released at once; lastFrame stays
            // null, so the shutter reports not ready.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Only a reference is kept. takePhoto copies it into a local first, so a frame that
        // arrives during conversion cannot replace it.
        lastFrame = data;
    }

    private void takePhoto() {
        byte[] frame = lastFrame;
        // A frame needs 1.5 bytes per pixel. For a 1280x720 preview that is 1280*720*3/2 =
        // 1,382,400 bytes, and a missing or shorter buffer counts as not ready.
        if (frame == null || frame.length < frameWidth * frameHeight * 3 / 2) {
            Toast.makeText(this, "相机未就绪，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        deliver(ImageUtil.byte2Bitmap(frame, frameWidth, frameHeight));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code or a missing Uri leaves the screen open for
        // another try.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream. decodeStream returns null for data it cannot
        // decode, in which case nothing is delivered and the screen stays open.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                deliver(bitmap);
            }
        } catch (IOException e) {
            // An unreadable Uri is only logged, and the screen stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called because deliver finishes the screen itself, after reporting null to
        // the callback.
        deliver(null);
    }

    private void deliver(Bitmap bitmap) {
        if (delivered) {
            return;
        }
        delivered = true;
        // The camera is released before the screen finishes and before the callback runs, so it is
        // already free when the caller reacts.
        releaseCamera();
        finish();
        // Read once into a local, because the callback may clear sCallback; SuperActivity's
        // callback does so as its first step.
        OnCameraPortraitCallback callback = sCallback;
        if (callback != null) {
            callback.callBack(bitmap);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview callback is cleared before stopping, so no frame arrives after release.
            // Setting camera to null makes a second call, such as surfaceDestroyed after deliver,
            // do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
