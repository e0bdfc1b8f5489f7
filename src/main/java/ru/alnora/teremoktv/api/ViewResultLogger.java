package ru.alnora.teremoktv.api;

import ru.alnora.teremoktv.data.actions.ViewVideoDataModel;

/**
 * Stateless shared instance that logs each ViewVideoDataModel returned by viewVideo.
 */
final class ViewResultLogger<T> implements c.b.d.e_2<ViewVideoDataModel> {
    public static final ViewResultLogger INSTANCE = new ViewResultLogger<>();

    @Override
    public final void a(ViewVideoDataModel viewVideoDataModel) {
        h.a.a_2.b(viewVideoDataModel.toString());
    }
}
