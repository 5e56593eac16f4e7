/*
 * Binds reward rows in one of five layouts and claims a reward when its button is tapped. The type
 * string passed at construction picks both the layout in getItemViewLayoutId and the branch in
 * convert, so one delegate instance serves one list style. Types "1" to "4" fill a row from a
 * Reward and post the stored token with the item id when the get button is tapped. The server's
 * status then decides between opening RewardDetailActivity and showing the returned msg. Type "5"
 * shows only the text of a Reward.Reward1.
 */
package elmevan.hyq.tyfy.widget.adapter.delagate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import elmevan.hyq.tyfy.Constant;
import elmevan.hyq.tyfy.ConstantUtil;
import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.OnClickListener;
import elmevan.hyq.tyfy.model.other.Reward;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.PreUtil;
import elmevan.hyq.tyfy.widget.activity.other.RewardDetailActivity;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Delegate whose behaviour is fixed by the type field; mcontext is used for Toasts, Glide loads
 * and starting the detail activity from the request callbacks.
 */
public class RewardDelagate<T> implements ItemViewDelegate<T> {
    private Context mcontext;
    String type;
    OnClickListener listener;

    /**
     * Only this constructor assigns type, which getItemViewLayoutId and convert compare with
     * equals on every call.
     */
    public RewardDelagate(Context context, String type) {
        this.mcontext = context;
        this.type = type;
    }

    public RewardDelagate(Context context) {
        this.mcontext = context;
    }

    public RewardDelagate(Context context, OnClickListener listener) {
        this.mcontext = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        // "1" and "2" share item_reward, "3" gives item_reward1, "4" gives item_reward2, "5" gives
        // item_reward3, and any other value falls back to item_reward.
        if (type.equals("1")) {
            return R.layout.item_reward;
        } else if (type.equals("2")) {
            return R.layout.item_reward;
        } else if (type.equals("3")) {
            return R.layout.item_reward1;
        } else if (type.equals("4")) {
            return R.layout.item_reward2;
        } else if (type.equals("5")) {
            return R.layout.item_reward3;
        }
        return R.layout.item_reward;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Matches both item classes whatever type is set, so the branch in convert picks the cast:
        // types "1" to "4" expect a Reward and type "5" expects a Reward.Reward1.
        return item instanceof Reward || item instanceof Reward.Reward1;
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {

        // Type "1" fills title, reward, task and price text, and sets the image through
        // setImageResource, so getImg is used as a drawable resource id here.
        if (type.equals("1")) {
            final Reward data = (Reward) t;
            Logger.e("奖励", position + "");
            holder.setText(R.id.tv_title, data.getTitle());
            holder.setText(R.id.tv_pos, data.getJiangli());
            holder.setText(R.id.tv_rewu, data.getRenwu());
            holder.setText(R.id.tv_price, data.getPrice());
            holder.setImageResource(R.id.iv, data.getImg());
            // A click posts the stored token (empty string when none is saved) with the item id.
            // Status "1" opens the reward detail; any other status shows the server's msg. Errors
            // show a toast; cancellations give the user no feedback.
            holder.setOnClickListener(R.id.iv_get, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final RequestParams params = ConstantUtil.getjiang_showParams(PreUtil.getString(mcontext, Constant.TOKEN, ""), data.getItemid());
                    x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e("获取奖励", result.toString());
                            switch (result.optString("status")) {
                                case "1":
                                    // Only the item id is sent to the detail screen, which
                                    // receives it under Constant.ID.
                                    mcontext.startActivity(new Intent(mcontext, RewardDetailActivity.class).putExtra(Constant.ID, data.getItemid()));
                                    break;
                                default:
                                    Toast.makeText(mcontext, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                    break;
                            }

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Toast.makeText(mcontext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            // onFinished runs after success or error, so the request URI is logged
                            // once per click whatever the outcome.
                            Logger.e("访问数据：", params.getUri());
                        }
                    });
                }
            });
            // The tip is chosen by adapter position, not by item data: position 3 and position 4
            // each get a fixed spec line, and every other position hides the tip so a recycled
            // view does not keep it.
            if (position == 3) {
                holder.setText(R.id.tv_tip, "10.2英寸+10G内存+256G存储+10核");
                holder.setVisible(R.id.tv_tip, true);
            } else if (position == 4) {
                holder.setText(R.id.tv_tip, "15.6英寸+酷睿i7+8G内存+512固态硬盘");
                holder.setVisible(R.id.tv_tip, true);
            } else {
                holder.setVisible(R.id.tv_tip, false);
            }
        } else if (type.equals("2")) {
            // Type "2" uses the same layout, text fields and claim request as type "1", but its
            // onError is empty, so a network failure shows nothing.
            final Reward data = (Reward) t;
            holder.setText(R.id.tv_title, data.getTitle());
            holder.setText(R.id.tv_pos, data.getJiangli());
            holder.setText(R.id.tv_rewu, data.getRenwu());
            holder.setImageResource(R.id.iv, data.getImg());
            holder.setOnClickListener(R.id.iv_get, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final RequestParams params = ConstantUtil.getjiang_showParams(PreUtil.getString(mcontext, Constant.TOKEN, ""), data.getItemid());
                    x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e("获取奖励", result.toString());
                            switch (result.optString("status")) {
                                case "1":
                                    mcontext.startActivity(new Intent(mcontext, RewardDetailActivity.class).putExtra(Constant.ID, data.getItemid()));
                                    break;
                                default:
                                    Toast.makeText(mcontext, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                    break;
                            }

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {

                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            Logger.e("访问数据：", params.getUri());
                        }
                    });
                }
            });

            // At position 4 the price moves into tv3 and tv2 and tv_price are hidden; every other
            // position restores both views and the "元" text, because a view last used for position
            // 4 could otherwise be recycled into, say, position 2 with its price hidden.
            if (position == 4) {
                holder.setVisible(R.id.tv2, false);
                holder.setVisible(R.id.tv_price,false);
                holder.setText(R.id.tv3, data.getPrice());
            } else {
                holder.setText(R.id.tv_price, data.getPrice());
                holder.setVisible(R.id.tv2, true);
                holder.setVisible(R.id.tv_price,true);
                holder.setText(R.id.tv3, "元");
            }
        } else if (type.equals("3")) {
            // Type "3" shows the reward text as the title and loads the image with Glide instead
            // of a resource id, cropped to a circle.
            final Reward data = (Reward) t;
            holder.setText(R.id.tv_title, data.getJiangli());
            holder.setText(R.id.tv_rewu, data.getRenwu());
            ImageView view = holder.getView(R.id.iv);
            Glide.with(mcontext).load(data.getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);
            holder.setOnClickListener(R.id.iv_get, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The same claim request as the other types; here too onError and onCancelled
                    // are empty, so only a server reply gives the user feedback.
                    final RequestParams params = ConstantUtil.getjiang_showParams(PreUtil.getString(mcontext, Constant.TOKEN, ""), data.getItemid());
                    x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e("获取奖励", result.toString());
                            switch (result.optString("status")) {
                                case "1":
                                    mcontext.startActivity(new Intent(mcontext, RewardDetailActivity.class).putExtra(Constant.ID, data.getItemid()));
                                    break;
                                default:
                                    Toast.makeText(mcontext, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                    break;
                            }

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {

                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            Logger.e("访问数据：", params.getUri());
                        }
                    });
                }
            });

        } else if (type.equals("4")) {
            // Type "4" swaps the fields of the other types: the title shows the task and tv_rewu
            // shows the reward.
            final Reward data = (Reward) t;
            holder.setText(R.id.tv_title, data.getRenwu());
            holder.setText(R.id.tv_rewu, data.getJiangli());
            ImageView view = holder.getView(R.id.iv);
            // RoundedCorners takes its radius in pixels, so the corner size is 20 px whatever the
            // screen density.
            Glide.with(mcontext).load(data.getImg()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(view);
            holder.setOnClickListener(R.id.iv_get, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final RequestParams params = ConstantUtil.getjiang_showParams(PreUtil.getString(mcontext, Constant.TOKEN, ""), data.getItemid());
                    x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            Logger.e("获取奖励", result.toString());
                            switch (result.optString("status")) {
                                case "1":
                                    mcontext.startActivity(new Intent(mcontext, RewardDetailActivity.class).putExtra(Constant.ID, data.getItemid()));
                                    break;
                                default:
                                    Toast.makeText(mcontext, result.optString("msg"), Toast.LENGTH_SHORT).show();
                                    break;
                            }

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {

                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            Logger.e("访问数据：", params.getUri());
                        }
                    });
                }
            });
        } else if (type.equals("5")) {
            // Type "5" sets one text view and registers no click listener, so these rows send no
            // request.
            Reward.Reward1 data = (Reward.Reward1) t;
            holder.setText(R.id.tv, data.getStr());
        }
    }
}
