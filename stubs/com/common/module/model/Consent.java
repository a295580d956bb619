// Stand-in for the maker's common module (com.common.module): the consent JSON (GET <server>/consent).
package com.common.module.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Consent {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /** Whether the user is in the EEA, where ads need consent. */
        @SerializedName("is_eea")
        private boolean eea;

        /** The publisher: this app's maker. */
        @SerializedName("account")
        private Account account;

        /** The ad providers the consent covers. */
        @SerializedName("ad_providers")
        private List<Account> adProviders;

        public boolean isEea() {
            return eea;
        }

        public Account getAccount() {
            return account;
        }

        public List<Account> getAdProviders() {
            return adProviders;
        }
    }

    /** A party named in the consent dialog, with its privacy-policy URL. */
    public static class Account {

        @SerializedName("name")
        private String name;

        @SerializedName("url_pp")
        private String urlPp;

        public String getName() {
            return name;
        }

        public String getUrlPp() {
            return urlPp;
        }
    }
}
