/*
 * Binds the eight view fields of SignFaceToFaceShowActivity to their layout ids and clears them
 * again on unbind, following ButterKnife's Unbinder contract. Each lookup is a required find with
 * a type check, so a missing id or a wrong view type fails at bind time with the quoted field name
 * in the message.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class SignFaceToFaceShowActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null after unbind, which is how a second unbind is detected.
     */
    private SignFaceToFaceShowActivity target;
    
    @UiThread
    public SignFaceToFaceShowActivity_ViewBinding(SignFaceToFaceShowActivity target) {
        // Searches the whole window decor view, so the content layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public SignFaceToFaceShowActivity_ViewBinding(SignFaceToFaceShowActivity target, View source) {
        this.target = target;
        
        target.tvFaceToFaceSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_face_to_face_sign_title, "field 'tvFaceToFaceSignTitle'", TextView.class);
        // The map is bound from an id named like a frame layout, but the type check requires a
        // MapView there, and the activity also needs its parent to be a RelativeLayout.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.framelayout_face_to_face_sign_map, "field 'mMapView'", MapView.class);
        target.ivFaceToFaceSignState = Utils.findRequiredViewAsType(source, R.id.iv_face_to_face_sign_state, "field 'ivFaceToFaceSignState'", ImageView.class);
        target.tvFaceToFaceSignSign = Utils.findRequiredViewAsType(source, R.id.tv_face_to_face_sign_sign, "field 'tvFaceToFaceSignSign'", TextView.class);
        target.tvSignFaceToFaceSeePeopele = Utils.findRequiredViewAsType(source, R.id.tv_sign_face_to_face_seePeopele, "field 'tvSignFaceToFaceSeePeopele'", TextView.class);
        target.tvDormitorySignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_publisher, "field 'tvDormitorySignPublisher'", TextView.class);
        target.llDormitorySignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_dormitory_sign_publisher, "field 'llDormitorySignPublisher'", LinearLayout.class);
        target.ivReposition = Utils.findRequiredViewAsType(source, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        SignFaceToFaceShowActivity target = this.target;
        // Unbinding twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Only the references are cleared; the MapView's own onDestroy is the activity's job.
        target.tvFaceToFaceSignTitle = null;
        target.mMapView = null;
        target.ivFaceToFaceSignState = null;
        target.tvFaceToFaceSignSign = null;
        target.tvSignFaceToFaceSeePeopele = null;
        target.tvDormitorySignPublisher = null;
        target.llDormitorySignPublisher = null;
        target.ivReposition = null;
    }
}
