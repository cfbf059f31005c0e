/*
 * Stores one record of client, request and form values as a plain mutable bean, with each private
 * field exposed through a public getter and setter that read or write only that field. It declares
 * the same fields and accessor names as TaminKhastehInfo, yet the two types share no supertype or
 * interface. Moving data between them therefore takes one getter and setter call per field.
 * Without a declared constructor, Java gives it a public no-argument one. A fresh instance holds 0
 * in id and file_information_num and null everywhere else until setters run, in any order.
 */
package com.example.siavash.vekalatptow;

/**
 * Inherits equals, hashCode and toString from Object, so equality means the same instance. Two
 * separately built objects with matching values count as different entries in hash-based
 * collections.
 */
public class TaminKhastehKInfo {

    /**
     * id starts at 0 and takes any int, so an unset id and an explicit 0 look the same to getId.
     */
    private int id;
    /**
     * The identifier fields are Strings: compare them with equals, and expect text ordering, where
     * "10" comes before "9".
     */
    private String client_id;
    private String client_name;
    private String darkhast_id;
    /**
     * file_information_num is a primitive int, so it can never be null; its default is 0 and
     * negative values are accepted.
     */
    private int file_information_num;
    private String gharar_khaste;
    private String ghararkhaste_doc_num;
    private String moshkhasat_amval;
    private String moshkhasat_amval_desc;

    /**
     * None of the String setters below check their argument. Null, the empty string and any length
     * pass straight through to the matching getter.
     */
    private String ghable_eblagh;
    private String pas_az_eblagh;
    private String heine_eblagh;
    private String karshenas_name;

    /**
     * heate_se has entries one to three and heate_panj one to five, each a stand-alone field.
     * Adding a sixth heate_panj needs another field and another accessor pair, since nothing here
     * indexes or iterates over them.
     */
    private String heate_se_one;
    private String heate_se_two;
    private String heate_se_three;
    private String heate_panj_one;
    private String heate_panj_two;
    private String heate_panj_three;
    private String heate_panj_four;
    private String heate_panj_five;
    /**
     * The date_mozayede values are kept as unparsed text, so comparisons between them are
     * character by character, and an invalid date is stored as readily as a valid one.
     */
    private String date_mozayede_one;
    private String date_mozayede_two;
    private String khandeh_tamin_one;
    private String khandeh_tamin_two;
    private String khandeh_tamin_three;
    private String khandeh_tamin_four;

    private String elate_tajdid_one;
    private String elate_tajdid_two;
    /**
     * The talab fields hold text, so totals or comparisons require the caller to parse them.
     */
    private String bemizan_talab;
    private String mazad_talab;
    private String taslim_talab;
    private String naghd_talab;
    private String sayer_talab;

    /**
     * tasvir_dadname and tamin_dec are ordinary text fields and are independent of every other
     * field.
     */
    private String tasvir_dadname;
    private String tamin_dec;


    /**
     * The _esar fields share names with karshenas_name and the heate_se and heate_panj fields plus
     * a suffix, but each is stored separately. Writing one never changes its unsuffixed
     * counterpart.
     */
    private String karshenas_name_Esar;
    private String heate_se_one_esar;
    private String heate_se_two_esar;
    private String heate_se_three_esar;
    private String heate_panj_one_esar;
    private String heate_panj_two_esar;
    private String heate_panj_three_esar;
    private String heate_panj_four_esar;
    private String heate_panj_five_esar;

    /**
     * Getters hand back the stored value directly; since Strings are immutable and ints are
     * copied, callers can't alter the object through them.
     */
    public int getId() {
        return id;
    }

    /**
     * Setters replace the current value outright with no validation, and the last call wins.
     */
    public void setId(int id) {
        this.id = id;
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
     * No bounds are enforced, so whatever int the caller passes, including 0 or a negative number,
     * is what getFile_information_num later returns.
     */
    public void setFile_information_num(int file_information_num) {
        this.file_information_num = file_information_num;
    }

    public String getGharar_khaste() {
        return gharar_khaste;
    }

    public void setGharar_khaste(String gharar_khaste) {
        this.gharar_khaste = gharar_khaste;
    }

    public String getGhararkhaste_doc_num() {
        return ghararkhaste_doc_num;
    }

    public void setGhararkhaste_doc_num(String ghararkhaste_doc_num) {
        this.ghararkhaste_doc_num = ghararkhaste_doc_num;
    }

    public String getMoshkhasat_amval() {
        return moshkhasat_amval;
    }

    public void setMoshkhasat_amval(String moshkhasat_amval) {
        this.moshkhasat_amval = moshkhasat_amval;
    }

    public String getMoshkhasat_amval_desc() {
        return moshkhasat_amval_desc;
    }

    public void setMoshkhasat_amval_desc(String moshkhasat_amval_desc) {
        this.moshkhasat_amval_desc = moshkhasat_amval_desc;
    }

    public String getGhable_eblagh() {
        return ghable_eblagh;
    }

    public void setGhable_eblagh(String ghable_eblagh) {
        this.ghable_eblagh = ghable_eblagh;
    }

    public String getPas_az_eblagh() {
        return pas_az_eblagh;
    }

    public void setPas_az_eblagh(String pas_az_eblagh) {
        this.pas_az_eblagh = pas_az_eblagh;
    }

    public String getHeine_eblagh() {
        return heine_eblagh;
    }

    public void setHeine_eblagh(String heine_eblagh) {
        this.heine_eblagh = heine_eblagh;
    }

    public String getKarshenas_name() {
        return karshenas_name;
    }

    public void setKarshenas_name(String karshenas_name) {
        this.karshenas_name = karshenas_name;
    }

    public String getHeate_se_one() {
        return heate_se_one;
    }

    public void setHeate_se_one(String heate_se_one) {
        this.heate_se_one = heate_se_one;
    }

    public String getHeate_se_two() {
        return heate_se_two;
    }

    public void setHeate_se_two(String heate_se_two) {
        this.heate_se_two = heate_se_two;
    }

    public String getHeate_se_three() {
        return heate_se_three;
    }

    public void setHeate_se_three(String heate_se_three) {
        this.heate_se_three = heate_se_three;
    }

    public String getHeate_panj_one() {
        return heate_panj_one;
    }

    public void setHeate_panj_one(String heate_panj_one) {
        this.heate_panj_one = heate_panj_one;
    }

    public String getHeate_panj_two() {
        return heate_panj_two;
    }

    public void setHeate_panj_two(String heate_panj_two) {
        this.heate_panj_two = heate_panj_two;
    }

    public String getHeate_panj_three() {
        return heate_panj_three;
    }

    public void setHeate_panj_three(String heate_panj_three) {
        this.heate_panj_three = heate_panj_three;
    }

    public String getHeate_panj_four() {
        return heate_panj_four;
    }

    public void setHeate_panj_four(String heate_panj_four) {
        this.heate_panj_four = heate_panj_four;
    }

    public String getHeate_panj_five() {
        return heate_panj_five;
    }

    public void setHeate_panj_five(String heate_panj_five) {
        this.heate_panj_five = heate_panj_five;
    }

    /**
     * Yields null until setDate_mozayede_one is called, so any formatting of the result must allow
     * for null.
     */
    public String getDate_mozayede_one() {
        return date_mozayede_one;
    }

    public void setDate_mozayede_one(String date_mozayede_one) {
        this.date_mozayede_one = date_mozayede_one;
    }

    public String getDate_mozayede_two() {
        return date_mozayede_two;
    }

    public void setDate_mozayede_two(String date_mozayede_two) {
        this.date_mozayede_two = date_mozayede_two;
    }

    public String getKhandeh_tamin_one() {
        return khandeh_tamin_one;
    }

    public void setKhandeh_tamin_one(String khandeh_tamin_one) {
        this.khandeh_tamin_one = khandeh_tamin_one;
    }

    public String getKhandeh_tamin_two() {
        return khandeh_tamin_two;
    }

    public void setKhandeh_tamin_two(String khandeh_tamin_two) {
        this.khandeh_tamin_two = khandeh_tamin_two;
    }

    public String getKhandeh_tamin_three() {
        return khandeh_tamin_three;
    }

    public void setKhandeh_tamin_three(String khandeh_tamin_three) {
        this.khandeh_tamin_three = khandeh_tamin_three;
    }

    public String getKhandeh_tamin_four() {
        return khandeh_tamin_four;
    }

    public void setKhandeh_tamin_four(String khandeh_tamin_four) {
        this.khandeh_tamin_four = khandeh_tamin_four;
    }

    public String getElate_tajdid_one() {
        return elate_tajdid_one;
    }

    public void setElate_tajdid_one(String elate_tajdid_one) {
        this.elate_tajdid_one = elate_tajdid_one;
    }

    public String getElate_tajdid_two() {
        return elate_tajdid_two;
    }

    public void setElate_tajdid_two(String elate_tajdid_two) {
        this.elate_tajdid_two = elate_tajdid_two;
    }

    public String getBemizan_talab() {
        return bemizan_talab;
    }

    public void setBemizan_talab(String bemizan_talab) {
        this.bemizan_talab = bemizan_talab;
    }

    public String getMazad_talab() {
        return mazad_talab;
    }

    public void setMazad_talab(String mazad_talab) {
        this.mazad_talab = mazad_talab;
    }

    public String getTaslim_talab() {
        return taslim_talab;
    }

    public void setTaslim_talab(String taslim_talab) {
        this.taslim_talab = taslim_talab;
    }

    public String getNaghd_talab() {
        return naghd_talab;
    }

    public void setNaghd_talab(String naghd_talab) {
        this.naghd_talab = naghd_talab;
    }

    public String getSayer_talab() {
        return sayer_talab;
    }

    public void setSayer_talab(String sayer_talab) {
        this.sayer_talab = sayer_talab;
    }

    public String getTasvir_dadname() {
        return tasvir_dadname;
    }

    public void setTasvir_dadname(String tasvir_dadname) {
        this.tasvir_dadname = tasvir_dadname;
    }

    public String getTamin_dec() {
        return tamin_dec;
    }

    public void setTamin_dec(String tamin_dec) {
        this.tamin_dec = tamin_dec;
    }

    /**
     * The capital E from the field name carries into getKarshenas_name_Esar and
     * setKarshenas_name_Esar. JavaBeans-style introspection thus reports the property as
     * karshenas_name_Esar, while the other suffixed properties use a lowercase esar.
     */
    public String getKarshenas_name_Esar() {
        return karshenas_name_Esar;
    }

    public void setKarshenas_name_Esar(String karshenas_name_Esar) {
        this.karshenas_name_Esar = karshenas_name_Esar;
    }

    public String getHeate_se_one_esar() {
        return heate_se_one_esar;
    }

    public void setHeate_se_one_esar(String heate_se_one_esar) {
        this.heate_se_one_esar = heate_se_one_esar;
    }

    public String getHeate_se_two_esar() {
        return heate_se_two_esar;
    }

    public void setHeate_se_two_esar(String heate_se_two_esar) {
        this.heate_se_two_esar = heate_se_two_esar;
    }

    public String getHeate_se_three_esar() {
        return heate_se_three_esar;
    }

    public void setHeate_se_three_esar(String heate_se_three_esar) {
        this.heate_se_three_esar = heate_se_three_esar;
    }

    public String getHeate_panj_one_esar() {
        return heate_panj_one_esar;
    }

    public void setHeate_panj_one_esar(String heate_panj_one_esar) {
        this.heate_panj_one_esar = heate_panj_one_esar;
    }

    public String getHeate_panj_two_esar() {
        return heate_panj_two_esar;
    }

    public void setHeate_panj_two_esar(String heate_panj_two_esar) {
        this.heate_panj_two_esar = heate_panj_two_esar;
    }

    public String getHeate_panj_three_esar() {
        return heate_panj_three_esar;
    }

    public void setHeate_panj_three_esar(String heate_panj_three_esar) {
        this.heate_panj_three_esar = heate_panj_three_esar;
    }

    public String getHeate_panj_four_esar() {
        return heate_panj_four_esar;
    }

    public void setHeate_panj_four_esar(String heate_panj_four_esar) {
        this.heate_panj_four_esar = heate_panj_four_esar;
    }

    /**
     * heate_panj_five_esar closes the field list and, like every other String here, reads as null
     * until set.
     */
    public String getHeate_panj_five_esar() {
        return heate_panj_five_esar;
    }

    public void setHeate_panj_five_esar(String heate_panj_five_esar) {
        this.heate_panj_five_esar = heate_panj_five_esar;
    }
}
