package com.torneria.freecall.common.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.torneria.freecall.common.contact.ContactData;
import com.google.gson.annotations.SerializedName;

/**
 * Room entity using the default table name. The columns of contactData are flattened into this
 * row, which is keyed by id.
 */
@Entity
public class ContactEntity {
  @PrimaryKey
  @NonNull
  @SerializedName("contact_id")
  public String id;

  @Embedded
  @SerializedName("contact_data")
  public ContactData contactData;
}
