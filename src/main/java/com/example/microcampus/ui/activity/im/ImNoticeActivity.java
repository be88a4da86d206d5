/*
 * Settings screen for IM notifications with three switches: sound, vibration and quiet mode. Each
 * switch starts from the value stored through GetData (defaults: sound on, vibration on, quiet
 * off). Each change is saved under its Constants key and pushed into an ImCusNotification. When
 * quiet mode is on, the sound and vibration group is hidden.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.baichuan.ImCusNotification;
import com.example.microcampus.ui.base.BaseActivity;

public class ImNoticeActivity extends BaseActivity
{
    /**
     * These four views are filled in by ImNoticeActivity_ViewBinding and must be bound before
     * initViewsAndEvents uses them.
     */
    Switch swVoice;
    Switch swVibrator;
    LinearLayout llParent;
    Switch swQuiet;

    /**
     * Only its setNeedQuiet, setNeedSound and setNeedVibrator setters are used here.
     */
    private ImCusNotification imCusNotification;

    @Override
    protected int getBaseContentViewLayout()
    {
        return R.layout.activity_im_notice;
    }

    @Override
    protected void initViewsAndEvents()
    {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.setting_im_notice_title);
        // Built with a null argument; this screen uses only its setters.
        imCusNotification = new ImCusNotification(null);

        // The stored values are applied before any listener is attached, so these setChecked calls
        // trigger no save or notification update.
        swVoice.setChecked((Boolean) GetData.get(this, Constants.ALIBAICHUAN_VOICE_KEY, true));
        swVibrator.setChecked((Boolean) GetData.get(this, Constants.ALIBAICHUAN_VIBRATOR_KEY, true));
        swQuiet.setChecked((Boolean) GetData.get(this, Constants.ALIBAICHUAN_QUIET_KEY, false));
        // Applies the stored quiet state to the group's visibility, since the quiet listener does
        // not exist yet.
        swShow(swQuiet.isChecked());
        // Order in each listener: update visibility (quiet only), persist, then apply to the
        // notification object.
        swQuiet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                swShow(isChecked);
                GetData.save(ImNoticeActivity.this, Constants.ALIBAICHUAN_QUIET_KEY, isChecked);
                imCusNotification.setNeedQuiet(isChecked);
            }
        });
        swVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                GetData.save(ImNoticeActivity.this, Constants.ALIBAICHUAN_VOICE_KEY, isChecked);
                imCusNotification.setNeedSound(isChecked);
            }
        });
        swVibrator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                GetData.save(ImNoticeActivity.this, Constants.ALIBAICHUAN_VIBRATOR_KEY, isChecked);
                imCusNotification.setNeedVibrator(isChecked);
            }
        });
    }

    /**
     * true hides llParent and false shows it. Hiding only changes visibility, so the hidden
     * switches keep their saved values.
     */
    private void swShow(boolean flag)
    {
        if(flag)
        {
            llParent.setVisibility(View.GONE);
        }
        else
        {
            llParent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData()
    {
    }

    @Override
    protected void getBundleExtras(Bundle extras)
    {
    }

    @Override
    protected boolean setOtherStatusBar()
    {
        return false;
    }

}
