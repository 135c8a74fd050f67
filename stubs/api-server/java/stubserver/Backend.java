/*
 * State and request types of the stub API server (see ApiServer): a stand-in for the app's backend
 * API for tests and local runs. The state is the seed file (stubs/api-server/seed.json) held as
 * fastjson objects; every reply is computed from it and from the request, and requests that change
 * something (orders, people, budgets, messages, settings, codes, bindings) change it.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Backend {

    static final int PAGE_SIZE = 5;
    static final String DEFAULT_PASSWORD = "123456";
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DM = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Pattern RELATIVE = Pattern.compile("^T([+-]\\d+)?( \\d{2}:\\d{2}(:\\d{2})?)?$");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private final Path seedFile;
    private final Path filesDir;
    private final String baseUrl;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Random random = new Random();
    private JSONObject s;
    private int fileSeq;

    Backend(Path seedFile, Path filesDir, String baseUrl) {
        this.seedFile = seedFile;
        this.filesDir = filesDir;
        this.baseUrl = baseUrl;
        reset();
    }

    // ================================================================== state

    synchronized void reset() {
        try {
            String text = Files.readString(seedFile, StandardCharsets.UTF_8);
            s = (JSONObject) resolveDates(JSON.parseObject(text, Feature.OrderedField), LocalDate.now());
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read seed " + seedFile, e);
        }
        codes.clear();
        lastCodes.clear();
        writeFile(movieImageName(), ApiServer.png(300, 420, project().getIntValue("projectid")));
    }

    synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    synchronized void setMaintenance(boolean on) {
        s.getJSONObject("app").put("maintenance", on);
    }

    synchronized void setLatestVersion(String version) {
        s.getJSONObject("app").put("latestVersion", version);
        s.getJSONObject("app").put("force", 1);
    }

    synchronized void setLockDates() {
        project().put("lockDates", new JSONArray());
    }

    /** Seed strings "T", "T-2", "T+1 10:00" or "T-3 09:30:00" become dates relative to today. */
    private static Object resolveDates(Object v, LocalDate today) {
        if (v instanceof JSONObject o) {
            for (Map.Entry<String, Object> e : o.entrySet()) e.setValue(resolveDates(e.getValue(), today));
        } else if (v instanceof JSONArray a) {
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i), today));
        } else if (v instanceof String str) {
            Matcher m = RELATIVE.matcher(str);
            if (m.matches()) {
                LocalDate d = today.plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
                return d + (m.group(2) == null ? "" : m.group(2));
            }
        }
        return v;
    }

    synchronized void deleteFiles() {
        try (var files = Files.list(filesDir)) {
            for (Path f : files.collect(Collectors.toList())) Files.deleteIfExists(f);
            Files.deleteIfExists(filesDir);
        } catch (IOException ignored) {
            // a temporary directory; leaving it behind does no harm
        }
    }

    synchronized byte[] file(String name) {
        if (!name.matches("[A-Za-z0-9._-]+")) return null;
        Path p = filesDir.resolve(name);
        try {
            return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private String writeFile(String name, byte[] data) {
        try {
            Files.write(filesDir.resolve(name), data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return baseUrl + "/files/" + name;
    }

    private String writeCsv(String prefix, List<List<Object>> lines) {
        StringBuilder sb = new StringBuilder("\uFEFF");
        for (List<Object> line : lines) {
            sb.append(line.stream().map(x -> {
                String t = String.valueOf(x);
                return t.contains(",") || t.contains("\"") ? "\"" + t.replace("\"", "\"\"") + "\"" : t;
            }).collect(Collectors.joining(","))).append("\r\n");
        }
        return writeFile(prefix + "-" + (++fileSeq) + ".csv", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String movieImageName() {
        return "movie-" + project().getIntValue("projectid") + ".png";
    }

    // ================================================================== transport entry points

    synchronized Object json(String body) {
        JSONObject req = JSON.parseObject(body, Feature.OrderedField);
        String type = req.getString("type") == null ? "" : req.getString("type").trim();
        try {
            return dispatch(type, req.getJSONObject("param"));
        } catch (Fail f) {
            return err(f.code, f.getMessage());
        }
    }

    /** The SMS code form post (fields phone, type, on). */
    synchronized Object form(Map<String, String> f) {
        String phone = f.getOrDefault("phone", "").trim();
        JSONObject r = new JSONObject(true);
        JSONObject data = new JSONObject(true);
        if (phone.isEmpty()) {
            r.put("code", 1);
            r.put("message", "手机号不能为空");
        } else {
            newCode(phone);
            r.put("code", 0);
            r.put("message", "验证码已发送");
        }
        r.put("data", data);
        return r;
    }

    private JSONObject dispatch(String type, JSONObject p) {
        switch (type) {
            case "jgsdkInit": return obj("data", s.getJSONObject("app").getBooleanValue("jpushInit"));
            case "getVersion": return getVersion(p);
            case "getOvertime": return s.getJSONObject("app").getBooleanValue("maintenance")
                    ? err(-1, "系统维护中，请稍后再试") : ok(null, "系统正常");
            case "userLogin": return userLogin(p);
            case "sendCode": return sendCode(p);
            case "userWxLogin": return userWxLogin(p);
            case "getAlias": return getAlias(p);
            case "delUserInfo": return delUserInfo(p);
            case "setCancellation": return setCancellation(p);
            case "getUserBindWx": return getUserBindWx(p);
            case "delUserBindWx": return delUserBindWx(p);
            case "setNewPassword": return setNewPassword(p);
            case "getUserInfo": return ok(account(needUser(num(p, "user_id"))), "success");
            case "getManageUserData": return getManageUserData(p);
            case "getPersonInfo": return getPersonInfo(p);
            case "addUserInfo": return addUserInfo(p);
            case "saveUserInfo": return saveUserInfo(p);
            case "getProjectManageUserInfo": return projectUserInfo(p, true);
            case "getProjectUserInfo": return projectUserInfo(p, false);
            case "getUserData": return getUserData(p);
            case "getDataStatisticsInfo": return getDataStatisticsInfo(p);
            case "getlockExpenditureLog": return getlockExpenditureLog(p);
            case "getManageStatus": return getManageStatus(p);
            case "getManageList": return getManageList(p);
            case "updateManageStatus": return updateManageStatus(p);
            case "updateManageStatusAll": return updateManageStatusAll(p);
            case "getLockProjectDate": return getLockProjectDate();
            case "setProjectConfig": return setProjectConfig(p);
            case "checkProjectConfig": return lockDates().isEmpty()
                    ? err(1, "管理员尚未设置场次优化日期，暂不能下单") : ok(null, "可以下单");
            case "getOrderList": case "getBoosOrderList": case "getManageOrderList": return orderList(type, p);
            case "getOrderInfo": return getOrderInfo(p);
            case "getLockData": return getLockData(p);
            case "addLockData": return addLockData(p);
            case "delOrderInfo": return delOrderInfo(p);
            case "saveOrderInfo": return saveOrderInfo(p);
            case "addRefundOrder": return addRefundOrder(p);
            case "updateOrderReject": return updateOrderReject(p);
            case "getDownloadPath": return getDownloadPath(p);
            case "getLockTime": return ok(s.getJSONObject("lockTime"), "success");
            case "queryProvinceCity": return ok(obj("city", s.getJSONArray("cities")), "success");
            case "getCinemaInfo": return getCinemaInfo(p);
            case "getMovieImage": return ok(obj("sImageUrl", baseUrl + "/files/" + movieImageName()), "success");
            case "generateSpShareImage": return generateSpShareImage(p);
            case "getSpShareImage": return getSpShareImage(p);
            case "proSelInfo": return proSelInfo(p);
            case "getLockActList": return getLockActList();
            case "getLockorder": return getLockorder(p);
            case "SelProPrice": return selProPrice(p);
            case "firstDayAllInfo": return firstDayAllInfo(p);
            case "FirstDayGoldInfo": return dayInfo(p, 2);
            case "adminDayInfo": return dayInfo(p, num(p, "type"));
            case "downloadexcel": return downloadexcel(p);
            case "getcity": return getcity();
            case "setUerSet": return setUerSet(p);
            case "SzLHomeIndex": return szlHomeIndex(p);
            case "SzLAct": return szlAct(p);
            default: return err(1, type.isEmpty() ? "缺少请求类型" : "未知的请求类型：" + type);
        }
    }

    // ================================================================== replies and params

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    static JSONObject ok(Object result, String desc) {
        JSONObject r = new JSONObject(true);
        r.put("nErrCode", 0);
        r.put("nDescription", desc);
        r.put("nResult", result == null ? new JSONObject() : result);
        return r;
    }

    static JSONObject err(int code, String msg) {
        JSONObject r = new JSONObject(true);
        r.put("nErrCode", code);
        r.put("nDescription", msg);
        return r;
    }

    static JSONArray arr(Object... xs) {
        JSONArray a = new JSONArray();
        java.util.Collections.addAll(a, xs);
        return a;
    }

    static String sv(JSONObject o, String k) {
        String v = o.getString(k);
        return v == null ? "" : v;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String str(JSONObject p, String k) {
        Object v = p.get(k);
        return v == null ? "" : String.valueOf(v).trim();
    }

    static int num(JSONObject p, String k) {
        String v = str(p, k);
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(Object v) {
        if (v == null) return 0;
        try {
            return Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Double amount(String v) {
        try {
            double x = Double.parseDouble(v.trim());
            return Double.isFinite(x) ? x : null;
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    static String m(double v) {
        return String.format(Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0);
    }

    static double ratio(double a, double b) {
        return b <= 0 ? 0 : Math.round(a / b * 10000) / 10000.0;
    }

    static String pct(double a, double b) {
        return String.format(Locale.ROOT, "%.2f%%", b <= 0 ? 0 : a * 100 / b);
    }

    static String now() {
        return LocalDateTime.now().format(DT);
    }

    static String nowMinute() {
        return LocalDateTime.now().format(DM);
    }

    static String day(String dateTime) {
        return dateTime == null ? "" : dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    static List<JSONObject> objs(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        if (a != null) for (Object o : a) l.add((JSONObject) o);
        return l;
    }

    private List<JSONObject> list(String key) {
        return objs(s.getJSONArray(key));
    }

    // ================================================================== users and budgets

    private JSONObject project() {
        return s.getJSONObject("project");
    }

    private static int id(JSONObject u) {
        return u.getIntValue("user_id");
    }

    private static int role(JSONObject u) {
        return u.getIntValue("role_id");
    }

    private JSONObject user(int id) {
        for (JSONObject u : list("users")) if (id(u) == id) return u;
        return null;
    }

    private JSONObject needUser(int id) {
        JSONObject u = user(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    private JSONObject userByName(String name) {
        for (JSONObject u : list("users")) if (name.equals(u.getString("user_name"))) return u;
        for (JSONObject u : list("users")) if (name.equals(u.getString("phone"))) return u;
        return null;
    }

    /** The responsible persons a user sees: all (admin), those under them (region manager), or self. */
    private List<JSONObject> persons(JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : list("users")) {
            if (role(x) != 2) continue;
            boolean in = switch (role(u)) {
                case 1 -> true;
                case 3 -> x.getIntValue("pId") == id(u);
                default -> id(x) == id(u);
            };
            if (in) out.add(x);
        }
        return out;
    }

    private List<JSONObject> managers() {
        return list("users").stream().filter(u -> role(u) == 3).collect(Collectors.toList());
    }

    /** The people a user has given budget to: managers (admin) or responsible persons (manager). */
    private List<JSONObject> children(JSONObject u) {
        if (role(u) == 1) return managers();
        if (role(u) == 3) return persons(u);
        return List.of();
    }

    private double base(JSONObject u) {
        return role(u) == 1 ? d(project().get("budgetPrice")) : d(u.get("budgetPrice"));
    }

    private double add(JSONObject u) {
        return role(u) == 1 ? d(project().get("addPrice")) : d(u.get("addPrice"));
    }

    private double budget(JSONObject u) {
        return base(u) + add(u);
    }

    private static String addLabel(double add) {
        return "追加预算：" + m(add);
    }

    private List<JSONObject> ordersOf(Collection<JSONObject> people) {
        Set<Integer> ids = people.stream().map(Backend::id).collect(Collectors.toSet());
        return list("orders").stream().filter(o -> ids.contains(o.getIntValue("uid"))).collect(Collectors.toList());
    }

    static boolean counted(JSONObject o) {
        int st = o.getIntValue("status");
        return st == 1 || st == 2 || st == 3 || st == 6 || st == 7;
    }

    static double price(JSONObject o) {
        return d(o.getString("totalprice"));
    }

    static double committed(List<JSONObject> orders) {
        return orders.stream().filter(Backend::counted).mapToDouble(Backend::price).sum();
    }

    static int sessions(List<JSONObject> orders) {
        return orders.stream().filter(Backend::counted).mapToInt(o -> o.getJSONArray("times").size()).sum();
    }

    static long countStatus(List<JSONObject> orders, int... statuses) {
        return orders.stream().filter(o -> {
            for (int st : statuses) if (o.getIntValue("status") == st) return true;
            return false;
        }).count();
    }

    /** Budget summary of one account, read by every home / detail screen (each reads its subset). */
    private JSONObject account(JSONObject u) {
        List<JSONObject> orders = ordersOf(persons(u));
        double budget = budget(u);
        double lock = committed(orders);
        JSONObject r = new JSONObject(true);
        r.put("user_id", id(u));
        r.put("manageUid", id(u));
        r.put("user_name", u.getString("user_name"));
        r.put("user_realname", u.getString("user_realname"));
        r.put("sMovieName", project().getString("sMovieName"));
        r.put("createTime", nowMinute());
        r.put("budgetPrice", m(base(u)));
        r.put("addPrice", addLabel(add(u)));
        r.put("actCost", Math.round(budget));
        r.put("userBudgetPrice", m(children(u).stream().mapToDouble(this::budget).sum()));
        r.put("lockOrderPrice", m(lock));
        r.put("wcPrice", m(lock));
        r.put("surplusPrice", Math.round(budget - lock));
        r.put("count", orders.stream().filter(Backend::counted).count());
        r.put("proportion", ratio(lock, budget));
        r.put("roomCount", sessions(orders));
        r.put("wcNum", countStatus(orders, 3));
        return r;
    }

    private JSONObject loginResult(JSONObject u) {
        JSONObject r = new JSONObject(true);
        r.put("role_id", role(u));
        r.put("proType", project().getIntValue("proType"));
        r.put("showButton", role(u) == 1 && project().getBooleanValue("showButton"));
        r.put("user_id", id(u));
        r.put("pId", u.getIntValue("pId"));
        r.put("projectid", u.getIntValue("projectid"));
        r.put("budgetPrice", m(base(u)));
        r.put("user_realname", u.getString("user_realname"));
        r.put("user_name", u.getString("user_name"));
        return r;
    }

    private JSONArray budgetLog(JSONObject u) {
        Map<String, JSONArray> byDay = new LinkedHashMap<>();
        list("budgetLogs").stream().filter(b -> b.getIntValue("uid") == id(u))
                .sorted(Comparator.comparing((JSONObject b) -> b.getString("time")).reversed()).forEach(b ->
                byDay.computeIfAbsent(day(b.getString("time")), k -> new JSONArray()).add(obj(
                        "title", b.getString("title"), "xbudgetPrice", m(d(b.get("amount"))))));
        JSONArray out = new JSONArray();
        byDay.forEach((k, v) -> out.add(obj("date", k, "list", v)));
        return out;
    }

    private void logBudget(int uid, String title, double amount) {
        s.getJSONArray("budgetLogs").add(obj("uid", uid, "time", now(), "title", title, "amount", amount));
    }

    // ================================================================== login and account

    private JSONObject getVersion(JSONObject p) {
        JSONObject app = s.getJSONObject("app");
        String latest = app.getString("latestVersion");
        String current = str(p, "version");
        JSONObject data = new JSONObject(true);
        if (!current.isEmpty() && compareVersions(current, latest) < 0) {
            data.put("target", latest);
            data.put("message", app.getString("updateMessage"));
            data.put("force", app.getIntValue("force"));
            data.put("url", obj("android", app.getString("downloadUrl")));
        } else {
            data.put("message", "当前已是最新版本");
            data.put("force", 0);
        }
        return obj("code", 0, "data", data);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? (int) d(x[i]) : 0, i < y.length ? (int) d(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private JSONObject userLogin(JSONObject p) {
        String name = str(p, "user_name");
        String pass = str(p, "user_password");
        JSONObject u = userByName(name);
        if (u == null || !pass.equals(u.getString("password"))) throw fail("账号或密码错误");
        return ok(loginResult(u), "登录成功");
    }

    private String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        return code;
    }

    private void checkCode(String phone, String code) {
        String expected = codes.get(phone);
        if (expected == null) throw new Fail(12, "请先获取验证码");
        if (!expected.equals(code)) throw new Fail(13, "验证码错误");
        codes.remove(phone);
    }

    private JSONObject sendCode(JSONObject p) {
        String phone = str(p, "sPhone");
        if (!PHONE.matcher(phone).matches()) throw fail("请输入正确手机号");
        newCode(phone);
        return ok(null, "验证码已发送");
    }

    private JSONObject userWxLogin(JSONObject p) {
        int type = num(p, "loginType");
        String phone = str(p, "sPhone");
        String openId = str(p, "oauth_code");
        if (type == 1) {
            if (openId.isEmpty()) throw new Fail(2, "微信授权失败，请重试");
            for (JSONObject u : list("users"))
                if (openId.equals(u.getString("wxOpenId"))) return ok(loginResult(u), "登录成功");
            return err(40, "该微信尚未绑定手机号，请先绑定");
        }
        String code = str(p, "vrCode");
        JSONObject u = userByName(phone);
        checkCode(phone, code);
        if (u == null) throw new Fail(14, "该手机号未开通账号");
        if (type == 2) {
            if (openId.isEmpty()) throw new Fail(2, "微信授权信息已失效，请重新登录");
            for (JSONObject x : list("users")) if (openId.equals(x.getString("wxOpenId"))) x.put("wxOpenId", "");
            u.put("wxOpenId", openId);
            return ok(loginResult(u), "绑定成功");
        }
        return ok(loginResult(u), "登录成功");
    }

    private JSONObject getAlias(JSONObject p) {
        JSONObject u = needUser(num(p, "uid"));
        return ok("p" + u.getIntValue("projectid") + "_u" + id(u), "success");
    }

    private JSONObject delUserInfo(JSONObject p) {
        JSONObject u = userByName(str(p, "user_name"));
        if (u == null) throw new Fail(2, "账号不存在");
        String type = str(p, "type");
        if ("look".equals(type)) {
            return u.getIntValue("cancelStatus") == 1 ? err(1, "账号注销申请审核中") : ok(null, "可以申请注销");
        }
        if ("del".equals(type)) {
            if (u.getIntValue("cancelStatus") == 1) return err(1, "账号注销申请审核中");
            if (!str(p, "user_password").equals(u.getString("password"))) throw new Fail(2, "密码错误，无法申请注销");
            return ok(null, "请验证手机号");
        }
        throw new Fail(2, "不支持的操作");
    }

    private JSONObject setCancellation(JSONObject p) {
        String phone = str(p, "sPhone");
        JSONObject u = phone.isEmpty() ? null : userByName(phone);
        if (u == null) u = user(num(p, "iUserID"));
        if (u == null) throw fail("账号不存在");
        checkCode(phone, str(p, "vrCode"));
        if (u.getIntValue("cancelStatus") == 1) throw fail("已提交过注销申请，请等待审核");
        u.put("cancelStatus", 1);
        return ok(null, "注销申请已提交");
    }

    private JSONObject getUserBindWx(JSONObject p) {
        JSONObject u = needUser(num(p, "user_id"));
        return ok(obj("status", sv(u, "wxOpenId").isEmpty() ? 1 : 2), "success");
    }

    private JSONObject delUserBindWx(JSONObject p) {
        JSONObject u = needUser(num(p, "user_id"));
        if (sv(u, "wxOpenId").isEmpty()) throw fail("当前账号未绑定微信");
        u.put("wxOpenId", "");
        return ok(null, "解绑成功");
    }

    private JSONObject setNewPassword(JSONObject p) {
        JSONObject u = needUser(num(p, "user_id"));
        String old = str(p, "passOld");
        String neu = str(p, "passNew");
        if (!old.equals(u.getString("password"))) throw fail("原密码错误");
        if (neu.length() < 6) throw fail("新密码不能少于6位");
        if (neu.equals(old)) throw fail("新密码不能与原密码相同");
        u.put("password", neu);
        return ok(null, "修改成功");
    }

    // ================================================================== people and statistics

    private JSONObject getManageUserData(JSONObject p) {
        JSONObject u = needUser(num(p, "user_id"));
        if (role(u) != 1) throw fail("无权限查看");
        JSONArray out = new JSONArray();
        for (JSONObject mgr : managers()) {
            JSONObject a = account(mgr);
            out.add(obj("manageUid", id(mgr), "projectid", mgr.getIntValue("projectid"), "user_realname", mgr.getString("user_realname"),
                    "sAreaName", mgr.getString("sAreaName"), "budgetPrice", a.get("budgetPrice"), "addPrice", a.get("addPrice"),
                    "actcost", m(budget(mgr)), "userBudgetPrice", a.get("userBudgetPrice"), "wcPrice", a.get("wcPrice"),
                    "roomCount", a.get("roomCount"), "wcNum", a.get("wcNum")));
        }
        return ok(obj("list", out), "success");
    }

    private JSONObject getPersonInfo(JSONObject p) {
        JSONObject u = needUser(num(p, "user_id"));
        if (role(u) == 2) throw fail("无权限查看");
        JSONArray out = new JSONArray();
        for (JSONObject x : children(u)) {
            boolean overflow = x.getBooleanValue("overflow");
            out.add(obj("uid", id(x), "sAreaName", x.getString("sAreaName"), "user_realname", x.getString("user_realname"),
                    "user_name", x.getString("user_name"), "budgetPrice", m(base(x)),
                    "addPrice", overflow ? "¥" + m(add(x)) : "不允许溢出", "overflow", overflow));
        }
        return ok(obj("list", out), "success");
    }

    private double[] budgetInput(JSONObject p) {
        Double base = amount(str(p, "budgetPrice"));
        if (base == null || base < 0) throw fail("请填写正确的预算金额");
        String addText = str(p, "addbudgetPrice");
        Double add = addText.isEmpty() ? Double.valueOf(0) : amount(addText);
        if (add == null || add < 0) throw fail("请填写正确的溢出金额");
        return new double[]{base, add};
    }

    /** Budget given to children may not exceed the parent's own budget. */
    private void checkCapacity(JSONObject parent, JSONObject except, double wanted) {
        double given = children(parent).stream().filter(c -> c != except).mapToDouble(this::budget).sum();
        double room = budget(parent) - given;
        if (wanted > room + 0.001) throw fail("预算超出可分配额度，当前可分配¥" + m(Math.max(0, room)));
    }

    private JSONObject addUserInfo(JSONObject p) {
        JSONObject creator = needUser(num(p, "user_id"));
        if (role(creator) == 2) throw fail("无权限添加人员");
        String area = role(creator) == 1 ? str(p, "sAreaName") : creator.getString("sAreaName");
        String realname = str(p, "user_realname");
        String phone = str(p, "user_name");
        if (!PHONE.matcher(phone).matches()) throw fail("请填写正确的手机号码");
        if (userByName(phone) != null) throw fail("该手机号已存在");
        double[] b = budgetInput(p);
        checkCapacity(creator, null, b[0] + b[1]);
        int newId = list("users").stream().mapToInt(Backend::id).max().orElse(0) + 1;
        JSONObject u = obj("user_id", newId, "role_id", role(creator) == 1 ? 3 : 2, "user_name", phone,
                "password", DEFAULT_PASSWORD, "phone", phone, "user_realname", realname, "pId", id(creator),
                "projectid", creator.getIntValue("projectid"), "sAreaName", area, "budgetPrice", b[0], "addPrice", b[1],
                "overflow", b[1] > 0, "wxOpenId", "", "cancelStatus", 0);
        s.getJSONArray("users").add(u);
        logBudget(newId, "基础预算", b[0]);
        if (b[1] > 0) logBudget(newId, "追加预算", b[1]);
        return ok(null, "添加成功");
    }

    private JSONObject saveUserInfo(JSONObject p) {
        JSONObject u = needUser(num(p, "uid"));
        if (role(u) == 1) throw fail("不能修改管理员");
        String realname = str(p, "user_realname");
        String phone = str(p, "user_name");
        String area = str(p, "sAreaName");
        if (realname.isEmpty()) throw fail("请填写姓名");
        if (!PHONE.matcher(phone).matches()) throw fail("请填写正确的手机号码");
        JSONObject other = userByName(phone);
        if (other != null && other != u) throw fail("该手机号已存在");
        double[] b = budgetInput(p);
        int flag = num(p, "isoverflow");
        boolean overflow = flag == 1 || flag == 4;
        // 1 = overflow left on untouched: the form sends no amount then, so the amount is kept
        double add = !overflow ? 0 : flag == 1 && b[1] == 0 ? add(u) : b[1];
        double used = committed(ordersOf(persons(u)));
        if (b[0] + add < used - 0.001) throw fail("预算不能低于已下单金额¥" + m(used));
        JSONObject parent = user(u.getIntValue("pId"));
        if (parent != null) checkCapacity(parent, u, b[0] + add);
        if (Math.abs(b[0] - base(u)) > 0.001) logBudget(id(u), "调整基础预算", b[0]);
        if (Math.abs(add - add(u)) > 0.001) logBudget(id(u), overflow ? "调整追加预算" : "取消追加预算", add);
        u.put("user_realname", realname);
        u.put("user_name", phone);
        u.put("phone", phone);
        if (role(u) == 3 && !area.isEmpty()) {
            u.put("sAreaName", area);
            for (JSONObject x : persons(u)) x.put("sAreaName", area);
        }
        u.put("budgetPrice", b[0]);
        u.put("addPrice", add);
        u.put("overflow", overflow);
        return ok(null, "保存成功");
    }

    private JSONObject orderCounts(List<JSONObject> orders) {
        return obj("orderNum", String.valueOf(orders.size()),
                "orderAuditNum", String.valueOf(countStatus(orders, 1)),
                "orderOptimizingNum", String.valueOf(countStatus(orders, 2)),
                "orderFareAdjustmentNum", String.valueOf(countStatus(orders, 6)),
                "orderCompletedNum", String.valueOf(countStatus(orders, 3)),
                "orderRefundNum", String.valueOf(countStatus(orders, 5, 7)));
    }

    private JSONObject personEntry(JSONObject x) {
        JSONArray personData = new JSONArray();
        if (role(x) == 3) for (JSONObject c : persons(x))
            personData.add(obj("user_id", id(c), "user_realname", c.getString("user_realname")));
        return obj("user_id", id(x), "user_realname", x.getString("user_realname"), "projectid", x.getIntValue("projectid"),
                "personData", personData);
    }

    /**
     * getProjectManageUserInfo (a region manager, switchable among managers) and getProjectUserInfo
     * (a responsible person, switchable among the persons of manageID, or all persons).
     */
    private JSONObject projectUserInfo(JSONObject p, boolean manager) {
        List<JSONObject> scope;
        if (manager) {
            scope = managers();
        } else {
            JSONObject mgr = user(num(p, "manageID"));
            scope = mgr != null && role(mgr) == 3 ? persons(mgr)
                    : list("users").stream().filter(x -> role(x) == 2).collect(Collectors.toList());
        }
        if (scope.isEmpty()) throw fail(manager ? "暂无大区经理" : "暂无责任人");
        int uid = num(p, "user_id");
        JSONObject u = scope.stream().filter(x -> id(x) == uid).findFirst().orElse(null);
        if (u == null) {
            if (uid != 0 && user(uid) == null) throw fail("用户不存在");
            u = scope.get(0);
        }
        JSONArray switchable = new JSONArray();
        for (JSONObject x : scope) switchable.add(personEntry(x));
        JSONObject data = account(u);
        data.remove("actCost");
        data.put("actcost", m(budget(u)));
        if (manager) data.put("surplusPrice", m(budget(u) - d(data.get("wcPrice"))));
        return ok(obj("projectData", data, "orderData", orderCounts(ordersOf(persons(u))),
                "prouserinfoLog", budgetLog(u), "userDataInfo", switchable), "success");
    }

    private JSONObject getUserData(JSONObject p) {
        JSONObject u = needUser(num(p, "user_id"));
        String period = str(p, "type");
        if (period.isEmpty()) {
            JSONArray out = new JSONArray();
            for (JSONObject x : persons(u)) {
                JSONObject a = account(x);
                out.add(obj("uid", id(x), "projectid", x.getIntValue("projectid"), "user_realname", x.getString("user_realname"),
                        "budgetPrice", a.get("budgetPrice"), "addPrice", a.get("addPrice"), "actcost", m(budget(x)),
                        "surplusPrice", m(budget(x) - d(a.get("wcPrice"))), "wcPrice", a.get("wcPrice"),
                        "roomCount", String.valueOf(a.get("roomCount"))));
            }
            return ok(obj("list", out), "success");
        }
        LocalDate today = LocalDate.now();
        Predicate<JSONObject> inPeriod = switch (period) {
            case "today" -> o -> day(o.getString("createtime")).equals(today.toString());
            case "yesterday" -> o -> day(o.getString("createtime")).equals(today.minusDays(1).toString());
            case "threeday" -> o -> day(o.getString("createtime")).compareTo(today.minusDays(2).toString()) >= 0;
            case "all" -> o -> true;
            default -> throw fail("不支持的统计周期：" + period);
        };
        List<JSONObject> groups = role(u) == 1 ? managers() : List.of(u);
        JSONArray out = new JSONArray();
        for (JSONObject g : groups) {
            JSONArray data = new JSONArray();
            for (JSONObject x : role(g) == 2 ? List.of(g) : persons(g)) {
                List<JSONObject> os = ordersOf(List.of(x)).stream().filter(Backend::counted).filter(inPeriod).collect(Collectors.toList());
                double sum = os.stream().mapToDouble(Backend::price).sum();
                data.add(obj("user_realname", x.getString("user_realname"), "num", os.size(), "totalprice", m(sum),
                        "proportion", ratio(sum, budget(x))));
            }
            out.add(obj("title", g.getString("sAreaName"), "data", data));
        }
        return ok(obj("list", out), "success");
    }

    private JSONObject getDataStatisticsInfo(JSONObject p) {
        JSONObject u = needUser(num(p, "user_id"));
        boolean bySession = num(p, "type") == 2;
        Map<String, List<JSONObject>> byDay = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JSONObject o : ordersOf(persons(u)))
            if (counted(o)) byDay.computeIfAbsent(bySession ? o.getString("date") : day(o.getString("createtime")), k -> new ArrayList<>()).add(o);
        JSONArray out = new JSONArray();
        byDay.forEach((date, os) -> out.add(obj("date", date, "data", obj(
                "wcPrice", m(committed(os)), "roomCount", String.valueOf(sessions(os)), "wcNum", String.valueOf(os.size())))));
        return ok(obj("list", out), "success");
    }

    private JSONObject getlockExpenditureLog(JSONObject p) {
        JSONObject admin = list("users").stream().filter(u -> role(u) == 1).findFirst().orElseThrow(() -> fail("项目不存在"));
        JSONObject a = account(admin);
        Map<String, JSONArray> byDay = new java.util.TreeMap<>(Comparator.reverseOrder());
        list("orders").stream().filter(Backend::counted)
                .sorted(Comparator.comparing((JSONObject o) -> o.getString("createtime")).thenComparing(o -> o.getIntValue("lockid")).reversed())
                .forEach(o -> {
                    JSONObject owner = user(o.getIntValue("uid"));
                    byDay.computeIfAbsent(day(o.getString("createtime")), k -> new JSONArray()).add(obj(
                            "title", (owner == null ? "" : owner.getString("user_realname") + " ") + o.getString("sCinemaName"),
                            "content", "¥" + o.getString("totalprice") + "（" + statusName(o.getIntValue("status")) + "）"));
                });
        JSONArray log = new JSONArray();
        byDay.forEach((k, v) -> log.add(obj("date", k, "list", v)));
        return ok(obj("projectData", obj("proportion", a.get("proportion"), "actCost", a.get("actCost"), "wcPrice", a.get("wcPrice"),
                "surplusPrice", a.get("surplusPrice"), "createTime", a.get("createTime")),
                "ExpenditureLog", log), "success");
    }

    // ================================================================== messages and lock dates

    private List<JSONObject> messagesOf(int uid) {
        return list("messages").stream().filter(x -> x.getIntValue("uid") == uid)
                .sorted(Comparator.comparing((JSONObject x) -> x.getString("dCreatetime")).reversed()).collect(Collectors.toList());
    }

    private void addMessage(int uid, String title, String content, int lockid) {
        int next = list("messages").stream().mapToInt(x -> (int) d(x.get("id"))).max().orElse(0) + 1;
        s.getJSONArray("messages").add(obj("id", String.valueOf(next), "uid", uid, "title", title, "content", content,
                "dCreatetime", now(), "status", 1, "lockid", lockid));
    }

    private JSONObject getManageStatus(JSONObject p) {
        int uid = needUser(num(p, "user_id")).getIntValue("user_id");
        long unread = messagesOf(uid).stream().filter(x -> x.getIntValue("status") == 1).count();
        return ok(obj("isNoLookNum", unread > 0), "success");
    }

    private JSONObject getManageList(JSONObject p) {
        int uid = needUser(num(p, "user_id")).getIntValue("user_id");
        JSONArray out = new JSONArray();
        for (JSONObject x : messagesOf(uid))
            out.add(obj("id", x.getString("id"), "title", x.getString("title"), "dCreatetime", x.getString("dCreatetime"),
                    "content", x.getString("content"), "status", x.getIntValue("status"), "lockid", x.getIntValue("lockid")));
        return ok(obj("list", out), "success");
    }

    private JSONObject updateManageStatus(JSONObject p) {
        String msgId = str(p, "id");
        for (JSONObject x : list("messages"))
            if (x.getString("id").equals(msgId) || d(x.get("id")) == d(msgId) && !msgId.isEmpty()) {
                x.put("status", 2);
                return ok(null, "已读");
            }
        throw fail("消息不存在");
    }

    private JSONObject updateManageStatusAll(JSONObject p) {
        int uid = needUser(num(p, "user_id")).getIntValue("user_id");
        for (JSONObject x : messagesOf(uid)) x.put("status", 2);
        return ok(null, "已全部标为已读");
    }

    private List<String> lockDates() {
        JSONArray a = project().getJSONArray("lockDates");
        return a == null ? new ArrayList<>() : a.toJavaList(String.class);
    }

    private JSONObject getLockProjectDate() {
        Set<String> used = list("orders").stream().map(o -> o.getString("date")).collect(Collectors.toSet());
        JSONArray out = new JSONArray();
        for (String date : new TreeSet<>(lockDates())) out.add(obj("date", date, "status", used.contains(date) ? 1 : 0));
        return ok(obj("list", out), "success");
    }

    private JSONObject setProjectConfig(JSONObject p) {
        JSONObject u = needUser(num(p, "user_id"));
        if (role(u) != 1) throw fail("只有管理员可以设置日期");
        Set<String> clean = new TreeSet<>(p.getJSONArray("date").toJavaList(String.class));
        String today = LocalDate.now().toString();
        for (JSONObject o : list("orders")) {
            int st = o.getIntValue("status");
            String date = o.getString("date");
            if ((st == 1 || st == 2 || st == 6) && date.compareTo(today) >= 0 && !clean.contains(date))
                throw fail("日期" + o.getString("date") + "已有进行中的订单，不能删除");
        }
        project().put("lockDates", new JSONArray(new ArrayList<>(clean)));
        return ok(null, "设置成功");
    }

    // ================================================================== orders

    static String statusName(int st) {
        return switch (st) {
            case 1 -> "待审核";
            case 2 -> "优化中";
            case 3 -> "已完成";
            case 4 -> "驳回待处理";
            case 5 -> "已退票退款";
            case 6 -> "待补票";
            case 7 -> "退票退款审核中";
            default -> "未知";
        };
    }

    private JSONObject order(int lockid) {
        for (JSONObject o : list("orders")) if (o.getIntValue("lockid") == lockid) return o;
        throw fail("订单不存在");
    }

    static String slot(JSONArray t) {
        String a = t.getString(0), b = t.getString(1);
        return a.equals(b) ? a : a + "-" + b;
    }

    static String timesText(JSONArray times) {
        List<String> parts = new ArrayList<>();
        for (Object t : times) parts.add(slot((JSONArray) t));
        return String.join(",", parts);
    }

    static JSONObject pendingAppend(JSONObject o) {
        for (JSONObject e : objs(o.getJSONArray("extras")))
            if ("append".equals(e.getString("kind")) && e.getBooleanValue("pending")) return e;
        return null;
    }

    private void log(JSONObject o, String title, String content) {
        int st = o.getIntValue("status");
        o.getJSONArray("logs").add(arr(now(), statusName(st), title, content));
    }

    static JSONObject button(String title, int type, int from) {
        return obj("title", title, "buttonType", type, "fromType", from);
    }

    /**
     * Buttons by status. buttonType: 1 edit, 2 delete, 3 cancel append, 4 supplement sheet,
     * 5 give up supplement, 6 append sheet, 7 download sheet, 8 refund, 12 make poster,
     * 13 poster detail, 14 reject. The owner (a responsible person) acts on the order; an admin or
     * region manager reviews it.
     */
    private JSONArray buttons(JSONObject o, JSONObject viewer) {
        JSONArray b = new JSONArray();
        int st = o.getIntValue("status");
        boolean reviewer = viewer != null && (role(viewer) == 1 || role(viewer) == 3) && id(viewer) != o.getIntValue("uid");
        boolean poster = o.getJSONObject("poster") != null;
        if (reviewer) {
            if (st == 1) b.add(button("驳回", 14, 7));
            if (st == 3) b.add(button("下载排片表", 7, 0));
            if (st == 3 && poster) b.add(button("查看送票", 13, 1));
            return b;
        }
        switch (st) {
            case 1, 4 -> {
                b.add(button("编辑", 1, 1));
                b.add(button("删除", 2, 6));
            }
            case 2 -> b.add(pendingAppend(o) != null ? button("取消追加", 3, 6) : button("追加", 6, 1));
            case 3 -> {
                b.add(button("下载排片表", 7, 0));
                b.add(button("退票退款", 8, 6));
                b.add(poster ? button("查看送票", 13, 1) : button("制作海报", 12, 1));
            }
            case 6 -> {
                b.add(button("补票", 4, 1));
                b.add(button("放弃补票", 5, 5));
            }
            default -> {
            }
        }
        return b;
    }

    private JSONObject orderFields(JSONObject o, JSONObject viewer) {
        JSONObject owner = user(o.getIntValue("uid"));
        boolean showPrice = d(o.getString("wcprice")) > 0;
        return obj("lockid", o.getIntValue("lockid"), "uid", o.getIntValue("uid"),
                "user_realname", owner == null ? "" : owner.getString("user_realname"),
                "sCinemaName", o.getString("sCinemaName"), "city", o.getString("city"),
                "specialCode", o.getString("specialCode"), "totalprice", o.getString("totalprice"), "wcprice", o.getString("wcprice"),
                "date", o.getString("date"), "locktype", o.getIntValue("locktype"), "status", o.getIntValue("status"),
                "statusName", statusName(o.getIntValue("status")), "remarks", o.getString("remarks"), "showPrice", showPrice,
                "button", buttons(o, viewer));
    }

    private JSONObject orderRow(JSONObject o, JSONObject viewer) {
        JSONObject r = orderFields(o, viewer);
        r.put("orderDate", timesText(o.getJSONArray("times")));
        JSONArray extras = new JSONArray();
        for (JSONObject e : objs(o.getJSONArray("extras"))) {
            boolean append = "append".equals(e.getString("kind"));
            extras.add(obj("timeName", append ? "追加场次" : "补票场次", "time", timesText(e.getJSONArray("times")),
                    "priceName", append ? "追加金额" : "", "price", append ? m(d(e.get("price"))) : ""));
        }
        r.put("orderLog", extras);
        return r;
    }

    private JSONObject orderList(String type, JSONObject p) {
        JSONObject viewer = needUser(num(p, "uid"));
        int projectid = num(p, "projectid");
        List<JSONObject> scope;
        List<JSONObject> people;
        if ("getOrderList".equals(type)) {
            people = List.of(viewer);
            scope = ordersOf(people);
        } else if ("getManageOrderList".equals(type)) {
            if (role(viewer) != 3 && role(viewer) != 1) throw fail("无权限查看");
            people = persons(viewer);
            scope = ordersOf(people);
        } else {
            if (role(viewer) != 1) throw fail("无权限查看");
            people = persons(viewer);
            scope = ordersOf(people);
            JSONObject mgr = user(num(p, "checkedManageUid"));
            if (mgr != null && role(mgr) == 3) scope = ordersOf(persons(mgr));
        }
        int checkedUid = num(p, "checkedUid");
        if (checkedUid > 0 && !"getOrderList".equals(type))
            scope = scope.stream().filter(o -> o.getIntValue("uid") == checkedUid).collect(Collectors.toList());
        if (projectid > 0) scope = scope.stream().filter(o -> o.getIntValue("projectid") == projectid).collect(Collectors.toList());
        String date = str(p, "date");
        if (!date.isEmpty() && !date.contains("全部"))
            scope = scope.stream().filter(o -> date.equals(o.getString("date"))).collect(Collectors.toList());
        String word = str(p, "searData");
        if (!word.isEmpty()) scope = scope.stream().filter(o -> {
            JSONObject owner = user(o.getIntValue("uid"));
            String hay = String.join("|", o.getString("sCinemaName"), o.getString("specialCode"), o.getString("city"),
                    o.getString("address"), o.getString("date"), String.valueOf(o.getIntValue("lockid")),
                    owner == null ? "" : owner.getString("user_realname"));
            return hay.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT));
        }).collect(Collectors.toList());
        JSONArray count = new JSONArray();
        for (int[] st : new int[][]{{1}, {2}, {6}, {3}, {4}, {5, 7}}) count.add((int) countStatus(scope, st));
        int status = num(p, "status");
        if (status > 0) scope = status == 5 ? scope.stream().filter(o -> countStatus(List.of(o), 5, 7) > 0).collect(Collectors.toList())
                : scope.stream().filter(o -> o.getIntValue("status") == status).collect(Collectors.toList());
        scope.sort(Comparator.comparing((JSONObject o) -> o.getString("createtime")).thenComparing(o -> o.getIntValue("lockid")).reversed());
        int page = num(p, "page");
        List<JSONObject> slice = scope;
        int nextPage = -1;
        if (page > 0) {
            int from = Math.min(scope.size(), (page - 1) * PAGE_SIZE);
            int to = Math.min(scope.size(), from + PAGE_SIZE);
            slice = scope.subList(from, to);
            nextPage = to < scope.size() ? page + 1 : -1;
        }
        JSONArray rows = new JSONArray();
        for (JSONObject o : slice) rows.add(orderRow(o, viewer));
        // Picker rows; a user_id of 0 ("全部") means no person filter.
        JSONObject everyone = obj("user_id", 0, "user_realname", "全部", "personData", new JSONArray());
        JSONArray userData = new JSONArray();
        if ("getBoosOrderList".equals(type)) {
            for (JSONObject mgr : managers()) {
                JSONObject e = personEntry(mgr);
                e.getJSONArray("personData").add(0, obj("user_id", 0, "user_realname", "全部"));
                userData.add(e);
            }
        } else {
            if ("getManageOrderList".equals(type)) userData.add(everyone);
            for (JSONObject x : people) userData.add(personEntry(x));
        }
        return ok(obj("nextPage", nextPage, "orderData", rows,
                "count", count, "userData", userData, "projectDate", new JSONArray(new ArrayList<>(new TreeSet<>(lockDates())))), "success");
    }

    private JSONObject getOrderInfo(JSONObject p) {
        JSONObject o = order(num(p, "lockid"));
        JSONObject r = orderFields(o, user(num(p, "loginUserID")));
        r.put("timeData", timesText(o.getJSONArray("times")));
        JSONArray arr = new JSONArray();
        for (Object t : o.getJSONArray("times")) {
            JSONArray x = (JSONArray) t;
            arr.add(obj("start_time", x.getString(0), "end_time", x.getString(1), "canEdit", false, "showDelete", false));
        }
        r.put("timeDataArr", arr);
        JSONArray track = new JSONArray();
        JSONArray logs = o.getJSONArray("logs");
        for (int i = logs.size() - 1; i >= 0; i--) {
            JSONArray l = logs.getJSONArray(i);
            JSONArray data = new JSONArray();
            data.add(obj("title", "操作时间：", "content", l.getString(0)));
            if (!l.getString(2).isEmpty() || !l.getString(3).isEmpty()) data.add(obj("title", l.getString(2), "content", l.getString(3)));
            track.add(obj("statusname", l.getString(1), "data", data));
        }
        r.put("orderLogData", track);
        return ok(r, "success");
    }

    private JSONObject getLockData(JSONObject p) {
        JSONObject o = order(num(p, "lockid"));
        int st = o.getIntValue("status");
        int updateStatus = st == 1 || st == 4 ? 0 : st == 2 ? 1 : 2;
        JSONArray list = new JSONArray();
        for (Object t : o.getJSONArray("times")) {
            JSONArray x = (JSONArray) t;
            list.add(obj("begin", x.getString(0), "end", x.getString(1), "update", updateStatus == 0));
        }
        return ok(obj("updateStatus", updateStatus, "sCinemaName", o.getString("sCinemaName"), "city", o.getString("city"),
                "specialCode", o.getString("specialCode"), "totalprice", o.getString("totalprice"), "date", o.getString("date"),
                "locktype", o.getIntValue("locktype"), "dateList", list), "success");
    }

    private JSONArray timesFrom(JSONObject p, int locktype) {
        JSONArray out = new JSONArray();
        Object v = p.get("dateList");
        if (!(v instanceof JSONArray a)) return out;
        Set<String> seen = new LinkedHashSet<>();
        for (Object e : a) {
            if (!(e instanceof JSONObject item)) continue;
            String start = str(item, "start_time"), end = str(item, "end_time");
            if (locktype == 2 && start.compareTo(end) >= 0) throw fail("结束时间需晚于开始时间");
            if (seen.add(start + "-" + end)) out.add(arr(start, end));
        }
        return out;
    }

    private void checkBudget(JSONObject owner, double extra) {
        double room = budget(owner) - committed(ordersOf(List.of(owner)));
        if (extra > room + 0.001) throw fail("预算不足，剩余可用预算¥" + m(Math.max(0, room)));
    }

    private JSONObject addLockData(JSONObject p) {
        int lockid = num(p, "lockid");
        int fromType = num(p, "fromType");
        if (fromType == 0) fromType = lockid > 0 ? 2 : 1;
        int locktype = num(p, "locktype") == 2 ? 2 : 1;
        JSONArray times = timesFrom(p, locktype);
        Double price = amount(str(p, "totalprice"));
        if (fromType == 3 || fromType == 4) return appendOrSupplement(order(lockid), fromType, times, price);

        JSONObject owner = needUser(num(p, "uid"));
        if (role(owner) != 2) throw fail("只有责任人可以填报订单");
        String code = str(p, "specialCode"), city = str(p, "city"), cinema = str(p, "sCinemaName"), date = str(p, "date");
        String address = str(p, "address");
        if (address.isEmpty()) address = s.getJSONArray("cinemas").stream().map(c -> (JSONObject) c)
                .filter(c -> code.equals(c.getString("specialCode"))).map(c -> c.getString("sAddress")).findFirst().orElse("");
        if (fromType == 2) {
            JSONObject o = order(lockid);
            int st = o.getIntValue("status");
            if (st != 1 && st != 4) throw fail("当前订单状态不可修改");
            if (o.getIntValue("uid") != id(owner)) throw fail("只能修改自己的订单");
            checkBudget(owner, price - (counted(o) ? price(o) : 0));
            o.put("specialCode", code);
            o.put("city", city);
            o.put("sCinemaName", cinema);
            o.put("address", address);
            o.put("totalprice", m(price));
            o.put("date", date);
            o.put("locktype", locktype);
            o.put("times", times);
            o.put("seats", (int) (price / 50));
            o.put("status", 1);
            o.put("remarks", "");
            log(o, st == 4 ? "重新提交" : "修改订单", "订单金额¥" + m(price));
            return ok(null, "修改成功");
        }
        checkBudget(owner, price);
        int newId = list("orders").stream().mapToInt(o -> o.getIntValue("lockid")).max().orElse(1000) + 1;
        JSONObject o = obj("lockid", newId, "uid", id(owner), "projectid", owner.getIntValue("projectid"), "specialCode", code,
                "totalprice", m(price), "wcprice", "0.00", "date", date, "locktype", locktype, "times", times, "status", 1,
                "remarks", "", "createtime", now(), "extras", new JSONArray(), "poster", null, "seats", (int) (price / 50),
                "logs", new JSONArray(), "sCinemaName", cinema, "city", city, "address", address);
        log(o, "提交订单", "订单金额¥" + m(price));
        s.getJSONArray("orders").add(o);
        return ok(null, "提交成功");
    }

    private JSONObject appendOrSupplement(JSONObject o, int fromType, JSONArray times, Double price) {
        int st = o.getIntValue("status");
        JSONArray old = o.getJSONArray("times");
        Set<String> have = new LinkedHashSet<>();
        for (Object t : old) have.add(slot((JSONArray) t));
        JSONArray added = new JSONArray();
        for (Object t : times) if (!have.contains(slot((JSONArray) t))) added.add(t);
        JSONObject owner = needUser(o.getIntValue("uid"));
        if (fromType == 3) {
            if (st != 2 && st != 3) throw fail("当前订单状态不可追加");
            if (pendingAppend(o) != null) throw fail("已有待处理的追加，请先取消");
            if (price == null) throw fail("请输入总金额");
            double diff = price - price(o);
            if (diff <= 0) throw fail("追加后的总金额需大于原金额¥" + o.getString("totalprice"));
            checkBudget(owner, diff);
            o.put("totalprice", m(price));
            old.addAll(added);
            o.getJSONArray("extras").add(obj("kind", "append", "pending", true, "price", diff, "times", added, "time", now()));
            o.put("status", 2);
            log(o, "追加金额", m(diff));
            return ok(null, "追加成功");
        }
        if (st != 6) throw fail("当前订单无需补票");
        if (added.isEmpty()) throw fail("请选择补票场次");
        old.addAll(added);
        o.getJSONArray("extras").add(obj("kind", "supplement", "pending", false, "price", 0, "times", added, "time", now()));
        o.put("status", 2);
        o.put("remarks", "");
        log(o, "补票场次", timesText(added));
        return ok(null, "补票成功");
    }

    private JSONObject delOrderInfo(JSONObject p) {
        JSONObject o = order(num(p, "lockid"));
        int st = o.getIntValue("status");
        if (st != 1 && st != 4) throw fail("当前订单状态不可删除");
        s.getJSONArray("orders").remove(o);
        return ok(null, "删除成功");
    }

    private JSONObject saveOrderInfo(JSONObject p) {
        JSONObject o = order(num(p, "lockid"));
        int type = num(p, "buttonType");
        if (type == 3) {
            JSONObject e = pendingAppend(o);
            if (e == null) throw fail("没有可取消的追加");
            o.put("totalprice", m(price(o) - d(e.get("price"))));
            Set<String> drop = new LinkedHashSet<>();
            for (Object t : e.getJSONArray("times")) drop.add(slot((JSONArray) t));
            o.getJSONArray("times").removeIf(t -> drop.contains(slot((JSONArray) t)));
            o.getJSONArray("extras").remove(e);
            log(o, "取消追加", "退回追加金额¥" + m(d(e.get("price"))));
            return ok(null, "已取消追加");
        }
        if (type == 5) {
            if (o.getIntValue("status") != 6) throw fail("当前订单无需补票");
            o.put("status", 3);
            o.put("remarks", "");
            log(o, "放弃补票", "");
            return ok(null, "已放弃补票");
        }
        throw fail("不支持的操作");
    }

    private JSONObject addRefundOrder(JSONObject p) {
        JSONObject o = order(num(p, "lockid"));
        int st = o.getIntValue("status");
        if (st != 3 && st != 2) throw fail("当前订单状态不可退票退款");
        o.put("status", 7);
        log(o, "申请退票退款", "仅支持整单整退");
        return ok(null, "退票退款申请已提交，请等待审核");
    }

    private JSONObject updateOrderReject(JSONObject p) {
        JSONObject o = order(num(p, "lockid"));
        String remarks = str(p, "remarks");
        if (remarks.isEmpty()) throw fail("请填写驳回原因");
        if (o.getIntValue("status") != 1) throw fail("只有待审核的订单可以驳回");
        o.put("status", 4);
        o.put("remarks", remarks);
        log(o, "驳回原因：", remarks);
        addMessage(o.getIntValue("uid"), "订单被驳回", o.getString("sCinemaName") + "的订单被驳回：" + remarks, o.getIntValue("lockid"));
        return ok(null, "驳回成功");
    }

    private JSONObject getDownloadPath(JSONObject p) {
        JSONObject o = order(num(p, "lockid"));
        int st = o.getIntValue("status");
        if (st != 2 && st != 3 && st != 6 && st != 7) return ok(obj("dlPath", "", "fileName", ""), "暂无排片表");
        List<List<Object>> lines = new ArrayList<>();
        lines.add(List.of("订单号", "影院", "专资编码", "城市", "日期", "开始时间", "结束时间", "订单金额", "完成金额", "状态"));
        for (Object t : o.getJSONArray("times")) {
            JSONArray x = (JSONArray) t;
            lines.add(List.of(o.getIntValue("lockid"), o.getString("sCinemaName"), o.getString("specialCode"), o.getString("city"),
                    o.getString("date"), x.getString(0), x.getString(1), o.getString("totalprice"), o.getString("wcprice"), statusName(st)));
        }
        String url = writeCsv("sheet-" + o.getIntValue("lockid"), lines);
        return ok(obj("dlPath", url, "fileName", "排片表_" + o.getIntValue("lockid") + ".csv"), "success");
    }

    private JSONObject getCinemaInfo(JSONObject p) {
        String code = str(p, "specialCode");
        for (JSONObject c : list("cinemas"))
            if (code.equals(c.getString("specialCode")))
                return ok(obj("sCinemaName", c.getString("sCinemaName"), "sCityName", c.getString("sCityName"),
                        "sAddress", c.getString("sAddress")), "success");
        throw fail("未查询到该专资编码对应的影院，请手动填写");
    }

    private JSONObject generateSpShareImage(JSONObject p) {
        JSONObject o = order(num(p, "lockid"));
        String title = str(p, "title");
        if (title.isEmpty()) throw fail("请填写送票标题");
        if (o.getIntValue("status") != 3) throw fail("只有已完成的订单可以制作海报");
        String name = "poster-" + o.getIntValue("lockid") + "-" + (++fileSeq) + ".png";
        String url = writeFile(name, ApiServer.png(300, 480, (title + str(p, "endTime")).hashCode()));
        JSONObject old = o.getJSONObject("poster");
        o.put("poster", obj("title", title, "endTime", str(p, "endTime"), "image", name, "used", old == null ? 0 : old.getIntValue("used")));
        return ok(obj("sImageUrl", url), "海报已生成");
    }

    private JSONObject getSpShareImage(JSONObject p) {
        JSONObject o = order(num(p, "lockid"));
        JSONObject poster = o.getJSONObject("poster");
        if (poster == null) throw fail("该订单尚未制作海报");
        String image = poster.getString("image");
        if (image == null || image.isEmpty() || file(image) == null) {
            image = "poster-" + o.getIntValue("lockid") + "-" + (++fileSeq) + ".png";
            writeFile(image, ApiServer.png(300, 480, poster.getString("title").hashCode()));
            poster.put("image", image);
        }
        String url = baseUrl + "/files/" + image;
        int seats = o.getIntValue("seats"), used = poster.getIntValue("used");
        return ok(obj("shareImage", url, "sCinemaName", o.getString("sCinemaName"), "date", o.getString("date"),
                "time", timesText(o.getJSONArray("times")), "orderSeatCount", seats, "useOrderSeatCount", used,
                "residueOrderSeatCount", Math.max(0, seats - used)), "success");
    }

    // ================================================================== occupancy rate

    private JSONObject occ() {
        return s.getJSONObject("occupancy");
    }

    private List<JSONArray> rows(Predicate<JSONArray> filter) {
        List<JSONArray> out = new ArrayList<>();
        for (Object r : occ().getJSONArray("rows")) if (filter.test((JSONArray) r)) out.add((JSONArray) r);
        return out;
    }

    /** Sums of num, addnum, yhnum, emptynum, seats, sold. */
    static long[] agg(List<JSONArray> rows) {
        long[] t = new long[6];
        for (JSONArray r : rows) for (int i = 0; i < 6; i++) t[i] += r.getLongValue(3 + i);
        return t;
    }

    private List<JSONObject> periods() {
        return objs(occ().getJSONArray("periods"));
    }

    private List<String> occDates() {
        return new ArrayList<>(new TreeSet<>(rows(r -> true).stream().map(r -> r.getString(0)).collect(Collectors.toList())));
    }

    private JSONArray perPeriod(List<JSONArray> rows) {
        JSONArray out = new JSONArray();
        for (JSONObject per : periods()) {
            List<JSONArray> rs = rows.stream().filter(r -> per.getString("time").equals(r.getString(2))).collect(Collectors.toList());
            if (rs.isEmpty()) continue;
            long[] t = agg(rs);
            out.add(obj("stime", per.getString("time"), "num", String.valueOf(t[0]),
                    "addnum", String.valueOf(t[1]), "yhnum", String.valueOf(t[2]), "emptynum", String.valueOf(t[3])));
        }
        return out;
    }

    static int minutes(String hhmm) {
        String[] x = hhmm.trim().split(":");
        return Integer.parseInt(x[0]) * 60 + Integer.parseInt(x[1]);
    }

    static boolean overlaps(String period, String range) {
        String[] a = period.split("-"), b = range.split("-");
        if (a.length != 2 || b.length != 2) return false;
        try {
            return minutes(a[0]) < minutes(b[1]) && minutes(b[0]) < minutes(a[1]);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** City id -> [province name, city name] from the city list. */
    private Map<Integer, String[]> cityIndex() {
        Map<Integer, String[]> m = new LinkedHashMap<>();
        for (JSONObject pr : list("cities"))
            for (JSONObject c : objs(pr.getJSONArray("city")))
                m.put(c.getIntValue("iCityID"), new String[]{pr.getString("sProName"), c.getString("sCityName"), String.valueOf(pr.getIntValue("iProID"))});
        return m;
    }

    private List<String> occCityNames() {
        return new ArrayList<>(new LinkedHashSet<>(rows(r -> true).stream().map(r -> r.getString(1)).collect(Collectors.toList())));
    }

    /** Selected cities (names) of the city / period setting (setUerSet); null when none is set. */
    private List<String> settingCities() {
        JSONObject set = occ().getJSONObject("setting");
        if (set == null) return null;
        List<String> all = occCityNames();
        if (set.getBooleanValue("allCountry")) return all;
        Set<String> names = new LinkedHashSet<>();
        Map<Integer, String[]> idx = cityIndex();
        List<Integer> provinces = set.getJSONArray("allProvince").toJavaList(Integer.class);
        List<Integer> cities = set.getJSONArray("city").toJavaList(Integer.class);
        idx.forEach((cid, v) -> {
            if ((provinces.contains(Integer.parseInt(v[2])) || cities.contains(cid)) && all.contains(v[1])) names.add(v[1]);
        });
        return new ArrayList<>(names);
    }

    private List<String> settingTimes() {
        JSONObject set = occ().getJSONObject("setting");
        List<String> out = new ArrayList<>();
        if (set != null) for (String t : set.getString("searchtime").split(",")) if (!t.isBlank()) out.add(t.trim());
        return out;
    }

    private JSONArray cityGroups(List<String> names) {
        Map<String, List<String>> byProvince = new LinkedHashMap<>();
        for (String[] v : cityIndex().values()) if (names.contains(v[1])) byProvince.computeIfAbsent(v[0], k -> new ArrayList<>()).add(v[1]);
        JSONArray out = new JSONArray();
        byProvince.forEach((pr, cs) -> out.add(obj("province", pr, "cities", cs)));
        return out;
    }

    private record Scope(int type, String title, String dPlayTime, List<JSONArray> rows, List<String> cities, List<String> times) {
    }

    /** Data a query type covers: 1 first day, 2 first day prime time, 3 the city / period setting, other: all data. */
    private Scope scope(int type) {
        String first = occ().getString("firstDay");
        String prime = occ().getString("primeTime");
        List<String> allTimes = periods().stream().map(x -> x.getString("time")).collect(Collectors.toList());
        switch (type) {
            case 1:
                return new Scope(1, "上映首日全天数据", first, rows(r -> r.getString(0).equals(first)), occCityNames(), allTimes);
            case 2:
                return new Scope(2, "上映首日黄金时段数据", first,
                        rows(r -> r.getString(0).equals(first) && r.getString(2).equals(prime)), occCityNames(), List.of(prime));
            case 3: {
                List<String> cities = settingCities();
                if (cities == null) throw fail("请先设置城市和时段");
                List<String> times = settingTimes();
                return new Scope(3, "指定城市及时段数据", first, rows(r -> r.getString(0).equals(first) && cities.contains(r.getString(1))
                        && times.stream().anyMatch(t -> overlaps(r.getString(2), t))), cities, times);
            }
            default: {
                List<String> dates = occDates();
                String span = dates.isEmpty() ? "" : dates.get(0) + "至" + dates.get(dates.size() - 1);
                return new Scope(type, "限定条件数据", span, rows(r -> true), occCityNames(), allTimes);
            }
        }
    }

    private JSONArray serchItems() {
        List<String> cities = settingCities();
        JSONArray l = new JSONArray();
        l.add(obj("id", 1, "type", 1, "title", "上映首日全天数据", "subtitle", occ().getString("firstDay") + " 全天"));
        l.add(obj("id", 2, "type", 2, "title", "上映首日黄金时段数据", "subtitle", occ().getString("firstDay") + " " + occ().getString("primeTime")));
        l.add(obj("id", 3, "type", 3, "title", "指定城市及时段数据", "subtitle",
                cities == null ? "未设置城市和时段" : String.join("、", cities) + " " + String.join("、", settingTimes())));
        l.add(obj("id", 4, "type", 4, "title", "限定条件数据", "subtitle", scope(4).dPlayTime()));
        return l;
    }

    private double occBudget() {
        return list("projectBudgetLog").stream().filter(b -> b.getIntValue("type") == 1).mapToDouble(b -> d(b.get("actCost"))).sum();
    }

    private List<JSONObject> lockRecords() {
        return objs(occ().getJSONArray("lockRecords"));
    }

    private JSONObject proSelInfo(JSONObject p) {
        needUser(num(p, "user_id"));
        long[] all = agg(rows(r -> true));
        double lockmoney = 0;
        long locknum = 0;
        for (JSONObject rec : lockRecords())
            for (JSONObject it : objs(rec.getJSONArray("items"))) {
                lockmoney += d(it.get("lockmoney"));
                locknum += (long) d(it.get("locknum"));
            }
        JSONObject set = occ().getJSONObject("setting");
        return ok(obj("sMovieName", project().getString("sMovieName"), "allnum", String.valueOf(all[0]),
                "actCost", (int) Math.round(occBudget()), "lockmoney", m(lockmoney), "locknum", String.valueOf(locknum),
                "time", occ().getString("updateTime"), "isset", set != null, "list", serchItems()), "success");
    }

    private JSONObject firstDayAllInfo(JSONObject p) {
        int type = num(p, "type");
        Scope sc = scope(type == 0 ? 1 : type);
        long[] t = agg(sc.rows());
        return ok(obj("sumnum", String.valueOf(t[0]), "addednum", String.valueOf(t[1]), "optimizednum", String.valueOf(t[2]),
                "emptynum", String.valueOf(t[3]), "isfirst", false, "ishistory", false, "time", occ().getString("updateTime"),
                "dPlayTime", sc.dPlayTime(),
                "city", sc.type() == 3 && occ().getJSONObject("setting").getBooleanValue("allCountry") ? "全国" : String.join("、", sc.cities()),
                "searchtime", String.join(",", sc.times()), "citypro", cityGroups(sc.cities()), "timeinfo", sc.times(),
                "list", perPeriod(sc.rows())), "success");
    }

    private JSONObject dayInfo(JSONObject p, int type) {
        Scope sc = scope(type == 0 ? 4 : type);
        long[] t = agg(sc.rows());
        boolean gold = sc.type() == 2;
        JSONArray info = new JSONArray();
        info.add(obj("title", "总场次", "subtitle", String.valueOf(t[0]), "color", "#FF222731", "showInfo", true));
        info.add(obj("title", "上座率", "subtitle", pct(t[5], t[4]), "color", "#FF167FE5", "showInfo", false));
        info.add(obj("title", "加场数", "subtitle", String.valueOf(t[1]), "color", "#FF05B184", "showInfo", true));
        JSONObject empty = obj("title", "空场数", "subtitle", String.valueOf(t[3]), "color", "#FFD54941", "showInfo", true);
        JSONObject yh = obj("title", "优化场次", "subtitle", String.valueOf(t[2]), "color", "#FF222731", "showInfo", true);
        info.add(gold ? empty : yh);
        info.add(gold ? yh : empty);
        return ok(obj("sumnum", t[0], "time", occ().getString("updateTime"), "dPlayTime", sc.dPlayTime(), "title", sc.title(),
                "showtitle", "限定城市（" + sc.cities().size() + "）", "showinfo", sc.cities(), "showlist", cityGroups(sc.cities()),
                "info", info, "list", perPeriod(sc.rows()), "searchtime", String.join(",", sc.times()), "ishistory", false), "success");
    }

    private JSONObject downloadexcel(JSONObject p) {
        Scope sc = scope(num(p, "type") == 0 ? 1 : num(p, "type"));
        List<List<Object>> lines = new ArrayList<>();
        lines.add(List.of("日期", "城市", "时段", "场次", "加场", "优化场次", "空场", "座位数", "观影人次", "上座率"));
        for (JSONArray r : sc.rows())
            lines.add(List.of(r.getString(0), r.getString(1), r.getString(2), r.get(3), r.get(4), r.get(5), r.get(6), r.get(7), r.get(8),
                    pct(r.getLongValue(8), r.getLongValue(7))));
        long[] t = agg(sc.rows());
        lines.add(List.of("合计", "", "", t[0], t[1], t[2], t[3], t[4], t[5], pct(t[5], t[4])));
        return ok(obj("excelurl", writeCsv("occupancy-" + sc.type(), lines), "filename", sc.title() + ".csv"), "success");
    }

    private JSONObject getLockActList() {
        long allnum = 0, locknum = 0;
        double lockmoney = 0;
        JSONArray sj = new JSONArray();
        List<JSONObject> recs = lockRecords();
        recs.sort(Comparator.comparing((JSONObject r) -> r.getString("dCreateTime")).reversed());
        for (JSONObject rec : recs) {
            JSONArray items = new JSONArray();
            for (JSONObject it : objs(rec.getJSONArray("items"))) {
                allnum += (long) d(it.get("allnum"));
                locknum += (long) d(it.get("locknum"));
                lockmoney += d(it.get("lockmoney"));
                items.add(obj("dPlayTime", it.getString("dPlayTime"), "times", it.getString("times"), "allnum", it.getString("allnum"),
                        "locknum", it.getString("locknum"), "lockmoney", it.getString("lockmoney")));
            }
            sj.add(obj("dCreateTime", rec.getString("dCreateTime"), "isdownload", rec.getBooleanValue("isdownload"), "list", items));
        }
        return ok(obj("allnum", String.valueOf(allnum), "time", occ().getString("updateTime"), "actCost", (int) Math.round(occBudget()),
                "lockmoney", m(lockmoney), "locknum", String.valueOf(locknum), "sj", sj), "success");
    }

    private JSONObject getLockorder(JSONObject p) {
        String date = str(p, "createdate");
        String play = str(p, "playdate");  // the range export's play date; none: every item
        List<List<Object>> lines = new ArrayList<>();
        lines.add(List.of("操作日期", "放映日期", "时段", "总场次", "锁座场次", "锁座金额"));
        boolean any = false;
        for (JSONObject rec : lockRecords()) {
            if (!date.equals(rec.getString("dCreateTime"))) continue;
            for (JSONObject it : objs(rec.getJSONArray("items"))) {
                if (!play.isEmpty() && !play.equals(it.getString("dPlayTime"))) continue;
                any = true;
                rec.put("isdownload", true);
                lines.add(List.of(date, it.getString("dPlayTime"), it.getString("times"), it.getString("allnum"),
                        it.getString("locknum"), it.getString("lockmoney")));
            }
        }
        if (!any) throw fail(date + "没有锁座记录");
        return ok(obj("excelurl", writeCsv("lockorder-" + date, lines), "filename", "锁座记录_" + date + ".csv"), "success");
    }

    private JSONObject selProPrice(JSONObject p) {
        int type = num(p, "projecttype");
        JSONArray out = new JSONArray();
        list("projectBudgetLog").stream().filter(b -> type == 0 || b.getIntValue("type") == type)
                .sorted(Comparator.comparing((JSONObject b) -> b.getString("createtime")).reversed())
                .forEach(b -> out.add(obj("title", b.getString("title"), "createtime", b.getString("createtime"),
                        "actCost", m(d(b.get("actCost"))))));
        return ok(obj("list", out), "success");
    }

    private JSONObject getcity() {
        JSONObject set = occ().getJSONObject("setting");
        List<String> chosen = settingCities() == null ? List.of() : settingCities();
        boolean allCountry = set != null && set.getBooleanValue("allCountry");
        List<String> occCities = occCityNames();
        JSONArray all = new JSONArray();
        all.add(obj("iProID", 0, "sProName", "全国", "ischoose", allCountry,
                "city", arr(obj("iCityID", 0, "sCityName", "全国", "ischoose", allCountry))));
        int count = 0;
        for (JSONObject pr : list("cities")) {
            JSONArray cs = new JSONArray();
            boolean every = true;
            for (JSONObject c : objs(pr.getJSONArray("city"))) {
                if (!occCities.contains(c.getString("sCityName"))) continue;
                boolean on = chosen.contains(c.getString("sCityName"));
                every &= on;
                if (on) count++;
                cs.add(obj("iCityID", c.getIntValue("iCityID"), "sCityName", c.getString("sCityName"), "ischoose", on));
            }
            if (cs.isEmpty()) continue;
            cs.add(0, obj("iCityID", 0, "sCityName", "全部", "ischoose", every));
            all.add(obj("iProID", pr.getIntValue("iProID"), "sProName", pr.getString("sProName"), "ischoose", every, "city", cs));
        }
        return ok(obj("count", count, "allcity", all), "success");
    }

    private JSONObject setUerSet(JSONObject p) {
        String times = str(p, "searchtime");
        List<String> ranges = new ArrayList<>();
        for (String t : times.split(",")) if (!t.isBlank()) ranges.add(t.trim());
        boolean allCountry = p.getBooleanValue("allCountry");
        JSONArray provinces = p.getJSONArray("allProvince");
        JSONArray cities = p.getJSONArray("city");
        occ().put("setting", obj("uid", num(p, "uid"), "allCountry", allCountry, "allProvince", provinces, "city", cities,
                "searchtime", String.join(",", ranges)));
        return ok(null, "设置成功");
    }

    private String pickDate(JSONObject p) {
        String want = str(p, "dPlayTime");
        List<String> dates = occDates();
        if (!want.isEmpty()) return want;
        return dates.isEmpty() ? occ().getString("firstDay") : dates.get(dates.size() - 1);
    }

    private List<JSONObject> activities() {
        return objs(occ().getJSONArray("activities"));
    }

    private JSONObject szlHomeIndex(JSONObject p) {
        String date = pickDate(p);
        List<JSONArray> rs = rows(r -> r.getString(0).equals(date));
        long[] t = agg(rs);
        long step = Math.max(10, (long) Math.ceil(t[0] / 4.0 / 10) * 10);
        List<String> y = new ArrayList<>();
        for (int i = 0; i <= 4; i++) y.add(String.valueOf(step * i));
        JSONArray list = new JSONArray();
        for (JSONObject per : periods()) {
            long[] a = agg(rs.stream().filter(r -> per.getString("time").equals(r.getString(2))).collect(Collectors.toList()));
            if (a[0] == 0) continue;
            list.add(obj("name", per.getString("name"), "time", per.getString("time"), "intime", "",
                    "playNum", String.valueOf(a[0]), "emptyPlayNum", String.valueOf(a[3]),
                    "playNumScale", pct(a[5], a[4]), "emptyPlayNumScale", pct(a[3], a[0])));
        }
        JSONObject chart = obj("allnum", (int) t[0], "allPlaynum", (int) t[0], "emptyPlayNum", (int) t[3],
                "allPlayNumScale", pct(t[5], t[4]), "emptyPlayNumScale", pct(t[3], t[0]),
                "allPlaynumProportion", ratio(t[5], t[4]), "emptyPlayNumProportion", ratio(t[3], t[0]),
                "playNumPropo", ratio(t[0], step * 4), "emptyNumPropo", ratio(t[3], step * 4), "y", y, "list", list);
        double spent = activities().stream().mapToDouble(a -> d(a.get("lockmoney")) + d(a.get("fwmoney"))).sum();
        double lockmoney = activities().stream().mapToDouble(a -> d(a.get("lockmoney"))).sum();
        long finished = activities().stream().filter(a -> a.getIntValue("actStatus") == 6).count();
        return ok(obj("proName", project().getString("sMovieName"),
                "dPlayTime", occ().getString("firstDay"), "searchTime", date, "actCost", m(occBudget()), "sytotal", m(occBudget() - spent),
                "totalroomNum", String.valueOf(t[0]), "lockmoney", m(lockmoney), "finshAct", String.valueOf(finished),
                "doAct", String.valueOf(activities().size() - finished), "ishaveAct", !activities().isEmpty(),
                "roommoviedate", occDates(), "data", chart), "success");
    }

    private JSONObject szlAct(JSONObject p) {
        String date = pickDate(p);
        boolean allDates = str(p, "dPlayTime").isEmpty();  // the app's "全部日期" sends no date
        JSONArray all = new JSONArray(), doing = new JSONArray(), finished = new JSONArray();
        double fw = 0, lock = 0;
        long allnum = 0;
        for (JSONObject a : activities()) {
            if (!allDates && !date.equals(a.getString("dPlayTime"))) continue;
            JSONObject item = new JSONObject(new LinkedHashMap<>(a));
            List<List<Object>> lines = new ArrayList<>();
            lines.add(List.of("活动编号", "活动名称", "状态", "放映日期", "时段", "锁座金额", "服务费", "总锁座", "锁座人次"));
            lines.add(List.of(a.getString("actnum"), a.getString("actName"), a.getString("statusname"), a.getString("dPlayTime"),
                    a.getString("hourSection"), a.getString("lockmoney"), a.getString("fwmoney"), a.getString("allnum"), a.getString("locknum")));
            item.put("url", writeCsv("activity-" + a.getString("aid"), lines));
            all.add(item);
            (a.getIntValue("actStatus") == 6 ? finished : doing).add(item);
            fw += d(a.get("fwmoney"));
            lock += d(a.get("lockmoney"));
            allnum += (long) d(a.get("allnum"));
        }
        long[] t = agg(rows(r -> allDates || r.getString(0).equals(date)));
        long totalEmpty = t[3] + t[2];
        JSONObject actData = obj("emptyPosion", pct(t[2], totalEmpty), "noemptyPosion", pct(t[5], t[4]),
                "emptyproportion", ratio(t[2], totalEmpty), "noemptyproportion", ratio(t[5], t[4]),
                "lockepmty", (int) t[2], "totalepmty", (int) totalEmpty, "locknoepmty", (int) t[5], "totalnoepmty", (int) t[4],
                "showall", 1);
        return ok(obj("all", all, "doing", doing, "finsh", finished, "allnum", String.valueOf(allnum), "fwmoney", m(fw),
                "lockmoney", m(lock), "actnum", all.size(), "roommoviedate", occDates(), "actData", actData), "success");
    }
}
