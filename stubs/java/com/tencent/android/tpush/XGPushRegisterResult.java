// Stand-in for Tencent push (TPNS) com.tencent.android.tpush.XGPushRegisterResult (not served here; nothing here sends register feedback).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private XGPushRegisterResult() {
    }
}
