/*
 * Shows a list of audit records, one row per TjcjdxAuditEntity, with the user's avatar, name,
 * audit state, an optional reason and the update time. SimpleRecAdapter supplies the data list,
 * the context and row inflation from getLayoutId. newViewHolder wraps each inflated row, and the
 * ViewHolder constructor has ButterKnife fill its view fields through the generated binding class.
 * onBindViewHolder then copies one entity's fields into those views.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.TjcjdxAuditEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.CircleImageView;

public class TjcjdxAuditStateAdapter extends SimpleRecAdapter<TjcjdxAuditEntity, TjcjdxAuditStateAdapter.ViewHolder> {

    public TjcjdxAuditStateAdapter(Context context) {
        super(context);
    }

    @Override
    public TjcjdxAuditStateAdapter.ViewHolder newViewHolder(View itemView) {
        return new TjcjdxAuditStateAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TjcjdxAuditStateAdapter.ViewHolder holder, int position) {
        // Rows are filled only while the data list is set; with a null list the views keep
        // whatever they showed before.
        if (data != null) {
            // The avatar is loaded from the entity's URL, and the same head drawable is passed for
            // both options arguments.
            ILFactory.getLoader().loadNet(holder.ivTjcjdxAuditStateItemHead, data.get(position).getUser_avatar(), new ILoader.Options(R.mipmap.ic_tjcjdx_head, R.mipmap.ic_tjcjdx_head));
            // Empty or null names are written as empty text, so a recycled row does not keep the
            // previous record's name.
            if (!TextUtils.isEmpty(data.get(position).getUser_name()))
                holder.tvTjcjdxAuditStateItemName.setText(data.get(position).getUser_name());
            else holder.tvTjcjdxAuditStateItemName.setText("");
            // The reason row is shown only for a non-empty reason, with a label in front.
            // Otherwise its text is cleared and it is hidden with GONE, so it takes no space.
            if (!TextUtils.isEmpty(data.get(position).getAudit_reason())) {
                holder.llTjcjdxAuditStateItemReason.setVisibility(View.VISIBLE);
                holder.tvTjcjdxAuditStateItemReason.setText("原因：" + data.get(position).getAudit_reason());
            } else {
                holder.tvTjcjdxAuditStateItemReason.setText("");
                holder.llTjcjdxAuditStateItemReason.setVisibility(View.GONE);
            }
            // Audit type codes map as follows: "1" is not passed and "0" is pending, both in the
            // rose color, and "9" is passed in the title color. Comparing from the literal side
            // keeps a null type from throwing.
            if ("1".equals(data.get(position).getAudit_type())) {
                holder.tvTjcjdxAuditStateItemState.setText("审核：不通过");
                holder.tvTjcjdxAuditStateItemState.setTextColor(context.getResources().getColor(R.color.tjtdxy_roseo));
            } else if ("0".equals(data.get(position).getAudit_type())) {
                holder.tvTjcjdxAuditStateItemState.setText("审核：审批中");
                holder.tvTjcjdxAuditStateItemState.setTextColor(context.getResources().getColor(R.color.tjtdxy_roseo));
            } else if ("9".equals(data.get(position).getAudit_type())) {
                holder.tvTjcjdxAuditStateItemState.setText("审核：通过");
                holder.tvTjcjdxAuditStateItemState.setTextColor(context.getResources().getColor(R.color.tjcjdx_title));
            }
            // The update date goes through BaseTools.GetSStoYMDTHSlash before display, and an
            // empty value shows as blank.
            if (!TextUtils.isEmpty(data.get(position).getUpd_date()))
                holder.tvTjcjdxAuditStateItemTime.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getUpd_date()));
            else holder.tvTjcjdxAuditStateItemTime.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjcjdx_audit_state_item;
    }

    /**
     * Holds the six row views. The fields are package-private so the generated binding class in
     * the same package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tjcjdx_audit_state_item_head)
        CircleImageView ivTjcjdxAuditStateItemHead;
        @BindView(R.id.tv_tjcjdx_audit_state_item_name)
        TextView tvTjcjdxAuditStateItemName;
        @BindView(R.id.tv_tjcjdx_audit_state_item_state)
        TextView tvTjcjdxAuditStateItemState;
        @BindView(R.id.tv_tjcjdx_audit_state_item_time)
        TextView tvTjcjdxAuditStateItemTime;
        @BindView(R.id.tv_tjcjdx_audit_state_item_reason)
        TextView tvTjcjdxAuditStateItemReason;
        @BindView(R.id.ll_tjcjdx_audit_state_item_reason)
        LinearLayout llTjcjdxAuditStateItemReason;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
