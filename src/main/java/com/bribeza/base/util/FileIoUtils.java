/*
 * Reads one Java-serialized object from a file and writes a string to a file. Both methods print
 * and swallow I/O errors instead of throwing them.
 */
package com.bribeza.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;

public class FileIoUtils {

    /**
     * The result is cast unchecked to the caller's type T, so a type mismatch surfaces as a
     * ClassCastException at the caller's assignment. Returns null for a null file, a file whose
     * available() is 0, or any read or deserialization error.
     */
    public static <T> T readObject(File file) {
        T object = null;
        if(file == null){
            return null;
        }
        String filename = file.toString();
        ObjectInputStream in = null;
        java.io.FileInputStream fis = null;

        try {
            fis = new java.io.FileInputStream(filename);
            if(fis.available() == 0){
                return null;
            }
            in = new ObjectInputStream(fis);
            object = (T) in.readObject();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if(fis != null){
                try{
                    fis.close();
                }
                catch (IOException ex){
                    ex.printStackTrace();
                }
            }
        }
        return object;
    }

    public static void writeString(File file, String string) {
        if (file == null) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            // FileWriter replaces existing content and uses the platform default charset. A null
            // string makes write throw a NullPointerException, which the IOException handler does
            // not catch.
            fileWriter = new FileWriter(file);
            fileWriter.write(string);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    
}
