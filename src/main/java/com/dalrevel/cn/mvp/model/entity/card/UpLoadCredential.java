/*
 * Carries what a client needs to write to a storage bucket: a bucket name, a target path, an
 * endpoint and a nested CredentialsDTO holding a key id, secret, session token, expiry string and
 * an accelerate flag. Every field has a fastjson @JSONField name matching its Java name, so the
 * JSON keys stay fixed even if a field is renamed. Fields are filled from JSON or the setters and
 * read through the getters. Nothing is validated, so a missing key leaves its field null, or false
 * for the flag.
 */
package com.dalrevel.cn.mvp.model.entity.card;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UpLoadCredential implements Serializable {
    @JSONField(name = "stsbucketname")
    private String stsbucketname;
    @JSONField(name = "path")
    private String path;
    /**
     * Binds a nested JSON object into CredentialsDTO. If the key is missing, getCredentials
     * returns null, so check it before reading the key id or token.
     */
    @JSONField(name = "credentials")
    private CredentialsDTO credentials;
    /** Where the storage answers (an S3 endpoint); null for the S3 client's own. */
    @JSONField(name = "endpoint")
    private String endpoint;

    public String getEndpoint() {
        return endpoint;
    }

    public CredentialsDTO getCredentials() {
        return credentials;
    }

    public String getPath() {
        return path;
    }

    public String getStsbucketname() {
        return stsbucketname;
    }

    public void setCredentials(CredentialsDTO credentials) {
        this.credentials = credentials;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStsbucketname(String stsbucketname) {
        this.stsbucketname = stsbucketname;
    }

    @Override
    public String toString() {
        // Builds a one-line summary of bucket, path and credentials, the last via
        // CredentialsDTO.toString. The endpoint is not part of this text.
        return "UpLoadCredential{" +
                "stsbucketname='" + stsbucketname + '\'' +
                ", path='" + path + '\'' +
                ", credentials=" + credentials +
                '}';
    }

    public static class CredentialsDTO implements Serializable {
        @JSONField(name = "accesskeyid")
        private String accesskeyid;
        /**
         * The expiry is kept as text with no parsing here, so any freshness check must parse it
         * first.
         */
        @JSONField(name = "expiration")
        private String expiration;
        @JSONField(name = "secretaccesskey")
        private String secretaccesskey;
        @JSONField(name = "sessiontoken")
        private String sessiontoken;
        /**
         * A primitive boolean, so an absent key reads as false. Its getter is named
         * getAccelerateModeEnabled, not isAccelerateModeEnabled.
         */
        @JSONField(name = "accelerateModeEnabled")
        private boolean accelerateModeEnabled;

        public boolean getAccelerateModeEnabled() {
            return accelerateModeEnabled;
        }

        public String getAccesskeyid() {
            return accesskeyid;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecretaccesskey() {
            return secretaccesskey;
        }

        public String getSessiontoken() {
            return sessiontoken;
        }

        public void setAccelerateModeEnabled(boolean accelerateModeEnabled) {
            this.accelerateModeEnabled = accelerateModeEnabled;
        }

        public void setAccesskeyid(String accesskeyid) {
            this.accesskeyid = accesskeyid;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public void setSecretaccesskey(String secretaccesskey) {
            this.secretaccesskey = secretaccesskey;
        }

        public void setSessiontoken(String sessiontoken) {
            this.sessiontoken = sessiontoken;
        }

        @Override
        public String toString() {
            // Prints each field in declaration order and wraps the boolean in quotes like the
            // strings, so it reads as accelerateModeEnabled='true'.
            return "CredentialsDTO{" +
                    "accesskeyid='" + accesskeyid + '\'' +
                    ", expiration='" + expiration + '\'' +
                    ", secretaccesskey='" + secretaccesskey + '\'' +
                    ", sessiontoken='" + sessiontoken + '\'' +
                    ", accelerateModeEnabled='" + accelerateModeEnabled + '\'' +
                    '}';
        }
    }
}
