package com.bribeza.base.NibMinderDecoration;

import com.bribeza.base.installl.bean.InstallInfoBean;

/**
 * Receives install channel info, possibly twice: once from the stored copy and once after
 * attribution.
 */
public interface InstallInfoListener {

    /**
     *
     * 获取渠道信息回调
     * @param isOrganic 是否自然量
     * @param installInfoBean 安装渠道信息
     */
    void onInstallInfo(boolean isOrganic, InstallInfoBean installInfoBean);

    void onReady();

}
