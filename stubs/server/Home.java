package server;

import static server.MerchantServer.money;
import static server.MerchantServer.obj;

import com.google.gson.JsonElement;

import server.MerchantServer.Family;
import server.MerchantServer.Refused;
import server.MerchantServer.Req;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the merchant's server: what the home screen shows (payments taken by the staff,
 * rankings, the day's report, light activities) and the coupons given to scanned customers.
 * Endpoints: /member/getPaymentOrdersCount.action, /member/queryRankings.action,
 * /Report/PaymentOnline/getHomeInfo.action, /lightapp/getMerchantActivityList.action, the
 * /coupon/ endpoints and /member/getAppUserInfo.action, the address a customer's code holds.
 */
class Home {

    static class Customer {
        String userId;
        String msisdn;
        /** The avatar's image path; null for none. */
        String avatar;
    }

    /** A payment taken by an employee; payType "wx", "zfb" or "cash". */
    static class Payment {
        String merchantId;
        String employeeId;
        int dayOffset;
        double amount;
        double discount;
        String payType;
    }

    static class Activity {
        String id;
        String merchantId;
        String title;
    }

    static class Coupon {
        String couponId;
        String merchantId;
        String title;
        String detailUrl;
        String detailIcon;
        /** Validity as day offsets from the server's start; then start and end hold the dates. */
        int startOffset;
        int endOffset;
        String start;
        String end;
        /** How many are left to give. */
        int remaining;
    }

    /** One coupon given to a customer, checked off by its SEQ_NUM. */
    static class Issued {
        String seqNum;
        String couponId;
        String customerUserId;
        boolean used;
    }

    /** A record of coupons given, as the history shows it. */
    static class Given {
        String merchantId;
        String msisdn;
        /** Day offset and "HH:mm:ss" in the seed; then createTime holds the full time. */
        int dayOffset;
        String createTime;
        String info;
    }

    private final MerchantServer server;
    private final List<Customer> customers;
    private final List<Payment> payments;
    private final List<Activity> activities;
    private final List<Coupon> coupons;
    private final List<Issued> issued;
    private final List<Given> history;
    private int nextSeq = 1;

    Home(MerchantServer server, Seed seed) {
        this.server = server;
        this.customers = seed.customers;
        this.payments = seed.payments;
        this.activities = seed.activities;
        this.coupons = seed.coupons;
        this.issued = seed.issued;
        this.history = seed.couponHistory;
        for (Coupon c : coupons) {
            c.start = LocalDate.now().plusDays(c.startOffset) + " 00:00";
            c.end = LocalDate.now().plusDays(c.endOffset) + " 23:59";
        }
        for (Given g : history) {
            g.createTime = MerchantServer.at(g.dayOffset, g.createTime);
        }
    }

    void register() {
        server.route("/member/getPaymentOrdersCount.action", Family.A, true, this::todayCount);
        server.route("/member/queryRankings.action", Family.A, true, this::rankings);
        server.route("/Report/PaymentOnline/getHomeInfo.action", Family.A, true, this::report);
        server.route("/lightapp/getMerchantActivityList.action", Family.A, true, this::activities);
        server.route("/coupon/getSupportScanCoupon.action", Family.A, true, this::supportCoupons);
        server.route("/coupon/saveScanCoupon.action", Family.A, true, this::giveCoupons);
        server.route("/coupon/getSaveGetScanCouponHis.action", Family.E, true, this::givenHistory);
        server.route("/coupon/appUseCoupon.action", Family.A, true, this::useCoupon);
        server.route("/member/getAppUserInfo.action", Family.A, true, this::customerInfo);
    }

    Coupon coupon(String couponId) {
        for (Coupon c : coupons) {
            if (c.couponId.equals(couponId)) {
                return c;
            }
        }
        return null;
    }

    /** The merchant's coupon-giving records, newest first. */
    List<Given> historyOf(String merchantId) {
        List<Given> list = new ArrayList<>();
        for (Given g : history) {
            if (g.merchantId.equals(merchantId)) {
                list.add(g);
            }
        }
        list.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return list;
    }

    // ---------------------------------------------------------------- home

    /**
     * Today's payments the employee sees: a headquarters employee all of its stores', a manager
     * ('day_crm') the store's, anyone else their own.
     */
    private Object todayCount(Req req) {
        String id = req.str("employeeId");
        Accounts.User u = id == null || id.isEmpty() ? req.user : server.accounts.byId(id);
        List<String> scope = server.accounts.scope(req.user);
        if (u == null || !scope.contains(u.merchantId)) {
            throw new Refused("员工不存在");
        }
        boolean hq = server.accounts.merchant(u.merchantId).isHeadquarters();
        int count = 0;
        for (Payment p : payments) {
            if (p.dayOffset == 0 && (hq ? server.accounts.scope(u).contains(p.merchantId)
                    : u.permissions.contains("'day_crm'") ? p.merchantId.equals(u.merchantId)
                    : p.employeeId.equals(u.userId))) {
                count++;
            }
        }
        return obj("RESULT_CODE", 0, "MSG", "", "count", count);
    }

    /**
     * Staff and stores under the user's headquarters, ranked by payments taken (TYPE 1: today;
     * other types: all days), then by amount.
     */
    private Object rankings(Req req) {
        String id = req.str("USER_ID");
        Accounts.User u = id == null || id.isEmpty() ? req.user : server.accounts.byId(id);
        if (u == null || !server.accounts.scope(req.user).contains(u.merchantId)) {
            throw new Refused("用户不存在");
        }
        boolean today = req.integer("TYPE", 1) == 1;
        String hq = server.accounts.merchant(u.merchantId).parentMerchantId;
        Map<String, double[]> byEmployee = new LinkedHashMap<>();
        Map<String, double[]> byStore = new LinkedHashMap<>();
        for (Accounts.Merchant m : server.accounts.merchants) {
            if (m.parentMerchantId.equals(hq) && !m.isHeadquarters()) {
                byStore.put(m.merchantId, new double[2]);
            }
        }
        for (Accounts.User e : server.accounts.users) {
            if (byStore.containsKey(e.merchantId) && !e.isTakeout()) {
                byEmployee.put(e.userId, new double[2]);
            }
        }
        for (Payment p : payments) {
            if (!today || p.dayOffset == 0) {
                for (double[] t : new double[][]{byEmployee.get(p.employeeId), byStore.get(p.merchantId)}) {
                    if (t != null) {
                        t[0]++;
                        t[1] += p.amount;
                    }
                }
            }
        }
        List<String> all = ranked(byEmployee);
        List<String> same = new ArrayList<>();
        List<Object> allUsers = new ArrayList<>();
        List<Object> sameUsers = new ArrayList<>();
        for (String userId : all) {
            Accounts.User e = server.accounts.byId(userId);
            allUsers.add(obj("userName", e.realName));
            if (e.merchantId.equals(u.merchantId)) {
                same.add(userId);
                sameUsers.add(obj("userName", e.realName));
            }
        }
        List<Object> stores = new ArrayList<>();
        for (String merchantId : ranked(byStore)) {
            stores.add(obj("merchantName", server.accounts.merchant(merchantId).merchantName));
        }
        return obj("RESULT_CODE", 0, "MSG", "", "all", allUsers, "same", sameUsers,
                "allRank", all.indexOf(u.userId) + 1, "sameRank", same.indexOf(u.userId) + 1,
                "merchantRank", stores);
    }

    /** Keys ordered by count, then amount, both descending. */
    private static List<String> ranked(Map<String, double[]> totals) {
        List<String> keys = new ArrayList<>(totals.keySet());
        keys.sort(Comparator.comparing((String k) -> -totals.get(k)[0]).thenComparing(k -> -totals.get(k)[1]));
        return keys;
    }

    /** Today's takings of the user's merchants, and the payment counts of all days. */
    private Object report(Req req) {
        List<String> scope = server.accounts.scope(req.user);
        double amount = 0, discount = 0;
        int all = 0, wx = 0, zfb = 0;
        for (Payment p : payments) {
            if (!scope.contains(p.merchantId)) {
                continue;
            }
            if (p.dayOffset == 0) {
                amount += p.amount;
                discount += p.discount;
            }
            all++;
            wx += "wx".equals(p.payType) ? 1 : 0;
            zfb += "zfb".equals(p.payType) ? 1 : 0;
        }
        return obj("RESULT_CODE", 0, "MSG", "", "RESULT", obj("jrysje", String.format("%.2f", amount),
                "jrshyhje", String.format("%.2f", discount), "jrsjjyje", String.format("%.2f", money(amount - discount)),
                "xfljzcs", String.valueOf(all), "wxxfljzcs", String.valueOf(wx), "zfbxfljzcs", String.valueOf(zfb)));
    }

    /** The activities of the user's merchant and of its headquarters. */
    private Object activities(Req req) {
        Accounts.Merchant m = server.accounts.merchant(req.user.merchantId);
        List<Object> rows = new ArrayList<>();
        for (Activity a : activities) {
            if (a.merchantId.equals(m.merchantId) || a.merchantId.equals(m.parentMerchantId)) {
                rows.add(obj("ID", a.id, "TITLE", a.title));
            }
        }
        return obj("RESULT_CODE", 0, "MSG", "", "TOTAL_RECORDS", rows.size(), "ROWS", rows);
    }

    // ---------------------------------------------------------------- coupons

    /** Coupons of the user's merchant or its headquarters that are valid today and not all given. */
    private List<Coupon> giveable(Accounts.User user) {
        Accounts.Merchant m = server.accounts.merchant(user.merchantId);
        String today = LocalDate.now().toString();
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons) {
            if ((c.merchantId.equals(m.merchantId) || c.merchantId.equals(m.parentMerchantId))
                    && c.start.compareTo(today) <= 0 && c.end.compareTo(today) >= 0 && c.remaining > 0) {
                list.add(c);
            }
        }
        return list;
    }

    private Object supportCoupons(Req req) {
        List<Object> result = new ArrayList<>();
        for (Coupon c : giveable(req.user)) {
            result.add(obj("COUPON_ID", c.couponId, "title", c.title, "detailUrl", c.detailUrl,
                    "detailIcon", c.detailIcon, "startTime", c.start, "endTime", c.end,
                    "remainDays", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(c.end.substring(0, 10))),
                    "useCount", c.remaining));
        }
        return obj("RESULT_CODE", 0, "MSG", "", "RESULT", result);
    }

    /** The customer USER_ID (from the query of the code's address) as the scan screen reads it. */
    private Object customerInfo(Req req) {
        for (Customer c : customers) {
            if (c.userId.equals(req.str("USER_ID"))) {
                return obj("RESULT_CODE", 0, "MSG", "", "USER_ID", c.userId, "PHONE_NUM", c.msisdn, "AVATAR", c.avatar);
            }
        }
        throw new Refused("获取客户信息失败");
    }

    /** Gives the customer USER_ID the coupons of SCAN_COUPON_DETAIL [{COUPON_ID, COUPON_CNT}]. */
    private Object giveCoupons(Req req) {
        Customer customer = null;
        for (Customer c : customers) {
            if (c.userId.equals(req.str("USER_ID"))) {
                customer = c;
            }
        }
        if (customer == null) {
            throw new Refused("获取客户信息失败");
        }
        JsonElement detail = req.params.get("SCAN_COUPON_DETAIL");
        if (detail == null || !detail.isJsonArray() || detail.getAsJsonArray().size() == 0) {
            throw new Refused("请选择优惠券");
        }
        List<Coupon> giveable = giveable(req.user);
        Map<Coupon, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : detail.getAsJsonArray()) {
            Coupon c = coupon(e.getAsJsonObject().get("COUPON_ID").getAsString());
            int n = e.getAsJsonObject().has("COUPON_CNT") ? e.getAsJsonObject().get("COUPON_CNT").getAsInt() : 0;
            if (c == null || !giveable.contains(c)) {
                throw new Refused("优惠券不存在或已过期");
            }
            counts.put(c, (counts.containsKey(c) ? counts.get(c) : 0) + n);
            if (n < 1 || counts.get(c) > c.remaining) {
                throw new Refused(c.title + "数量不足");
            }
        }
        StringBuilder info = new StringBuilder();
        for (Map.Entry<Coupon, Integer> e : counts.entrySet()) {
            Coupon c = e.getKey();
            c.remaining -= e.getValue();
            for (int i = 0; i < e.getValue(); i++) {
                Issued is = new Issued();
                is.seqNum = String.format("S%06d", nextSeq++);
                is.couponId = c.couponId;
                is.customerUserId = customer.userId;
                issued.add(is);
            }
            info.append(info.length() > 0 ? "，" : "").append(c.title).append("×").append(e.getValue());
        }
        Given g = new Given();
        g.merchantId = req.user.merchantId;
        g.msisdn = customer.msisdn;
        g.createTime = MerchantServer.now();
        g.info = info.toString();
        history.add(g);
        return obj("RESULT_CODE", 0, "MSG", "赠送成功");
    }

    private Object givenHistory(Req req) {
        List<Given> list = historyOf(req.user.merchantId);
        int page = Math.max(1, req.integer("PAGE", 1));
        int pageSize = Math.max(1, req.integer("PAGESIZE", 20));
        List<Object> results = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < Math.min(list.size(), page * pageSize); i++) {
            Given g = list.get(i);
            results.add(obj("createTime", g.createTime, "msisdn", g.msisdn, "getCouponInfo", g.info));
        }
        return obj("success", true, "message", "", "totalPages", (list.size() + pageSize - 1) / pageSize,
                "results", results);
    }

    /** Checks off a given coupon by its SEQ_NUM. */
    private Object useCoupon(Req req) {
        String seq = req.need("SEQ_NUM", "请提供券码");
        for (Issued is : issued) {
            Coupon c = coupon(is.couponId);
            Accounts.Merchant m = server.accounts.merchant(req.user.merchantId);
            if (is.seqNum.equals(seq) && (c.merchantId.equals(m.merchantId) || c.merchantId.equals(m.parentMerchantId))) {
                if (is.used) {
                    throw new Refused("该券已使用");
                }
                if (c.end.compareTo(LocalDate.now().toString()) < 0) {
                    throw new Refused("该券已过期");
                }
                is.used = true;
                return obj("RESULT_CODE", 0, "MSG", "核销成功");
            }
        }
        throw new Refused("券码无效");
    }
}
