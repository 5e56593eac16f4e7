/*
 * Builds a RecyclerView multi-type adapter whose row kinds are fixed by the constructor that was
 * called. Each constructor hands the context and list to the library base class, then registers
 * its own set of row delegates. These are built with the context alone, with a click listener,
 * with a type string, or with a listener and a type. The delegates decide which items they render
 * and how, while this class only chooses the set. The listener and type are not stored here; they
 * pass straight into the delegates.
 */
package elmevan.hyq.tyfy.widget.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.widget.adapter.delagate.DateChooseDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.DateTimeDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.DiomansDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.DongshiDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.DrinkWaterDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.FamilyDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.FatGradeDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.LeftMessageDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.ReportDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.ReportDetailDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.RightMessageDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.ShareCompareDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.SuggestDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.VideoListDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.help.HelpDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.help.ShopDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.mall.CarListDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.mall.GiftsDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.mall.IndexRecommendDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.mall.InviteGoodDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.mall.LimitSeckillDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.AchievementDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.AddressListDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.AuditAgentDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.BalanceDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.BankListDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.ButtonDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.CityListDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.ExampleDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.FinanceListDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.GudonDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.HealthReportDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.InfoDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.IntegralOrderListDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.LuxuryCarListDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.NewsDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.OrderListDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.RedEnvelopesListDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.SchoolDayDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.SchoolDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.SurplusDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.UserManagerListDelagate;
import elmevan.hyq.tyfy.widget.adapter.delagate.member.VideoFeedDelagate;

/**
 * Because each instance holds only the delegates its constructor registered, a list given to it
 * should hold only items that one of those delegates accepts. The caller therefore has to pick the
 * overload that matches its data.
 */
public class CommonsAdapter<T> extends MultiItemTypeAdapter<T> {
    /**
     * This is the display-only set, with no click callback. Several of these delegates also appear
     * in other overloads built with a listener or type. The same item kind can therefore render
     * differently depending on which constructor made the adapter.
     */
    public CommonsAdapter(Context context, List<T> datas) {
        // The base adapter keeps this list for item lookup and asks the registered delegates, item
        // by item, which one renders each row.
        super(context, datas);
        // Each added delegate gets its own view type in the base adapter. Each delegate's own item
        // test decides which rows it draws, so the items in one list can use several of these
        // layouts side by side.
        addItemViewDelegate(new ReportDelagate(context));
        addItemViewDelegate(new SuggestDelagate(context));
        addItemViewDelegate(new ReportDetailDelagate(context));
        addItemViewDelegate(new DateTimeDelagate(context));
        addItemViewDelegate(new DrinkWaterDelagate(context));
        addItemViewDelegate(new FatGradeDelagate(context));
        addItemViewDelegate(new VideoListDelagate(context));
        addItemViewDelegate(new ShareCompareDelagate(context));
        addItemViewDelegate(new IndexRecommendDelagate(context));
        addItemViewDelegate(new HelpDelagate(context));
        addItemViewDelegate(new NewsDelagate(context));
        addItemViewDelegate(new CarListDelagate(context));
        addItemViewDelegate(new UserManagerListDelagate(context));
        addItemViewDelegate(new FinanceListDelagate(context));
        addItemViewDelegate(new AchievementDelagate(context));
        addItemViewDelegate(new LuxuryCarListDelagate(context));
        addItemViewDelegate(new BalanceDelagate(context));
        addItemViewDelegate(new ExampleDelagate(context));
        addItemViewDelegate(new CityListDelagate(context));
        addItemViewDelegate(new InfoDelagate(context));
        addItemViewDelegate(new HelpDelagate(context));
        addItemViewDelegate(new ShopDelagate(context));
        addItemViewDelegate(new VideoFeedDelagate(context));
        addItemViewDelegate(new SurplusDelagate(context));
        addItemViewDelegate(new ButtonDelagate(context));
        // The right and left message delegates are both registered, so which side a chat row
        // appears on is decided entirely by each delegate's own test on the item.
        addItemViewDelegate(new RightMessageDelagate(context));
        addItemViewDelegate(new LeftMessageDelagate(context));
        addItemViewDelegate(new DiomansDelagate(context));
        addItemViewDelegate(new DongshiDelagate(context));
        addItemViewDelegate(new InviteGoodDelagate(context));
        addItemViewDelegate(new HealthReportDelagate(context));
        addItemViewDelegate(new GudonDelagate(context));
        addItemViewDelegate(new SchoolDayDelagate(context));
        addItemViewDelegate(new RedEnvelopesListDelagate(context));
    }

    /**
     * Listener set. Every delegate receives the same OnClickListener, so one callback serves
     * clicks from date, order, address, bank card, audit, family and invite rows. The callback is
     * passed through unchanged, with no wrapping or filtering here.
     */
    public CommonsAdapter(Context context, List<T> datas,OnClickListener onClickListener) {
        super(context, datas);
        // The date-time and invite-goods delegates also appear in the display-only set, built
        // there without a listener, so their rows react to clicks only through this overload.
        addItemViewDelegate(new DateTimeDelagate(context,onClickListener));
        addItemViewDelegate(new DateChooseDelagate(context,onClickListener));
        addItemViewDelegate(new OrderListDelagate(context,onClickListener));
        addItemViewDelegate(new IntegralOrderListDelagate(context,onClickListener));
        addItemViewDelegate(new AddressListDelagate(context,onClickListener));
        addItemViewDelegate(new BankListDelagate(context,onClickListener));
        addItemViewDelegate(new AuditAgentDelagate(context,onClickListener));
        addItemViewDelegate(new FamilyDelagate(context,onClickListener));
        addItemViewDelegate(new InviteGoodDelagate(context,onClickListener));
    }

    /**
     * Only audit-agent and school rows are handled, and each gets both the listener and type.
     */
    public CommonsAdapter(Context context, List<T> datas,OnClickListener onClickListener,String type) {
        // The same listener and type string go to both delegates. The type is what lets one
        // delegate class serve different screens.
        super(context, datas);
        addItemViewDelegate(new AuditAgentDelagate(context,onClickListener,type));
        addItemViewDelegate(new SchoolDelagate(context,onClickListener,type));
    }
    /**
     * This set is built with type and no click callback. The help, index recommendation, car list,
     * info and balance delegates are also in the display-only set. The family and school delegates
     * also appear in the listener sets.
     */
    public CommonsAdapter(Context context, List<T> datas,String type) {
        // Type-only set. Each delegate receives the same type string and no click callback, so any
        // click handling for these rows has to live inside the delegates themselves.
        super(context, datas);
        addItemViewDelegate(new HelpDelagate(context,type));
        addItemViewDelegate(new FamilyDelagate(context,type));
        addItemViewDelegate(new IndexRecommendDelagate(context,type));
        addItemViewDelegate(new CarListDelagate(context,type));
        // The gifts and limited-time seckill delegates are registered only in this overload, so
        // lists of those items need the typed constructor.
        addItemViewDelegate(new GiftsDelagate(context,type));
        addItemViewDelegate(new LimitSeckillDelagate(context,type));
        addItemViewDelegate(new SchoolDelagate(context,type));
        addItemViewDelegate(new InfoDelagate(context,type));
        addItemViewDelegate(new BalanceDelagate(context,type));
    }


}
