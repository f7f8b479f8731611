/*
 * Serves takeout orders and per-merchant takeout configs from in-memory lists taken from the seed,
 * after turning each order's and status change's day offset and clock time into full times.
 * register binds five order endpoints and two config endpoints. detail and status changes look
 * orders up through own, which refuses orders outside the caller's merchant scope. Status moves
 * from new to accepted or rejected, then to delivering and completed, and each move is appended to
 * the order's history. Config updates merge the sent non-null fields into the stored JsonObject,
 * so every edit changes only these in-memory objects.
 */
package server;

import static server.MerchantServer.money;
import static server.MerchantServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.MerchantServer.Family;
import server.MerchantServer.Refused;
import server.MerchantServer.Req;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the merchant's server: takeout orders with their status history, and each
 * merchant's takeout config. Endpoints under /takeout/order/ (order list, order, status change,
 * day sums, day totals) and /takeout/config/selectTofMerchantConfigOne.action and
 * updateTofMerchantConfigForApp.action.
 */
class Orders {

    static final int NEW = 2, ACCEPTED = 3, REJECTED = 4, DELIVERING = 5, COMPLETED = 6;

    static class Order {
        String orderId;
        String merchantId;
        /** Day of the order, from today (seed); then orderTime holds the full time. */
        int dayOffset;
        String orderTime;
        String sendTime;
        int dayNumber;
        int payMod;
        String userName;
        String msisdn;
        String receivingName;
        int receivingSex;
        String receivingMsisdn;
        String receivingAddressTitle;
        String receivingAddressDetail;
        String receivingCoordinates;
        double foodBoxPrice;
        double sendPrice;
        double discountPrice;
        List<Item> menu = new ArrayList<>();
        int status;
        /** Status changes, oldest first; TIME is "HH:mm:ss" in the seed, then a full time. */
        List<Change> history = new ArrayList<>();

        String day() {
            return orderTime.substring(0, 10).replace("-", "");
        }

        double amountPriceTotal() {
            double sum = foodBoxPrice + sendPrice;
            for (Item i : menu) {
                sum += i.orderCnt * i.orderPrice;
            }
            return money(sum);
        }

        double actualPriceTotal() {
            return money(amountPriceTotal() - discountPrice);
        }

        String rejectReason() {
            for (Change c : history) {
                if (c.STATUS == REJECTED) {
                    return c.REMARK;
                }
            }
            return null;
        }
    }

    static class Item {
        String menuName;
        int orderCnt;
        double orderPrice;
        int foodBoxCnt;
    }

    static class Change {
        int STATUS;
        String TIME;
        String REMARK;
    }

    private static final String[] STATUS_NAMES = {"", "待支付", "新订单", "已接单", "已拒绝", "配送中", "已完成"};

    private final MerchantServer server;
    final List<Order> orders;
    private final Map<String, JsonObject> configs = new HashMap<>();

    Orders(MerchantServer server, Seed seed) {
        this.server = server;
        this.orders = seed.orders;
        for (Order o : orders) {
            o.orderTime = MerchantServer.at(o.dayOffset, o.orderTime);
            for (Change c : o.history) {
                c.TIME = MerchantServer.at(o.dayOffset, c.TIME);
            }
        }
        for (JsonObject c : seed.configs) {
            configs.put(c.get("merchantId").getAsString(), c);
        }
    }

    void register() {
        server.route("/takeout/order/queryTakeOutOrderAPP.action", Family.L, true, this::list);
        server.route("/takeout/order/queryTakeOutOrder.action", Family.C, true, this::detail);
        server.route("/takeout/order/updateOrderStatus.action", Family.B, true, this::updateStatus);
        server.route("/takeout/order/queryTakeOutOrderDaySum.action", Family.B, true, this::daySum);
        server.route("/takeout/order/countByDayInfo.action", Family.B, true, this::dayTotals);
        server.route("/takeout/config/selectTofMerchantConfigOne.action", Family.B, true,
                req -> obj("tofMerchantConfig", configs.get(server.accounts.merchantOf(req, "merchantId"))));
        server.route("/takeout/config/updateTofMerchantConfigForApp.action", Family.B, true, this::updateConfig);
    }

    Order find(String orderId) {
        for (Order o : orders) {
            if (o.orderId.equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    JsonObject config(String merchantId) {
        return configs.get(merchantId);
    }

    /** The order of the caller's merchants, or a refusal. */
    private Order own(Req req) {
        Order o = find(req.need("orderId", "缺少订单号"));
        if (o == null || !server.accounts.scope(req.user).contains(o.merchantId)) {
            throw new Refused("订单不存在");
        }
        return o;
    }

    // ---------------------------------------------------------------- endpoints

    /** Filters by merchant, status, day (yyyyMMdd) and search text; newest first, paged. */
    private Object list(Req req) {
        String merchantId = server.accounts.merchantOf(req, "merchantId");
        String status = req.str("orderStatus");
        String day = req.str("dayInfo");
        String search = req.str("searchText");
        search = search == null ? "" : search.trim();
        List<Order> hits = new ArrayList<>();
        double total = 0;
        for (Order o : orders) {
            if (o.merchantId.equals(merchantId)
                    && (status == null || status.isEmpty() || status.equals(String.valueOf(o.status)))
                    && (day == null || day.isEmpty() || day.equals(o.day()))
                    && (search.isEmpty() || matches(o, search))) {
                hits.add(o);
                total += o.actualPriceTotal();
            }
        }
        hits.sort((a, b) -> b.orderTime.compareTo(a.orderTime));
        int page = Math.max(1, req.integer("page", 1));
        int pageSize = Math.max(1, req.integer("pageSize", 10));
        List<Object> results = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < Math.min(hits.size(), page * pageSize); i++) {
            Order o = hits.get(i);
            results.add(obj("orderId", o.orderId, "orderStatus", o.status, "dayNumber", o.dayNumber,
                    "payMod", o.payMod, "actualPriceTotal", o.actualPriceTotal(), "userName", o.userName,
                    "msisdn", o.msisdn, "receiving_name", o.receivingName, "receiving_sex", o.receivingSex,
                    "receiving_msisdn", o.receivingMsisdn, "receivingAddressTitle", o.receivingAddressTitle,
                    "receivingAddressDetail", o.receivingAddressDetail, "orderTime", o.orderTime,
                    "rejectReason", o.rejectReason()));
        }
        return obj("results", results, "totalRecord", hits.size(),
                "totalPages", (hits.size() + pageSize - 1) / pageSize,
                "extendData", obj("actualPriceTotal", money(total)));
    }

    private static boolean matches(Order o, String text) {
        return o.orderId.contains(text) || String.valueOf(o.dayNumber).equals(text)
                || contains(o.msisdn, text) || contains(o.receivingMsisdn, text)
                || contains(o.receivingName, text) || contains(o.userName, text)
                || contains(o.receivingAddressTitle, text) || contains(o.receivingAddressDetail, text);
    }

    private static boolean contains(String s, String text) {
        return s != null && s.contains(text);
    }

    private Object detail(Req req) {
        Order o;
        try {
            o = own(req);
        } catch (Refused r) {
            return obj("results", new ArrayList<>(), "message", r.getMessage());
        }
        List<Object> menu = new ArrayList<>();
        for (Item i : o.menu) {
            menu.add(obj("menuName", i.menuName, "orderCnt", i.orderCnt, "orderPrice", i.orderPrice,
                    "foodBoxCnt", i.foodBoxCnt));
        }
        List<Object> changes = new ArrayList<>();
        for (Change c : o.history) {
            changes.add(obj("STATUS", c.STATUS, "TIME", c.TIME, "REMARK", c.REMARK));
        }
        JsonObject config = configs.get(o.merchantId);
        Object phone = config == null || config.get("merchantPhone") == null ? null : config.get("merchantPhone").getAsString();
        return obj("results", Collections.singletonList(obj("orderId", o.orderId, "orderStatus", o.status,
                        "dayNumber", o.dayNumber, "payMod", o.payMod,
                        "merchantName", server.accounts.merchant(o.merchantId).merchantName,
                        "userName", o.userName, "msisdn", o.msisdn, "receivingName", o.receivingName,
                        "receivingSex", o.receivingSex, "receivingMsisdn", o.receivingMsisdn,
                        "receivingAddressTitle", o.receivingAddressTitle,
                        "receivingAddressDetail", o.receivingAddressDetail,
                        "receivingCoordinates", o.receivingCoordinates, "orderTime", o.orderTime,
                        "sendTime", o.sendTime, "foodBoxPrice", o.foodBoxPrice, "sendPrice", o.sendPrice,
                        "discountPrice", o.discountPrice, "amountPriceTotal", o.amountPriceTotal(),
                        "actualPriceTotal", o.actualPriceTotal(), "takeOutOrderMenu", menu,
                        "updateInfoList", changes)),
                "message", "", "extendData", obj("merchantPhone", phone));
    }

    /** The moves a merchant may make: 2→3 accept, 2→4 reject (with a reason), 3→5 deliver, 5→6 complete. */
    private Object updateStatus(Req req) {
        Order o = own(req);
        int to = req.integer("orderStatus", -1);
        String remark = req.str("remark");
        boolean allowed = o.status == NEW && (to == ACCEPTED || to == REJECTED)
                || o.status == ACCEPTED && to == DELIVERING
                || o.status == DELIVERING && to == COMPLETED;
        if (!allowed) {
            throw new Refused("订单当前状态为" + name(o.status) + "，不能改为" + name(to));
        }
        if (to == REJECTED && (remark == null || remark.trim().isEmpty())) {
            throw new Refused("请输入拒单原因");
        }
        Change c = new Change();
        c.STATUS = to;
        c.TIME = MerchantServer.now();
        c.REMARK = remark == null ? "" : remark;
        o.history.add(c);
        o.status = to;
        return obj("code", 0, "msg", "操作成功");
    }

    private static String name(int status) {
        return status >= 1 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : "未知状态" + status;
    }

    private Object daySum(Req req) {
        String merchantId = server.accounts.merchantOf(req, "merchantId");
        String day = req.need("dayInfo", "缺少日期");
        int[] count = new int[7];
        for (Order o : orders) {
            if (o.merchantId.equals(merchantId) && o.day().equals(day)) {
                count[o.status]++;
            }
        }
        return obj("code", 0, "msg", "", "data", obj("CNT_YQR", count[ACCEPTED], "CNT_PSZ", count[DELIVERING],
                "CNT_YWC", count[COMPLETED], "CNT_YJJ", count[REJECTED]));
    }

    /**
     * The day's and the day before's takings. Valid orders are the accepted, delivering and
     * completed ones; invalid the rejected ones; all counts new ones too.
     */
    private Object dayTotals(Req req) {
        String merchantId = server.accounts.merchantOf(req, "merchantId");
        String day = req.need("dayInfo", "缺少日期");
        String yesterday;
        try {
            yesterday = LocalDate.parse(day, DateTimeFormatter.BASIC_ISO_DATE).minusDays(1)
                    .format(DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            throw new Refused("日期格式错误");
        }
        int all = 0, valid = 0, invalid = 0, yesterdayValid = 0;
        double allPrice = 0, validPrice = 0, invalidPrice = 0, yesterdayValidPrice = 0;
        for (Order o : orders) {
            if (!o.merchantId.equals(merchantId)) {
                continue;
            }
            boolean isValid = o.status == ACCEPTED || o.status == DELIVERING || o.status == COMPLETED;
            if (o.day().equals(day)) {
                all++;
                allPrice += o.actualPriceTotal();
                if (isValid) {
                    valid++;
                    validPrice += o.actualPriceTotal();
                } else if (o.status == REJECTED) {
                    invalid++;
                    invalidPrice += o.actualPriceTotal();
                }
            } else if (o.day().equals(yesterday) && isValid) {
                yesterdayValid++;
                yesterdayValidPrice += o.actualPriceTotal();
            }
        }
        return obj("result", Collections.singletonList(obj("allCnt", all,
                "allActualPrice", money(allPrice), "validCnt", valid, "validActualPrice", money(validPrice),
                "invalidCnt", invalid, "invalidActualPrice", money(invalidPrice),
                "yesterdayValidCnt", yesterdayValid, "yesterdayValidActualPrice", money(yesterdayValidPrice))));
    }

    /** Changes only the fields sent (the app's Gson leaves out nulls); id, merchantId and createTime stay. */
    private Object updateConfig(Req req) {
        String merchantId = server.accounts.merchantOf(req, "merchantId");
        JsonObject config = configs.get(merchantId);
        if (config == null) {
            throw new Refused("该商户未开通外卖");
        }
        for (String key : new String[]{"receivingOrderTimes", "deliveryTimes"}) {
            JsonElement times = req.params.get(key);
            if (times != null && !times.isJsonNull() && !validTimes(times.getAsString())) {
                throw new Refused("时间格式错误");
            }
        }
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            String key = e.getKey();
            if (!e.getValue().isJsonNull() && !key.equals("id") && !key.equals("merchantId") && !key.equals("createTime")) {
                config.add(key, e.getValue());
            }
        }
        config.addProperty("updateTime", MerchantServer.now());
        return obj("code", 0, "msg", "更新成功");
    }

    /** A JSON list of {START, END} ranges, "HH:mm" each, START before END. */
    private static boolean validTimes(String json) {
        try {
            for (JsonElement e : MerchantServer.GSON.fromJson(json, JsonArray.class)) {
                String start = e.getAsJsonObject().get("START").getAsString();
                String end = e.getAsJsonObject().get("END").getAsString();
                if (!start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d") || start.compareTo(end) >= 0) {
                    return false;
                }
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
