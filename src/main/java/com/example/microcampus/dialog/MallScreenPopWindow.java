/*
 * Presents a full-height mall filter panel at the right edge of the screen: a three-column brand
 * grid, a category list, and minimum and maximum price fields. The activity is dimmed while the
 * panel is open, and the chosen filters go back as strings through OnItemClickListener. The brand
 * and category lists are held by reference and given to the two adapters; onClick reads the
 * is_check flags on those shared entities on confirm and clears them on reset. Confirm checks the
 * price range, joins the selected ids with commas ("0" when none are selected), calls the listener
 * and dismisses. Reset clears everything and immediately reports all "0" values, leaving the panel
 * open. The panel on screen is the inner PopupWindow, not this object.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.BrandEntity;
import com.example.microcampus.entity.CatEntity;
import com.example.microcampus.ui.activity.goods.MallScreenBrandItemAdapter;
import com.example.microcampus.ui.activity.goods.MallScreenClassifyAdapter;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//商城筛选
public class MallScreenPopWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity context;
    private OnItemClickListener listener;
    private PopupWindow popupWindow;
    View popview;
    private RecyclerView recyclerViewScreenBrand;//品牌
    private RecyclerView recyclerViewScreenClassify;//分类
    private LinearLayout llMallScreenIsShowAll;//展开全部品牌
    private ImageView ivMallScreenIsShowAll;//是否展开了全部品牌
    private MallScreenBrandItemAdapter brandAdapter;
    private MallScreenClassifyAdapter classifyAdapter;
    private EditText edtScreenMin, edtScreenMax;
    private TextView tv_filter_reset, tv_filter_ensure;
    private List<BrandEntity> mBrandList;
    private List<CatEntity> mCatList;
    /**
     * Tracks whether the brand grid is expanded, in step with the adapter's open flag and the
     * arrow icon; only the expand toggle in onClick flips it.
     */
    private boolean isBrandShowAll = false;//品牌是否已经展开了
    public static final int REQUEST_CODE = 100;

    /**
     * Restores full activity opacity for any dismissal, including the one triggered by confirm.
     */
    @Override
    public void onDismiss() {
        backgroundAlpha(1.0f);
    }

    public interface OnItemClickListener {
        void onClickOKPop(String goods_brand, String cat_id, String goods_min, String goods_max);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both lists are kept by reference, not copied. The expand-toggle check tolerates a null brand
     * list, but confirm and reset iterate both lists directly, so they must be non-null by then.
     */
    public MallScreenPopWindow(Activity context, List<BrandEntity> lstBrand, List<CatEntity> lstCat) {
        this.context = context;
        mBrandList = lstBrand;
        mCatList = lstCat;

        //设置要显示的view
        popview = LayoutInflater.from(context).inflate(R.layout.mall_screen_pop_window, null);
        recyclerViewScreenBrand = popview.findViewById(R.id.recyclerView_screen_brand);
        // Three brands fill one row of the grid.
        recyclerViewScreenBrand.setLayoutManager(new GridLayoutManager(context, 3));//3列
        brandAdapter = new MallScreenBrandItemAdapter(context);
        brandAdapter.setData(mBrandList);
        recyclerViewScreenBrand.setAdapter(brandAdapter);

        recyclerViewScreenClassify = popview.findViewById(R.id.recyclerView_screen_classify);
        recyclerViewScreenClassify.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        classifyAdapter = new MallScreenClassifyAdapter(context);
        classifyAdapter.setData(mCatList);
        recyclerViewScreenClassify.setAdapter(classifyAdapter);

        llMallScreenIsShowAll = popview.findViewById(R.id.ll_mall_screen_isShowAll);
        ivMallScreenIsShowAll = popview.findViewById(R.id.iv_mall_screen_isShowAll);
        edtScreenMin = popview.findViewById(R.id.edt_screen_min);
        edtScreenMax = popview.findViewById(R.id.edt_screen_max);
        tv_filter_reset = popview.findViewById(R.id.tv_filter_reset);
        tv_filter_ensure = popview.findViewById(R.id.tv_filter_ensure);
        llMallScreenIsShowAll.setOnClickListener(this);
        tv_filter_reset.setOnClickListener(this);
        tv_filter_ensure.setOnClickListener(this);

        // The expand toggle appears only when there are more brands than the three grid columns: 4
        // brands show it, 3 or fewer (or null) hide it.
        if (mBrandList != null && mBrandList.size() > 3) {
            llMallScreenIsShowAll.setVisibility(View.VISIBLE);
        } else {
            llMallScreenIsShowAll.setVisibility(View.GONE);
        }

        //创建popupwindow
        popupWindow = new PopupWindow(popview, ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20), ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗外可点击
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this);
    }

    /**
     * The anchor's position is not used for placement; the parent only supplies the window token.
     */
    @Override
    public void showAsDropDown(View parent) {
        //获得popupwindow的宽度
        popview.measure(0, 0);
        // measure(0, 0) measures the content with unspecified constraints to get its natural
        // width. The x offset puts the window's left edge at screen width minus that width; for
        // example, 1080 - 900 = 180, at y 0.
        int popupWindow_width = popview.getMeasuredWidth();//宽度
        //popupwindow显示在屏幕右侧
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                ScreenUtil.getScreenWidth() - popupWindow_width, 0);
        // 设置外部可点击
        popupWindow.setFocusable(true);
        // These flags are set after showing, so they reach the window only through the update()
        // call that follows.
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
        //popupwindow弹出背景变暗
        backgroundAlpha(0.6f);
    }

    //显示popupwindow时,让背景变暗
    public void backgroundAlpha(float bgAlpha) {
        // Applies the alpha to the whole activity window; 0.6 dims it behind the panel, and 1.0
        // from onDismiss restores it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Handlers are chosen by comparing the view's identity against the three registered views.
        if (view == llMallScreenIsShowAll) {//是否展开全部品牌
            // Flips between collapsed (arrow down) and expanded (arrow up), then redraws the grid
            // so the adapter's open flag takes effect.
            if (isBrandShowAll) {
                ivMallScreenIsShowAll.setImageResource(R.mipmap.arrow_down);
                brandAdapter.setIs_open(false);
                brandAdapter.notifyDataSetChanged();
                isBrandShowAll = false;
            } else {
                ivMallScreenIsShowAll.setImageResource(R.mipmap.arrow_up);
                brandAdapter.setIs_open(true);
                brandAdapter.notifyDataSetChanged();
                isBrandShowAll = true;
            }
        } else if (view == tv_filter_ensure) {//确定筛选
            // An empty field becomes "0"; a max of 0 sets no upper bound and is not compared
            // against min.
            String edt_min = "0";
            // A blank or whitespace-only field keeps "0"; otherwise the trimmed text itself is
            // passed on unchanged, so "050" reaches the listener as "050".
            if (!TextUtils.isEmpty(edtScreenMin.getText().toString().trim())) {
                edt_min = edtScreenMin.getText().toString().trim();
            }
            LogUtil.e("选择的最低价钱-->", edt_min);
            String edt_max = "0";
            if (!TextUtils.isEmpty(edtScreenMax.getText().toString().trim())) {
                edt_max = edtScreenMax.getText().toString().trim();
            }
            LogUtil.e("选择的最高价钱-->", edt_max);
            // Max below min clears only the max field and keeps the panel open. Input that is not
            // a number is rejected with the same message.
            try {
                // Example: min "50" and max "30" clears the max field and stops here. Max "0"
                // skips the comparison, so min "50" with max "0" passes. Min "abc" throws and
                // shows the message, leaving both fields as typed.
                if (Double.parseDouble(edt_max) < Double.parseDouble(edt_min) && Double.parseDouble(edt_max) != 0) {
                    edtScreenMax.setText("");
                    ToastUtil.showShort(context, "请输入合理的价格区间");
                    return;
                }
            } catch (NumberFormatException e) {
                ToastUtil.showShort(context, "请输入合理的价格区间");
                return;
            }
            // Collects the checked brands in list order.
            List<BrandEntity> selected_list = new ArrayList<>();
            for (int i = 0; i < mBrandList.size(); i++) {
                if (mBrandList.get(i).is_check()) {
                    selected_list.add(mBrandList.get(i));
                }
            }
            // Only the child entries under each category's getNext are inspected, so the top-level
            // categories themselves never contribute an id.
            List<CatEntity.CatInfoEntity> selected_list_second = new ArrayList<>();
            for (int i = 0; i < mCatList.size(); i++) {
                List<CatEntity.CatInfoEntity> catInfoEntityList = mCatList.get(i).getNext();
                if (catInfoEntityList != null && catInfoEntityList.size() > 0) {
                    for (int j = 0; j < catInfoEntityList.size(); j++) {
                        if (catInfoEntityList.get(j).is_check()) {
                            selected_list_second.add(catInfoEntityList.get(j));
                        }
                    }
                }
            }
            //品牌
            String goods_brand = "0";
            // Builds a comma-separated id string: checked brands "3" and "7" give "3,7", and none
            // leaves "0".
            for (int i = 0; i < selected_list.size(); i++) {
                if (i == 0) {
                    goods_brand = selected_list.get(i).getBrand_id();
                } else {
                    goods_brand = goods_brand + "," + selected_list.get(i).getBrand_id();
                }
            }
            LogUtil.e("选择的品牌id-->", goods_brand);
            //分类
            String cat_id = "0";
            // Category ids are joined the same way: "12,15" for two checked children, "0" when
            // nothing is checked.
            for (int i = 0; i < selected_list_second.size(); i++) {
                if (i == 0) {
                    cat_id = selected_list_second.get(i).getCat_id();
                } else {
                    cat_id = cat_id + "," + selected_list_second.get(i).getCat_id();
                }
            }
            LogUtil.e("选择的分类id-->", cat_id);
            // With no listener registered, the filters are dropped but the panel still closes.
            if (listener != null) {
                //带上品牌和分类，最低价钱，最高价钱去请求数据
                listener.onClickOKPop(goods_brand, cat_id, edt_min, edt_max);
            }
            // Dismissing triggers onDismiss, which restores the activity's opacity.
            popupWindow.dismiss();
        } else if (view == tv_filter_reset) {//重置
            //品牌
            for (int i = 0; i < mBrandList.size(); i++) {
                // Clears the brand checks on the shared entities, so the grid shows them unchecked
                // after the refresh below.
                mBrandList.get(i).setIs_check(false);
            }
            brandAdapter.notifyDataSetChanged();
            //分类
            for (int i = 0; i < mCatList.size(); i++) {
                List<CatEntity.CatInfoEntity> catInfoEntityList = mCatList.get(i).getNext();
                if (catInfoEntityList != null && catInfoEntityList.size() > 0) {
                    for (int j = 0; j < catInfoEntityList.size(); j++) {
                        catInfoEntityList.get(j).setIs_check(false);
                    }
                }
            }
            // Category children are cleared by the same nested walk used on confirm, then the list
            // is redrawn.
            classifyAdapter.notifyDataSetChanged();
            edtScreenMin.setText("");
            edtScreenMax.setText("");
            // Sends "0" for all four values, the same encoding confirm uses for an empty selection
            // and blank prices. The panel stays open because reset never dismisses.
            if (listener != null) {
                //带上品牌和分类，最低价钱为0，最高价钱为0正常去请求数据
                listener.onClickOKPop("0", "0", "0", "0");
            }
        }
    }
}
