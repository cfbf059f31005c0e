/*
 * Plain data holder for one request record: an int id plus String fields movakel_id, meli_code,
 * Fname, Lname, Mobile, gharardad_date, gharardad_num, onvan, tozihat, etype and shenasemeli. Each
 * field has a getter and setter that store or return the value as given, with no checks or
 * conversion.
 */
package com.example.siavash.vekalatptow;

public class DarkhastInfo {
    /**
     * The only int field, so a new instance reports 0 here while every String field reports null
     * until its setter is called.
     */
    private int id;
    private String movakel_id;
    private String meli_code;
    /**
     * Fname, Lname and Mobile are capitalized, so their setters assign them without this: the
     * lowercase parameters do not shadow them.
     */
    private String Fname;
    private String Lname;
    private String Mobile;
    private String gharardad_date;
    private String gharardad_num;
    private String onvan;
    private String tozihat;
    private String etype;
    private String shenasemeli;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMovakel_id() {
        return movakel_id;
    }

    public void setMovakel_id(String movakel_id) {
        this.movakel_id = movakel_id;
    }

    public String getMeli_code() {
        return meli_code;
    }

    public void setMeli_code(String meli_code) {
        this.meli_code = meli_code;
    }

    public String getFname() {
        return Fname;
    }

    public void setFname(String fname) {
        Fname = fname;
    }

    public String getLname() {
        return Lname;
    }

    public void setLname(String lname) {
        Lname = lname;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getOnvan() {
        return onvan;
    }

    public void setOnvan(String onvan) {
        this.onvan = onvan;
    }

    public String getTozihat() {
        return tozihat;
    }

    public void setTozihat(String tozihat) {
        this.tozihat = tozihat;
    }

    public String getGharardad_date() {
        return gharardad_date;
    }

    public void setGharardad_date(String gharardad_date) {
        this.gharardad_date = gharardad_date;
    }

    public String getGharardad_num() {
        return gharardad_num;
    }

    public void setGharardad_num(String gharardad_num) {
        this.gharardad_num = gharardad_num;
    }

    public String getEtype() {
        return etype;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }

    public String getShenasemeli() {
        return shenasemeli;
    }

    public void setShenasemeli(String shenasemeli) {
        this.shenasemeli = shenasemeli;
    }

}
