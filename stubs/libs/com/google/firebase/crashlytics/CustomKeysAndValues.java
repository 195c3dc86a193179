// Stand-in for Firebase Crashlytics (not served): the key/value set given to setCustomKeys().
package com.google.firebase.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CustomKeysAndValues {

    final Map<String, String> keysAndValues;

    CustomKeysAndValues(Builder builder) {
        keysAndValues = new LinkedHashMap<>(builder.values);
    }

    public static class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            return putString(key, String.valueOf(value));
        }

        public Builder putInt(String key, int value) {
            return putString(key, String.valueOf(value));
        }

        public Builder putLong(String key, long value) {
            return putString(key, String.valueOf(value));
        }

        public CustomKeysAndValues build() {
            return new CustomKeysAndValues(this);
        }
    }
}
