/*
 * News message record whose title and content getters decode their stored text through
 * Util.decodeSpecialStr on every call.
 */
package com.dalrevex.cash.classes;

import com.dalrevex.cash.utils.Util;

/**
 * 消息实体类
 */
public class News {
    String id;
    String publishTime;
    String enContent;
    String enTitle;
    /**
     * Read state is kept as a String, not a boolean.
     */
    String isRead;
    String type;

    public String getIsRead() {
        return isRead;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return Util.decodeSpecialStr(enContent);
    }

    public String getTime() {
        return publishTime;
    }

    public String getTitle() {
        return Util.decodeSpecialStr(enTitle);
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the text as given; getContent decodes it each time it is read.
     */
    public void setContent(String content) {
        this.enContent = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

}
