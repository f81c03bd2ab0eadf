// Part of the stand-in for the shop's backend (see ShopServer): parses one HTTP request.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Query, form, JSON and multipart parameters of one request in one place. */
class Req {
    final String method, path;
    final Map<String, String> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final String auth;
    JsonObject json;
    ShopServer.User user;

    /** Thrown by the handlers; answered as {"message": ...} with the given code. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    Req(HttpExchange ex, String path) throws IOException {
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = path;
        this.auth = ex.getRequestHeaders().getFirst("Authorization");
        form(ex.getRequestURI().getRawQuery());
        byte[] body = read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return;
        if (type.contains("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) multipart(body, m.group(1));
        } else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new Fail(422, "请求数据格式错误");
            json = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : json.entrySet())
                if (en.getValue().isJsonPrimitive()) params.put(en.getKey(), en.getValue().getAsString());
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    String need(String name, String message) {
        String v = p(name);
        if (v.isEmpty()) throw new Fail(422, message);
        return v;
    }

    int i(String name, int def) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void form(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            params.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] b, String boundary) {
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = find(b, dash, 0);
        while (i >= 0) {
            int s = i + dash.length;
            if (s + 1 >= b.length || (b[s] == '-' && b[s + 1] == '-')) return;
            int head = find(b, blank, s);
            if (head < 0) return;
            int end = find(b, next, head + 4);
            if (end < 0) return;
            String h = new String(b, s, head - s, StandardCharsets.UTF_8);
            String name = attr(h, "name"), file = attr(h, "filename");
            byte[] part = Arrays.copyOfRange(b, head + 4, end);
            if (file != null) {
                files.put(name, part);
                params.put(name + ".filename", file);
            } else if (name != null) {
                params.put(name, new String(part, StandardCharsets.UTF_8));
            }
            i = end + 2;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int find(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
