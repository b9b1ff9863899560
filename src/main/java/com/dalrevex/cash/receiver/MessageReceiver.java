/*
 * Receives callbacks from the Tencent XG push SDK through XGPushBaseReceiver. Most callbacks only
 * write their result to the log, and several have empty bodies. Notification clicks are the only
 * events that change app state. The click's custom content is parsed into a string map, which is
 * stored with its message type and print message in the XgPushInfo singleton. A records refresh is
 * flagged there when the type is "1" and UserInfo holds a user ID. Text messages have their custom
 * content parsed as JSON and their pushType compared against known values.
 */
package com.dalrevex.cash.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.datas.XgPushInfo;
import com.dalrevex.cash.network.HttpConnectResult;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;

import java.util.Map;

import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * Log tag used by every logging call in this receiver.
     */
    String XG_TAG = "XG_TAG";

    public MessageReceiver(){
    }

    Handler mHandler = new Handler(){

        public void handleMessage(Message msg){

            if(msg.what == 0){
                Context context = (Context)msg.obj;
            }
        }
    };

    // 通知展示
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        // A null result is logged as an empty string rather than "null".
        LogUtil.log(XG_TAG, "onNotificationShowedResult:arg1:"+(notifiShowedRlt!=null?notifiShowedRlt.toString():""));
    }

    /**
     * 反注册的回调
     * @param context 上下文
     * @param errorCode 错误码。
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        LogUtil.log(XG_TAG, "onUnregisterResult:arg1:"+errorCode);
    }

    /**
     * 设置标签的回调
     * @param context 上下文
     * @param errorCode 错误码。
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        LogUtil.log(XG_TAG, "onSetTagResult:arg1:"+errorCode+";arg2:"+tagName);
    }

    /**
     * 删除Tag结果
     * @param context 上下文
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        LogUtil.log(XG_TAG, "onDeleteTagResult:arg1:"+errorCode+";arg2:"+tagName);
    }

    /**
     * 设置账号操作回调
     * @param context 上下文
     * @param errorCode 错误码。
     * @param account 当前使用账号。
     */
    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {
        // A null or empty account is logged as an empty string.
        LogUtil.log(XG_TAG, "onSetAccountResult:arg1:"+errorCode+";arg2:"+(StringUtil.isEmpty(account)?"":account));
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {
    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode,String attributename) {
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode,String attributename) {
    }

    /**
     * 查询标签结果
     * @param context 上下文
     * @param errorCode 操作结果
     * @param tagNames 此appId对应的所有tag
     */
    @Override
    public void onQueryTagsResult(Context context, int errorCode,String content, String tagNames) {
    }

    /**
     * 注册结果
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        LogUtil.log(XG_TAG, "onRegisterResult:arg1:"+errorCode+";arg2:"+(message!=null?message.toString():""));
    }

    /**
     * 接收设备通知
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        LogUtil.log(XG_TAG, "onTextMessage:arg1:"+(message!=null?message.toString():""));

        // The push type is read with opt, which gives null for a missing key, so calling equals on
        // the constant lets a missing pushType simply fail the match.
        if (message.getCustomContent() != null) {
            JSONObject jsonobj = HttpConnectResult.getJSONObject(message.getCustomContent());
            if (jsonobj != null && !jsonobj.equals("") && "qrpay".equals(jsonobj.opt("pushType"))) {

            }else if (jsonobj != null && !jsonobj.equals("") && "pushz".equals(jsonobj.opt("pushType"))) {

            }
        }
    }

    /**
     * 设备通知被打开
     * @param context 上下文
     * @param message 设备通知的内容。
     */
    @Override
    public void onNotificationClickedResult(Context context,
                                            XGPushClickedResult message) {
        // The custom content is turned into a string map, and a null or empty map leaves
        // XgPushInfo unchanged.
        Map<String,String> notifiMap = HttpConnectResult.getResultMapString(message.getCustomContent());
        if (notifiMap != null && !notifiMap.isEmpty()){
            XgPushInfo.getInfo().setMap(notifiMap);
            XgPushInfo.getInfo().setType(notifiMap.get("msgType"));
            XgPushInfo.getInfo().setPrintMsg(notifiMap.get("printMsg"));
            // The refresh flag is only ever set to true here, for msgType "1" and a non-empty user
            // ID in UserInfo. In every other case the flag keeps whatever value it already had.
            if ("1".equals(XgPushInfo.getInfo().getType()) && !StringUtil.isEmpty(UserInfo.getInfo().getUserId())){
                XgPushInfo.getInfo().setRecordsRefresh(true);
            }
        }

        // Logging comes after the state update, and a null message is logged as an empty string.
        LogUtil.log(XG_TAG, "onNotifactionClickedResult:arg1:"+(message!=null?message.toString():""));
    }

}
