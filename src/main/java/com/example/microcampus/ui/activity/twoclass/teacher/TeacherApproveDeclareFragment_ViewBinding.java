/*
 * Fills the list field of TeacherApproveDeclareFragment from the root view, and clears it on
 * unbind. The lookup throws if rv_teacher_approve_list is absent or is not an XRecyclerView. A
 * second call to unbind throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TeacherApproveDeclareFragment_ViewBinding implements Unbinder {
  private TeacherApproveDeclareFragment target;

  public TeacherApproveDeclareFragment_ViewBinding(TeacherApproveDeclareFragment target,
      View source) {
    this.target = target;

    target.rvTeacherApproveList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_approve_list, "field 'rvTeacherApproveList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherApproveDeclareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherApproveList = null;
  }
}
