package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.data.actions.ViewVideoDataModel;

/**
 * Stateless shared instance that logs each ViewVideoDataModel returned by viewVideo.
 */
final class ViewResultLogger<T> implements Consumer<ViewVideoDataModel> {
    public static final ViewResultLogger INSTANCE = new ViewResultLogger<>();

    @Override
    public final void accept(ViewVideoDataModel viewVideoDataModel) {
        h.a.a_2.b(viewVideoDataModel.toString());
    }
}
