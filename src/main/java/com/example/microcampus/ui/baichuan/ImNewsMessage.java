/*
 * Carries a news card sent as an IM custom message, with an id, title, description, picture, type,
 * footer title, footer image name and a publisher flag. pack turns such a body into a JSON string
 * for sending. unpack rebuilds a body from that string using the same keys, so both methods must
 * change together when a field is added.
 */
package com.example.microcampus.ui.baichuan;

import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessageBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息之新闻消息类
 */

public class ImNewsMessage extends YWCustomMessageBody {

    private String itemId; //标识来源的id
    private String itemTitle; //标题
    private String itemContent; //描述
    private String itemPic; //图片
    private String itemType; //类型

    private String itemTitleName; //底部标题名
    private String itemFromIn; //底部标题前的图片名
    /**
     * Publisher flag, 0 unless set. Unlike the string fields, unpack reads it with getInt, so its
     * key must be present.
     */
    private int itemIs_publisher;

    public int getItemIs_publisher() {
        return itemIs_publisher;
    }

    public void setItemIs_publisher(int itemIs_publisher) {
        this.itemIs_publisher = itemIs_publisher;
    }

    public String getItemFromIn() {
        return itemFromIn;
    }

    public void setItemFromIn(String itemFromIn) {
        this.itemFromIn = itemFromIn;
    }

    public String getItemTitleName() {
        return itemTitleName;
    }

    public void setItemTitleName(String itemTitleName) {
        this.itemTitleName = itemTitleName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        // Lists only the first five fields; itemTitleName, itemFromIn and itemIs_publisher are
        // left out.
        return "ImNewsMessage{" +
                "itemId='" + itemId + '\'' +
                ", itemTitle='" + itemTitle + '\'' +
                ", itemContent='" + itemContent + '\'' +
                ", itemPic='" + itemPic + '\'' +
                ", itemType='" + itemType + '\'' +
                '}';
    }

    //解包，根据string类型的json构造自定义消息类
    public static YWMessageBody unpack(String response) {
        // If response is not JSON at all, the JSONObject constructor throws. The body then comes
        // back with all string fields null and itemIs_publisher 0.
        ImNewsMessage ywCustomMessageBody = new ImNewsMessage();
        // The fields are read in order; a missing string key is read back as null. A JSON error
        // stops reading at that field, so later fields stay null or 0. The message is still
        // returned rather than null.
        try {
            JSONObject json = new JSONObject(response);
            ywCustomMessageBody.setItemId(json.optString("itemId", null));
            ywCustomMessageBody.setItemTitle(json.optString("itemTitle", null));
            ywCustomMessageBody.setItemContent(json.optString("itemContent", null));
            ywCustomMessageBody.setItemPic(json.optString("itemPic", null));
            ywCustomMessageBody.setItemType(json.optString("itemType", null));
            ywCustomMessageBody.setItemFromIn(json.optString("itemFromIn", null));
            // getInt throws when the key is missing or cannot be read as a number. For input such
            // as {"itemId":"7","itemTitleName":"x"}, itemTitleName therefore stays null even
            // though it is present.
            ywCustomMessageBody.setItemIs_publisher(json.getInt("itemIs_publisher"));
            ywCustomMessageBody.setItemTitleName(json.optString("itemTitleName", null));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ywCustomMessageBody;
    }


    //根据YWCustomMessageBody类，打包成字符串类型的json
    public static String pack(YWMessageBody ywMessageBody) {
        // Any other body type yields an empty string instead of JSON.
        if (ywMessageBody instanceof ImNewsMessage) {
            JSONObject request = new JSONObject();
            try {
                // A null field value makes put remove that key, so unpack later reads that
                // field back as null.
                request.put("itemId", ((ImNewsMessage) ywMessageBody).getItemId());
                request.put("itemTitle", ((ImNewsMessage) ywMessageBody).getItemTitle());
                request.put("itemContent", ((ImNewsMessage) ywMessageBody).getItemContent());
                request.put("itemPic", ((ImNewsMessage) ywMessageBody).getItemPic());
                request.put("itemType", ((ImNewsMessage) ywMessageBody).getItemType());
                request.put("itemFromIn", ((ImNewsMessage) ywMessageBody).getItemFromIn());
                // The int flag is always written, so a body packed here unpacks with every field
                // intact, including itemTitleName after it.
                request.put("itemIs_publisher", ((ImNewsMessage) ywMessageBody).getItemIs_publisher());
                request.put("itemTitleName", ((ImNewsMessage) ywMessageBody).getItemTitleName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return request.toString();
        } else {
            return "";
        }
    }
}
