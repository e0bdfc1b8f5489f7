/*
 * Exposes the sections stream and two load commands. reloadSections and selectSection only forward
 * to the repository, while getSections returns the repository's main stream, logged and mapped to
 * SectionsList.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.Observable;

import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.data.SectionsList;
import kotlin.jvm.internal.Intrinsics;

public final class SectionsUseCase {
    private final ContentRepository repository;

    public SectionsUseCase(ContentRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    public final void reloadSections() {
        repository.loadSections();
    }

    public final Observable<SectionsList> getSections() {
        // Unlike the series and video streams, this one has no debounce. Errors are logged before
        // map, so a SectionsMapper failure skips that hook.
        Observable map = repository.getMainObservable()
                .doOnError(SectionsErrorLogger.INSTANCE)
                .doOnNext(SectionsResultLogger.INSTANCE)
                .map(SectionsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "repository.getContentMai… }\n\n                    }");
        return map;
    }

    public final void selectSection(int sectionId) {
        repository.loadSeries(sectionId);
    }
}
