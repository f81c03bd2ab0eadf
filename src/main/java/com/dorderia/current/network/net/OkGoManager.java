/*
 * Sends HTTP requests through OkGo. Each request carries a millisecond timestamp header and, when
 * an access token is stored, an Authorization header built from the stored token_type and
 * access_token. requestType picks the HTTP method from a lowercase string, requestTypeImage posts
 * a file under the image field, and requestJson posts either form parameters or a JSON body.
 * Callers reach it through a lazily created shared instance. Every request is tagged with that
 * instance and completes asynchronously through the given callback.
 */
package com.dorderia.current.network.net;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dorderia.current.network.SecondApplication;
import com.dorderia.current.network.util.SharedUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;

public class OkGoManager<T> {

    /**
     * The shared instance, created on the first getOkManager() call and reused afterwards.
     */
    public static OkGoManager okGoManager;

    /**
     * Creates the instance on first use and then returns that same object on every later call.
     */
    public static OkGoManager getOkManager() {
        if (okGoManager == null) {
            okGoManager = new OkGoManager();
        }
        return okGoManager;
    }

    /**
     * The type string must be exactly "post", "get", "patch" or "delete". Any other string, such
     * as "POST", matches no case, so nothing is sent and the callback is never called. A null type
     * throws NullPointerException at the switch.
     */
    public void requestType(String url, HashMap<String, String> paramsMap, String type, Callback<T> callback) {
        HttpHeaders headers = new HttpHeaders();
        SharedUtil.Land(SecondApplication.getSecondApplication());
        // isSpace is true for null or whitespace-only text, so the header is added only when a
        // real access token is stored. For example, a token_type of Bearer and an access_token of
        // abc give the header "Bearer abc".
        if (!StringUtils.isSpace(SharedUtil.getString("access_token", ""))) {
            headers.put("Authorization", SharedUtil.getString("token_type", "") + " " + SharedUtil.getString("access_token", ""));
        }
        // Read fresh for each request, as milliseconds since the epoch written in decimal.
        headers.put("timestamp", TimeUtils.getNowMills() + "");
        switch (type) {
            //POST请求
            case "post":
                PostRequest postRequest = OkGo.post(url);
                // Tagging with the shared instance means that cancelling by this tag cancels every
                // request sent through this manager, not just this one.
                postRequest.tag(this);
                postRequest.headers(headers);
                postRequest.params(paramsMap);
                postRequest.execute(callback);
                break;
            case "get":
                // For a GET request, OkGo sends the parameters in the URL's query string rather
                // than in a body.
                GetRequest getRequest = OkGo.get(url);
                getRequest.tag(this);
                getRequest.params(paramsMap);
                getRequest.headers(headers);
                getRequest.execute(callback);
                break;
            case "patch":
                PatchRequest patchRequest = OkGo.patch(url);
                patchRequest.tag(this);
                patchRequest.params(paramsMap);
                patchRequest.headers(headers);
                patchRequest.execute(callback);
                break;
            case "delete":
                DeleteRequest deleteRequest = OkGo.delete(url);
                deleteRequest.tag(this);
                deleteRequest.params(paramsMap);
                deleteRequest.headers(headers);
                deleteRequest.execute(callback);
                break;
        }


    }

    /**
     * 图片接口
     */
    public void requestTypeImage(String url, HashMap<String, String> paramsMap, String filePath, Callback<T> callback) {
        // Builds the same Authorization and timestamp headers as requestType, but always sends a
        // POST.
        HttpHeaders headers = new HttpHeaders();
        SharedUtil.Land(SecondApplication.getSecondApplication());

        if (!StringUtils.isSpace(SharedUtil.getString("access_token", ""))) {
            headers.put("Authorization", SharedUtil.getString("token_type", "") + " " + SharedUtil.getString("access_token", ""));
        }
        headers.put("timestamp", TimeUtils.getNowMills() + "");
        PostRequest postRequest = OkGo.post(url);
        postRequest.tag(this);
        postRequest.headers(headers);
        postRequest.params(paramsMap);
        // Adds the file as an extra part named image next to the form parameters, so OkGo sends
        // the body as a multipart form. filePath must not be null, or the File constructor throws
        // NullPointerException.
        postRequest.params("image", new File(filePath));
        postRequest.execute(callback);

    }

    /**
     * Always sends a POST. The json argument decides whether the body is form parameters or JSON
     * text.
     */
    public void requestJson(String url, HashMap<String, String> paramsMap, String json, Callback<T> callback) {
        HttpHeaders headers = new HttpHeaders();
        SharedUtil.Land(SecondApplication.getSecondApplication());

        if (!StringUtils.isSpace(SharedUtil.getString("access_token", ""))) {
            headers.put("Authorization", SharedUtil.getString("token_type", "") + " " + SharedUtil.getString("access_token", ""));
        }
        // This logged time is read separately from the timestamp header below, so the two can
        // differ slightly.
        Log.e("TAG", "requestJson: >>>>>" + TimeUtils.getNowMills());
        headers.put("timestamp", TimeUtils.getNowMills() + "");
        // A null, empty or whitespace-only json sends a plain form post, the same as requestType
        // with "post". Any other json is set as the request body by upJson.
        if (StringUtils.isSpace(json)) {
            PostRequest postRequest = OkGo.post(url);
            postRequest.tag(this);
            postRequest.headers(headers);
            postRequest.params(paramsMap);
            postRequest.execute(callback);

        } else {
            PostRequest postRequest = OkGo.post(url);
            postRequest.tag(this);
            postRequest.headers(headers);
            postRequest.params(paramsMap);
            postRequest.upJson(json);
            postRequest.execute(callback);
        }


    }
}
