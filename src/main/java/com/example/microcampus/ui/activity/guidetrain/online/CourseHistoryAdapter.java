/*
 * Adapts a ListView that shows the options of one answered question. Each row gets a letter from A
 * to Z by its position, and the option text from its Specs entry. A row is highlighted when its
 * index, written as a string, appears in checked. is_muit picks square multiselect drawables or
 * round radio drawables for both the plain and the highlighted state. Rows reuse convertView, with
 * a MyViewHolder kept in the view's tag.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.CourseAnswerEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseHistoryAdapter  extends BaseAdapter {

    /**
     * Letters are indexed by row position, so specs may hold at most 26 entries.
     */
    private String []options;

    private List<CourseAnswerEntity.Specs> specs=new ArrayList<>();
    private Context mContext;

    /**
     * Only the exact string "1" selects multiselect styling; any other value, null included, uses
     * radio styling.
     */
    private String is_muit;
    /**
     * Zero-based option indexes as strings, e.g. {"0","2"} highlights A and C; it must be non-null
     * because getView loops over it.
     */
    private String  []checked;

    public CourseHistoryAdapter(Context context, List<CourseAnswerEntity.Specs> specs, String is_muit, String[] checked) {
        this.mContext = context;
        this.specs = specs;
        this.is_muit = is_muit;
        this.checked = checked;
        options = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    @Override
    public int getCount() {
        return specs.size();
    }

    @Override
    public Object getItem(int position) {
        return specs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder = null;
        // A new row is inflated without a parent and its two text views are cached in the tag, so
        // recycled rows skip findViewById.
        if (convertView == null) {
            myViewHolder = new MyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_answer, null);
            myViewHolder.tvCourseAnswerOptions = (TextView) convertView.findViewById(R.id.tv_course_answer_options);
            myViewHolder.tvCourseAnswerOptionsName = (TextView) convertView.findViewById(R.id.tv_course_answer_options_name);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }

        if ("1".equals(is_muit)) {
            String  local = position + "";
            // The unchosen style is applied first and only overridden on a match, so a recycled
            // row that was highlighted is reset.
            myViewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_multiselect_unchoose);
            myViewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.train_title));
            for (int i = 0; i < checked.length; i++) {
                if (local.equals(checked[i])) {
                    myViewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_multiselect_choose);
                    myViewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
                }
            }
        } else {
            // Same matching as the multiselect branch, with radio drawables; several matching
            // entries just apply the chosen style again.
            String local = position + "";
            myViewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_radio_unchoose);
            myViewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.train_title));
            for (int i = 0; i < checked.length; i++) {
                if (local.equals(checked[i])) {
                    myViewHolder.tvCourseAnswerOptions.setBackgroundResource(R.drawable.bg_radio_choose);
                    myViewHolder.tvCourseAnswerOptions.setTextColor(mContext.getResources().getColor(R.color.main_white));
                }
        }
        }
        myViewHolder.tvCourseAnswerOptions.setText(options[position]);
        if (!TextUtils.isEmpty(specs.get(position).getT())) {
            myViewHolder.tvCourseAnswerOptionsName.setText(specs.get(position).getT());
        }
        return convertView;
    }

    public class MyViewHolder {
        TextView tvCourseAnswerOptions,tvCourseAnswerOptionsName;
    }
}
