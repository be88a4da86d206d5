/*
 * Binds a list of MicroTopicEntity posts to rows of the item_microtopic layout in a RecyclerView.
 * The list is replaced by setMicroTopicList or setData and extended by addData. onBindViewHolder
 * reads one entity per row and fills in the author, time, hot marker, school, rich content, an
 * image grid, counters and the praise list, then attaches click handlers. Detail, praise, forward
 * and comment clicks go through the onClickItemListener given to setOnClickListener, while avatar,
 * image and praise-list clicks start activities directly. Rows are bound one at a time into the
 * shared specialList and atList.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.likeweibo.ResolveContentEntity;
import com.example.microcampus.utils.likeweibo.ResolveContentUtil;
import com.example.microcampus.utils.praiselist.ClickTextView;
import com.example.microcampus.utils.praiselist.PraiseListUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialDetailAdapter extends RecyclerView.Adapter<SpecialDetailAdapter.ViewHolder> {
    /**
     * Used for string resources, activity launches, the avatar click and each row's image adapter.
     */
    private Context mContext;
    /**
     * Backing list for every row. getItemCount calls size() on it directly, and setMicroTopicList
     * can replace it with the caller's own list object.
     */
    private List<MicroTopicEntity> microTopicList = new ArrayList<>();
    /**
     * Holds only the image adapter of the row bound most recently; each bind of a row with images
     * replaces it.
     */
    private MicroTopicImgAdapter imgAdapter;
    /**
     * Called without a null check from the detail, praise, forward and comment handlers, so it has
     * to be set before any of those is clicked.
     */
    private onClickItemListener listener;
    /**
     * Shared by every row, cleared and refilled in onBindViewHolder with that row's subjects and
     * @-users.
     */
    List<ResolveContentEntity> specialList = new ArrayList<>();
    /**
     * Shared the same way as specialList; it holds the user id and user type pairs for the row
     * being bound.
     */
    List<ResolveContentEntity> atList = new ArrayList<>();

    public SpecialDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list object itself and sends no notification, so later setData or addData
     * calls clear or grow that same list.
     */
    public void setMicroTopicList(List<MicroTopicEntity> microTopicList) {
        this.microTopicList = microTopicList;
    }

    // 刷新数据，每次调用都会把数据清空再加入
    public void setData(List<MicroTopicEntity> list) {
        // A null argument leaves the adapter empty: setData(null) on 10 rows gives 0 rows followed
        // by a full refresh.
        microTopicList.clear();
        if (list != null) {
            microTopicList.addAll(list);
        }
        notifyDataSetChanged();
    }

    // 只加载，不清除
    public void addData(List<MicroTopicEntity> list) {
        // Size is read before adding so that the inserted range starts at the first new row; with
        // 10 rows and 5 new ones, oldSize is 10.
        int oldSize = microTopicList.size();
        if (list != null && list.size() > 0) {
            if (microTopicList == null) {
                microTopicList = new ArrayList<>();
            }
            microTopicList.addAll(list);
            notifyItemRangeInserted(oldSize, microTopicList.size());
        }
        // Runs whether or not anything was added, so every addData call ends in a full rebind.
        notifyDataSetChanged();
    }

    public void setOnClickListener(onClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached to it, so the row gets the RecyclerView's
        // layout params while the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_microtopic, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Holders are reused across rows, so most views are set in both branches of each check. Every
     * handler attached below captures this bind-time position and indexes microTopicList with it
     * when clicked.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (microTopicList == null) {
            return;
        }
        // Cleared before refilling so that subjects and users from the row bound before do not
        // carry into this row's content.
        specialList.clear();
        if (microTopicList.get(position).getSelfSubjects() != null && microTopicList.get(position).getSelfSubjects().size() > 0) {
            for (int i = 0; i < microTopicList.get(position).getSelfSubjects().size(); i++) {
                // Each subject entry keeps only its topic_subject_id, while each @-user entry
                // below keeps both the user id and the user type.
                ResolveContentEntity entity = new ResolveContentEntity(microTopicList.get(position).getSelfSubjects().get(i).getTopic_subject_id());
                specialList.add(entity);
            }
        }
        atList.clear();
        if (microTopicList.get(position).getSelfAtUsers() != null && microTopicList.get(position).getSelfAtUsers().size() > 0) {
            for (int i = 0; i < microTopicList.get(position).getSelfAtUsers().size(); i++) {
                ResolveContentEntity entity = new ResolveContentEntity(microTopicList.get(position).getSelfAtUsers().get(i).getUser_id(), microTopicList.get(position).getSelfAtUsers().get(i).getUser_type());
                atList.add(entity);
            }
        }

        // Hidden on every bind; this adapter never shows the forwarded-content view.
        holder.tvForwardContent.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(microTopicList.get(position).getSelf_add_user_name())) {
            holder.tv_name.setText(microTopicList.get(position).getSelf_add_user_name());
        } else {
            holder.tv_name.setText("");
        }

        // The avatar is loaded from the network, with R.mipmap.head_icon passed in the loader
        // options.
        ILFactory.getLoader().loadNet(holder.iv_avatar, microTopicList.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));

        // 头像点击事件
        holder.iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(mContext, DynamicStateActivity.class);
                // DynamicStateActivity receives the author's id and user type under
                // TO_SEEPEOPLE_ID and TO_SEEPEOPLE_IDENTITY.
                intent1.putExtra("TO_SEEPEOPLE_ID", microTopicList.get(position).getSelf_add_user_id());
                intent1.putExtra("TO_SEEPEOPLE_IDENTITY", microTopicList.get(position).getSelf_add_user_type());
                mContext.startActivity(intent1);
            }
        });

        // TextUtils.isEmpty already treats null as empty, so the separate null test adds nothing.
        if (microTopicList.get(position).getAdd_date() != null && !TextUtils.isEmpty(microTopicList.get(position).getAdd_date())) {
            String hotStartDate = microTopicList.get(position).getHot_start_date();
            String hotEndDate = microTopicList.get(position).getHot_end_date();
            String current = microTopicList.get(position).getAdd_date();
            if ((hotStartDate != null) && (hotEndDate != null)) {
                // The hot icon shows when either date parses to a positive number: start "0" and
                // end "5" shows it, while both "0" hides it. A non-numeric value throws
                // NumberFormatException. When either date is null, the icon keeps the visibility
                // left over from the row this holder showed before.
                if (Integer.parseInt(hotStartDate) <= 0 && Integer.parseInt(hotEndDate) <= 0) {
                    holder.ivHotIcon.setVisibility(View.GONE);
                } else {
                    holder.ivHotIcon.setVisibility(View.VISIBLE);
                }
            }
            holder.tv_time.setText(BaseTools.GetSStoMDTH(microTopicList.get(position).getAdd_date()));
        } else {
            holder.tv_time.setText("");
        }

        if (!TextUtils.isEmpty(microTopicList.get(position).getSchool_name())) {
            // The school name is prefixed with the R.string.from text and one space.
            holder.tv_school_name.setText(mContext.getString(R.string.from) + " " + microTopicList.get(position).getSchool_name());
        } else {
            holder.tv_school_name.setText("");
        }

        if (!TextUtils.isEmpty(microTopicList.get(position).getSelfContent())) {
            // Passes the shared specialList and atList, so subject and @-user links are resolved
            // against the lists built above for this item.
            ResolveContentUtil.getWeiboWithContent(mContext, holder.tvContent, microTopicList.get(position).getSelfContent(), specialList, atList, "");
            holder.tvContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setVisibility(View.GONE);

        }
        // 点击内容跳到微话题详情
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });

        // 点击内容跳到微话题详情
        holder.ll_intodetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });

        // 全文点击事件
        holder.tvFullText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });

        holder.llPraiseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });

        // Deferred with post because getLineCount returns 0 until the TextView has been laid out.
        // The full-text link shows only when there are at least six lines and
        // ScreenUtil.isOverFlowed reports overflow.
        holder.tvContent.post(new Runnable() {
            @Override
            public void run() {
                if (holder.tvContent.getLineCount() >= 6) {
                    // 判断文本是不是显示不全
                    if (ScreenUtil.isOverFlowed(holder.tvContent)) {
                        holder.tvFullText.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvFullText.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvFullText.setVisibility(View.GONE);
                }
            }
        });

        // 图片列表显示
        if (microTopicList.get(position).getSelfTopicfile() != null && microTopicList.get(position).getSelfTopicfile().size() > 0) {
            holder.xRecyclerViewImg.setVisibility(View.VISIBLE);
            imgAdapter = new MicroTopicImgAdapter(mContext, microTopicList.get(position).getSelfTopicfile());
            // Repeats the outer check, so this branch is always taken here.
            if (microTopicList.get(position).getSelfTopicfile() != null && microTopicList.get(position).getSelfTopicfile().size() > 0) {
                if (microTopicList.get(position).getSelfTopicfile().size() <= 3) {
                    holder.xRecyclerViewImg.setLayoutManager(new GridLayoutManager(mContext, microTopicList.get(position).getSelfTopicfile().size()));
                } else {
                    holder.xRecyclerViewImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                // Turns off nested scrolling so the inner grid does not scroll on its own inside
                // the outer list.
                holder.xRecyclerViewImg.setNestedScrollingEnabled(false);
                holder.xRecyclerViewImg.setHasFixedSize(true);
                holder.xRecyclerViewImg.setAdapter(imgAdapter);
                imgAdapter.setOnClickImgListener(new MicroTopicImgAdapter.onClickImgListener() {
                    @Override
                    public void onClick(int pos) {
                        // A tap opens PhotoEnlargeActivity with the URLs from getBigSelfTopicfile
                        // rather than the shown list, and POSITION set to the tapped index.
                        // Nothing happens when that list is null or empty.
                        if (microTopicList.get(position).getBigSelfTopicfile() != null && microTopicList.get(position).getBigSelfTopicfile().size() > 0) {
                            ArrayList<String> photoList = new ArrayList<>();
                            for (int i = 0; i < microTopicList.get(position).getBigSelfTopicfile().size(); i++) {
                                photoList.add(microTopicList.get(position).getBigSelfTopicfile().get(i).getFile_url());
                            }
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("PHOTOLIST", photoList);
                            bundle.putInt("POSITION", pos);
                            intent.putExtras(bundle);
                            intent.setClass(mContext, PhotoEnlargeActivity.class);
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        } else {
            holder.xRecyclerViewImg.setVisibility(View.GONE);
        }


        // A null or "0" count shows the plain R.string.forward label instead of a number. Other
        // values are parsed as int, so non-numeric text throws, and are formatted by
        // TextUtil.getNumToK; the comment and praise counts below follow the same rule.
        if (microTopicList.get(position).getForward_num() != null && !microTopicList.get(position).getForward_num().equals("0")) {
            holder.tv_forward_num.setText(TextUtil.getNumToK(Integer.parseInt(microTopicList.get(position).getForward_num())));
        } else {
            holder.tv_forward_num.setText(mContext.getString(R.string.forward));
        }

        if (microTopicList.get(position).getComment_num() != null && !microTopicList.get(position).getComment_num().equals("0")) {
            holder.tv_comment_num.setText(TextUtil.getNumToK(Integer.parseInt(microTopicList.get(position).getComment_num())));
        } else {
            holder.tv_comment_num.setText(mContext.getString(R.string.comment));
        }

        if (microTopicList.get(position).getLike_num() != null && !microTopicList.get(position).getLike_num().equals("0")) {
            holder.tv_praise_num.setText(TextUtil.getNumToK(Integer.parseInt(microTopicList.get(position).getLike_num())));
            // The praise list appears and the divider hides only when the like count is non-zero
            // and like_list is non-empty; in every other case the divider shows and the list
            // hides.
            if (microTopicList.get(position).getLike_list() != null && microTopicList.get(position).getLike_list().size() > 0) {
                holder.llPraiseList.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.GONE);
                // The parsed like count is passed along with like_list, so PraiseListUtils gets
                // the total as well as the listed entries.
                PraiseListUtils.setClickText(mContext, microTopicList.get(position).getLike_list(), Integer.parseInt(microTopicList.get(position).getLike_num()), holder.tvPraiseList);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.llPraiseList.setVisibility(View.GONE);
            }
        } else {
            holder.tv_praise_num.setText(mContext.getString(R.string.praise));
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.llPraiseList.setVisibility(View.GONE);
        }

        // Only the exact string "0" selects ic_my_dyna_zan; any other value, including null,
        // selects ic_my_dyna_zan_success.
        if (microTopicList.get(position).getIs_praise() != null && microTopicList.get(position).getIs_praise().equals("0")) {
            holder.ivPraiseIcon.setImageResource(R.mipmap.ic_my_dyna_zan);
        } else {
            holder.ivPraiseIcon.setImageResource(R.mipmap.ic_my_dyna_zan_success);
        }

        holder.ll_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickPraise(position);
            }
        });

        holder.ll_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickForward(position);
            }
        });

        holder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickComment(position);
            }
        });

        holder.tvPraiseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MicroTopicPraiseListActivity.class);
                // topic_id is forward_id when that is non-empty and not "0", otherwise the entry's
                // own id. For example, forward_id "0" sends getId(). like_num is passed on as the
                // raw string.
                if (!TextUtils.isEmpty(microTopicList.get(position).getForward_id()) && !"0".equals(microTopicList.get(position).getForward_id())) {
                    intent.putExtra("topic_id", microTopicList.get(position).getForward_id());
                } else {
                    intent.putExtra("topic_id", microTopicList.get(position).getId());
                }
                intent.putExtra("like_num", microTopicList.get(position).getLike_num());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the backing list's size.
        return microTopicList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_microtopic_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_microtopic_name)
        TextView tv_name;
        @BindView(R.id.tv_microtopic_time)
        TextView tv_time;
        @BindView(R.id.tv_microtopic_school_name)
        TextView tv_school_name;
        @BindView(R.id.tv_microtopic_content)
        TextView tvContent;
        @BindView(R.id.RecyclerView_Microtopic_item)
        RecyclerView xRecyclerViewImg;
        @BindView(R.id.tv_fullText)
        TextView tvFullText;
        @BindView(R.id.ll_microtopic_forward)
        LinearLayout ll_forward;
        @BindView(R.id.tv_microtopic_forward_num)
        TextView tv_forward_num;
        @BindView(R.id.ll_microtopic_comment)
        LinearLayout ll_comment;
        @BindView(R.id.tv_microtopic_comment_num)
        TextView tv_comment_num;
        @BindView(R.id.ll_microtopic_praise)
        LinearLayout ll_praise;
        @BindView(R.id.tv_microtopic_praise_num)
        TextView tv_praise_num;
        @BindView(R.id.iv_hoticon)
        ImageView ivHotIcon;
        @BindView(R.id.tv_microtopic_forward_content)
        TextView tvForwardContent;
        @BindView(R.id.iv_praiseIcon)
        ImageView ivPraiseIcon;
        @BindView(R.id.ll_intodetail)
        LinearLayout ll_intodetail;
        @BindView(R.id.tv_praiseList)
        ClickTextView tvPraiseList;
        @BindView(R.id.ll_praiseList)
        LinearLayout llPraiseList;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 点击事件
    public interface onClickItemListener {
        // 跳转到详情页
        void onClick(int position);

        // 点赞
        void onClickPraise(int position);

        // 转发
        void onClickForward(int position);

        //评论
        void onClickComment(int position);
    }

}
