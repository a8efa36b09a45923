/*
 * Holds millisecond timeouts and an optional network interceptor that JsonHttpClient applies when
 * building its client.
 */
package com.bribeza.base.network.EulerProductPredicates;

import okhttp3.Interceptor;

public class HttpClientConfig {

    public long connectTimeout = 10000;

    public long readTimeout = 30000;

    public long writeTimeout = 30000;

    public Interceptor extraConfig = null;

}
