/*
 * Shows a deposit address for one currency as text and as a QR code with the currency's logo in
 * the middle, and lets the user copy, save or share it. onCreate reads the chain and currency from
 * the intent and asks the server for addresses. onPostGet fills the address text and chain rows
 * and calls createCode, whose worker thread encodes the code and hands it to mQrBitmap on the main
 * thread before myHandler displays it. Save and share both pass checkPermissions first: save draws
 * the chain name above the code and writes it to the gallery, while share writes a JPEG and offers
 * it through a chooser. onDialog re-enables the save button, switches the shown entry, or leaves
 * the screen after error or login replies.
 */
package com.dalrevex.cash.ui.activities;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.dalrevex.cash.R;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnDialogListener;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.ActivityManager;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.ui.dialogs.NoticeDialog;
import com.dalrevex.cash.utils.DateUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.LoginOutUtil;
import com.dalrevex.cash.utils.PhoneInfoUtil;
import com.dalrevex.cash.utils.StoreFileUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Receives clicks, dialog results through onDialog, and HTTP replies through onPostGet.
 */
public class CardChargeCodeActivity extends BaseActivity implements View.OnClickListener, OnDialogListener, OnHttpConnectListener {
    LinearLayout layout_select;
    LinearLayout layout_notice;
    TextView tv_notice;
    LinearLayout layout_name;
    LinearLayout layout_name_1;
    TextView tv_address;
    ImageView img_copy;
    Button btn_save;
    ImageView img_code;

    /**
     * Save and share read this bitmap. saveCode does nothing while it is null, and the share icon
     * only acts once it is set, either by an encoding or by the error drawable.
     */
    Bitmap mQrBitmap = null;
    /** The address whose QR code was asked for last; only its code is shown. */
    String mQrAddress;
    /**
     * Set in onCreate before the request is sent, and read later by the worker thread in
     * createCode as the centre logo.
     */
    int currencyDrawableId;
    /**
     * Half the logo edge in unscaled units. createCode scales it with PhoneInfoUtil.setWidth, so
     * the logo square is twice the scaled value.
     */
    int img_half = 15;
    /**
     * Chain label drawn above the saved code. onPostGet and the two row clicks update it whenever
     * they change the shown address.
     */
    String name = "";
    TextView tv_name;
    TextView tv_name_1;
    TextView tv_title;

    /**
     * Server entries, each read by its "chain" and "rechargeAddress" keys. It stays null when the
     * reply carries a single rechargeAddress, so the row clicks check it before indexing.
     */
    List<Map> topUpAddressList;

    /**
     * Encoding runs on a worker thread, so the finished bitmap is stored in mQrBitmap first and
     * message 1 then shows it.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Clearing the padding lets the bitmap fill the view.
                img_code.setPadding(0, 0, 0, 0);
                img_code.setImageBitmap(mQrBitmap);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        showActionLeft();
        setTitle(LanguageReadUtil.getString(this, "trade_type_in"));
        showActionRight(R.drawable.recharge_share);
        layout_select = findViewById(R.id.layout_activity_recharge_chain_select);
        layout_notice = findViewById(R.id.layout_card_charge_notice);
        tv_notice = findViewById(R.id.tv_card_charge_notice);
        layout_notice.setVisibility(View.VISIBLE);
        tv_notice.setText(LanguageReadUtil.getString(this, "charge_code_notice"));
        layout_name = findViewById(R.id.layout_activity_recharge_name);
        layout_name.setOnClickListener(this);
        // The first chain row does not respond until onPostGet finds more than one address.
        layout_name.setClickable(false);
        layout_name_1 = findViewById(R.id.layout_activity_recharge_name_1);
        layout_name_1.setOnClickListener(this);
        tv_address = findViewById(R.id.tv_activity_recharge_address);
        tv_address.setOnClickListener(this);
        img_copy = findViewById(R.id.img_activity_recharge_copy);
        img_copy.setOnClickListener(this);
        btn_save = findViewById(R.id.btn_activity_recharge_save);
        btn_save.setOnClickListener(this);

        img_code = findViewById(R.id.img_activity_recharge_code);
        tv_name = findViewById(R.id.tv_activity_recharge_name);
        tv_name_1 = findViewById(R.id.tv_activity_recharge_name_1);
        tv_title = findViewById(R.id.tv_activity_recharge_title);

        TextView tvAddress = findViewById(R.id.card_address);
        tvAddress.setText(LanguageReadUtil.getString(this, "charge_address"));

        btn_save.setText(LanguageReadUtil.getString(this, "recharge_save"));
        TextView tvChain = findViewById(R.id.card_chain);
        tvChain.setText(LanguageReadUtil.getString(this, "charge_chain_name"));

        // The starting intent must carry extras. DATA_NAME and DATA_CURRENCY default to empty, and
        // DATA_NUMBER is passed on to the request unchanged.
        String chain = getIntent().getExtras().getString("DATA_NAME", "");
        String currency = getIntent().getExtras().getString("DATA_CURRENCY", "");
        String deposit = getIntent().getExtras().getString("DATA_NUMBER");
        tv_title.setText(currency);
        // The currency picks the centre logo and a default chain label. Any unlisted value,
        // including empty, falls to the BTC flag and label, and the label is replaced if the reply
        // lists chains.
        switch (currency) {
            case "USDT":
                currencyDrawableId = R.drawable.currency_flag_usdt;
                tv_name.setText("Tron/TRC20");
                break;
            case "USDC":
                currencyDrawableId = R.drawable.currency_flag_usdc;
                tv_name.setText("TRC20");
                break;
            case "ETH":
                currencyDrawableId = R.drawable.currency_flag_eth;
                tv_name.setText("ETH/ERC20");
                break;
            case "OKEY":
                currencyDrawableId = R.drawable.recharge_code_okey;
                tv_name.setText(LanguageReadUtil.getString(this, "currency_okey"));
                break;
            default:
                currencyDrawableId = R.drawable.currency_flag_btc;
                tv_name.setText("BTC");
                break;
        }
        getAddress(chain, currency, deposit);
    }

    /**
     * Shows a loading dialog and sends the user's mobile number followed by the three values in
     * call order. Tag 1024 marks the reply so onPostGet handles it and closes the dialog.
     */
    private void getAddress(String deposit, String code, String price) {
        LoadingDialog.showDialog(this);
        HttpConnect.getRechargeAddress(UserInfo.getInfo().getMobileWithCountryCode(), deposit, code, price, this, 1024);
    }

    @Override
    public void onPostGet(Message message) {
        // Replies that arrive after the screen is finishing or destroyed are dropped, so no view
        // is touched after teardown.
        if (!isFinishing() && !isDestroyed()) {
            if (message.what == 1024) {
                LoadingDialog.closeDialog();
                Map mResult = HttpConnectResult.getResult(message.getData());
                if ("00".equals(mResult.get("code"))) {
                    Map map = (Map) mResult.get("data");
                    // A success with no data shows the error drawable in place of the code through
                    // the same handler path. It also hides save, the address block and the share
                    // icon.
                    if (map == null || map.size() <= 0) {
                        mQrBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.notice_error);
                        myHandler.sendEmptyMessage(1);
                        btn_save.setVisibility(View.GONE);
                        findViewById(R.id.layout_activity_recharge_address).setVisibility(View.GONE);
                        hideActionRightImg();
                        return;
                    }
                    // Single-address form: the currency's chain label from onCreate stays and
                    // becomes the saved name, and the second row is hidden.
                    if (map.get("topUpAddressList") == null) {
                        tv_address.setText((String) map.get("rechargeAddress"));
                        createCode((String) map.get("rechargeAddress"));
                        name = tv_name.getText().toString().trim();
                        layout_name.setClickable(false);
                        layout_name_1.setVisibility(View.GONE);
                    } else {
                        topUpAddressList = (List) map.get("topUpAddressList");
                        if (topUpAddressList != null && topUpAddressList.size() > 0) {
                            // With two or more entries the rows switch between indexes 0 and 1
                            // only. With one entry the first row is marked selected and cannot be
                            // tapped.
                            if (topUpAddressList.size() > 1) {
                                layout_name.setClickable(true);
                                layout_name_1.setVisibility(View.VISIBLE);
                                tv_name_1.setText((String) topUpAddressList.get(1).get("chain"));
                            } else {
                                layout_name.setClickable(false);
                                layout_name.setSelected(true);
                                layout_name_1.setVisibility(View.GONE);
                            }
                            // An empty chain on the first entry hides the whole selector; any
                            // other value shows it.
                            if (StringUtil.isEmpty((String) topUpAddressList.get(0).get("chain"))) {
                                layout_select.setVisibility(View.GONE);
                            } else {
                                layout_select.setVisibility(View.VISIBLE);
                            }
                            // The first entry is shown by default and its row is marked selected,
                            // which the click handler checks to ignore repeat taps on the same
                            // row.
                            tv_address.setText((String) topUpAddressList.get(0).get("rechargeAddress"));
                            createCode((String) topUpAddressList.get(0).get("rechargeAddress"));
                            tv_name.setText((String) topUpAddressList.get(0).get("chain"));
                            layout_name.setSelected(true);
                            name = tv_name.getText().toString().trim();
                        }
                    }
                } else if ("98".equals(mResult.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CardChargeCodeActivity.this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(mResult.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(CardChargeCodeActivity.this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    // Any other code shows the server's msg, or a generic error when msg is empty.
                    // Tag 1024 makes onDialog finish the screen when it reports back.
                    new NoticeDialog(this, 1024, this).showDialog(StringUtil.isEmpty((String) mResult.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) mResult.get("msg"));
                }
            }
        }
    }

    /**
     * From API 33 no write permission is checked. From API 23 to 32 a missing permission starts a
     * request with the given code and returns false, and the action resumes in
     * onRequestPermissionsResult. Below 23 it always returns true.
     */
    private boolean checkPermissions(int REQUEST) {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        } else if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1046:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        share();
                    }
                } else {
                    share();
                }
                break;
            case 1044:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        saveCode();
                    }
                } else {
                    saveCode();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The view is disabled at once against double taps. The copy and row cases re-enable it at
        // the end. Share and save re-enable it here only when the permission is missing; otherwise
        // onActivityResult or the 1040 dialog does.
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.img_action_right:
                if (mQrBitmap != null) {
                    if (checkPermissions(1046)) {
                        share();
                    } else {
                        v.setClickable(true);
                        v.setEnabled(true);
                    }
                }
                break;
            case R.id.btn_activity_recharge_save:
                if (checkPermissions(1044)) {
                    saveCode();
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.img_activity_recharge_copy:
            case R.id.tv_activity_recharge_address:
                // The trimmed address text, not the QR content, goes to the clipboard, followed by
                // a success notice.
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("account address", tv_address.getText().toString().trim());
                cmb.setPrimaryClip(myClip);
                new NoticeDialog(CardChargeCodeActivity.this).showSuccessDialog(LanguageReadUtil.getString(this, "recharge_copy_success"));
                v.setClickable(true);
                break;
            case R.id.layout_activity_recharge_name:
                // Only acts when the row is not already selected and two entries exist. It moves
                // the selection to entry 0, re-encodes, and takes its label as the saved name.
                if (!layout_name.isSelected()) {
                    if (topUpAddressList != null && topUpAddressList.size() > 1) {
                        layout_name.setSelected(true);
                        layout_name_1.setSelected(false);
                        tv_address.setText((String) topUpAddressList.get(0).get("rechargeAddress"));
                        createCode((String) topUpAddressList.get(0).get("rechargeAddress"));
                        name = tv_name.getText().toString().trim();
                    }
                }
                v.setClickable(true);
                break;
            case R.id.layout_activity_recharge_name_1:
                // Mirror of the first row for entry 1, taking the second row's label as the name.
                if (!layout_name_1.isSelected()) {
                    if (topUpAddressList != null && topUpAddressList.size() > 1) {
                        layout_name_1.setSelected(true);
                        layout_name.setSelected(false);
                        tv_address.setText((String) topUpAddressList.get(1).get("rechargeAddress"));
                        createCode((String) topUpAddressList.get(1).get("rechargeAddress"));
                        name = tv_name_1.getText().toString().trim();
                    }
                }
                v.setClickable(true);
                break;
            default:
                // Other ids go to BaseActivity's handler.
                super.onClick(v);
        }
    }

    /**
     * 添加水印图片
     *
     * @param src  原资源
     * @param name 币种或地址名
     */
    public Bitmap createWaterMaskImage(Bitmap src, String name) {
        if (src == null) {
            return null;
        }
        // Sizes are design units scaled by PhoneInfoUtil: a canvas 150 by 180, with a top band 30
        // units high for the name text.
        int width = PhoneInfoUtil.setWidth("150");
        int height = PhoneInfoUtil.setHeight("180");
        int topPadding = PhoneInfoUtil.setHeight("30");
        LogUtil.log("top=" + topPadding);
        src.getHeight();
        Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newb);

        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.black));
        // The text size keeps 16 units per 150 of width. For example, a scaled width of 300 gives
        // a size of 32.
        paint.setTextSize(width * 1.0f / 150.0f * 16);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "sansregular.ttf");
        paint.setTypeface(typeface);

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int postY = fontMetricsInt.bottom - fontMetricsInt.top;
        Rect bounds = new Rect();
        paint.getTextBounds(name, 0, name.length(), bounds);
        // x centres the text by its measured bounds. y puts the line height inside the band: with
        // topPadding 60 and postY 40, the baseline is 40 + (60 - 40) / 2 = 50.
        canvas.drawText(name, (width -bounds.right+bounds.left)/2, postY + (topPadding-postY)/2, paint);

        // The code is drawn below the band, at its top-left corner offset by topPadding.
        canvas.drawBitmap(src, 0, topPadding, null);
        canvas.save();
        canvas.restore();
        return newb;
    }

    /**
     * 生成二维码
     *
     * @param address 地址
     */
    private void createCode(String address) {
        // A null or empty address is ignored, so the previous code stays shown.
        if (!StringUtil.isEmpty(address)) {
            mQrAddress = address;
            new Thread() {
                @Override
                public void run() {
                    //加载图像资源
                    int w = PhoneInfoUtil.setWidth("150");
                    int w2 = PhoneInfoUtil.setHeight("150");

                    // Taking the larger scaled side makes the code square.
                    int v = w2 > w ? w2 : w;
                    // The logo decoding and the encoding both run off the main thread.
                    Bitmap bitmap = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(),
                            currencyDrawableId);
                    Bitmap code = createCode(address, v, v, bitmap, BarcodeFormat.QR_CODE);
                    // Only dark modules and logo pixels are written, so every other pixel stays 0,
                    // which is fully transparent. This lays the code over solid white so the gaps
                    // read as white when shown or saved. A code that could not be made stays null.
                    final Bitmap whiteBgBitmap = code == null ? null : createBackWhiteImage(code);
                    // mQrBitmap is assigned on the main thread, and only for the address asked for
                    // last, so an older, slower thread can't replace the code of the address shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (address.equals(mQrAddress)) {
                                mQrBitmap = whiteBgBitmap;
                                myHandler.sendEmptyMessage(1);
                            }
                        }
                    });
                }
            }.start();
        }

    }

    public Bitmap createBackWhiteImage(Bitmap image) {
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(),
                image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawARGB(0xFF, 0xFF, 0xFF, 0xFF);
        canvas.drawBitmap(image, 0, 0, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * 生成二维码
     *
     * @param src    内容
     * @param width  宽
     * @param height 高
     * @param image  中心图片
     * @param format 格式
     * @return 二维码
     */
    public Bitmap createCode(String src, int width, int height,
                             Bitmap image, BarcodeFormat format) {
        try {
            // 中心图片缩放到 2 * img_half
            Matrix m = new Matrix();
            // The logo is scaled to a square with an edge of 2 * halfLogo whatever its shape. For
            // example, a 100 by 100 image with halfLogo 30 gets a scale of 0.6 on each axis and
            // becomes 60 by 60.
            int w = image.getWidth();
            int h = image.getHeight();
            int halfLogo = PhoneInfoUtil.setWidth(img_half + "");
            float logoSize = halfLogo * 2;
            m.setScale(logoSize / w, logoSize / h);

            Bitmap mbitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), m, false);

            int bitmapWidth = mbitmap.getWidth();
            int bitmapHeight = mbitmap.getHeight();
            LogUtil.log("bitmapWidth1", bitmapWidth + "");
            LogUtil.log("bitmapHeight1", bitmapHeight + "");
            MultiFormatWriter writer = new MultiFormatWriter();
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A margin of 0 lets the modules reach the bitmap edge, so there is no quiet zone
            // inside the bitmap.
            hints.put(EncodeHintType.MARGIN, 0);
            // The centre logo hides modules: the highest correction level keeps the code readable.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            // The writer may return a matrix larger than asked, so the loop uses its own width2
            // and height2.
            BitMatrix bit = writer.encode(src, format, width, height, hints);
            int width2 = bit.getWidth();
            int height2 = bit.getHeight();
            int halfW = width2 / 2;
            int halfH = height2 / 2;
            int[] pixels = new int[width2 * height2];
            for (int y = 0; y < height2; y++) {
                for (int x = 0; x < width2; x++) {
                    // The bounds are exclusive around the centre. With halfW 150 and halfLogo 30,
                    // x runs from 121 to 179 and reads logo columns 1 to 59, which lie inside the
                    // 60-wide scaled logo.
                    if (x > halfW - halfLogo && x < halfW + halfLogo
                            && y > halfH - halfLogo
                            && y < halfH + halfLogo) {
                        pixels[y * width2 + x] = mbitmap.getPixel(
                                x - halfW + halfLogo,
                                y - halfH + halfLogo);
                    } else if (bit.get(x, y)) {
                        pixels[y * width2 + x] = 0xff000000;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width2, height2,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width2, 0, 0, width2, height2);
            return bitmap;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * @param bitmap   图片
     */
    public void share(Bitmap bitmap) {
        // A fixed file name means each share overwrites the previous file. Write errors are only
        // logged, and sharing is still attempted.
        File dir = new File(StoreFileUtil.getStorePath(Environment.DIRECTORY_PICTURES));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File f = new File(dir, "rechargeCode.jpg");
        FileOutputStream fOut = null;
        try {
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile();
            fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ef) {

        }
        // The file is offered even if writing failed.
        shareFile(f);
    }

    private void shareFile(File file) {
        //从Android 7.0（API24）开始，面向其他应用公开file://URI会触发FileUriExposedException。
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                // The authority must match a provider declared for the app, or getUriForFile
                // throws; here that exception is swallowed and nothing opens.
                Uri contentUri = FileProvider.getUriForFile(this, "com.dalrevex.cash.apk.file.provider", file);
                share.putExtra(Intent.EXTRA_STREAM, contentUri);
                share.setType("image/jpeg");
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予接收方读取权限
                // Request code 1040 brings the chooser's return to onActivityResult, which
                // restores the share icon.
                startActivityForResult(Intent.createChooser(share, LanguageReadUtil.getString(CardChargeCodeActivity.this, "recharge_share")), 1040);
            } catch (Exception ignored) {

            }

        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivityForResult(Intent.createChooser(intent, LanguageReadUtil.getString(CardChargeCodeActivity.this, "recharge_share")), 1040);
        }
    }

    public boolean saveImageToGallery(Context context, Bitmap bitmap) {
        try {
            // 首先保存图片
            File dir = new File(StoreFileUtil.getStorePath(Environment.DIRECTORY_PICTURES));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A timestamp in the file name keeps each save from overwriting an earlier one.
            String mImageName = "recharge_code" + DateUtil.getSystemFormatTime() + ".jpg";
            File appDir = new File(dir, mImageName);
            try {
                FileOutputStream fos = new FileOutputStream(appDir);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            // 其次把文件插入到系统图库
            try {
                // insertImage adds the file to the media store. If it throws, a scan broadcast for
                // the file is sent instead.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), appDir.getAbsolutePath(), mImageName, null);
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(appDir);
                intent.setData(uri);
                context.sendBroadcast(intent);
            }
            // 最后通知图库更新
            MediaScannerConnection.scanFile(context, new String[]{appDir.toString()}, null, null);
            return true;
        } catch (Exception e) {

        }
        // Reached only when an unexpected exception escapes the steps above.
        return false;
    }

    /**
     * The saved image is the shown code with the current name drawn above it. Only a successful
     * save shows the dialog tagged 1040, and onDialog re-enables the save button when that tag
     * reports back.
     */
    private void saveCode() {
        if (mQrBitmap != null) {
            Bitmap newCode = createWaterMaskImage(mQrBitmap, name);
            if (newCode != null) {
                boolean result = saveImageToGallery(CardChargeCodeActivity.this, newCode);
                if (result) {
                    new NoticeDialog(CardChargeCodeActivity.this, 1040, CardChargeCodeActivity.this).showSuccessDialog(LanguageReadUtil.getString(CardChargeCodeActivity.this, "recharge_save_success"));
                }
            }
        }
    }

    private void share() {
        // Up to API 29 the file goes to StoreFileUtil's pictures path. Later versions write to the
        // app's own external files directory instead.
        if (Build.VERSION.SDK_INT <= 29) {
            share(mQrBitmap);
        } else {
            shareWithQ(mQrBitmap);
        }
    }

    /**
     * @param bitmap   图片
     */
    public void shareWithQ(Bitmap bitmap) {
        // The app-specific pictures directory needs no storage permission. Opening the stream
        // replaces any earlier rechargeCode.jpg.
        String dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File f = new File(dir + File.separator + "rechargeCode" + ".jpg");
        FileOutputStream fOut = null;
        try {

            fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
        } catch (IOException e) {

        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                }
            }
        }
        shareFile(f);
    }

    /**
     * 分享结束后恢复分享按钮
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 1040 is the share chooser's request code from shareFile.
            case 1040:
                setActionRightImgClick();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            case 1037:
                // Shows the entry at the given DATA_NUMBER index, defaulting to 0, and re-encodes
                // its address. topUpAddressList must hold that index.
                if (message.getData() != null && !message.getData().isEmpty() && message.getData().size() > 0) {
                    int position = message.getData().getInt("DATA_NUMBER", 0);
                    tv_name.setText((String) topUpAddressList.get(position).get("chain"));
                    tv_address.setText((String) topUpAddressList.get(position).get("rechargeAddress"));
                    createCode((String) topUpAddressList.get(position).get("rechargeAddress"));
                }
                break;
            case 1028:
                // Flag 1040 comes from the save success dialog. Flag 1024 comes from the error
                // dialog and closes this screen. Flags 1026 and 1027 clear the activity stack,
                // opening LoginActivity or, after LoginOutUtil.clean, BeginActivity.
                if (message.getData() != null && message.getData().getInt("DIALOG_FLAG", 0) == 1040) {
                    btn_save.setEnabled(true);
                    btn_save.setClickable(true);
                } else {
                    if (1024 == message.getData().getInt("DIALOG_FLAG")) {
                        finish();
                    } else {
                        if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                            startActivity(new Intent().setClass(this, LoginActivity.class));
                            ActivityManager.getInstance().closeList();
                            finish();
                        } else if (1027 == message.getData().getInt("DIALOG_FLAG", 0)) {
                            startActivity(new Intent().setClass(this, BeginActivity.class));
                            LoginOutUtil.clean();
                            ActivityManager.getInstance().closeList();
                            finish();
                        }
                    }
                }
                break;
        }
    }
}
