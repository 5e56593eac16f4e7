/*
 * Drives the invitation screens and the customer-service message board under Robolectric, against
 * the test server's shared store. Each test first makes a fresh logged-in member with member(),
 * opens an activity, and then checks list rows, toasts or the intent that a tap started, using the
 * row, tap, toastOf and started helpers of MallTestBase. The chat test puts one reply into the
 * talks table before it opens the board, so the history count it waits for starts at one.
 */
package elmevan.hyq.tyfy.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.activity.add.ComfirmPayActivity;
import elmevan.hyq.tyfy.widget.activity.add.InviteGiftActivity;
import elmevan.hyq.tyfy.widget.activity.add.InviteGiftGoodListActivity;
import elmevan.hyq.tyfy.widget.activity.add.InviteGoodDetailActivity;
import elmevan.hyq.tyfy.widget.activity.add.InviteVIPActivity;
import elmevan.hyq.tyfy.widget.activity.add.MessageBoardActivity;
import elmevan.hyq.tyfy.widget.activity.mall.GoodDetailActivity;

/** Invitations and the customer-service chat. */
public class InviteChatTest extends MallTestBase {

    @Test
    public void inviteGiftShowsTheQrCodeSavesItAndShares() {
        member();
        // Storage permission is granted before the screen opens, so the download tap runs with it
        // already held; the expected result is the saved-to-album toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InviteGiftActivity invite = open(InviteGiftActivity.class);
        RecyclerView rv = invite.findViewById(R.id.recyclerview);
        assertEquals("高校营养套装", text(row(rv, 0), R.id.tv_name));
        // toastOf resets the toast shadow before each action, so each of these three checks sees
        // only the toast its own tap raised, even though all three expect the same share-failed
        // text.
        assertEquals("图片已保存到相册", toastOf(() -> click(invite, R.id.tv_download)));
        assertEquals("WEIXIN 分享失败啦", toastOf(() -> click(invite, R.id.btn_share)));
        assertEquals("WEIXIN 分享失败啦", toastOf(() -> tap(row(rv, 0), R.id.tv_order)));
    }

    @Test
    public void vipPackagesOpenTheirGoodAndTheInviteOffer() {
        member();
        InviteGiftGoodListActivity list = open(InviteGiftGoodListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Row 1 is the second package in the list; its order button opens the good's detail.
        tap(row(rv, 1), R.id.tv_order);
        Intent good = started(list, GoodDetailActivity.class);
        // The package's good is opened with the no_bonus type, and the detail screen built from
        // that same intent must then load the product's title.
        assertEquals("no_bonus", good.getStringExtra(Constant.TYPE));
        GoodDetailActivity d = open(GoodDetailActivity.class, good);
        waitFor(() -> text(d, R.id.tv_title).equals("产品宣传册"));

        // The list's buy button leads to the VIP screen, whose dialog submit leads on to the
        // invite gift screen.
        click(list, R.id.tv_buy);
        InviteVIPActivity vip = (InviteVIPActivity) openNext(list);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        started(vip, InviteGiftActivity.class);

        // The invite offer is opened with no extras, and its buy button must start the payment
        // confirmation, which is then opened from that exact intent.
        InviteGoodDetailActivity offer = open(InviteGoodDetailActivity.class);
        click(offer, R.id.tv_buy);
        open(ComfirmPayActivity.class, started(offer, ComfirmPayActivity.class));
    }

    @Test
    public void chatShowsHistorySendsOnTheRightAndRefusesAnEmptyMessage() {
        JSONObject u = member();
        JSONObject hello = new JSONObject();
        hello.put("userid", u.getString("userid"));
        // A types value of "1" is the kind of talk that the board shows under the service name
        // asserted on the first row below.
        hello.put("types", "1");
        hello.put("content", "您好，请问有什么可以帮您？");
        hello.put("addtime", "2024-03-01 09:00:00");
        // The store is shared with the server's thread, so the insert runs under its lock, as
        // member() does for its writes.
        synchronized (server.store()) {
            server.store().insert("talks", "itemid", hello);
        }
        MessageBoardActivity chat = open(MessageBoardActivity.class);
        ListView list = chat.findViewById(R.id.listView);
        // History loads asynchronously, so the count is polled instead of being read at once.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("客服小美", text(list.getAdapter().getView(0, null, list), R.id.tv_name));

        // Sending with the input still empty must be refused with the please-enter-a-message
        // toast, and nothing is added.
        click(chat, R.id.btn_send);
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        type(chat, R.id.et_message, "体脂秤怎么连接？");
        click(chat, R.id.btn_send);
        ListAdapter rows = list.getAdapter();
        waitFor(() -> rows.getCount() == 2);
        // View type 0 is the layout the board uses for the member's own message, the one the test
        // name places on the right.
        assertEquals(0, rows.getItemViewType(1));
        View mine = rows.getView(1, null, list);
        assertEquals("体脂秤怎么连接？", text(mine, R.id.tv_content));
        assertEquals("", text(chat, R.id.et_message));
        // The sent text must also be stored, at index 1 of this member's talks, after the seeded
        // greeting.
        assertEquals("体脂秤怎么连接？", server.store().where("talks", "userid", u.getString("userid")).get(1).getString("content"));
    }
}
