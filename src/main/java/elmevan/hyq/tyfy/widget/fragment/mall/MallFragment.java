/*
 * Builds the mall tab from the api_index reply and pages through the recommended goods.
 * afterCreate attaches the banner, goods and marquee, registers this fragment for refresh and
 * load-more, and calls initData with no layout for the first page. initData sends the token and
 * the current page. A page-1 reply also refills the banner, marquee, grade strip, invite texts and
 * new-user image and clears the goods, while later pages only append. The refresh and load-more
 * callbacks set page, isRefresh and the load-more switch before each request, and initData reads
 * them.
 */
package elmevan.hyq.tyfy.widget.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.base.BaseFragment;
import elmevan.hyq.tyfy.model.Bannar;
import elmevan.hyq.tyfy.model.Help;
import elmevan.hyq.tyfy.model.IndexRecommend;
import elmevan.hyq.tyfy.util.ActivityUtil;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.add.InviteGiftActivity;
import elmevan.hyq.tyfy.widget.activity.add.InviteGiftGoodListActivity;
import elmevan.hyq.tyfy.widget.activity.help.HelpDetailActivity;
import elmevan.hyq.tyfy.widget.activity.mall.DirectorActivity;
import elmevan.hyq.tyfy.widget.activity.mall.GoodDetailActivity;
import elmevan.hyq.tyfy.widget.activity.mall.GridGoodListActivity;
import elmevan.hyq.tyfy.widget.activity.mall.HaifuCardActivity;
import elmevan.hyq.tyfy.widget.activity.mall.LimitedSeckillActivity;
import elmevan.hyq.tyfy.widget.activity.mall.MallSearchActivity;
import elmevan.hyq.tyfy.widget.activity.member.MessageActivity;
import elmevan.hyq.tyfy.widget.adapter.BannerImageAdapter;
import elmevan.hyq.tyfy.widget.adapter.CommonsAdapter;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Mall tab: banner, category buttons, notice marquee, grade strip, invite strip and the recommended
 * goods, all from api_index index. Pull down reloads page 1; pulling up appends the next page of
 * recommendations.
 */
public class MallFragment extends BaseFragment implements OnRefreshLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.btn4)
    Button btn4;
    @BindView(R.id.btn5)
    Button btn5;
    @BindView(R.id.btn6)
    Button btn6;
    @BindView(R.id.btn7)
    Button btn7;
    @BindView(R.id.btn8)
    Button btn8;
    @BindView(R.id.btn9)
    Button btn9;
    @BindView(R.id.btn10)
    Button btn10;
    @BindView(R.id.btn11)
    Button btn11;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.btn_scan)
    TextView btnScan;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.btn_news)
    TextView btnNews;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    @BindView(R.id.rl_gift)
    RelativeLayout rlGift;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_gift_right)
    TextView tvGiftRight;
    @BindView(R.id.iv_new_people)
    ImageView ivNewPeople;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.iv8)
    ImageView iv8;
    @BindView(R.id.iv9)
    ImageView iv9;
    @BindView(R.id.iv10)
    ImageView iv10;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ll1)
    RelativeLayout ll1;

    /**
     * Replaced, not refilled, on each page-1 reply; the banner gets the new list through setDatas.
     */
    List<Bannar> bannerList = new ArrayList<>();
    /**
     * The first backing list handed to the goods adapter; later updates go through
     * adapter.getDatas().
     */
    List<IndexRecommend> list = new ArrayList<>();
    /**
     * Marquee titles are built from this list in the same order, so a marquee position indexes it
     * directly.
     */
    List<Help> newsList = new ArrayList<>();
    CommonsAdapter adapter;
    /**
     * The next page to request: 1 before the first load, and incremented after each successful
     * reply. For example, the first load fetches page 1 and leaves 2; a pull up fetches 2 and
     * leaves 3; a pull down resets it to 1.
     */
    int page = 1;
    /**
     * Tells onFinished whether to end a refresh or a load-more; onRefresh and onLoadMore set it
     * before they call initData.
     */
    boolean isRefresh = true;
    /**
     * Kept in a field so onFinished can log the parameters of the request just sent.
     */
    RequestParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        banner.setAdapter(new BannerImageAdapter(context, bannerList));
        banner.setIndicator(new CircleIndicator(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommonsAdapter(context, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Passes the tapped notice's itemid with TYPE "3"; position is valid for newsList
                // because the titles mirror it.
                startActivity(new Intent(context, HelpDetailActivity.class)
                        .putExtra(Constant.ID, newsList.get(position).getItemid()).putExtra(Constant.TYPE, "3"));
            }
        });
        smartrefresh.setOnRefreshLoadMoreListener(this);
        // A null layout marks the first load, so onFinished has no refresh or load-more indicator
        // to end.
        initData(null);
    }

    private void initData(final RefreshLayout refreshLayout) {
        // The request carries the current page; page changes only after a successful reply, so the
        // next pull up asks for a failed page again.
        params = ConstantUtil.get_api_indexParams(PreUtil.getString(context, Constant.TOKEN, ""), page);
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                Logger.e("首页结果", result.toString());
                // Only status "1" is processed; anything else shows the server's msg and leaves
                // page and the list unchanged.
                switch (result.optString("status")) {
                    case "1":
                        JSONObject data = result.optJSONObject("data");
                        // Goods are parsed on every page; the page-1 block below clears the list
                        // before they are appended.
                        List<IndexRecommend> goods = JSON.parseArray(data.optJSONArray("goodslist").toString(), IndexRecommend.class);
                        // Page 1 also carries the banner, notices, grade and invite texts.
                        if (page == 1) {
                            bannerList = JSON.parseArray(data.optJSONArray("bannar").toString(), Bannar.class);
                            banner.setDatas(bannerList);
                            // setDatas hands over the new list, and start begins turning the
                            // banner with it.
                            banner.start();
                            newsList = JSON.parseArray(data.optJSONArray("newslist").toString(), Help.class);
                            List<String> titles = new ArrayList<>();
                            for (Help help : newsList) {
                                titles.add(help.getTitle());
                            }
                            // startWithList replaces the marquee titles with this reply's notices.
                            marqueeView.startWithList(titles);
                            // The grade strip shows only for a logged-in user with a grade.
                            if (ActivityUtil.isSpace(data.optString("userclass"))) {
                                llLevel.setVisibility(View.GONE);
                            } else {
                                llLevel.setVisibility(View.VISIBLE);
                                tv.setText(data.optString("userclass"));
                            }
                            // The invite texts and the new-user image change only when the reply
                            // holds a non-blank value; a blank one keeps what was shown before.
                            if (!ActivityUtil.isSpace(data.optString("invite_title"))) {
                                tvGift.setText(data.optString("invite_title"));
                            }
                            if (!ActivityUtil.isSpace(data.optString("invite_desc"))) {
                                tvGiftRight.setText(data.optString("invite_desc"));
                            }
                            if (!ActivityUtil.isSpace(data.optString("new_people"))) {
                                // new_people is a path, loaded after BASE_URL is put in front of
                                // it.
                                Glide.with(context).load(Constant.BASE_URL + data.optString("new_people")).into(ivNewPeople);
                            }
                            // Clearing only inside the page-1 branch makes a pull down replace the
                            // list, while later pages append to it.
                            adapter.getDatas().clear();
                        }
                        adapter.getDatas().addAll(goods);
                        adapter.notifyDataSetChanged();
                        // An empty page means there are no more goods: load-more stays off until
                        // onRefresh turns it back on.
                        if (goods.isEmpty()) {
                            smartrefresh.setEnableLoadMore(false);
                        }
                        // Advances after any successful reply, including an empty one.
                        page++;
                        break;
                    default:
                        Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e("失败", ex.getMessage() + "");
                // A network failure leaves page and the list as they were; a pull down then
                // retries from page 1.
                Toast.makeText(context, "加载失败，请检查网络后下拉重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // The first load passes null, so there is no indicator to stop.
                if (refreshLayout != null) {
                    // isRefresh picks the indicator to end; the callback that started this request
                    // set it.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                Logger.e("参数", params.toString());
            }
        });
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9,
            R.id.btn10, R.id.edit_search, R.id.btn_news, R.id.rl_gift, R.id.iv_new_people, R.id.ll, R.id.btn11})
    public void onViewClicked(View view) {
        // Most category buttons open GridGoodListActivity with different TYPE strings; btn8 and
        // btn11 both pass "15" but open different screens, and btn10 and the new-user image share
        // one target.
        switch (view.getId()) {
            case R.id.btn1:
                startActivity(new Intent(context, GridGoodListActivity.class).putExtra(Constant.TYPE, "1"));
                break;
            case R.id.btn2:
                startActivity(new Intent(context, GridGoodListActivity.class).putExtra(Constant.TYPE, "7"));
                break;
            case R.id.btn3:
                startActivity(new Intent(context, GridGoodListActivity.class).putExtra(Constant.TYPE, "8"));
                break;
            case R.id.btn4:
                startActivity(new Intent(context, GridGoodListActivity.class).putExtra(Constant.TYPE, "9"));
                break;
            case R.id.btn5:
                startActivity(new Intent(context, GridGoodListActivity.class).putExtra(Constant.TYPE, "13"));
                break;
            case R.id.btn6:
                startActivity(new Intent(context, GridGoodListActivity.class).putExtra(Constant.TYPE, "14"));
                break;
            case R.id.btn7:
                startActivity(new Intent(context, GridGoodListActivity.class).putExtra(Constant.TYPE, "10"));
                break;
            case R.id.btn8:
                startActivity(new Intent(context, LimitedSeckillActivity.class).putExtra(Constant.TYPE, "15"));
                break;
            case R.id.btn9:
                startActivity(new Intent(context, HaifuCardActivity.class));
                break;
            case R.id.btn10:
            case R.id.iv_new_people:
                startActivity(new Intent(context, InviteGiftGoodListActivity.class));
                break;
            case R.id.btn11:
                startActivity(new Intent(context, GridGoodListActivity.class).putExtra(Constant.TYPE, "15"));
                break;
            case R.id.edit_search:
                startActivity(new Intent(context, MallSearchActivity.class));
                break;
            case R.id.btn_news:
                startActivity(new Intent(context, MessageActivity.class));
                break;
            case R.id.rl_gift:
                startActivity(new Intent(context, InviteGiftActivity.class));
                break;
            case R.id.ll:
                startActivity(new Intent(context, DirectorActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes the adapter's list, which holds page 1 followed by each appended page
        // in order.
        IndexRecommend data = (IndexRecommend) adapter.getDatas().get(position);
        // catid is sent twice, under Constant.POS and under "catid", along with the item id and
        // TYPE "bonus".
        startActivity(new Intent(context, GoodDetailActivity.class).putExtra(Constant.POS, data.getCatid())
                .putExtra(Constant.ID, data.getItemid())
                .putExtra(Constant.TYPE, "bonus")
                .putExtra("catid", data.getCatid()));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Long presses are left unhandled.
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // isRefresh is set before the request so onFinished ends the load-more indicator; page
        // already points at the next unfetched page.
        isRefresh = false;
        initData(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 sends the reply through the page-1 branch, which clears the goods.
        // Load-more is turned back on in case an empty page had switched it off.
        page = 1;
        isRefresh = true;
        smartrefresh.setEnableLoadMore(true);
        initData(refreshLayout);
    }
}
