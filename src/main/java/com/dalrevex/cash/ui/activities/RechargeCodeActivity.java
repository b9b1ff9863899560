/*
 * Shows the deposit address for the currency passed in the intent extras and turns it into a QR
 * code with that currency's logo in the centre. onCreate picks the logo and a default chain label,
 * then asks the server for the address (request code 1024). onPostGet fills the address, the chain
 * rows and the code from the reply. createCode draws the bitmap on a worker thread and hands it to
 * the main thread through myHandler. The user can copy the address, switch between two chains,
 * save the code to the gallery with the chain name drawn above it, or share it as a JPEG.
 * Permission replies resume a save or share, and NoticeDialog dismissals come back through
 * onDialog to close the screen or send the user to log in again.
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
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Serves three callbacks. onClick handles taps, onPostGet receives the address reply, and onDialog
 * receives NoticeDialog dismissals and list choices, which are told apart by the codes passed when
 * the dialog was opened.
 */
public class RechargeCodeActivity extends BaseActivity implements View.OnClickListener, OnDialogListener, OnHttpConnectListener {

    /**
     * The row for the first chain. Its selected state marks which of the two addresses is on
     * screen.
     */
    LinearLayout layout_name;
    /**
     * The row for the second chain. It is shown only when the server returns two or more
     * addresses.
     */
    LinearLayout layout_name_1;

    TextView tv_address;

    /**
     * Written only on the main thread: by the worker's runnable in createCode, or with the error
     * image in onPostGet. It stays null until the first code is ready, and share and save do
     * nothing while it is null.
     */
    Bitmap mQrBitmap = null;
    /** The address whose QR code was asked for last; only its code is shown. */
    String mQrAddress;

    Button btn_save;
    ImageView img_copy;

    LinearLayout layout_select;

    ImageView img_code;
    TextView tv_name;
    TextView tv_name_1;
    TextView tv_title;

    /**
     * Set in onCreate before getAddress runs, then read by the createCode worker thread to decode
     * the centre logo.
     */
    int currencyDrawableId;

    /**
     * Each entry is a map with "chain" and "rechargeAddress" keys. It stays null when the server
     * answers with a single address instead of a list.
     */
    List<Map> topUpAddressList;

    /**
     * Half the logo's side in design units, scaled by PhoneInfoUtil.setWidth. The logo fills a
     * square twice that size in the middle of the code.
     */
    int img_half = 15;

    /**
     * The chain label drawn above the code when it is saved. It is kept in step with the selected
     * row.
     */
    String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        showActionLeft();
        showActionRight(R.drawable.recharge_share);
        setTitle(LanguageReadUtil.getString(this, "main_deposit"));

        ((TextView) findViewById(R.id.tv_card_charge_notice)).setText(LanguageReadUtil.getString(this, "charge_code_notice"));

        layout_select = (LinearLayout) findViewById(R.id.layout_activity_recharge_chain_select);

        layout_name = (LinearLayout) findViewById(R.id.layout_activity_recharge_name);
        layout_name.setOnClickListener(this);
        layout_name.setClickable(false);

        layout_name_1 = (LinearLayout) findViewById(R.id.layout_activity_recharge_name_1);
        layout_name_1.setOnClickListener(this);

        tv_address = (TextView) findViewById(R.id.tv_activity_recharge_address);
        tv_address.setOnClickListener(this);

        img_copy = (ImageView) findViewById(R.id.img_activity_recharge_copy);
        img_copy.setOnClickListener(this);

        btn_save = (Button) findViewById(R.id.btn_activity_recharge_save);

        ((TextView) findViewById(R.id.card_address)).setText(LanguageReadUtil.getString(this, "charge_address"));
        btn_save.setText(LanguageReadUtil.getString(this, "recharge_save"));
        ((TextView) findViewById(R.id.card_chain)).setText(LanguageReadUtil.getString(this, "charge_chain_name"));

        btn_save.setOnClickListener(this);

        img_code = (ImageView) findViewById(R.id.img_activity_recharge_code);
        tv_name = (TextView) findViewById(R.id.tv_activity_recharge_name);
        tv_name_1 = (TextView) findViewById(R.id.tv_activity_recharge_name_1);
        tv_title = (TextView) findViewById(R.id.tv_activity_recharge_title);

        // Both extras default to an empty string. An empty or unknown currency falls into the
        // default branch of the switch below.
        String account = getIntent().getExtras().getString("DATA_NAME", "");
        String currency = getIntent().getExtras().getString("DATA_CURRENCY", "");

        tv_title.setText(currency);

        // Chooses the centre logo and a provisional chain label. When the server returns an
        // address list, the label is replaced with that list's chain name.
        switch (currency) {
            case "USDT":
                currencyDrawableId = R.drawable.currency_flag_usdt;
                tv_name.setText("Tron/TRC20");
                break;
            case "USDC":
                currencyDrawableId = R.drawable.currency_flag_usdc;
                tv_name.setText("TRC20");
                break;
            case "OKEY":
                currencyDrawableId = R.drawable.recharge_code_okey;
                tv_name.setText(LanguageReadUtil.getString(this, "currency_okey"));
                break;
            case "ETH":
                currencyDrawableId = R.drawable.currency_flag_eth;
                tv_name.setText("ETH/ERC20");
                break;
            default:
                currencyDrawableId = R.drawable.currency_flag_btc;
                tv_name.setText("BTC");
                break;
        }

        // The request is asynchronous. The reply arrives in onPostGet, and the loading dialog
        // stays up until then.
        getAddress(account, currency);

    }

    private void getAddress(String account, String currency) {
        LoadingDialog.showDialog(this);
        // 1024 tags the reply so that onPostGet can match it.
        HttpConnect.getRechargeAddress(UserInfo.getInfo().getMobileWithCountryCode(), account, currency, this, 1024);
    }

    @Override
    public void onPostGet(Message message) {
        // A reply that arrives after the screen starts closing is dropped, so no views or dialogs
        // are touched on a dead window.
        if (!isFinishing() && !isDestroyed()) {
            if (1024 == message.what) {
                LoadingDialog.closeDialog();
                Map resultMap = HttpConnectResult.getResult(message.getData());
                // "00" means success, "98" and "99" are session states that lead to a log-in
                // dialog, and any other code shows the server's message.
                if ("00".equals(resultMap.get("code"))) {
                    Map rspMap = (Map) resultMap.get("data");
                    if (rspMap != null && rspMap.size() > 0) {
                        if (rspMap.get("topUpAddressList") != null) {
                            topUpAddressList = (List) rspMap.get("topUpAddressList");
                            if (topUpAddressList != null && topUpAddressList.size() > 0) {

                                // With two or more entries, both rows can be tapped and the second
                                // row shows the chain of entry 1. Entries past index 1 can only be
                                // reached through the list-choice path in onDialog (1037).
                                if (topUpAddressList.size() > 1) {
                                    layout_name.setClickable(true);
                                    layout_name_1.setVisibility(View.VISIBLE);
                                    tv_name_1.setText((String) topUpAddressList.get(1).get("chain"));
                                } else {
                                    layout_name.setClickable(false);
                                    layout_name.setSelected(true);
                                    layout_name_1.setVisibility(View.GONE);
                                }

                                // The chain selector is shown only when the first entry has a
                                // chain name.
                                if (!StringUtil.isEmpty((String) topUpAddressList.get(0).get("chain"))) {
                                    layout_select.setVisibility(View.VISIBLE);
                                } else {
                                    layout_select.setVisibility(View.GONE);
                                }

                                // Entry 0 is shown first. The server's chain name replaces the
                                // label chosen in onCreate, and name copies it so that a saved
                                // image carries the same text.
                                tv_address.setText((String) topUpAddressList.get(0).get("rechargeAddress"));
                                createCode((String) topUpAddressList.get(0).get("rechargeAddress"));

                                tv_name.setText((String) topUpAddressList.get(0).get("chain"));
                                layout_name.setSelected(true);
                                name = tv_name.getText().toString().trim();
                            }
                        } else {
                            // With no list, the address is read straight from data and the
                            // currency label from onCreate stays.
                            tv_address.setText((String) rspMap.get("rechargeAddress"));
                            createCode((String) rspMap.get("rechargeAddress"));
                            name = tv_name.getText().toString().trim();
                            layout_name.setClickable(false);
                            layout_name_1.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty data map shows the error image in place of the code, through
                        // the same handler message. It also hides the save button, the address
                        // block and the share icon.
                        mQrBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.notice_error);
                        myHandler.sendEmptyMessage(1);
                        btn_save.setVisibility(View.GONE);
                        findViewById(R.id.layout_activity_recharge_address).setVisibility(View.GONE);
                        hideActionRightImg();
                    }
                } else if ("98".equals(resultMap.get("code"))) {
                    // The application-wide flag lets only one log-in dialog appear. Flags 1027 and
                    // 1026 are acted on when the dialog is dismissed, in onDialog.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1027, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_again"));
                    }
                } else if ("99".equals(resultMap.get("code"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(LanguageReadUtil.getString(this, "http_connect_login_other"));
                    }
                } else {
                    // Dialog flag 1024 makes onDialog finish the screen on dismissal. The generic
                    // error text is used when msg is empty.
                    new NoticeDialog(this, 1024, this).showDialog(
                            StringUtil.isEmpty((String) resultMap.get("msg")) ? LanguageReadUtil.getString(this, "http_connect_connect_error") : (String) resultMap.get("msg"));

                }
            }
        }
    }

    /**
     * Returns true when writing may proceed at once. On API 33 and above no check is made, and
     * below API 23 the permission is granted at install. Otherwise a missing grant starts a
     * request tagged with num and returns false, and onRequestPermissionsResult resumes the
     * action.
     */
    private boolean checkPermissions(int num) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permission = ContextCompat.checkSelfPermission(RechargeCodeActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(RechargeCodeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            num);
                    return false;
                }
            }
            return true;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 1044 resumes saving and 1046 resumes sharing, but only if the permission is now held. A
        // denial does nothing further.
        switch (requestCode) {
            case 1044:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(RechargeCodeActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    saveCode();
                }
                break;
            case 1046:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(RechargeCodeActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    share();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    @Override
    public void onClick(View view) {

        // Disabled at once so a double tap can't start an action twice. The copy and row branches
        // re-enable it here. After a share, onActivityResult restores the icon, and after a
        // successful save, dismissing the success dialog re-enables the button in onDialog.
        view.setClickable(false);

        switch (view.getId()) {
            case R.id.img_activity_recharge_copy:
            case R.id.tv_activity_recharge_address:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the address text as shown, trimmed, so it always matches the selected
                // chain.
                ClipData clip = ClipData.newPlainText("account address", tv_address.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                new NoticeDialog(this).showSuccessDialog(LanguageReadUtil.getString(this, "recharge_copy_success"));
                view.setClickable(true);
                break;
            case R.id.img_action_right:
                if (mQrBitmap != null) {
                    if (checkPermissions(1046)) {
                        share();
                    } else {
                        view.setClickable(true);
                        view.setEnabled(true);
                    }
                }
                break;
            case R.id.btn_activity_recharge_save:
                if (checkPermissions(1044)) {
                    saveCode();
                } else {
                    view.setClickable(true);
                    view.setEnabled(true);
                }
                break;
            // Tapping the row that is already selected does nothing. Otherwise entry 0 becomes the
            // shown address, code and name.
            case R.id.layout_activity_recharge_name:
                if (!layout_name.isSelected()) {
                    if (topUpAddressList != null && topUpAddressList.size() > 1) {
                        layout_name.setSelected(true);
                        layout_name_1.setSelected(false);
                        tv_address.setText((String) topUpAddressList.get(0).get("rechargeAddress"));
                        createCode((String) topUpAddressList.get(0).get("rechargeAddress"));
                        name = tv_name.getText().toString().trim();
                    }

                }
                view.setClickable(true);
                break;
            // Same as the first row, but for entry 1 and tv_name_1's label.
            case R.id.layout_activity_recharge_name_1:
                if (!layout_name_1.isSelected()) {
                    if (topUpAddressList != null && topUpAddressList.size() > 1) {
                        layout_name_1.setSelected(true);
                        layout_name.setSelected(false);
                        tv_address.setText((String) topUpAddressList.get(1).get("rechargeAddress"));
                        createCode((String) topUpAddressList.get(1).get("rechargeAddress"));
                        name = tv_name_1.getText().toString().trim();
                    }
                }
                view.setClickable(true);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Builds a white card, scaled from 150 by 180 design units, with the text centred in a top
     * band 30 units high and src drawn just below it. The text size follows the width: if
     * setWidth("150") gives 300, the size is 300/150*16 = 32. A null src gives null.
     */
    public Bitmap createWaterMaskImage(Bitmap src, String man) {
        if (src == null) {
            return null;
        }
        int width = PhoneInfoUtil.setWidth("150");
        int height = PhoneInfoUtil.setHeight("180");
        int top = PhoneInfoUtil.setHeight("30");
        LogUtil.log("top=" + top);
        int src_height = src.getHeight();
        // 1つの可変ビットマップを作成する
        Bitmap icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 一つのカンバスを作る
        Canvas canvas = new Canvas(icon);
        canvas.drawColor(Color.WHITE);
        // 水印の字を創建する
        Paint paint = new Paint();
        // 画像と文字の色を決める
        paint.setColor(getResources().getColor(R.color.black));
        // 文字の大きさを決める
        paint.setTextSize(((new Float(width)) / (new Float(150))) * 16);
        // 文字のフォントを決める
        paint.setTypeface(Typeface.createFromAsset(getAssets(), "sansregular.ttf"));
        // 計測文字のサイズ
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // 文字の高さを計測する
        int fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        // 文字を上部の中央に置く
        int textY = (fontTotalHeight) + ((top - fontTotalHeight) / 2);
        Rect rect = new Rect();
        paint.getTextBounds(man, 0, man.length(), rect);
        // The measured text bounds centre the text across the card. If the text is wider than the
        // card, textX goes negative.
        int textX = (width - (rect.right - rect.left)) / 2;
        canvas.drawText(man, textX, textY, paint);
        canvas.drawBitmap(src, 0, top, null);
        canvas.save();
        canvas.restore();
        return icon;
    }

    /**
     * Writes to the app-specific Pictures directory, which needs no storage permission. The fixed
     * file name means each share overwrites the last file. Write errors are swallowed, and
     * shareFile runs even if nothing was written.
     */
    public void shareWithQ(Bitmap bitmap) {

        String appDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();

        File fileName = new File(appDirectory + File.separator + "rechargeCode.jpg");

        OutputStream out = null;
        try {
            out = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e1) {
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }

        shareFile(fileName);

    }

    /**
     * Saves the code with the current chain name as a header. On success, the dialog is tagged
     * 1040 so that its dismissal re-enables the save button.
     */
    private void saveCode() {
        if (mQrBitmap != null) {
            //生成的bitmap顶部添加名称水印
            Bitmap bitmap = createWaterMaskImage(mQrBitmap, name);
            if (bitmap != null) {
                if (saveImageToGallery(this, bitmap))
                    new NoticeDialog(this, 1040, this).showSuccessDialog(LanguageReadUtil.getString(this, "recharge_save_success"));
            }
        }
    }

    private void share() {
        // On API 29 and below, the file goes under StoreFileUtil's path through share(Bitmap).
        // Above that, it goes to app-specific storage. Either way, the bare code is shared without
        // the name header.
        if (Build.VERSION.SDK_INT <= 29) {
            share(mQrBitmap);
        } else {
            shareWithQ(mQrBitmap);
        }
    }

    /**
     * An empty address is ignored: mQrAddress and the code on screen stay as they were.
     */
    private void createCode(String address) {

        if (!StringUtil.isEmpty(address)) {
            mQrAddress = address;
            new Thread() {
                @Override
                public void run() {
                    int width = PhoneInfoUtil.setWidth("150");
                    int height = PhoneInfoUtil.setHeight("150");
                    // The larger of the two scaled sizes is used for both sides, so the code is
                    // square.
                    int highLevel = (width > height) ? width : height;
                    Bitmap icon = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), currencyDrawableId);
                    // Runs off the main thread. A code that could not be made stays null. mQrBitmap
                    // is assigned on the main thread, and only for the address asked for last, so
                    // an older, slower thread can't replace the code of the address shown.
                    Bitmap code = createCode(address, highLevel, highLevel, icon, BarcodeFormat.QR_CODE);
                    // Light modules come back from the encoder transparent. Drawing them over
                    // white keeps them light in JPEG exports and on dark backgrounds.
                    final Bitmap qrBitmap = code == null ? null : createBackWhiteImage(code);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (address.equals(mQrAddress)) {
                                mQrBitmap = qrBitmap;
                                myHandler.sendEmptyMessage(1);
                            }
                        }
                    });
                }
            }.start();
        }

    }

    //处理二维码
    public Bitmap createBackWhiteImage(Bitmap src) {
        // 一つのカンバスを作る
        Bitmap icon = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        // Fills every pixel opaque white before the code is drawn on top. The result is the same
        // size as src.
        canvas.drawARGB(255, 255, 255, 255);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.save();
        canvas.restore();
        return icon;
    }

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs on
     * the main thread. Message 1 redraws img_code from mQrBitmap.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is posted after mQrBitmap changes, both for a new QR code and for the
            // error image.
            if (msg.what == 1) {
                // Clears any padding the layout gives, so the bitmap fills the view.
                img_code.setPadding(0, 0, 0, 0);
                img_code.setImageBitmap(mQrBitmap);
            }
        }
    };

    /**
     * Any exception returns null, for example an input the encoder rejects or a logo pixel read
     * out of range. With the scaled half-size s, the logo is resized to exactly 2s by 2s, whatever
     * its original size.
     */
    public Bitmap createCode(String str, int width, int height, Bitmap icon, BarcodeFormat format) {
        try {
            // 产生logo
            Matrix m = new Matrix();
            float sx = (float) 2 * PhoneInfoUtil.setWidth(img_half + "") / icon.getWidth();
            float sy = (float) 2 * PhoneInfoUtil.setWidth(img_half + "") / icon.getHeight();
            m.setScale(sx, sy);// 设置缩放信息
            // 将logo图片按martix设置的信息缩放
            icon = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight(), m, false);
            int srcWidth = icon.getWidth();
            int srcHeight = icon.getHeight();
            LogUtil.log("bitmapWidth1", srcWidth + "");
            LogUtil.log("bitmapHeight1", srcHeight + "");
            MultiFormatWriter writer = new MultiFormatWriter();
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");//设置字符编码
            hst.put(EncodeHintType.MARGIN, 0);//设置边距
            // The centre logo hides modules: the highest correction level keeps the code readable.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // The matrix can be larger than the size asked for when the code needs more modules.
            // That is why the code below uses the matrix's own size.
            BitMatrix matrix = writer.encode(str, format, width, height, hst);

            int bitmapWidth = matrix.getWidth();
            int bitmapHeight = matrix.getHeight();

            int halfW = bitmapWidth / 2;
            int halfH = bitmapHeight / 2;

            int[] pixels = new int[bitmapWidth * bitmapHeight];
            for (int y = 0; y < bitmapHeight; y++) {
                for (int x = 0; x < bitmapWidth; x++) {
                    // Pixels strictly inside the centre square take a logo pixel. With a 300-pixel
                    // matrix and s = 30, x runs from 121 to 179, which reads logo columns 1 to 59
                    // of 0 to 59.
                    if (x > halfW - PhoneInfoUtil.setWidth(img_half + "") && x < halfW + PhoneInfoUtil.setWidth(img_half + "") && y > halfH - PhoneInfoUtil.setWidth(img_half + "") && y < halfH + PhoneInfoUtil.setWidth(img_half + "")) {
                        pixels[y * bitmapWidth + x] = icon.getPixel(x - halfW + PhoneInfoUtil.setWidth(img_half + ""), y - halfH + PhoneInfoUtil.setWidth(img_half + ""));
                    } else {
                        // Dark modules become opaque black. Light ones keep the array's default of
                        // 0, which is transparent.
                        if (matrix.get(x, y)) {
                            pixels[y * bitmapWidth + x] = 0xff000000;
                        }
                    }
                }
            }

            Bitmap image = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            image.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
            return image;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores the file under StoreFileUtil's path, deleting and recreating it so each share
     * replaces the last one. Errors are printed or ignored, and shareFile is called even if the
     * write failed.
     */
    public void share(Bitmap mbitmap) {

        File appDir = new File(StoreFileUtil.getStorePath(Environment.DIRECTORY_PICTURES));
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File code = new File(appDir, "rechargeCode.jpg");
        try {
            if (code.exists()) {
                code.delete();
            }
            code.createNewFile();
            FileOutputStream fos = new FileOutputStream(code);
            mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ignored) {
        }

        shareFile(code);

    }

    private void shareFile(File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.dalrevex.cash.apk.file.provider", file));
                intentShareFile.setType("image/jpeg");
                intentShareFile.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(Intent.createChooser(intentShareFile, LanguageReadUtil.getString(RechargeCodeActivity.this, "recharge_share")), 1040);
            } catch (Exception ignored) {
            }
        } else {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            startActivityForResult(Intent.createChooser(share, LanguageReadUtil.getString(RechargeCodeActivity.this, "recharge_share")), 1040); // 分享的标题
        }
    }

    /**
     * Returns false only when the directory setup or the file write fails. A failed gallery insert
     * falls back to a scan broadcast and still returns true.
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        try {
            // 首先保存图片
            File appDir = new File(StoreFileUtil.getStorePath(Environment.DIRECTORY_PICTURES));
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // The timestamp from DateUtil gives each save its own file instead of overwriting the
            // last one.
            String fileName = "recharge_code" + DateUtil.getSystemFormatTime() + ".jpg";

            File file = new File(appDir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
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
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } catch (Exception e) {
                e.printStackTrace();
                // 最后通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                context.sendBroadcast(intent);
            }

            // Runs after the file is written in every path, so the media scanner picks up the new
            // file.
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);

        } catch (Exception ignored) {
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1040 is the share chooser's return. It restores the share icon's click, which onClick
        // had switched off.
        if (1040 == requestCode) {
            setActionRightImgClick();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDialog(Message _message) {
        // 1037 carries a chain chosen from a list dialog at DATA_NUMBER, which defaults to 0. It
        // shows that entry's chain, address and code.
        switch (_message.what) {
            case 1037:
                if (_message.getData() != null && !_message.getData().isEmpty() && _message.getData().size() > 0) {
                    int position = _message.getData().getInt("DATA_NUMBER", 0);
                    tv_name.setText((String) topUpAddressList.get(position).get("chain"));
                    tv_address.setText((String) topUpAddressList.get(position).get("rechargeAddress"));
                    createCode((String) topUpAddressList.get(position).get("rechargeAddress"));
                }
                break;
            case 1028:

                // 1028 reports that a NoticeDialog was dismissed. DIALOG_FLAG holds the code given
                // when the dialog was opened. 1040 (save success) re-enables saving, 1024 (load
                // error) closes the screen, 1026 goes to the log-in screen, and 1027 clears the
                // login state and returns to the start screen.
                if (_message.getData() != null && _message.getData().getInt("DIALOG_FLAG", 0) == 1040) {
                    btn_save.setEnabled(true);
                    btn_save.setClickable(true);
                } else if (1024 == _message.getData().getInt("DIALOG_FLAG")) {
                    finish();
                } else if (1026 == _message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1027 == _message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
