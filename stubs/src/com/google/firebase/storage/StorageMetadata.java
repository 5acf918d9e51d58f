// Stand-in for com.google.firebase.storage.StorageMetadata (Firebase Storage).
package com.google.firebase.storage;

/**
 * Keeps only the content type, with no getter.
 */
public class StorageMetadata {

    private final String contentType;

    private StorageMetadata(String contentType) {
        this.contentType = contentType;
    }

    public static class Builder {
        private String contentType;

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(contentType);
        }
    }
}
