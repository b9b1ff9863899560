/*
 * Shows a web page in a WebView, taking its URL from the "DATA_data" intent extra, while the
 * user's saved app language is applied; that language is applied again when the activity is
 * destroyed. The action bar is hidden when the "DATA_NUMBER" extra is 1; otherwise it shows a back
 * arrow and uses the "DATA_NAME" extra as the title. A custom WebViewClient keeps every navigation
 * inside the view. It opens the shared LoadingDialog before each load and closes it when a page
 * finishes. It also watches loaded resource URLs: a URL containing "pay_success.htm" opens
 * CompleteActivity, and one containing "close_webview" finishes the activity. URLs starting with
 * "upwrp:" are neither loaded nor acted upon.
 */
package com.dalrevex.cash.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.dalrevex.cash.R;
import com.dalrevex.cash.ui.dialogs.LoadingDialog;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LanguageUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;

public class WebActivity extends BaseDealActivity {
    /**
     * Taken from the layout in onCreate; the initial load and every later navigation go through
     * this view.
     */
    WebView web;
    public WebActivity() {
    }
    /**
     * Language and country codes applied to this activity; onDestroy overwrites both from the
     * saved preferences before applying them again.
     */
    String locale_language = "";
    String locale_country = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // If the current app locale already matches the setting, its codes are only recorded.
        // Otherwise the saved "APP_LANGUAGE" and "APP_COUNTRY" preferences (empty when unset) are
        // applied so the page and dialogs use the user's choice.
        if (LanguageUtil.isSameWithSetting(this)) { //语言设置相同
            locale_language = LanguageUtil.getAppLocale(this).getLanguage();
            locale_country = LanguageUtil.getAppLocale(this).getCountry();
        } else {
            locale_language = PreferencesUtils.getString(this,"APP_LANGUAGE","");
            locale_country = PreferencesUtils.getString(this,"APP_COUNTRY","");
            LanguageUtil.changeLanguage(this,locale_language,locale_country);
        }
        // A "DATA_NUMBER" of 1 gives a full-screen page with no action bar. Any other value,
        // including 0 when the key is absent, shows the back arrow and the "DATA_NAME" title.
        if (getIntent() != null && getIntent().getExtras() != null && 1 == getIntent().getExtras().getInt("DATA_NUMBER")){
            getSupportActionBar().hide();
        }else {
            showActionLeft();
            setTitle(getIntent().getExtras().getString("DATA_NAME"));
        }
        web = (WebView) findViewById(R.id.web_activity_web);
        WebSettings mWebSettings = web.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Ignores the HTTP cache, so each load is fetched from the network.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);//设置不允许https加载http资源
        mWebSettings.setDomStorageEnabled(true);    //为localStorage 属性提供本地存储空间  保存自定义私有信息
        // Together with overview mode and a wide viewport, this zooms the page out to the screen
        // width and lays the text out in one column.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);

        mWebSettings.setGeolocationEnabled(true);
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request without asking the user.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the dialog opened before each load, so every navigation shows the spinner
                // only until its page finishes.
                LoadingDialog.closeDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtil.log("shouldOverrideUrlLoading1:"+request.getUrl().toString());
                // Returning true for every URL stops the system from handling it. Non-"upwrp:"
                // URLs are loaded again in this same view behind the loading dialog, while
                // "upwrp:" links are dropped.
                if (!request.getUrl().toString().startsWith("upwrp:")) {
                    LoadingDialog.showDialog(WebActivity.this);
                    view.loadUrl(request.getUrl().toString());
                }
                return true;
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                super.onReceivedLoginRequest(view, realm, account, args);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                LogUtil.log("onLoadResource3:"+url);
                // Runs for every subresource as well as pages. For example, a request to
                // ".../pay_success.htm?id=5" opens CompleteActivity without finishing this
                // activity.
                if (!url.startsWith("upwrp:")) {
                    if (!StringUtil.isEmpty(url) && url.contains("pay_success.htm")){
                        // Forwards all of this activity's extras, such as DATA_data and DATA_NAME,
                        // and adds DATA_TYPE 1 so CompleteActivity can tell where it was opened
                        // from.
                        startActivity(new Intent().setClass(WebActivity.this,CompleteActivity.class).putExtras(getIntent().getExtras()).putExtra("DATA_TYPE",1));
                    }else if (!StringUtil.isEmpty(url) && url.contains("close_webview")){
                        finish();
                    } else {
                        super.onLoadResource(view, url);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.log("shouldOverrideUrlLoading4:"+url);
                if (!url.startsWith("upwrp:")) {
                    if (!StringUtil.isEmpty(url) && url.contains("close_webview")){
                        finish();
                    } else {
                        LoadingDialog.showDialog(WebActivity.this);
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        });
        // Opened before the first load; the onPageFinished callback closes it.
        LoadingDialog.showDialog(this);
        web.loadUrl(getIntent().getStringExtra("DATA_data"));
    }

    private void showAlterDialog(final SslErrorHandler handler) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(LanguageReadUtil.getString(this, "http_connect_ssl_cert_invalid"));
        dialog.setPositiveButton(LanguageReadUtil.getString(this, "universal_continue"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.proceed();
            }
        });
        dialog.setNegativeButton(LanguageReadUtil.getString(this,"universal_cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
            }
        });
        dialog.create().show();
    }

    @Override
    public void onClick(View view) {
        // The action-bar back arrow finishes the page; every other id is handled by the base
        // class.
        switch (view.getId()) {
            case R.id.img_action_left: {
                finish();
            }
            break;
            default:
                super.onClick(view);
        }
    }


    @Override
    protected void onDestroy() {
        // Applies the saved language preference again on exit, so the screens below run with the
        // user's chosen locale.
        super.onDestroy();

        locale_language = PreferencesUtils.getString(this,"APP_LANGUAGE","");
        locale_country = PreferencesUtils.getString(this,"APP_COUNTRY","");
        LanguageUtil.changeLanguage(this,locale_language,locale_country);
    }
}
