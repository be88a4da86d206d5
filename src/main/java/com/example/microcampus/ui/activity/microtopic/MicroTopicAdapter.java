/*
 * Feeds a RecyclerView with micro-topic posts, inflating item_microtopic for each row and filling
 * it from a MicroTopicEntity. onBindViewHolder uses forward_id to choose between two text layouts:
 * an original post shows its own content, while a forward shows the original content in
 * tvForwardContent and the forwarder's text prefixed with "@name". Subject and @-user lists are
 * rebuilt in shared fields just before each ResolveContentUtil call. Images go to a nested
 * MicroTopicImgAdapter grid. Taps either reach the onClickItemListener by position or directly
 * open DynamicStateActivity, PhotoEnlargeActivity or MicroTopicPraiseListActivity.
 * setOnClickListener must be called before rows can be tapped, because every callback is invoked
 * on the listener without a null check.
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
import com.example.microcampus.entity.SelfAtUsersEntity;
import com.example.microcampus.entity.SelfSubjectsEntity;
import com.example.microcampus.entity.SelfTopicFileEntity;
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

public class MicroTopicAdapter extends RecyclerView.Adapter<MicroTopicAdapter.ViewHolder> {
    /**
     * Used for colors, strings, and starting every activity that these rows open.
     */
    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is given.
     */
    private List<MicroTopicEntity> microTopicList = new ArrayList<>();
    /**
     * Only the adapter created for the most recently bound row is kept here; each row's image
     * RecyclerView keeps its own through setAdapter.
     */
    private MicroTopicImgAdapter imgAdapter;
    private MicroTopicAdapter.onClickItemListener listener;
    /**
     * These four lists are shared by every row, cleared and refilled with the current post's
     * subjects and @-users during each bind.
     */
    List<ResolveContentEntity> specialList = new ArrayList<>();//专题
    List<ResolveContentEntity> atList = new ArrayList<>();  //@
    /**
     * The forward pair holds the original post's subjects and @-users in a forwarded row, kept
     * apart from specialList and atList because one bind resolves both texts.
     */
    List<ResolveContentEntity> forwardSpecialList = new ArrayList<>();//专题
    List<ResolveContentEntity> forwardAtList = new ArrayList<>();  //@

    public MicroTopicAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the caller's list itself, without copying it or notifying, so later setData or
     * addData calls change that same list and the caller must refresh the view.
     */
    public void setMicroTopicList(List<MicroTopicEntity> microTopicList) {
        this.microTopicList = microTopicList;
    }

    /**
     * A null list empties the adapter. Otherwise the items are copied into the current list and
     * every row is redrawn.
     */
    public void setData(List<MicroTopicEntity> list) {
        microTopicList.clear();
        if (list != null) {
            microTopicList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * begin is the size before the append, which is the index of the first new item; a null or
     * empty list appends nothing.
     */
    public void addData(List<MicroTopicEntity> list) {
        int begin;
        int end;

        begin = microTopicList.size();
        if (list != null && list.size() > 0) {
            if (microTopicList == null) {
                microTopicList = new ArrayList<>();
            }
            microTopicList.addAll(list);
            end = microTopicList.size();
            notifyItemRangeInserted(begin, end);
        }
        // This runs on every path, so all rows are redrawn even after the range notification
        // above.
        notifyDataSetChanged();
    }

    public void setOnClickListener(MicroTopicAdapter.onClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the position captured when that row was last bound.
     */
    public interface onClickItemListener {
        void onClick(int position);

        void onClickPraise(int position);

        void onClickComment(int position);

        void onClickForward(int position);

        void onClickForwardContent(int position);
    }

    @Override
    public MicroTopicAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_microtopic, viewGroup, false);
        MicroTopicAdapter.ViewHolder viewHolder = new MicroTopicAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MicroTopicAdapter.ViewHolder holder, final int position) {
        if (microTopicList != null) {
            //非转发
            if (microTopicList.get(position).getForward_id() != null && microTopicList.get(position).getForward_id().equals("0")) {
                holder.llForwardLayout.setBackgroundColor(mContext.getResources().getColor(R.color.main_white));
                holder.tvForwardContent.setVisibility(View.GONE);
                //专题
                specialList.clear();
                // Each self subject becomes a ResolveContentEntity holding its topic subject id,
                // in the entity's own order; a null or empty list leaves specialList empty.
                if (microTopicList.get(position).getSelfSubjects() != null && microTopicList.get(position).getSelfSubjects().size() > 0) {
                    for (int s = 0; s < microTopicList.get(position).getSelfSubjects().size(); s++) {
                        ResolveContentEntity resolveContentEntity = new ResolveContentEntity(microTopicList.get(position).getSelfSubjects().get(s).getTopic_subject_id());
                        specialList.add(resolveContentEntity);
                    }
                }

                //@
                atList.clear();
                // Each @-user becomes an entity holding its user id and user type.
                if (microTopicList.get(position).getSelfAtUsers() != null && microTopicList.get(position).getSelfAtUsers().size() > 0) {
                    for (int s = 0; s < microTopicList.get(position).getSelfAtUsers().size(); s++) {
                        ResolveContentEntity resolveContentEntity = new ResolveContentEntity(microTopicList.get(position).getSelfAtUsers().get(s).getUser_id(), microTopicList.get(position).getSelfAtUsers().get(s).getUser_type());
                        atList.add(resolveContentEntity);
                    }
                }

                //自己的内容
                if (!TextUtils.isEmpty(microTopicList.get(position).getSelfContent())) {
                    // The recycled TextView is blanked before ResolveContentUtil fills it, so an
                    // earlier row's text never shows through.
                    holder.tvContent.setText("");
                    String imgURL = "";
                    if (microTopicList.get(position).getImg() != null && microTopicList.get(position).getImg().size() > 0) {
                        // Only the first image URL is passed to the resolver; with no images it
                        // gets an empty string.
                        imgURL = microTopicList.get(position).getImg().get(0);
                    }
                    ResolveContentUtil.getWeiboWithContent(mContext, holder.tvContent, microTopicList.get(position).getSelfContent(), specialList, atList, imgURL);
                    holder.tvContent.setVisibility(View.VISIBLE);
                } else {
                    holder.tvContent.setVisibility(View.GONE);
                }
                //设置名字
                if (!TextUtils.isEmpty(microTopicList.get(position).getSelf_add_user_name())) {
                    holder.tv_name.setText(microTopicList.get(position).getSelf_add_user_name());
                } else {
                    holder.tv_name.setText("");
                }
            } else {
                // A forward row gets the background color, while an original row gets white
                // (above).
                holder.llForwardLayout.setBackgroundColor(mContext.getResources().getColor(R.color.background));
                holder.tvForwardContent.setVisibility(View.VISIBLE);

                //原始内容
                //专题
                forwardSpecialList.clear();
                if (microTopicList.get(position).getSubjects() != null && microTopicList.get(position).getSubjects().size() > 0) {
                    for (int s = 0; s < microTopicList.get(position).getSubjects().size(); s++) {
                        ResolveContentEntity resolveContentEntity = new ResolveContentEntity(microTopicList.get(position).getSubjects().get(s).getTopic_subject_id());
                        forwardSpecialList.add(resolveContentEntity);
                    }
                }

                //@
                forwardAtList.clear();
                if (microTopicList.get(position).getAtUsers() != null && microTopicList.get(position).getAtUsers().size() > 0) {
                    for (int s = 0; s < microTopicList.get(position).getAtUsers().size(); s++) {
                        ResolveContentEntity resolveContentEntity = new ResolveContentEntity(microTopicList.get(position).getAtUsers().get(s).getUser_id(), microTopicList.get(position).getAtUsers().get(s).getUser_type());
                        forwardAtList.add(resolveContentEntity);
                    }
                }

                // In a forward row, getContent() and the subjects and @-users above describe the
                // forwarded original, shown in tvForwardContent.
                if (!TextUtils.isEmpty(microTopicList.get(position).getContent())) {
                    holder.tvForwardContent.setText("");
                    String imgURL = "";
                    if (microTopicList.get(position).getImg() != null && microTopicList.get(position).getImg().size() > 0) {
                        imgURL = microTopicList.get(position).getImg().get(0);
                    }
                    ResolveContentUtil.getWeiboWithContent(mContext, holder.tvForwardContent, microTopicList.get(position).getContent(), forwardSpecialList, forwardAtList, imgURL);
                    holder.tvForwardContent.setVisibility(View.VISIBLE);
                } else {
                    holder.tvForwardContent.setVisibility(View.GONE);
                }

                //专题
                specialList.clear();
                if (microTopicList.get(position).getSelfSubjects() != null && microTopicList.get(position).getSelfSubjects().size() > 0) {
                    for (int s = 0; s < microTopicList.get(position).getSelfSubjects().size(); s++) {
                        ResolveContentEntity resolveContentEntity = new ResolveContentEntity(microTopicList.get(position).getSelfSubjects().get(s).getTopic_subject_id());
                        specialList.add(resolveContentEntity);
                    }
                }

                //@
                atList.clear();
                // The forwarder is added to atList at index 0, so the list's first entry is the
                // user named by the leading "@name" in the text built below.
                ResolveContentEntity resolveContentEntity = new ResolveContentEntity(microTopicList.get(position).getSelf_add_user_id(), microTopicList.get(position).getSelf_add_user_type());
                atList.add(0, resolveContentEntity);
                if (microTopicList.get(position).getSelfAtUsers() != null && microTopicList.get(position).getSelfAtUsers().size() > 0) {
                    for (int s = 0; s < microTopicList.get(position).getSelfAtUsers().size(); s++) {
                        ResolveContentEntity resolveContentEntity_1 = new ResolveContentEntity(microTopicList.get(position).getSelfAtUsers().get(s).getUser_id(), microTopicList.get(position).getSelfAtUsers().get(s).getUser_type());
                        atList.add(resolveContentEntity_1);
                    }
                }

                //设置自己内容 有前缀@名字
                if (!TextUtils.isEmpty(microTopicList.get(position).getSelfContent()) && !"false".equals(microTopicList.get(position).getSelfContent())) {
                    holder.tvContent.setText("");
                    // No image URL is passed for the forwarder's text.
                    ResolveContentUtil.getWeiboWithContent(mContext, holder.tvContent, "@" + microTopicList.get(position).getSelf_add_user_name() + " " + microTopicList.get(position).getSelfContent(), specialList, atList, "");
                    holder.tvContent.setVisibility(View.VISIBLE);
                } else {
                    holder.tvContent.setVisibility(View.GONE);
                }
                //设置名字
                if (!TextUtils.isEmpty(microTopicList.get(position).getAdd_user_name())) {
                    holder.tv_name.setText(microTopicList.get(position).getAdd_user_name());
                } else {
                    holder.tv_name.setText("");
                }
            }


            // The avatar always comes from getAvatar() in both branches, with head_icon as the
            // placeholder while loading or on failure.
            ILFactory.getLoader().loadNet(holder.iv_avatar, microTopicList.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            holder.iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DynamicStateActivity.class);

                    // The forward test is checked again when tapped, reading the list at the
                    // captured position.
                    if (microTopicList.get(position).getForward_id() != null && microTopicList.get(position).getForward_id().equals("0")) {
                        intent.putExtra("TO_SEEPEOPLE_ID", microTopicList.get(position).getSelf_add_user_id());
                        intent.putExtra("TO_SEEPEOPLE_IDENTITY", microTopicList.get(position).getSelf_add_user_type());
                    } else {
                        intent.putExtra("TO_SEEPEOPLE_ID", microTopicList.get(position).getAdd_user_id());
                        intent.putExtra("TO_SEEPEOPLE_IDENTITY", microTopicList.get(position).getAdd_user_type());
                    }
                    mContext.startActivity(intent);
                }
            });

            // A null or empty add date leaves the time blank, and the hot icon is then not
            // touched.
            if (microTopicList.get(position).getAdd_date() != null && !TextUtils.isEmpty(microTopicList.get(position).getAdd_date())) {

                String hot_start_date = microTopicList.get(position).getHot_start_date();
                String hot_end_date = microTopicList.get(position).getHot_end_date();
                if (hot_start_date != null && hot_end_date != null) {
                    // The icon shows when either hot date parses above zero. For example, "0" and
                    // "5" show it, and "0" and "0" hide it; a value that is not an integer throws
                    // NumberFormatException.
                    if (Integer.parseInt(hot_start_date) > 0 || Integer.parseInt(hot_end_date) > 0) {
                        holder.ivHotIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivHotIcon.setVisibility(View.GONE);
                    }
                }


                holder.tv_time.setText(BaseTools.GetSStoMDTH(microTopicList.get(position).getAdd_date()));
            } else {
                holder.tv_time.setText("");
            }
            if (!TextUtils.isEmpty(microTopicList.get(position).getSchool_name())) {
                // Prefixes the school name with the "from" string and a space.
                holder.tv_school_name.setText(mContext.getString(R.string.from) + " " + microTopicList.get(position).getSchool_name());
            } else {
                holder.tv_school_name.setText("");
            }
            // Taps on the content, the full-text link and the praise list go to onClick; the
            // detail area and forwarded content go to onClickForwardContent.
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(position);
                }
            });

            holder.ll_intodetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickForwardContent(position);
                }
            });

            holder.tvForwardContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickForwardContent(position);
                }
            });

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

            // This is deferred until after layout, because before layout getLineCount() returns 0.
            // The full-text link appears only when the text reaches six lines and ScreenUtil
            // reports it overflowing.
            holder.tvContent.post(new Runnable() {
                public void run() {
                    if (holder.tvContent.getLineCount() >= 6 && ScreenUtil.isOverFlowed(holder.tvContent)) {
                        holder.tvFullText.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvFullText.setVisibility(View.GONE);
                    }
                }
            });

            //图片列表适配器
            if (microTopicList.get(position).getSelfTopicfile() != null && microTopicList.get(position).getSelfTopicfile().size() > 0) {
                holder.RecyclerViewImg.setVisibility(View.VISIBLE);
                imgAdapter = new MicroTopicImgAdapter(mContext, microTopicList.get(position).getSelfTopicfile());
                // The column count equals the image count up to three. For example, 2 images give
                // 2 columns, and 5 give 3 columns in two rows.
                if (microTopicList.get(position).getSelfTopicfile().size() <= 3) {
                    holder.RecyclerViewImg.setLayoutManager(new GridLayoutManager(mContext, microTopicList.get(position).getSelfTopicfile().size()));
                } else {
                    holder.RecyclerViewImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                // Nested scrolling is turned off so that the outer list handles scrolling.
                holder.RecyclerViewImg.setNestedScrollingEnabled(false);
                holder.RecyclerViewImg.setHasFixedSize(true);
                holder.RecyclerViewImg.setAdapter(imgAdapter);
                imgAdapter.setOnClickImgListener(new MicroTopicImgAdapter.onClickImgListener() {
                    @Override
                    public void onClick(int position_1) {
                        // The enlarged view uses the BigSelfTopicfile URLs while opening at the
                        // tapped thumbnail's index, so both lists are read in the same order. If
                        // there are no big files, a tap does nothing.
                        if (microTopicList.get(position).getBigSelfTopicfile() != null && microTopicList.get(position).getBigSelfTopicfile().size() > 0) {
                            ArrayList<String> photoList = new ArrayList<>();
                            for (int i = 0; i < microTopicList.get(position).getBigSelfTopicfile().size(); i++) {
                                photoList.add(microTopicList.get(position).getBigSelfTopicfile().get(i).getFile_url());
                            }
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("PHOTOLIST", photoList);
                            bundle.putInt("POSITION", position_1);
                            intent.putExtras(bundle);
                            intent.setClass(mContext, PhotoEnlargeActivity.class);
                            mContext.startActivity(intent);
                        }
                    }
                });
            } else {
                holder.RecyclerViewImg.setVisibility(View.GONE);
            }
            // A count of null or "0" shows the action label instead of a number. Any other value
            // must be an integer string, which is then formatted by TextUtil.getNumToK.
            if (microTopicList.get(position).getForward_num() != null && !microTopicList.get(position).getForward_num().equals("0")) {
                holder.tv_forward_num.setText(TextUtil.getNumToK(Integer.parseInt(microTopicList.get(position).getForward_num())));
            } else {
                holder.tv_forward_num.setText(R.string.forward);
            }
            if (microTopicList.get(position).getComment_num() != null && !microTopicList.get(position).getComment_num().equals("0")) {
                holder.tv_comment_num.setText(TextUtil.getNumToK(Integer.parseInt(microTopicList.get(position).getComment_num())));
            } else {
                holder.tv_comment_num.setText(R.string.comment);
            }

            if (microTopicList.get(position).getLike_num() != null && !microTopicList.get(position).getLike_num().equals("0")) {
                holder.tv_praise_num.setText(TextUtil.getNumToK(Integer.parseInt(microTopicList.get(position).getLike_num())));
                //有赞的人
                if (microTopicList.get(position).getLike_list() != null && microTopicList.get(position).getLike_list().size() > 0) {
                    holder.llPraiseList.setVisibility(View.VISIBLE);
                    holder.viewLine.setVisibility(View.GONE);
                    PraiseListUtils.setClickText(mContext, microTopicList.get(position).getLike_list(), Integer.parseInt(microTopicList.get(position).getLike_num()), holder.tvPraiseList);
                } else {
                    holder.viewLine.setVisibility(View.VISIBLE);
                    holder.llPraiseList.setVisibility(View.GONE);
                }
            } else {
                holder.tv_praise_num.setText(R.string.praise);
                holder.viewLine.setVisibility(View.VISIBLE);
                holder.llPraiseList.setVisibility(View.GONE);
            }
            // Only "0" shows the unliked icon; any other value, null included, shows the liked
            // one.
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
                    // For a forward, the praise list is loaded for forward_id, meaning any
                    // non-empty value other than "0"; otherwise it is loaded for the post's own
                    // id.
                    Intent intent = new Intent(mContext, MicroTopicPraiseListActivity.class);
                    if (!TextUtils.isEmpty(microTopicList.get(position).getForward_id()) && !"0".equals(microTopicList.get(position).getForward_id())) {
                        intent.putExtra("topic_id", microTopicList.get(position).getForward_id());
                    } else {
                        intent.putExtra("topic_id", microTopicList.get(position).getId());
                    }
                    // like_num is passed as the raw string from the entity.
                    intent.putExtra("like_num", microTopicList.get(position).getLike_num());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return microTopicList.size();
    }

    /**
     * The fields are package-visible so the generated binding class can assign them directly.
     */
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
        RecyclerView RecyclerViewImg;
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
        @BindView(R.id.ll_microtopic_forward_layout)
        LinearLayout llForwardLayout;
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

        public ViewHolder(View view) {
            super(view);
            // Runs MicroTopicAdapter$ViewHolder_ViewBinding, which fills every @BindView field or
            // throws if a view is missing.
            ButterKnife.bind(this, view);
        }
    }
}
