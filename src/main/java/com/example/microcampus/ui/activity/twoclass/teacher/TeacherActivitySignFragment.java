/*
 * Shows a sign-in QR code for the id passed in the fragment arguments and replaces it every 30
 * seconds. getFragment stores the id under "id", and initViewsAndEvents reads it into cid, which
 * both the first request in loadData and the later ones in ReData send. Each server reply is
 * parsed into a TwoClassSignEntity, and its code, prefixed with "TA", is encoded into a bitmap on
 * a new thread. The bitmap is then posted through handler to the thread that owns handler. After
 * the first code is shown, runnable calls ReData every 30 seconds until onDestroy removes it.
 * Tapping the button opens TeacherSignHistoryActivity for the same id.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassSignEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;

public class TeacherActivitySignFragment extends BaseFragment implements View.OnClickListener{
    ImageView ivFragmentSignPic;
    TextView tvFragmentSignSign;
    /**
     * Stays empty until arguments are read; without arguments the request is sent with an empty
     * id.
     */
    private String cid = "";
    /**
     * A no-argument Handler attaches to the looper of the thread that builds the fragment, so code
     * posted here runs on that thread and can touch views.
     */
    Handler handler = new Handler();
    /**
     * The "id" key must match the getString call in initViewsAndEvents, or cid is never set.
     */
    public static Fragment getFragment(String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("id", cid);
        TeacherActivitySignFragment fragment = new TeacherActivitySignFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_sign;
    }

    @Override
    protected void initViewsAndEvents() {
        tvFragmentSignSign.setBackgroundResource(TwoClassUtil.frameColorSign());
        tvFragmentSignSign.setTextColor(getResources().getColor(TwoClassUtil.wordColorSign()));
        Bundle arguments = getArguments();
        if (arguments!=null){
            // Bundle.getString returns null when the key is missing, so cid can become null here.
            cid = arguments.getString("id");
        }
        tvFragmentSignSign.setOnClickListener(this);
    }

    /**
     * 页面开始请求数据
     */
    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetQrCode(cid), new SuccessLoadingListenter() {
            @Override
            public void success(final String content) {
                final TwoClassSignEntity signEntity = FastJsonTo.StringToObject(getActivity(), content, TwoClassSignEntity.class);
                // When the reply does not parse, the empty state is shown and the loading state is
                // closed. The code returns before runnable is posted, so the 30-second refresh
                // never starts.
                if (signEntity ==null){
                    showEmpty();
                    showSuccess();
                    return;
                }
                // syncEncodeQRCode blocks until the bitmap is ready, so it runs on its own thread
                // and only the finished bitmap is handed back through handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                       // The code is encoded at a side length of 200 dp converted to pixels.
                       final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode("TA"+signEntity.getCode(), ScreenUtil.dp2px(200));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The views may have been cleared before this post runs. Returning
                                // here also skips showSuccess and never starts the refresh.
                                if (ivFragmentSignPic == null) return;
                                ivFragmentSignPic.setImageBitmap(qrPic);
                                showSuccess();
                                // The first refresh is due 30000 ms after the code appears, and
                                // runnable then reschedules itself.
                                handler.postDelayed(runnable, 30000);
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void fail(String s) {
                showError(s);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

    @Override
    public void onClick(View view) {
       // View.equals compares identity, so only a tap on this exact TextView opens the history
       // screen.
       if (view.equals(tvFragmentSignSign)){
           Bundle bundle = new Bundle();
           bundle.putString("id", cid);
           bundle.putString("title", "签到人");
            readyGo(TeacherSignHistoryActivity.class,bundle);
       }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending post of runnable, which stops the refresh. The one-off bitmap
        // posts are not removed, but they check the view for null before using it.
        handler.removeCallbacks(runnable);
    }
    // 每30秒刷新一次二维码
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            ReData();
            // Reschedules without waiting for ReData's result, because ReData is asynchronous. A
            // failed or empty refresh does not stop the cycle.
            handler.postDelayed(this, 30000);
        }
    };
    protected void ReData() {
        // Sends the same request as loadData but shows no loading, empty or error state. A failure
        // or an unparsable reply leaves the previous code on screen.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetQrCode(cid), new SuccessLoadingListenter() {
            @Override
            public void success(final String content) {
                final TwoClassSignEntity signEntity = FastJsonTo.StringToObject(getActivity(), content, TwoClassSignEntity.class);
                if (signEntity ==null){
                 return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode("TA"+signEntity.getCode(), ScreenUtil.dp2px(200));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment's views may have been cleared while the bitmap was
                                // being encoded, so the image is set only if the view still
                                // exists.
                                if (ivFragmentSignPic!=null){
                                    ivFragmentSignPic.setImageBitmap(qrPic);
                                }

                            }
                        });
                    }
                }).start();
            }

            @Override
            public void fail(String s) {
            }

            @Override
            public void before() {
            }
        });

    }
}
