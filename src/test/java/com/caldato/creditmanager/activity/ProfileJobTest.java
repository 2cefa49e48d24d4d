/*
 * Covers the profile, phone-change, push-preference, about, logout and account-deletion screens.
 * Each test logs in one fixture phone number with Session.logIn and builds its first activity
 * directly. It then moves between screens through the local open helper, which checks the intent
 * the last screen started and builds the target from it, so the extras pass along as the app set
 * them. Results are read from the server's user record and from the UserInfo statics, where an
 * emptied token marks the user as logged out.
 */
package com.caldato.creditmanager.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.BuildConfig;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.view.ucrop.UCropActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J14: profile (UserInfoEditActivity), phone change, and SettingActivity's push preferences, about and logout. */
public class ProfileJobTest extends AppTest {

    /**
     * Runs every task already queued on the main looper, so the work posted by the logout confirm
     * has finished before the checks.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, built and shown. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Fails at once when the last started intent names another screen; building the screen
        // from that same intent keeps its extras.
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        Session.logIn(server, "13800000001");
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        EditText nick = edit.findViewById(R.id.et_nick_name);
        // The nickname arrives from the server later, so the test waits for it before editing.
        waitUntil(() -> "张经理".equals(nick.getText().toString()));
        edit.findViewById(R.id.tv_more).performClick();
        // Saving with nothing changed is refused with a toast, so the final save works only
        // because of the edit below.
        assertEquals("您没有进行修改操作", ShadowToast.getTextOfLatestToast());
        nick.setText("王经理");

        // Camera and storage permissions are granted up front, and the wait below expects the
        // image-source dialog to be showing.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        edit.findViewById(R.id.rl_user_logo).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_image_select_pick_tv).performClick();
        ShadowActivity shadow = Shadows.shadowOf(edit);
        // The gallery pick is started for a result; its intent is kept so the result can be
        // delivered against the same request.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        File photo = new File(edit.getCacheDir(), "photo.png");
        // A real 40x40 PNG is written so the crop screen gets an image it can decode.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Returning the picked file makes the edit screen start the crop activity, which is then
        // built and run.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) screen.getChildAt(0)).getChildAt(2).performClick(); // the top bar's 完成
        // The cropper's own result code and intent go back to the edit screen unchanged.
        shadow.receiveResult(crop, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());

        edit.findViewById(R.id.tv_more).performClick();
        waitUntil(edit::isFinishing);
        JsonObject user = server.user("13800000001");
        assertEquals("王经理", user.get("name").getAsString());
        // The server must hold an upload at the stored imgUrl, and the app keeps that same URL as
        // its head image.
        assertNotNull(server.upload(user.get("imgUrl").getAsString()));
        assertEquals(user.get("imgUrl").getAsString(), UserInfo.headImageUrl);
    }

    @Test
    public void phoneIsChangedAfterBothCodesAndTheUserLogsInAgain() throws Exception {
        // The change needs a code sent to the old number and then one sent to the new number,
        // after which the session ends.
        Session.logIn(server, "13800000003");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_change_phone).performClick();
        ChangePhoneActivity change = open(settings, ChangePhoneActivity.class);
        assertEquals("13800000003", ((TextView) change.findViewById(R.id.tv_phone_num)).getText().toString());
        change.findViewById(R.id.btn_change_phone).performClick();

        SecurityConfirmActivity confirm = open(change, SecurityConfirmActivity.class);
        confirm.findViewById(R.id.btn_get_code).performClick();
        // The code the server generated is read back from it and typed into the field.
        waitUntil(() -> server.smsCode("13800000003") != null);
        ((EditText) confirm.findViewById(R.id.et_code)).setText(server.smsCode("13800000003"));
        confirm.findViewById(R.id.btn_next).performClick();
        // The next screen starts only after the server accepts the code, so the test waits for a
        // started activity.
        waitUntil(() -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);

        SecurityConfirmTwoActivity two = open(confirm, SecurityConfirmTwoActivity.class);
        EditText newPhone = two.findViewById(R.id.et_new_phone);
        newPhone.setText("13800000002");
        two.findViewById(R.id.btn_get_code).performClick();
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // A number that is already registered is refused before any code is sent to it.
        assertNull(server.smsCode("13800000002"));

        newPhone.setText("13666666666");
        two.findViewById(R.id.btn_get_code).performClick();
        waitUntil(() -> server.smsCode("13666666666") != null);
        ((EditText) two.findViewById(R.id.et_code)).setText(server.smsCode("13666666666"));
        two.findViewById(R.id.btn_post).performClick();
        waitUntil(two::isFinishing);
        // The account keeps id 3 under the new number, the old number finds no user, the token is
        // emptied and login opens.
        assertEquals("3", server.user("13666666666").get("id").getAsString());
        assertNull(server.user("13800000003"));
        assertEquals("", UserInfo.token);
        assertEquals(LoginActivity.class.getName(), started(two).getComponent().getClassName());
    }

    @Test
    public void settingsSavePushPreferencesShowTheVersionAndLogOut() throws Exception {
        Session.logIn(server, "13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.tv_service_manager).performClick();
        PushManagerActivity push = open(settings, PushManagerActivity.class);
        TextView time = push.findViewById(R.id.tv_time_select);
        waitUntil(() -> "09:00-21:00".equals(time.getText().toString()));
        RecyclerView amounts = push.findViewById(R.id.rv_loan_money);
        // A RecyclerView binds item views only after measure and layout; the fixed 1080x1920 size
        // makes position 0 exist to click.
        amounts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        amounts.layout(0, 0, 1080, 1920);
        amounts.getLayoutManager().findViewByPosition(0).performClick(); // 5万以下 off
        ((RadioButton) push.findViewById(R.id.radio_she_bao2)).setChecked(true);
        ((RadioButton) push.findViewById(R.id.radio_gjj3)).setChecked(true);
        push.findViewById(R.id.tv_more).performClick();
        waitUntil(push::isFinishing);
        JsonObject pushSet = server.user("13800000001").getAsJsonObject("pushSet");
        // Tapping the first amount removed it, leaving the other four joined by commas; the radio
        // choices and the loaded start time are sent with them.
        assertEquals("5-10万,10-20万,20-50万,50万以上", pushSet.get("money").getAsString());
        assertEquals("1", pushSet.get("security").getAsString());
        assertEquals("0", pushSet.get("fund").getAsString());
        assertEquals("09:00", pushSet.get("startTime").getAsString());

        settings.findViewById(R.id.tv_about_we).performClick();
        AboutWeActivity about = open(settings, AboutWeActivity.class);
        assertEquals("版本：" + BuildConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        settings.findViewById(R.id.btn_login).performClick();
        // Logout asks for confirmation; idle then lets the logout work run before the checks on
        // finishing, the login screen, the token and the push alias and tag.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(settings).getComponent().getClassName());
        assertEquals("", UserInfo.token);
        assertNull(JPushInterface.getAlias());
        assertFalse(JPushInterface.getTags().contains("consumeUser"));
    }

    @Test
    public void deletedAccountIsGoneLoggedOutAndCannotLogInAgain() throws Exception {
        Session.logIn(server, "13800000002");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_delete_account).performClick();
        DeleteAccountActivity delete = open(settings, DeleteAccountActivity.class);
        // Deletion is confirmed in a dialog; the server drops the user and the local token is
        // emptied.
        delete.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitUntil(delete::isFinishing);
        assertNull(server.user("13800000002"));
        assertEquals("", UserInfo.token);

        LoginActivity login = LoginJobTest.openLogin();
        // Logging in again with the deleted number gets the wrong-credentials toast, and no token
        // is set.
        LoginJobTest.logInWithPassword(login, "13800000002", "123456");
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserInfo.token.isEmpty());
    }
}
