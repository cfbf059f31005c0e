/*
 * Plain bean for one team member. Every field has a getter and a setter that store and return the
 * value unchanged, so strings stay null and id stays 0 until set.
 */
package com.example.siavash.vekalatptow;

/**
 * One lawyer of the office's team, as listed by team_info.
 */
public class TeamInfo {
    private int id;
    private String title;
    private String content;
    /**
     * Holds only the image address as text; nothing here loads the image.
     */
    private String postImageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPostImageUrl() {
        return postImageUrl;
    }

    public void setPostImageUrl(String postImageUrl) {
        this.postImageUrl = postImageUrl;
    }
}
