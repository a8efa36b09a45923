/*
 * Stand-in for the TwinklingRefreshLayout library's listener (see TwinklingRefreshLayout).
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onFinishRefresh() {
    }
}
