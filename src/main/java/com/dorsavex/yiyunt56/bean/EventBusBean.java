/*
 * Pairs a state string with a content string; both are set once in the constructor and only read
 * back through getters, never changed afterwards.
 */
package com.dorsavex.yiyunt56.bean;

public class EventBusBean {

    private String state;
    private String content;

    public EventBusBean(String state, String content) {
        this.state = state;
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public String getContent() {
        return content;
    }
}
