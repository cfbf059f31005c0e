/*
 * Holds one record's values as mutable fields, with one getter and one setter per field, and does
 * no checking, conversion or computation of its own. Every field is a String except the int id and
 * file_information_num, so dates and numbers are kept as text exactly as they were set. The fields
 * fall into an _initial set and a _renewed set with matching names, then dadnameh fields, then
 * groups marked esar and vakhahan. A field that was never set reads back as null, or as 0 for the
 * two int fields, and the setters may be called in any order.
 */
package com.example.siavash.vekalatptow;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and are
 * filled in field by field through the setters afterwards.
 */
public class VoteiInfo {
    /**
     * A primitive int, so an instance whose id was never set reports 0, and a caller cannot tell
     * that apart from a real id of 0.
     */
    private int id;
    /**
     * Held as a String, unlike id, so any comparison against it is textual: for example "7" and
     * "07" count as different values.
     */
    private String client_id;
    private String client_name;
    private String darkhast_id;
    /**
     * The only other primitive field besides id; it defaults to 0 and can never be null.
     */
    private int    file_information_num;
    /**
     * First field of the _initial set; exporter_reference, proceedings_no, issue_date and
     * date_delivery recur in the _renewed set, and in esar and vakhahan variants.
     */
    private String exporter_reference_initial;
    private String proceedings_no_initial;
    /**
     * Dates are stored as free text, so no format is enforced here; sorting them as strings orders
     * them by character rather than by calendar, unless every value uses the same fixed-width
     * layout.
     */
    private String issue_date_initial;
    private String date_delivery_initial;

    /**
     * The ten numbered khandeh fields are separate fields rather than an array, so code that walks
     * them must name each one; the _renewed set repeats all ten.
     */
    private String khandeh_one_initial;
    private String khandeh_two_initial;
    private String khandeh_three_initial;
    private String khandeh_four_initial;
    private String khandeh_five_initial;
    private String khandeh_six_initial;
    private String khandeh_seven_initial;
    private String khandeh_eight_initial;
    private String khandeh_nine_initial;
    private String khandeh_ten_initial;
    /**
     * date_certainty and ad_date close the khandeh block in both the _initial and _renewed sets,
     * each under the same name with the matching suffix.
     */
    private String date_certainty_initial;
    private String ad_date_initial;

    /**
     * The _initial set has ten presence fields, but the _renewed set declares only four, so the
     * two sets match one to one only up to presence_four.
     */
    private String presence_one_initial;
    private String presence_two_initial;
    private String presence_three_initial;
    private String presence_four_initial;
    private String presence_five_initial;
    private String presence_six_initial;
    private String presence_seven_initial;
    private String presence_eight_initial;
    private String presence_nine_initial;
    private String presence_ten_initial;

    /**
     * Start of the _renewed set; its first four fields and its khandeh, date_certainty and ad_date
     * fields mirror the _initial ones name for name.
     */
    private String exporter_reference_renewed;
    private String proceedings_no_renewed;
    private String issue_date_renewed;
    private String date_delivery_renewed;

    private String khandeh_one_renewed;
    private String khandeh_two_renewed;
    private String khandeh_three_renewed;
    private String khandeh_four_renewed;
    private String khandeh_five_renewed;
    private String khandeh_six_renewed;
    private String khandeh_seven_renewed;
    private String khandeh_eight_renewed;
    private String khandeh_nine_renewed;
    private String khandeh_ten_renewed;
    private String date_certainty_renewed;
    private String ad_date_renewed;

    private String presence_one_renewed;
    private String presence_two_renewed;
    private String presence_three_renewed;
    private String presence_four_renewed;
    /**
     * Carries neither an _initial nor a _renewed suffix, so it sits outside both parallel sets.
     */
    private String raye_eslahi;

    /**
     * dadnameh_num and dadnameh_title end in h while dadname_date does not; each accessor follows
     * its own field's spelling, so the date accessors are getDadname_date and setDadname_date.
     */
    private String dadnameh_num;
    private String dadname_date;
    private String dadnameh_title;

    //esar
    private String Khahan_initial;
    /**
     * The esar group repeats the exporter_reference, proceedings_no, issue_date and date_delivery
     * quartet with esar in the middle of each name; its first field, Khahan_initial, is the only
     * field in the class that starts with a capital letter.
     */
    private String exporter_reference_esar_initial;
    private String proceedings_no_esar_initial;
    private String issue_date_esar_initial;
    private String date_delivery_esar_initial;
    private String esar_pardakht_dadrasi_initial;
    /**
     * This field and the next two have no _initial suffix, unlike the rest of the esar group.
     */
    private String esar_pardakht_mahkom_beh;
    private String esar_badvi;
    private String esar_tajdid_nazar;
    private String esar_comment_initial;

    //vakhahan
    private String vakhahan_initial;
    /**
     * The vakhahan group repeats the reference, proceedings_no, issue_date and date_delivery
     * pattern once more, with vakhahan as a prefix rather than in the middle of the name.
     */
    private String vakhahan_reference_initial;
    private String vakhahan_proceedings_no_initial;
    private String vakhahan_issue_date_initial;
    private String vakhahan_date_delivery_initial;
    /**
     * Has no _initial suffix, whereas its esar counterpart is named esar_comment_initial.
     */
    private String vakhahan_comment;

    /**
     * Each getter returns the stored value directly; the String fields hold immutable objects, so
     * handing out the reference lets callers read a value but not change it in place.
     */
    public int getId() {
        return id;
    }

    /**
     * Setters store the argument exactly as given, with no null or range check, so a negative id
     * or a null String is kept and later returned unchanged.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getClient_id() {
        return client_id;
    }

    /**
     * Replaces any earlier client_id outright; no history of previous values is kept.
     */
    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getDarkhast_id() {
        return darkhast_id;
    }

    public void setDarkhast_id(String darkhast_id) {
        this.darkhast_id = darkhast_id;
    }

    public int getFile_information_num() {
        return file_information_num;
    }

    /**
     * Takes an int, so text from a form or a database must be parsed by the caller first, and any
     * parse failure is raised there rather than here.
     */
    public void setFile_information_num(int file_information_num) {
        this.file_information_num = file_information_num;
    }

    public String getExporter_reference_initial() {
        return exporter_reference_initial;
    }

    public void setExporter_reference_initial(String exporter_reference_initial) {
        this.exporter_reference_initial = exporter_reference_initial;
    }

    public String getProceedings_no_initial() {
        return proceedings_no_initial;
    }

    public void setProceedings_no_initial(String proceedings_no_initial) {
        this.proceedings_no_initial = proceedings_no_initial;
    }

    public String getIssue_date_initial() {
        return issue_date_initial;
    }

    public void setIssue_date_initial(String issue_date_initial) {
        this.issue_date_initial = issue_date_initial;
    }

    public String getDate_delivery_initial() {
        return date_delivery_initial;
    }

    public void setDate_delivery_initial(String date_delivery_initial) {
        this.date_delivery_initial = date_delivery_initial;
    }

    /**
     * Returns null until setKhandeh_one_initial has been called, so a caller that displays this
     * value needs its own null handling; the same holds for every String getter.
     */
    public String getKhandeh_one_initial() {
        return khandeh_one_initial;
    }

    public void setKhandeh_one_initial(String khandeh_one_initial) {
        this.khandeh_one_initial = khandeh_one_initial;
    }

    public String getKhandeh_two_initial() {
        return khandeh_two_initial;
    }

    public void setKhandeh_two_initial(String khandeh_two_initial) {
        this.khandeh_two_initial = khandeh_two_initial;
    }

    public String getKhandeh_three_initial() {
        return khandeh_three_initial;
    }

    public void setKhandeh_three_initial(String khandeh_three_initial) {
        this.khandeh_three_initial = khandeh_three_initial;
    }

    public String getKhandeh_four_initial() {
        return khandeh_four_initial;
    }

    public void setKhandeh_four_initial(String khandeh_four_initial) {
        this.khandeh_four_initial = khandeh_four_initial;
    }

    public String getKhandeh_five_initial() {
        return khandeh_five_initial;
    }

    public void setKhandeh_five_initial(String khandeh_five_initial) {
        this.khandeh_five_initial = khandeh_five_initial;
    }

    public String getKhandeh_six_initial() {
        return khandeh_six_initial;
    }

    public void setKhandeh_six_initial(String khandeh_six_initial) {
        this.khandeh_six_initial = khandeh_six_initial;
    }

    public String getKhandeh_seven_initial() {
        return khandeh_seven_initial;
    }

    public void setKhandeh_seven_initial(String khandeh_seven_initial) {
        this.khandeh_seven_initial = khandeh_seven_initial;
    }

    public String getKhandeh_eight_initial() {
        return khandeh_eight_initial;
    }

    public void setKhandeh_eight_initial(String khandeh_eight_initial) {
        this.khandeh_eight_initial = khandeh_eight_initial;
    }

    public String getKhandeh_nine_initial() {
        return khandeh_nine_initial;
    }

    public void setKhandeh_nine_initial(String khandeh_nine_initial) {
        this.khandeh_nine_initial = khandeh_nine_initial;
    }

    public String getKhandeh_ten_initial() {
        return khandeh_ten_initial;
    }

    public void setKhandeh_ten_initial(String khandeh_ten_initial) {
        this.khandeh_ten_initial = khandeh_ten_initial;
    }

    public String getDate_certainty_initial() {
        return date_certainty_initial;
    }

    public void setDate_certainty_initial(String date_certainty_initial) {
        this.date_certainty_initial = date_certainty_initial;
    }

    public String getAd_date_initial() {
        return ad_date_initial;
    }

    public void setAd_date_initial(String ad_date_initial) {
        this.ad_date_initial = ad_date_initial;
    }

    /**
     * The ten presence_*_initial accessors follow the same plain read and write pattern, with
     * nothing linking them to the khandeh fields.
     */
    public String getPresence_one_initial() {
        return presence_one_initial;
    }

    public void setPresence_one_initial(String presence_one_initial) {
        this.presence_one_initial = presence_one_initial;
    }

    public String getPresence_two_initial() {
        return presence_two_initial;
    }

    public void setPresence_two_initial(String presence_two_initial) {
        this.presence_two_initial = presence_two_initial;
    }

    public String getPresence_three_initial() {
        return presence_three_initial;
    }

    public void setPresence_three_initial(String presence_three_initial) {
        this.presence_three_initial = presence_three_initial;
    }

    public String getPresence_four_initial() {
        return presence_four_initial;
    }

    public void setPresence_four_initial(String presence_four_initial) {
        this.presence_four_initial = presence_four_initial;
    }

    public String getPresence_five_initial() {
        return presence_five_initial;
    }

    public void setPresence_five_initial(String presence_five_initial) {
        this.presence_five_initial = presence_five_initial;
    }

    public String getPresence_six_initial() {
        return presence_six_initial;
    }

    public void setPresence_six_initial(String presence_six_initial) {
        this.presence_six_initial = presence_six_initial;
    }

    public String getPresence_seven_initial() {
        return presence_seven_initial;
    }

    public void setPresence_seven_initial(String presence_seven_initial) {
        this.presence_seven_initial = presence_seven_initial;
    }

    public String getPresence_eight_initial() {
        return presence_eight_initial;
    }

    public void setPresence_eight_initial(String presence_eight_initial) {
        this.presence_eight_initial = presence_eight_initial;
    }

    public String getPresence_nine_initial() {
        return presence_nine_initial;
    }

    public void setPresence_nine_initial(String presence_nine_initial) {
        this.presence_nine_initial = presence_nine_initial;
    }

    public String getPresence_ten_initial() {
        return presence_ten_initial;
    }

    public void setPresence_ten_initial(String presence_ten_initial) {
        this.presence_ten_initial = presence_ten_initial;
    }

    /**
     * Getters in the _renewed set read their own fields only; they never fall back to the matching
     * _initial value when a renewed value is null.
     */
    public String getExporter_reference_renewed() {
        return exporter_reference_renewed;
    }

    public void setExporter_reference_renewed(String exporter_reference_renewed) {
        this.exporter_reference_renewed = exporter_reference_renewed;
    }

    public String getProceedings_no_renewed() {
        return proceedings_no_renewed;
    }

    public void setProceedings_no_renewed(String proceedings_no_renewed) {
        this.proceedings_no_renewed = proceedings_no_renewed;
    }

    public String getIssue_date_renewed() {
        return issue_date_renewed;
    }

    public void setIssue_date_renewed(String issue_date_renewed) {
        this.issue_date_renewed = issue_date_renewed;
    }

    public String getDate_delivery_renewed() {
        return date_delivery_renewed;
    }

    public void setDate_delivery_renewed(String date_delivery_renewed) {
        this.date_delivery_renewed = date_delivery_renewed;
    }

    public String getKhandeh_one_renewed() {
        return khandeh_one_renewed;
    }

    public void setKhandeh_one_renewed(String khandeh_one_renewed) {
        this.khandeh_one_renewed = khandeh_one_renewed;
    }

    public String getKhandeh_two_renewed() {
        return khandeh_two_renewed;
    }

    public void setKhandeh_two_renewed(String khandeh_two_renewed) {
        this.khandeh_two_renewed = khandeh_two_renewed;
    }

    public String getKhandeh_three_renewed() {
        return khandeh_three_renewed;
    }

    public void setKhandeh_three_renewed(String khandeh_three_renewed) {
        this.khandeh_three_renewed = khandeh_three_renewed;
    }

    public String getKhandeh_four_renewed() {
        return khandeh_four_renewed;
    }

    public void setKhandeh_four_renewed(String khandeh_four_renewed) {
        this.khandeh_four_renewed = khandeh_four_renewed;
    }

    public String getKhandeh_five_renewed() {
        return khandeh_five_renewed;
    }

    public void setKhandeh_five_renewed(String khandeh_five_renewed) {
        this.khandeh_five_renewed = khandeh_five_renewed;
    }

    public String getKhandeh_six_renewed() {
        return khandeh_six_renewed;
    }

    public void setKhandeh_six_renewed(String khandeh_six_renewed) {
        this.khandeh_six_renewed = khandeh_six_renewed;
    }

    public String getKhandeh_seven_renewed() {
        return khandeh_seven_renewed;
    }

    public void setKhandeh_seven_renewed(String khandeh_seven_renewed) {
        this.khandeh_seven_renewed = khandeh_seven_renewed;
    }

    public String getKhandeh_eight_renewed() {
        return khandeh_eight_renewed;
    }

    public void setKhandeh_eight_renewed(String khandeh_eight_renewed) {
        this.khandeh_eight_renewed = khandeh_eight_renewed;
    }

    public String getKhandeh_nine_renewed() {
        return khandeh_nine_renewed;
    }

    public void setKhandeh_nine_renewed(String khandeh_nine_renewed) {
        this.khandeh_nine_renewed = khandeh_nine_renewed;
    }

    public String getKhandeh_ten_renewed() {
        return khandeh_ten_renewed;
    }

    public void setKhandeh_ten_renewed(String khandeh_ten_renewed) {
        this.khandeh_ten_renewed = khandeh_ten_renewed;
    }

    public String getDate_certainty_renewed() {
        return date_certainty_renewed;
    }

    public void setDate_certainty_renewed(String date_certainty_renewed) {
        this.date_certainty_renewed = date_certainty_renewed;
    }

    public String getAd_date_renewed() {
        return ad_date_renewed;
    }

    public void setAd_date_renewed(String ad_date_renewed) {
        this.ad_date_renewed = ad_date_renewed;
    }

    /**
     * presence_one_renewed to presence_four_renewed have the only presence accessors in the
     * _renewed set; nothing is declared for a fifth to tenth renewed presence.
     */
    public String getPresence_one_renewed() {
        return presence_one_renewed;
    }

    public void setPresence_one_renewed(String presence_one_renewed) {
        this.presence_one_renewed = presence_one_renewed;
    }

    public String getPresence_two_renewed() {
        return presence_two_renewed;
    }

    public void setPresence_two_renewed(String presence_two_renewed) {
        this.presence_two_renewed = presence_two_renewed;
    }

    public String getPresence_three_renewed() {
        return presence_three_renewed;
    }

    public void setPresence_three_renewed(String presence_three_renewed) {
        this.presence_three_renewed = presence_three_renewed;
    }

    public String getPresence_four_renewed() {
        return presence_four_renewed;
    }

    public void setPresence_four_renewed(String presence_four_renewed) {
        this.presence_four_renewed = presence_four_renewed;
    }

    /**
     * A plain pass-through like the rest; it does not depend on whether any _initial or _renewed
     * field has been set.
     */
    public String getRaye_eslahi() {
        return raye_eslahi;
    }

    public void setRaye_eslahi(String raye_eslahi) {
        this.raye_eslahi = raye_eslahi;
    }

    public String getDadnameh_num() {
        return dadnameh_num;
    }

    public void setDadnameh_num(String dadnameh_num) {
        this.dadnameh_num = dadnameh_num;
    }

    public String getDadname_date() {
        return dadname_date;
    }

    public void setDadname_date(String dadname_date) {
        this.dadname_date = dadname_date;
    }

    public String getDadnameh_title() {
        return dadnameh_title;
    }

    public void setDadnameh_title(String dadnameh_title) {
        this.dadnameh_title = dadnameh_title;
    }

    /**
     * Reads the capitalised field Khahan_initial; bean-style tools derive the property name from
     * the accessor, so they see khahan_initial rather than the field's own spelling.
     */
    public String getKhahan_initial() {
        return Khahan_initial;
    }

    public void setKhahan_initial(String khahan_initial) {
        // No this. prefix is needed because the parameter khahan_initial and the field
        // Khahan_initial differ in case, and Java names are case-sensitive; if the parameter were
        // renamed to match the field exactly, this line would assign the parameter to itself and
        // leave the field unchanged.
        Khahan_initial = khahan_initial;
    }

    /**
     * The esar accessors work independently of the plain _initial ones, so setting
     * exporter_reference_initial leaves exporter_reference_esar_initial untouched, and the
     * reverse.
     */
    public String getExporter_reference_esar_initial() {
        return exporter_reference_esar_initial;
    }

    public void setExporter_reference_esar_initial(String exporter_reference_esar_initial) {
        this.exporter_reference_esar_initial = exporter_reference_esar_initial;
    }

    public String getProceedings_no_esar_initial() {
        return proceedings_no_esar_initial;
    }

    public void setProceedings_no_esar_initial(String proceedings_no_esar_initial) {
        this.proceedings_no_esar_initial = proceedings_no_esar_initial;
    }

    public String getIssue_date_esar_initial() {
        return issue_date_esar_initial;
    }

    public void setIssue_date_esar_initial(String issue_date_esar_initial) {
        this.issue_date_esar_initial = issue_date_esar_initial;
    }

    public String getDate_delivery_esar_initial() {
        return date_delivery_esar_initial;
    }

    public void setDate_delivery_esar_initial(String date_delivery_esar_initial) {
        this.date_delivery_esar_initial = date_delivery_esar_initial;
    }

    public String getEsar_pardakht_dadrasi_initial() {
        return esar_pardakht_dadrasi_initial;
    }

    public void setEsar_pardakht_dadrasi_initial(String esar_pardakht_dadrasi_initial) {
        this.esar_pardakht_dadrasi_initial = esar_pardakht_dadrasi_initial;
    }

    /**
     * The accessors for this field and the next two keep the field names without a suffix, so
     * their names do not end in _initial the way their neighbours' do.
     */
    public String getEsar_pardakht_mahkom_beh() {
        return esar_pardakht_mahkom_beh;
    }

    public void setEsar_pardakht_mahkom_beh(String esar_pardakht_mahkom_beh) {
        this.esar_pardakht_mahkom_beh = esar_pardakht_mahkom_beh;
    }

    public String getEsar_badvi() {
        return esar_badvi;
    }

    public void setEsar_badvi(String esar_badvi) {
        this.esar_badvi = esar_badvi;
    }

    public String getEsar_tajdid_nazar() {
        return esar_tajdid_nazar;
    }

    public void setEsar_tajdid_nazar(String esar_tajdid_nazar) {
        this.esar_tajdid_nazar = esar_tajdid_nazar;
    }

    /**
     * Stores the comment text as given; empty strings and null are both kept as they are.
     */
    public String getEsar_comment_initial() {
        return esar_comment_initial;
    }

    public void setEsar_comment_initial(String esar_comment_initial) {
        this.esar_comment_initial = esar_comment_initial;
    }

    /**
     * The vakhahan accessors form the last group; nothing ties their values to the esar fields
     * even though the field names run in parallel.
     */
    public String getVakhahan_initial() {
        return vakhahan_initial;
    }

    public void setVakhahan_initial(String vakhahan_initial) {
        this.vakhahan_initial = vakhahan_initial;
    }

    public String getVakhahan_reference_initial() {
        return vakhahan_reference_initial;
    }

    public void setVakhahan_reference_initial(String vakhahan_reference_initial) {
        this.vakhahan_reference_initial = vakhahan_reference_initial;
    }

    public String getVakhahan_proceedings_no_initial() {
        return vakhahan_proceedings_no_initial;
    }

    public void setVakhahan_proceedings_no_initial(String vakhahan_proceedings_no_initial) {
        this.vakhahan_proceedings_no_initial = vakhahan_proceedings_no_initial;
    }

    public String getVakhahan_issue_date_initial() {
        return vakhahan_issue_date_initial;
    }

    public void setVakhahan_issue_date_initial(String vakhahan_issue_date_initial) {
        this.vakhahan_issue_date_initial = vakhahan_issue_date_initial;
    }

    public String getVakhahan_date_delivery_initial() {
        return vakhahan_date_delivery_initial;
    }

    public void setVakhahan_date_delivery_initial(String vakhahan_date_delivery_initial) {
        this.vakhahan_date_delivery_initial = vakhahan_date_delivery_initial;
    }

    public String getVakhahan_comment() {
        return vakhahan_comment;
    }

    /**
     * Last setter of the class; like every other setter, it overwrites the field on each call,
     * with no notification to anyone holding the object.
     */
    public void setVakhahan_comment(String vakhahan_comment) {
        this.vakhahan_comment = vakhahan_comment;
    }
}
