/*
 * Customises the chat page: builds the reply bar with an added location button, opens detail pages
 * when special messages are tapped, draws custom card messages and turns map-picker results into
 * sent location messages. getCustomReplyBarItemList stores the conversation and host activity in
 * fields that onActivityResult needs later, so it must run before any result arrives. The location
 * flow goes from a button tap either to the map page with request code To_Map or to the permission
 * page with To_Permission; a granted permission restarts the map page, and a map result sends a
 * location message. Subtypes 66 and 17 share one custom view type and one click path.
 */
package com.example.microcampus.ui.baichuan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWGeoMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImGeoEntity;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.im.ImMapActivity;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassDetailActivity;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.example.microcampus.utils.HostUtil;
import com.example.microcampus.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImCustomerChattingOperation extends IMChattingPageOperateion {


    private final String TAG = "ImCustomer";
    private static int ITEM_ID_1 = 1;//位置
    private static int ITEM_ID_2 = 2;//名片
    private static int ITEM_ID_3 = 3;//红包

    /**
     * Set by getCustomReplyBarItemList and read in onActivityResult to send the picked location;
     * null until the reply bar has been built.
     */
    private YWConversation conversation;
    /**
     * Host activity captured with the conversation; used to reopen the map page after the
     * permission page reports success.
     */
    private Activity pointActivity;

    public ImCustomerChattingOperation(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * 编辑bar的按钮处理，可以根据需求删除或者添加自己的按钮
     * @param fragment
     * @param conversation  当前该页面的conversation
     * @param defaultBarItemList
     * @return
     */
    @Override
    public List<ReplyBarItem> getCustomReplyBarItemList (final Fragment fragment, YWConversation conversation, List<ReplyBarItem> defaultBarItemList) {
        //对默认按钮进行设置
        List<ReplyBarItem> replyBarItemList = new ArrayList<ReplyBarItem>();

        // Remembered here because onActivityResult gets no conversation or fragment.
        this.conversation = conversation;
        pointActivity = fragment.getActivity();
        // Default items keep their order and every one is copied into the result; the three ids
        // the comments mark are forced visible, and the first two also have their click listener
        // cleared.
        for (ReplyBarItem replyBarItem : defaultBarItemList) {
            if(replyBarItem.getItemId() == 6001) {//表情
                replyBarItem.setNeedHide(false);
                replyBarItem.setOnClicklistener(null);
            }else if(replyBarItem.getItemId() == 6002) {//图片
                replyBarItem.setNeedHide(false);
                replyBarItem.setOnClicklistener(null);
            }else if(replyBarItem.getItemId() == 6003) {//发消息
                replyBarItem.setNeedHide(false);
            }
            replyBarItemList.add(replyBarItem);
        }
        //创建自定义按钮

        //        1.位置
        ReplyBarItem locationBarItem = new ReplyBarItem();
        // Appended after all default items, so the location button comes last in the bar.
        locationBarItem.setItemId(ITEM_ID_1);
        locationBarItem.setItemImageRes(R.mipmap.demo_reply_bar_location);
        locationBarItem.setItemLabel("位置");
        locationBarItem.setOnClicklistener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {

                // The permission is checked at tap time, so one revoked after the page opened
                // still routes through the permission page.
                if (PermissionsChecker.checkPermissions(fragment.getActivity(), PermissonsConstant.BAIDU_MAP_PERMISSION)) {
                    //在这里执行操作
                    Intent intent = new Intent(fragment.getActivity(), ImMapActivity.class);
                    // Started from the fragment with To_Map, which onActivityResult matches to
                    // send the picked place.
                    fragment.startActivityForResult(intent, To_Map);
                } else {
                    //跳转到Activity中请求所需要的权限
                    Intent intent = new Intent(fragment.getActivity(), HelpActivity.class);
                    // The permission list is passed to the permission page under this extra key.
                    intent.putExtra("me.chunyu.clwang.permission.extra_permission", PermissonsConstant.BAIDU_MAP_PERMISSION);
                    fragment.startActivityForResult(intent, To_Permission);
                }

            }
        });
        replyBarItemList.add(locationBarItem);

        return replyBarItemList;
    }

    /**
     * Request codes shared by the location button and onActivityResult; results with any other
     * code reach the final false there.
     */
    private final int To_Map = 101;
    private final int To_Permission = 102;

    //点击项的监听函数，可根据需求在消息点击时做处理
    @Override
    public boolean onMessageClick(Fragment fragment, YWMessage msg) {

        // Only a body with both coordinates above zero opens the map; for example latitude 0 or a
        // negative longitude returns false and leaves the click unhandled here.
        if (msg.getSubType() == 8) {//地址
            YWGeoMessageBody body = (YWGeoMessageBody) msg.getMessageBody();
            if (body != null && body.getLatitude() > 0 && body.getLongitude() > 0) {

                LogUtil.e(TAG, "lat: " + body.getLatitude());
                LogUtil.e(TAG, "lng: " + body.getLongitude());
                LogUtil.e(TAG, "addr: " + body.getAddress());

                // Passed to the map page under SQUARE_GEO_ENTITY, the same key onActivityResult
                // reads a picked place from.
                ImGeoEntity mQzgeoEntity = new ImGeoEntity(body.getLatitude(), body.getLongitude(), body.getAddress());
                Intent intent = new Intent(fragment.getActivity(), ImMapActivity.class);     // 此处Activity为应用内Activity名称
                Bundle bundle = new Bundle();
                bundle.putSerializable("SQUARE_GEO_ENTITY", mQzgeoEntity);
                intent.putExtras(bundle);

                fragment.startActivity(intent);
                return true;
            } else {
                return false;
            }

        } else if (msg.getSubType() == 66 //自定义消息的填充和处理
        || msg.getSubType() == 17
                ){
            // These subtypes always return true, even when the content is empty, unpack gives null
            // or the item type is unknown, so the click is consumed without opening anything.
            String content= msg.getMessageBody().getContent();
            LogUtil.e(TAG, "onMessageClick: "+ content);
            if(!TextUtils.isEmpty(content)){
                ImNewsMessage message = (ImNewsMessage) ImNewsMessage.unpack(content);
                if(message != null && !TextUtils.isEmpty(message.getItemType())){

                    // The item type picks the page: 1 opens the style detail, 2 the notice detail
                    // and 3 a web page; the extra fields are read by parsing the raw content again
                    // as JSON.
                    if(message.getItemType().equals("1")){
                        //Style
                        try {
                            // A parse failure only prints the stack trace, so no page opens.
                            JSONObject jsonObject = new JSONObject(content.toString());
                            String itemId = jsonObject.optString("itemId");
                            String itemFromIn = jsonObject.optString("itemFromIn");
                            Bundle bundle = new Bundle();
                            bundle.putString("mien_id",itemId);
                            bundle.putString("from_in",itemFromIn);
                            Intent intent = new Intent(fragment.getActivity(), StyleDetailActivity.class);
                            intent.putExtras(bundle);
                            fragment.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }else if(message.getItemType().equals("2")){
                        //通知
                        try {
                            JSONObject jsonObject = new JSONObject(content.toString());
                            String itemId = jsonObject.optString("itemId");
                            String itemTitleName = jsonObject.optString("itemTitleName");
                            // optInt gives 0 when itemIs_publisher is absent or not numeric.
                            int itemIs_publisher = jsonObject.optInt("itemIs_publisher");
                            Bundle bundle = new Bundle();
                            bundle.putString("NOTICEID",itemId);
                            bundle.putString("LABELNAME",itemTitleName);
                            bundle.putInt("ISPUBLISHER",itemIs_publisher);
                            Intent intent = new Intent(fragment.getActivity(), SchoolPassDetailActivity.class);
                            intent.putExtras(bundle);
                            fragment.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else if(message.getItemType().equals("3")){
                        //广告
                        try {
                            JSONObject jsonObject = new JSONObject(content.toString());
                            String itemFromIn = jsonObject.optString("itemFromIn");
                            // An empty itemFromIn opens no page, yet the click is still reported
                            // as handled.
                            if(!TextUtils.isEmpty(itemFromIn)) {
                                // Everything from the first &token on is cut; for example a link
                                // ending in ?id=5&token=abc becomes one ending in ?id=5, and a
                                // link without &token is kept whole.
                                int i = itemFromIn.indexOf("&token");
                                String substring = i >= 0 ? itemFromIn.substring(0, i) : itemFromIn;
                                String url = substring;
                                // The user's token goes only to a link on the campus server.
                                String host = Uri.parse(substring).getHost();
                                // Hosts must match exactly, so a null host or any other host keeps
                                // the stripped link with no token or identity added.
                                if (host != null && host.equals(Uri.parse(HostUtil.getHost()).getHost())) {
                                    url = substring + "&token=" + Constants.TOKEN + "&identity=" + Constants.IDENTITY;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                Intent intent = new Intent(fragment.getActivity(), com.example.microcampus.ui.activity.other.WebH5ViewActivity.class);
                                intent.putExtras(bundle);
                                fragment.startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

            }

            return true;

        }

        return false;
    }
    /**
     * 在开发者进行startActivityForResult之后，页面的onActivityResult会首先回调给开发者，如果是IMChattingPageOperateion的相关请求，开发者返回true，
     * 如果是开发者自己的请求，会交由IMCore进行处理
     * @return
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, List<YWMessage> selectMessages) {

        // Returning true tells the kit this request was handled here; every other case reaches the
        // final false.
        LogUtil.e(TAG, "PERMISSIONS,req: " + requestCode + ",res: " + resultCode);
        if (requestCode == To_Map  && resultCode == Activity.RESULT_OK) {

            // Reads back the entity the map page returns, under the same key used when opening it
            // from a tapped message.
            ImGeoEntity entity = (ImGeoEntity) data.getExtras().getSerializable("SQUARE_GEO_ENTITY");
            // With no stored conversation, meaning the reply bar was never built, nothing is sent
            // and the result is not consumed.
            if (entity != null && conversation != null) {

                conversation.getMessageSender().sendMessage(YWMessageChannel.createGeoMessage(entity.getLat(), entity.getLon(), entity.getAddr()), 120, null);
                return true;

            } else {
                return false;
            }

        }

        LogUtil.e(TAG, "PERMISSIONS,req: " + requestCode + ",res: " + resultCode);
        // A denied permission or a missing host activity falls through to false and the location
        // flow stops.
        if (requestCode == To_Permission) {

            //若权限获取成功，继续跳转到地图页面
            if (resultCode == HelpActivity.PERMISSIONS_GRANTED) {

                LogUtil.e(TAG, "PERMISSIONS_GRANTED");

                if(pointActivity != null){
                    Intent intent = new Intent(pointActivity, ImMapActivity.class);
                    // Started from the activity rather than the fragment, reusing To_Map so the
                    // map result goes through the same branch above.
                    pointActivity.startActivityForResult(intent, To_Map);
                    return true;
                }
            }
        }


        return false;
    }

    /**
     * The only custom view type, which is why getCustomViewTypeCount reports 1.
     */
    public static final int Im_Custom_View_Type_1 = 0;

    @Override
    public View getCustomView(Fragment fragment, YWMessage message, View convertView, int viewType, YWContactHeadLoadHelper headLoadHelper) {
        switch (viewType) {
            case Im_Custom_View_Type_1:

                // Every call inflates a fresh layout; the recycled convertView is not reused.
                String  content= message.getMessageBody().getContent();
                if(!TextUtils.isEmpty(content)){
                    ImNewsMessage imNewsMessage = (ImNewsMessage) ImNewsMessage.unpack(content);
                    // A throwaway LinearLayout parent lets the layout's own params resolve, while
                    // false keeps the view unattached for the list to add.
                    convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_im_custom_view, new LinearLayout(fragment.getActivity()), false);
                    TextView tv_im_custom_view_title = convertView.findViewById(R.id.tv_im_custom_view_title);
                    TextView tv_im_custom_view_content = convertView.findViewById(R.id.tv_im_custom_view_content);
                    ImageView im_custom_view_pic = convertView.findViewById(R.id.iv_im_custom_view_pic);
                    tv_im_custom_view_title.setText(imNewsMessage.getItemTitle());
                    tv_im_custom_view_content.setText(imNewsMessage.getItemContent());
                    // The card picture is loaded from the network address carried in the unpacked
                    // message.
                    ILFactory.getLoader().loadNet(im_custom_view_pic,imNewsMessage.getItemPic(),null);

                    return convertView;
                }

            // Empty content breaks out to the default view, as does any other view type.
            break;
        }
        return super.getCustomView(fragment, message, convertView, viewType, headLoadHelper);
}

    @Override
    public int getCustomViewType(YWMessage message) {
        // These must match the subtypes onMessageClick treats as custom, so a drawn card also
        // opens its page when tapped.
        if(message.getSubType() == 66
        || message.getSubType() == 17
        ) {
            return Im_Custom_View_Type_1;
        }
        return super.getCustomViewType(message);
    }

    @Override
    public int getCustomViewTypeCount() {

        // One custom type, matching Im_Custom_View_Type_1.
        return 1;
    }
}
