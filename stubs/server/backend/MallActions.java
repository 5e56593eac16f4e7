// Part of the replacement of the app's HTTP backend, not the real one: the mall (home, goods lists,
// search, seckill, Haifu cards, good details), the cart, placing and paying orders, the director
// package, invitations and the customer-service chat. Tables it keeps: "carts", "orders" (goods,
// director and Haifu orders: status "1" unpaid, "2" paid), "point_orders", "haifu_cards", "talks";
// it reads "addresses" (the user's delivery addresses). Seed: goods, banners, shops, regions, and
// its own object "mall" (home texts, VIP goods, director packages, postage step, service name).
// Balance, repurchase wallet, earnings and points are paid from the user's row after the pay
// password is checked; Alipay and WeChat get their order data and the order stays unpaid.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MallActions {

    private static final int PAGE = 10;
    /** Pay channel → the user's wallet field, and its name in refusals. */
    private static final Map<String, String> WALLET = Map.of("money", "money", "fpoint", "fpoints", "earning", "earnings", "ypoint", "ypoints");
    private static final Map<String, String> WALLET_NAME = Map.of("money", "余额", "fpoint", "复购积分", "earning", "收益", "ypoint", "福积分");

    /** A refusal: the action answers status "0" with this message. */
    static final class Refuse extends RuntimeException {
        Refuse(String msg) {
            super(msg);
        }
    }

    static void register(BackendServer s) {
        s.on("api_index/index", MallActions::index);
        s.on("api_index/goods_class", MallActions::goodsClass);
        s.on("api_index/point_mall", r -> list(r, kind(r, "integral")));
        s.on("api_index/search", MallActions::search);
        s.on("api_index/goods_vip", r -> list(r, vipGoods(r)));
        s.on("api_index/get_shops", MallActions::shops);
        s.on("api_finance/chalcedony", r -> detail(r, "bonus"));
        s.on("api_finance/chalcedony4", r -> detail(r, "no_bonus"));
        s.on("api_finance/point_goods", r -> detail(r, "integral"));
        s.on("api_finance/haifu_show", r -> detail(r, "haifu"));
        s.on("api_finance/get_postage", r -> guard(() -> Req.ok(money(postage(r, good(r, "no_bonus"), count(r.p("number")))))));
        s.on("api_finance/haifu_list", MallActions::haifuList);
        user(s, "api_finance/cart", MallActions::cart);
        user(s, "api_finance/cart_add", MallActions::cartAdd);
        user(s, "api_finance/cart_del", MallActions::cartDel);
        user(s, "api_finance/chalcedony2", MallActions::cartPreview);
        user(s, "api_finance/chalcedony_submit", MallActions::submitOne);
        user(s, "api_finance/chalcedony2_submit", MallActions::submitCart);
        user(s, "api_finance/chalcedony4_submit", MallActions::submitNoBonus);
        user(s, "api_finance/point_submit", MallActions::submitPoints);
        user(s, "api_finance/haifu_submit", MallActions::submitHaifu);
        user(s, "api_finance/chairman", MallActions::chairman);
        user(s, "api_finance/chairman_add", MallActions::chairmanAdd);
        user(s, "api_finance/chairman_show", r -> unpaidPreview(r, true));
        user(s, "api_finance/chairman_submit", r -> payUnpaid(r, true));
        user(s, "api_finance/chalcedony5", r -> unpaidPreview(r, false));
        user(s, "api_finance/chalcedony5_submit", r -> payUnpaid(r, false));
        user(s, "api_my/vip_invite", MallActions::vipInvite);
        user(s, "api_my/talk_list", MallActions::talkList);
        user(s, "api_my/talk_submit", MallActions::talkSubmit);
    }

    interface Body {
        JSONObject run() throws Exception;
    }

    private static JSONObject guard(Body b) throws Exception {
        try {
            return b.run();
        } catch (Refuse e) {
            return Req.fail(e.getMessage());
        }
    }

    private static void user(BackendServer s, String key, BackendServer.Action a) {
        s.onUser(key, r -> guard(() -> a.run(r)));
    }

    // ---- goods ----

    static JSONObject mall(Req r) {
        return r.store.object("mall");
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static double num(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static int count(String s) {
        try {
            int n = Integer.parseInt(s.trim());
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Refuse("购买数量有误");
    }

    /** The unit price: a running seckill sells at its seckill price. */
    static double price(JSONObject g) {
        return "now".equals(g.getString("seckill")) ? num(g, "msprice") : num(g, "price");
    }

    private static JSONObject good(Req r, String kind) {
        JSONObject g = r.store.find("goods", "itemid", r.p("itemid"));
        if (g == null || !kind.equals(g.getString("kind"))) throw new Refuse("商品不存在");
        return g;
    }

    private static List<JSONObject> kind(Req r, String kind) {
        return r.store.where("goods", "kind", kind);
    }

    static JSONObject row(JSONObject g) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"itemid", "title", "thumb", "price2", "price_ypoint", "catid", "level"}) o.put(k, g.getString(k));
        o.put("price", money(price(g)));
        return o;
    }

    private static JSONArray rows(List<JSONObject> goods, int page) {
        JSONArray a = new JSONArray();
        for (Object g : Store.page(goods, page, PAGE)) a.add(row((JSONObject) g));
        return a;
    }

    private static JSONObject list(Req r, List<JSONObject> goods) {
        JSONObject d = new JSONObject(true);
        d.put("goodslist", rows(goods, r.page()));
        return Req.ok(d);
    }

    private static JSONArray banners(Req r, String place) {
        JSONArray a = new JSONArray();
        for (JSONObject b : r.store.where("banners", "place", place)) {
            JSONObject o = new JSONObject(true);
            o.put("imgurl", b.getString("imgurl"));
            o.put("url", b.getString("url"));
            a.add(o);
        }
        return a;
    }

    /** Page 1 also carries the banner, the latest notices, the user's grade and the invite strip. */
    static JSONObject index(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("goodslist", rows(r.store.where("goods", "recommend", "1"), r.page()));
        d.put("bannar", banners(r, "index"));
        List<JSONObject> notices = r.store.where("news", "typeid", "3");
        notices.sort(Comparator.comparing((JSONObject n) -> n.getString("edittime")).reversed());
        JSONArray news = new JSONArray();
        for (JSONObject n : notices.subList(0, Math.min(5, notices.size()))) {
            JSONObject o = new JSONObject(true);
            o.put("itemid", n.getString("itemid"));
            o.put("title", n.getString("title"));
            news.add(o);
        }
        d.put("newslist", news);
        d.put("userclass", r.user == null ? "" : r.user.getString("userclass"));
        d.putAll(mall(r).getJSONObject("index"));
        return Req.ok(d);
    }

    /** Goods of a category; "15" answers the running seckills and, as goodslist2, the coming ones. */
    static JSONObject goodsClass(Req r) {
        String id = r.p("id");
        if (!id.equals("15")) return list(r, r.store.where("goods", "catid", id));
        JSONObject d = new JSONObject(true);
        d.put("goodslist", seckill(r, "now"));
        d.put("goodslist2", seckill(r, "later"));
        return Req.ok(d);
    }

    private static JSONArray seckill(Req r, String when) {
        JSONArray a = new JSONArray();
        for (Object o : Store.page(r.store.where("goods", "seckill", when), r.page(), PAGE)) {
            JSONObject g = (JSONObject) o;
            JSONObject row = row(g);
            row.put("price", g.getString("msprice"));
            row.put("msprice", g.getString("price"));
            for (String k : new String[]{"msnums", "mssold", "msnum", "msodate", "mssdate"}) row.put(k, g.get(k));
            a.add(row);
        }
        return a;
    }

    static JSONObject search(Req r) {
        String find = r.p("find");
        if (find.isEmpty()) return Req.fail("请输入关键字");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject g : kind(r, "bonus")) if (g.getString("title").contains(find)) hits.add(g);
        return list(r, hits);
    }

    private static List<JSONObject> vipGoods(Req r) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object id : mall(r).getJSONArray("vip_goods")) goods.add(r.store.find("goods", "itemid", (String) id));
        return goods;
    }

    /** Province → city → district → shop → salesman, only branches that lead to a shop. */
    static JSONObject shops(Req r) {
        JSONArray provinces = new JSONArray();
        for (JSONObject p : r.store.rows("regions")) {
            JSONArray cities = new JSONArray();
            for (Object c : p.getJSONArray("citylist")) {
                JSONArray districts = new JSONArray();
                for (Object dist : ((JSONObject) c).getJSONArray("districtlist")) {
                    JSONArray shops = new JSONArray();
                    for (JSONObject s : r.store.where("shops", "district", ((JSONObject) dist).getString("areaid"))) {
                        JSONObject o = new JSONObject(true);
                        o.put("hsid", s.getString("hsid"));
                        o.put("company", s.getString("company"));
                        o.put("salesmanlist", s.getJSONArray("salesmanlist"));
                        shops.add(o);
                    }
                    if (!shops.isEmpty()) districts.add(area((JSONObject) dist, "shoplist", shops));
                }
                if (!districts.isEmpty()) cities.add(area((JSONObject) c, "districtlist", districts));
            }
            if (!cities.isEmpty()) provinces.add(area(p, "citylist", cities));
        }
        return Req.ok(provinces);
    }

    private static JSONObject area(JSONObject a, String key, JSONArray children) {
        JSONObject o = new JSONObject(true);
        o.put("areaid", a.getString("areaid"));
        o.put("areaname", a.getString("areaname"));
        o.put(key, children);
        return o;
    }

    /** Tiered postage of a no-bonus good: its fee for every started step of units. */
    static double postage(Req r, JSONObject g, int n) {
        int step = mall(r).getIntValue("postage_step");
        return num(g, "fee") * ((n + step - 1) / step);
    }

    /** A good's page data, with the user's wallets and addresses for the order screens. */
    static JSONObject detail(Req r, String kind) throws Exception {
        return guard(() -> {
            JSONObject g = good(r, kind);
            JSONObject d = new JSONObject(true);
            d.put("gtitle", g.getString("title"));
            d.put("head_title", g.getString("head_title"));
            d.put("money", money(price(g)));
            for (String k : new String[]{"thumb", "shareurl", "sharedesc", "catid", "note", "isvip", "price_ypoint", "fee2", "types", "youxiaoqi"}) {
                d.put(k, g.getString(k));
            }
            d.put("fee", kind.equals("no_bonus") ? money(postage(r, g, 1)) : g.getString("fee"));
            d.put("gifts", g.getJSONArray("gifts"));
            d.put("is_show", g.getString("is_show") == null ? "1" : g.getString("is_show"));
            wallets(r, d);
            return Req.ok(d);
        });
    }

    /** The user's wallets and addresses; the default address (else the first) also as top-level fields. */
    private static void wallets(Req r, JSONObject d) {
        JSONObject u = r.user == null ? new JSONObject() : r.user;
        d.put("umoney", u.getString("money"));
        d.put("fpoint", u.getString("fpoints"));
        d.put("earnings", u.getString("earnings"));
        d.put("ypoint", u.getString("ypoints"));
        JSONArray list = new JSONArray();
        JSONObject chosen = null;
        if (r.user != null) {
            for (JSONObject a : r.store.where("addresses", "userid", r.user.getString("userid"))) {
                list.add(a);
                if (chosen == null || "1".equals(a.getString("is_default"))) chosen = a;
            }
        }
        d.put("addresslist", list);
        if (chosen != null) {
            for (String k : new String[]{"address_id", "receiver", "receiver_phone", "province", "city", "district", "pcd", "address"}) {
                d.put(k, chosen.getString(k));
            }
        }
    }

    // ---- cart ----

    private static List<JSONObject> cartOf(Req r) {
        return r.store.where("carts", "userid", r.user.getString("userid"));
    }

    static JSONObject cart(Req r) {
        JSONArray rows = new JSONArray();
        for (JSONObject c : cartOf(r)) {
            JSONObject g = r.store.find("goods", "itemid", c.getString("goods_id"));
            JSONObject o = c.clone();
            o.put("goods_name", g.getString("title"));
            o.put("goods_price", money(price(g)));
            o.put("thumb", g.getString("thumb"));
            rows.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("cartlist", Store.page(rows, r.page(), 20));
        return Req.ok(d);
    }

    /** The same good with the same gift and note adds to its row. */
    static JSONObject cartAdd(Req r) {
        JSONObject g = r.store.find("goods", "itemid", r.p("itemid"));
        if (g == null || !List.of("bonus", "no_bonus").contains(g.getString("kind"))) throw new Refuse("商品不存在");
        int n = count(r.p("number"));
        JSONObject row = null;
        int inCart = 0;
        for (JSONObject c : cartOf(r)) {
            if (!c.getString("goods_id").equals(g.getString("itemid"))) continue;
            inCart += c.getIntValue("goods_num");
            if (c.getString("gifts").equals(r.p("gifts")) && c.getString("note").equals(r.p("note"))) row = c;
        }
        if (inCart + n > g.getIntValue("stock")) throw new Refuse("库存不足");
        if (row == null) {
            row = new JSONObject(true);
            row.put("userid", r.user.getString("userid"));
            row.put("goods_id", g.getString("itemid"));
            row.put("goods_num", "0");
            row.put("gifts", r.p("gifts"));
            row.put("gifts_price", r.p("gifts").isEmpty() ? "0" : r.p("gifts_price"));
            row.put("note", r.p("note"));
            r.store.insert("carts", "id", row);
        }
        row.put("goods_num", String.valueOf(row.getIntValue("goods_num") + n));
        return Req.ok("加入购物车成功", "");
    }

    static JSONObject cartDel(Req r) {
        JSONObject c = r.store.find("carts", "id", r.p("id"));
        if (c == null || !c.getString("userid").equals(r.user.getString("userid"))) throw new Refuse("购物车中没有该商品");
        r.store.remove("carts", "id", r.p("id"));
        return Req.ok("删除成功", "");
    }

    // ---- orders ----

    /** One order line; a gift "无" or "" means none. */
    private static JSONObject item(JSONObject g, int n, double price, String gift, String giftPrice, String note) {
        boolean noGift = gift == null || gift.isEmpty() || gift.equals("无");
        JSONObject o = new JSONObject(true);
        o.put("goods_id", g.getString("itemid"));
        o.put("goods_name", g.getString("title"));
        o.put("goods_img", g.getString("thumb"));
        o.put("goods_price", money(price));
        o.put("goods_num", String.valueOf(n));
        o.put("gifts", noGift ? "" : gift);
        o.put("gifts_price", money(noGift || giftPrice.isEmpty() ? 0 : Double.parseDouble(giftPrice)));
        o.put("note", note == null || note.equals("null") ? "" : note);
        o.put("fee2", g.getString("fee2"));
        return o;
    }

    /** The lines of a cart checkout: ids and numbers joined by ",", gifts, prices and notes by "|". */
    private static List<JSONObject> cartItems(Req r) {
        String[] ids = r.p("itemids").split(","), nums = r.p("nums").split(",");
        String[] gifts = r.p("gifts").split("\\|", -1), prices = r.p("gifts_price").split("\\|", -1), notes = r.p("notes").split("\\|", -1);
        if (r.p("itemids").isEmpty() || nums.length != ids.length) throw new Refuse("请选择商品");
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            JSONObject g = r.store.find("goods", "itemid", ids[i].trim());
            if (g == null) throw new Refuse("商品不存在");
            items.add(item(g, count(nums[i]), price(g), at(gifts, i), at(prices, i), at(notes, i)));
        }
        return items;
    }

    private static String at(String[] a, int i) {
        return i < a.length ? a[i].trim() : "";
    }

    private static double goodsTotal(List<JSONObject> items) {
        double t = 0;
        for (JSONObject o : items) t += num(o, "goods_price") * num(o, "goods_num") + num(o, "gifts_price");
        return t;
    }

    private static double deliveryFee(List<JSONObject> items) {
        double t = 0;
        for (JSONObject o : items) t += num(o, "fee2") * num(o, "goods_num");
        return t;
    }

    private static JSONArray cartlist(List<JSONObject> items) {
        JSONArray a = new JSONArray();
        for (JSONObject o : items) {
            JSONObject c = new JSONObject(true);
            c.put("itemid", o.getString("goods_id"));
            c.put("title", o.getString("goods_name"));
            c.put("thumb", o.getString("goods_img"));
            c.put("gmoney", o.getString("goods_price"));
            c.put("gnum", o.getString("goods_num"));
            c.put("cgifts", o.getString("gifts"));
            c.put("cgifts_price", o.getString("gifts_price"));
            c.put("cnotes", o.getString("note"));
            a.add(c);
        }
        return a;
    }

    static JSONObject cartPreview(Req r) {
        List<JSONObject> items = cartItems(r);
        double fee = deliveryFee(items);
        JSONObject d = new JSONObject(true);
        d.put("gtotal", money(goodsTotal(items) + fee));
        d.put("gfees2", money(fee));
        d.put("is_show", isShow(r, items));
        d.put("cartlist", cartlist(items));
        wallets(r, d);
        return Req.ok(d);
    }

    /** Self-pickup is offered ("1") unless one of the goods is delivery only ("2"), as on the good's page. */
    private static String isShow(Req r, List<JSONObject> items) {
        for (JSONObject i : items) {
            JSONObject g = r.store.find("goods", "itemid", i.getString("goods_id"));
            if (g != null && "2".equals(g.getString("is_show"))) return "2";
        }
        return "1";
    }

    private static JSONObject newOrder(Req r, String kind, List<JSONObject> items) {
        JSONObject o = new JSONObject(true);
        o.put("userid", r.user.getString("userid"));
        o.put("kind", kind);
        o.put("chairman", kind.equals("chairman") ? "1" : "0");
        o.put("status", "1");
        o.put("goods", new JSONArray(new ArrayList<>(items)));
        o.put("note", r.p("note"));
        o.put("addtime", Store.now());
        return o;
    }

    /** Delivery from the request: gettype "3" is pickup at a shop, else an address is needed. */
    private static void delivery(Req r, JSONObject o) {
        String gettype = r.p("gettype").equals("3") ? "3" : "2";
        o.put("gettype", gettype);
        if (gettype.equals("3")) {
            JSONObject shop = r.store.find("shops", "hsid", r.p("hsid"));
            if (shop == null) throw new Refuse("请选择店面");
            o.put("hsid", shop.getString("hsid"));
            o.put("hssid", r.p("hssid"));
            o.put("company", shop.getString("company"));
            o.put("pcd", shop.getString("pcd"));
            o.put("address", shop.getString("address"));
            return;
        }
        if (r.p("receiver").isEmpty() || r.p("address").isEmpty()) throw new Refuse("请选择收货地址");
        for (String k : new String[]{"receiver", "receiver_phone", "address", "province", "city", "district"}) o.put(k, r.p(k));
        o.put("pcd", pcd(r, r.p("province"), r.p("city"), r.p("district")));
    }

    private static String pcd(Req r, String... ids) {
        StringBuilder s = new StringBuilder();
        JSONArray level = r.store.table("regions");
        String[] keys = {"citylist", "districtlist", null};
        for (int i = 0; i < 3 && level != null; i++) {
            JSONArray next = null;
            for (Object a : level) {
                if (((JSONObject) a).getString("areaid").equals(ids[i])) {
                    s.append(((JSONObject) a).getString("areaname"));
                    if (keys[i] != null) next = ((JSONObject) a).getJSONArray(keys[i]);
                }
            }
            level = next;
        }
        return s.toString();
    }

    private static void checkStock(Req r, List<JSONObject> items) {
        for (JSONObject o : items) {
            JSONObject g = r.store.find("goods", "itemid", o.getString("goods_id"));
            int n = o.getIntValue("goods_num");
            if ("now".equals(g.getString("seckill"))) {
                if (g.getIntValue("mssold") + n > g.getIntValue("msnums")) throw new Refuse("已售罄");
                if (n > g.getIntValue("msnum")) throw new Refuse("已经超过单次购买的最大数量");
            }
            if (n > g.getIntValue("stock")) throw new Refuse(g.getString("title") + "库存不足");
        }
    }

    private static void takeStock(Req r, List<JSONObject> items) {
        for (JSONObject o : items) {
            JSONObject g = r.store.find("goods", "itemid", o.getString("goods_id"));
            int n = o.getIntValue("goods_num");
            g.put("stock", String.valueOf(g.getIntValue("stock") - n));
            if ("now".equals(g.getString("seckill"))) g.put("mssold", String.valueOf(g.getIntValue("mssold") + n));
        }
    }

    /** Takes amount from the wallet of the channel after checking the pay password. */
    private static void charge(JSONObject u, String channel, String password, double amount) {
        String payword = u.getString("payword");
        if (payword == null || payword.isEmpty()) throw new Refuse("请先设置支付密码");
        if (!payword.equals(password)) throw new Refuse("支付密码错误");
        String field = WALLET.get(channel);
        if (num(u, field) + 0.001 < amount) throw new Refuse(WALLET_NAME.get(channel) + "不足");
        u.put(field, money(num(u, field) - amount));
    }

    private static boolean external(String channel) {
        return channel.equals("alipay_jsapi") || channel.equals("wxpay_jsapi");
    }

    /**
     * Pays the order (money and fee set) through the request's channel: a wallet is charged and the
     * order is paid; Alipay and WeChat get their order data and the order stays unpaid.
     */
    private static JSONObject settle(Req r, JSONObject o) {
        String channel = r.p("channel");
        if (!WALLET.containsKey(channel) && !external(channel)) throw new Refuse("请选择支付方式");
        if (o.getString("order_number") == null) number(r, o);
        o.put("channel", channel);
        if (external(channel)) return Req.ok("订单已提交，请完成支付", payData(channel, o));
        charge(r.user, channel, r.p("password"), num(o, "money"));
        paid(r, o);
        return Req.ok("支付成功", o.getString("order_number"));
    }

    /** Gives a new order its id and its order number (date and time, then the id). */
    private static void number(Req r, JSONObject o) {
        o.put("itemid", r.store.newId());
        o.put("order_number", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.getString("itemid"));
    }

    /** What the Alipay or WeChat app would be handed for this order. */
    private static Object payData(String channel, JSONObject o) {
        if (channel.equals("alipay_jsapi")) {
            // The Alipay app SDK expects an order string signed with the merchant's key, with
            // fields such as app_id, method and sign. The string built here holds only the trade
            // number, the amount and the subject, and carries no signature.
            return "out_trade_no=" + o.getString("order_number") + "&total_amount=" + o.getString("money") + "&subject=" + o.getString("order_number");
        }
        JSONObject w = new JSONObject(true);
        // A WeChat Pay app request needs the merchant's appid and partnerid, a prepayid issued by
        // WeChat Pay and a sign over these fields. Here appid, partnerid and sign are left empty,
        // and prepayid is made from the order number, so WeChat cannot start a real payment from
        // these values.
        w.put("appid", "");
        w.put("partnerid", "");
        w.put("prepayid", "wx" + o.getString("order_number"));
        w.put("package", "Sign=WXPay");
        w.put("noncestr", o.getString("order_number"));
        w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.put("sign", "");
        return w;
    }

    /** Marks the order paid; a Haifu card order gives the user the card. */
    private static void paid(Req r, JSONObject o) {
        o.put("status", "2");
        o.put("paytime", Store.now());
        if (!o.getString("kind").equals("haifu")) return;
        JSONObject g = r.store.find("goods", "itemid", o.getJSONArray("goods").getJSONObject(0).getString("goods_id"));
        Calendar until = Calendar.getInstance();
        until.add(Calendar.DAY_OF_YEAR, Integer.parseInt(g.getString("youxiaoqi").replaceAll("\\D", "")));
        JSONObject card = new JSONObject(true);
        card.put("userid", o.getString("userid"));
        card.put("itemid", g.getString("itemid"));
        card.put("types", g.getString("types"));
        card.put("noid", "HF" + o.getString("order_number"));
        card.put("youxiaoqi", new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()));
        r.store.table("haifu_cards").add(card);
    }

    /** Delivery, stock, payment, then the order is kept (paid or not); refused orders leave no trace. */
    private static JSONObject place(Req r, JSONObject o, List<JSONObject> items, double fee) {
        o.put("fee", money(fee));
        o.put("money", money(goodsTotal(items) + fee));
        checkStock(r, items);
        JSONObject reply = settle(r, o);
        takeStock(r, items);
        r.store.insert("orders", "itemid", o);
        return reply;
    }

    static JSONObject submitOne(Req r) {
        JSONObject g = good(r, "bonus");
        // the gift comes with the good: the confirm screen charges (price + fee2) × number, no gift price
        List<JSONObject> items = List.of(item(g, count(r.p("number")), price(g), r.p("gifts"), "", r.p("note")));
        JSONObject o = newOrder(r, "goods", items);
        delivery(r, o);
        return place(r, o, items, o.getString("gettype").equals("3") ? 0 : deliveryFee(items));
    }

    static JSONObject submitCart(Req r) {
        List<JSONObject> items = cartItems(r);
        JSONObject o = newOrder(r, "goods", items);
        delivery(r, o);
        JSONObject reply = place(r, o, items, o.getString("gettype").equals("3") ? 0 : deliveryFee(items));
        for (JSONObject i : items) {
            for (JSONObject c : cartOf(r)) if (c.getString("goods_id").equals(i.getString("goods_id"))) r.store.remove("carts", "id", c.getString("id"));
        }
        return reply;
    }

    static JSONObject submitNoBonus(Req r) {
        JSONObject g = good(r, "no_bonus");
        int n = count(r.p("number"));
        List<JSONObject> items = List.of(item(g, n, price(g), r.p("gifts"), r.p("gifts_price"), r.p("note")));
        JSONObject o = newOrder(r, "no_bonus", items);
        delivery(r, o);
        return place(r, o, items, postage(r, g, n));
    }

    static JSONObject submitHaifu(Req r) {
        JSONObject g = good(r, "haifu");
        if (!r.p("hsid").isEmpty()) {
            JSONObject shop = r.store.find("shops", "hsid", r.p("hsid"));
            if (shop == null) throw new Refuse("请选择店铺");
            boolean known = r.p("hssid").isEmpty();
            for (Object s : shop.getJSONArray("salesmanlist")) known |= ((JSONObject) s).getString("hssid").equals(r.p("hssid"));
            if (!known) throw new Refuse("请选择服务人员");
        } else if (!"2".equals(g.getString("is_show"))) {
            throw new Refuse("请选择店铺");
        }
        List<JSONObject> items = List.of(item(g, 1, price(g), "", "", ""));
        JSONObject o = newOrder(r, "haifu", items);
        o.put("gettype", "3");
        o.put("hsid", r.p("hsid"));
        o.put("hssid", r.p("hssid"));
        return place(r, o, items, 0);
    }

    /** A points exchange: the cash part from the channel, the points (price and postage) from 福积分. */
    static JSONObject submitPoints(Req r) {
        JSONObject g = good(r, "integral");
        int n = count(r.p("number"));
        JSONObject item = item(g, n, price(g), r.p("gifts"), r.p("gifts_price"), r.p("note"));
        double cash = goodsTotal(List.of(item));
        double points = (num(g, "price_ypoint") + num(g, "fee2")) * n;
        JSONObject o = new JSONObject(true);
        o.put("userid", r.user.getString("userid"));
        number(r, o);
        for (String k : new String[]{"title", "thumb", "price_ypoint"}) o.put(k, g.getString(k));
        o.put("goods_id", g.getString("itemid"));
        o.put("price", money(price(g)));
        o.put("number", String.valueOf(n));
        o.put("gifts", item.getString("gifts"));
        o.put("gifts_price", item.getString("gifts_price"));
        o.put("fee", g.getString("fee2"));
        o.put("amount", money(cash));
        o.put("ypoint", money(points));
        o.put("note", r.p("note"));
        o.put("addtime", Store.now());
        delivery(r, o);
        checkStock(r, List.of(item));
        String channel = r.p("channel");
        JSONObject reply;
        o.put("status", "1");
        if (external(channel)) {
            o.put("channel", channel);
            reply = Req.ok("订单已提交，请完成支付", payData(channel, o));
        } else {
            if (!WALLET.containsKey(channel)) throw new Refuse("请选择支付方式");
            if (num(r.user, "ypoints") + 0.001 < points) throw new Refuse("福积分不足");
            charge(r.user, channel, r.p("password"), cash);
            r.user.put("ypoints", money(num(r.user, "ypoints") - points));
            o.put("channel", channel);
            o.put("status", "2");
            reply = Req.ok("兑换成功", o.getString("order_number"));
        }
        takeStock(r, List.of(item));
        r.store.insert("point_orders", "itemid", o);
        return reply;
    }

    // ---- director package and unpaid orders ----

    private static JSONObject pack(Req r) {
        JSONObject p = mall(r).getJSONObject("chairman").getJSONObject(r.p("itemid"));
        if (p == null) throw new Refuse("套餐不存在");
        return p;
    }

    static JSONObject chairman(Req r) {
        JSONObject p = pack(r);
        JSONArray goods = new JSONArray();
        for (Object o : p.getJSONArray("goods")) {
            JSONObject g = r.store.find("goods", "itemid", ((JSONObject) o).getString("itemid"));
            JSONObject row = new JSONObject(true);
            row.put("itemid", g.getString("itemid"));
            row.put("title", g.getString("title"));
            row.put("price", ((JSONObject) o).getString("price"));
            row.put("price2", money(price(g)));
            goods.add(row);
        }
        JSONObject d = new JSONObject(true);
        d.put("goodslist", goods);
        d.put("thumb", r.store.find("goods", "itemid", r.p("itemid")).getString("thumb"));
        d.put("money", p.getString("money"));
        return Req.ok(d);
    }

    /** Makes an unpaid director order from the chosen goods ("5,9" / "2,1") once it reaches the minimum. */
    static JSONObject chairmanAdd(Req r) {
        JSONObject p = pack(r);
        String[] ids = r.p("itemids").split(","), nums = r.p("nums").split(",");
        if (r.p("itemids").isEmpty() || ids.length != nums.length) throw new Refuse("请选择商品");
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            JSONObject in = null;
            for (Object o : p.getJSONArray("goods")) if (((JSONObject) o).getString("itemid").equals(ids[i])) in = (JSONObject) o;
            if (in == null) throw new Refuse("商品不在套餐内");
            JSONObject g = r.store.find("goods", "itemid", ids[i]);
            items.add(item(g, count(nums[i]), num(in, "price"), "", "", ""));
        }
        if (goodsTotal(items) + 0.001 < num(p, "money")) throw new Refuse("本订单购物≥" + p.getString("money") + "元可提交");
        JSONObject o = newOrder(r, "chairman", items);
        o.put("fee", money(0));
        o.put("money", money(goodsTotal(items)));
        number(r, o);
        checkStock(r, items);
        takeStock(r, items);
        r.store.insert("orders", "itemid", o);
        return Req.ok(o.getString("itemid"));
    }

    private static JSONObject unpaid(Req r, boolean chairman) {
        JSONObject o = r.store.find("orders", "itemid", r.p("orderid"));
        if (o == null || !o.getString("userid").equals(r.user.getString("userid")) || !"1".equals(o.getString("status"))
                || chairman != o.getString("chairman").equals("1")) {
            throw new Refuse("订单不存在或已支付");
        }
        return o;
    }

    static JSONObject unpaidPreview(Req r, boolean chairman) {
        JSONObject o = unpaid(r, chairman);
        List<JSONObject> items = o.getJSONArray("goods").toJavaList(JSONObject.class);
        JSONObject d = new JSONObject(true);
        wallets(r, d);
        d.put("is_show", isShow(r, items));
        d.put("seller", r.user.getString("seller") == null ? "0" : r.user.getString("seller"));
        if (chairman) {
            JSONArray goods = new JSONArray();
            for (JSONObject i : items) {
                JSONObject row = new JSONObject(true);
                row.put("title", i.getString("goods_name"));
                row.put("thumb", i.getString("goods_img"));
                row.put("price", i.getString("goods_price"));
                row.put("goods_num", i.getString("goods_num"));
                row.put("money", money(num(i, "goods_price") * num(i, "goods_num")));
                goods.add(row);
            }
            d.put("goodslist", goods);
            d.put("moneys", o.getString("money"));
            d.put("fees", o.getString("fee"));
        } else {
            d.put("cartlist", cartlist(items));
            d.put("gtotal", o.getString("money"));
            d.put("gfees", o.getString("fee"));
            d.put("gfees2", o.getString("fee"));
        }
        return Req.ok(d);
    }

    /** Pays an unpaid order; its delivery comes from this request. */
    static JSONObject payUnpaid(Req r, boolean chairman) {
        JSONObject o = unpaid(r, chairman);
        JSONObject copy = o.clone();
        if (!o.getString("kind").equals("haifu")) delivery(r, copy);
        if (chairman) copy.put("note", r.p("note"));
        JSONObject reply = settle(r, copy);
        o.putAll(copy);
        return reply;
    }

    // ---- Haifu cards, invitations, customer service ----

    static JSONObject haifuList(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("bannar", banners(r, "haifu"));
        d.put("ishf", "0");
        d.put("isfs", "0");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (r.user != null) {
            for (JSONObject c : r.store.where("haifu_cards", "userid", r.user.getString("userid"))) {
                if (c.getString("youxiaoqi").compareTo(today) < 0) continue;
                String suffix = c.getString("types").equals("2") ? "2" : "";
                d.put(suffix.isEmpty() ? "ishf" : "isfs", "1");
                d.put("youxiaoqi" + suffix, c.getString("youxiaoqi"));
                d.put("noid" + suffix, c.getString("noid"));
            }
        }
        d.put("goodslist", rows(kind(r, "haifu"), r.page()));
        return Req.ok(d);
    }

    static JSONObject vipInvite(Req r) {
        JSONObject invite = mall(r).getJSONObject("invite");
        JSONArray goods = new JSONArray();
        for (JSONObject g : vipGoods(r)) {
            JSONObject row = row(g);
            row.put("shareurl", g.getString("shareurl") + "&pid=" + r.user.getString("username"));
            row.put("sharedesc", g.getString("sharedesc"));
            goods.add(row);
        }
        JSONObject d = new JSONObject(true);
        d.put("img", "/upload/invite_qr_" + r.user.getString("userid") + ".png");
        d.put("goodslist", goods);
        d.put("shareurl", "/member/register_xy.php?pid=" + r.user.getString("username"));
        d.putAll(invite);
        return Req.ok(d);
    }

    static JSONObject talkList(Req r) {
        JSONObject kefu = mall(r).getJSONObject("kefu");
        List<JSONObject> talks = r.store.where("talks", "userid", r.user.getString("userid"));
        JSONArray a = new JSONArray();
        for (JSONObject t : talks.subList(Math.max(0, talks.size() - 50), talks.size())) {
            JSONObject o = t.clone();
            o.put("truename", r.user.getString("truename"));
            o.put("headimgurl", r.user.getString("headimgurl"));
            o.put("kefuname", kefu.getString("name"));
            o.put("kefuimg", kefu.getString("img"));
            a.add(o);
        }
        return Req.ok(a);
    }

    static JSONObject talkSubmit(Req r) {
        if (r.p("message").isEmpty()) throw new Refuse("请输入留言内容");
        JSONObject t = new JSONObject(true);
        t.put("userid", r.user.getString("userid"));
        t.put("types", "0");
        t.put("content", r.p("message"));
        t.put("addtime", Store.now());
        r.store.insert("talks", "itemid", t);
        return Req.ok("发送成功", "");
    }
}
