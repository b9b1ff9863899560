package com.dalrevex.cash.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrevex.cash.databinding.ActivitySecondBinding;
import com.dalrevex.cash.utils.ImageUtil;
import com.dalrevex.cash.utils.PreferencesUtils;
import com.dalrevex.cash.utils.StringUtil;

/**
 * Splash event ad opened by BeginActivity when the event status is "1". It shows the picture
 * GetAdPictureService saved under AD_PICTURE; closing it goes on to login as BeginActivity does.
 */
public class SecondAdActivity extends AppCompatActivity implements View.OnClickListener {
    ActivitySecondBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySecondBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        String picture = PreferencesUtils.getString(this, "AD_PICTURE", "");
        if (!StringUtil.isEmpty(picture)) {
            Bitmap bitmap = ImageUtil.stringToBitmap(picture);
            if (bitmap != null) {
                binding.layoutAd.setImageBitmap(bitmap);
            }
        }
        binding.imgAdClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        v.setClickable(false);
        goNext();
    }

    /**
     * Same routing as BeginActivity's other branches: a saved login with LOGIN_TYPE 1 opens the
     * fingerprint login, anything else the normal login.
     */
    private void goNext() {
        Intent intent = new Intent();
        if (PreferencesUtils.getBoolean(getApplicationContext(), "LOGIN_FLAG", false)
                && 1 == PreferencesUtils.getInt(getApplicationContext(), "LOGIN_TYPE", 0)) {
            intent.setClass(SecondAdActivity.this, LoginWithFingerActivity.class);
        } else {
            intent.setClass(SecondAdActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
