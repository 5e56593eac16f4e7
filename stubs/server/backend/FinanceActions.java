// Part of the replacement of the app's HTTP backend, not the real one: finance (overview, wallets and
// their entries, transfers, performance and its transfer to income, health beans, device profit, the
// luxury-car reward, red envelopes, diamond months, shareholdings, prizes, recharge orders), bank cards,
// withdrawals, and the member's orders, points orders and invoices. Tables it keeps: "wallet_logs" (one
// row per entry of a wallet: earnings, fpoints, ypoints, apoints, money, dianmian, shebei, credit,
// credits, agent, hcj), "bank_cards", "withdrawals", "recharges", "invoices", "red_envelopes",
// "car_bookings", "reward_claims"; seeded in register(): "luxury_cars", "rewards", "gudong" and the
// demo user's entries. The orders are MallActions' "orders" and "point_orders"; addresses and city
// agents are MemberActions' "addresses" and "city_agents". Alipay and WeChat recharge orders stay
// unpaid (no payment ever arrives here), so the balance does not change.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class FinanceActions {

    private static final int PAGE = 10;
    private static final String[] GRADES = {"青铜", "玄铁", "白银", "黄金", "白金", "铂金", "钻石", "股东"};
    private static final List<String> BANKS = List.of("中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "招商银行");
    /** The status of a cancelled order. */
    private static final String CANCELLED = "5";
    /** Personal withdrawals: income tax and fee rates; performance → income rate; invoice postage by EMS. */
    private static final double TAX = 0.06, FEE = 0.01, CREDIT_RATE = 0.16, EMS = 10;

    static final class Refuse extends RuntimeException {
        Refuse(String msg) {
            super(msg);
        }
    }

    static void register(BackendServer s) {
        seed(s.store());
        user(s, "api_finance/index", FinanceActions::index);
        for (String w : new String[]{"earnings", "fpoints", "ypoints", "dianmian", "apoints", "shebei"}) {
            user(s, "api_finance/wallet_" + w, r -> wallet(r, w));
        }
        user(s, "api_finance/wallet_balance", r -> wallet(r, "money"));
        user(s, "api_finance/fpoint_give_ajax", FinanceActions::payeeInfo);
        user(s, "api_finance/ypoint_give_ajax", FinanceActions::payeeInfo);
        user(s, "api_finance/fpoint_give_submit", r -> give(r, "fpoints", "fmoney", "8", "9", "复购钱包余额不足"));
        user(s, "api_finance/ypoint_give_submit", r -> give(r, "ypoints", "ymoney", "3", "3", "福积分不足"));
        user(s, "api_finance/wallet_credit", FinanceActions::credit);
        user(s, "api_finance/wallet_credits", FinanceActions::credits);
        user(s, "api_my/my_agent_list", FinanceActions::agentList);
        user(s, "api_finance/credit_to_earnings", FinanceActions::creditToEarnings);
        user(s, "api_finance/wallet_hcj", FinanceActions::cars);
        user(s, "api_finance/wallet_hcshow", FinanceActions::carShow);
        user(s, "api_finance/wallet_hctc", FinanceActions::carPay);
        user(s, "api_finance/jiang_share", FinanceActions::redEnvelopes);
        user(s, "api_finance/jiang_record", FinanceActions::claimRedEnvelope);
        user(s, "api_my/diamonds", FinanceActions::diamonds);
        user(s, "api_finance/gudong", r -> Req.ok(Store.page(pick(r.store.where("gudong", "userid", id(r)), "company", "gudong_num", "amounts"), r.page(), PAGE)));
        user(s, "api_finance/jiang_list", r -> Req.ok(pick(r.store.rows("rewards"), "itemid", "title", "jiangli", "renwu", "price")));
        user(s, "api_finance/jiang_show", FinanceActions::rewardShow);
        user(s, "api_finance/jiang_submit", FinanceActions::rewardClaim);
        user(s, "api_finance/pay_submit", FinanceActions::recharge);
        // bank cards and identity for withdrawals
        user(s, "api_finance/ehr_add", FinanceActions::ehrAdd);
        user(s, "api_finance/ehr_add_sub", FinanceActions::ehrAddSub);
        user(s, "api_finance/ehr_sh", r -> ehr(r.user) == null ? Req.fail("0", "请先绑定银行卡并上传身份证") : Req.ok(obj("code", "200")));
        user(s, "api_my/account", FinanceActions::cards);
        user(s, "api_my/account_add", FinanceActions::cardAdd);
        user(s, "api_my/account_del", FinanceActions::cardDel);
        user(s, "api_my/account_default", FinanceActions::cardDefault);
        user(s, "api_my/payword_verify", r -> {
            payword(r);
            return Req.ok("验证成功", "");
        });
        user(s, "api_my/bank_list", r -> {
            JSONObject d = new JSONObject();
            d.put("banklist", BANKS);
            return Req.ok(d);
        });
        // withdrawals
        user(s, "api_finance/cash", FinanceActions::cash);
        user(s, "api_finance/ehr_cash", FinanceActions::ehrCash);
        user(s, "api_finance/confirm", FinanceActions::personalAccount);
        user(s, "api_finance/confirm_shui", r -> personal(r, false));
        user(s, "api_finance/confirm_geren", r -> personal(r, true));
        user(s, "api_finance/company_edit", r -> Req.ok(or(r.user.getJSONObject("company" + banktype(r)), "company", "license", "corporation", "tel", "address")));
        user(s, "api_finance/company_sub", FinanceActions::companySub);
        user(s, "api_finance/company_account_edit", FinanceActions::companyAccount);
        user(s, "api_finance/company_account_sub", FinanceActions::companyAccountSub);
        user(s, "api_finance/confirm_company", FinanceActions::companyConfirm);
        user(s, "api_finance/confirm_company_shui", FinanceActions::companyQuote);
        user(s, "api_finance/confirm_company_sub", FinanceActions::companySubmit);
        user(s, "api_finance/confirm_list", FinanceActions::withdrawals);
        user(s, "api_finance/confirm_show", FinanceActions::withdrawal);
        // orders, points orders, invoices
        user(s, "api_my/trade", r -> orders(r, "orders"));
        user(s, "api_my/point_trade", r -> orders(r, "point_orders"));
        user(s, "api_my/chalcedony_order", FinanceActions::orderShow);
        user(s, "api_my/point_order", FinanceActions::pointOrderShow);
        user(s, "api_my/trade_cancel", FinanceActions::orderCancel);
        user(s, "api_my/confirm_receipt", r -> receive(r, "orders"));
        user(s, "api_my/point_receipt", r -> receive(r, "point_orders"));
        user(s, "api_my/confirm_pickup", FinanceActions::pickup);
        user(s, "api_my/invoice", FinanceActions::invoice);
        user(s, "api_my/invoice_submit", FinanceActions::invoiceSubmit);
    }

    private static void user(BackendServer s, String key, BackendServer.Action a) {
        s.onUser(key, r -> {
            try {
                return a.run(r);
            } catch (Refuse e) {
                return Req.fail(e.getMessage());
            }
        });
    }

    /** The demo user's wallets, performance by month, bank card, shareholdings; cars and prizes. */
    private static void seed(Store st) {
        JSONObject u = st.userById("1");
        for (String[] kv : new String[][]{{"credit", "520000.00"}, {"credits", "1300000.00"}, {"rest", "300000.00"},
                {"kcpoints", "2000"}, {"grade", "白银"}}) u.put(kv[0], kv[1]);
        String[][] logs = {{"earnings", "5", "30.00", "李四", "会员购物批零差", "2024-03-01 10:00:00"},
                {"earnings", "7", "20.00", "王五", "分享奖励", "2024-03-02 10:00:00"},
                {"earnings", "2", "150.00", "", "业绩返点", "2024-03-03 10:00:00"},
                {"fpoints", "5", "100.00", "李四", "会员购物批零差", "2024-03-01 10:00:00"},
                {"fpoints", "4", "200.00", "", "自购奖励", "2024-03-02 10:00:00"},
                {"ypoints", "2", "300.00", "", "消费赠送积分", "2024-03-01 10:00:00"},
                {"ypoints", "6", "200.00", "王五", "推荐赠送积分", "2024-03-02 10:00:00"},
                {"dianmian", "2", "15.00", "天河体验店", "店面分润", "2024-03-04 10:00:00"},
                {"apoints", "", "50.00", "", "购物赠送健康豆", "2024-03-05 10:00:00"},
                {"shebei", "", "12.50", "天河体验店", "设备分润", "2024-03-06 10:00:00"},
                {"money", "", "1000.00", "", "银行汇款充值", "2024-01-02 10:00:00"},
                {"credit", "", "6000.00", "", "个人业绩", "2021-03-15 10:00:00"},
                {"credit", "", "5200.00", "", "个人业绩", "2021-04-15 10:00:00"},
                {"credit", "", "3000.00", "", "个人业绩", "2022-01-15 10:00:00"},
                {"credits", "", "80000.00", "", "市场业绩", "2024-03-01 10:00:00"}};
        for (String[] l : logs) {
            st.insert("wallet_logs", "itemid", obj("userid", "1", "wallet", l[0], "types", l[1], "amount", l[2], "buyername", l[3],
                    "reason", l[4], "addtime", l[5]));
        }
        st.insert("bank_cards", "itemid", obj("userid", "1", "bank", "中国工商银行", "branch", "天河支行", "truename", "张三",
                "account", "6222020200112233445", "is_default", "1"));
        u.put("ehr", obj("phone_no", "13800000000", "truename", "张三", "bank", "中国工商银行", "branch", "天河支行",
                "account", "6222020200112233445", "idnumber", "440106199001011234", "idcard_front", "/upload/id1.png", "idcard_back", "/upload/id2.png"));
        st.insert("gudong", "itemid", obj("userid", "1", "company", "天河体验店", "gudong_num", "2", "amounts", "3600.00"));
        st.insert("luxury_cars", "itemid", obj("title", "宝马5系", "price", "45", "mpoint", "30", "cpoint", "6", "thumb", "/upload/car1.png"));
        st.insert("luxury_cars", "itemid", obj("title", "奔驰E级", "price", "50", "mpoint", "35", "cpoint", "7", "thumb", "/upload/car2.png"));
        st.insert("rewards", "itemid", obj("title", "体脂秤", "jiangli", "智能体脂秤一台", "renwu", "个人业绩达到1万", "price", "299", "need", "10000"));
        st.insert("rewards", "itemid", obj("title", "平板电脑", "jiangli", "平板电脑一台", "renwu", "个人业绩达到100万", "price", "3999", "need", "1000000"));
        st.insert("red_envelopes", "itemid", obj("userid", "101", "day", "2024-03-01", "money", "3.00"));
    }

    // ---- helpers ----

    static JSONObject obj(String... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        return o;
    }

    private static String str(JSONObject o, String key) {
        String v = o == null ? null : o.getString(key);
        return v == null ? "" : v;
    }

    private static double num(JSONObject o, String key) {
        String v = str(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String id(Req r) {
        return r.user.getString("userid");
    }

    /** The given fields of each row, "" when missing. */
    private static List<JSONObject> pick(List<JSONObject> rows, String... keys) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) out.add(or(row, keys));
        return out;
    }

    private static JSONObject or(JSONObject row, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, str(row, k));
        return o;
    }

    private static JSONObject fields(Req r, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, r.p(k));
        return o;
    }

    /** A positive amount in the field, to the cent. */
    private static double amount(Req r, String field) {
        try {
            double a = Math.round(Double.parseDouble(r.p(field)) * 100) / 100.0;
            if (a > 0) return a;
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Refuse("请输入正确的金额");
    }

    private static void take(JSONObject u, String field, double a, String refusal) {
        if (num(u, field) + 0.001 < a) throw new Refuse(refusal);
        u.put(field, money(num(u, field) - a));
    }

    private static void add(JSONObject u, String field, double a) {
        u.put(field, money(num(u, field) + a));
    }

    private static void payword(Req r) {
        String pw = str(r.user, "payword");
        if (pw.isEmpty()) throw new Refuse("请先设置支付密码");
        if (!pw.equals(r.p("password"))) throw new Refuse("支付密码错误");
    }

    static void log(Store st, JSONObject u, String wallet, String types, double amount, String buyername, String reason) {
        st.insert("wallet_logs", "itemid", obj("userid", u.getString("userid"), "wallet", wallet, "types", types, "amount", money(amount),
                "buyername", buyername, "reason", reason, "addtime", Store.now()));
    }

    /** The user's entries of a wallet (of one tab when types is given), newest first. */
    private static List<JSONObject> logs(Req r, String wallet, String types) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : r.store.where("wallet_logs", "userid", id(r))) {
            if (e.getString("wallet").equals(wallet) && (types.isEmpty() || types.equals(e.getString("types")))) out.add(0, e);
        }
        return out;
    }

    private static double sum(List<JSONObject> rows, String key, boolean positiveOnly) {
        double t = 0;
        for (JSONObject e : rows) if (!positiveOnly || num(e, key) > 0) t += num(e, key);
        return t;
    }

    private static String name(JSONObject u) {
        return str(u, "truename").isEmpty() ? u.getString("username") : u.getString("truename");
    }

    private static String city(Store st, String areaid) {
        for (JSONObject p : st.rows("regions")) {
            for (Object c : p.getJSONArray("citylist")) if (((JSONObject) c).getString("areaid").equals(areaid)) return ((JSONObject) c).getString("areaname");
        }
        return "";
    }

    // ---- overview and wallets ----

    static JSONObject index(Req r) {
        JSONObject u = r.user;
        List<JSONObject> refs = r.store.where("users", "pid", id(r));
        int vip = 0, team = refs.size();
        for (JSONObject x : refs) {
            if ("3".equals(x.getString("memberclass"))) vip++;
            team += r.store.where("users", "pid", x.getString("userid")).size();
        }
        double credit = num(u, "credit"), credits = num(u, "credits");
        long share = credits > 0 ? Math.round(credit * 100 / credits) : 0;
        List<JSONObject> income = logs(r, "earnings", "");
        List<JSONObject> today = new ArrayList<>();
        for (JSONObject e : income) if (e.getString("addtime").startsWith(Store.now().substring(0, 10))) today.add(e);
        JSONObject d = new JSONObject(true);
        for (String w : new String[]{"credit", "credits", "earnings", "fpoints", "ypoints", "apoints"}) d.put(w, money(num(u, w)));
        d.put("tui", String.valueOf(refs.size()));
        d.put("vnum4", String.valueOf(vip));
        d.put("cvnum4", String.valueOf(Math.max(0, 10 - vip)));
        d.put("creditbili", String.valueOf(share));
        d.put("creditsbili", String.valueOf(credits > 0 ? 100 - share : 0));
        d.put("level", str(u, "level").isEmpty() ? "0" : u.getString("level"));
        d.put("kcpoints", str(u, "kcpoints").isEmpty() ? "0" : u.getString("kcpoints"));
        d.put("is_gudong", r.store.where("gudong", "userid", id(r)).isEmpty() ? "0" : "1");
        d.put("income_all", money(sum(income, "amount", true)));
        d.put("income_today", money(sum(today, "amount", true)));
        d.put("str1", "本月个人业绩：<font color='#FE0137'>" + money(monthly(r).getOrDefault(Store.now().substring(0, 7).replace("-", ""), 0.0)) + "</font>");
        d.put("str2", "团队人数：<font color='#FE0137'>" + team + "</font>");
        d.put("tuan", String.valueOf(team));
        d.put("qcord", "/upload/qr_" + id(r) + ".png");
        return Req.ok(d);
    }

    /** A wallet's balance and totals and one page of its entries; "types" picks a tab ("10": all). */
    static JSONObject wallet(Req r, String wallet) {
        List<JSONObject> all = logs(r, wallet, "");
        double withdrawn = sum(r.store.where("withdrawals", "userid", id(r)), "amount", false);
        JSONObject d = new JSONObject(true);
        d.put(wallet, money(num(r.user, wallet)));
        d.put("rsums", money(sum(all, "amount", true)));
        d.put("income", money(wallet.equals("earnings") ? withdrawn
                : wallet.equals("fpoints") ? sum(all, "amount", true) - sum(all, "amount", false) : sum(all, "amount", false)));
        d.put("role", r.user.getString("role"));
        d.put("areaname", city(r.store, str(r.user, "areaid")));
        d.put("list", Store.page(logs(r, wallet, r.p("types").equals("10") ? "" : r.p("types")), r.page(), PAGE));
        return Req.ok(d);
    }

    // ---- transfers ----

    private static JSONObject payee(Req r) {
        JSONObject to = r.store.userByPhone(r.p("phone"));
        if (to == null) throw new Refuse("该用户不存在");
        if (to == r.user) throw new Refuse("不能转给自己");
        return to;
    }

    static JSONObject payeeInfo(Req r) {
        JSONObject to = payee(r);
        return Req.ok(obj("username", to.getString("username"), "truename", name(to)));
    }

    /** Moves the amount of the wallet to the phone's user; both get an entry (tab out/in). */
    static JSONObject give(Req r, String wallet, String field, String outTypes, String inTypes, String refusal) {
        JSONObject to = payee(r);
        double a = amount(r, field);
        take(r.user, wallet, a, refusal);
        add(to, wallet, a);
        log(r.store, r.user, wallet, outTypes, -a, name(to), "转给" + to.getString("username"));
        log(r.store, to, wallet, inTypes, a, name(r.user), "来自" + r.user.getString("username"));
        return Req.ok("转账成功", "");
    }

    // ---- performance, luxury car, red envelopes, diamonds, prizes ----

    /** Personal performance by month "yyyyMM". */
    private static Map<String, Double> monthly(Req r) {
        Map<String, Double> m = new LinkedHashMap<>();
        for (JSONObject e : logs(r, "credit", "")) m.merge(e.getString("addtime").substring(0, 7).replace("-", ""), num(e, "amount"), Double::sum);
        return m;
    }

    static JSONObject credit(Req r) {
        JSONObject d = obj("credit", money(num(r.user, "credit")), "rest", money(num(r.user, "rest")),
                "credit_now", money(monthly(r).getOrDefault(Store.now().substring(0, 7).replace("-", ""), 0.0)));
        d.put("list", Store.page(logs(r, "credit", ""), r.page(), PAGE));
        return Req.ok(d);
    }

    static JSONObject credits(Req r) {
        JSONObject d = obj("credits", money(num(r.user, "credits")));
        d.put("list", Store.page(logs(r, "credits", ""), r.page(), PAGE));
        return Req.ok(d);
    }

    static JSONObject agentList(Req r) {
        JSONObject agent = null;
        for (JSONObject c : r.store.where("city_agents", "userid", id(r))) if (c.getString("areaid").equals(r.p("areaid"))) agent = c;
        if (agent == null) throw new Refuse("您不是该城市的代理");
        JSONObject d = obj("areaname", agent.getString("areaname"));
        d.put("list", Store.page(logs(r, "agent", r.p("areaid")), r.page(), PAGE));
        return Req.ok(d);
    }

    /** Transferable performance to income at CREDIT_RATE. */
    static JSONObject creditToEarnings(Req r) {
        double n = amount(r, "num");
        take(r.user, "rest", n, "可转业绩不足");
        double e = n * CREDIT_RATE;
        add(r.user, "earnings", e);
        log(r.store, r.user, "earnings", "2", e, "", "业绩转入" + money(n));
        return Req.ok("转入成功", "");
    }

    private static JSONObject car(Req r) {
        JSONObject c = r.store.find("luxury_cars", "itemid", r.p("itemid"));
        if (c == null) throw new Refuse("车型不存在");
        return c;
    }

    private static JSONObject booking(Req r) {
        for (JSONObject b : r.store.where("car_bookings", "userid", id(r))) if (b.getString("car").equals(r.p("itemid"))) return b;
        return null;
    }

    static JSONObject cars(Req r) {
        JSONObject d = obj("credit", money(num(r.user, "credit")), "cpoint", money(num(r.user, "cpoint")), "rest", money(num(r.user, "rest")));
        d.put("list", Store.page(logs(r, "hcj", ""), r.page(), PAGE));
        d.put("goodslist", r.store.table("luxury_cars"));
        return Req.ok(d);
    }

    static JSONObject carShow(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("goodslist", car(r));
        d.put("pay_status", str(booking(r), "pay_status").isEmpty() ? "0" : booking(r).getString("pay_status"));
        return Req.ok(d);
    }

    /** Pays a car from the remaining performance (prices in 10 000): "quan" all, "shou" the down payment, "wei" the rest. */
    static JSONObject carPay(Req r) {
        JSONObject c = car(r), b = booking(r);
        double full = num(c, "mpoint") * 10000, down = num(c, "cpoint") * 10000, pay;
        String op = r.p("operation");
        if (op.equals("wei")) {
            if (b == null || !"1".equals(b.getString("pay_status"))) throw new Refuse("请先支付首付");
            pay = full - down;
        } else if (op.equals("quan") || op.equals("shou")) {
            if (b != null) throw new Refuse("您已预订该车型");
            pay = op.equals("quan") ? full : down;
        } else {
            throw new Refuse("请选择付款方式");
        }
        take(r.user, "rest", pay, "剩余业绩不足");
        add(r.user, "cpoint", pay);
        if (b == null) b = r.store.insert("car_bookings", "itemid", obj("userid", id(r), "car", c.getString("itemid")));
        b.put("pay_status", op.equals("shou") ? "1" : "2");
        log(r.store, r.user, "hcj", op, pay, "", c.getString("title"));
        return Req.ok(op.equals("shou") ? "首付成功" : "提车成功", "");
    }

    private static String grade(JSONObject u) {
        return str(u, "grade").isEmpty() ? GRADES[0] : u.getString("grade");
    }

    /** Today's envelope: one yuan per step of the shop grade. */
    private static double daily(JSONObject u) {
        return List.of(GRADES).indexOf(grade(u)) + 1;
    }

    private static JSONObject todays(Req r) {
        for (JSONObject e : r.store.where("red_envelopes", "userid", id(r))) if (e.getString("day").equals(Store.now().substring(0, 10))) return e;
        return null;
    }

    static JSONObject redEnvelopes(Req r) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JSONObject e : r.store.rows("red_envelopes")) totals.merge(e.getString("userid"), num(e, "money"), Double::sum);
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Double> t : totals.entrySet()) {
            list.add(obj("username", name(r.store.userById(t.getKey())), "money", money(t.getValue())));
        }
        JSONObject got = todays(r);
        JSONObject d = obj("moneyTotal", money(totals.getOrDefault(id(r), 0.0)), "moneyToday", money(got == null ? daily(r.user) : num(got, "money")),
                "grade", grade(r.user));
        d.put("list", list);
        return Req.ok(d);
    }

    static JSONObject claimRedEnvelope(Req r) {
        if (todays(r) != null) throw new Refuse("今日红包已领取");
        double a = daily(r.user);
        r.store.insert("red_envelopes", "itemid", obj("userid", id(r), "day", Store.now().substring(0, 10), "money", money(a)));
        add(r.user, "earnings", a);
        log(r.store, r.user, "earnings", "7", a, "", "每日红包");
        return Req.ok("领取成功，红包已存入收益钱包", "");
    }

    /** This month's personal performance and the months of 2020-2022 ("m202001"...). */
    static JSONObject diamonds(Req r) {
        Map<String, Double> m = monthly(r);
        JSONObject d = obj("credit_now", money(m.getOrDefault(Store.now().substring(0, 7).replace("-", ""), 0.0)));
        for (int y = 2020; y <= 2022; y++) {
            for (int mo = 1; mo <= 12; mo++) d.put(String.format("m%d%02d", y, mo), money(m.getOrDefault(String.format("%d%02d", y, mo), 0.0)));
        }
        return Req.ok(d);
    }

    private static JSONObject reward(Req r) {
        JSONObject w = r.store.find("rewards", "itemid", r.p("itemid"));
        if (w == null) throw new Refuse("奖励不存在");
        return w;
    }

    private static boolean claimed(Req r, JSONObject w) {
        for (JSONObject c : r.store.where("reward_claims", "userid", id(r))) if (c.getString("itemid").equals(w.getString("itemid"))) return true;
        return false;
    }

    static JSONObject rewardShow(Req r) {
        JSONObject w = reward(r);
        JSONObject d = or(w, "itemid", "title", "jiangli", "renwu", "price");
        d.put("statusstr", claimed(r, w) ? "已领取，待发货" : num(r.user, "credit") >= num(w, "need") ? "可领取" : "任务未完成");
        return Req.ok(d);
    }

    /** Claims a reward whose task (personal performance) is done, sent to one of the user's addresses. */
    static JSONObject rewardClaim(Req r) {
        JSONObject w = reward(r);
        JSONObject a = r.store.find("addresses", "address_id", r.p("address_id"));
        if (a == null || !id(r).equals(a.getString("userid"))) throw new Refuse("请选择收货地址");
        if (claimed(r, w)) throw new Refuse("该奖励已领取");
        if (num(r.user, "credit") < num(w, "need")) throw new Refuse("任务未完成，暂不能领取");
        r.store.insert("reward_claims", "id", obj("userid", id(r), "itemid", w.getString("itemid"), "address_id", a.getString("address_id"), "addtime", Store.now()));
        return Req.ok("领取成功，奖品将寄往所选地址", "");
    }

    /** A recharge order for Alipay or WeChat; it stays unpaid, so no balance changes. */
    static JSONObject recharge(Req r) {
        double a = amount(r, "money");
        String channel = r.p("channel");
        if (!channel.equals("alipay_jsapi") && !channel.equals("wxpay_jsapi")) throw new Refuse("请选择支付方式");
        if (!r.p("qianbao").equals("1") && !r.p("qianbao").equals("28")) throw new Refuse("请选择充值钱包");
        JSONObject o = r.store.insert("recharges", "itemid", obj("userid", id(r), "money", money(a), "channel", channel,
                "qianbao", r.p("qianbao"), "status", "0", "addtime", Store.now()));
        String no = "CZ" + Store.now().replaceAll("\\D", "") + o.getString("itemid");
        o.put("order_number", no);
        if (channel.equals("alipay_jsapi")) return Req.ok("out_trade_no=" + no + "&total_amount=" + money(a) + "&subject=余额充值");
        return Req.ok(obj("appid", "", "partnerid", "", "prepayid", "wx" + no, "package", "Sign=WXPay", "noncestr", no,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
    }

    // ---- bank cards ----

    private static JSONObject ehr(JSONObject u) {
        return u.getJSONObject("ehr");
    }

    private static void checkCard(String bank, String branch, String account, String truename) {
        if (bank.isEmpty()) throw new Refuse("请选择开户银行");
        if (branch.isEmpty()) throw new Refuse("请输入开户网点");
        if (!account.matches("\\d{16,19}")) throw new Refuse("银行卡号格式有误");
        if (truename.isEmpty()) throw new Refuse("请输入持卡人姓名");
    }

    /** Adds the card to the user's cards (the first one is the default) unless it is there already. */
    private static void addCard(Req r, String bank, String branch, String account, String truename) {
        List<JSONObject> mine = r.store.where("bank_cards", "userid", id(r));
        for (JSONObject c : mine) if (c.getString("account").equals(account)) return;
        r.store.insert("bank_cards", "itemid", obj("userid", id(r), "bank", bank, "branch", branch, "truename", truename,
                "account", account, "is_default", mine.isEmpty() ? "1" : "0"));
    }

    static JSONObject ehrAdd(Req r) {
        JSONObject e = ehr(r.user) == null ? new JSONObject() : ehr(r.user);
        JSONObject d = obj("username", r.user.getString("username"),
                "truename", str(e, "truename").isEmpty() ? str(r.user, "truename") : e.getString("truename"),
                "idnumber", str(e, "idnumber").isEmpty() ? str(r.user, "idnumber") : e.getString("idnumber"),
                "account", str(e, "account"), "bank", str(e, "bank"), "branch", str(e, "branch"),
                "idcardimg1", str(e, "idcard_front"), "idcardimg2", str(e, "idcard_back"));
        d.put("banklist", BANKS);
        return Req.ok(d);
    }

    /** The withdrawal card with the ID photos (uploaded now or kept from before). */
    static JSONObject ehrAddSub(Req r) {
        checkCard(r.p("bank"), r.p("branch"), r.p("account"), r.p("truename"));
        if (!r.p("idnumber").matches("\\d{17}[\\dXx]")) throw new Refuse("身份证号格式有误");
        String front = r.file("img1") != null ? r.file("img1") : r.p("idcard_front");
        String back = r.file("img2") != null ? r.file("img2") : r.p("idcard_back");
        if (front.isEmpty() || back.isEmpty()) throw new Refuse("请上传身份证正反面照片");
        r.user.put("ehr", obj("phone_no", r.user.getString("username"), "truename", r.p("truename"), "bank", r.p("bank"), "branch", r.p("branch"),
                "account", r.p("account"), "idnumber", r.p("idnumber"), "idcard_front", front, "idcard_back", back));
        r.user.put("bank", r.p("bank"));
        addCard(r, r.p("bank"), r.p("branch"), r.p("account"), r.p("truename"));
        return Req.ok("提交成功", "");
    }

    static JSONObject cards(Req r) {
        List<JSONObject> mine = r.store.where("bank_cards", "userid", id(r));
        if (mine.isEmpty()) return Req.fail("-1", "您还未绑定银行卡，请先添加");
        return Req.ok(pick(mine, "itemid", "bank", "truename", "account", "is_default"));
    }

    /** A card confirmed by the code sent to the account's phone. */
    static JSONObject cardAdd(Req r) {
        checkCard(r.p("bank"), r.p("branch"), r.p("account"), r.p("truename"));
        if (!r.store.useCode(r.user.getString("username"), r.p("verify"), "2")) throw new Refuse("验证码错误");
        addCard(r, r.p("bank"), r.p("branch"), r.p("account"), r.p("truename"));
        return Req.ok("绑定成功", "");
    }

    private static JSONObject card(Req r, String itemid) {
        JSONObject c = r.store.find("bank_cards", "itemid", itemid);
        if (c == null || !id(r).equals(c.getString("userid"))) throw new Refuse("银行卡不存在");
        return c;
    }

    static JSONObject cardDel(Req r) {
        JSONObject c = card(r, r.p("itemid"));
        r.store.remove("bank_cards", "itemid", c.getString("itemid"));
        List<JSONObject> rest = r.store.where("bank_cards", "userid", id(r));
        if ("1".equals(c.getString("is_default")) && !rest.isEmpty()) rest.get(0).put("is_default", "1");
        return Req.ok("删除成功", "");
    }

    static JSONObject cardDefault(Req r) {
        JSONObject c = card(r, r.p("itemid"));
        for (JSONObject x : r.store.where("bank_cards", "userid", id(r))) x.put("is_default", x == c ? "1" : "0");
        return Req.ok("设置成功", "");
    }

    // ---- withdrawals ----

    private static String banktype(Req r) {
        if (!r.p("banktype").equals("1") && !r.p("banktype").equals("2")) throw new Refuse("提现类型有误");
        return r.p("banktype");
    }

    static JSONObject cash(Req r) {
        JSONObject e = ehr(r.user);
        if (e == null) throw new Refuse("请先绑定银行卡");
        return Req.ok(obj("earnings", money(num(r.user, "earnings")), "bank", e.getString("bank"), "account", e.getString("account")));
    }

    /** Takes the amount from the income and keeps the request (status 0, under review). */
    private static JSONObject withdraw(Req r, String banktype, double a, boolean taxed, JSONObject card) {
        take(r.user, "earnings", a, "提现金额超过收益余额");
        double tax = taxed ? a * TAX : 0, fee = taxed ? a * FEE : 0;
        JSONObject w = or(card, "bank", "branch", "account", "truename", "company", "license", "corporation", "tel", "address", "prov");
        for (String[] kv : new String[][]{{"userid", id(r)}, {"username", r.user.getString("username")}, {"banktype", banktype},
                {"amount", money(a)}, {"geshui", taxed ? String.valueOf(Math.round(TAX * 100)) : "0"}, {"fee", money(fee)},
                {"amount2", money(a - tax - fee)}, {"total", money(a)}, {"Bili", taxed ? String.valueOf(Math.round(FEE * 100)) : "0"},
                {"Money", money(a - tax - fee)}, {"status", "0"}, {"statusstr", "审核中"}, {"addtime", Store.now()}, {"edittime", ""}, {"note", ""}}) {
            w.put(kv[0], kv[1]);
        }
        return r.store.insert("withdrawals", "itemid", w);
    }

    static JSONObject ehrCash(Req r) {
        JSONObject e = ehr(r.user);
        if (e == null) throw new Refuse("请先绑定银行卡");
        withdraw(r, "0", amount(r, "amount"), true, e);
        return Req.ok("提现申请已提交", "");
    }

    static JSONObject personalAccount(Req r) {
        JSONObject c = null;
        for (JSONObject x : r.store.where("bank_cards", "userid", id(r))) if (c == null || "1".equals(x.getString("is_default"))) c = x;
        if (c == null) return Req.fail("2", "您还未绑定银行卡，请先绑定");
        return Req.ok(obj("bank", c.getString("bank"), "account", c.getString("account"), "earnings", money(num(r.user, "earnings")),
                "bankid", c.getString("itemid")));
    }

    /** confirm_shui works out tax and fee of a personal withdrawal; confirm_geren makes it. */
    static JSONObject personal(Req r, boolean submit) {
        JSONObject c = card(r, r.p("bankid"));
        double a = amount(r, "amount");
        payword(r);
        if (submit) {
            withdraw(r, "0", a, true, c);
            return Req.ok("提现申请已提交", "");
        }
        if (num(r.user, "earnings") + 0.001 < a) throw new Refuse("提现金额超过收益余额");
        return Req.ok(obj("amount", money(a), "geshui", money(a * TAX), "fee", money(a * FEE), "amount2", money(a - a * TAX - a * FEE)));
    }

    static JSONObject companySub(Req r) {
        JSONObject c = fields(r, "company", "license", "corporation", "tel", "address");
        for (String k : c.keySet()) if (c.getString(k).isEmpty()) throw new Refuse("请将信息填写完整");
        r.user.put("company" + banktype(r), c);
        return Req.ok("保存成功", "");
    }

    static JSONObject companyAccount(Req r) {
        String bt = banktype(r);
        JSONObject d = or(r.user.getJSONObject("account" + bt), "truename", "account", "branch", "bank", "prov");
        if (!d.getString("prov").isEmpty()) d.put("prov", ".." + d.getString("prov"));
        d.put("dataurl", bt.equals("1") ? "/upload/authorization_template.jpg" : "");
        return Req.ok(d);
    }

    /** The account the business withdraws to, with its authorization (1) or account licence (2) picture. */
    static JSONObject companyAccountSub(Req r) {
        String bt = banktype(r);
        if (r.user.getJSONObject("company" + bt) == null) throw new Refuse("请先填写企业信息");
        checkCard(r.p("bank"), r.p("branch"), r.p("account"), r.p("truename"));
        String prov = r.file("img1") != null ? r.file("img1") : r.p("prov").replaceFirst("^\\.\\.", "");
        if (prov.isEmpty()) throw new Refuse(bt.equals("1") ? "请上传授权书" : "请上传开户许可证");
        r.user.put("account" + bt, obj("bank", r.p("bank"), "truename", r.p("truename"), "account", r.p("account"), "branch", r.p("branch"), "prov", prov));
        return Req.ok("保存成功", "");
    }

    private static JSONObject companyCard(Req r, String bt) {
        JSONObject a = r.user.getJSONObject("account" + bt);
        if (a == null) return null;
        JSONObject card = a.clone();
        card.putAll(r.user.getJSONObject("company" + bt));
        return card;
    }

    static JSONObject companyConfirm(Req r) {
        JSONObject c = companyCard(r, banktype(r));
        if (c == null) return Req.fail("2", "请先完善企业信息并绑定对公账户");
        return Req.ok(obj("bank", c.getString("bank"), "account", c.getString("account"), "earnings", money(num(r.user, "earnings")), "bankid", ""));
    }

    /** Checks password and amount and keeps the quote; the withdrawal is made when the invoice follows. */
    static JSONObject companyQuote(Req r) {
        String bt = banktype(r);
        if (companyCard(r, bt) == null) throw new Refuse("请先绑定对公账户");
        double a = amount(r, "amount");
        payword(r);
        if (num(r.user, "earnings") + 0.001 < a) throw new Refuse("提现金额超过收益余额");
        r.user.put("quote" + bt, money(a));
        return Req.ok(obj("amount", money(a), "geshui", "0.00", "fee", "0.00", "amount2", money(a)));
    }

    static JSONObject companySubmit(Req r) {
        String bt = banktype(r);
        double a = amount(r, "amount");
        if (!money(a).equals(r.user.getString("quote" + bt))) throw new Refuse("请先确认提现金额");
        String invoice = r.file("img1");
        if (invoice == null && (r.p("express").isEmpty() || r.p("numbers").isEmpty())) throw new Refuse("请上传电子发票或填写快递单号");
        JSONObject w = withdraw(r, bt, a, false, companyCard(r, bt));
        w.put("invoice", invoice == null ? "" : invoice);
        w.put("express", r.p("express"));
        w.put("numbers", r.p("numbers"));
        r.user.remove("quote" + bt);
        return Req.ok("提现申请已提交", "");
    }

    static JSONObject withdrawals(Req r) {
        List<JSONObject> mine = r.store.where("withdrawals", "userid", id(r));
        JSONArray list = new JSONArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JSONObject w = mine.get(i);
            list.add(obj("itemid", w.getString("itemid"), "account", w.getString("account"), "amount", w.getString("amount2"),
                    "note", w.getString("note"), "money", w.getString("amount"), "addtime", w.getString("addtime"), "statusstr", w.getString("statusstr")));
        }
        JSONObject d = new JSONObject(true);
        d.put("financelist", Store.page(list, r.page(), PAGE));
        return Req.ok(d);
    }

    /** One withdrawal; picture paths come back as "..path" as the screen expects. */
    static JSONObject withdrawal(Req r) {
        JSONObject w = r.store.find("withdrawals", "itemid", r.p("itemid"));
        if (w == null || !id(r).equals(w.getString("userid"))) throw new Refuse("提现记录不存在");
        JSONObject d = w.clone();
        for (String k : new String[]{"prov", "invoice"}) d.put(k, str(w, k).isEmpty() ? "" : ".." + w.getString(k));
        return Req.ok(d);
    }

    // ---- orders ----

    private static JSONObject order(Req r, String table) {
        JSONObject o = r.store.find(table, "itemid", r.p("itemid"));
        if (o == null || !id(r).equals(o.getString("userid"))) throw new Refuse("订单不存在");
        return o;
    }

    /** tstatus "" all but cancelled, "1" unpaid (0 or 1), else that status; newest first. */
    static JSONObject orders(Req r, String table) {
        String t = r.p("tstatus");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : r.store.where(table, "userid", id(r))) {
            String st = o.getString("status");
            if ((t.isEmpty() && !st.equals(CANCELLED)) || t.equals(st) || (t.equals("1") && st.equals("0"))) out.add(0, o);
        }
        return Req.ok(Store.page(out, r.page(), PAGE));
    }

    private static String statusstr(String status) {
        switch (status) {
            case "0":
            case "1":
                return "待支付";
            case "2":
                return "待发货";
            case "3":
                return "待收货";
            case CANCELLED:
                return "已取消";
            default:
                return "交易完成";
        }
    }

    /** A shop order; a pickup order (gettype 3) shows its pickup code and its shop. */
    static JSONObject orderShow(Req r) {
        JSONObject o = order(r, "orders");
        JSONObject d = o.clone();
        boolean pickup = "3".equals(o.getString("gettype"));
        String no = o.getString("order_number");
        d.put("send_type", pickup ? "到店自提（提货码 " + no.substring(Math.max(0, no.length() - 6)) + "）" : "快递配送");
        d.put("statusstr", pickup && "2".equals(o.getString("status")) ? "待提货" : statusstr(o.getString("status")));
        d.put("th_status", !pickup ? "0" : "4".equals(o.getString("status")) ? "2" : "1");
        d.put("send_no", pickup ? "到店自提" : str(o, "send_no"));
        d.put("address", str(o, "pcd") + str(o, "address"));
        d.put("kfp", str(o, "kfp").isEmpty() ? "0" : o.getString("kfp"));
        return Req.ok(d);
    }

    static JSONObject pointOrderShow(Req r) {
        JSONObject o = order(r, "point_orders");
        JSONObject d = o.clone();
        d.put("money", o.getString("amount"));
        d.put("send_type", "快递配送");
        d.put("statusstr", statusstr(o.getString("status")));
        d.put("address", str(o, "pcd") + str(o, "address"));
        return Req.ok(d);
    }

    /** An unpaid order is cancelled (kept, listed no more) and its goods go back to stock. */
    static JSONObject orderCancel(Req r) {
        JSONObject o = order(r, "orders");
        if (!List.of("0", "1").contains(o.getString("status"))) throw new Refuse("订单已支付，不能取消");
        for (Object i : o.getJSONArray("goods")) {
            JSONObject item = (JSONObject) i;
            JSONObject g = r.store.find("goods", "itemid", item.getString("goods_id"));
            if (g == null) continue;
            int n = item.getIntValue("goods_num");
            g.put("stock", String.valueOf(g.getIntValue("stock") + n));
            if ("now".equals(g.getString("seckill"))) g.put("mssold", String.valueOf(g.getIntValue("mssold") - n));
        }
        o.put("status", CANCELLED);
        return Req.ok("订单已取消", "");
    }

    static JSONObject receive(Req r, String table) {
        JSONObject o = order(r, table);
        if (!"3".equals(o.getString("status"))) throw new Refuse("订单未发货，不能确认收货");
        o.put("status", "4");
        o.put("get_time", Store.now());
        return Req.ok("确认收货成功", "");
    }

    static JSONObject pickup(Req r) {
        JSONObject o = order(r, "orders");
        if (!"3".equals(o.getString("gettype")) || !"2".equals(o.getString("status"))) throw new Refuse("该订单不能提货");
        o.put("status", "4");
        o.put("get_time", Store.now());
        return Req.ok("提货成功", "");
    }

    /** A finished order of the user by its number. */
    private static JSONObject finished(Req r) {
        JSONObject o = r.store.find("orders", "order_number", r.p("ordernumber"));
        if (o == null || !id(r).equals(o.getString("userid"))) throw new Refuse("订单不存在");
        if (!"4".equals(o.getString("status"))) throw new Refuse("交易完成后才能开具发票");
        return o;
    }

    static JSONObject invoice(Req r) {
        JSONObject o = finished(r);
        JSONObject inv = r.store.find("invoices", "ordernumber", o.getString("order_number"));
        if (inv != null) return Req.ok(inv);
        return Req.ok(obj("itemid", "", "amount", o.getString("money"), "ttype", "2", "feetype", "2", "zftype", "1", "status", "0",
                "receiver", str(o, "receiver"), "receiver_phone", str(o, "receiver_phone"), "address", str(o, "pcd") + str(o, "address")));
    }

    /** An invoice request (status 2, being processed); EMS postage is paid from the balance (1) or the income (2). */
    static JSONObject invoiceSubmit(Req r) {
        JSONObject o = finished(r);
        if (r.store.find("invoices", "ordernumber", o.getString("order_number")) != null) throw new Refuse("该订单已申请发票");
        boolean company = r.p("ttype").equals("1");
        if (company && (r.p("title").isEmpty() || r.p("account").isEmpty())) throw new Refuse("请填写发票抬头和税号");
        if (r.p("receiver").isEmpty() || r.p("receiver_phone").isEmpty() || r.p("address").isEmpty()) throw new Refuse("请填写收件信息");
        if (r.p("feetype").equals("1")) {
            String wallet = r.p("zftype").equals("2") ? "earnings" : "money";
            take(r.user, wallet, EMS, wallet.equals("money") ? "余额不足" : "收益余额不足");
            log(r.store, r.user, wallet, "", -EMS, "", "发票邮寄费");
        }
        JSONObject inv = fields(r, "ordernumber", "ttype", "account", "title", "feetype", "zftype", "address",
                "receiver", "receiver_phone", "branch", "bank", "bankaccount", "tel");
        if (!company) inv.put("title", r.p("title").isEmpty() ? "个人" : r.p("title"));
        inv.put("userid", id(r));
        inv.put("amount", o.getString("money"));
        inv.put("status", "2");
        inv.put("addtime", Store.now());
        r.store.insert("invoices", "itemid", inv);
        o.put("kfp", "1");
        return Req.ok("发票申请已提交", "");
    }
}
