/*
 * Collects the settings of one request through chained calls, then build() passes all of them to
 * the RestClient constructor. Both params overloads add to the same map, so parameters from
 * several calls are merged. Values set by the other setters replace the previous value, and
 * anything never set reaches RestClient as null or false.
 */
package com.sc.clb.core.net;

import android.content.Context;

import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.IFailure;
import com.sc.clb.core.net.callback.IRequest;
import com.sc.clb.core.net.callback.ISuccess;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

/**
 * Fluent builder of a RestClient; every setter returns this, and a second url(...) replaces the first.
 */
public class RestClientBuilder {
    private String mUrl = null;
    /**
     * Insertion order is kept, so parameters reach RestClient in the order they were added. A key
     * added twice keeps its first position but takes the last value.
     */
    private final LinkedHashMap<String, Object> PARAMS = new LinkedHashMap<>();
    private String mRaw = null;
    private File mFile = null;
    private Context mLoaderContext = null;
    private boolean mToast = false;
    private Context mToastContext = null;
    private ISuccess mSuccess = null;
    private IError mError = null;
    private IFailure mFailure = null;
    private IRequest mRequest = null;

    /**
     * Package-private, so code outside this package gets a builder only through a factory such as
     * RestClient.builder().
     */
    RestClientBuilder() {
    }

    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    /**
     * The entries are copied, so keys of the WeakHashMap cannot be dropped while the request runs.
     */
    public final RestClientBuilder params(WeakHashMap<String, Object> params) {
        // Merges rather than replaces: earlier entries stay unless the same key comes in again,
        // and a null map throws NullPointerException from putAll.
        PARAMS.putAll(params);
        return this;
    }

    public final RestClientBuilder params(String key, Object value) {
        PARAMS.put(key, value);
        return this;
    }

    /**
     * A JSON body for post().
     */
    public final RestClientBuilder raw(String raw) {
        this.mRaw = raw;
        return this;
    }

    public final RestClientBuilder file(File file) {
        this.mFile = file;
        return this;
    }

    public final RestClientBuilder loader(Context context) {
        this.mLoaderContext = context;
        return this;
    }

    /**
     * On a backend error its msg is shown as a toast.
     */
    public final RestClientBuilder toast() {
        this.mToast = true;
        return this;
    }

    public final RestClientBuilder toast(Context context) {
        // Unlike the no-argument toast(), this also records a Context for showing the message.
        this.mToast = true;
        this.mToastContext = context;
        return this;
    }

    public final RestClientBuilder success(ISuccess success) {
        this.mSuccess = success;
        return this;
    }

    public final RestClientBuilder error(IError error) {
        this.mError = error;
        return this;
    }

    public final RestClientBuilder failure(IFailure failure) {
        this.mFailure = failure;
        return this;
    }

    public final RestClientBuilder onRequest(IRequest request) {
        this.mRequest = request;
        return this;
    }

    public final RestClient build() {
        // The copy means params added to this builder after build() do not change a client that
        // was already built, so one builder can build several clients.
        return new RestClient(mUrl, new LinkedHashMap<>(PARAMS), mRaw, mFile, mLoaderContext, mToast,
                mToastContext, mSuccess, mError, mFailure, mRequest);
    }
}
