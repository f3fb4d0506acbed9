/*
 * Sugar-persisted row holding one phone number; ContactPreferences writes these and reads them
 * back as the synced-number list.
 */
package com.lorrerex.meetme.data.models;

import com.orm.SugarRecord;

public class ContactsModel extends SugarRecord<ContactsModel> {

    public Long phone;

    public ContactsModel() {
    }

    public ContactsModel(Long phone) {
        this.phone = phone;
    }
}
