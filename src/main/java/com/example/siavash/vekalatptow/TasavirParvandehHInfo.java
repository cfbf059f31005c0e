/*
 * Bean for one picture row: an int id, the client's id and name, the request id held as a String,
 * a numeric file_information_num, the picture URL and its description. Only id, pic_url and
 * pic_desc can be read back through this class; the other four fields have setters only.
 */
package com.example.siavash.vekalatptow;

/**
 * One picture of a case, or one document a client sent, with the case it belongs to.
 */
public class TasavirParvandehHInfo {
    private int id;
    private String client_id;
    private String client_name;
    private String darkhast_id;
    /**
     * Unlike the string ids above, this number is an int and is 0 until set.
     */
    private int file_information_num;
    private String pic_url;
    private String pic_desc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setDarkhast_id(String darkhast_id) {
        this.darkhast_id = darkhast_id;
    }

    public void setFile_information_num(int file_information_num) {
        this.file_information_num = file_information_num;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPic_desc() {
        return pic_desc;
    }

    public void setPic_desc(String pic_desc) {
        this.pic_desc = pic_desc;
    }
}
