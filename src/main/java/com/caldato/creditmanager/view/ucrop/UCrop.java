package com.caldato.creditmanager.view.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Picks or takes a picture and crops it. pickImage and takeImage start the gallery or the camera
 * (request codes 9162 and 9163 unless one is given; a taken photo lands in UCropFileUtils' "icon"
 * file). of(source, destination) then builds a crop request that start hands to
 * {@link UCropActivity}; its result comes back under request code 6709, and getOutput reads the
 * cropped file's Uri from the result.
 */
public class UCrop {
    static final int REQUEST_CROP = 6709;
    static final int REQUEST_PICK = 9162;
    static final int REQUEST_CAMERA = 9163;
    static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.caldato.creditmanager.view.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.caldato.creditmanager.view.ucrop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.caldato.creditmanager.view.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.caldato.creditmanager.view.ucrop.AspectRatioY";
    static final String EXTRA_ERROR = "com.caldato.creditmanager.view.ucrop.Error";

    private final Intent cropIntent = new Intent();
    private final Bundle cropOptionsBundle = new Bundle();

    private UCrop(@NonNull Uri source, @NonNull Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /**
     * @param source      image to crop (content or file Uri)
     * @param destination file Uri the cropped image is written to
     */
    public static UCrop of(@NonNull Uri source, @NonNull Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * Fixes the crop frame to x:y, e.g. 1:1 for an avatar.
     */
    public UCrop withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    /**
     * Makes the crop frame keep the source picture's own width to height ratio.
     */
    public UCrop useSourceImageAspectRatio() {
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, 0);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, 0);
        return this;
    }

    public UCrop withOptions(@NonNull Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    /**
     * Opens the crop screen; the result arrives in onActivityResult with REQUEST_CROP.
     */
    public void start(@NonNull Activity activity) {
        UCropFileUtils.init(activity);
        cropIntent.setClass(activity, UCropActivity.class);
        cropIntent.putExtras(cropOptionsBundle);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    /**
     * @return the cropped file's Uri from a RESULT_OK crop result, or null
     */
    public static Uri getOutput(@NonNull Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static void pickImage(Activity activity) {
        pickImage(activity, REQUEST_PICK);
    }

    public static void pickImage(Activity activity, int requestCode) {
        activity.startActivityForResult(pickIntent(), requestCode);
    }

    public static void pickImage(Activity activity, Fragment fragment) {
        pickImage(activity, fragment, REQUEST_PICK);
    }

    public static void pickImage(Activity activity, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(pickIntent(), requestCode);
    }

    public static void takeImage(Activity activity) {
        takeImage(activity, REQUEST_CAMERA);
    }

    public static void takeImage(Activity activity, int requestCode) {
        activity.startActivityForResult(cameraIntent(activity), requestCode);
    }

    public static void takeImage(Activity activity, Fragment fragment) {
        takeImage(activity, fragment, REQUEST_CAMERA);
    }

    public static void takeImage(Activity activity, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(cameraIntent(activity), requestCode);
    }

    private static Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * The camera writes into the "icon" file, which is where the callers read the photo back from.
     * From Android 7.0 the file is handed over through the app's FileProvider (authority
     * the package name plus ".provider", as Helper.getFileProviderName gives it).
     */
    private static Intent cameraIntent(Activity activity) {
        UCropFileUtils.init(activity);
        File photo = UCropFileUtils.getInstence().iniFileDirTakePhoto("icon");
        Uri photoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo)
                : Uri.fromFile(photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Output settings of the crop screen.
     */
    public static class Options {
        static final String EXTRA_COMPRESSION_FORMAT_NAME = "com.caldato.creditmanager.view.ucrop.CompressionFormatName";
        static final String EXTRA_COMPRESSION_QUALITY = "com.caldato.creditmanager.view.ucrop.CompressionQuality";
        static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.caldato.creditmanager.view.ucrop.HideBottomControls";

        private final Bundle optionBundle = new Bundle();

        Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCompressionFormat(@NonNull Bitmap.CompressFormat format) {
            optionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name());
        }

        /**
         * @param quality 0 to 100; lower gives smaller files
         */
        public void setCompressionQuality(int quality) {
            optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        /**
         * With true the rotate bar under the picture is not shown.
         */
        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }
    }
}
