/*
 * Carries five strings about one forwarded item: id, title, content, type and picture, each null
 * until its setter runs.
 */
package com.example.microcampus.entity;

/**
 * The item a chat message forwards.
 */
public class ForwardEntity {
    private String itemId;
    private String itemTitle;
    private String itemContent;
    /**
     * itemType is free text. Nothing here restricts it to known values, so readers must handle
     * unexpected ones.
     */
    private String itemType;
    /**
     * itemPic is stored as given, with no check that it points anywhere.
     */
    private String itemPic;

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

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }
}
