package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.ui.activities.BaseInfoActivity;
import com.dalrevex.cash.ui.activities.MainActivity;
import com.dalrevex.cash.ui.activities.MyInfoBaseActivity;
import com.dalrevex.cash.ui.activities.OpenAccountBusinessInfoActivity;
import com.dalrevex.cash.ui.activities.OpenAccountFaceActivity;
import com.dalrevex.cash.ui.activities.OpenAccountIdCardActivity;
import com.dalrevex.cash.ui.activities.OpenAccountIdCardNoticeActivity;
import com.dalrevex.cash.ui.activities.OpenAccountPassportActivity;
import com.dalrevex.cash.ui.activities.OpenAccountPassportNoticeActivity;
import com.dalrevex.cash.ui.activities.OpenAccountPictureShowActivity;
import com.dalrevex.cash.ui.activities.OpenAccountSelectActivity;
import com.dalrevex.cash.ui.activities.ScopeSearchListActivity;
import com.dalrevex.cash.ui.activities.SearchCityListActivity;
import com.dalrevex.cash.ui.activities.SearchCountryListActivity;
import com.dalrevex.cash.views.InputItemLayout;
import com.sensetime.liveness.motion.MotionLivenessActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class KycJobsTest extends AppTest {

    /** Q-K2: the back office sent the personal details back; the user picks country and city (a city first is refused), types street and flat (kept apart) and resubmits. */
    @Test
    public void qk2FillProfileAndAddress() {
        Users.User u = Users.registered();
        StubServer.returnBaseInfo(u.full());
        BaseInfoActivity info = baseInfo(u);
        waitFor("returned status", () -> "2".equals(UserInfo.getInfo().getBaseInfoFkStatus()));
        click(info, R.id.layout_basic_info_personal);
        MyInfoBaseActivity form = next(MyInfoBaseActivity.class);
        View city = form.findViewById(R.id.item_activity_base_info_city);
        city.findViewById(R.id.tv_layout_text_item_show).performClick();
        assertEquals("Please select a country first", ((TextView) city.findViewById(R.id.tv_layout_text_item_error)).getText().toString());

        form.findViewById(R.id.item_activity_base_info_country).findViewById(R.id.tv_layout_text_item_show).performClick();
        SearchCountryListActivity countries = next(SearchCountryListActivity.class);
        ((EditText) countries.getSupportActionBar().getCustomView().findViewById(R.id.et_actionbar_search_delete_input)).setText("Lithuania");
        ((ListView) countries.findViewById(R.id.list_activity_list_container)).performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(countries.getIntent(), shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        city.findViewById(R.id.tv_layout_text_item_show).performClick();
        SearchCityListActivity cities = next(SearchCityListActivity.class);
        ListView cityList = cities.findViewById(R.id.list_container);
        waitFor("city list", () -> cityList.getCount() > 0);
        cityList.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        type(form, R.id.item_activity_base_info_post, "01100");
        type(form, R.id.item_activity_base_info_address, "Gedimino pr. 1");
        type(form, R.id.item_activity_base_info_address_door, "Flat 12");
        click(form, R.id.btn_activity_base_info_next);
        String shown = notice("submitted");
        assertTrue(shown, shown.contains("Information submitted"));
        Map base = (Map) ((Map) Users.call(l -> HttpConnect.getUserInfo(u.full(), l, 1)).get("data")).get("userInfo");
        assertEquals("LT", base.get("countryCode"));
        assertEquals("Gedimino pr. 1, Flat 12", base.get("addrLine"));
        assertEquals("0", base.get("fkStatus"));
        assertTrue(base.toString(), ((String) base.get("cityName")).length() > 1);
    }

    /** Q-K4: Me ▸ my information ▸ passport: no picture is refused; a gallery picture, number and dates are submitted and the passport is under review. */
    @Test
    public void qk4UploadPassport() throws Exception {
        Users.User u = Users.registered();
        BaseInfoActivity info = baseInfo(u);
        click(info, R.id.layout_basic_info_passport);
        click(next(OpenAccountPassportNoticeActivity.class), R.id.btn_activity_open_account_continue_sure);
        OpenAccountPassportActivity passport = next(OpenAccountPassportActivity.class);
        click(passport, R.id.tv_myInfo4LegalPassPort_submit);
        assertEquals("Please upload your passport photo page", ((TextView) passport.findViewById(R.id.tv_myInfo4LegalPassPort_img_error)).getText().toString());

        click(passport, R.id.rl_myInfo4LegalPassPort);
        pickFromGallery(passport);
        OpenAccountPictureShowActivity show = next(OpenAccountPictureShowActivity.class);
        click(show, R.id.btn_continue_sure);
        shadowOf(passport).receiveResult(show.getIntent(), shadowOf(show).getResultCode(), shadowOf(show).getResultIntent());
        waitFor("passport picture", () -> ((ImageView) passport.findViewById(R.id.iv_myInfo4LegalPassPort_img)).getDrawable() != null);
        type(passport, R.id.item_activity_my_info_passport_number, "LT" + u.mobile);
        pickDate(passport, R.id.item_activity_my_info_passport_issue, 2020);
        pickDate(passport, R.id.item_activity_my_info_passport_expiration, 2030);
        click(passport, R.id.tv_myInfo4LegalPassPort_submit);
        String shown = notice("submitted");
        assertTrue(shown, shown.contains("Passport submitted"));
        Map data = (Map) Users.call(l -> HttpConnect.getUserInfo(u.full(), l, 1)).get("data");
        Map doc = (Map) data.get("passportInfo");
        assertEquals("LT" + u.mobile, doc.get("passportCode"));
        assertEquals("0", doc.get("fkStatus"));
        assertTrue(data.get("plist").toString(), data.get("plist").toString().contains("type=3"));
    }

    /** Q-K3: a Chinese national's ID card: no front picture is refused; both sides from the gallery, the OCR stand-in reads nothing, so name, number and dates are typed. */
    @Test
    public void qk3UploadIdCard() throws Exception {
        Users.User u = Users.registered();
        Map<String, Object> base = new HashMap<>();
        base.put("surname", "Zhang");
        base.put("givnames", "Wei");
        base.put("nationalityCode", "CN");
        base.put("birthday", "1990-03-07");
        base.put("email", u.email);
        Users.call(l -> HttpConnect.sendBaseInfo(u.full(), base, l, 3));
        BaseInfoActivity info = baseInfo(u);
        waitFor("nationality", () -> "CN".equals(UserInfo.getInfo().getNationality()));
        click(info, R.id.layout_basic_info_id_card);
        click(next(OpenAccountIdCardNoticeActivity.class), R.id.btn_activity_open_account_continue_sure);
        OpenAccountIdCardActivity card = next(OpenAccountIdCardActivity.class);
        click(card, R.id.tv_myInfo4LegalPersonId_submit);
        assertEquals("Please upload the front of your ID card", ((TextView) card.findViewById(R.id.tv_myInfo4LegalPersonId_id1_error)).getText().toString());

        int[][] sides = {{R.id.rl_myInfo4LegalPersonId_1, R.id.iv_myInfo4LegalPersonId_1}, {R.id.rl_myInfo4LegalPersonId_2, R.id.iv_myInfo4LegalPersonId_2}};
        for (int[] side : sides) {
            click(card, side[0]);
            pickFromGallery(card);
            OpenAccountPictureShowActivity show = next(OpenAccountPictureShowActivity.class);
            click(show, R.id.btn_continue_sure);
            shadowOf(card).receiveResult(show.getIntent(), shadowOf(show).getResultCode(), shadowOf(show).getResultIntent());
            waitFor("ID card picture", () -> ((ImageView) card.findViewById(side[1])).getDrawable() != null);
        }
        assertEquals("", ((InputItemLayout) card.findViewById(R.id.item_activity_my_info_id_card_number)).getEditText());
        type(card, R.id.item_activity_my_info_id_card_name, "张伟");
        type(card, R.id.item_activity_my_info_id_card_number, "110101199003071234");
        pickDate(card, R.id.item_activity_my_info_id_card_birthday, 2020);
        pickDate(card, R.id.item_activity_my_info_id_card_expiration, 2040);
        click(card, R.id.tv_myInfo4LegalPersonId_submit);
        assertTrue(notice("submitted").contains("ID card submitted"));
        Map data = (Map) Users.call(l -> HttpConnect.getUserInfo(u.full(), l, 1)).get("data");
        Map doc = (Map) data.get("idnoInfo");
        assertEquals("110101199003071234", doc.get("idno"));
        assertEquals("张伟", doc.get("namecn"));
        assertEquals("0", doc.get("fkStatus"));
        assertTrue(data.get("plist").toString(), data.get("plist").toString().contains("type=1.0") && data.get("plist").toString().contains("type=2.0"));
    }

    /** Q-K5: Me ▸ my information ▸ face recognition: the liveness check's pictures go up as files 8, 9 and 10; with the passport already in, the server approves the user. */
    @Test
    public void qk5FaceLivenessForAccountOpening() {
        Users.User u = Users.registered();
        Map<String, Object> doc = new HashMap<>();
        doc.put("type", "2");
        doc.put("passportCode", "P" + u.mobile);
        Users.call(l -> HttpConnect.sendOpenAccountBaseInfo(u.full(), doc, l, 7));
        String picture = android.util.Base64.encodeToString(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}, android.util.Base64.DEFAULT);
        Users.call(l -> HttpConnect.updatePhotosOrFile("3", "1", picture, "", l, 8));
        BaseInfoActivity info = baseInfo(u);
        click(info, R.id.layout_basic_info_face_recognition);
        OpenAccountFaceActivity face = next(OpenAccountFaceActivity.class);
        click(face, R.id.btn_activity_open_account_continue_sure);
        MotionLivenessActivity liveness = next(MotionLivenessActivity.class);
        shadowOf(face).receiveResult(liveness.getIntent(), shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        assertTrue(notice("face submitted").contains("Face verification submitted"));
        assertEquals(4, (int) UserInfo.getInfo().getUserInfoChangFlag().getValue());
        Map data = (Map) Users.call(l -> HttpConnect.getUserInfo(u.full(), l, 1)).get("data");
        String files = data.get("plist").toString();
        assertTrue(files, files.contains("type=8.0") && files.contains("type=9.0") && files.contains("type=10.0"));
        assertEquals("1", data.get("fengkongStatus"));
    }

    /** Q-K1 business: a business account's company row: an empty company name is refused; names, scope (group, then scope), number, dates, country, city and address reach the server. */
    @Test
    public void businessInfo() {
        Users.User u = Users.registered();
        BaseInfoActivity info = baseInfo(u, R.id.tv_activity_open_account_business);
        click(info, R.id.layout_basic_info_business);
        OpenAccountBusinessInfoActivity form = next(OpenAccountBusinessInfoActivity.class);
        click(form, R.id.btn_business_submit);
        assertTrue(texts(form.findViewById(R.id.item_activity_business_info_name)).contains("Please enter a valid company name"));

        type(form, R.id.item_activity_business_info_name, "Baltic Amber UAB");
        type(form, R.id.item_activity_business_info_english_name, "Baltic Amber");
        type(form, R.id.item_activity_business_number, "304" + u.mobile);
        form.findViewById(R.id.item_activity_business_industry).findViewById(R.id.tv_layout_text_item_show).performClick();
        ((AlertDialog) waitForDialog("industry groups")).getListView().performItemClick(null, 0, 0);
        ScopeSearchListActivity scopes = next(ScopeSearchListActivity.class);
        ((ListView) scopes.findViewById(R.id.list_activity_list_container)).performItemClick(null, 1, 1);
        shadowOf(form).receiveResult(scopes.getIntent(), shadowOf(scopes).getResultCode(), shadowOf(scopes).getResultIntent());
        pickDate(form, R.id.item_activity_business_date, 2015);
        pickDate(form, R.id.item_activity_business_expiration, 2035);
        form.findViewById(R.id.item_activity_business_country).findViewById(R.id.tv_layout_text_item_show).performClick();
        SearchCountryListActivity countries = next(SearchCountryListActivity.class);
        ((EditText) countries.getSupportActionBar().getCustomView().findViewById(R.id.et_actionbar_search_delete_input)).setText("Lithuania");
        ((ListView) countries.findViewById(R.id.list_activity_list_container)).performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(countries.getIntent(), shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        form.findViewById(R.id.item_activity_business_city).findViewById(R.id.tv_layout_text_item_show).performClick();
        SearchCityListActivity cities = next(SearchCityListActivity.class);
        ListView cityList = cities.findViewById(R.id.list_container);
        waitFor("city list", () -> cityList.getCount() > 0);
        cityList.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        type(form, R.id.item_activity_business_post, "01100");
        type(form, R.id.item_activity_business_address, "Konstitucijos pr. 7");
        type(form, R.id.item_activity_business_address_door, "Office 4");
        click(form, R.id.btn_business_submit);
        assertTrue(notice("submitted").contains("Company information submitted"));
        Map data = (Map) Users.call(l -> HttpConnect.getUserInfo(u.full(), l, 1)).get("data");
        Map company = (Map) data.get("corporationInfo");
        assertEquals("Baltic Amber UAB", company.get("companyName"));
        assertEquals("02", company.get("busunessScope"));
        assertEquals("LT", company.get("countryCode"));
        assertEquals("Konstitucijos pr. 7, Office 4", company.get("addrLine"));
        assertEquals("2015-06-01", company.get("registrationDate"));
        assertTrue(company.toString(), ((String) company.get("cityName")).length() > 1);
    }

    // ---- helpers ----

    /** Logs in, opens Me ▸ my information, chooses a personal account and returns the account information rows. */
    private BaseInfoActivity baseInfo(Users.User u) {
        return baseInfo(u, R.id.tv_activity_open_account_person);
    }

    /** The same, choosing the account type with that button. */
    private BaseInfoActivity baseInfo(Users.User u, int accountType) {
        MainActivity main = loginToMain(u);
        // Robolectric's TabHost shadow keeps the tab specs without indicator views; select the tab as a tap does.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor("Me tab", () -> main.findViewById(R.id.layout_fragment_me_base_info) != null);
        click(main, R.id.layout_fragment_me_base_info);
        click(next(OpenAccountSelectActivity.class), accountType);
        return next(BaseInfoActivity.class);
    }

    /** In the camera/album sheet, chooses the album and hands back a small real JPEG as the gallery would. */
    private void pickFromGallery(Activity a) throws Exception {
        waitForDialog("camera or album").findViewById(R.id.tv_update_album).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "gallery_" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(320, 220, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 90, 160));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a date row and sets the date picker to 1 June of that year. */
    private static void pickDate(Activity a, int row, int year) {
        a.findViewById(row).findViewById(R.id.tv_layout_text_item_show).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a dialog other than the loading one and returns the texts it shows. */
    private String notice(String what) {
        waitFor(what, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && !texts(d.getWindow().getDecorView()).contains("Please wait");
        });
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Types into an EditText or an InputItemLayout's field. */
    private static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        (v instanceof InputItemLayout ? ((InputItemLayout) v).getEditView() : (EditText) v).setText(text);
    }
}
