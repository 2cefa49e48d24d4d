/*
 * Runs the face-verification page IdentifyManagerActivity on both of its paths, chosen per test by
 * the expression passed to faceConfig. alicredit goes through CloudRealIdentityTrigger, whose
 * result each test sets beforehand. udcredit goes through the lorritor SDK's SuperActivity, which
 * the test drives by hand. For that SDK path the test supplies what a device would: two camera
 * descriptions, preview surfaces reported as created, and NV21 frames built by face and card. The
 * frames are pushed through the cameras the SDK opened, read out of private fields by reflection.
 * Results are checked on the page's next started activity, on toasts and dialogs, and on the user
 * record the test server keeps.
 */
package com.caldato.creditmanager.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.UserInfo;
import com.google.gson.JsonObject;
import com.caldato.creditmanager.view.IdentifyFailDialog;
import com.lorritor.api.AuthBuilder;
import com.lorritor.component.AuthComponentFactory;
import com.lorritor.ui.CameraPortraitActivity;
import com.lorritor.ui.OCRBankFragment;
import com.lorritor.ui.LivenessFragment;
import com.lorritor.ui.SuperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13 face check (and J5's re-check before buying): the Alibaba stand-in, and the in-source lorritor SDK on
 * Robolectric's camera with the native detector stand-in and the backend stand-in's lorritor service.
 */
public class FaceIdentifyJobTest extends AppTest {

    @Before
    public void setUpDevice() {
        // Camera, audio and storage permissions are granted before any screen opens. Two cameras
        // are registered: back as id 0 at 90 degrees and front as id 1 at 270. Each test starts
        // logged in as 13800000003 with UserInfo.faceCheck off.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        UserInfo.faceCheck = false;
        IdentifyJobTest.loginAs("13800000003");
    }

    @After
    public void resetAliStandIn() {
        // Everything set up here is static, so it is undone after each test. The user is logged
        // out, the trigger goes back to AUDIT_NOT with code -1, and the camera list is cleared so
        // the next setup can add ids 0 and 1 again.
        IdentifyJobTest.logOut();
        CloudRealIdentityTrigger.setResult(ALRealIdentityResult.AUDIT_NOT, -1, null);
        ShadowCamera.clearCameraInfo();
    }

    private IdentifyManagerActivity openFacePage(String expression) throws Exception {
        // faceConfig picks which path the page takes. The page is then built through its whole
        // lifecycle and settled so its start-up requests have finished.
        IdentifyJobTest.faceConfig(expression);
        IdentifyManagerActivity page = Robolectric.buildActivity(IdentifyManagerActivity.class).setup().get();
        settle();
        return page;
    }

    // ------------------------------------------------------------------ Alibaba path

    @Test
    public void aliPathPassesOnlyWhenTheServiceSaysPassedThenOpensTheCompanyPage() throws Exception {
        // the stand-in answers "not done": nothing moves on
        IdentifyManagerActivity page = openFacePage("alicredit");
        page.findViewById(R.id.btn_next_edit).performClick();
        settle();
        assertNull(started(page));
        assertFalse(page.isFinishing());

        // With AUDIT_PASS a fresh page moves on to IdentifyManagerTwoActivity with from set to
        // faceIdentify. The server then records faceRecognitionType alicredit and faceCheck true.
        CloudRealIdentityTrigger.setResult(ALRealIdentityResult.AUDIT_PASS, 0, null);
        page = openFacePage("alicredit");
        page.findViewById(R.id.btn_next_edit).performClick();
        settle();
        Intent two = started(page);
        assertEquals(IdentifyManagerTwoActivity.class.getName(), two.getComponent().getClassName());
        assertEquals("faceIdentify", two.getStringExtra("from"));
        assertEquals("人脸认证成功", ShadowToast.getTextOfLatestToast());
        // The server update can arrive after the screen change, so the test polls until both
        // fields are present.
        waitUntil(() -> server.user("13800000003").has("faceRecognitionType")
                && server.user("13800000003").getAsJsonObject("userInformation").get("faceCheck").getAsBoolean());
        assertEquals("alicredit", server.user("13800000003").get("faceRecognitionType").getAsString());
    }

    @Test
    public void aliPathFailureShowsTheReasonAndLaterGivesUp() throws Exception {
        // The test expects result code 3101 to bring up the dialog with the name and ID mismatch
        // reason. Its left button closes the page, and no face type is recorded.
        CloudRealIdentityTrigger.setResult(ALRealIdentityResult.AUDIT_NOT, 3101, null);
        IdentifyManagerActivity page = openFacePage("alicredit");
        page.findViewById(R.id.iv_identify_card).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("很抱歉！人脸验证失败。\n姓名身份证实名校验不匹配！"));
        assertNull(started(page));
        dialog.findViewById(R.id.tv_dialog_left).performClick();
        assertTrue(page.isFinishing());
        assertFalse(server.user("13800000003").has("faceRecognitionType"));
    }

    // ------------------------------------------------------------------ lorritor path

    @Test
    public void lorritorLivenessAndNameNumberCheckPassOpensTheCompanyPage() throws Exception {
        // Name and ID number are typed on the page before btn_next, so the test goes straight to
        // liveness with no card photos. The page then hands the typed name on in its next intent.
        IdentifyManagerActivity page = openFacePage("udcredit");
        ((EditText) page.findViewById(R.id.et_name)).setText("王五");
        ((EditText) page.findViewById(R.id.et_id_card)).setText("440304198503151231");
        page.findViewById(R.id.btn_next).performClick();
        // The page only starts SuperActivity, and the test builds that activity from the started
        // intent itself.
        SuperActivity sdk = Robolectric.buildActivity(SuperActivity.class, started(page)).setup().get();
        settle();
        passLiveness(sdk);
        // SuperActivity finishing is the point at which the page has its answer and moves on.
        waitUntil(sdk::isFinishing);
        Intent two = started(page);
        assertEquals(IdentifyManagerTwoActivity.class.getName(), two.getComponent().getClassName());
        assertEquals("王五", two.getStringExtra("name"));
        assertEquals("人脸识别通过", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> server.user("13800000003").has("faceRecognitionType")
                && server.user("13800000003").getAsJsonObject("userInformation").has("idCard"));
        JsonObject info = server.user("13800000003").getAsJsonObject("userInformation");
        assertEquals("udcredit", server.user("13800000003").get("faceRecognitionType").getAsString());
        assertEquals("440304198503151231", info.get("idCard").getAsString());
        assertTrue(info.get("faceCheck").getAsBoolean());
    }

    @Test
    public void lorritorIdCardLivenessAndFaceComparePassOpensTheCompanyPage() throws Exception {
        IdentifyManagerActivity page = openFacePage("udcredit");
        // The card path starts from the card button with no typed fields. The SDK then asks for
        // the front and back photos, each on its own CameraPortraitActivity.
        page.findViewById(R.id.iv_identify_card).performClick();
        SuperActivity sdk = Robolectric.buildActivity(SuperActivity.class, started(page)).setup().get();
        // both sides of the card before the back camera
        photographCard(sdk, true, face(80, false, false));
        waitUntil(() -> shadowOf(sdk).peekNextStartedActivity() != null);
        photographCard(sdk, false, card());
        // the SDK shows what it read for the user to confirm
        waitUntil(() -> sdk.findViewById(com.lorritor.R.id.udcredit_idCard_confirm) != null);
        // The confirm screen shows the name and number the SDK read, and the test checks them
        // before confirming and going on to liveness.
        assertEquals("王五", ((TextView) sdk.findViewById(com.lorritor.R.id.udcredit_idCard_name)).getText().toString());
        assertEquals("440304198503151231", ((TextView) sdk.findViewById(com.lorritor.R.id.udcredit_idCard_no)).getText().toString());
        sdk.findViewById(com.lorritor.R.id.udcredit_idCard_confirm).performClick();
        settle();
        passLiveness(sdk);
        waitUntil(sdk::isFinishing);
        assertEquals(IdentifyManagerTwoActivity.class.getName(), started(page).getComponent().getClassName());
        assertEquals("人脸识别通过", ShadowToast.getTextOfLatestToast());
        // Both the name and the ID number read from the card end up in the user record, with
        // faceRecognitionType udcredit.
        waitUntil(() -> server.user("13800000003").has("faceRecognitionType")
                && server.user("13800000003").getAsJsonObject("userInformation").has("idCard"));
        JsonObject info = server.user("13800000003").getAsJsonObject("userInformation");
        assertEquals("王五", info.get("name").getAsString());
        assertEquals("440304198503151231", info.get("idCard").getAsString());
        assertEquals("udcredit", server.user("13800000003").get("faceRecognitionType").getAsString());
    }

    @Test
    public void lorritorBlankCardPhotoIsRefusedAndNothingIsStored() throws Exception {
        IdentifyManagerActivity page = openFacePage("udcredit");
        page.findViewById(R.id.iv_identify_card).performClick();
        SuperActivity sdk = Robolectric.buildActivity(SuperActivity.class, started(page)).setup().get();
        // A frame of all 128 holds no card, so the SDK finishes after the front photo without
        // starting the back-side screen or handing anything to the page.
        byte[] grey = new byte[W * H * 3 / 2];
        Arrays.fill(grey, (byte) 128);
        photographCard(sdk, true, grey);
        waitUntil(sdk::isFinishing);
        settle();
        assertNull(shadowOf(sdk).getNextStartedActivity());
        assertNull(started(page));
        assertFalse(server.user("13800000003").getAsJsonObject("userInformation").has("idCard"));
        assertFalse(server.user("13800000003").has("faceRecognitionType"));
    }

    @Test
    public void lorritorBankCardOcrGivesTheDrawnCardsNumber() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        List<String> results = new ArrayList<>();
        // The bank-card component is started directly through AuthBuilder, with an id made unique
        // by System.nanoTime. Each result the SDK reports is appended to results as its operation
        // followed by its result text.
        new AuthBuilder("bank-" + System.nanoTime(), "pub", "20261213000000", "sign", (op, result) -> results.add(op + result))
                .addFollow(AuthComponentFactory.getOCRBankComponent())
                .start(RuntimeEnvironment.getApplication());
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SuperActivity sdk = Robolectric.buildActivity(SuperActivity.class, next).setup().get();
        settle();
        OCRBankFragment fragment = (OCRBankFragment) sdk.getFragmentManager().getFragments().get(0);
        // The test reports the preview surface as created and clicks the clickable span in the
        // first five characters of the agreement text, the steps a device and a user's tap would
        // supply.
        surfaceShown(findView(fragment.getView().findViewById(com.lorritor.R.id.udcredit_preview_bank), SurfaceView.class));
        TextView agree = sdk.findViewById(com.lorritor.R.id.udcredit_agree_tv);
        ((Spanned) agree.getText()).getSpans(0, 5, ClickableSpan.class)[0].onClick(agree);
        // The fragment's private camera field gives the Camera the SDK opened, and its shadow
        // accepts preview frames.
        Field field = OCRBankFragment.class.getDeclaredField("camera");
        field.setAccessible(true);
        ShadowCamera camera = shadowOf((Camera) field.get(fragment));
        // Card frames are fed for up to 20 seconds until a result arrives. Exactly one result is
        // expected: 12 followed by a JSON object holding the card number.
        long end = System.currentTimeMillis() + 20000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            show(camera, card());
        }
        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("12{"));
        assertTrue(results.get(0), results.get(0).contains("\"bank_card_no\":\"6222021001122334455\""));
        waitUntil(sdk::isFinishing);
    }

    @Test
    public void lorritorNameNumberMismatchShowsTheFailDialog() throws Exception {
        IdentifyManagerActivity page = openFacePage("udcredit");
        ((EditText) page.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) page.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        page.findViewById(R.id.btn_next).performClick();
        SuperActivity sdk = Robolectric.buildActivity(SuperActivity.class, started(page)).setup().get();
        settle();
        passLiveness(sdk);
        waitUntil(sdk::isFinishing);
        settle();
        assertEquals("人脸识别未通过，请重新认证", ShadowToast.getTextOfLatestToast());
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail instanceof IdentifyFailDialog && fail.isShowing());
        assertNull(started(page));
        fail.findViewById(R.id.tv_cancel).performClick();
        assertTrue(page.isFinishing());
        assertFalse(server.user("13800000003").getAsJsonObject("userInformation").has("idCard"));
    }

    @Test
    public void faceRecheckBeforeBuyingRunsThroughTheAliPath() throws Exception {
        IdentifyJobTest.loginAs("13800000001");
        UserInfo.userInformationStateId = "1";
        // User 13800000001 is marked verified (state id 1) and flagged needRecheck, so buying
        // order 101 asks for the face check first. The dialog's right button runs that check on
        // the alicredit path.
        server.user("13800000001").addProperty("needRecheck", true);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("id", "101")).setup().get();
        settle();
        // not passed: the manager is told so and still has the re-check ahead
        details.findViewById(R.id.btn_buy).performClick();
        settle();
        // With the trigger still at AUDIT_NOT the check fails: the toast says so and needRecheck
        // stays true on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        settle();
        assertEquals("很抱歉！人脸验证不通过，请确保账户认证人使用本软件", ShadowToast.getTextOfLatestToast());
        assertTrue(server.user("13800000001").get("needRecheck").getAsBoolean());
        // passed: the backend is told and buying is open again
        CloudRealIdentityTrigger.setResult(ALRealIdentityResult.AUDIT_PASS, 0, null);
        // After AUDIT_PASS the same buttons repeat the check, and the server flag is cleared once
        // the result has been sent.
        details.findViewById(R.id.btn_buy).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        settle();
        assertEquals("恭喜您！人脸认证通过", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> !server.user("13800000001").get("needRecheck").getAsBoolean());
    }

    /** The preview frame size the SDK picks on Robolectric's camera (640x480, shown turned upright). */
    private static final int W = 640, H = 480;

    /**
     * An NV21 preview frame of a face before a grey wall; upright, the face is 200x240 at the middle, moved
     * sideways by shift, with the eyes shut or the mouth open when asked.
     */
    static byte[] face(int shift, boolean eyesShut, boolean mouthOpen) {
        // In NV21 the frame holds W·H luma bytes, then W·H/2 bytes of interleaved chroma, one pair
        // per 2×2 block. Upright the frame is 480 wide and 640 tall, so with shift 0 the face
        // spans x 140..340 and y 200..440 and sits centred.
        byte[] f = new byte[W * H * 3 / 2];
        Arrays.fill(f, (byte) 128);
        int x0 = 140 + shift, y0 = 200;
        for (int uy = y0; uy < y0 + 240; uy++) {
            for (int ux = x0; ux < x0 + 200; ux++) {
                // Eyes shut darkens the face's upright rows 36 to 119, and mouth open darkens rows
                // 132 and below. The parity of ux + uy gives a checkerboard texture: ux 140, uy
                // 200 is even and gets 100 when not dark, the odd neighbour 150.
                boolean dark = eyesShut && uy >= y0 + 36 && uy < y0 + 120 || mouthOpen && uy >= y0 + 132;
                int luma = ((ux + uy) & 1) == 0 ? (dark ? 60 : 100) : (dark ? 80 : 150);
                // Each upright pixel is turned into sensor coordinates with fx = uy and fy = H − 1
                // − ux. For example, upright (140, 200) lands at column 200, row 339 of the
                // 640×480 frame.
                int fx = uy, fy = H - 1 - ux;
                f[fy * W + fx] = (byte) luma;
                // The chroma pair for the pixel's 2×2 block starts at W·H + (fy/2)·W + the even
                // column. Both bytes get the same fixed values for every face pixel.
                int uv = W * H + (fy >> 1) * W + (fx & ~1);
                f[uv] = (byte) 150;
                f[uv + 1] = (byte) 110;
            }
        }
        return f;
    }

    /** An NV21 preview frame of a card (400x252 upright, textured) on a dark table, inside the OCR guide. */
    static byte[] card() {
        byte[] f = new byte[W * H * 3 / 2];
        // Outside the card, luma is dark (40) and chroma is neutral (128).
        Arrays.fill(f, 0, W * H, (byte) 40);
        Arrays.fill(f, W * H, f.length, (byte) 128);
        for (int uy = 110; uy < 362; uy++) {
            for (int ux = 40; ux < 440; ux++) {
                // Card pixels use the same upright-to-sensor turn as face. Brightness 100 + (7·ux
                // + 13·uy) mod 50 stays between 100 and 149; for example ux 40, uy 110 gives 100 +
                // 1710 mod 50 = 110.
                f[(H - 1 - ux) * W + uy] = (byte) (100 + (ux * 7 + uy * 13) % 50);
            }
        }
        return f;
    }

    private static void show(ShadowCamera camera, byte[] frame) throws Exception {
        // One frame goes through the camera's preview callback. The 60 ms pause and the
        // main-looper idle then let whatever the frame set off reach the views before the caller
        // reads them.
        camera.invokePreviewCallback(frame);
        Thread.sleep(60);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Goes through the liveness screen as a user: agrees, starts, faces the camera and does what it asks. */
    static void passLiveness(SuperActivity sdk) throws Exception {
        // The test reports the surface as created, clicks the agreement link and presses start, as
        // a device and user would. It then reads the camera from the first fragment's private
        // mCamera field.
        surfaceShown(sdk.findViewById(com.lorritor.R.id.udcredit_surfaceView_live));
        TextView agree = sdk.findViewById(com.lorritor.R.id.udcredit_agree_tv);
        ((Spanned) agree.getText()).getSpans(0, 5, ClickableSpan.class)[0].onClick(agree);
        sdk.findViewById(com.lorritor.R.id.udcredit_tv_start_live).performClick();
        // the device's camera, which the liveness screen opened
        Field field = LivenessFragment.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        ShadowCamera camera = shadowOf((Camera) field.get(sdk.getFragmentManager().getFragments().get(0)));
        TextView tip = sdk.findViewById(com.lorritor.R.id.udcredit_tv_identify_live);
        View tipLayout = sdk.findViewById(com.lorritor.R.id.udcredit_layout_tip_live);
        int done = 0;
        long end = System.currentTimeMillis() + 30000;
        // Up to three requested actions are answered within 30 seconds. A neutral frame is shown
        // first; if the tip is hidden or does not start with 请, the loop simply shows another.
        while (done < 3 && System.currentTimeMillis() < end) {
            show(camera, face(0, false, false));
            String asked = tip.getText().toString();
            if (tipLayout.getVisibility() != View.VISIBLE || !asked.startsWith("请")) {
                continue;
            }
            show(camera, face(0, false, false));
            // The requested action is shown up to five times, each followed by a neutral frame,
            // until the tip hides. A tip with 左 moves the face by −60 and one with 右 by +60; 眨眼
            // shuts the eyes and 微笑 opens the mouth.
            for (int i = 0; i < 5 && tipLayout.getVisibility() == View.VISIBLE; i++) {
                show(camera, face(asked.contains("左") ? -60 : asked.contains("右") ? 60 : 0,
                        asked.contains("眨眼"), asked.contains("微笑")));
                show(camera, face(0, false, false));
            }
            assertEquals(asked + " not seen", View.GONE, tipLayout.getVisibility());
            done++;
            // 600 ms of main-looper time pass before the next request is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        // Fewer than three answered requests within the time limit fails the test.
        assertEquals(3, done);
    }

    /** Takes the card photo the SDK asks for on its camera screen, with this frame before the camera. */
    private static void photographCard(SuperActivity sdk, boolean front, byte[] frame) throws Exception {
        // The photo screen must be the side the SDK asked for. isFront defaults to the opposite of
        // front, so an intent without the extra fails the check.
        Intent intent = shadowOf(sdk).getNextStartedActivity();
        assertEquals(front, intent.getBooleanExtra("isFront", !front));
        CameraPortraitActivity screen =
                Robolectric.buildActivity(CameraPortraitActivity.class, intent).setup().get();
        surfaceShown(findView(screen.getWindow().getDecorView(), SurfaceView.class));
        // The frame is fed to the screen's private camera before 拍照 is pressed, so the photo is
        // taken of that frame, and the screen finishes afterwards.
        Field field = CameraPortraitActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        shadowOf((Camera) field.get(screen)).invokePreviewCallback(frame);
        IdentifyJobTest.clickText(screen.getWindow().getDecorView(), "拍照");
        assertTrue(screen.isFinishing());
    }

    static <T> T findView(View root, Class<T> type) {
        // Searches depth-first, parent before children, and returns the first view of the type in
        // that order, or null if there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the system does when a preview surface is ready. */
    private static void surfaceShown(SurfaceView preview) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Callbacks are called on a copy of the holder's set, in registration order, so a callback
        // that adds or removes callbacks during surfaceCreated does not disturb the loop.
        for (SurfaceHolder.Callback callback : new LinkedHashSet<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }
}
