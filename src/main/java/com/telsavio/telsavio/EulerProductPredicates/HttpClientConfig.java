/*
 * Carries the timeouts and an optional extra interceptor, which NetworkClient reads once when it
 * builds its OkHttpClient.
 */
package com.telsavio.telsavio.EulerProductPredicates;

import okhttp3.Interceptor;

/**
 * 封装okhttp初始化的参数
 */
public class HttpClientConfig {

    public long connectTimeoutMs = 10000;
    public long readTimeoutMs = 30000;
    public long writeTimeoutMs = 30000;
    public Interceptor interceptor = null;
}
