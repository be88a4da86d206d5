/*
 * Fills PanPublishJobActivity's sixteen form fields from its views and clears them again on
 * unbind. The fields cover the job-type picker row and its text, the phone input, the end-time row
 * and its text, the price input, the unit picker row and its text, the title and description
 * inputs with their counters, the picture grid, the submit button, the address row and a Baidu
 * TextureMapView. Every view is required, so a missing id or wrong type stops the binding with an
 * exception naming the field. unbind works only once: it drops its stored target first, and any
 * later call throws.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class PanPublishJobActivity_ViewBinding implements Unbinder {

    private PanPublishJobActivity target;

    public PanPublishJobActivity_ViewBinding(PanPublishJobActivity target) {
        // Searching from the decor view reaches every view in the window, so the activity's
        // content view must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PanPublishJobActivity_ViewBinding(PanPublishJobActivity target, View source) {
        this.target = target;

        // Field names do not always mirror the ids: rlPublishTypeParent comes from
        // rl_publish_job_type_parent, rlPublishJobUnitTypeParent from rl_publish_job_unit_parent
        // and rlPublishJobAddress from rl_pan_publish_job_address, so renaming either side means
        // updating both.
        target.rlPublishTypeParent = Utils.findRequiredViewAsType(source, R.id.rl_publish_job_type_parent, "field 'rlPublishTypeParent'", RelativeLayout.class);
        target.tvPublishJobType = Utils.findRequiredViewAsType(source, R.id.tv_publish_job_type, "field 'tvPublishJobType'", TextView.class);
        target.etPublishJobPhone = Utils.findRequiredViewAsType(source, R.id.et_publish_job_phone, "field 'etPublishJobPhone'", EditText.class);
        target.rlPublishJobEndTimeParent = Utils.findRequiredViewAsType(source, R.id.rl_publish_job_end_time_parent, "field 'rlPublishJobEndTimeParent'", RelativeLayout.class);
        target.tvPublishJobEndTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_job_end_time, "field 'tvPublishJobEndTime'", TextView.class);
        target.etPublishJobPriceNum = Utils.findRequiredViewAsType(source, R.id.et_publish_job_price_num, "field 'etPublishJobPriceNum'", EditText.class);
        target.rlPublishJobUnitTypeParent = Utils.findRequiredViewAsType(source, R.id.rl_publish_job_unit_parent, "field 'rlPublishJobUnitTypeParent'", RelativeLayout.class);
        target.tvPublishJobUnitType = Utils.findRequiredViewAsType(source, R.id.tv_publish_job_unit_type, "field 'tvPublishJobUnitType'", TextView.class);
        target.etPublishJobTitle = Utils.findRequiredViewAsType(source, R.id.et_publish_job_title, "field 'etPublishJobTitle'", EditText.class);
        target.tvPublishJobTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_job_title_count, "field 'tvPublishJobTitleCount'", TextView.class);
        target.etPublishJobDes = Utils.findRequiredViewAsType(source, R.id.et_publish_job_des, "field 'etPublishJobDes'", EditText.class);
        target.tvPublishJobDesCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_job_des_count, "field 'tvPublishJobDesCount'", TextView.class);
        target.sgvPublishJobPic = Utils.findRequiredViewAsType(source, R.id.sgv_publish_job_pic, "field 'sgvPublishJobPic'", NoScrollGridView.class);
        target.tvPublishJobSubmit = Utils.findRequiredViewAsType(source, R.id.tv_publish_job_submit, "field 'tvPublishJobSubmit'", TextView.class);
        target.rlPublishJobAddress = Utils.findRequiredViewAsType(source, R.id.rl_pan_publish_job_address, "field 'rlPublishJobAddress'", RelativeLayout.class);
        // The map view is looked up like any other view; nothing here touches its lifecycle, which
        // stays with the activity.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_pan_publish_job, "field 'mMapView'", TextureMapView.class);
    }

    @Override
    public void unbind() {
        PanPublishJobActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing fields makes any second unbind fail at the check
        // above.
        this.target = null;

        target.rlPublishTypeParent = null;
        target.tvPublishJobType = null;
        target.etPublishJobPhone = null;
        target.rlPublishJobEndTimeParent = null;
        target.tvPublishJobEndTime = null;
        target.etPublishJobPriceNum = null;
        target.rlPublishJobUnitTypeParent = null;
        target.tvPublishJobUnitType = null;
        target.etPublishJobTitle = null;
        target.tvPublishJobTitleCount = null;
        target.etPublishJobDes = null;
        target.tvPublishJobDesCount = null;
        target.sgvPublishJobPic = null;
        target.tvPublishJobSubmit = null;
        target.rlPublishJobAddress = null;
        // Only the reference is cleared; the map view itself is neither paused nor destroyed by
        // unbind.
        target.mMapView = null;
    }
}
