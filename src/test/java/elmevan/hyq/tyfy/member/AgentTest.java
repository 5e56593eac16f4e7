/*
 * Sets up an agent by writing the member and its quota, city and applicant records straight into
 * the server store, then walks the agent screens from the My tab. Store changes are made under the
 * store's lock before the screens read them. The audit upgrade, the account search and the
 * quota-limited authorisation run in that order against the same applicant and second account. The
 * user-management test instead logs in as an existing account and checks the tab counts before and
 * after a keyword search.
 */
package elmevan.hyq.tyfy.member;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.widget.activity.MainActivity;

/** Agent quotas, applicants, search, authorisation and cities; user management. */
public class AgentTest extends MemberTestBase {

    @Test
    public void auditSearchAuthoriseAndCities() {
        // The agent fields are put on the live record, so the screens opened afterwards see a 董事
        // at level 2 with RAgent set.
        JSONObject agent = member(), applicant, other;
        agent.put("userclass", "董事");
        agent.put("level", "2");
        agent.put("RAgent", "1");
        String id = agent.getString("userid");
        synchronized (server.store()) {
            // A quota of num 1 yields "名额剩余  1". num3 is 0 and hf is 1, so the default
            // authorisation below fails with 名额不足 and the 海福卡 option succeeds.
            server.store().insert("agent_quota", "userid", row("userid", id, "num", "1", "num3", "0", "hf", "1"));
            server.store().insert("city_agents", "itemid", row("userid", id, "areaid", "440300", "areaname", "深圳市", "amount", "50.00"));
            // Usernames are built from the agent's userid so they differ for each new agent. pid
            // ties the applicant to this agent, and apply "2" places it in the audit list.
            applicant = server.store().newUser("135" + id + "01");
            applicant.put("pid", id);
            applicant.put("apply", "2");
            applicant.put("truename", "钱七");
            other = server.store().newUser("135" + id + "02");
        }
        MainActivity main = myTab();
        Activity audit = tapOpen(main, R.id.btn_agent);
        waitFor(() -> text(audit, R.id.tv_surplus).equals("名额剩余  1"));
        Activity list = tapOpen(audit, R.id.tv_audit);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals("钱七", text(row(rv, 0), R.id.tv_name));
        tap(row(rv, 0), R.id.tv_upgrade);
        // The upgrade goes through a confirm dialog, and the toast appears only after it. The
        // applicant then leaves the list and gets memberclass "2".
        assertEquals("已升级为董事", toastOf(MemberTestBase::confirm));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("2", applicant.getString("memberclass"));

        Activity search = tapOpen(main, R.id.btn_agent_search);
        type(search, R.id.et_keyword, applicant.getString("username"));
        click(search, R.id.tv_search);
        waitFor(() -> text(search, R.id.tv_result).contains("钱七"));

        Activity auth = tapOpen(main, R.id.btn_agent_sq);
        type(auth, R.id.et_account, other.getString("username"));
        assertEquals("名额不足", toastOf(auth, R.id.btn_submit));
        click(auth, R.id.rb_hf);
        assertEquals("已升级为海福卡", toastOf(auth, R.id.btn_submit));
        // A 海福卡 upgrade is stored as memberclass "5".
        assertEquals("5", other.getString("memberclass"));

        Activity cities = tapOpen(main, R.id.iv_city);
        // The city list shows the inserted 深圳市 row in its tv_time view.
        assertEquals("深圳市", text(row(cities.findViewById(R.id.recyclerView), 0), R.id.tv_time));
    }

    @Test
    public void userManagementTabsSearchAndCounts() {
        // The expected counts belong to the existing account 13900000001's downline: two members,
        // one VIP and one trial member.
        login(server.store().userByPhone("13900000001"));
        FragmentActivity users = (FragmentActivity) tapOpen(myTab(), R.id.btn_user);
        waitFor(() -> text(users, R.id.tv_count).equals("全部 2   VIP 1   总代 0   体验 1"));
        // Fragment 0 holds the "all" tab and fragment 1 the VIP tab. Both are read from the same
        // activity, so one search updates both.
        RecyclerView all = users.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        RecyclerView vip = users.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        assertEquals("赵六", text(row(vip, 0), R.id.tv_name));
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        type(users, R.id.et_keyword, "王五");
        click(users, R.id.tv_search);
        // Searching 王五 leaves one trial member in "all" and empties the VIP tab, since 王五 is not a
        // VIP.
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("体验会员", text(row(all, 0), R.id.tv_identity));
        waitFor(() -> vip.getAdapter().getItemCount() == 0);
    }
}
