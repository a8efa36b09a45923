package com.bribeza.base.ChewaSymbolsDependency.SlabInsertsYesterday;

/***
 *        a interface indicate what a cipher has been behavior out.
 */
public interface EncryptionCipher {
    /**
     *             use to encrypt data
     * @param key     is key for encrypt data
     * @param data    the from encrypt of data.
     * @return        the data has been encrypted.
     */
    String encrypt(String key, String data) throws Exception;

    /***
     *              decrypt data
     * @param key     is key of encrypt for decrypt data
     * @param data    is a data for decrypt
     * @return        is a data has been decrypted.
     */
    String decrypt(String key, String data) throws Exception;


    /**
     * Reports whether the cipher can be used. The Conceal implementation returns the crypto
     * library's availability.
     */
    boolean init();
}
