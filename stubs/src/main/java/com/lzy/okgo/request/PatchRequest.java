// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: a PATCH with a body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PatchRequest<T> extends BodyRequest<T, PatchRequest<T>> {
    public PatchRequest(String url) {
        super(url, "PATCH");
    }
}
