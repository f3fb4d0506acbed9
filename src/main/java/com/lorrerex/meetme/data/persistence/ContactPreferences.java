/*
 * Persists synced phone numbers as ContactsModel rows and matched contacts as UserModel rows
 * through Sugar. addContact keeps one UserModel per phone by deleting before saving.
 * addSyncedNumber appends without any check, so a number added twice appears twice in
 * getAllSyncedNumbers.
 */
package com.lorrerex.meetme.data.persistence;

import android.content.Context;

import com.lorrerex.meetme.data.models.ContactsModel;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.utils.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class ContactPreferences extends SharedPreferences {

    public ContactPreferences(Context context, Gson gson) {
        super(context, "ContactPreferences");
    }

    public List<UserModel> getContacts() {

        List<UserModel> contacts = UserModel.listAll(UserModel.class);
        Logger.Log(contacts.size() + " contacts are present");
        return contacts;
    }

    /**
     * The numbers stored by addSyncedNumber. Throws if any stored number is null.
     */
    public List<String> getAllSyncedNumbers() {
        Logger.Log("Getting synced numbers");
        List<String> syncedContacts = new ArrayList<String>();
        List<ContactsModel> contacts = ContactsModel.listAll(ContactsModel.class);

        for (ContactsModel contactsModel : contacts) {
            syncedContacts.add(contactsModel.phone.toString());
        }
        Logger.Log("Returning synced numbers : " + syncedContacts.size());
        return syncedContacts;
    }

    /**
     * Writes to the ContactsModel table, which getAllSyncedNumbers reads.
     */
    public void addSyncedNumber(long phone) {
        ContactsModel contactsModel = new ContactsModel(phone);
        contactsModel.save();
    }

    public void addContact(UserModel contact) {
        // Deleting rows with the same phone first means re-adding phone 12345 replaces the earlier
        // record instead of adding a second.
        UserModel.deleteAll(UserModel.class, "phone = ?", "" + contact.phone);
        contact.save();
    }

    public void clearContacts() {
        UserModel.deleteAll(UserModel.class);
    }

    public void addContacts(List<UserModel> contacts) {
        int numContacts = contacts.size();
        // Each contact goes through addContact, so when the list holds two contacts with the same
        // phone only the later one remains.
        for (int i = 0; i < numContacts; i++)
            addContact(contacts.get(i));
    }
}
