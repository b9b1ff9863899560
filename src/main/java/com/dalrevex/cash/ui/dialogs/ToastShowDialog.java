/*
 * Static helpers that build a centered Toast from a string or a string resource, with either a
 * short duration or a caller-given one. Each builder stores its Toast in the static field and then
 * calls isShow(), which displays it only if no toast was shown in the last 1000 ms. All failures
 * are swallowed. One string overload replaces the standard look with a custom TextView.
 */
package com.dalrevex.cash.ui.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrevex.cash.R;

public class ToastShowDialog {

    /**
     * Holds the toast built most recently, even one the throttle did not show. cancel() acts on
     * this one.
     */
    static Toast toast;

    /**
     * Set for 1000 ms after a toast is shown, and blocks display of any toast built during that
     * window.
     */
    static boolean isFlag=false;

    public static void showToast(Context context, int msg){
        if(context==null){
            return;
        }
        try {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            isShow();
        }catch (Exception c){
        }
    }
    public static void showToast(Context context,String msg){
        if(context==null){
            return;
        }
        // Null or empty text returns before anything is built, so the previous toast stays in the
        // field.
        if(msg==null||msg.length()<1){
            return;
        }

        try {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            isShow();
        }catch (Exception c){
        }
    }



    public static void showSuccessToast(Context context,String msg){
        if(context==null){
            return;
        }

        if(msg==null||msg.length()<1){
            return;
        }
        try {
            // The custom view is centered white 14sp text with 16 px padding on the
            // bg_card_black_99_with8 background, in a typeface loaded from the sansregular.ttf
            // asset; if the asset is missing, the exception is caught and nothing shows.
            toast = new Toast(context);

            TextView tv = new TextView(context);
            tv.setText(msg);
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.bg_card_black_99_with8);
            tv.setPadding(16,16,16,16);
            tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "sansregular.ttf"));
            toast.setView(tv);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            isShow();
        }catch (Exception c){
        }



    }

    public static void showSuccessToast(Context context,int msg){
        if(context==null){
            return;
        }
        try {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            isShow();
        }catch (Exception c){
        }
    }
    public static void showSuccessToast(Context context,String msg,int showTime){
        if(context==null){
            return;
        }

        if(msg==null||msg.length()<1){
            return;
        }
        try {
            // showTime goes straight to makeText as the duration, so it must be Toast.LENGTH_SHORT
            // or LENGTH_LONG.
            toast = Toast.makeText(context, msg, showTime);
            toast.setGravity(Gravity.CENTER, 0, 0);
            isShow();
        }catch (Exception c){
        }
    }

    public static void showSuccessToast(Context context,int msg,int showTime){
        if(context==null){
            return;
        }
        try {
            toast = Toast.makeText(context, msg, showTime);
            toast.setGravity(Gravity.CENTER, 0, 0);
            isShow();
        }catch (Exception c){
        }

    }



    /**
     * Example: requests at 0 ms and 400 ms show only the first, while one at 1200 ms shows,
     * because the Runnable cleared the flag at about 1000 ms. The Handler posts to the calling
     * thread's Looper.
     */
    private static void isShow(){
        if(!isFlag){
            toast.show();
            isFlag=true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFlag=false;
                }
            },1000);
        }
    }

    public static void cancel(){
        if(toast!=null){
            toast.cancel();
            toast=null;
        }
    }

}
