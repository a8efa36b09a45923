package com.torneria.freecall.common.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.torneria.freecall.common.contact.SystemContactData;
import com.google.gson.annotations.SerializedName;

/**
 * Room table named by TABLE_NAME and keyed by id. The fields of the embedded contact data
 * are stored as columns in this same row.
 */
@Entity(tableName = SystemContactEntity.TABLE_NAME)
public class SystemContactEntity {
  public static final String TABLE_NAME = "SystemContactEntity";

  @SerializedName(value = "contact_id")
  @PrimaryKey
  @NonNull
  public String id;

  @SerializedName(value = "contact_data")
  @Embedded
  public SystemContactData contactData;

  /**
   * Set to 0 when Gson finds no is_star key and when the object is built directly.
   */
  @SerializedName("is_star")
  public int isStarContact = 0;
}
