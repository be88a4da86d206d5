/*
 * Builds request descriptors for the shop's server functions: goods, search, cart, orders,
 * payment, collections and comments. Each static method creates a new FunctionParams with a
 * "Shop." function name and a new HttpParams holding the current Constants.IDENTITY and
 * Constants.TOKEN plus its own arguments. Several methods switch on an int to pick either the
 * parameter key ("code" or "oid") or the function name. addGpComment also attaches local image
 * files for each commented goods item. No request is sent here, and nothing is shared between
 * calls beyond the two constants.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.GoodsEntity;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class ShopApiPresent {

    public static FunctionParams getTicket(String oid){
        //查看发票信息
        FunctionParams params = new FunctionParams();
        // The order id goes out under "oid", the same key used by the order detail, confirm and
        // cancel builders.
        params.setFuncationName("Shop.GetTicket");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("oid", oid);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams addOrder(String info){
        //阳光商城下单
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.AddOrder");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The info string is passed through untouched; whatever format the server expects must
        // already be built by the caller.
        httpParams.put("info", info);
        params.setParams(httpParams);
        return params;
    }

    //拼团下单
    public static FunctionParams AddGroupOrder(String info){
        //阳光拼团下单
        FunctionParams params = new FunctionParams();
        // The parameters are the same as addOrder's; only the function name marks this as a
        // group-buy order.
        params.setFuncationName("Shop.AddGroupOrder");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("info", info);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams PayScore(String code,int payType){
        //积分支付
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.PayScore");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The same string argument is sent as "code" when payType is 0 and as "oid" for any other
        // value, for example payType 1 with "A100" sends oid=A100.
        if(payType==0){
            httpParams.put("code", code);
        }else{
            httpParams.put("oid", code);
        }
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams getGoodsListBySupplier(String sId,int page){
        //根据供应商获取商品列表
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.getGoodsListBySupplier");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The key is "sID" with capitals, unlike the lowercase keys elsewhere, and must match
        // exactly.
        httpParams.put("sID", sId);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }


    public static FunctionParams GetInfo(String gId){
        //商品信息
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Goods ids always go out under the lowercase key "gid".
        httpParams.put("gid", gId);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams GetGoodsDetails(String gId){
        //商品详情
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetGoodsDetails");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("gid", gId);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams GetGoodsComments(String gId,String type,int page){
        //获取商品评论
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetGoodsComments");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("gid", gId);
        // The comment type is sent as a string, exactly as given.
        httpParams.put("type", type);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }


    public static FunctionParams AddYGCollection(String gId){
        //商品收藏/取消收藏
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.AddYGCollection");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The same call is used whichever way the collection state changes, so the client sends no
        // add or remove flag.
        httpParams.put("gid", gId);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams Index(int page){
        //阳光商城首页
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.Index");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams shopSearch(String type,String sort,String brand,String cat,String minPrice,String maxPrice,String content,int page){
        //阳光商城搜索
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.Search");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Every filter is put unconditionally, including null or empty ones, unlike the search in
        // ScheduleApiPresent, which drops empty values.
        httpParams.put("type", type);
        httpParams.put("sort", sort);
        httpParams.put("brand", brand);
        httpParams.put("cat", cat);
        // The price bounds are strings and are not checked as numbers here, nor is min checked
        // against max.
        httpParams.put("min", minPrice);
        httpParams.put("max", maxPrice);
        httpParams.put("content", content);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams GetOrderInfo(String oid){
        //订单详情
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetOrderInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("oid", oid);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams GetOrderList(String status,int page){
        //订单列表
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetOrderList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The status filter is sent as a string, exactly as given.
        httpParams.put("status", status);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams ConfirmOrder(String oid){
        //确认收货
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.ConfirmOrder");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("oid", oid);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams CancelOrder(String oid){
        //取消订单
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.CancelOrder");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("oid", oid);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams GetCartList(){
        //购物车
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetCartList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Only identity and token are sent, because the cart belongs to the user those two
        // identify.
        params.setParams(httpParams);
        return params;
    }

    //删除购物车商品
    public static FunctionParams DelCartGoods(String item){
        //删除购物车商品
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.DelCartGoods");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // A single "item" string is sent, so any list of cart items has to be encoded into it by
        // the caller.
        httpParams.put("item", item);
        params.setParams(httpParams);
        return params;
    }

    //更新购物车
    public static FunctionParams UpdCartGoods(String gId,int up,int num){
        //编辑购物车商品
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.UpdCartGoods");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("gid", gId);
        // Both the up flag and the quantity go through unchecked, and their combined meaning is
        // left to the server.
        httpParams.put("up", up);
        httpParams.put("num", num);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams GetYGCollection(int page){
        //商品收藏
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetYGCollection");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams GetYGComment(int page){
        //我的评论
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetYGComment");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams GetPay(String code,int payType,int type){
        //按支付方式选择接口
        FunctionParams params = new FunctionParams();
        // payType picks the endpoint: 0 gives Shop.PayY, 1 gives Shop.PayW and 2 gives Shop.PayZ.
        // For any other value no function name is set on the returned object.
        if(payType==0){
            params.setFuncationName("Shop.PayY");
        }else if(payType==1){
            params.setFuncationName("Shop.PayW");
        }else if(payType==2){
            params.setFuncationName("Shop.PayZ");
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The key is chosen by type, not payType, so these two ints are independent. For example,
        // payType 1 with type 0 calls Shop.PayW with a "code" parameter.
        if(type==0){
            httpParams.put("code", code);
        }else{
            httpParams.put("oid", code);
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * Requests the pre-order data for the info string given, with the same parameter shape as
     * addOrder.
     */
    public static FunctionParams GetPreOrder(String info){
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.GetPreOrder");

        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("info", info);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams GetImmediately(String gId,String num){
        //立即拼团
        FunctionParams params = new FunctionParams();
        // The function name is Shop.GetGrouponPreOrder, not one that matches this method's name.
        params.setFuncationName("Shop.GetGrouponPreOrder");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("gid", gId);
        // The quantity is a String here, while UpdCartGoods takes an int.
        httpParams.put("num", num);
        params.setParams(httpParams);
        return params;
    }

    public static FunctionParams addGpComment(String info, List<GoodsEntity> goodsList){
        //订单评价
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Shop.AddYGComment");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("info", info);
        // Images are attached only when the list is non-null and non-empty; otherwise the request
        // carries just identity, token and info.
        if(goodsList!=null&&goodsList.size()>0){
            for(GoodsEntity entity:goodsList){
                // A goods entry with a null or empty media list adds no parameters.
                if(entity.getMediaList()!=null&&entity.getMediaList().size()>0){
                    List<LocalMedia> medias = entity.getMediaList();
                    for(int i = 0;i<medias.size();i++){
                        LocalMedia media = medias.get(i);
                        // The compressed file is preferred when the media reports compression;
                        // otherwise the original path is used. new File does not check that the
                        // file exists.
                        if(media.isCompressed()){
                            // The key combines the goods id with a 1-based image index. For
                            // example, the second image of goods 12 becomes "img_12_2", so images
                            // of different goods never share a key unless their ids repeat.
                            httpParams.put("img_"+entity.getGoods_id()+"_"+(i+1), new File(media.getCompressPath()));
                        }else {
                            httpParams.put("img_"+entity.getGoods_id()+"_"+(i+1), new File(media.getPath()));
                        }
                    }
                }

            }
        }
        // Files and text fields end up in one HttpParams, and that single object is what the
        // caller receives.
        params.setParams(httpParams);
        return params;
    }
}
