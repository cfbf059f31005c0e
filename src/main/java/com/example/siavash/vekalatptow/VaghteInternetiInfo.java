/*
 * Plain mutable record for one entry: an integer id plus nine text fields. The adapter reads it to
 * fill list rows, to match search text and to build the extras for the detail screen.
 */
package com.example.siavash.vekalatptow;

public class VaghteInternetiInfo {

    /**
     * Stays 0 until setId is called, and is the only value the adapter passes on as an int extra.
     */
    private int id;
    private String Fname;
    private String Lname;
    private String meli_code;
    private String Moaref;
    private String tel_num;
    /**
     * Dates are kept as raw strings with no parsing or format check, so any comparison on them is
     * a text comparison.
     */
    private String date_sabt;
    private String date_molaghat;
    private String mahale_gharar;
    private String coondition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getMeli_code() {
        return meli_code;
    }

    public void setMeli_code(String meli_code) {
        this.meli_code = meli_code;
    }

    public String getMoaref() {
        return Moaref;
    }

    public void setMoaref(String moaref) {
        Moaref = moaref;
    }

    public String getTel_num() {
        return tel_num;
    }

    public void setTel_num(String tel_num) {
        this.tel_num = tel_num;
    }

    public String getDate_sabt() {
        return date_sabt;
    }

    public void setDate_sabt(String date_sabt) {
        this.date_sabt = date_sabt;
    }

    public String getDate_molaghat() {
        return date_molaghat;
    }

    public void setDate_molaghat(String date_molaghat) {
        this.date_molaghat = date_molaghat;
    }

    public String getMahale_gharar() {
        return mahale_gharar;
    }

    public void setMahale_gharar(String mahale_gharar) {
        this.mahale_gharar = mahale_gharar;
    }

    public String getCoondition() {
        return coondition;
    }

    /**
     * Each setter stores its argument as given, including null. The adapter calls toLowerCase or
     * toString on Fname, Lname, tel_num, meli_code, Moaref and date_sabt, so those need non-null
     * values.
     */
    public void setCoondition(String coondition) {
        this.coondition = coondition;
    }
}
