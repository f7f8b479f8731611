package server;

import static server.MerchantServer.obj;

import server.MerchantServer.Family;
import server.MerchantServer.Refused;
import server.MerchantServer.Req;
import server.MerchantServer.Upload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the merchant's server: the takeout menu. A headquarters keeps a food dictionary
 * (Dish); each store has food categories and, in each, its foods (Food: a dish of the dictionary
 * with the store's own name, price, picture, sale status and stock). Endpoints: every
 * /takeout/config/*Food* one, and /getimage/addTmpImg.action for the food pictures.
 * <p>
 * A food goes out as the app's FoodInfo: id is the store's food (mapId) in category lists and the
 * dictionary dish in the dictionary, foodId is always the dictionary dish.
 */
class Foods {

    static class Category {
        int categoryId;
        String merchantId;
        String categoryName;
        int sort;
    }

    static class Dish {
        int dictId;
        /** The headquarters whose dictionary holds it. */
        String merchantId;
        String foodName;
        String price;
        String imgUrl;
    }

    static class Food {
        int mapId;
        String merchantId;
        int categoryId;
        int dictId;
        int sort;
        String foodName;
        String price;
        String imgUrl;
        /** 1 on sale, 2 paused, 3 off shelf. */
        int status = 1;
        int isNeedStock;
        String stock = "0";
        String remainingStocks = "0";
        String bookingsMin = "1";
        String foodBoxNum = "1";
        String foodBoxInfoNum = "1";
    }

    private final MerchantServer server;
    private final List<Category> categories;
    private final List<Dish> dict;
    final List<Food> foods;
    private int nextId = 1000;

    Foods(MerchantServer server, Seed seed) {
        this.server = server;
        this.categories = seed.categories;
        this.dict = seed.dict;
        this.foods = seed.foods;
        for (Food f : foods) {
            // A seeded food takes the dish's name, price and picture unless it has its own.
            Dish d = dish(f.dictId);
            f.foodName = f.foodName != null ? f.foodName : d.foodName;
            f.price = f.price != null ? f.price : d.price;
            f.imgUrl = f.imgUrl != null ? f.imgUrl : d.imgUrl;
        }
    }

    void register() {
        String c = "/takeout/config/";
        server.route(c + "selectCategoryAndFoodNumForApp.action", Family.B, true, this::categoryList);
        server.route(c + "addTofFoodCategoryForApp.action", Family.B, true, this::addCategory);
        server.route(c + "updateTofFoodCategoryForApp.action", Family.B, true, this::renameCategory);
        server.route(c + "deleteTofFoodCategoryForApp.action", Family.B, true, this::deleteCategory);
        server.route(c + "selectTofFoodInfoByCategoryIdForApp.action", Family.C, true, this::foodList);
        server.route(c + "updateTofFoodCategorySortForApp.action", Family.B, true, this::sort);
        server.route(c + "selectTofFoodInfoBySearchTextForApp.action", Family.C, true, this::search);
        server.route(c + "selectTofFoodDictForApp.action", Family.C, true, this::dictList);
        server.route(c + "addTofFoodInfoFromDictForApp.action", Family.B, true, this::setFromDict);
        server.route(c + "addTofFoodInfoAndDictForApp.action", Family.B, true, this::addFood);
        server.route(c + "updateTofFoodInfoForApp.action", Family.B, true, this::editFood);
        server.route(c + "updateTofFoodInfoStatusForApp.action", Family.B, true, this::setStatus);
        server.route("/getimage/addTmpImg.action", Family.D, true, this::uploadImage);
    }

    // ---------------------------------------------------------------- lookups

    List<Category> categoriesOf(String merchantId) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories) {
            if (c.merchantId.equals(merchantId)) {
                list.add(c);
            }
        }
        list.sort((a, b) -> a.sort != b.sort ? a.sort - b.sort : a.categoryId - b.categoryId);
        return list;
    }

    List<Food> foodsOf(Category c) {
        List<Food> list = new ArrayList<>();
        for (Food f : foods) {
            if (f.merchantId.equals(c.merchantId) && f.categoryId == c.categoryId) {
                list.add(f);
            }
        }
        list.sort((a, b) -> a.sort != b.sort ? a.sort - b.sort : a.mapId - b.mapId);
        return list;
    }

    private Dish dish(int dictId) {
        for (Dish d : dict) {
            if (d.dictId == dictId) {
                return d;
            }
        }
        return null;
    }

    /** The request's category (categoryId) of the request's merchant, or a refusal. */
    private Category category(Req req, String merchantId) {
        int id = req.integer("categoryId", -1);
        for (Category c : categoriesOf(merchantId)) {
            if (c.categoryId == id) {
                return c;
            }
        }
        throw new Refused("分类不存在");
    }

    /** The request's food (mapId) of the request's merchant, or a refusal. */
    private Food food(Req req, String merchantId) {
        int mapId = req.integer("mapId", -1);
        for (Food f : foods) {
            if (f.mapId == mapId && f.merchantId.equals(merchantId)) {
                return f;
            }
        }
        throw new Refused("菜品不存在");
    }

    /** The headquarters whose dictionary the merchant uses. */
    private String dictOwner(String merchantId) {
        return server.accounts.merchant(merchantId).parentMerchantId;
    }

    private Object foodJson(Food f) {
        Category c = null;
        for (Category k : categories) {
            if (k.categoryId == f.categoryId) {
                c = k;
            }
        }
        return obj("id", f.mapId, "foodId", f.dictId, "mapId", f.mapId, "merchantId", Integer.valueOf(f.merchantId),
                "categoryId", String.valueOf(f.categoryId), "categoryName", c == null ? null : c.categoryName,
                "foodName", f.foodName, "price", f.price, "imgUrl", f.imgUrl, "status", f.status,
                "isNeedStock", f.isNeedStock, "stock", f.stock, "remainingStocks", f.remainingStocks,
                "bookingsMin", f.bookingsMin, "foodBoxNum", f.foodBoxNum, "foodBoxInfoNum", f.foodBoxInfoNum);
    }

    private static Object ok(String msg) {
        return obj("code", 0, "msg", msg);
    }

    // ---------------------------------------------------------------- categories

    private Object categoryList(Req req) {
        String merchantId = server.accounts.merchantOf(req, "merchantId");
        List<Object> result = new ArrayList<>();
        for (Category c : categoriesOf(merchantId)) {
            result.add(obj("categoryId", c.categoryId, "categoryName", c.categoryName, "foodNum", foodsOf(c).size()));
        }
        return obj("code", 0, "msg", "", "result", result);
    }

    private String newCategoryName(Req req, String merchantId, Category renamed) {
        String name = req.need("categoryName", "请输入分类名称");
        for (Category c : categoriesOf(merchantId)) {
            if (c != renamed && c.categoryName.equals(name)) {
                throw new Refused("分类名称已存在");
            }
        }
        return name;
    }

    private Object addCategory(Req req) {
        String merchantId = server.accounts.merchantOf(req, "merchantId");
        Category c = new Category();
        c.categoryName = newCategoryName(req, merchantId, null);
        c.merchantId = merchantId;
        c.categoryId = nextId++;
        for (Category k : categoriesOf(merchantId)) {
            c.sort = Math.max(c.sort, k.sort + 1);
        }
        categories.add(c);
        return ok("添加成功");
    }

    private Object renameCategory(Req req) {
        String merchantId = server.accounts.merchantOf(req, "merchantId");
        Category c = category(req, merchantId);
        c.categoryName = newCategoryName(req, merchantId, c);
        return ok("修改成功");
    }

    private Object deleteCategory(Req req) {
        Category c = category(req, server.accounts.merchantOf(req, "merchantId"));
        if (!foodsOf(c).isEmpty()) {
            throw new Refused("该分类下还有菜品，请先移除菜品");
        }
        categories.remove(c);
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- foods

    private static List<Object> page(List<Object> all, Req req) {
        int page = Math.max(1, req.integer("page", 1));
        int pageSize = Math.max(1, req.integer("pageSize", 1000));
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * pageSize), Math.min(all.size(), page * pageSize)));
    }

    private Object foodList(Req req) {
        Category c = category(req, server.accounts.merchantOf(req, "merchantId"));
        List<Object> list = new ArrayList<>();
        for (Food f : foodsOf(c)) {
            list.add(foodJson(f));
        }
        return obj("results", page(list, req), "message", "");
    }

    /** sort: the category's mapIds in their new order. */
    private Object sort(Req req) {
        Category c = category(req, server.accounts.merchantOf(req, "merchantId"));
        List<Food> inCategory = foodsOf(c);
        String sort = req.need("sort", "缺少排序");
        List<Food> ordered = new ArrayList<>();
        for (String id : sort.split(",")) {
            Food found = null;
            for (Food f : inCategory) {
                if (String.valueOf(f.mapId).equals(id.trim())) {
                    found = f;
                }
            }
            if (found == null || ordered.contains(found)) {
                throw new Refused("菜品不存在");
            }
            ordered.add(found);
        }
        for (Food f : inCategory) {
            if (!ordered.contains(f)) {
                ordered.add(f);
            }
        }
        for (int i = 0; i < ordered.size(); i++) {
            ordered.get(i).sort = i;
        }
        return ok("更新成功");
    }

    /** "已上架的菜品" lists the foods on shelf, "已下架的菜品" those off shelf, other text matches names. */
    private Object search(Req req) {
        String merchantId = server.accounts.merchantOf(req, "merchantId");
        String text = req.need("searchText", "请输入关键字");
        List<Object> results = new ArrayList<>();
        for (Category c : categoriesOf(merchantId)) {
            List<Object> hits = new ArrayList<>();
            for (Food f : foodsOf(c)) {
                boolean hit = "已上架的菜品".equals(text) ? f.status != 3
                        : "已下架的菜品".equals(text) ? f.status == 3
                        : f.foodName.toLowerCase().contains(text.toLowerCase());
                if (hit) {
                    hits.add(foodJson(f));
                }
            }
            if (!hits.isEmpty()) {
                results.add(obj("categoryId", c.categoryId, "categoryName", c.categoryName,
                        "foodNum", hits.size(), "tofFoodInfoList", hits));
            }
        }
        return obj("results", results, "message", "");
    }

    /** The dictionary of the headquarters named by merchantId (the app sends its parent merchant). */
    private Object dictList(Req req) {
        Accounts.Merchant own = server.accounts.merchant(req.user.merchantId);
        String id = req.str("merchantId");
        if (id != null && !id.isEmpty() && !id.equals(own.merchantId) && !id.equals(own.parentMerchantId)) {
            throw new Refused("无权操作该商户");
        }
        String owner = own.parentMerchantId;
        List<Object> list = new ArrayList<>();
        for (Dish d : dict) {
            if (d.merchantId.equals(owner)) {
                list.add(obj("id", d.dictId, "foodId", d.dictId, "merchantId", Integer.valueOf(owner),
                        "foodName", d.foodName, "price", d.price, "imgUrl", d.imgUrl, "status", 1));
            }
        }
        return obj("results", page(list, req), "message", "");
    }

    /**
     * Makes the category hold exactly the dictionary dishes foodIds, in that order: foods already
     * there stay as they are, new ones are made from the dish, the others leave the category.
     */
    private Object setFromDict(Req req) {
        String merchantId = server.accounts.merchantOf(req, "merchantId");
        Category c = category(req, merchantId);
        String ids = req.str("foodIds");
        List<Dish> chosen = new ArrayList<>();
        for (String id : ids == null || ids.trim().isEmpty() ? new String[0] : ids.split(",")) {
            Dish d = null;
            try {
                d = dish(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                // refused below
            }
            if (d == null || !d.merchantId.equals(dictOwner(merchantId))) {
                throw new Refused("菜品字典中没有该菜品");
            }
            chosen.add(d);
        }
        List<Food> before = foodsOf(c);
        foods.removeAll(before);
        for (int i = 0; i < chosen.size(); i++) {
            Food f = null;
            for (Food k : before) {
                if (k.dictId == chosen.get(i).dictId) {
                    f = k;
                }
            }
            if (f == null) {
                f = fromDish(chosen.get(i), merchantId, c.categoryId);
            }
            f.sort = i;
            foods.add(f);
        }
        return ok("保存成功");
    }

    private Food fromDish(Dish d, String merchantId, int categoryId) {
        Food f = new Food();
        f.mapId = nextId++;
        f.merchantId = merchantId;
        f.categoryId = categoryId;
        f.dictId = d.dictId;
        f.foodName = d.foodName;
        f.price = d.price;
        f.imgUrl = d.imgUrl;
        return f;
    }

    /** Copies the FoodInfo fields sent onto the food, checking them first. */
    private void fill(Food f, Req req) {
        String name = req.need("foodName", "请输入菜品名称");
        String price = req.need("price", "请输入菜品价格");
        try {
            if (Double.parseDouble(price) < 0.01) {
                throw new Refused("请输入正确的菜品价格");
            }
        } catch (NumberFormatException e) {
            throw new Refused("请输入正确的菜品价格");
        }
        int isNeedStock = req.integer("isNeedStock", f.isNeedStock);
        String stock = req.str("stock") != null ? req.str("stock") : f.stock;
        if (isNeedStock == 1 && req.integer("stock", 0) < 1) {
            throw new Refused("请输入正确的库存数量");
        }
        for (String key : new String[]{"bookingsMin", "foodBoxNum", "foodBoxInfoNum"}) {
            if (req.str(key) != null && req.integer(key, 1) < 1) {
                throw new Refused("参数格式错误: " + key);
            }
        }
        f.foodName = name;
        f.price = String.format("%.2f", Double.parseDouble(price));
        f.imgUrl = req.str("imgUrl") != null ? req.str("imgUrl") : f.imgUrl;
        f.isNeedStock = isNeedStock;
        f.stock = stock;
        f.remainingStocks = req.str("remainingStocks") != null ? req.str("remainingStocks") : f.remainingStocks;
        f.bookingsMin = req.str("bookingsMin") != null ? req.str("bookingsMin") : f.bookingsMin;
        f.foodBoxNum = req.str("foodBoxNum") != null ? req.str("foodBoxNum") : f.foodBoxNum;
        f.foodBoxInfoNum = req.str("foodBoxInfoNum") != null ? req.str("foodBoxInfoNum") : f.foodBoxInfoNum;
    }

    /** A new food in the category, and its dish in the headquarters' dictionary. */
    private Object addFood(Req req) {
        String merchantId = server.accounts.merchantOf(req, "merchantId");
        Category c = category(req, merchantId);
        if (req.str("imgUrl") == null || req.str("imgUrl").isEmpty()) {
            throw new Refused("请选择菜品图片");
        }
        Dish d = new Dish();
        d.dictId = nextId++;
        d.merchantId = dictOwner(merchantId);
        Food f = fromDish(d, merchantId, c.categoryId);
        fill(f, req);
        for (Food k : foodsOf(c)) {
            if (k.foodName.equals(f.foodName)) {
                throw new Refused("该分类下已有同名菜品");
            }
            f.sort = Math.max(f.sort, k.sort + 1);
        }
        d.foodName = f.foodName;
        d.price = f.price;
        d.imgUrl = f.imgUrl;
        if (req.integer("status", 1) >= 1 && req.integer("status", 1) <= 3) {
            f.status = req.integer("status", 1);
        }
        dict.add(d);
        foods.add(f);
        return ok("添加成功");
    }

    private Object editFood(Req req) {
        String merchantId = server.accounts.merchantOf(req, "merchantId");
        Food f = food(req, merchantId);
        // The app always sends the food's category; a different one moves the food there.
        Category to = req.str("categoryId") == null ? null : category(req, merchantId);
        fill(f, req);
        f.categoryId = to == null ? f.categoryId : to.categoryId;
        return ok("更新成功");
    }

    /** status 1 on sale, 2 paused, 3 off shelf; 4 takes the food out of its category. */
    private Object setStatus(Req req) {
        Food f = food(req, server.accounts.merchantOf(req, "merchantId"));
        int status = req.integer("status", -1);
        if (!Arrays.asList(1, 2, 3, 4).contains(status)) {
            throw new Refused("菜品状态错误");
        }
        if (status == 4) {
            foods.remove(f);
        } else {
            f.status = status;
        }
        return ok(status == 4 ? "移除成功" : "更新成功");
    }

    /** Keeps the picture sent as the part "file"; its imgUrl is relative to the image domain. */
    private Object uploadImage(Req req) {
        Upload file = req.files.get("file");
        if (file == null || file.bytes.length == 0) {
            throw new Refused("请选择图片");
        }
        return obj("resultCode", "0", "imgUrl", server.accounts.store("tmp", file));
    }
}
