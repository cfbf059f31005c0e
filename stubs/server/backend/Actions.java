/*
 * The law-office backend stand-in: the actions. Every (file, action) pair that the app posts,
 * answered from the tables of Store: S = service.php (civil record sets), K = servicekifari.php
 * (criminal record sets), M = movakelin.php, SMS = SendnviteSMS.php, SMSP = SendnviteSMSPaziresh.php
 * (the SMS gateway stand-in). JSON replies carry every key any caller of the action reads; token
 * replies are the exact token. Write keys are mapped to read keys as the office backend did.
 */
package backend;

import backend.Backend.Reply;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Actions {

    static final String PENDING = "در انتظار بررسی";
    static final String ACCEPTED = "پذیرفته شده";
    static final String REJECTED = "عدم پذیرش";
    private static final Set<String> ACCESS_TYPES = Set.of("is_admin", "is_vakil", "is_user");

    /** The field upserts of case, vote and tamin records: action -> record kind. */
    private static final Map<String, String> UPSERT = new LinkedHashMap<>();
    private static final List<String> ESAR_FLAGS = List.of("esar_pardakht_dadrasi_initial", "esar_pardakht_mahkom_beh",
            "esar_badvi", "esar_tajdid_nazar");
    /** The civil UpShomarehha form sends other names than it reads back: form names -> the record's keys. */
    private static final Map<String, String> SHOMAREH_H = new LinkedHashMap<>();
    /** NeUsers and UpUsers name the client fields apart from the read keys: form names -> the client's read keys. */
    private static final Map<String, String> MOVAKEL_KEYS = new LinkedHashMap<>();

    private static void put(Map<String, String> m, String pairs) {
        String[] a = pairs.trim().split("\\s+");
        for (int i = 0; i < a.length; i += 2) m.put(a[i], a[i + 1]);
    }

    static {
        for (String a : ("UpShomarehha UpMarjaeResidegi UpVaghteResidegi UpElateTajdidResidegi UpOghateNezarat"
                + " UpKhandeganName UpShekayat UpVasighe").split(" ")) UPSERT.put(a, "parvandeh");
        for (String a : ("UpArayeSadereh UpArayeSaderehKhandegan UpArayeSaderehKhandeganTajdid UpArayeSaderehNashr"
                + " UpArayeSaderehHozoriGhiabi UpArayeSaderehRayeEslahi UpEsar UpVakhah").split(" "))
            UPSERT.put(a, "vote");
        for (String a : ("UpGharartaminShomareh UpGharartaminMoshakhasatAmval UpGharartaminEjrayeTamin"
                + " UpGharartaminKarshenasName UpGharartaminHeyatesenafareh UpGharartaminHeyatePanjnafareh"
                + " UpGharartaminMozayedeh UpGharartaminEblaghDate UpGharartaminVosool UpKarshenaseEsar"
                + " UpHeyatesenafarehEsar UpHeyatePanjnafarehEsar").split(" ")) UPSERT.put(a, "tamin");
        put(SHOMAREH_H, "kelaseParvandehOne calsee_number_one kelaseParvandehTwo calsee_number_two"
                + " kelaseParvandehThree calsee_number_three bayganiBadaviOne archive_number_one"
                + " bayganiBadaviTwo archive_number_two bayganiBadaviThree archive_number_three"
                + " bayeganiTajdidOne archive_tajdid_number_one bayeganiTajdidTwo archive_tajdid_number_two"
                + " bayeganiTajdidThree archive_tajdid_number_three parvandehNumSayeer file_number_other_references"
                + " parvandehSayeerName references_name parvanehEjra file_number_ejraye_ahkam"
                + " shobehEjra shobe_ejraye_ahkam");
        put(MOVAKEL_KEYS, "haghighiOrNot movakel_type meliCode meli_code tavalodDate tavalode_date jensiat movakel_sex"
                + " eLname Lname Lname Lname fatherName fathr_name shogl shoghl shenasnameNum shenasname_num"
                + " shenasnameSodor shenasname_sodor mantagheh mantaghe khiabanAsli khiaban_aslai"
                + " postalCode postal_code"
                + " personAdd adresss eMobile Mobile Mobile Mobile emailAdd email_add faxNum fax_num ostan ostan"
                + " shahr shahr shahrestan shahrestan etel etel etype etype esection esection shenasemeli shenasemeli"
                + " eghtesadicode eghtesadicode shomaresabt shomaresabt vakilId vakilId vakilname vakilname");
    }

    private final Store db;

    Actions(Store db) {
        this.db = db;
    }

    Reply call(String file, String action, Map<String, String> p) {
        String f = switch (file) {
            case "service.php" -> "S";
            case "servicekifari.php" -> "K";
            case "movakelin.php" -> "M";
            case "SendnviteSMS.php" -> "SMS";
            case "SendnviteSMSPaziresh.php" -> "SMSP";
            default -> "?";
        };
        String set = f.equals("K") ? "kifari" : "hoghoghi";
        String id = v(p, "id").strip();
        if ((f.equals("S") || f.equals("K")) && UPSERT.containsKey(action)) return upsert(set, action, p);
        return switch (f + ":" + action) {
            // users and access
            case "S:Login_info" -> login(p);
            case "S:User_info" -> json("user", filter("user", u -> !v(p, "username").isEmpty()
                    && v(p, "username").equals(u.get("username_admin")) && v(p, "password").equals(u.get("password"))));
            case "S:User_Acsess_info_id" -> json("access", db.where("access", "user_id", id));
            case "S:Karbaran_info" -> json("user", db.all("user"));
            case "M:UsersId", "M:UsersPass" -> json("user", one(db.get("user", id)));
            case "M:NeUsersMovakelin" -> json("user", db.where("user", "movakel_id", id));
            case "M:NeKarbar" -> newUser(p);
            case "M:UpUsersMovakelin" -> editUser(p);
            case "M:UpUsersPass" -> changePass(id, p);
            case "M:delUsersAdvanced" -> deleteUser(id);
            case "M:bandingUsersAdvanced" -> setCondition(id.isEmpty() ? null : one(db.get("user", id)), "disabled");
            case "M:bandingUsersOpen" -> setCondition(id.isEmpty() ? null : one(db.get("user", id)), "enabled");
            case "M:bandingUsersMovakelin" -> setCondition(id.isEmpty() ? null : db.where("user", "movakel_id", id),
                    "disabled");
            // clients
            case "S:Movakelin_info" -> json("movakel", db.all("movakel"));
            case "M:EdUsers" -> json("movakel", one(db.get("movakel", id)));
            case "M:NeUsers" -> newClient(p);
            case "M:UpUsers" -> editClient(p);
            case "M:delUsers" -> deleteClient(id);
            // requests
            case "S:Darkhastha_info" -> json("darkhast", db.all("darkhast"));
            case "S:Darkhastha_info_WithId" -> json("darkhast", db.where("darkhast", "movakel_id", id)); // client id
            case "K:Darkhastha_info_WithId" -> json("darkhast", one(db.get("darkhast", id))); // request id here, a client id on S
            case "S:newDarkhast" -> newRequest(p);
            case "S:EditeDarkhast" -> editRequest(p);
            case "S:sabteGharardadt" -> contract(id, p);
            case "S:delDarkhast" -> deleteDU("darkhast", id);
            // counts, case lists, case deletion
            case "S:Parvande_Hoghoghi_Count" -> t(db.all("parvandeh_hoghoghi").size() + "," + db.all("user").size()
                    + "," + db.all("parvandeh_kifari").size() + "," + db.all("darkhast").size());
            case "S:Parvande_Hoghoghi_Count_Is_user" -> t(db.where("parvandeh_hoghoghi", "client_id", id).size()
                    + "," + db.where("user", "movakel_id", id).size()
                    + "," + db.where("parvandeh_kifari", "client_id", id).size()
                    + "," + db.where("darkhast", "movakel_id", id).size());
            case "S:ParvandehHoghoghi_info" -> caseList("parvandeh_hoghoghi", c -> true);
            case "S:ShowAllParvandeHaVakil" -> caseList("parvandeh_hoghoghi", byLawyer(id));
            case "S:ShowAllParvandeHaUserId" -> caseList("parvandeh_hoghoghi", byClient(id));
            case "S:ParvandehKifari_info" -> caseList("parvandeh_kifari", c -> true); // the admin's criminal list is posted to S
            case "K:ShowAllParvandeHaKifariVakil" -> caseList("parvandeh_kifari", byLawyer(id));
            case "K:ShowAllParvandeHaKifariUserId" -> caseList("parvandeh_kifari", byClient(id));
            case "K:delPravandehHoghoghi" -> deleteDU("parvandeh_hoghoghi", id); // the civil case delete is posted to K
            case "K:delPravandehKifari" -> deleteDU("parvandeh_kifari", id);
            // record reads (id = request id)
            case "S:ParvandehHoghoghi_info_id" -> caseRead("parvandeh_hoghoghi", id);
            case "K:ParvandehKifari_info_id" -> caseRead("parvandeh_kifari", id);
            case "S:Vote_info_id", "K:Vote_info_id" -> json("vote_" + set, db.where("vote_" + set, "darkhast_id", id));
            case "S:TaminKhaste_info_id", "K:TaminKhaste_info_id" ->
                    json("tamin_" + set, db.where("tamin_" + set, "darkhast_id", id));
            // notes, tickets, images, client documents
            case "S:TozihateParvandeh_darkhast_id", "K:TozihateParvandeh_darkhast_id" ->
                    json("tozihat_" + set, db.where("tozihat_" + set, "darkhast_id", id));
            case "S:UpTozihateParvandeh", "K:UpTozihateParvandeh" -> newNote(set, id, p);
            case "S:delTozihat", "K:delTozihat" -> deleteD3("tozihat_" + set, id);
            case "S:SearchTicketParvandeh" -> json("ticket", db.where("ticket", "darkhast_id", id));
            case "S:delTicket" -> deleteD3("ticket", id);
            case "S:SearchErsaleTasavir", "K:SearchErsaleTasavir" ->
                    json("tasavir_" + set, db.where("tasavir_" + set, "darkhast_id", id));
            case "S:UpErsaleTasavir", "K:UpErsaleTasavir" -> upload(set, id, p);
            case "S:delTasavir", "K:delTasavir" -> deleteD4("tasavir_" + set, id, p);
            case "S:SearchMadarekErsali" -> json("madarek", db.where("madarek", "darkhast_id", id));
            case "S:delMadarek" -> deleteD4("madarek", id, p);
            // appointments and the SMS gateway
            case "S:getUsersInfoNew" -> json("vaghte_interneti", db.all("vaghte_interneti"));
            case "M:NeDarkhast" -> newAppointment(p);
            case "M:UpInternetiVaghtNew" -> rejectAppointment(v(p, "bookId").strip());
            case "M:delInternetiVaghtNew" -> deleteDU("vaghte_interneti", id);
            case "SMS:SendSms" -> sms(p);
            case "SMSP:SendSms" -> acceptAppointment(v(p, "bookId").strip(), p);
            // site content
            case "S:team_info" -> json("team", db.all("team"));
            case "S:site-info" -> json("site_info", db.all("site_info"));
            default -> Reply.notFound("action '" + action + "' on " + file);
        };
    }

    // ---------------------------------------------------------------- helpers

    private static Reply t(String token) {
        return Reply.text(token);
    }

    private static Reply json(String table, Collection<Map<String, String>> rows) {
        return Reply.json(Store.json(rows, Store.SHAPE.get(table)));
    }

    /** A parameter's value, "" when absent. */
    private static String v(Map<String, String> p, String key) {
        String s = p.get(key);
        return s == null ? "" : s;
    }

    private static String or(String a, String b) {
        return a == null || a.isBlank() ? (b == null ? "" : b) : a;
    }

    private static List<Map<String, String>> one(Map<String, String> row) {
        List<Map<String, String>> out = new ArrayList<>();
        if (row != null) out.add(row);
        return out;
    }

    private List<Map<String, String>> filter(String table, Predicate<Map<String, String>> keep) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : db.all(table)) if (keep.test(r)) out.add(r);
        return out;
    }

    private static String clientName(Map<String, String> m) {
        return (m.get("Fname") + " " + m.get("Lname")).strip();
    }

    /** Sets a request-linked row's client_id, client_name and file_information_num from the call's context. */
    private void link(Map<String, String> row, Map<String, String> p, Map<String, String> darkhast) {
        String clientId = or(v(p, "movakel_id").strip(), darkhast.get("movakel_id"));
        row.put("client_id", clientId);
        String name = (v(p, "Fname") + " " + v(p, "Lname")).strip();
        Map<String, String> m = db.get("movakel", clientId);
        if (name.isEmpty()) name = m != null ? clientName(m) : clientName(darkhast);
        row.put("client_name", name);
        if (row.containsKey("file_information_num") && v(p, "file_information_num").strip().matches("\\d+"))
            row.put("file_information_num", v(p, "file_information_num").strip());
    }

    // ---------------------------------------------------------------- users

    private Reply login(Map<String, String> p) {
        String user = v(p, "username"), pass = v(p, "password");
        if (user.isBlank() || pass.isBlank()) return t("2");
        for (Map<String, String> u : db.all("user"))
            if (user.equals(u.get("username_admin")) && pass.equals(u.get("password"))
                    && "enabled".equals(u.get("coondition"))) return t("1");
        return t("0");
    }

    private boolean usernameTaken(String username, String exceptId) {
        for (Map<String, String> u : db.where("user", "username_admin", username))
            if (!u.get("id").equals(exceptId)) return true;
        return false;
    }

    private Reply newUser(Map<String, String> p) {
        String name = v(p, "eusername_admin").strip(), pass = v(p, "epass_user"), type = v(p, "euser_acsess");
        if (name.isEmpty() || pass.isBlank() || !ACCESS_TYPES.contains(type)) return t("false2");
        if (usernameTaken(name, null)) return t("karbar exists");
        Map<String, String> u = new LinkedHashMap<>();
        u.put("username_admin", name);
        u.put("password", pass);
        u.put("coondition", or(v(p, "ecoondition"), "enabled"));
        u.put("acsess_type", type);
        applyUser(u, p);
        db.makeAccess(db.insert("user", u));
        return t("ok");
    }

    /** The fields UpUsersMovakelin and NeKarbar share (those sent; empty radio choices keep the value). */
    private static void applyUser(Map<String, String> u, Map<String, String> p) {
        if (p.containsKey("eFullname")) u.put("Fullname", v(p, "eFullname"));
        if (p.containsKey("eMobile")) u.put("Mobile", v(p, "eMobile"));
        if (p.containsKey("eemail")) u.put("email", v(p, "eemail"));
        if (!v(p, "euser_type").isBlank()) u.put("user_type", v(p, "euser_type"));
    }

    /** UpUsersMovakelin: variant A (cid = user id) edits a user; variant B (cmovakelid) the login of a client. */
    private Reply editUser(Map<String, String> p) {
        String name = v(p, "eusername_admin").strip(), pass = v(p, "epass_user");
        Map<String, String> u;
        if (p.containsKey("cid")) {
            u = db.get("user", v(p, "cid"));
            if (u == null) return t("false4");
        } else {
            String clientId = v(p, "cmovakelid").strip();
            if (db.get("movakel", clientId) == null) return t("false4");
            List<Map<String, String>> logins = db.where("user", "movakel_id", clientId);
            if (logins.isEmpty()) {
                if (name.isEmpty() || pass.isBlank()) return t("false5");
                if (usernameTaken(name, null)) return t("false6");
                Map<String, String> n = new LinkedHashMap<>();
                n.put("username_admin", name);
                n.put("password", pass);
                n.put("movakel_id", clientId);
                n.put("coondition", or(v(p, "ecoondition"), "enabled"));
                n.put("acsess_type", ACCESS_TYPES.contains(v(p, "euser_acsess")) ? v(p, "euser_acsess") : "is_user");
                applyUser(n, p);
                db.makeAccess(db.insert("user", n));
                return t("ok3");
            }
            u = logins.get(0);
        }
        if (name.isEmpty()) return t("false5");
        if (usernameTaken(name, u.get("id"))) return t("false6");
        u.put("username_admin", name);
        if (!pass.isBlank()) u.put("password", pass);
        if (!v(p, "ecoondition").isBlank()) u.put("coondition", v(p, "ecoondition"));
        applyUser(u, p);
        String type = v(p, "euser_acsess");
        if (ACCESS_TYPES.contains(type) && !type.equals(u.get("acsess_type"))) {
            u.put("acsess_type", type);
            for (Map<String, String> a : db.where("access", "user_id", u.get("id"))) Store.setFlags(a, type);
        }
        return t("ok1");
    }

    private Reply changePass(String id, Map<String, String> p) {
        String name = v(p, "eusername_admin").strip(), pass = v(p, "epass_user");
        if (id.isEmpty() || name.isEmpty() || pass.isBlank()) return t("false3");
        Map<String, String> u = db.get("user", id);
        if (u == null || usernameTaken(name, id)) return t("false2");
        u.put("username_admin", name);
        u.put("password", pass);
        return t("ok");
    }

    private Reply deleteUser(String id) {
        if (id.isEmpty()) return t("false2");
        if (!db.delete("user", id)) return t("No User Found");
        for (Map<String, String> a : db.where("access", "user_id", id)) db.delete("access", a.get("id"));
        return t("ok");
    }

    private Reply setCondition(List<Map<String, String>> users, String condition) {
        if (users == null) return t("false2");
        if (users.isEmpty()) return t("No User Found");
        for (Map<String, String> u : users) u.put("coondition", condition);
        return t("ok");
    }

    // ---------------------------------------------------------------- clients

    /** The client fields a NeUsers/UpUsers call sends, under the client's read keys. */
    private static Map<String, String> clientFields(Map<String, String> p) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : MOVAKEL_KEYS.entrySet())
            if (p.containsKey(e.getKey())) m.put(e.getValue(), p.get(e.getKey()));
        for (String k : List.of("eFnameHghighi", "eFnameHoghoghi", "Fname"))
            if (p.containsKey(k) && (!m.containsKey("Fname") || m.get("Fname").isBlank())) m.put("Fname", p.get(k));
        return m;
    }

    private Reply newClient(Map<String, String> p) {
        Map<String, String> m = clientFields(p);
        String type = v(m, "movakel_type");
        if (!type.equals("حقیقی") && !type.equals("حقوقی")) return t("false3");
        boolean natural = type.equals("حقیقی");
        String idKey = natural ? "meli_code" : "shenasemeli";
        if (v(m, "Fname").isBlank() || v(m, idKey).isBlank()) return t(natural ? "false1" : "false2");
        for (Map<String, String> c : db.all("movakel"))
            if (type.equals(c.get("movakel_type")) && v(m, idKey).strip().equals(c.get(idKey).strip()))
                return t("karbar exists");
        db.insert("movakel", m);
        return t(natural ? "ok1" : "ok2");
    }

    private Reply editClient(Map<String, String> p) {
        Map<String, String> c = db.get("movakel", v(p, "cid"));
        if (c == null) return t("false3");
        Map<String, String> m = clientFields(p);
        if (m.containsKey("Fname") && m.get("Fname").isBlank()) return t("false4");
        c.putAll(m);
        return t("حقوقی".equals(c.get("movakel_type")) ? "ok2" : "ok1");
    }

    private Reply deleteClient(String id) {
        if (id.isEmpty()) return t("false2");
        if (db.get("movakel", id) == null) return t("No User Found");
        if (!db.where("darkhast", "movakel_id", id).isEmpty()) return t("Darkhast is Exist");
        if (!db.where("parvandeh_hoghoghi", "client_id", id).isEmpty()) return t("ParvandeHoghoghi is Exist");
        if (!db.where("parvandeh_kifari", "client_id", id).isEmpty()) return t("ParvandeKifari is Exist");
        return db.delete("movakel", id) ? t("ok") : t("false");
    }

    // ---------------------------------------------------------------- requests

    private Reply newRequest(Map<String, String> p) {
        String clientId = v(p, "cid").strip(), title = v(p, "onvan");
        Map<String, String> c = db.get("movakel", clientId);
        if (c == null || title.isBlank()) return t("false3");
        for (Map<String, String> d : db.where("darkhast", "movakel_id", clientId))
            if (d.get("onvan").strip().equals(title.strip())) return t("karbar exists");
        Map<String, String> d = new LinkedHashMap<>();
        d.put("movakel_id", clientId);
        d.put("Fname", or(v(p, "cFname"), c.get("Fname")));
        d.put("Lname", or(v(p, "cLname"), c.get("Lname")));
        d.put("meli_code", or(v(p, "cmeli_code"), c.get("meli_code")));
        d.put("Mobile", or(v(p, "cMobile"), c.get("Mobile")));
        d.put("etype", or(v(p, "cetype"), c.get("etype")));
        d.put("shenasemeli", or(v(p, "cshenasemeli"), c.get("shenasemeli")));
        d.put("onvan", title);
        d.put("tozihat", v(p, "tozihat"));
        db.insert("darkhast", d);
        return t("ok");
    }

    private Reply editRequest(Map<String, String> p) {
        String id = v(p, "cid").strip();
        if (id.isEmpty()) return t("false3");
        Map<String, String> d = db.get("darkhast", id);
        if (d == null) return t("false2");
        if (!v(p, "cmovakel_id").isBlank()) d.put("movakel_id", v(p, "cmovakel_id").strip());
        for (String[] k : new String[][] {{"eFname", "Fname"}, {"eLname", "Lname"}, {"eMobile", "Mobile"},
                {"meliCode", "meli_code"}, {"onvan", "onvan"}, {"tozihat", "tozihat"}})
            if (p.containsKey(k[0])) d.put(k[1], p.get(k[0]));
        return t("ok");
    }

    private Reply contract(String id, Map<String, String> p) {
        if (id.isEmpty() || v(p, "eShomareh").isBlank()) return t("false3");
        Map<String, String> d = db.get("darkhast", id);
        if (d == null) return t("false2");
        d.put("gharardad_num", v(p, "eShomareh"));
        d.put("gharardad_date", v(p, "eTarikh"));
        return t("ok");
    }

    // ---------------------------------------------------------------- cases, votes, tamin

    /** Case, vote and tamin field upserts: one record per request id in the set of the file called. */
    private Reply upsert(String set, String action, Map<String, String> p) {
        String kind = UPSERT.get(action);
        boolean u4c = action.equals("UpShekayat") || action.equals("UpVasighe");
        String badId = kind.equals("parvandeh") && !u4c ? "false3" : "false4";
        String badData = kind.equals("parvandeh") ? "false4" : "false5";
        String id = v(p, "id").strip();
        if (id.isEmpty()) return t(badData);
        Map<String, String> d = db.get("darkhast", id);
        if (d == null) return t(badId);
        String table = kind + "_" + set;
        List<Map<String, String>> found = db.where(table, "darkhast_id", id);
        Map<String, String> fresh = new HashMap<>(Map.of("darkhast_id", id));
        // the verdict's on/off flags are "off" until UpEsar sets them (the app writes and reads on/off)
        if (kind.equals("vote")) for (String f : ESAR_FLAGS) fresh.put(f, "off");
        Map<String, String> row = found.isEmpty() ? db.insert(table, fresh) : found.get(0);
        Map<String, String> names = set.equals("hoghoghi") && action.equals("UpShomarehha") ? SHOMAREH_H : Map.of();
        Set<String> fixed = Set.of("id", "darkhast_id", "client_id", "client_name", "file_information_num");
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = names.getOrDefault(e.getKey(), e.getKey());
            if (row.containsKey(k) && !fixed.contains(k)) row.put(k, e.getValue());
        }
        link(row, p, d);
        return t(found.isEmpty() ? "ok2" : "ok1");
    }

    /** A case row as read: contract number and date taken from the request when the case has none;
     *  list rows also get the request's and client's keys (PH-LIST, PK-LIST). */
    private Map<String, String> caseView(Map<String, String> c, boolean list) {
        Map<String, String> r = new LinkedHashMap<>(c);
        Map<String, String> d = db.get("darkhast", c.get("darkhast_id"));
        if (d == null) d = Map.of();
        r.put("gharardad_num", or(c.get("gharardad_num"), d.get("gharardad_num")));
        r.put("gharardad_date", or(c.get("gharardad_date"), d.get("gharardad_date")));
        if (list) {
            Map<String, String> m = db.get("movakel", c.get("client_id"));
            if (m == null) m = Map.of();
            r.put("movakel_id", or(d.get("movakel_id"), c.get("client_id")));
            r.put("meli_code", or(d.get("meli_code"), m.get("meli_code")));
            r.put("Mobile", or(d.get("Mobile"), m.get("Mobile")));
            r.put("onvan", or(d.get("onvan"), ""));
            r.put("tozihat", or(d.get("tozihat"), ""));
            if (!m.isEmpty()) r.put("client_name", clientName(m));
        }
        return r;
    }

    private Reply caseRead(String table, String darkhastId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : db.where(table, "darkhast_id", darkhastId)) out.add(caseView(c, false));
        return json(table, out);
    }

    private Reply caseList(String table, Predicate<Map<String, String>> keep) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : db.all(table)) if (keep.test(c)) out.add(caseView(c, true));
        List<String> keys = new ArrayList<>(Store.SHAPE.get(table));
        keys.addAll(Store.LIST_EXTRA);
        return Reply.json(Store.json(out, keys));
    }

    /** Cases whose client was registered by that lawyer (NeUsers vakilId = user id). */
    private Predicate<Map<String, String>> byLawyer(String userId) {
        Set<String> clients = new HashSet<>();
        for (Map<String, String> m : db.where("movakel", "vakilId", userId)) clients.add(m.get("id"));
        return c -> clients.contains(c.get("client_id"));
    }

    /** A client's own cases. */
    private static Predicate<Map<String, String>> byClient(String clientId) {
        return c -> !clientId.isEmpty() && clientId.equals(c.get("client_id"));
    }

    /** Deletes answering the DU set: ok, No User Found, false2 (invalid data). */
    private Reply deleteDU(String table, String id) {
        if (id.isEmpty()) return t("false2");
        return db.delete(table, id) ? t("ok") : t("No User Found");
    }

    // ---------------------------------------------------------------- notes, tickets, images, documents

    private Reply newNote(String set, String id, Map<String, String> p) {
        if (id.isEmpty()) return t("false4");
        Map<String, String> d = db.get("darkhast", id);
        if (d == null) return t("false3");
        Map<String, String> n = new LinkedHashMap<>();
        n.put("darkhast_id", id);
        n.put("tozihat_onvan", v(p, "tozihat_onvan"));
        n.put("parvandeh_desc", v(p, "parvandeh_desc"));
        n.put("num_madarek", v(p, "madarek_num")); // sent as madarek_num, read as num_madarek
        n.put("date_madarek", v(p, "date_madarek"));
        n.put("pyvast", v(p, "payvast")); // sent as payvast, read as pyvast
        n.put("file_information_num", "0");
        link(n, p, d);
        db.insert("tozihat_" + set, n);
        return t("ok");
    }

    /** D3: ok, false2 (invalid request: no such row), false3 (invalid data: no id). */
    private Reply deleteD3(String table, String id) {
        if (id.isEmpty()) return t("false3");
        return db.delete(table, id) ? t("ok") : t("false2");
    }

    /** D4 for images and documents: also drops the stored file. */
    private Reply deleteD4(String table, String id, Map<String, String> p) {
        if (id.isEmpty()) return t("false3");
        Map<String, String> row = db.get(table, id);
        if (row == null) return t("false4");
        db.delete(table, id);
        db.files.remove(Store.filePath(row.get("pic_url")));
        if (!v(p, "path_to_file").isBlank()) db.files.remove(Store.filePath(v(p, "path_to_file")));
        return t("ok");
    }

    /** UpErsaleTasavir: stores the Base64 JPEG under ../uploads/<n>.jpg and lists it in the file's image set. */
    private Reply upload(String set, String id, Map<String, String> p) {
        if (id.isEmpty()) return t("false5");
        Map<String, String> d = db.get("darkhast", id);
        if (d == null) return t("false4");
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(v(p, "image"));
        } catch (IllegalArgumentException e) {
            return t("false5");
        }
        if (image.length == 0) return t("false5");
        int n = 1;
        while (db.files.containsKey("/uploads/" + n + ".jpg")) n++;
        db.files.put("/uploads/" + n + ".jpg", image);
        Map<String, String> row = new LinkedHashMap<>();
        row.put("darkhast_id", id);
        row.put("pic_url", "../uploads/" + n + ".jpg");
        row.put("pic_desc", v(p, "pic_desc"));
        row.put("file_information_num", "0");
        link(row, p, d);
        db.insert("tasavir_" + set, row);
        return t("ok");
    }

    // ---------------------------------------------------------------- appointments and SMS

    private Reply newAppointment(Map<String, String> p) {
        String meli = v(p, "MMelicode").strip(), tel = v(p, "MTel").strip();
        if (v(p, "MFname").isBlank() || v(p, "MLname").isBlank() || meli.isEmpty() || tel.isEmpty()) return t("false2");
        for (Map<String, String> a : db.all("vaghte_interneti"))
            if (PENDING.equals(a.get("coondition"))
                    && (meli.equals(a.get("meli_code")) || tel.equals(a.get("tel_num")))) return t("karbar exists");
        Map<String, String> a = new LinkedHashMap<>();
        a.put("Fname", v(p, "MFname"));
        a.put("Lname", v(p, "MLname"));
        a.put("meli_code", meli);
        a.put("Moaref", v(p, "MMoaref"));
        a.put("tel_num", tel);
        a.put("date_sabt", Store.today());
        a.put("coondition", PENDING);
        db.insert("vaghte_interneti", a);
        return t("ok");
    }

    private Reply rejectAppointment(String bookId) {
        if (bookId.isEmpty()) return t("false2");
        Map<String, String> a = db.get("vaghte_interneti", bookId);
        if (a == null) return t("No User Found");
        a.put("coondition", REJECTED);
        return t("ok");
    }

    /** The SMS gateway stand-in: records the message and answers the gateway's "sent" code. */
    private Reply sms(Map<String, String> p) {
        String to = v(p, "To"), text = v(p, "Message");
        db.outbox.add(new String[] {to, text});
        System.out.println("backend: SMS to " + to + ": " + text);
        return t("0");
    }

    private Reply acceptAppointment(String bookId, Map<String, String> p) {
        if (bookId.isEmpty()) return t("false3");
        Map<String, String> a = db.get("vaghte_interneti", bookId);
        if (a == null) return t("false2");
        a.put("date_molaghat", v(p, "date_molaghat"));
        a.put("mahale_gharar", v(p, "mahale_gharar"));
        a.put("paziresh_dec", v(p, "paziresh_dec"));
        a.put("coondition", ACCEPTED);
        return sms(p);
    }
}
