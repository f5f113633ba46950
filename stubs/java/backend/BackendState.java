/*
 * Stand-in for the app's backend: the in-memory state behind BackendServer (users, bikes, orders,
 * payments, records) and the data file it starts from (stubs/resources/backend/).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.inuker.bluetooth.library.SimulatedLock;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class BackendState {
    static final BigDecimal ZERO = new BigDecimal("0.00");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");

    final JsonObject cfg;
    final Map<String, Bike> bikes = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    /** phone -> {safetyCode, timeStamp} issued by getSmsCodeSafetyCode */
    final Map<String, String[]> safety = new HashMap<>();
    /** phone -> {smsCode, issuedAtMillis} sent through the SMS gateway stand-in */
    final Map<String, String[]> sms = new HashMap<>();
    final Set<String> smsChecked = new HashSet<>();
    final Set<String> codeNumbers = new HashSet<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Pay> pays = new HashMap<>();
    final Map<Long, Power> powers = new HashMap<>();
    final Map<String, Map<String, Object>> assists = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> usedRechargeCards = new HashSet<>();
    final List<Map<String, Object>> claims = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    /** LeanCloud installationId -> the saved installation {objectId, createdAt} */
    final Map<String, Map<String, Object>> installations = new HashMap<>();
    final Random rnd = new Random();
    long seq = 1000;
    long clockOffset;

    static class Bike {
        String no, typeBig, typeSmall, typeName, address, imei, music, password, proto, key;
        double lat, lng, mileage;
        BigDecimal hourPrice, dayPrice;
        int hourUnit;
        Map<String, String> longPrices = new LinkedHashMap<>();
        boolean locked = true;
    }

    static class User {
        long id;
        String phone, token, nick, head = "", name = "", idNumber = "", campusCardNumber = "", deviceToken = "";
        String wxOpenId, qqOpenId, wxUnionid, assistToken = "", zfbName = "", zfbAccount = "";
        int verify, userProfileType, isHaveCard, deposit, credit, zfbStatus;
        long trialEnd, depositTime;
        BigDecimal balance = ZERO, shareIncome = ZERO, depositMoney = ZERO;
        double lat, lng;
        Map<String, Object> remind;
        final List<Coupon> coupons = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final Set<String> redeemed = new HashSet<>(), readNotices = new HashSet<>();
        final List<Map<String, Object>> consum = new ArrayList<>(), balanceLog = new ArrayList<>(),
                credits = new ArrayList<>(), shares = new ArrayList<>(), messages = new ArrayList<>(), reminders = new ArrayList<>();
    }

    /** Serialised as CouponListBean, so the field names are the app's. */
    static class Coupon {
        long id, usercouId, userId;
        String couName, couCode, information, couponStyle = "0", createTime, startTime, endTime, useTime = "", type = "";
        int couType, couUsedin, used;
        BigDecimal couCut, couDiscount, couFull;
        transient long endMs;
    }

    static class Card {
        String orderNo, cardId, species, typeBig;
        long start, end;
        int days, freeMinutes;
        BigDecimal price;
        boolean refunded;
    }

    /** type: 1 penalty, 2 hour lease, 3 long lease, 4 day lease. status: 0 unpaid, 1 reserved/booked, 2 in use, 3 done, 4 cancelled, 5 awaiting first payment. */
    static class Order {
        String no, bike, leaseName = "", pictures = "", evaluate = "";
        long userId, created, appointUntil, start, end, leaseEnd;
        int type, status, minutes, months, stars;
        BigDecimal fee = ZERO, dispatchFee = ZERO, paid = ZERO, deposit = ZERO;
        boolean fault, shared;
        final List<double[]> track = new ArrayList<>();
        final List<String> dates = new ArrayList<>(), shareDates = new ArrayList<>();
    }

    /** An order handed to WeChat Pay / Alipay: unpaid until markPaid (the payment's callback). */
    static class Pay {
        String no, kind, ref, payType;
        long userId, couponId;
        BigDecimal amount;
        boolean paid;
    }

    static class Power {
        String no, bike;
        int type;
        Map<String, Object> station;
        double lat, lng, mileage;
        long created;
        BigDecimal batteryFee, deliveryFee;
    }

    BackendState() {
        cfg = load("backend.json");
        for (JsonElement e : load("bikes.json").getAsJsonArray("bikes")) {
            JsonObject o = e.getAsJsonObject();
            Bike b = new Bike();
            b.no = s(o, "bikeNumber"); b.typeBig = s(o, "typeBig"); b.typeSmall = s(o, "typeSmall"); b.typeName = s(o, "bikeTypeName");
            b.address = s(o, "address"); b.imei = s(o, "imei"); b.music = s(o, "music"); b.proto = s(o, "bluetoothProtocolType");
            b.key = s(o, "bluetoothKey"); b.password = lockPassword(s(o, "lockPin"));
            b.lat = o.get("lat").getAsDouble(); b.lng = o.get("lng").getAsDouble(); b.mileage = o.get("mileage").getAsDouble();
            b.hourPrice = money(s(o, "hourPrice")); b.hourUnit = o.get("hourUnit").getAsInt(); b.dayPrice = money(s(o, "dayPrice"));
            for (Map.Entry<String, JsonElement> p : o.getAsJsonObject("longPrices").entrySet()) b.longPrices.put(p.getKey(), p.getValue().getAsString());
            bikes.put(b.no, b);
            // The bike's lock, in range of the phone, under the id its kind's code looks up (own: the IMEI as an
            // address; tbit: the IMEI as machine id, keyed by bluetoothKey; xiaoan: the IMEI). BL52 locks are not simulated.
            if ("1".equals(b.proto)) SimulatedLock.add(b.imei.replaceAll("(.{2})(?!$)", "$1:"), s(o, "lockPin"));
            if ("2".equals(b.proto)) SimulatedLock.add(b.imei, b.key);
            if ("3".equals(b.proto)) SimulatedLock.add(b.imei, s(o, "lockPin"));
        }
    }

    private static JsonObject load(String name) {
        try (InputStream in = BackendState.class.getResourceAsStream("/backend/" + name)) {
            if (in != null) return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            return new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/resources/backend", name)), StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("backend data file " + name + " not found", e);
        }
    }

    static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    String c(String k) {
        return s(cfg, k);
    }

    int ci(String k) {
        return cfg.get(k).getAsInt();
    }

    // ---- time ----
    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static String fmt(long ms) { return ms == 0 ? "" : LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TIME); }

    static String hm(long ms) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(HM); }

    String nextNo(String prefix) {
        return prefix + (now() / 1000) + (++seq);
    }

    // ---- money ----
    static BigDecimal money(String v) { return new BigDecimal(v == null || v.isEmpty() ? "0" : v.trim()).setScale(2, RoundingMode.HALF_UP); }

    static BigDecimal money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP); }

    // ---- crypto the app's protocol needs ----
    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SMS request code: AES/CBC/PKCS5 with the key and IV of LoginActivity / UpdatePhoneActivity, Base64. */
    static String decryptSmsRequest(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("YOUR_AES_IV_16BY".getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64.replace(' ', '+').trim())), StandardCharsets.UTF_8);
    }

    /** bluetoothPassword as utils/AESCoder decrypts it: key zero-padded to 16 bytes, its IV, Base64. */
    static String lockPassword(String pin) {
        try {
            byte[] key = new byte[16];
            byte[] k = "YOUR_AES_KEY".getBytes(StandardCharsets.UTF_8);
            System.arraycopy(k, 0, key, 0, Math.min(k.length, 16));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec("010a36c3-c601-4a".getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(pin.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- geometry ----
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** "lng,lat" as the app sends it; null when absent. */
    static double[] lngLat(String v) {
        try {
            String[] p = v.split(",");
            return new double[]{Double.parseDouble(p[1].trim()), Double.parseDouble(p[0].trim())};
        } catch (Exception e) {
            return null;
        }
    }

    JsonObject campus() {
        return cfg.getAsJsonObject("campus");
    }

    boolean inCampus(double lat, double lng) {
        JsonObject c = campus();
        return meters(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble()) <= c.get("radius").getAsDouble();
    }

    // ---- users ----
    User userByPhone(String phone) {
        for (User u : users) if (phone.equals(u.phone)) return u;
        return null;
    }

    User newUser(String phone) {
        User u = new User();
        u.id = users.size() + 1;
        u.phone = phone;
        u.nick = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.add(u);
        credit(u, ci("creditStart"), "注册获得初始规范分");
        message(u, "欢迎使用校园出行", "完成实名认证并缴纳押金后即可用车。", 3, "", null);
        return u;
    }

    String login(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = md5(u.phone + now() + rnd.nextLong());
        tokens.put(u.token, u);
        return u.token;
    }

    // ---- records ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    void credit(User u, int delta, String remark) {
        int before = u.credit;
        u.credit = Math.max(0, Math.min(100, u.credit + delta));
        if (u.credit == before) return;
        u.credits.add(0, m("createTime", fmt(now()), "creditScore", String.valueOf(Math.abs(u.credit - before)), "plusMinus", delta >= 0 ? "1" : "0", "remark", remark));
        if (delta < 0) {
            u.remind = m("remindTitle", "规范分变动提醒", "remindsContent", java.util.Collections.singletonList(
                    m("changeName", "规范分", "color", "#FE5930", "beforeChange", String.valueOf(before), "afterChange", String.valueOf(u.credit))));
        }
    }

    void message(User u, String title, String content, int jumpType, String orderNo, Map<String, Object> route) {
        u.messages.add(0, m("msgId", ++seq, "msgTitle", title, "msgContent", content, "msgPictureUrl", "", "msgStyle", 0,
                "createTime", fmt(now()), "isRead", 0, "msgJumpType", jumpType, "msgTriggerUrl", c("userGuideUrl"),
                "orderNo", orderNo, "getMyRouteParam", route, "xcxMsgId", "", "operationTips", ""));
    }

    /** A wallet movement: the balance list, and the spending list (color 2 "+", 3 "-"). */
    void wallet(User u, BigDecimal amount, String what) {
        u.balance = money(u.balance.add(amount));
        boolean in = amount.signum() >= 0;
        u.balanceLog.add(0, m("amount", (in ? "+" : "") + amount.toPlainString(), "createTime", fmt(now()), "revExpType", in ? "1" : "0",
                "typeInstr", what, "plusMinus", in ? "+" : "-", "remark", what));
    }

    void consum(User u, BigDecimal amount, boolean in, String what, String returned) {
        u.consum.add(0, m("color", in ? 2 : 3, "total_fee", money(amount).toPlainString(), "order_type", what,
                "return_money", returned, "create_time", fmt(now())));
    }
}
