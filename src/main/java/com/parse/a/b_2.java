/*
 * Holds one HTTP request: a string a, a method, a map of name/value pairs and a value d, all
 * collected by the nested builder and then frozen. Building copies the builder's map, and a
 * builder made from a request copies that request's map, so edits on one side never reach the
 * other.
 */
package com.parse.a;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An immutable HTTP request, built with {@link a_2}.
 */
public final class b_2 {

    /**
     * The type of HTTP requests: GET, POST, PUT, or DELETE.
     */
    public enum b_3 {
        GET, POST, PUT, DELETE;

        /**
         * Matching is exact and case-sensitive, so "get" throws IllegalArgumentException. A null
         * argument makes the String switch throw NullPointerException.
         */
        public static b_3 fromString(String method) {
            b_3 httpMethod;
            switch (method) {
                case "GET":
                    httpMethod = GET;
                    break;
                case "POST":
                    httpMethod = POST;
                    break;
                case "PUT":
                    httpMethod = PUT;
                    break;
                case "DELETE":
                    httpMethod = DELETE;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid http method: <" + method + ">");
            }

            return httpMethod;
        }

        @Override
        public String toString() {
            String method;

            switch (this) {
                case GET:
                    method = "GET";
                    break;
                case POST:
                    method = "POST";
                    break;
                case PUT:
                    method = "PUT";
                    break;
                case DELETE:
                    method = "DELETE";
                    break;
                // Reached only by a constant added to the enum without its own case here.
                default:
                    throw new IllegalArgumentException("Invalid http method: <" + this + ">");
            }

            return method;
        }
    }

    private final String a;

    // The HTTP method to use
    private final b_3 b;

    // Unmodifiable copy of the builder's key/value pairs
    private final Map<String, String> c;

    private final com.parse.a.a_2 d;

    private b_2(a_2 builder) {
        a = builder.a;
        b = builder.b;
        // Because the map is a fresh copy, later builder.a(name, value) calls do not change a
        // built request. A put through c() throws UnsupportedOperationException.
        c = Collections.unmodifiableMap(new HashMap<>(builder.c));
        d = builder.d;
    }

    public String a() {
        return a;
    }

    /**
     * Returns the HTTP method to be used for the request.
     */
    public b_3 b() {
        return b;
    }

    public Map<String, String> c() {
        return c;
    }

    /**
     * Returns the value stored under the given name, or {@code null} if there is none.
     */
    public String a(String name) {
        // HashMap allows null values, so null also comes back for a name that was stored with a
        // null value.
        return c.get(name);
    }

    public com.parse.a.a_2 d() {
        return d;
    }

    /**
     * Builder for constructing b_2 objects.
     */
    public static final class a_2 {
        private String a;

        // The HTTP method to use
        private b_3 b;

        private Map<String, String> c;

        private com.parse.a.a_2 d;

        public a_2() {
            c = new HashMap<>();
        }

        /**
         * The map is duplicated so this builder can add pairs without touching the source request.
         * The a, b and d references are shared.
         */
        public a_2(b_2 request) {
            a = request.a;
            b = request.b;
            c = new HashMap<>(request.c);
            d = request.d;
        }

        public a_2 a(String value) {
            this.a = value;
            return this;
        }

        /**
         * Sets the HTTP method to be used for the request.
         */
        public a_2 a(b_3 method) {
            this.b = method;
            return this;
        }

        public a_2 a(com.parse.a.a_2 d) {
            this.d = d;
            return this;
        }

        /**
         * Adds a name/value pair. An existing pair with the same name is replaced.
         */
        public a_2 a(String name, String value) {
            c.put(name, value);
            return this;
        }

        /**
         * Returns a new b_2 with the configuration stored within this builder.
         */
        public b_2 a() {
            // Nothing is validated, so a request built without a(b_3) has a null method. The
            // builder stays usable afterwards, and each call yields an independent snapshot.
            return new b_2(this);
        }
    }
}
