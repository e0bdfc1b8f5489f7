/*
 * Gson reads and writes these constants as the strings "man" and "woman".
 */
package ru.alnora.teremoktv.data.user.profile;

import com.google.gson.annotations.SerializedName;

public enum Sex {
    @SerializedName("man")    MAN,
    @SerializedName("woman")  WOMAN
}
