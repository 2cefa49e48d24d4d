/*
 * Drives the identity verification screens under Robolectric against the shared fake server: the
 * status page, the face and no-face ID-card pages, the company details page and the pickers it
 * opens. The session lives in static UserInfo fields. loginAs fills them from the server, logOut
 * clears them after every test, and grantPermissions resets faceCheck before each test. When a
 * screen launches another activity, the test takes the started intent, builds the target activity
 * from it, acts on that activity and feeds its result back with receiveResult. faceConfig edits
 * the server settings, so the same status page can route re-verification in different ways.
 */
package com.caldato.creditmanager.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.view.ucrop.UCropActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13 up to the face check: the status page and where re-verifying leads, the ID-card photo page, the company page
 * and its submit, and the ID-card number checks they rest on.
 */
public class IdentifyJobTest extends AppTest {

    @Before
    public void grantPermissions() {
        // Camera, audio, storage and location are granted up front, so permission checks in the
        // photo and face flows pass without a prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // faceCheck is static and outlives each test, and reverifyGoesWhereTheConfigSays sets it
        // to true, so it is reset before every test.
        UserInfo.faceCheck = false;
    }

    /**
     * Fills the static session the activities read: the token from the server login and the user
     * id from the server's user record for the same phone.
     */
    static void loginAs(String phone) {
        UserInfo.token = server.login(phone);
        UserInfo.phone = phone;
        UserInfo.userId = server.user(phone).get("id").getAsString();
    }

    /**
     * Clears every field loginAs sets, plus the state id and the face flag, because static fields
     * carry over from one test to the next.
     */
    static void logOut() {
        UserInfo.token = null;
        UserInfo.phone = null;
        UserInfo.userId = null;
        UserInfo.userInformationStateId = null;
        UserInfo.faceCheck = false;
    }

    @After
    public void closeSession() {
        logOut();
    }

    /**
     * Replaces faceRecognitionConfig in the server settings, with both providers switched on and
     * the given expression. The expression is spliced into the JSON text as it stands, so it must
     * not contain quotes. In reverifyGoesWhereTheConfigSays, "udcredit" routes to the face page
     * and "" routes to the no-face page.
     */
    static void faceConfig(String expression) {
        server.state().getAsJsonObject("settings").add("faceRecognitionConfig", JsonParser.parseString(
                "{\"alicreditOpen\":1,\"udcreditOpen\":1,\"recognitionConfigExpression\":\"" + expression + "\"}"));
    }

    @Test
    public void overShowsTheStateAndTheSubmittedData() throws Exception {
        // The server is expected to know the id "ui1". The test polls the scroll view's texts
        // until the state label appears, then checks every submitted field in one pass.
        loginAs("13800000001");
        IdentifyManagerOverActivity over = Robolectric.buildActivity(IdentifyManagerOverActivity.class,
                new Intent().putExtra("userInformationId", "ui1")).setup().get();
        waitUntil(() -> texts(over.findViewById(R.id.sl_info)).contains("审核通过"));
        assertTrue(texts(over.findViewById(R.id.sl_info)).containsAll(Arrays.asList(
                "张三", "440301199001011234", "深圳市", "福田区深南大道1号", "银行", "示例银行深圳分行")));
    }

    /** A picture the user picks in the gallery, cropped on the crop screen and uploaded by the activity. */
    static void pickCropAndUpload(Activity activity, View tapped, boolean customDialog) throws Exception {
        // Tapping opens a chooser dialog; settling shows it before getLatestDialog reads it.
        tapped.performClick();
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The no-face page's chooser has an option view with its own id, while the company page's
        // chooser is searched by the option's label text.
        if (customDialog) {
            sheet.findViewById(R.id.dialog_image_select_pick_tv).performClick();
        } else {
            clickText(sheet.getWindow().getDecorView(), "从相册选择");
        }
        Intent pick = started(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // nanoTime keeps each file name distinct, so two uploads in one test never share a file.
        File photo = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        // A solid-color 320x200 JPEG at quality 90 gives a real, decodable, non-empty image for
        // the crop and upload steps.
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning the file URI as the gallery result makes the activity start the crop screen,
        // whose intent is taken next.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = started(activity);
        // The crop screen is built from that intent, and its done button is clicked. Its result
        // code and intent are then handed back as if the screen had returned.
        ActivityController<UCropActivity> cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup();
        clickText(cropScreen.get().getWindow().getDecorView(), "完成");
        shadowOf(activity).receiveResult(crop, shadowOf(cropScreen.get()).getResultCode(), shadowOf(cropScreen.get()).getResultIntent());
        // The upload runs while the loading view is shown. The test waits until that view is
        // hidden, then settles so its callbacks complete.
        waitUntil(() -> !activity.findViewById(R.id.av_loading).isShown());
        settle();
    }

    /**
     * Searches depth first and clicks every TextView whose text matches exactly. The return only
     * ends the branch at a match, so sibling matches are clicked too.
     */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void noFacePageUploadsTheIdCardPhotosAndOpensTheCompanyPage() throws Exception {
        loginAs("13800000003");
        IdentifyManagerNoFaceActivity noFace = Robolectric.buildActivity(IdentifyManagerNoFaceActivity.class).setup().get();
        settle();
        ((EditText) noFace.findViewById(R.id.et_name)).setText("王五");
        ((EditText) noFace.findViewById(R.id.et_id_card)).setText("440304198503151231");
        // Both the front and back photos go through the full pick, crop and upload path.
        pickCropAndUpload(noFace, noFace.findViewById(R.id.iv_positive), true);
        pickCropAndUpload(noFace, noFace.findViewById(R.id.iv_opposite), true);
        noFace.findViewById(R.id.btn_next).performClick();
        // The next step opens the company page, passing the name, the ID number and the photo
        // paths as extras.
        Intent two = started(noFace);
        assertEquals(IdentifyManagerTwoActivity.class.getName(), two.getComponent().getClassName());
        assertEquals("王五", two.getStringExtra("name"));
        assertEquals("440304198503151231", two.getStringExtra("id_card"));
        // The photo paths are comma-joined. Each one must resolve to non-empty bytes on the
        // server, which shows the upload really happened.
        String[] photos = two.getStringExtra("idCard_fileUrls").split(",");
        assertEquals(2, photos.length);
        for (String path : photos) {
            byte[] bytes = server.upload(path);
            assertTrue(path, bytes != null && bytes.length > 0);
        }
    }

    @Test
    public void noFacePageWithOnlyTheFrontPhotoStoredAsksForTheBackOneAndGoesOn() throws Exception {
        loginAs("13800000003");
        // The stored front photo path is written under the server's monitor before the activity
        // starts, so the page loads it as already present.
        synchronized (server) {
            server.user("13800000003").add("userInformation", JsonParser.parseString("{\"imgUrls\":\"upload/front.jpg\"}"));
        }
        IdentifyManagerNoFaceActivity noFace = Robolectric.buildActivity(IdentifyManagerNoFaceActivity.class).setup().get();
        settle();
        ((EditText) noFace.findViewById(R.id.et_name)).setText("王五");
        ((EditText) noFace.findViewById(R.id.et_id_card)).setText("440304198503151231");
        // With only the front photo stored, the back photo is reported as missing and nothing is
        // started.
        noFace.findViewById(R.id.btn_next).performClick();
        assertEquals("身份证反面照片有误，请重新上传", ShadowToast.getTextOfLatestToast());
        assertNull(started(noFace));

        pickCropAndUpload(noFace, noFace.findViewById(R.id.iv_opposite), true);
        noFace.findViewById(R.id.btn_next).performClick();
        // After the back upload, the stored front path stays first and the new upload is second.
        String[] photos = started(noFace).getStringExtra("idCard_fileUrls").split(",");
        assertEquals("upload/front.jpg", photos[0]);
        byte[] back = server.upload(photos[1]);
        assertTrue(photos[1], back != null && back.length > 0);
    }

    @Test
    public void companyPageSubmitsTheDataAndTheStateBecomesUnderReview() throws Exception {
        loginAs("13800000003");
        // The company page is built directly, with the same extras the no-face page passes to it.
        IdentifyManagerTwoActivity two = Robolectric.buildActivity(IdentifyManagerTwoActivity.class, new Intent()
                .putExtra("name", "王五").putExtra("id_card", "440304198503151231")
                .putExtra("idCard_fileUrls", "upload/front.jpg,upload/back.jpg")).setup().get();
        settle();
        // the city, from the city picker
        two.findViewById(R.id.tv_city_select).performClick();
        // The city picker follows the started-intent pattern: it searches, clicks the first result
        // row and returns a result that fills tv_city_select.
        Intent pickCity = started(two);
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pickCity).setup().get();
        settle();
        ((EditText) picker.findViewById(R.id.et_search)).setText("深圳");
        ListView cities = picker.findViewById(R.id.listview_search_result);
        cities.performItemClick(null, 0, 0);
        shadowOf(two).receiveResult(pickCity, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("深圳", ((TextView) two.findViewById(R.id.tv_city_select)).getText().toString());
        ((EditText) two.findViewById(R.id.et_address)).setText("科技园1号");
        // the organization, from the search page
        two.findViewById(R.id.tv_organization_name).performClick();
        Intent searchOrg = started(two);
        SearchOrganizationActivity search = Robolectric.buildActivity(SearchOrganizationActivity.class, searchOrg).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("小额");
        ListView orgs = search.findViewById(R.id.lv_list);
        // The organization search runs asynchronously; the test waits until exactly one match is
        // listed.
        waitUntil(() -> orgs.getAdapter() != null && orgs.getAdapter().getCount() == 1);
        // populateItems makes the ListView create its row views, so getChildAt(0) has a row to
        // click.
        shadowOf(orgs).populateItems();
        orgs.getChildAt(0).findViewById(R.id.tv_org_name).performClick();
        shadowOf(two).receiveResult(searchOrg, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // the type, from the picker
        two.findViewById(R.id.tv_organization_type).performClick();
        Dialog typePicker = ShadowDialog.getLatestDialog();
        findPicker(typePicker.getWindow().getDecorView()).setValue(2);
        clickText(typePicker.getWindow().getDecorView(), "确定");
        // two company photos
        pickCropAndUpload(two, two.findViewById(R.id.ll_image_card), false);
        pickCropAndUpload(two, two.findViewById(R.id.ll_image_com_logo), false);

        two.findViewById(R.id.btn_next).performClick();
        waitUntil(two::isFinishing);
        assertEquals("认证信息提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject info = server.user("13800000003").getAsJsonObject("userInformation");
        // The state id "0" is what the status page later shows as waiting for review.
        assertEquals("0", info.getAsJsonObject("userInformationState").get("id").getAsString());
        assertEquals("王五", info.get("name").getAsString());
        // The contact address is stored as the city and the street joined by "|".
        assertEquals("深圳|科技园1号", info.get("contactAddress").getAsString());
        assertEquals("示例小额贷款有限公司", info.get("parentCompanyName").getAsString());
        assertEquals("典当行", info.getAsJsonObject("parentCompanyType").get("name").getAsString());
        // The ID photo paths pass through unchanged from the intent extras.
        assertEquals("upload/front.jpg,upload/back.jpg", info.get("imgUrls").getAsString());
        assertTrue(server.upload(info.get("parentCompanyImgUrls").getAsString()).length > 0);
        assertTrue(server.upload(info.get("parentCompanyLogoUrls").getAsString()).length > 0);

        // the status page now tells the user to wait
        IdentifyManagerOverActivity over = Robolectric.buildActivity(IdentifyManagerOverActivity.class,
                new Intent().putExtra("userInformationId", info.get("id").getAsString())).setup().get();
        waitUntil(() -> texts(over.findViewById(R.id.sl_info)).contains("等待审核"));
    }

    /**
     * Searches depth first and returns the first NumberPicker found, or null when there is none.
     */
    static NumberPicker findPicker(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = findPicker(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void reverifyGoesWhereTheConfigSays() throws Exception {
        loginAs("13800000003");
        // no face check configured: the ID-card photo page
        IdentifyManagerOverActivity over = Robolectric.buildActivity(IdentifyManagerOverActivity.class).setup().get();
        settle();
        over.findViewById(R.id.btn_reset).performClick();
        settle();
        assertEquals(IdentifyManagerNoFaceActivity.class.getName(), started(over).getComponent().getClassName());

        // a face check configured: the notice first, then the face page
        faceConfig("udcredit");
        over = Robolectric.buildActivity(IdentifyManagerOverActivity.class).setup().get();
        settle();
        over.findViewById(R.id.btn_reset).performClick();
        settle();
        // With a face check configured, reset first shows an AlertDialog notice and starts nothing
        // until its positive button is clicked.
        assertNull(started(over));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(IdentifyManagerActivity.class.getName(), started(over).getComponent().getClassName());

        // a user whose face check has passed goes straight to the company page
        UserInfo.faceCheck = true;
        over.findViewById(R.id.btn_reset).performClick();
        settle();
        assertEquals(IdentifyManagerTwoActivity.class.getName(), started(over).getComponent().getClassName());

        // the face page, once the face check is switched off, hands over to the ID-card photo page
        UserInfo.faceCheck = false;
        // With an empty expression, the face page starts the no-face page and finishes itself.
        faceConfig("");
        IdentifyManagerActivity face = Robolectric.buildActivity(IdentifyManagerActivity.class).setup().get();
        settle();
        assertEquals(IdentifyManagerNoFaceActivity.class.getName(), started(face).getComponent().getClassName());
        assertTrue(face.isFinishing());
    }

    @Test
    public void idCardNumbersAreCheckedBeforeGoingOn() throws Exception {
        loginAs("13800000003");
        IdentifyManagerNoFaceActivity noFace = Robolectric.buildActivity(IdentifyManagerNoFaceActivity.class).setup().get();
        settle();
        EditText name = noFace.findViewById(R.id.et_name);
        EditText idCard = noFace.findViewById(R.id.et_id_card);
        // The name is checked before the ID number.
        noFace.findViewById(R.id.btn_next).performClick();
        assertEquals("真实姓名不能为空，请重新输入", ShadowToast.getTextOfLatestToast());
        name.setText("王五");
        // Each wrong number differs from the valid 440304198503151231 in one way: the last digit
        // (2), the month (13), the first two digits (99), or the length (14 digits).
        for (String wrong : new String[]{"440304198503151232", "440304198513151231", "990304198503151231", "44030485031512"}) {
            idCard.setText(wrong);
            noFace.findViewById(R.id.btn_next).performClick();
            assertEquals(wrong, "身份证号码不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        }
        // a right number, old 15-digit form too, goes on to the photo check
        for (String right : new String[]{"440304198503151231", "440304850315123"}) {
            idCard.setText(right);
            noFace.findViewById(R.id.btn_next).performClick();
            assertEquals(right, "身份证正面照片有误，请重新上传", ShadowToast.getTextOfLatestToast());
        }
        // None of the attempts starts a screen.
        assertNull(started(noFace));

        // the face page checks the number before it starts the face check
        faceConfig("udcredit");
        IdentifyManagerActivity face = Robolectric.buildActivity(IdentifyManagerActivity.class).setup().get();
        settle();
        ((EditText) face.findViewById(R.id.et_name)).setText("王五");
        ((EditText) face.findViewById(R.id.et_id_card)).setText("440304198503151232");
        // The face page refuses a number whose last digit is wrong, and it starts nothing.
        face.findViewById(R.id.btn_next).performClick();
        assertEquals("身份证号码不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(started(face));
    }
}
