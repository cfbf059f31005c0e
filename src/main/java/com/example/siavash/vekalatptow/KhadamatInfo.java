/*
 * Holds one site-info record as a plain bean. Every field starts as null, or 0 for id, until its
 * setter runs, and each getter returns the stored value unchanged, with no checks or defaults.
 */
package com.example.siavash.vekalatptow;

/**
 * The office's site information (site-info): its services text and contact details.
 */
public class KhadamatInfo {
    /**
     * All ten fields have setters, but only khadamat, tamas_desc, tel_num, fax_num, email_add and
     * adresss have getters. id, onvan, title_site and teame_desc can be filled through this class
     * but not read back through it.
     */
    private int id;
    private String onvan;
    private String title_site;
    private String khadamat;
    private String teame_desc;
    private String tamas_desc;
    /**
     * The phone, fax and email values are kept as plain strings exactly as set, with no format
     * check.
     */
    private String tel_num;
    private String fax_num;
    private String email_add;
    private String adresss;

    public void setId(int id) {
        this.id = id;
    }

    public void setOnvan(String onvan) {
        this.onvan = onvan;
    }

    public void setTitle_site(String title_site) {
        this.title_site = title_site;
    }

    public String getKhadamat() {
        return khadamat;
    }

    public void setKhadamat(String khadamat) {
        this.khadamat = khadamat;
    }

    public void setTeame_desc(String teame_desc) {
        this.teame_desc = teame_desc;
    }

    public String getTamas_desc() {
        return tamas_desc;
    }

    public void setTamas_desc(String tamas_desc) {
        this.tamas_desc = tamas_desc;
    }

    public String getTel_num() {
        return tel_num;
    }

    public void setTel_num(String tel_num) {
        this.tel_num = tel_num;
    }

    public String getFax_num() {
        return fax_num;
    }

    public void setFax_num(String fax_num) {
        this.fax_num = fax_num;
    }

    public String getEmail_add() {
        return email_add;
    }

    public void setEmail_add(String email_add) {
        this.email_add = email_add;
    }

    public String getAdresss() {
        return adresss;
    }

    public void setAdresss(String adresss) {
        this.adresss = adresss;
    }
}
