/*
 * The three outcomes handlePermissionResult branches on for one permission.
 */
package com.telvavan.app.permission;

enum PermissionResult {

    GRANTED, DENIED, NOT_FOUND
}
