/*
 * Realm-backed model holding only a long id.
 */
package com.telvavan.app.module.user.bean;

import io.realm.RealmObject;

/**
 * 福利档案
 */

public class StaffWelfareDossier extends RealmObject {

    private long id;
}
