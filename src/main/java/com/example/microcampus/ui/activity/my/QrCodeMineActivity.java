/*
 * Shows the signed-in user's own QR code together with the nickname, avatar and labels, all read
 * from the global Constants. Setup builds a horizontal label list. When an account id is present,
 * it encodes the people flag and that id on a worker thread, with the app logo drawn in the
 * centre, and posts the bitmap back to the UI thread. loadData then fills in the text, the avatar
 * and the labels, using the adapter created during setup.
 */
package com.example.microcampus.ui.activity.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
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
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.CircleImageView;

import java.util.List;

public class QrCodeMineActivity extends BaseActivity {
    @BindView(R.id.iv_qr_code_mine_pic)
    ImageView ivPic;
    @BindView(R.id.tv_qr_code_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_personal_information_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.rv_qr_code_label)
    RecyclerView rv_label;
    /**
     * Created in initViewsAndEvents. loadData calls setData on it, so loadData must run after
     * setup or it meets a null adapter.
     */
    private LabelAdapter labelAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_qr_code_mine;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.qr_code_mine_title);
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);

        // Labels sit in a single sideways-scrolling row. Nested scrolling is off so the list takes
        // no part in an enclosing scroll. Fixed size lets item changes skip relayout of the list
        // itself.
        rv_label.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_label.setNestedScrollingEnabled(false);
        rv_label.setHasFixedSize(true);
        labelAdapter = new LabelAdapter(this);
        rv_label.setAdapter(labelAdapter);

        // An empty account id leaves the code image blank and never enters the loading state.
        if (!TextUtils.isEmpty(Constants.APAY_ID)) {
            showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // personal QR code content: "aP,<account id>", encoded, with the app logo in the center
                    Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_qrcode);
                    String qrContentEn = ImUtils.encodeImAdd(QrCodeActivity.QR_ADD_PEOPLE_FLAG + "," + Constants.APAY_ID);
                    // The extra arguments give black modules on white and place the logo bitmap in
                    // the middle of the 200 dp code.
                    final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode(qrContentEn, ScreenUtil.dp2px(200), Color.BLACK, Color.WHITE, logoBitmap);

                    QrCodeMineActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivPic.setImageBitmap(qrPic);
                            showSuccess();
                        }
                    });
                }
            }).start();
        }


    }

    @Override
    protected void loadData() {
        String nickname = Constants.NICKNAME;
        tv_nickname.setText(nickname);
        // Loads the avatar from the URL held in Constants.HEAD, passing head_icon in the load
        // options.
        ILFactory.getLoader().loadNet(iv_avatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));

        // LABEL holds a JSON array of strings; for example, ["a","b"] gives two labels. An empty
        // string or an empty array leaves the adapter untouched.
        if (!TextUtils.isEmpty(Constants.LABEL)) {
            List<String> labelList = JSON.parseArray(Constants.LABEL, String.class);
            if (labelList != null && labelList.size() > 0) {
                labelAdapter.setData(labelList);
            }
        }
    }
}
