/*
 * Shows a non-cancellable dialog that lists one text field per TitleEntity, with each entry's q as
 * the hint and its name as the text. Edits are written straight back into the same list passed to
 * showDialog, so the caller's objects change as the user types. Confirm requires every name to be
 * non-empty, then hands the whole list as a fastjson string to the ensure listener and dismisses.
 * Cancel calls the cancel listener and dismisses, and the close icon only dismisses. The adapter
 * and holder read the list through the outer field that showDialog sets.
 */
package com.example.microcampus.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

public class ClassEnrollInfoDialog {
    private Context context;
    private Dialog dialog;
    private EnsureListener listener;
    private CancelListener onListener;
    /**
     * Set by showDialog and shared with the adapter, which both reads and edits it.
     */
    private List<TitleEntity> list;

    public ClassEnrollInfoDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        // Back presses and outside taps do not close it; only the three buttons do.
        dialog.setCancelable(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showDialog(final List<TitleEntity> list) {
        this.list = list;
        // Layout, size and flags are applied after show(), because AlertDialog installs its own
        // content when first shown and would replace content set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        // AlertDialog sets these flags when it has no text input of its own; clearing them lets
        // the row EditTexts take focus and bring up the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(R.layout.dialog_class_enroll_info);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen less a 60 dp margin, e.g. 1080 px minus a 180 px margin gives 900.
        // Height is two thirds of the screen, e.g. 1920 * 2 / 3 = 1280.
        params.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(60);
        params.height = ScreenUtil.getScreenHeight() * 2 / 3;
        window.setAttributes(params);
        RecyclerView recyclerView = window.findViewById(R.id.recyclerView_dialog_class_enroll_info);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Created after this.list is set, because getItemCount reads it.
        enrollInfoAdapter adapter = new enrollInfoAdapter();
        recyclerView.setAdapter(adapter);
        TextView tv_cancel = window.findViewById(R.id.tv_dialog_enroll_info_cancel);
        TextView tv_ensure = window.findViewById(R.id.tv_dialog_enroll_info_ensure);
        ImageView iv_close = window.findViewById(R.id.iv_dialog_enroll_info_close);
        //报名提交资料 标题
        TextView tv_dialog_class_enroll_title = window.findViewById(R.id.tv_dialog_class_enroll_title);
        tv_dialog_class_enroll_title.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(TwoClassUtil.EnrolTitleIcon()),
                null, null, null);
        tv_cancel.setBackgroundResource(TwoClassUtil.dialogColorStroke());
        tv_ensure.setBackgroundResource(TwoClassUtil.dialogColorSolid());
        tv_cancel.setTextColor(context.getResources().getColor(TwoClassUtil.wordColor()));
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts context to Activity, so this dialog must be built with an Activity.
                BaseTools.closeKeyBord((Activity) context);
                // Stops at the first entry with an empty name, shows that entry's q as a toast and
                // leaves the dialog open. An empty list passes the check and sends "[]".
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getName())) {
                        ToastUtil.showShort(context, list.get(i).getQ());
                        return;
                    }
                }

                if (listener != null) {
                    // Serialises the edited list, including every name typed into the rows.
                    listener.onEnsureClick(JSON.toJSONString(list));
                }
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onCancelClick();
                }
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without calling either listener.
                dialog.dismiss();
            }
        });
    }

    public void setEnsureClickListener(EnsureListener listener) {
        this.listener = listener;
    }

    public void setCancelClickListener(CancelListener onListener) {
        this.onListener = onListener;
    }

    public interface EnsureListener {
        void onEnsureClick(String json);
    }

    public interface CancelListener {
        void onCancelClick();
    }

    class enrollInfoAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_dialog_class_enroll_info, viewGroup, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
            // The tag is updated before setText. Watchers left on a recycled EditText from earlier
            // binds then see a different position and skip writing.
            holder.etDialogEnrollInfoName.setTag(position);
            holder.etDialogEnrollInfoName.setHint(list.get(position).getQ());
            holder.etDialogEnrollInfoName.setText(list.get(position).getName());
            // Each bind adds another watcher without removing earlier ones; the tag comparison
            // below lets only the watcher for the row now shown update the list.
            holder.etDialogEnrollInfoName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int pos = (int) holder.etDialogEnrollInfoName.getTag();
                    if (pos == position) {
                        // A cleared field stores an empty name, which the confirm check then
                        // rejects.
                        if (!TextUtils.isEmpty(s.toString())) {
                            list.get(pos).setName(s.toString());
                        } else {
                            list.get(pos).setName("");
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_dialog_enroll_info_name)
        EditText etDialogEnrollInfoName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills etDialogEnrollInfoName through the matching _ViewBinding class, which throws
            // if the view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
