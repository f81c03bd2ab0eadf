// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: a request being built, and its
// execution over okhttp. Callbacks run on the main thread: onStart, then onSuccess or onError, then onFinish.
// With the system property backend.url set, the scheme, host and port of every URL are replaced by it.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {
    protected String url;
    protected String method;
    protected Object tag;
    protected HttpHeaders headers = new HttpHeaders();
    protected LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) params(e.getKey(), e.getValue());
        }
        return (R) this;
    }

    /**
     * The isReplace flag is ignored, and the map keeps one value per key, so a repeated key always
     * overwrites the old value, whereas OkGo keeps both values for the key when isReplace is
     * false.
     */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) params.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    /** The body to send, or null to send the params in the query string. */
    protected abstract RequestBody generateRequestBody();

    public okhttp3.Request generateRequest() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("unexpected url: " + url);
        HttpUrl.Builder target = parsed.newBuilder();
        HttpUrl backend = HttpUrl.parse(System.getProperty("backend.url", ""));
        if (backend != null) target.scheme(backend.scheme()).host(backend.host()).port(backend.port());
        RequestBody body = generateRequestBody();
        if (body == null) {
            for (Map.Entry<String, String> e : params.entrySet()) target.addQueryParameter(e.getKey(), e.getValue());
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(target.build()).method(method, body);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) builder.header(e.getKey(), e.getValue());
        return builder.build();
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            callback.onStart(this);
            Call call;
            try {
                call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
            } catch (Throwable t) {
                deliver(callback, Response.error(null, t));
                return;
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> deliver(callback, Response.error(null, e)));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    Response<T> result;
                    int code = raw.code();
                    try {
                        if (code == 404 || code >= 500) {
                            result = Response.error(raw, new HttpException(code));
                        } else {
                            result = Response.success(callback.convertResponse(raw), raw);
                        }
                    } catch (Throwable t) {
                        result = Response.error(raw, t);
                    } finally {
                        raw.close();
                    }
                    final Response<T> done = result;
                    main.post(() -> deliver(callback, done));
                }
            });
        });
    }

    private static <T> void deliver(Callback<T> callback, Response<T> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response);
        } else {
            callback.onError(response);
        }
        callback.onFinish();
    }
}
