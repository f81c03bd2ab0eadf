/*
 * Stands in for the shop's backend: the "/api/..." JSON server that the app talks to, its "/storage/..." images
 * and its "/article/show/<id>" pages. A loopback HTTP server (JDK httpserver + Gson) whose in-memory state is
 * seeded from shop-data.json beside this file (or the file named by the system property backend.data).
 * The app reaches it through the system property backend.url, which the OkGo stand-in uses for every request.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String GP = "GET,POST";
    static final BigDecimal ZERO = BigDecimal.ZERO;
    static final String[] STATUS = {"待付款", "已付款", "已发货", "已收货"};
    static final Map<String, String> ASSET_NAMES = new LinkedHashMap<>();
    static final List<String> CART_TYPES = Arrays.asList("community", "special", "factory", "partner");

    static {
        ASSET_NAMES.put("gold_score", "金积分");
        ASSET_NAMES.put("silver_score", "银积分");
        ASSET_NAMES.put("credit_score", "积分");
        ASSET_NAMES.put("coupons", "代金券");
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    static class Route {
        final Set<String> methods;
        final boolean login;
        final Handler handler;

        Route(String methods, boolean login, Handler handler) {
            this.methods = new HashSet<>(Arrays.asList(methods.split(",")));
            this.login = login;
            this.handler = handler;
        }
    }

    static class User {
        int id, credit, isAuth, level, inviter;
        String phone, password, nickname, avatar = "avatar/default.png", openid, createdAt;
        BigDecimal gold = ZERO, silver = ZERO, coupons = ZERO;
        final TreeSet<LocalDate> signs = new TreeSet<>();
        JsonObject realName;
    }

    static class Addr {
        int id, user;
        String consignee, phone, province, city, district, detail;
        boolean def;
    }

    static class Cart {
        int id, user, goods, num, shipping, key;
        boolean selected;
    }

    static class Order {
        int id, user, store, status = 100;
        String number, kind, payment, createdAt;
        BigDecimal money = ZERO, coupons = ZERO, credit = ZERO, shipping = ZERO;
        JsonArray lines = new JsonArray();
        JsonObject address;
        boolean deleted;
    }

    /** A user's record of one kind: "asset", "withdraw", "share" or "join". */
    static class Row {
        final int user;
        final String kind;
        final JsonObject json;

        Row(int user, String kind, JsonObject json) {
            this.user = user;
            this.kind = kind;
            this.json = json;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private final JsonObject data;
    private final Map<Integer, JsonObject> goods = new TreeMap<>(), stores = new TreeMap<>(), shippings = new TreeMap<>();
    private final Map<String, String> regionNames = new HashMap<>(), regionParent = new HashMap<>();
    private final Map<String, Integer> locationStatus = new HashMap<>();
    private final Map<Integer, User> users = new TreeMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** The key that each SMS answer carried, with its phone: a registration sends it back with the code. */
    private final Map<String, String> smsKeys = new HashMap<>();
    private final List<Addr> addresses = new ArrayList<>();
    private final List<Cart> carts = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final Map<Integer, String[]> images = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;

    private ShopServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                System.getProperty("backend.data", "stubs/backend/backend/shop-data.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        seed();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            try {
                serve(ex);
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening on " + s.url() + " (port " + s.port() + ")");
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        try {
            if (path.startsWith("/api/")) {
                String p = path.substring(5);
                Route rt = routes.get(p);
                if (rt == null && p.lastIndexOf('/') > 0) rt = routes.get(p.substring(0, p.lastIndexOf('/')) + "/*");
                if (rt == null) throw new Req.Fail(404, "接口不存在");
                Req r = new Req(ex, p);
                if (!rt.methods.contains(r.method)) throw new Req.Fail(405, "不支持的请求方式");
                JsonElement out;
                synchronized (this) {
                    if (rt.login) r.user = me(r);
                    out = rt.handler.handle(r);
                }
                body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/storage/")) {
                String rel = path.substring(9);
                synchronized (this) {
                    body = files.get(rel);
                    if (body == null) files.put(rel, body = png(rel));
                }
                type = rel.endsWith(".jpg") ? "image/jpeg" : rel.endsWith(".gif") ? "image/gif" : "image/png";
            } else if (path.startsWith("/article/show/") || path.startsWith("/h5/goods/")) {
                type = "text/html; charset=utf-8";
                body = html(path).getBytes(StandardCharsets.UTF_8);
            } else {
                throw new Req.Fail(404, "not found");
            }
        } catch (Req.Fail f) {
            code = f.code;
            type = "application/json; charset=utf-8";
            body = GSON.toJson(o("message", f.getMessage(), "msg", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            code = 422;
            type = "application/json; charset=utf-8";
            body = GSON.toJson(o("message", "请求数据格式错误", "msg", "请求数据格式错误")).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            type = "application/json; charset=utf-8";
            body = GSON.toJson(o("message", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** order/store, order/limit and order/exchange refuse in the body (status false, msg), as their screens expect. */
    private static Handler inBand(Handler h) {
        return r -> {
            try {
                return h.handle(r);
            } catch (Req.Fail f) {
                if (f.code != 422) throw f;
                return o("status", false, "msg", f.getMessage(), "message", f.getMessage());
            }
        };
    }

    private void on(String methods, String path, boolean login, Handler h) {
        routes.put(path, new Route(methods, login, h));
    }

    private void routes() {
        on(GP, "sendsms", false, this::sendsms);
        on(GP, "users", false, this::register);
        on(GP, "authorizations", false, this::login);
        on("GET,POST,DELETE", "authorizations/current", true, this::current);
        on(GP, "socials/weixin/authorizations", false, this::wechat);
        on("PATCH,PUT,POST", "forgetPassword", false, this::forget);
        on(GP, "bind_phone", true, this::bindPhone);
        on("GET,POST,PATCH,PUT", "user", true, this::user);
        on("POST", "images", true, this::upload);
        on(GP, "authentication/store", true, this::realName);
        on(GP, "authentication/show", true, r -> r.user.realName == null ? o("status", 0, "status_text", "未提交") : r.user.realName);
        on(GP, "alipay_auth_info", true, r -> o("data", o("auth_info", "apiname=com.alipay.account.auth&app_id=2021000000000000"
                + "&target_id=user" + r.user.id + "&sign_type=RSA2&sign=stand-in")));
        on(GP, "alipay_auth", true, this::alipayAuth);
        on(GP, "earn", false, r -> o("auth", abs(s(data.getAsJsonObject("earn"), "auth")), "sign",
                abs(s(data.getAsJsonObject("earn"), "sign")), "share", abs(s(data.getAsJsonObject("earn"), "share"))));
        on(GP, "user/invite", true, r -> o("image", abs("invite/" + r.user.id + ".png"), "code", r.user.phone));
        on(GP, "user/share/success", true, this::shared);
        on(GP, "inviter/update", true, this::inviter);
        on(GP, "user/myinvitees", true, this::invitees);
        on(GP, "AssetHistory/show", true, this::assets);
        on(GP, "withdraw", true, r -> page(r, list(r.user, "withdraw", null)));
        on(GP, "withdraw/store", true, this::withdraw);
        on(GP, "sign", true, this::sign);
        on(GP, "sign/in", true, this::signIn);
        on(GP, "addresses", true, this::addressList);
        on("POST,PUT", "addresses/store", true, r -> saveAddress(r, false));
        on("POST,PATCH,PUT", "addresses/update", true, r -> saveAddress(r, true));
        on("GET,POST,DELETE", "addresses/destroy/*", true, this::deleteAddress);
        on(GP, "region_lists", false, this::regions);
        on(GP, "regions", false, this::regions);
        on(GP, "platform_slogan", false, this::slogans);
        on(GP, "ads", false, this::ads);
        on(GP, "goods", false, this::goodsList);
        on(GP, "goods/show", false, this::goodsShow);
        on(GP, "goods/upgrade", false, this::upgrades);
        on(GP, "goods/limit", false, this::flash);
        on(GP, "category", false, this::categories);
        on(GP, "store", false, this::storeList);
        on(GP, "store/show", false, r -> storeJson(store(r.p("id")), null));
        on(GP, "shipping", false, this::shippingList);
        on("POST", "cart/add", true, this::cartAdd);
        on("POST", "cart/multi_add", true, this::cartMultiAdd);
        on(GP, "cart", true, this::cart);
        on("PATCH,PUT,POST", "cart/update", true, this::cartUpdate);
        on(GP, "cart/summary", true, this::cartSummary);
        on("GET,POST,DELETE", "cart/clear", true, r -> {
            carts.removeIf(c -> c.user == r.user.id);
            return o("message", "购物车已清空");
        });
        on("POST", "cart/checkout", true, r -> cartJson(settle(r.user, r.json), true));
        on("POST", "order/store", true, inBand(this::orderStore));
        on("POST", "order/limit", true, inBand(this::orderLimit));
        on(GP, "order/exchange", true, inBand(this::orderExchange));
        on(GP, "order/payment", true, this::payment);
        on(GP, "order", true, this::orderList);
        on(GP, "order/show", true, this::orderShow);
        on("GET,POST,PATCH", "order/receive", true, this::receive);
        on("GET,POST,DELETE", "order/delete", true, this::deleteOrder);
        on(GP, "merchants_join_helps", false, this::joinHelps);
        on(GP, "mercantile_agent", false, this::agents);
        on(GP, "merchants_join_record", true, this::joinRecord);
    }

    // ---------------------------------------------------------------- account

    private JsonElement sendsms(Req r) {
        String phone = r.need("phone", "请输入手机号码");
        if (!mobile(phone)) throw fail("手机号码格式不正确");
        if ("add_user".equals(r.p("sms_type")) && byPhone(phone) != null) throw fail("该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        String key = "sms-" + hex(8);
        smsKeys.put(key, phone);
        return o("key", key, "message", "验证码已发送");
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw fail("验证码错误");
        codes.remove(phone);
    }

    private JsonElement register(Req r) {
        String phone = r.need("name", "请输入手机号码"), pwd = r.need("password", "请输入密码");
        if (!mobile(phone)) throw fail("手机号码格式不正确");
        password(pwd);
        if (!r.p("type").isEmpty() && !"100".equals(r.p("type"))) throw fail("用户类型错误");
        if (byPhone(phone) != null) throw fail("该手机号已注册");
        User inviter = r.p("inviter").isEmpty() ? null : byPhone(r.p("inviter"));
        if (!r.p("inviter").isEmpty() && inviter == null) throw fail("推荐人不存在");
        if (!phone.equals(smsKeys.get(r.p("verification_key")))) throw fail("验证码错误");
        checkCode(phone, r.p("verification_code"));
        User u = newUser(phone, "用户" + phone.substring(7));
        u.password = pwd;
        u.inviter = inviter == null ? 0 : inviter.id;
        return o("message", "注册成功", "phone", phone);
    }

    private JsonElement login(Req r) {
        User u = byPhone(r.need("username", "请输入手机号码"));
        if (u == null || u.password == null || !u.password.equals(r.p("password"))) throw fail("用户名或密码错误");
        return o("token_type", "Bearer", "access_token", token(u), "expires_in", 7200);
    }

    private JsonElement current(Req r) {
        if (!"DELETE".equals(r.method)) return profile(r.user);
        tokens.remove(r.auth.substring(r.auth.trim().lastIndexOf(' ') + 1).trim());
        return o("message", "已退出登录");
    }

    private JsonElement wechat(Req r) {
        String openid = r.need("openid", "缺少openid");
        User u = null;
        for (User x : users.values()) if (openid.equals(x.openid)) u = x;
        if (u == null) {
            u = newUser("", r.p("nickname").isEmpty() ? "微信用户" : r.p("nickname"));
            u.openid = openid;
            if (!r.p("avatar").isEmpty()) u.avatar = r.p("avatar");
        }
        return o("phone", u.phone, "nickname", u.nickname, "meta", meta(u));
    }

    private JsonElement forget(Req r) {
        String phone = r.need("name", "请输入手机号码"), pwd = r.need("password", "请输入密码");
        final User u = byPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        password(pwd);
        if (!pwd.equals(r.p("password_confirmation"))) throw fail("两次输入的密码不一致");
        checkCode(phone, r.p("verification_code"));
        u.password = pwd;
        tokens.values().removeIf(id -> id == u.id);
        return o("message", "密码修改成功");
    }

    private JsonElement bindPhone(Req r) {
        final User u = r.user;
        String phone = r.need("phone", "请输入手机号码");
        if (!mobile(phone)) throw fail("手机号码格式不正确");
        if (!u.phone.isEmpty()) throw fail("该账户已绑定手机号");
        checkCode(phone, r.p("verification_code"));
        User other = byPhone(phone);
        if (other == null) {
            u.phone = phone;
            return o("phone", phone, "meta", meta(u));
        }
        other.openid = u.openid;
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        return o("phone", phone, "meta", meta(other));
    }

    private JsonObject profile(User u) {
        int[] c = new int[4];
        for (Order x : orders) if (x.user == u.id && !x.deleted) c[x.status - 100]++;
        User inv = users.get(u.inviter);
        return o("id", u.id, "phone", u.phone, "nickname", u.nickname, "avatar", abs(u.avatar), "is_auth", u.isAuth,
                "level", u.level, "type_tips", u.level == 101 ? "创客" : "普通会员", "inviter", inv == null ? "" : inv.phone,
                "wait_pay", c[0], "wait_shipping", c[1], "wait_recieve", c[2], "complete", c[3], "gold_score", m(u.gold),
                "silver_score", m(u.silver), "coupons_total", m(u.coupons), "credit_score", u.credit);
    }

    private JsonElement user(Req r) {
        if ("GET".equals(r.method)) return profile(r.user);
        boolean nick = r.params.containsKey("nickname"), avatar = r.params.containsKey("avatar_image_id");
        if (!nick && !avatar) throw fail("没有要修改的内容");
        if (nick && (r.p("nickname").isEmpty() || r.p("nickname").length() > 20)) throw fail("昵称不能为空且不超过20个字");
        String path = avatar ? ownImage(r.user, r.p("avatar_image_id")) : null;
        if (nick) r.user.nickname = r.p("nickname");
        if (avatar) r.user.avatar = path;
        return o("message", "修改成功");
    }

    private JsonElement upload(Req r) {
        byte[] b = r.files.get("image");
        if (b == null || b.length == 0) throw fail("请选择图片");
        String type = r.p("type");
        if (!Arrays.asList("avatar", "realName", "join").contains(type)) throw fail("图片类型错误");
        String name = r.p("image.filename").toLowerCase();
        int id = ++nextId;
        String path = "uploads/" + id + (name.endsWith(".png") ? ".png" : name.endsWith(".gif") ? ".gif" : ".jpg");
        files.put(path, b);
        images.put(id, new String[]{"" + r.user.id, type, path});
        return o("id", id, "path", abs(path), "message", "上传成功");
    }

    private String ownImage(User u, String id) {
        String[] img = images.get(number(id));
        if (img == null || !img[0].equals("" + u.id)) throw fail("图片不存在");
        return img[2];
    }

    private JsonElement realName(Req r) {
        String front = r.need("card_front_id", "请选择身份证正面照"), back = r.need("card_reverse_id", "请选择身份证背面照");
        String name = r.need("real_name", "请输入真实姓名"), card = r.need("id_card_number", "请输入身份证号码");
        String bank = r.need("open_bank", "请输入开户银行"), account = r.need("account_number", "请输入银行卡号");
        if (!card.matches("\\d{17}[\\dXx]|\\d{15}")) throw fail("身份证号码格式不正确");
        r.user.realName = o("real_name", name, "id_card_number", card, "open_bank", bank, "account_number", account,
                "card_front", abs(ownImage(r.user, front)), "card_reverse", abs(ownImage(r.user, back)),
                "status", 100, "status_text", "审核中", "created_at", now());
        return o("message", "已提交，请等待审核");
    }

    private JsonElement alipayAuth(Req r) {
        r.need("auth_code", "授权码不能为空");
        if (r.user.isAuth == 101) throw fail("已认证");
        r.user.isAuth = 101;
        return o("message", "认证成功");
    }

    private JsonElement shared(Req r) {
        if (!Arrays.asList("qq", "wechat", "qzone", "timeline", "weibo").contains(r.p("type"))) throw fail("分享类型错误");
        rows.add(new Row(r.user.id, "share", o("type", r.p("type"), "created_at", now())));
        return o("message", "分享成功");
    }

    private JsonElement inviter(Req r) {
        User t = byPhone(r.need("phone", "推荐人号码不能为空"));
        if (r.user.inviter != 0) throw fail("已填写过推荐人");
        if (t == null) throw fail("推荐人不存在");
        for (User x = t; x != null; x = users.get(x.inviter)) if (x == r.user) throw fail("不能填写自己或自己推荐的用户");
        r.user.inviter = t.id;
        return o("message", "添加成功");
    }

    private JsonElement invitees(Req r) {
        String t = r.p("type");
        if (!Arrays.asList("user", "partner", "auth", "un_auth").contains(t)) throw fail("类型错误");
        List<JsonElement> l = new ArrayList<>();
        for (User x : users.values()) {
            boolean in = t.equals("user") ? x.level == 100 : t.equals("partner") ? x.level == 101 : t.equals("auth") == (x.isAuth == 101);
            if (x.inviter == r.user.id && in) l.add(o("id", x.id, "pass_name", x.nickname, "pass_phone",
                    x.phone.length() == 11 ? x.phone.substring(0, 3) + "****" + x.phone.substring(7) : x.phone,
                    "phone", x.phone, "created_at", x.createdAt));
        }
        return page(r, l);
    }

    private JsonElement assets(Req r) {
        if (!ASSET_NAMES.containsKey(r.p("type"))) throw fail("资产类型错误");
        return page(r, list(r.user, "asset", r.p("type")));
    }

    private void asset(User u, String type, String event, String number, String at) {
        rows.add(new Row(u.id, "asset", o("type", type, "type_name", ASSET_NAMES.get(type), "origin_event_name", event,
                "number", number, "created_at", at)));
    }

    private List<JsonElement> list(User u, String kind, String type) {
        List<JsonElement> l = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            Row x = rows.get(i);
            if (x.user == u.id && x.kind.equals(kind) && (type == null || type.equals(s(x.json, "type")))) l.add(x.json);
        }
        return l;
    }

    private JsonElement withdraw(Req r) {
        BigDecimal amount = dec(r.need("amount", "请输入提现金额"));
        String account = r.need("account", "请输入提现账号"), name = r.need("account_name", "请输入真实姓名");
        if (amount.compareTo(new BigDecimal(50)) < 0) throw fail("提现金额必须要大于50元");
        if (amount.compareTo(r.user.gold) > 0) throw fail("余额不足");
        r.user.gold = r.user.gold.subtract(amount);
        asset(r.user, "gold_score", "提现", "-" + m(amount), now());
        rows.add(new Row(r.user.id, "withdraw", o("amount", m(amount), "account", account, "account_name", name,
                "status_text", "审核中", "transfer_text", "未打款", "created_at", now())));
        return o("message", "已提交申请提现");
    }

    private int streak(User u) {
        LocalDate d = LocalDate.now();
        if (!u.signs.contains(d)) d = d.minusDays(1);
        int n = 0;
        for (; u.signs.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    private JsonElement sign(Req r) {
        int n = streak(r.user), k = n == 0 ? 0 : (n - 1) % 7 + 1;
        JsonArray logs = new JsonArray();
        for (int i = 0; i < 7; i++) logs.add(o("day", i + 1, "signed", i < k));
        return o("today_signed", r.user.signs.contains(LocalDate.now()), "days", n, "logs", logs);
    }

    private JsonElement signIn(Req r) {
        if (!r.user.signs.add(LocalDate.now())) throw fail("今日已签到");
        r.user.silver = r.user.silver.add(BigDecimal.ONE);
        asset(r.user, "silver_score", "每日签到", "1.00", now());
        return o("message", "签到成功");
    }

    // ---------------------------------------------------------------- addresses and regions

    private JsonObject addrJson(Addr a) {
        return o("id", a.id, "consignee", a.consignee, "phone", a.phone, "province", a.province, "city", a.city,
                "district", a.district, "detailed_address", a.detail, "is_default", a.def, "full_address",
                regionNames.get(a.province) + "-" + regionNames.get(a.city) + "-" + regionNames.get(a.district));
    }

    private List<Addr> myAddresses(User u) {
        List<Addr> l = new ArrayList<>();
        for (Addr a : addresses) if (a.user == u.id) l.add(a);
        return l;
    }

    private Addr myAddress(User u, String id, String message) {
        for (Addr a : myAddresses(u)) if (("" + a.id).equals(id)) return a;
        throw fail(message);
    }

    private JsonElement addressList(Req r) {
        List<JsonElement> l = new ArrayList<>();
        for (Addr a : myAddresses(r.user)) if (a.def) l.add(addrJson(a));
        for (Addr a : myAddresses(r.user)) if (!a.def) l.add(addrJson(a));
        return page(r, l);
    }

    private JsonElement saveAddress(Req r, boolean update) {
        Addr a = update ? myAddress(r.user, r.p("id"), "地址不存在") : new Addr();
        String consignee = r.need("consignee", "请输入收货人姓名"), phone = r.need("phone", "请输入收货人电话号码");
        if (!mobile(phone)) throw fail("请输入正确的电话号码");
        String p = r.need("province", "请先选择省级地区"), c = r.need("city", "请先选择城市地区"), d = r.need("district", "请先选择地区");
        regionChain(p, c, d);
        a.detail = r.need("detailed_address", "请输入详细地址");
        a.consignee = consignee;
        a.phone = phone;
        a.province = p;
        a.city = c;
        a.district = d;
        if (!update) {
            a.id = ++nextId;
            a.user = r.user.id;
            addresses.add(a);
        }
        boolean def = Arrays.asList("101", "1", "true").contains(r.p("is_default"));
        for (Addr x : myAddresses(r.user)) if (def) x.def = x == a;
        if (!def) a.def = false;
        fixDefault(r.user);
        return o("message", update ? "修改成功" : "增加成功", "id", a.id);
    }

    private void fixDefault(User u) {
        List<Addr> l = myAddresses(u);
        for (Addr a : l) if (a.def) return;
        if (!l.isEmpty()) l.get(0).def = true;
    }

    private JsonElement deleteAddress(Req r) {
        addresses.remove(myAddress(r.user, r.path.substring(r.path.lastIndexOf('/') + 1), "地址不存在"));
        fixDefault(r.user);
        return o("message", "删除成功");
    }

    private void regionChain(String p, String c, String d) {
        if (!"0".equals(regionParent.get(p)) || !p.equals(regionParent.get(c)) || !c.equals(regionParent.get(d)))
            throw fail("地区选择有误");
    }

    private JsonArray children(String parent) {
        JsonArray a = data.getAsJsonObject("regions").getAsJsonArray(parent.isEmpty() ? "0" : parent);
        return a == null ? new JsonArray() : a;
    }

    private int depth(String code) {
        int n = 0;
        for (String c = regionParent.get(code); c != null && !"0".equals(c); c = regionParent.get(c)) n++;
        return n;
    }

    private JsonElement regions(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : children(r.p("parent_code"))) {
            String code = e.getAsJsonArray().get(0).getAsString(), name = e.getAsJsonArray().get(1).getAsString();
            out.add(o("id", Integer.parseInt(code), "code", code, "name", name, "location_code", code, "location_name", name,
                    "parent_code", regionParent.get(code), "level", 100 + depth(code)));
        }
        return o("data", out);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonElement slogans(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("slogans"))
            out.add(o("name", e.getAsJsonArray().get(0), "icon", abs(e.getAsJsonArray().get(1).getAsString())));
        return o("data", out);
    }

    private JsonElement ads(Req r) {
        JsonArray out = new JsonArray(), l = data.getAsJsonObject("ads").getAsJsonArray(r.p("position"));
        if (l != null) for (JsonElement e : l) {
            JsonObject a = e.getAsJsonObject();
            out.add(o("image", abs(s(a, "image")), "type", s(a, "type"), "jumpid", n(a, "jumpid"),
                    "url", a.has("url") ? abs(s(a, "url")) : "", "position", r.p("position")));
        }
        return o("data", out);
    }

    private JsonArray imgs(JsonObject g) {
        if (g.has("images")) return g.getAsJsonArray("images");
        int id = n(g, "id");
        return (JsonArray) js(Arrays.asList("goods/" + id + "-1.png", "goods/" + id + "-2.png"));
    }

    private JsonArray schemes(JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("schemes")) {
            JsonArray t = e.getAsJsonArray();
            out.add(o("desc", t.get(0), "cash", t.get(1), "credit_score", t.get(2), "coupons", t.get(3)));
        }
        return out;
    }

    private JsonObject goodsRow(JsonObject g) {
        JsonArray im = imgs(g);
        return o("id", n(g, "id"), "type", s(g, "type"), "name", s(g, "name"), "subtitle", s(g, "subtitle"),
                "store_id", n(g, "store_id"), "store_name", s(stores.get(n(g, "store_id")), "name"),
                "category_id", n(g, "category_id"), "images", im, "thumbnail", im.get(0), "price", s(g, "price"),
                "pre_discount_price", s(g, "pre_discount_price"), "is_sale", n(g, "is_sale"), "inventory", n(g, "inventory"),
                "shipping_fee", s(g, "shipping_fee"), "score", n(g, "score"), "new_user_promotion", n(g, "new_user_promotion"),
                "detail_ext", "<p>" + s(g, "name") + " " + s(g, "subtitle") + "</p><img src=\"" + im.get(0).getAsString() + "\"/>");
    }

    private JsonObject goodsOf(String id) {
        JsonObject g = goods.get(number(id));
        if (g == null) throw fail("商品不存在");
        return g;
    }

    private JsonElement goodsList(Req r) {
        String type = r.p("type"), kw = r.p("keywords").toLowerCase();
        int store = r.i("store_id", 0), cat = r.i("category_id", 0);
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject g : goods.values())
            if ((type.isEmpty() || type.equals(s(g, "type"))) && (store == 0 || n(g, "store_id") == store)
                    && (cat == 0 || n(g, "category_id") == cat)
                    && (kw.isEmpty() || (s(g, "name") + s(g, "subtitle")).toLowerCase().contains(kw))) l.add(goodsRow(g));
        return page(r, l);
    }

    private JsonElement goodsShow(Req r) {
        JsonObject g = goodsOf(r.p("id"));
        if (!r.p("type").isEmpty() && !r.p("type").equals(s(g, "type"))) throw fail("商品不存在");
        JsonObject out = goodsRow(g);
        JsonArray detail = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("detail"))
            detail.add(o("key", e.getAsJsonArray().get(0), "value", e.getAsJsonArray().get(1)));
        out.add("detail", detail);
        out.add("pricing_schemes", schemes(g));
        out.addProperty("kefu_tel", s(data, "kefu_tel"));
        out.addProperty("sku_num", "SKU" + n(g, "id"));
        out.addProperty("h5_desc", url() + "/h5/goods/" + n(g, "id"));
        return out;
    }

    private JsonElement groups(String name, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(name)) {
            JsonObject grp = e.getAsJsonObject(), j = new JsonObject();
            for (String k : keys) j.add(k, grp.get(k));
            JsonArray l = new JsonArray();
            for (JsonElement id : grp.getAsJsonArray("goods")) l.add(goodsRow(goods.get(id.getAsInt())));
            j.add("goods", l);
            out.add(j);
        }
        return out;
    }

    private JsonElement upgrades(Req r) {
        return groups("upgrades", "name_text", "buy_method", "buy_method_text");
    }

    private JsonElement flash(Req r) {
        return groups("flash", "title");
    }

    private JsonObject store(String id) {
        JsonObject s = stores.get(number(id));
        if (s == null) throw fail("店铺不存在");
        return s;
    }

    private JsonElement categories(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store(r.p("store_id")).getAsJsonArray("categories"))
            out.add(o("id", e.getAsJsonArray().get(0), "name", e.getAsJsonArray().get(1), "selected", 0));
        return o("data", out);
    }

    private JsonArray storeShippings(JsonObject st) {
        JsonArray out = new JsonArray();
        for (JsonElement id : st.getAsJsonArray("shippings")) {
            JsonObject sh = shippings.get(id.getAsInt());
            out.add(o("id", n(sh, "id"), "name", s(sh, "name"), "selected", 0));
        }
        return out;
    }

    private JsonObject storeJson(JsonObject st, double[] from) {
        int id = n(st, "id");
        List<String> methods = new ArrayList<>();
        for (JsonElement e : storeShippings(st)) methods.add(s(e.getAsJsonObject(), "name"));
        JsonArray sg = new JsonArray();
        for (JsonObject g : goods.values()) if (n(g, "store_id") == id && sg.size() < 4) sg.add(goodsRow(g));
        String[] c = s(st, "coordinate").split(",");
        Long distance = from == null ? null : Math.round(meters(from[0], from[1], Double.parseDouble(c[0]), Double.parseDouble(c[1])));
        return o("id", id, "type", s(st, "type"), "name", s(st, "name"), "desc", s(st, "desc"),
                "shop_logo", "store/" + id + "-logo.png", "business_license", "store/" + id + "-license.png",
                "shop_env_images", Arrays.asList("store/" + id + "-1.png", "store/" + id + "-2.png"),
                "business_hours", st.get("business_hours"), "shipping_methods_text", methods, "phone", st.get("phone"),
                "full_address", s(st, "full_address"), "coordinate", s(st, "coordinate"), "distance", distance,
                "store_goods", o("data", sg));
    }

    private static double meters(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private JsonElement storeList(Req r) {
        String type = r.p("type");
        double[] from = null;
        String[] pos = r.p("position").split(",");
        try {
            if (pos.length == 2) from = new double[]{Double.parseDouble(pos[0]), Double.parseDouble(pos[1])};
        } catch (NumberFormatException ignored) {
            // no position given: no distance, data order
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject st : stores.values())
            if (type.isEmpty() ? !"platform".equals(s(st, "type")) : type.equals(s(st, "type"))) l.add(storeJson(st, from));
        if (from != null) l.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
        return page(r, new ArrayList<JsonElement>(l));
    }

    private JsonElement shippingList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject sh : shippings.values())
            if (r.p("type").isEmpty() || r.p("type").equals(s(sh, "type")))
                out.add(o("id", n(sh, "id"), "name", s(sh, "name"), "type", s(sh, "type"), "selected", 0));
        return o("data", out);
    }

    private JsonObject platformShipping(String id) {
        JsonObject sh = shippings.get(number(id));
        if (sh == null || !"platform".equals(s(sh, "type"))) throw fail("请选择配送方式");
        return sh;
    }

    // ---------------------------------------------------------------- cart

    private List<Cart> myCart(User u) {
        List<Cart> l = new ArrayList<>();
        for (Cart c : carts) if (c.user == u.id) l.add(c);
        return l;
    }

    private Cart myCart(User u, String id) {
        for (Cart c : myCart(u)) if (("" + c.id).equals(id)) return c;
        throw fail("购物车商品不存在");
    }

    private void addToCart(User u, String id, String type, String num, boolean dry) {
        JsonObject g = goodsOf(id);
        if (!type.isEmpty() && !type.equals(s(g, "type"))) throw fail("商品类型不符");
        if (!CART_TYPES.contains(s(g, "type"))) throw fail("该商品不能加入购物车");
        int n = number(num);
        if (n < 1) throw fail("购买数量有误");
        Cart c = null;
        for (Cart x : myCart(u)) if (x.goods == n(g, "id")) c = x;
        if ((c == null ? 0 : c.num) + n > n(g, "inventory")) throw fail(s(g, "name") + "库存不足");
        if (dry) return;
        if (c == null) {
            c = new Cart();
            c.id = ++nextId;
            c.user = u.id;
            c.goods = n(g, "id");
            carts.add(c);
        }
        c.num += n;
    }

    private JsonElement cartAdd(Req r) {
        addToCart(r.user, r.p("goods_id"), r.p("goods_type"), r.p("num"), false);
        return o("message", "添加成功");
    }

    private JsonElement cartMultiAdd(Req r) {
        JsonArray l = r.json == null ? null : r.json.getAsJsonArray("goods");
        if (l == null || l.size() == 0) throw fail("请选择商品");
        for (int pass = 0; pass < 2; pass++)
            for (JsonElement e : l)
                addToCart(r.user, s(e.getAsJsonObject(), "goods_id"), s(e.getAsJsonObject(), "goods_type"),
                        s(e.getAsJsonObject(), "num"), pass == 0);
        return o("message", "添加成功");
    }

    private JsonElement cart(Req r) {
        List<Cart> mine = myCart(r.user);
        if ("POST".equals(r.method)) {
            Set<String> ids = new HashSet<>();
            JsonElement sel = r.json == null ? null : r.json.get("cart_id");
            if (sel != null && sel.isJsonArray()) for (JsonElement e : sel.getAsJsonArray()) ids.add(e.getAsString());
            for (Cart c : mine) c.selected = ids.contains("" + c.id);
        }
        return cartJson(mine, false);
    }

    private JsonElement cartUpdate(Req r) {
        Cart c = myCart(r.user, r.p("cart_id"));
        if ("delete".equals(r.p("type"))) {
            carts.remove(c);
            return o("message", "删除成功");
        }
        int n = number(r.p("num"));
        if (n < 1) throw fail("购买数量有误");
        if (n > n(goods.get(c.goods), "inventory")) throw fail("库存不足");
        c.num = n;
        return o("message", "修改成功");
    }

    private JsonElement cartSummary(Req r) {
        BigDecimal sum = ZERO;
        for (Cart c : myCart(r.user))
            if (c.selected) sum = sum.add(dec(s(goods.get(c.goods), "price")).multiply(new BigDecimal(c.num)));
        return o("total", m(sum));
    }

    private JsonObject shippingOf(Cart c) {
        int id = c.shipping != 0 ? c.shipping : stores.get(n(goods.get(c.goods), "store_id")).getAsJsonArray("shippings").get(0).getAsInt();
        return shippings.get(id);
    }

    /** The cart (or a checkout) grouped by store, with selected flags and totals computed from prices and schemes. */
    private JsonObject cartJson(List<Cart> list, boolean checkout) {
        Map<Integer, JsonArray> byStore = new LinkedHashMap<>();
        Map<Integer, Boolean> storeSel = new HashMap<>();
        BigDecimal amount = ZERO, cash = ZERO, coupons = ZERO, credit = ZERO, ship = ZERO;
        int units = 0;
        boolean all = !list.isEmpty();
        for (Cart c : list) {
            JsonObject g = goods.get(c.goods), gj = goodsRow(g);
            int sid = n(g, "store_id");
            boolean sel = checkout || c.selected;
            all &= sel;
            gj.add("pricing_schemes", schemes(g));
            byStore.computeIfAbsent(sid, k -> new JsonArray()).add(o("id", c.id, "number", c.num, "selected", sel ? 1 : 0,
                    "shipping_id", c.shipping, "pricing_schemes", o("key", c.key), "goods", gj));
            storeSel.put(sid, storeSel.getOrDefault(sid, true) && sel);
            if (!sel) continue;
            BigDecimal n = new BigDecimal(c.num);
            JsonArray sc = g.getAsJsonArray("schemes").get(c.key).getAsJsonArray();
            units += c.num;
            amount = amount.add(dec(s(g, "price")).multiply(n));
            cash = cash.add(dec(sc.get(1).getAsString()).multiply(n));
            credit = credit.add(dec(sc.get(2).getAsString()).multiply(n));
            coupons = coupons.add(dec(sc.get(3).getAsString()).multiply(n));
            if (checkout && shippingOf(c).get("charge").getAsBoolean()) ship = ship.add(dec(s(g, "shipping_fee")));
        }
        JsonArray detail = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byStore.entrySet()) {
            JsonObject st = stores.get(e.getKey());
            detail.add(o("store", o("id", e.getKey(), "name", s(st, "name"), "selected", storeSel.get(e.getKey()) ? 1 : 0,
                    "shippings", storeShippings(st)), "goods", e.getValue()));
        }
        if (checkout) amount = amount.add(ship);
        return o("detail", list.isEmpty() ? null : detail, "total", o("selected", all ? 1 : 0, "amount", m(amount),
                "goods_number", units, "cash_total", m(cash), "coupons_total", m(coupons),
                "credit_score_total", credit.stripTrailingZeros().toPlainString(), "shipping_total", ship.setScale(2, RoundingMode.HALF_UP)));
    }

    /** Applies a settlement body (cart ids with their chosen shipping and pricing scheme) to the user's cart rows. */
    private List<Cart> settle(User u, JsonObject body) {
        JsonElement st = body == null ? null : body.get("settlement");
        if (st == null || !st.isJsonArray() || st.getAsJsonArray().size() == 0) throw fail("请选择购物车里的商品");
        List<Cart> out = new ArrayList<>();
        List<int[]> choices = new ArrayList<>();
        for (JsonElement e : st.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            Cart c = myCart(u, s(s, "cart_id"));
            String sid = s(s, "shipping_id");
            int[] choice = {c.shipping, c.key};
            if (!sid.isEmpty() && !"0".equals(sid)) {
                boolean ok = false;
                for (JsonElement id : stores.get(n(goods.get(c.goods), "store_id")).getAsJsonArray("shippings"))
                    ok |= id.getAsString().equals(sid);
                if (!ok) throw fail("请选择配送方式");
                choice[0] = Integer.parseInt(sid);
            }
            JsonElement ps = s.get("pricing_schemes");
            if (ps != null && ps.isJsonObject() && ps.getAsJsonObject().has("desc"))
                choice[1] = scheme(goods.get(c.goods), ps.getAsJsonObject());
            if (!out.contains(c)) {
                out.add(c);
                choices.add(choice);
            }
        }
        for (int i = 0; i < out.size(); i++) {
            out.get(i).shipping = choices.get(i)[0];
            out.get(i).key = choices.get(i)[1];
        }
        return out;
    }

    private int scheme(JsonObject g, JsonObject chosen) {
        if (chosen == null) throw fail("请选择结算方式");
        JsonArray sc = g.getAsJsonArray("schemes");
        for (int k = 0; k < sc.size(); k++) {
            JsonArray t = sc.get(k).getAsJsonArray();
            if (t.get(0).getAsString().equals(s(chosen, "desc")) && dec(t.get(1).getAsString()).compareTo(dec(s(chosen, "cash"))) == 0)
                return k;
        }
        throw fail("请选择结算方式");
    }

    // ---------------------------------------------------------------- orders

    private Order newOrder(User u, String kind, int store, Addr a) {
        Order x = new Order();
        x.id = ++nextId;
        x.user = u.id;
        x.kind = kind;
        x.store = store;
        x.address = a == null ? null : addrJson(a);
        x.createdAt = now();
        x.number = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + x.id;
        orders.add(x);
        return x;
    }

    private void addLine(Order x, JsonObject g, int num, boolean stock) {
        JsonObject row = goodsRow(g);
        x.lines.add(o("number", num, "subtotal", m(dec(s(g, "price")).multiply(new BigDecimal(num))), "goods",
                o("id", n(g, "id"), "type", s(g, "type"), "name", s(g, "name"), "subtitle", s(g, "subtitle"),
                        "price", s(g, "price"), "images", row.get("images"))));
        if (!stock) return;
        g.addProperty("inventory", n(g, "inventory") - num);
        g.addProperty("is_sale", n(g, "is_sale") + num);
    }

    private JsonObject orderJson(Order x) {
        JsonObject st = stores.get(x.store);
        return o("id", x.id, "order_number", x.number, "status", x.status, "status_text", STATUS[x.status - 100],
                "delete_able", x.status == 100 || x.status == 103 ? 1 : 0, "kind", x.kind,
                "store", st == null ? null : o("id", x.store, "name", s(st, "name")), "order_goods", o("data", x.lines),
                "order_money", m(x.money), "pay_coupons_number", m(x.coupons), "pay_credit_score", x.credit.toPlainString(),
                "shipping_fee", m(x.shipping), "payment_type", x.payment, "address", x.address, "created_at", x.createdAt);
    }

    private Order myOrder(User u, String id) {
        for (Order x : orders) if (x.user == u.id && !x.deleted && ("" + x.id).equals(id)) return x;
        throw fail("订单不存在");
    }

    private JsonElement orderStore(Req r) {
        List<Cart> list = settle(r.user, r.json);
        Addr a = myAddress(r.user, r.p("address_id"), "请选择配送地址!");
        for (Cart c : list)
            if (c.num > n(goods.get(c.goods), "inventory")) throw fail(s(goods.get(c.goods), "name") + "库存不足");
        JsonObject t = cartJson(list, true).getAsJsonObject("total");
        Set<Integer> storeIds = new HashSet<>();
        for (Cart c : list) storeIds.add(n(goods.get(c.goods), "store_id"));
        Order x = newOrder(r.user, "cart", storeIds.size() == 1 ? storeIds.iterator().next() : 0, a);
        for (Cart c : list) addLine(x, goods.get(c.goods), c.num, true);
        x.shipping = dec(t.get("shipping_total").getAsString());
        x.money = dec(t.get("cash_total").getAsString()).add(x.shipping);
        x.coupons = dec(t.get("coupons_total").getAsString());
        x.credit = dec(t.get("credit_score_total").getAsString());
        carts.removeAll(list);
        return o("message", "下单成功", "msg", "下单成功", "order", o("id", x.id, "order_number", x.number,
                "order_money", x.money, "pay_coupons_number", x.coupons, "pay_credit_score", x.credit));
    }

    private JsonElement orderLimit(Req r) {
        JsonObject g = goodsOf(r.p("goods_id"));
        if (!"buylimit".equals(s(g, "type"))) throw fail("该商品不是抢购商品");
        for (Order x : orders)
            if (x.user == r.user.id && !x.deleted && "limit".equals(x.kind)
                    && x.lines.get(0).getAsJsonObject().getAsJsonObject("goods").get("id").getAsInt() == n(g, "id"))
                throw fail("每人限购一件");
        if (n(g, "inventory") < 1) throw fail("已抢光");
        Addr a = myAddress(r.user, r.p("address_id"), "请选择配送地址!");
        JsonObject sh = platformShipping(r.p("shipping_id"));
        JsonElement chosen = r.json == null ? null : r.json.get("price_schemes");
        JsonArray sc = g.getAsJsonArray("schemes").get(scheme(g, chosen != null && chosen.isJsonObject() ? chosen.getAsJsonObject() : null)).getAsJsonArray();
        Order x = newOrder(r.user, "limit", n(g, "store_id"), a);
        addLine(x, g, 1, true);
        x.shipping = sh.get("charge").getAsBoolean() ? dec(s(g, "shipping_fee")) : ZERO;
        x.money = dec(sc.get(1).getAsString()).add(x.shipping);
        x.credit = dec(sc.get(2).getAsString());
        x.coupons = dec(sc.get(3).getAsString());
        return o("status", true, "msg", "抢购成功", "message", "抢购成功", "data", o("id", x.id, "order_number", x.number,
                "order_money", x.money, "pay_coupons_number", m(x.coupons), "pay_credit_score", x.credit.toPlainString()));
    }

    private JsonElement orderExchange(Req r) {
        JsonObject g = goodsOf(r.p("goods_id"));
        if (!"exchange".equals(s(g, "type"))) throw fail("该商品不能兑换");
        Addr a = myAddress(r.user, r.p("address_id"), "请选择配送地址!");
        JsonObject sh = platformShipping(r.p("shipping_id"));
        if (n(g, "inventory") < 1) throw fail("已兑完");
        if (r.user.credit < n(g, "score")) throw fail("积分不足");
        if (n(g, "new_user_promotion") == 1)
            for (Order x : orders)
                if (x.user == r.user.id && !x.deleted && "exchange".equals(x.kind)
                        && x.lines.get(0).getAsJsonObject().getAsJsonObject("goods").get("id").getAsInt() == n(g, "id"))
                    throw fail("新人专享，每人限兑一次");
        Order x = newOrder(r.user, "exchange", n(g, "store_id"), a);
        addLine(x, g, 1, true);
        x.shipping = sh.get("charge").getAsBoolean() ? dec(s(g, "shipping_fee")) : ZERO;
        x.money = x.shipping;
        x.credit = new BigDecimal(n(g, "score"));
        return o("status", true, "msg", "兑换订单已生成", "message", "兑换订单已生成", "data", o("id", x.id));
    }

    private JsonElement payment(Req r) {
        Order x = myOrder(r.user, r.p("order_id"));
        if (x.status != 100) throw fail("订单已支付");
        String type = r.p("payment_type");
        if ("alipay".equals(type))
            return o("status", true, "data", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + x.number
                    + "&total_amount=" + m(x.money) + "&sign_type=RSA2&sign=stand-in");
        if ("wechat".equals(type))
            return o("status", true, "data", o("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid",
                    "wx" + x.number, "noncestr", hex(16), "timestamp", System.currentTimeMillis() / 1000, "package", "Sign=WXPay",
                    "sign", hex(32)));
        if (!"gold_score".equals(type)) throw fail("不支持的支付方式");
        User u = r.user;
        if (u.gold.compareTo(x.money) < 0 || u.coupons.compareTo(x.coupons) < 0 || new BigDecimal(u.credit).compareTo(x.credit) < 0)
            return o("status", false, "message", "金积分不足");
        u.gold = u.gold.subtract(x.money);
        u.coupons = u.coupons.subtract(x.coupons);
        u.credit -= x.credit.intValue();
        if (x.money.signum() > 0) asset(u, "gold_score", "订单支付", "-" + m(x.money), now());
        if (x.coupons.signum() > 0) asset(u, "coupons", "订单支付", "-" + m(x.coupons), now());
        if (x.credit.signum() > 0) asset(u, "credit_score", "exchange".equals(x.kind) ? "积分兑换" : "订单支付", "-" + x.credit.toPlainString(), now());
        for (JsonElement l : x.lines)
            if ("partner".equals(s(l.getAsJsonObject().getAsJsonObject("goods"), "type"))) u.level = 101;
        x.status = 101;
        x.payment = type;
        return o("status", true, "message", "支付成功");
    }

    private JsonElement orderList(Req r) {
        String status = r.p("status");
        List<JsonElement> l = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order x = orders.get(i);
            if (x.user == r.user.id && !x.deleted && (status.isEmpty() || status.equals("" + x.status))) l.add(orderJson(x));
        }
        return page(r, l);
    }

    private JsonElement orderShow(Req r) {
        JsonObject j = orderJson(myOrder(r.user, r.p("id").isEmpty() ? r.p("order_id") : r.p("id")));
        j.add("data", js(Arrays.asList(j.deepCopy())));
        return j;
    }

    private JsonElement receive(Req r) {
        Order x = myOrder(r.user, r.p("id").isEmpty() ? r.p("order_id") : r.p("id"));
        if (x.status != 101 && x.status != 102) throw fail("该订单不能确认收货");
        x.status = 103;
        return o("message", "已确认收货");
    }

    private JsonElement deleteOrder(Req r) {
        Order x = myOrder(r.user, r.p("order_id").isEmpty() ? r.p("id") : r.p("order_id"));
        if (x.status != 100 && x.status != 103) throw fail("该订单不能删除");
        if (x.status == 100)
            for (JsonElement e : x.lines) {
                JsonObject g = goods.get(e.getAsJsonObject().getAsJsonObject("goods").get("id").getAsInt());
                int num = e.getAsJsonObject().get("number").getAsInt();
                g.addProperty("inventory", n(g, "inventory") + num);
                g.addProperty("is_sale", n(g, "is_sale") - num);
            }
        x.deleted = true;
        return o("message", "删除成功");
    }

    // ---------------------------------------------------------------- merchants

    private JsonElement joinHelps(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("join_helps"))
            out.add(o("title", e.getAsJsonArray().get(0), "thumbnail", Arrays.asList(abs(e.getAsJsonArray().get(1).getAsString()))));
        return o("data", out);
    }

    private JsonElement agents(Req r) {
        JsonArray out = new JsonArray();
        JsonObject fees = data.getAsJsonObject("franchise").getAsJsonObject("fees");
        for (JsonElement e : children(r.p("parent_code"))) {
            String code = e.getAsJsonArray().get(0).getAsString();
            int st = locationStatus.containsKey(code) ? locationStatus.get(code) : 100;
            out.add(o("location_name", e.getAsJsonArray().get(1), "location_code", code, "level", 100 + depth(code), "status", st,
                    "status_tips", st == 100 ? "可申请" : st == 101 ? "审核中" : "已招募",
                    "participation_fee", o("fee", s(fees, "" + (100 + depth(code))))));
        }
        return o("data", out);
    }

    private JsonElement joinRecord(Req r) {
        String type = r.need("type", "请选择加盟类型");
        if (!Arrays.asList("100", "101", "102").contains(type)) throw fail("加盟类型错误");
        String p = r.need("province", "请先选择省级地区"), c = r.need("city", "请先选择城市地区"), d = r.need("district", "请先选择地区");
        regionChain(p, c, d);
        r.need("coordinate", "请获取店铺位置!");
        r.need("detailed_address", "请输入详情地址!");
        if (!mobile(r.need("recommend_contact_phone", "请输入推荐人号码!"))) throw fail("请输入正确的推荐人号码!");
        r.need("contact", "请输入联系人!");
        if (!mobile(r.need("phone", "请输入联系电话!"))) throw fail("请输入正确的联系电话!");
        for (String k : new String[]{"essential_material_ids", "other_material_ids"})
            for (String id : r.p(k).split(",")) if (!id.trim().isEmpty()) ownImage(r.user, id.trim());
        if ("100".equals(type)) {
            String loc = "101".equals(r.p("level")) ? c : "102".equals(r.p("level")) ? d : p;
            if (locationStatus.containsKey(loc) && locationStatus.get(loc) != 100) throw fail("该区域已有加盟申请");
            locationStatus.put(loc, 101);
        }
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) rec.addProperty(e.getKey(), e.getValue());
        rec.addProperty("status", 100);
        rec.addProperty("created_at", now());
        rows.add(new Row(r.user.id, "join", rec));
        return o("message", "申请已提交，请等待审核");
    }

    // ---------------------------------------------------------------- pages and images

    private synchronized String html(String path) {
        String id = path.substring(path.lastIndexOf('/') + 1), title, body;
        if (path.startsWith("/h5/goods/")) {
            JsonObject g = goodsOf(id);
            title = s(g, "name");
            StringBuilder b = new StringBuilder("<p>" + s(g, "subtitle") + "</p>");
            for (JsonElement e : g.getAsJsonArray("detail"))
                b.append("<p>").append(e.getAsJsonArray().get(0).getAsString()).append("：").append(e.getAsJsonArray().get(1).getAsString()).append("</p>");
            for (JsonElement e : imgs(g)) b.append("<img style=\"width:100%\" src=\"").append(abs(e.getAsString())).append("\"/>");
            body = b.toString();
        } else {
            JsonArray a = data.getAsJsonObject("articles").getAsJsonArray(id);
            if (a == null) throw new Req.Fail(404, "文章不存在");
            title = a.get(0).getAsString();
            body = a.get(1).getAsString();
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    static byte[] png(String seed) {
        int w = 160, c = 0x303030 | (seed.hashCode() & 0xC0C0C0), light = c | 0x606060;
        BufferedImage im = new BufferedImage(w, w, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < w; y++) for (int x = 0; x < w; x++) im.setRGB(x, y, (x / 20 + y / 20) % 2 == 0 ? c : light);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        for (JsonElement e : data.getAsJsonArray("shippings")) shippings.put(n(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("stores")) stores.put(n(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("goods")) goods.put(n(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("regions").entrySet())
            for (JsonElement c : e.getValue().getAsJsonArray()) {
                regionParent.put(c.getAsJsonArray().get(0).getAsString(), e.getKey());
                regionNames.put(c.getAsJsonArray().get(0).getAsString(), c.getAsJsonArray().get(1).getAsString());
            }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("franchise").getAsJsonObject("status").entrySet())
            locationStatus.put(e.getKey(), e.getValue().getAsInt());
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject j = e.getAsJsonObject();
            User u = new User();
            u.id = n(j, "id");
            u.phone = s(j, "phone");
            u.password = s(j, "password");
            u.nickname = s(j, "nickname");
            u.gold = dec(s(j, "gold_score"));
            u.silver = dec(s(j, "silver_score"));
            u.coupons = dec(s(j, "coupons_total"));
            u.credit = n(j, "credit_score");
            u.isAuth = n(j, "is_auth");
            u.level = n(j, "level");
            u.inviter = n(j, "inviter_id");
            u.createdAt = s(j, "created_at");
            users.put(u.id, u);
        }
        for (JsonElement e : data.getAsJsonArray("addresses")) {
            JsonObject j = e.getAsJsonObject();
            Addr a = new Addr();
            a.id = ++nextId;
            a.user = n(j, "user_id");
            a.consignee = s(j, "consignee");
            a.phone = s(j, "phone");
            a.province = s(j, "province");
            a.city = s(j, "city");
            a.district = s(j, "district");
            a.detail = s(j, "detailed_address");
            a.def = j.get("is_default").getAsBoolean();
            addresses.add(a);
        }
        for (JsonElement e : data.getAsJsonArray("assets")) {
            JsonArray t = e.getAsJsonArray();
            asset(users.get(t.get(0).getAsInt()), t.get(1).getAsString(), t.get(2).getAsString(), t.get(3).getAsString(), t.get(4).getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("withdrawals")) {
            JsonArray t = e.getAsJsonArray();
            rows.add(new Row(t.get(0).getAsInt(), "withdraw", o("amount", m(dec(t.get(1).getAsString())), "account", t.get(2), "account_name", t.get(3),
                    "status_text", t.get(4), "transfer_text", t.get(5), "created_at", t.get(6))));
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonArray t = e.getAsJsonArray();
            User u = users.get(t.get(0).getAsInt());
            JsonObject g = goods.get(t.get(1).getAsInt());
            List<Addr> own = myAddresses(u);
            Order x = newOrder(u, "cart", n(g, "store_id"), own.isEmpty() ? null : own.get(0));
            addLine(x, g, t.get(2).getAsInt(), false);
            x.shipping = dec(s(g, "shipping_fee"));
            x.money = dec(s(g, "price")).multiply(new BigDecimal(t.get(2).getAsInt())).add(x.shipping);
            x.status = t.get(3).getAsInt();
            x.payment = "gold_score";
        }
    }

    // ---------------------------------------------------------------- helpers

    private User newUser(String phone, String nickname) {
        User u = new User();
        u.id = ++nextId;
        u.phone = phone;
        u.nickname = nickname;
        u.isAuth = 100;
        u.level = 100;
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
        return null;
    }

    private String token(User u) {
        String t = hex(32);
        tokens.put(t, u.id);
        return t;
    }

    private JsonObject meta(User u) {
        return o("access_token", token(u), "token_type", "Bearer", "expires_in", 7200);
    }

    private User me(Req r) {
        String a = r.auth == null ? "" : r.auth.trim();
        Integer id = tokens.get(a.substring(a.lastIndexOf(' ') + 1));
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Req.Fail(401, "请重新登录!");
        return u;
    }

    private String hex(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    private String abs(String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http")) return rel;
        return url() + (rel.startsWith("/") ? rel : "/storage/" + rel);
    }

    private JsonObject page(Req r, List<JsonElement> all) {
        int p = Math.max(1, r.i("page", 1)), from = (p - 1) * 10;
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + 10); i++) a.add(all.get(i));
        return o("data", a, "meta", o("current_page", p, "per_page", 10, "total", all.size(), "last_page", Math.max(1, (all.size() + 9) / 10)));
    }

    static Req.Fail fail(String message) {
        return new Req.Fail(422, message);
    }

    static boolean mobile(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    static void password(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) throw fail("密码长度为6-20位");
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    static BigDecimal dec(String s) {
        try {
            return s == null || s.trim().isEmpty() ? ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw fail("金额格式错误");
        }
    }

    static String m(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], js(kv[i + 1]));
        return j;
    }

    static JsonElement js(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(js(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }
}
