/*
 * Holds one case record as plain mutable fields: an int id plus text values, each read and written
 * through a matching getter and setter with no checks or conversion. ParvandehKifariInfoAdapter
 * reads a few of these fields to fill each list row, to match search text, and to build the extras
 * sent to ParvandehKifariDetailActivity when a row is tapped, so those fields carry the
 * constraints noted below. Each text field starts as null and the id as 0 until its setter runs. A
 * setter overwrites what was stored, so the object keeps only the last value given.
 */
package com.example.siavash.vekalatptow;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and are
 * filled one field at a time through the setters.
 */
public class ParvandehKifariInfo {
    /**
     * The only int field. The adapter puts it into the detail intent as an int extra under the key
     * "id", so the extra carries 0 if setId was never called.
     */
    private int id;
    /**
     * Kept as text, but the adapter calls toString on it and then Integer.parseInt before sending
     * it as the "Darkhast_id" extra. It must therefore be set and hold a plain decimal integer:
     * "42" arrives as the int 42, while text such as "4a" throws NumberFormatException when the
     * row is tapped.
     */
    private String darkhast_id;
    private String client_id;
    /**
     * Shown in each row's name view, matched by the search filter after toLowerCase, and sent as
     * the "client_name" extra after toString. Both the filter and the click handler call methods
     * on it, so records given to the adapter need it set to a non-null string.
     */
    private  String client_name;
    /**
     * This field and the two below are stored text only; the adapter neither displays, searches
     * nor sends them.
     */
    private String shaki_name;
    private String motaham_name;
    private String eteham;
    /**
     * Shown in the row's txtKelasenum view, searched by the filter and sent as the
     * "gharardad_date" extra, so like client_name it must be non-null. Because it is free text,
     * the filter matches it by substring of its characters, not by any date value.
     */
    private String gharardad_date;
    /**
     * Shown, searched and sent as the "gharardad_num" extra, so it must be non-null. As a String
     * it keeps exactly what was entered, so "007" stays "007" rather than becoming 7.
     */
    private String gharardad_num;
    /**
     * Not displayed and not searched, but the click handler sends it as the "calsee_number_one"
     * extra after calling toString on it, so it must be set before a row is tapped.
     */
    private String calsee_number_one;
    /**
     * The archive, reference, handling and vasighe fields from here through moshakhasate_vasighe
     * are stored text; the adapter reads none of them.
     */
    private String archive_number_one;
    private String archive_number_dadgah;
    private String archive_tajdid_number;
    private String marjae_tajdid_number_one;
    private String archive_divan;
    private String marjae_tajdid_divan;
    private String file_number_ejraye_ahkam;
    private String shobe_ejraye_ahkam;
    private String handling_reference_dadsara;
    private String handling_reference_badavi;
    private String handling_reference_tajdid;
    private String handling_reference_divan_keshvar;
    private String handling_reference_other;
    private String vasighegozar_name;
    private String moshakhasate_vasighe;
    /**
     * First of ten numbered slots, one through ten. They are separate fields with their own
     * accessor pairs rather than an array, so code that walks them has to name each getter in
     * turn.
     */
    private String time_handle_one;
    private String time_handle_two;
    private String time_handle_three;
    private String time_handle_four;
    private String time_handle_five;
    private String time_handle_sex;
    private String time_handle_seven;
    private String time_handle_eight;
    private String time_handle_nine;
    private String time_handle_ten;
    /**
     * The renewed_time slots are declared in two runs, one to three here and four to ten further
     * down. The time_monitor slots are split the same way, with five to ten declared first.
     */
    private String renewed_time_one;
    private String renewed_time_two;
    private String renewed_time_three;
    /**
     * Slots five to ten of time_monitor come here; slots one to four are declared after
     * renewed_time_ten.
     */
    private String time_monitor_five;
    private String time_monitor_sex;
    private String time_monitor_seven;
    private String time_monitor_eight;
    private String time_monitor_nine;
    private String time_monitor_ten;
    private String renewed_time_four;
    private String renewed_time_five;
    private String renewed_time_sex;
    private String renewed_time_seven;
    private String renewed_time_eghit;
    private String renewed_time_nine;
    private String renewed_time_ten;
    private String time_monitor_one;
    private String time_monitor_two;
    private String time_monitor_three;
    private String time_monitor_four;
    /**
     * Ten name slots. The third is spelled khandeh_name_tree and the eighth khandeh_name_eghit,
     * and their accessors carry the same spellings, so callers must use the names exactly as
     * written.
     */
    private String khandeh_name_one;
    private String khandeh_name_two;
    private String khandeh_name_tree;
    private String khandeh_name_four;
    private String khandeh_name_five;
    private String khandeh_name_six;
    private String khandeh_name_seven;
    private String khandeh_name_eghit;
    private String khandeh_name_nine;
    private String khandeh_name_ten;
    /**
     * Text id kept apart from client_id; the adapter does not read it.
     */
    private String movakel_id;
    /**
     * Shown in the row's txtMelicode view, searched by the filter and sent as the "meli_code"
     * extra, so it must be non-null for the same reasons as client_name.
     */
    private  String meli_code;
    /**
     * The only field whose name starts with a capital letter. Its accessors are still getMobile
     * and setMobile, and the adapter sends it under the extra key "Mobile". It is displayed,
     * searched and passed through toString, so it must be non-null.
     */
    private String Mobile;
    /**
     * Shown in the row's txtMozo view and sent as the "onvan" extra. The filter does not search
     * it, but the click handler calls toString on it, so it must still be set.
     */
    private String onvan;
    /**
     * Stored text that the adapter does not read.
     */
    private String tozihat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored text unparsed; the conversion to a number happens only in the adapter's
     * click handler.
     */
    public String getDarkhast_id() {
        return darkhast_id;
    }

    public void setDarkhast_id(String darkhast_id) {
        this.darkhast_id = darkhast_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getShaki_name() {
        return shaki_name;
    }

    public void setShaki_name(String shaki_name) {
        this.shaki_name = shaki_name;
    }

    public String getMotaham_name() {
        return motaham_name;
    }

    public void setMotaham_name(String motaham_name) {
        this.motaham_name = motaham_name;
    }

    public String getEteham() {
        return eteham;
    }

    public void setEteham(String eteham) {
        this.eteham = eteham;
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

    public String getCalsee_number_one() {
        return calsee_number_one;
    }

    public void setCalsee_number_one(String calsee_number_one) {
        this.calsee_number_one = calsee_number_one;
    }

    public String getArchive_number_one() {
        return archive_number_one;
    }

    public void setArchive_number_one(String archive_number_one) {
        this.archive_number_one = archive_number_one;
    }

    public String getArchive_number_dadgah() {
        return archive_number_dadgah;
    }

    public void setArchive_number_dadgah(String archive_number_dadgah) {
        this.archive_number_dadgah = archive_number_dadgah;
    }

    public String getArchive_tajdid_number() {
        return archive_tajdid_number;
    }

    public void setArchive_tajdid_number(String archive_tajdid_number) {
        this.archive_tajdid_number = archive_tajdid_number;
    }

    public String getMarjae_tajdid_number_one() {
        return marjae_tajdid_number_one;
    }

    public void setMarjae_tajdid_number_one(String marjae_tajdid_number_one) {
        this.marjae_tajdid_number_one = marjae_tajdid_number_one;
    }

    public String getArchive_divan() {
        return archive_divan;
    }

    public void setArchive_divan(String archive_divan) {
        this.archive_divan = archive_divan;
    }

    public String getMarjae_tajdid_divan() {
        return marjae_tajdid_divan;
    }

    public void setMarjae_tajdid_divan(String marjae_tajdid_divan) {
        this.marjae_tajdid_divan = marjae_tajdid_divan;
    }

    public String getFile_number_ejraye_ahkam() {
        return file_number_ejraye_ahkam;
    }

    public void setFile_number_ejraye_ahkam(String file_number_ejraye_ahkam) {
        this.file_number_ejraye_ahkam = file_number_ejraye_ahkam;
    }

    public String getShobe_ejraye_ahkam() {
        return shobe_ejraye_ahkam;
    }

    public void setShobe_ejraye_ahkam(String shobe_ejraye_ahkam) {
        this.shobe_ejraye_ahkam = shobe_ejraye_ahkam;
    }

    public String getHandling_reference_dadsara() {
        return handling_reference_dadsara;
    }

    public void setHandling_reference_dadsara(String handling_reference_dadsara) {
        this.handling_reference_dadsara = handling_reference_dadsara;
    }

    public String getHandling_reference_badavi() {
        return handling_reference_badavi;
    }

    public void setHandling_reference_badavi(String handling_reference_badavi) {
        this.handling_reference_badavi = handling_reference_badavi;
    }

    public String getHandling_reference_tajdid() {
        return handling_reference_tajdid;
    }

    public void setHandling_reference_tajdid(String handling_reference_tajdid) {
        this.handling_reference_tajdid = handling_reference_tajdid;
    }

    public String getHandling_reference_divan_keshvar() {
        return handling_reference_divan_keshvar;
    }

    public void setHandling_reference_divan_keshvar(String handling_reference_divan_keshvar) {
        this.handling_reference_divan_keshvar = handling_reference_divan_keshvar;
    }

    public String getHandling_reference_other() {
        return handling_reference_other;
    }

    public void setHandling_reference_other(String handling_reference_other) {
        this.handling_reference_other = handling_reference_other;
    }

    public String getVasighegozar_name() {
        return vasighegozar_name;
    }

    public void setVasighegozar_name(String vasighegozar_name) {
        this.vasighegozar_name = vasighegozar_name;
    }

    public String getMoshakhasate_vasighe() {
        return moshakhasate_vasighe;
    }

    public void setMoshakhasate_vasighe(String moshakhasate_vasighe) {
        this.moshakhasate_vasighe = moshakhasate_vasighe;
    }

    public String getTime_handle_one() {
        return time_handle_one;
    }

    public void setTime_handle_one(String time_handle_one) {
        this.time_handle_one = time_handle_one;
    }

    public String getTime_handle_two() {
        return time_handle_two;
    }

    public void setTime_handle_two(String time_handle_two) {
        this.time_handle_two = time_handle_two;
    }

    public String getTime_handle_three() {
        return time_handle_three;
    }

    public void setTime_handle_three(String time_handle_three) {
        this.time_handle_three = time_handle_three;
    }

    public String getTime_handle_four() {
        return time_handle_four;
    }

    public void setTime_handle_four(String time_handle_four) {
        this.time_handle_four = time_handle_four;
    }

    public String getTime_handle_five() {
        return time_handle_five;
    }

    public void setTime_handle_five(String time_handle_five) {
        this.time_handle_five = time_handle_five;
    }

    public String getTime_handle_sex() {
        return time_handle_sex;
    }

    public void setTime_handle_sex(String time_handle_sex) {
        this.time_handle_sex = time_handle_sex;
    }

    public String getTime_handle_seven() {
        return time_handle_seven;
    }

    public void setTime_handle_seven(String time_handle_seven) {
        this.time_handle_seven = time_handle_seven;
    }

    public String getTime_handle_eight() {
        return time_handle_eight;
    }

    public void setTime_handle_eight(String time_handle_eight) {
        this.time_handle_eight = time_handle_eight;
    }

    public String getTime_handle_nine() {
        return time_handle_nine;
    }

    public void setTime_handle_nine(String time_handle_nine) {
        this.time_handle_nine = time_handle_nine;
    }

    public String getTime_handle_ten() {
        return time_handle_ten;
    }

    public void setTime_handle_ten(String time_handle_ten) {
        this.time_handle_ten = time_handle_ten;
    }

    public String getRenewed_time_one() {
        return renewed_time_one;
    }

    public void setRenewed_time_one(String renewed_time_one) {
        this.renewed_time_one = renewed_time_one;
    }

    public String getRenewed_time_two() {
        return renewed_time_two;
    }

    public void setRenewed_time_two(String renewed_time_two) {
        this.renewed_time_two = renewed_time_two;
    }

    public String getRenewed_time_three() {
        return renewed_time_three;
    }

    public void setRenewed_time_three(String renewed_time_three) {
        this.renewed_time_three = renewed_time_three;
    }

    public String getTime_monitor_five() {
        return time_monitor_five;
    }

    public void setTime_monitor_five(String time_monitor_five) {
        this.time_monitor_five = time_monitor_five;
    }

    public String getTime_monitor_sex() {
        return time_monitor_sex;
    }

    public void setTime_monitor_sex(String time_monitor_sex) {
        this.time_monitor_sex = time_monitor_sex;
    }

    public String getTime_monitor_seven() {
        return time_monitor_seven;
    }

    public void setTime_monitor_seven(String time_monitor_seven) {
        this.time_monitor_seven = time_monitor_seven;
    }

    public String getTime_monitor_eight() {
        return time_monitor_eight;
    }

    public void setTime_monitor_eight(String time_monitor_eight) {
        this.time_monitor_eight = time_monitor_eight;
    }

    public String getTime_monitor_nine() {
        return time_monitor_nine;
    }

    public void setTime_monitor_nine(String time_monitor_nine) {
        this.time_monitor_nine = time_monitor_nine;
    }

    public String getTime_monitor_ten() {
        return time_monitor_ten;
    }

    public void setTime_monitor_ten(String time_monitor_ten) {
        this.time_monitor_ten = time_monitor_ten;
    }

    public String getRenewed_time_four() {
        return renewed_time_four;
    }

    public void setRenewed_time_four(String renewed_time_four) {
        this.renewed_time_four = renewed_time_four;
    }

    public String getRenewed_time_five() {
        return renewed_time_five;
    }

    public void setRenewed_time_five(String renewed_time_five) {
        this.renewed_time_five = renewed_time_five;
    }

    public String getRenewed_time_sex() {
        return renewed_time_sex;
    }

    public void setRenewed_time_sex(String renewed_time_sex) {
        this.renewed_time_sex = renewed_time_sex;
    }

    public String getRenewed_time_seven() {
        return renewed_time_seven;
    }

    public void setRenewed_time_seven(String renewed_time_seven) {
        this.renewed_time_seven = renewed_time_seven;
    }

    public String getRenewed_time_eghit() {
        return renewed_time_eghit;
    }

    public void setRenewed_time_eghit(String renewed_time_eghit) {
        this.renewed_time_eghit = renewed_time_eghit;
    }

    public String getRenewed_time_nine() {
        return renewed_time_nine;
    }

    public void setRenewed_time_nine(String renewed_time_nine) {
        this.renewed_time_nine = renewed_time_nine;
    }

    public String getRenewed_time_ten() {
        return renewed_time_ten;
    }

    public void setRenewed_time_ten(String renewed_time_ten) {
        this.renewed_time_ten = renewed_time_ten;
    }

    public String getTime_monitor_one() {
        return time_monitor_one;
    }

    public void setTime_monitor_one(String time_monitor_one) {
        this.time_monitor_one = time_monitor_one;
    }

    public String getTime_monitor_two() {
        return time_monitor_two;
    }

    public void setTime_monitor_two(String time_monitor_two) {
        this.time_monitor_two = time_monitor_two;
    }

    public String getTime_monitor_three() {
        return time_monitor_three;
    }

    public void setTime_monitor_three(String time_monitor_three) {
        this.time_monitor_three = time_monitor_three;
    }

    public String getTime_monitor_four() {
        return time_monitor_four;
    }

    public void setTime_monitor_four(String time_monitor_four) {
        this.time_monitor_four = time_monitor_four;
    }

    public String getKhandeh_name_one() {
        return khandeh_name_one;
    }

    public void setKhandeh_name_one(String khandeh_name_one) {
        this.khandeh_name_one = khandeh_name_one;
    }

    public String getKhandeh_name_two() {
        return khandeh_name_two;
    }

    public void setKhandeh_name_two(String khandeh_name_two) {
        this.khandeh_name_two = khandeh_name_two;
    }

    public String getKhandeh_name_tree() {
        return khandeh_name_tree;
    }

    public void setKhandeh_name_tree(String khandeh_name_tree) {
        this.khandeh_name_tree = khandeh_name_tree;
    }

    public String getKhandeh_name_four() {
        return khandeh_name_four;
    }

    public void setKhandeh_name_four(String khandeh_name_four) {
        this.khandeh_name_four = khandeh_name_four;
    }

    public String getKhandeh_name_five() {
        return khandeh_name_five;
    }

    public void setKhandeh_name_five(String khandeh_name_five) {
        this.khandeh_name_five = khandeh_name_five;
    }

    public String getKhandeh_name_six() {
        return khandeh_name_six;
    }

    public void setKhandeh_name_six(String khandeh_name_six) {
        this.khandeh_name_six = khandeh_name_six;
    }

    public String getKhandeh_name_seven() {
        return khandeh_name_seven;
    }

    public void setKhandeh_name_seven(String khandeh_name_seven) {
        this.khandeh_name_seven = khandeh_name_seven;
    }

    public String getKhandeh_name_eghit() {
        return khandeh_name_eghit;
    }

    public void setKhandeh_name_eghit(String khandeh_name_eghit) {
        this.khandeh_name_eghit = khandeh_name_eghit;
    }

    public String getKhandeh_name_nine() {
        return khandeh_name_nine;
    }

    public void setKhandeh_name_nine(String khandeh_name_nine) {
        this.khandeh_name_nine = khandeh_name_nine;
    }

    public String getKhandeh_name_ten() {
        return khandeh_name_ten;
    }

    public void setKhandeh_name_ten(String khandeh_name_ten) {
        this.khandeh_name_ten = khandeh_name_ten;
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

    public String getMobile() {
        return Mobile;
    }

    /**
     * The parameter mobile differs from the field Mobile only by case, so the field can be
     * assigned without "this.".
     */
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
}
