/*
 * Connects the eight view fields of a works-list row holder to views inside one inflated row, and
 * clears them again. The constructor looks up each id under the given row view with
 * Utils.findRequiredViewAsType, which fails at once if a view is missing or has the wrong type;
 * the quoted field name is used in that error. unbind is the reverse step: after it runs, the
 * holder's view fields are null and the binding is spent.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewMusicWorksListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; it is set to null by unbind, which marks the binding as used
     * up.
     */
    private NewMusicWorksListAdapter.MyViewHolder target;

    /**
     * Must be given the row's root view, since every id is searched only below source; a layout
     * without one of these ids makes construction fail.
     */
    public NewMusicWorksListAdapter$MyViewHolder_ViewBinding(NewMusicWorksListAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.rlItemWorksListPic = Utils.findRequiredViewAsType(source, R.id.rl_item_newmusic_works_list_pic, "field 'rlItemWorksListPic'", RelativeLayout.class);
        target.ivItemWorksListPic = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_works_list_pic, "field 'ivItemWorksListPic'", ImageView.class);
        target.ivItemWorksListIsPass = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_works_list_ispass, "field 'ivItemWorksListIsPass'", ImageView.class);
        target.tvItemWorksListTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_works_list_title, "field 'tvItemWorksListTitle'", TextView.class);
        target.tvItemWorksListName = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_works_list_name, "field 'tvItemWorksListName'", TextView.class);
        target.tvItemWorksListSchool = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_works_list_school, "field 'tvItemWorksListSchool'", TextView.class);
        target.tvItemWorksListDate = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_works_list_date, "field 'tvItemWorksListDate'", TextView.class);
        target.tvItemWorksListBallot = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_works_list_ballot, "field 'tvItemWorksListBallot'", TextView.class);
    }

    @Override
    public void unbind() {
        NewMusicWorksListAdapter.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlItemWorksListPic = null;
        target.ivItemWorksListPic = null;
        target.ivItemWorksListIsPass = null;
        target.tvItemWorksListTitle = null;
        target.tvItemWorksListName = null;
        target.tvItemWorksListSchool = null;
        target.tvItemWorksListDate = null;
        target.tvItemWorksListBallot = null;
    }
}
