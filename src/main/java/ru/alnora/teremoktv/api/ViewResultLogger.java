/*
 * Shared stateless success callback for viewVideo; it logs the returned ViewVideoDataModel through
 * its toString at info level.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.data.actions.ViewVideoDataModel;
import timber.log.Timber;

final class ViewResultLogger<T> implements Consumer<ViewVideoDataModel> {
    public static final ViewResultLogger INSTANCE = new ViewResultLogger<>();

    @Override
    public final void accept(ViewVideoDataModel viewVideoDataModel) {
        Timber.i(viewVideoDataModel.toString());
    }
}
