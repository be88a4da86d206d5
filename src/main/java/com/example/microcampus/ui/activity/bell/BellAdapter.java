/*
 * Shows a list of bell notification messages, with an icon and title chosen from each message's
 * classify code. Tapping a row opens either a full detail screen or a feature screen. Tapping an
 * unread row also marks it read, both locally and on the server. A long press stores the row's id
 * in curId and shows the single delete dialog built in the constructor; its confirm button sends
 * the delete for that id and, on success, asks the hosting BellActivity to reload. The context is
 * cast to the app's activity base classes for the network calls, so it must be the hosting
 * activity.
 */
package com.example.microcampus.ui.activity.bell;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.BellEntity;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.declare.DeclareActivity;
import com.example.microcampus.ui.activity.leave.LeaveActivity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicActivity;
import com.example.microcampus.ui.activity.order.OrderDetailsActivity;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.activity.psychology.MyReservationActivity;
import com.example.microcampus.ui.activity.sign.SignListOneActivity;
import com.example.microcampus.ui.activity.twoclass.student.ClassDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.student.DeclareInfoActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherDeclareInfoActivity;
import com.example.microcampus.ui.activity.washgold.PanActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class BellAdapter extends RecyclerView.Adapter<BellAdapter.BellViewHolder> {

    /**
     * Used for inflation, strings, the dialog and starting activities, and also cast to activity
     * types, so it must be an activity.
     */
    private Context mContext;
    /**
     * Backing list shared with the caller; it may be null, which getItemCount reports as zero
     * rows, and its entries may be null.
     */
    private List<BellEntity> mList;

    /**
     * Values of BellEntity.getOpenCode(). 0 leaves needDetail to the ellipsis check, 1 forces the
     * detail screen and 2 forbids it; being final with constant values, they can serve as case
     * labels.
     */
    private final int Open_Flag_Not_Check = 0;
    private final int Open_Flag_Checked_Can_Open = 1;
    private final int Open_Flag_Checked_Cannot_Open = 2;

    public BellAdapter(Context context, List<BellEntity> list) {
        this.mContext = context;
        this.mList = list;
        // One dialog is built per adapter and reused for every row; the row it deletes comes from
        // curId at confirm time.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.bell_message_delete_title));
        builder.setMessage(mContext.getString(R.string.bell_message_delete_message));
        builder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(mContext.getString(R.string.ensure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirm sends the delete for curId, which the long-press handler set just before
                // show().
                deleteBellMessage();
            }
        });
        // The back press and outside taps close the dialog without deleting anything.
        builder.setCancelable(true);
        deleteDialog = builder.create();
        deleteDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public BellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself, while the parent still supplies
        // the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bell_message, parent, false);
        return new BellViewHolder(view);
    }

    /**
     * Id of the message last long-pressed, read by deleteBellMessage; it stays empty until the
     * first long press.
     */
    private String curId = "";

    @Override
    public void onBindViewHolder(final BellViewHolder holder, int position) {
        // A null entity or an empty classify clears the recycled holder's views and listeners and
        // returns early.
        final BellEntity entity = mList.get(position);
        if (entity == null) {
            clearHolder(holder);
            return;
        }
        String classify = entity.getMsg_classify();
        if (TextUtils.isEmpty(classify)) {
            clearHolder(holder);
            return;
        }

        // Picks the icon and title by classify. "51" and "52" share one icon, and they and any
        // unknown code use the same literal title; for example, classify "4" shows the gold icon
        // and title.
        switch (classify) {
            case "0":
                holder.ivPic.setImageResource(R.mipmap.ic_bell_report);
                holder.tvTitle.setText(R.string.bell_message_report);
                break;
            case "1":
                holder.ivPic.setImageResource(R.mipmap.ic_bell_leave);
                holder.tvTitle.setText(R.string.bell_message_leave);
                break;
            case "2":
                holder.ivPic.setImageResource(R.mipmap.ic_bell_order);
                holder.tvTitle.setText(R.string.bell_message_order);
                break;
            case "3":
                holder.ivPic.setImageResource(R.mipmap.ic_bell_logists);
                holder.tvTitle.setText(R.string.bell_message_logistics);
                break;
            case "4":
                holder.ivPic.setImageResource(R.mipmap.ic_bell_gold);
                holder.tvTitle.setText(R.string.bell_message_gold);
                break;
            case "5":
                holder.ivPic.setImageResource(R.mipmap.ic_bell_topic);
                holder.tvTitle.setText(R.string.bell_message_topic);
                break;
            case "6":
                holder.ivPic.setImageResource(R.mipmap.ic_bell_sign);
                holder.tvTitle.setText(R.string.bell_message_sign);
                break;
            case "7":
                holder.ivPic.setImageResource(R.mipmap.ic_bell_campaign);
                holder.tvTitle.setText(R.string.bell_message_campaign);
                break;
            case "8":
                holder.ivPic.setImageResource(R.mipmap.ic_bell_sys);
                holder.tvTitle.setText(R.string.bell_message_sys);
                break;
            case "53":
                holder.ivPic.setImageResource(R.mipmap.ic_bell_psychology);
                holder.tvTitle.setText(R.string.bell_message_psychology);
                break;
            case "51":
                holder.ivPic.setImageResource(R.mipmap.icon_bell_two);
                holder.tvTitle.setText("通知消息");
                break;
            case "52":
                holder.ivPic.setImageResource(R.mipmap.icon_bell_two);
                holder.tvTitle.setText("通知消息");
                break;
            default:
                holder.ivPic.setImageResource(R.mipmap.ic_bell_icon);
                holder.tvTitle.setText("通知消息");
                break;
        }
        holder.tvContent.setText(entity.getContent());
        //解决长内容显示最后省略号跳转到详情页面
        if (!entity.isCheck()) {
            // isCheck limits the measurement to once per entity rather than once per rebind;
            // setting it before posting stops a rebind that comes before the run from posting a
            // second check.
            entity.setCheck(true);
            // post defers the check until the TextView has been laid out, since getLayout() is
            // null before that; if it is still null, needDetail keeps its old value.
            holder.tvContent.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = holder.tvContent.getLayout();
                    if (layout != null) {
                        int lines = layout.getLineCount();
                        if (lines > 0)
                            if (layout.getEllipsisCount(lines - 1) > 0) {
                                entity.setNeedDetail(true);
                            } else {
                                entity.setNeedDetail(false);
                            }
                    }
                }
            });
        }
        // The server-provided openCode overrides the measured value, while 0 or any other code
        // leaves it. On a row's first bind the posted measurement runs after this switch, so its
        // result is the one that stays until the next bind.
        switch (entity.getOpenCode()) {
            case Open_Flag_Not_Check:
                break;
            case Open_Flag_Checked_Can_Open:
                entity.setNeedDetail(true);
                break;
            case Open_Flag_Checked_Cannot_Open:
                entity.setNeedDetail(false);
                break;
            default:
                break;
        }
        // "0" means unread and shows the red dot, and any other non-empty value hides it. An empty
        // value leaves the dot as this recycled holder last had it.
        if (!TextUtils.isEmpty(entity.getIs_see())) {
            if (entity.getIs_see().equals("0")) {
                holder.ivRed.setVisibility(View.VISIBLE);
            } else {
                holder.ivRed.setVisibility(View.GONE);
            }
        }

        // A new listener is set on each bind so that it captures this row's entity, replacing the
        // one from the holder's previous item.
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // needDetail takes priority over classify: truncated messages, and those with
                // openCode 1, open BellDetailActivity with the whole entity serialized under
                // "Bell_Entity".
                if (entity.isNeedDetail()) {
                    Intent intent = new Intent(mContext, BellDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Bell_Entity", entity);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    String classify = entity.getMsg_classify();
                    // Otherwise classify picks the feature screen; "8" and unknown codes open
                    // nothing but still count as a read tap below.
                    switch (classify) {
                        case "0":
                            Intent declareIntent = new Intent(mContext, DeclareActivity.class);
                            mContext.startActivity(declareIntent);
                            break;
                        case "1"://请假信息
                            Intent leaveIntent = new Intent(mContext, LeaveActivity.class);
                            mContext.startActivity(leaveIntent);
                            break;
                        case "2":
                        case "3":
                            // Order and logistics messages need an item id to open the order,
                            // passed as "id"; without one the tap navigates nowhere.
                            if (null != entity && !TextUtils.isEmpty(entity.getItem_id())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", entity.getItem_id());
                                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                            break;
                        case "4":
                            Intent panIntent = new Intent(mContext, PanActivity.class);
                            mContext.startActivity(panIntent);
                            break;
                        case "5":
                            Intent discussIntent = new Intent(mContext, MicroTopicActivity.class);
                            mContext.startActivity(discussIntent);
                            break;
                        case "6":
                            Intent signIntent = new Intent(mContext, SignListOneActivity.class);
                            mContext.startActivity(signIntent);
                            break;
                        case "7":
                            // Campaign messages open their link in the web view only when a link
                            // is present.
                            if (!TextUtils.isEmpty(entity.getLink())) {
                                Intent actIntent = new Intent(mContext, WebH5ViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", entity.getLink());
                                actIntent.putExtras(bundle);
                                mContext.startActivity(actIntent);
                            }
                            break;
                        case "53":
                            Intent pyologyIntent = new Intent(mContext, MyReservationActivity.class);
                            mContext.startActivity(pyologyIntent);
                            break;
                        case "51":
                            if (null != entity && !TextUtils.isEmpty(entity.getItem_id())) {
                                Intent newIntent = new Intent();
                                // Constants.IDENTITY 0 selects the student screen and 1 the
                                // teacher screen, with the item id passed as "id".
                                if (Constants.IDENTITY == 0) {//学生
                                    newIntent.setClass(mContext, ClassDetailsActivity.class);
                                } else if (1 == Constants.IDENTITY) {//教师
                                    newIntent.setClass(mContext, TeacherActivityDetailsActivity.class);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("id", entity.getItem_id());
                                newIntent.putExtras(bundle);
                                mContext.startActivity(newIntent);
                            }
                            break;
                        case "52":
                            if (null != entity && !TextUtils.isEmpty(entity.getItem_id())) {
                                Intent newIntent = new Intent();
                                if (Constants.IDENTITY == 0) {//学生
                                    newIntent.setClass(mContext, DeclareInfoActivity.class);
                                } else if (1 == Constants.IDENTITY) {//教师
                                    newIntent.setClass(mContext, TeacherDeclareInfoActivity.class);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("id", entity.getItem_id());
                                newIntent.putExtras(bundle);
                                mContext.startActivity(newIntent);
                            }
                            break;
                        default:
                            break;
                    }
                }

                // Marks the message read locally first and redraws at once, so the red dot hides
                // without waiting for the server. The request callbacks are empty, so the local
                // flag stays "1" whatever the server replies.
                if (!TextUtils.isEmpty(entity.getIs_see()) && entity.getIs_see().equals("0")) {
                    entity.setIs_see("1");
                    // Requires mContext to be a BaseAppCompatActivity, or the cast throws.
                    HttpPost.getStringData((BaseAppCompatActivity) mContext, ApiPresent.setBellCheck(entity.getId()), new SuccessLoadingListenter() {
                        @Override
                        public void before() {
                        }

                        @Override
                        public void success(String json) {
                        }

                        @Override
                        public void fail(String errInfo) {
                        }
                    });
                    // Redraws every row; the rebind sees Is_see "1" and hides this row's dot.
                    notifyDataSetChanged();
                }

            }
        });
        holder.rlParent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Records which message the shared dialog should delete. Returning true consumes
                // the long press, so the click listener does not also fire.
                curId = entity.getId();
                deleteDialog.show();
                return true;
            }
        });
        // The time is set on every path that reaches here, and clearHolder blanks it otherwise, so
        // a recycled row never keeps an old time.
        holder.tvTime.setText(TextUtil.getBellTime(mContext, entity.getAdd_date()));
    }

    /**
     * Assigned in the constructor, before any bind or long press can use it.
     */
    private AlertDialog deleteDialog;

    /**
     * Resets a recycled row when the entity is null or its classify is empty. Removing the
     * listeners stops a tap from acting on the previous item, and the text, icon and red dot are
     * blanked.
     */
    private void clearHolder(BellViewHolder holder) {
        holder.rlParent.setOnClickListener(null);
        holder.rlParent.setOnLongClickListener(null);
        holder.ivPic.setImageDrawable(null);
        holder.tvTitle.setText("");
        holder.tvContent.setText("");
        holder.tvTime.setText("");
        holder.ivRed.setVisibility(View.GONE);
    }

    private void deleteBellMessage() {
        // Deletes the message whose id is in curId; the cast requires mContext to be a
        // BaseActivity.
        HttpPost.getDataDialog((BaseActivity) mContext, ApiPresent.deleteBellMessage(curId), new SuccessListenter() {
            @Override
            public void success(String json) {
                EntityPojo entityPojo = FastJsonTo.StringToEntityPojo(mContext, json);
                if (null != entityPojo) {
                    // Only ret "200" counts as success. The list then reloads through
                    // BellActivity.onRefresh when that activity is the host; otherwise no reload
                    // is started here.
                    if (entityPojo.ret.equals("200")) {
                        ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_btn_contacts_list_delete_success));
                        if (mContext instanceof BellActivity) {
                            ((BellActivity) mContext).onRefresh();
                        }
                    } else {
                        // Shows the server's message when there is one, and falls back to the
                        // generic delete-failed text when it is empty.
                        if (!TextUtils.isEmpty(entityPojo.getMsg()))
                            ToastUtil.showShort(mContext, entityPojo.getMsg());
                        else
                            ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_btn_contacts_list_delete_fail));
                    }
                } else {
                    // A null EntityPojo from parsing is reported as a failed delete.
                    ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_btn_contacts_list_delete_fail));
                }
            }

            @Override
            public void fail(String errInfo) {
                // Request-level failures show the same generic text; errInfo is not displayed.
                ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_btn_contacts_list_delete_fail));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called against it.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Holds one row's views; the fields are package-visible so the binding class can assign them.
     */
    class BellViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_bell_message_parent)
        RelativeLayout rlParent;
        @BindView(R.id.iv_bell_message_pic)
        ImageView ivPic;
        @BindView(R.id.tv_bell_message_title)
        TextView tvTitle;
        @BindView(R.id.tv_bell_message_content)
        TextView tvContent;
        @BindView(R.id.tv_bell_message_time)
        TextView tvTime;
        @BindView(R.id.iv_bell_message_red)
        ImageView ivRed;

        public BellViewHolder(View itemView) {
            super(itemView);
            // Fills the six fields from itemView; a missing id therefore fails here, when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
