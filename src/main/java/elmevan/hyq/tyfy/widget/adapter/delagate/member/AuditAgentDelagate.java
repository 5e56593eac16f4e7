/*
 * Binds Agent items into item_audit_agent rows with the name, the account and the identity. The
 * row also has an upgrade button whose label depends on the type string given at construction:
 * "3", "5", or any other value. Clicks on the button go, with the row position, to the
 * OnClickListener when one was given.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate.member;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.member.Agent;
import elmevan.hyq.tyfy.widget.adapter.CommonListAdapter;

public class AuditAgentDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    CommonListAdapter adapter;
    OnClickListener listener;
    String type;
    public AuditAgentDelagate(Context mcontext,OnClickListener listener,String type) {
        this.mcontext = mcontext;
        this.listener = listener;
        this.type = type;
    }

    public AuditAgentDelagate(Context mcontext) {
        this.mcontext = mcontext;
    }

    public AuditAgentDelagate(Context mcontext, OnClickListener listener) {
        this.mcontext = mcontext;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_audit_agent;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        if (item instanceof Agent) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, T item,final int position) {
        final Agent agent = (Agent) item;
        // type is read again on every bind. "3" and "5" have their own labels, and every other
        // value falls through to the last label.
        if (type.equals("3")) {
            holder.setText(R.id.tv_upgrade,"升级VIP" );
        }else if (type.equals("5")) {
            holder.setText(R.id.tv_upgrade,"升级海福卡" );
        }else {
            holder.setText(R.id.tv_upgrade, "升级董事");
        }
        holder.setText(R.id.tv_name, agent.getTruename());
        // The account and identity lines carry fixed prefixes in front of the getter values.
        holder.setText(R.id.tv_account,"账号:" + agent.getUsername());
        holder.setText(R.id.tv_identity, "身份:" + agent.getPartnerstr());
        holder.setOnClickListener(R.id.tv_upgrade, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // With no listener, the click does nothing.
                    if(listener != null) {
                        listener.onClick(v, position);
                    }
            }
        });
    }
}
