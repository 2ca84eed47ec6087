/*
 * Gives DataCallback<String> its own type name, which the order save model uses.
 */
package com.telvavan.app.module.work;

import com.telvavan.app.api.DataCallback;

public interface WorkStringCallback extends DataCallback<String> {

}
