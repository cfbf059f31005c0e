/*
 * Holds one record as a plain mutable bean in which every value is a String except the int id.
 * Each getter returns the stored reference and each setter stores the argument as given, with no
 * validation or copying. Nothing is set on construction, so each String reads null and id reads 0
 * until its setter runs. ParvandehHoghoghiInfoAdapter reads a subset of these values in three
 * ways: to fill list rows, to match search text, and to fill the Intent that opens
 * ParvandehHoghoghiDetailActivity. Any record handed to that adapter therefore needs those
 * particular getters to return non-null Strings.
 */
package com.example.siavash.vekalatptow;

/**
 * No constructor is declared, so only the implicit no-argument one exists and a record is filled
 * one setter at a time. No equals or hashCode is defined either, so two records holding identical
 * values are still unequal under equals and are distinct keys in a hash-based collection.
 */
public class ParvandehHoghoghiInfo {
    /**
     * The only int field, it defaults to 0 when never set. The adapter sends it as the int extra
     * "id" on a row click, so a record whose setId was never called opens the detail screen with
     * id 0.
     */
    private int id;
    /**
     * Stored as a String, but the adapter's click handler passes it to Integer.parseInt for the
     * int extra "Darkhast_id". It must therefore hold plain decimal digits: "42" is sent as 42,
     * while null or text such as "4a" stops the click before the detail screen starts.
     */
    private String darkhast_id;
    private String client_id;
    /**
     * Three things in the adapter read this value: it shows it in the row's txtName, matches it
     * against the search text and sends it as the "client_name" extra. The filter lowercases it
     * without checking for null, so every record in the adapter's list needs a value here.
     */
    private String client_name;
    /**
     * The filter searches this value, but no row view displays it. A query can therefore keep a
     * row whose visible text does not contain the query. Like the other searched fields, it must
     * be non-null when a filter runs.
     */
    private String gharardad_date;
    /**
     * Shown in txtGhararnum, searched by the filter and sent as the "gharardad_num" extra, so it
     * must be non-null both for filtering and for a click.
     */
    private String gharardad_num;
    /**
     * Of the three numbered calsee slots, the adapter reads only this first one: it shows it in
     * txtKelasenum, searches it and sends it as "calsee_number_one". The _two and _three slots are
     * reached only through their own accessors.
     */
    private String calsee_number_one;
    private String calsee_number_two;
    private String calsee_number_three;
    /**
     * Three independent numbered slots, followed by a matching trio of archive_tajdid slots. No
     * accessor takes an index, so code that needs all three values must call each getter by name.
     */
    private String archive_number_one;
    private String archive_number_two;
    private String archive_number_three;
    private String archive_tajdid_number_one;
    private String archive_tajdid_number_two;
    private String archive_tajdid_number_three;
    private String file_number_other_references;
    private String references_name;
    private String file_number_ejraye_ahkam;
    private String shobe_ejraye_ahkam;
    private String handling_reference_badavi;
    private String handling_reference_tajdid;
    private String handling_reference_divan_keshvar;
    private String handling_reference_divan_edalat;
    private String handling_reference_other;
    /**
     * First of ten numbered slots, one through ten, in which the sixth is spelled time_handle_sex.
     * The renewed_time, time_monitor and khandeh_name groups below have the same ten-slot shape
     * with their own spellings. Each accessor name repeats its field's spelling exactly, so a
     * caller has to use that spelling.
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
     * Ten slots like time_handle, but here the eighth is spelled renewed_time_eghit, and so is its
     * accessor pair getRenewed_time_eghit and setRenewed_time_eghit.
     */
    private String renewed_time_one;
    private String renewed_time_two;
    private String renewed_time_three;
    private String renewed_time_four;
    private String renewed_time_five;
    private String renewed_time_sex;
    private String renewed_time_seven;
    private String renewed_time_eghit;
    private String renewed_time_nine;
    private String renewed_time_ten;
    /**
     * Ten slots in the same shape, with the sixth spelled time_monitor_sex. Each slot is stored on
     * its own, so nothing checks the values against one another or against the time_handle and
     * renewed_time slots.
     */
    private String time_monitor_one;
    private String time_monitor_two;
    private String time_monitor_three;
    private String time_monitor_four;
    private String time_monitor_five;
    private String time_monitor_sex;
    private String time_monitor_seven;
    private String time_monitor_eight;
    private String time_monitor_nine;
    private String time_monitor_ten;
    /**
     * Ten slots in which the third is spelled khandeh_name_tree and the eighth khandeh_name_eghit.
     * Their accessors are getKhandeh_name_tree and getKhandeh_name_eghit, not the spellings used
     * elsewhere.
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
    private String movakel_id;
    /**
     * The adapter shows this value in the view it looks up as R.id.txtParvandehDesc, searches it
     * and sends it as the "meli_code" extra, so a null here breaks both filtering and clicking.
     */
    private String meli_code;
    /**
     * The only field whose name starts with a capital letter. The adapter displays it, searches it
     * and sends it under the extra key "Mobile", which keeps the same capital.
     */
    private String Mobile;
    /**
     * Shown in txtMozo and sent as the "onvan" extra, but the filter does not search it. Typing
     * part of this value alone removes the row unless one of the six searched fields also contains
     * the text.
     */
    private String onvan;
    private String tozihat;

    /**
     * Returns 0 for a record whose setId was never called, because an int field starts at 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the String exactly as stored; the conversion to int happens in the adapter's click
     * handler, not here.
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

    /**
     * Read on every filter pass for every record, and again on every bind and click of a row.
     */
    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    /**
     * This getter is the only route by which the date value reaches the adapter, and the adapter
     * uses it for search matching only.
     */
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

    /**
     * Only this calsee getter is called by the adapter; the other two are separate accessors for
     * separate slots.
     */
    public String getCalsee_number_one() {
        return calsee_number_one;
    }

    public void setCalsee_number_one(String calsee_number_one) {
        this.calsee_number_one = calsee_number_one;
    }

    public String getCalsee_number_two() {
        return calsee_number_two;
    }

    public void setCalsee_number_two(String calsee_number_two) {
        this.calsee_number_two = calsee_number_two;
    }

    public String getCalsee_number_three() {
        return calsee_number_three;
    }

    public void setCalsee_number_three(String calsee_number_three) {
        this.calsee_number_three = calsee_number_three;
    }

    public String getArchive_number_one() {
        return archive_number_one;
    }

    public void setArchive_number_one(String archive_number_one) {
        this.archive_number_one = archive_number_one;
    }

    public String getArchive_number_two() {
        return archive_number_two;
    }

    public void setArchive_number_two(String archive_number_two) {
        this.archive_number_two = archive_number_two;
    }

    public String getArchive_number_three() {
        return archive_number_three;
    }

    public void setArchive_number_three(String archive_number_three) {
        this.archive_number_three = archive_number_three;
    }

    public String getArchive_tajdid_number_one() {
        return archive_tajdid_number_one;
    }

    public void setArchive_tajdid_number_one(String archive_tajdid_number_one) {
        this.archive_tajdid_number_one = archive_tajdid_number_one;
    }

    public String getArchive_tajdid_number_two() {
        return archive_tajdid_number_two;
    }

    public void setArchive_tajdid_number_two(String archive_tajdid_number_two) {
        this.archive_tajdid_number_two = archive_tajdid_number_two;
    }

    public String getArchive_tajdid_number_three() {
        return archive_tajdid_number_three;
    }

    public void setArchive_tajdid_number_three(String archive_tajdid_number_three) {
        this.archive_tajdid_number_three = archive_tajdid_number_three;
    }

    public String getFile_number_other_references() {
        return file_number_other_references;
    }

    public void setFile_number_other_references(String file_number_other_references) {
        this.file_number_other_references = file_number_other_references;
    }

    public String getReferences_name() {
        return references_name;
    }

    public void setReferences_name(String references_name) {
        this.references_name = references_name;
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

    public String getHandling_reference_divan_edalat() {
        return handling_reference_divan_edalat;
    }

    public void setHandling_reference_divan_edalat(String handling_reference_divan_edalat) {
        this.handling_reference_divan_edalat = handling_reference_divan_edalat;
    }

    public String getHandling_reference_other() {
        return handling_reference_other;
    }

    public void setHandling_reference_other(String handling_reference_other) {
        this.handling_reference_other = handling_reference_other;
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

    /**
     * Read by the adapter for display, search and the click extra, so a null value fails in the
     * first of these to run.
     */
    public String getMeli_code() {
        return meli_code;
    }

    public void setMeli_code(String meli_code) {
        this.meli_code = meli_code;
    }

    /**
     * Returns the capitalized field Mobile; the property name that callers see is still Mobile,
     * because the accessor pair is getMobile and setMobile.
     */
    public String getMobile() {
        return Mobile;
    }

    /**
     * The parameter is lowercase mobile while the field is Mobile, so the plain assignment below
     * reaches the field without this and the two names do not clash.
     */
    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    /**
     * Read on every bind and every click, but never by the filter.
     */
    public String getOnvan() {
        return onvan;
    }

    public void setOnvan(String onvan) {
        this.onvan = onvan;
    }

    public String getTozihat() {
        return tozihat;
    }

    /**
     * Like every setter here, it stores the given reference as is, null included, and returns
     * void, so setter calls cannot be chained.
     */
    public void setTozihat(String tozihat) {
        this.tozihat = tozihat;
    }
}
