/*
 * Posts a Listener's onSuccess, onFailure or onComplete to the UI thread through ThreadUtils, and
 * does nothing for a null listener.
 */
package com.github.shadowsocks.api;

import com.github.shadowsocks.utils.ThreadUtils;

/**
 * 在主线程上通知 Listener 结果的辅助类
 */
public class Callbacks {
    public static void notifyResult(final Listener listener, final boolean success) {
        if (null == listener) {
            return;
        }

        // The success flag is captured at call time; the branch itself runs later on the UI
        // thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        });
    }

    public static void notifyComplete(final Listener listener) {
        if (null == listener) {
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onComplete();
            }
        });
    }
}
