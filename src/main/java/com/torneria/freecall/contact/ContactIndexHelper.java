/*
 * Maps each contact's name to a one-character section key for an alphabetical list. Both public
 * methods walk their list in order and pass each name through getFirstLetter, so the returned list
 * has exactly one key per input item, at the same position.
 */
package com.torneria.freecall.contact;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.db.entity.SystemContactEntity;

import java.util.ArrayList;
import java.util.List;

public class ContactIndexHelper {
    /**
     * 为每个联系人生成索引字母（A-Z），无法归类的为 #
     */
    @NonNull
    public static List<String> getContactIndexes(@NonNull List<SystemContactEntity> contactFavorite) {
        int size = contactFavorite.size();
        List<String> indexs = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String favoriteName = contactFavorite.get(i).contactData.name;
            // Output position i always matches input position i, which lets a list adapter look up
            // the key for row i directly.
            String subName = getFirstLetter(favoriteName);
            indexs.add(subName);
        }
        return indexs;
    }

    /**
     * 取名字首字母作为索引，空名字、数字或非英文字母开头时返回 #
     */
    @NonNull
    private static String getFirstLetter(@Nullable String chooseName) {
        if (TextUtils.isEmpty(chooseName)) {
            return "#";
        }

        // A leading digit, such as in "3 Doors", yields "#". Lowercasing first does not change
        // whether a character is a digit.
        if (Character.isDigit(chooseName.toLowerCase().charAt(0))) {
            return "#";
        }

        char firstChar = chooseName.charAt(0);

        // Only ASCII letters get a section of their own. "bob" becomes "B", while an accented or
        // non-Latin first character such as "É" falls through to "#".
        if (firstChar >= 'a' && firstChar <= 'z') {
            return String.valueOf(Character.toUpperCase(firstChar));
        }

        if (firstChar >= 'A' && firstChar <= 'Z') {
            return String.valueOf(firstChar);
        }

        return "#";
    }

    /**
     * 为每条记录生成索引字母（A-Z），无法归类的为 #
     */
    @NonNull
    public static List<String> getRecordIndexes(@NonNull List<ContactEntity> contactList) {
        // Same rule as getContactIndexes, but it reads the name from each record's
        // contactData.
        int size = contactList.size();
        List<String> indexs = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            String favoriteName = contactList.get(i).contactData.name;
            String subName = getFirstLetter(favoriteName);
            indexs.add(subName);
        }

        return indexs;
    }
}
