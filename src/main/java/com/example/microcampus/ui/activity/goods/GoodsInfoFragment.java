/*
 * Shows one goods item's detail page: initViewsAndEvents wires views and listeners, loadData
 * fetches the item by the "id" argument, setInfo fills header, price, stock, badges, banner and
 * recommendations, and getGoodsDetails fills the detail-image list. The purchase quantity lives in
 * an EditText that plus/minus clicks, a TextWatcher and a layout-change listener all read and
 * rewrite. setTextView recolors those buttons against the stock held in goodsInfoEntity.
 * Bottom-bar clicks use that quantity and entity for chat, shop, cart, buy and collection
 * requests. EventBus string events can reload the item or make the scroll container show a view.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.base.BaseAppManager;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.dialog.GoodsStockDialog;
import com.example.microcampus.entity.ConfirmOrderEntity;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.GoodsInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.order.ConfirmOrderActivity;
import com.example.microcampus.ui.activity.order.ShopCarActivity;
import com.example.microcampus.ui.activity.order.ShopInfoActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.GoodsInfo.GradationScrollView;
import com.example.microcampus.widget.GoodsInfo.ScrollViewContainer;
import com.example.microcampus.widget.simplifyspan.SimplifySpanBuild;
import com.example.microcampus.widget.simplifyspan.unit.SpecialImageUnit;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
*  商品详情 fragment
* */
public class GoodsInfoFragment extends BaseFragment implements View.OnClickListener, View.OnLayoutChangeListener {
    //头部 图片轮播
    @BindView(R.id.banner_goods_inf_top_img)
    Banner bannerGoodsInfTopImg;
    //头部 标题
    @BindView(R.id.tv_goods_info_top_title)
    TextView tvGoodsInfoTopTitle;
    //商品快递
    @BindView(R.id.tv_goods_info_top_express)
    TextView tvGoodsInfoTopExpress;
    //当前库存
    @BindView(R.id.tv_good_info_top_store)
    TextView tvGoodInfoTopStore;
    //促销名字
    @BindView(R.id.tv_goods_info_top_romotion)
    TextView tvGoodsInfoTopRomotion;
    //商品价格
    @BindView(R.id.tv_goods_info_top_price)
    TextView tvGoodsInfoTopPrice;
    //商品原价
    @BindView(R.id.tv_goods_info_top_original_price)
    TextView tvGoodsInfoTopOriginalPrice;
    //商品购买人数
    @BindView(R.id.tv_goods_info_top_buyers_num)
    TextView tvGoodsInfoTopBuyersNum;
    //积分
    @BindView(R.id.tv_goods_info_top_integral)
    TextView tvGoodsInfoTopIntegral;
    //商品商家
    @BindView(R.id.tv_goods_info_top_shop_name)
    TextView tvGoodsInfoTopShopName;
    //商品好评率
    @BindView(R.id.tv_goods_info_top_praise_rate)
    TextView tvGoodsInfoTopPraiseRate;

    //商品数量
    @BindView(R.id.tv_goods_info_top_minus)
    TextView tvGoodsInfoTopMinus;
    /**
     * Purchase quantity, typed or stepped. Every path that reads it calls Integer.parseInt on its
     * text, so non-digit text would throw NumberFormatException. Each setText on it re-enters the
     * TextWatcher added in initViewsAndEvents.
     */
    @BindView(R.id.tv_goods_info_top_goods_num)
    EditText tvGoodsInfoTopGoodsNum;
    /**
     * Plus button; setTextView grays it once the quantity equals the stock and turns it black
     * again below the stock.
     */
    @BindView(R.id.tv_goods_info_top_plus)
    TextView tvGoodsInfoTopPlus;
    //商品相似与热销商品
    @BindView(R.id.rv_goods_info_top_list)
    RecyclerView rvGoodsInfoTopList;
    //内容 相似与热销商品
    @BindView(R.id.ll_goods_info_top_list_content)
    LinearLayout llGoodsInfoTopListContent;

    //自定义控件scrollview
    @BindView(R.id.scrollview)
    GradationScrollView scrollview;
    /**
     * Container for the scrolling top part and the detail part. onLayoutChange switches its bottom
     * margin between 0 and 45dp as the keyboard opens and closes. Its shown-view index is passed
     * to the host through listener.
     */
    @BindView(R.id.sv_container)
    ScrollViewContainer svContainer;

    //底部 商品收藏 --店铺
    @BindView(R.id.tv_good_detail_bottom_collection)
    TextView tvGoodDetailBottomCollection;
    /**
     * Tapping this area opens the supplier's shop page in onClick.
     */
    @BindView(R.id.ll_good_detail_service)
    LinearLayout llGoodDetailService;
    //客服
    @BindView(R.id.tv_good_detail_bottom_custom_service)
    TextView tvGoodDetailBottomCustomService;
    //商品购物车
    @BindView(R.id.tv_good_detail_bottom_shop_cart)
    TextView tvGoodDetailBottomShopCart;
    //商品购买
    @BindView(R.id.tv_good_detail_bottom_buy)
    TextView tvGoodDetailBottomBuy;

    //商品详情
    @BindView(R.id.tv_good_detail_bottom_img_list)
    TextView tvGoodDetailBottomImgList;
    //商品详情图片
    @BindView(R.id.nlv_good_detail_bottom_img_list)
    RecyclerView nlvGoodDetailBottomImgList;

    //商品底部布局
    @BindView(R.id.ll_good_detail_bottom)
    LinearLayout llGoodDetailBottom;
    //获取当前的id
    private String id = "";
    //相似商品适配器
    RecommendGoodsAdapter adapter;
    //商品数据
    private GoodsInfoEntity goodsInfoEntity = null;
    //图片设置
    Drawable top_y = null;
    /**
     * top_y is the icon for a collected item (is_collection "1") and top_b the icon for one not
     * collected. Both are loaded once in initViewsAndEvents and swapped in as the collection
     * button's top drawable.
     */
    Drawable top_b = null;
    /**
     * Stock warning that onLayoutChange shows when the entered quantity exceeds the stock; created
     * in initViewsAndEvents and recreated there if null.
     */
    private GoodsStockDialog dialog;
    /**
     * Root view on which onResume registers this fragment as an OnLayoutChangeListener, so its
     * size changes reach onLayoutChange.
     */
    View activityRootView;

    /**
     * Host activity, set in onAttach, that receives the scroll container's shown-view index.
     */
    private onShowListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to implement onShowListener; otherwise attaching
        // throws ClassCastException.
        listener = (onShowListener) context;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected void initViewsAndEvents() {
        // The isRegistered check keeps a repeated initViewsAndEvents call from registering this
        // subscriber with EventBus a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //获取屏幕高度
        screenHeight = ScreenUtil.getScreenHeight();
        //阀值设置为屏幕高度的1/3
        keyHeight = screenHeight / 3;
        // The arguments must carry "id". It keys every request made here: info, details, cart
        // update, immediate purchase and collection.
        id = getArguments().getString("id");
        //商品收藏 图片设置
        top_y = getActivity().getResources().getDrawable(R.mipmap.goods_collection_y);
        top_b = getActivity().getResources().getDrawable(R.mipmap.goods_collection_b);
        //设置banner的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerGoodsInfTopImg.getLayoutParams();
        // Setting the height to the screen width makes the banner square; for example, a 1080 px
        // wide screen gives a 1080 px tall banner.
        params.height = ScreenUtil.getScreenWidth();
        bannerGoodsInfTopImg.setLayoutParams(params);
        //设置banner的模式
        bannerGoodsInfTopImg.setBannerStyle(2);
        //设置banner 关闭自动轮播
        bannerGoodsInfTopImg.isAutoPlay(false);
        //设置相似与热销商品
        rvGoodsInfoTopList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvGoodsInfoTopList.setHasFixedSize(true);
        // With nested scrolling off, the list moves with the enclosing GradationScrollView instead
        // of scrolling by itself; the detail-image list below is set up the same way.
        rvGoodsInfoTopList.setNestedScrollingEnabled(false);
        adapter = new RecommendGoodsAdapter(getContext());
        rvGoodsInfoTopList.setAdapter(adapter);
        //商品详情
        nlvGoodDetailBottomImgList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        nlvGoodDetailBottomImgList.setHasFixedSize(true);
        nlvGoodDetailBottomImgList.setNestedScrollingEnabled(false);
        imageTextGoodsAdapter = new ImageTextGoodsAdapter(getContext());
        nlvGoodDetailBottomImgList.setAdapter(imageTextGoodsAdapter);
        //设置点击事件
        tvGoodsInfoTopMinus.setOnClickListener(this);
        tvGoodsInfoTopPlus.setOnClickListener(this);
        tvGoodDetailBottomCollection.setOnClickListener(this);
        tvGoodDetailBottomShopCart.setOnClickListener(this);
        tvGoodDetailBottomBuy.setOnClickListener(this);
        llGoodDetailService.setOnClickListener(this);
        tvGoodDetailBottomCustomService.setOnClickListener(this);
        // Created up front so onLayoutChange can show it without building it first.
        dialog = new GoodsStockDialog(getContext());
        tvGoodsInfoTopGoodsNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Drops one leading zero, so "05" becomes "5". When the number exceeds the stock, this
            // only closes the keyboard; the value is clamped to the stock in onLayoutChange when
            // the closing keyboard enlarges the layout. The setText here re-enters this method
            // with the shorter text, so setTextView runs for both. Empty text is skipped and stays
            // blank until the keyboard-close path sets "1".
            @Override
            public void afterTextChanged(Editable editable) {
                String string = String.valueOf(editable);
                if (!TextUtils.isEmpty(string)) {
                    int num = Integer.parseInt(string);
                    if (string.length() >= 2) {
                        CharSequence first = string.subSequence(0, 1);
                        if (first.equals("0")) {
                            tvGoodsInfoTopGoodsNum.setText(string.subSequence(1, string.length()));
                        }
                    }
                    // Needs goodsInfoEntity to be loaded. num was parsed before the zero was
                    // dropped, which does not change its value.
                    if (num > goodsInfoEntity.getInfo().getStore()) {
                        BaseTools.closeKeyBord(getActivity());
                    }
                    setTextView();
                }
            }
        });
        // Passes the scroll container's shown-view index on to the host; nothing is sent if
        // listener is null.
        svContainer.setOnShowViewListener(new ScrollViewContainer.onShowCurrentViewListener() {
            @Override
            public void onShowView(int i) {
                if (listener != null) {
                    listener.onShowView(i);
                }
            }
        });
        adapter.setOnItemClickListener(new RecommendGoodsAdapter.onItemClickListener() {
            @Override
            public void setClick(int i) {
                // Opens a new GoodsDetailsActivity for the clicked item's goods_id and finishes
                // the current activity, so detail pages replace each other instead of stacking.
                // The index is checked against the entity's data list, the same list setInfo gave
                // the adapter.
                if (i < goodsInfoEntity.getData().size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", adapter.getDataSource().get(i).getGoods_id());
                    readyGo(GoodsDetailsActivity.class, bundle);
                    getActivity().finish();
                }
            }
        });

    }

    /**
     * Receives String events on the main thread. "onShowCurrentViewListener" calls setShow on the
     * scroll container when it is bound. "goodsInfo" refetches the item and reruns setInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShow(String show) {
        if ("onShowCurrentViewListener".equals(show)) {
            if (svContainer != null) {
                svContainer.setShow();
            }
        }
        if ("goodsInfo".equals(show)) {
            HttpPost.getStringData(this, ShopApiPresent.GetInfo(id), new SuccessLoadingListenter() {
                @Override
                public void success(String response) {
                    // Unlike loadData, this reload does not chain getGoodsDetails, so the loading
                    // state is ended at once, before parsing. A null parse then shows the empty
                    // state.
                    showSuccess();
                    goodsInfoEntity = FastJsonTo.StringToObject(getActivity(), response, GoodsInfoEntity.class);
                    if (goodsInfoEntity != null) {
                        setInfo();
                    } else {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                }

                @Override
                public void fail(String response) {
                    showError(response);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
    }

    //设置全局的参数
    private int screenHeight = 0;//屏幕高度
    /**
     * Minimum change in root-layout height that counts as the keyboard opening or closing; set in
     * initViewsAndEvents to a third of screenHeight.
     */
    private int keyHeight = 0;//软件盘弹起后所占高度阀值
    private ImageTextGoodsAdapter imageTextGoodsAdapter;

    @Override
    public void onResume() {
        super.onResume();
        //注册软件盘弹出收回监听事件
        activityRootView.addOnLayoutChangeListener(this);
    }

    /**
     * Treats a root-layout shrink or growth larger than keyHeight as the soft keyboard opening or
     * closing. For example, with screenHeight 1920, keyHeight is 640. A keyboard of 800 px moves
     * bottom from 1920 to 1120, so oldBottom - bottom = 800 > 640: the bottom bar is hidden and
     * the container margin is zeroed. The reverse change shows the bar again and restores the 45dp
     * margin that leaves room for it. A zero old or new bottom matches neither branch.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //比较Activity根布局与当前布局的大小
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) svContainer.getLayoutParams();
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
            llGoodDetailBottom.setVisibility(View.GONE);
            params.setMargins(0, 0, 0, 0);
            svContainer.setLayoutParams(params);
        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
            llGoodDetailBottom.setVisibility(View.VISIBLE);
            params.setMargins(0, 0, 0, ScreenUtil.dp2px(45));
            svContainer.setLayoutParams(params);
            // On keyboard close the typed quantity is normalized. "0" becomes "1", one leading
            // zero is dropped ("07" becomes "7"), and empty text becomes "1". Each of these
            // setText calls also runs the TextWatcher.
            String num = tvGoodsInfoTopGoodsNum.getText().toString().trim();
            if (!TextUtils.isEmpty(num)) {
                int number = Integer.parseInt(num);
                if (num.equals("0")) {
                    tvGoodsInfoTopGoodsNum.setText("1");
                } else {
                    CharSequence first = num.subSequence(0, 1);
                    if (first.equals("0")) {
                        tvGoodsInfoTopGoodsNum.setText(num.subSequence(1, num.length()));
                    }
                }
                // A value above the stock shows the stock dialog and is replaced by the stock. For
                // example, with stock 5, typing "12" leaves "5" in the field. number was parsed
                // before the zero stripping, which does not change its value.
                if (number > goodsInfoEntity.getInfo().getStore()) {
                    BaseTools.closeKeyBord(getActivity());
                    if (dialog != null) {
                        dialog.showDialog();
                    } else {
                        dialog = new GoodsStockDialog(getContext());
                        dialog.showDialog();
                    }
                    tvGoodsInfoTopGoodsNum.setText(goodsInfoEntity.getInfo().getStore() + "");
                }
                setTextView();
            } else {
                tvGoodsInfoTopGoodsNum.setText("1");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Chat starts only when the item's Apay_id is non-null and non-empty. The EServiceContact
        // is built from that id, and ImLoginUtil's IM kit supplies the chat intent. An empty id
        // shows a toast; a null id or missing entity does nothing.
        if (view == tvGoodDetailBottomCustomService) {//聊天
            if (goodsInfoEntity != null && goodsInfoEntity.getInfo() != null && goodsInfoEntity.getInfo().getApay_id() != null) {
                if (!TextUtils.isEmpty(goodsInfoEntity.getInfo().getApay_id())) {
                    EServiceContact contact = new EServiceContact(goodsInfoEntity.getInfo().getApay_id(), 0);
                    startActivity(ImLoginUtil.getInstance().getIMKit().getChattingActivityIntent(contact));
                } else {
                    ToastUtil.showShort(getContext(), getString(R.string.not_open_chat));
                }
            }
        } else if (view == llGoodDetailService) {//进入商铺
            if (goodsInfoEntity != null && goodsInfoEntity.getInfo() != null) {
                // Asks the app manager to finish ShopInfoActivity, then opens it again with this
                // supplier's name and id.
                BaseAppManager.getAppManager().finishActivity(ShopInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shop_name", goodsInfoEntity.getInfo().getSupplier_name());
                bundle.putString("shop_id", goodsInfoEntity.getInfo().getSupplier_id());
                readyGo(ShopInfoActivity.class, bundle);
            }
        } else if (view == tvGoodDetailBottomShopCart) {//加入购物车
            // An empty or zero quantity is rejected with the insufficient-stock toast, and no
            // request is sent.
            String goodsNum = tvGoodsInfoTopGoodsNum.getText().toString().trim();
            if (TextUtils.isEmpty(goodsNum)) {
                ToastUtil.showShort(getActivity(), "库存数量不足");
                return;
            } else {
                if (!TextUtils.isEmpty(goodsNum)) {
                    if (Integer.parseInt(goodsNum) == 0) {
                        ToastUtil.showShort(getActivity(), "库存数量不足");
                        return;
                    }
                }
            }
            // Updates the cart for this id with the entered quantity. Only a response that decodes
            // to "1" gives the success toast; other data shows nothing, and a failure toasts the
            // returned message.
            HttpPost.getDataDialog(this, ShopApiPresent.UpdCartGoods(id, 0, Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString())), new SuccessListenter() {
                @Override
                public void success(String response) {
                    String data = FastJsonTo.StringToObject(getActivity(), response, String.class);
                    if (!TextUtils.isEmpty(data)) {
                        if (data.equals("1")) {
                            ToastUtil.showShort(getContext(), "添加成功");
                        }
                    }
                }

                @Override
                public void fail(String response) {
                    ToastUtil.showShort(getContext(), response);
                }
            });
        } else if (view == tvGoodDetailBottomBuy) {//立即购买
            // Same empty-or-zero guard as the cart button.
            String goodsNum = tvGoodsInfoTopGoodsNum.getText().toString().trim();
            if (TextUtils.isEmpty(goodsNum)) {
                ToastUtil.showShort(getActivity(), "库存数量不足");
                return;
            } else {
                if (!TextUtils.isEmpty(goodsNum)) {
                    if (Integer.parseInt(goodsNum) == 0) {
                        ToastUtil.showShort(getActivity(), "库存数量不足");
                        return;
                    }
                }
            }
            // The cart button's visibility, set in setInfo, selects the purchase path. It is
            // hidden only for prom_type "2". Other items are added to the cart and open
            // ShopCarActivity on a "1" reply. prom_type "2" items request an immediate order
            // instead.
            if (tvGoodDetailBottomShopCart.getVisibility() == View.VISIBLE) {
                HttpPost.getDataDialog(this, ShopApiPresent.UpdCartGoods(id, 0, Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString())), new SuccessListenter() {
                    @Override
                    public void success(String response) {
                        String data = FastJsonTo.StringToObject(getActivity(), response, String.class);
                        if (!TextUtils.isEmpty(data)) {
                            if (data.equals("1")) {
                                readyGo(ShopCarActivity.class);
                            }
                        }
                    }

                    @Override
                    public void fail(String response) {
                        ToastUtil.showShort(getContext(), response);
                    }
                });
            } else {
                // Immediate purchase. The returned ConfirmOrderEntity goes to ConfirmOrderActivity
                // along with the quantity text as "dataNum" and type "1". A null entity opens
                // nothing; a failure toasts the message.
                HttpPost.getDataDialog(this, ShopApiPresent.GetImmediately(id, tvGoodsInfoTopGoodsNum.getText().toString()), new SuccessListenter() {
                    @Override
                    public void success(String response) {
                        showSuccess();
                        ConfirmOrderEntity confirmOrderEntity = FastJsonTo.StringToObject(getActivity(), response, ConfirmOrderEntity.class);
                        if (confirmOrderEntity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", confirmOrderEntity);
                            bundle.putString("dataNum", tvGoodsInfoTopGoodsNum.getText().toString());
                            bundle.putString("type", "1");
                            readyGo(ConfirmOrderActivity.class, bundle);
                        }
                    }

                    @Override
                    public void fail(String response) {
                        ToastUtil.showShort(getActivity(), response);
                    }
                });

            }
        } else if (view == tvGoodsInfoTopMinus) {
            //数量减
            if (TextUtils.isEmpty(tvGoodsInfoTopGoodsNum.getText().toString())) {
                return;
            }
            // Decrements only above 1, so 3 becomes 2 while 1 stays 1. setTextView then grays
            // minus once the value reaches 1.
            if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) > 1) {
                int num = Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) - 1;
                tvGoodsInfoTopGoodsNum.setText(num + "");
            }
            setTextView();
        } else if (view == tvGoodsInfoTopPlus) {
            //数量加
            if (TextUtils.isEmpty(tvGoodsInfoTopGoodsNum.getText().toString())) {
                return;
            }
            // At exactly the stock, the tap only shows the out-of-range toast. Below the stock the
            // quantity rises by one; for example, with stock 5, 4 becomes 5 and setTextView then
            // grays plus. A value already above the stock is left as it is. This needs
            // goodsInfoEntity to be loaded.
            if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) == goodsInfoEntity.getInfo().getStore()) {
                ToastUtil.showShort(getContext(), getString(R.string.quantity_out_of_range));
                return;
            }
            if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) < goodsInfoEntity.getInfo().getStore()) {
                int num = Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) + 1;
                tvGoodsInfoTopGoodsNum.setText(num + "");
            }
            setTextView();
        } else if (view == tvGoodDetailBottomCollection) {//商品收藏
            // On a "1" reply, the local is_collection flag and the icon are flipped. "1" becomes
            // "0" with top_b; any other non-empty value becomes "1" with top_y; an empty flag
            // counts as not collected and becomes "1". A failed request is ignored and leaves the
            // icon unchanged.
            HttpPost.getDataDialog(this, ShopApiPresent.AddYGCollection(id), new SuccessListenter() {
                @Override
                public void success(String response) {
                    String data = FastJsonTo.StringToObject(getActivity(), response, String.class);
                    if (!TextUtils.isEmpty(data)) {
                        if (data.equals("1")) {
                            if (!TextUtils.isEmpty(goodsInfoEntity.getInfo().getIs_collection())) {
                                if (goodsInfoEntity.getInfo().getIs_collection().equals("1")) {
                                    goodsInfoEntity.getInfo().setIs_collection("0");
                                    tvGoodDetailBottomCollection.setCompoundDrawablesWithIntrinsicBounds(null, top_b, null, null);
                                } else {
                                    goodsInfoEntity.getInfo().setIs_collection("1");
                                    tvGoodDetailBottomCollection.setCompoundDrawablesWithIntrinsicBounds(null, top_y, null, null);
                                }
                            } else {
                                goodsInfoEntity.getInfo().setIs_collection("1");
                                tvGoodDetailBottomCollection.setCompoundDrawablesWithIntrinsicBounds(null, top_y, null, null);
                            }
                        }
                    }

                }

                @Override
                public void fail(String response) {

                }
            });
        }

    }

    /**
     * Recolors the stepper from the current quantity. Minus is black above 1 and gray at exactly
     * 1; plus is gray at exactly the stock and black below it. A value such as 0, or one above the
     * stock, keeps whatever color was set last. Needs numeric text and a loaded goodsInfoEntity,
     * since it parses the field and reads the stock.
     */
    private void setTextView() {
        if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) > 1) {
            tvGoodsInfoTopMinus.setTextColor(getContext().getResources().getColor(R.color.main_black));
        }
        if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) == 1) {
            tvGoodsInfoTopMinus.setTextColor(getContext().getResources().getColor(R.color.main_black_9));
        }
        if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) == goodsInfoEntity.getInfo().getStore()) {
            tvGoodsInfoTopPlus.setTextColor(getContext().getResources().getColor(R.color.main_black_9));
        }
        if (Integer.parseInt(tvGoodsInfoTopGoodsNum.getText().toString()) < goodsInfoEntity.getInfo().getStore()) {
            tvGoodsInfoTopPlus.setTextColor(getContext().getResources().getColor(R.color.main_black));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void loadData() {
        // First load. before() shows the loading state. On success, setInfo fills the page and
        // getGoodsDetails chains the second request, whose callbacks end the loading state. A null
        // parse ends loading and shows the empty state; a failure shows the error state with the
        // message.
        HttpPost.getStringData(this, ShopApiPresent.GetInfo(id), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                goodsInfoEntity = FastJsonTo.StringToObject(getActivity(), response, GoodsInfoEntity.class);
                if (goodsInfoEntity != null) {
                    setInfo();
                    getGoodsDetails();
                } else {
                    showSuccess();
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String response) {
                showError(response);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

    /**
     * 商品详情
     */
    private void getGoodsDetails() {
        // before() is empty, so no new loading state starts; the one from loadData stays until
        // this request calls showSuccess, on success or on failure. A non-empty list hides the
        // text view and shows the image list; an empty or null list does the reverse. A failure
        // only ends loading and leaves visibility unchanged.
        HttpPost.getStringData(this, ShopApiPresent.GetGoodsDetails(id), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                List<GoodsEntity> goodsEntities = FastJsonTo.StringToList(getActivity(), response, GoodsEntity.class);
                if (goodsEntities != null && goodsEntities.size() > 0) {
                    tvGoodDetailBottomImgList.setVisibility(View.GONE);
                    nlvGoodDetailBottomImgList.setVisibility(View.VISIBLE);
                    imageTextGoodsAdapter.setData(goodsEntities);
                } else {
                    nlvGoodDetailBottomImgList.setVisibility(View.GONE);
                    tvGoodDetailBottomImgList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String response) {
                showSuccess();
            }

            @Override
            public void before() {
            }
        });
    }

    /**
     * Fills the page from goodsInfoEntity. The item section runs only when getInfo() is non-null,
     * while the recommended list below is handled either way. Most text fields are cleared or
     * hidden when their value is empty.
     */
    private void setInfo() {
        //设置商品信息
        if (goodsInfoEntity.getInfo() != null) {
            GoodsEntity info = goodsInfoEntity.getInfo();
            //设置商品标题
            if (!TextUtils.isEmpty(info.getGoods_name())) {
                // The title is built from spans: an image badge and a space for each flag that is
                // set (hot, new, best, then prom_type "3" or "2"), followed by the trimmed name.
                // For example, is_hot "1" with prom_type "2" gives the goods_hot badge, the
                // goods_group badge, then the name.
                SimplifySpanBuild builder = new SimplifySpanBuild();
                if ("1".equals(info.getIs_hot())) {
                    builder.append(new SpecialImageUnit(getContext(), BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.goods_hot)
                            , 50, 100).setGravity(SpecialImageUnit.GRAVITY_CENTER));
                    builder.append(" ");
                }
                if ("1".equals(info.getIs_new())) {
                    builder.append(new SpecialImageUnit(getContext(), BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.goods_new)
                            , 50, 100).setGravity(SpecialImageUnit.GRAVITY_CENTER));
                    builder.append(" ");
                }
                if ("1".equals(info.getIs_best())) {
                    builder.append(new SpecialImageUnit(getContext(), BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.goods_boutique)
                            , 50, 100).setGravity(SpecialImageUnit.GRAVITY_CENTER));
                    builder.append(" ");
                }
                if ("3".equals(info.getProm_type())) {
                    builder.append(new SpecialImageUnit(getContext(), BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.goods_promotion)
                            , 50, 100).setGravity(SpecialImageUnit.GRAVITY_CENTER));
                    builder.append(" ");
                }
                if ("2".equals(info.getProm_type())) {
                    builder.append(new SpecialImageUnit(getContext(), BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.goods_group)
                            , 50, 50).setGravity(SpecialImageUnit.GRAVITY_CENTER));
                    builder.append(" ");
                }
                builder.append(info.getGoods_name().trim());
                tvGoodsInfoTopTitle.setText(builder.build());
            } else {
                tvGoodsInfoTopTitle.setText("");
            }

            // A fee above 0 is printed after the currency sign; zero or less shows 包邮.
            if (info.getShipping_fee() > 0) {
                tvGoodsInfoTopExpress.setText("快递：￥" + info.getShipping_fee() + "元");
            } else {
                tvGoodsInfoTopExpress.setText("包邮");
            }

            tvGoodInfoTopStore.setText("(当前库存:" + info.getStore() + ")");
            // Hiding the cart button for prom_type "2" also switches the buy button in onClick to
            // the immediate-order request.
            if (!TextUtils.isEmpty(info.getProm_type()) && info.getProm_type().equals("2")) {
                tvGoodDetailBottomShopCart.setVisibility(View.GONE);
            } else {
                tvGoodDetailBottomShopCart.setVisibility(View.VISIBLE);
            }
            //设置促销名字
            if (!TextUtils.isEmpty(info.getProm_type()) && info.getProm_type().equals("3")) {
                if (!TextUtils.isEmpty(info.getProm_name())) {
                    tvGoodsInfoTopRomotion.setVisibility(View.VISIBLE);
                    tvGoodsInfoTopRomotion.setText("促销：" + info.getProm_name());
                } else {
                    tvGoodsInfoTopRomotion.setVisibility(View.GONE);
                    tvGoodsInfoTopRomotion.setText("");
                }
            } else {
                tvGoodsInfoTopRomotion.setVisibility(View.GONE);
                tvGoodsInfoTopRomotion.setText("");
            }

            //设置商品价格
            if (!TextUtils.isEmpty(info.getGoods_price())) {
                tvGoodsInfoTopPrice.setText(TextUtil.getPriceString(getActivity(), info.getGoods_price()));
            } else {
                tvGoodsInfoTopPrice.setVisibility(View.GONE);
            }

            //设置原价
            if (!TextUtils.isEmpty(info.getMarket_price())) {
                tvGoodsInfoTopOriginalPrice.setText("原价:" + info.getMarket_price());
            } else {
                tvGoodsInfoTopOriginalPrice.setText("");
            }
            //设置购买人数
            if (!TextUtils.isEmpty(info.getBuy_count())) {
                tvGoodsInfoTopBuyersNum.setText(info.getBuy_count() + "人购买");
            } else {
                tvGoodsInfoTopBuyersNum.setText("");
            }
            //设置积分
            if (!TextUtils.isEmpty(info.getScore()) && !"0".equals(info.getScore())) {
                tvGoodsInfoTopIntegral.setVisibility(View.VISIBLE);
                if ("1".equals(info.getScore_setting())) {
                    tvGoodsInfoTopIntegral.setText(
                            getString(R.string.integral_deduction) + info.getScore() + getString(R.string.per_cent));
                } else {
                    tvGoodsInfoTopIntegral.setText(String.format(getString(R.string.integral_available), info.getScore()));
                }
            } else {
                tvGoodsInfoTopIntegral.setVisibility(View.GONE);
                tvGoodsInfoTopIntegral.setText("");
            }
            //设置商家名字
            if (!TextUtils.isEmpty(info.getSupplier_name())) {
                tvGoodsInfoTopShopName.setVisibility(View.VISIBLE);
                tvGoodsInfoTopShopName.setText(info.getSupplier_name());
            } else {
                // INVISIBLE rather than GONE keeps the name's space in the layout.
                tvGoodsInfoTopShopName.setVisibility(View.INVISIBLE);
                tvGoodsInfoTopShopName.setText("");
            }
            //设置好评率
            if (!TextUtils.isEmpty(info.getFavorable_rate())) {
                tvGoodsInfoTopPraiseRate.setText("好评率" + info.getFavorable_rate() + "%");
            } else {
                tvGoodsInfoTopPraiseRate.setText("");
            }

            //设置商品收藏
            if (!TextUtils.isEmpty(info.getIs_collection())) {
                if (info.getIs_collection().equals("1")) {
                    tvGoodDetailBottomCollection.setCompoundDrawablesWithIntrinsicBounds(null, top_y, null, null);
                } else {
                    tvGoodDetailBottomCollection.setCompoundDrawablesWithIntrinsicBounds(null, top_b, null, null);
                }
            } else {
                tvGoodDetailBottomCollection.setCompoundDrawablesWithIntrinsicBounds(null, top_b, null, null);
            }
            //图片列表 设置
            if (info.getImg() != null && info.getImg().size() > 0) {
                bannerGoodsInfTopImg.setVisibility(View.VISIBLE);
                List<Advertisement> advertisements = new ArrayList<>();
                for (int i = 0; i < info.getImg().size(); i++) {
                    Advertisement advertisement = new Advertisement(info.getImg().get(i));
                    advertisements.add(advertisement);
                }
                bannerGoodsInfTopImg.setList(advertisements)
                        .setImageLoader(new GlideImageLoader())
                        .start();
                //设置banner的切换动画
                bannerGoodsInfTopImg.setBannerAnimation(AccordionTransformer.class);
            } else {
                bannerGoodsInfTopImg.setVisibility(View.GONE);
            }
            // Recolors the plus and minus buttons for the current quantity against the freshly
            // loaded stock.
            setTextView();
        }
        //相似商品与最新商品推荐
        if (goodsInfoEntity.getData() != null && goodsInfoEntity.getData().size() > 0) {
            llGoodsInfoTopListContent.setVisibility(View.VISIBLE);
            adapter.setData(goodsInfoEntity.getData());
        } else {
            llGoodsInfoTopListContent.setVisibility(View.GONE);
        }
    }

    public interface onShowListener {
        void onShowView(int i);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }
}
