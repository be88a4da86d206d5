/*
 * Personal sign-in code screen showing the user's QR code, nickname, avatar and labels, all taken
 * from Constants. When APAY_ID is non-empty, initViewsAndEvents encodes "aP," plus that id through
 * ImUtils.encodeImAdd into a 200dp QR bitmap with the app logo. This runs on a background thread,
 * and the bitmap is then posted to the image view on the UI thread. loadData fills the nickname,
 * avatar and labels. It calls setData on the adapter created in initViewsAndEvents, so it relies
 * on that method having run first.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.activity.my.LabelAdapter;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.CircleImageView;

import java.util.List;

/**
 * @describe 个人带签到码
 */
public class StudentCodeFragment extends BaseFragment {
    @BindView(R.id.iv_qr_code_mine_pic)
    ImageView ivPic;
    @BindView(R.id.tv_qr_code_nickname)
    TextView tv_nickname;
    @BindView(R.id.rv_qr_code_label)
    RecyclerView rv_label;

    /**
     * Created in initViewsAndEvents and filled by loadData.
     */
    private LabelAdapter labelAdapter;
    @BindView(R.id.iv_personal_information_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_qr_code_mine_hint)
    TextView tvQrCodeMineHint;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_qr_code_mine;
    }

    @Override
    protected void initViewsAndEvents() {
        tvQrCodeMineHint.setVisibility(View.GONE);
        rv_label.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        //关闭嵌套滚动
        rv_label.setNestedScrollingEnabled(false);
        // Label changes do not resize the RecyclerView itself.
        rv_label.setHasFixedSize(true);
        labelAdapter = new LabelAdapter(getActivity());
        rv_label.setAdapter(labelAdapter);
        //生成二维码图片可能较慢，因此放在新线程中
        if (!TextUtils.isEmpty(Constants.APAY_ID)) {
            // With an empty APAY_ID no code is generated and no loading state is shown, so the
            // image stays empty.
            showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_qrcode);
                    // syncEncodeQRCode blocks until the bitmap is built, which is why it runs off
                    // the UI thread. ScreenUtil.dp2px(200) gives the size in pixels.
                    final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode(ImUtils.encodeImAdd("aP,"+Constants.APAY_ID), ScreenUtil.dp2px(200), Color.BLACK, Color.WHITE, logo);
                    // getActivity() returns null if the fragment detaches before encoding
                    // finishes, and ivPic is null once the view is gone before this runs.
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ivPic == null) {
                                return;
                            }
                            ivPic.setImageBitmap(qrPic);
                            // Ends the loading state started above, but only if the view still
                            // exists.
                            showSuccess();
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    protected void loadData() {
        //个人昵称
        tv_nickname.setText(Constants.NICKNAME);
        //头像
        ILFactory.getLoader().loadNet(iv_avatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        //个人标签
        if (!TextUtils.isEmpty(Constants.LABEL)) {
            // LABEL holds a JSON array of strings. A null or empty list leaves the adapter
            // untouched, and malformed JSON makes parseArray throw.
            List<String> labelList = JSON.parseArray(Constants.LABEL, String.class);
            if (labelList != null && labelList.size() > 0)
                labelAdapter.setData(labelList);
        }
    }

    /**
     * 创建个人签到码页
     */
    public static Fragment getFragment() {
        // No arguments are needed because every value shown comes from Constants.
        return new StudentCodeFragment();
    }
}
