/*
 * Binds the recycler view and the empty-text view of MallClassifyActivity by id, and sets both
 * back to null on unbind.
 */
package com.example.microcampus.ui.activity.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MallClassifyActivity_ViewBinding implements Unbinder {
  private MallClassifyActivity target;

  public MallClassifyActivity_ViewBinding(MallClassifyActivity target) {
    // Searches the activity's whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MallClassifyActivity_ViewBinding(MallClassifyActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has a different type.
    target.xRecyclerViewMallClassify = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_mall_classify, "field 'xRecyclerViewMallClassify'", XRecyclerView.class);
    target.tvMallSearchGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.tv_mall_search_goods_empty, "field 'tvMallSearchGoodsEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    MallClassifyActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewMallClassify = null;
    target.tvMallSearchGoodsEmpty = null;
  }
}
