package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the merchant's server: the shape of its seed data file, stubs/server/seed.json,
 * read with Gson. Days are given as offsets from the day the server starts (0 today, -1
 * yesterday) and times as "HH:mm:ss", so the seeded orders are always of today and earlier days.
 */
class Seed {
    List<Accounts.Merchant> merchants = new ArrayList<>();
    List<Accounts.User> users = new ArrayList<>();
    /** Image path (relative to the image domain) to the colour of its placeholder, "#RRGGBB". */
    Map<String, String> images = new LinkedHashMap<>();

    List<Orders.Order> orders = new ArrayList<>();
    /** Takeout configs, with the keys of the app's TofMerchantConfig. */
    List<JsonObject> configs = new ArrayList<>();

    List<Home.Customer> customers = new ArrayList<>();
    List<Home.Payment> payments = new ArrayList<>();
    List<Home.Activity> activities = new ArrayList<>();
    List<Home.Coupon> coupons = new ArrayList<>();
    List<Home.Issued> issued = new ArrayList<>();
    List<Home.Given> couponHistory = new ArrayList<>();

    List<Foods.Category> categories = new ArrayList<>();
    List<Foods.Dish> dict = new ArrayList<>();
    List<Foods.Food> foods = new ArrayList<>();
}
