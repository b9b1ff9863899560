// Stand-in for Tencent push (TPNS) com.tencent.android.tpush.XGPushShowedResult (not served here; nothing here shows push notifications).
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private XGPushShowedResult() {
    }
}
