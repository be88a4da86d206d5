/*
 * Debug screen that opens document previews for five sample files and works with beacon scanning
 * and advertising. Each preview button puts a fixed file URL under the key SCHOOLPASS_PREVIEW_URL
 * and opens PreviewWebViewActivity, one button each for Word, Excel, PowerPoint, plain text and
 * PDF. All beacon work goes through the BeaconUtil singleton. Scanning starts when the beacon
 * service connects, advertising starts after a result with request code 0 and RESULT_OK, and
 * advertising is stopped in onDestroy.
 */
package com.example.microcampus.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.microcampus.R;
import com.example.microcampus.entity.BeaconEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BeaconUtil;
import com.example.microcampus.utils.LogUtil;

import java.util.List;

import org.altbeacon.beacon.BeaconConsumer;

public class TestBlueActivity extends BaseActivity implements BeaconConsumer {

    Button btnOpen;
    Button btnAdvertise;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    Button btnWord;
    Button btnExcel;
    Button btnPpt;
    Button btnTxt;
    Button btnPdf;

    @Override
    protected void initViewsAndEvents() {
        // rlBaseTitle and toolbarTitle are inherited from BaseActivity. The button fields used
        // below must already be bound, or these setOnClickListener calls throw
        // NullPointerException.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("TestBlue");

        btnWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener builds a new Bundle holding only the preview URL and hands it to
                // readyGo.
                Bundle bundle = new Bundle();

                bundle.putString("SCHOOLPASS_PREVIEW_URL", "https://files.demo.example/Public/upload/notice/40/13/05428199379509235.docx");
                readyGo(PreviewWebViewActivity.class, bundle);

            }
        });

        btnExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putString("SCHOOLPASS_PREVIEW_URL", "https://files.demo.example/Public/upload/notice/40/13/Excel工作表.xlsx");
                readyGo(PreviewWebViewActivity.class, bundle);

            }
        });

        btnPpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putString("SCHOOLPASS_PREVIEW_URL", "https://files.demo.example/Public/upload/notice/40/13/幻灯片.pptx");
                readyGo(PreviewWebViewActivity.class, bundle);

            }
        });

        btnTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putString("SCHOOLPASS_PREVIEW_URL", "https://files.demo.example/Public/upload/notice/40/13/文本文档.txt");
                readyGo(PreviewWebViewActivity.class, bundle);

            }
        });

        btnPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putString("SCHOOLPASS_PREVIEW_URL", "https://files.demo.example/Public/upload/notice/40/13/Diagram 1.pdf");
                readyGo(PreviewWebViewActivity.class, bundle);

            }
        });

    }

    @Override
    public void onBeaconServiceConnect() {
        // The callback receives a list of BeaconEntity results, which it only passes to LogUtil.e
        // under TAG.
        BeaconUtil.getInstance().startBeaconScan(new BeaconUtil.OnScanBeaconResult() {
            @Override
            public void onScanOnce(List<BeaconEntity> beaconEntities) {
                LogUtil.e(TAG, beaconEntities.toString());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, is left to the base class.
        if(requestCode == 0 && resultCode == RESULT_OK){
            startAdvertise();
        }
    }

    private void startAdvertise(){
        // When checkSupportAdvertise returns false, nothing is advertised and nothing is shown to
        // the user.
        if (BeaconUtil.getInstance().checkSupportAdvertise(TestBlueActivity.this)) {
            BeaconUtil.getInstance().startBeaconAdvertise("5555", "6666");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, whether or not advertising was ever started.
        BeaconUtil.getInstance().stopBeaconAdvertise();
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_test_blue;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
