package com.bribeza.base.ChewaSymbolsDependency;

/**
 * This class is facade, for others use storage, must start with "sp/file"  <br>
 */
public interface Storage {
    /**
     * save key value to storage
     *
     * @param key        key
     * @param value      value
     * @param needEncrypt the value need to be encrypted, some data, such as user info, need to be encrypted
     * @return return successful true or error  false
     */
    <T> boolean putValue(String key, T value, boolean needEncrypt);

    /**
     * get value with key for this disk
     *
     * @param key  key
     * @param valueClass value type, must be same as the type in disk
     * @return return key  for value  if exists, otherwise return null
     */
    <T> T getValue(String key, Class valueClass);

    /**
     * get value with key for this disk
     *
     * @param key          key
     * @param defaultValue default value
     * @param valueClass  value type, must be same as the type in disk
     * @return return key  for value if exists, otherwise return put defaultValue
     */
    <T> T getValue(String key, T defaultValue, Class valueClass);


    /**
     * determine whether the key exists in the storage
     *
     * @param key key
     * @return return exists is true, otherwise return false
     */
    boolean contains(String key);

    /**
     * delete the storage
     * @param key  key
     * @return return delete exists is true, otherwise return false
     */
    boolean delete(String key);

}
