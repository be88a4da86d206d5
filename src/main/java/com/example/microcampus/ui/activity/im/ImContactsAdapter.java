/*
 * Shows IM contacts as rows with an avatar, a display name and a letter header at the start of
 * each first-letter group. onBindViewHolder binds each contact from the caller's list. A click
 * opens the chat for that contact. A long press offers "set remark" or "delete", and a delete is
 * confirmed and then sent through the IM contact service. getPositionForSection lets the index bar
 * find the first contact for a letter. Clicks read the contact at the holder's adapter position
 * minus the two header rows. So that offset must match the list the adapter is placed in.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.fundamental.widget.WxAlertDialog;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.utils.PinYinUtils;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 联系人适配器
 */
public class ImContactsAdapter extends RecyclerView.Adapter<ImContactsAdapter.ViewHolder> {

    private final String TAG = "ImContactsAdapter";
    private Context mContext;
    /**
     * The caller's list object is stored as given, so the owner can change its contents and call
     * notifyDataSetChanged.
     */
    private List<ImContactsEntity> mList;

    public ImContactsAdapter(Context mContext, List<ImContactsEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params and the RecyclerView adds the view itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ImContactsEntity data = mList.get(position);
        // Rows without a user id are cleared instead of bound, so a recycled holder keeps nothing
        // an earlier row put in it.
        if (data != null && !TextUtils.isEmpty(data.getUserId())) {
            // Falls back to the user id when the contact has no name.
            if (!TextUtils.isEmpty(data.getName())) {
                holder.tvInfoName.setText(data.getName());
            } else {
                holder.tvInfoName.setText(data.getUserId());
            }
            // head_icon is passed as the loader's placeholder/error image for the avatar.
            ILFactory.getLoader().loadNet(holder.ivInfoPic, data.getAvatar(), new ILoader.Options(R.mipmap.head_icon));

            holder.rlInfoParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the list has two header rows before the first contact
                    int index = holder.getAdapterPosition() - 2;
                    if (index >= 0) {
                        // The contact is read from mList at the current adapter position, not the
                        // one captured at bind time. For example, adapter position 5 opens mList
                        // index 3.
                        ImContactsEntity entity = mList.get(index);
                        // Builds the chat screen intent for this contact's user id under the app
                        // key from Constants.
                        Intent intent = ImLoginUtil.getInstance().getIMKit().getChattingActivityIntent(entity.getUserId(), Constants.ALIBAICHUAN_APP_KEY);
                        mContext.startActivity(intent);
                    }
                }
            });

            holder.rlInfoParent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int index = holder.getAdapterPosition() - 2;
                    if (index >= 0) {
                        // The options dialog has two entries, in this order: index 0 sets a remark
                        // and index 1 deletes. The onClick below depends on that order.
                        new WxAlertDialog.Builder(mContext)
                                .setTitle(data.getName())
                                .setItems(new String[]{mContext.getString(R.string.square_home_btn_contacts_list_set_remark), mContext.getString(R.string.square_home_btn_contacts_list_delete)}, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == 0){
                                            Intent intent = new Intent(mContext, ImRemarkActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The whole contact entity is passed to
                                            // ImRemarkActivity under this key, so that screen
                                            // reads it back as an ImContactsEntity.
                                            bundle.putSerializable("SQUARE_CREATE_GROUP_ENTITY", data);
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                            dialog.cancel();
                                        }else if (which == 1){
                                            // The options dialog is closed before the confirmation
                                            // dialog opens, so only one dialog is on screen.
                                            dialog.cancel();
                                            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                            builder.setTitle(R.string.square_home_btn_contacts_list_delete);
                                            builder.setMessage(R.string.square_home_btn_contacts_list_delete_make_sure);
                                            builder.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Deletion is asynchronous. The toasts and the sync
                                                    // run in the service callbacks, not when this call
                                                    // returns.
                                                    ImLoginUtil.getInstance().getIMKit().getContactService().delContact(data.getUserId(), Constants.ALIBAICHUAN_APP_KEY, new IWxCallback() {
                                                        @Override
                                                        public void onSuccess(Object... objects) {
                                                            ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_btn_contacts_list_delete_success));
                                                            // After a successful delete the contacts are synced.
                                                            // Its callbacks are empty, so any change to the list
                                                            // has to reach this adapter some other way.
                                                            ImLoginUtil.getInstance().getIMKit().getContactService().syncContacts(new IWxCallback() {
                                                                @Override
                                                                public void onSuccess(Object... objects) {

                                                                }

                                                                @Override
                                                                public void onError(int i, String s) {
                                                                }

                                                                @Override
                                                                public void onProgress(int i) {

                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onError(int i, String s) {
                                                            // A failed delete only shows a toast; the row stays
                                                            // as it is.
                                                            ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_btn_contacts_list_delete_fail));
                                                        }

                                                        @Override
                                                        public void onProgress(int i) {

                                                        }
                                                    });
                                                }
                                            });
                                            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                        }
                                    }
                                })
                                .setNegativeButton(mContext.getString(R.string.square_home_btn_contacts_list_cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int witch) {
                                        dialog.cancel();
                                    }
                                })
                                .create().show();
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // open the chat.
                    return true;
                }
            });

            // The header letter shows on the first row and on any row whose first char differs
            // from the previous row's. For example, names starting L, L, M show headers on rows 0
            // and 2 only. This works only when rows with the same first char are next to each
            // other in mList.
            String ch = PinYinUtils.getFirstChar(data.getName());
            if (!TextUtils.isEmpty(ch)) {
                holder.tvHead.setText(ch);
                if (position == 0) {
                    holder.tvHead.setVisibility(View.VISIBLE);
                } else {
                    String preCh = PinYinUtils.getFirstChar(mList.get(position - 1).getName());
                    if (preCh.equals(ch)) {
                        holder.tvHead.setVisibility(View.GONE);
                    } else {
                        holder.tvHead.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            holder.tvInfoName.setText("");
            holder.ivInfoPic.setImageResource(R.mipmap.head_icon);
            holder.rlInfoParent.setOnClickListener(null);
            holder.rlInfoParent.setOnLongClickListener(null);
            holder.tvHead.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data exists.
        return mList != null ? mList.size() : 0;
    }

    /**
     * The four fields are filled by ButterKnife.bind in the constructor and must exist before
     * onBindViewHolder runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvHead;

        RelativeLayout rlInfoParent;

        TextView tvInfoName;

        ImageView ivInfoPic;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Scans mList from the start and returns the index of the first contact whose pinyin starts
     * with sectionIndex, or -1 if none matches. The index is in mList, so callers add any header
     * offset. For example, with names A…, B…, B…, a 'B' gives 1.
     */
    public int getPositionForSection(char sectionIndex) {
        for (int i = 0; i < getItemCount(); i++) {
            // getPinYin gives "#" for a name without a reading, so charAt(0) always has a char.
            char firstChar = PinYinUtils.getPinYin(mList.get(i).getName()).charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

}
