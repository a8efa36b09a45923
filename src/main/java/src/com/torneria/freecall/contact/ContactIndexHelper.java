/*
 * Turns contact names into one-character section keys for alphabetical list headers. Both public
 * methods walk their list in order and add one key per entry, so the result has the same size and
 * order as the input. A key is the upper-case ASCII first letter of the name, and "#" for anything
 * else.
 */
package com.torneria.freecall.contact;

import android.text.TextUtils;

import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.db.entity.SystemContactEntity;

import java.util.ArrayList;
import java.util.List;

public class ContactIndexHelper {

    /**
     * 按给定顺序返回收藏联系人对应的索引字母。
     */
    public static List<String> getIndexLettersOfFavorites(List<ContactEntity> contactEntities) {
        // An empty input list gives an empty result; each entry's contact name goes through
        // toIndexLetter.
        List<String> indexLetters = new ArrayList<>();
        for (int i = 0; i < contactEntities.size(); i++) {
            indexLetters.add(ContactIndexHelper.toIndexLetter(contactEntities.get(i).contact.name));
        }
        return indexLetters;
    }

    /**
     * 返回 contacts 对应的索引字母，顺序与 contacts 一致。
     */
    public static List<String> getIndexLettersOfContacts(List<SystemContactEntity> contacts) {
        List<String> indexLetters = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            indexLetters.add(ContactIndexHelper.toIndexLetter(contacts.get(i).contact.name));
        }
        return indexLetters;
    }

    /**
     * 如传入空字符串，或首字符不是英文字母，返回 #
     */
    private static String toIndexLetter(String name) {

        // "#" is the shared fallback key for empty names, leading digits and any first character
        // outside the ASCII letters.
        String indexLetter = "#";
        if (TextUtils.isEmpty(name)) {
            return indexLetter;
        }
        String upper = name.toLowerCase();
        // A name starting with a digit, such as "3M", goes into the "#" group.
        if (Character.isDigit(upper.charAt(0))) {
            return indexLetter;
        }

        char first = name.charAt(0);
        // Only ASCII letters get their own key: "alice" gives "A" and "Bob" gives "B", while
        // "Émile" or a name in another script gives "#".
        if ((first >= 'a') && (first <= 'z')) {
            return String.valueOf(Character.toUpperCase(first));
        } else {
            if ((first >= 'A') && (first <= 'Z')) {
                return String.valueOf(first);
            }
            return indexLetter;
        }
    }
}
