package ru.alnora.teremoktv

import android.app.Dialog
import io.reactivex.Observable
import ru.alnora.teremoktv.common.ApiResult

// The functions of UtilsKt.java in the forms that Kotlin callers use: top-level and extension.

fun <T> Observable<T>.toResult(): Observable<ApiResult<T>> = UtilsKt.toResult(this)

fun <T1, T2, R> ifBothNotNull(first: T1?, second: T2?, block: (T1, T2) -> R): R? =
        UtilsKt.ifBothNotNull(first, second, block)

fun dismissSafely(dialog: Dialog?) = UtilsKt.dismissSafely(dialog)

@JvmName("dismissThisSafely")
fun Dialog.dismissSafely() = UtilsKt.dismissSafely(this)
