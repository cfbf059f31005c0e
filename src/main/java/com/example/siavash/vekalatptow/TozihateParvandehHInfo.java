/*
 * Holds one case-description record as plain private fields with a getter and setter for each,
 * with no validation or logic. TozihatParvandehKInfoAdapter reads the title, number, date,
 * description and id from it to draw a row, to match it against a search string and to build the
 * detail Intent.
 */
package com.example.siavash.vekalatptow;

    public class TozihateParvandehHInfo {
        /**
         * The id is sent to the detail screen as an int extra when the row is tapped.
         */
        private int id;
        private String client_id;
        private String client_name;
        private String darkhast_id;
        /**
         * The file number is kept as an int, unlike the other identifiers here, which are Strings.
         */
        private int file_information_num;
        /**
         * The adapter shows the title, number, date and description, and searches the title,
         * number and date.
         */
        private String tozihat_onvan;
        private String parvandeh_desc;
        /**
         * The filter calls toLowerCase on the title, number and date, so those three must be
         * non-null for a record to be searched.
         */
        private String num_madarek;
        private String date_madarek;
        private String pyvast;

        public int getId() {
            return id;
        }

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

        public void setFile_information_num(int file_information_num) {
            this.file_information_num = file_information_num;
        }

        public String getTozihat_onvan() {
            return tozihat_onvan;
        }

        public void setTozihat_onvan(String tozihat_onvan) {
            this.tozihat_onvan = tozihat_onvan;
        }
        public String getParvandeh_desc() {
            return parvandeh_desc;
        }

        public void setParvandeh_desc(String parvandeh_desc) {
            this.parvandeh_desc = parvandeh_desc;
        }
        public String getNum_madarek() {
            return num_madarek;
        }

        public void setNum_madarek(String num_madarek) {
            this.num_madarek = num_madarek;
        }
        public String getDate_madarek() {
            return date_madarek;
        }

        public void setDate_madarek(String date_madarek) {
            this.date_madarek = date_madarek;
        }
        public String getPyvast() {
            return pyvast;
        }

        public void setPyvast(String pyvast) {
            this.pyvast = pyvast;
        }

    }
