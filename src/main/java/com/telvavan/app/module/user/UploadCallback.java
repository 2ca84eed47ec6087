/*
 * Marks callbacks for the avatar upload chain; it adds nothing to the raw DataCallback it extends.
 */
package com.telvavan.app.module.user;

import com.telvavan.app.api.DataCallback;

public interface UploadCallback extends DataCallback {

}
