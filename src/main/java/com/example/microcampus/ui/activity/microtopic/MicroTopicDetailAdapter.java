/*
 * Drives a RecyclerView with one header row followed by one row per MicroTopicEntity. Before rows
 * are bound, the caller supplies counts, the praise and tab flags, the listener and the list
 * through setters. None of these setters refreshes the adapter, so new values appear only on a
 * later bind. Position 0 always shows the header: the forward/comment tabs, counts formatted by
 * TextUtil.getNumToK, and an empty-state message. Every other position p shows entity p - 1 with
 * its avatar, name, date and @-mention content. Taps are forwarded to the onClickListener, except
 * the avatar, which opens DynamicStateActivity for that entity's author.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.likeweibo.ResolveContentEntity;
import com.example.microcampus.utils.likeweibo.ResolveContentUtil;
import com.example.microcampus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MicroTopicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private Context mContext;
    private ArrayList<MicroTopicEntity> list = new ArrayList<>();
    /**
     * When true, the header styles the comment tab as selected and uses the comment empty-state
     * text; when false, it does the same for the forward tab.
     */
    private boolean isComment = true;
    /**
     * These three counts are shown only in the header, each formatted through TextUtil.getNumToK.
     */
    private int forwardNum = 0;
    private int commentNum = 0;
    private int praiseNum = 0;
    /**
     * The header's ivHeadPortrait is shown only while this flag is true; otherwise it is GONE and
     * takes no space.
     */
    private boolean isPraise = false;
    /**
     * These lists are shared across all bound rows rather than held per item; commentAtList is
     * cleared on every bind and refilled with that row's @-users.
     */
    List<ResolveContentEntity> commentSpecialList = new ArrayList<>();
    List<ResolveContentEntity> commentAtList = new ArrayList<>();
    
    /**
     * getItemViewType returns TYPE_HEAD only for position 0, so at most one header exists.
     */
    private static final int TYPE_HEAD = 0x00;
    private static final int TYPE_BODY = 0x01;
    
    /**
     * Every tab and row click handler calls this listener directly, so it must be set before the
     * user can tap anything.
     */
    private onClickListener listener;
    
    
    public void setPraise(boolean praise) {
        isPraise = praise;
    }
    
    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }
    
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
    
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
    
    public void setComment(boolean comment) {
        isComment = comment;
    }
    
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
    
    public MicroTopicDetailAdapter(Context context) {
        this.mContext = context;
    }
    
    /**
     * The adapter keeps the caller's list object, not a copy. It must not be null, because
     * getItemCount calls size on it.
     */
    public void setList(ArrayList<MicroTopicEntity> list) {
        this.list = list;
    }
    
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        
        // Any view type other than TYPE_HEAD inflates the body layout.
        if (viewType == TYPE_HEAD) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_microtopic_detail_head, viewGroup, false);
            return new HeadViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_microtopic_detail, viewGroup, false);
            return new BodyViewHolder(v);
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 头部内容
        int type = getItemViewType(position);
        if (type == TYPE_HEAD) {
            // The empty-state text shows only for a non-null, empty list. Once one or more
            // entities exist, it is set to GONE.
            if (list != null && list.size() == 0) {
                ((HeadViewHolder) holder).tvNoData.setVisibility(View.VISIBLE);
            } else {
                ((HeadViewHolder) holder).tvNoData.setVisibility(View.GONE);
            }
            // Exactly one tab is bold with its underline VISIBLE. The other tab's underline is
            // INVISIBLE, not GONE, so the tab layout keeps its size.
            if (isComment) {
                ((HeadViewHolder) holder).tvNoData.setText(mContext.getString(R.string.come_and_give_your_comments));
                ((HeadViewHolder) holder).tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((HeadViewHolder) holder).lineComment.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tvForward.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((HeadViewHolder) holder).lineForward.setVisibility(View.INVISIBLE);
            } else {
                ((HeadViewHolder) holder).tvNoData.setText(mContext.getString(R.string.come_on_and_forward_highlights));
                ((HeadViewHolder) holder).tvForward.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((HeadViewHolder) holder).lineForward.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((HeadViewHolder) holder).lineComment.setVisibility(View.INVISIBLE);
            }
            // Visibility is set in both branches because the header holder can be rebound after
            // the flag changes.
            if (isPraise) {
                ((HeadViewHolder) holder).ivHeadPortrait.setVisibility(View.VISIBLE);
            } else {
                ((HeadViewHolder) holder).ivHeadPortrait.setVisibility(View.GONE);
            }
            
            if (holder instanceof HeadViewHolder) {
                ((HeadViewHolder) holder).tvForward.setText(mContext.getString(R.string.forward) + " " + TextUtil.getNumToK(forwardNum));
                ((HeadViewHolder) holder).tvComment.setText(mContext.getString(R.string.comment) + " " + TextUtil.getNumToK(commentNum));
                // The portrait image loads even when isPraise has hidden the view.
                ILFactory.getLoader().loadNet(((HeadViewHolder) holder).ivHeadPortrait, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
                ((HeadViewHolder) holder).tvPraiseNum.setText(TextUtil.getNumToK(praiseNum));
                ((HeadViewHolder) holder).tvForward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onForwardClick();
                    }
                });
                ((HeadViewHolder) holder).tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCommentClick();
                    }
                });
                
            }
        }
        
        // 内容
        if (type == TYPE_BODY) {
            if (holder instanceof BodyViewHolder) {
                // Entity index is position - 1 because the header occupies position 0. With five
                // entities, getItemCount is 6, and adapter position 3 shows list.get(2).
                if (list != null && list.size() > 0) {
                    ILFactory.getLoader().loadNet(((BodyViewHolder) holder).ivHead, list.get(position - 1).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
                    
                    ((BodyViewHolder) holder).ivHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, DynamicStateActivity.class);
                            // The author's id and type come from the entity at the index captured
                            // when this row was bound.
                            intent.putExtra("TO_SEEPEOPLE_ID", list.get(position - 1).getAdd_user_id());
                            intent.putExtra("TO_SEEPEOPLE_IDENTITY", list.get(position - 1).getAdd_user_type());
                            mContext.startActivity(intent);
                        }
                    });
                    ((BodyViewHolder) holder).llMicrotopicDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener receives the adapter position, not the list index.
                            // Tapping the first comment passes 1, so the listener must subtract
                            // one to reach its entity.
                            listener.onReportClick(position);
                        }
                    });
                    ((BodyViewHolder) holder).tvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onReportClick(position);
                        }
                    });
                    // 姓名
                    if (list.get(position - 1).getAdd_user_name() != null && !TextUtils.isEmpty(list.get(position - 1).getAdd_user_name())) {
                        ((BodyViewHolder) holder).tvNickname.setText(list.get(position - 1).getAdd_user_name());
                    } else {
                        ((BodyViewHolder) holder).tvNickname.setText("");
                    }
                    // 日期
                    if (list.get(position - 1).getAdd_date() != null && !TextUtils.isEmpty(list.get(position - 1).getAdd_date())) {
                        ((BodyViewHolder) holder).tvDate.setText(BaseTools.GetSStoMDTH(list.get(position - 1).getAdd_date()));
                    } else {
                        ((BodyViewHolder) holder).tvDate.setText("");
                    }
                    
                    // 内容
                    commentAtList.clear();
                    // Each SelfAtUsers entry becomes a ResolveContentEntity holding its user id
                    // and type. A null or empty list leaves commentAtList empty after the clear
                    // above.
                    if (list.get(position - 1).getSelfAtUsers() != null && list.get(position - 1).getSelfAtUsers().size() > 0) {
                        for (int i = 0; i < list.get(position - 1).getSelfAtUsers().size(); i++) {
                            ResolveContentEntity atEntity = new ResolveContentEntity(list.get(position - 1).getSelfAtUsers().get(i).getUser_id(),
                                    list.get(position - 1).getSelfAtUsers().get(i).getUser_type());
                            commentAtList.add(atEntity);
                        }
                    }
                    
                    // The content is rendered into tvContent together with the @-user list just
                    // built. A null self image is passed as an empty string. Because commentAtList
                    // is shared, it holds this row's users only for the duration of this call.
                    ResolveContentUtil.getWeiboWithContent(mContext, ((BodyViewHolder) holder).tvContent, list.get(position - 1).getContent(), commentSpecialList, commentAtList, list.get(position - 1).getSelfImg() != null ? list.get(position - 1).getSelfImg() : "");
                    
                    
                    ((BodyViewHolder) holder).tvCommentReplyNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // As with onReportClick, both reply callbacks receive the
                            // header-offset adapter position.
                            listener.onClickReplyNum(position);
                        }
                    });
                    
                    ((BodyViewHolder) holder).tvCommentReplyName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onClickReplyPeople(position);
                        }
                    });
                    
                }
            }
        }
    }
    
    @Override
    public int getItemCount() {
        // One extra row is added for the header, so an empty list still yields one row: the header
        // showing its empty-state message.
        return list.size() + 1;
    }
    
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_BODY;
        }
    }
    
    /**
     * ButterKnife fills these fields at construction. Their ids and types must match the lookups
     * in the matching binding class.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.tv_forward)
        TextView tvForward;
        @BindView(R.id.line_forward)
        View lineForward;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.line_comment)
        View lineComment;
        @BindView(R.id.tv_nodata)
        TextView tvNoData;
        @BindView(R.id.tv_praiseNum)
        TextView tvPraiseNum;
        @BindView(R.id.iv_headportrait)
        CircleImageView ivHeadPortrait;
        
        public HeadViewHolder(View item) {
            super(item);
            // The fields are populated here, so they are ready before onBindViewHolder first uses
            // this holder.
            ButterKnife.bind(this, item);
        }
    }
    
    /**
     * Holds the views of one comment row. The fields stay bound for the holder's lifetime and are
     * reused when RecyclerView recycles the row for another position.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.iv_microtopic_detail_head)
        ImageView ivHead;
        @BindView(R.id.tv_microtopic_detail_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_microtopic_detail_date)
        TextView tvDate;
        @BindView(R.id.tv_microtopic_detail_content)
        TextView tvContent;
        @BindView(R.id.ll_microtopic_detail)
        LinearLayout llMicrotopicDetail;
        @BindView(R.id.ll_comment_reply)
        LinearLayout llCommentReply;
        @BindView(R.id.tv_comment_reply_name)
        TextView tvCommentReplyName;
        @BindView(R.id.tv_comment_reply_num)
        TextView tvCommentReplyNum;
        
        
        public BodyViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
    
    /**
     * Callbacks for taps in the list. The methods that take a position receive adapter positions,
     * which include the header offset of one.
     */
    public interface onClickListener {
        void onReportClick(int position);
        
        void onForwardClick();
        
        void onCommentClick();
        
        void onClickReplyPeople(int position);
        
        void onClickReplyNum(int position);
    }
}
