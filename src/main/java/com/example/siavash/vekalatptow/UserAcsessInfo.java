/*
 * Holds one user's identity values and a flat set of per-feature flag strings. Plain getters and
 * setters read and write them with no checks or conversion, so null or any text is accepted as is.
 * UserSharedPrefManeger saves each field under a key spelled exactly like the field name and later
 * rebuilds an instance from those keys. In that rebuild, flag fields missing from storage come
 * back as "disable", identity strings come back as "", and id comes back as 0. Nothing here is
 * synchronized, so an instance should stay with the caller that filled it.
 */
package com.example.siavash.vekalatptow;

public class UserAcsessInfo {
    /**
     * Being an int, id is 0 on a fresh instance, which is also what getUserAcsess returns when no
     * id was ever saved, so 0 cannot tell "unsaved" apart from a real id of 0.
     */
    private int id;
    /**
     * user_id and movakel_id are kept as strings even though they act as identifiers, so no
     * numeric parsing or range check happens here; "" is their stored fallback.
     */
    private String user_id;
    private String movakel_id;
    /**
     * FullName is the one field starting with a capital letter, and the preference key "FullName"
     * copies that casing, so renaming the field without renaming the key would break reloading.
     */
    private String FullName;
    /**
     * The spelling acsess_type is shared by this field, its accessors and the preference key; all
     * three must change together.
     */
    private String acsess_type;

    /**
     * From here down every field is a flag string; the shown code gives meaning only to "disable",
     * used as the reload fallback, and passes any other value through untouched.
     */
    private String user_ejad;
    private String user_edite;
    private String user_del;
    private String user_haghighi;
    private String user_hoghoghi;
    private String user_sms;
    private String user_movakelin;
    private String user_darkhastha;
    private String user_karbaran;

    /**
     * Second flag group; it is saved and reloaded exactly like the user_ group, with the same
     * "disable" fallback.
     */
    private String site;
    private String rezerve;
    private String ersal_madarek;
    private String sabte_darkhast;
    private String ejaze_dastrasi;
    private String bastan_dastrasi;
    private String erja_vokala;
    private String sabte_gharardad;
    private String sabte_parvandeh_hoghoghi;
    private String sabte_parvandeh_kifari;

    /**
     * Task flag group; getUserAcsess also falls back to "disable" for each of these when the key
     * is absent.
     */
    private String task_management;
    private String task_edite;
    private String task_disable;
    private String task_complete;
    private String task_view;
    private String task_comments;
    private String task_delete;
    private String task_reopen;
    private String task_ejad;
    private String task_priority;
    private String task_opentable;
    private String task_closetable;

    /**
     * Accessors below only copy the reference or value in and out, so a caller mutating shared
     * state must do so through these setters; no derived values are computed anywhere in the
     * class.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMovakel_id() {
        return movakel_id;
    }

    public void setMovakel_id(String movakel_id) {
        this.movakel_id = movakel_id;
    }

    public String getUser_ejad() {
        return user_ejad;
    }

    public void setUser_ejad(String user_ejad) {
        this.user_ejad = user_ejad;
    }

    public String getUser_edite() {
        return user_edite;
    }

    public void setUser_edite(String user_edite) {
        this.user_edite = user_edite;
    }

    public String getUser_del() {
        return user_del;
    }

    public void setUser_del(String user_del) {
        this.user_del = user_del;
    }

    public String getUser_haghighi() {
        return user_haghighi;
    }

    public void setUser_haghighi(String user_haghighi) {
        this.user_haghighi = user_haghighi;
    }

    public String getUser_hoghoghi() {
        return user_hoghoghi;
    }

    public void setUser_hoghoghi(String user_hoghoghi) {
        this.user_hoghoghi = user_hoghoghi;
    }

    public String getUser_sms() {
        return user_sms;
    }

    public void setUser_sms(String user_sms) {
        this.user_sms = user_sms;
    }

    public String getUser_movakelin() {
        return user_movakelin;
    }

    public void setUser_movakelin(String user_movakelin) {
        this.user_movakelin = user_movakelin;
    }

    public String getUser_darkhastha() {
        return user_darkhastha;
    }

    public void setUser_darkhastha(String user_darkhastha) {
        this.user_darkhastha = user_darkhastha;
    }

    public String getUser_karbaran() {
        return user_karbaran;
    }

    public void setUser_karbaran(String user_karbaran) {
        this.user_karbaran = user_karbaran;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getRezerve() {
        return rezerve;
    }

    public void setRezerve(String rezerve) {
        this.rezerve = rezerve;
    }

    public String getErsal_madarek() {
        return ersal_madarek;
    }

    public void setErsal_madarek(String ersal_madarek) {
        this.ersal_madarek = ersal_madarek;
    }

    public String getSabte_darkhast() {
        return sabte_darkhast;
    }

    public void setSabte_darkhast(String sabte_darkhast) {
        this.sabte_darkhast = sabte_darkhast;
    }

    public String getEjaze_dastrasi() {
        return ejaze_dastrasi;
    }

    public void setEjaze_dastrasi(String ejaze_dastrasi) {
        this.ejaze_dastrasi = ejaze_dastrasi;
    }

    public String getBastan_dastrasi() {
        return bastan_dastrasi;
    }

    public void setBastan_dastrasi(String bastan_dastrasi) {
        this.bastan_dastrasi = bastan_dastrasi;
    }

    public String getErja_vokala() {
        return erja_vokala;
    }

    public void setErja_vokala(String erja_vokala) {
        this.erja_vokala = erja_vokala;
    }

    public String getSabte_gharardad() {
        return sabte_gharardad;
    }

    public void setSabte_gharardad(String sabte_gharardad) {
        this.sabte_gharardad = sabte_gharardad;
    }

    public String getSabte_parvandeh_hoghoghi() {
        return sabte_parvandeh_hoghoghi;
    }

    public void setSabte_parvandeh_hoghoghi(String sabte_parvandeh_hoghoghi) {
        this.sabte_parvandeh_hoghoghi = sabte_parvandeh_hoghoghi;
    }

    public String getSabte_parvandeh_kifari() {
        return sabte_parvandeh_kifari;
    }

    public void setSabte_parvandeh_kifari(String sabte_parvandeh_kifari) {
        this.sabte_parvandeh_kifari = sabte_parvandeh_kifari;
    }

    public String getTask_management() {
        return task_management;
    }

    public void setTask_management(String task_management) {
        this.task_management = task_management;
    }

    public String getTask_edite() {
        return task_edite;
    }

    public void setTask_edite(String task_edite) {
        this.task_edite = task_edite;
    }

    public String getTask_disable() {
        return task_disable;
    }

    public void setTask_disable(String task_disable) {
        this.task_disable = task_disable;
    }

    public String getTask_complete() {
        return task_complete;
    }

    public void setTask_complete(String task_complete) {
        this.task_complete = task_complete;
    }

    public String getTask_view() {
        return task_view;
    }

    public void setTask_view(String task_view) {
        this.task_view = task_view;
    }

    public String getTask_comments() {
        return task_comments;
    }

    public void setTask_comments(String task_comments) {
        this.task_comments = task_comments;
    }

    public String getTask_delete() {
        return task_delete;
    }

    public void setTask_delete(String task_delete) {
        this.task_delete = task_delete;
    }

    public String getTask_reopen() {
        return task_reopen;
    }

    public void setTask_reopen(String task_reopen) {
        this.task_reopen = task_reopen;
    }

    public String getTask_ejad() {
        return task_ejad;
    }

    public void setTask_ejad(String task_ejad) {
        this.task_ejad = task_ejad;
    }

    public String getTask_priority() {
        return task_priority;
    }

    public void setTask_priority(String task_priority) {
        this.task_priority = task_priority;
    }

    public String getTask_opentable() {
        return task_opentable;
    }

    public void setTask_opentable(String task_opentable) {
        this.task_opentable = task_opentable;
    }

    public String getTask_closetable() {
        return task_closetable;
    }

    public void setTask_closetable(String task_closetable) {
        this.task_closetable = task_closetable;
    }

    /**
     * Getter name and key share the capitalised spelling, unlike the lower-case fields around it.
     */
    public String getFullName() {
        return FullName;
    }

    /**
     * The parameter fullName differs in case from the field FullName, so the bare name on the next
     * line resolves to the field and no this. is needed.
     */
    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getAcsess_type() {
        return acsess_type;
    }

    /**
     * Stored under "acsess_type" by the preference manager, and reloaded with "" as its default
     * rather than "disable".
     */
    public void setAcsess_type(String acsess_type) {
        this.acsess_type = acsess_type;
    }
}
