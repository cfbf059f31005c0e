/*
 * Holds one record of client, request and form values as a mutable bean: every field is private
 * and is reached only through a public getter and setter pair that reads or writes it directly. No
 * constructor is declared, so Java supplies a public no-argument one, and each new instance starts
 * with 0 in its two int fields and null in every String field. Callers fill an instance by calling
 * setters in any order and read values back later through the getters. No method touches more than
 * one field, so the fields share no state and need no call order. Nothing is validated, converted
 * or formatted between a setter and its getter.
 */
package com.example.siavash.vekalatptow;

/**
 * Declares no equals, hashCode or toString, so it inherits Object's versions. Two instances
 * holding identical values are therefore unequal, and each counts as a separate key in a HashMap
 * or HashSet.
 */
public class TaminKhastehInfo {

    /**
     * id is an int, so it starts at 0, and a stored 0 looks the same as an id that was never set.
     * getId returns whatever setId last stored.
     */
    private int id;
    /**
     * client_id and darkhast_id hold identifiers as text, so compare them with equals rather than
     * ==. Ordering them compares characters, not numbers: "10" sorts before "9".
     */
    private String client_id;
    private String client_name;
    private String darkhast_id;
    /**
     * Like id, file_information_num defaults to 0 and accepts any int, negatives included.
     */
    private int file_information_num;
    private String gharar_khaste;
    private String ghararkhaste_doc_num;
    private String moshkhasat_amval;
    private String moshkhasat_amval_desc;

    /**
     * The String fields from here on have no length, format or null checks. Whatever text is
     * passed to a setter, including null or the empty string, is returned unchanged by the
     * matching getter.
     */
    private String ghable_eblagh;
    private String pas_az_eblagh;
    private String heine_eblagh;
    private String karshenas_name;

    /**
     * The numbered fields are separate members, not an array or list: heate_se runs from one to
     * three and heate_panj from one to five. Adding another entry means a new field plus its own
     * getter and setter, and no code here loops over them.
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
     * Both date_mozayede fields keep dates as plain text with no parsing, so the caller decides
     * their format. Sorting them compares characters, not calendar order.
     */
    private String date_mozayede_one;
    private String date_mozayede_two;
    private String khandeh_tamin_one;
    private String khandeh_tamin_two;
    private String khandeh_tamin_three;
    private String khandeh_tamin_four;

    /**
     * The elate_tajdid and talab fields are text too, so any arithmetic or comparison beyond
     * string equality needs the caller to parse the value first.
     */
    private String elate_tajdid_one;
    private String elate_tajdid_two;
    private String bemizan_talab;
    private String mazad_talab;
    private String taslim_talab;
    private String naghd_talab;
    private String sayer_talab;

    /**
     * tasvir_dadname and tamin_dec are stored as text only; no file, stream or other I/O is
     * involved in setting or reading them.
     */
    private String tasvir_dadname;
    private String tamin_dec;


    /**
     * The _esar group repeats the names of karshenas_name and the heate_se and heate_panj fields
     * with a suffix added. Each is a distinct field, so setting heate_se_one leaves
     * heate_se_one_esar untouched, and the reverse holds too.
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
     * Each getter returns the stored reference itself. Strings are immutable, so a caller can't
     * change this object through a returned value; only a setter can.
     */
    public int getId() {
        return id;
    }

    /**
     * Each setter overwrites its field without any check and returns nothing, so a later call
     * simply replaces an earlier value.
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
     * Stores the int unchanged: there is no range check, so 0 or a negative count is kept as
     * given.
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
     * Returns null if setDate_mozayede_one has never been called on this instance, so callers that
     * format or compare the value must handle null.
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
     * The accessor names keep the field's capital E (getKarshenas_name_Esar), unlike the lowercase
     * _esar accessors that follow. Reflection or JavaBeans code that derives property names from
     * get and set methods therefore sees this property as karshenas_name_Esar.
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
     * heate_panj_five_esar is the last field, and like the rest it stays null until its setter
     * runs.
     */
    public String getHeate_panj_five_esar() {
        return heate_panj_five_esar;
    }

    public void setHeate_panj_five_esar(String heate_panj_five_esar) {
        this.heate_panj_five_esar = heate_panj_five_esar;
    }
}
