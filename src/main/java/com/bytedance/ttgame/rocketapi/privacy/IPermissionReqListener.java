/*
 * Listener for runtime permission results, receiving the grant flag with the requested permissions
 * and their results, plus a deprecated privacy-dialog result.
 */
package com.bytedance.ttgame.rocketapi.privacy;

import androidx.annotation.NonNull;

public interface IPermissionReqListener {
    /**
     * 动态权限申请成功或失败
     */
    void onPermissionRequest(boolean isGranted, @NonNull String[] permissions, int[] grantResults);

    /**
     * 远程隐私弹窗结果返回
     * @param openImmediately 是否立即弹出系统权限
     * @param updatePrivacy  是否有更新隐私
     */
    @Deprecated
    void onPrivacyResult(boolean openImmediately, boolean updatePrivacy);
}
