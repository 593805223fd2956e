/*
 * Holds one story's title and body text, as read from one JSON item by MainActivity's loader; both
 * fields are final.
 */
package com.prilerel.khmerplacestory;

public class Story {

    private final String title;
    private final String content;

    public Story(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
