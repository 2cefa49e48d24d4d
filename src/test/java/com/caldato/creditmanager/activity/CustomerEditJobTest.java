/*
 * Exercises AddCustomerActivity in its add and edit modes, checking both what the screen shows and
 * what reaches the test server's clients table. A new customer is built by typing fields and
 * answering the city picker's result. A photo is then passed through the pick step and the
 * UCropActivity crop step before saving. The edit path starts from CustomerDetailsActivity, whose
 * edit intent opens the same screen preloaded with the customer. The token set before each test
 * authorizes the app's requests, and closeAll after each test shuts the screens opened through
 * Screens.
 */
package com.caldato.creditmanager.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.City;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.view.ucrop.UCropActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.caldato.creditmanager.Screens.closeAll;
import static com.caldato.creditmanager.Screens.open;
import static com.caldato.creditmanager.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** J11: adding and editing a customer — required fields, ID-card check, city, a cropped and uploaded photo. */
public class CustomerEditJobTest extends AppTest {

    @Before
    public void logIn() {
        // UserInfo.token is static, so in every test the app's requests run as 13800000001.
        UserInfo.token = server.login("13800000001");
    }

    @After
    public void close() {
        // Screens opened with open are shut after each test so none is left running into the next
        // one.
        closeAll();
    }

    private static AddCustomerActivity openNew() throws Exception {
        AddCustomerActivity add = open(AddCustomerActivity.class);
        // settle lets the screen finish its start-up work before any field is typed into.
        settle();
        return add;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addsCustomerWithCityAndCroppedPhoto() throws Exception {
        AddCustomerActivity add = openNew();
        type(add, R.id.et_name, "王先生");
        type(add, R.id.et_phone, "13911112222");
        type(add, R.id.et_id_card, "11010519491231002X");

        add.findViewById(R.id.tv_user_city).performClick();
        // The city field starts CityPickerActivity for a result. Answering it with a City carrying
        // code 440300 and name 深圳市 puts the name on screen, and the server later stores the code
        // as work_city.
        ShadowActivity.IntentForResult city = Shadows.shadowOf(add).getNextStartedActivityForResult();
        assertEquals(CityPickerActivity.class.getName(), city.intent.getComponent().getClassName());
        Shadows.shadowOf(add).receiveResult(city.intent, Activity.RESULT_OK,
                new Intent().putExtra("address", new City("440300", "深圳市")));
        assertEquals("深圳市", ((TextView) add.findViewById(R.id.tv_user_city)).getText().toString());

        // Camera and storage permissions are granted before the image click, so the
        // source-selection dialog is what appears next.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        add.findViewById(R.id.rl_add_img).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_image_select_pick_tv).performClick();
        // Choosing to pick an image starts an ACTION_GET_CONTENT request, and its answer is a file
        // URI to the PNG written by picture.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Shadows.shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(add))));

        // Receiving the picked image makes the screen start UCropActivity for a result. The test
        // runs that crop screen itself, presses 完成 and passes its result intent back.
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(add).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        UCropActivity cropper = open(UCropActivity.class, crop.intent);
        withText(cropper.getWindow().getDecorView(), "完成").performClick();
        ShadowActivity shadowCropper = Shadows.shadowOf(cropper);
        assertEquals(Activity.RESULT_OK, shadowCropper.getResultCode());
        Shadows.shadowOf(add).receiveResult(crop.intent, Activity.RESULT_OK, shadowCropper.getResultIntent());
        // ll_imgs becomes visible once the cropped photo has been handled, so the save below
        // happens only after the image is ready.
        waitUntil(() -> add.findViewById(R.id.ll_imgs).getVisibility() == View.VISIBLE);

        // tv_more is the save action. On success the screen finishes and toasts 保存成功. The new
        // record carries the typed fields, the city code, from itself and a non-empty imgUrls that
        // the server resolves to a stored upload.
        add.findViewById(R.id.tv_more).performClick();
        waitUntil(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = server.table("clients").get(0).getAsJsonObject();
        assertEquals("王先生", added.get("name").getAsString());
        assertEquals("13911112222", added.get("mobile").getAsString());
        assertEquals("440300", added.get("work_city").getAsString());
        assertEquals("itself", added.get("from").getAsString());
        String photo = added.get("imgUrls").getAsString();
        assertFalse(photo.isEmpty());
        assertNotNull(server.upload(photo));
    }

    @Test
    public void refusesMissingNameOrPhoneAndBadIdCard() throws Exception {
        AddCustomerActivity add = openNew();
        add.findViewById(R.id.tv_more).performClick();
        assertEquals("客户名称不能为空，请输入", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "王先生");
        type(add, R.id.et_phone, "   ");
        add.findViewById(R.id.tv_more).performClick();
        assertEquals("联系方式不能为空，请输入", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13911112222");
        type(add, R.id.et_id_card, "110105194912310021");
        add.findViewById(R.id.tv_more).performClick();
        assertEquals("身份证号码不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_id_card, "110105491331002");
        add.findViewById(R.id.tv_more).performClick();
        assertEquals("身份证号码不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(add.isFinishing());
        assertEquals(2, server.table("clients").size());
    }

    @Test
    public void editsCustomerFromDetailsScreen() throws Exception {
        // Customer 202 is opened on its details screen. Its edit button starts an intent whose
        // isEdit extra is "isEdit", and the test passes that intent on to AddCustomerActivity.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity.class).putExtra("id", "202");
        CustomerDetailsActivity details = open(CustomerDetailsActivity.class, open);
        waitUntil(() -> "郑女士".equals(((TextView) details.findViewById(R.id.tv_name)).getText().toString()));
        details.findViewById(R.id.tv_edit).performClick();
        Intent intent = started(details);
        assertEquals("isEdit", intent.getStringExtra("isEdit"));

        AddCustomerActivity edit = open(AddCustomerActivity.class, intent);
        EditText name = edit.findViewById(R.id.et_name);
        // The edit screen loads the existing customer first, so the test waits for the name before
        // checking the title and phone.
        waitUntil(() -> "郑女士".equals(name.getText().toString()));
        assertEquals("编辑客户", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("13922220002", ((EditText) edit.findViewById(R.id.et_phone)).getText().toString());
        name.setText("郑总");
        edit.findViewById(R.id.tv_more).performClick();
        waitUntil(edit::isFinishing);
        // Saving an edit rewrites the existing row: the table still has two entries, the second
        // one carries the new name, and the details screen then shows it too.
        assertEquals(2, server.table("clients").size());
        assertEquals("郑总", server.table("clients").get(1).getAsJsonObject().get("name").getAsString());
        waitUntil(() -> "郑总".equals(((TextView) details.findViewById(R.id.tv_name)).getText().toString()));
    }

    private static File picture(Activity activity) throws Exception {
        // A 40×30 bitmap filled with one colour and saved as card.png in the activity's cache
        // directory serves as the picked photo.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        File file = new File(activity.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
