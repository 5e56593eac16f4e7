// Part of the replacement of the app's HTTP backend, not the real one: the /member/*.php pages the
// app's web views open, answered as plain HTML built from the store (articles, goods, and the
// named pages of seed.json "pages").
package backend;

import com.alibaba.fastjson.JSONObject;

final class Pages {

    static void register(BackendServer s) {
        for (String article : new String[]{"news_show", "announce", "cardnewsshow", "app_agreement"}) {
            s.page(article, Pages::article);
        }
        s.page("goodsshow", Pages::goods);
        for (String name : s.store().object("pages").keySet()) {
            s.page(name, Pages::named);
        }
    }

    /** An article of the news table (or a school post), by itemid; the hit counter goes up. */
    static String article(Req r) {
        JSONObject n = ContentActions.article(r, r.p("itemid"));
        if (n == null) return html("文章不存在", "");
        n.put("hits", String.valueOf(n.getIntValue("hits") + 1));
        String body = n.containsKey("content") ? n.getString("content") // else a school post: picture and text
                : "<img src=\"" + esc(n.getString("imgurl")) + "\" style=\"width:100%\"><p>" + esc(n.getString("content_str")) + "</p>";
        return html(n.getString("title"), "<p style=\"color:#999\">" + esc(n.getString("addtime")) + "</p>" + body);
    }

    static String goods(Req r) {
        JSONObject g = r.store.find("goods", "itemid", r.p("itemid"));
        if (g == null) return html("商品不存在", "");
        return html(g.getString("title"), "<img src=\"" + esc(g.getString("thumb")) + "\" style=\"width:100%\">"
                + "<p>￥" + esc(g.getString("price")) + "</p>" + g.getString("content"));
    }

    /** A named page of seed.json "pages"; when the request carries a known token the user's name is shown. */
    static String named(Req r) {
        JSONObject p = r.store.object("pages").getJSONObject(r.script);
        String who = r.user == null ? "" : "<p>" + esc(r.user.getString("username")) + "</p>";
        return html(p.getString("title"), who + p.getString("content"));
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head>"
                + "<body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
