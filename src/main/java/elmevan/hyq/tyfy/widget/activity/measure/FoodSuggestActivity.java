/*
 * Shows a daily diet reference screen: a fixed list of 25 foods, each with a name, a numeric
 * string and an icon, laid out in a four-column grid. The layout comes from getLayoutId,
 * getIntentValue sets the header title, and afterCreate builds the list and attaches it through
 * CommonsAdapter. getIntentValue writes to the bound title view, so it relies on views already
 * being bound when it runs. The back button's click is routed to onViewClicked.
 */
package elmevan.hyq.tyfy.widget.activity.measure;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseActivity;
import elmevan.hyq.tyfy.model.Suggest;
import elmevan.hyq.tyfy.util.AppManager;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;
import elmevan.hyq.tyfy.widget.view.GridSpacingItemDecoration;

/**
 * 功能： 饮食建议
 */

public class FoodSuggestActivity extends BaseActivity {


    @BindView(R.id.back)
    Button back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.tips1)
    TextView tips1;
    @BindView(R.id.tips2)
    TextView tips2;
    @BindView(R.id.tips3)
    TextView tips3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled once in afterCreate and handed to the adapter; it is never changed afterwards.
     */
    List<Suggest> list;
    GridLayoutManager manager;
    CommonsAdapter adapter;

    @Override
    protected int getLayoutId() {
        // Resource that the bound fields below must exist in, or view binding fails.
        return R.layout.activity_food_suggest;
    }

    @Override
    protected void getIntentValue() {
        // Sets a fixed header text rather than reading anything from the intent.
        title.setText("每天饮食参考");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Four columns per row: the 25 entries fill six full rows, and the last entry sits alone
        // in a seventh.
        manager = new GridLayoutManager(this, 4);
        // Draws dividers between grid cells using the black_line drawable.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(this, getDrawable(R.drawable.black_line)));
        // Keeps the grid out of nested scrolling, so it does not scroll separately from a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        list = new ArrayList<>();
        // Each entry takes a display name, a numeric value kept as a string, and a mipmap icon;
        // list order is grid order, left to right and then down.
        list.add(new Suggest("煮鸡蛋", "151", R.mipmap.bulletin_cooking_eggs_ic));
        list.add(new Suggest("煎蛋", "209", R.mipmap.bulletin_cooking_omelette_ic));
        list.add(new Suggest("猪肉", "395", R.mipmap.bulletin_cooking_pork_ic));
        list.add(new Suggest("鸡胸肉", "133", R.mipmap.bulletin_cooking_chicken_ic));
        list.add(new Suggest("草鱼", "113", R.mipmap.bulletin_cooking_fish_ic));
        list.add(new Suggest("米饭", "116", R.mipmap.bulletin_cooking_rice_ic));
        list.add(new Suggest("玉米", "112", R.mipmap.bulletin_cooking_maize_ic));
        list.add(new Suggest("馒头", "223", R.mipmap.bulletin_cooking_mt_ic));
        list.add(new Suggest("燕麦", "377", R.mipmap.bulletin_cooking_oatmeal_ic));
        list.add(new Suggest("牛奶", "68", R.mipmap.bulletin_cooking_milk_ic));
        list.add(new Suggest("酸奶", "72", R.mipmap.bulletin_cooking_a_milk_ic));
        list.add(new Suggest("巧克力", "589", R.mipmap.bulletin_cooking_chocolate_ic));
        list.add(new Suggest("饼干", "435", R.mipmap.bulletin_cooking_cookie_ic));
        list.add(new Suggest("蛋糕", "379", R.mipmap.bulletin_cooking_cake_ic));
        list.add(new Suggest("冰淇淋", "127", R.mipmap.bulletin_cooking_icecream_ic));
        list.add(new Suggest("可乐", "43", R.mipmap.bulletin_cooking_cole_ic));
        list.add(new Suggest("苹果", "54", R.mipmap.bulletin_cooking_apple_ic));
        list.add(new Suggest("香蕉", "93", R.mipmap.bulletin_cooking_banana_ic));
        list.add(new Suggest("黄瓜", "16", R.mipmap.bulletin_cooking_cucumber_ic));
        list.add(new Suggest("煮面条", "120", R.mipmap.bulletin_cooking_noodle_ic));
        list.add(new Suggest("豆浆", "33", R.mipmap.bulletin_cooking_soybean_milk_ic));
        list.add(new Suggest("核桃", "646", R.mipmap.bulletin_cooking_nut_ic));
        list.add(new Suggest("熟花生", "600", R.mipmap.bulletin_cooking_peanut_ic));
        list.add(new Suggest("雀巢咖啡", "554", R.mipmap.bulletin_cooking_coffee_ic));
        list.add(new Suggest("葡萄干", "344", R.mipmap.bulletin_cooking_raisin_ic));

        // The adapter receives this list as-is, with nothing copied or sorted here.
        adapter = new CommonsAdapter<Suggest>(this, list);

        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closing goes through AppManager rather than calling finish() on this activity directly.
        AppManager.getAppManager().finishActivity();
    }
}
