/*
 * Displays a list of answered questions as a grid ten cells wide. Each row starts with a header
 * cell labelled for the student's answer and the correct answer, then holds up to nine question
 * cells. getSize adds one header slot per row to the list size. onBindViewHolder turns an adapter
 * position back into a list index, shows the question number and the two answers in letters, and
 * flags wrong answers. setList replaces the data and redraws. The holder sizes every cell to a
 * tenth of the screen width less a margin. A click on a question cell passes the list index, not
 * the grid position, to the registered listener.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TwoClassAnswerListEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TwoClassAnswerHistoryAdapter extends RecyclerView.Adapter<TwoClassAnswerHistoryAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The grid is built from this list. getSize treats a null list as zero cells.
     */
    private List<TwoClassAnswerListEntity> list = new ArrayList<>();

    public TwoClassAnswerHistoryAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Header cells never call the listener, because their click listener is removed when they are
     * bound.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }


    /**
     * The list is kept by reference and the whole grid is redrawn.
     */
    public void setList(List<TwoClassAnswerListEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public TwoClassAnswerHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_class_answer_history, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position 0 is the first cell of the first row and gets a left-rounded background.
        // Position 9 is its last cell and gets a right-rounded one. Every other cell gets a flat
        // colour. A SCHOOL_ID outside the three listed values sets no background, so the view
        // keeps whatever it had before.
        if (position == 0) {
            if (Constants.SCHOOL_ID.equals("43000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.drawable.border_corner_left_orange);
            } else if (Constants.SCHOOL_ID.equals("31000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.drawable.border_corner_left_gray);
            }else if (Constants.SCHOOL_ID.equals("6000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.drawable.border_corner_left_pink);
            }
        } else if (9 == position) {
            if (Constants.SCHOOL_ID.equals("43000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.drawable.border_corner_right_orange);
            } else if (Constants.SCHOOL_ID.equals("31000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.drawable.border_corner_right_gray);
            }else if (Constants.SCHOOL_ID.equals("6000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.drawable.border_corner_right_pink);
            }
        } else {
            if (Constants.SCHOOL_ID.equals("43000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.color.orange1);
            } else if (Constants.SCHOOL_ID.equals("31000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.color.main_gray_D6D6D6);
            }else if (Constants.SCHOOL_ID.equals("6000")) {
                holder.tvItemAnswerHistoryNum.setBackgroundResource(R.color.tjtdxy_pink_light);
            }
        }

        // Positions 0, 10, 20 and so on are header cells. They get blank numbers, the two labels
        // and a label colour for the correct-answer text chosen by SCHOOL_ID.
        if (position % 10 == 0) {
            holder.tvItemAnswerHistoryNum.setText("");
            holder.ivItemAnswerHistoryError.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            holder.tvItemAnswerHistoryYours.setText("你的答案");
            holder.tvItemAnswerHistoryRight.setText("正确答案");
            holder.tvItemAnswerHistoryYours.setTextColor(mContext.getResources().getColor(R.color.main_black_9));
            if (Constants.SCHOOL_ID.equals("43000")) {
                holder.tvItemAnswerHistoryRight.setTextColor(mContext.getResources().getColor(R.color.two_class_orange));
            } else if (Constants.SCHOOL_ID.equals("31000")) {
                holder.tvItemAnswerHistoryRight.setTextColor(mContext.getResources().getColor(R.color.tjtdxy_roseo));
            }else if (Constants.SCHOOL_ID.equals("6000")) {
                holder.tvItemAnswerHistoryRight.setTextColor(mContext.getResources().getColor(R.color.two_class_orange));
            }
        } else {
            // every row of 10 cells starts with a header cell, so skip one per row to get the list index
            int value = 1;
            // Example: position 13 gives num 1, so the list index is 13 - 2 = 11 and the number
            // shown is 12.
            int num = position / 10;
            holder.tvItemAnswerHistoryNum.setText("" + (position - (num + value) + value));

            String answer = list.get(position - (num + value)).getSelections();
            String answer_right = list.get(position - (num + value)).getAnswer();
            if (!TextUtils.isEmpty(answer)) {
                // Commas are removed, then digits 0 to 5 become the letters A to F. So "0,2,3"
                // becomes "023" and then "ACD". Digits above 5 are left as they are.
                answer = answer.replace(",", "").replace("0", "A").replace("1", "B").replace("2", "C").replace("3", "D").replace("4", "E").replace("5", "F");
            }
            if (!TextUtils.isEmpty(answer_right)) {
                answer_right = answer_right.replace(",", "").replace("0", "A").replace("1", "B").replace("2", "C").replace("3", "D").replace("4", "E").replace("5", "F");
            }

            // Letters are wrapped two per line, with the third line taking the rest. "ACD" becomes
            // "AC\nD" and "ABCDE" becomes "AB\nCD\nE".
            if (answer.length() > 4) {
                answer = answer.substring(0, 2) + "\n" + answer.substring(2, 4) + "\n" + answer.substring(4);
            } else if (answer.length() > 2) {
                answer = answer.substring(0, 2) + "\n" + answer.substring(2);
            }

            if (answer_right.length() > 4) {
                answer_right = answer_right.substring(0, 2) + "\n" + answer_right.substring(2, 4) + "\n" + answer_right.substring(4);
            } else if (answer_right.length() > 2) {
                answer_right = answer_right.substring(0, 2) + "\n" + answer_right.substring(2);
            }

            holder.tvItemAnswerHistoryYours.setText(answer);
            holder.tvItemAnswerHistoryRight.setText(answer_right);
            holder.tvItemAnswerHistoryYours.setTextColor(mContext.getResources().getColor(R.color.main_black));
            holder.tvItemAnswerHistoryRight.setTextColor(mContext.getResources().getColor(R.color.main_black));

            // The error icon appears only when the item's is_right is "0" and the student gave an
            // answer. An unanswered wrong question shows no icon.
            if ("0".equals(list.get(position - (num + value)).getIs_right()) && !TextUtils.isEmpty(answer)) {
                holder.ivItemAnswerHistoryError.setVisibility(View.VISIBLE);
            } else {
                holder.ivItemAnswerHistoryError.setVisibility(View.GONE);
            }

            // The listener receives the list index, worked out with the same arithmetic used for
            // the cell number. For position 13 that is 11.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        int value = 1;
                        int num = position / 10;
                        mListener.onItemClick(position - (num + value));
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return getSize();
    }


    // each row holds one header cell followed by up to 9 answers
    private int getSize() {
        if (list == null) {
            return 0;
        }

        // Example: 20 answers need 3 rows, giving 20 + 2 + 1 = 23 cells and positions 0 to 22.
        // Position 22 maps to index 22 - 3 = 19. With 18 answers the count is 18 + 2 = 20 cells,
        // with no extra header.
        if (list.size() % 9 == 0) {
            return list.size() + list.size() / 9;
        } else {
            return list.size() + list.size() / 9 + 1;
        }
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItemAnswerHistory;
        TextView tvItemAnswerHistoryNum;
        TextView tvItemAnswerHistoryYours;
        TextView tvItemAnswerHistoryRight;
        ImageView ivItemAnswerHistoryError;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Ten cells fill the screen width less the dp2px(20) margin. For example, a width of
            // 1080 with a margin of 60 gives 102 per cell.
            int width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 10;
            ViewGroup.LayoutParams llParams = llItemAnswerHistory.getLayoutParams();
            llParams.width = width;
            llItemAnswerHistory.setLayoutParams(llParams);

            ViewGroup.LayoutParams numParams = tvItemAnswerHistoryNum.getLayoutParams();
            numParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 10;
            numParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 10;
            tvItemAnswerHistoryNum.setLayoutParams(numParams);

            ViewGroup.LayoutParams yoursParams = tvItemAnswerHistoryYours.getLayoutParams();
            yoursParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 10;
            // The two answer cells are 10 dp taller than they are wide, which leaves room for
            // answers wrapped over several lines.
            yoursParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 10 + ScreenUtil.dp2px(10);
            tvItemAnswerHistoryYours.setLayoutParams(yoursParams);

            ViewGroup.LayoutParams rightParams = tvItemAnswerHistoryRight.getLayoutParams();
            rightParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 10;
            rightParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 10 + ScreenUtil.dp2px(10);
            tvItemAnswerHistoryRight.setLayoutParams(rightParams);
        }
    }

    /**
     * This field is null until setOnItemClickListener is called. Clicks are ignored while it is
     * null.
     */
    private onItemClickListener mListener;


    public interface onItemClickListener {
        public void onItemClick(int pos);
    }


}
