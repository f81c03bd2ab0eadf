/*
 * Turns an OkGo HTTP response into an object of the callback's type argument by reading the body
 * as JSON with Gson. A missing body yields null.
 */
package com.dorderia.current.network.net;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) return null;

        //泛型的实际类型
        Type genType = getClass().getGenericSuperclass();
        // T is read from the generic superclass of the concrete subclass, so callers must subclass
        // with a fixed type, as in new StartCallback<LoginBean>(...){}. A raw subclass makes this
        // cast throw ClassCastException.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];

        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        T data = gson.fromJson(jsonReader, type);
        return data;
    }
}
