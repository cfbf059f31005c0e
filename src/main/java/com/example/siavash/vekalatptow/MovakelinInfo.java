/*
 * Holds one record as an int id plus 26 String fields, each exposed through a plain getter and
 * setter with no checks or conversion. MovakelinInfoAdapter reads these getters in three places:
 * to fill list rows, to match search text, and to copy every field into Intent extras when a row
 * is tapped. No defaults are set here, so each string stays null until its setter runs, and
 * whoever builds the list must fill the fields first.
 */
package com.example.siavash.vekalatptow;

public class MovakelinInfo {
    /**
     * Starts at 0 until setId runs. The adapter passes it as an int extra under the key "id", so
     * it is the only field not sent as a String.
     */
    private int    id;
    /**
     * Every String below starts as null. The adapter calls toString on each getter result when it
     * builds the detail Intent, so all 26 must hold non-null values before a row is tapped.
     */
    private String movakel_type;
    private String meli_code;
    private String movakel_sex;
    /**
     * The adapter's filter also lowercases Fname, Lname and Mobile for every record. These three
     * must therefore be non-null before any search runs, not only before a tap.
     */
    private String Fname;
    private String Lname;
    private String tavalode_date;
    private String fathr_name;
    private String shoghl;
    private String shenasname_num;
    private String shenasname_sodor;
    private String ostan;
    private String shahr;
    private String shahrestan;
    private String mantaghe;
    private String khiaban_aslai;
    private String postal_code;
    private String adresss;
    private String Mobile;
    private String email_add;
    private String fax_num;
    /**
     * etel and esection are shown in each list row, together with Fname, Lname, Mobile and
     * movakel_type; the other fields only travel in the detail Intent.
     */
    private String etel;
    private String etype;
    private String esection;
    private String shenasemeli;
    private String eghtesadicode;
    private String shomaresabt;


    /**
     * Read by the adapter only when a row is tapped, never for display or filtering.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    public String getMovakel_type() {
        return movakel_type;
    }

    public void setMovakel_type(String movakel_type) {
        this.movakel_type = movakel_type;
    }

    public String getMeli_code() {
        return meli_code;
    }

    public void setMeli_code(String meli_code) {
        this.meli_code = meli_code;
    }

    public String getMovakel_sex() {
        return movakel_sex;
    }

    public void setMovakel_sex(String movakel_sex) {
        this.movakel_sex = movakel_sex;
    }

    public String getFname() {
        return Fname;
    }

    /**
     * The parameter differs from the field only by case, so the plain assignment still reaches the
     * field without this; the same holds for setLname and setMobile.
     */
    public void setFname(String fname) {
        Fname = fname;
    }

    public String getLname() {
        return Lname;
    }

    public void setLname(String lname) {
        Lname = lname;
    }

    public String getTavalode_date() {
        return tavalode_date;
    }

    public void setTavalode_date(String tavalode_date) {
        this.tavalode_date = tavalode_date;
    }

    public String getFathr_name() {
        return fathr_name;
    }

    public void setFathr_name(String fathr_name) {
        this.fathr_name = fathr_name;
    }

    public String getShoghl() {
        return shoghl;
    }

    public void setShoghl(String shoghl) {
        this.shoghl = shoghl;
    }

    public String getShenasname_num() {
        return shenasname_num;
    }

    public void setShenasname_num(String shenasname_num) {
        this.shenasname_num = shenasname_num;
    }

    public String getShenasname_sodor() {
        return shenasname_sodor;
    }

    public void setShenasname_sodor(String shenasname_sodor) {
        this.shenasname_sodor = shenasname_sodor;
    }

    public String getOstan() {
        return ostan;
    }

    public void setOstan(String ostan) {
        this.ostan = ostan;
    }

    public String getShahr() {
        return shahr;
    }

    public void setShahr(String shahr) {
        this.shahr = shahr;
    }

    public String getShahrestan() {
        return shahrestan;
    }

    public void setShahrestan(String shahrestan) {
        this.shahrestan = shahrestan;
    }

    public String getMantaghe() {
        return mantaghe;
    }

    public void setMantaghe(String mantaghe) {
        this.mantaghe = mantaghe;
    }

    public String getKhiaban_aslai() {
        return khiaban_aslai;
    }

    public void setKhiaban_aslai(String khiaban_aslai) {
        this.khiaban_aslai = khiaban_aslai;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public String getAdresss() {
        return adresss;
    }

    public void setAdresss(String adresss) {
        this.adresss = adresss;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail_add() {
        return email_add;
    }

    public void setEmail_add(String email_add) {
        this.email_add = email_add;
    }

    public String getFax_num() {
        return fax_num;
    }

    public void setFax_num(String fax_num) {
        this.fax_num = fax_num;
    }

    public String getEtel() {
        return etel;
    }

    public void setEtel(String etel) {
        this.etel = etel;
    }

    public String getEtype() {
        return etype;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }

    public String getEsection() {
        return esection;
    }

    public void setEsection(String esection) {
        this.esection = esection;
    }

    public String getShenasemeli() {
        return shenasemeli;
    }

    public void setShenasemeli(String shenasemeli) {
        this.shenasemeli = shenasemeli;
    }

    public String getEghtesadicode() {
        return eghtesadicode;
    }

    public void setEghtesadicode(String eghtesadicode) {
        this.eghtesadicode = eghtesadicode;
    }

    public String getShomaresabt() {
        return shomaresabt;
    }

    public void setShomaresabt(String shomaresabt) {
        this.shomaresabt = shomaresabt;
    }

}
