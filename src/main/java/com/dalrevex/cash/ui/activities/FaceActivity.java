/*
 * Runs a camera-based liveness check with AliveDetector and hands its outcome back to the calling
 * activity. onCreate sets the layout, then initView binds the preview and tip views and initData
 * fills the tip table, configures the detector and starts it. Detector callbacks swap a hint image
 * (through mHandler and Glide) and a tip text (through runOnUiThread) for each requested action.
 * Every path out stops detection before finishing. A circular bar animates on a fixed clock from
 * onResume, separate from detection, and onDestroy cancels it and stops the detector.
 */
package com.dalrevex.cash.ui.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nis.alivedetected.ActionType;
import com.netease.nis.alivedetected.AliveDetector;
import com.netease.nis.alivedetected.DetectedListener;
import com.netease.nis.alivedetected.NISCameraPreview;
import com.dalrevex.cash.R;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.views.CircleProgressBar;

import java.util.HashMap;
import java.util.Map;

public class FaceActivity extends BaseActivity {

    /**
     * Assigned in initData just before it is passed to init; being static, it is shared by every
     * instance of this screen.
     */
    private static String BUSINESS_ID;
    private final String TAG = "AliveDetector";
    private boolean DEBUG = false;
    ImageView img_face_notice;

    private AliveDetector mAliveDetector;
    private NISCameraPreview mCameraPreview;
    /**
     * Never changed in this class, so tips always come from stateTipMap; the detector's own
     * stateTip text is used only in the false branch.
     */
    private boolean isUsedCustomStateTip = true;
    private TextView tvStateTip;

    private static final String KEY_STRAIGHT_AHEAD = "straight_ahead";
    private static final String KEY_TURN_HEAD_TO_LEFT = "turn_head_to_left";
    private static final String KEY_TURN_HEAD_TO_RIGHT = "turn_head_to_right";
    private static final String KEY_OPEN_MOUTH = "open_mouth";
    private static final String KEY_BLINK_EYES = "blink_eyes";
    private static final String KEY_ERROR = "KEY_ERROR";
    private static final String KEY_PASSED = "KEY_PASSED";

    /**
     * Filled once in initData with localized tips; both head-turn keys share the "common_yaw"
     * string.
     */
    private Map<String, String> stateTipMap = new HashMap<String, String>();

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so messages run on that looper: what 1 loads the drawable as an animated GIF, what 2 as a
     * still image, both into img_face_notice.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Glide.with(FaceActivity.this).asGif().load(msg.getData().getInt("ID")).into(img_face_notice);
                    break;
                case 2:
                    Glide.with(FaceActivity.this).load(msg.getData().getInt("ID")).into(img_face_notice);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole check.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setTitle(LanguageReadUtil.getString(this, "base_info_face"));
        showActionLeft();
        setContentView(R.layout.activity_face);

        mLineProgressBar = findViewById(R.id.line_progress);
        img_face_notice = (ImageView) findViewById(R.id.img_activity_face_notice);


        // Must follow setContentView and the view lookups, because initView reads the preview and
        // tip views and ends by starting detection.
        initView();
    }

    private CircleProgressBar mLineProgressBar;
    private ValueAnimator mProgressAnimator;

    /**
     * Loops from 0 to 100 every 30 seconds until the screen is destroyed. The bar is driven only
     * by time, never by detector progress.
     */
    private void simulateProgress() {

        // Cancelling the earlier animator keeps repeated onResume calls from stacking several
        // infinite animators on the same bar.
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields whole values from 0 to 100; with the default accelerate-decelerate
                // interpolator, 15 seconds into a 30-second cycle gives exactly 50.
                int curValue = (int) animation.getAnimatedValue();
                mLineProgressBar.setProgress(curValue);
            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(30000);

        mProgressAnimator = animator;
        animator.start();
    }


    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either field may still be null if setup never reached it, hence the checks before
        // cancelling the animator and stopping detection.
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
        if (mAliveDetector != null) {
            mAliveDetector.stopDetect();
        }
    }

    @Override
    protected void onResume() {
        // Restarts the bar from 0 on every resume, for example after returning from the
        // background.
        simulateProgress();
        super.onResume();
    }


    private void initView() {
        mCameraPreview = (NISCameraPreview) findViewById(R.id.surface_view);
        mCameraPreview.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        tvStateTip = (TextView) findViewById(R.id.tv_tip);
        initData();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the default handling never finishes the
        // screen without a result; backWithCancel reports RESULT_CANCELED instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backWithCancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_action_left:
                backWithCancel();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Result code 1 differs from both RESULT_OK and RESULT_CANCELED, so the caller can tell an
     * error apart and read its text from the "DATA_notice" extra.
     */
    private void backWithError(String error) {
        if (mAliveDetector != null) {
            mAliveDetector.stopDetect();
        }
        Intent intent = new Intent();
        intent.putExtra("DATA_notice", error);
        setResult(1, intent);
        finish();
    }

    private void backWithCancel() {
        if (mAliveDetector != null) {
            mAliveDetector.stopDetect();
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Returns the detector's token in the "DATA_data" extra with RESULT_OK.
     */
    private void backWithSuccess(String token) {
        if (mAliveDetector != null) {
            mAliveDetector.stopDetect();
        }
        Intent intent = new Intent();
        intent.putExtra("DATA_data", token);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Stops detection and finishes without setting any result.
     */
    private void back() {
        if (mAliveDetector != null) {
            mAliveDetector.stopDetect();
        }
        finish();
    }

    private void initData() {
        stateTipMap.put(KEY_STRAIGHT_AHEAD, LanguageReadUtil.getString(this, "common_tracking_missed"));
        stateTipMap.put(KEY_TURN_HEAD_TO_LEFT, LanguageReadUtil.getString(this, "common_yaw"));
        stateTipMap.put(KEY_TURN_HEAD_TO_RIGHT, LanguageReadUtil.getString(this, "common_yaw"));
        stateTipMap.put(KEY_OPEN_MOUTH, LanguageReadUtil.getString(this, "common_mouth"));
        stateTipMap.put(KEY_BLINK_EYES, LanguageReadUtil.getString(this, "common_blink"));
        stateTipMap.put(KEY_ERROR, LanguageReadUtil.getString(this, "face_notice_normal"));
        stateTipMap.put(KEY_PASSED, LanguageReadUtil.getString(this, "dialog_progress_wait"));

        BUSINESS_ID = "YOUR_BUSINESS_ID";
        mAliveDetector = AliveDetector.getInstance();

        mAliveDetector.setDebugMode(DEBUG);

        // 300 * 1000 = 300000 is given to the detector as its timeout; on expiry onOverTime ends
        // the screen with the same error text as onError.
        mAliveDetector.setTimeOut(300 * 1000);
        mAliveDetector.init(this, mCameraPreview, BUSINESS_ID);

        mAliveDetector.setDetectedListener(new DetectedListener() {
            @Override
            public void onReady(boolean isReady) {
                // A detector that reports not ready ends the screen at once through backWithError
                // with the failure text.
                if (!isReady) {
                    backWithError(LanguageReadUtil.getString(FaceActivity.this, "linkface_failure_dialog_title"));
                }
            }

            @Override
            public void onActionCommands(ActionType[] actions) {
                buildActionCommand(actions);
            }

            @Override
            public void onStateTipChanged(final ActionType actionType, String stateTip) {
                LogUtil.log(TAG, "actionType:" + actionType.getActionTip() + "actionType1:" + actionType + " stateTip:" + stateTip);
                // Head-turn, mouth and blink actions get animated hints via setImgNotice;
                // straight-ahead, error and passed show the still face_normal picture via
                // setImgNoticePicture.
                if (isUsedCustomStateTip) {
                    switch (actionType) {
                        case ACTION_STRAIGHT_AHEAD:
                            setImgNoticePicture(R.drawable.face_normal);
                            setTipText(stateTipMap.get(KEY_STRAIGHT_AHEAD));

                            break;
                        case ACTION_TURN_HEAD_TO_LEFT:
                            setImgNotice(R.drawable.turn_left);
                            setTipText(stateTipMap.get(KEY_TURN_HEAD_TO_LEFT));
                            break;

                        case ACTION_TURN_HEAD_TO_RIGHT:
                            setImgNotice(R.drawable.turn_right);
                            setTipText(stateTipMap.get(KEY_TURN_HEAD_TO_RIGHT));
                            break;

                        case ACTION_OPEN_MOUTH:
                            setImgNotice(R.drawable.open_mouth);
                            setTipText(stateTipMap.get(KEY_OPEN_MOUTH));
                            break;

                        case ACTION_BLINK_EYES:

                            setImgNotice(R.drawable.open_eyes);
                            setTipText(stateTipMap.get(KEY_BLINK_EYES));
                            break;

                        case ACTION_ERROR:
                            setImgNoticePicture(R.drawable.face_normal);
                            setTipText(stateTipMap.get(KEY_ERROR));
                            break;
                        case ACTION_PASSED:
                            setTipText(stateTipMap.get(KEY_PASSED));
                            setImgNoticePicture(R.drawable.face_normal);
                            break;
                        default:
                            break;
                    }
                } else {
                    setTipText(stateTip);
                }
            }

            @Override
            public void onPassed(boolean success, String token) {
                // A failed pass, onError and onOverTime all return the same localized error text;
                // only a successful pass returns the token.
                if (success) {
                    LogUtil.log(TAG, "活体检测通过");
                    backWithSuccess(token);
                } else {
                    backWithError(LanguageReadUtil.getString(FaceActivity.this, "open_account_face_str_error"));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, String token) {
                LogUtil.log(TAG, "listener [onError]:" + errorMsg);
                backWithError(LanguageReadUtil.getString(FaceActivity.this, "open_account_face_str_error"));
            }

            @Override
            public void onOverTime() {
                backWithError(LanguageReadUtil.getString(FaceActivity.this, "open_account_face_str_error"));
            }
        });
        mAliveDetector.startDetect();
    }

    /**
     * Posts the change to the UI thread, so the tip view is written there whichever thread the
     * detector calls back from.
     */
    private void setTipText(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvStateTip.setText(msg);
            }
        });
    }

    // animated hint image
    private void setImgNotice(int id) {
        // Packs the drawable ID under "ID" with what 1, which mHandler loads as a GIF on its
        // looper.
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putInt("ID", id);
        msg.setData(b);
        msg.what = 1;
        mHandler.sendMessage(msg);
    }

    // static hint image
    private void setImgNoticePicture(int id) {
        // Same packing as setImgNotice but with what 2, which mHandler loads as a still image.
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putInt("ID", id);
        msg.what = 2;
        msg.setData(b);
        mHandler.sendMessage(msg);
    }

    /**
     * Concatenates each action's numeric ID in array order with no separator, e.g. IDs 2, 0 and 3
     * give "203"; an empty array gives an empty string.
     */
    public static String buildActionCommand(ActionType[] actions) {
        StringBuilder sb = new StringBuilder();
        for (ActionType actionTypeID : actions) {
            int code = actionTypeID.getActionID();
            sb.append(code);
        }
        return sb.toString();
    }


}
