/*
 * Holds version-update details (message, download URL, version and the isPower and flag strings)
 * in a ViewModel, so they outlive configuration changes of the owning screen.
 */
package com.dalrevex.cash.datas;

import androidx.lifecycle.ViewModel;

import com.dalrevex.cash.utils.StringUtil;

public class VersionUpdateViewModel extends ViewModel {
    String updateMsg = "";
    String updateUrl;
    String isPower;
    String version;
    String flag = "";

    public VersionUpdateViewModel() {
    }

    public void setIsPower(String isPower) {
        this.isPower = isPower;
    }

    public String getIsPower() {
        return isPower;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Normalises an empty message to "" and stores it back.
     */
    public String getUpdateMsg() {
        if (StringUtil.isEmpty(updateMsg))
            updateMsg = "";
        return updateMsg;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getVersion() {
        return version;
    }
}
